// Stand-in for OneSignal's preferences helper (not served): reads the app's SharedPreferences.
package com.onesignal;

import android.content.Context;

public final class y3 {
    /** Name of the preferences file OneSignal keeps its values in. */
    public static final String a = "OneSignal";
    /** Set by j3_2 when OneSignal starts. */
    static Context context;

    private y3() {
    }

    public static String f(String prefsName, String key, String defaultValue) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, defaultValue);
    }
}
