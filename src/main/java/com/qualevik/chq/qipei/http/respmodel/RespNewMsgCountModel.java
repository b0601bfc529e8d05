/*
 * Response carrying a single int, msgs_count, beside the status fields.
 */
package com.qualevik.chq.qipei.http.respmodel;

public class RespNewMsgCountModel extends RespBaseModel {

    private static final long serialVersionUID = -7173989944588986268L;

    public int msgs_count;
}
