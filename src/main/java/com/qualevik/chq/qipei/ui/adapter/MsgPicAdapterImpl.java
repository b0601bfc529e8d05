package com.qualevik.chq.qipei.ui.adapter;

import android.content.Context;

/**
 * Final subclass made only via create, since the constructor is private; it sets the inherited
 * context.
 */
public final class MsgPicAdapterImpl extends MsgPicAdapter {
  private Context rootContext;

  private MsgPicAdapterImpl(Context context) {
    this.rootContext = context;
    initContext();
  }

  public static MsgPicAdapterImpl create(Context context) {
    return new MsgPicAdapterImpl(context);
  }

  private void initContext() {
    this.context = rootContext;
  }
}
