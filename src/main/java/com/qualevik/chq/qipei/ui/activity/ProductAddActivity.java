/*
 * Lets a user create a product for a company, or edit an existing one when a ProductModel arrives
 * in the intent extras, by entering name, description, price and stock and attaching pictures.
 * Pictures live in the static PickPhotoAdapter.selectedPhotos list, which the grid, the camera and
 * album actions, the preview screen and the upload all share, and which onDestroy clears.
 * submitProduct validates the fields and hands them to uploadProduct, which posts a multipart
 * request. A success code saves the returned product and its pictures to the local database and
 * finishes the screen, returning the updated product when editing.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.qualevik.chq.qipei.QiPeiApplication;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.data.AppPreferences;
import com.qualevik.chq.qipei.http.ApiUrls;
import com.qualevik.chq.qipei.http.respmodel.RespUploadProductModel;
import com.qualevik.chq.qipei.orm.ProductModel;
import com.qualevik.chq.qipei.orm.ProductPicModel;
import com.qualevik.chq.qipei.ui.adapter.PickPhotoAdapter;
import com.qualevik.chq.qipei.util.ActivityStackUtil;
import com.qualevik.chq.qipei.util.ImageFileUtil;
import com.qualevik.chq.qipei.util.Logger;
import com.qualevik.chq.qipei.util.StorageUtil;
import com.qualevik.chq.qipei.util.pickphotoutil.Album;
import com.qualevik.chq.qipei.util.pickphotoutil.PhotoItem;

import java.io.File;

/**
 * 发布产品界面
 */
public class ProductAddActivity extends BaseActivity {
    /**
     * Tag for logging the raw upload response.
     */
    static final String logTag = ProductAddActivity.class.getSimpleName();

    ImageButton leftButton;

    TextView titleView;

    ImageButton rightButton;

    EditText nameInput;

    EditText descriptionInput;

    EditText priceInput;

    EditText stockInput;

    GridView picGridView;

    /**
     * Shows the shared selected photos; a tap on the cell at index selectedPhotos.size() opens the
     * picture popup instead of a preview.
     */
    PickPhotoAdapter picAdapter;

    View rootView;

    /**
     * Sent as companyId with every upload.
     */
    long companyId;
    /**
     * Non-null only when editing; its id is then sent as product_id and its pictures preloaded.
     */
    ProductModel product;

    LinearLayout popupLayout;
    /**
     * Built once in initViews and shown anchored to the bottom of rootView.
     */
    PopupWindow popupWindow = null;
    /**
     * Camera output target in the app's picture directory, shared by takePhoto and onCameraResult.
     */
    private String tempPicPath = StorageUtil.getPicDir(activityContext) + "tempMsgPic.jpg";
    private Uri tempPicUri = Uri.parse("file://" + tempPicPath);

    /**
     * Must run before initViews, which reads product, and after picAdapter exists, since it sets
     * the adapter's limit; the launching intent must carry extras.
     */
    void loadExtras() {
        Bundle extras = getIntent().getExtras();
        companyId = extras.getLong("company_id");
        product = (ProductModel) extras.getSerializable("product");

        //设置选中照片数量
        picAdapter.setMaxCount(6);
    }

