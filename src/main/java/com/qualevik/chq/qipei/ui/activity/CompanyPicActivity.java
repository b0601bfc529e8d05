/*
 * Shows one company's pictures of one category in a grid, read from the local database by company
 * id and picture type, and lets an editor add pictures from the camera or gallery and upload them.
 * Camera and gallery results arrive in onCameraResult or onGalleryResult, which load a bitmap and
 * its rotation, show a progress dialog and call uploadPic. uploadPic writes a compressed or plain
 * image file and posts it with the session key. onUploadResult closes the progress, stores the
 * returned picture and appends it to the grid. The pics list is shared with the adapter, and
 * selectMode tracks whether the adapter is in edit mode.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.data.AppPreferences;
import com.qualevik.chq.qipei.http.ApiUrls;
import com.qualevik.chq.qipei.http.respmodel.RespUploadCompanyPicModel;
import com.qualevik.chq.qipei.orm.CompanyPicModel;
import com.qualevik.chq.qipei.ui.adapter.CompanyPicAdapter;
import com.qualevik.chq.qipei.util.DialogUtil;
import com.qualevik.chq.qipei.util.ImageFileUtil;
import com.qualevik.chq.qipei.util.Logger;
import com.qualevik.chq.qipei.util.StorageUtil;

import java.io.File;
import java.util.ArrayList;

import net.bither.util.NativeUtil;

public class CompanyPicActivity extends BaseActivity {
    public static final String TAG = CompanyPicActivity.class.getSimpleName();

    ImageButton backButton;
    TextView titleView;

    ImageButton addButton;
    GridView gridView;

    CompanyPicAdapter adapter;
    ArrayList<CompanyPicModel> pics;
    /**
     * Set once from the "company_id" extra; together with type it filters the database query and
     * is sent as the companyId form field.
     */
    long companyId;
    //图片类别
    int type;

    Context context;
    /**
     * Local file of the most recently prepared upload; uploadPic reassigns it and then posts it as
     * the imageFile part.
     */
    File imageFile;

    /**
     * From the "is_edit" extra; when false the add button is hidden and toggleSelectMode does
     * nothing, so pictures can only be viewed.
     */
    private boolean isEdit;

    Dialog dialog;

    /**
     * Runs before the views exist, so type and isEdit are ready when initAfterViews reads them;
     * getExtras() must be non-null because the bundle is used without a check.
     */
    void initAfterInject(){
        Logger.error(TAG, "------initAfterInject-------");
        context = this;
        final Bundle bundle = getIntent().getExtras();
        companyId = bundle.getLong("company_id");
        type = bundle.getInt("type");
        isEdit = bundle.getBoolean("is_edit");
        pics = new ArrayList<>();
    }

    void initAfterViews(){
        Logger.error(TAG, "------initAfterViews-------");
        backButton.setImageResource(R.mipmap.title_back);
        if (isEdit) {
            addButton.setImageResource(R.mipmap.btn_add);
        } else {
            addButton.setVisibility(View.INVISIBLE);
        }

        // Type 1 and type 2 choose the title text; any other type leaves the title as the layout
        // sets it.
        if (type == 1) {
            titleView.setText(R.string.title_product_pic);
        }
        if (type == 2) {
            titleView.setText(R.string.title_honor_pic);
        }
        titleView.setTextColor(context.getResources().getColor(R.color.text_gray));

        gridView.setAdapter(adapter);
        adapter.setListener(new CompanyPicRemoveListener(this));
    }

    /**
     * True while the adapter is in edit mode; every change is passed to adapter.setEditMode so the
     * grid and this flag agree.
     */
    private boolean selectMode = false;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up rows that changed while another screen was in front.
        loadPics();
    }

    @Override
    public void onBackPressed() {
        // A back press first leaves select mode and closes the page only when select mode is
        // already off.
        if (selectMode) {
            selectMode = false;
            adapter.setEditMode(selectMode);
        } else {
            super.onBackPressed();
        }
    }

    void cancelSelectMode() {
        if (selectMode) {
            selectMode = false;
        }
        adapter.setEditMode(selectMode);
    }

    void toggleSelectMode(CompanyPicModel pic) {
        if (isEdit) {
            if (selectMode) {
                selectMode = false;
            } else {
                selectMode = true;
            }
            adapter.setEditMode(selectMode);
        }
    }

    void loadPics(){
        QueryBuilder query = new QueryBuilder(CompanyPicModel.class).where("type=" + type + " and company_id=" + companyId, null);
        ArrayList<CompanyPicModel> newPics = AppPreferences.getDbHelper(context).query(query);
        // When the query returns null or no rows, pics and the adapter keep their previous
        // contents.
        if (newPics != null && newPics.size() > 0) {
            pics.clear();
            pics.addAll(newPics);

            adapter.setPics(pics);
        }
    }

    void closePage(){
        finish();
    }

    void showPickDialog(){
        // Caps the gallery at 21 pictures: with 20 the source dialog opens, with 21 a toast is
        // shown instead.
        if (pics != null && pics.size() >= 21) {
            Toast.makeText(context, R.string.add_company_pic_full, Toast.LENGTH_SHORT).show();
        } else {
            dialog = DialogUtil.showPhotoDialog(context, new CompanyPicChooseClickListener(this));
        }
    }

    void showPic(int index){
        Bundle bundle = new Bundle();
        bundle.putInt("position", index);
        // The "pics" extra is added only when there is at least one picture, while the position is
        // always sent; each URL is IMAGE_BASE_URL followed by the stored pic value.
        if (pics.size() > 0) {
            ArrayList<String> urls = new ArrayList<>();
            for (CompanyPicModel pic : pics) {
                urls.add(ApiUrls.IMAGE_BASE_URL + pic.pic);
            }
            bundle.putStringArrayList("pics", urls);
        }
        openActivityWithExtras(PicShowActivity_.class, bundle);
    }

    void onCameraResult(int resultCode, Intent data){
        if (resultCode == RESULT_OK) {
            // The captured photo is read from temp.jpg in the picture directory and inserted into
            // MediaStore to get a content Uri, from which the bitmap and its orientation are read.
            String path = StorageUtil.getPicDir(context) + "temp.jpg";

            try {
                Uri captureUri = Uri.parse(MediaStore.Images.Media.insertImage(
                        getContentResolver(), path, null, null));
                Bitmap bm = MediaStore.Images.Media.getBitmap(getContentResolver(),
                        captureUri);
                int degree = ImageFileUtil.getImageOrientation(context, captureUri);

                // The progress appears only after the bitmap and rotation were read, so a failure
                // above leaves no spinner open; onUploadResult dismisses it.
                showProgress(getString(R.string.me_uploading));

                uploadPic(bm, degree);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    void onGalleryResult(int resultCode, Intent data){
        // Only data and its Uri are checked here, not resultCode.
        if (data != null) {
            // 照片的原始资源地址
            Uri originalUri = data.getData();
            if (originalUri != null) {
                try {
                    // 使用ContentProvider通过URI获取原始图片
                    Bitmap photo = MediaStore.Images.Media.getBitmap(
                            getContentResolver(), originalUri);

                    int degree = ImageFileUtil.getImageOrientation(context, originalUri);

                    showProgress(getString(R.string.me_uploading));

                    uploadPic(photo, degree);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    void uploadPic(Bitmap bm, int degree){
        if (bm != null) {
            String imageName = ImageFileUtil.generateFileName();

            imageFile = new File(StorageUtil.getPicDir(context), imageName);

            try {
                long size = ImageFileUtil.getBitmapSize(bm);
                Logger.error(TAG, "size = "+size);
                // Integer division in KiB: a size of 600000 gives 585, which is above 512, so the
                // native compressor writes the file with the rotation applied; 524800 gives 512,
                // which is not above it, so saveBitmap stores the file and degree is not passed
                // on.
                if (size / 1024 > 512) {
                    NativeUtil.compressBitmap(bm, imageFile.getAbsolutePath(), true, degree);
                }else {
                    imageFile = ImageFileUtil.saveBitmap(bm, imageName, context);
                }
            } catch (Exception e) {
                // If measuring or saving throws, the native compressor is used as a fallback and
                // writes into the path built above.
                e.printStackTrace();
                NativeUtil.compressBitmap(bm, imageFile.getAbsolutePath(), true, degree);
            }
        }

        RequestParams params = new RequestParams();
        params.addHeader("Charset", "utf-8");

        params.addHeader("sessionKey", AppPreferences.getSessionKey(context));
        params.addBodyParameter("companyId", ""+companyId);
        params.addBodyParameter("imageType", ""+type);
        params.addBodyParameter("imageName", ImageFileUtil.generateFileName());
        params.addBodyParameter("imageFile", imageFile);

        // The server reply is delivered to CompanyPicUploadCallback, which holds this activity.
        new HttpUtils().send(HttpMethod.POST,
                ApiUrls.UPLOAD_COMPANY_PIC_URL, params,
                new CompanyPicUploadCallback(this));
    }

    void onUploadResult(String result){
        Logger.d(TAG, result);

        // The progress is dismissed before parsing, so it closes for rejected replies too.
        dismissProgress();

        Gson gson = new Gson();

        RespUploadCompanyPicModel response = gson.fromJson(result, RespUploadCompanyPicModel.class);

        // Only a respCode of "0001" stores the returned companyPic in the database and appends it
        // to pics; any other code shows respInfo when it is present.
        if (response != null && "0001".equals(response.respCode)) {
            AppPreferences.getDbHelper(context).save(response.companyPic);

            String picUrl = ApiUrls.IMAGE_BASE_URL + response.companyPic.pic;
            pics.add(response.companyPic);
            adapter.setPics(pics);
        } else {
            if (response != null && response.respInfo != null) {
                Toast.makeText(context, response.respInfo, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
