/*
 * Exposes two JS-callable methods to Weex pages: one initialises the Kepler SDK with the
 * credentials read by UZKJDopenSDK_AppProxy, and one opens a URL through the SDK's web view
 * service. Both reply through sendResult. Each instance copies the proxy's static init flag and
 * credentials when it is constructed, so later changes to those statics are not seen by an
 * existing instance. SDK status callbacks are passed through mHandler before the reply is sent.
 */
package com.calberix.uzkJDopen;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

public class UZKJDopenSDKWXModule extends WXModule {

    /**
     * Created with the module, so posted runnables run on the looper of the thread that
     * constructed this instance.
     */
    final Handler mHandler = new Handler();
    /**
     * Holds the running open task; it is cleared once any status other than 1 arrives.
     */
    KelperTask mKelperTask;
    KeplerAttachParameter mKeplerAttachParameter = new KeplerAttachParameter();

    /**
     * Snapshot taken at construction: if the proxy's asynchronous init finishes afterwards, this
     * copy stays false, and init() updates only this copy, never the static.
     */
    boolean is_init = UZKJDopenSDK_AppProxy.is_init;
    String appkey = UZKJDopenSDK_AppProxy.appkey;
    String appsecret = UZKJDopenSDK_AppProxy.appsecret;

    @JSMethod(uiThread = true)
    public void init(final JSCallback callback) {
        if (is_init) {
            sendResult(true, "初始化已经成功，无需重复初始化", callback);
            return;
        }
        // Runs initialisation again with the copied credentials, which are null if the proxy could
        // not read the manifest meta-data.
        KeplerApiManager.asyncInitSdk(UZKJDopenSDK_AppProxy.mApp, appkey, appsecret, new AsyncInitListener() {

            @Override
            public void onSuccess() {
                Log.e("Kepler", "Kepler asyncInitSdk onSuccess ");
                is_init = true;
                sendResult(true, "初始化成功", callback);
            }

            @Override
            public void onFailure() {
                is_init = false;
                Log.e("Kepler", "Kepler asyncInitSdk 授权失败，请检查lib 工程资源引用；包名,签名证书是否和注册一致");
                sendResult(false, "初始化失败；请检查包名,签名证书是否和注册一致appkey,appsecret是否一致", callback);
            }
        });
    }

    @JSMethod(uiThread = true)
    public void openurl(JSONObject object, final JSCallback callback) {
        String url = object.getString("url");
        if (isNullOrEmpty(url)) {
            sendResult(false, "URL不能为空", callback);
            return;
        }

        // The instance context must be an Activity; the cast sits outside the try, so a failed
        // cast throws instead of replying.
        Activity activity = (Activity) mWXSDKInstance.getContext();
        try {
            mKelperTask = KeplerApiManager.getWebViewService()
                    .openAppWebViewPage(activity, url, mKeplerAttachParameter, new OpenAppAction() {
                        @Override
                        public void onStatus(final int state, String s) {
                            // Hands the status to mHandler's thread before touching mKelperTask
                            // and replying.
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {

                                    // any state other than 1 ends the task
                                    if (state != 1) {
                                        mKelperTask = null;
                                    }

                                    // Statuses not matched below, such as 1, send no reply, so the
                                    // JS callback may never be invoked for them.
                                    if (state == 3) {
                                        //您未安装京东app
                                        Log.e("Kepler", "您未安装京东app");
                                        sendResult(false, "您未安装京东app", callback);
                                    } else if (state == 4) {
                                        //url不在白名单
                                        sendResult(false, "url不在白名单", callback);
                                    } else if (state == 2) {
                                        //呼起协议异常
                                        sendResult(false, "呼起协议异常", callback);
                                    } else if (state == 0) {
                                        //呼起正常
                                        sendResult(true, "呼起正常", callback);
                                    } else if (state == -1100) {
                                        sendResult(false, "网络异常，请重试！", callback);
                                    }


                                }
                            });
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception from starting the page is reported with the same message as status 2.
            sendResult(false, "呼起协议异常", callback);
        }

    }


    /**
     * Replies to JS with {"status": boolean, "msg": text}; callback must be non-null.
     */
    private void sendResult(boolean success, String msg, JSCallback callback) {
        JSONObject jsonObject = new JSONObject();
        if (success) {
            jsonObject.put("status", true);
        } else {
            jsonObject.put("status", false);
        }
        jsonObject.put("msg", msg);
        callback.invoke(jsonObject);
    }


    private boolean isNullOrEmpty(String str) {
        return str == null || str.length() == 0;
    }


}
