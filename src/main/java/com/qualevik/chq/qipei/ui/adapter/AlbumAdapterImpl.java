/*
 * create gives each new instance the Context before it returns; the constructor keeps it in
 * rootContext and then copies it into AlbumAdapter.context.
 */
package com.qualevik.chq.qipei.ui.adapter;

import android.content.Context;

/**
 * Sets the inherited context only; callers must still call initLoader().
 */
public final class AlbumAdapterImpl extends AlbumAdapter {
  private Context rootContext;

  private AlbumAdapterImpl(Context context) {
    this.rootContext = context;
    // Runs after rootContext is assigned, so the value copied is the constructor argument.
    initContext();
  }

  public static AlbumAdapterImpl create(Context context) {
    return new AlbumAdapterImpl(context);
  }

  private void initContext() {
    this.context = rootContext;
  }
}
