/*
 * Runnable that holds a loaded record-list model and, when run, passes it with the activity to
 * MyMoneyActivity_.callSuperOnRecordsLoaded.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.qualevik.chq.qipei.http.respmodel.RespMoneyRecordListModel;

class MyMoneyRecordListRunnable implements Runnable {

    final MyMoneyActivity_ activity;
    final RespMoneyRecordListModel model;

    MyMoneyRecordListRunnable(MyMoneyActivity_ activity, RespMoneyRecordListModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void run() {
        MyMoneyActivity_.callSuperOnRecordsLoaded(activity, model);
    }
}
