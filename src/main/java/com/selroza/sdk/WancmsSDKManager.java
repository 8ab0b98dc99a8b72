/*
 * Entry point the game calls at startup. It opens the login dialog when no one is logged in and
 * fetches the game settings on a background task. When the settings arrive on the main thread,
 * they are copied into the shared WancmsSDKAppService.gameInfo. The network accelerator then gets
 * the game name and may be started, and an existing home page refreshes its GM list. A null result
 * or null data leaves gameInfo as it was.
 */
package com.selroza.sdk;

import android.app.Activity;
import android.os.AsyncTask;

import com.selroza.sdk.accel.AiquAccelBridge;
import com.selroza.sdk.domain.GameInfo;
import com.selroza.sdk.domain.GameSettingResult;
import com.selroza.sdk.sideview.newsdk.ViewHome;
import com.selroza.sdk.ui.WindowLogin;
import com.selroza.sdk.util.GetDataImpl;

/** 游戏调用的入口 */
public class WancmsSDKManager {

    /** 未登录则弹登录框；拉取游戏设置 */
    public static void init(final Activity activity) {
        // Reads the static flag that WindowLogin sets after a successful login.
        if (!WancmsSDKAppService.isLogin) {
            WindowLogin.getInstance(activity).showLoginContent();
        }
        // Runs whether or not the user is logged in, so the settings may land before or after
        // login.
        new AsyncTask<Void, Void, GameSettingResult>() {
            @Override
            protected GameSettingResult doInBackground(Void... voids) {
                return GetDataImpl.getInstance(activity).getGameSetting();
            }

            @Override
            protected void onPostExecute(GameSettingResult result) {
                // A failed request or missing data is skipped silently, and earlier gameInfo
                // values stay.
                if (result != null && result.getData() != null) {
                    applyGameSetting(activity, result.getData());
                }
            }
        }.execute();
    }

    private static void applyGameSetting(Activity activity, GameSettingResult.DataBean data) {
        GameInfo info = WancmsSDKAppService.gameInfo;
        info.engineOpen = data.isEngineOpen();
        info.clockTimeOpen = data.isClockTimeOpen();
        info.maxspeed = data.getMaxspeed();
        info.dayTimeOpen = data.isDayTimeOpen();
        info.onkeylogin = data.isOnkeylogin();
        info.onkeylogin_secret = data.getOnkeylogin_secret();
        info.cancellation_show = data.isCancellation_show();
        info.alertDownApp = data.isAlertDownApp();
        // is_hw arrives as a string. Only exactly "1" gives true, so "true" or null give false.
        info.is_hw = "1".equals(data.getIs_hw());
        info.gmsdkpay = data.getGmsdkpay();
        info.is_gm = data.getIs_gm();
        info.sdkXfcIcon = data.getSdkXfcIcon();
        info.haveGift = data.isHaveGift();
        info.haveCoupon = data.isHaveCoupon();
        info.h5Open = data.isH5Open();
        info.scriptOpen = data.isScriptOpen();
        GameSettingResult.DataBean.Jiasu99AndroidControlBean control = data.getJiasu99androidControl();
        if (control == null) {
            // 没有工具开关时全部关闭
            control = new GameSettingResult.DataBean.Jiasu99AndroidControlBean();
        }
        info.toolboxNetworkEnabled = control.isNetwork();
        info.toolboxTranslateEnabled = control.isTranslate();
        info.toolboxSpeedEnabled = control.isSpeed();
        info.toolboxClickEnabled = control.isClick();
        info.toolboxRecordEnabled = control.isRecord();
        // Stores the name first so that cachedGameName below returns this value.
        AiquAccelBridge.rememberGameName(activity, data.getGameName());
        if (AiquAccelBridge.shouldStartImmediately(activity)) {
            AiquAccelBridge.init(activity, AiquAccelBridge.cachedGameName(activity), info.toolboxNetworkEnabled);
        }
        // instance is null until ViewHome has been created, so only an existing page is refreshed.
        if (ViewHome.instance != null) {
            ViewHome.instance.refreshGMList();
        }
    }
}
