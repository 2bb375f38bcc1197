// Stand-in for the AppLovin SDK's internal logger (not served): writes to the Android log.
package com.applovin.impl.sdk;

import android.util.Log;

public class v_2 {
    public void b(String tag, String message) {
        Log.d(tag, message);
    }
}
