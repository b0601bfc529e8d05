/*
 * Runnable that ends a successful send in CompanyDetailActivity by closing its dialog and showing
 * the send_successful string as a short toast.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.widget.Toast;
import com.qualevik.chq.qipei.R;

class CompanyDetailDismissToast
  implements Runnable
{
  final CompanyDetailActivity activity;

  CompanyDetailDismissToast(CompanyDetailActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Closes the progress dialog first, then shows a short toast.
   */
  public void run()
  {
    this.activity.dialog.dismiss();
    String str = this.activity.getResources().getString(R.string.send_successful);
    // A toast needs a thread with a Looper, such as the main thread, so run this Runnable there.
    Toast.makeText(this.activity.getApplicationContext(), str, Toast.LENGTH_SHORT).show();
  }
}
