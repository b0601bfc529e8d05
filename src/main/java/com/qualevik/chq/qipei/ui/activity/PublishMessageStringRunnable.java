/*
 * Runnable that holds an upload response string and, when run, passes it with the activity to the
 * static callSuperOnUploadResponse helper.
 */
package com.qualevik.chq.qipei.ui.activity;

class PublishMessageStringRunnable implements Runnable {

    final PublishMessageActivity_ activity;
    final String message;

    PublishMessageStringRunnable(PublishMessageActivity_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        PublishMessageActivity_.callSuperOnUploadResponse(activity, message);
    }
}
