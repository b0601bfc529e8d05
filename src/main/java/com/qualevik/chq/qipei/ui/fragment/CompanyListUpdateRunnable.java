/*
 * A Runnable holding a fragment and a company-list response; running it hands both to
 * MainClassifyFragment_.superOnCompaniesLoaded on whatever thread it was posted to.
 */
package com.qualevik.chq.qipei.ui.fragment;

import com.qualevik.chq.qipei.http.respmodel.RespCompanyListModel;

class CompanyListUpdateRunnable implements Runnable {
	final RespCompanyListModel model;
	final MainClassifyFragment_ fragment;

	CompanyListUpdateRunnable(MainClassifyFragment_ fragment,
			RespCompanyListModel model) {
		this.fragment = fragment;
		this.model = model;
	}

	@Override
	public void run() {
		MainClassifyFragment_.superOnCompaniesLoaded(this.fragment, model);
	}
}
