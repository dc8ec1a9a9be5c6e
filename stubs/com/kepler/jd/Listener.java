// Stand-in for JD's SDK: the listeners through which it reports.
package com.kepler.jd;

public interface Listener {
    interface AsyncInitListener {
        void onSuccess();

        void onFailure();
    }

    interface OpenAppAction {
        void onStatus(int state, String url);
    }
}
