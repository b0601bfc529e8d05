/*
 * Shows one company's profile, picture grid and product grid, and lets a logged-in user call, chat
 * with, pay or befriend the company's owner. loadIntentData picks the company from the intent
 * extras or the local database. setupViews draws from that copy, loads products from the database
 * and then asks the server for fresh details. A server reply replaces company, shownPics and
 * products, writes them back to the database and redraws the header. When needUploadCallRecord is
 * set, onResume reads the newest call-log entry for phoneNumber and posts it to the server as a
 * call record.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.CallLog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.easemob.chat.EMContactManager;
import com.google.gson.Gson;
import com.lidroid.xutils.bitmap.callback.DefaultBitmapLoadCallBack;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.qualevik.chq.qipei.QiPeiApplication;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.chat.activity.AlertDialogActivity;
import com.qualevik.chq.qipei.chat.activity.ChatActivity;
import com.qualevik.chq.qipei.chat.ChatHelper;
import com.qualevik.chq.qipei.data.AppPreferences;
import com.qualevik.chq.qipei.http.ApiRequest;
import com.qualevik.chq.qipei.http.ApiUrls;
import com.qualevik.chq.qipei.http.AuthHeaders;
import com.qualevik.chq.qipei.http.respmodel.RespBaseModel;
import com.qualevik.chq.qipei.http.respmodel.RespCallRecordModel;
import com.qualevik.chq.qipei.http.respmodel.RespCompanyListModel;
import com.qualevik.chq.qipei.http.respmodel.RespCompanyModel;
import com.qualevik.chq.qipei.orm.App_userModel;
import com.qualevik.chq.qipei.orm.CallRecordModel;
import com.qualevik.chq.qipei.orm.CompanyModel;
import com.qualevik.chq.qipei.orm.CompanyPicModel;
import com.qualevik.chq.qipei.orm.ProductModel;
import com.qualevik.chq.qipei.orm.ProductPicModel;
import com.qualevik.chq.qipei.ui.adapter.CompanyPicAdapter;
import com.qualevik.chq.qipei.ui.adapter.ProductListAdapter;
import com.qualevik.chq.qipei.ui.widget.MyGridView;
import com.qualevik.chq.qipei.util.CredentialUtils;
import com.qualevik.chq.qipei.util.DialogUtil;
import com.qualevik.chq.qipei.util.ImageLoaderFactory;
import com.qualevik.chq.qipei.util.Logger;

import java.util.ArrayList;
import java.util.Date;

/**
 * 企业用户详情界面
 */
public class CompanyDetailActivity extends BaseActivity {
    public static final String TAG = CompanyDetailActivity.class.getSimpleName();
    /**
     * These view fields are assigned in CompanyDetailActivity_.onViewChanged, so they are null
     * until the layout has been set.
     */
    TextView nameText, pageViewText, calledCountText, dealCountText,
    mainBusinessText, locationText, addressText;
    MyGridView productGrid;
    MyGridView picGrid;
    ImageButton addFriendButton;
    ImageButton backButton;
    ImageView headImage;
    /**
     * Current company, or null until it is found in the extras, the database or a server reply;
     * the user actions check it and do nothing while it is null.
     */
    private CompanyModel company;
    /**
     * Comes from the "company_id" extra and is 0 when that extra is absent; it drives the database
     * lookup, the product query and the detail URL while company is null.
     */
    private long companyId;
    /**
     * Used only when neither company nor companyId is available, to look the company up by its
     * owner's user name.
     */
    private String belongUserName;
    ProductListAdapter productAdapter;
    /**
     * The same list instance is cleared and refilled, never replaced, so openProductDetail can
     * index it by grid position.
     */
    ArrayList<ProductModel> products;
    CompanyPicAdapter picAdapter;
    /**
     * Holds only type 2 pictures, in the order handed to picAdapter, so openPicPreview positions
     * match the grid.
     */
    ArrayList<CompanyPicModel> shownPics;
    Context context;
    Dialog dialog;
    String callDate;//保存最近的拨打通话时间
    int callDuration;//保存最近的通话时长
    String phoneNumber;//保存通话号码

