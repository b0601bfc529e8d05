/*
 * Shows message pictures as image rows, inflating msg_pic_item once per row view and keeping its
 * ImageView in a MsgPicHolder set as the view's tag. Each getView joins ApiUrls.BASE_URL with the
 * model's pic path and asks a BitmapUtils loader with a loading placeholder to display it. setPics
 * copies in a new list and refreshes.
 */
package com.qualevik.chq.qipei.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.callback.DefaultBitmapLoadCallBack;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.http.ApiUrls;
import com.qualevik.chq.qipei.orm.MsgPicModel;
import com.qualevik.chq.qipei.util.ImageLoaderFactory;

import java.util.ArrayList;
import java.util.List;

public class MsgPicAdapter extends BaseAdapter {
	Context context;
	
	List<MsgPicModel> pics = new ArrayList<MsgPicModel>();
	
	public void setPics(List<MsgPicModel> pics) {
		if(pics != null) {
			this.pics.clear();
			this.pics.addAll(pics);
			try {
				this.notifyDataSetChanged();
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Package-private; code outside the package gets instances from MsgPicAdapterImpl.create.
	 */
	MsgPicAdapter() {
		super();
	}
	
	// Made on first use: context is set by MsgPicAdapterImpl only after this class is constructed.
	private BitmapUtils imageLoader;
	
	@Override
	public int getCount() {
		return pics.size();
	}

	@Override
	public Object getItem(int position) {
		return pics.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final MsgPicModel pic = pics.get(position);
		
		MsgPicHolder holder;
		
		if(convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.msg_pic_item, null);
			// The holder is made only with a new row, so later binds reuse the found ImageView
			// instead of searching again.
			holder = new MsgPicHolder(this);
			holder.image = (ImageView) convertView.findViewById(R.id.msg_pic);
			holder.image.setAdjustViewBounds(true);
			// FIT_XY stretches the picture to fill the view without keeping its aspect ratio.
			holder.image.setScaleType(ScaleType.FIT_XY);
			convertView.setTag(holder);
		} else {
			holder = (MsgPicHolder) convertView.getTag();
		}
		
		// No separator is added, so pic.pic must already fit onto the end of BASE_URL.
		String url = ApiUrls.BASE_URL + pic.pic;
		// Built once with the context, which the Impl constructor has set by now; later rows reuse
		// the same loader.
		if (imageLoader == null) imageLoader = ImageLoaderFactory.getLoaderWithPlaceholder(context, R.mipmap.pic_loading);
		imageLoader.display(holder.image, url, new DefaultBitmapLoadCallBack());
		return convertView;
	}

}
