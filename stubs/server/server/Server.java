// Stand-in for the app's back-end server (App.Url): answers the app's net interfaces by request path
// from in-memory tables seeded from seed.json beside this file, and serves uploaded files back by path.
// It speaks HTTPS behind a proxy port: clients reach it through https.proxyHost/https.proxyPort.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class Server {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Type SEED = new TypeToken<Map<String, List<Row>>>() {}.getType();
    static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
    static final Map<String, String> CODE_NAMES = kv("=待发布,A01=已发布,B01=待司机接单,A03=待司机接单,A04=待提货,B02=待提货,A05=运输中,A07=运输中,"
            + "B03=运输中,B05=运输中,A08=已签收,B06=已签收,A09=货主已评价,B07=货主已评价,A10=已完成,B08=已完成");
    static final String PRIVACY = "<html><head><meta charset=\"utf-8\"><title>隐私政策</title></head><body><h3>用户隐私政策</h3>"
            + "<p>我们仅收集提供消息推送、通讯录和定位所需的信息(手机号、姓名、位置),不向第三方提供。您可随时在“更多”中注销账号。</p></body></html>";
    static final Map<String, String> OWNER_TABS = kv("1=;5=A01 B01 A03;6=A04 B02 A05 A07 B03 B05;3=A08 B06;4=A09 B07 A10 B08".replace(';', ','));
    static final Map<String, String> DRIVER_TABS = kv("1=A03 B01;2=A04 B02;3=A05 A07 B03 B05;4=A08 B06 A09 B07;5=A10 B08".replace(';', ','));

    private static HttpServer http;
    private static ServerSocket tunnel;
    private static SSLContext tls;
    private static ExecutorService pool;
    static Map<String, List<Row>> db;
    static final Map<String, byte[]> files = new HashMap<>();
    static final Map<String, String> tokens = new HashMap<>(), codes = new HashMap<>();
    static final Map<String, Handler> routes = new HashMap<>();
    static int seq;

    /** A table row or reply: a JSON object whose values are mostly strings. */
    public static class Row extends LinkedHashMap<String, Object> {
        Row() {}
        Row(Map<String, ?> m) { super(m); }
        String s(String k) { Object v = get(k); return v == null ? "" : v.toString(); }
    }

    /** One request: form fields and uploaded files (multipart parts that carry a filename). */
    static class Req {
        final Map<String, String> p = new HashMap<>(), ext = new HashMap<>();
        final Map<String, byte[]> f = new HashMap<>();
        String s(String k) { String v = p.get(k); return v == null || v.equals("null") ? "" : v.trim(); }
        int i(String k, int d) { try { return Integer.parseInt(s(k)); } catch (NumberFormatException e) { return d; } }
    }

    interface Handler { Object handle(Req q) throws Exception; }
    interface Authed { Object handle(Req q, Row u) throws Exception; }

    // ---------------------------------------------------------------- lifecycle

    /** Starts on the given loopback proxy port (0 = a free one) with fresh tables; returns the bound port. */
    public static synchronized int start(int port) throws Exception {
        stop();
        String text;
        try (InputStream in = Server.class.getResourceAsStream("seed.json")) {
            text = in != null ? new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    : Files.readString(Paths.get("stubs/server/server/seed.json"));
        }
        db = GSON.fromJson(text, SEED);
        files.clear(); tokens.clear(); codes.clear();
        seq = 1000;
        for (Row r : t("files")) files.put(r.s("path"), PNG);
        files.put("privacy.html", PRIVACY.getBytes(StandardCharsets.UTF_8));
        if (routes.isEmpty()) routes();
        HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        http = https;
        http.createContext("/", Server::serve);
        pool = Executors.newCachedThreadPool(r -> { Thread th = new Thread(r, "server"); th.setDaemon(true); return th; });
        http.setExecutor(pool);
        http.start();
        tunnel = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        ServerSocket front = tunnel;
        int target = http.getAddress().getPort();
        pool.execute(() -> accept(front, target));
        return tunnel.getLocalPort();
    }

    public static synchronized void stop() throws IOException {
        if (http != null) { http.stop(0); tunnel.close(); pool.shutdownNow(); http = null; }
    }

    /**
     * The TLS key and certificate of the app's server addresses (App.Url and the image host), made once per
     * run with the JDK's keytool. Clients trust the stand-in by using this context's socket factory.
     */
    public static synchronized SSLContext tls() throws Exception {
        if (tls == null) {
            char[] pass = "changeit".toCharArray();
            Path store = Files.createTempDirectory("server").resolve("server.p12");
            Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                    "-genkeypair", "-alias", "server", "-keyalg", "RSA", "-validity", "3650", "-dname", "CN=203.0.113.10",
                    "-ext", "SAN=ip:203.0.113.10,ip:203.0.113.1", "-keystore", store.toString(), "-storetype", "PKCS12",
                    "-storepass", new String(pass)).inheritIO().start();
            if (keytool.waitFor() != 0) throw new IllegalStateException("keytool failed");
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(store)) { keys.load(in, pass); }
            KeyManagerFactory km = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            km.init(keys, pass);
            TrustManagerFactory tm = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tm.init(keys);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(km.getKeyManagers(), tm.getTrustManagers(), null);
            tls = context;
        }
        return tls;
    }

    /** The proxy port: each client asks "CONNECT host:443" and its TLS bytes then go to the HTTPS server. */
    private static void accept(ServerSocket front, int target) {
        while (!front.isClosed()) {
            try {
                Socket client = front.accept();
                pool.execute(() -> connect(client, target));
            } catch (Exception e) {
                return;
            }
        }
    }

    private static void connect(Socket client, int target) {
        try (Socket c = client; Socket server = new Socket(InetAddress.getLoopbackAddress(), target)) {
            InputStream in = c.getInputStream();
            for (int n = 0, b; n < 4 && (b = in.read()) >= 0; ) n = b == "\r\n\r\n".charAt(n) ? n + 1 : b == '\r' ? 1 : 0;
            c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            pool.execute(() -> {
                try (Socket s = c) { server.getInputStream().transferTo(s.getOutputStream()); } catch (IOException ignored) { }
            });
            in.transferTo(server.getOutputStream());
        } catch (Exception ignored) {
            // either side has closed
        }
    }

    public static void main(String[] args) throws Exception {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[server] HTTPS proxy port 127.0.0.1:" + port);
    }

    private static void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        byte[] out;
        String type = "application/json;charset=UTF-8";
        int status = 200;
        try {
            if (ex.getRequestMethod().equals("GET") && !routes.containsKey(path)) {
                synchronized (Server.class) { out = files.get(path); }
                type = path.endsWith(".html") ? "text/html;charset=UTF-8" : "application/octet-stream";
                if (out == null) { status = 404; out = new byte[0]; }
            } else {
                Req q = parse(ex);
                synchronized (Server.class) {
                    Handler h = routes.get(path);
                    Object r = h == null ? fail("接口不存在: " + path) : h.handle(q);
                    if (h == null) System.out.println("[server] unknown path " + path);
                    out = GSON.toJson(r).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            out = GSON.toJson(fail("服务器错误: " + e)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) ex.getResponseBody().write(out);
        ex.close();
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req q = new Req();
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        form(q, ex.getRequestURI().getRawQuery());
        if (ct.startsWith("multipart/")) {
            String b = ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            String all = new String(body, StandardCharsets.ISO_8859_1);  // one char per byte
            for (String part : all.split("--" + java.util.regex.Pattern.quote(b))) {
                int cut = part.indexOf("\r\n\r\n");
                if (cut < 0) continue;
                String head = part.substring(0, cut), data = part.substring(cut + 4).replaceFirst("\r\n$", "");
                String name = head.replaceAll("(?s).*[; ]name=\"([^\"]*)\".*", "$1");
                byte[] bytes = data.getBytes(StandardCharsets.ISO_8859_1);
                if (head.contains("filename=")) {
                    String fn = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                    q.f.put(name, bytes);
                    q.ext.put(name, fn.contains(".") ? fn.substring(fn.lastIndexOf('.')) : ".jpg");
                } else q.p.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        } else form(q, new String(body, StandardCharsets.UTF_8));
        return q;
    }

    private static void form(Req q, String s) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) q.p.put(URLDecoder.decode(kv.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    // ---------------------------------------------------------------- shared helpers

    static Map<String, String> kv(String s) {
        Map<String, String> m = new HashMap<>();
        for (String e : s.split(",")) { String[] a = e.split("=", -1); m.put(a[0], a[1]); }
        return m;
    }

    static Row row(Object... kv) {
        Row r = new Row();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    static Row ok(Object data) { return row("success", true, "text", "", "count", data instanceof List ? ((List<?>) data).size() : 0, "data", data); }
    static Row ok() { return ok(new Row()); }
    static Row fail(String text) { return row("success", false, "text", text, "count", 0); }

    /** One page (1-based page, limit rows) of the rows; count is the total. */
    static Row page(Req q, List<Row> rows) {
        int limit = Math.max(1, q.i("limit", 10)), from = Math.max(0, (q.i("page", 1) - 1) * limit);
        Row r = ok(new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + limit, rows.size()))));
        r.put("count", rows.size());
        return r;
    }

    static List<Row> t(String table) { return db.computeIfAbsent(table, k -> new ArrayList<>()); }
    static Row one(String table) { return t(table).get(0); }

    /** The rows of a table that pass, newest first. */
    static List<Row> where(String table, Predicate<Row> p) {
        List<Row> out = new ArrayList<>();
        List<Row> all = t(table);
        for (int i = all.size() - 1; i >= 0; i--) if (p.test(all.get(i))) out.add(all.get(i));
        return out;
    }

    static Row find(String table, String key, String value) {
        for (Row r : t(table)) if (eq(r.s(key), value)) return r;
        return null;
    }

    static Row insert(String table, Row r) {
        if (r.s("id").isEmpty()) r.put("id", String.valueOf(++seq));
        t(table).add(r);
        return r;
    }

    static boolean eq(String a, String b) { return !a.isEmpty() && a.equals(b); }

    /** The row with this id if the caller owns it (created it, is its driver, or owns its area). */
    static Row mine(Row u, String table, String id) {
        Row r = find(table, "id", id);
        return r != null && (eq(r.s("create_user"), u.s("id")) || eq(r.s("driver_id"), u.s("driver_id"))
                || eq(r.s("owner_app_area"), u.s("app_area"))) ? r : null;
    }

    /** A filter parameter given as "a,b" must list the row's value; an empty one passes all. */
    static boolean in(Req q, Row r, String... keys) {
        for (String k : keys) if (!q.s(k).isEmpty() && !Arrays.asList(q.s(k).split(",")).contains(r.s(k))) return false;
        return true;
    }

    /** An empty search passes; otherwise one of the fields must contain it. */
    static boolean like(String search, Row r, String... fields) {
        if (search.isEmpty()) return true;
        for (String f : fields) if (r.s(f).contains(search)) return true;
        return false;
    }

    static boolean dates(Req q, Row r) {
        String d = r.s("create_date");
        return (q.s("start_date").isEmpty() || d.compareTo(q.s("start_date")) >= 0)
                && (q.s("end_date").isEmpty() || d.substring(0, Math.min(10, d.length())).compareTo(q.s("end_date")) <= 0);
    }

    /** Copies the posted fields into the row, except "$" names and the listed ones; "null" becomes "". */
    static void copy(Req q, Row r, String except) {
        List<String> skip = Arrays.asList(except.split(","));
        for (String k : q.p.keySet()) if (!k.startsWith("$") && !skip.contains(k)) r.put(k, q.s(k));
    }

    static void fill(Row r, String keys) { for (String k : keys.split(",")) r.putIfAbsent(k, ""); }

    /** Keeps the uploaded files among these names and puts their paths into the row. */
    static void upload(Req q, Row r, String... names) {
        for (String n : names) if (q.f.containsKey(n) && q.f.get(n).length > 0) r.put(n, keep(q.f.get(n), q.ext.get(n)));
    }

    static String keep(byte[] bytes, String ext) {
        String path = "upload/" + (++seq) + ext;
        files.put(path, bytes);
        return path;
    }

    static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }
    static String no(String prefix) { return prefix + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd")) + (++seq); }
    static double num(String s) { try { return Double.parseDouble(s); } catch (NumberFormatException e) { return 0; } }
    static String money(double d) { return String.format("%.2f", d); }

    /** The target of the first "from>to" move that starts at the row's value of key, or null. */
    static String next(Row r, String key, String moves) {
        for (String m : moves.split(",")) { String[] a = m.split(">", -1); if (a[0].equals(r.s(key))) return a[1]; }
        return null;
    }

    @SuppressWarnings("unchecked")
    static String dic(String group, String key) {
        for (Map<String, Object> d : (List<Map<String, Object>>) one("dics").get(group))
            if (key.equals(d.get("itemKey"))) return (String) d.get("itemText");
        return "";
    }

    static String name(String table, String id) { Row r = find(table, "id", id); return r == null ? "" : r.s("name"); }

    static Row user(Req q) {
        Row u = find("user", "id", tokens.getOrDefault(q.s("$token"), ""));
        return u != null && !u.s("user_state").equals("0") ? u : null;
    }

    static void on(String path, Handler h) { routes.put(path, h); }

    static void auth(String path, Authed h) {
        routes.put(path, q -> { Row u = user(q); return u == null ? fail("登录已失效,请重新登录") : h.handle(q, u); });
    }

    static Object sendCode(String phone) {
        String code = String.format("%06d", new Random().nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[server] SMS code for " + phone + ": " + code);
        return ok();
    }

    static boolean code(String phone, String code) { return eq(codes.get(phone) == null ? "" : codes.get(phone), code) && codes.remove(phone) != null; }

    /** Debits the wallet for payment style "1" (wallet); other styles are paid outside. False when short of money. */
    static boolean payByWallet(Row u, String style, String amount, String what) {
        if (!style.equals("1")) return true;
        double a = num(amount), left = num(u.s("account")) - num(u.s("freeze_account"));
        if (a > left) return false;
        book(u, -a, what);
        return true;
    }

    /** Changes the wallet balance and logs the change. */
    static void book(Row u, double a, String what) {
        u.put("account", money(num(u.s("account")) + a));
        insert("accountlog", row("create_user", u.s("id"), "user_id", u.s("id"), "change_content", what, "amount", money(a), "create_date", now()));
    }

    static void setCode(Row o, String code, Row u) {
        o.put("active_code", code);
        o.put("active_code_name", CODE_NAMES.get(code));
        insert("orderlog", row("order_id", o.s("id"), "create_date", now(), "area_full_name", u.s("app_area_name"), "process_code_name", CODE_NAMES.get(code)));
    }

    static Object orderMove(Row u, String id, String moves, boolean driver) {
        Row o = mine(u, "order", id);
        if (o == null || driver && !eq(o.s("driver_id"), u.s("driver_id"))) return fail("订单不存在");
        String to = next(o, "active_code", moves);
        if (to == null) return fail("订单当前状态不能进行此操作");
        setCode(o, to, u);
        return ok();
    }

    /** A new unpublished order of the owner, from the fields of a source or a request, carried by the driver. */
    static Row newOrder(Map<String, String> from, Row owner, String driverId) {
        Row o = new Row();
        for (String k : ("issue_type,amount,remark,self_no,goods_name,consigner_name,consigner_address,consigner_tel,consignee_name,consignee_address,"
                + "consignee_tel,receive_date,send_date,consigner_latitude,consigner_longitude,consignee_latitude,consignee_longitude,payment_style,vehicle_type_id").split(","))
        { String v = from.get(k); o.put(k, v == null || v.equals("null") ? "" : v.trim()); }
        o.putAll(row("order_no", no("DD"), "create_date", now(), "owner_app_area", owner.s("app_area"), "owner_app_area_name", owner.s("app_area_name"),
                "payment_style_name", dic("payment_style", o.s("payment_style")), "vehicle_type_name", name("cartype", o.s("vehicle_type_id")),
                "active_code", "", "active_code_name", CODE_NAMES.get("")));
        Row d = find("driver", "id", driverId), v = d == null ? null : find("vehicle", "driver_id", driverId);
        o.putAll(row("driver_id", d == null ? "" : d.s("id"), "driver_name", d == null ? "" : d.s("driver_name"), "driver_phone", d == null ? "" : d.s("driver_phone"),
                "driver_credit_level_name", d == null ? "" : d.s("driver_credit_level_name"), "vehicle_id", v == null ? "" : v.s("id"),
                "$vehicle_num2", v == null ? "" : v.s("vehicle_num")));
        if (v != null && o.s("vehicle_type_name").isEmpty()) o.put("vehicle_type_name", v.s("vehicle_type_text"));
        return insert("order", o);
    }

    static Map<String, String> strings(Row r) {
        Map<String, String> m = new HashMap<>();
        r.forEach((k, v) -> m.put(k, v == null ? "" : v.toString()));
        return m;
    }

    static Object payInfo(String what, String amount, boolean wx) {
        String trade = no("PAY");
        if (!wx) return ok(row("orderInfo", "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + trade + "&subject=" + what + "&total_amount=" + amount));
        return ok(row("appid", "YOUR_WXPAY_APP_ID", "partnerid", "stand-in", "prepayid", trade, "noncestr", UUID.randomUUID().toString().replace("-", ""),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay", "sign", "stand-in"));
    }

    static Row userBean(Row u, String token) {
        Row b = new Row(u);
        b.remove("user_pwd");
        b.put("$token", token);
        return b;
    }

    static Row shipperOf(Row u) {
        return row("id", u.s("shipper_id"), "app_area", u.s("app_area"), "user_img", u.s("user_img"), "real_name", u.s("user_nickname"),
                "tell_phone", u.s("user_phone"), "shipper_state", "2", "approve_state", u.s("approve_state"), "sys_user_id", u.s("id"));
    }

    /** A message as listed for managing: counts from its refs and the commands the caller may use. */
    static Row manageView(Row m, Row u) {
        Row v = new Row(m);
        boolean audited = m.s("audit_flag").equals("1");
        List<Row> refs = where("msgref", r -> r.s("push_message_id").equals(m.s("id")));
        v.put("all_user_count", String.valueOf(refs.size()));
        v.put("read_user_count", String.valueOf(refs.stream().filter(r -> r.s("read_flag").equals("1")).count()));
        List<Row> cmds = new ArrayList<>();
        if (!audited && u.s("app_msg_update_flag").equals("1")) cmds.add(row("command", "message_update", "command_text", "修改"));
        if (!audited && u.s("app_msg_audit_flag").equals("1")) cmds.add(row("command", "message_audit", "command_text", "审核"));
        if (u.s("app_msg_delete_flag").equals("1")) cmds.add(row("command", "message_delete", "command_text", "删除"));
        if (audited) cmds.add(row("command", "message_ref", "command_text", "阅读情况"));
        v.put("command_list", cmds);
        return v;
    }

    /** A message as its recipient sees it: the id is the recipient's ref id. */
    static Row userView(Row ref) {
        Row m = find("message", "id", ref.s("push_message_id"));
        if (m == null) return null;
        Row v = new Row(m);
        v.putAll(row("id", ref.s("id"), "push_message_id", m.s("id"), "read_flag", ref.s("read_flag"), "read_date", ref.s("read_date"), "push_date", ref.s("push_date")));
        return v;
    }

    // ---------------------------------------------------------------- endpoints

    static void routes() {
        // login and registration (LoginNet, IUser)
        on("app$login/login", q -> {
            Row u = find("user", "user_uname", q.s("user_uname"));
            if (u == null) u = find("user", "user_phone", q.s("user_uname"));
            if (u == null || !u.s("user_pwd").equals(q.s("user_pwd"))) return fail("用户名或密码错误");
            if (u.s("user_state").equals("0")) return fail("该账号已注销");
            String token = UUID.randomUUID().toString();
            tokens.put(token, u.s("id"));
            return ok(userBean(u, token));
        });
        on("app$common/login", q -> {
            Row u = find("user", "user_uname", q.s("user_uname"));
            if (u == null || !u.s("user_pwd").equals(q.s("user_pwd")) || u.s("user_state").equals("0")) return fail("用户名或密码错误");
            return u.s("user_type").equals("3") ? ok(find("driver", "id", u.s("driver_id"))) : ok(List.of(shipperOf(u)));
        });
        on("app$login/validateValiCode", q -> find("user", "user_phone", q.s("user_phone")) == null ? fail("该手机号未注册") : sendCode(q.s("user_phone")));
        on("app$login/getValidCode", q -> q.s("user_phone").isEmpty() ? fail("请输入手机号")
                : find("user", "user_phone", q.s("user_phone")) != null ? fail("该手机号已注册") : sendCode(q.s("user_phone")));
        on("app$login/register", q -> {
            String phone = q.s("user_phone"), type = q.s("user_type");
            if (find("user", "user_phone", phone) != null) return fail("该手机号已注册");
            if (!code(phone, q.s("vali_code"))) return fail("验证码错误");
            if (!type.equals("1") && !type.equals("3")) return fail("请选择用户类型");
            if (q.s("user_pwd").isEmpty()) return fail("请输入密码");
            String id = String.valueOf(++seq);
            Row u = insert("user", row("id", id, "user_uname", phone, "user_pwd", q.s("user_pwd"), "user_nickname", q.s("user_name"), "user_type", type,
                    "user_phone", phone, "user_gender", q.s("gender"), "app_area", "A" + id, "app_area_code", "", "app_area_name", q.s("user_name"),
                    "user_state", "1", "user_img", "", "approve_state", "1", "account_id", "AC" + id, "account", "0.00", "freeze_account", "0.00",
                    "score", "0", "credit_level_name", "", "app_msg_list_flag", "0", "app_msg_update_flag", "0", "app_msg_audit_flag", "0", "app_msg_delete_flag", "0"));
            if (type.equals("3")) {
                insert("driver", row("id", "D" + id, "create_user", id, "driver_name", q.s("user_name"), "driver_phone", phone, "app_area", "A" + id, "driver_state", "1"));
                u.putAll(row("driver_id", "D" + id, "driver_phone", phone, "driver_state", "1", "work_state", "0", "vehicle_id", ""));
            } else u.put("shipper_id", "S" + id);
            return ok(row("id", id, "user_id", id, "approve_state", "1", "account_id", "AC" + id, "driver_state", u.s("driver_state"), "shipper_state",
                    type.equals("1") ? "1" : "", "tell_phone", phone, "app_area", "A" + id, "create_date", now(), "create_user", id, "real_name", q.s("user_name"),
                    "shipper_type", "", "driver_phone", u.s("driver_phone")));
        });
        on("app$login/resetPwd", q -> {
            Row u = find("user", "user_phone", q.s("username"));
            if (u == null) return fail("该手机号未注册");
            if (!code(q.s("username"), q.s("validatecode"))) return fail("验证码错误");
            if (q.s("pwd").isEmpty()) return fail("请输入新密码");
            u.put("user_pwd", q.s("pwd"));
            return ok();
        });
        on("app$login/resetPwdByOriPwd", q -> {
            Row u = find("user", "id", q.s("user_id"));
            if (u == null || !u.s("user_pwd").equals(q.s("ori_pwd"))) return fail("原密码错误");
            if (q.s("new_pwd").isEmpty()) return fail("请输入新密码");
            u.put("user_pwd", q.s("new_pwd"));
            return ok();
        });

        // basics (BaseNet, JpushRegNet)
        auth("app$basic/listBanner", (q, u) -> ok(where("banner", r -> in(q, r, "banner_flag"))));
        auth("app$basic/getCarTypes", (q, u) -> ok(t("cartype")));
        auth("app$basic/cancelUser", (q, u) -> {
            u.put("user_state", "0");
            tokens.values().removeIf(id -> id.equals(u.s("id")));
            return ok();
        });
        auth("app$basic/saveRegistrationId", (q, u) -> { u.put("registration_id", q.s("registration_id")); return ok(); });

        // invitations (InventNet)
        auth("app$invent/listInventFriend", (q, u) -> {
            List<Row> rows = new ArrayList<>();
            for (Row r : where("invent", r -> eq(r.s("create_user"), u.s("id")) && like(q.s("friend_phone"), r, "to_user_phone"))) {
                Row v = new Row(r);
                v.put("register_flag", find("user", "user_phone", r.s("to_user_phone")) != null ? "1" : "0");
                rows.add(v);
            }
            return page(q, rows);
        });
        auth("app$invent/addInventFriend", (q, u) -> {
            String phone = q.s("friend_phone");
            if (phone.isEmpty()) return fail("请输入好友手机号");
            if (!where("invent", r -> eq(r.s("create_user"), u.s("id")) && r.s("to_user_phone").equals(phone)).isEmpty()) return fail("已邀请过该好友");
            insert("invent", row("create_user", u.s("id"), "user_id", u.s("id"), "to_user_phone", phone, "create_date", now()));
            return ok();
        });
        auth("app$invent/deleteInventFriend", (q, u) -> t("invent").remove(mine(u, "invent", q.s("id"))) ? ok() : fail("记录不存在"));

        // certification and profile (ApproveNet)
        auth("app$approve/getDriverInfo", (q, u) -> {
            Row d = find("driver", "id", u.s("driver_id"));
            return d == null ? fail("司机不存在") : ok(d);
        });
        auth("app$approve/getVehicleInfo", (q, u) -> {
            Row v = find("vehicle", "driver_id", u.s("driver_id"));
            return v == null ? fail("暂无车辆信息,请先添加车辆") : ok(v);
        });
        auth("app$approve/saveDriverApprove", (q, u) -> {
            Row d = find("driver", "id", u.s("driver_id"));
            if (d == null) return fail("司机不存在");
            copy(q, d, "id,driver_id,create_user");
            upload(q, d, "real_pic", "id_card_front_pic", "id_card_reverse_pic", "driving_licence_front", "driving_licence_reverse");
            d.put("approve_state", "2");
            u.putAll(row("approve_state", "2", "user_nickname", d.s("driver_name"), "app_area_name", d.s("driver_name"), "driver_phone", d.s("driver_phone"),
                    "user_img", d.s("real_pic")));
            return ok(row("real_pic", d.s("real_pic"), "user_phone", d.s("driver_phone"), "user_nickname", d.s("driver_name"), "approve_state", "2",
                    "msg", "提交成功,请等待审核"));
        });
        auth("app$approve/saveVehicle", (q, u) -> {
            if (u.s("driver_id").isEmpty()) return fail("司机不存在");
            Row v = q.s("id").isEmpty() ? insert("vehicle", row("driver_id", u.s("driver_id"), "create_user", u.s("id"))) : mine(u, "vehicle", q.s("id"));
            if (v == null) return fail("车辆不存在");
            copy(q, v, "id,driver_id,create_user");
            v.put("vehicle_type_text", name("cartype", v.s("vehicle_type")));
            upload(q, v, "vehicle_pic", "driving_license_main_pic", "driving_license_vice_pic");
            fill(v, "vehicle_pic,driving_license_main_pic,driving_license_vice_pic");
            u.put("vehicle_id", v.s("id"));
            Row d = find("driver", "id", u.s("driver_id"));
            if (d != null) d.put("vehicle_id", v.s("id"));
            return ok(row("vehicle_id", v.s("id")));
        });
        auth("app$approve/getShipperInfo", (q, u) -> ok(shipperOf(u)));
        auth("app$approve/uploadAreaUserImg", (q, u) -> {
            if (!q.s("id").equals(u.s("app_area"))) return fail("无权修改");
            if (!q.f.containsKey("user_img")) return fail("请选择头像");
            upload(q, u, "user_img");
            return ok(row("img", u.s("user_img")));
        });

        // wallet and profile (UserInfoNet)
        auth("app$user/getUserInfo", (q, u) -> ok(row("user_id", u.s("id"), "user_phone", u.s("user_phone"), "user_img", u.s("user_img"), "app_area", u.s("app_area"),
                "account_id", u.s("account_id"), "account", u.s("account"), "freeze_account", u.s("freeze_account"), "credit_level_name", u.s("credit_level_name"),
                "score", u.s("score"), "approve_state", u.s("approve_state"), "driver_id", u.s("driver_id"),
                "driver_order_count", String.valueOf(where("order", o -> eq(o.s("driver_id"), u.s("driver_id"))).size()),
                "owner_order_count", String.valueOf(where("order", o -> eq(o.s("owner_app_area"), u.s("app_area"))).size()))));
        auth("app$user/getCustomServiceInfo", (q, u) -> ok(one("service")));
        auth("app$user/listCashAccount", (q, u) -> page(q, where("cashaccount", r -> eq(r.s("create_user"), u.s("id")))));
        auth("app$user/saveCashAccount", (q, u) -> {
            if (q.s("account_name").isEmpty() || q.s("account_number").isEmpty() || q.s("bank_name").isEmpty()) return fail("请填写完整的账户信息");
            Row a = q.s("id").isEmpty() ? insert("cashaccount", row("create_user", u.s("id"))) : mine(u, "cashaccount", q.s("id"));
            if (a == null) return fail("账户不存在");
            copy(q, a, "id,user_id,create_user");
            a.put("account_type_text", a.s("account_type").equals("1") ? "银行卡" : "其他");
            return ok();
        });
        auth("app$user/deleteCashAccount", (q, u) -> t("cashaccount").remove(mine(u, "cashaccount", q.s("id"))) ? ok() : fail("账户不存在"));
        auth("app$user/cashApply", (q, u) -> {
            Row a = mine(u, "cashaccount", q.s("cash_account_id"));
            if (a == null) return fail("请选择提现账户");
            double m = num(q.s("money"));
            if (m <= 0) return fail("请输入正确的提现金额");
            if (m > num(u.s("account")) - num(u.s("freeze_account"))) return fail("可提现余额不足");
            u.put("freeze_account", money(num(u.s("freeze_account")) + m));
            insert("cashrecord", row("create_user", u.s("id"), "cash_amount", money(m), "cash_status", "1", "cash_status_text", "待审核", "create_date", now(),
                    "bank_name", a.s("bank_name"), "account_number", a.s("account_number"), "opt_user_name", u.s("user_nickname")));
            return ok();
        });
        auth("app$user/listCashRecord", (q, u) -> page(q, where("cashrecord", r -> eq(r.s("create_user"), u.s("id")))));
        auth("app$user/listUserAccountLog", (q, u) -> page(q, where("accountlog", r -> eq(r.s("create_user"), u.s("id")))));
        auth("app$user/listUserScoreLog", (q, u) -> page(q, where("scorelog", r -> eq(r.s("create_user"), u.s("id")))));

        // goods sources (GoodsSourceNet)
        auth("app$sbd/loadSdbGoodsSource", (q, u) -> { Row g = mine(u, "goods", q.s("id")); return g == null ? fail("货源不存在") : ok(g); });
        routes.put("app$sbd/loadCallcarGoodsSource", routes.get("app$sbd/loadSdbGoodsSource"));
        auth("app$sbd/saveSbdGoodsSource", Server::saveGoods);
        auth("app$sbd/saveCallcarGoodsSource", Server::saveGoods);
        auth("app$sbd/deleteSbdGoodsSource", (q, u) -> {
            Row g = mine(u, "goods", q.s("id"));
            if (g == null) return fail("货源不存在");
            if (!g.s("publish_flag").equals("0")) return fail("已发布的货源不能删除");
            t("goods").remove(g);
            return ok();
        });
        auth("app$sbd/publishSbdGoodsSource", (q, u) -> {
            Row g = mine(u, "goods", q.s("id"));
            if (g == null) return fail("货源不存在");
            if (!g.s("publish_flag").equals("0")) return fail("货源已发布");
            if (!g.s("payment_style").equals("1") && !g.s("payment_style").equals("2")) return fail("请选择支付方式");
            if (!payByWallet(u, g.s("payment_style"), g.s("amount"), "发布货源" + g.s("source_no"))) return fail("钱包余额不足");
            g.putAll(row("publish_flag", "1", "publish_date", now()));
            return ok();
        });
        auth("app$sbd/returnSbdGoodsSource", (q, u) -> {
            Row g = mine(u, "goods", q.s("id"));
            if (g == null) return fail("货源不存在");
            if (!g.s("publish_flag").equals("1")) return fail("货源未发布");
            if (!g.s("create_order_flag").equals("0")) return fail("司机已接单,不能退回");
            if (g.s("payment_style").equals("1")) book(u, num(g.s("amount")), "退回货源" + g.s("source_no"));
            g.put("publish_flag", "0");
            return ok();
        });
        auth("app$hall/listOwnerGoodsSource", (q, u) -> page(q, where("goods", g -> eq(g.s("create_user"), u.s("id"))
                && in(q, g, "issue_type", "publish_flag", "driver_receive_flag", "create_order_flag") && like(q.s("source_no"), g, "source_no") && dates(q, g))));
        auth("app$hall/listHallGoodsSource", (q, u) -> page(q, where("goods", g -> g.s("publish_flag").equals("1") && g.s("create_order_flag").equals("0")
                && in(q, g, "issue_type") && like(q.s("source_no"), g, "source_no") && dates(q, g))));
        auth("app$sbd/driverReceiveSbdSource", (q, u) -> {
            Row g = find("goods", "id", q.s("id"));
            if (u.s("driver_id").isEmpty()) return fail("只有司机可以接单");
            if (g == null || !g.s("publish_flag").equals("1")) return fail("货源不存在");
            if (!g.s("create_order_flag").equals("0")) return fail("该货源已被接单");
            g.putAll(row("driver_id", u.s("driver_id"), "driver_name", u.s("user_nickname"), "driver_receive_flag", "1", "driver_receive_date", now(),
                    "create_order_flag", "1", "create_order_date", now()));
            Row o = newOrder(strings(g), find("user", "id", g.s("create_user")), u.s("driver_id"));
            o.put("goods_source_id", g.s("id"));
            setCode(o, "A04", u);
            return ok();
        });
        auth("app$hall/listgoodsSourceType", (q, u) -> ok(t("goodstype")));

        // vehicle sources (VehicleSourceNet)
        auth("app$hall/listHallVehicleSource", (q, u) -> page(q, where("vsource", v -> v.s("publish_flag").equals("1") && v.s("create_order_flag").equals("0")
                && in(q, v, "issue_type") && like(q.s("source_no"), v, "source_no") && dates(q, v))));
        auth("app$hall/listDriverVehicleSource", (q, u) -> page(q, where("vsource", v -> eq(v.s("create_user"), u.s("id"))
                && in(q, v, "issue_type", "publish_flag", "owner_confirm_flag", "create_order_flag") && like(q.s("source_no"), v, "source_no") && dates(q, v))));
        auth("app$sbd/loadVehicleSource", (q, u) -> {
            Row v = find("vsource", "id", q.s("id"));
            return v == null || !(eq(v.s("create_user"), u.s("id")) || v.s("publish_flag").equals("1")) ? fail("车源不存在") : ok(v);
        });
        auth("app$sbd/saveSbdVehicleSource", (q, u) -> {
            if (u.s("driver_id").isEmpty()) return fail("只有司机可以发布车源");
            Row v = q.s("id").isEmpty() ? insert("vsource", row("create_user", u.s("id"), "source_no", no("CY"), "create_date", now(), "publish_flag", "0",
                    "create_order_flag", "0", "owner_confirm_flag", "0")) : mine(u, "vsource", q.s("id"));
            if (v == null) return fail("车源不存在");
            if (!v.s("publish_flag").equals("0")) return fail("已发布的车源不能修改");
            copy(q, v, "id,create_user,source_no,create_date,publish_flag,publish_date,create_order_flag,owner_confirm_flag,driver_id");
            Row d = find("driver", "id", u.s("driver_id"));
            v.putAll(row("driver_id", u.s("driver_id"), "driver_name", u.s("user_nickname"), "driver_image", u.s("user_img"),
                    "driver_credit_level_name", d == null ? "" : d.s("driver_credit_level_name")));
            if (v.s("vehicle_type_name").isEmpty()) v.put("vehicle_type_name", name("cartype", v.s("vehicle_type")));
            upload(q, v, "img_path", "img_path2", "img_path3");
            fill(v, "start_address,end_address,img_path,img_path2,img_path3,amount");
            return ok(row("id", v.s("id")));
        });
        auth("app$sbd/publishVehicleSource", (q, u) -> vsourceMove(u, q.s("id"), "0>1", "车源已发布"));
        auth("app$sbd/returnVehicleSource", (q, u) -> vsourceMove(u, q.s("id"), "1>0", "车源未发布"));
        auth("app$sbd/deleteVehicleSource", (q, u) -> {
            Row v = mine(u, "vsource", q.s("id"));
            if (v == null) return fail("车源不存在");
            if (!v.s("publish_flag").equals("0")) return fail("已发布的车源不能删除");
            t("vsource").remove(v);
            return ok();
        });
        auth("app$sbd/comfirmSbdVehicleSource", (q, u) -> {
            Row v = find("vsource", "id", q.s("$vehicle_source_id"));
            if (u.s("shipper_id").isEmpty()) return fail("只有货主可以下单");
            if (v == null || !v.s("publish_flag").equals("1")) return fail("车源不存在");
            if (!v.s("create_order_flag").equals("0")) return fail("该车源已被预订");
            String style = q.s("payment_style");
            if (!style.equals("1") && !style.equals("2")) return fail("请选择支付方式");
            if (q.s("consigner_address").isEmpty() || q.s("consignee_address").isEmpty()) return fail("请填写发货和收货地址");
            if (!payByWallet(u, style, v.s("amount"), "车源下单" + v.s("source_no"))) return fail("钱包余额不足");
            Map<String, String> from = new HashMap<>(q.p);
            from.put("amount", v.s("amount"));
            from.put("vehicle_type_id", v.s("vehicle_type"));
            Row o = newOrder(from, u, v.s("driver_id"));
            o.putAll(row("$vehicle_source_id", v.s("id"), "vehicle_type_name", v.s("vehicle_type_name"), "$vehicle_num2", v.s("vehicle_num")));
            setCode(o, "B01", u);
            v.putAll(row("owner_confirm_flag", "1", "owner_confirm_date", now(), "create_order_flag", "1", "create_order_date", now(),
                    "owner_app_area", u.s("app_area"), "owner_name", u.s("user_nickname")));
            return ok();
        });

        // orders (OrderNet)
        auth("app$order/saveOrder", (q, u) -> {
            Row o = newOrder(q.p, u, q.s("driver_id"));
            return ok(row("id", o.s("id")));
        });
        auth("app$order/getOrderbyOwner", (q, u) -> page(q, where("order", o -> eq(o.s("owner_app_area"), u.s("app_area")) && orderFilter(q, o, OWNER_TABS))));
        auth("app$order/getOrderbyDriver", (q, u) -> page(q, where("order", o -> eq(o.s("driver_id"), u.s("driver_id")) && orderFilter(q, o, DRIVER_TABS))));
        auth("app$order/loadOrder", (q, u) -> { Row o = mine(u, "order", q.s("id")); return o == null ? fail("订单不存在") : ok(o); });
        auth("app$order/ownerReturnOrder", (q, u) -> {
            Row o = mine(u, "order", q.s("id"));
            if (o == null || !eq(o.s("owner_app_area"), u.s("app_area"))) return fail("订单不存在");
            String to = next(o, "active_code", "A01>,B01>");
            if (to == null) return fail("司机已接单,不能撤回");
            if (o.s("payment_style").equals("1")) book(u, num(o.s("amount")), "撤回订单" + o.s("order_no"));
            setCode(o, to, u);
            return ok();
        });
        auth("app$order/deleteOrder", (q, u) -> {
            Row o = mine(u, "order", q.s("id"));
            if (o == null || !eq(o.s("owner_app_area"), u.s("app_area"))) return fail("订单不存在");
            if (!o.s("active_code").isEmpty()) return fail("已发布的订单不能删除");
            t("order").remove(o);
            return ok();
        });
        auth("app$order/submitOrder", (q, u) -> {
            Row o = mine(u, "order", q.s("id"));
            if (o == null || !eq(o.s("owner_app_area"), u.s("app_area"))) return fail("订单不存在");
            if (!o.s("active_code").isEmpty()) return fail("订单已发布");
            if (!o.s("payment_style").equals("1") && !o.s("payment_style").equals("2")) return fail("请选择支付方式");
            if (!payByWallet(u, o.s("payment_style"), o.s("amount"), "发布订单" + o.s("order_no"))) return fail("钱包余额不足");
            setCode(o, o.s("driver_id").isEmpty() ? "A01" : "B01", u);
            return ok();
        });
        auth("app$order/driverReturnOrder", (q, u) -> {
            Row o = mine(u, "order", q.s("id"));
            if (o == null || !eq(o.s("driver_id"), u.s("driver_id"))) return fail("订单不存在");
            if (next(o, "active_code", "A03>,A04>,B01>,B02>") == null) return fail("订单当前状态不能退单");
            o.putAll(row("driver_id", "", "driver_name", "", "driver_phone", "", "vehicle_id", "", "$vehicle_num2", ""));
            setCode(o, "A01", u);
            return ok();
        });
        auth("app$order/driverReceive", (q, u) -> orderMove(u, q.s("id"), "A03>A04,B01>B02", true));
        auth("app$order/driverReceiveOrderGoods", (q, u) -> {
            Object r = orderMove(u, q.s("id"), "A04>A05,B02>B03", true);
            Row o = find("order", "id", q.s("id"));
            if (o != null && o.s("unload_id").isEmpty()) o.put("unload_id", "U" + (++seq));
            return r;
        });
        auth("app$order/getUnloadGoodsList", (q, u) -> {
            List<Row> rows = new ArrayList<>();
            for (Row o : where("order", o -> eq(o.s("driver_id"), u.s("driver_id")) && Arrays.asList("A05", "A07", "B03", "B05").contains(o.s("active_code"))
                    && in(q, o, "issue_type") && like(q.s("order_no"), o, "order_no") && dates(q, o))) {
                Row v = new Row(o);
                v.putAll(row("id", o.s("unload_id"), "order_id", o.s("id"), "vehicle_num", o.s("$vehicle_num2"), "area_name", o.s("owner_app_area_name")));
                rows.add(v);
            }
            return page(q, rows);
        });
        auth("app$order/unloadGoods", (q, u) -> {
            Row o = find("order", "id", q.s("order_id"));
            if (o == null || !eq(o.s("driver_id"), u.s("driver_id")) || !o.s("unload_id").equals(q.s("id"))) return fail("订单不存在");
            if (!q.f.containsKey("sign_file")) return fail("请上传签收图片");
            Object r = orderMove(u, o.s("id"), "A05>A08,A07>A08,B03>B06,B05>B06", true);
            if (r instanceof Row && ((Row) r).get("success").equals(true))
                insert("ordersign", row("order_id", o.s("id"), "sign_file", keep(q.f.get("sign_file"), q.ext.get("sign_file")), "create_date", now()));
            return r;
        });
        auth("app$order/listOrderLog", (q, u) -> mine(u, "order", q.s("order_id")) == null ? fail("订单不存在")
                : ok(where("orderlog", r -> r.s("order_id").equals(q.s("order_id")))));
        auth("app$order/getOrderSignList", (q, u) -> mine(u, "order", q.s("order_id")) == null ? fail("订单不存在")
                : ok(where("ordersign", r -> r.s("order_id").equals(q.s("order_id")))));
        auth("app$order/ownerToScore", (q, u) -> score(q, u, "A08>A09,B06>B07", "carrier_score", "content"));
        auth("app$order/carrierToScore", (q, u) -> score(q, u, "A09>A10,B07>B08", "owner_score", "content_back"));
        auth("app$order/ownerToScoreAppend", (q, u) -> scoreAppend(q, u, "append_content"));
        auth("app$order/carrierToScoreAppend", (q, u) -> scoreAppend(q, u, "append_content_back"));
        auth("app$order/loadOrderScore", (q, u) -> {
            if (mine(u, "order", q.s("order_id")) == null) return fail("订单不存在");
            Row s = find("orderscore", "order_id", q.s("order_id"));
            return ok(s == null ? row("order_id", q.s("order_id")) : s);
        });

        // payments (ElepayNet): order strings only; nothing changes until paid
        auth("elepay/rechargeByAlipayApp", (q, u) -> recharge(q, u, false));
        auth("elepay/rechargeByWxApp", (q, u) -> recharge(q, u, true));
        auth("elepay/submitOrderByalipayApp", (q, u) -> payOrder(q, u, false));
        auth("elepay/submitOrderBywxApp", (q, u) -> payOrder(q, u, true));
        auth("elepay/submitGoodsSourceByalipayApp", (q, u) -> payGoods(q, u, false));
        auth("elepay/submitGoodsSourceBywxApp", (q, u) -> payGoods(q, u, true));
        auth("elepay/submitVehicleSourceByalipayApp", (q, u) -> payVehicle(q, u, false));
        auth("elepay/submitVehicleSourceBywxApp", (q, u) -> payVehicle(q, u, true));

        // emergency messages (MessageManageListNet, PushMessageNet, PushMessageReadNet, AddressListNet, AppVersionNet)
        auth("app$pushmessage/getDics", (q, u) -> ok(one("dics")));
        auth("app$pushmessage/listUserGroup", (q, u) -> ok(t("group").stream().filter(g -> like(q.s("search"), g, "group_name")).collect(java.util.stream.Collectors.toList())));
        auth("app$pushmessage/listAddressList", (q, u) -> {
            String area = q.s("app_area").isEmpty() ? u.s("app_area") : q.s("app_area");
            List<Row> rows = new ArrayList<>();
            for (Row r : where("user", r -> r.s("app_area").equals(area) && !r.s("user_state").equals("0")
                    && (q.s("user_group").isEmpty() || r.s("group_id").equals(q.s("user_group"))) && like(q.s("search"), r, "user_nickname", "user_phone")))
                rows.add(0, row("id", r.s("id"), "user_nickname", r.s("user_nickname"), "user_phone", r.s("user_phone"), "user_img", r.s("user_img"),
                        "group_name", groupName(r.s("group_id"))));
            return page(q, rows);
        });
        auth("app$pushmessage/listPushMessage", (q, u) -> {
            if (!u.s("app_msg_list_flag").equals("1")) return fail("没有消息管理权限");
            List<Row> rows = new ArrayList<>();
            for (Row m : where("message", m -> eq(m.s("owner_app_area"), u.s("app_area")) && (q.s("id").isEmpty() || m.s("id").equals(q.s("id")))
                    && in(q, m, "msg_type", "msg_level") && like(q.s("search"), m, "title", "content")))
                rows.add(manageView(m, u));
            return page(q, rows);
        });
        auth("app$pushmessage/save", (q, u) -> {
            if (!u.s("app_msg_update_flag").equals("1")) return fail("没有修改消息的权限");
            if (q.s("title").isEmpty() || q.s("content").isEmpty()) return fail("请输入消息标题和内容");
            Row m = q.s("id").isEmpty() ? insert("message", row("create_user", u.s("id"), "owner_app_area", u.s("app_area"), "create_user_code", u.s("user_uname"),
                    "create_date", now(), "audit_flag", "0", "audit_date", "", "img_file", "", "other_file", "")) : mine(u, "message", q.s("id"));
            if (m == null) return fail("消息不存在");
            if (m.s("audit_flag").equals("1")) return fail("已审核的消息不能修改");
            copy(q, m, "id,create_user,owner_app_area,create_user_code,create_date,audit_flag,audit_date,img_file,other_file,other_suffer");
            m.put("message_group_ids", q.s("$message_group_ids").replaceAll(",+$", ""));
            m.putAll(row("msg_type_text", dic("push_msg_type", m.s("msg_type")), "msg_level_text", dic("msg_level", m.s("msg_level")),
                    "push_flag_text", dic("push_flag", m.s("push_flag")), "push_message_type_text", dic("push_message_type", m.s("push_message_type"))));
            upload(q, m, "img_file");
            if (!q.s("$other_file").isEmpty())
                m.put("other_file", keep(Base64.getMimeDecoder().decode(q.s("$other_file")), "." + q.s("other_suffer").replaceFirst("^\\.", "")));
            return ok();
        });
        auth("app$pushmessage/audit", (q, u) -> {
            if (!u.s("app_msg_audit_flag").equals("1")) return fail("没有审核消息的权限");
            Row m = mine(u, "message", q.s("id"));
            if (m == null) return fail("消息不存在");
            if (m.s("audit_flag").equals("1")) return fail("消息已审核");
            List<String> ids = new ArrayList<>();
            if (m.s("push_flag").equals("2"))  // message_user_ids is a JSON array: [{"id":"3"}]
                for (Map<?, ?> e : GSON.fromJson(m.s("message_user_ids").isEmpty() ? "[]" : m.s("message_user_ids"), Map[].class)) ids.add(String.valueOf(e.get("id")));
            List<String> groups = Arrays.asList(m.s("message_group_ids").split(","));
            for (Row r : t("user"))
                if (r.s("app_area").equals(m.s("owner_app_area")) && !r.s("user_state").equals("0")
                        && (m.s("push_flag").equals("1") || (m.s("push_flag").equals("3") && groups.contains(r.s("group_id"))))) ids.add(r.s("id"));
            String date = now();
            for (String id : new java.util.LinkedHashSet<>(ids))
                if (find("user", "id", id) != null) insert("msgref", row("push_message_id", m.s("id"), "user_id", id, "read_flag", "0", "read_date", "", "push_date", date));
            m.putAll(row("audit_flag", "1", "audit_date", date, "audit_user_code", u.s("user_uname")));
            return ok();
        });
        auth("app$pushmessage/delete", (q, u) -> {
            if (!u.s("app_msg_delete_flag").equals("1")) return fail("没有删除消息的权限");
            Row m = mine(u, "message", q.s("id"));
            if (m == null) return fail("消息不存在");
            t("message").remove(m);
            t("msgref").removeIf(r -> r.s("push_message_id").equals(m.s("id")));
            return ok();
        });
        auth("app$pushmessage/listPushMessageRef", (q, u) -> {
            Row m = mine(u, "message", q.s("id"));
            if (m == null || !u.s("app_msg_list_flag").equals("1")) return fail("消息不存在");
            List<Row> rows = new ArrayList<>();
            for (Row r : where("msgref", r -> r.s("push_message_id").equals(m.s("id")) && in(q, r, "read_flag"))) {
                Row who = find("user", "id", r.s("user_id")), v = new Row(r);
                if (who != null) v.putAll(row("user_uname", who.s("user_uname"), "user_nickname", who.s("user_nickname"), "user_phone", who.s("user_phone")));
                if (like(q.s("search"), v, "user_nickname", "user_phone")) rows.add(v);
            }
            return page(q, rows);
        });
        auth("app$pushmessage/listUserMessage", (q, u) -> {
            List<Row> rows = new ArrayList<>();
            for (Row r : where("msgref", r -> r.s("user_id").equals(u.s("id")))) {
                Row v = userView(r);
                if (v != null && in(q, v, "msg_type", "msg_level") && like(q.s("search"), v, "title", "content")) rows.add(v);
            }
            rows.sort((a, b) -> b.s("audit_date").compareTo(a.s("audit_date")));
            return page(q, rows);
        });
        on("app$pushmessage/getMessageInfo", q -> {
            Row r = find("msgref", "id", q.s("id")), v = r == null ? null : userView(r);
            if (v == null) return fail("消息不存在");
            if (!r.s("read_flag").equals("1")) r.putAll(row("read_flag", "1", "read_date", now()));
            if (!q.s("longitude").isEmpty()) r.putAll(row("longitude", q.s("longitude"), "latitude", q.s("latitude")));
            return ok(userView(r));
        });
        on("app$pushmessage/getMessageInfo2", q -> {
            Row r = find("msgref", "id", q.s("id")), v = r == null ? null : userView(r);
            return v == null ? fail("消息不存在") : ok(v);
        });
        on("app$pushmessage/loadPushMessageConfigInfo", q -> ok(one("msgconfig")));
        on("app$pushmessage/getAppVersion", q -> ok(one("version")));
        auth("app$pushmessage/countNoReadMessage", (q, u) -> ok(row("count", String.valueOf(unread(u, "").size()))));
        auth("app$pushmessage/countNoReadMessageGroup", (q, u) -> {
            List<Row> rows = new ArrayList<>();
            for (String type : List.of("1", "2", "3", "4"))
                rows.add(row("msg_type", type, "msg_type_text", dic("push_msg_type", type), "count1", String.valueOf(unread(u, type).size())));
            return ok(rows);
        });
    }

    static String groupName(String id) { Row g = find("group", "id", id); return g == null ? "" : g.s("group_name"); }

    static List<Row> unread(Row u, String type) {
        return where("msgref", r -> r.s("user_id").equals(u.s("id")) && r.s("read_flag").equals("0") && userView(r) != null
                && (type.isEmpty() || userView(r).s("msg_type").equals(type)));
    }

    static Object saveGoods(Req q, Row u) {
        if (u.s("shipper_id").isEmpty()) return fail("只有货主可以发布货源");
        Row g = q.s("id").isEmpty() ? insert("goods", row("create_user", u.s("id"), "source_no", no("HY"), "create_date", now(), "publish_flag", "0",
                "create_order_flag", "0", "driver_receive_flag", "0", "driver_id", "")) : mine(u, "goods", q.s("id"));
        if (g == null) return fail("货源不存在");
        if (!g.s("publish_flag").equals("0")) return fail("已发布的货源不能修改");
        copy(q, g, "id,create_user,source_no,create_date,publish_flag,publish_date,create_order_flag,driver_receive_flag,driver_id,owner_app_area");
        g.putAll(row("owner_app_area", u.s("app_area"), "owner_name", u.s("user_nickname"), "shipper_image", u.s("user_img"),
                "goods_source_type_text", name("goodstype", g.s("goods_source_type")), "vehicle_type_text", name("cartype", g.s("vehicle_type_id")),
                "payment_style_text", dic("payment_style", g.s("payment_style"))));
        upload(q, g, "img_path", "img_path2", "img_path3");
        fill(g, "consigner_address,consignee_address,img_path,img_path2,img_path3,amount,goods_name");
        return ok(row("id", g.s("id")));
    }

    static Object vsourceMove(Row u, String id, String moves, String text) {
        Row v = mine(u, "vsource", id);
        if (v == null) return fail("车源不存在");
        String to = next(v, "publish_flag", moves);
        if (to == null) return fail(text);
        if (!v.s("create_order_flag").equals("0")) return fail("货主已确认,不能操作");
        v.put("publish_flag", to);
        if (to.equals("1")) v.put("publish_date", now());
        return ok();
    }

    static boolean orderFilter(Req q, Row o, Map<String, String> tabs) {
        String codes = tabs.get(q.s("status"));
        return (codes == null || Arrays.asList(codes.split(" ", -1)).contains(o.s("active_code")))
                && in(q, o, "issue_type") && like(q.s("order_no"), o, "order_no") && dates(q, o);
    }

    static Object score(Req q, Row u, String moves, String scoreKey, String contentKey) {
        Row o = mine(u, "order", q.s("order_id"));
        boolean owner = scoreKey.equals("carrier_score");
        if (o == null || !(owner ? eq(o.s("owner_app_area"), u.s("app_area")) : eq(o.s("driver_id"), u.s("driver_id")))) return fail("订单不存在");
        if (num(q.s(scoreKey)) <= 0) return fail("请选择评分");
        Object r = orderMove(u, o.s("id"), moves, !owner);
        if (!((Row) r).get("success").equals(true)) return r;
        Row s = find("orderscore", "order_id", o.s("id"));
        if (s == null) s = insert("orderscore", row("order_id", o.s("id"), "owner_app_area", o.s("owner_app_area"), "driver_id", o.s("driver_id"), "create_date", now()));
        s.putAll(row(scoreKey, q.s(scoreKey), contentKey, q.s(contentKey)));
        return r;
    }

    static Object scoreAppend(Req q, Row u, String key) {
        Row s = mine(u, "order", q.s("order_id")) == null ? null : find("orderscore", "order_id", q.s("order_id"));
        if (s == null) return fail("请先评价");
        if (q.s(key).isEmpty()) return fail("请输入追评内容");
        s.putAll(row(key, q.s(key), key + "_date", now()));
        return ok();
    }

    static Object recharge(Req q, Row u, boolean wx) {
        if (!q.s("account_id").equals(u.s("account_id"))) return fail("账户不存在");
        if (num(q.s("money")) <= 0) return fail("请输入正确的充值金额");
        return payInfo("账户充值", money(num(q.s("money"))), wx);
    }

    static Object payOrder(Req q, Row u, boolean wx) {
        Row o = mine(u, "order", q.s("order_id"));
        if (o == null || !eq(o.s("owner_app_area"), u.s("app_area"))) return fail("订单不存在");
        if (!o.s("active_code").isEmpty()) return fail("订单已发布");
        return payInfo("订单" + o.s("order_no"), o.s("amount"), wx);
    }

    static Object payGoods(Req q, Row u, boolean wx) {
        Row g = mine(u, "goods", q.s("id"));
        if (g == null) return fail("货源不存在");
        if (!g.s("publish_flag").equals("0")) return fail("货源已发布");
        return payInfo("货源" + g.s("source_no"), g.s("amount"), wx);
    }

    static Object payVehicle(Req q, Row u, boolean wx) {
        Row v = find("vsource", "id", q.s("$vehicle_source_id"));
        if (v == null || !v.s("publish_flag").equals("1") || !v.s("create_order_flag").equals("0")) return fail("车源不存在或已被预订");
        return payInfo("车源" + v.s("source_no"), v.s("amount"), wx);
    }
}
