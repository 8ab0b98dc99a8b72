/*
 * Shared helpers for the SDK. They cover image loading on a background thread and logout, which
 * clears the stored user and notifies the game. They also check whether the box app package is
 * installed, prompt to install it by opening the referer address, and launch another app's
 * activity with the current username and uid.
 */
package com.selroza.sdk.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.selroza.sdk.WancmsSDKAppService;
import com.selroza.sdk.domain.WancmsUserInfo;

import java.io.InputStream;
import java.net.URL;

public class AppUtil {

    /** 后台下载图片，主线程设置 */
    public static void loadImage(String url, ImageView imageView, int type) {
        // Posts to the main looper because views may only be touched on the main thread, whichever
        // thread called this.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // decodeStream returns null for data it cannot decode, and the view is then left
                // unchanged.
                if (bitmap != null) {
                    main.post(() -> imageView.setImageBitmap(bitmap));
                }
            } catch (Exception e) {
                // A bad URL or a network error is only printed.
                e.printStackTrace();
            }
        }).start();
    }

    /** 注销：清掉用户与登录状态，再通知游戏 */
    public static void loginOut() {
        // Assigns a new object rather than clearing fields, so code that still holds the old
        // object keeps the old name and uid.
        WancmsSDKAppService.userinfo = new WancmsUserInfo();
        WancmsSDKAppService.isLogin = false;
        // The state is cleared before the listener runs, so the game sees a logged-out SDK. In the
        // example, the listener reopens the login dialog.
        if (WancmsSDKAppService.logoutlistener != null) {
            WancmsSDKAppService.logoutlistener.logoutSuccess();
        }
    }

    public static boolean isAppInstalledBox(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed; the
            // constant is used as the package name.
            context.getPackageManager().getPackageInfo(UConstants.URL_APP_BOX, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** 提示安装盒子 App；确定打开门户地址 */
    public static void showInstallWindow(Activity activity) {
        CommonDialog.showTip(activity, "提示", "请先安装盒子App", (dialog, clicked) -> {
            dialog.cancel();
            // Opens the referer string as a URI with ACTION_VIEW after closing the tip.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(WancmsSDKAppService.referer)));
        });
    }

    public static void openOtherAppWithUserInfo(Context context, String pkg, String activityClass) {
        openOtherAppWithUserInfoAndType(context, pkg, activityClass, null);
    }

    /** 带上用户名、uid 和类型打开其他 App 的页面 */
    public static void openOtherAppWithUserInfoAndType(Context context, String pkg, String activityClass, String type) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(pkg, activityClass));
        intent.putExtra("username", WancmsSDKAppService.userinfo.username);
        intent.putExtra("uid", WancmsSDKAppService.userinfo.uid);
        // The type extra is added only when given; openOtherAppWithUserInfo passes null.
        if (type != null) {
            intent.putExtra("type", type);
        }
        // NEW_TASK lets a non-activity context start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
