/*
 * Shows one company picture and, in delete mode, a mark that starts deleting it. deletePic makes a
 * progress dialog and calls requestDelete, which queues an authenticated GET carrying the picture
 * id. Responses come back through PicResponseListener to handleDeleteResponse, and failures
 * through PicErrorListener; both close the dialog. A subclass builds the child views and moves the
 * request and its response handling onto other threads.
 */
package com.qualevik.chq.qipei.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.volley.Request;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.callback.DefaultBitmapLoadCallBack;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.data.AppPreferences;
import com.qualevik.chq.qipei.http.ApiRequest;
import com.qualevik.chq.qipei.http.ApiUrls;
import com.qualevik.chq.qipei.http.AuthHeaders;
import com.qualevik.chq.qipei.http.RequestManager;
import com.qualevik.chq.qipei.http.respmodel.RespBaseModel;
import com.qualevik.chq.qipei.orm.CompanyPicModel;
import com.qualevik.chq.qipei.util.DialogUtil;
import com.qualevik.chq.qipei.util.ImageLoaderFactory;

public class CompanyPicView extends RelativeLayout {
    ImageView picView;
    ImageView checkView;

    private CompanyPicModel picModel;
    private Dialog progressDialog;
    private CompanyPicCallback callback;

    Context context;

    public CompanyPicView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Stores the picture and callback for a later delete. picModel must be non-null because its
     * pic path is read at once.
     */
    public void bindPic(CompanyPicModel picModel, boolean deleteMode,  CompanyPicCallback callback) {
        this.picModel = picModel;
        this.callback = callback;
        if (!TextUtils.isEmpty(this.picModel.pic)) {
            String url = ApiUrls.BASE_URL + this.picModel.pic;
            // The shared loader is given this view's placeholder on every bind.
            BitmapUtils imageLoader
                    = ImageLoaderFactory.getLoaderWithPlaceholder(context, R.mipmap.default_pic);
            imageLoader.display(picView, url, new DefaultBitmapLoadCallBack());
        } else {
            picView.setImageResource(R.mipmap.default_pic);
        }

        // In delete mode the picture shrinks and the delete mark shows
        if(deleteMode) {
            checkView.setVisibility(VISIBLE);
            // The scale is animated on every bind, so a reused view moves from its last scale to
            // 0.6 or back to 1.0.
            picView.animate().scaleX(0.6f).scaleY(0.6f);
        }  else {
            checkView.setVisibility(GONE);
            picView.animate().scaleX(1.0f).scaleY(1.0f);
        }

    }

    void deletePic() {
        progressDialog = DialogUtil.createProgressDialog(context,
                context.getString(R.string.hint_is_delete_company_pic), false);
        requestDelete();
    }

    void requestDelete() {
        // The id is the only query parameter; for example, id 42 gives deletePicUrl followed by
        // ?pic_id=42.
        String url = ApiUrls.deletePicUrl + "?pic_id=" + picModel.id;
        ApiRequest<RespBaseModel> request = new ApiRequest<RespBaseModel>(Request.Method.GET,
                url,
                RespBaseModel.class,
                AuthHeaders.build(AppPreferences.getSessionKey(context)),
                null,
                new PicResponseListener(this), new PicErrorListener(this));
        RequestManager.addRequest(request, null, context);
    }

    /**
     * Closes the dialog first. Only respCode "0001" runs the callback and deletes the picture
     * through the local database helper. Any other code, or a null model, only shows respInfo when
     * there is one.
     */
    void handleDeleteResponse(RespBaseModel model) {
        dismissProgress();
        if (model != null
                && model.respCode.equals("0001")) {

            Toast.makeText(context, model.respInfo, Toast.LENGTH_SHORT).show();
            callback.onPicDeleted(picModel);
            AppPreferences.getDbHelper(context).delete(picModel);
        } else {
            if (model != null && model.respInfo != null) {
                Toast.makeText(context, model.respInfo, Toast.LENGTH_SHORT).show();
            }
        }
    }

    void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
