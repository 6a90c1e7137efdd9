// Replacement for the app's backend: serves every call of API.md on port 6767 (and /fs images on port 80) from a world data file.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.World.Account;
import backend.World.Card;
import backend.World.Device;

import static backend.World.arr;
import static backend.World.money;
import static backend.World.o;

public class Server {
    static final String SESSION = "PHPSESSID";
    static final String SIGN_SALT = "YOUR_SIGN_SALT";   // RegisterFragment, ResetPasswordFragment
    static final String PN_SALT = "YOUR_SALT";          // ChangeAccountFragment

    private static HttpServer api, images;
    private static World world;
    private static final Map<String, Account> sessions = new HashMap<>();
    private static final Map<String, String> securities = new HashMap<>();   // session id -> security
    private static final Map<String, String> codes = new HashMap<>(), sent = new HashMap<>();
    private static final Map<String, JsonObject> orders = new HashMap<>();
    private static final List<JsonObject> repairs = new ArrayList<>();
    private static final List<String> requests = new ArrayList<>();   // method and URI of each request, as an access log keeps them
    private static final SecureRandom random = new SecureRandom();
    private static final Object lock = new Object();   // guards the state; not held while the servers stop

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? args[0] : "stubs/backend/world.json");
    }

    /** Loads the data file and serves it until stop(); the state lives in memory only. */
    public static synchronized void start(String path) throws IOException {
        stop();
        World w = World.load(path);
        synchronized (lock) { world = w; }
        api = HttpServer.create(new InetSocketAddress(6767), 0);
        api.createContext("/", Server::handle);
        api.start();
        try {
            images = HttpServer.create(new InetSocketAddress(80), 0);
            images.createContext("/", Server::handle);
            images.start();
        } catch (IOException e) {
            System.out.println("Port 80 unavailable (" + e.getMessage() + "): images only on port 6767");
        }
        System.out.println("Backend on port 6767, world " + path + ", host " + world.host);
        for (Account a : world.accounts) System.out.println("  account " + a.pn + " / " + a.pwd + ", balance " + money(a.balance));
    }

    public static synchronized void stop() {
        if (api != null) api.stop(0);
        if (images != null) images.stop(0);
        api = images = null;
        synchronized (lock) { sessions.clear(); securities.clear(); codes.clear(); sent.clear(); orders.clear(); repairs.clear(); requests.clear(); }
    }

    /** The last SMS code sent to a phone, or null. */
    public static String lastCode(String pn) { synchronized (lock) { return sent.get(pn); } }

    /** The repair orders received so far (POST /order/reserve bodies with id, uid and createTime added). */
    public static List<JsonObject> repairs() { synchronized (lock) { return new ArrayList<>(repairs); } }

    /** The request lines received so far, query strings included. */
    public static List<String> requests() { synchronized (lock) { return new ArrayList<>(requests); } }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            Req r = new Req(ex);
            synchronized (lock) { requests.add(ex.getRequestMethod() + " " + ex.getRequestURI()); route(r); }
        } catch (Exception e) {
            e.printStackTrace();
            reply(ex, -1, "服务器错误: " + e, null);
        } finally {
            ex.close();
        }
    }

    private static void route(Req r) throws Exception {
        long now = System.currentTimeMillis();
        world.settle(now);
        String k = r.ex.getRequestMethod() + " " + r.path, pn = r.p("pn");
        Account a;
        switch (k) {
            case "GET /fs":
                byte[] png = world.pngs.get(r.p("name"));
                r.ex.getResponseHeaders().set("Content-Type", "image/png");
                r.ex.sendResponseHeaders(png == null ? 404 : 200, png == null ? -1 : png.length);
                if (png != null) r.ex.getResponseBody().write(png);
                return;
            case "POST /acc/login":
                a = world.account(pn);
                if (a == null || !a.pwd.equals(r.p("pwd"))) { r.reply(-1, "手机号或密码错误", null); return; }
                String sid = hex(16), security = hex(8);
                sessions.put(sid, a);
                securities.put(sid, security);
                r.ex.getResponseHeaders().add("Set-Cookie", SESSION + "=" + sid + "; Path=/");
                r.reply(0, "登录成功", o("pn", a.pn, "name", a.name, "did", a.id, "host", world.host, "security", security));
                return;
            case "GET /acc/reg/code":
                if (!phoneAndCrc(r, SIGN_SALT)) return;
                if (world.account(pn) != null) { r.reply(-2, "手机号已注册", null); return; }
                sms(r, pn);
                return;
            case "POST /acc/reg/confirm":
                if (world.account(pn) != null) { r.reply(-2, "手机号已注册", null); return; }
                if (!code(r, pn) || !pwd(r, r.p("pwd"))) return;
                a = new Account();
                a.id = "u" + (1001 + world.accounts.size());
                a.pn = pn;
                a.pwd = r.p("pwd");
                a.name = "用户" + pn.substring(7);
                world.accounts.add(a);
                r.reply(0, "注册成功", o("name", a.name, "pn", a.pn));
                return;
            case "GET /acc/forget/code":
                if (!phoneAndCrc(r, SIGN_SALT)) return;
                if (world.account(pn) == null) { r.reply(-4, "手机号码不存在", null); return; }
                sms(r, pn);
                return;
            case "POST /acc/forget/upt":
                a = world.account(pn);
                if (a == null) { r.reply(-4, "手机号码不存在", null); return; }
                if (!code(r, pn) || !pwd(r, r.p("pwd"))) return;
                a.pwd = r.p("pwd");
                r.reply(0, "密码已重置", o("pn", a.pn));
                return;
            case "GET /acc/logout":
                String cookie = r.cookie();
                for (Map.Entry<String, String> e : securities.entrySet())
                    if (cookie == null && e.getValue().equals(r.p("security"))) cookie = e.getKey();
                sessions.remove(cookie);
                securities.remove(cookie);
                r.reply(0, "已退出登录", null);
                return;
        }
        a = sessions.get(r.cookie());
        if (a == null) { r.reply(-99, "请重新登录", null); return; }
        JsonObject j = r.json;
        Device d = world.device(r.p("did"));
        Card c;
        switch (k) {
            case "GET /acc/pn/code":
                if (!phoneAndCrc(r, PN_SALT)) return;
                if (world.account(pn) != null) { r.reply(-2, "手机号已注册", null); return; }
                sms(r, pn);
                return;
            case "PUT /acc/pn/change":
                if (!a.pwd.equals(r.p("pwd"))) { r.reply(-1, "密码错误", null); return; }
                if (world.account(pn) != null) { r.reply(-2, "手机号已注册", null); return; }
                if (!code(r, pn)) return;
                a.pn = pn;
                r.reply(0, "手机号已修改", null);
                return;
            case "PUT /acc/upt":
                if (!a.pwd.equals(str(j, "ogiPwd"))) { r.reply(-1, "原密码错误", null); return; }
                if (!pwd(r, str(j, "pwd"))) return;
                a.pwd = str(j, "pwd");
                r.reply(0, "密码已修改", null);
                return;
            case "GET /dev/lst":
                JsonArray devs = new JsonArray();
                for (String id : a.devices) {
                    Device x = world.device(id);
                    devs.add(o("id", x.id, "mac", x.mac, "name", x.name, "nwkStatus", x.online ? 1 : 0,
                            "powStatus", x.user != null && x.end == 0 ? 1 : 0));
                }
                r.reply(0, "success", devs);
                return;
            case "GET /dev/del":
                if (d == null || !a.devices.remove(d.id)) { r.reply(-1, "设备不存在", null); return; }
                r.reply(0, "设备已移除", null);
                return;
            case "PUT /dev/wp/billing/start":
                if (d == null) { r.reply(-1, "设备不存在", null); return; }
                if (d.user != null && d.end == 0) { r.reply(d.user == a ? 0 : -1, d.user == a ? "正在出水" : "设备正在使用中", null); return; }
                if (!d.online) { r.reply(-1, "设备离线", null); return; }
                for (Device x : world.devices)
                    if (x.user == a && x.end == 0) { r.reply(-1, "您有设备正在出水", null); return; }
                if (a.balance < d.price * 0.1) { r.reply(-1, "帐户余额不足", null); return; }
                d.user = a;
                d.start = now;
                d.end = 0;
                d.amount = d.spend = 0;
                r.reply(0, "开始出水", null);
                return;
            case "PUT /dev/wp/billing/end":
                if (d == null || d.user != a) { r.reply(-1, "设备未在出水", null); return; }
                if (d.end == 0) world.finish(d, now, d.flow * (now - d.start) / 1000);
                r.reply(0, "已结束出水", null);
                return;
            case "GET /dev/wp/billing/balance":
                r.reply(0, "success", o("balance", money(a.balance)));
                return;
            case "GET /kzy/dev/schema":
                if (r.p("did") != null && d == null) { r.reply(-1, "设备不存在", null); return; }
                JsonObject ab = o("balance", money(a.balance));
                if (d != null) {
                    boolean mine = d.user == a;
                    ab.add("wp", o("startTime", mine ? d.start : 0, "endTime", mine ? d.end : 0,
                            "amount", money(mine ? d.amount : 0), "spend", money(mine ? d.spend : 0)));
                }
                r.reply(0, "success", o("ab", ab));
                return;
            case "POST /share/visit":
                d = world.device(str(j, "mac"));
                if (d == null) { r.reply(-1, "设备不存在", null); return; }
                if (!a.devices.contains(d.id)) a.devices.add(d.id);
                r.reply(0, "设备已添加", null);
                return;
            case "GET /rf/card/lst":
                JsonArray cards = new JsonArray();
                for (Card x : world.cards)
                    if (x.acc == a) cards.add(o("card", o("id", x.id, "holder", o("name", x.holder), "spend", money(x.spend),
                            "limit", x.limit, "activateTime", x.activated), "ep", o("name", x.ep)));
                r.reply(0, "success", cards);
                return;
            case "POST /rf/card/bind":
                c = world.card(str(j, "cid"));
                if (c == null) { r.reply(-1, "卡号不存在", null); return; }
                if (c.acc != null && c.acc != a) { r.reply(-1, "此卡已被使用", null); return; }
                if (c.acc == null) c.activated = now;
                c.acc = a;
                c.holder = str(j.getAsJsonObject("holder"), "name");
                r.reply(0, "绑定成功", null);
                return;
            case "PUT /rf/card/upt":
                c = world.card(str(j, "id"));
                if (c == null || c.acc != a) { r.reply(-1, "卡号不存在", null); return; }
                String limit = str(j, "limit");
                if (limit == null || !limit.matches("\\d+(\\.\\d+)?")) { r.reply(-1, "限额须为数字", null); return; }
                c.holder = str(j.getAsJsonObject("holder"), "name");
                c.limit = limit;
                r.reply(0, "修改成功", null);
                return;
            case "GET /rf/card/unbind":
                c = world.card(r.p("id"));
                if (c == null || c.acc != a) { r.reply(-1, "卡号不存在", null); return; }
                c.acc = null;
                c.holder = c.limit = "";
                r.reply(0, "解绑成功", null);
                return;
            case "GET /prd/lst":
                JsonArray prds = new JsonArray();
                for (World.Product p : world.products)
                    prds.add(o("prd", o("id", p.id, "name", p.name, "oriPrice", p.oriPrice, "curPrice", p.curPrice)));
                r.reply(0, "success", prds);
                return;
            case "POST /pay/add":
                World.Product prd = null;
                JsonArray ids = j.getAsJsonArray("prdIds");
                for (World.Product p : world.products) if (ids != null && ids.size() > 0 && p.id.equals(ids.get(0).getAsString())) prd = p;
                if (prd == null) { r.reply(-1, "商品不存在", null); return; }
                String oid = "P" + now + orders.size();
                orders.put(oid, o("id", oid, "uid", a.id, "prd", prd.id, "name", prd.name, "amount", money(prd.curPrice), "createTime", now, "status", 0));
                r.reply(0, "下单成功", new JsonPrimitive(oid));
                return;
            case "POST /pay":
                JsonObject order = orders.get(r.p("id"));
                if (order == null || !order.get("uid").getAsString().equals(a.id)) { r.reply(-1, "订单不存在", null); return; }
                String ts = String.valueOf(now / 1000), nonce = hex(16);
                if ("8".equals(r.p("type"))) {
                    String biz = o("out_trade_no", r.p("id"), "total_amount", order.get("amount"), "subject", order.get("name"),
                            "product_code", "QUICK_MSECURITY_PAY").toString();
                    // The order string uses Alipay's app-pay field names, but Alipay signs with
                    // the merchant's RSA or RSA2 key, names the scheme in sign_type and expects
                    // timestamp as yyyy-MM-dd HH:mm:ss. Here the timestamp is epoch seconds and
                    // sign is an unkeyed MD5 hex of the string.
                    String s = "app_id=2021000000000000&biz_content=" + URLEncoder.encode(biz, "UTF-8")
                            + "&charset=utf-8&method=alipay.trade.app.pay&timestamp=" + ts + "&version=1.0";
                    r.reply(0, "success", new JsonPrimitive(s + "&sign=" + md5(s)));
                } else if ("7".equals(r.p("type"))) {
                    String prepay = "wx" + r.p("id"), partner = "1900000109";
                    // WeChat Pay's app sign is an MD5 over the sorted fields, appid among them,
                    // with &key= and the merchant key appended, then uppercased. Here appid and
                    // the key are both left out of the signed string.
                    String sign = md5("noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + partner + "&prepayid=" + prepay + "&timestamp=" + ts).toUpperCase();
                    r.reply(0, "success", o("noncestr", nonce, "partnerid", partner, "paySign", sign, "prepayid", prepay, "timestamp", ts));
                } else r.reply(-1, "不支持的支付方式", null);
                return;
            case "GET /pay/status":
                order = orders.get(r.p("id"));
                if (order == null) { r.reply(-1, "订单不存在", null); return; }
                r.reply(1, "订单未支付", order);
                return;
            case "GET /pay/lst":
                JsonArray pays = new JsonArray();
                if (r.q.containsKey("catalogs") && r.q.get("catalogs").contains("2")) {
                    for (JsonObject x : a.consumed) pays.add(x);
                } else {
                    List<World.Topup> ups = new ArrayList<>(a.topups);
                    ups.sort((x, y) -> Long.compare(World.time(y.time), World.time(x.time)));
                    for (World.Topup t : ups)
                        pays.add(o("pay", o("createTime", World.time(t.time), "type", t.type, "data", o("products",
                                arr(o("name", t.name, "oriPrice", t.oriPrice, "curPrice", t.curPrice))))));
                }
                r.reply(0, "success", pays);
                return;
            case "GET /atv/lst":
                JsonArray atvs = new JsonArray();
                for (World.Promotion p : world.promotions)
                    atvs.add(o("urlTitle", p.urlTitle, "content", p.content, "url", p.url, "images", p.images,
                            "startTime", World.time(p.startTime), "endTime", World.time(p.endTime), "createTime", World.time(p.createTime)));
                r.reply(0, "success", atvs);
                return;
            case "GET /fault/all":
                JsonArray faults = new JsonArray();
                for (String f : world.faults) faults.add(o("symptom", f));
                r.reply(0, "success", faults);
                return;
            case "PUT /acc/upt/location":
                JsonObject geo = j.has("extInfo") ? j.getAsJsonObject("extInfo").getAsJsonObject("geo") : null;
                World.Place near = null;
                double x = geo == null ? 0 : geo.get("x").getAsDouble(), y = geo == null ? 0 : geo.get("y").getAsDouble(), best = Double.MAX_VALUE;
                for (World.Place p : world.places) {
                    double dist = (p.x - x) * (p.x - x) + (p.y - y) * (p.y - y);
                    if (dist < best) { best = dist; near = p; }
                }
                if (geo == null || near == null) { r.reply(-1, "无法定位", null); return; }
                r.reply(0, "success", o("province", near.province, "city", near.city, "dist", near.dist, "address", near.address));
                return;
            case "POST /order/reserve":
                j.addProperty("id", "R" + (repairs.size() + 1));
                j.addProperty("uid", a.id);
                j.addProperty("createTime", now);
                repairs.add(j);
                System.out.println("Repair order: " + j);
                r.reply(0, "提交成功", null);
                return;
            default:
                r.ex.sendResponseHeaders(404, -1);
        }
    }

    private static boolean phoneAndCrc(Req r, String salt) throws Exception {
        String pn = r.p("pn");
        if (pn == null || !pn.matches("1\\d{10}")) { r.reply(-1, "手机号格式错误", null); return false; }
        if (!md5(pn + salt).substring(8, 24).equals(r.p("crc"))) { r.reply(-3, "校验失败", null); return false; }
        return true;
    }

    private static void sms(Req r, String pn) throws IOException {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(pn, code);
        sent.put(pn, code);
        System.out.println("SMS code for " + pn + ": " + code);
        r.reply(0, "验证码已发送", null);
    }

    /** Checks and uses up the SMS code sent to pn. */
    private static boolean code(Req r, String pn) throws IOException {
        if (pn == null || r.p("code") == null || !r.p("code").equals(codes.get(pn))) { r.reply(-5, "验证码错误", null); return false; }
        codes.remove(pn);
        return true;
    }

    private static boolean pwd(Req r, String pwd) throws IOException {
        if (pwd == null || pwd.isEmpty()) { r.reply(-1, "请输入密码", null); return false; }
        return true;
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? null : o.get(key).getAsString();
    }

    static String md5(String s) throws Exception {
        StringBuilder b = new StringBuilder();
        for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
        return b.toString();
    }

    private static String hex(int bytes) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < bytes; i++) b.append(String.format("%02x", random.nextInt(256)));
        return b.toString();
    }

    private static void reply(HttpExchange ex, int code, String msg, JsonElement data) throws IOException {
        JsonObject o = o("code", code, "msg", msg, "data", data);
        byte[] b = o.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(200, b.length);
        ex.getResponseBody().write(b);
    }

    /** One request: path, query and form parameters, JSON body. */
    private static class Req {
        final HttpExchange ex;
        final String path;
        final Map<String, List<String>> q = new HashMap<>();
        JsonObject json = new JsonObject();

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            path = ex.getRequestURI().getPath();
            params(ex.getRequestURI().getRawQuery());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            InputStream in = ex.getRequestBody();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            String body = new String(out.toByteArray(), StandardCharsets.UTF_8).trim();
            if (body.startsWith("{")) json = new Gson().fromJson(body, JsonObject.class);
            else params(body);
        }

        private void params(String s) throws IOException {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
                q.computeIfAbsent(k, x -> new ArrayList<>()).add(i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }

        String p(String k) { return q.containsKey(k) ? q.get(k).get(0) : null; }

        /** The session id from the Cookie header, where CookieInterceptor sends back the session pair. */
        String cookie() {
            List<String> h = ex.getRequestHeaders().get("Cookie");
            if (h != null) for (String line : h) for (String part : line.split(";")) {
                String t = part.trim();
                if (t.startsWith(SESSION + "=")) return t.substring(SESSION.length() + 1);
            }
            return null;
        }

        void reply(int code, String msg, JsonElement data) throws IOException { Server.reply(ex, code, msg, data); }
    }
}
