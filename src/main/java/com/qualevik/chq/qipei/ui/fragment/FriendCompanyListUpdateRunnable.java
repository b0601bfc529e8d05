/*
 * A Runnable pairing a MainFriendFragment_ with a company-list response; run() forwards both to
 * MainFriendFragment_.superOnCompaniesLoaded on the thread that executes it.
 */
package com.qualevik.chq.qipei.ui.fragment;

import com.qualevik.chq.qipei.http.respmodel.RespCompanyListModel;

class FriendCompanyListUpdateRunnable implements Runnable{
    final RespCompanyListModel model;
    final MainFriendFragment_ fragment;
    FriendCompanyListUpdateRunnable(MainFriendFragment_ fragment, RespCompanyListModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void run() {
        MainFriendFragment_.superOnCompaniesLoaded(this.fragment, model);
    }
}
