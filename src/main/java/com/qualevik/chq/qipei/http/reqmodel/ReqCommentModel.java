/*
 * Request body for adding a comment: message id, text, and the owning and replied-to user ids.
 */
package com.qualevik.chq.qipei.http.reqmodel;

public class ReqCommentModel extends ReqBaseModel {

    private static final long serialVersionUID = 8905285268894863771L;

    public long msg_id;
    public String content;
    public long belong_user_id;
    public long reply_user_id;

}
