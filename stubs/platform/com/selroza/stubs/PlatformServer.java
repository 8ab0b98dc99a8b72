/*
 * Serves the platform endpoints over HTTP on a free loopback port. Each POST form is decoded, and
 * the account and game are looked up by username and gameid in the JSON data file. A reply is then
 * built per path: login and home use an a/b/c envelope, amount and setting use code/data/msg, and
 * any other path gets a 404. Phone bindings live only in memory, so a new instance starts without
 * them.
 */
package com.selroza.stubs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the SDK's platform API server, which can't be had here: login, home data,
 * balances, phone binding and game settings. Accounts and games come from platform-data.json;
 * bound phones are kept in memory while it runs. It listens on a free loopback port.
 */
public class PlatformServer {
    public static final String DATA_FILE = "stubs/platform/platform-data.json";

    private final JsonObject data;
    private final Map<String, String> boundPhones = new ConcurrentHashMap<>();
    private final HttpServer server;

    public PlatformServer() throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base address for UConstants.BASE_URL */
    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        String path = exchange.getRequestURI().getPath().substring(1);
        JsonObject account = member(data.getAsJsonObject("accounts"), form.get("username"));
        JsonObject game = member(data.getAsJsonObject("games"), form.get("gameid"));
        JsonObject reply;
        switch (path) {
            case "login":
                reply = account == null || !account.get("password").getAsString().equals(form.get("password"))
                        ? abc("0", "账号或密码错误", null) : abc("1", "登录成功", homeData(form, account, game));
                break;
            case "home":
                reply = account == null ? abc("0", "请先登录", null) : abc("1", "", homeData(form, account, game));
                break;
            case "bind":
                if (account == null || !form.get("phone").matches("1\\d{10}")) {
                    reply = abc("0", "手机号格式不正确", null);
                } else {
                    boundPhones.put(form.get("username"), form.get("phone"));
                    reply = abc("1", "绑定成功", null);
                }
                break;
            case "amount":
                JsonObject amount = null;
                if (account != null) {
                    JsonObject uinfo = new JsonObject();
                    uinfo.add("ptb", account.get("ptb"));
                    uinfo.add("flb", account.get("flb"));
                    amount = new JsonObject();
                    amount.add("uinfo", uinfo);
                }
                reply = codeData(amount, "请先登录");
                break;
            case "setting":
                reply = codeData(game == null ? null : game.getAsJsonObject("setting"), "游戏不存在");
                break;
            default:
                exchange.sendResponseHeaders(404, -1);
                return;
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(body);
        }
    }

    private static JsonObject member(JsonObject parent, String key) {
        return key == null || !parent.has(key) ? null : parent.getAsJsonObject(key);
    }

    /** The c part of the home reply: the account (bound phone first) and the game's ginfo */
    private JsonObject homeData(Map<String, String> form, JsonObject account, JsonObject game) {
        JsonObject uinfo = account.deepCopy();
        uinfo.remove("password");
        uinfo.addProperty("phone", boundPhones.getOrDefault(form.get("username"), account.get("phone").getAsString()));
        JsonObject c = new JsonObject();
        c.add("referer", data.get("referer"));
        c.add("anxinwanRecovery", account.get("anxinwanRecovery"));
        c.add("anxinwanMessage", account.get("anxinwanMessage"));
        c.add("ginfo", game == null ? new JsonObject() : game.getAsJsonObject("ginfo"));
        c.add("uinfo", uinfo);
        return c;
    }

    private static JsonObject abc(String a, String b, JsonObject c) {
        JsonObject reply = new JsonObject();
        reply.addProperty("a", a);
        reply.addProperty("b", b);
        reply.add("c", c);
        return reply;
    }

    private static JsonObject codeData(JsonObject payload, String failure) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", payload == null ? 0 : 1);
        reply.add("data", payload);
        reply.addProperty("msg", payload == null ? failure : "");
        return reply;
    }
}
