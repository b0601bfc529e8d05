/*
 * Response carrying one CommentModel alongside the inherited respCode and respInfo.
 */
package com.qualevik.chq.qipei.http.respmodel;

import com.qualevik.chq.qipei.orm.CommentModel;

public class RespAddCommentModel extends RespBaseModel {

    private static final long serialVersionUID = -7173989944588986268L;

    public CommentModel commentModel;

}
