package com.qualevik.chq.qipei.ui.activity;

import com.qualevik.chq.qipei.http.respmodel.RespTradeRecordListModel;

class TradeRecordsListRunnable implements Runnable {
  final RespTradeRecordListModel model;
  final TradeRecordsActivity_ activity;
  
  TradeRecordsListRunnable(TradeRecordsActivity_ activity2, RespTradeRecordListModel model2) {
    this.activity = activity2;
    this.model = model2;
  }

  @Override
  public void run() {
    // Hands the captured model to handleTradeRecords on whichever thread runs this Runnable.
    TradeRecordsActivity_.callSuperHandleTradeRecords(activity, model);
  }
}
