/*
 * Runs a looper on its own thread and gives the view a ScratchPixelHandler, so pixel counting
 * stays off the UI thread.
 */
package com.qualevik.chq.qipei.ui.widget;

import android.os.Looper;

class ScratchThread extends Thread {
    final GuaGuaLeView view;

    public ScratchThread(GuaGuaLeView view) {
        super();
        this.view = view;
    }

    @Override
    public void run() {
        super.run();
        Looper.prepare();
        view.handler = new ScratchPixelHandler(this);
        Looper.loop();
    }
}
