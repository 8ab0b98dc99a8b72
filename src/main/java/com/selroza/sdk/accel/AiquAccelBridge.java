/*
 * Connects the SDK to the optional GAccel engine. available() checks once whether the engine class
 * exists and caches the answer. SharedPrefs stores the on/off switch, the game name and the badge
 * switch. init starts or stops the engine and keeps the host Activity weakly, so setBadgeEnabled
 * can later show or hide the float badge. The static active flag records whether this bridge
 * started the engine, and none of the static state is synchronized.
 */
package com.selroza.sdk.accel;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.selroza.gaccel.GAccel;
import com.selroza.sdk.WancmsSDKAppService;
import com.selroza.sdk.util.SharedPrefs;

import java.lang.ref.WeakReference;

/**
 * 爱趣 SDK 与 Gaccel 网络加速 SDK 的集成桥。
 */
public final class AiquAccelBridge {
    private static final String TAG = "AiquAccelBridge";
    private static final String KEY_ENABLED = "accel_enabled";
    private static final String KEY_GAME_NAME = "accel_game_name";
    // 加速悬浮红点开关
    private static final String KEY_BADGE = "accel_badge_enabled";

    /**
     * Null until the first available() call. It is a Boolean so that "not yet probed" is distinct
     * from true and false.
     */
    private static Boolean present;                       // 缓存的 Gaccel 可见性探测结果
    private static boolean active;                        // 引擎是否已启
    /**
     * Weak, so a finished Activity can still be collected. Because of that, get() may return null
     * at any time.
     */
    private static WeakReference<Activity> host = new WeakReference<>(null);  // init 时拿到的宿主 Activity

    private AiquAccelBridge() {
    }

    /** Gaccel 是否集成进本包（类加载探测） */
    public static boolean available() {
        if (present == null) {
            try {
                // Catching Throwable also covers linkage errors, so a build without the engine
                // gets false instead of a crash.
                Class.forName("com.selroza.gaccel.GAccel");
                present = true;
            } catch (Throwable t) {
                present = false;
            }
        }
        return present;
    }

    /** 持久化加速开关状态 */
    public static void rememberEnabled(Context context, boolean enabled) {
        if (context == null) {
            return;
        }
        SharedPrefs.putValue(context, KEY_ENABLED, enabled);
    }

    /** 本轮是否应启动引擎：network_test 开，或持久化的开关开 */
    public static boolean shouldStartImmediately(Context context) {
        return WancmsSDKAppService.network_test
                || context != null && SharedPrefs.getValue(context, KEY_ENABLED, false);
    }

    /** 持久化游戏名（去首尾空白，空则不存） */
    public static void rememberGameName(Context context, String gameName) {
        if (context == null) {
            return;
        }
        // A null or blank name leaves any earlier saved name in place. For example, "  " trims to
        // "" and the method returns without writing.
        if (gameName != null) {
            gameName = gameName.trim();
            if (gameName.length() == 0) {
                return;
            }
            SharedPrefs.putValue(context, KEY_GAME_NAME, gameName);
        }
    }

    /** 上次持久化的游戏名，无则 "" */
    public static String cachedGameName(Context context) {
        if (context == null) {
            return "";
        }
        final String v = SharedPrefs.getValue(context, KEY_GAME_NAME, "");
        return v == null ? "" : v;
    }

    /** 启动引擎；是 Activity 时记下供红点挂载。networkGranted=false 时停掉已在跑的引擎。 */
    public static void init(Context context, String gameName, boolean networkGranted) {
        // The second available() call, made for the log, only reads the cached result.
        if (context == null || !available()) {
            Log.i(TAG, "accel skipped, available=" + available());
            return;
        }
        final String resolved = gameName == null ? "" : gameName;
        // Stopping only happens if this bridge started the engine. active is cleared even if
        // setEnabled throws.
        if (!networkGranted) {
            if (active) {
                try {
                    GAccel.setEnabled(false);
                } catch (Throwable t) {
                    Log.e(TAG, "disable error: " + t.getMessage(), t);
                }
                active = false;
            }
            Log.i(TAG, "accel skipped, network=false");
            return;
        }
        try {
            if (context instanceof Activity) {
                host = new WeakReference<>((Activity) context);
            }
            GAccel.init(context, new GAccel.Options().gameName(resolved).enabled(true));
            // Set only if GAccel.init returned without throwing. After an exception, active keeps
            // its previous value.
            active = true;
            // When this call passed a non-Activity Context, falls back to the Activity saved by an
            // earlier init.
            final Activity a = context instanceof Activity ? (Activity) context : host.get();
            if (a != null && !a.isFinishing() && isBadgeEnabled(a)) {
                GAccel.showFloatBadge(a);
            }
            Log.i(TAG, "accel started, game=" + gameName);
        } catch (Throwable t) {
            Log.e(TAG, "init error: " + t.getMessage(), t);
        }
    }

    /** 引擎是否已启 */
    public static boolean isActive() {
        return active;
    }

    public static boolean isBadgeEnabled(Context context) {
        // Defaults to true when never saved.
        return SharedPrefs.getValue(context, KEY_BADGE, true);
    }

    /** 切换悬浮红点开关：持久化；引擎已启则即刻显隐。 */
    public static void setBadgeEnabled(Context context, boolean enabled) {
        SharedPrefs.putValue(context, KEY_BADGE, enabled);
        if (!active) {
            return;
        }
        try {
            final Activity a = host.get();
            // Enabling without a live host Activity only saves the switch. Disabling hides the
            // badge whether or not a host is present.
            if (enabled && a != null && !a.isFinishing()) {
                GAccel.showFloatBadge(a);
            } else if (!enabled) {
                GAccel.hideFloatBadge();
            }
        } catch (Throwable t) {
            Log.e(TAG, "badge error: " + t.getMessage(), t);
        }
    }
}
