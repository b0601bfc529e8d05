/*
 * Handles the search key on the search box's keyboard: it hides the keyboard, trims the typed text
 * and either opens SearchResultActivity_ with that text or shows an empty-search toast.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;
import com.qualevik.chq.qipei.R;

final class SearchActivityEditorActionListener
    implements android.widget.TextView.OnEditorActionListener
{

    SearchActivityEditorActionListener(SearchActivity searchactivity)
    {
        activity = searchactivity;
    }

    public boolean onEditorAction(TextView textview, int actionId, KeyEvent keyevent)
    {
        // Only the search action is handled; returning true consumes it, while false leaves every
        // other action to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH)
        {
            ((InputMethodManager)activity.searchEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            String searchText = activity.searchEditText.getText().toString().trim();
            // Trimming first means input of only spaces counts as empty, e.g. "  " shows the toast
            // instead of opening results.
            if (!TextUtils.isEmpty(searchText))
            {
                Bundle bundle = new Bundle();
                // The query travels in the extras under the key "searchText".
                bundle.putString("searchText", searchText);
                activity.openActivityWithExtras(SearchResultActivity_.class, bundle);
            } else
            {
                Toast.makeText(activity.context, R.string.search_toast_null, Toast.LENGTH_SHORT).show();
            }
            return true;
        } else
        {
            return false;
        }
    }

    private final SearchActivity activity;
}