    void initViews() {
        leftButton.setImageResource(R.mipmap.cancel_btn);
        rightButton.setImageResource(R.mipmap.send_btn);
        titleView.setText(R.string.delivery_product_text);
        titleView.setTextColor(getResources().getColor(R.color.white));

        // When editing, existing server pictures go into the shared static selectedPhotos with
        // ApiUrls.BASE_URL prefixed. uploadProduct relies on that prefix to send them as relative
        // paths instead of files.
        if (product != null) {
            nameInput.setText(product.name);
            descriptionInput.setText(product.description);
            // String concatenation turns the stored values into text for the inputs.
            priceInput.setText("" + product.price);
            stockInput.setText("" + product.stock);

            if (product.pics != null && product.pics.size() > 0) {
                for (ProductPicModel picModel : product.pics) {
                    PhotoItem photoItem = new PhotoItem();
                    photoItem.filePath = ApiUrls.BASE_URL + picModel.pic;

                    PickPhotoAdapter.selectedPhotos.add(photoItem);
                }
            }
        }

        priceInput.addTextChangedListener(new ProductAddPriceTextWatcher(this));

        //popup弹出框
        popupWindow = new PopupWindow(this);
        View view = getLayoutInflater().inflate(R.layout.popup_layout, null);
        popupLayout = (LinearLayout) view.findViewById(R.id.ll_popup);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background lets the focusable, outside-touchable popup close when the user
        // taps outside it or presses back.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(view);

        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
        Button cameraButton = (Button) view.findViewById(R.id.item_popupwindows_camera);
        Button pickPhotoButton = (Button) view.findViewById(R.id.item_popupwindows_Photo);
        Button cancelButton = (Button) view.findViewById(R.id.item_popupwindows_cancle);
        // Each popup action goes through a small listener class that holds this activity.
        parent.setOnClickListener(new ProductAddDismissClickListener(this));
        cameraButton.setOnClickListener(new ProductAddTakePhotoClickListener(this));
        pickPhotoButton.setOnClickListener(new ProductAddPickPhotoClickListener(this));
        cancelButton.setOnClickListener(new ProductAddPopupCancelClickListener(this));

        // Transparent selector hides the default press highlight on grid cells.
        picGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        picGridView.setAdapter(picAdapter);
    }

    void goBack() {
        onBackPressed();
    }

