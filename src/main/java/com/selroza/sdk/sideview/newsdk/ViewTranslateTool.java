/*
 * Translation switch bound to the static WancmsSDKAppService.aiqu_translate_open flag. It starts
 * from the flag's value and writes every change back to it.
 */
package com.selroza.sdk.sideview.newsdk;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import com.selroza.sdk.WancmsSDKAppService;
import com.selroza.sdk.util.MResource;

/** 游戏翻译开关 */
public class ViewTranslateTool {
    public View containerView;

    public static ViewTranslateTool getInstance(Context context) {
        ViewTranslateTool page = new ViewTranslateTool();
        page.containerView = ViewHome.inflatePage(context, "view_translate_tool");
        CompoundButton sw = page.containerView.findViewById(MResource.getIdByName(context, "id", "sw_translate"));
        // Set before the listener is attached, so the initial value is not written back.
        sw.setChecked(WancmsSDKAppService.aiqu_translate_open);
        sw.setOnCheckedChangeListener((button, on) -> WancmsSDKAppService.aiqu_translate_open = on);
        return page;
    }
}
