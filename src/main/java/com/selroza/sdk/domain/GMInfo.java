package com.selroza.sdk.domain;

/** GM 工具信息 */
public class GMInfo {
}
