// Stand-in for Weex's callback that hands a module's answer back to JavaScript.
package com.taobao.weex.bridge;

public interface JSCallback {
    void invoke(Object data);
}
