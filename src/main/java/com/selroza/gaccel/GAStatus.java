/*
 * Holds a public-field snapshot of the accelerator's state for debugging and observation. It
 * covers the client switches, the mode, the direct and tunnel RTT, whether hooks were installed,
 * the current and selected node ids, and the TCP and UDP counters. Its string form prints only
 * some of these fields. serverReason and hookSkipReason appear in parentheses only when they are
 * non-empty.
 */
package com.selroza.gaccel;

/**
 * 调试/观察用的状态快照。
 */
public final class GAStatus {

    // 客户端开关
    public boolean started;
    public boolean userEnabled;
    public boolean serverEnabled;
    /** serverEnabled 的原因说明；空 = 无 */
    public String serverReason = "";
    public String mode = "";
    public boolean directPreferred;
    /** 直连 RTT(ms)；-1 = 未测 */
    public int directRtt = -1;
    /** 隧道 RTT(ms)；-1 = 未测 */
    public int tunnelRtt = -1;
    public boolean probing;

    public boolean ready;

    // 入口 hook
    public boolean hooksInstalled;
    /** hook 未安装的原因；空 = 无 */
    public String hookSkipReason = "";

    // 节点
    public String currentNodeId;
    public String selectedNodeId;

    // 连接统计
    public long tcpActive;
    public long tcpFail;
    public long tcpTotal;
    public long udpFlows;

    @Override
    public String toString() {
        // serverReason and hookSkipReason must stay non-null, because isEmpty() is called on them.
        // Their "" defaults cover this until a caller assigns null.
        return "GAStatus{started=" + started
                + " user=" + userEnabled
                + " server=" + serverEnabled + (serverReason.isEmpty() ? "" : "(" + serverReason + ")")
                + " ready=" + ready
                + " hooks=" + hooksInstalled + (hookSkipReason.isEmpty() ? "" : "(" + hookSkipReason + ")")
                + " node=" + currentNodeId
                + " selected=" + selectedNodeId
                + " rtt=" + tunnelRtt + "}";
    }
}
