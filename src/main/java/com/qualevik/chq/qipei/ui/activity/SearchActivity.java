/*
 * Search entry screen. Typed text or a history entry opens SearchResultActivity_ with the text
 * under the "searchText" extra, and the history list is reloaded from AppPreferences every time
 * the screen resumes.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.data.AppPreferences;
import com.qualevik.chq.qipei.ui.adapter.SearchHistoryAdapter;

import java.util.ArrayList;

public class SearchActivity extends BaseActivity {
    private static final String TAG = SearchActivity.class.getSimpleName();

    ImageView searchIconView;

    EditText searchEditText;

    ImageView backButton;

    void onBackClicked() {
        finish();
    }

    void onSearchClicked() {
        // Text is trimmed first, so input made only of spaces counts as empty and shows a toast
        // instead of searching.
        String searchText = searchEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(searchText)) {
            Bundle bundle = new Bundle();
            bundle.putString("searchText", searchText);
            openActivityWithExtras(SearchResultActivity_.class, bundle);
        } else {
            Toast.makeText(context, R.string.msg_fill_in_search_text, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Unlike onSearchClicked, this passes the text exactly as given, without trimming or an
     * emptiness check.
     */
    void startSearch(String text) {
        Bundle bundle = new Bundle();
        bundle.putString("searchText", text);
        openActivityWithExtras(SearchResultActivity_.class, bundle);

    }

    ListView historyListView;

    SearchHistoryAdapter historyAdapter;

    Context context;

    void initContext() {
        context = this;
    }

    void initViews() {
        searchEditText.setOnEditorActionListener(new SearchActivityEditorActionListener(this));
        historyListView.setAdapter(historyAdapter);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so history saved since the last visit appears.
        ArrayList<String> history = AppPreferences.getSearchHistory(context);
        historyAdapter.setHistory(history);
    }
}
