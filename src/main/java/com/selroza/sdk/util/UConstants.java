package com.selroza.sdk.util;

/** 常量与平台接口地址 */
public class UConstants {
    /** 盒子 App 的包名 */
    public static final String URL_APP_BOX = "com.zhekou.sy";
    /** 平台接口的根地址；示例与测试指向本机的替身服务 */
    public static String BASE_URL = "https://api.sdkhost.example/";
}
