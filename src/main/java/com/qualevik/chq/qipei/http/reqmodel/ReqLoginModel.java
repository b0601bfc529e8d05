/*
 * Login request body holding the user name and password strings.
 */
package com.qualevik.chq.qipei.http.reqmodel;

public class ReqLoginModel extends ReqBaseModel {

    private static final long serialVersionUID = 8905285268894863771L;

    public String userName;
    public String password;

}
