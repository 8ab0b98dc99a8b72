/*
 * Only holds the confirm callback interface used by tip dialogs such as XHHSDialog.
 */
package com.selroza.sdk.sideview;

/** 侧边栏首页窗口 */
public class WindowHomePage {

    /** 提示框的确定回调 */
    public interface TipsLinener {
        void sure();
    }
}
