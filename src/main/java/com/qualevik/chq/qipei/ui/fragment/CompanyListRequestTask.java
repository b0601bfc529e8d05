/*
 * Runs MainClassifyFragment_.saveUsers with a company-list response as an AndroidAnnotations
 * background task, so that work leaves the calling thread; the id, delay and serial go unchanged
 * to the executor.
 */
package com.qualevik.chq.qipei.ui.fragment;

import com.qualevik.chq.qipei.http.respmodel.RespCompanyListModel;

import org.androidannotations.api.BackgroundExecutor;

class CompanyListRequestTask extends BackgroundExecutor.Task {
	final RespCompanyListModel model;
	final MainClassifyFragment_ fragment;

	CompanyListRequestTask(MainClassifyFragment_ fragment, String id,
			int delay, String serial, RespCompanyListModel model) {
		super(id, delay, serial);
		this.fragment = fragment;
		this.model = model;
	}

	@Override
	public void execute() {
		try {
			MainClassifyFragment_.saveUsers(this.fragment, model);
		} catch (Throwable localThrowable) {
			// Failures reach the default uncaught-exception handler.
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(
					Thread.currentThread(), localThrowable);
		}
	}
}
