/*
 * Static helpers for validating input and formatting values for display: phone and password
 * pattern checks, price and elapsed-time strings, URL encoding, MD5 hashing through PaymentUtil,
 * and full-width to half-width conversion. The three SimpleDateFormat fields are shared static
 * instances. formatTimeAgo parses its input with compactFormat, so the timestamps passed to it
 * must use the yyyyMMddHHmmss layout.
 */
package com.qualevik.chq.qipei.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CredentialUtils {
    public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static SimpleDateFormat compactFormat = new SimpleDateFormat("yyyyMMddHHmmss");
    public static SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd");

    /**
     * 判断是不是手机号码
     *
     * @param mobileNumber
     * @return
     */
    public static boolean isMobileNumber(String mobileNumber) {
        if (TextUtils.isEmpty(mobileNumber))
            return false;
        // Accepts exactly 11 digits: a leading 1, then a two-digit group from the listed
        // alternatives, then 8 more digits. For example, 13812345678 passes, while 12812345678
        // fails because 28 is not in the list.
        Pattern p = Pattern
                .compile("^[1]([3][0-9]{1}|45|47|50|51|52|53|55|56|57|58|59|70|77|78|80|81|82|83|84|85|86|87|88|89|85|86)[0-9]{8}$");
        Matcher m = p.matcher(mobileNumber);
        return m.find();
    }

    /**
     * 判断是否是6-80位字母或数字
     */
    public static boolean isAlphanumeric(String password) {
        if (TextUtils.isEmpty(password))
            return false;
        Pattern p = Pattern
                .compile("^[0-9A-Za-z]{6,80}$");
        Matcher m = p.matcher(password);
        return m.find();
    }

    /**
     * 浮点转字符串，把小数后的0去掉
     *
     * @param f
     * @return
     */
    public static String formatPrice(float f) {
        // Always rounds to two decimals first, and only an exact .00 tail is dropped. So 3f gives
        // "3" and 2.5f gives "2.50".
        String str = String.format("%.2f", f);
        if (str.endsWith(".00")) {
            return str.substring(0, str.indexOf('.'));
        }
        return str;
    }

    /**
     * 格式化距离目前的日期
     *
     * @param time
     * @return
     */
    public static String formatTimeAgo(String time) {
        StringBuffer sb = new StringBuffer();
        Date nowTime = new Date(System.currentTimeMillis());

        try {
            Date beforeTime = compactFormat.parse(time);
            long diff = nowTime.getTime() - beforeTime.getTime();
            // Each unit is the whole count left after subtracting the larger units. For a gap of
            // 90061000 ms this gives 1 day, 1 hour, 1 minute and 1 second, and the output is
            // "1天前".
            long days = diff / (1000 * 60 * 60 * 24);

            long hours = (diff / (1000 * 60 * 60) - days * 24);
            long minutes = (diff / (1000 * 60) - days * 24 * 60 - hours * 60);
            long seconds = (diff / 1000 - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60);

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
            // Only the largest nonzero unit is shown. Gaps of more than 3 days switch to an
            // absolute MM-dd HH:mm date instead.
            if (days > 0) {
                if (days > 3) {
                    sb.append(simpleDateFormat.format(beforeTime));
                } else {
                    sb.append(days + "天前");
                }
            } else {
                if (hours > 0) {
                    sb.append(hours + "小时前");
                } else {
                    if (minutes > 0) {
                        sb.append(minutes + "分前");
                    } else {
                        sb.append(seconds + "秒前");
                    }
                }
            }
        } catch (ParseException e) {
            // An unparseable time leaves the buffer empty, so the method returns an empty string.
            e.printStackTrace();
        }
        return sb.toString();
    }

    public static String formatDuration(long secTime) {
        StringBuffer sb = new StringBuffer();
        // Splits the seconds into units the same way as formatTimeAgo, but lists every nonzero
        // unit. So 3725 gives "1小时2分5秒" and 60 gives "1分". The final check makes 0 print as "0秒"
        // instead of an empty string.
        long days = secTime / (60 * 60 * 24);
        long hours = secTime / (60 * 60) - days * 24;
        long minutes = secTime / (60) - days * 24 * 60 - hours * 60;
        long seconds = secTime - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60;

        if (days > 0) {
            sb.append(days + "天");
        }
        if (hours > 0) {
            sb.append(hours + "小时");
        }
        if (minutes > 0) {
            sb.append(minutes + "分");
        }
        if (seconds > 0) {
            sb.append(seconds + "秒");
        }
        if (days == 0 && hours == 0 && minutes == 0 && seconds == 0) {
            sb.append(seconds + "秒");
        }
        return sb.toString();
    }

    /**
     * @param str
     * @return md5 value of str
     */
    public static String md5(String str) {
        // Hashes the string's bytes in the platform default charset and returns PaymentUtil's
        // lowercase hex digest.
        return PaymentUtil.md5(str.getBytes());
    }

    /**
     * 对Http参数进行URL编码
     *
     * @param str
     * @return
     */
    public static String urlEncode(String str) {
        try {
            // If the charset is rejected, the input is returned unencoded. URLEncoder also turns
            // spaces into +.
            str = URLEncoder.encode(str, "utf8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 全角转为半角
     *
     * @param input
     * @return
     */
    public static String toHalfWidth(String input) {
        char c[] = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // The ideographic space becomes an ASCII space. Characters U+FF01 to U+FF5E shift down
            // by 65248, so U+FF21 becomes U+0041 (A) and U+FF10 becomes U+0030 (0).
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }

}
