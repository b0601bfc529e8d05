package com.qualevik.chq.qipei.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;
import com.qualevik.chq.qipei.R;

/**
 * Starts a search when the keyboard's search action fires. Other editor actions are not handled
 * here.
 */
final class SearchActivityEditorActionListener
    implements android.widget.TextView.OnEditorActionListener
{

    SearchActivityEditorActionListener(SearchActivity searchactivity)
    {
        activity = searchactivity;
    }

    public boolean onEditorAction(TextView textview, int i, KeyEvent keyevent)
    {
        // 3 is the IME search action
        if (i == 3)
        {
            ((InputMethodManager)activity.searchEditText.getContext().getSystemService("input_method")).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 2);
            // The text is trimmed first, so input made only of spaces counts as empty and shows
            // the toast.
            String s = activity.searchEditText.getText().toString().trim();
            if (!TextUtils.isEmpty(s))
            {
                Bundle bundle = new Bundle();
                bundle.putString("searchText", s);
                activity.openActivityWithExtras(com.qualevik.chq.qipei.ui.activity.SearchResultActivity_.class, bundle);
            } else
            {
                Toast.makeText(activity.context, R.string.search_toast_null, 0).show();
            }
            // The search action is reported as consumed even when the text is empty.
            return true;
        } else
        {
            // Returning false lets other editor actions get their default handling.
            return false;
        }
    }

    private final SearchActivity activity;
}
