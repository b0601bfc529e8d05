/*
 * Shows company pictures, binding each CompanyPicModel to a CompanyPicView with the current edit
 * flag and a CompanyPicCallback. setPics replaces the pictures and refreshes. setEditMode stores
 * the flag and refreshes so visible rows are rebound with it, while setListener only applies to
 * rows bound afterwards.
 */
package com.qualevik.chq.qipei.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.qualevik.chq.qipei.orm.CompanyPicModel;
import com.qualevik.chq.qipei.ui.widget.CompanyPicCallback;
import com.qualevik.chq.qipei.ui.widget.CompanyPicView;
import com.qualevik.chq.qipei.ui.widget.CompanyPicViewImpl;

import java.util.ArrayList;
import java.util.List;

public class CompanyPicAdapter extends BaseAdapter {
	Context context;
	
	private static final String TAG = CompanyPicAdapter.class.getSimpleName();
	
	List<CompanyPicModel> pics = new ArrayList<CompanyPicModel>();
	
	/**
	 * Null is ignored; otherwise the given list's elements are copied in.
	 */
	public void setPics(final List<CompanyPicModel> pics) {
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
	
	private CompanyPicCallback listener;
	public void setListener(final CompanyPicCallback listener) {
		this.listener = listener;
	}
	
	@Override
	public int getCount() {
		return pics.size();
	}

	@Override
	public Object getItem(final int position) {
		return pics.get(position);
	}

	@Override
	public long getItemId(final int position) {
		return position;
	}

	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {
		// getItem reads the same list as pics.get, so an out-of-range position throws from the
		// list.
		final CompanyPicModel pic = (CompanyPicModel) getItem(position);
		
		CompanyPicView compPicView;
		if(convertView == null) {
			compPicView = CompanyPicViewImpl.build(context);
		} else {
			compPicView = (CompanyPicView) convertView;
		}
		compPicView.bindPic(pic, editMode, listener);
		return compPicView;
	}
	
	/**
	 * False until setEditMode(true); every getView passes it to bindPic.
	 */
	private boolean editMode;
	public void setEditMode(final boolean editMode) {
		this.editMode = editMode;
		notifyDataSetChanged();
	}

}
