/*
 * Login response carrying an App_userModel in data and a separate sessionKey string.
 */
package com.qualevik.chq.qipei.http.respmodel;

import com.qualevik.chq.qipei.orm.App_userModel;

public class RespLoginModel extends RespBaseModel {

    private static final long serialVersionUID = -7173989944588986268L;

    public App_userModel data;
    public String sessionKey;

}
