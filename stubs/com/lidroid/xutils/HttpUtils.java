// Stand-in for xUtils 2 com.lidroid.xutils.HttpUtils: sends a request on a background thread through
// HttpURLConnection, as multipart/form-data (the text fields and files) or as the raw body entity, with the
// given headers, and calls the callback's start/progress/success/failure on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpUtils {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final int timeout;

    public HttpUtils() {
        this(15000);
    }

    public HttpUtils(int timeoutMs) {
        timeout = timeoutMs;
    }

    /** Sends params to url and reports to callBack; the result is the response body text. */
    public <T> void send(final HttpMethod method, final String url, final RequestParams params,
                         final RequestCallBack<T> callBack) {
        // Returns nothing in this stub, unlike xUtils HttpUtils.send, which returns an HttpHandler
        // that the caller can use to cancel the request.
        MAIN.post(new Runnable() {
            public void run() {
                callBack.onStart();
            }
        });
        POOL.execute(new Runnable() {
            public void run() {
                try {
                    connect(method, url, params, callBack);
                } catch (final IOException e) {
                    fail(callBack, new HttpException(0, e.toString(), e), String.valueOf(e.getMessage()));
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private <T> void connect(HttpMethod method, String url, RequestParams params, final RequestCallBack<T> callBack)
            throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(timeout);
        conn.setReadTimeout(timeout);
        conn.setRequestMethod(method.name());
        conn.setDoOutput(true);
        for (String[] header : params.headers) conn.addRequestProperty(header[0], header[1]);
        try {
            // The body: byte[] pieces and File pieces, written in order.
            List<Object> body = new ArrayList<Object>();
            if (params.entity != null) {
                if (params.entity.getContentType() != null)
                    conn.setRequestProperty("Content-Type", params.entity.getContentType().getValue());
                ByteArrayOutputStream raw = new ByteArrayOutputStream();
                params.entity.writeTo(raw);
                body.add(raw.toByteArray());
            } else {
                String boundary = "----" + UUID.randomUUID().toString().replace("-", "");
                conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                for (String[] field : params.fields) {
                    body.add(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + field[0]
                            + "\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n"
                            + (field[1] == null ? "" : field[1]) + "\r\n").getBytes("UTF-8"));
                }
                for (Object[] part : params.files) {
                    File file = (File) part[1];
                    body.add(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + part[0]
                            + "\"; filename=\"" + file.getName()
                            + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
                    body.add(file);
                    body.add("\r\n".getBytes("UTF-8"));
                }
                body.add(("--" + boundary + "--\r\n").getBytes("UTF-8"));
            }
            long total = 0;
            for (Object piece : body) total += piece instanceof File ? ((File) piece).length() : ((byte[]) piece).length;
            conn.setFixedLengthStreamingMode(total);
            OutputStream out = conn.getOutputStream();
            long sent = 0;
            for (Object piece : body) {
                if (piece instanceof File) {
                    InputStream in = new FileInputStream((File) piece);
                    try {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) > 0; ) {
                            out.write(buf, 0, n);
                            sent += n;
                        }
                    } finally {
                        in.close();
                    }
                } else {
                    out.write((byte[]) piece);
                    sent += ((byte[]) piece).length;
                }
                progress(callBack, total, sent, true);
            }
            out.close();

            int code = conn.getResponseCode();
            InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) reply.write(buf, 0, n);
                in.close();
            }
            progress(callBack, reply.size(), reply.size(), false);
            if (code >= 300) {
                String reason = conn.getResponseMessage();
                fail(callBack, new HttpException(code, reason, null), reason);
                return;
            }
            final ResponseInfo<T> info = new ResponseInfo<T>((T) reply.toString("UTF-8"));
            MAIN.post(new Runnable() {
                public void run() {
                    callBack.onSuccess(info);
                }
            });
        } finally {
            conn.disconnect();
        }
    }

    private static void progress(final RequestCallBack<?> callBack, final long total, final long current,
                                 final boolean uploading) {
        MAIN.post(new Runnable() {
            public void run() {
                callBack.onLoading(total, current, uploading);
            }
        });
    }

    private static void fail(final RequestCallBack<?> callBack, final HttpException error, final String msg) {
        MAIN.post(new Runnable() {
            public void run() {
                callBack.onFailure(error, msg);
            }
        });
    }
}
