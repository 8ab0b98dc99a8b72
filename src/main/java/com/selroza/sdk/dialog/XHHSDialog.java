/*
 * Single-button tip built on the window_common_tip layout. The title is fixed to "提示", the message
 * becomes the content, the cancel view is hidden and confirm calls the listener's sure.
 */
package com.selroza.sdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.selroza.sdk.sideview.WindowHomePage;
import com.selroza.sdk.util.MResource;

/** 只有确定按钮的提示框 */
public class XHHSDialog extends Dialog {

    public XHHSDialog(Context context, WindowHomePage.TipsLinener linener, String message) {
        super(context);
        setContentView(MResource.getIdByName(context, "layout", "window_common_tip"));
        ((TextView) findViewById(MResource.getIdByName(context, "id", "tv_title"))).setText("提示");
        ((TextView) findViewById(MResource.getIdByName(context, "id", "tv_content"))).setText(message);
        findViewById(MResource.getIdByName(context, "id", "tv_cancel")).setVisibility(View.GONE);
        // Confirm does not dismiss the dialog itself, so closing it is up to the listener.
        findViewById(MResource.getIdByName(context, "id", "tv_confirm")).setOnClickListener(v -> linener.sure());
    }
}
