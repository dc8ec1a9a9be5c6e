/*
 * Runs at application creation. It reads the Kepler appkey and appsecret from the manifest's
 * application meta-data, keeps them and the application in package-visible statics, and starts
 * asynchronous SDK initialisation. UZKJDopenSDKWXModule copies these statics when each module
 * instance is created, so a module built before onSuccess fires sees is_init as false.
 */
package com.calberix.uzkJDopen;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.login.KeplerApiManager;

import io.dcloud.weex.AppHookProxy;

public class UZKJDopenSDK_AppProxy implements AppHookProxy {

    static Application mApp;
    static Context mCtx;
    /**
     * Set only from the asynchronous callbacks below; it stays false until onSuccess runs.
     */
    static boolean is_init=false;
    static String appkey;
    static String appsecret;

    @Override
    public void onCreate(Application application) {
        mApp = application;
        mCtx = mApp.getApplicationContext();
        try {
            ApplicationInfo appInfo = mCtx.getPackageManager().getApplicationInfo(mCtx.getPackageName(), PackageManager.GET_META_DATA);
            // Throws NullPointerException if the manifest has no meta-data, which the catch below
            // logs, leaving appkey and appsecret null and skipping SDK initialisation.
            appkey = appInfo.metaData.getString("uzkJDopen_appkey");
            appsecret = appInfo.metaData.getString("uzkJDopen_appsecret");
            // Bundle.getString returns null for a missing key, so initialisation can be started
            // with null credentials.
            KeplerApiManager.asyncInitSdk(mApp, appkey, appsecret, new AsyncInitListener() {

                @Override
                public void onSuccess() {
                    is_init=true;
                    Log.e("Kepler", "Kepler asyncInitSdk onSuccess ");
                }

                @Override
                public void onFailure() {
                    is_init=false;
                    Log.e("Kepler", "Kepler asyncInitSdk 授权失败，请检查lib 工程资源引用；包名,签名证书是否和注册一致");
                }
            });
        } catch (Exception e) {
            // Also catches NameNotFoundException from getApplicationInfo; in every caught case
            // is_init stays false.
            Log.e("Kepler", "读取 uzkJDopen_appkey、uzkJDopen_appsecret 失败，未初始化", e);
        }
    }
}
