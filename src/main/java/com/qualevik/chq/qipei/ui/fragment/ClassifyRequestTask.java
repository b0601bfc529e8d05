/*
 * Runs MainClassifyFragment_.executeRequest for one Volley request as an AndroidAnnotations
 * background task, scheduled under the given id, delay and serial.
 */
package com.qualevik.chq.qipei.ui.fragment;

import com.android.volley.Request;

import org.androidannotations.api.BackgroundExecutor;

class ClassifyRequestTask extends BackgroundExecutor.Task {
	final Request request;
	final MainClassifyFragment_ fragment;

	ClassifyRequestTask(MainClassifyFragment_ fragment, String id,
			int delay, String serial, Request request) {
		super(id, delay, serial);
		this.fragment = fragment;
		this.request = request;
	}

	@Override
	public void execute() {
		try {
			MainClassifyFragment_.executeRequest(this.fragment, this.request);
		} catch (Throwable localThrowable) {
			// Every Throwable goes to the default uncaught-exception handler instead of dying
			// inside the executor.
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(
					Thread.currentThread(), localThrowable);
		}
	}
}
