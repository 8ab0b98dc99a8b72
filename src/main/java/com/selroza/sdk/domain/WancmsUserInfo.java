/*
 * Holds the logged-in user's name and uid; loginOut replaces the whole object with an empty one.
 */
package com.selroza.sdk.domain;

/** 当前登录的用户 */
public class WancmsUserInfo {
    public String username;
    public String uid;

    public String getUsername() {
        return username;
    }
}
