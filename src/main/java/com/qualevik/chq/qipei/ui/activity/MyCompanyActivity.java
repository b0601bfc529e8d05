/*
 * Shows one company record from the local database and lets the user edit it, change its head
 * image and save it to the server. refreshView fills a read-only form from the shared company
 * field. toggleEdit's first tap unlocks the form; its second runs validateAndSave, which posts the
 * edited company as JSON, and on a "0001" reply onSaveResult stores it locally and setViewMode
 * locks the form again. The head image is cropped into tempHeadUri, then onPickResult saves it to
 * a file, uploadPic posts it, and onUploadResult points company.head at the new picture. A region
 * picked in CityActivity_ sits in province, city, area and cityId until saveCompany copies it into
 * company.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.bitmap.callback.DefaultBitmapLoadCallBack;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.data.AppPreferences;
import com.qualevik.chq.qipei.http.ApiRequest;
import com.qualevik.chq.qipei.http.ApiUrls;
import com.qualevik.chq.qipei.http.AuthHeaders;
import com.qualevik.chq.qipei.http.respmodel.RespBaseModel;
import com.qualevik.chq.qipei.http.respmodel.RespUploadCompanyPicModel;
import com.qualevik.chq.qipei.orm.CompanyModel;
import com.qualevik.chq.qipei.ui.widget.PhoneItem;
import com.qualevik.chq.qipei.util.CredentialUtils;
import com.qualevik.chq.qipei.util.DialogUtil;
import com.qualevik.chq.qipei.util.ImageFileUtil;
import com.qualevik.chq.qipei.util.ImageLoaderFactory;
import com.qualevik.chq.qipei.util.Logger;
import com.qualevik.chq.qipei.util.StorageUtil;

import java.io.File;

/**
 * The view fields are assigned by the subclass's onViewChanged, which calls refreshView once they
 * are all set.
 */
public class MyCompanyActivity extends BaseActivity {
	static final String TAG = MyCompanyActivity.class.getSimpleName();
	ImageButton backButton;
	ImageButton editButton;
	TextView titleView;
	TextView pageViewText;
	TextView calledCountText;
	TextView dealCountText;
	ImageView headImage;
	RelativeLayout contentLayout;
	EditText nameEdit;
	EditText mainBusinessEdit;
	LinearLayout phoneContainer;
	EditText addressEdit;
	ImageView editIcon;
	TextView regionText;
	Dialog photoDialog;
	/**
	 * Loaded in initData and changed in place by saveCompany and onUploadResult, then written back
	 * to the database by onSaveResult and onUploadResult.
	 */
	private CompanyModel company;
	Context context;
	/**
	 * True from the first tap of the edit button until a save succeeds, so a rejected form or a
	 * failed save leaves the screen in edit mode.
	 */
	private boolean editing = false;
	/**
	 * Both set by onPickResult and read by uploadPic; onUploadResult deletes picFile after any
	 * reply.
	 */
	String picFileName;
	File picFile;
	private BitmapUtils imageLoader;
	
	/**
	 * Crop output target: pickImage and cropImage write here, onPickResult reads it back, and
	 * onUploadResult deletes it.
	 */
	private String tempHeadPath = StorageUtil.getPicDir(context) + "tempCompHead.jpg";
    private Uri tempHeadUri = Uri.parse("file://" + tempHeadPath);
	
	/**
	 * Camera photo that onCameraResult hands to cropImage.
	 */
	Uri tempPhotoUri = Uri.parse("file://"
            + StorageUtil.getPicDir(context) + "temp.jpg");
	
	/**
	 * Set only by onCityResult; while empty, saveCompany keeps the company's stored region.
	 */
	private String province;
	private String city;
	private String area;
	private String cityId;
	
	/**
	 * A missing "company_id" extra falls back to 0. refreshView draws nothing when queryById
	 * returns null.
	 */
	void initData() {
		context = this;
		long company_id = getIntent().getLongExtra("company_id", 0);
		company = AppPreferences.getDbHelper(context).queryById(company_id, CompanyModel.class);
		imageLoader = ImageLoaderFactory.getLoaderWithPlaceholder
				(context, R.drawable.default_company_image_small);
	}
	
