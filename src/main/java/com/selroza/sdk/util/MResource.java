/*
 * Looks up a resource id by type and name in the app's own package; a name that is not found gives
 * 0.
 */
package com.selroza.sdk.util;

import android.content.Context;

/** 按名字取资源 id（资源合并在宿主包里） */
public class MResource {
    public static int getIdByName(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
