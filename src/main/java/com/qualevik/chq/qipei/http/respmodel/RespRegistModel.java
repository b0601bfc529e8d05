/*
 * Registration response returning userId and companyId as long ids.
 */
package com.qualevik.chq.qipei.http.respmodel;

public class RespRegistModel extends RespBaseModel {

    private static final long serialVersionUID = -7173989944588986268L;

    public long userId;
    public long companyId;
}
