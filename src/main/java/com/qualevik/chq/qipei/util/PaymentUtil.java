/*
 * Sends WeChat share and payment requests through the Tencent open SDK, and provides the MD5 hex
 * helper that CredentialUtils also uses. shareGoods and sendPay share one lazily registered IWXAPI
 * instance. For payment, sendPay checks that WeChat is installed and supports the API.
 * buildPayRequest then fills a PayReq from the given prepay id with a fresh nonce and timestamp,
 * and signs it with createSign.
 */
package com.qualevik.chq.qipei.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import java.security.MessageDigest;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.http.ApiUrls;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class PaymentUtil {
    /**
     * Created and registered by whichever of shareGoods or sendPay runs first, using that call's
     * context; later calls reuse it.
     */
    private static IWXAPI api;
    private final static String TAG = PaymentUtil.class.getSimpleName();

    public static void shareGoods(int transaction, Context mContext) {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(mContext, null);
            api.registerApp("YOUR_WX_APP_ID");
        }
        String url = ApiUrls.SHARE_URL;   //your webpage URL
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "淘件";
        msg.description = "手机淘件是专为Android手机用户推出的满足其行业内批发进货和线上采购需求的软件，具有查看商家信息、商品搜索、浏览、购买、支付等在线功能，成为了用户快捷的采购入口。";
        Bitmap thumb = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher);
        msg.setThumbImage(thumb);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The request's transaction id is the current time. It is unrelated to the transaction
        // parameter, which only chooses the scene.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // A transaction of 0 keeps scene 0, and any other value selects scene 1. In the SDK these
        // scenes are WXSceneSession and WXSceneTimeline.
        req.scene = transaction == 0 ? 0 : 1;
        api.sendReq(req);
    }


    public static final String md5(final byte[] data) {
        final char[] hexDigits = {'0', '1', '2', '3', '4', '5',
                '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            mdInst.update(data);
            byte[] digested = mdInst.digest();
            int len = digested.length;
            // Each digest byte becomes two hex characters, so MD5's 16 bytes give a 32-character
            // lowercase string; for example, a byte 0xA7 yields "a7". Any failure returns null.
            char[] str = new char[len * 2];
            for (int i = 0, k = 0; i < len; i += 1) {
                int byte0 = digested[i];
                // The masks keep the high and low nibbles of the sign-extended int, so negative
                // bytes still produce indexes from 0 to 15.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            return null;
        }
    }

    private static String createNonceStr() {
        Random random = new Random();
        // The nonce is the 32-character hash of a random number from 0 to 9999.
        String str = String.valueOf(random.nextInt(10000));
        return md5(str.getBytes());
    }

    private static long createTimestamp() {
        return System.currentTimeMillis() / 1000;
    }

    private static String createSign(List<NameValuePair> params) {
        StringBuilder sb = new StringBuilder();

        int i = 0;
        // Joins the pairs in list order as name=value&, appends key= and the API key, and returns
        // the uppercase MD5. It does not sort, so callers must add parameters already in ascending
        // name order.
        for (; i < params.size(); i++) {
            sb.append(params.get(i).getName());
            sb.append('=');
            sb.append(params.get(i).getValue());
            sb.append('&');
        }
        sb.append("key=");
        sb.append("YOUR_API_KEY");
        return md5(sb.toString().getBytes()).toUpperCase();
    }

    private static PayReq buildPayRequest(String prepayId) {
        PayReq request = new PayReq();

        String appId = "YOUR_WX_APP_ID";
        String partnerId = "YOUR_MCH_ID";
        request.appId = appId;
        request.partnerId = partnerId;
        request.prepayId = prepayId;
        request.packageValue = "Sign=WXPay";
        request.nonceStr = createNonceStr();
        // The timestamp is in seconds, stored as a decimal string, and this same string is signed
        // below.
        request.timeStamp = String.valueOf(createTimestamp());

        // Parameters are added in ascending name order (appid, noncestr, package, partnerid,
        // prepayid, timestamp), as createSign requires. Each value is read from the request so
        // that the signed values match the fields sent.
        List<NameValuePair> signParams = new LinkedList<NameValuePair>();
        signParams.add(new BasicNameValuePair("appid", request.appId));
        signParams.add(new BasicNameValuePair("noncestr", request.nonceStr));
        signParams.add(new BasicNameValuePair("package", request.packageValue));
        signParams.add(new BasicNameValuePair("partnerid", request.partnerId));
        signParams.add(new BasicNameValuePair("prepayid", request.prepayId));
        signParams.add(new BasicNameValuePair("timestamp", request.timeStamp));

        request.sign = createSign(signParams);
        return request;
    }

    public static void sendPay(Context mContext, String prepayId) {
        Logger.error(TAG, "-------sendPayReq-----------");
        if (api == null) {
            api = WXAPIFactory.createWXAPI(mContext, null);
            boolean reg = api.registerApp("YOUR_WX_APP_ID");
            Logger.error(TAG, "--reg====" + reg);
        }

        // If WeChat is missing, or its version does not support the API, a toast is shown and
        // nothing is sent. Only when both checks pass is the signed request sent, and its result
        // is only logged.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(mContext, "没有安装微信", Toast.LENGTH_SHORT).show();
        } else if (!api.isWXAppSupportAPI()) {
            Toast.makeText(mContext, "当前版本不支持支付功能", Toast.LENGTH_SHORT).show();
        } else {
            boolean sent = api.sendReq(buildPayRequest(prepayId));
            Logger.error(TAG, "----------send=" + sent);
        }

    }


}
