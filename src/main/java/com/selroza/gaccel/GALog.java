/*
 * Logs under one tag: info messages only while the volatile debug flag is set, warnings always.
 */
package com.selroza.gaccel;

import android.util.Log;

final class GALog {

    static volatile boolean debug;

    private GALog() {
    }

    static void i(String msg) {
        if (debug) {
            Log.i("GAccel", msg);
        }
    }

    static void w(String msg) {
        Log.w("GAccel", msg);
    }
}
