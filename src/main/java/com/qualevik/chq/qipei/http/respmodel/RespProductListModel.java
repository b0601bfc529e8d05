/*
 * Response splitting ProductModel entries over three separate lists, products_0, products_5 and
 * products_discount, each null unless assigned.
 */
package com.qualevik.chq.qipei.http.respmodel;

import com.qualevik.chq.qipei.orm.ProductModel;

import java.util.ArrayList;

public class RespProductListModel extends RespBaseModel {

    private static final long serialVersionUID = -7173989944588986268L;

    public ArrayList<ProductModel> products_0;
    public ArrayList<ProductModel> products_5;
    public ArrayList<ProductModel> products_discount;
}
