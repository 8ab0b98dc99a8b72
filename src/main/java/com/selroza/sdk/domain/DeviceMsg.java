package com.selroza.sdk.domain;

/** 设备信息 */
public class DeviceMsg {
}
