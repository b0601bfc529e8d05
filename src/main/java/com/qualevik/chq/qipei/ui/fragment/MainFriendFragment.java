/*
 * Shows, in a pull-to-refresh list, the companies whose owner user names are among the chat
 * contacts. During onCreate, initAfterInject collects the contact names and fills the list from
 * the local database. initAfterViews sets up the list and, for a logged-in user with contacts and
 * no data yet, puts it into its refreshing state. loadFriendCompanies posts the names and page as
 * JSON. onCompaniesLoaded replaces or extends the list, then stores the companies and, through
 * saveUsers, their owners. Without a logged-in user, the empty view becomes a prompt that opens
 * the login screen.
 */
package com.qualevik.chq.qipei.ui.fragment;

import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.qualevik.chq.qipei.QiPeiApplication;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.chat.ChatHelper;
import com.qualevik.chq.qipei.chat.domain.User;
import com.qualevik.chq.qipei.chat.utils.ChatUserCache;
import com.qualevik.chq.qipei.data.AppPreferences;
import com.qualevik.chq.qipei.http.ApiRequest;
import com.qualevik.chq.qipei.http.ApiUrls;
import com.qualevik.chq.qipei.http.AuthHeaders;
import com.qualevik.chq.qipei.http.reqmodel.ReqFriendCompanyModel;
import com.qualevik.chq.qipei.http.respmodel.RespCompanyListModel;
import com.qualevik.chq.qipei.orm.App_userModel;
import com.qualevik.chq.qipei.orm.CompanyModel;
import com.qualevik.chq.qipei.chat.activity.ChatActivity;
import com.qualevik.chq.qipei.ui.activity.LoginActivity_;
import com.qualevik.chq.qipei.ui.activity.MainActivity_;
import com.qualevik.chq.qipei.ui.adapter.CompanyAdapter;
import com.qualevik.chq.qipei.util.Logger;

import java.util.ArrayList;
import java.util.Map;

public class MainFriendFragment extends BaseFragment {

    public static final String TAG = MainFriendFragment.class.getSimpleName();

    PullToRefreshListView listView;

    CompanyAdapter adapter;

    /**
     * Holds contact names in the order initAfterInject visits them. It is sized to every contact
     * key, so when filtered keys are present the trailing slots stay null.
     */
    String[] userNames;

    private ArrayList<CompanyModel> companies;

    MainActivity_ activity;

    private TextView emptyView;

    /**
     * Runs in onCreate before any view exists, and it needs the adapter to be set already.
     */
    void initAfterInject() {
        Logger.d(TAG, "--------initAfterInject----------");
        activity = (MainActivity_)getActivity();
        companies = new ArrayList<CompanyModel>();
        Map<String, User> users = QiPeiApplication.chatHelper.getContactMap();
        if(users != null && !users.isEmpty()){
            // Example: five contact keys that include "item_groups" give an array of length five
            // holding four names, with a null last slot.
            userNames = new String[users.size()];
            String names = "";
            StringBuilder placeholders = new StringBuilder();
            ArrayList<String> nameArgs = new ArrayList<String>();
            int i = 0;
            for(String key : users.keySet()) {
                // These two keys are skipped, so they never reach the query or the request body.
                if(!key.equals("item_groups") && !key.equals("item_new_friends")) {
                    userNames[i] = key;
                    names = names+","+key;
                    placeholders.append(",?");
                    nameArgs.add(key);
                    i++;
                }
            }

            // names gains a comma before each name, so a length above 1 means at least one real
            // name. The leading comma is cut off, and the string is used only for the log: keys a
            // and b give ",a,b", then "a,b".
            if(names.length()>1) {
                names = names.substring(1);
                Logger.error(TAG, names);
                // placeholders turns ",?,?" into "?,?", one bound argument per name, with rows
                // ordered by ad_order descending. The limit uses page times pageSize as the offset
                // and pageSize as the count; page is 0 here, so up to the first 20 cached rows
                // load.
                QueryBuilder queryBuilder = new QueryBuilder(CompanyModel.class).
                        where("belong_user_name in ("+placeholders.substring(1)+")",
                                nameArgs.toArray(new String[nameArgs.size()])).appendOrderDescBy("ad_order").limit((page)*pageSize, pageSize);

                ArrayList<CompanyModel> companyModels = AppPreferences.getDbHelper(activity).query(queryBuilder);
                if(companyModels!=null) {
                    companies.addAll(companyModels);
                }
            }
        }
        adapter.setCompanies(companies);
    }

