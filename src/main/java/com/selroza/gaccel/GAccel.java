/*
 * Entry point for network acceleration. init stores the application context and passes the user
 * switch to setEnabled. setEnabled records the switch in the shared GAStatus and starts the native
 * engine when the switch is on and the engine is not running. Starting loads the native library,
 * installs hooks and starts the engine with a flag that says whether this is the main process.
 * Separately, one red dot badge at a time can be attached to an activity; it is held weakly so the
 * SDK does not keep the view alive.
 */
package com.selroza.gaccel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

/** 网络加速 SDK 的入口。 */
public final class GAccel {

    /** 引擎状态 */
    static final GAStatus status = new GAStatus();
    /**
     * Weak reference, so a finished activity's view can be collected. After that, get returns null
     * and showFloatBadge adds a new dot.
     */
    private static WeakReference<View> badge = new WeakReference<>(null);
    private static Context appContext;

    private GAccel() {
    }

    /** 初始化参数 */
    public static final class Options {
        String gameName = "";
        boolean enabled;

        public Options gameName(String gameName) {
            this.gameName = gameName;
            return this;
        }

        public Options enabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }
    }

    public static synchronized void init(Context context, Options options) {
        // Uses the application context so the stored reference outlives the passed activity; start
        // later reads its package name.
        appContext = context.getApplicationContext();
        GALog.i("init game=" + options.gameName);
        setEnabled(options.enabled);
    }

    /** 用户开关：开则启动引擎，关则停止 */
    public static synchronized void setEnabled(boolean enabled) {
        status.userEnabled = enabled;
        // Off clears started, so a later on calls start again. On while already started changes
        // nothing but the logged status.
        if (!enabled) {
            status.started = false;
        } else if (!status.started) {
            start();
        }
        GALog.i(status.toString());
    }

    private static void start() {
        // If the library does not load, the reason is recorded and started stays false.
        if (!NativeBridge.load()) {
            status.hookSkipReason = "native library not loaded";
            GALog.w(status.toString());
            return;
        }
        status.hookSkipReason = "";
        // nativeInstallHooks returning 0 counts as installed; any other value leaves
        // hooksInstalled false.
        status.hooksInstalled = NativeBridge.nativeInstallHooks() == 0;
        // Counts as the main process when no context is stored or below API 28, where
        // Application.getProcessName does not exist. Otherwise it compares the package name with
        // the process name, so a process like "pkg:remote" gives false.
        boolean isMainProcess = appContext == null || Build.VERSION.SDK_INT < 28
                || appContext.getPackageName().equals(Application.getProcessName());
        status.started = NativeBridge.nativeStart(isMainProcess);
    }

    /** 在 Activity 上挂一个红点，只挂一次；换了 Activity 则移过去 */
    public static void showFloatBadge(Activity activity) {
        View old = badge.get();
        // The same live badge on the same activity is kept. In every other case, the old badge is
        // first removed from its parent.
        if (old != null && old.getParent() != null && old.getContext() == activity) {
            return;
        }
        hideFloatBadge();
        // Converts 12dp to pixels. At density 3.0 the dot is 36 by 36 px.
        int size = (int) (12 * activity.getResources().getDisplayMetrics().density);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        View view = new View(activity);
        view.setBackground(dot);
        activity.addContentView(view, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
        badge = new WeakReference<>(view);
    }

    public static void hideFloatBadge() {
        View view = badge.get();
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        badge = new WeakReference<>(null);
    }
}
