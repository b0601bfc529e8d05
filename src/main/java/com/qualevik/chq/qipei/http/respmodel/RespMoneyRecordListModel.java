/*
 * Response listing MoneyRecordModel entries in moneyRecords; the field stays null when no list is
 * assigned.
 */
package com.qualevik.chq.qipei.http.respmodel;

import com.qualevik.chq.qipei.orm.MoneyRecordModel;

import java.util.ArrayList;

public class RespMoneyRecordListModel extends RespBaseModel {

    private static final long serialVersionUID = -7173989944588986268L;

    public ArrayList<MoneyRecordModel> moneyRecords;
}