	void refreshView() {
		backButton.setImageResource(R.drawable.back_red_drawable);
		editButton.setImageResource(R.drawable.edit_red_drawable);
		titleView.setText(R.string.company_info);
		titleView.setTextColor(context.getResources().getColor(R.color.red));
		if (company != null) {
			String avatarUrl;
			if (!TextUtils.isEmpty(company.head)) {
				avatarUrl = ApiUrls.IMAGE_BASE_URL + company.head;
				imageLoader.display(headImage,
						avatarUrl, new DefaultBitmapLoadCallBack());
			} else {
				headImage.setImageResource(R.drawable.default_company_image_small);
			}
			nameEdit.setEnabled(false);
			nameEdit.setText(company.name);
			// Each count is shown as its label followed by the number, e.g. the page_view string
			// followed by 42.
			pageViewText.setText(getString(R.string.page_view) + company.page_view);
			calledCountText.setText(getString(R.string.called_count) 
					+ company.called_count);
			dealCountText.setText(getString(R.string.deal_count) 
					+ company.deal_count);
			if (!TextUtils.isEmpty(company.main_business)) {
				mainBusinessEdit.setText(company.main_business);
			}
			mainBusinessEdit.setEnabled(false);
			editIcon.setVisibility(View.GONE);
			if (!TextUtils.isEmpty(company.phones)) {
				// A stored value such as "111,222," gives two entries, because String.split drops
				// trailing empty strings.
				String[] phones = company.phones.split(",");
				for (String phone : phones) {
					PhoneItem item = (PhoneItem) LayoutInflater.from
							(context).inflate(R.layout.lay_phone_item, 
							phoneContainer, false);
					item.setParent(phoneContainer);
					item.setPhone(phone);
					phoneContainer.addView(item);
				}
			}
			regionText.setClickable(false);
			regionText.setText(
					company.province + company.city + company.area);
			// An empty address hides the field in view mode; toggleEdit shows it again for input.
			if (!TextUtils.isEmpty(company.address)) {
				addressEdit.setText(
						CredentialUtils.toHalfWidth(company.address));
				addressEdit.setEnabled(false);
			} else {
				addressEdit.setVisibility(View.GONE);
			}
		}
	}
	
	void closeActivity() {
		finish();
	}
	
	void openProducts() {
		Bundle extras = new Bundle();
		extras.putSerializable("company", company);
		extras.putBoolean("is_edit", true);
		openActivityWithExtras(CompanyProductActivity_.class, extras);
	}
	
	/**
	 * Passes only the id, while openProducts passes the whole model.
	 */
	void openPics() {
		Bundle extras = new Bundle();
		extras.putLong("company_id", company.id);
		extras.putInt("type", 2);
		extras.putBoolean("is_edit", true);
		openActivityWithExtras(CompanyPicActivity_.class, extras);
	}
	
