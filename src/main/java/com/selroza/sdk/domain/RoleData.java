/*
 * Role info the game reports, printed as labelled pairs with null or empty fields left out.
 */
package com.selroza.sdk.domain;

/** 游戏上报的角色信息 */
public class RoleData {
    public String serverName;
    public String roleName;
    public String roleId;
    public String roleLevel;

    /** 只打印已设置的字段；都未设置时为空串 */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        append(sb, "区服", serverName);
        append(sb, "角色名", roleName);
        append(sb, "角色ID", roleId);
        append(sb, "等级", roleLevel);
        return sb.toString().trim();
    }

    private static void append(StringBuilder sb, String label, String value) {
        if (value != null && !value.isEmpty()) {
            // Each pair ends in a space, and trim in toString drops the last one. For example,
            // only roleName "a" gives "角色名: a".
            sb.append(label).append(": ").append(value).append(' ');
        }
    }
}
