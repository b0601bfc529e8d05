/*
 * Response returning an OrderModel together with a prepayId string, next to the status fields.
 */
package com.qualevik.chq.qipei.http.respmodel;

import com.qualevik.chq.qipei.orm.OrderModel;

public class RespGetPerPayIdModel extends RespBaseModel {

    private static final long serialVersionUID = -7173989944588986268L;

    public OrderModel orderModel;
    public String prepayId;

}
