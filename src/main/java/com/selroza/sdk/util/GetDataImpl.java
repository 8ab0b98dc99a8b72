/*
 * A single shared client that sends URL-encoded POST forms to UConstants.BASE_URL plus an endpoint
 * path and parses the JSON reply with Gson into the requested class. Every form begins with
 * username, uid, appid and gameid read from WancmsSDKAppService statics, so those must be set
 * before a call for the server to know the player and game. getUserInfo passes any failure on to
 * its caller. The other public calls go through postOrNull, which logs the failure and returns
 * null, so callers must check for null.
 */
package com.selroza.sdk.util;

import android.content.Context;

import com.google.gson.Gson;
import com.selroza.sdk.WancmsSDKAppService;
import com.selroza.sdk.domain.GameSettingResult;
import com.selroza.sdk.domain.GetAmountResult;
import com.selroza.sdk.domain.MainfragmentResult;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/** 平台接口：表单 POST 到 UConstants.BASE_URL，JSON 回复解析成 bean */
public class GetDataImpl {
    private static GetDataImpl instance;
    private final Gson gson = new Gson();

    private GetDataImpl() {
    }

    /**
     * The Context is not used. Synchronisation makes concurrent first calls share the one instance
     * created here.
     */
    public static synchronized GetDataImpl getInstance(Context context) {
        if (instance == null) {
            instance = new GetDataImpl();
        }
        return instance;
    }

    /** 首页数据（当前用户） */
    public MainfragmentResult getUserInfo() throws Exception {
        return post("home", MainfragmentResult.class);
    }

    /** 余额；失败返回 null */
    public GetAmountResult getHomeAmount() {
        return postOrNull("amount", GetAmountResult.class);
    }

    /** 以下失败时都返回 null */
    public MainfragmentResult login(String username, String password) {
        return postOrNull("login", MainfragmentResult.class, "username", username, "password", password);
    }

    public MainfragmentResult bindPhone(String phone) {
        return postOrNull("bind", MainfragmentResult.class, "phone", phone);
    }

    public GameSettingResult getGameSetting() {
        return postOrNull("setting", GameSettingResult.class);
    }

    /**
     * Catches every failure alike, including timeouts, non-200 replies and Gson parse errors, so a
     * null result does not tell the caller which one happened.
     */
    private <T> T postOrNull(String path, Class<T> type, String... fields) {
        try {
            return post(path, type, fields);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** 公共字段 username/uid/appid/gameid 在前，后面的同名字段覆盖它们 */
    private <T> T post(String path, Class<T> type, String... fields) throws Exception {
        StringBuilder form = new StringBuilder();
        // A null username or uid, as before login, is sent as an empty value because field
        // replaces null with "".
        field(form, "username", WancmsSDKAppService.userinfo.username);
        field(form, "uid", WancmsSDKAppService.userinfo.uid);
        field(form, "appid", WancmsSDKAppService.appid);
        field(form, "gameid", WancmsSDKAppService.gameid);
        // Extra fields are read as name, value pairs; an odd count makes fields[i + 1] throw
        // ArrayIndexOutOfBoundsException for the last name.
        for (int i = 0; i < fields.length; i += 2) {
            field(form, fields[i], fields[i + 1]);
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(UConstants.BASE_URL + path).openConnection();
        try {
            // Connecting may take up to 6 s and each read up to 8 s; going past either throws
            // SocketTimeoutException, which postOrNull turns into null.
            conn.setConnectTimeout(6000);
            conn.setReadTimeout(8000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream os = conn.getOutputStream();
            os.write(form.toString().getBytes(StandardCharsets.UTF_8));
            os.close();
            // Any status other than 200, such as a 404 for an unknown path, is raised as an
            // exception before the body is read.
            if (conn.getResponseCode() != 200) {
                throw new IllegalStateException("HTTP " + conn.getResponseCode());
            }
            try (Scanner in = new Scanner(conn.getInputStream(), "UTF-8")) {
                // The "\\A" delimiter makes next() return the whole body as one token; an empty
                // body makes next() throw NoSuchElementException.
                return gson.fromJson(in.useDelimiter("\\A").next(), type);
            }
        } finally {
            // Runs on success and on every exception, so the connection is released either way.
            conn.disconnect();
        }
    }

    private static void field(StringBuilder form, String name, String value) throws Exception {
        // Puts '&' only between fields, giving "a=1&b=2" with no leading separator.
        if (form.length() > 0) form.append('&');
        // Values are encoded as UTF-8 form data, so "a b&c" is sent as "a+b%26c" and cannot break
        // the form into extra fields.
        form.append(name).append('=').append(URLEncoder.encode(value == null ? "" : value, "UTF-8"));
    }
}
