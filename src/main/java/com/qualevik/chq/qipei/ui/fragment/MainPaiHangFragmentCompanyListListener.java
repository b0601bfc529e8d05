/*
 * Hands a successful Volley response carrying a company list to its MainPaiHangFragment.
 */
package com.qualevik.chq.qipei.ui.fragment;

import com.android.volley.Response;
import com.qualevik.chq.qipei.http.respmodel.RespCompanyListModel;

/**
 * 企业请求结束监听
 */
class MainPaiHangFragmentCompanyListListener implements Response.Listener {

    final MainPaiHangFragment fragment;

    MainPaiHangFragmentCompanyListListener(final MainPaiHangFragment paiHangFragment) {
        this.fragment = paiHangFragment;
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
