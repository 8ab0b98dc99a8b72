/*
 * Shows the game's share link from gameInfo in a common tip. Confirm closes the tip, copies the
 * link and shows a toast. Each getInstance call makes a new object.
 */
package com.selroza.sdk.floatwindow;

import android.content.Context;
import android.widget.Toast;

import com.selroza.sdk.WancmsSDKAppService;
import com.selroza.sdk.util.CommonDialog;
import com.selroza.sdk.util.CopyUtil;

/** 分享游戏：显示分享链接，确定复制 */
public class WindowShareGame {
    private final Context mContext;

    private WindowShareGame(Context context) {
        this.mContext = context;
    }

    public static WindowShareGame getInstance(Context context) {
        return new WindowShareGame(context);
    }

    public void showWindow() {
        // Read once when the window opens, so the copied link is the one shown even if gameInfo
        // changes meanwhile.
        final String url = WancmsSDKAppService.gameInfo.shareGameUrl;
        CommonDialog.showTip(mContext, "分享游戏", url, (dialog, clicked) -> {
            dialog.cancel();
            CopyUtil.copyWithNoToast(mContext, url);
            Toast.makeText(mContext, "分享链接已复制", Toast.LENGTH_SHORT).show();
        });
    }
}
