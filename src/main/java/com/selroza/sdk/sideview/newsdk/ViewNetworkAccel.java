/*
 * Network-acceleration page with two switches. The engine switch starts from
 * AiquAccelBridge.isActive; each change stores the choice and calls init with the cached game name
 * and the new state. The badge switch reads and writes the stored badge setting.
 */
package com.selroza.sdk.sideview.newsdk;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import com.selroza.sdk.accel.AiquAccelBridge;
import com.selroza.sdk.util.MResource;

/** 网络加速：引擎开关与悬浮红点开关 */
public class ViewNetworkAccel {
    public View containerView;

    public static ViewNetworkAccel getInstance(Context context) {
        ViewNetworkAccel page = new ViewNetworkAccel();
        page.containerView = ViewHome.inflatePage(context, "view_network_accel");
        CompoundButton accel = page.containerView.findViewById(MResource.getIdByName(context, "id", "sw_accel"));
        // Set before the listener is attached, so showing the page does not call init.
        accel.setChecked(AiquAccelBridge.isActive());
        accel.setOnCheckedChangeListener((button, on) -> {
            AiquAccelBridge.rememberEnabled(context, on);
            AiquAccelBridge.init(context, AiquAccelBridge.cachedGameName(context), on);
        });
        CompoundButton badge = page.containerView.findViewById(MResource.getIdByName(context, "id", "sw_badge"));
        badge.setChecked(AiquAccelBridge.isBadgeEnabled(context));
        badge.setOnCheckedChangeListener((button, on) -> AiquAccelBridge.setBadgeEnabled(context, on));
        return page;
    }
}
