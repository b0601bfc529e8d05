// Stand-in for the EaseMob chat SDK 2.x (com.easemob.EMCallBack): the outcome of login, logout and sending.
package com.easemob;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