	/**
	 * The edit button also saves: the first tap enables the fields and shows the ok icon, and a
	 * tap while editing validates and saves instead.
	 */
	void toggleEdit() {
		if (editing) {
			validateAndSave();
		} else {
			editing = true;
			nameEdit.setEnabled(true);
			editButton.setImageResource(R.drawable.ok_drawable);
			mainBusinessEdit.setEnabled(true);
			editIcon.setVisibility(View.VISIBLE);
			int childCount = phoneContainer.getChildCount();
			for (int i = 0; i < childCount; i++) {
				PhoneItem item = (PhoneItem) phoneContainer.getChildAt(i);
				item.setEdit(true);
			}
			regionText.setClickable(true);
			addressEdit.setEnabled(true);
			addressEdit.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Adds a blank row; blank rows are left out of the saved phones and removed by setViewMode.
	 */
	void addPhoneItem() {
		PhoneItem item = (PhoneItem) LayoutInflater.from
				(context).inflate(R.layout.lay_phone_item, 
				phoneContainer, false);
		item.setParent(phoneContainer);
		phoneContainer.addView(item);
	}
	
	void chooseCity() {
		// The subclass's onActivityResult sends request code 10000 to onCityResult.
		openActivityForResult(CityActivity_.class, 10000);
	}
	
	/**
	 * Fields are checked in the order name, main business, phones, address, and only the first
	 * missing one is toasted.
	 */
	private void validateAndSave() {
		String name = nameEdit.getText().toString().trim();
		String mainBusiness = mainBusinessEdit.getText().toString().trim();
		String address = addressEdit.getText().toString().trim();
		int childCount = phoneContainer.getChildCount();
		String phones = "";
		// Each non-blank row is appended with a trailing comma, so rows "111", "" and "222" give
		// "111,222,". phones is empty when every row is blank or there are none.
		for (int i = 0; i < childCount; i++) {
			PhoneItem item = (PhoneItem) phoneContainer.getChildAt(i);
			if (!TextUtils.isEmpty(item.getPhone())) {
				phones = phones + item.getPhone() + ",";
			}
		}
		if (TextUtils.isEmpty(name)) {
			Toast.makeText(context, R.string.input_company_name, Toast.LENGTH_SHORT)
					.show();
		} else if (TextUtils.isEmpty(mainBusiness)) {
			Toast.makeText(context, R.string.input_main_business, Toast.LENGTH_SHORT)
					.show();
		} else if (TextUtils.isEmpty(phones)) {
			Toast.makeText(context, R.string.create_at_least_one_phone_item, Toast.LENGTH_SHORT)
					.show();
		} else if (TextUtils.isEmpty(address)) {
			Toast.makeText(context, R.string.input_your_address, Toast.LENGTH_SHORT)
					.show();
		} else {
			saveCompany(name, mainBusiness, phones, address);
		}
	}
	
	void saveCompany(String name, String mainBusiness,
			String phones, String address) {
		// The company is changed before the request is sent, but it is written to the database
		// only after a success reply in onSaveResult.
		company.name = name;
		company.main_business = mainBusiness;
		company.phones = phones;
		company.address = address;
		if (!TextUtils.isEmpty(province)) {
			company.province = province;
		}
		if (!TextUtils.isEmpty(city)) {
			company.city = city;
		}
		if (!TextUtils.isEmpty(area)) {
			company.area = area;
		}
		if (!TextUtils.isEmpty(cityId)) {
			company.city_id = cityId;
		}
		Gson gson = new Gson();
		// The whole model, including any region picked in this session, is the request body.
		String param = gson.toJson(company);
		Logger.error(TAG, param);
		ApiRequest request = 
				new ApiRequest<RespBaseModel>(Request.Method.POST, 
						ApiUrls.UPDATE_COMPANY_URL, 
						RespBaseModel.class, 
						AuthHeaders.build(AppPreferences.getSessionKey(context)), 
						param, 
						new MyCompanyResponseListener(this), 
						createErrorListener());
		requestWithProgress(request, true, 
				getString(R.string.modify_user_info_pending));
	}
	
	/**
	 * On any reply other than "0001" the screen stays in edit mode, and the in-memory company
	 * keeps the edited values.
	 */
	void onSaveResult(RespBaseModel respModel) {
		dismissProgress();
		if (respModel != null && respModel.respCode.equals("0001")) {
			Toast.makeText(context, respModel.respInfo, Toast.LENGTH_SHORT)
					.show();
			AppPreferences.getDbHelper(context).save(company);
			setViewMode();
		} else {
			if (respModel != null && respModel.respInfo != null) {
				Toast.makeText(context, respModel.respInfo, Toast.LENGTH_SHORT)
						.show();
			}
		}
	}
	
	void setViewMode() {
		editing = false;
		headImage.setClickable(false);
		nameEdit.setEnabled(false);
		editButton.setImageResource(R.drawable.edit_red_drawable);
		mainBusinessEdit.setEnabled(false);
		editIcon.setVisibility(View.GONE);
		int childCount = phoneContainer.getChildCount();
		// empty phone rows are removed, so the index only advances on kept rows
		for (int i = 0; i < childCount;) {
			PhoneItem item = (PhoneItem) phoneContainer.getChildAt(i);
			if (TextUtils.isEmpty(item.getPhone())) {
				phoneContainer.removeView(item);
				childCount--;
			} else {
				item.setEdit(false);
				i++;
			}
		}
		regionText.setClickable(false);
		addressEdit.setEnabled(false);
		String address = addressEdit.getText().toString().trim();
		// Matches refreshView: an empty address hides the field.
		if (TextUtils.isEmpty(address)) {
			addressEdit.setVisibility(View.GONE);
		} else {
			addressEdit.setVisibility(View.VISIBLE);
		}
	}
	
	void showAvatarDialog() {
		photoDialog = DialogUtil.showPhotoDialog(context, 
				new MyCompanyChooseListener(this));
	}
	
	/**
	 * The crop is written to tempHeadUri rather than returned in the intent, and the reply uses
	 * request code 12, the same code as cropImage, so both paths end in onPickResult.
	 */
	final void pickImage() {
        // 启动gallery去剪辑这个照片
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");

        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 3);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 600);
        intent.putExtra("outputY", 200);
 
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, tempHeadUri);
        intent.putExtra("outputFormat",
                Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
 
        startActivityForResult(intent, 12);
    }
	
