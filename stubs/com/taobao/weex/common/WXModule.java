// Stand-in for Weex's module base class: the runtime sets mWXSDKInstance on each module it creates.
package com.taobao.weex.common;

import com.taobao.weex.WXSDKInstance;

public abstract class WXModule {
    public WXSDKInstance mWXSDKInstance;
}
