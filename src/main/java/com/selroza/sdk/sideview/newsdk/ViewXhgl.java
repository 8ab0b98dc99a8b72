/*
 * Page that only inflates view_xhgl through ViewHome.inflatePage and keeps its root view.
 */
package com.selroza.sdk.sideview.newsdk;

import android.content.Context;
import android.view.View;

/** 小号管理 */
public class ViewXhgl {
    public View containerView;

    public static ViewXhgl getInstance(Context context) {
        ViewXhgl page = new ViewXhgl();
        page.containerView = ViewHome.inflatePage(context, "view_xhgl");
        return page;
    }
}