    /**
     * The serialized "company" extra wins. The database is read only when it is absent and
     * "company_id" is non-zero. picAdapter must already exist here, since setPics is called on
     * it.
     */
    void loadIntentData() {
        context = this;
        company = (CompanyModel) getIntent().getExtras().getSerializable("company");
        companyId = getIntent().getLongExtra("company_id", 0);
        belongUserName = getIntent().getStringExtra("belong_user_name");
        products = new ArrayList<ProductModel>();
        shownPics = new ArrayList<CompanyPicModel>();

        if (company == null && companyId != 0) {//从本地数据库读取公司信息
            // The filter is built by string concatenation; for example, companyId 42 gives the
            // clause "id=42".
            QueryBuilder companyQueryDescriptor = new QueryBuilder(CompanyModel.class).where("id=" + companyId, null);
            ArrayList<CompanyModel> companies = AppPreferences.getDbHelper(context).query(companyQueryDescriptor);
            if(companies != null && companies.size() > 0){
                for (CompanyModel comp: companies){
                    //加载图片
                    QueryBuilder picQueryDescriptor = new QueryBuilder(CompanyPicModel.class).where("type=2 and company_id=" + comp.id, null);
                    // Pictures are loaded for every matching row, but only the first row becomes
                    // company.
                    comp.pics = AppPreferences.getDbHelper(context).query(picQueryDescriptor);
                }
                company = companies.get(0);
            }
        }

        // With no pictures, shownPics stays empty and the adapter is left untouched.
        if(company != null && company.pics != null && company.pics.size() > 0){
            shownPics.clear();
            for (CompanyPicModel pic : company.pics){
                if (pic.type == 2){
                    shownPics.add(pic);
                }
            }
            picAdapter.setPics(shownPics);
        }

    }

    /**
     * This must run after the views are bound. It draws the header from whatever company is
     * already known before the server reply arrives.
     */
    void setupViews(){
        fillCompanyInfo();
        requestCompanyInfo();//加载更多的公司信息

        productGrid.setAdapter(productAdapter);
        picGrid.setAdapter(picAdapter);

        // The adapters are attached first, so the database products reach a grid that is already
        // wired; a later server reply replaces them.
        loadProducts();

        //根据设置打开学习页面
        if (AppPreferences.getShowStudyTalk(context)){
            openStudyFromTalk();
        }
    }

    /**
     * 跳转到ＳＴＵＤＹ页面
     */
    void openStudyFromTalk(){
        Bundle bundle = new Bundle();
        bundle.putString("from","talk");
        openActivityWithExtras(StudyActivity_.class, bundle);
    }

    /**
     * The upload is gated by needUploadCallRecord, so a plain return to this screen sends nothing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(needUploadCallRecord){
            uploadCallRecord();
        }

    }

    /**
     * 加载产品数据
     */
    void loadProducts(){
        // Clearing first keeps repeated calls from duplicating rows. Products are matched on
        // companyId, not company.id.
        products.clear();
        QueryBuilder productQueryDescriptor = new QueryBuilder(ProductModel.class).where("company_id=" + companyId, null);
        ArrayList<ProductModel> productFromDB = AppPreferences.getDbHelper(context).query(productQueryDescriptor);
        if(productFromDB != null && productFromDB.size() > 0){
            for (ProductModel product: productFromDB){
                //加载图片
                QueryBuilder picQueryDescriptor = new QueryBuilder(ProductPicModel.class).where("product_id=" + product.id, null);
                ArrayList<ProductPicModel> pics = AppPreferences.getDbHelper(context).query(picQueryDescriptor);
                // A product with no stored pictures keeps whatever pics value it already had.
                if (pics != null && pics.size() > 0){
                    product.pics = pics;
                }
            }
            products.addAll(productFromDB);
            // The adapter is updated only when rows were found; otherwise it keeps its previous
            // list.
            productAdapter.setProducts(products);
        }
    }

    /**
     * 载入公司信息
     */
    void fillCompanyInfo(){
        // This is called from setupViews and again after each successful server reply, so every
        // field is rewritten from company; it does nothing while company is null.
        if (company != null){
            headImage.setClickable(false);
            nameText.setText(company.name);
            if(!TextUtils.isEmpty(company.head)){
                // For example, a head of "img/a.png" is loaded from BASE_URL followed by
                // "img/a.png", with the default head shown as a placeholder.
                String url = ApiUrls.BASE_URL + company.head;
                ImageLoaderFactory.getLoaderWithPlaceholder(context, R.mipmap.company_head_default).display(headImage, url, new DefaultBitmapLoadCallBack());
            }else{
                headImage.setImageResource(R.mipmap.company_head_default);
            }
            // Each label string is directly followed by the number, for example the page-view
            // label plus 12.
            pageViewText.setText(getString(R.string.company_pv) + company.page_view);
            calledCountText.setText(getString(R.string.company_called_count) + company.called_count);
            dealCountText.setText(getString(R.string.company_deal_count) + company.deal_count);
            // An empty main_business leaves the text view's earlier content unchanged.
            if(!TextUtils.isEmpty(company.main_business)){
                mainBusinessText.setText(company.main_business);
            }
            mainBusinessText.setEnabled(false);
            locationText.setClickable(false);
            // The three parts are joined with no separator.
            locationText.setText(company.province + company.city + company.area);
            if (!TextUtils.isEmpty(company.address)){
                addressText.setText(company.address);
            }else{
                addressText.setVisibility(View.GONE);
            }
        }
    }

