/*
 * Opens PayResultActivity_ for a tapped trade record and passes the OrderModel under the bundle
 * key "order".
 */
package com.qualevik.chq.qipei.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.qualevik.chq.qipei.orm.OrderModel;

class TradeRecordsItemClickListener implements AdapterView.OnItemClickListener {
  final TradeRecordsActivity activity;
  
  TradeRecordsItemClickListener(TradeRecordsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position,
      long id) {
    // The adapter is asked for position minus one, so row 1 maps to item 0, and row 0 would ask
    // for index -1.
    OrderModel order = (OrderModel) activity.adapter.getItem(position - 1);
    Bundle bundle = new Bundle();
    bundle.putSerializable("order", order);
    activity.openActivityWithExtras(PayResultActivity_.class, bundle);
  }
}
