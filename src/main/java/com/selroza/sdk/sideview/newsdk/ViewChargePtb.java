/*
 * Recharge page with one text for the ptb balance; getInstance inflates it and setMoney fills the
 * text.
 */
package com.selroza.sdk.sideview.newsdk;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.selroza.sdk.util.MResource;

/** 充值页：显示平台币余额 */
public class ViewChargePtb {
    public View containerView;
    private TextView tv_ptb;

    public static ViewChargePtb getInstance(Context context) {
        ViewChargePtb page = new ViewChargePtb();
        page.containerView = ViewHome.inflatePage(context, "view_charge_ptb");
        page.tv_ptb = page.containerView.findViewById(MResource.getIdByName(context, "id", "tv_ptb"));
        return page;
    }

    public ViewChargePtb setMoney(String ptb) {
        // For example, "12" shows "平台币余额: 12". Returns this so it chains after getInstance.
        tv_ptb.setText("平台币余额: " + ptb);
        return this;
    }
}
