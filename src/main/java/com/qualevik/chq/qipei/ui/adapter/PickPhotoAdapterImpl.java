package com.qualevik.chq.qipei.ui.adapter;

import android.content.Context;

/**
 * Sets the inherited context only; callers must still call initLoader().
 */
public final class PickPhotoAdapterImpl extends PickPhotoAdapter2 {
  private Context rootContext;

  private PickPhotoAdapterImpl(Context context) {
    this.rootContext = context;
    initContext();
  }

  public static PickPhotoAdapterImpl create(Context context) {
    return new PickPhotoAdapterImpl(context);
  }

  private void initContext() {
    this.context = rootContext;
  }
}
