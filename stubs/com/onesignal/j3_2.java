// Stand-in for OneSignal's SDK object (not served): gives the preferences helper the app's context.
package com.onesignal;

import android.content.Context;

public final class j3_2 {
    public j3_2(Context context) {
        y3.context = context.getApplicationContext();
    }
}
