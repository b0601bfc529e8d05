/*
 * Final subclass built only through create, since the constructor is private; it copies the given
 * Context into the parent's context field, which getView uses to create row views.
 */
package com.qualevik.chq.qipei.ui.adapter;

import android.content.Context;

public final class ClassifyDetailAdapterImpl extends ClassifyDetailAdapter {
  private Context rootContext;

  private ClassifyDetailAdapterImpl(Context context) {
    this.rootContext = context;
    initContext();
  }

  public static ClassifyDetailAdapterImpl create(Context context) {
    return new ClassifyDetailAdapterImpl(context);
  }

  private void initContext() {
    this.context = rootContext;
  }
}
