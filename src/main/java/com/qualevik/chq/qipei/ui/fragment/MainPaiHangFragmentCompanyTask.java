/*
 * Background task that saves the users of a loaded company list. It calls MainPaiHangFragment_'s
 * superclass saveCompanyUsers through a static helper. MainPaiHangFragment_.saveCompanyUsers
 * submits it with an empty id and serial and zero delay.
 */
package com.qualevik.chq.qipei.ui.fragment;

import com.qualevik.chq.qipei.http.respmodel.RespCompanyListModel;

import org.androidannotations.api.BackgroundExecutor;

class MainPaiHangFragmentCompanyTask extends BackgroundExecutor.Task {
    final MainPaiHangFragment_ fragment;
    /**
     * The list to save. It is held from construction until execute runs on the executor.
     */
    final RespCompanyListModel model;

    MainPaiHangFragmentCompanyTask(MainPaiHangFragment_ fragment, String id, int delay, String serial, RespCompanyListModel model) {
        super(id, delay, serial);
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void execute() {
        try {
            MainPaiHangFragment_.callSuperSaveCompanyUsers(fragment, model);

        } catch (Throwable exception) {
            // Any Throwable from saving goes to the default uncaught handler with the current
            // thread instead of escaping execute().
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
        }
    }
}
