package com.qualevik.chq.qipei.ui.adapter;

import android.content.Context;

/**
 * Final subclass reached only through create, since the constructor is private; it sets the
 * inherited context used to build picture rows.
 */
public final class CompanyPicAdapterImpl extends CompanyPicAdapter {
  private Context rootContext;

  private CompanyPicAdapterImpl(Context context) {
    this.rootContext = context;
    initContext();
  }

  public static CompanyPicAdapterImpl create(Context context) {
    return new CompanyPicAdapterImpl(context);
  }

  private void initContext() {
    this.context = rootContext;
  }
}
