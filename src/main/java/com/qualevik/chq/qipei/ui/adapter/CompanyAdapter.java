/*
 * Lists CompanyModel entries, creating row views with CompanyItemViewImpl.build and handing each
 * its company through setCompany. setCompanies copies the given list into the adapter's own list
 * and refreshes; a null argument changes nothing.
 */
package com.qualevik.chq.qipei.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.qualevik.chq.qipei.orm.CompanyModel;
import com.qualevik.chq.qipei.ui.widget.CompanyItemView;
import com.qualevik.chq.qipei.ui.widget.CompanyItemViewImpl;

import java.util.ArrayList;
import java.util.List;

public class CompanyAdapter extends BaseAdapter {
	Context context;
	
	private static final String TAG = CompanyAdapter.class.getSimpleName();
	
	private List<CompanyModel> companies = new ArrayList<CompanyModel>();
	
	public CompanyAdapter() {
		super();
	}
	
	public void setCompanies(List<CompanyModel> companies) {
		if(companies != null) {
			this.companies.clear();
			this.companies.addAll(companies);
			try {
				this.notifyDataSetChanged();
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public int getCount() {
		return companies.size();
	}

	@Override
	public Object getItem(int position) {
		return companies.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		CompanyModel company = companies.get(position);
		CompanyItemView companyItemView;
		if(convertView == null) {
			companyItemView = CompanyItemViewImpl.build(context);
		} else {
			// A recycled row is cast to CompanyItemView and only setCompany is called on it, so it
			// shows the new company only as far as setCompany updates it.
			companyItemView = (CompanyItemView) convertView;
		}
		
		companyItemView.setCompany(company);
		
		return companyItemView;
	}

}
