/*
 * Chained builder around one Dialog. with creates it, setContentView sets the layout and shows it
 * at once, and the other setters work on views of that layout. Views exist only after
 * setContentView, so setText and setOnClickListener must follow it, as in showTip.
 */
package com.selroza.sdk.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

/** 链式设置的通用弹窗；设置内容后即显示 */
public class CommonDialog {

    public interface OnClickListener {
        void onClick(Dialog dialog, View clicked);
    }

    private final Dialog dialog;

    private CommonDialog(Context context) {
        this.dialog = new Dialog(context);
    }

    public static CommonDialog with(Context context) {
        return new CommonDialog(context);
    }

    /**
     * Shows the dialog immediately, so later chained calls change a dialog that is already
     * visible.
     */
    public CommonDialog setContentView(int layout) {
        dialog.setContentView(layout);
        dialog.show();
        return this;
    }

    public CommonDialog setBackgroundDimAmount(float amount) {
        dialog.getWindow().setDimAmount(amount);
        return this;
    }

    /**
     * The id must exist in the current layout and belong to a TextView, or this call fails.
     */
    public CommonDialog setText(int viewId, String text) {
        ((TextView) dialog.findViewById(viewId)).setText(text);
        return this;
    }

    public CommonDialog setOnClickListener(int viewId, OnClickListener listener) {
        // Passes the dialog to the listener so the listener can close it.
        dialog.findViewById(viewId).setOnClickListener(v -> listener.onClick(dialog, v));
        return this;
    }

    /** window_common_tip 提示框：取消关闭，确定交给 confirm */
    public static CommonDialog showTip(Context context, String title, String content, OnClickListener confirm) {
        // Cancel closes the tip, but confirm does not close it automatically. That is why the
        // confirm listeners in WindowShareGame and AppUtil call cancel themselves.
        return with(context).setContentView(MResource.getIdByName(context, "layout", "window_common_tip"))
                .setText(MResource.getIdByName(context, "id", "tv_title"), title)
                .setText(MResource.getIdByName(context, "id", "tv_content"), content)
                .setOnClickListener(MResource.getIdByName(context, "id", "tv_cancel"), (dialog, clicked) -> dialog.cancel())
                .setOnClickListener(MResource.getIdByName(context, "id", "tv_confirm"), confirm);
    }
}
