/*
 * Click-tool page with one status text that reflects toolboxClickEnabled in the shared gameInfo.
 * The text is set at creation, and getAllData can be called again to refresh it.
 */
package com.selroza.sdk.sideview.newsdk;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.selroza.sdk.WancmsSDKAppService;
import com.selroza.sdk.util.MResource;

/** 连点器 */
public class ViewLianDianQi {
    public View containerView;
    private TextView tv_status;

    public static ViewLianDianQi getInstance(Context context) {
        ViewLianDianQi page = new ViewLianDianQi();
        page.containerView = ViewHome.inflatePage(context, "view_liandianqi");
        page.tv_status = page.containerView.findViewById(MResource.getIdByName(context, "id", "tv_status"));
        page.getAllData();
        return page;
    }

    /** 按 gameInfo 重新显示开关状态 */
    public void getAllData() {
        // Reads the flag at call time. WancmsSDKManager may change it after the settings reply, so
        // the text is only current as of this call.
        tv_status.setText(WancmsSDKAppService.gameInfo.toolboxClickEnabled ? "连点器已开启" : "连点器未开启");
    }
}
