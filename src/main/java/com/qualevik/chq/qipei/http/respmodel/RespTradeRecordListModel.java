/*
 * Response listing OrderModel entries in tradeRecords, reusing the order type mapped to cash_flow.
 */
package com.qualevik.chq.qipei.http.respmodel;

import com.qualevik.chq.qipei.orm.OrderModel;

import java.util.ArrayList;

public class RespTradeRecordListModel extends RespBaseModel {

    private static final long serialVersionUID = -7173989944588986268L;

    public ArrayList<OrderModel> tradeRecords;
}
