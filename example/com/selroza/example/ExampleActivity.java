package com.selroza.example;

import android.app.Activity;
import android.os.Bundle;

import com.selroza.sdk.WancmsSDKAppService;
import com.selroza.sdk.WancmsSDKManager;
import com.selroza.sdk.sideview.newsdk.ViewHome;
import com.selroza.sdk.ui.WindowLogin;

/** The game's part: its ids, a logout listener that asks for the login again, the SDK's start and its home page. */
public class ExampleActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WancmsSDKAppService.appid = "1";
        WancmsSDKAppService.gameid = "9001";
        WancmsSDKAppService.logoutlistener = () -> WindowLogin.getInstance(this).showLoginContent();
        WancmsSDKManager.init(this);
        setContentView(ViewHome.getInstance(this).containerView);
    }
}
