/*
 * Response with two strings, head and nickname, beside respCode and respInfo.
 */
package com.qualevik.chq.qipei.http.respmodel;

public class RespGetUserHeadAndNicknameModel extends RespBaseModel {

    private static final long serialVersionUID = -7173989944588986268L;

    public String head;
    public String nickname;
}
