/*
 * Runnable that stores a trade record list model and, when run, hands it with the activity to the
 * static callSuperHandleTradeRecords.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.qualevik.chq.qipei.http.respmodel.RespTradeRecordListModel;

class TradeRecordsListRunnable implements Runnable {
  final RespTradeRecordListModel model;
  final TradeRecordsActivity_ activity;
  
  TradeRecordsListRunnable(TradeRecordsActivity_ activity, RespTradeRecordListModel model) {
    this.activity = activity;
    this.model = model;
  }

  @Override
  public void run() {
    TradeRecordsActivity_.callSuperHandleTradeRecords(activity, model);
  }
}
