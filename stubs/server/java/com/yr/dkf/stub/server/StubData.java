// Replacement of the app's HTTP server (the real one can't be had): the state it keeps in memory
// (users, captchas, tokens, balances, orders, withdrawals, Alipay accounts, invites, uploads),
// seeded from data.json on the class path, and the answer of every endpoint. StubServer does the HTTP.
package com.yr.dkf.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class StubData {
    /** The app's code boxes (VerificationCodeView) take 4 digits and its screens ask for "4位验证码". */
    public static final int CAPTCHA_LENGTH = 4;
    static final String CODE_OK = "0";
    static final String CODE_REFUSED = "1";
    static final String CODE_NOT_IN_PROGRAMME = "1000";
    static final String CODE_NOT_FOUND = "1001";
    static final String CODE_TOKEN_INVALID = "1103";
    /** What the app's clipboard check (RegexUtil.dklRegex) takes as a goods command. */
    private static final Pattern COMMAND = Pattern.compile("##([a-zA-Z0-9]{10,12})##");
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final Pattern ORDER_NO = Pattern.compile("^\\d{18,24}$");
    private static final Set<Integer> VALID = Set.of(2, 3, 5);
    private static final Set<Integer> PENDING = Set.of(2, 5);
    private static final String QINIU_AK = "stub-access-key";
    private static final String QINIU_SK = "stub-secret-key";
    private static final String QINIU_SCOPE = "stub-avatar";

    /** One answer: the envelope's code and msg, and its data (JsonNull when there is none). */
    public static final class Reply {
        public final String code;
        public final String msg;
        public final JsonElement data;

        Reply(String code, String msg, JsonElement data) {
            this.code = code;
            this.msg = msg;
            this.data = data == null ? JsonNull.INSTANCE : data;
        }
    }

    static final class User {
        String id, phone, password, nickname, avatar, inviteCode, inviterId, wxOpenid;
        BigDecimal balance, rebate;
        long created, wxBound;
        int freeUses;
    }

    static final class Wx {
        String code, openid, unionid, nickname, headimgurl;
    }

    static final class Goods {
        String id, type_id, title, cover, price, buy_price, rebate_rate, rebate_price, sales, command;
        String shop_name, shop_image;
        boolean in_programme;
    }

    static final class Order {
        String orderSn, userId, goodsId;
        BigDecimal pay, rebate, income;
        long payTime, endTime;
        int status, isFree;
    }

    static final class Entry {
        String userId;
        int type;
        BigDecimal change;
        long time;
    }

    static final class Withdrawal {
        String userId, status;
        BigDecimal money;
        long time;
    }

    static final class Alipay {
        String id, userId, account, realName;
        long created;
    }

    private final String host;
    private final ZoneId zone = ZoneId.systemDefault();
    private final SecureRandom random = new SecureRandom();
    private JsonObject seed;
    private int pageSize;
    private int nextId;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, Wx> wechatByCode = new LinkedHashMap<>();
    private final Map<String, Goods> goods = new LinkedHashMap<>();
    private final Map<String, List<String>> customLists = new LinkedHashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<Entry> entries = new ArrayList<>();
    private final List<Withdrawal> withdrawals = new ArrayList<>();
    private final Map<String, Alipay> alipay = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();

    /** host: "http://127.0.0.1:PORT", put where the data file says {host}. */
    StubData(String host) {
        this.host = host;
        reset();
    }

    // ---------------------------------------------------------------- for tests

    /** Back to the data file's state: every user, token, captcha, order, withdrawal and upload made since is dropped. */
    public synchronized void reset() {
        String text;
        try (InputStream in = StubData.class.getResourceAsStream("data.json")) {
            if (in == null) throw new IllegalStateException("data.json is not on the class path");
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{host}", host);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        seed = JsonParser.parseString(text).getAsJsonObject();
        users.clear(); tokens.clear(); captchas.clear(); wechatByCode.clear(); goods.clear(); customLists.clear();
        orders.clear(); entries.clear(); withdrawals.clear(); alipay.clear(); files.clear();
        nextId = 100;
        pageSize = seed.get("page_size").getAsInt();
        for (JsonElement e : seed.getAsJsonArray("goods")) {
            Goods g = StubServer.GSON.fromJson(e, Goods.class);
            goods.put(g.id, g);
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("custom_lists").entrySet()) {
            List<String> ids = new ArrayList<>();
            e.getValue().getAsJsonObject().getAsJsonArray("goods").forEach(id -> ids.add(id.getAsString()));
            customLists.put(e.getKey(), ids);
        }
        for (JsonElement e : seed.getAsJsonArray("wechat")) {
            Wx w = StubServer.GSON.fromJson(e, Wx.class);
            wechatByCode.put(w.code, w);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = str(o, "id");
            u.phone = str(o, "phone_number");
            u.password = str(o, "password");
            u.nickname = str(o, "nickname");
            u.avatar = str(o, "avatar");
            u.balance = new BigDecimal(str(o, "balance"));
            u.rebate = new BigDecimal(str(o, "rebate"));
            u.created = at(o.get("created"));
            u.inviteCode = str(o, "invite_code");
            u.inviterId = str(o, "inviter");
            u.wxOpenid = str(o, "wechat");
            u.wxBound = u.wxOpenid == null ? 0 : at(o.get("wechat_bound"));
            u.freeUses = o.get("free_uses").getAsInt();
            users.put(u.id, u);
        }
        BigDecimal rate = new BigDecimal(seed.getAsJsonObject("invite").get("commission_rate").getAsString());
        long pending = seed.get("pending_days").getAsLong() * 86400;
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            Order r = new Order();
            Goods g = goods.get(str(o, "goods_id"));
            r.orderSn = str(o, "order_sn");
            r.userId = str(o, "user");
            r.goodsId = g.id;
            r.status = o.get("status").getAsInt();
            r.isFree = o.get("is_free").getAsInt();
            r.pay = new BigDecimal(g.buy_price);
            r.rebate = r.isFree == 1 ? r.pay : new BigDecimal(g.rebate_price);
            r.income = users.get(r.userId).inviterId == null ? BigDecimal.ZERO : r.rebate.multiply(rate);
            r.payTime = at(o.get("pay"));
            r.endTime = r.payTime + pending;
            orders.add(r);
        }
        for (JsonElement e : seed.getAsJsonArray("balance_records")) {
            JsonObject o = e.getAsJsonObject();
            Entry r = new Entry();
            r.userId = str(o, "user");
            r.type = o.get("type").getAsInt();
            r.change = new BigDecimal(str(o, "change"));
            r.time = at(o.get("time"));
            entries.add(r);
        }
        for (JsonElement e : seed.getAsJsonArray("withdrawals")) {
            JsonObject o = e.getAsJsonObject();
            Withdrawal w = new Withdrawal();
            w.userId = str(o, "user");
            w.money = new BigDecimal(str(o, "money"));
            w.status = str(o, "status");
            w.time = at(o.get("time"));
            withdrawals.add(w);
        }
        for (JsonElement e : seed.getAsJsonArray("alipay")) {
            JsonObject o = e.getAsJsonObject();
            Alipay a = new Alipay();
            a.id = str(o, "id");
            a.userId = str(o, "user");
            a.account = str(o, "account");
            a.realName = str(o, "real_name");
            a.created = at(o.get("created"));
            alipay.put(a.userId, a);
        }
    }

    /** The last captcha sent to this phone and not used yet, or null. */
    public synchronized String lastCaptcha(String phone) {
        return captchas.get(phone);
    }

    /** A fresh token for this phone's user, as a login would give (null when no such user). */
    public synchronized String issueToken(String phone) {
        User u = byPhone(phone);
        return u == null ? null : newToken(u);
    }

    /** The data file as loaded ({host} filled in): goods, lists, users and the rest, for assertions. */
    public synchronized JsonObject seed() {
        return seed.deepCopy();
    }

    public int pageSize() {
        return pageSize;
    }

    public synchronized boolean hasUser(String phone) {
        return byPhone(phone) != null;
    }

    /** The user as login answers give it (without token), or null. */
    public synchronized JsonObject userInfo(String phone) {
        User u = byPhone(phone);
        return u == null ? null : userInfo(u, null);
    }

    /** The user's balance as the server has it ("128.50"), or null. */
    public synchronized String balance(String phone) {
        User u = byPhone(phone);
        return u == null ? null : money(u.balance);
    }

    /** The user's own orders, newest first, as v1/order/list gives them. */
    public synchronized List<JsonObject> orders(String phone) {
        User u = byPhone(phone);
        List<JsonObject> out = new ArrayList<>();
        if (u != null) ordersOf(u.id).forEach(o -> out.add(orderJson(o, false)));
        return out;
    }

    /** The user's withdrawals, newest first ({money, create_time, status}). */
    public synchronized List<JsonObject> withdrawals(String phone) {
        User u = byPhone(phone);
        List<JsonObject> out = new ArrayList<>();
        if (u != null) {
            withdrawals.stream().filter(w -> w.userId.equals(u.id)).sorted(Comparator.comparingLong((Withdrawal w) -> w.time).reversed())
                    .forEach(w -> out.add(withdrawJson(w)));
        }
        return out;
    }

    /** The user's Alipay account as v1/alipay/info gives it, or null. */
    public synchronized JsonObject alipay(String phone) {
        User u = byPhone(phone);
        Alipay a = u == null ? null : alipay.get(u.id);
        return a == null ? null : alipayJson(a);
    }

    /** A file uploaded through api/v1/uploadImg or the Qiniu form upload, by its key, or null. */
    public synchronized byte[] uploadedFile(String key) {
        return files.get(key);
    }

    public synchronized Set<String> uploadedKeys() {
        return new LinkedHashSet<>(files.keySet());
    }

    // ---------------------------------------------------------------- accounts

    synchronized Reply sendCaptcha(Map<String, String> p) {
        String phone = trim(p.get("phone_number"));
        if (phone == null || !PHONE.matcher(phone).matches()) return fail("请输入正确的手机号");
        String code = String.format(Locale.ROOT, "%0" + CAPTCHA_LENGTH + "d", random.nextInt((int) Math.pow(10, CAPTCHA_LENGTH)));
        captchas.put(phone, code);
        System.out.println("[stub-server] captcha for " + phone + ": " + code);
        return ok(null);
    }

    synchronized Reply checkCaptcha(Map<String, String> p) {
        String phone = trim(p.get("phone_number"));
        if (!takeCaptcha(phone, p.get("captcha"))) return fail("验证码错误");
        User u = byPhone(phone);
        if (u == null) u = newUser(phone, null, null);
        return ok(userInfo(u, newToken(u)));
    }

    synchronized Reply login(Map<String, String> p) {
        User u = byPhone(trim(p.get("phone_number")));
        String password = p.get("password");
        if (u != null && u.password == null) return fail("该账号未设置密码，请使用验证码登录");
        if (u == null || password == null || !u.password.equals(password)) return fail("手机号或密码错误");
        return ok(userInfo(u, newToken(u)));
    }

    synchronized Reply appLogin(Map<String, String> p) {
        Wx w = wechatByCode.get(trim(p.get("code")));
        if (w == null) return fail("微信授权失败，请重试");
        User u = byOpenid(w.openid);
        if (u != null) return ok(userInfo(u, newToken(u)));
        JsonObject o = new JsonObject();
        o.add("token", JsonNull.INSTANCE);
        o.addProperty("bind_status", 0);
        o.add("phone_number", JsonNull.INSTANCE);
        o.addProperty("nickname", w.nickname);
        o.addProperty("avatar", w.headimgurl);
        o.addProperty("balance", "0.00");
        o.addProperty("rebate", "0.00");
        o.add("create_time", JsonNull.INSTANCE);
        o.addProperty("weixin_app_openid", "");
        o.addProperty("wx_avatar", "");
        o.addProperty("wx_nickname", "");
        o.addProperty("wx_create_time", "");
        o.add("weixin_user_info", wxJson(w));
        return ok(o);
    }

    /** v1/weixin/register: JSON {phone_number, captcha, weixin_user_info|null}. */
    synchronized Reply register(Map<String, String> p, JsonObject body) {
        String phone = trim(p.get("phone_number"));
        if (phone == null || !PHONE.matcher(phone).matches()) return fail("请输入正确的手机号");
        Wx w = null;
        JsonElement info = body == null ? null : body.get("weixin_user_info");
        if (info != null && info.isJsonPrimitive()) info = parseOrNull(info.getAsString());
        if (info != null && info.isJsonObject()) {
            String openid = str(info.getAsJsonObject(), "openid");
            String unionid = str(info.getAsJsonObject(), "unionid");
            for (Wx x : wechatByCode.values()) {
                if ((openid != null && openid.equals(x.openid)) || (openid == null && unionid != null && unionid.equals(x.unionid))) w = x;
            }
            if (w == null) return fail("微信信息无效，请重新授权");
        }
        User u = byPhone(phone);
        if (w != null) {
            User holder = byOpenid(w.openid);
            if (holder != null && holder != u) return fail("该微信已绑定其他账号");
            if (u != null && u.wxOpenid != null && !u.wxOpenid.equals(w.openid)) return fail("该手机号已绑定其他微信");
        }
        if (!takeCaptcha(phone, p.get("captcha"))) return fail("验证码错误");
        if (u == null) u = newUser(phone, w == null ? null : w.nickname, w == null ? null : w.headimgurl);
        if (w != null && u.wxOpenid == null) {
            u.wxOpenid = w.openid;
            u.wxBound = now();
        }
        return ok(userInfo(u, newToken(u)));
    }

    synchronized Reply bindWechat(User u, String token, Map<String, String> p) {
        Wx w = wechatByCode.get(trim(p.get("code")));
        if (w == null) return fail("微信授权失败，请重试");
        User holder = byOpenid(w.openid);
        if (holder != null && holder != u) return fail("该微信已绑定其他账号");
        if (u.wxOpenid != null && !u.wxOpenid.equals(w.openid)) return fail("已绑定其他微信，请先解绑");
        if (u.wxOpenid == null) {
            u.wxOpenid = w.openid;
            u.wxBound = now();
        }
        return ok(userInfo(u, token));
    }

    synchronized Reply unbindWechat(User u) {
        if (u.wxOpenid == null) return fail("未绑定微信");
        u.wxOpenid = null;
        u.wxBound = 0;
        return ok(new JsonPrimitive(true));
    }

    synchronized Reply changeMobileCheckCaptcha(User u, Map<String, String> p) {
        String phone = trim(p.get("phone_number"));
        if (phone != null && !phone.equals(u.phone)) return fail("手机号与当前账号不一致");
        if (!takeCaptcha(u.phone, p.get("captcha"))) return fail("验证码错误");
        return ok(new JsonPrimitive(true));
    }

    synchronized Reply changePhone(User u, Map<String, String> p) {
        String phone = trim(p.get("phone_number"));
        if (phone == null || !PHONE.matcher(phone).matches()) return fail("请输入正确的手机号");
        User other = byPhone(phone);
        if (other != null && other != u) return fail("该手机号已被其他账号使用");
        if (!takeCaptcha(phone, p.get("captcha"))) return fail("验证码错误");
        u.phone = phone;
        return ok(new JsonPrimitive(true));
    }

    synchronized Reply changePass(User u, Map<String, String> p) {
        String password = p.get("password");
        if (password == null || password.trim().length() < 6) return fail("密码至少6位");
        if (!password.equals(p.get("repassword"))) return fail("两次输入的密码不一致");
        u.password = password;
        return ok(new JsonPrimitive(true));
    }

    synchronized Reply changeUserInfo(User u, Map<String, String> p) {
        String nickname = trim(p.get("nickname"));
        String avatar = trim(p.get("avatar"));
        if (nickname != null && !nickname.isEmpty()) u.nickname = nickname;
        if (avatar != null && !avatar.isEmpty()) u.avatar = avatar;
        return ok(new JsonPrimitive(true));
    }

    synchronized Reply unsetPolicy() {
        JsonObject o = new JsonObject();
        o.add("text", seed.getAsJsonArray("unset_policy").deepCopy());
        return ok(o);
    }

    synchronized Reply unsetAccount(User u) {
        users.remove(u.id);
        tokens.values().removeIf(u.id::equals);
        alipay.remove(u.id);
        orders.removeIf(o -> o.userId.equals(u.id));
        entries.removeIf(e -> e.userId.equals(u.id));
        withdrawals.removeIf(w -> w.userId.equals(u.id));
        users.values().forEach(x -> { if (u.id.equals(x.inviterId)) x.inviterId = null; });
        return ok(new JsonPrimitive(true));
    }

    /** The user of this token, or null when it is missing, unknown or its account was deleted. */
    synchronized User userFor(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    static Reply tokenRefused(String token) {
        return new Reply(CODE_TOKEN_INVALID, token == null || token.isEmpty() ? "请先登录" : "登录已失效，请重新登录", null);
    }

    // ---------------------------------------------------------------- money

    synchronized Reply alipayInfo(User u) {
        Alipay a = alipay.get(u.id);
        return ok(a == null ? null : alipayJson(a));
    }

    synchronized Reply alipayBind(User u, Map<String, String> p) {
        String account = trim(p.get("account"));
        String name = trim(p.get("name"));
        if (account == null || account.isEmpty()) return fail("请输入支付宝账号");
        if (name == null || name.isEmpty()) return fail("请输入真实姓名");
        Alipay a = new Alipay();
        a.id = "a" + (nextId++);
        a.userId = u.id;
        a.account = account;
        a.realName = name;
        a.created = now();
        alipay.put(u.id, a);
        return ok(null);
    }

    synchronized Reply alipayUnbind(User u) {
        if (alipay.remove(u.id) == null) return fail("未绑定支付宝账号");
        return ok(null);
    }

    synchronized Reply withdraw(User u, Map<String, String> p) {
        if (!alipay.containsKey(u.id)) return fail("请先绑定支付宝账号");
        BigDecimal money;
        try {
            money = new BigDecimal(trim(p.get("money")));
        } catch (RuntimeException e) {
            return fail("请输入正确的金额");
        }
        if (money.signum() <= 0 || money.scale() > 2) return fail("请输入正确的金额");
        if (money.compareTo(u.balance) > 0) return fail("可提现余额不足");
        u.balance = u.balance.subtract(money);
        Withdrawal w = new Withdrawal();
        w.userId = u.id;
        w.money = money;
        w.status = "0";
        w.time = now();
        withdrawals.add(w);
        Entry e = new Entry();
        e.userId = u.id;
        e.type = 1;
        e.change = money;
        e.time = w.time;
        entries.add(e);
        return ok(null);
    }

    /** status 0: under review; 1: handled (paid out "1" or failed "2"). */
    synchronized Reply withdrawRecord(User u, Map<String, String> p) {
        String status = trim(p.get("status"));
        if (!"0".equals(status) && !"1".equals(status)) return fail("未知的提现状态");
        List<JsonElement> rows = new ArrayList<>();
        withdrawals.stream()
                .filter(w -> w.userId.equals(u.id) && ("0".equals(status) == "0".equals(w.status)))
                .sorted(Comparator.comparingLong((Withdrawal w) -> w.time).reversed())
                .forEach(w -> rows.add(withdrawJson(w)));
        return ok(page(rows, p, null));
    }

    synchronized Reply balance(User u, Map<String, String> p) {
        List<JsonElement> rows = new ArrayList<>();
        entries.stream().filter(e -> e.userId.equals(u.id)).sorted(Comparator.comparingLong((Entry e) -> e.time).reversed())
                .forEach(e -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("create_time", String.valueOf(e.time));
                    o.addProperty("type", e.type);
                    o.addProperty("change", money(e.change));
                    rows.add(o);
                });
        return ok(page(rows, p, money(u.balance)));
    }

    /** Rebates on the way: the user's paid or received orders, not settled yet; balance is their sum. */
    synchronized Reply newBalance(User u, Map<String, String> p) {
        List<JsonElement> rows = new ArrayList<>();
        BigDecimal sum = BigDecimal.ZERO;
        for (Order o : ordersOf(u.id)) {
            if (!PENDING.contains(o.status)) continue;
            sum = sum.add(o.rebate);
            Goods g = goods.get(o.goodsId);
            JsonObject j = new JsonObject();
            j.addProperty("order_sn", o.orderSn);
            j.addProperty("goods_id", g.id);
            j.addProperty("goods_name", g.title);
            j.addProperty("cover", g.cover);
            j.addProperty("pay_price", money(o.pay));
            j.addProperty("rebate_price", money(o.rebate));
            j.addProperty("pay_time", String.valueOf(o.payTime));
            j.addProperty("end_time", String.valueOf(o.endTime));
            j.addProperty("status", o.status);
            j.addProperty("is_free", o.isFree);
            rows.add(j);
        }
        return ok(page(rows, p, money(sum)));
    }

    // ---------------------------------------------------------------- orders

    /**
     * type all, or a tab's filter code: 1 waiting for sync, 2 paid, 3 received, 4 refunded, 5 settled, 6 invalid.
     * The codes 3 (已收货) and 5 (已结算) are not statuses: they list the received (status 5) and the settled
     * (status 3) orders.
     */
    synchronized Reply orderList(User u, Map<String, String> p) {
        String type = trim(p.get("type"));
        Predicate<Order> filter;
        if (type == null || type.isEmpty() || "all".equals(type)) {
            filter = o -> true;
        } else if (type.matches("[1-6]")) {
            int code = Integer.parseInt(type);
            int status = code == 3 ? 5 : code == 5 ? 3 : code;
            filter = o -> o.status == status;
        } else {
            return fail("未知的订单类型");
        }
        List<JsonElement> rows = new ArrayList<>();
        ordersOf(u.id).stream().filter(filter).forEach(o -> rows.add(orderJson(o, false)));
        return ok(page(rows, p, null));
    }

    synchronized Reply synchronyOrder(User u, Map<String, String> p) {
        String no = trim(p.get("order_no"));
        if (no == null || !ORDER_NO.matcher(no).matches()) return fail("请输入正确的订单编号");
        if (orders.stream().anyMatch(o -> o.orderSn.equals(no))) return fail("该订单已提交，请勿重复提交");
        Order o = new Order();
        o.orderSn = no;
        o.userId = u.id;
        o.status = 1;
        o.payTime = now();
        o.pay = o.rebate = o.income = BigDecimal.ZERO;
        orders.add(o);
        return ok(null);
    }

    // ---------------------------------------------------------------- invites

    synchronized Reply inviteFriend(User u) {
        List<User> invitees = inviteesOf(u);
        JsonObject invite = seed.getAsJsonObject("invite");
        JsonObject o = new JsonObject();
        o.addProperty("commission_rate", invite.get("commission_rate").getAsString());
        o.addProperty("invite_code", u.inviteCode);
        o.addProperty("invite_count", String.valueOf(invitees.size()));
        o.addProperty("rebate", money(sum(inviteOrders(u), true, o2 -> o2.income)));
        String url = invite.get("invite_url").getAsString().replace("{code}", u.inviteCode);
        o.addProperty("invite_url", url);
        o.addProperty("qrcode", "data:image/png;base64," + Base64.getEncoder().encodeToString(StubServer.qrPng(url, 180)));
        return ok(o);
    }

    synchronized Reply inviteInfo(User u) {
        List<User> invitees = inviteesOf(u);
        LocalDate today = LocalDate.now(zone);
        List<Order> os = inviteOrders(u);
        JsonObject o = new JsonObject();
        o.addProperty("inviteCount", String.valueOf(invitees.size()));
        o.addProperty("todayNewCount", String.valueOf(countCreated(invitees, today, today.plusDays(1))));
        o.addProperty("yesterdayNewCount", String.valueOf(countCreated(invitees, today.minusDays(1), today)));
        o.addProperty("monthNewCount", String.valueOf(countCreated(invitees, today.withDayOfMonth(1), today.plusDays(1))));
        o.addProperty("orderCount", String.valueOf(os.size()));
        o.addProperty("rebatePrice", money(sum(os, true, x -> x.rebate)));
        o.addProperty("income", money(sum(os, true, x -> x.income)));
        return ok(o);
    }

    synchronized Reply inviteUserList(User u, Map<String, String> p) {
        String type = trim(p.get("type"));
        LocalDate today = LocalDate.now(zone);
        LocalDate from;
        LocalDate to = today.plusDays(1);
        switch (type == null ? "" : type) {
            case "today": from = today; break;
            case "yesterday": from = today.minusDays(1); to = today; break;
            case "thismonth": from = today.withDayOfMonth(1); break;
            case "all": from = LocalDate.of(1970, 1, 2); break;
            default: return fail("未知的类型");
        }
        long start = epoch(from.atStartOfDay()), end = epoch(to.atStartOfDay());
        List<JsonElement> rows = new ArrayList<>();
        inviteesOf(u).stream().filter(x -> x.created >= start && x.created < end).forEach(x -> {
            JsonObject o = new JsonObject();
            o.addProperty("id", x.id);
            o.addProperty("nickname", x.nickname);
            o.addProperty("avatar", x.avatar);
            o.addProperty("phone_number", x.phone.substring(0, 3) + "****" + x.phone.substring(7));
            o.addProperty("create_time", String.valueOf(x.created));
            rows.add(o);
        });
        return ok(page(rows, p, null));
    }

    synchronized Reply inviteOrderList(User u, Map<String, String> p) {
        List<JsonElement> rows = new ArrayList<>();
        inviteOrders(u).forEach(o -> rows.add(orderJson(o, true)));
        return ok(page(rows, p, null));
    }

    /**
     * The invitees' orders over a period, in buckets oldest first: today/yesterday six 4-hour
     * buckets labelled "HH:mm"; week 7 days, 30day 10 x 3 days, 90day 15 x 6 days, labelled
     * "yyyy-MM-dd". "Valid" orders are paid, received or settled (status 2, 5, 3).
     */
    synchronized Reply orderStatistics(User u, Map<String, String> p) {
        String type = trim(p.get("type"));
        LocalDate today = LocalDate.now(zone);
        LocalDateTime start;
        int buckets, hours;
        switch (type == null ? "" : type) {
            case "today": start = today.atStartOfDay(); buckets = 6; hours = 4; break;
            case "yesterday": start = today.minusDays(1).atStartOfDay(); buckets = 6; hours = 4; break;
            case "week": start = today.minusDays(6).atStartOfDay(); buckets = 7; hours = 24; break;
            case "30day": start = today.minusDays(29).atStartOfDay(); buckets = 10; hours = 72; break;
            case "90day": start = today.minusDays(89).atStartOfDay(); buckets = 15; hours = 144; break;
            default: return fail("未知的统计类型");
        }
        DateTimeFormatter label = DateTimeFormatter.ofPattern(hours < 24 ? "HH:mm" : "yyyy-MM-dd");
        List<Order> all = inviteOrders(u);
        JsonArray dates = new JsonArray(), orderValue = new JsonArray(), rebateValue = new JsonArray(),
                incomeValue = new JsonArray(), data = new JsonArray();
        List<Order> period = new ArrayList<>();
        for (int i = 0; i < buckets; i++) {
            LocalDateTime from = start.plusHours((long) hours * i);
            long s = epoch(from), e = epoch(from.plusHours(hours));
            List<Order> in = new ArrayList<>();
            for (Order o : all) if (o.payTime >= s && o.payTime < e) in.add(o);
            period.addAll(in);
            String d = from.format(label);
            String count = String.valueOf(in.size());
            String rebate = money(sum(in, false, o -> o.rebate));
            String income = money(sum(in, false, o -> o.income));
            dates.add(d);
            orderValue.add(count);
            rebateValue.add(rebate);
            incomeValue.add(income);
            JsonObject row = new JsonObject();
            row.addProperty("start", String.valueOf(s));
            row.addProperty("end", String.valueOf(e));
            row.addProperty("date", d);
            row.addProperty("orderValue", count);
            row.addProperty("rebateValue", rebate);
            row.addProperty("incomeValue", income);
            data.add(row);
        }
        JsonObject o = new JsonObject();
        o.addProperty("orderAll", String.valueOf(period.size()));
        o.addProperty("orderValid", String.valueOf(period.stream().filter(x -> VALID.contains(x.status)).count()));
        o.addProperty("rebateAll", money(sum(period, false, x -> x.rebate)));
        o.addProperty("rebateValid", money(sum(period, true, x -> x.rebate)));
        o.addProperty("incomeAll", money(sum(period, false, x -> x.income)));
        o.addProperty("incomeValid", money(sum(period, true, x -> x.income)));
        o.add("date", dates);
        o.add("orderValue", orderValue);
        o.add("rebateValue", rebateValue);
        o.add("incomeValue", incomeValue);
        o.add("data", data);
        return ok(o);
    }

    // ---------------------------------------------------------------- uploads

    /** An upload token in Qiniu's form (access key : signature : policy), valid for one hour. */
    synchronized Reply qiniuToken() {
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", QINIU_SCOPE);
        policy.addProperty("deadline", now() + 3600);
        String encoded = b64url(policy.toString().getBytes(StandardCharsets.UTF_8));
        JsonObject o = new JsonObject();
        o.addProperty("token", QINIU_AK + ":" + b64url(hmac(encoded)) + ":" + encoded);
        return ok(o);
    }

    /**
     * Qiniu's form upload (fields token, key, file, crc32): null when taken, with {"key","hash"}
     * put in result; else the error text for a 4xx answer {"error": ...}.
     */
    synchronized String qiniuUpload(Map<String, String> p, byte[] file, JsonObject result) {
        String token = p.get("token");
        String[] parts = token == null ? new String[0] : token.split(":");
        if (parts.length != 3 || !parts[0].equals(QINIU_AK) || !parts[1].equals(b64url(hmac(parts[2])))) return "bad token";
        JsonObject policy = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[2]), StandardCharsets.UTF_8)).getAsJsonObject();
        if (policy.get("deadline").getAsLong() < now()) return "expired token";
        if (file == null) return "file is empty";
        String crc = p.get("crc32");
        if (crc != null && !crc.isEmpty()) {
            java.util.zip.CRC32 c = new java.util.zip.CRC32();
            c.update(file);
            if (!crc.equals(String.valueOf(c.getValue()))) return "crc32 not match";
        }
        String hash = etag(file);
        String key = p.get("key");
        if (key == null || key.isEmpty()) key = hash;
        // A key already held is overwritten here; Qiniu, whose policy scope names only the bucket,
        // refuses an existing key whose content differs.
        files.put(key, file);
        result.addProperty("hash", hash);
        result.addProperty("key", key);
        return null;
    }

    synchronized Reply uploadImg(User u, String fileName, byte[] file) {
        if (file == null) return fail("请选择要上传的图片");
        String name = fileName == null || fileName.isEmpty() ? "image" : fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        String key = "upload/" + u.id + "/" + (nextId++) + "_" + name;
        files.put(key, file);
        JsonObject o = new JsonObject();
        o.addProperty("url", host + "/files/" + key);
        return ok(o);
    }

    // ---------------------------------------------------------------- content

    synchronized Reply homeBaseinfo() {
        JsonObject o = new JsonObject();
        o.add("category", seed.getAsJsonArray("categories").deepCopy());
        o.add("info", seed.getAsJsonArray("banners").deepCopy());
        JsonArray notice = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("notices")) {
            JsonObject n = new JsonObject();
            n.addProperty("content", e.getAsString());
            notice.add(n);
        }
        o.add("notice", notice);
        return ok(o);
    }

    /** type_id 0 (or none): every goods in the programme, best-selling first; else one category. */
    synchronized Reply goodsList(Map<String, String> p) {
        String type = trim(p.get("type_id"));
        List<JsonElement> rows = new ArrayList<>();
        goods.values().stream()
                .filter(g -> g.in_programme && (type == null || type.isEmpty() || "0".equals(type) || type.equals(g.type_id)))
                .sorted(Comparator.comparingLong((Goods g) -> Long.parseLong(g.sales)).reversed())
                .forEach(g -> rows.add(goodsJson(g)));
        return ok(page(rows, p, null));
    }

    /** bp: balance = unix time of the next refresh; zero: balance = free uses left; others: special sales. */
    synchronized Reply customList(Map<String, String> p, String token) {
        String type = trim(p.get("type"));
        List<String> ids = type == null ? null : customLists.get(type);
        if (ids == null) return fail("未知的商品列表");
        List<JsonElement> rows = new ArrayList<>();
        ids.forEach(id -> rows.add(goodsJson(goods.get(id))));
        String balance = null;
        if ("bp".equals(type)) {
            long step = seed.get("bp_refresh_hours").getAsLong() * 3600;
            long day = epoch(LocalDate.now(zone).atStartOfDay());
            balance = String.valueOf(day + ((now() - day) / step + 1) * step);
        } else if ("zero".equals(type)) {
            User u = userFor(token);
            balance = String.valueOf(u == null ? 1 : u.freeUses);
        }
        return ok(page(rows, p, balance));
    }

    synchronized Reply goodsDetail(Map<String, String> p) {
        Goods g = goods.get(trim(p.get("goods_id")));
        if (g == null) return new Reply(CODE_NOT_FOUND, "商品不存在或已下架", null);
        if (!g.in_programme) return fail("该商品暂未参与返利");
        JsonObject o = new JsonObject();
        o.addProperty("location", seed.get("detail_location").getAsString().replace("{id}", g.id));
        return ok(o);
    }

    /** A text with a goods command finds that goods; any other text searches titles (a page). */
    synchronized Reply search(Map<String, String> p) {
        String text = trim(p.get("search"));
        if (text == null || text.isEmpty()) return fail("请输入搜索内容");
        Matcher m = COMMAND.matcher(text);
        if (m.find()) {
            Goods g = byCommand(m.group(1));
            if (g == null) return new Reply(CODE_NOT_FOUND, "未找到该商品", null);
            if (!g.in_programme) return new Reply(CODE_NOT_IN_PROGRAMME, "该商品暂未参与返利", limitedJson(g));
            JsonObject o = goodsJson(g);
            o.remove("rebate_rate");
            return ok(o);
        }
        String key = text.toLowerCase(Locale.ROOT);
        List<JsonElement> rows = new ArrayList<>();
        goods.values().stream().filter(g -> g.in_programme && g.title.toLowerCase(Locale.ROOT).contains(key))
                .forEach(g -> rows.add(goodsJson(g)));
        return ok(page(rows, p, null));
    }

    synchronized Reply command(Map<String, String> p) {
        String text = trim(p.get("search"));
        Matcher m = text == null ? null : COMMAND.matcher(text);
        Goods g = m != null && m.find() ? byCommand(m.group(1)) : null;
        if (g == null) return new Reply(CODE_NOT_FOUND, "未识别到商品口令", null);
        JsonObject o = new JsonObject();
        o.addProperty("id", g.id);
        o.addProperty("title", g.title);
        o.addProperty("cover", g.cover);
        return g.in_programme ? ok(o) : new Reply(CODE_NOT_IN_PROGRAMME, "该商品暂未参与返利", o);
    }

    synchronized Reply commandProduct(Map<String, String> p) {
        Goods g = goods.get(trim(p.get("id")));
        if (g == null) return new Reply(CODE_NOT_FOUND, "未找到该商品", null);
        if (!g.in_programme) return new Reply(CODE_NOT_IN_PROGRAMME, "该商品暂未参与返利", limitedJson(g));
        JsonObject o = goodsJson(g);
        o.remove("rebate_rate");
        return ok(o);
    }

    synchronized Reply helpCate() {
        JsonArray a = new JsonArray();
        Set<String> seen = new LinkedHashSet<>();
        for (JsonElement e : seed.getAsJsonArray("help")) seen.add(str(e.getAsJsonObject(), "cate"));
        seen.forEach(a::add);
        return ok(a);
    }

    /** help_cate empty: every question. */
    synchronized Reply help(Map<String, String> p) {
        String cate = trim(p.get("help_cate"));
        return ok(helpWhere(o -> cate == null || cate.isEmpty() || cate.equals(str(o, "cate"))));
    }

    synchronized Reply searchHelp(Map<String, String> p) {
        String key = trim(p.get("keyword"));
        if (key == null || key.isEmpty()) return ok(new JsonArray());
        return ok(helpWhere(o -> str(o, "title").contains(key) || str(o, "answer").contains(key)));
    }

    synchronized Reply version() {
        JsonObject o = new JsonObject();
        o.add("version", seed.getAsJsonObject("version").deepCopy());
        return ok(o);
    }

    // ---------------------------------------------------------------- helpers

    private JsonArray helpWhere(Predicate<JsonObject> filter) {
        JsonArray a = new JsonArray();
        String created = String.valueOf(at(seed.get("help_create_time")));
        for (JsonElement e : seed.getAsJsonArray("help")) {
            JsonObject h = e.getAsJsonObject();
            if (!filter.test(h)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", h.get("id").getAsInt());
            o.addProperty("title", str(h, "title"));
            o.addProperty("answer", str(h, "answer"));
            o.addProperty("cate_name", str(h, "cate"));
            o.addProperty("create_time", created);
            a.add(o);
        }
        return a;
    }

    private JsonObject page(List<JsonElement> all, Map<String, String> p, String balance) {
        int current;
        try {
            current = Math.max(1, Integer.parseInt(trim(p.get("current"))));
        } catch (RuntimeException e) {
            current = 1;
        }
        int total = all.size();
        int last = Math.max(1, (total + pageSize - 1) / pageSize);
        JsonObject page = new JsonObject();
        page.addProperty("current", current);
        page.addProperty("last", last);
        page.addProperty("next", Math.min(current + 1, last));
        page.addProperty("prev", Math.max(current - 1, 1));
        page.addProperty("size", pageSize);
        page.addProperty("total", total);
        JsonArray rows = new JsonArray();
        for (int i = (current - 1) * pageSize; i < Math.min(total, current * pageSize); i++) rows.add(all.get(i));
        JsonObject o = new JsonObject();
        o.add("page", page);
        o.add("rows", rows);
        o.add("balance", balance == null ? JsonNull.INSTANCE : new JsonPrimitive(balance));
        return o;
    }

    private JsonObject userInfo(User u, String token) {
        Wx w = u.wxOpenid == null ? null : wechatByCode.values().stream().filter(x -> x.openid.equals(u.wxOpenid)).findFirst().orElse(null);
        JsonObject o = new JsonObject();
        o.add("token", token == null ? JsonNull.INSTANCE : new JsonPrimitive(token));
        o.addProperty("bind_status", u.wxOpenid == null ? 0 : 1);
        o.addProperty("phone_number", u.phone);
        o.addProperty("nickname", u.nickname);
        o.addProperty("avatar", u.avatar);
        o.addProperty("balance", money(u.balance));
        o.addProperty("rebate", money(u.rebate));
        o.addProperty("create_time", String.valueOf(u.created));
        o.addProperty("weixin_app_openid", u.wxOpenid == null ? "" : u.wxOpenid);
        o.addProperty("wx_avatar", w == null ? "" : w.headimgurl);
        o.addProperty("wx_nickname", w == null ? "" : w.nickname);
        o.addProperty("wx_create_time", u.wxOpenid == null ? "" : String.valueOf(u.wxBound));
        o.add("weixin_user_info", w == null ? JsonNull.INSTANCE : wxJson(w));
        return o;
    }

    private static JsonObject wxJson(Wx w) {
        JsonObject o = new JsonObject();
        o.addProperty("openid", w.openid);
        o.addProperty("unionid", w.unionid);
        o.addProperty("nickname", w.nickname);
        o.addProperty("headimgurl", w.headimgurl);
        return o;
    }

    private JsonObject goodsJson(Goods g) {
        JsonObject o = new JsonObject();
        o.addProperty("id", g.id);
        o.addProperty("title", g.title);
        o.addProperty("cover", g.cover);
        o.addProperty("price", g.price);
        o.addProperty("buy_price", g.buy_price);
        o.addProperty("rebate_price", g.rebate_price);
        o.addProperty("rebate_rate", g.rebate_rate);
        o.addProperty("sales", g.sales);
        return o;
    }

    private static JsonObject limitedJson(Goods g) {
        JsonObject o = new JsonObject();
        o.addProperty("id", g.id);
        o.addProperty("title", g.title);
        o.addProperty("cover", g.cover);
        o.addProperty("sales", g.sales);
        return o;
    }

    /** forInviter: the invite list's form (who ordered, the inviter's income) instead of the shop's. */
    private JsonObject orderJson(Order o, boolean forInviter) {
        Goods g = o.goodsId == null ? null : goods.get(o.goodsId);
        JsonObject j = new JsonObject();
        j.addProperty("order_sn", o.orderSn);
        j.addProperty("goods_id", g == null ? null : g.id);
        j.addProperty("goods_name", g == null ? null : g.title);
        j.addProperty("goods_cover", g == null ? null : g.cover);
        j.addProperty("pay_price", money(o.pay));
        j.addProperty("rebate_price", money(o.rebate));
        j.addProperty("pay_time", String.valueOf(o.payTime));
        j.addProperty("status", o.status);
        j.addProperty("is_free", o.isFree);
        if (forInviter) {
            User buyer = users.get(o.userId);
            j.addProperty("income", money(o.income));
            j.addProperty("nickname", buyer.nickname);
            j.addProperty("user_avatar", buyer.avatar);
        } else {
            j.addProperty("shop_name", g == null ? null : g.shop_name);
            j.addProperty("shop_image", g == null ? null : g.shop_image);
        }
        return j;
    }

    private static JsonObject withdrawJson(Withdrawal w) {
        JsonObject o = new JsonObject();
        o.addProperty("money", money(w.money));
        o.addProperty("create_time", String.valueOf(w.time));
        o.addProperty("status", w.status);
        return o;
    }

    private static JsonObject alipayJson(Alipay a) {
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.addProperty("user_id", a.userId);
        o.addProperty("account", a.account);
        o.addProperty("real_name", a.realName);
        o.addProperty("create_time", String.valueOf(a.created));
        return o;
    }

    private List<Order> ordersOf(String userId) {
        List<Order> out = new ArrayList<>();
        for (Order o : orders) if (o.userId.equals(userId)) out.add(o);
        out.sort(Comparator.comparingLong((Order o) -> o.payTime).reversed());
        return out;
    }

    private List<User> inviteesOf(User u) {
        List<User> out = new ArrayList<>();
        for (User x : users.values()) if (u.id.equals(x.inviterId)) out.add(x);
        out.sort(Comparator.comparingLong((User x) -> x.created).reversed());
        return out;
    }

    private List<Order> inviteOrders(User u) {
        List<Order> out = new ArrayList<>();
        for (User x : inviteesOf(u)) out.addAll(ordersOf(x.id));
        out.sort(Comparator.comparingLong((Order o) -> o.payTime).reversed());
        return out;
    }

    private long countCreated(List<User> list, LocalDate from, LocalDate to) {
        long s = epoch(from.atStartOfDay()), e = epoch(to.atStartOfDay());
        return list.stream().filter(x -> x.created >= s && x.created < e).count();
    }

    private static BigDecimal sum(List<Order> list, boolean validOnly, java.util.function.Function<Order, BigDecimal> f) {
        BigDecimal s = BigDecimal.ZERO;
        for (Order o : list) if (!validOnly || VALID.contains(o.status)) s = s.add(f.apply(o));
        return s;
    }

    private boolean takeCaptcha(String phone, String code) {
        String last = phone == null ? null : captchas.get(phone);
        if (last == null || code == null || !last.equals(code.trim())) return false;
        captchas.remove(phone);
        return true;
    }

    private User newUser(String phone, String nickname, String avatar) {
        User u = new User();
        u.id = "u" + (nextId++);
        u.phone = phone;
        u.nickname = nickname != null ? nickname : "用户" + phone.substring(7);
        u.avatar = avatar != null ? avatar : host + "/img/avatar/default.png";
        u.balance = BigDecimal.ZERO;
        u.rebate = BigDecimal.ZERO;
        u.created = now();
        u.inviteCode = "INV" + u.id.substring(1).toUpperCase(Locale.ROOT);
        u.freeUses = 1;
        users.put(u.id, u);
        return u;
    }

    private String newToken(User u) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        tokens.put(s.toString(), u.id);
        return s.toString();
    }


    private User byPhone(String phone) {
        if (phone == null) return null;
        for (User u : users.values()) if (phone.equals(u.phone)) return u;
        return null;
    }

    private User byOpenid(String openid) {
        for (User u : users.values()) if (openid.equals(u.wxOpenid)) return u;
        return null;
    }

    private Goods byCommand(String command) {
        for (Goods g : goods.values()) if (g.command.equalsIgnoreCase(command)) return g;
        return null;
    }

    /** {"day": offset from today, "time": "HH:mm"} in this machine's zone -> unix seconds. */
    private long at(JsonElement t) {
        JsonObject o = t.getAsJsonObject();
        return epoch(LocalDate.now(zone).plusDays(o.get("day").getAsLong()).atTime(LocalTime.parse(o.get("time").getAsString())));
    }

    private long epoch(LocalDateTime t) {
        return t.atZone(zone).toEpochSecond();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String trim(String s) {
        return s == null ? null : s.trim();
    }

    private static JsonElement parseOrNull(String s) {
        try {
            return JsonParser.parseString(s);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Reply ok(JsonElement data) {
        return new Reply(CODE_OK, "success", data);
    }

    private static Reply fail(String msg) {
        return new Reply(CODE_REFUSED, msg, null);
    }

    private static String b64url(byte[] b) {
        return Base64.getUrlEncoder().encodeToString(b);
    }

    private static byte[] hmac(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(QINIU_SK.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Qiniu's file hash: 0x16 + SHA-1 of the data (up to 4 MB), or 0x96 + SHA-1 of the 4 MB blocks' SHA-1s. */
    private static String etag(byte[] data) {
        try {
            int block = 4 << 20;
            MessageDigest outer = MessageDigest.getInstance("SHA-1");
            if (data.length <= block) {
                byte[] d = outer.digest(data);
                byte[] r = new byte[21];
                r[0] = 0x16;
                System.arraycopy(d, 0, r, 1, 20);
                return b64url(r);
            }
            for (int i = 0; i < data.length; i += block) {
                MessageDigest inner = MessageDigest.getInstance("SHA-1");
                inner.update(data, i, Math.min(block, data.length - i));
                outer.update(inner.digest());
            }
            byte[] d = outer.digest();
            byte[] r = new byte[21];
            r[0] = (byte) 0x96;
            System.arraycopy(d, 0, r, 1, 20);
            return b64url(r);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
