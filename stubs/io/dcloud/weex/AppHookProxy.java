// Stand-in for the uni-app runtime's start-hook interface: the runtime calls onCreate once when the app starts.
package io.dcloud.weex;

import android.app.Application;

public interface AppHookProxy {
    void onCreate(Application application);
}
