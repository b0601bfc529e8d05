/*
 * Runnable that reports a failed add-buddy request: it closes the activity's dialog and shows
 * request_add_buddy_failure followed by the exception's message as a short toast.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.widget.Toast;
import com.qualevik.chq.qipei.R;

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
    String str = this.activity.getResources().getString(R.string.request_add_buddy_failure);
    // If the exception message is null, string concatenation appends the text "null".
    Toast.makeText(this.activity.getApplicationContext(), str + this.error.getMessage(), Toast.LENGTH_SHORT).show();
  }
}
