// Stand-in for JD's SDK: authorises the app's key and opens jd.com pages in JD's app.
package com.kepler.jd.login;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

import java.util.Locale;

public class KeplerApiManager {
    static final String JD_PACKAGE = "com.jingdong.app.mall";
    private static final WebViewService WEB_VIEW_SERVICE = new WebViewService();

    /** JD's service is not reached here: a key and a secret that are both non-empty are taken as authorised. */
    public static void asyncInitSdk(Application app, final String appKey, final String keySecret,
                                    final AsyncInitListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(keySecret)) {
                    listener.onFailure();
                } else {
                    listener.onSuccess();
                }
            }
        });
    }

    public static WebViewService getWebViewService() {
        return WEB_VIEW_SERVICE;
    }

    public static class WebViewService {
        /** Reports 1 on start, then 4 (not a jd.com page), 3 (JD's app missing), 0 (JD's app started) or 2 (the start failed). */
        public KelperTask openAppWebViewPage(Context context, String url, KeplerAttachParameter parameter,
                                             OpenAppAction action) {
            KelperTask task = new KelperTask();
            action.onStatus(1, url);
            String host = Uri.parse(url).getHost();
            host = host == null ? "" : host.toLowerCase(Locale.ROOT);
            if (!host.equals("jd.com") && !host.endsWith(".jd.com")) {
                action.onStatus(4, url);
                return task;
            }
            try {
                context.getPackageManager().getPackageInfo(JD_PACKAGE, 0);
            } catch (PackageManager.NameNotFoundException e) {
                action.onStatus(3, url);
                return task;
            }
            Uri data = new Uri.Builder().scheme("openapp.jdmobile").authority("open")
                    .appendQueryParameter("url", url).build();
            Intent intent = new Intent(Intent.ACTION_VIEW, data).setPackage(JD_PACKAGE);
            try {
                context.startActivity(intent);
                action.onStatus(0, url);
            } catch (ActivityNotFoundException e) {
                action.onStatus(2, url);
            }
            return task;
        }
    }
}
