/*
 * Runnable that holds an upload reply string and, when run, hands it to the superclass
 * onUploadResult through callSuperOnUploadResult.
 */
package com.qualevik.chq.qipei.ui.activity;

class CompanyProductUiRunnable
  implements Runnable
{
  final CompanyProductActivity_ activity;
  final String text;

  CompanyProductUiRunnable(CompanyProductActivity_ activity, String text)
  {
    this.activity = activity;
    this.text = text;
  }

  public void run()
  {
    CompanyProductActivity_.callSuperOnUploadResult(this.activity, this.text);
  }
}
