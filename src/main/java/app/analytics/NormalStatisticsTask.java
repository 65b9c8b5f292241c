/*
 * Sends one statistics event to the report server as a single GET request and reports whether it
 * succeeded. execute() builds a URL-encoded query from device, build and app fields plus the
 * event's action, type and either one extra string or an array of values. It encrypts the query
 * with DES, Base64-encodes it, and sends it through a lazily created OkHttpClient shared in
 * HttpClientHolder. For daily tasks it then records the outcome in ConfigStore under keys chosen
 * by action and type. StatisticsDispatcher keeps the task queued until execute() returns true.
 */
package app.analytics;

import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.torteren.batman.lib.AppBuildConfig;
import com.torteren.batman.lib.log.AppLog;
import com.torteren.batman.lib.utils.DeviceIdUtils;
import com.torteren.batman.lib.utils.Md5Utils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import config.ConfigStore;
import config.InstallSourceUtils;
import network.HttpClientHolder;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class NormalStatisticsTask extends StatisticsTask {
    /**
     * All three fields are final and set by every constructor; they choose the request's action
     * and type parameters and, through daily, whether execute() writes its outcome to ConfigStore.
     */
    public final String action;
    public final String type;
    public final boolean daily;
    /**
     * At most one of extra and values is set by a constructor; execute() reads extra first and
     * looks at values only when extra is empty.
     */
    public String extra;
    public String[] values;

    /**
     * Creates a task with no extra data, so only the common query parameters are sent.
     */
    public NormalStatisticsTask(String action, String type, boolean daily) {
        this.action = action;
        this.type = type;
        this.daily = daily;
    }

    /**
     * Creates a task whose single extra string is appended to the query; for the daily "service"
     * action this string is also parsed as a yyyy-MM-dd day.
     */
    public NormalStatisticsTask(String action, String type, String extra, boolean daily) {
        this.action = action;
        this.type = type;
        this.extra = extra;
        this.daily = daily;
    }

    /**
     * Creates a task with several values, which execute() appends numbered from 1; the array is
     * stored as given.
     */
    public NormalStatisticsTask(String action, String type, String[] extras, boolean daily) {
        this.action = action;
        this.type = type;
        this.daily = daily;
        this.values = extras;
    }

    /**
     * Returns true only when an HTTP response arrived and reported success; false leaves the task
     * in StatisticsDispatcher's queue for a later retry.
     */
    @Override
    public final boolean execute() {
        String[] values = this.values;
        String type = this.type;
        String action = this.action;
        String extra = this.extra;

        // 打点地址为空时不上报
        if (TextUtils.isEmpty(StatisticsReporter.reportUrl)) {
            // With no report URL there is nowhere to send, so false is returned before any
            // encoding or network work and the task is retried later.
            AppLog.info("NormalType", "打点链接为空，不打点，返回");
            return false;
        }
        String url = null;

        try {
            // Each value is URL-encoded as UTF-8 before joining, so separators inside values
            // cannot split parameters; appVersion is an int and needs no encoding.
            StringBuilder params = new StringBuilder();

            // 基础参数
            params.append("action=").append(URLEncoder.encode(action, "UTF-8"));
            params.append("&appver=").append(StatisticsReporter.appVersion);
            params.append("&brand=").append(URLEncoder.encode(Build.BRAND, "UTF-8"));
            params.append("&channel=").append(URLEncoder.encode(StatisticsReporter.channel, "UTF-8"));
            //uid
            params.append("&mid=").append(URLEncoder.encode(DeviceIdUtils.getDeviceId(), "UTF-8"));
            params.append("&model=").append(URLEncoder.encode(Build.MODEL, "UTF-8"));
            params.append("").append(URLEncoder.encode(Build.VERSION.RELEASE, "UTF-8"));
            params.append("&sdk_int=").append(URLEncoder.encode(Build.VERSION.SDK_INT + "", "UTF-8"));
            params.append("&type=").append(URLEncoder.encode(type, "UTF-8"));
            params.append("&area=").append(URLEncoder.encode("apse", "UTF-8"));
            params.append("&lang=").append(URLEncoder.encode(AppBuildConfig.lang, "UTF-8"));
            params.append("&user_country=").append(URLEncoder.encode(AppBuildConfig.userCountry, "UTF-8"));
            params.append("&attribution=").append(URLEncoder.encode(InstallSourceUtils.getAttribution(), "UTF-8"));

            //优先处理 extra 参数，如果 extra 不为空，则使用 extra
            if (!TextUtils.isEmpty(extra)) {
                params.append("").append(URLEncoder.encode(extra, "UTF-8"));

                // 如果 extra 为空，则处理 values 数组
            } else if (values != null && values.length > 0) {
                // 使用循环拼接 values
                for (int i = 0; i < values.length; i++) {
                    // Values are numbered from 1: values {"a","b"} add 1=a and 2=b, matching the
                    // keys StatisticsReporter uses for the same values.
                    params.append("").append(i + 1).append("=").append(URLEncoder.encode(values[i], "UTF-8"));
                }
            }

            if (!TextUtils.isEmpty(null)) {
                params.append("&").append((String) null);
            }

            url = params.toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        int defaultValue = Md5Utils.DEFAULT_VALUE;
        String desUrl;
        // The whole plain query string becomes the data that is encrypted, so no parameter is
        // visible in the final URL.
        byte[] data = url.getBytes();
        byte[] desCode = null;

        try {
            // Encryption uses DES in ECB mode with PKCS5 padding; if any step throws, the error is
            // only logged and desCode stays null.
            DESKeySpec dks = new DESKeySpec("".getBytes());
            //得到keySpec对象 keySpec对象在作用主要是对密钥算法密钥进行封装。该对象仅用于提供类型安全的算法密钥以便对其进行操作。
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            //使用keyFactory对dks进行封装  keyFactory主要作用就是根据密钥指定的密钥规范（或代表密钥的密钥材料）。
            SecretKey key = keyFactory.generateSecret(dks);
            //执行加密
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            //data为要加密的数据.这里的是url
            desCode = cipher.doFinal(data);
        } catch (Throwable e) {
            AppLog.debug("", e.getMessage());
        }
        try {
            // NO_WRAP keeps the Base64 text on one line so it can go straight into the query; if
            // encoding throws, data is sent empty.
            desUrl = Base64.encodeToString(desCode, Base64.NO_WRAP);
        } catch (Throwable e) {
            AppLog.log(AppLog.Level.DEBUG, null, "", e);
            desUrl = "";
        }
        // The server receives only one parameter, data, holding the encrypted and encoded query.
        String stringBuilder = StatisticsReporter.reportUrl + "?data=" + desUrl;

        AppLog.info("NormalType", "NormalType url :" + stringBuilder);
        Request.Builder request2Builder = new Request.Builder();
        request2Builder.url(stringBuilder);
        Request request2 = request2Builder.build();
        Response response = null;

        try {
            // 共享的 OkHttpClient 实例，首次使用时创建
            if (HttpClientHolder.client == null) {
                // The client is created on first use and then reused by every later task.
                HttpClientHolder.client = new OkHttpClient();
            }
            OkHttpClient client = HttpClientHolder.client;
            // The call is synchronous and runs on the dispatcher's worker thread; an IOException
            // leaves response null, which counts as failure.
            response = client.newCall(request2).execute();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // 检查 response 是否成功
        boolean isSuccess = false;
        if (response != null) {
            isSuccess = response.isSuccessful();
        }

        // 记录上报结果
        if (daily) {
            // Only daily tasks record their outcome; StatisticsReporter sets daily for the app_env
            // lifecycle events.
            if (TextUtils.equals("service", action)) {
                //失败的则保存下 日期作为凭证.
                Date date;
                if (isSuccess) { //保存 成功的时间
                    // The timestamp stored is the day named in extra, not the send time; if extra
                    // does not parse as yyyy-MM-dd, the current time set just above is kept.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    date = new Date();
                    try {
                        date = formatter.parse(extra);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // A success stores the day under the success key and resets the failure key to
                    // 0, so a nonzero failure value always means the latest try for that day
                    // failed.
                    ConfigStore.putLong("sp_report_daily_notify_succ_timestamp", null, date.getTime());
                    //只要成功 清掉它.
                    ConfigStore.putLong("sp_report_daily_notify_failed_timestamp", null, 0L);
                } else {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    date = new Date();
                    try {
                        date = formatter.parse(extra);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // A failure stores the day under the failure key and leaves the success key
                    // unchanged.
                    ConfigStore.putLong("sp_report_daily_notify_failed_timestamp", null, date.getTime());
                }
            } else if (TextUtils.equals("app_env", type)
                    && TextUtils.equals("app_version_link", action)) {
                // 失败时缓存版本信息，成功时清空缓存
                if (!isSuccess) {
                    // On failure the values are joined with ";" and the trailing separator
                    // dropped, so {"a","b"} is cached as "a;b".
                    StringBuilder b = new StringBuilder();
                    for (String value : values) {
                        b.append(value).append(";");
                    }
                    if (b.length() > 0) {
                        ConfigStore.putString("key_version_cache", b.substring(0, b.length() - 1), null);
                    }
                } else {
                    // Success clears the cached version values by storing an empty string.
                    ConfigStore.putString("key_version_cache", "", null);
                }
            } else {
                // Any other daily action keeps a per-action success flag under a key built from
                // the action name.
                ConfigStore.putBoolean("sp_cache_report_prefix_" + action, null, isSuccess);
            }
        }

        // 关闭 response
        if (response != null) {
            try {
                // 检查 response 是否有非空的 body
                if (response.body() != null) {
                    // The response is closed only when it has a body, which releases the
                    // connection for the shared client.
                    response.close();
                }
            } catch (Throwable ignored) {
            }
        }

        // 返回请求是否成功
        return isSuccess;
    }

}