    void openProductDetail(int position){
        Bundle bundle = new Bundle();
        bundle.putString("from", CompanyDetailActivity.TAG);
        bundle.putSerializable("company", company);
        // position is taken as an index into products, which is the list the product grid's
        // adapter was given.
        bundle.putSerializable("product", products.get(position));
        openActivityWithExtras(ProductDetailActivity_.class, bundle);
    }

    void openPicPreview(int position){
        Bundle data  = new Bundle();
        data.putInt("position", position);
        // With no pictures, only "position" is sent and the "pics" extra is left out.
        if(shownPics.size() > 0){
            ArrayList<String> picUrls = new ArrayList<String>();
            for(CompanyPicModel pic : shownPics){
                // Each stored path becomes a full URL by prefixing ApiUrls.BASE_URL.
                picUrls.add(ApiUrls.BASE_URL + pic.pic);
            }
            data.putStringArrayList("pics", picUrls);
        }
        openActivityWithExtras(PicShowActivity_.class, data);
    }

    void closePage() {
        finish();
    }

    /**
     * 与商家进行对话
     */
    void startChat() {
        // The chat flow continues only when ensureLoggedIn returns false and the company has been
        // loaded. Chatting with yourself is refused, and so is chatting with a contact on the
        // blacklist.
        if (!ensureLoggedIn() && company != null) {
            // Own company: this compares the current user's user_name with the company owner's
            // name.
            App_userModel user = QiPeiApplication.getCurrentUser(context);
            if (user != null && user.user_name.equals(company.belong_user_name)) {
                String message = context.getString(R.string.Cant_chat_with_yourself);
                String title = context.getString(R.string.notice);
                DialogUtil.showAlertDialog(context, title, message, null);
                return;
            }

            //如果用户是好友关系，且已被拉黑
            if(ChatHelper.getInstance(context).isContact(company.belong_user_name) &&
                    EMContactManager.getInstance().getBlackListUsernames().contains(company.belong_user_name)){
                String message = context.getString(R.string.this_user_is_in_your_blacklist);
                String title = context.getString(R.string.notice);
                DialogUtil.showAlertDialog(context, title, message, null);
                return;
            }

            Intent intent = new Intent(context, ChatActivity.class);
            intent.putExtra("userId", company.belong_user_name);
            context.startActivity(intent);
        }
    }


    boolean needUploadCallRecord = false;

    /**
     * 拨打商家电话
     */
    void callCompany(){
        if (!ensureLoggedIn()) {
            if (company != null && !TextUtils.isEmpty(company.phones)) {
                // A value of "111,222" becomes a two-entry list dialog; the choice is handled by
                // CompanyDialListener.
                String[] titles = company.phones.split(",");
                DialogUtil.showListDialog(context, titles, context.getString(R.string.main_select_phone), new CompanyDialListener(this));
            }
        }
    }

    /**
     * 打开支付页面
     */
    void openPayPage() {
        if (!ensureLoggedIn()) {
            if (company != null) {
                Bundle data = new Bundle();
                data.putSerializable("company", company);
                openActivityWithExtras(PayActivity_.class, data);
            }
        }
    }

    /**
     * 添加好友
     */
    void onAddFriendClick() {
        if (!ensureLoggedIn() && company != null) {
            // Here the check uses the chat helper's user name, unlike startChat, which reads the
            // current user.
            if (QiPeiApplication.chatHelper.getUserName().equals(company.belong_user_name)) {
                String message = getString(R.string.not_add_myself);
                startActivity(new Intent(this, AlertDialogActivity.class).putExtra("msg", message));
                return;
            }

            // Each contact case shows a message and returns; a blacklisted contact gets its own
            // message.
            if (ChatHelper.getInstance(context).isContact(company.belong_user_name)) {
                if(EMContactManager.getInstance().getBlackListUsernames().contains(company.belong_user_name)){
                    startActivity(new Intent(this, AlertDialogActivity.class).putExtra("msg", "此用户已是你好友(被拉黑状态)，从黑名单列表中移出即可"));
                }else{
                    String message = getString(R.string.this_user_is_already_your_friend);
                    startActivity(new Intent(this, AlertDialogActivity.class).putExtra("msg", message));
                }

                return;
            }

            DialogUtil.showInputDialog(context, context.getString(R.string.add_a_friend_msg), context.getString(R.string.add_a_friend_default), null, new CompanyDetailAddFriendReasonListener(this));
        }
    }

