/*
 * Holds SDK-wide state in public static fields that every caller shares and may change. The user,
 * device, game, GM, update and role objects are created eagerly, so they are non-null until
 * reassigned. Nothing here synchronizes access.
 */
package com.selroza.sdk;

import android.app.Dialog;

import com.selroza.sdk.domain.DeviceMsg;
import com.selroza.sdk.domain.GMInfo;
import com.selroza.sdk.domain.GameInfo;
import com.selroza.sdk.domain.OnLogoutListener;
import com.selroza.sdk.domain.RoleData;
import com.selroza.sdk.domain.UpInfo;
import com.selroza.sdk.domain.WancmsUserInfo;

public class WancmsSDKAppService {
    public static WancmsUserInfo userinfo = new WancmsUserInfo();
    public static DeviceMsg dm = new DeviceMsg();
    public static GameInfo gameInfo = new GameInfo();
    public static String agentid;

    public static boolean aiqu_android_id = false;
    /**
     * Read by AiquAccelBridge.shouldStartImmediately, where true starts the accelerator whatever
     * switch is stored.
     */
    public static boolean network_test = false;
    public static boolean aiqu_translate_open = false;

    public static GMInfo gmInfo = new GMInfo();
    public static UpInfo upInfo = new UpInfo();
    public static RoleData roleData = new RoleData();
    /**
     * appid, gameid and agentid are null until assigned.
     */
    public static String appid;
    public static String gameid;
    public static boolean isHidFloat = false;
    public static boolean isQuickLogin = true;
    public static boolean isFirstLogin = true;
    public static boolean isLogin = false;

    public static String referer = "http://www.sdkhost.example";
    public static OnLogoutListener logoutlistener;
    public static Dialog mCacheDialog = null;

}
