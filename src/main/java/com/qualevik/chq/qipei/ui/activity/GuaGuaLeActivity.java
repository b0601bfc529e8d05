/*
 * Runs a scratch-card red envelope screen. loadChoices asks the server for the user's remaining
 * chances and current envelope, and onChoicesResult shows the count and either arms the scratch
 * view with the envelope or resets and locks it. showRedEnvelope shows a dialog for a revealed
 * envelope, and openEnvelope reports the open to the server; a successful onOpenResult reloads the
 * chances. opened and choices decide whether leaving the screen first asks for confirmation.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.qualevik.chq.qipei.QiPeiApplication;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.data.AppPreferences;
import com.qualevik.chq.qipei.http.ApiRequest;
import com.qualevik.chq.qipei.http.ApiUrls;
import com.qualevik.chq.qipei.http.AuthHeaders;
import com.qualevik.chq.qipei.http.respmodel.RespRedEnvelopeModel;
import com.qualevik.chq.qipei.orm.App_userModel;
import com.qualevik.chq.qipei.orm.RedEnvelopeModel;
import com.qualevik.chq.qipei.ui.widget.GuaGuaLeView;
import com.qualevik.chq.qipei.util.DialogUtil;
import com.qualevik.chq.qipei.util.Logger;

public class GuaGuaLeActivity extends BaseActivity {

    final static String TAG = GuaGuaLeActivity.class.getSimpleName();

    ImageButton backButton;

    TextView titleView;

    ImageButton rightButton;

    GuaGuaLeView scratchView;

    TextView resultText;

    Context context;

    Dialog dialog;

    /**
     * Set after a successful open and cleared again by every loadChoices call.
     */
    boolean opened;

    /**
     * Remaining chances from the last choices response; onBackPressed reads it.
     */
    int choices = 0;

    void init() {
        Logger.d(TAG, "@AfterInject");
        context = this;
    }

    // Runs once the views are bound
    void initViews() {
        backButton.setImageResource(R.drawable.back_btn);
        rightButton.setVisibility(View.INVISIBLE);
        titleView.setText(R.string.guagua_le_title);
        titleView.setTextColor(context.getResources().getColor(R.color.white));
        // Registers the listener the scratch view uses to show its result, then fetches the first
        // state.
        scratchView.setShowResultInterface(new GuaGuaLeRedEnvelopeListener(this));
        loadChoices();
    }

    void showRedEnvelope(RedEnvelopeModel model) {
        // While a dialog is already showing, another result is ignored, so dialogs don't stack.
        if (dialog != null && dialog.isShowing()) {

        } else {
            // The amount replaces "dd" in the template, so a count of 5 puts "5" there; a count of
            // 0 uses the separate lucky message instead.
            String money = context.getString(R.string.you_get_red_envelope).replace("dd", model.count + "");
            if (model.count == 0) {
                money = context.getString(R.string.lucky_get_red_envelope);
            }
            String title = context.getString(R.string.congratulation);
            dialog = DialogUtil.showAlertDialog(context, title, money, new GuaGuaLeOpenConfirmListener(this, model));
        }
    }

    void openEnvelope(long id) {
        App_userModel user = QiPeiApplication.getCurrentUser(context);
        if (user != null) {
            // Needs a current user; the URL carries both user_id and red_id.
            String url = ApiUrls.OPEN_RED_ENVELOPE + "?user_id=" + user.id + "&red_id=" + id;
            ApiRequest request = new ApiRequest(Request.Method.GET, url, RespRedEnvelopeModel.class,
                    AuthHeaders.build(AppPreferences.getSessionKey(context)), null, new GuaGuaLeOpenResponseListener(this), createErrorListener());
            requestWithProgress(request, false, getString(R.string.loading));
        }
    }

    void onOpenResult(RespRedEnvelopeModel result) {
        if (result.respCode.equals("0001")) {
            opened = true;
            // A successful open refreshes the chances, and that call resets opened.
            loadChoices();
        } else {
            if (result != null && result.respInfo != null) {
                Toast.makeText(context, result.respInfo, Toast.LENGTH_SHORT).show();
            }
        }
    }

    // Asks for confirmation while scratch chances are left unused
    @Override
    public void onBackPressed() {
        // With chances left and nothing opened, a dialog handled by GuaGuaLeDismissListener is
        // shown; otherwise the screen closes normally.
        if (!opened && choices > 0) {
            String text = getString(R.string.still_have_choices);
            String title = getString(R.string.attent);
            DialogUtil.showAlertDialog(context, title, text, new GuaGuaLeDismissListener(this));
        } else {
            super.onBackPressed();
        }
    }

    void exit() {
        // Goes through onBackPressed, so this path gets the same confirmation.
        onBackPressed();
    }

    void loadChoices() {
        App_userModel user = QiPeiApplication.getCurrentUser(context);
        if (user != null) {
            opened = false;
            String url = ApiUrls.RED_ENVELOPE_CHOICES + "?user_id=" + user.id;
            ApiRequest request = new ApiRequest(Request.Method.GET, url, RespRedEnvelopeModel.class,
                    AuthHeaders.build(AppPreferences.getSessionKey(context)), null, new GuaGuaLeUpdateResponseListener(this), createErrorListener());
            requestWithProgress(request, true, getString(R.string.loading));
        }
    }

    void onChoicesResult(RespRedEnvelopeModel result) {
        dismissProgress();
        if (result.respCode.equals("0001")) {
            // choices and the counter text both come from the response; %d in the template is
            // replaced as plain text.
            choices = result.choices;
            resultText.setText(getString(R.string.txt_choice_times).replace("%d", result.choices + ""));
            // With an envelope, the card is set up and can be scratched; without one, the canvas
            // is reset and touch is turned off.
            if (result.redEnvelope != null) {
                scratchView.setRedEnvelopeModel(result.redEnvelope);
                scratchView.setTouchable(true);
            } else {
                scratchView.resetCanvas();
                scratchView.setTouchable(false);
            }
        } else {
            if (result != null && result.respInfo != null) {
                Toast.makeText(context, result.respInfo, Toast.LENGTH_SHORT).show();
            }
            // On failure the counter text shows 0, but choices keeps its previous value.
            resultText.setText(getString(R.string.txt_choice_times).replace("%d", "0"));
        }
    }
}
