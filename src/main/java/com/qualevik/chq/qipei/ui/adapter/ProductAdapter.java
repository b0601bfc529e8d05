/*
 * Shows products as image rows, each with the product's first picture loaded from the server or a
 * fixed placeholder. getView inflates product_item for new rows and keeps the ImageView in a
 * ProductHolder tag, which recycled rows reuse. setProducts copies in a new list and refreshes,
 * and the BitmapUtils loader is created on the first row that has a picture.
 */
package com.qualevik.chq.qipei.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.callback.DefaultBitmapLoadCallBack;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.http.ApiUrls;
import com.qualevik.chq.qipei.orm.ProductModel;
import com.qualevik.chq.qipei.util.ImageLoaderFactory;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends BaseAdapter {
	Context context;
	
	private static final String TAG = ProductAdapter.class.getSimpleName();
	
	List<ProductModel> products = new ArrayList<ProductModel>();
	
	// Made on first use: context is set by ProductAdapterImpl only after this class is constructed.
	private BitmapUtils imageLoader;
	
	/**
	 * Null keeps the current products; an empty list clears them.
	 */
	public void setProducts(List<ProductModel> products) {
		if(products != null) {
			this.products.clear();
			this.products.addAll(products);
			try {
				this.notifyDataSetChanged();
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Package-private; outside the package use ProductAdapterImpl.create.
	 */
	ProductAdapter() {
		super();
	}
	
	@Override
	public int getCount() {
		return products.size();
	}

	@Override
	public Object getItem(int position) {
		return products.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProductModel product = (ProductModel) getItem(position);
		
		ProductHolder holder;
		if(convertView == null) {
			// Passing the parent with false applies the parent's layout params without attaching
			// the row; the list adds it itself.
			convertView = LayoutInflater.from(context).inflate(R.layout.product_item, parent, false);
			holder = new ProductHolder(this);
			holder.image = (ImageView) convertView.findViewById(R.id.product_pic);
			convertView.setTag(holder);
		} else {
			holder = (ProductHolder) convertView.getTag();
		}
		
		// No load starts for a product with a null or empty picture list; a recycled row shows the
		// placeholder instead of the previous product's picture.
		if(product.pics != null && product.pics.size() > 0) {
			// Only the first picture is shown; pics [a, b] loads BASE_URL + a.pic.
			String url = ApiUrls.BASE_URL + product.pics.get(0).pic;
			// carnet_pic is both the loader's placeholder and the image for products without
			// pictures.
			if (imageLoader == null) imageLoader = ImageLoaderFactory.getLoaderWithPlaceholder(context, R.drawable.carnet_pic);
			imageLoader.display(holder.image, url, new DefaultBitmapLoadCallBack());
		} else {
			holder.image.setImageResource(R.drawable.carnet_pic);
		}
		return convertView;
	}

}