    /**
     * CompanyDetailActivity_ runs this on a background thread, so both outcomes post their toast
     * through runOnUiThread. Any exception from the contact manager is caught and shown rather
     * than thrown.
     */
    public void addContact(final String reason){
        try {
            EMContactManager.getInstance().addContact(company.belong_user_name, reason);
            runOnUiThread(new CompanyDetailDismissToast(this));
        } catch (final Exception e) {
            runOnUiThread(new CompanyDetailErrorToast(this, e));
        }
    }

    /*********请求公司信息*********/

    /**
     * 请求商家详细信息
     */
    void requestCompanyInfo() {
        // Three cases pick the URL. With no company, companyId 0 and owner name "abc", the company
        // list is queried with "?user_name=abc". With no company and companyId 42, the detail URL
        // gets "?id=42". When company is set, its own id is used.
        String url;
        if (company == null && companyId == 0 && belongUserName != null){
            url = ApiUrls.COMPANY_LIST + "?user_name=" + belongUserName;
            ApiRequest request = new ApiRequest(Request.Method.GET, url, RespCompanyListModel.class,
                    AuthHeaders.build(AppPreferences.getSessionKey(context)),
                    null, new CompanyListResponseListener(this), createErrorListener());
            requestWithProgress(request, true, getString(R.string.getting_data));
        }else{
            url = ApiUrls.mCompanyDetailUrl;
            if (company == null){
                url += "?id=" + companyId;
            }else{
                url += "?id=" + company.id;
            }
            ApiRequest request = new ApiRequest(Request.Method.GET, url, RespCompanyModel.class,
                    AuthHeaders.build(AppPreferences.getSessionKey(context)),
                    null, new CompanyResponseListener(this), createErrorListener());
            requestWithProgress(request, true, getString(R.string.getting_data));
        }

    }

    void onCompanyResponse(RespCompanyModel respCompany){
        dismissProgress();
        // Only a respCode of "0001" leads to the update path; any other code shows respInfo as a
        // toast when it is present.
        if (respCompany != null && respCompany.respCode.equals("0001")){
            if (respCompany.company != null){
                company = respCompany.company;
                //保存公司图片
                if (respCompany.company.pics != null && respCompany.company.pics.size() > 0){
                    shownPics.clear();
                    for (CompanyPicModel pic : respCompany.company.pics){
                        if (pic.type == 2){
                            shownPics.add(pic);
                        }else if(pic.type == 5){
                            // A type 5 picture becomes the head. This happens before company is
                            // saved, so the stored row carries the new head.
                            company.head = pic.pic;
                        }
                    }
                    picAdapter.setPics(shownPics);
                    AppPreferences.getDbHelper(context).save(respCompany.company.pics);
                }
                //保存公司信息
                AppPreferences.getDbHelper(context).save(company);
                //保存product信息
                if (respCompany.company.products != null && respCompany.company.products.size() > 0){
                    // Products are saved first, then each product's pictures separately, so
                    // loadProducts can rebuild them from the database next time.
                    AppPreferences.getDbHelper(context).save(respCompany.company.products);
                    products.clear();
                    for (ProductModel product : respCompany.company.products){
                        if(product.pics != null && product.pics.size() > 0){
                            AppPreferences.getDbHelper(context).save(product.pics);
                        }
                    }
                    products.addAll(respCompany.company.products);
                    productAdapter.setProducts(products);
                }
                // Redrawing last lets the header show the head and counts taken from this reply.
                fillCompanyInfo();
            }
        }else{
            if (respCompany != null && respCompany.respInfo != null){
                Toast.makeText(context, respCompany.respInfo, Toast.LENGTH_SHORT).show();
            }
        }
    }