    /**
     * Runs for request code 1110. If starting the crop throws, for example because no activity
     * handles the crop action, a toast is shown instead.
     */
    void onCameraResult(int resultCode, Intent intent) {
    	// 调用剪切功能
        try {
            cropImage(tempPhotoUri);
        } catch (Exception e) {
            Toast.makeText(this, R.string.did_not_choose_is,
                    Toast.LENGTH_LONG).show();
        }
    }
	

    public void cropImage(Uri uri) {
        // 启动gallery去剪辑这个照片
        final Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 3);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 600);
        intent.putExtra("outputY", 200);

        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, tempHeadUri);
        intent.putExtra("outputFormat",
                Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection

        startActivityForResult(intent, 12);
    }
	
	/**
	 * Reads the cropped file back from tempHeadUri. The upload starts only if a bitmap was read;
	 * any exception is just printed, so the progress is never shown.
	 */
	void onPickResult(int resultCode, Intent intent) {
		try {
			Bitmap bitmap = MediaStore.Images.Media
					.getBitmap(context.getContentResolver(), tempHeadUri);
			if (bitmap != null) {
				picFileName = ImageFileUtil.generateFileName();
				picFile = ImageFileUtil.saveBitmap(bitmap, picFileName, context);
				showProgress(getString(R.string.uploading_pic));
				uploadPic();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
    /**
     * Multipart form with the company id, image type, the generated name and, when one was saved,
     * the file; the subclass runs this on a background thread.
     */
    void uploadPic() {
        RequestParams params = new RequestParams();
        params.addHeader("Charset", "utf-8");
        params.addHeader("sessionKey", AppPreferences.getSessionKey(context));
        params.addBodyParameter("companyId", "" + company.id);
        params.addBodyParameter("imageType", "5");
        params.addBodyParameter("imageName", picFileName);
        if (picFile != null) {
	        params.addBodyParameter("imageFile", picFile);
        }
        new HttpUtils().send(HttpMethod.POST, ApiUrls.UPLOAD_COMPANY_PIC_URL, 
                params, new MyCompanyUploadCallback(this));
    }
	
	/**
	 * The subclass posts this to the main thread. On "0001" the returned picture record is saved,
	 * its path becomes company.head and the head image is reloaded. The saved file and the crop
	 * output are deleted whatever the reply.
	 */
	void onUploadResult(String result) {
		Logger.d(TAG, result);
		dismissProgress();
		Gson gson = new Gson();
		RespUploadCompanyPicModel model = gson.fromJson(result, RespUploadCompanyPicModel.class);
		if (model != null && model.respCode.equals("0001")) {
			if (model != null) {
				AppPreferences.getDbHelper(context).save(model.companyPic);
				company.head = model.companyPic.pic;
				AppPreferences.getDbHelper(context).save(company);
				String avatarUrl = ApiUrls.IMAGE_BASE_URL + model.companyPic.pic;
				imageLoader.display(headImage,
						avatarUrl, new DefaultBitmapLoadCallBack());
			}
			if (photoDialog != null && photoDialog.isShowing()) {
				photoDialog.dismiss();
			}
		} else if (model != null && model.respInfo != null) {
			Toast.makeText(context, model.respInfo, Toast.LENGTH_SHORT)
					.show();
		}
		if (picFile != null) {
			picFile.delete();
		}
        ImageFileUtil.deleteImage(tempHeadPath, context);
	}
	
	/**
	 * Only RESULT_OK updates the region. The label shows the three names joined with no separator,
	 * and company is not changed until saveCompany.
	 */
	void onCityResult(int resultCode, Intent data) {
		switch (resultCode) {
		case Activity.RESULT_OK:
			province = data.getStringExtra("province");
			city = data.getStringExtra("city");
			area = data.getStringExtra("area");
			cityId = data.getStringExtra("cityId");
			Logger.d(TAG, "cityId = " + cityId);
			regionText.setText(province + city + area);
			break;

		default:
			break;
		}
	}
}
