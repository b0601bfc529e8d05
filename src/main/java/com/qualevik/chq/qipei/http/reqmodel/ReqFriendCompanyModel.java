/*
 * Request carrying an array of user names plus an int page number.
 */
package com.qualevik.chq.qipei.http.reqmodel;

public class ReqFriendCompanyModel extends ReqBaseModel {

    private static final long serialVersionUID = 8905285268894863771L;

    public String[] userNames;
    public int page;
}
