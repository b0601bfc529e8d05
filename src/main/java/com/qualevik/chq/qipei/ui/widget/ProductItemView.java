/*
 * Shows one product tile with its first picture and name; in delete mode it adds a selection icon
 * and shrinks the image. deleteProduct shows a progress dialog and sends an authenticated GET with
 * the product id, and the responses come back through listeners built with this view.
 * onDeleteResponse closes the dialog. On the "0001" code it also tells the ProductDeleteListener
 * and removes the product's pictures and the product itself from the local database.
 */
package com.qualevik.chq.qipei.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.lidroid.xutils.bitmap.callback.DefaultBitmapLoadCallBack;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.data.AppPreferences;
import com.qualevik.chq.qipei.http.ApiRequest;
import com.qualevik.chq.qipei.http.ApiUrls;
import com.qualevik.chq.qipei.http.AuthHeaders;
import com.qualevik.chq.qipei.http.RequestManager;
import com.qualevik.chq.qipei.http.respmodel.RespBaseModel;
import com.qualevik.chq.qipei.orm.ProductModel;
import com.qualevik.chq.qipei.util.DialogUtil;
import com.qualevik.chq.qipei.util.ImageLoaderFactory;

public class ProductItemView extends RelativeLayout {
    private ProductModel product;

    ImageView productImage, selectedIcon;

    TextView nameText;

    private Dialog progressDialog;

    private ProductDeleteListener listener;
    Context context;

    public ProductItemView(Context context) {
        super(context);
        this.context = context;
    }

    public void bind(ProductModel product, boolean deleteMode, ProductDeleteListener listener) {
        this.product = product;
        this.listener = listener;
        // Only the first picture is used, and only when its path is non-empty; otherwise the
        // loading image is shown.
        if (product.pics != null && product.pics.size() > 0 && !TextUtils.isEmpty(product.pics.get(0).pic)) {
            String picUrl = ApiUrls.BASE_URL + product.pics.get(0).pic;
            ImageLoaderFactory.getLoaderWithPlaceholder(context, R.mipmap.pic_loading).display(productImage, picUrl, new DefaultBitmapLoadCallBack());
        } else {
            productImage.setImageResource(R.mipmap.pic_loading);
        }
        if (deleteMode) {
            selectedIcon.setVisibility(VISIBLE);
            // In delete mode the product shrinks to 60% with an animation; otherwise it returns to
            // full size.
            productImage.animate().scaleX(0.6f).scaleY(0.6f);
        } else {
            selectedIcon.setVisibility(GONE);
            productImage.animate().scaleX(1).scaleY(1);
        }
        if (TextUtils.isEmpty(product.name)) {
            // INVISIBLE, rather than GONE, keeps the space the name takes in the layout.
            nameText.setVisibility(INVISIBLE);
        } else {
            nameText.setVisibility(VISIBLE);
            nameText.setText(product.name);
        }
    }

    void deleteProduct() {
        // The dialog is kept in a field so that dismissProgress can close it when the response
        // arrives.
        progressDialog = DialogUtil.createProgressDialog(context, context.getString(R.string.delete_data), false);
        sendDeleteRequest();
    }

    void sendDeleteRequest() {
        // For example, product id 42 gives PRODUCT_DELETE + "?product_id=42".
        String url = ApiUrls.PRODUCT_DELETE+"?"
                +"product_id="+product.id;

        ApiRequest request = new ApiRequest(Request.Method.GET, url, RespBaseModel.class, AuthHeaders.build(AppPreferences.getSessionKey(context)), null, new SuccessResponseListener(this), new ErrorResponseListener(this));

        RequestManager.addRequest(request, null, context);
    }

    void onDeleteResponse(RespBaseModel r) {
        dismissProgress();
        if (r != null && r.respCode.equals("0001")) {
            Toast.makeText(context, r.respInfo, Toast.LENGTH_SHORT).show();
            listener.onProductDeleted(product);
            // Pictures are deleted before the product that owns them.
            AppPreferences.getDbHelper(context).delete(product.pics);
            AppPreferences.getDbHelper(context).delete(product);
        } else if (r != null && r.respInfo != null) {
            Toast.makeText(context, r.respInfo, Toast.LENGTH_SHORT).show();
        }
    }

    void dismissProgress() {
        // Checks both null and showing, so a response arriving when no dialog was opened, or after
        // it was closed, does nothing here.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
