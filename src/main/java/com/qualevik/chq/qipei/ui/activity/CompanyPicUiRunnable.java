/*
 * Runnable that holds an upload reply string and, when run, hands it to the superclass
 * onUploadResult through callSuperOnUploadResult.
 */
package com.qualevik.chq.qipei.ui.activity;

class CompanyPicUiRunnable
  implements Runnable
{
  final CompanyPicActivity_ activity;
  final String text;

  CompanyPicUiRunnable(CompanyPicActivity_ activity, String text)
  {
    this.activity = activity;
    this.text = text;
  }

  public void run()
  {
    CompanyPicActivity_.callSuperOnUploadResult(this.activity, this.text);
  }
}
