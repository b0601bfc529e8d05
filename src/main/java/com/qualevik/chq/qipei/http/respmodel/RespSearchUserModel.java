/*
 * Response with one App_userModel plus two ints, allCount and myPM, beside the status fields.
 */
package com.qualevik.chq.qipei.http.respmodel;

import com.qualevik.chq.qipei.orm.App_userModel;

public class RespSearchUserModel extends RespBaseModel {

    private static final long serialVersionUID = -7173989944588986268L;

    public App_userModel user;
    public int allCount;
    public int myPM;
}
