/*
 * Volley success listener for the product list request. It logs the response as JSON and passes
 * it, null or not, to the fragment's onProductsLoaded.
 */
package com.qualevik.chq.qipei.ui.fragment;

import com.android.volley.Response;
import com.qualevik.chq.qipei.http.respmodel.RespProductListModel;
import com.qualevik.chq.qipei.util.Logger;

/**
 * 产品请求监听
 */
class MainJingPinProductListListener implements Response.Listener {

    /**
     * Declared with the base type. When this is MainJingPinProductFragment_, the forwarded call is
     * reposted to the main thread.
     */
    final MainJingPinProductFragment fragment;

    MainJingPinProductListListener(final MainJingPinProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object o) {
        // Any other response type fails here with ClassCastException.
        handleProductList((RespProductListModel) o);
    }

    public void handleProductList(RespProductListModel obj) {

        // An empty answer (null) is not logged; onProductsLoaded treats it as a failure.
        if (obj != null) Logger.d(MainJingPinProductFragment.TAG, obj.toJson());

        fragment.onProductsLoaded(obj);

    }
}
