/*
 * Response holding two ints, pay_status and count, beside the status fields.
 */
package com.qualevik.chq.qipei.http.respmodel;

public class RespCheckBuyLimitModel extends RespBaseModel {

    private static final long serialVersionUID = -7173989944588986268L;

    public int pay_status;
    public int count;

}
