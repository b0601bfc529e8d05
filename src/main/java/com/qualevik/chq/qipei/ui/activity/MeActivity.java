/*
 * Shows the signed-in user's profile page: nickname, user name, head picture, balance, type and
 * counters, plus badges for unread chat, comments and payments. Setup first loads the user's
 * companies and their pictures from the local database. It then asks the server for the company
 * list and the user record, and each response is saved back to the database and shown. A new head
 * picture goes from camera or gallery, through a square crop into a temp file, to a multipart
 * upload whose returned path is stored on the user. Chat events, two broadcast actions and every
 * resume refresh the three badges.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response.Listener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMNotifier;
import com.google.gson.Gson;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.bitmap.callback.DefaultBitmapLoadCallBack;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.qualevik.chq.qipei.QiPeiApplication;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.chat.core.controller.ChatManager;
import com.qualevik.chq.qipei.chat.ChatHelper;
import com.qualevik.chq.qipei.chat.base.db.FriendRequestDao;
import com.qualevik.chq.qipei.chat.activity.ChatMainActivity;
import com.qualevik.chq.qipei.chat.domain.FriendInviteMessage;
import com.qualevik.chq.qipei.chat.domain.User;
import com.qualevik.chq.qipei.chat.utils.UnreadCounter;
import com.qualevik.chq.qipei.data.AppPreferences;
import com.qualevik.chq.qipei.http.ApiRequest;
import com.qualevik.chq.qipei.http.ApiUrls;
import com.qualevik.chq.qipei.http.AuthHeaders;
import com.qualevik.chq.qipei.http.respmodel.RespBaseModel;
import com.qualevik.chq.qipei.http.respmodel.RespCompanyListModel;
import com.qualevik.chq.qipei.http.respmodel.RespSearchUserModel;
import com.qualevik.chq.qipei.http.respmodel.RespUploadImageModel;
import com.qualevik.chq.qipei.orm.App_userModel;
import com.qualevik.chq.qipei.orm.CompanyModel;
import com.qualevik.chq.qipei.orm.CompanyPicModel;
import com.qualevik.chq.qipei.orm.ProductModel;
import com.qualevik.chq.qipei.util.CredentialUtils;
import com.qualevik.chq.qipei.util.DialogUtil;
import com.qualevik.chq.qipei.util.ImageFileUtil;
import com.qualevik.chq.qipei.util.ImageLoaderFactory;
import com.qualevik.chq.qipei.util.Logger;
import com.qualevik.chq.qipei.util.PaymentUtil;
import com.qualevik.chq.qipei.util.StorageUtil;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.io.File;
import java.util.ArrayList;

@EActivity(R.layout.activity_me)
public class MeActivity extends BaseActivity implements EMEventListener{

	static final String logTag = MeActivity.class.getSimpleName();
	
	@ViewById(R.id.qt_header)
	ImageView headImage;
	
	@ViewById(R.id.textview_qt_nickname)
	TextView nicknameView;
	
	@ViewById(R.id.textview_qt_username)
	TextView userNameView;
	
	@ViewById(R.id.textview_q_pm_count)
	TextView pmCountView;
	
	@ViewById(R.id.textview_q_all_count)
	TextView allCountView;
	
	@ViewById(R.id.textview_qt_type)
	TextView typeView;
	
	@ViewById(R.id.textview_qt_balance)
	TextView balanceView;
	
	@ViewById(R.id.textview_chat_unread)
	TextView unreadBadge;
	
	@ViewById(R.id.textview_qt_friend)
	TextView friendCircleView;
	
	@ViewById(R.id.title)
	TextView titleView;
	
	@ViewById(R.id.button1)
	ImageButton backButton;
	
	@ViewById(R.id.button2)
	ImageButton rightButton;
	
	@ViewById(R.id.qt_call_badge)
	TextView callBadge;
	
	@ViewById(R.id.trade_call_badge)
	TextView tradeBadge;
	
	/**
	 * Starts as the cached rows for this user and is replaced by the server list on a non-empty
	 * success. Only element 0 is ever read, by the company edit and my-company clicks.
	 */
	ArrayList<CompanyModel> companies;
	/**
	 * Current user. When it is null, init loads nothing and setupHeader leaves the header
	 * unfilled. onUserInfoLoaded replaces it with the server copy.
	 */
	App_userModel user;
	
	Context context;
	/**
	 * Photo dialog opened by showHeadPicker, kept so that a successful upload can dismiss it.
	 */
	Dialog dialog;
	
	private BitmapUtils imageLoader;
	
	MyBroadcastReceiver receiver;
	
	/**
	 * Crop output file. Both crop paths write here, and onUploadResult deletes it after any upload
	 * reply.
	 */
	private String tempHeadPath;
	private Uri tempHeadUri;
	
	/**
	 * Input image that onCameraResult hands to cropImage.
	 */
	Uri tempUri;
	/**
	 * Label list indexed by user.type; init chooses it according to whether the type is 6.
	 */
	String[] typeNames;
	
	FriendRequestDao friendRequestDao;	

	ChatHelper contactDao;
	
	/**
	 * Name and file of the saved crop. onCropResult sets them and uploadHead reads them on a
	 * background thread.
	 */
	String imageName;
	File imageFile;
	
	@AfterInject
	void init(){
		Logger.d(logTag, "@AfterInject");
		context = this;
		// Set here rather than in the field initializers, where context was still null.
		tempHeadPath = StorageUtil.getPicDir(context)+"tempHead.jpg";
		tempHeadUri = Uri.parse("file://" + tempHeadPath);
		tempUri = Uri.parse("file://" + StorageUtil.getPicDir(context)+"temp.jpg");
		friendRequestDao = new FriendRequestDao(this);
		contactDao = new ChatHelper(this);
		
		companies = new ArrayList<CompanyModel>();
		imageLoader = ImageLoaderFactory.getLoaderWithPlaceholder(context, R.drawable.pic_def);

		user = QiPeiApplication.getCurrentUser(context);
		
		if(user!=null){
			// Loads the company rows cached for this user and gives each its picture rows, so the
			// company clicks work before the server answers.
			QueryBuilder select = new QueryBuilder(CompanyModel.class)
			.where("belong_user_id="+user.id, null);
			ArrayList<CompanyModel> temp = AppPreferences.getDbHelper(context).query(select);
			if(temp!=null&&temp.size()>0){
				for(CompanyModel c : temp){
					select = new QueryBuilder(CompanyPicModel.class)
					.where("company_id="+c.id, null);
					c.pics = AppPreferences.getDbHelper(context).query(select);
				}
			}
			
			// The cached rows replace whatever the list held; a non-empty server reply may replace
			// them again later.
			companies.clear();
			companies.addAll(temp);
			// Both requests answer asynchronously through the listener fields below. Their
			// handlers run on the main thread and save what they receive.
			loadCompanies();
			loadUserInfo();
			
			// Type 6 takes its labels from extendedCategories and every other type from
			// categories. This must be set before updateUserInfo indexes into it by user.type.
			if(QiPeiApplication.getCurrentUser(context).type==6)
				typeNames = AppPreferences.extendedCategories;
			else typeNames = AppPreferences.categories;
			
			// Created only when there is a user; onResume registers it each time.
			receiver = new MyBroadcastReceiver(this);
		}
	}
	
	@AfterViews
	void setupHeader(){
		backButton.setImageResource(R.drawable.top_bar_back);
		rightButton.setVisibility(View.INVISIBLE);
		
		titleView.setText(R.string.i);
		titleView.setTextColor(context.getResources().getColor(R.color.white));
		
		if(user!=null) updateUserInfo();
	}

	/**
	 * Needs both user and typeNames to be set. Example: a balance of 120 shows as 120 followed by
	 * the gold label, and type 2 shows typeNames[2].
	 */
	void updateUserInfo(){
		nicknameView.setText(user.nickname);
		userNameView.setText(getString(R.string.me_username)+user.user_name);
		// The stored head is a relative path joined to IMAGE_BASE_URL; without one the placeholder
		// is shown.
		if(user!=null&&user.head!=null){ 
			String url = ApiUrls.IMAGE_BASE_URL + user.head;
			imageLoader.display(headImage, url, new DefaultBitmapLoadCallBack());
		}else headImage.setImageResource(R.drawable.pic_def);
		
		balanceView.setText(user.balance+context.getString(R.string.gold));
		typeView.setText(typeNames[user.type]);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Only new-message events are subscribed, and they reach onEvent between resume and stop.
		EMChatManager.getInstance().registerEventListener(this, 
				new EMNotifierEvent.Event[] { 
						EMNotifierEvent.Event.EventNewMessage });
		
		EMContactManager.getInstance().setContactListener(new MeActivityContactListener(this));
        EMChat.getInstance().setAppInited();
        refreshMessageBadge();
        
        // The same receiver is registered for both actions; these strings must match the ones it
        // compares in onReceive.
        registerReceiver(receiver, new IntentFilter("com.qipei.chenq.new.comment"));
        registerReceiver(receiver, new IntentFilter("com.chenq.wx.pay.success"));
        refreshCallBadge();
        refreshTradeBadge();
	}
	@Override
	protected void onStop() {
		super.onStop();
		EMChatManager.getInstance().unregisterEventListener(this);
		// An IllegalArgumentException saying the receiver was never registered is swallowed; any
		// other is rethrown.
		try {
        	unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            if (!e.getMessage().contains("Receiver not registered"))
            	throw e;
        }
	}
	
	@Click(R.id.button1)
	void goBack(){
		finish();
	}
	
	@Click(R.id.layout_i_balance)
	void openMyMoney(){
		openActivity(MyMoneyActivity_.class);
	}
	
	@Click(R.id.factory_support)
	void openSupport(){
		PaymentUtil.shareGoods(1, context);
	}
	
	@Click(R.id.textview_qt_type)
	void doNothing(){}

	/**
	 * GETs the company list for user.user_name with session headers. mCompanyListResponseListener
	 * hands the reply to onCompaniesLoaded, and errors go to createErrorListener.
	 */
	void loadCompanies(){
		String url = ApiUrls.COMPANY_LIST + 
				"?user_name="+user.user_name;
		
		ApiRequest request = new ApiRequest(Request.Method.GET, 
				url, RespCompanyListModel.class, 
    			AuthHeaders.build(AppPreferences.getSessionKey(context)), 
    			null, mCompanyListResponseListener, createErrorListener());
		
		requestWithProgress(request, false, 
				getString(R.string.loading));
	}
	
	@UiThread
	void onCompaniesLoaded(RespCompanyListModel result){
		dismissProgress();
		if(result!=null&&result.respCode.equals("0001")){
			if(result.companys!=null&&result.companys.size()>0){
				companies = result.companys;
				
				for(CompanyModel company : companies){
					if(company.pics!=null&&company.pics.size()>0){
						AppPreferences.getDbHelper(context).save(company.pics);
						for(CompanyPicModel pic : company.pics){
							// The picture of type 5 becomes the company head. If several have type
							// 5 the last one wins: for types 1, 5, 5 the third picture is kept.
							if(pic.type==5) company.head = pic.pic;
						}
					}
					if(company.products!=null&&company.products.size()>0){
						AppPreferences.getDbHelper(context).save(company.products);
						for(ProductModel p : company.products){
							if(p.pics!=null&&p.pics.size()>0){
								AppPreferences.getDbHelper(context).save(p.pics);
							}
						}
					}
				}
				AppPreferences.getDbHelper(context).save(result.companys);
			}
		}else if(result!=null&&result.respInfo!=null){
			Toast.makeText(context, result.respInfo, 
					Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Forwards to onCompaniesLoaded, which the subclass posts to the main thread.
	 */
	Listener<RespCompanyListModel> mCompanyListResponseListener = 
    		new Listener<RespCompanyListModel>(){
		@Override
		public void onResponse(RespCompanyListModel result) {
			onCompaniesLoaded(result);
		}
    	
    };
    
    @Click(R.id.qt_header)
    void showHeadPicker(){
    	dialog = DialogUtil.showPhotoDialog(context, 
    			new MeActivityPhotoDialogListener(this));
    }
    
    @OnActivityResult(10)
	void onCameraResult(int resultCode, Intent data) {
	    
    	try {
    		cropImage(tempUri);
		} catch (Exception e) {
			Toast.makeText(this, R.string.choosepic_null, Toast.LENGTH_LONG).show();
		}
	}
    
    /**
     * Asks the system crop activity for a 1:1, 150 by 150 JPEG written to tempHeadUri. Because
     * return-data is false, the result is read from that file rather than from the intent. The
     * reply comes back as request code 12.
     */
    public void cropImage(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, tempHeadUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, 12);
    }
    
	/**
	 * Gallery path. It puts the same crop extras on a pick intent, also writing to tempHeadUri
	 * under request code 12, so it ends in onCropResult just like the camera path.
	 */
	final void pickImage() {
		
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_PICK);
		intent.setType("image/*");
		intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, tempHeadUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, 12);
	}  
    
    @OnActivityResult(12)
	void onCropResult(int resultCode, Intent data) {
    	try {
    		Bitmap bitmap = MediaStore.Images.Media
    		        .getBitmap(context.getContentResolver(), 
    		        		tempHeadUri);
        	if(bitmap!=null){
        		imageName = ImageFileUtil.generateFileName();
        		imageFile = ImageFileUtil.saveBitmap(
        				bitmap, imageName, context);
        		showProgress(getString(R.string.uploading));
        		uploadHead();
        	}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
    
    @Background
    void uploadHead(){
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addHeader("Charset", "utf-8");
		params.addHeader("sessionKey", AppPreferences.getSessionKey(context));
		
        params.addBodyParameter("imageName", imageName);
        params.addBodyParameter("imageFile", imageFile);
        params.addBodyParameter("userId", 
        		""+user.id);
        
		httpUtils.send(HttpMethod.POST, 
				ApiUrls.UPLOAD_HEAD_URL, 
				params, new MeActivityUploadCallback(this));
    }
    
    @UiThread
	void onUploadResult(String result){
		Logger.i(logTag, result);
		dismissProgress();
		
		Gson gson = new Gson();   
		RespUploadImageModel respModel = gson.fromJson(result, 
				RespUploadImageModel.class);
		
		if(respModel!=null&&respModel.respCode.equals("0001")){
			if(respModel!=null){
				user.head = respModel.data;
				AppPreferences.getDbHelper(context).save(user);
				QiPeiApplication.clearCurrentUser();
				
				String imgUrl = ApiUrls.IMAGE_BASE_URL+respModel.data;
				imageLoader.display(headImage, imgUrl, new DefaultBitmapLoadCallBack());
			}
			
			if(dialog!=null&&dialog.isShowing()) dialog.dismiss();
		}else if(respModel!=null&&respModel.respInfo!=null){
			Toast.makeText(context, respModel.respInfo, 
					Toast.LENGTH_SHORT).show();
		}
		
		if(imageFile!=null) imageFile.delete();
		ImageFileUtil.deleteImage(tempHeadPath, context);
	}
    
    /**
     * Edits only the first company. With no companies the click is ignored.
     */
    @Click(R.id.layout_i_address)
    void openCompanyEdit(){
    	if(companies==null||companies.size()==0) return;
    	
    	Bundle b = new Bundle();
    	b.putSerializable("company", companies.get(0));
    	b.putBoolean("is_edit", true);
    	
    	openActivityWithExtras(CompanyProductActivity_.class, b);
    }
    
    @Click(R.id.layout_i_chat)
    void openChat(){
    	openActivity(ChatMainActivity.class);
    }
    
    @Click(R.id.layout_i_gold)
    void openTradeRecords(){
    	openActivity(TradeRecordsActivity_.class);
    }
    
    @Click(R.id.layout_i_dialing)
    void openCallRecords(){
    	openActivity(CallRecordsActivity_.class);
    }
    
    @Click(R.id.layout_i_product)
    void openMyCompany(){
    	if(companies==null||companies.size()==0) return;
    	
    	Bundle b = new Bundle();
		b.putLong("company_id", companies.get(0).id);
		
		openActivityWithExtras(MyCompanyActivity_.class, b);
    }
    
    @Click(R.id.layout_i_settings)
    void openSettings(){
    	openActivity(SettingActivity_.class);
    }
    
    @Click(R.id.textview_qt_nickname)
    void showNicknameEditor(){
    	DialogUtil.showInputDialog(context, 
    			context.getString(R.string.me_nickname), context.getString(R.string.me_input_name), 
    			user.nickname, new MeTextResultCallback(this));
    }
    
    /**
     * user.nickname is assigned before the request is sent; onNicknameUpdated saves and shows it
     * only when the server answers "0001". The new name goes through urlEncode before it is
     * appended to the query.
     */
    void updateNickname(String newName){
    	user.nickname = newName;
    	String url = ApiUrls.UPDATE_NICKNAME_URL + 
				"?uId="+user.id+"&uNickname=" + 
				CredentialUtils.urlEncode(newName);
    	
        ApiRequest<RespBaseModel> request = new ApiRequest<RespBaseModel>(
                Request.Method.GET, url, RespBaseModel.class, AuthHeaders.build(AppPreferences.getSessionKey(context)),
                null, mBaseListener, createErrorListener());

        requestWithProgress(request, true, getString(R.string.wait));
    }
    
    @UiThread
	void onNicknameUpdated(RespBaseModel result){
		dismissProgress();
		
		if(result!=null&&result.respCode.equals("0001")){
			Toast.makeText(context, R.string.saved, Toast.LENGTH_SHORT).show();
			
			AppPreferences.getDbHelper(context).save(user);
			nicknameView.setText(user.nickname);
			
			QiPeiApplication.clearCurrentUser();
		}else if(result!=null&&result.respInfo!=null){
			Toast.makeText(context, result.respInfo, 
					Toast.LENGTH_SHORT).show();
		}
	}
    
    /**
     * GETs the server's record for the current user name; the reply goes to onUserInfoLoaded.
     */
    void loadUserInfo(){
    	String url = ApiUrls.SEARCH_USER_URL + 
				"?user_name="+user.user_name;
    	
        ApiRequest<RespSearchUserModel> request = new ApiRequest<RespSearchUserModel>(
                Request.Method.GET, url, RespSearchUserModel.class, 
                AuthHeaders.build(AppPreferences.getSessionKey(context)),
                null, mSearchUserResponseListener, createErrorListener());

        requestWithProgress(request, false, null);
    }
    
    @UiThread
	void onUserInfoLoaded(RespSearchUserModel result){
		dismissProgress();
		if(result!=null&&result.respCode.equals("0001")){
			if(result.user!=null){
				user = result.user;
				AppPreferences.getDbHelper(context).save(user);
				updateUserInfo();
				
				pmCountView.setText(getString(R.string.me_pm_count)+result.myPM);
				allCountView.setText(getString(R.string.me_all_count)+result.allCount);
			}
		}else if(result!=null&&result.respInfo!=null){
			Toast.makeText(context, result.respInfo, 
					Toast.LENGTH_SHORT).show();
		}
	}
    
    Listener<RespBaseModel> mBaseListener = 
    		new Listener<RespBaseModel>(){
		@Override
		public void onResponse(RespBaseModel result) {
			onNicknameUpdated(result);
		}
    	
    };
    
    Listener<RespSearchUserModel> mSearchUserResponseListener = 
    		new Listener<RespSearchUserModel>(){
		@Override
		public void onResponse(RespSearchUserModel result) {
			onUserInfoLoaded(result);
		}
    	
    };
    
    @UiThread
	void onUserUpdated(RespBaseModel result){
		dismissProgress();
		
		if(result!=null&&result.respCode.equals("0001")){
			Toast.makeText(context, R.string.type_saved, Toast.LENGTH_SHORT).show();
			
			AppPreferences.getDbHelper(context).save(user);
			typeView.setText(typeNames[user.type]);
			
			QiPeiApplication.clearCurrentUser();
		}else if(result!=null&&result.respInfo!=null){
			Toast.makeText(context, result.respInfo, 
					Toast.LENGTH_SHORT).show();
		}
	}
    
    @Click(R.id.textview_qt_friend)
    void openFriendCircle(){
    	Bundle b = new Bundle();
    	b.putString("from", "MeActivity");
    	openActivityWithExtras(FriendCircleActivity_.class, b);
    }

    /**
     * Holds the activity so that broadcasts can refresh its badges. Its two action strings must
     * equal the IntentFilters registered in onResume.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver{
    	private final String tag = MyBroadcastReceiver.class.getSimpleName();
    	
    	final MeActivity activity;
    	
    	String newCommentAction = "com.qipei.chenq.new.comment";
    	String wxPayAction = "com.chenq.wx.pay.success";
    	
    	public MyBroadcastReceiver(MeActivity activity){
    		this.activity = activity;
    	}
    	
		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent.getAction().equals(newCommentAction)){
				activity.refreshCallBadge();
			}
			
			if(intent.getAction().equals(wxPayAction)){
				activity.refreshTradeBadge();
			}
		}
    	
    }

	@Override
	public void onEvent(EMNotifierEvent event) {
		Logger.i(logTag, "--onEvent-----");
		switch (event.getEvent()) {
		case EventNewMessage: {
			EMMessage message = (EMMessage)event.getData();
			
			Logger.i(logTag, message.toString());
			ChatManager.getInstance().getMessageManager().addMessage(message);
			
			refreshMessageBadge();
			break;
		}

		case EventOfflineMessage: {
			refreshMessageBadge();
			
			break;
		}

		default:
			break;
		}
	}
	
	@UiThread
    void refreshMessageBadge(){
		int count = UnreadCounter.getMessageUnreadCount() 
				+ UnreadCounter.getFriendUnreadCount();
    	if(count>0){
    		unreadBadge.setText(String.valueOf(count));
    		unreadBadge.setVisibility(View.VISIBLE);
    	}else unreadBadge.setVisibility(View.INVISIBLE);
	}

    /**
     * Saves the invite and adds one to the unread count of the new-friends entry in the contact
     * map, but only if that entry exists.
     */
    private void handleNewFriend(final FriendInviteMessage msg) {
		friendRequestDao.saveRequest(msg);
		User user = QiPeiApplication.chatHelper.getContactMap().get(
				"item_new_friends");
		if (user != null)
			user.setUnreadCount(user.getUnreadCount() + 1);
	}
    
	/**
	 * Records the invite first, then raises the chat notification and recounts the badge.
	 */
	void onNewMessage(FriendInviteMessage msg){
		handleNewFriend(msg);
        
        EMNotifier.getInstance(getApplicationContext()).notifyOnNewMsg();
        
        refreshMessageBadge();
	}
    
    /**
     * Not posted to the main thread; its callers, onResume and the receiver, both run there
     * already. A count of zero or less hides the badge.
     */
    void refreshCallBadge(){
    	int count = AppPreferences.getCommentUnread(context);
    	if(count>0){
    		callBadge.setText(String.valueOf(count));
    		callBadge.setVisibility(View.VISIBLE);
    	}else callBadge.setVisibility(View.INVISIBLE);
    }
    
    /**
     * Follows the same rules as refreshCallBadge but reads the payment count.
     */
    final void refreshTradeBadge(){
    	int count = AppPreferences.getPayUnread(context);
    	if(count>0){
    		tradeBadge.setText(String.valueOf(count));
    		tradeBadge.setVisibility(View.VISIBLE);
    	}else tradeBadge.setVisibility(View.INVISIBLE);
    }
    
}
