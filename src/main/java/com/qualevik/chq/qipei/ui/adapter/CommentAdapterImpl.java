package com.qualevik.chq.qipei.ui.adapter;

import android.content.Context;

/**
 * Only sets the inherited context; build with create().
 */
public final class CommentAdapterImpl extends CommentAdapter {
  private Context rootContext;

  private CommentAdapterImpl(Context context) {
    this.rootContext = context;
    initContext();
  }

  public static CommentAdapterImpl create(Context context) {
    return new CommentAdapterImpl(context);
  }

  private void initContext() {
    this.context = rootContext;
  }
}
