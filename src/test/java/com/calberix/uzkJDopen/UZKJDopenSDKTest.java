/*
 * Robolectric tests drive the plug-in's start hook and its Weex module against the stubbed JD SDK
 * and Robolectric's package manager. resetProxy clears the proxy's static fields before each test.
 * putMetaData supplies the credentials and installJdApp makes JD's package resolvable. newModule
 * binds a module to a fresh activity. Answers gather through answers::add, and lastAnswer reads
 * them after the main looper drains, because the stubbed asyncInitSdk posts its result to the main
 * thread.
 */
package com.calberix.uzkJDopen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.WXSDKInstance;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UZKJDopenSDKTest {

    private Application app;
    private Activity activity;
    /**
     * Every JSCallback answer lands here, and lastAnswer removes it, so each step must use up
     * exactly one answer before the next call.
     */
    private final List<Object> answers = new ArrayList<>();

    @Before
    public void resetProxy() {
        app = RuntimeEnvironment.getApplication();
        // These fields are static, so a key or an is_init flag set by one test would otherwise
        // still be there in the next test.
        UZKJDopenSDK_AppProxy.mApp = null;
        UZKJDopenSDK_AppProxy.mCtx = null;
        UZKJDopenSDK_AppProxy.is_init = false;
        UZKJDopenSDK_AppProxy.appkey = null;
        UZKJDopenSDK_AppProxy.appsecret = null;
    }

    /**
     * The bundle goes into the app's own package info through Robolectric's shadow, so it can be
     * read like manifest meta-data; the tests expect the hook to read the two entry names used
     * here.
     */
    private void putMetaData(String appkey, String appsecret) {
        Bundle metaData = new Bundle();
        metaData.putString("uzkJDopen_appkey", appkey);
        metaData.putString("uzkJDopen_appsecret", appsecret);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData = metaData;
    }

    /**
     * Without this package, the getPackageInfo check in the stubbed KeplerApiManager throws
     * NameNotFoundException and reports status 3.
     */
    private void installJdApp() {
        PackageInfo jd = new PackageInfo();
        jd.packageName = "com.jingdong.app.mall";
        shadowOf(app.getPackageManager()).installPackage(jd);
    }

    private UZKJDopenSDKWXModule newModule() {
        UZKJDopenSDKWXModule module = new UZKJDopenSDKWXModule();
        // A set-up activity gives the page instance a live Context, and its shadow later shows
        // which intents were started.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        module.mWXSDKInstance = new WXSDKInstance(activity);
        return module;
    }

    private JSONObject lastAnswer() {
        // Draining first lets answers posted to the main looper arrive; the size check fails when
        // a call answered zero times or more than once.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, answers.size());
        return (JSONObject) answers.remove(0);
    }

    @Test
    public void hookReadsCredentialsAndInitialisesSdk() {
        putMetaData("key", "secret");
        new UZKJDopenSDK_AppProxy().onCreate(app);
        // The stubbed asyncInitSdk posts its result as a Runnable, so is_init can be checked only
        // after the looper runs.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(UZKJDopenSDK_AppProxy.is_init);
        assertEquals("key", UZKJDopenSDK_AppProxy.appkey);
        assertEquals("secret", UZKJDopenSDK_AppProxy.appsecret);
    }

    @Test
    public void hookWithoutMetaDataLeavesSdkUninitialised() {
        new UZKJDopenSDK_AppProxy().onCreate(app);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(UZKJDopenSDK_AppProxy.is_init);
        // With no meta-data at all, the test expects the first log entry under the tag Kepler to
        // be an error.
        assertEquals(android.util.Log.ERROR, ShadowLog.getLogsForTag("Kepler").get(0).type);
    }

    @Test
    public void initSucceedsThenLaterModulesAreAlreadyInitialised() {
        putMetaData("key", "secret");
        new UZKJDopenSDK_AppProxy().onCreate(app);

        newModule().init(answers::add);
        JSONObject first = lastAnswer();
        assertEquals(true, first.get("status"));
        assertEquals("初始化成功", first.getString("msg"));

        // is_init stays set from the first module, so the second is expected to report the
        // already-initialised message and still give status true.
        newModule().init(answers::add);
        JSONObject second = lastAnswer();
        assertEquals(true, second.get("status"));
        assertEquals("初始化已经成功，无需重复初始化", second.getString("msg"));
    }

    @Test
    public void initFailsWithEmptyKey() {
        // An empty key is one the stubbed asyncInitSdk rejects through onFailure, since its
        // TextUtils.isEmpty check is true.
        putMetaData("", "secret");
        new UZKJDopenSDK_AppProxy().onCreate(app);

        newModule().init(answers::add);
        assertEquals(false, lastAnswer().get("status"));
    }

    @Test
    public void openurlStartsJdAppWithTheUrl() {
        installJdApp();
        UZKJDopenSDKWXModule module = newModule();
        JSONObject args = new JSONObject();
        args.put("url", "https://item.jd.com/100.html");

        module.openurl(args, answers::add);
        JSONObject answer = lastAnswer();
        assertEquals(true, answer.get("status"));
        assertEquals("呼起正常", answer.getString("msg"));
        // The stub wraps the page URL as the url query parameter of an openapp.jdmobile URI and
        // targets JD's package; these lines read both back.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.jingdong.app.mall", started.getPackage());
        assertEquals("https://item.jd.com/100.html", started.getData().getQueryParameter("url"));
    }

    @Test
    public void openurlReportsEachFailure() {
        UZKJDopenSDKWXModule module = newModule();
        JSONObject args = new JSONObject();
        args.put("url", "");
        module.openurl(args, answers::add);
        assertEquals("URL不能为空", lastAnswer().getString("msg"));

        // The URL is now a jd.com page, but this test installs no JD package, so the stub reports
        // 3.
        args.put("url", "https://item.jd.com/100.html");
        module.openurl(args, answers::add);
        JSONObject answer = lastAnswer();
        assertEquals(false, answer.get("status"));
        assertEquals("您未安装京东app", answer.getString("msg"));

        // the SDK throws on a page whose context is gone
        module.mWXSDKInstance = new WXSDKInstance(null);
        // With a null Context, the stub's getPackageManager call throws NullPointerException,
        // which its NameNotFoundException catch does not handle.
        module.openurl(args, answers::add);
        assertEquals("呼起协议异常", lastAnswer().getString("msg"));
    }
}