    void onCompanyListResponse(RespCompanyListModel respCompanyList){
        dismissProgress();
        if (respCompanyList != null && respCompanyList.respCode.equals("0001")){
            if (respCompanyList.companys != null && respCompanyList.companys.size() > 0){
                // Only the first company in the list is used; the rest of the handling matches
                // onCompanyResponse.
                company = respCompanyList.companys.get(0);
                //保存公司图片
                if (company.pics != null && company.pics.size() > 0){
                    shownPics.clear();
                    for (CompanyPicModel pic : company.pics){
                        if (pic.type == 2){
                            shownPics.add(pic);
                        }else if(pic.type == 5){
                            company.head = pic.pic;
                        }
                    }
                    picAdapter.setPics(shownPics);
                    AppPreferences.getDbHelper(context).save(company.pics);
                }
                //保存公司信息
                AppPreferences.getDbHelper(context).save(company);
                //保存product信息
                if (company.products != null && company.products.size() > 0){
                    AppPreferences.getDbHelper(context).save(company.products);
                    products.clear();
                    for (ProductModel product : company.products){
                        if(product.pics != null && product.pics.size() > 0){
                            AppPreferences.getDbHelper(context).save(product.pics);
                        }
                    }
                    products.addAll(company.products);
                    productAdapter.setProducts(products);
                }
                fillCompanyInfo();
            }
        }else{
            if (respCompanyList != null && respCompanyList.respInfo != null){
                Toast.makeText(context, respCompanyList.respInfo, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /*********end*********/

    void reportPageView() {
        // This reads company.id, so company must be set before it is called. The request shows no
        // progress and passes no error listener.
        String url = ApiUrls.mPageViewUrl + "?company_id=" + company.id;
        ApiRequest request = new ApiRequest(Request.Method.GET, url, RespBaseModel.class,
                AuthHeaders.build(AppPreferences.getSessionKey(context)),
                null, new CompanyDetailBaseResponseListener(this), null);
        requestWithProgress(request, false, null);
    }

    void onBaseResponse(RespBaseModel respBase){
        // On success, respInfo is only logged; on any other code it is shown as a toast.
        if (respBase != null && respBase.respCode.equals("0001")){
            if (respBase.respInfo != null){
                Logger.d("chatactivity", "" + respBase.respInfo);
            }
        }else{
            if (respBase != null && respBase.respInfo != null){
                Toast.makeText(context, respBase.respInfo, Toast.LENGTH_SHORT).show();
            }
        }
    }


    void readLastCallLog(){
        ContentResolver cr = context.getContentResolver();
        // 查询拨出到该号码的通话记录，按时间倒序
        Cursor cursor = cr.query(CallLog.Calls.CONTENT_URI, null, "number=? and type=?", new String[]{phoneNumber, "2"}, "date DESC");
        // Rows are sorted newest first, so only the first row is read. With no matching row,
        // callDate and callDuration keep their earlier values.
        if (cursor.moveToFirst()) {
            //通话日期
            long callDateTime = Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow(CallLog.Calls.DATE)));
            callDate = CredentialUtils.dateTimeFormat.format(new Date(callDateTime));
            callDuration = cursor.getInt(cursor.getColumnIndexOrThrow(CallLog.Calls.DURATION));
        }
        cursor.close();
    }

    /**
     * 上传通话记录
     */
    void uploadCallRecord(){
        // This must run first, because the checks and the record below read the callDate and
        // callDuration it fills.
        readLastCallLog();
        App_userModel user = QiPeiApplication.getCurrentUser(context);
        // A record is sent only when a call date is known and the company's owner is not the
        // current user.
        if (!TextUtils.isEmpty(callDate) && company.belong_user_id != user.id){
            CallRecordModel callRecord = new CallRecordModel();
            callRecord.call_to_user_id = company.belong_user_id;
            callRecord.call_from_user_id = user.id;
            callRecord.call_from_num = user.user_name;
            callRecord.call_to_num = phoneNumber;
            callRecord.duration = callDuration;
            callRecord.call_start_time = callDate;

            // The record is serialized with Gson and sent as the POST body.
            Gson gson = new Gson();
            String json = gson.toJson(callRecord);
            Logger.error(TAG, json);

            ApiRequest request = new ApiRequest(Request.Method.POST, ApiUrls.CALL_RECORD_UPLOAD,
                    RespCallRecordModel.class,
                    AuthHeaders.build(AppPreferences.getSessionKey(context)),
                    json,
                    new CallRecordResponseListener(this), createErrorListener());
            requestWithProgress(request, false, null);
        }
    }

    void onCallRecordResponse(RespCallRecordModel respCallRecord){
        // The flag is cleared on any reply that reaches here, success or not, so the next onResume
        // does not send again.
        needUploadCallRecord = false;
        if (respCallRecord != null && respCallRecord.respCode.equals("0001")){
            if (respCallRecord.callRecord != null){
                // The server's copy of the record is stored locally, not the one built in
                // uploadCallRecord.
                AppPreferences.getDbHelper(context).save(respCallRecord.callRecord);
            }
        }else{
            if (respCallRecord != null && respCallRecord.respInfo != null){
                Toast.makeText(context, respCallRecord.respInfo, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
