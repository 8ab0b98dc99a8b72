package com.selroza.gaccel;

/**
 * 一个加速节点。
 */
public final class GANode {

    /** 节点 id */
    public String id;
    /** 显示名 */
    public String name;
    /** 地理区域 */
    public String region;
    /** 接入地址 IP/域名 */
    public String host;
    public int tcpPort;
    public int udpPort;

    /** RTT(ms)；-1 = 未测 */
    public int rtt = -1;
    /** 丢包率 0-100 */
    public int loss = 100;
    /** 路径 RTT(ms)；-1 = 未测 */
    public int pathRtt = -1;
    /** 评分；-1 = 未评分 */
    public int score = -1;
    /** 是否当前接入的节点 */
    public boolean current;
    /** 是否为选中的节点 */
    public boolean selected;

    /** 是否可用 */
    public boolean available;

    @Override
    public String toString() {
        // The current and selected tags appear only when set, and unavailable only when available
        // is false. Because loss starts at 100, an unmeasured node prints loss=100, not 0.
        return "GANode{" + id + " " + name + " " + region + " " + host
                + " rtt=" + rtt + " loss=" + loss
                + (current ? " current" : "") + (selected ? " selected" : "")
                + (available ? "" : " unavailable") + "}";
    }
}
