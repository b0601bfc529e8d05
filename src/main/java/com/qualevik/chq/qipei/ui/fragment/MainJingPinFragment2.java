package com.qualevik.chq.qipei.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.widget.Toast;

import com.android.volley.Request;
import com.qualevik.chq.qipei.data.AppPreferences;
import com.qualevik.chq.qipei.http.ApiRequest;
import com.qualevik.chq.qipei.http.ApiUrls;
import com.qualevik.chq.qipei.http.AuthHeaders;
import com.qualevik.chq.qipei.http.respmodel.RespCompanyPicListModel;
import com.qualevik.chq.qipei.http.respmodel.RespProductListModel;
import com.qualevik.chq.qipei.orm.CompanyPicModel;
import com.qualevik.chq.qipei.orm.ProductModel;
import com.qualevik.chq.qipei.ui.activity.MainActivity_;
import com.qualevik.chq.qipei.ui.activity.ProductDetailActivity_;
import com.qualevik.chq.qipei.ui.adapter.ProductAdapter;
import com.qualevik.chq.qipei.ui.adapter.SmallAdAdapter;
import com.qualevik.chq.qipei.ui.widget.MyGridView;
import com.qualevik.chq.qipei.util.Logger;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

/**
 * Home tab with a small-ad carousel and two product grids, plain and discounted. Both requests are
 * sent during creation.
 */
public class MainJingPinFragment2 extends BaseFragment {

    public static final String TAG = MainJingPinFragment2.class.getSimpleName();

    CirclePageIndicator pageIndicator;
    ViewPager adViewPager;
    MyGridView gridView;
    MyGridView discountGridView;

    ProductAdapter productAdapter;
    ProductAdapter discountAdapter;
    SmallAdAdapter adAdapter;

    public ArrayList<CompanyPicModel> companyPics;

    private MainActivity_ activity;

    int position = 0;

    /**
     * Drives the carousel through message 10000. onStart queues it and onStop removes it.
     */
    Handler refreshHandler = new MainJingPinCarouselHandler(this);

    // Called by the generated subclass once its beans are injected.
    void initData() {
        activity = (MainActivity_) getActivity();
        
        // Must exist before loadCompanyPics so the response handler can fill it.
        companyPics = new ArrayList<>();
        loadCompanyPics();
        loadProducts();
    }

    // Called by the generated subclass once its views are bound.
    void initViews() {
        adViewPager.setAdapter(adAdapter);
        pageIndicator.setViewPager(adViewPager);

        gridView.setAdapter(productAdapter);
        discountGridView.setAdapter(discountAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (companyPics != null) {
            adAdapter.setPics(companyPics);
            // Requeues the carousel tick removed in onStop, 5000 ms out.
            refreshHandler.sendEmptyMessageDelayed(10000, 5000);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.d(TAG, "--------onStop----------");
        refreshHandler.removeMessages(10000);
    }

    void onDiscountProductClick(ProductModel product) {
        openProductDetail(product);
    }

    void onProductClick(ProductModel product) {
        openProductDetail(product);
    }

    /**
     * A null item is ignored. The detail screen receives "from" set to this TAG, plus the product
     * and its company.
     */
    void openProductDetail(ProductModel product) {
        if (product != null) {
            Bundle bundle = new Bundle();
            bundle.putString("from", MainJingPinFragment2.TAG);
            bundle.putSerializable("company", product.company);
            bundle.putSerializable("product", product);
            openActivity(ProductDetailActivity_.class, bundle);
        }
    }

    void loadCompanyPics() {
        ApiRequest request = new ApiRequest(Request.Method.GET, ApiUrls.COMPANY_PIC_LIST,
                RespCompanyPicListModel.class,
                AuthHeaders.build(AppPreferences.getSessionKey(activity)),
                null,
                new MainJingPinFragment2PicListListener(this),
                createErrorListener());
        sendRequest(request, false, null);
    }

    // The generated subclass posts this to the main thread.
    void onCompanyPicsLoaded(RespCompanyPicListModel response) {
        // Any respCode other than "0001" only shows respInfo. The carousel keeps its current
        // pictures.
        if (response != null && response.respCode.equals("0001")) {
            companyPics.clear();
            if (response.companyPics != null) companyPics.addAll(response.companyPics);
            adAdapter.setPics(companyPics);
            // Removing first keeps a single pending tick after repeated loads.
            refreshHandler.removeMessages(10000);
            refreshHandler.sendEmptyMessageDelayed(10000, 5000);
        } else {
            if (response != null && response.respInfo != null) {
                Toast.makeText(activity, response.respInfo, Toast.LENGTH_SHORT).show();
            }
        }
    }

    void loadProducts() {
        ApiRequest request = new ApiRequest(Request.Method.GET, ApiUrls.PRODUCT_LIST,
                RespProductListModel.class,
                AuthHeaders.build(AppPreferences.getSessionKey(activity)),
                null,
                new MainJingPinFragment2ProductListListener(this),
                createErrorListener());
        sendRequest(request, false, null);
    }

    // The generated subclass posts this to the main thread.
    void onProductsLoaded(RespProductListModel response) {
        if (response != null && response.respCode.equals("0001")) {
            // A null list leaves that grid's previous contents in place. The other grid is still
            // updated.
            if (response.products_0 != null) {
                productAdapter.setProducts(response.products_0);
            }
            if (response.products_discount != null) {
                discountAdapter.setProducts(response.products_discount);
            }
        } else {
            if (response != null && response.respInfo != null) {
                Toast.makeText(activity, response.respInfo, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
