/*
 * Message centre page that only inflates view_message through ViewHome.inflatePage and keeps its
 * root view.
 */
package com.selroza.sdk.sideview.newsdk;

import android.content.Context;
import android.view.View;

/** 消息中心 */
public class ViewMessage {
    public View containerView;

    public static ViewMessage getInstance(Context context) {
        ViewMessage page = new ViewMessage();
        page.containerView = ViewHome.inflatePage(context, "view_message");
        return page;
    }
}
