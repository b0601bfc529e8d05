/*
 * Lists a company's products in a grid, each product filled with its pictures from the local
 * database, and lets an editor open a product, add one through ProductAddActivity_, or leave
 * select mode. Products are reloaded on every resume, and the shared list is refreshed in the
 * adapter through setProducts. Camera and gallery results are read into a bitmap with a rotation
 * and passed to uploadPic, which writes an image file and posts it with the company id.
 * onUploadResult then stores the returned product and its pictures and appends the product to the
 * grid.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.data.AppPreferences;
import com.qualevik.chq.qipei.http.ApiUrls;
import com.qualevik.chq.qipei.http.respmodel.RespUploadProductModel;
import com.qualevik.chq.qipei.orm.CompanyModel;
import com.qualevik.chq.qipei.orm.ProductModel;
import com.qualevik.chq.qipei.orm.ProductPicModel;
import com.qualevik.chq.qipei.ui.adapter.ProductListAdapter;
import com.qualevik.chq.qipei.util.ImageFileUtil;
import com.qualevik.chq.qipei.util.Logger;
import com.qualevik.chq.qipei.util.StorageUtil;

import java.io.File;
import java.util.ArrayList;

import net.bither.util.NativeUtil;

public class CompanyProductActivity extends BaseActivity {
    public static final String TAG = CompanyProductActivity.class.getSimpleName();

    ImageButton backButton;
    TextView titleView;

    ImageButton addButton;

    GridView gridView;

    ProductListAdapter adapter;
    ArrayList<ProductModel> products;
    /**
     * Read from the "company" extra as a serializable CompanyModel; its id filters the product
     * query, is passed to ProductAddActivity_ and is sent with uploads.
     */
    CompanyModel company;

    Context context;
    File imageFile;

    /**
     * From the "is_edit" extra; when false the add button is hidden and toggleSelectMode leaves
     * the adapter alone.
     */
    private boolean isEdit;

    /**
     * Runs before the views exist; getExtras() must be non-null and must hold "company", since
     * company.id is dereferenced later without a check.
     */
    void initAfterInject(){
        Logger.error(TAG, "------initAfterInject-------");
        context = this;
        final Bundle bundle = getIntent().getExtras();
        company = (CompanyModel) bundle.getSerializable("company");
        isEdit = bundle.getBoolean("is_edit");
        products = new ArrayList<>();
    }

    void initAfterViews(){
        Logger.error(TAG, "------initAfterViews-------");
        backButton.setImageResource(R.mipmap.title_back);
        if (isEdit) {
            addButton.setImageResource(R.mipmap.btn_add);
        } else {
            addButton.setVisibility(View.INVISIBLE);
        }
        titleView.setText(R.string.company_product);
        titleView.setTextColor(context.getResources().getColor(R.color.text_gray));

        gridView.setAdapter(adapter);
        adapter.setItemListener(new CompanyProductRemoveListener(this));
    }

    /**
     * True while the adapter is editable; each change is passed on through adapter.setEditable.
     */
    private boolean selectMode = false;

    @Override
    protected void onResume() {
        super.onResume();
        loadProducts();
    }

    @Override
    public void onBackPressed() {
        // A back press first turns editing off and closes the page only when it is already off.
        if (selectMode) {
            selectMode = false;
            adapter.setEditable(selectMode);
        } else {
            super.onBackPressed();
        }
    }

    void cancelSelectMode() {
        if (selectMode) {
            selectMode = false;
        }
        adapter.setEditable(selectMode);
    }

    void toggleSelectMode() {
        if (isEdit) {
            if (selectMode) {
                selectMode = false;
            } else {
                selectMode = true;
            }
            adapter.setEditable(selectMode);
        }
    }

    void showProductDetail(int index){
        Bundle bundle = new Bundle();
        bundle.putString("from", TAG);
        // index must be a valid position in products; the "from" extra carries TAG, this class's
        // simple name.
        bundle.putSerializable("product", products.get(index));
        bundle.putSerializable("company", company);
        openActivityWithExtras(ProductDetailActivity_.class, bundle);
    }

    void loadProducts(){
        // The list is cleared before querying, and the adapter is handed the list even when no
        // rows are found, so products deleted elsewhere leave the grid.
        products.clear();
        QueryBuilder query = new QueryBuilder(ProductModel.class).where("company_id=" + company.id, null);
        ArrayList<ProductModel> newProducts = AppPreferences.getDbHelper(context).query(query);
        if (newProducts != null && newProducts.size() > 0) {
            for (ProductModel product : newProducts) {
                // One extra query runs per product, so three products mean four queries in all. A
                // product with no picture rows keeps whatever pics value it was loaded with.
                QueryBuilder picQuery = new QueryBuilder(ProductPicModel.class).where("product_id=" + product.id, null);
                ArrayList<ProductPicModel> pics = AppPreferences.getDbHelper(context).query(picQuery);
                if (pics != null && pics.size() > 0) {
                    product.pics = pics;
                }
            }

            products.addAll(newProducts);
        }
        adapter.setProducts(products);
    }

    void closePage(){
        finish();
    }

    void addProduct(){
        // At 21 or more products a toast is shown and nothing opens; with 20 the add screen opens.
        if (products != null && products.size() >= 21) {
            Toast.makeText(context, R.string.add_company_product_full, Toast.LENGTH_SHORT).show();
        } else {
            Bundle bundle = new Bundle();
            // Only the company id is passed; loadProducts on the next resume picks up any new
            // rows.
            bundle.putLong("company_id", company.id);
            openActivityWithExtras(ProductAddActivity_.class, bundle);
        }
    }

    void onCameraResult(int resultCode, Intent data){
        if (resultCode == RESULT_OK) {
            String path = StorageUtil.getPicDir(context) + "temp.jpg";

            try {
                Uri captureUri = Uri.parse(MediaStore.Images.Media.insertImage(
                        getContentResolver(), path, null, null));
                Bitmap bm = MediaStore.Images.Media.getBitmap(getContentResolver(),
                        captureUri);
                // Here the rotation is read from the temp file path rather than from the
                // MediaStore Uri, as the gallery path does.
                int degree = ImageFileUtil.readRotation(path);

                showProgress(getString(R.string.me_uploading));

                uploadPic(bm, degree);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
    }

    void onGalleryResult(int resultCode, Intent data){
        if (data != null) {
            // 照片的原始资源地址
            Uri originalUri = data.getData();
            if (originalUri != null) {
                try {
                    // 使用ContentProvider通过URI获取原始图片
                    Bitmap photo = MediaStore.Images.Media.getBitmap(
                            getContentResolver(), originalUri);

                    int degree = ImageFileUtil.getImageOrientation(context, originalUri);
                    // No progress is shown on this path before uploading, while onUploadResult
                    // still calls dismissProgress.
                    uploadPic(photo, degree);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Sent as the product_name form field with each upload.
     */
    private String productName;

    void uploadPic(Bitmap bm, int degree){
        if (bm != null) {
            String imageName = ImageFileUtil.generateFileName();

            imageFile = new File(StorageUtil.getPicDir(context), imageName);

            try {
                long size = ImageFileUtil.getBitmapSize(bm);
                Logger.error(TAG, "size = "+size);
                // Integer division in KiB: 600000 bytes gives 585, so the native compressor writes
                // the file with the rotation; 524800 gives 512, which is not above the bound, so
                // saveBitmap stores it without degree.
                if (size / 1024 > 512) {
                    NativeUtil.compressBitmap(bm, imageFile.getAbsolutePath(), true, degree);
                }else {
                    imageFile = ImageFileUtil.saveBitmap(bm, imageName, context);
                }
            } catch (Exception e) {
                // If measuring or saving throws, the native compressor is used as a fallback and
                // writes into the path built above.
                e.printStackTrace();
                NativeUtil.compressBitmap(bm, imageFile.getAbsolutePath(), true, degree);
            }
        }

        RequestParams params = new RequestParams();
        params.addHeader("Charset", "utf-8");

        params.addHeader("sessionKey", AppPreferences.getSessionKey(context));
        params.addBodyParameter("companyId", ""+company.id);
        // The image part's field name is a newly generated file name, not a fixed key.
        params.addBodyParameter(ImageFileUtil.generateFileName(), imageFile);
        params.addBodyParameter("product_name", productName);
        new HttpUtils().send(HttpMethod.POST,
                ApiUrls.uploadProductUrl, params,
                new CompanyProductUploadCallback(this));
    }

    void onUploadResult(String result){
        Logger.d(TAG, result);

        // Dismissed before parsing, so any progress closes for rejected replies too.
        dismissProgress();

        Gson gson = new Gson();

        RespUploadProductModel response = gson.fromJson(result, RespUploadProductModel.class);

        // With respCode "0001" the product row is always saved, but its pictures are saved and the
        // product appended to the grid only when the reply carries a non-null pics list; other
        // codes toast respInfo when it is present.
        if (response != null && "0001".equals(response.respCode)) {
            AppPreferences.getDbHelper(context).save(response.product);
            if (response.product.pics != null) {
                AppPreferences.getDbHelper(context).save(response.product.pics);
                products.add(response.product);
                adapter.setProducts(products);
            }
        } else {
            if (response != null && response.respInfo != null) {
                Toast.makeText(context, response.respInfo, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
