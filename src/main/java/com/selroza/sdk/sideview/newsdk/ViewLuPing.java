/*
 * Recording page with one status text that reflects toolboxRecordEnabled in the shared gameInfo.
 * The text is set at creation, and getAllData can be called again to refresh it.
 */
package com.selroza.sdk.sideview.newsdk;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.selroza.sdk.WancmsSDKAppService;
import com.selroza.sdk.util.MResource;

/** 视频录制 */
public class ViewLuPing {
    public View containerView;
    private TextView tv_status;

    public static ViewLuPing getInstance(Context context) {
        ViewLuPing page = new ViewLuPing();
        page.containerView = ViewHome.inflatePage(context, "view_luping");
        page.tv_status = page.containerView.findViewById(MResource.getIdByName(context, "id", "tv_status"));
        page.getAllData();
        return page;
    }

    /** 按 gameInfo 重新显示开关状态 */
    public void getAllData() {
        // Reads the flag at call time, so a settings reply that arrives later shows only after
        // another getAllData call.
        tv_status.setText(WancmsSDKAppService.gameInfo.toolboxRecordEnabled ? "录屏已开启" : "录屏未开启");
    }
}
