/*
 * Response holding a verifyCode string beside respCode and respInfo.
 */
package com.qualevik.chq.qipei.http.respmodel;

public class RespVerifyCodeModel extends RespBaseModel {

    private static final long serialVersionUID = -7173989944588986268L;

    public String verifyCode;

}
