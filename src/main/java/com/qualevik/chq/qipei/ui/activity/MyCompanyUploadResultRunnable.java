/*
 * Binds an activity and a message together so the upload outcome can be delivered later by
 * anything that runs a Runnable; the message is never inspected or altered here.
 */
package com.qualevik.chq.qipei.ui.activity;

class MyCompanyUploadResultRunnable implements Runnable {

    final MyCompanyActivity_ activity;
    final String message;

    MyCompanyUploadResultRunnable(MyCompanyActivity_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // Passes the stored message to the base onUploadResult when run.
        MyCompanyActivity_.callSuperOnUploadResult(activity, message);
    }
}
