/*
 * Response carrying one CallRecordModel in callRecord, along with the inherited status fields.
 */
package com.qualevik.chq.qipei.http.respmodel;

import com.qualevik.chq.qipei.orm.CallRecordModel;

public class RespCallRecordModel extends RespBaseModel {

    private static final long serialVersionUID = -7173989944588986268L;

    public CallRecordModel callRecord;
}
