/*
 * Lists the detail rows of one classification and returns the picked row's text to the caller.
 * init loads the rows for the classify_id extra, ordered by header, before any view exists.
 * setupViews later hands them to the adapter and links the sidebar to the list. Every exit shown
 * finishes with RESULT_OK, and only a picked row adds the text extra.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.litesuits.orm.db.assit.QueryBuilder;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.data.AppPreferences;
import com.qualevik.chq.qipei.orm.ClassifyDetailModel;
import com.qualevik.chq.qipei.ui.adapter.ClassifyDetailAdapter;
import com.qualevik.chq.qipei.ui.widget.ClassifySidebar;

import java.util.ArrayList;

/**
 * 选择添加.
 *
 */
public class ClassifyActivity extends BaseActivity {
  Context context;
  ImageButton backButton;
  ImageButton rightButton;
  TextView titleView;
  TextView hintView;
  ListView listView;
  ClassifySidebar sidebar;
  ClassifyDetailAdapter adapter;
  ArrayList<ClassifyDetailModel> details;

  void init() {
    context = this;
    // A missing extra gives 0, which selects the rows whose classify_id is 0.
    long classifyId = getIntent().getLongExtra("classify_id", 0L);
    QueryBuilder query = new QueryBuilder(ClassifyDetailModel.class)
        .where("classify_id=" + classifyId, null).appendOrderAscBy("header");
    details = AppPreferences.getDbHelper(context).query(query);
  }

  void setupViews() {
    backButton.setImageResource(R.drawable.navbar_btn_back);
    rightButton.setVisibility(View.INVISIBLE);
    titleView.setText(R.string.title_choose_classify);
    titleView.setTextColor(context.getResources().getColor(R.color.white));
    // When the query returns null, the adapter keeps no items but is still attached to the list.
    if (details != null) {
      adapter.setItems(details);
    }
    listView.setAdapter(adapter);
    sidebar.setListView(listView);
  }

  void goBack() {
    // Sends the back button through onBackPressed, so it returns the same result as the system
    // back key.
    onBackPressed();
  }

  void onDetailSelected(ClassifyDetailModel detailModel) {
    Intent intent = new Intent(context, MainActivity_.class);
    intent.putExtra("text", detailModel.classify_detail_text);
    setResult(RESULT_OK, intent);
    finish();
  }

  @Override public void onBackPressed() {
    Intent intent = new Intent(context, MainActivity_.class);
    setResult(RESULT_OK, intent);
    finish();
  }
}
