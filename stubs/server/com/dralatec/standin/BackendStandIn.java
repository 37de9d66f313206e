// Stand-in for the app's backend (its several hosts are servers of their own that can't be had):
// one program on 127.0.0.1 with the ports and DES key of src/main/assets/appConfig.properties,
// working from its own data (stubs/server/data/seed.json, kept in memory). It serves
//  - the domain lookup, naming its own hosts,
//  - the form methods (params = DES of JSON; answers DES of the JSON model the caller parses),
//  - proto over HTTP (PoliceRequest/PoliceResponse with DES bodies),
//  - the gRPC MailService,
//  - the login heartbeat: lines "HEARTBEAT token" answered "200", or "601" once another login of
//    the same user replaced that token.
// Started in-process by tests and the start command (start/close), or alone: run main.
package com.dralatec.standin;

import com.garbeto.proto.ProtoRequest;
import com.garbeto.proto.ProtoResponse;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.protobuf.ByteString;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.grpc.Server;
import io.grpc.netty.shaded.io.grpc.netty.NettyServerBuilder;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;

public final class BackendStandIn implements AutoCloseable {

    private static final Gson GSON = new Gson();
    private static final String HOST = "127.0.0.1";

    private final Store mStore;
    private final Des mDes;
    private final int mHttpPort;
    private final int mGrpcPort;
    private final int mHeartbeatPort;
    private final HttpServer mHttp;
    private final Server mGrpc;
    private final ServerSocket mHeartbeat;
    private final Map<String, String> mSmsCodes = new ConcurrentHashMap<>();
    private final Set<String> mVerifiedMobiles = ConcurrentHashMap.newKeySet();
    /** the heartbeat connections of each token */
    private final Map<String, Socket> mHeartbeats = new ConcurrentHashMap<>();
    private final Random mRandom = new Random();
    private final PoliceStandIn mPolice;
    private final YearlyCheckStandIn mYearly;
    private final UnitChangeStandIn mChanges;
    /** the uuids of the QR codes logged in, and whose */
    private final Map<String, String> mQrLogins = new ConcurrentHashMap<>();

    private BackendStandIn(Properties config, Path seed) throws IOException {
        mStore = Store.load(seed);
        mPolice = new PoliceStandIn(this, mStore);
        mYearly = new YearlyCheckStandIn(this, mStore);
        mChanges = new UnitChangeStandIn(this, mStore);
        mDes = new Des(config.getProperty("DES_KEY"));
        mHttpPort = URI.create(config.getProperty("GET_DOMAIN_NAME_URL_1")).getPort();
        mGrpcPort = Integer.parseInt(config.getProperty("SERVER_GRPC_PORT"));
        mHeartbeatPort = Integer.parseInt(config.getProperty("SERVER_HEARTBEAT_PORT"));

        mHttp = HttpServer.create(new InetSocketAddress(HOST, mHttpPort), 0);
        mHttp.createContext("/", this::handle);
        mHttp.setExecutor(Executors.newCachedThreadPool());
        mHttp.start();

        mGrpc = NettyServerBuilder.forAddress(new InetSocketAddress(HOST, mGrpcPort))
                .addService(new MailServiceStandIn(mStore, "http://" + HOST + ":" + mHttpPort + "/mail/view?mailId=")).build().start();

        mHeartbeat = new ServerSocket(mHeartbeatPort, 50, InetAddress.getByName(HOST));
        Thread accept = new Thread(this::acceptHeartbeats, "heartbeat-accept");
        accept.setDaemon(true);
        accept.start();
    }

    /** Starts on the setting's ports with the seed data, both found from the project folder. */
    public static BackendStandIn start() throws IOException {
        return start(Paths.get("src/main/assets/appConfig.properties"), Paths.get("stubs/server/data/seed.json"));
    }

    public static BackendStandIn start(Path config, Path seed) throws IOException {
        Properties properties = new Properties();
        try (InputStream in = Files.newInputStream(config)) {
            properties.load(in);
        }
        return new BackendStandIn(properties, seed);
    }

    /** @return the address of the HTTP server, as in the domain lookup */
    String httpBase() {
        return "http://" + HOST + ":" + mHttpPort;
    }

    public int httpPort() {
        return mHttpPort;
    }

    public int grpcPort() {
        return mGrpcPort;
    }

    public int heartbeatPort() {
        return mHeartbeatPort;
    }

    /** @return the SMS code last sent to a mobile number (the stand-in sends no SMS) */
    public String smsCode(String mobile) {
        return mSmsCodes.get(mobile);
    }

