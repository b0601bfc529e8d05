/*
 * A Runnable that, when run on whatever thread it is posted to, passes the held fragment and
 * classify response to MainClassifyFragment_.superOnClassifyLoaded.
 */
package com.qualevik.chq.qipei.ui.fragment;

import com.qualevik.chq.qipei.http.respmodel.RespGetClassifyModel;

class ClassifyUpdateRunnable implements Runnable {
	final RespGetClassifyModel model;
	final MainClassifyFragment_ fragment;

	ClassifyUpdateRunnable(MainClassifyFragment_ fragment,
			RespGetClassifyModel model) {
		this.fragment = fragment;
		this.model = model;
	}

	@Override
	public void run() {
		MainClassifyFragment_.superOnClassifyLoaded(this.fragment, model);
	}
}
