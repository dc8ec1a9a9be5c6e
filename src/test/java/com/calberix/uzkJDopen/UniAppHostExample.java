/*
 * Plays the uni-app host for one run. It reads the plug-in descriptor from package.json in the
 * working directory, puts the appkey and appsecret system properties under the meta-data names the
 * descriptor gives, and installs JD's package. The hook and module classes the descriptor lists
 * are built by reflection. Each JSMethod is then called through call, whose callbacks print the
 * answers, and the main looper is drained after every call.
 */
package com.calberix.uzkJDopen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import io.dcloud.weex.AppHookProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The start: plays the uni-app runtime's part for the plug-in that package.json describes, and
 * prints what the plug-in answers. Run with -Dtest=UniAppHostExample -Dappkey=… -Dappsecret=… -Durls=…
 */
@RunWith(RobolectricTestRunner.class)
public class UniAppHostExample {

    @Test
    public void run() throws Exception {
        // Only the android block under _dp_nativeplugin is used; if a key is missing, fastjson
        // gives null and the next getJSONObject throws NullPointerException.
        JSONObject android = JSON.parseObject(Files.readString(Path.of("package.json")))
                .getJSONObject("_dp_nativeplugin").getJSONObject("android");
        Application app = RuntimeEnvironment.getApplication();

        // 1. The app's values go into the meta-data the descriptor names; JD's app is on the device.
        JSONObject parameters = android.getJSONObject("parameters");
        Bundle metaData = new Bundle();
        // The meta-data names follow the descriptor's parameters.appkey.key and
        // parameters.appsecret.key. An unset property becomes an empty string, which the stubbed
        // asyncInitSdk reports as a failure.
        metaData.putString(parameters.getJSONObject("appkey").getString("key"), System.getProperty("appkey", ""));
        metaData.putString(parameters.getJSONObject("appsecret").getString("key"), System.getProperty("appsecret", ""));
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData = metaData;
        PackageInfo jd = new PackageInfo();
        jd.packageName = "com.jingdong.app.mall";
        shadowOf(app.getPackageManager()).installPackage(jd);

        // 2. The start hook.
        AppHookProxy hook = (AppHookProxy) Class.forName(android.getString("hooksClass"))
                .getDeclaredConstructor().newInstance();
        // The hook runs before any module exists, and draining the looper lets the stub's posted
        // init result arrive before init is called.
        hook.onCreate(app);
        shadowOf(Looper.getMainLooper()).idle();

        // 3. The module named uzkJDopen, on a page's instance.
        String moduleClass = null;
        // If several entries are named uzkJDopen, the last one wins. If none matches, moduleClass
        // stays null and Class.forName throws NullPointerException.
        for (Object plugin : android.getJSONArray("plugins")) {
            if ("uzkJDopen".equals(((JSONObject) plugin).getString("name"))) {
                moduleClass = ((JSONObject) plugin).getString("class");
            }
        }
        WXModule module = (WXModule) Class.forName(moduleClass).getDeclaredConstructor().newInstance();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        module.mWXSDKInstance = new WXSDKInstance(activity);

        // 4. The page's JavaScript calls.
        call(module, "init", (JSCallback) data -> System.out.println("init: " + data));
        // A limit of -1 keeps empty fields. With no urls property, one openurl call with an empty
        // URL still runs, and "a,,b" gives three calls.
        for (String url : System.getProperty("urls", "").split(",", -1)) {
            JSONObject args = new JSONObject();
            args.put("url", url);
            call(module, "openurl", args, (JSCallback) data -> System.out.println("openurl " + url + ": " + data));
            // Every intent started since the last call is taken from the shadow here, so each
            // URL's launches print under it and none carry over to the next URL.
            for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
                System.out.println("JD's app received: " + intent.getAction() + " " + intent.getData());
            }
        }
    }

    /**
     * Invokes every public method, inherited ones included, that has this name and carries
     * JSMethod, passing args unchanged. init gets one callback, and openurl gets a JSONObject and
     * then a callback, so counts and types must match. A name with no match is silently skipped.
     */
    private static void call(WXModule module, String name, Object... args) throws Exception {
        for (Method method : module.getClass().getMethods()) {
            if (method.getName().equals(name) && method.isAnnotationPresent(JSMethod.class)) {
                method.invoke(module, args);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }
}
