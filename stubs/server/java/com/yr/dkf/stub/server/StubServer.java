// Replacement of the app's HTTP server (the real one can't be had): the HTTP side. Serves the API
// under /mobile/ as the app's Retrofit ApiService calls it, Qiniu's form upload at the root, generated
// PNG placeholders under /img/, uploaded files under /files/ and the update package under /download/.
// Loopback only (127.0.0.1). StubData keeps the state and makes the answers.
package com.yr.dkf.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Answers each request through one handler on "/", which dispatches by path. API paths, with
 * "/mobile/" stripped or, for the image upload, the leading slash removed, are looked up in a
 * route map that addRoutes fills once in the constructor, before start() begins serving. Each
 * route pairs one HTTP method with a handler, and routes added through user() first resolve the
 * "token" header to a StubData.User. request() merges the query string and a form, JSON or
 * multipart body into one Req. envelope() wraps each API Reply as a JSON object of code, msg and
 * data. A RuntimeException in any branch becomes a 500 envelope, and the exchange is closed in
 * every case, on the daemon threads of a cached pool that all share one StubData.
 */
public final class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final int[] PALETTE = {0x1565C0, 0xC62828, 0x2E7D32, 0xEF6C00, 0x6A1B9A, 0x00838F, 0xAD1457, 0x4E342E};
    private static final byte[] UPDATE_PACKAGE = "stand-in update package of the stub server\n".getBytes(StandardCharsets.UTF_8);

    /** One request as the endpoints see it: query and body fields together, the JSON body, the multipart file. */
    static final class Req {
        final Map<String, String> params = new HashMap<>();
        JsonObject json;
        String token, fileName;
        byte[] file;
    }

    private record Route(String method, Function<Req, StubData.Reply> handler) {
    }

    private final HttpServer server;
    private final ExecutorService executor;
    private final StubData data;
    private final String host;
    private final Map<String, Route> routes = new HashMap<>();

    private StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        host = "http://127.0.0.1:" + server.getAddress().getPort();
        data = new StubData(host);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        addRoutes();
    }

    /** Starts on 127.0.0.1; port 0 takes a free one. */
    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start on port " + port, e);
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The app's Retrofit base URL on this server: "http://127.0.0.1:PORT/mobile/". */
    public String baseUrl() {
        return host + "/mobile/";
    }

    /** "http://127.0.0.1:PORT/": Qiniu's form upload is answered here (POST multipart). */
    public String rootUrl() {
        return host + "/";
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The state, for assertions and test set-up. */
    public StubData data() {
        return data;
    }

    public String lastCaptcha(String phone) {
        return data.lastCaptcha(phone);
    }

    public void reset() {
        data.reset();
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server: " + s.baseUrl());
    }

    private void addRoutes() {
        open("POST", "v1/mobile/send_captcha", r -> data.sendCaptcha(r.params));
        open("POST", "v1/mobile/check_captcha", r -> data.checkCaptcha(r.params));
        open("POST", "v1/mobile/login", r -> data.login(r.params));
        open("POST", "v1/weixin/app_login", r -> data.appLogin(r.params));
        open("POST", "v1/weixin/register", r -> data.register(r.params, r.json));
        user("POST", "v1/weixin/bind", (u, r) -> data.bindWechat(u, r.token, r.params));
        user("POST", "v1/weixin/ubind", (u, r) -> data.unbindWechat(u));
        user("POST", "v1/mobile/change_mobile_check_captcha", (u, r) -> data.changeMobileCheckCaptcha(u, r.params));
        user("POST", "v1/user/change_phone", (u, r) -> data.changePhone(u, r.params));
        user("POST", "v1/user/change_pass", (u, r) -> data.changePass(u, r.params));
        user("POST", "v1/user/change_user_info", (u, r) -> data.changeUserInfo(u, r.params));
        open("GET", "v1/account/unsetPolicy", r -> data.unsetPolicy());
        user("POST", "v1/user/unset_account", (u, r) -> data.unsetAccount(u));
        user("GET", "v1/alipay/info", (u, r) -> data.alipayInfo(u));
        user("POST", "v1/alipay/bind", (u, r) -> data.alipayBind(u, r.params));
        user("POST", "v1/alipay/ubind", (u, r) -> data.alipayUnbind(u));
        user("POST", "v1/alipay/withdraw", (u, r) -> data.withdraw(u, r.params));
        user("GET", "v1/alipay/withdraw_record", (u, r) -> data.withdrawRecord(u, r.params));
        user("GET", "v1/order/list", (u, r) -> data.orderList(u, r.params));
        user("POST", "v1/order/synchrony_order", (u, r) -> data.synchronyOrder(u, r.params));
        user("GET", "v1/user/balance", (u, r) -> data.balance(u, r.params));
        user("GET", "v1/user/new_balance", (u, r) -> data.newBalance(u, r.params));
        user("GET", "v1/invite/invite_friend", (u, r) -> data.inviteFriend(u));
        user("GET", "v1/invite/info", (u, r) -> data.inviteInfo(u));
        user("GET", "v1/invite/user_list", (u, r) -> data.inviteUserList(u, r.params));
        user("GET", "v1/invite/order_statistics", (u, r) -> data.orderStatistics(u, r.params));
        user("GET", "v1/invite/order_list", (u, r) -> data.inviteOrderList(u, r.params));
        user("GET", "v1/qiniu/token", (u, r) -> data.qiniuToken());
        open("GET", "v1/home/baseinfo", r -> data.homeBaseinfo());
        open("GET", "v2/goods/list", r -> data.goodsList(r.params));
        open("GET", "v2/goods/custom_list", r -> data.customList(r.params, r.token));
        user("GET", "v2/goods/detail", (u, r) -> data.goodsDetail(r.params));
        open("GET", "v1/goods/search", r -> data.search(r.params));
        open("GET", "v2/goods/command", r -> data.command(r.params));
        open("GET", "v2/goods/command_product", r -> data.commandProduct(r.params));
        open("GET", "v1/index/help_cate", r -> data.helpCate());
        open("GET", "v1/index/help", r -> data.help(r.params));
        open("GET", "v1/index/search_help", r -> data.searchHelp(r.params));
        open("GET", "v1/version", r -> data.version());
        user("POST", "api/v1/uploadImg", (u, r) -> data.uploadImg(u, r.fileName, r.file));
    }

    private void open(String method, String path, Function<Req, StubData.Reply> handler) {
        routes.put(path, new Route(method, handler));
    }

    /** Needs the user of the `token` header: else code 1103. */
    private void user(String method, String path, BiFunction<StubData.User, Req, StubData.Reply> handler) {
        routes.put(path, new Route(method, r -> {
            StubData.User u = data.userFor(r.token);
            return u == null ? StubData.tokenRefused(r.token) : handler.apply(u, r);
        }));
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (path.startsWith("/mobile/") || path.equals("/api/v1/uploadImg")) {
                String api = path.startsWith("/mobile/") ? path.substring("/mobile/".length()) : path.substring(1);
                Route route = routes.get(api);
                if (route == null) {
                    envelope(ex, 404, new StubData.Reply("404", "接口不存在: " + api, null));
                } else if (!route.method().equals(method)) {
                    envelope(ex, 405, new StubData.Reply("405", "请求方式错误: " + method + " " + api, null));
                } else {
                    envelope(ex, 200, route.handler().apply(request(ex)));
                }
            } else if (path.equals("/") && method.equals("POST")) {
                Req r = request(ex);
                JsonObject result = new JsonObject();
                String error = data.qiniuUpload(r.params, r.file, result);
                if (error != null) {
                    result.addProperty("error", error);
                }
                ex.getResponseHeaders().set("X-Reqid", "stub" + Long.toHexString(System.nanoTime()));
                int status = error == null ? 200 : error.startsWith("crc32") ? 406 : error.startsWith("file") ? 400 : 401;
                send(ex, status, "application/json; charset=utf-8", GSON.toJson(result).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/img/") && method.equals("GET")) {
                send(ex, 200, "image/png", image(path));
            } else if (path.startsWith("/files/") && method.equals("GET")) {
                byte[] file = data.uploadedFile(path.substring("/files/".length()));
                if (file == null) {
                    send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, contentType(file), file);
                }
            } else if (path.equals("/download/app-update.apk") && method.equals("GET")) {
                send(ex, 200, "application/vnd.android.package-archive", UPDATE_PACKAGE);
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            envelope(ex, 500, new StubData.Reply("500", "服务器错误: " + e, null));
        } finally {
            ex.close();
        }
    }

    private static Req request(HttpExchange ex) throws IOException {
        Req r = new Req();
        String token = ex.getRequestHeaders().getFirst("token");
        r.token = token == null || token.isEmpty() ? null : token;
        form(ex.getRequestURI().getRawQuery(), r.params);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().contains("multipart/form-data")) {
            multipart(body, boundary(type), r);
            return r;
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            r.json = JsonParser.parseString(text).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : r.json.entrySet()) {
                if (e.getValue().isJsonPrimitive()) r.params.put(e.getKey(), e.getValue().getAsString());
            }
        } else {
            form(text, r.params);
        }
        return r;
    }

    private static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static String boundary(String contentType) {
        for (String part : contentType.split(";")) {
            String p = part.trim();
            if (p.toLowerCase().startsWith("boundary=")) {
                String b = p.substring("boundary=".length());
                return b.startsWith("\"") && b.endsWith("\"") ? b.substring(1, b.length() - 1) : b;
            }
        }
        throw new IllegalArgumentException("multipart body without boundary");
    }

    /** Text fields go to params; the part with a file name is the file (Retrofit's "file", Qiniu's "file"). */
    private static void multipart(byte[] body, String boundary, Req r) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
            String name = null, fileName = null;
            for (String line : headers.split("\r\n")) {
                if (!line.toLowerCase().startsWith("content-disposition:")) continue;
                name = attribute(line, "name");
                fileName = attribute(line, "filename");
            }
            if (fileName != null) {
                r.file = content;
                r.fileName = fileName;
            } else if (name != null) {
                r.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attribute(String header, String key) {
        for (String part : header.split(";")) {
            String p = part.trim();
            if (p.startsWith(key + "=")) {
                String v = p.substring(key.length() + 1);
                return v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2 ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static void envelope(HttpExchange ex, int status, StubData.Reply reply) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("code", reply.code);
        o.addProperty("msg", reply.msg);
        o.add("data", reply.data);
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static String contentType(byte[] file) {
        if (file.length > 3 && (file[0] & 0xff) == 0x89 && file[1] == 'P' && file[2] == 'N' && file[3] == 'G') return "image/png";
        if (file.length > 2 && (file[0] & 0xff) == 0xFF && (file[1] & 0xff) == 0xD8) return "image/jpeg";
        return "application/octet-stream";
    }

    /** A placeholder picture: one solid colour chosen by the path, sized by what it stands for. */
    private static byte[] image(String path) {
        int rgb = PALETTE[Math.floorMod(path.hashCode(), PALETTE.length)];
        if (path.startsWith("/img/banner/")) return png(400, 210, rgb);
        if (path.startsWith("/img/ad/")) return png(400, 120, rgb);
        if (path.startsWith("/img/avatar/") || path.startsWith("/img/shop/")) return png(96, 96, rgb);
        return png(160, 160, rgb);
    }

    /** A w x h PNG of one colour (8-bit RGB). */
    static byte[] png(int w, int h, int rgb) {
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
                byte[] row = new byte[1 + w * 3];
                for (int x = 0; x < w; x++) {
                    row[1 + x * 3] = (byte) (rgb >> 16);
                    row[2 + x * 3] = (byte) (rgb >> 8);
                    row[3 + x * 3] = (byte) rgb;
                }
                for (int y = 0; y < h; y++) z.write(row);
            }
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream ihdr = new DataOutputStream(header);
            ihdr.writeInt(w);
            ihdr.writeInt(h);
            ihdr.write(new byte[]{8, 2, 0, 0, 0});
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            chunk(out, "IHDR", header.toByteArray());
            chunk(out, "IDAT", pixels.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A size x size PNG of the QR code (ZXing) that holds text, black on white. */
    static byte[] qrPng(String text, int size) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
            BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        d.writeInt(body.length);
        d.write(t);
        d.write(body);
        d.writeInt((int) crc.getValue());
    }
}
