// Stand-in for Firebase Analytics' measurement object (not served): its logger writes to the Android log.
package com.google.android.gms.measurement.internal;

import android.util.Log;

public class zzfy {
    public Logger zzay() {
        return new Logger();
    }

    public static final class Logger {
        public Level zzk() {
            return new Level(Log.WARN);
        }
    }

    public static final class Level {
        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void zza(String message) {
            Log.println(priority, "FA", message);
        }
    }
}
