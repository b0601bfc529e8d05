/*
 * Volley success listener for the company picture request. It logs the body and forwards it to
 * onCompanyPicsLoaded, which refills the carousel or shows respInfo.
 */
package com.qualevik.chq.qipei.ui.fragment;

import com.android.volley.Response;
import com.qualevik.chq.qipei.http.respmodel.RespCompanyPicListModel;
import com.qualevik.chq.qipei.util.Logger;

/**
 * 企业图片列表请求结束监听
 */
class MainJingPinProductPicListListener implements Response.Listener {
    /**
     * Declared with the base type. With the generated subclass, the forwarded call runs on the
     * main thread.
     */
    final MainJingPinProductFragment fragment;

    MainJingPinProductPicListListener(final MainJingPinProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object o) {
        // Any other response type fails here with ClassCastException.
        handlePicList((RespCompanyPicListModel) o);
    }

    public void handlePicList(RespCompanyPicListModel obj) {
        // An empty answer (null) is not logged; the fragment treats it as a failure.
        if (obj != null) Logger.d(MainJingPinProductFragment.TAG, obj.toJson());
        fragment.onCompanyPicsLoaded(obj);
    }
}
