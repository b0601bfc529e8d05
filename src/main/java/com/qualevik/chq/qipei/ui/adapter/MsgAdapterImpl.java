package com.qualevik.chq.qipei.ui.adapter;

import android.content.Context;

/**
 * Final subclass built only via create, since the constructor is private; it stores the Context
 * into the inherited field.
 */
public final class MsgAdapterImpl extends MsgAdapter {
  private Context rootContext;

  private MsgAdapterImpl(Context context) {
    this.rootContext = context;
    initContext();
  }

  public static MsgAdapterImpl create(Context context) {
    return new MsgAdapterImpl(context);
  }

  private void initContext() {
    this.context = rootContext;
  }
}
