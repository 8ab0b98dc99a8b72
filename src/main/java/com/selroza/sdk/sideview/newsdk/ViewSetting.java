/*
 * Settings page that shows the nickname and phone from the passed uinfo, each after a fixed label.
 */
package com.selroza.sdk.sideview.newsdk;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.selroza.sdk.domain.MainfragmentResult;
import com.selroza.sdk.util.MResource;

/** 设置页：账号的昵称与手机 */
public class ViewSetting {
    public View containerView;

    /**
     * uinfo must not be null. Its null fields are printed as the text "null".
     */
    public static ViewSetting getInstance(Context context, MainfragmentResult.CBean.UinfoBean uinfo) {
        ViewSetting page = new ViewSetting();
        page.containerView = ViewHome.inflatePage(context, "view_setting");
        ((TextView) page.containerView.findViewById(MResource.getIdByName(context, "id", "tv_nickname"))).setText("昵称: " + uinfo.getNicename());
        ((TextView) page.containerView.findViewById(MResource.getIdByName(context, "id", "tv_phone"))).setText("手机: " + uinfo.getPhone());
        return page;
    }
}
