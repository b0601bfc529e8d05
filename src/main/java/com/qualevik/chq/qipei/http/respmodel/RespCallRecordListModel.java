/*
 * Response listing CallRecordModel entries in callRecords; the field stays null until a list is
 * assigned.
 */
package com.qualevik.chq.qipei.http.respmodel;

import com.qualevik.chq.qipei.orm.CallRecordModel;

import java.util.ArrayList;

public class RespCallRecordListModel extends RespBaseModel {

    private static final long serialVersionUID = -7173989944588986268L;

    public ArrayList<CallRecordModel> callRecords;
}
