/*
 * A stand-in of the app's backend, for running and testing here: the app's own server can't be had.
 * It answers every path the app calls with real logic over an in-memory store, seeded at start from
 * /backend/seed.json, on 127.0.0.1. Pictures under /pic/ are generated PNGs, uploads are kept in a
 * temp dir and served under /upload/. Start it with start(port) (0 = a free port) or main (port from
 * args[0], default 8080); the app reaches it through the system property b2c.server = baseUrl().
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class BackendServer {
    private static final long H = 3600000L;
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final Pattern NAME = Pattern.compile("[ ;]name=\"([^\"]*)\""), FILE = Pattern.compile("filename=\"([^\"]*)\"");

    private final HttpServer server;
    private final String base;
    private final File uploads;
    private final long start = System.currentTimeMillis();
    private final JsonObject db;
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> pics = new HashMap<>();
    private final Random random = new Random();
    private String captcha;
    private int lineId = 1000, uploadId;
    // the request being answered; requests are answered one at a time
    private Map<String, String> p;
    private JsonObject me;

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        uploads = Files.createTempDirectory("b2c-uploads").toFile();
        try (Reader r = new InputStreamReader(BackendServer.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8)) {
            db = seed(JsonParser.parseReader(r), "").getAsJsonObject();
        }
        JsonArray seeded = db.remove("orders").getAsJsonArray();
        db.add("orders", new JsonArray());
        for (JsonElement e : seeded) {
            JsonObject so = e.getAsJsonObject();
            long t = so.get("ordercreatetime").getAsLong();
            JsonObject o = order(user(s(so, "userid")), i(so, "ordertype"), so.getAsJsonArray("lines"), row("addrs", "shippingaddrid", s(so, "addr")), t);
            JsonObject info = o.getAsJsonObject("busOrderinfo");
            if (so.has("paid")) pay(o, t + H);
            for (String k : new String[]{"trackingname", "trackingnumber", "traces"}) if (so.has(k)) o.add(k, so.get(k));
            int send = so.has("ordersendstatus") ? i(so, "ordersendstatus") : 0;
            o.addProperty("ordersendstatus", send);
            if (send > 0) info.addProperty("deliverytime", t + 24 * H);
            if (send > 1) info.addProperty("signintime", t + 72 * H);
            if (send > 1) info.addProperty("turnovertime", t + 72 * H);
        }
        for (JsonElement e : t("evals")) {
            JsonObject ev = e.getAsJsonObject(), l = line(row("orders", "orderid", s(ev, "orderid")), s(ev, "commodityid"));
            ev.add("ordercommodityid", l.get("ordercommodityid"));
            l.addProperty("evaluateState", ev.getAsJsonArray("zj").size() > 0 ? "2" : "1");
        }
        settle();
        server.createContext("/", this::handle);
        server.start();
    }

    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized String smsCode(String phone) {
        return codes.get(phone);
    }

    public synchronized String captcha() {
        return captcha;
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).baseUrl());
    }

    // "@name" becomes a picture URL, "/path" a URL of this server, a number under a key ending in "time" hours from now
    private JsonElement seed(JsonElement e, String key) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) m.setValue(seed(m.getValue(), m.getKey()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int k = 0; k < a.size(); k++) a.set(k, seed(a.get(k), key));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().matches("[@/].*")) {
            String v = e.getAsString();
            return new JsonPrimitive(base + (v.startsWith("@") ? "/pic/" + v.substring(1) + ".png" : v));
        } else if (key.toLowerCase().endsWith("time") && e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) {
            return new JsonPrimitive(start + (long) (e.getAsDouble() * H));
        }
        return e;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), type = "application/json;charset=utf-8";
        byte[] out = null;
        int code = 200;
        try {
            if (path.startsWith("/pic/")) {
                type = "image/png";
                out = pics.get(path);
                if (out == null) pics.put(path, out = png(path));
            } else if (db.getAsJsonObject("pages").has(path)) {
                type = "text/html;charset=utf-8";
                out = s(db.getAsJsonObject("pages"), path).getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/upload/")) {
                File f = new File(uploads, path.substring(8));
                type = URLConnection.guessContentTypeFromName(f.getName());
                if (f.isFile()) out = Files.readAllBytes(f.toPath());
            } else {
                p = params(ex);
                me = tokens.get(p.get("token"));
                JsonObject r = route(path);
                if (r != null) out = GSON.toJson(r).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
        }
        if (out == null) {
            ex.sendResponseHeaders(code == 200 ? 404 : code, -1);
        } else {
            ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
        }
        ex.close();
    }

    private JsonObject route(String path) throws Exception {
        if (me == null && (path.contains("/auth/") || path.equals("/mbuser/getUserInfo.json"))) return fail("请先登录");
        long now = System.currentTimeMillis();
        JsonObject c = row("goods", "commodityid", p.containsKey("commodityid") ? p("commodityid") : p("commodityId"));
        JsonObject d = new JsonObject(), o, u;
        switch (path) {
            case "/mbuser/getCode.json":
                captcha = code("ABCDEFGHJKLMNPQRSTUVWXYZabcdefghjkmnpqrstuvwxyz23456789", 4);
                return ok(new JsonPrimitive(captcha));
            case "/mbuser/login.json":
                u = row("users", "usermobile", p("account"));
                if (captcha == null || !captcha.equalsIgnoreCase(p("code"))) return fail("验证码错误");
                if (u == null || !md5(p("password")).equals(s(u, "userpass"))) return fail("账号或密码错误");
                return res(1, "登录成功", login(u));
            case "/mbuser/loginByOpenNew.json":
                u = null;
                for (JsonObject x : rows("users", x -> has(x.getAsJsonArray("opens"), p("userOpenType") + ":" + p("userOpenId")))) u = x;
                if (u == null) return res(2, "请绑定手机号", null);
                o = res(1, "登录成功", login(u));
                o.add("uid", u.get("uid"));
                o.add("account", u.get("usermobile"));
                o.add("password", u.get("userpass"));
                o.add("thirdid", u.get("thirdid"));
                o.addProperty("userNick", nick(u));
                return o;
            case "/mbuser/getChangPasswordVeriftyCell.json": {
                String cell = p("cell"), msg = "验证码已发送";
                boolean known = row("users", "usermobile", cell) != null, reg = "1".equals(p("type")), sent = false;
                if (cell == null || !cell.matches("1\\d{10}")) msg = "手机号格式不正确";
                else if (known && reg) msg = "存在帐号";
                else if (!known && !reg) msg = "该手机号未注册";
                else {
                    codes.put(cell, code("0123456789", 6));
                    System.out.println("SMS code for " + cell + ": " + codes.get(cell));
                    sent = true;
                }
                d.addProperty("success", sent || known && reg);
                d.addProperty("msg", msg);
                return d;
            }
            case "/mbuser/regSetPassword.json":
            case "/mbuser/registByOpen.json": {
                String cell = p.containsKey("cell") ? p("cell") : p("userMobile"), pass = p.containsKey("password") ? p("password") : p("userPass");
                if (!checkCode(cell)) return fail("验证码错误");
                if (row("users", "usermobile", cell) != null) return fail("该手机号已注册");
                if (pass == null || pass.length() < 6) return fail("密码最少六位");
                u = new JsonObject();
                int uid = next("users", "uid");
                u.addProperty("uid", uid);
                u.addProperty("thirdid", String.valueOf(uid));
                u.addProperty("usermobile", cell);
                u.addProperty("userpass", md5(pass));
                for (String k : "paypass usernick username usermail usernumber userbirthday usersex userpic".split(" ")) u.add(k, null);
                u.addProperty("userregisttime", now);
                u.addProperty("virtualcurrency", 0);
                u.add("opens", new JsonArray());
                if (p.containsKey("userOpenId")) u.getAsJsonArray("opens").add(p("userOpenType") + ":" + p("userOpenId"));
                t("users").add(u);
                return res(1, "注册成功", login(u));
            }
            case "/mbuser/changePass.json": {
                String pass;
                if (p.containsKey("newPass")) {
                    u = me;
                    if (u == null) return fail("请先登录");
                    if (!md5(p("password")).equals(s(u, "userpass"))) return fail("原密码错误");
                    pass = p("newPass");
                } else {
                    u = row("users", "usermobile", p("cell"));
                    if (u == null) return fail("该手机号未注册");
                    if (!checkCode(p("cell"))) return fail("验证码错误");
                    pass = p("password");
                }
                if (pass == null || pass.length() < 6) return fail("密码最少六位");
                u.addProperty("userpass", md5(pass));
                return res(1, "修改成功", null);
            }
            case "/mbuser/auth/changePayPass.json":
                if (s(me, "paypass") != null && !md5(p("password")).equals(s(me, "paypass"))) return fail("原支付密码错误");
                if (p("newPass") == null || p("newPass").length() < 6) return fail("支付密码最少六位");
                me.addProperty("paypass", md5(p("newPass")));
                return res(1, "修改成功", null);
            case "/mbuser/auth/changeUserInfo.json":
                for (String[] k : new String[][]{{"userNick", "usernick"}, {"userMail", "usermail"}, {"userName", "username"}, {"idcard", "usernumber"},
                        {"userNumber", "usernumber"}, {"userSex", "usersex"}, {"userPic", "userpic"}}) {
                    if (p.containsKey(k[0])) me.addProperty(k[1], p(k[0]));
                }
                if (p.containsKey("userBirthday")) me.addProperty("userbirthday", new SimpleDateFormat("yyyy-MM-dd").parse(p("userBirthday")).getTime());
                return res(1, "修改成功", null);
            case "/mbuser/getUserInfo.json":
                return ok(me);
            case "/tool/uploadAPI.json":
                return p.containsKey("file") ? res(1, "上传成功", new JsonPrimitive(p("file"))) : fail("请选择文件");
            case "/systext/getinfo.json":
                return ok(arr(rows("texts", x -> eq(x, "textflag", p("textflag")))));

            case "/mbShoppingaddr/auth/getUserAddrList.json":
                return ok(arr(rows("addrs", this::mine)));
            case "/mbShoppingaddr/auth/getDefaultAddr.json":
                o = defaultAddr(me);
                return o == null ? fail("暂无默认地址") : ok(o);
            case "/mbShoppingaddr/auth/saveShoppingAddr.json":
            case "/mbShoppingaddr/auth/updateShoppingAddr.json": {
                o = path.contains("save") ? new JsonObject() : row("addrs", "shippingaddrid", p("shippingaddrid"));
                if (o == null || o.has("userid") && !mine(o)) return fail("地址不存在");
                JsonObject pr = area(t("areas"), p("provinceid")), ci = area(t("areas"), p("cityid")), di = area(t("areas"), p("districtid"));
                if (pr == null || ci == null || di == null) return fail("请选择所在地区");
                if (p("shippingname") == null || p("shippingphonenum") == null || p("shippingaddrdetail") == null) return fail("请填写完整的收货信息");
                if (!o.has("userid")) {
                    o.addProperty("shippingaddrid", next("addrs", "shippingaddrid"));
                    o.add("userid", me.get("uid"));
                    t("addrs").add(o);
                }
                o.add("provinceid", pr.get("areaId"));
                o.add("cityid", ci.get("areaId"));
                o.add("districtid", di.get("areaId"));
                o.add("provincename", pr.get("areaName"));
                o.add("cityname", ci.get("areaName"));
                o.add("districname", di.get("areaName"));
                o.addProperty("shippingareaaddr", s(pr, "areaName") + s(ci, "areaName") + s(di, "areaName"));
                for (String k : "shippingaddrdetail shippingname shippingphonenum".split(" ")) o.addProperty(k, p(k));
                o.addProperty("shippingisdefault", 0);
                if ("1".equals(p("shippingisdefault"))) setDefault(o);
                return res(1, "保存成功", null);
            }
            case "/mbShoppingaddr/auth/delete.json": {
                List<String> ids = Arrays.asList(String.valueOf(p("ids")).split(","));
                rows("addrs", x -> mine(x) && ids.contains(s(x, "shippingaddrid"))).forEach(t("addrs")::remove);
                return res(1, "删除成功", null);
            }
            case "/mbShoppingaddr/auth/setAddrisDefault.json":
                o = row("addrs", "shippingaddrid", p("shippingaddrid"));
                if (o == null || !mine(o)) return fail("地址不存在");
                setDefault(o);
                return res(1, "设置成功", null);
            case "/sysArea/getList.json":
                return ok(t("areas"));

            case "/commodity/selectCommodityHomePage.json": {
                d.add("putong", arr(goods(x -> eq(x, "salesmode", "0") && eq(x, "isrecommend", "1"))));
                d.add("paimai", arr(goods(x -> eq(x, "salesmode", "1") && eq(x, "isrecommend", "1"))));
                d.add("commoditylist", new JsonArray());
                List<JsonObject> blocks = new ArrayList<>();
                for (JsonObject ty : rows("types", x -> eq(x, "type", "0") && eq(x, "isrecommendedhome", "1"))) {
                    JsonObject b = new JsonObject();
                    JsonArray l = new JsonArray();
                    b.add("typeId", ty.get("typeid"));
                    b.add("typeName", ty.get("typename"));
                    b.add("typepic", ty.get("typepicture"));
                    for (JsonObject g : rows("goods", x -> x.has("commodityposition") && inType(x, s(ty, "typeid")))) {
                        JsonObject x = new JsonObject();
                        x.add("commodityPicture", g.get("commoditypicture"));
                        x.add("commodityposition", g.get("commodityposition"));
                        x.add("commodityid", g.get("commodityid"));
                        l.add(x);
                    }
                    b.add("commoditylist", l);
                    blocks.add(b);
                }
                d.add("liebiao", page(blocks));
                return ok(d);
            }
            case "/commodity/selectCommodityPaimaiPage.json":
                d.add("tuijian", arr(goods(x -> eq(x, "salesmode", "1") && eq(x, "isrecommend", "1"))));
                d.add("liebiao", page(goods(x -> eq(x, "salesmode", "1"))));
                return ok(d);
            case "/sysAd/getAdList.json":
                return ok(arr(rows("ads", x -> eq(x, "type", p("type")))));
            case "/SysNice/getSysNiceList.json": {
                List<JsonObject> l = rows("notices", x -> p("niceType") == null || eq(x, "nicetype", p("niceType")));
                l.sort(Comparator.comparingDouble((JsonObject x) -> d(x, "createtime")).reversed());
                return ok(page(l));
            }
            case "/SysNice/getSysNiceTitle.json":
                return ok(t("nicetypes"));
            case "/SysNice/getSysNiceById.json":
                o = row("notices", "niceid", p("niceId"));
                return o == null ? fail("公告不存在") : ok(o);
            case "/commodity/getFenlei.json": {
                JsonArray a = new JsonArray();
                for (JsonObject ty : rows("types", x -> eq(x, "parentid", "0") && eq(x, "type", p("commoditytype")))) {
                    JsonObject x = new JsonObject();
                    x.add("bustype", ty);
                    x.add("bustypelist", arr(rows("types", y -> eq(y, "parentid", s(ty, "typeid")))));
                    a.add(x);
                }
                return ok(a);
            }
            case "/commodity/getBrandAndProperty.json": {
                JsonArray a = new JsonArray();
                for (JsonObject bp : rows("bigprops", x -> true)) {
                    JsonObject x = new JsonObject();
                    x.add("bigProperty", bp);
                    x.add("property", arr(rows("props", y -> eq(y, "bigpropertyid", s(bp, "bigpropertyid")))));
                    a.add(x);
                }
                d.add("shuxing", a);
                d.add("pinpai", t("brands"));
                return ok(d);
            }
            case "/commodity/getCommodityByCommodityName.json":
                return ok(page(search()));
            case "/commodity/selectByLanguage.json":
                return ok(t("hots"));
            case "/commodity/selectCommodityName.json": {
                JsonArray a = new JsonArray();
                for (JsonObject g : search()) {
                    JsonObject x = new JsonObject();
                    x.add("name", g.get("commodityname"));
                    a.add(x);
                }
                return ok(a);
            }
            case "/commodity/getCommodityDetail.json": {
                if (c == null) return fail("商品不存在");
                o = com(c);
                JsonArray a = new JsonArray();
                for (JsonElement e : c.getAsJsonArray("pics")) {
                    JsonObject x = new JsonObject();
                    x.addProperty("picid", i(c, "commodityid") * 100 + a.size() + 1);
                    x.add("commodityid", c.get("commodityid"));
                    x.add("picisurl", e);
                    a.add(x);
                }
                o.add("commodityPic", a);
                o.addProperty("iscollection", collected(c) ? 1 : 0);
                o.addProperty("ispaymargin", paidMargin(c) ? 1 : 0);
                return ok(o);
            }
            case "/commodity/getTypeProperty.json": {
                if (c == null) return fail("商品不存在");
                JsonArray a = new JsonArray();
                for (JsonObject bp : rows("bigprops", x -> true)) {
                    List<JsonObject> l = rows("props", x -> eq(x, "bigpropertyid", s(bp, "bigpropertyid")) && has(c.getAsJsonArray("specs"), s(x, "smallpropertyid")));
                    if (l.isEmpty()) continue;
                    JsonObject x = bp.deepCopy();
                    x.add("property", arr(l));
                    a.add(x);
                }
                return ok(a);
            }
            case "/commodity/getCommodityEvaluate.json": {
                List<JsonObject> l = rows("evals", x -> eq(x, "commodityid", p("commodityid")));
                l.sort(Comparator.comparingDouble((JsonObject x) -> d(x, "evaluatetime")).reversed());
                for (int k = 0; k < 3; k++) {
                    String star = String.valueOf(k);
                    d.addProperty("count" + k, l.stream().filter(x -> eq(x, "evaluatestar", star)).count());
                }
                d.add("list", page(l));
                return ok(d);
            }
            case "/commodity/getCommoditybusOrderRecord.json": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject x : rows("orders", x -> i(x, "orderstatus") == 1 && i(x, "ordertype") != 2)) {
                    for (JsonObject y : lines(x)) {
                        if (!eq(y, "commodityid", p("commodityid"))) continue;
                        JsonObject r = new JsonObject();
                        u = user(s(x, "userid"));
                        r.addProperty("username", nick(u));
                        r.add("diypricepic", u.get("userpic"));
                        r.add("turnover", x.getAsJsonObject("busOrderinfo").get("paytime"));
                        l.add(r);
                    }
                }
                l.sort(Comparator.comparingDouble((JsonObject x) -> d(x, "turnover")).reversed());
                return ok(page(l));
            }
            case "/commodity/getCommodityList.json":
                return ok(page(goods(x -> eq(x, "salesmode", p("salesMode")) && (p("typeId") == null || eq(x, "typeid", p("typeId")))
                        && !eq(x, "commodityid", p("commodityId")))));

            case "/commodity/auth/saveCollect.json":
                if (c == null) return fail("商品不存在");
                if (collected(c)) return fail("该商品以保存");
                collect(c);
                return res(1, "收藏成功", null);
            case "/commodity/auth/saveMoreCollect.json": {
                int added = 0;
                for (JsonElement e : JsonParser.parseString(p.getOrDefault("params", "[]")).getAsJsonArray()) {
                    JsonObject g = row("goods", "commodityid", s(e.getAsJsonObject(), "commodityId"));
                    if (g != null && !collected(g)) {
                        collect(g);
                        added++;
                    }
                }
                return added > 0 ? res(1, "收藏成功", null) : fail("该商品以保存");
            }
            case "/mbConllect/auth/mbcollectlist.json":
                return ok(page(goods(x -> collected(x) && eq(x, "salesmode", p("collectType")))));
            case "/mbConllect/auth/delcollect.json":
                rows("collects", x -> mine(x) && eq(x, "commodityid", p("tickid"))).forEach(t("collects")::remove);
                return res(1, "已取消收藏", null);

            case "/busShoppingCar/carNum.json": {
                if (me == null) return ok(null);
                int n = 0;
                for (JsonObject x : rows("carts", this::mine)) n += i(x, "commoditynum");
                return ok(new JsonPrimitive(n));
            }
            case "/busShoppingCar/auth/getShoppingCarListByUserId.json": {
                JsonArray a = new JsonArray();
                for (JsonObject r : rows("carts", this::mine)) {
                    JsonObject g = row("goods", "commodityid", s(r, "commodityid")), x = new JsonObject();
                    for (String k : "commodityname commodityprice commoditypicture postageprice".split(" ")) x.add(k, g.get(k));
                    x.add("busShoppingcar", r);
                    a.add(x);
                }
                return ok(a);
            }
            case "/busShoppingCar/auth/saveOrUpdateShoppingCar.json":
            case "/busShoppingCar/auth/saveOrUpdateShoppingCarByCookieCarid.json": {
                String carid = p("carid");
                JsonObject g = c == null && carid != null ? row("goods", "commodityid", carid.split("_")[0]) : c;
                if (g == null) return fail("商品不存在");
                if (carid == null || !carid.startsWith(s(g, "commodityid") + "_")) carid = s(g, "commodityid") + "_-" + s(g, "postageprice");
                o = cart(carid);
                int n = pi("commoditynum", 1) + (o == null ? 0 : i(o, "commoditynum"));
                if (n > i(g, "commoditynumber")) return fail("超出库存数量");
                if (o == null) {
                    o = new JsonObject();
                    o.addProperty("carid", carid);
                    o.add("userid", me.get("uid"));
                    o.add("commodityid", g.get("commodityid"));
                    o.addProperty("commoditypropertyname", p.containsKey("commoditypropertyname") ? p("commoditypropertyname") : specName(carid));
                    o.addProperty("createtime", now);
                    t("carts").add(o);
                }
                o.addProperty("commoditynum", n);
                return res(1, "添加成功", null);
            }
            case "/busShoppingCar/auth/updateShoppingCar.json":
                o = cart(p("carid"));
                if (o == null) return fail("购物车中没有该商品");
                if (pi("commoditynum", 0) < 1) return fail("数量不能小于1");
                if (pi("commoditynum", 0) > i(row("goods", "commodityid", s(o, "commodityid")), "commoditynumber")) return fail("超出库存数量");
                o.addProperty("commoditynum", pi("commoditynum", 1));
                return res(1, "修改成功", null);
            case "/busShoppingCar/auth/delShoppingCar.json": {
                List<String> ids = Arrays.asList(String.valueOf(p("carids")).split(","));
                rows("carts", x -> mine(x) && ids.contains(s(x, "carid"))).forEach(t("carts")::remove);
                return res(1, "删除成功", null);
            }

            case "/aliPay/auth/saveOrder.json": {
                JsonObject a = row("addrs", "shippingaddrid", p("addrId"));
                JsonArray in = new JsonArray();
                for (JsonElement e : JsonParser.parseString(p.getOrDefault("commodityMessage", "[]")).getAsJsonArray()) {
                    JsonObject m = e.getAsJsonObject(), g = row("goods", "commodityid", s(m, "commodityid")), l = new JsonObject();
                    if (g == null) return fail("商品不存在");
                    if (eq(g, "salesmode", "1")) {
                        o = first(rows("orders", x -> mine(x) && i(x, "ordertype") == 1 && eq(x, "commodityid", s(g, "commodityid"))));
                        return o == null ? fail("您未拍得该拍品") : ok(ids(o));
                    }
                    if (i(g, "commoditynumber") < i(m, "commoditynumber")) return fail(s(g, "commodityname") + " 库存不足");
                    JsonElement sp = m.get("commodityproperty");
                    l.add("commodityid", g.get("commodityid"));
                    l.add("num", m.get("commoditynumber"));
                    l.addProperty("spec", sp == null || sp.isJsonNull() ? "" : sp.isJsonPrimitive() ? sp.getAsString() : sp.toString());
                    in.add(l);
                }
                if (a == null || !mine(a)) return fail("请选择收货地址");
                if (in.size() == 0) return fail("请选择商品");
                o = order(me, 0, in, a, now);
                o.addProperty("buyermessage", p("buyerMessage"));
                List<String> ids = Arrays.asList(String.valueOf(p("carids")).split(","));
                rows("carts", x -> mine(x) && ids.contains(s(x, "carid"))).forEach(t("carts")::remove);
                return res(1, "下单成功", ids(o));
            }
            case "/busOrder/updateOrderAddr.html":
                o = row("orders", "orderid", p("orderid"));
                if (o == null || i(o, "orderstatus") != 0) return fail("订单不存在或已支付");
                o.addProperty("alterfield2", p("receiverName"));
                o.addProperty("alterfield3", p("receiverTel"));
                o.getAsJsonObject("busOrderinfo").addProperty("receivertel", p("receiverTel"));
                d.addProperty("cityname", "");
                d.addProperty("districname", "");
                d.addProperty("shippingaddrdetail", p("receiverAddress"));
                o.add("shoppingUseAddr", d);
                o.addProperty("buyermessage", p("buyerMessage"));
                return res(1, "修改成功", null);
            case "/busOrder/auth/busorderlist.json": {
                settle();
                String lt = p.getOrDefault("listType", "0"), ot = p.getOrDefault("orderType", "0");
                List<JsonObject> l = rows("orders", x -> mine(x) && (p("orderId") != null ? eq(x, "orderid", p("orderId"))
                        : eq(x, "ordertype", ot) && (lt.equals("0") || lt.equals(tab(x)))));
                l.sort(Comparator.comparingInt((JsonObject x) -> i(x, "orderid")).reversed());
                return ok(page(l));
            }
            case "/busOrder/auth/getMarginList.json": {
                settle();
                List<JsonObject> l = rows("orders", x -> mine(x) && i(x, "ordertype") == 2 && (!"1".equals(p("listType"))
                        || i(x, "orderstatus") == 1 && !"2".equals(state(row("goods", "commodityid", s(x, "commodityid"))))));
                for (JsonObject x : l) {
                    JsonObject g = row("goods", "commodityid", s(x, "commodityid"));
                    boolean end = "2".equals(state(g));
                    String ms = i(x, "orderstatus") == 0 ? "0" : end && !s(x, "userid").equals(winner(g)) ? "2" : "1";
                    x.addProperty("isend", end ? 1 : 0);
                    x.addProperty("marginstate", ms);
                    x.add("marginreturntime", ms.equals("2") ? g.get("endtime") : null);
                }
                l.sort(Comparator.comparingInt((JsonObject x) -> i(x, "orderid")).reversed());
                return ok(page(l));
            }
            case "/busOrder/auth/OrderIsDel.json":
                o = myOrder(p("orderid"));
                if (o == null || i(o, "orderstatus") != 0 || i(o, "orderisdel") != 0) return fail("该订单不能删除");
                o.addProperty("orderisdel", 1);
                return res(1, "删除成功", null);
            case "/busOrder/auth/busApplyList.json": {
                List<JsonObject> l = rows("refunds", this::mine);
                l.sort(Comparator.comparingInt((JsonObject x) -> i(x, "refundid")).reversed());
                return ok(page(l));
            }
            case "/aliPay/auth/refundOrder.json": {
                o = myOrder(p("orderId"));
                JsonObject l = line(o, p("commodityId")), r = new JsonObject();
                int n = pi("refundNum", 0), id = next("refunds", "refundid");
                if (l == null || i(o, "ordersendstatus") != 2) return fail("该商品不能退货");
                if (n < 1 || n > i(l, "refunnum")) return fail("退货数量不正确");
                l.addProperty("refunnum", i(l, "refunnum") - n);
                r.addProperty("refundid", id);
                r.add("userid", me.get("uid"));
                r.add("orderid", o.get("orderid"));
                r.add("commodityid", l.get("commodityid"));
                r.addProperty("systemrefundno", "R" + s(o, "systemtradeno") + id);
                r.add("outrefundno", o.get("outtradeno"));
                r.addProperty("orderprice", Double.parseDouble(p.getOrDefault("refundPrice", "0")));
                r.add("ordername", l.get("commodityname"));
                r.addProperty("refundstate", 0);
                r.addProperty("ordercreatetime", now);
                r.addProperty("applynumber", n);
                r.add("notrefundcause", null);
                r.addProperty("refundcause", p("refundCause"));
                r.addProperty("refundpic", p("refundPic"));
                d.add("commoditypicture", l.get("commoditypicture"));
                r.add("commdity", d);
                t("refunds").add(r);
                return res(1, "申请成功", new JsonPrimitive(id));
            }
            case "/wxpay/orderStatus.json":
                o = row("orders", "orderid", p("orderid"));
                if (o == null || i(o, "orderstatus") != 1) return fail("订单未支付");
                d.add("orderstatus", o.get("orderstatus"));
                return ok(d);
            case "/virtualPay/auth/payOrder.json": {
                o = myOrder(p("orderid"));
                if (o == null) return fail("订单不存在");
                if (i(o, "orderstatus") != 0 || i(o, "orderisdel") != 0) return fail("该订单不能支付");
                double balance = d(me, "virtualcurrency") - d(o, "orderprice");
                if (balance < 0) return fail("余额不足");
                me.addProperty("virtualcurrency", Math.round(balance));
                pay(o, now);
                return res(1, "支付成功", null);
            }

            case "/BusCommodityEvaluate/auth/insertEvaluate.json":
            case "/BusCommodityEvaluate/auth/additionalEvaluate.json": {
                boolean more = path.contains("additional");
                o = myOrder(p("orderid"));
                JsonObject l = line(o, p("commodityid"));
                int star = pi("evaluatestar", 1);
                if (l == null || i(o, "ordersendstatus") != 2 || !eq(l, "evaluateState", more ? "1" : "0")) return fail("该商品不能评价");
                if (p("evaluatecontent") == null) return fail("请输入评价内容");
                if (star < 1 || star > 3) return fail("请选择评价等级");
                if (more) {
                    JsonObject ev = row("evals", "ordercommodityid", s(l, "ordercommodityid"));
                    d.addProperty("evaluatecontent", p("evaluatecontent"));
                    ev.getAsJsonArray("zj").add(d);
                    ev.addProperty("additionalcontent", p("evaluatecontent"));
                } else {
                    JsonObject ev = new JsonObject();
                    ev.addProperty("evaluateid", next("evals", "evaluateid"));
                    ev.add("commodityid", l.get("commodityid"));
                    ev.add("orderid", o.get("orderid"));
                    ev.add("ordercommodityid", l.get("ordercommodityid"));
                    ev.add("userid", me.get("uid"));
                    ev.addProperty("username", nick(me));
                    ev.addProperty("evaluatestar", String.valueOf(star - 1));
                    ev.addProperty("evaluatetime", now);
                    ev.addProperty("evaluatecontent", p("evaluatecontent"));
                    ev.add("additionalcontent", null);
                    ev.add("parentid", null);
                    ev.add("zj", new JsonArray());
                    t("evals").add(ev);
                }
                l.addProperty("evaluateState", more ? "2" : "1");
                return res(1, "评价成功", null);
            }
            case "/commodity/selectWuliu.html": {
                o = first(rows("orders", x -> eq(x, "trackingname", p("code")) && eq(x, "trackingnumber", p("wuliuorderid"))));
                if (o == null) return fail("暂无物流信息");
                JsonObject info = o.getAsJsonObject("busOrderinfo"), r = new JsonObject();
                JsonElement name = db.getAsJsonObject("couriers").get(p("code"));
                JsonArray a = new JsonArray();
                a.add(trace(info.get("deliverytime").getAsLong(), "商家已发货，" + (name == null ? "快递" : name.getAsString()) + "已揽收"));
                if (o.has("traces")) {
                    for (JsonElement e : o.getAsJsonArray("traces")) a.add(trace(e.getAsJsonObject().get("AcceptTime").getAsLong(), s(e.getAsJsonObject(), "AcceptStation")));
                }
                if (s(info, "signintime") != null) a.add(trace(info.get("signintime").getAsLong(), "已签收，签收人：" + s(o, "alterfield2")));
                r.addProperty("EBusinessID", "1");
                r.add("ShipperCode", o.get("trackingname"));
                r.add("LogisticCode", o.get("trackingnumber"));
                r.addProperty("Success", true);
                r.add("Traces", a);
                d.add("name", name);
                d.add("result", r);
                return ok(d);
            }
            case "/AuctionRanking/rankingList.json": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject b : bids(p.getOrDefault("commodityid", "1"))) {
                    JsonObject x = b.deepCopy();
                    x.addProperty("userNick", nick(user(s(b, "userid"))));
                    l.add(x);
                }
                return ok(page(l));
            }
            case "/AuctionRanking/getCurrentPrice.json":
                if (c == null || !eq(c, "salesmode", "1")) return fail("拍品不存在");
                o = com(c);
                for (String k : "spotprice bidincrement swinbox state endtime".split(" ")) d.add(k, o.get(k));
                return ok(d);
            case "/AuctionRanking/auth/saveBid.json": {
                if (c == null || !eq(c, "salesmode", "1")) return fail("拍品不存在");
                if (!paidMargin(c)) return fail("请先缴纳保证金");
                if (!"1".equals(state(c))) return fail("拍卖未开始或已结束");
                double money = Double.parseDouble(p.getOrDefault("bidmoney", "0")), min = d(c, "spotprice") + d(c, "bidincrement");
                if (money < min) return fail("出价不能低于" + new DecimalFormat("0.##").format(min));
                c.addProperty("spotprice", money);
                d.addProperty("bidid", next("bids", "bidid"));
                d.add("commodityid", c.get("commodityid"));
                d.add("userid", me.get("uid"));
                d.addProperty("bidmoney", money);
                d.addProperty("bidtime", now);
                t("bids").add(d);
                return res(1, "出价成功", null);
            }
            case "/busOrder/auth/saveMarginOrder.json":
                if (c == null || !eq(c, "salesmode", "1")) return fail("拍品不存在");
                if ("2".equals(state(c))) return fail("拍卖已结束");
                if (paidMargin(c)) return fail("您已缴纳保证金");
                o = first(rows("orders", x -> mine(x) && i(x, "ordertype") == 2 && eq(x, "commodityid", s(c, "commodityid"))));
                if (o == null) o = order(me, 2, one(c), defaultAddr(me), now);
                d = ids(o);
                d.add("payprice", o.get("orderprice"));
                d.add("commodityname", c.get("commodityname"));
                return ok(d);

            case "/sysMsg/auth/getSysMsgCount.json": {
                int all = rows("msgs", this::mine).size(), unread = rows("msgs", x -> mine(x) && i(x, "msgstatus") == 0).size();
                d.addProperty("newMsgNum", unread);
                d.addProperty("oldMsgNum", all - unread);
                d.addProperty("totalNum", all);
                return ok(d);
            }
            case "/sysMsg/auth/getsysmsglist.json": {
                String st = p.containsKey("msgType") ? p("msgType") : p("msgtype");
                List<JsonObject> l = rows("msgs", x -> mine(x) && (st == null || eq(x, "msgstatus", st)));
                l.sort(Comparator.comparingDouble((JsonObject x) -> d(x, "msgtime")).reversed());
                return ok(page(l));
            }
            case "/sysMsg/getSysMsgById.json":
                o = row("msgs", "msgid", p("MsgId"));
                if (o == null) return fail("消息不存在");
                o.addProperty("msgstatus", 1);
                return ok(o);
            case "/sysVersion/getVersion.json":
                return ok(db.get("version"));
            default:
                System.out.println("No such path: " + path);
                return null;
        }
    }

    private JsonObject order(JsonObject u, int type, JsonArray in, JsonObject a, long t) {
        JsonObject o = new JsonObject(), info = new JsonObject(), where = null;
        JsonArray list = new JsonArray(), auc = new JsonArray();
        double total = 0, postage = 0;
        int id = next("orders", "orderid");
        for (JsonElement e : in) {
            JsonObject l = e.getAsJsonObject(), c = row("goods", "commodityid", s(l, "commodityid")), x = new JsonObject();
            int n = i(l, "num");
            double price = type == 0 ? d(c, "commodityprice") : type == 1 ? d(c, "spotprice") - d(c, "margin") : d(c, "margin");
            double post = type == 2 ? 0 : d(c, "postageprice") * n;
            x.addProperty("ordercommodityid", ++lineId);
            x.add("commodityid", c.get("commodityid"));
            x.add("commodityname", c.get("commodityname"));
            x.add("commoditypicture", c.get("commoditypicture"));
            x.addProperty("commodityprice", price);
            x.addProperty("commoditytotalprice", price * n);
            x.addProperty("commoditynum", n);
            x.addProperty("commoditytype", l.has("spec") ? s(l, "spec") : "");
            x.addProperty("evaluateState", "0");
            x.addProperty("refunnum", n);
            if (type == 1) auc.add(com(c));
            else list.add(x);
            if (!o.has("commodityid")) o.add("commodityid", c.get("commodityid"));
            if (!o.has("ordername")) o.add("ordername", c.get("commodityname"));
            total += price * n + post;
            postage += post;
        }
        if (a != null) {
            where = new JsonObject();
            for (String k : "cityname districname shippingaddrdetail".split(" ")) where.add(k, a.get(k));
        }
        o.addProperty("orderid", id);
        o.add("userid", u.get("uid"));
        o.addProperty("ordertype", type);
        o.addProperty("orderattribute", type);
        o.addProperty("systemtradeno", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(t)) + id);
        o.add("outtradeno", null);
        o.addProperty("orderprice", total);
        o.addProperty("ordershipping", postage);
        o.addProperty("orderstatus", 0);
        o.addProperty("ordersendstatus", 0);
        o.addProperty("orderisdel", 0);
        o.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t)));
        o.addProperty("ordercreatetime", t);
        o.add("alterfield1", db.get("returnAddress"));
        o.add("alterfield2", a == null ? null : a.get("shippingname"));
        o.add("alterfield3", a == null ? null : a.get("shippingphonenum"));
        o.add("trackingname", null);
        o.add("trackingnumber", null);
        o.add("shoppingUseAddr", where);
        info.add("receivertel", o.get("alterfield3"));
        info.addProperty("createtime", t);
        for (String k : "signintime paytime deliverytime turnovertime".split(" ")) info.add(k, null);
        o.add("busOrderinfo", info);
        o.add("orderCommodityList", list);
        o.add("commodity", auc);
        o.add("marginpaytime", null);
        o.add("marginreturntime", null);
        t("orders").add(o);
        return o;
    }

    private void pay(JsonObject o, long t) {
        o.addProperty("orderstatus", 1);
        o.addProperty("outtradeno", "VP" + s(o, "systemtradeno"));
        o.getAsJsonObject("busOrderinfo").addProperty("paytime", t);
        if (i(o, "ordertype") == 2) o.addProperty("marginpaytime", t);
        for (JsonElement e : o.getAsJsonArray("orderCommodityList")) {
            JsonObject l = e.getAsJsonObject(), c = row("goods", "commodityid", s(l, "commodityid"));
            if (i(o, "ordertype") != 0) continue;
            c.addProperty("salenumber", i(c, "salenumber") + i(l, "commoditynum"));
            c.addProperty("commoditynumber", i(c, "commoditynumber") - i(l, "commoditynum"));
        }
    }

    // an ended auction with bids becomes an unpaid order of its highest bidder
    private void settle() {
        for (JsonObject c : rows("goods", x -> eq(x, "salesmode", "1") && "2".equals(state(x)) && winner(x) != null)) {
            if (!rows("orders", x -> i(x, "ordertype") == 1 && eq(x, "commodityid", s(c, "commodityid"))).isEmpty()) continue;
            JsonObject u = user(winner(c));
            order(u, 1, one(c), defaultAddr(u), c.get("endtime").getAsLong());
        }
    }

    // a commodity as the lists and the detail show it
    private JsonObject com(JsonObject c) {
        JsonObject o = c.deepCopy(), b = row("brands", "brandid", s(c, "brandid"));
        o.remove("pics");
        o.remove("specs");
        o.add("brandname", b == null ? null : b.get("brandname"));
        o.addProperty("commentnumber", rows("evals", x -> eq(x, "commodityid", s(c, "commodityid"))).size());
        if (eq(c, "salesmode", "1")) {
            int n = bids(s(c, "commodityid")).size();
            o.addProperty("state", state(c));
            o.addProperty("swinbox", n);
            o.addProperty("applynum", n);
        }
        return o;
    }

    private List<JsonObject> search() {
        String name = p("name"), brands = "," + p("BrandId") + ",", st = p.getOrDefault("state", "").trim();
        List<JsonObject> l = goods(c -> (name == null || s(c, "commodityname").toLowerCase().contains(name.toLowerCase()))
                && (p("commodityType") == null || eq(c, "salesmode", p("commodityType")))
                && (p("typeId") == null || inType(c, p("typeId")))
                && (p("BrandId") == null || brands.contains("," + s(c, "brandid") + ","))
                && (p("PropertyValue") == null || hasValues(c, p("PropertyValue")))
                && (p("minPrice") == null || d(c, "commodityprice") >= Double.parseDouble(p("minPrice")))
                && (p("maxPrice") == null || d(c, "commodityprice") <= Double.parseDouble(p("maxPrice"))));
        if (!st.isEmpty()) l.removeIf(o -> !st.equals(s(o, "state")));
        Comparator<JsonObject> cmp = Comparator.comparingDouble((JsonObject o) -> d(o, "recommendgrade")).reversed();
        for (String[] k : new String[][]{{"xinpin", "createtime"}, {"pinglun", "commentnumber"}, {"SaleNumber", "salenumber"},
                {"price", "commodityprice"}, {"SpotPrice", "spotprice"}, {"PriceCount", "swinbox"}}) {
            if (p(k[0]) == null) continue;
            cmp = Comparator.comparingDouble((JsonObject o) -> d(o, k[1]));
            if (!"ASC".equalsIgnoreCase(p(k[0]))) cmp = cmp.reversed();
        }
        l.sort(cmp);
        return l;
    }

    // every chosen property group must hold one of the chosen values
    private boolean hasValues(JsonObject c, String values) {
        Map<String, Boolean> groups = new HashMap<>();
        for (String v : values.split(",")) {
            JsonObject pr = row("props", "smallpropertyid", v);
            if (pr != null) groups.merge(s(pr, "bigpropertyid"), has(c.getAsJsonArray("specs"), v), Boolean::logicalOr);
        }
        return !groups.containsValue(false);
    }

    private boolean inType(JsonObject c, String typeId) {
        return eq(c, "typeid", typeId) || eq(row("types", "typeid", s(c, "typeid")), "parentid", typeId);
    }

    private String specName(String carid) {
        StringBuilder b = new StringBuilder();
        for (String id : carid.replaceAll("-.*", "").replaceFirst("^[^_]*_?", "").split("_")) {
            JsonObject pr = row("props", "smallpropertyid", id);
            if (pr == null) continue;
            b.append(b.length() > 0 ? "," : "").append(s(row("bigprops", "bigpropertyid", s(pr, "bigpropertyid")), "bigpropertyname"));
            b.append(":").append(s(pr, "propertymodel"));
        }
        return b.toString();
    }

    private JsonObject login(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        JsonObject d = new JsonObject();
        tokens.put(token, u);
        d.addProperty("token", token);
        d.add("uid", u.get("uid"));
        d.add("thirdid", u.get("thirdid"));
        d.addProperty("userNick", nick(u));
        return d;
    }

    private boolean checkCode(String cell) {
        return cell != null && codes.get(cell) != null && codes.get(cell).equals(p("code"));
    }

    private String nick(JsonObject u) {
        String m = s(u, "usermobile");
        return s(u, "usernick") != null ? s(u, "usernick") : m.substring(0, 3) + "****" + m.substring(7);
    }

    private JsonObject user(String uid) {
        return row("users", "uid", uid);
    }

    private boolean mine(JsonObject o) {
        return me != null && eq(o, "userid", s(me, "uid"));
    }

    private JsonObject myOrder(String id) {
        JsonObject o = row("orders", "orderid", id);
        return o != null && mine(o) ? o : null;
    }

    private JsonObject cart(String carid) {
        return first(rows("carts", x -> mine(x) && eq(x, "carid", carid)));
    }

    private JsonObject defaultAddr(JsonObject u) {
        return first(rows("addrs", x -> eq(x, "userid", s(u, "uid")) && i(x, "shippingisdefault") == 1));
    }

    private void setDefault(JsonObject a) {
        for (JsonObject x : rows("addrs", this::mine)) x.addProperty("shippingisdefault", x == a ? 1 : 0);
    }

    private boolean collected(JsonObject c) {
        return !rows("collects", x -> mine(x) && eq(x, "commodityid", s(c, "commodityid"))).isEmpty();
    }

    private void collect(JsonObject c) {
        JsonObject x = new JsonObject();
        x.add("userid", me.get("uid"));
        x.add("commodityid", c.get("commodityid"));
        t("collects").add(x);
    }

    private boolean paidMargin(JsonObject c) {
        return !rows("orders", x -> mine(x) && i(x, "ordertype") == 2 && i(x, "orderstatus") == 1 && eq(x, "commodityid", s(c, "commodityid"))).isEmpty();
    }

    // the bids on an auction, highest first
    private List<JsonObject> bids(String commodityid) {
        List<JsonObject> l = rows("bids", x -> eq(x, "commodityid", commodityid));
        l.sort(Comparator.comparingDouble((JsonObject x) -> d(x, "bidmoney")).reversed());
        return l;
    }

    private String winner(JsonObject c) {
        JsonObject b = first(bids(s(c, "commodityid")));
        return b == null ? null : s(b, "userid");
    }

    private static String state(JsonObject c) {
        long now = System.currentTimeMillis();
        return now < c.get("starttime").getAsLong() ? "0" : now < c.get("endtime").getAsLong() ? "1" : "2";
    }

    // the tab of the order list an order belongs to: 1 to pay, 2 to ship, 3 shipped, 4 completed, 5 cancelled
    private static String tab(JsonObject o) {
        return i(o, "orderisdel") == 1 ? "5" : i(o, "orderstatus") == 0 ? "1" : String.valueOf(i(o, "ordersendstatus") + 2);
    }

    private static List<JsonObject> lines(JsonObject o) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray("orderCommodityList")) l.add(e.getAsJsonObject());
        for (JsonElement e : o.getAsJsonArray("commodity")) l.add(e.getAsJsonObject());
        return l;
    }

    // an order line by its commodityid or its ordercommodityid
    private static JsonObject line(JsonObject o, String id) {
        if (o != null) for (JsonObject x : lines(o)) if (eq(x, "commodityid", id) || eq(x, "ordercommodityid", id)) return x;
        return null;
    }

    private static JsonArray one(JsonObject c) {
        JsonArray a = new JsonArray();
        JsonObject l = new JsonObject();
        l.add("commodityid", c.get("commodityid"));
        l.addProperty("num", 1);
        a.add(l);
        return a;
    }

    private static JsonObject ids(JsonObject o) {
        JsonObject d = new JsonObject();
        d.add("systemtradeno", o.get("systemtradeno"));
        d.add("orderid", o.get("orderid"));
        return d;
    }

    private static JsonObject trace(long t, String station) {
        JsonObject x = new JsonObject();
        x.addProperty("AcceptTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t)));
        x.addProperty("AcceptStation", station);
        return x;
    }

    private static JsonObject area(JsonArray list, String id) {
        for (JsonElement e : list) {
            JsonObject a = e.getAsJsonObject(), f = eq(a, "areaId", id) ? a : area(a.getAsJsonArray("children"), id);
            if (f != null) return f;
        }
        return null;
    }

    private List<JsonObject> goods(Predicate<JsonObject> f) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : rows("goods", f)) l.add(com(c));
        return l;
    }

    private JsonArray t(String table) {
        return db.getAsJsonArray(table);
    }

    private List<JsonObject> rows(String table, Predicate<JsonObject> f) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : t(table)) if (f.test(e.getAsJsonObject())) l.add(e.getAsJsonObject());
        return l;
    }

    private JsonObject row(String table, String key, String value) {
        return first(rows(table, x -> eq(x, key, value)));
    }

    private int next(String table, String key) {
        int m = 0;
        for (JsonElement e : t(table)) m = Math.max(m, i(e.getAsJsonObject(), key));
        return m + 1;
    }

    private JsonArray page(List<JsonObject> l) {
        int size = pi("pageSize", 10), from = (pi("currentPage", 1) - 1) * size;
        return arr(l.subList(Math.min(from, l.size()), Math.min(from + size, l.size())));
    }

    private String p(String key) {
        return p.get(key);
    }

    private int pi(String key, int def) {
        return p.containsKey(key) ? Integer.parseInt(p.get(key)) : def;
    }

    private String code(String chars, int n) {
        StringBuilder b = new StringBuilder();
        while (b.length() < n) b.append(chars.charAt(random.nextInt(chars.length())));
        return b.toString();
    }

    private static JsonObject first(List<JsonObject> l) {
        return l.isEmpty() ? null : l.get(0);
    }

    private static boolean eq(JsonObject o, String key, String value) {
        return value != null && value.equals(s(o, key));
    }

    private static boolean has(JsonArray a, String value) {
        for (JsonElement e : a) if (e.getAsString().equals(value)) return true;
        return false;
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int i(JsonObject o, String key) {
        return o.get(key).getAsInt();
    }

    private static double d(JsonObject o, String key) {
        String v = s(o, key);
        return v == null ? 0 : Double.parseDouble(v);
    }

    private static JsonArray arr(Collection<JsonObject> l) {
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return a;
    }

    private static JsonObject res(int status, String message, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("status", status);
        r.addProperty("message", message);
        r.add("data", data);
        return r;
    }

    private static JsonObject ok(JsonElement data) {
        return res(1, "成功", data);
    }

    private static JsonObject fail(String message) {
        return res(0, message, null);
    }

    private static String md5(String s) throws Exception {
        if (s == null) return "";
        StringBuilder b = new StringBuilder();
        for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
        return b.toString();
    }

    private static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(160, 160, BufferedImage.TYPE_INT_RGB);
        int[] px = new int[160 * 160];
        Arrays.fill(px, Color.HSBtoRGB((name.hashCode() & 0xffff) / 65535f, 0.35f, 0.9f));
        img.setRGB(0, 0, 160, 160, px, 0, 160);
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        ImageIO.write(img, "png", b);
        return b.toByteArray();
    }

    private Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), q);
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) multipart(b.toByteArray(), type.replaceAll(".*boundary=\"?([^\";]*)\"?.*", "$1"), q);
        else form(b.toString("UTF-8"), q);
        q.values().removeIf(v -> v.isEmpty() || v.equals("null"));
        return q;
    }

    private static void form(String s, Map<String, String> q) throws IOException {
        if (s == null) return;
        for (String kv : s.split("&")) {
            int k = kv.indexOf('=');
            if (k > 0) q.put(URLDecoder.decode(kv.substring(0, k), "UTF-8"), URLDecoder.decode(kv.substring(k + 1), "UTF-8"));
        }
    }

    // text fields become parameters; a file is kept and its parameter is the URL it is served at
    private void multipart(byte[] body, String boundary, Map<String, String> q) throws IOException {
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split("--" + Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            Matcher n = NAME.matcher(part), f = FILE.matcher(part);
            if (h < 0 || !n.find() || n.start() > h) continue;
            byte[] v = part.substring(h + 4, Math.max(h + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            if (f.find() && f.start() < h) {
                String name = "f" + ++uploadId + (f.group(1).contains(".") ? f.group(1).substring(f.group(1).lastIndexOf('.')) : "");
                Files.write(new File(uploads, name).toPath(), v);
                q.put(n.group(1), base + "/upload/" + name);
            } else {
                q.put(n.group(1), new String(v, StandardCharsets.UTF_8));
            }
        }
    }
}
