/*
 * Places the given string on the system clipboard as a plain-text clip labelled "text", replacing
 * the current primary clip, and shows nothing to the user.
 */
package com.selroza.sdk.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/** 复制到剪贴板 */
public class CopyUtil {
    public static void copyWithNoToast(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