    void initAfterViews() {
        listView.setOnRefreshListener(new FriendRefreshListener(this));

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent intent = new Intent(activity, ChatActivity.class);
                intent.putExtra("userId",companies.get(position-1).belong_user_name);
                startActivity(intent);
            }
        });


        emptyView = new TextView(activity);
        emptyView.setGravity(Gravity.CENTER);
        listView.setEmptyView(emptyView);
        App_userModel me = QiPeiApplication.getCurrentUser(activity);
        if(me != null) {
            // setRefreshing(false) puts the list into its refreshing state without scrolling to
            // the header. It is skipped once dataLoaded is set, so a recreated view does not
            // refresh again.
            if(userNames!=null&&userNames.length!=0&&!dataLoaded){
                listView.setRefreshing(false);
            }
        }else{
            // For a guest the empty view becomes a gray login prompt that opens LoginActivity_
            // when tapped.
            emptyView.setText(R.string.please_login);
            emptyView.setTextColor(getResources().getColor(R.color.text_gray));
            emptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, LoginActivity_.class);
                    startActivity(intent);
                }
            });
        }
    }


    public final int pageSize = 20;
    int page = 0;
    boolean hasMore = false;

    /**
     * Sent without a progress dialog. The body is the Gson JSON form of ReqFriendCompanyModel,
     * carrying the contact names and the current page.
     */
    void loadFriendCompanies() {

        ReqFriendCompanyModel reqFriendCompanyModel = new ReqFriendCompanyModel();
        reqFriendCompanyModel.userNames = userNames;
        reqFriendCompanyModel.page = page;

        String reqBody = new Gson().toJson(reqFriendCompanyModel);
        ApiRequest<RespCompanyListModel> request = new ApiRequest<RespCompanyListModel>(
                Request.Method.POST, ApiUrls.FRIEND_COMPANIES, RespCompanyListModel.class,
                AuthHeaders
                        .build(AppPreferences.getSessionKey(activity)),
                reqBody, new FriendCompanyListListener(this),
                new FriendErrorListener(this));
        sendRequest(request, false, null);
    }

    void onCompaniesLoaded(RespCompanyListModel respCompanyListModel) {

        dismissProgressDialog();

        // The refresh spinner is stopped before any branching, so it ends whatever the response
        // holds.
        if (listView != null && listView.isRefreshing()) {
            listView.onRefreshComplete();
        }

        if (respCompanyListModel == null
                || !respCompanyListModel.respCode.equals("0001")) {
            // "0007" on the first page empties the list. On later pages it is treated like any
            // other code, and only respInfo is toasted.
            if (respCompanyListModel != null && respCompanyListModel.respCode.equals("0007")&&page==0) {
                hasMore = false;
                companies.clear();
                adapter.setCompanies(companies);
            } else if(respCompanyListModel != null && respCompanyListModel.respInfo != null) {
                Toast.makeText(activity, respCompanyListModel.respInfo,
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            if(respCompanyListModel.companys != null
                    && respCompanyListModel.companys.size() > 0) {

                // hasMore is true only for a full page: 20 items set it true, 13 set it false.
                if(respCompanyListModel.companys.size()< pageSize){
                    hasMore = false;
                }else{
                    hasMore = true;
                }

                AppPreferences.getDbHelper(activity).save(respCompanyListModel.companys);

                // Page 0 replaces the list and later pages append.
                if(page==0)
                    companies.clear();

                companies.addAll(respCompanyListModel.companys);
                adapter.setCompanies(companies);

                saveUsers(respCompanyListModel);
                dataLoaded = true;
            }else{
                // A successful response with no companies keeps the current list and only changes
                // the empty view's text.
                emptyView.setText(R.string.no_add_favor_company);
            }
        }
    }

    /**
     * Unlike MainClassifyFragment.saveUsers, every owner is cached and saved, with no
     * shouldSaveUser check and no exception handling.
     */
    void saveUsers(RespCompanyListModel respCompanyListModel) {
        if (respCompanyListModel.companys != null
                && respCompanyListModel.companys.size() > 0) {
            ChatHelper helper = new ChatHelper(activity);
            for (CompanyModel model : respCompanyListModel.companys) {
                User user = new User(model.belong_user_name);
                user.setNick(model.belong_user_nickname);
                user.setAvatar(model.belong_user_head);

                ChatUserCache.put(model.belong_user_name,user);

                helper.saveUser(user);
                Logger.d(TAG,"save user------"+user.getUsername());
            }
        }

    }

    Handler handler = new FriendHandler(this);
    boolean dataLoaded = false;
}
