/*
 * Response whose only payload is a single string in data.
 */
package com.qualevik.chq.qipei.http.respmodel;

public class RespUploadImageModel extends RespBaseModel {

    private static final long serialVersionUID = -7173989944588986268L;

    public String data;

}
