/*
 * Lets the user compose a message of text plus photos and post it to the server as one multipart
 * request. Photos live in the static PickPhotoAdapter.selectedPhotos list, which the grid, the
 * camera result handler, the upload loop and onDestroy all share. onDestroy empties that list
 * together with MsgPickPhotoActivity's static album cache. The trailing grid cell opens a bottom
 * popup whose buttons call back into this class; the camera path writes to a fixed temp file and
 * comes back through request code 1. Submitting shows progress, uploadMessage builds the request,
 * and onUploadResponse closes the screen on respCode "0001" or toasts the server's respInfo.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.app.Activity;
import android.content.Context;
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.qualevik.chq.qipei.QiPeiApplication;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.data.AppPreferences;
import com.qualevik.chq.qipei.http.ApiUrls;
import com.qualevik.chq.qipei.http.respmodel.RespPublishMsgModel;
import com.qualevik.chq.qipei.orm.App_userModel;
import com.qualevik.chq.qipei.ui.adapter.PickPhotoAdapter;
import com.qualevik.chq.qipei.util.ActivityStackUtil;
import com.qualevik.chq.qipei.util.ImageFileUtil;
import com.qualevik.chq.qipei.util.Logger;
import com.qualevik.chq.qipei.util.StorageUtil;
import com.qualevik.chq.qipei.util.pickphotoutil.Album;
import com.qualevik.chq.qipei.util.pickphotoutil.PhotoItem;

import java.io.File;

public class PublishMessageActivity extends BaseActivity {
    static final String TAG = PublishMessageActivity_.class.getSimpleName();

    TextView submitButton;

    TextView closeButton;

    EditText contentEditText;

    GridView photoGridView;

    PickPhotoAdapter photoAdapter;

    View anchorView;

    Context context;

    PopupWindow popupWindow = null;

    LinearLayout popupLayout;

    /**
     * The camera always writes to this one file, so each capture overwrites the previous temp
     * image; the Uri form below is what the capture intent receives.
     */
    private String tempPicPath=StorageUtil.getPicDir(context)+ "tempMsgPic.jpg";
    private Uri tempPicUri = Uri.parse("file://" + tempPicPath);

    /**
     * Must run after photoAdapter is assigned, because it caps the adapter at 8 photos; the
     * subclass assigns the adapter just before calling this.
     */
    void initContext() {
        context = this;
        photoAdapter.setMaxCount(8);
    }

    /**
     * Builds the bottom photo-source popup once. photoGridView must already be bound, because the
     * end of this method installs the grid's transparent selector and its adapter.
     */
    void initPopupWindow() {
        popupWindow = new PopupWindow(PublishMessageActivity.this);
        View v = getLayoutInflater().inflate(R.layout.popup_photo, null);
        popupLayout=(LinearLayout)v.findViewById(R.id.ll_popup);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background together with focusable and outside-touchable lets taps outside
        // the popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(v);

        RelativeLayout myDismissRelativeLayout = (RelativeLayout) v.findViewById(R.id.ll_id_popup_close_the_dialog);
        Button cameraButton = (Button) v.findViewById(R.id.bt_id_popup_submit);
        Button pickPhotoButton = (Button) v.findViewById(R.id.bt_id_popup_pick_photo);
        Button cancelButton = (Button) v.findViewById(R.id.bt_id_popup_cancel);


        // Each listener is given this activity so that its click can reach back into it.
        myDismissRelativeLayout.setOnClickListener(new PublishMessageDismissClickListener(this));
        cameraButton.setOnClickListener(new PublishMessageCameraClickListener(this));
        pickPhotoButton.setOnClickListener(new PublishMessagePickPhotoClickListener(this));
        cancelButton.setOnClickListener(new PublishMessageCancelClickListener(this));

        photoGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        photoGridView.setAdapter(photoAdapter);

    }

    void onPhotoClicked(int position) {
        ActivityStackUtil.remove(this);
        // The extra cell after the last photo opens the photo source popup
        if (position == PickPhotoAdapter.selectedPhotos.size()) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.buttom_dialog_show);
            popupLayout.startAnimation(animation);
            popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);

        } else {
            // Any other cell previews the tapped photo: its index goes in "ID" and the string "1"
            // in "position", e.g. tapping the third photo sends ID=2.
            Bundle bundle = new Bundle();
            bundle.putString("position", "1");
            bundle.putInt("ID", position);
            openActivityWithExtras(MsgPhotoPreviewActivity_.class, bundle);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // selectedPhotos is static and can change while this screen is not in front, for example
        // through the camera result, which is delivered before onResume. The grid is therefore
        // redrawn on every resume.
        photoAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Both the selected photos and the album cache are static, so they would outlive this
        // screen. Each album is released before the list is cleared, and the field is set back to
        // null so the null check skips this block next time.
        PickPhotoAdapter.clearPhotos();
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

    /**
     * Request code 1 is what the subclass's onActivityResult routes to onCameraResult.
     * EXTRA_OUTPUT makes the camera write the image to tempPicUri instead of returning it in the
     * result intent.
     */
    public void openCamera() {
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempPicUri);
        startActivityForResult(openCameraIntent, 1);
    }

    /**
     * Adds the capture only when fewer than 9 photos are selected and the camera reported
     * RESULT_OK. The data intent is not read because the image is already in tempPicUri. Any
     * exception is printed and not reported to the user.
     */
    void onCameraResult(int resultCode, Intent data) {
        if (PickPhotoAdapter.selectedPhotos.size() < 9) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), tempPicUri);
                    // Both the decoded bitmap and the file path are stored, and then compressImage
                    // is handed the same temp path.
                    PickPhotoAdapter.addPhoto(bitmap,ImageFileUtil.getFilePath(context,tempPicUri),activityContext);
                    ImageFileUtil.compressImage(tempPicPath,activityContext);


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    void onCancelClicked() {
        ActivityStackUtil.remove(this);
        finish();
    }

    void onSubmitClicked() {
        ActivityStackUtil.remove(this);
        // Newlines become spaces before trimming, so "hi" and "there" typed on two lines with
        // spaces around them becomes "hi there". The message is sent if it has text or at least
        // one photo.
        String content = contentEditText.getText().toString().replace('\n', ' ').trim();
        if (PickPhotoAdapter.selectedPhotos.size() > 0 || !TextUtils.isEmpty(content)) {
            // The progress dialog opened here is dismissed in onUploadResponse.
            showProgress(getString(R.string.message_sending));
            uploadMessage(content);
        } else {
            Toast.makeText(context, R.string.message_content_empty, Toast.LENGTH_SHORT).show();
        }
    }

    void uploadMessage(String content) {
        App_userModel currentUser = QiPeiApplication.getCurrentUser(context);
        if (currentUser != null) {
            RequestParams params = new RequestParams();

            // The session key goes in a header, while the text and the user id (as a string) go in
            // body parts "msg" and "userId".
            params.addHeader("Charset", "utf-8");
            params.addHeader("sessionKey", AppPreferences.getSessionKey(context));
            params.addBodyParameter("msg", content);
            params.addBodyParameter("userId", "" + currentUser.id);

            // Each photo with a non-null path becomes a file part named after its file name, so
            // two photos with the same file name give two parts with the same name. Photos without
            // a path are skipped.
            for (PhotoItem photo : PickPhotoAdapter.selectedPhotos) {
                if(photo.getPath()!=null){
                    Logger.error(TAG, "path = " + photo.getPath());
                    File file = new File(photo.getPath());
                    params.addBodyParameter(file.getName(),file);
                }
            }
            // The send is asynchronous, and PublishMessageUploadCallback receives the outcome.
            new HttpUtils().send(HttpMethod.POST, ApiUrls.PUBLISH_MESSAGE_URL, params,
                    new PublishMessageUploadCallback(this));

        } else {
            // Nothing is sent without a user; an empty answer closes the progress dialog.
            onUploadResponse(null);
        }
    }


    /**
     * A null response, as from the no-user branch, makes Gson return a null model, so only the
     * dialog is dismissed. respCode "0001" finishes the screen. Otherwise the server's respInfo is
     * toasted if present and the screen stays open with its content.
     */
    void onUploadResponse(String response) {
        Logger.d(TAG, response);
        dismissProgress();
        Gson gson = new Gson();
        RespPublishMsgModel model = gson.fromJson(response, RespPublishMsgModel.class);
        if (model != null && "0001".equals(model.respCode)) {
            finish();
        } else {
            if (model != null && model.respInfo != null) {
                Toast.makeText(context, model.respInfo, Toast.LENGTH_SHORT).show();
            }
        }
    }

}
