/*
 * Response returning one ProductModel, including its ORM-ignored pics and company fields.
 */
package com.qualevik.chq.qipei.http.respmodel;

import com.qualevik.chq.qipei.orm.ProductModel;

public class RespUploadProductModel extends RespBaseModel {

    private static final long serialVersionUID = -7173989944588986268L;

    public ProductModel product;

}