    @Override
    public void close() {
        mHttp.stop(0);
        mGrpc.shutdownNow();
        try {
            mHeartbeat.close();
        } catch (IOException ignored) {
            // closing anyway
        }
        for (Socket socket : mHeartbeats.values()) {
            closeQuietly(socket);
        }
    }

    public static void main(String[] args) throws Exception {
        BackendStandIn server = start();
        System.out.println("backend stand-in: http " + server.httpPort() + ", grpc " + server.grpcPort()
                + ", heartbeat " + server.heartbeatPort() + " on " + HOST + " (Ctrl-C stops it)");
        Thread.currentThread().join();
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        byte[] reply;
        try {
            byte[] body = readAll(exchange.getRequestBody());
            String path = exchange.getRequestURI().getPath();
            if (path.endsWith("/getIsecProtoData.htm")) {
                reply = proto(body);
            } else if (path.equals("/media/file")) {
                reply = mPolice.mediaFile(form(exchange.getRequestURI().getQuery()).get("mediaId"));
                if (reply == null) {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
            } else if (path.equals("/mail/file")) {
                Store.Attachment file = attachment(exchange.getRequestURI().getQuery());
                if (file == null) {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
                reply = Base64.getDecoder().decode(file.data);
                exchange.getResponseHeaders().set("Content-Disposition", "attachment; filename=" + file.name);
            } else if (path.equals("/mail/view")) {
                reply = mailPage(exchange.getRequestURI().getQuery()).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            } else {
                Map<String, String> form = form(new String(body, StandardCharsets.UTF_8));
                String query = exchange.getRequestURI().getQuery();
                String method = query != null && query.startsWith("method=") ? query.substring(7) : "";
                reply = form(path, method, form).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            reply = ("bad request: " + e.getMessage()).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(400, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
            return;
        }
        exchange.getResponseHeaders().putIfAbsent("Content-Type", Collections.singletonList("text/plain; charset=utf-8"));
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> form(String body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private JsonObject request(Map<String, String> form, String field) {
        String sealed = form.get(field);
        return sealed == null ? new JsonObject() : GSON.fromJson(mDes.open(sealed), JsonObject.class);
    }

    static String text(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : "";
    }

    /** @return a CommonResult: status, message and data (a list) */
    static Map<String, Object> result(String status, String message, List<?> data) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("status", status);
        result.put("message", message);
        result.put("data", data);
        return result;
    }

    /** @return the page of the rows a request asks for (pageIndex from 1; pageSize, else the method's own) */
    static List<Object> slice(List<?> rows, JsonObject params, int defaultSize) {
        int size = text(params, "pageSize").isEmpty() ? defaultSize : Integer.parseInt(text(params, "pageSize"));
        int page = text(params, "pageIndex").isEmpty() ? 1 : Math.max(1, Integer.parseInt(text(params, "pageIndex")));
        int from = Math.min(rows.size(), (page - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** A list Gson can write (it can't reach into the JDK's immutable lists on Java 17). */
    static List<Object> list(Object... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    private String sealed(Object answer) {
        return mDes.seal(GSON.toJson(answer));
    }

    /** The page of a mail the mail screens show: its title, sender and text. */
    private String mailPage(String query) throws IOException {
        Map<String, String> params = form(query == null ? "" : query);
        synchronized (mStore) {
            for (Store.Mail mail : mStore.mails) {
                if (String.valueOf(mail.id).equals(params.get("mailId"))) {
                    return "<html><head><meta charset=\"utf-8\"><title>" + escape(mail.title) + "</title></head><body><h3>"
                            + escape(mail.title) + "</h3><p>" + escape(mail.authorName) + "</p><p>" + escape(mail.summary)
                            + "</p>" + links(mail) + "</body></html>";
                }
            }
        }
        return "<html><body>no such mail</body></html>";
    }

    /** Links to the mail's attachments (the page's downloads). */
    private static String links(Store.Mail mail) {
        StringBuilder links = new StringBuilder();
        for (int i = 0; i < mail.files.size(); i++) {
            links.append("<p><a href=\"/mail/file?mailId=").append(mail.id).append("&index=").append(i).append("\">")
                    .append(escape(mail.files.get(i).name)).append("</a></p>");
        }
        return links.toString();
    }

    /** @return the attachment the query names (mailId, index), or null */
    private Store.Attachment attachment(String query) throws IOException {
        Map<String, String> params = form(query == null ? "" : query);
        synchronized (mStore) {
            for (Store.Mail mail : mStore.mails) {
                if (String.valueOf(mail.id).equals(params.get("mailId"))) {
                    int index = Integer.parseInt(params.getOrDefault("index", "-1"));
                    return index >= 0 && index < mail.files.size() ? mail.files.get(index) : null;
                }
            }
        }
        return null;
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private String form(String path, String method, Map<String, String> form) {
        if (path.endsWith("/domainName")) {
            return domainName(request(form, "params"));
        }
        if (path.endsWith("/app_center/servlets/register")) {
            JsonObject device = request(form, "contents");
            Map<String, String> answer = new LinkedHashMap<>();
            answer.put("result", device.has("system") ? "100" : "101");
            answer.put("oid", UUID.nameUUIDFromBytes(GSON.toJson(device).getBytes(StandardCharsets.UTF_8)).toString());
            return GSON.toJson(answer);
        }
        if (path.endsWith("/notifyPush/saveMobileToken.do")) {
            JsonObject token = request(form, "params");
            Store.User user = mStore.userById(text(token, "edaId"));
            if (user == null) {
                return sealed(result("600", "请重新登录", list()));
            }
            user.mobileToken = text(token, "mobileToken");
            return sealed(result("200", "success", list()));
        }
        JsonObject params = request(form, "params");
        Store.User asking = mStore.userById(text(params, "userid"));
        if (asking != null && !text(params, "platformid").isEmpty()) {
            asking.platformId = text(params, "platformid");
        }
        switch (method) {
            case "loginMember":
                return sealed(login(params));
            case "sendVerificationNote": // registration: the number must be new
                return sealed(mStore.userByAccount(text(params, "mobile")) != null ? answer("204") : smsCode(params));
            case "seekMobileNote": // new phone number: it must be free
                return sealed(mStore.userByAccount(text(params, "mobile")) != null ? answer("202") : smsCode(params));
            case "seekPassword": // forgot password: the number must be registered
                return sealed(mStore.userByAccount(text(params, "mobile")) == null ? answer("204") : smsCode(params));
            case "seekPasswordExamine":
                return sealed(examine(params));
            case "seekPasswordUpdate":
                return sealed(seekPasswordUpdate(params));
            case "registerMemberFast":
                return sealed(register(params));
            case "mobileUpdate":
                return sealed(mobileUpdate(params));
            case "resetPassword":
                return sealed(updatePassword(params));
            case "createCmd":
                return sealed(dynamicPassword(params));
            case "checkIsecAcct":
                return sealed(checkPlatformAccount(params));
            case "saveSystemBundInfo":
                return sealed(saveBinding(params));
            case "doAppOffBindIsec":
                return sealed(unbind(params));
            case "getUserInfo":
                return sealed(userInfo(params));
            case "getPlacesByKey":
                return sealed(placesByKey(params));
            case "getPlaceInfo":
                return sealed(placeInfo(params));
            case "getAllSystemBundInfo":
                return sealed(platforms(params));
            case "phoneLogin":
                return sealed(qrLogin(params));
            case "getPlacecodeByQRCode":
                return sealed(placeByQrCode(params));
            default:
                Object answer = mPolice.form(method, params);
                answer = answer != null ? answer : mYearly.form(method, params);
                answer = answer != null ? answer : mChanges.form(method, params);
                return sealed(answer != null ? answer : result("404", "method " + method + " is not served", list()));
        }
    }

    private String domainName(JsonObject request) {
        String appType = text(request, "appType");
        if (!Arrays.asList("yunjing", "wwb", "yunwen", "yiyun").contains(appType)) {
            return mDes.seal(GSON.toJson(result("500", "unknown app type " + appType, null)));
        }
        String http = "http://" + HOST + ":" + mHttpPort;
        String grpc = HOST + ":" + mGrpcPort;
        Map<String, String> hosts = new LinkedHashMap<>();
        for (String name : new String[]{"registerHost", "registerBakHost", "chargingHost", "pushHost", "messageHost",
                "deviceHost", "logHost", "logBakHost", "adHost"}) {
            hosts.put(name, http);
        }
        hosts.put("grpcHost", grpc);
        hosts.put("mailHost", grpc);
        hosts.put("cultureHost", grpc);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("status", "200");
        result.put("message", "success");
        result.put("data", GSON.toJson(hosts));
        return mDes.seal(GSON.toJson(result));
    }

    private Map<String, Object> login(JsonObject request) {
        Map<String, Object> answer = new LinkedHashMap<>();
        Store.User user = mStore.userByAccount(text(request, "account"));
        if (user == null) {
            answer.put("result", "208");
        } else if (!user.password.equals(text(request, "password"))) {
            answer.put("result", "207");
        } else if (!user.enabled) {
            answer.put("result", "220");
        } else {
            String old;
            synchronized (mStore) {
                old = user.token;
                user.token = UUID.randomUUID().toString();
            }
            replaced(old);
            answer.put("result", "200");
            answer.put("uid", user.uid);
            answer.put("edaId", user.edaId);
            answer.put("userName", user.userName);
            answer.put("mobile", user.mobile);
            answer.put("token", user.token);
            answer.put("systemIds", user.systemIds);
            answer.put("heartbeatIp", HOST);
            answer.put("heartbeatPort", mHeartbeatPort);
        }
        return answer;
    }

    private Map<String, Object> smsCode(JsonObject request) {
        String mobile = text(request, "mobile");
        String code = String.format("%06d", mRandom.nextInt(1_000_000));
        mSmsCodes.put(mobile, code);
        System.out.println("backend stand-in: SMS code for " + mobile + " is " + code);
        return answer("100");
    }

    private static Map<String, Object> answer(String result) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("result", result);
        return answer;
    }

    /** @return 100 when the code is the one last sent to the number, 101 when not, 203 when none was sent */
    private String checkCode(String mobile, String code) {
        String sent = mSmsCodes.get(mobile);
        if (sent == null) {
            return "203";
        }
        if (!sent.equals(code)) {
            return "101";
        }
        mSmsCodes.remove(mobile);
        return "100";
    }

    private Map<String, Object> examine(JsonObject request) {
        String mobile = text(request, "mobile");
        String result = checkCode(mobile, text(request, "verificationCode"));
        if ("100".equals(result)) {
            mVerifiedMobiles.add(mobile);
        }
        return answer(result);
    }

    private Map<String, Object> seekPasswordUpdate(JsonObject request) {
        Store.User user = mStore.userByAccount(text(request, "mobile"));
        if (user == null) {
            return answer("300");
        }
        if (!mVerifiedMobiles.remove(user.mobile)) {
            return answer("210");
        }
        user.password = text(request, "password");
        return answer("200");
    }

    private Map<String, Object> register(JsonObject request) {
        String mobile = text(request, "mobile");
        String code = checkCode(mobile, text(request, "verificationCode"));
        if (!"100".equals(code)) {
            return answer(code);
        }
        synchronized (mStore) {
            if (mStore.userByAccount(mobile) != null) {
                return answer("300");
            }
            for (Store.User other : mStore.users) {
                if (other.userName.equals(text(request, "userName"))) {
                    return answer("201");
                }
            }
            Store.User user = new Store.User();
            int number = mStore.users.size() + 1001;
            user.account = mobile;
            user.mobile = mobile;
            user.password = text(request, "password");
            user.userName = text(request, "userName");
            user.uid = "u" + number;
            user.edaId = "E" + number;
            user.systemIds = "";
            user.ownUnitType = "";
            user.ownUnitId = "";
            user.ownUnitName = "";
            user.enabled = true;
            mStore.users.add(user);
            Map<String, Object> answer = answer("200");
            answer.put("edaId", user.edaId);
            return answer;
        }
    }

    private Map<String, Object> mobileUpdate(JsonObject request) {
        Store.User user = mStore.userById(text(request, "edaId"));
        if (user == null || !user.password.equals(text(request, "password"))) {
            return answer("207");
        }
        String mobile = text(request, "mobile");
        String code = checkCode(mobile, text(request, "verificationCode"));
        if (!"100".equals(code)) {
            return answer(code);
        }
        user.mobile = mobile;
        user.account = mobile;
        return answer("200");
    }

    private Map<String, Object> updatePassword(JsonObject request) {
        Store.User user = mStore.userById(text(request, "edaId"));
        if (user == null) {
            return answer("206");
        }
        if (!user.password.equals(text(request, "pastPassword"))) {
            return answer("207");
        }
        user.password = text(request, "newPassword");
        return answer("200");
    }

    private static List<String> boundIds(Store.User user) {
        List<String> ids = new ArrayList<>(Arrays.asList(user.systemIds.split(",")));
        ids.remove("");
        return ids;
    }

    private Map<String, Object> dynamicPassword(JsonObject request) {
        Store.User user = mStore.userById(text(request, "account"));
        if (user == null) {
            return answer("207");
        }
        if (!boundIds(user).contains(text(request, "systemId"))) {
            return answer("221");
        }
        Map<String, Object> answer = answer("100");
        answer.put("cmd", String.format("%06d", mRandom.nextInt(1_000_000)));
        answer.put("timeout", "60");
        return answer;
    }

    private Store.Platform platform(String systemId) {
        for (Store.Platform platform : mStore.platforms) {
            if (platform.systemId.equals(systemId)) {
                return platform;
            }
        }
        return null;
    }

    /** Binding a platform account: the platform must exist and an account be given. */
    private Map<String, Object> checkPlatformAccount(JsonObject request) {
        Store.Platform platform = platform(text(request, "platformid"));
        if (platform == null || text(request, "isecAccount").isEmpty() || text(request, "isecPassword").isEmpty()) {
            return result("500", "平台账号验证失败", list());
        }
        Map<String, String> bound = new LinkedHashMap<>();
        bound.put("platformName", platform.bindInfo);
        return result("200", "success", list(bound));
    }

    /** Saves a platform to the user's bindings; the bind info "EM" takes it away. */
    private Map<String, Object> saveBinding(JsonObject request) {
        Store.User user = mStore.userById(text(request, "edaId"));
        String systemId = text(request, "systemId");
        if (user == null || platform(systemId) == null) {
            return answer("500");
        }
        synchronized (mStore) {
            List<String> ids = boundIds(user);
            ids.remove(systemId);
            if (!"EM".equals(text(request, "bindInfo"))) {
                ids.add(systemId);
            }
            user.systemIds = String.join(",", ids);
        }
        return answer("200");
    }

    private Map<String, Object> unbind(JsonObject request) {
        Store.User user = mStore.userById(text(request, "userid"));
        boolean bound = user != null && boundIds(user).contains(text(request, "platformid"));
        return result(bound ? "200" : "500", bound ? "success" : "未绑定该平台", list());
    }

    private Map<String, Object> userInfo(JsonObject request) {
        Store.User user = mStore.userById(text(request, "userid"));
        if (user == null) {
            return result("600", "请重新登录", list());
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("ownUnitId", user.ownUnitId);
        info.put("ownUnitName", user.ownUnitName);
        info.put("ownUnitType", user.ownUnitType);
        info.put("areaList", mStore.areas);
        info.put("unitList", mStore.units);
        return result("200", "success", list(info));
    }

    /** The places a user oversees on the platform it is on (the one its latest request named, else
     * its first): a police station its own, a bureau all. */
    List<JsonObject> placesOf(Store.User user) {
        List<String> bound = boundIds(user);
        String platform = user.platformId != null ? user.platformId : bound.isEmpty() ? "" : bound.get(0);
        List<JsonObject> places = new ArrayList<>();
        for (JsonObject place : mStore.places) {
            if (platform.equals(text(place, "platformId"))
                    && (!"0".equals(user.ownUnitType) || user.ownUnitId.equals(text(place, "stationId")))) {
                places.add(place);
            }
        }
        return places;
    }

    /** Places whose name or code holds the keyword, a page at a time. */
    private Map<String, Object> placesByKey(JsonObject request) {
        Store.User user = mStore.userById(text(request, "userid"));
        if (user == null) {
            return result("600", "请重新登录", list());
        }
        String keyword = text(request, "keyword");
        List<Object> found = list();
        for (JsonObject place : placesOf(user)) {
            if ((text(place, "placeName").contains(keyword) || text(place, "placecode").contains(keyword))
                    && mPolice.placeMatches(place, request)) {
                found.add(mPolice.withCounts(place));
            }
        }
        mPolice.byDistance(found, request);
        int size = text(request, "pageSize").isEmpty() ? 20 : Integer.parseInt(text(request, "pageSize"));
        int page = text(request, "pageIndex").isEmpty() ? 1 : Math.max(1, Integer.parseInt(text(request, "pageIndex")));
        int from = Math.min(found.size(), (page - 1) * size);
        Map<String, Object> answer = result("200", "success", list(found.subList(from, Math.min(found.size(), from + size)).toArray()));
        answer.put("currentPage", String.valueOf(page));
        answer.put("totalPage", String.valueOf((found.size() + size - 1) / size));
        return answer;
    }

    private Map<String, Object> placeInfo(JsonObject request) {
        Store.User user = mStore.userById(text(request, "userid"));
        if (user == null) {
            return result("600", "请重新登录", list());
        }
        for (JsonObject place : placesOf(user)) {
            if (text(place, "placecode").equals(text(request, "placecode"))) {
                return result("200", "success", list(mPolice.withCounts(place)));
            }
        }
        return result("404", "场所不存在", list());
    }

    private Map<String, Object> platforms(JsonObject request) {
        Store.User user = mStore.userById(text(request, "edaId"));
        List<Store.Platform> bound = new ArrayList<>();
        if (user != null) {
            for (String id : boundIds(user)) {
                bound.add(platform(id));
            }
        }
        Map<String, Object> answer = result(user == null ? "600" : "200", user == null ? "请重新登录" : "", null);
        answer.put("bindList", bound);
        return answer;
    }

    /** Logs the user's platform web page in by the uuid of its QR code; a uuid is good once. */
    private Map<String, Object> qrLogin(JsonObject request) {
        Store.User user = mStore.userById(text(request, "yidaId"));
        if (user == null) {
            return result("600", "请重新登录", list());
        }
        if (!boundIds(user).contains(text(request, "platformid"))) {
            return result("500", "未绑定该平台", list());
        }
        Map<String, String> login = new LinkedHashMap<>();
        login.put("isExpire", mQrLogins.putIfAbsent(text(request, "uuid"), user.edaId) == null ? "0" : "1");
        return result("200", "success", list(login));
    }

    /** A place QR code carries its place code sealed with the DES key. */
    private Map<String, Object> placeByQrCode(JsonObject request) {
        String placecode;
        try {
            placecode = mDes.open(text(request, "placecodeEncryptStr"));
        } catch (IllegalArgumentException e) {
            return result("404", "二维码无效", list());
        }
        request.addProperty("placecode", placecode);
        return placeInfo(request);
    }

    /** Deletes a user (as an administrator would): its sessions end. */
    public void removeUser(String account) {
        synchronized (mStore) {
            mStore.users.remove(mStore.userByAccount(account));
        }
    }

    /** @return the push token the user's device gave, "" when none */
    public String mobileTokenOf(String account) {
        Store.User user = mStore.userByAccount(account);
        return user == null || user.mobileToken == null ? "" : user.mobileToken;
    }

    /** @return the user whose login a QR code's uuid carried, or null */
    public String qrLoginOf(String uuid) {
        return mQrLogins.get(uuid);
    }

    // ---- proto over HTTP ----

    private byte[] proto(byte[] body) throws IOException {
        ProtoRequest.PoliceRequest request = ProtoRequest.PoliceRequest.parseFrom(body);
        byte[] message = mDes.run(request.getBody().toByteArray(), Cipher.DECRYPT_MODE);
        byte[] answer = mPolice.proto(request.getService(), message);
        ProtoResponse.PoliceResponse.Builder response = ProtoResponse.PoliceResponse.newBuilder();
        if (answer == null) {
            response.setStatus(404);
        } else {
            response.setStatus(200).setBody(ByteString.copyFrom(mDes.run(answer, Cipher.ENCRYPT_MODE)));
        }
        return response.build().toByteArray();
    }

    // ---- heartbeat ----

    private void acceptHeartbeats() {
        while (!mHeartbeat.isClosed()) {
            try {
                Socket socket = mHeartbeat.accept();
                Thread thread = new Thread(() -> heartbeats(socket), "heartbeat");
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void heartbeats(Socket socket) {
        String token = null;
        try (BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (!line.startsWith("HEARTBEAT ")) {
                    continue;
                }
                token = line.substring("HEARTBEAT ".length()).trim();
                mHeartbeats.put(token, socket);
                if (mStore.userByToken(token) == null) {
                    send(socket, "601");
                    break;
                }
                send(socket, "200");
            }
        } catch (IOException ignored) {
            // the app went away
        } finally {
            if (token != null) {
                mHeartbeats.remove(token, socket);
            }
            closeQuietly(socket);
        }
    }

    /** Tells the connection of a replaced login that it is off. */
    private void replaced(String oldToken) {
        Socket socket = oldToken == null ? null : mHeartbeats.remove(oldToken);
        if (socket != null) {
            try {
                send(socket, "601");
            } catch (IOException ignored) {
                // it is gone already
            }
            closeQuietly(socket);
        }
    }

    private static void send(Socket socket, String line) throws IOException {
        synchronized (socket) {
            socket.getOutputStream().write((line + "\n").getBytes(StandardCharsets.UTF_8));
            socket.getOutputStream().flush();
        }
    }

    private static void closeQuietly(Socket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
            // closing anyway
        }
    }
}
