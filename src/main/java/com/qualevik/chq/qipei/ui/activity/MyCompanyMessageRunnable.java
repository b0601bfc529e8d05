package com.qualevik.chq.qipei.ui.activity;

class MyCompanyMessageRunnable implements Runnable {

    final MyCompanyActivity_ activity;
    final String message;

    MyCompanyMessageRunnable(MyCompanyActivity_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // Passes the stored message to the activity through access$2800 when run.
        MyCompanyActivity_.access$2800(activity, message);
    }
}
