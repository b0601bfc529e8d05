/*
 * Dialog button handler that dismisses the dialog and then finishes GuaGuaLeActivity, whichever
 * button was pressed, so closing the dialog also closes the screen.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.content.DialogInterface;

class GuaGuaLeDismissListener implements DialogInterface.OnClickListener {
    final GuaGuaLeActivity activity;
    
    GuaGuaLeDismissListener(GuaGuaLeActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
