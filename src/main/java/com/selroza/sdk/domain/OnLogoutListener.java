/*
 * Callback the game registers; AppUtil.loginOut calls it after clearing the user and the login
 * flag.
 */
package com.selroza.sdk.domain;

/** 注销回调，由游戏设置 */
public interface OnLogoutListener {
    void logoutSuccess();
}
