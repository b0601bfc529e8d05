/*
 * Background task that saves the users of a loaded company list. It calls MainJingPinFragment_'s
 * superclass saveCompanyUsers through a static helper. The id, delay and serial go to
 * BackgroundExecutor.Task, which schedules the task with them.
 */
package com.qualevik.chq.qipei.ui.fragment;

import com.qualevik.chq.qipei.http.respmodel.RespCompanyListModel;

import org.androidannotations.api.BackgroundExecutor;

class MainJingPinFragmentCompanyTask extends BackgroundExecutor.Task {
    final MainJingPinFragment_ fragment;
    /**
     * The list to save. It is held from construction until execute runs on the executor.
     */
    final RespCompanyListModel model;

    MainJingPinFragmentCompanyTask(MainJingPinFragment_ fragment, String id, int delay, String serial, RespCompanyListModel model) {
        super(id, delay, serial);
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void execute() {
        try {
            // Saving goes through the static helper. Any Throwable it raises is forwarded below
            // rather than thrown from execute().
            MainJingPinFragment_.callSuperSaveCompanyUsers(fragment, model);

        } catch (Throwable exception) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
        }
    }
}
