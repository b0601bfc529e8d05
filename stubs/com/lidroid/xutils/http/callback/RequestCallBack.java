// Stand-in for xUtils 2 com.lidroid.xutils.http.callback.RequestCallBack: start, progress, success and failure
// of a request, all called on the main thread.
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

public abstract class RequestCallBack<T> {
    /** Started. */
    public void onStart() {
    }

    /** Progress: bytes sent (isUploading) or received so far out of total. */
    public void onLoading(long total, long current, boolean isUploading) {
    }

    public abstract void onSuccess(ResponseInfo<T> responseInfo);

    public abstract void onFailure(HttpException error, String msg);
}
