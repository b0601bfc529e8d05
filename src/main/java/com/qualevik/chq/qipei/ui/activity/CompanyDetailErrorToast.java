package com.qualevik.chq.qipei.ui.activity;

import android.widget.Toast;

class CompanyDetailErrorToast
  implements Runnable
{
  final CompanyDetailActivity activity;
  final Exception error;

  CompanyDetailErrorToast(CompanyDetailActivity activity, Exception error)
  {
    this.activity = activity;
    this.error = error;
  }

  public void run()
  {
    this.activity.dialog.dismiss();
    String str = this.activity.getResources().getString(2131165657);
    // The exception message is appended with no separator, and a null message shows as the text
    // null.
    Toast.makeText(this.activity.getApplicationContext(), str + this.error.getMessage(), 0).show();
  }
}
