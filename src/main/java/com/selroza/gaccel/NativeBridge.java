/*
 * Gathers the JNI methods of the gaccel native library and loads that library at most once. load()
 * refuses below API 23. It records success in a flag guarded by the class lock. On failure it logs
 * and returns false, leaving the flag unset so a later call tries again. A native method can only
 * be called after load() has returned true; otherwise the JVM has no implementation bound to it.
 */
package com.selroza.gaccel;

import android.os.Build;

/** JNI 入口集中在这里。 */
final class NativeBridge {

    private static boolean loaded = false;
    private NativeBridge() {}

    /** 加载 libgaccel.so，返回是否已加载 */
    static synchronized boolean load() {
        if (loaded) return true;
        // Checked before the loaded flag can ever be set, so on older devices every call returns
        // false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            GALog.i("API < 23 not supported");
            return false;
        }
        try {
            System.loadLibrary("gaccel");
            loaded = true;
        } catch (Throwable t) {
            GALog.w("load native failed: " + t);
        }
        return loaded;
    }

    static native int nativeInstallHooks();

    static native boolean nativeStart(boolean isMainProcess);

    static native void nativeSetSession(long gameuid, byte[] k, byte[] nonce, long intervalMs);

    static native void nativeSetMainServer(String host, int port);

    static native String nativeStats(boolean light);

    static native void nativeSetNodes(String json);

    static native void nativeSetPreferredNodes(String json);

    static native void nativeAdviseNode(String nodeId);

    static native void nativePinNode(String nodeId);

    static native void nativeSetRules(int flags, boolean hasStats, String json_b64);

    static native void nativeProbe();

    static native void nativeNetworkChanged();

    static native String nativeDumpPaths();

    static native void nativeSetRouting(String script, String allowlist);

    static native void nativeLoadPaths(String hostsJson);

}
