/*
 * Request whose only payload is a single OrderModel in orderModel.
 */
package com.qualevik.chq.qipei.http.reqmodel;

import com.qualevik.chq.qipei.orm.OrderModel;

public class ReqOrderModel extends ReqBaseModel {

    private static final long serialVersionUID = 8905285268894863771L;

    public OrderModel orderModel;
}
