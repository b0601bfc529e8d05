/*
 * Shows the current user's call records. Cached rows from the local database load first, then a
 * pull-to-refresh fetches pages from the server and either replaces or extends both the list and
 * the cache. The screen also reads the newest outgoing call to phoneNumber from the device call
 * log and posts it to the server when it resumes with pendingUpload set. A successful upload saves
 * the returned record and starts a fresh list refresh.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Handler;
import android.provider.CallLog;
import android.provider.CallLog.Calls;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.qualevik.chq.qipei.QiPeiApplication;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.data.AppPreferences;
import com.qualevik.chq.qipei.http.ApiRequest;
import com.qualevik.chq.qipei.http.ApiUrls;
import com.qualevik.chq.qipei.http.AuthHeaders;
import com.qualevik.chq.qipei.http.respmodel.RespCallRecordListModel;
import com.qualevik.chq.qipei.http.respmodel.RespCallRecordModel;
import com.qualevik.chq.qipei.orm.App_userModel;
import com.qualevik.chq.qipei.orm.CallRecordModel;
import com.qualevik.chq.qipei.ui.adapter.CallRecordAdapter;
import com.qualevik.chq.qipei.util.CredentialUtils;
import com.qualevik.chq.qipei.util.Logger;

import java.util.ArrayList;
import java.util.Date;

public class CallRecordsActivity extends BaseActivity
{
    static final String TAG = CallRecordsActivity.class.getSimpleName();

    ImageButton backButton;

    ImageButton rightButton;

    TextView titleView;

    PullToRefreshListView listView;

    CallRecordAdapter adapter;

    /**
     * Backs what the adapter shows after a fetch. It is created in loadLocalRecords, which must
     * run before onRecordsFetched.
     */
    ArrayList<CallRecordModel> callRecords;

    /**
     * pageIndex 0 is the first page, which is the only case that clears the cache. hasMore
     * reflects whether the last page was full.
     */
    int pageIndex = 0;
    boolean hasMore = true;

    Handler handler = new CallRecordsHandler(this);
    /**
     * Set once a non-empty page arrives; while it is true, setupViews does not start an automatic
     * refresh.
     */
    private boolean loaded = false;

    void loadLocalRecords()
    {
        activityContext = this;
        callRecords = new ArrayList<>();
        // Needs adapter to be non-null. The adapter is first given this database list, then the
        // callRecords list after a fetch.
        ArrayList<CallRecordModel> records = AppPreferences.getDbHelper(activityContext).queryAll(CallRecordModel.class);
        if (records != null)
        {
            callRecords.addAll(records);
            adapter.setRecords(records);
        }
    }

    void setupViews()
    {
        backButton.setImageResource(R.mipmap.title_back);
        rightButton.setVisibility(View.INVISIBLE);

        titleView.setText(R.string.me_call_record);

        int gray = getResources().getColor(R.color.text_gray);
        titleView.setTextColor(gray);

        listView.setOnRefreshListener(new CallRecordsRefreshListener(this));
        adapter.setCallback(new CallRecordsActivityDialListener(this));
        listView.setAdapter(adapter);

        TextView emptyView = new TextView(activityContext);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setText(R.string.content_null);
        listView.setEmptyView(emptyView);

        // A refresh starts automatically only while nothing has been fetched yet.
        if (!loaded)
        {
            listView.setRefreshing(false);
        }
    }

    void goBack()
    {
        onBackPressed();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // The upload is attempted on each resume until onRecordUploaded clears pendingUpload.
        if (pendingUpload)
        {
            uploadLastCall();
        }
    }

    void fetchRecords()
    {
        App_userModel user = QiPeiApplication.getCurrentUser(activityContext);
        // Without a logged-in user nothing is requested.
        if (user != null)
        {
            String url = ApiUrls.CALL_RECORD_LIST;
            // Example: user id 42 and pageIndex 0 give CALL_RECORD_LIST + "?user_id=42&page=0".
            url += "?user_id=" + user.id + "&page=" + pageIndex;
            Request<?> request = new ApiRequest<>(Request.Method.GET, url, RespCallRecordListModel.class, AuthHeaders.build(AppPreferences.getSessionKey(activityContext)), null, new CallRecordsActivityResponseListener(this), new CallRecordsErrorListener(this));

            // No progress dialog is used, because the pull-to-refresh indicator shows the activity
            // instead.
            requestWithProgress(request, false, null);
        }
    }

    void onRecordsFetched(RespCallRecordListModel result)
    {
        dismissProgress();
        // The refresh indicator is stopped for every response, including error codes.
        if (listView != null && listView.isRefreshing())
        {
            listView.onRefreshComplete();
        }
        if (result != null)
        {
            if (!result.respCode.equals("0001"))
            {
                // On the first page, "0007" empties the list, the database table and the adapter
                // and stops paging. On later pages, that code falls through to the toast.
                if (result.respCode.equals("0007") && pageIndex == 0)
                {
                    hasMore = false;
                    callRecords.clear();
                    AppPreferences.getDbHelper(activityContext).deleteAll(CallRecordModel.class);
                    adapter.setRecords(callRecords);
                }
                else if (result.respInfo != null)
                {
                    Toast.makeText(activityContext, result.respInfo, Toast.LENGTH_SHORT).show();
                }
            }
            else
            {
                // A success with an empty or missing list changes nothing, and hasMore keeps its
                // previous value.
                if (result.callRecords != null && result.callRecords.size() > 0)
                {
                    // 20 is treated as the page size. Example: 15 rows set hasMore to false, and
                    // 20 rows set it to true.
                    if (result.callRecords.size() < 20)
                    {
                        hasMore = false;
                    }
                    else
                    {
                        hasMore = true;
                    }
                    // The first page replaces both the cache and the list, while later pages are
                    // appended to both.
                    if (pageIndex == 0)
                    {
                        AppPreferences.getDbHelper(activityContext).deleteAll(CallRecordModel.class);
                        callRecords.clear();
                    }
                    AppPreferences.getDbHelper(activityContext).save(result.callRecords);
                    callRecords.addAll(result.callRecords);
                    adapter.setRecords(callRecords);
                    loaded = true;
                }
            }
        }
    }

    /**
     * callStartTime and callDuration are filled by readLastCallFromLog, while callToUserId and
     * phoneNumber must be set before uploadLastCall runs.
     */
    String callStartTime;

    int callDuration;

    long callToUserId;

    String phoneNumber;

    boolean pendingUpload = false;

    void readLastCallFromLog()
    {
        // 读取通话记录的类 ，第一个参数是所要读取的内容URI，第二个是要读取的字段，传递null默认全部字段都读 ，第三个是筛选用的，相当于sql中的where,id=?这是其中的占位标示，
        // 第四个是占位标识的具体值，第五个是排序的方式（默认升序，传递null）

        ContentResolver cr = activityContext.getContentResolver();

        // Only outgoing calls to phoneNumber match. DEFAULT_SORT_ORDER sorts by date descending,
        // so the first row is the most recent such call.
        Cursor cursor = cr.query(CallLog.Calls.CONTENT_URI, null, Calls.NUMBER + "=? and " + Calls.TYPE + "=?", new String[] { phoneNumber, String.valueOf(CallLog.Calls.OUTGOING_TYPE) }, Calls.DEFAULT_SORT_ORDER);
        if (cursor.moveToFirst())// 查询到数据，游标移动到第一条
        {
            // The DATE column holds epoch milliseconds, which are formatted with
            // CredentialUtils.dateTimeFormat.
            long dateTimeStamp = Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow(Calls.DATE)));
            Date callDate = new Date(dateTimeStamp);
            callStartTime = CredentialUtils.dateTimeFormat.format(callDate);
            // CallLog stores the duration in seconds.
            callDuration = cursor.getInt(cursor.getColumnIndexOrThrow(Calls.DURATION));// 通话时长
        }
        cursor.close();
    }

    void uploadLastCall()
    {
        readLastCallFromLog();
        App_userModel user = QiPeiApplication.getCurrentUser(activityContext);

        // If no matching call has been found, nothing is sent and pendingUpload stays true, so the
        // next resume tries again.
        if (TextUtils.isEmpty(callStartTime))
        {
            return;
        }
        CallRecordModel record = new CallRecordModel();
        record.call_to_user_id = callToUserId;
        record.call_from_user_id = user.id;
        record.call_from_num = user.user_name;
        record.call_to_num = phoneNumber;
        record.duration = callDuration;
        record.call_start_time = callStartTime;
        Gson serializer = new Gson();
        // The record is serialized with Gson and posted as the request body; errors go to the
        // shared BaseActivity error listener.
        String content = serializer.toJson(record);

        Logger.error(TAG, content);
        Request<?> request = new ApiRequest<RespCallRecordModel>(Request.Method.POST, ApiUrls.CALL_RECORD_UPLOAD, RespCallRecordModel.class, AuthHeaders.build(AppPreferences.getSessionKey(activityContext)), content, new CallRecordsResponseListener(this), createErrorListener());

        requestWithProgress(request, false, null);
    }

    void onRecordUploaded(RespCallRecordModel result)
    {
        // The flag is cleared for any response that arrives here, even one whose code is not
        // "0001".
        pendingUpload = false;
        if (result != null)
        {
            if (!result.respCode.equals("0001"))
            {
                if (result.respInfo != null)
                {
                    Toast.makeText(activityContext, result.respInfo, Toast.LENGTH_SHORT).show();
                }
            }
            else
            {
                if (result.callRecord != null)
                {
                    AppPreferences.getDbHelper(activityContext).save(result.callRecord);
                    // After the returned record is cached, a refresh is started to reload the list
                    // from the server.
                    listView.setRefreshing(false);
                }
            }
        }
    }
}
