/*
 * Response returning one MsgModel in msg beside the status fields.
 */
package com.qualevik.chq.qipei.http.respmodel;

import com.qualevik.chq.qipei.orm.MsgModel;

public class RespPublishMsgModel extends RespBaseModel {

    private static final long serialVersionUID = -7173989944588986268L;

    public MsgModel msg;

}
