/*
 * Response listing MsgModel entries, each able to carry its comments and pics lists.
 */
package com.qualevik.chq.qipei.http.respmodel;

import com.qualevik.chq.qipei.orm.MsgModel;

import java.util.ArrayList;

public class RespMsgListModel extends RespBaseModel {

    private static final long serialVersionUID = -7173989944588986268L;

    public ArrayList<MsgModel> msgs;

}
