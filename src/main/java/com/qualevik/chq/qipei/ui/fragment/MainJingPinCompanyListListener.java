/*
 * Hands a successful Volley response carrying a company list to its MainJingPinFragment.
 */
package com.qualevik.chq.qipei.ui.fragment;

import com.android.volley.Response;
import com.qualevik.chq.qipei.http.respmodel.RespCompanyListModel;

/**
 * 企业展示内容监听
 */
class MainJingPinCompanyListListener implements Response.Listener {
    final MainJingPinFragment fragment;

    MainJingPinCompanyListListener(final MainJingPinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object o) {
        // The cast is unchecked. The request must deliver a RespCompanyListModel or null; any
        // other type throws ClassCastException here.
        handleCompanyList((RespCompanyListModel) o);
    }

    public void handleCompanyList(RespCompanyListModel obj) {
        fragment.onCompanyListLoaded(obj);
    }
}
