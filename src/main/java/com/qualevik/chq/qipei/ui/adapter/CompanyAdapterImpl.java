package com.qualevik.chq.qipei.ui.adapter;

import android.content.Context;

/**
 * Final subclass made only through create, as its constructor is private; it passes the Context
 * into the parent's context field for building rows.
 */
public final class CompanyAdapterImpl extends CompanyAdapter {
  private Context rootContext;

  private CompanyAdapterImpl(Context context) {
    this.rootContext = context;
    initContext();
  }

  public static CompanyAdapterImpl create(Context context) {
    return new CompanyAdapterImpl(context);
  }

  private void initContext() {
    this.context = rootContext;
  }
}