    /**
     * Checks run in order: name is required, description defaults to empty, price defaults to
     * "99999", stock is required, and at least one picture is required. Example: name "Brake pad",
     * blank price, stock "5", one picture uploads with price "99999".
     */
    void submitProduct() {
        String name = nameInput.getText().toString().trim();
        String description = descriptionInput.getText().toString().trim();
        String price = priceInput.getText().toString().trim();
        String stock = stockInput.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            Toast.makeText(activityContext, R.string.empty_product_name, Toast.LENGTH_SHORT).show();

        } else {
            if (TextUtils.isEmpty(description)) {
                description = "";
            }

            if (TextUtils.isEmpty(price)) {
                price = "99999";
            }

            if (TextUtils.isEmpty(stock)) {
                Toast.makeText(activityContext, R.string.empty_product_stock, Toast.LENGTH_SHORT).show();

            } else {
                // Pictures carried over from an edited product count here, so an edit with
                // unchanged pictures passes.
                if (PickPhotoAdapter.selectedPhotos.size() == 0) {
                    Toast.makeText(activityContext, R.string.empty_product_pic, Toast.LENGTH_SHORT).show();

                } else {
                    // The progress dialog is dismissed in onUploadResponse.
                    showProgress(getString(R.string.on_upload));
                    uploadProduct(name, description, price, stock);
                }
            }
        }
    }

    /**
     * With 3 photos selected, position 3 is the cell after the last photo and opens the popup;
     * position 1 opens the preview on photo index 1.
     */
    void picGridViewItemClicked(int position) {
        ActivityStackUtil.hideKeyboard(this);

        if (position == PickPhotoAdapter.selectedPhotos.size()) {
            Animation animation = AnimationUtils.loadAnimation(activityContext, R.anim.activity_translate_in);
            popupLayout.startAnimation(animation);
            popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);

        } else {
            Bundle bundle = new Bundle();
            // The preview receives the string "1" under "position" and the photo index under "ID".
            bundle.putString("position", "1");
            bundle.putInt("ID", position);
            openActivityWithExtras(MsgPhotoPreviewActivity_.class, bundle);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The preview, album picker or camera may have changed the shared list while this screen
        // was hidden, so the grid is refreshed on return.
        picAdapter.notifyDataSetChanged();
    }

    //拍照获取图片
    public void takePhoto() {
        // Request code 1 is matched in the subclass's onActivityResult, which routes it to
        // onCameraResult.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, tempPicUri);
        startActivityForResult(intent, 1);
    }

    /**
     * The photo is added only while fewer than 9 are selected. The temp file is deleted after being
     * read, so the next shot reuses the same path.
     */
    void onCameraResult(int resultCode, Intent data) {
        if (PickPhotoAdapter.selectedPhotos.size() < 9 && resultCode == Activity.RESULT_OK) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    // The decoded bitmap and resolved file path go to the adapter; any exception
                    // is printed and that photo is not added.
                    Bitmap bmap = MediaStore.Images.Media.getBitmap(
                            activityContext.getContentResolver(), tempPicUri);
                    String filePath = ImageFileUtil.getFilePath(activityContext, tempPicUri);
                    PickPhotoAdapter.addPhoto(bmap, filePath, activityContext);

                    ImageFileUtil.deleteImage(tempPicPath, activityContext);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // selectedPhotos is static, so without this the next opening of the screen would still
        // show these pictures.
        PickPhotoAdapter.clearPhotos();

        // Albums cached statically by MsgPickPhotoActivity are released and the reference dropped
        // so their memory can be reclaimed.
        if (MsgPickPhotoActivity.albums != null) {
            for (Album album : MsgPickPhotoActivity.albums) {
                album.release();
            }
            MsgPickPhotoActivity.albums.clear();
            MsgPickPhotoActivity.albums = null;
            System.gc();
        }

        super.onDestroy();
    }

    //上传产品
    void uploadProduct(String name, String description, String price, String stock) {
        // Nothing is sent when no user is logged in.
        if (QiPeiApplication.getCurrentUser(activityContext) != null) {
            RequestParams params = new RequestParams();
            params.addHeader("Charset", "utf-8");
            // The stored session key authenticates the request.
            params.addHeader("sessionKey", AppPreferences.getSessionKey(activityContext));

            params.addBodyParameter("companyId", "" + companyId);
            params.addBodyParameter("product_name", name);
            params.addBodyParameter("description", description);
            params.addBodyParameter("price", price);
            params.addBodyParameter("stock", stock);

            if (product != null) {
                // The presence of product_id marks the request as an edit rather than a new
                // product.
                params.addBodyParameter("product_id", "" + product.id);
            }

            // 已上传到服务器的图片只传相对地址，本地图片作为文件上传
            String uploadedPics = "";
            // Items with a null path are skipped. Example: BASE_URL+"a.jpg", "/sdcard/x.jpg" and
            // BASE_URL+"b.jpg" produce urls "a.jpg,b.jpg" and one file part for x.jpg.
            for (PhotoItem item : PickPhotoAdapter.selectedPhotos) {
                String picPath = item.getPath();
                if (picPath == null) {
                    continue;
                }

                if (picPath.contains(ApiUrls.BASE_URL)) {
                    uploadedPics += "," + picPath.replace(ApiUrls.BASE_URL, "");

                } else {
                    File file = new File(item.getPath());
                    // Each file part uses the file's own name as its field name.
                    params.addBodyParameter(file.getName(), file);
                }
            }

            if (uploadedPics.length() > 0) {
                // substring(1) drops the comma placed before the first entry.
                params.addBodyParameter("urls", uploadedPics.substring(1));
            }

            // The callback receives this activity; the response reaches onUploadResponse.
            new HttpUtils().send(HttpMethod.POST, ApiUrls.uploadProductUrl, params, new ProductAddUploadCallback(this));
        }
    }

    /**
     * Success means respCode "0001"; any other result, including a null parse, keeps the screen
     * open and toasts respInfo when present.
     */
    void onUploadResponse(String responseInfo) {
        Logger.i(logTag, responseInfo);
        dismissProgress();

        Gson gson = new Gson();
        RespUploadProductModel respModel = gson.fromJson(responseInfo, RespUploadProductModel.class);
        if (respModel != null && "0001".equals(respModel.respCode)) {
            AppPreferences.getDbHelper(activityContext).save(respModel.product);

            // When editing, old picture rows for this product id are deleted before the returned
            // ones are saved, so removed pictures do not remain locally.
            if (product != null) {
                WhereBuilder query = new WhereBuilder()
                        .where("product_id=?", new Object[]{respModel.product.id});
                AppPreferences.getDbHelper(activityContext).delete(ProductPicModel.class, query);
            }

            if (respModel.product.pics != null) {
                AppPreferences.getDbHelper(activityContext).save(respModel.product.pics);
            }

            // Only an edit returns a result; the caller gets the updated product under "product".
            if (product != null) {
                Intent intent = new Intent(activityContext, ProductDetailActivity_.class);
                intent.putExtra("product", respModel.product);
                setResult(Activity.RESULT_OK, intent);
            }
            finish();

        } else {
            if (respModel != null && respModel.respInfo != null) {
                Toast.makeText(activityContext, respModel.respInfo, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
