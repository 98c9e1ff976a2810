// Stand-in for the app's REST backend (spec: shared/notes/api.md): JDK HttpServer, in-memory records, real logic.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * REST base is http://127.0.0.1:PORT/ (every path of api.md sits right under it); web pages under web/,
 * generated images under img/, uploads under files/, firmware files under firmware/.
 * Replies are HTTP 200 {"error","msg","data"}: 0 success, 999 unknown token (login expired), 1 any refusal.
 */
public class StandInServer {
    /** Differs from the app's own version, so Home offers the update dialog. */
    public static final String APP_LATEST = "2.9.6";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    static final List<String> REASONS = List.of("Cheating", "Wrong lap times", "Offensive nickname", "Other");
    static final String[][] COUNTRIES = {{"86", "Chinese Mainland", "中国", "11"}, {"1", "United States", "美国", "10"},
            {"44", "United Kingdom", "英国", "10"}, {"81", "Japan", "日本", "10"}, {"852", "Hong Kong", "香港", "8"}};
    static final String[][] FIRMWARE = {{"C29", "V2.80.3A"}, {"C30", "V2.80.3A"}, {"C31", "V2.80.3A"}, {"C32", "V2.80.3A"}};
    static final String[] STATUS = {"", "Submitted", "Waiting for handling", "", "Waiting for your confirmation", "Resolved", "Unresolved"};
    static final String[] DIGITS = {"111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
            "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};

    /** A record: JSON object kept in memory; keys starting with "_" are never sent. */
    public static class J extends LinkedHashMap<String, Object> {
        J with(Object... kv) { for (int k = 0; k < kv.length; k += 2) put((String) kv[k], kv[k + 1]); return this; }
        int i(String k) { return I(get(k)); }
        long l(String k) { return (long) D(get(k)); }
        String s(String k) { return S(get(k)); }
    }

    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    static Fail no(String msg) { return new Fail(1, msg); }

    record Part(String name, byte[] data) {}

    class Req {
        String path, method, token, msg = "success";
        J q = new J(), b = new J();
        Map<String, Part> files = new HashMap<>();
        String s(String k) { return b.containsKey(k) ? b.s(k) : q.s(k); }
        int i(String k) { return b.containsKey(k) ? b.i(k) : q.i(k); }
    }

    private final HttpServer http;
    public final String base;
    private final Random rnd = new Random();
    private final Map<List<J>, int[]> ids = new IdentityHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();   // token -> user id, 0 = guest
    final Map<String, String> codes = new HashMap<>();     // "sms:<ctry>:<phone>" / "cap:<kind>:<token>" -> code
    final Map<String, Part> files = new HashMap<>();
    final Map<Integer, TreeSet<String>> checkins = new HashMap<>();
    /** Paths whose requests fail with HTTP 404, as a request lost on its way does. */
    public final Set<String> unreachable = new HashSet<>();
    final List<J> users = new ArrayList<>(), follows = new ArrayList<>(), cities = new ArrayList<>(), teams = new ArrayList<>(),
            members = new ArrayList<>(), applies = new ArrayList<>(), teamNews = new ArrayList<>(), stores = new ArrayList<>(),
            maps = new ArrayList<>(), plays = new ArrayList<>(), details = new ArrayList<>(), turns = new ArrayList<>(),
            news = new ArrayList<>(), notices = new ArrayList<>(), coupons = new ArrayList<>(), feedbacks = new ArrayList<>(),
            cars = new ArrayList<>(), types = new ArrayList<>(), guides = new ArrayList<>(), timeline = new ArrayList<>();

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        http.createContext("/", this::handle);
        seed();
    }

    /** Starts a server on the port (0 = any free one); base holds its REST base URL. */
    public static StandInServer start(int port) throws IOException {
        StandInServer s = new StandInServer(port);
        s.http.start();
        return s;
    }

    public void stop() { http.stop(0); }

    public int port() { return http.getAddress().getPort(); }

    /** The last SMS or captcha code handed out under a key ("sms:86:13800000001", "cap:login:TOKEN"). */
    public synchronized String sentCode(String key) { return codes.get(key); }

    /** Forgets a token: its next request that needs a login gets error 999. */
    public synchronized void expire(String token) { tokens.remove(token); }

    public static void main(String[] args) throws IOException {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8866);
        System.out.println("[server] stand-in REST server on " + s.base);
    }

    // ---------------------------------------------------------------- plumbing

    static int I(Object v) { return (int) D(v); }
    static double D(Object v) {
        if (v instanceof Number n) return n.doubleValue();
        try { return v == null ? 0 : Double.parseDouble(v.toString().trim()); } catch (NumberFormatException e) { return 0; }
    }
    static String S(Object v) {
        if (v instanceof Double d && d == Math.rint(d) && !d.isInfinite()) return String.valueOf(d.longValue());
        return v == null ? "" : v.toString();
    }
    @SuppressWarnings("unchecked")
    static List<Object> L(Object v) { return v instanceof List ? (List<Object>) v : new ArrayList<>(); }
    @SuppressWarnings("unchecked")
    static Map<String, Object> M(Object v) { return v instanceof Map ? (Map<String, Object>) v : new HashMap<>(); }
    static J j(Object... kv) { return new J().with(kv); }
    static J copy(Map<String, Object> x, Object... kv) { J c = new J(); c.putAll(x); return c.with(kv); }
    /** The record's shape with every value emptied: for a reference that points at nothing. */
    static J blank(J like, Object... kv) {
        J o = new J();
        like.forEach((k, v) -> o.put(k, v instanceof Number ? 0 : v instanceof String ? "" : null));
        return o.with(kv);
    }
    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }
    static String day(int offset) { return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + offset * 86400000L)); }
    static J find(List<J> l, Predicate<J> p) { return l.stream().filter(p).findFirst().orElse(null); }
    static List<J> all(List<J> l, Predicate<J> p) { return l.stream().filter(p).collect(Collectors.toList()); }
    static List<Object> each(List<?> l, Function<Object, Object> f) { return l.stream().map(f).collect(Collectors.toList()); }
    static J page(List<?> list, int page, int size) {
        int from = Math.min(list.size(), Math.max(0, page - 1) * size);
        return j("current", Math.max(page, 1), "list", new ArrayList<>(list.subList(from, Math.min(list.size(), from + size))),
                "pageSize", size, "summary", j(), "total", list.size());
    }

    /** Adds a record with the id, status and time stamps every server row carries. */
    J rec(List<J> into, Object... kv) {
        String t = now();
        J r = j("id", ++ids.computeIfAbsent(into, k -> new int[1])[0], "status", 1, "created_at", t, "created_by", 0,
                "updated_at", t, "updated_by", 0).with(kv);
        into.add(r);
        return r;
    }

    String code(String key, int digits) {
        StringBuilder c = new StringBuilder();
        for (int k = 0; k < digits; k++) c.append(rnd.nextInt(10));
        codes.put(key, c.toString());
        return c.toString();
    }

    void checkCode(String key, String given, String what) {
        String want = codes.get(key);
        if (want == null || !want.equalsIgnoreCase(given.trim())) throw no("Wrong " + what);
        codes.remove(key);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        Req r = new Req();
        try {
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            r.token = ex.getRequestHeaders().getFirst("Auth-Token");
            if (unreachable.contains(r.path)) throw new Fail(404, "Unreachable");
            form(ex.getRequestURI().getRawQuery(), r.q);
            byte[] body = ex.getRequestBody().readAllBytes();
            String ct = Objects.toString(ex.getRequestHeaders().getFirst("Content-Type"), "");
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (ct.contains("multipart")) multipart(body, ct, r);
            else if (text.startsWith("{")) r.b = GSON.fromJson(text, J.class);
            else form(text, r.b);
            if (binary(ex, r)) return;
            Object data = route(r);
            reply(ex, r, 0, r.msg, data);
        } catch (Fail f) {
            reply(ex, r, f.code, f.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            reply(ex, r, 1, "Server error: " + e, null);
        }
    }

    void reply(HttpExchange ex, Req r, int error, String msg, Object data) throws IOException {
        System.out.println("[server] " + r.method + " " + r.path + " -> " + error + (error != 0 ? " " + msg : ""));
        send(ex, error == 404 ? 404 : 200, "application/json; charset=utf-8", GSON.toJson(strip(j("error", error, "msg", msg, "data", data))).getBytes(StandardCharsets.UTF_8));
    }

    static Object strip(Object v) {
        if (v instanceof Map<?, ?> m) {
            J o = new J();
            m.forEach((k, x) -> { if (!k.toString().startsWith("_")) o.put(k.toString(), strip(x)); });
            return o;
        }
        if (v instanceof List<?> l) return l.stream().map(StandInServer::strip).collect(Collectors.toList());
        return v;
    }

    static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        ex.getResponseBody().write(data);
        ex.close();
    }

    static void form(String s, J into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int e = kv.indexOf('=');
            String k = URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), StandardCharsets.UTF_8);
            into.put(k, e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), StandardCharsets.UTF_8));
        }
    }

    static String group(String s, String regex) {
        Matcher m = Pattern.compile(regex).matcher(s);
        return m.find() ? m.group(1) : null;
    }

    static void multipart(byte[] body, String ct, Req r) {
        String boundary = "--" + group(ct, "boundary=\"?([^\";]+)");
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), data = part.substring(h + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            String name = group(head, "(?:^|[; ])name=\"([^\"]*)\""), fn = group(head, "filename=\"([^\"]*)\"");
            byte[] bytes = data.getBytes(StandardCharsets.ISO_8859_1);
            if (fn != null && bytes.length > 0) r.files.put(name, new Part(fn, bytes));
            else r.b.put(name, new String(bytes, StandardCharsets.UTF_8));
        }
    }

    /** Images, uploaded files, firmware files and web pages: answered without the JSON envelope. */
    boolean binary(HttpExchange ex, Req r) throws IOException {
        String p = r.path;
        if (p.startsWith("files/") && files.containsKey(p)) {
            Part f = files.get(p);
            send(ex, 200, Objects.toString(URLConnection.guessContentTypeFromName(f.name()), "application/octet-stream"), f.data());
        } else if (p.endsWith("captcha")) {
            String c = code("cap:" + p.substring(0, p.length() - 8) + ":" + r.q.s("tk"), 4);
            // No captcha leaves the server as readable text in the reply; the code is only printed
            // here and kept in codes, where sentCode returns it under "cap:<kind>:<tk>".
            System.out.println("[server] captcha " + p + " tk=" + r.q.s("tk") + ": " + c);
            send(ex, 200, "image/png", png(c, 0));
        } else if (p.startsWith("img/")) {
            // Any name after img/ gets a generated 64x64 square whose colour comes from the path's
            // hash, never a stored picture, so avatar, logo and news image URLs all resolve.
            send(ex, 200, "image/png", png(null, p.hashCode()));
        } else if (p.startsWith("firmware/") && p.endsWith(".hex")) {
            String f = p.substring(9, p.length() - 4);
            if (Arrays.stream(FIRMWARE).noneMatch(fw -> (fw[0] + "_" + fw[1]).equals(f))) throw new Fail(404, "No such file");
            send(ex, 200, "application/octet-stream", hex(f).getBytes(StandardCharsets.US_ASCII));
        } else if (p.startsWith("web/")) {
            String kind = p.substring(4);
            List<J> l = Map.of("news", news, "team", teams, "teamnews", teamNews, "guide", guides, "car", cars).get(kind);
            J row = l == null ? null : find(l, x -> x.i("id") == r.q.i("id"));
            String title = row != null ? row.s(row.containsKey("title") ? "title" : "name") : kind;
            String content = row != null ? row.s(row.containsKey("content") ? "content" : "intro") : "Stand-in page " + kind + " for tk=" + r.q.s("tk");
            // Each web page is a one-line HTML document built from the record's title (or name)
            // and content (or intro), not a rendered article.
            send(ex, 200, "text/html; charset=utf-8", ("<html><body><h1>" + title + "</h1><p>" + content + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
        } else return false;
        return true;
    }

    /** A captcha picture of the code drawn with a 3x5 pixel font, or a plain colour square. */
    static byte[] png(String text, int colour) throws IOException {
        int s = 6, w = text == null ? 64 : text.length() * 4 * s + s, h = text == null ? 64 : 7 * s;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < w; x++) for (int y = 0; y < h; y++) img.setRGB(x, y, text == null ? colour | 0x404040 : 0xFFFFFF);
        for (int c = 0; text != null && c < text.length(); c++) {
            String g = DIGITS[text.charAt(c) - '0'];
            for (int k = 0; k < 15; k++) if (g.charAt(k) == '1')
                for (int dx = 0; dx < s; dx++) for (int dy = 0; dy < s; dy++) img.setRGB(s + c * 4 * s + k % 3 * s + dx, s + k / 3 * s + dy, 0x203060);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A small valid Intel HEX image (512 bytes at the app base 0x1000), its bytes fixed by the file name. */
    static String hex(String name) {
        StringBuilder sb = new StringBuilder(hexRecord(0, 4, new byte[2]));
        for (int a = 0x1000; a < 0x1200; a += 16) {
            byte[] d = new byte[16];
            // The data bytes are filler computed from the file name's hash and each address, so
            // one name always gives the same file; it is well-formed Intel HEX with correct record
            // checksums but holds no real firmware.
            for (int k = 0; k < 16; k++) d[k] = (byte) (name.hashCode() + (a + k) * 31);
            sb.append(hexRecord(a, 0, d));
        }
        return sb.append(":00000001FF\n").toString();
    }

    static String hexRecord(int addr, int type, byte[] d) {
        int sum = d.length + (addr >> 8 & 0xFF) + (addr & 0xFF) + type;
        StringBuilder s = new StringBuilder(String.format(":%02X%04X%02X", d.length, addr, type));
        for (byte x : d) { s.append(String.format("%02X", x & 0xFF)); sum += x & 0xFF; }
        return s.append(String.format("%02X\n", -sum & 0xFF)).toString();
    }

    static String md5(String s) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b & 0xFF));
        return sb.toString();
    }

    /** Reverses the app's race payload: Base64(AES/CBC(key = md5hex(salt + uid), iv = key[0..16], JSON)). */
    static J decrypt(String raw, String salt, int uid) {
        try {
            byte[] key = md5(salt + uid).getBytes(StandardCharsets.US_ASCII);
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(Arrays.copyOf(key, 16)));
            return GSON.fromJson(new String(c.doFinal(Base64.getDecoder().decode(raw.trim())), StandardCharsets.UTF_8), J.class);
        } catch (Exception e) {
            throw no("Invalid race data");
        }
    }

    static int compareVersions(String a, String b) {
        String[] x = a.replaceAll("[^0-9]+", " ").trim().split(" "), y = b.replaceAll("[^0-9]+", " ").trim().split(" ");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            int d = Integer.compare(k < x.length ? I(x[k]) : 0, k < y.length ? I(y[k]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    String store(Part p) {
        if (p == null) throw no("No file uploaded");
        String path = "files/" + (files.size() + 1) + "_" + p.name().replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(path, p);
        return base + path;
    }

    // ---------------------------------------------------------------- users and sessions

    J user(int id) { return find(users, u -> u.i("id") == id); }

    /** The logged-in user of the request: 999 for a token this server does not know, 1 for a guest. */
    J me(Req r) {
        if (r.token == null || r.token.isEmpty()) throw no("Please log in first");
        Integer uid = tokens.get(r.token);
        if (uid == null) throw new Fail(999, "Login expired");
        J u = user(uid);
        if (u == null) throw no("Please log in first");
        return u;
    }

    int myId(Req r) { Integer uid = r.token == null ? null : tokens.get(r.token); return uid == null ? 0 : uid; }

    J login(Req r, J u) {
        if (r.token == null || r.token.isEmpty()) throw no("No session token: fetch cfg first");
        tokens.put(r.token, u.i("id"));
        return userInfo(u);
    }

    J newUser(String userId, String name, int sex) {
        J u = rec(users);
        u.with("user_id", userId.isEmpty() ? "u" + (10000 + u.i("id")) : userId, "user_name", name, "avatar", base + "img/avatar" + (1 + u.i("id") % 4) + ".png",
                "sex", sex, "birth", "2000-01-01", "ct_code", "", "email", "", "facebook", "", "_phone", "", "_pw", "", "_wx", "", "_regid", "");
        notify(u.i("id"), "Welcome", "Welcome, " + name + "! Join a club and race on the leaderboard.");
        rec(coupons, "uid", u.i("id"), "cp_id", 1, "code", "T10-" + (1000 + u.i("id")), "expire", day(30));
        return u;
    }

    /** The logged-in user (UserInfo): its user_id is the bound phone, "" while none is bound (the profile's phone row). */
    J userInfo(J u) {
        J sr = scoreRank(u.i("id"));
        return j("avatar", u.s("avatar"), "id", u.i("id"), "user_id", u.s("_phone"), "user_name", u.s("user_name"), "need_bind", u.s("_phone").isEmpty(),
                "birth", u.s("birth"), "ct_code", u.s("ct_code"), "email", u.s("email"), "facebook", u.s("facebook"), "sex", u.i("sex"),
                "is_team_account", find(teams, t -> t.i("owner_uid") == u.i("id")) != null, "score_normal", sr.i("normal_score"),
                "score_normal_num", sr.i("normal_num"), "score_rank", sr.i("rank_score"), "score_rank_num", sr.i("rank_num"));
    }

    /** The user as other people see it (User of api.md). */
    J userOut(J u) {
        if (u == null) return null;
        return copy(u, "pass", "", "birthday", u.s("birth"), "score_rank", scoreRank(u.i("id")), "team", teamOf(u.i("id")));
    }

    J scoreRank(int uid) {
        int[] n = new int[6];   // races and points per series 1 (rank) and 2 (regular)
        for (J d : all(details, d -> d.i("uid") == uid && d.i("game_type") > 0 && d.i("game_type") < 3)) { n[d.i("game_type") * 2]++; n[d.i("game_type") * 2 + 1] += d.i("score"); }
        return j("normal_num", n[4], "normal_score", n[5], "rank_num", n[2], "rank_score", n[3]);
    }

    J withUser(J x) { return copy(x, "user", userOut(user(x.i("uid")))); }

    /** Sends the user a message (also for tests that need a long message list). */
    public synchronized void notify(int uid, String title, String content) {
        if (user(uid) != null) rec(notices, "uid", uid, "title", title, "content", content, "is_read", 0, "type", 1, "url", "", "job_id", 0, "art_id", 0);
    }

    boolean follows(int from, int to) { return find(follows, f -> f.i("uid") == from && f.i("follow_uid") == to) != null; }

    String sendSms(Req r, String ctry, String phone) {
        String[] c = Arrays.stream(COUNTRIES).filter(x -> x[0].equals(ctry)).findFirst().orElse(null);
        if (phone.isEmpty() || !phone.matches("\\d+") || c != null && phone.length() != I(c[3])) throw no("Invalid phone number");
        String code = code("sms:" + ctry + ":" + phone, 6);
        // No SMS is sent: the six-digit code is only printed and stored under
        // "sms:<ctry>:<phone>", where sentCode returns it for tests.
        System.out.println("[server] SMS to +" + ctry + " " + phone + ": verification code " + code);
        r.msg = "Verification code sent";
        return null;
    }

    void captcha(Req r, String kind) {
        if (r.b.containsKey("capcode")) checkCode("cap:" + kind + ":" + r.token, r.s("capcode"), "captcha");
    }

    // ---------------------------------------------------------------- clubs

    J teamOf(int uid) {
        J m = find(members, x -> x.i("uid") == uid);
        return m == null ? null : team(m.i("team_id"));
    }

    J team(int id) {
        J t = find(teams, x -> x.i("id") == id);
        J owner = t == null ? null : user(t.i("owner_uid"));
        if (owner != null) t.with("leader", owner.s("user_name"), "owner_userid", owner.s("user_id"));
        return t;
    }

    J rankTeam(int uid) {
        J t = teamOf(uid);
        return t != null ? t : blank(teams.isEmpty() ? j("id", 0) : teams.get(0));
    }

    J captainOf(Req r, int teamId) {
        J u = me(r), t = team(teamId);
        if (t == null) throw no("No such club");
        if (t.i("owner_uid") != u.i("id")) throw no("Only the captain can do this");
        return t;
    }

    J addMember(int teamId, int uid, int role) {
        return rec(members, "team_id", teamId, "uid", uid, "role", role, "role_name", role == 1 ? "Captain" : "Member");
    }

    int teamScore(J t) {
        return all(members, m -> m.i("team_id") == t.i("id")).stream().mapToInt(m -> scoreRank(m.i("uid")).i("rank_score")).sum();
    }

    // ---------------------------------------------------------------- races

    J mapRow(int id) {
        J m = find(maps, x -> x.i("id") == id);
        return m != null ? m : blank(maps.get(0));
    }

    /** Enters one race: a play, a detail per player (place, total, points) with its laps; updates the track's fastest lap. */
    J recordRace(int type, int scoreType, int mapId, String name, int limit, List<J> scores) {
        if (scores.isEmpty()) throw no("The race has no results");
        J map = mapRow(mapId);
        J play = rec(plays, "name", name, "game_type", type, "score_type", scoreType, "map_id", mapId, "map_name", map.s("name"), "limit_time", limit);
        for (J s : scores) {
            int uid = s.i("uid"), rank = s.i("rank");
            J d = rec(details, "play_id", play.i("id"), "uid", uid, "_name", s.s("name"), "rank", rank, "value", s.l("ms"),
                    "score", type == 3 ? 0 : (scores.size() - rank + 1) * 10, "game_type", type, "score_type", scoreType, "map_id", mapId, "map", null, "user", null);
            int n = 0;
            for (Object lap : L(s.get("laps"))) {
                long v = (long) D(lap);
                rec(turns, "detail_id", d.i("id"), "turn", ++n, "value", v, "play_id", play.i("id"), "uid", uid, "game_type", type,
                        "score_type", scoreType, "map_id", mapId, "map", null, "play_detail", null, "user", null);
                J who = user(uid);
                if (map.i("id") > 0 && v > 0 && (map.i("fastest_time") == 0 || v < map.l("fastest_time")))
                    map.with("fastest_time", v, "fastest_user", who != null ? who.s("user_name") : s.s("name"));
            }
            notify(uid, "Race result", "Your result in " + name + " was recorded: place " + rank + ".");
        }
        return play;
    }

    J guestUser(J d) {
        return blank(userOut(users.get(0)), "id", d.i("uid"), "user_name", d.s("_name"), "sex", 1);
    }

    List<J> ranking(int type, int me) {
        Map<Integer, J> players = new LinkedHashMap<>();
        for (J d : all(details, d -> d.i("game_type") == type && user(d.i("uid")) != null)) {
            J u = user(d.i("uid"));
            J p = players.computeIfAbsent(u.i("id"), k -> j("avatar", u.s("avatar"), "country", 86, "details", new ArrayList<J>(), "game_type", type,
                    "id", u.i("id"), "is_same_sys", true, "is_follow", follows(me, u.i("id")), "nick_name", u.s("user_name"), "num", 0, "sex", u.i("sex"),
                    "status", 1, "team", rankTeam(u.i("id")), "total_score", 0, "uid", u.i("id")));
            p.put("total_score", p.i("total_score") + d.i("score"));
            String month = d.s("created_at").substring(0, 7);
            @SuppressWarnings("unchecked") List<J> months = (List<J>) p.get("details");
            J m = find(months, x -> x.s("ondate").equals(month));
            if (m == null) months.add(m = j("created_at", d.s("created_at"), "created_by", 0, "game_type", type, "id", months.size() + 1,
                    "logo", base + "img/month" + month + ".png", "ondate", month, "play_detail_id", d.i("id"), "score", 0, "status", 1, "uid", u.i("id"),
                    "updated_at", d.s("created_at"), "updated_by", 0));
            m.with("score", m.i("score") + d.i("score"), "play_detail_id", d.i("id"));
        }
        List<J> list = new ArrayList<>(players.values());
        list.sort(Comparator.comparingInt((J p) -> -p.i("total_score")));
        for (int k = 0; k < list.size(); k++) list.get(k).put("num", k + 1);
        return list;
    }

    List<J> lapRanking(int me) {
        Map<String, J> best = new LinkedHashMap<>();
        for (J t : turns) {
            J u = user(t.i("uid"));
            if (u == null || t.l("value") <= 0) continue;
            J b = best.get(t.i("uid") + ":" + t.i("map_id"));
            if (b != null && b.l("turn_milliseconds") <= t.l("value")) continue;
            J d = find(details, x -> x.i("id") == t.i("detail_id"));
            best.put(t.i("uid") + ":" + t.i("map_id"), j("avatar", u.s("avatar"), "is_follow", follows(me, u.i("id")), "map_id", t.i("map_id"),
                    "map_name", mapRow(t.i("map_id")).s("name"), "on_date", t.s("created_at").substring(0, 10), "rank", 0, "team", rankTeam(u.i("id")),
                    "total_milliseconds", d == null ? 0 : d.l("value"), "turn_milliseconds", t.l("value"), "uid", u.i("id"), "user_name", u.s("user_name")));
        }
        List<J> list = new ArrayList<>(best.values());
        list.sort(Comparator.comparingLong(f -> f.l("turn_milliseconds")));
        for (int k = 0; k < list.size(); k++) list.get(k).put("rank", k + 1);
        return list;
    }

    // ---------------------------------------------------------------- endpoints

    Object route(Req r) {
        switch (r.path) {
            // ---- config
            case "cfg": {
                String t = r.token != null && tokens.containsKey(r.token) ? r.token : UUID.randomUUID().toString().replace("-", "");
                tokens.putIfAbsent(t, 0);
                List<J> avatars = new ArrayList<>();
                for (int k = 1; k <= 4; k++) avatars.add(j("url", base + "img/avatar" + k + ".png", "key", "avatar" + k));
                return j("token", t, "webtoken", "w" + t, "ctcode", j(), "defavatar", avatars, "feedback_complaint_reason", REASONS,
                        "app_latest_version", j("android", APP_LATEST, "ios", APP_LATEST), "kefu", base + "web/kefu", "question_open", 1);
            }
            case "ctcode": {
                List<J> list = new ArrayList<>();
                for (String[] c : COUNTRIES) list.add(j("id", list.size() + 1, "name_en", c[1], "name_cn", c[2], "code", c[0], "len", c[3]));
                return j("hash", Integer.toHexString(Arrays.deepHashCode(COUNTRIES)), "codes", list);
            }
            case "city": return cities;
            case "home/launch":
                return j("home_bg_img", "", "home_activity_pop", j("id", "1", "img", base + "img/pop.png", "url", base + "web/news?id=1"),
                        "home_right_ad", j("img", base + "img/ad.png", "url", base + "web/news?id=2"));
            case "cfg/setting": return j("feedback_complaint_reason", REASONS);

            // ---- login and registration
            case "login/sendcode": captcha(r, "login"); return sendSms(r, r.s("ctrycode"), r.s("phone"));
            case "login/phone": {
                String ctry = r.s("ctrycode"), phone = r.s("phone");
                checkCode("sms:" + ctry + ":" + phone, r.s("msgcode"), "verification code");
                J u = find(users, x -> x.s("_phone").equals(phone) && x.s("ct_code").equals(ctry));
                if (u == null) u = newUser("", "Racer" + phone.substring(Math.max(0, phone.length() - 4)), 1).with("_phone", phone, "ct_code", ctry);
                r.msg = "Logged in";
                return login(r, u);
            }
            case "login/userid": {
                captcha(r, "login");
                J u = find(users, x -> x.s("user_id").equals(r.s("userid")));
                if (u == null || u.s("_pw").isEmpty() || !u.s("_pw").equals(r.s("pass"))) throw no("Wrong account or password");
                r.msg = "Logged in";
                return login(r, u);
            }
            case "login/weixin": {
                String openid = r.s("code");   // the stand-in takes the WeChat auth code as the WeChat identity
                if (openid.isEmpty()) throw no("WeChat authorization failed");
                J u = find(users, x -> x.s("_wx").equals(openid));
                if (u == null) u = newUser("", "WeChat" + (users.size() + 1), 1).with("_wx", openid);
                return login(r, u);
            }
            case "reg/register": {
                String id = r.s("userid").trim(), pw = r.s("password");
                if (id.isEmpty() || pw.isEmpty()) throw no("Account and password are required");
                if (!pw.equals(r.s("cfmpassword"))) throw no("The passwords do not match");
                if (find(users, x -> x.s("user_id").equalsIgnoreCase(id)) != null) throw no("This account already exists");
                newUser(id, id, 1).with("_pw", pw, "email", r.s("email"));
                r.msg = "Registered, please log in";
                return null;
            }
            case "push/reg": me(r).put("_regid", r.s("regid")); return null;

            // ---- profile and friends
            case "user/current": return userInfo(me(r));
            case "user/detail": {
                J u = user(r.i("id"));
                if (u == null) throw no("No such user");
                return userOut(u);
            }
            case "user/search": {
                String k = r.s("keyword").toLowerCase();
                return page(each(all(users, u -> u.s("user_name").toLowerCase().contains(k)), u -> userOut((J) u)), 1, 50);
            }
            case "user/followlist": {
                int uid = me(r).i("id");
                return page(each(all(follows, f -> f.i("uid") == uid), f -> copy((J) f, "follow_user", userOut(user(((J) f).i("follow_uid"))))), 1, 100);
            }
            case "user/fanslist": {
                int uid = me(r).i("id");
                return page(each(all(follows, f -> f.i("follow_uid") == uid), f -> withUser((J) f)), 1, 100);
            }
            case "user/follow": {
                J u = me(r), other = user(r.i("uid"));
                if (other == null) throw no("No such user");
                if (other == u) throw no("You cannot follow yourself");
                if (follows(u.i("id"), other.i("id"))) throw no("Already followed");
                rec(follows, "uid", u.i("id"), "follow_uid", other.i("id"), "follow_user", null, "user", null);
                notify(other.i("id"), "New fan", u.s("user_name") + " followed you.");
                r.msg = "Followed";
                return null;
            }
            case "user/unfollow": {
                int uid = me(r).i("id");
                if (!follows.removeIf(f -> f.i("uid") == uid && f.i("follow_uid") == r.i("uid"))) throw no("Not followed");
                r.msg = "Unfollowed";
                return null;
            }
            case "upload/avatar": {
                J u = me(r);
                String url;
                if (r.files.containsKey("file")) url = store(r.files.get("file"));
                else if (r.s("name").matches("avatar[1-4]")) url = base + "img/" + r.s("name") + ".png";
                else throw no("No image chosen");
                u.put("avatar", url);
                return url;
            }
            case "user/checkin/list": {   // fetching the daily check-in dialog checks the user in for today
                TreeSet<String> days = checkins.computeIfAbsent(me(r).i("id"), k -> new TreeSet<>());
                days.add(day(0));
                int streak = 0;
                while (days.contains(day(-streak))) streak++;
                List<J> steps = new ArrayList<>();
                for (int k = 0; k < 3; k++) steps.add(j("name", "Day " + (k + 1), "text", k < Math.min(streak, 3) ? "1" : "0"));
                return j("checkInDays", steps);
            }
            case "user/coupon/list": {
                int uid = me(r).i("id");
                return each(all(coupons, c -> c.i("uid") == uid), c -> copy((J) c, "is_expire", ((J) c).s("expire").compareTo(day(0)) < 0));
            }
            case "user/bindphone/sendcode": {
                me(r);
                captcha(r, "user/bindphone");
                if (find(users, x -> x.s("_phone").equals(r.s("phone"))) != null) throw no("This phone is already bound to an account");
                return sendSms(r, r.s("ctrycode"), r.s("phone"));
            }
            case "user/unbindphone/sendcode": {
                J u = me(r);
                captcha(r, "user/unbindphone");
                if (u.s("_phone").isEmpty()) throw no("No phone is bound");
                return sendSms(r, u.s("ct_code"), u.s("_phone"));
            }
            case "user/bindphone/bind": {
                J u = me(r);
                checkCode("sms:" + r.s("ctrycode") + ":" + r.s("phone"), r.s("msgcode"), "verification code");
                u.with("_phone", r.s("phone"), "ct_code", r.s("ctrycode"));
                r.msg = "Phone bound";
                return userInfo(u);
            }
            case "user/unbindphone/unbind": {
                J u = me(r);
                checkCode("sms:" + u.s("ct_code") + ":" + u.s("_phone"), r.s("msgcode"), "verification code");
                u.put("_phone", "");
                r.msg = "Phone unbound";
                return userInfo(u);
            }
            case "user/saveinfo": {
                J u = me(r);
                if (r.b.containsKey("username") && r.s("username").trim().isEmpty()) throw no("The nickname cannot be empty");
                if (r.b.containsKey("username")) u.put("user_name", r.s("username").trim());
                for (String k : List.of("birth", "email", "facebook")) if (r.b.containsKey(k)) u.put(k, r.s(k));
                if (r.b.containsKey("sex")) u.put("sex", r.i("sex"));
                u.put("updated_at", now());
                r.msg = "Saved";
                return userInfo(u);
            }

            // ---- clubs, stores, tracks
            case "team/search": {
                String k = r.s("keyword").toLowerCase(), city = r.s("city_id");
                List<J> list = all(teams, t -> t.s("name").toLowerCase().contains(k) && (city.isEmpty() || city.equals("0") || t.s("city_id").equals(city)));
                list.forEach(t -> team(t.i("id")));
                if (r.s("rank").equals("scoreasc")) list.sort(Comparator.comparingInt(this::teamScore));
                return list;
            }
            case "team/myteam":
            case "team/join/list": {
                J t = teamOf(me(r).i("id"));
                return t == null ? List.of() : List.of(t);
            }
            case "team/allcity": {
                Set<Integer> used = teams.stream().map(t -> t.i("city_id")).collect(Collectors.toSet());
                return all(cities, c -> used.contains(c.i("id")));
            }
            case "team/user/list": {
                List<J> list = all(members, m -> m.i("team_id") == r.i("team_id"));
                list.sort(Comparator.comparingInt(m -> m.i("role")));
                return page(each(list, m -> withUser((J) m)), 1, 100);
            }
            case "team/apply/list": {
                J t = captainOf(r, r.i("team_id"));
                return page(each(all(applies, a -> a.i("team_id") == t.i("id") && a.i("is_checked") == 0), a -> withUser((J) a)), 1, 100);
            }
            case "team/news/list": return page(all(teamNews, n -> n.i("team_id") == r.i("team_id")), 1, 50);
            case "team/apply/add": {
                J u = me(r), t = team(r.i("team_id"));
                if (t == null) throw no("No such club");
                if (teamOf(u.i("id")) != null) throw no("You are already in a club");
                if (find(applies, a -> a.i("uid") == u.i("id") && a.i("team_id") == t.i("id") && a.i("is_checked") == 0) != null)
                    throw no("Your request is waiting for the captain");
                rec(applies, "checked_at", "", "is_checked", 0, "status", 0, "team_id", t.i("id"), "uid", u.i("id"));
                notify(t.i("owner_uid"), "Join request", u.s("user_name") + " asks to join " + t.s("name") + ".");
                r.msg = "Request sent, waiting for the captain";
                return null;
            }
            case "team/apply/check": {
                J a = find(applies, x -> x.i("id") == r.i("id"));
                if (a == null || a.i("is_checked") != 0) throw no("No such request");
                J t = captainOf(r, a.i("team_id"));
                int status = r.i("status");
                if (status != 1 && status != 2) throw no("Unknown decision");
                if (status == 2 && teamOf(a.i("uid")) != null) throw no("The player is already in a club");
                a.with("is_checked", 1, "status", status, "checked_at", now(), "updated_at", now());
                if (status == 2) addMember(t.i("id"), a.i("uid"), 2);
                notify(a.i("uid"), "Join request", "Your request to join " + t.s("name") + (status == 2 ? " was accepted." : " was declined."));
                r.msg = status == 2 ? "Accepted" : "Declined";
                return withUser(a);
            }
            case "team/join/leave": {
                J u = me(r), m = find(members, x -> x.i("uid") == u.i("id") && x.i("team_id") == r.i("team_id"));
                if (m == null) throw no("You are not in this club");
                members.remove(m);
                J t = team(m.i("team_id"));
                if (t.i("owner_uid") == u.i("id")) {   // the captaincy passes to the longest member; an empty club closes
                    J next = find(members, x -> x.i("team_id") == t.i("id"));
                    if (next == null) teams.remove(t);
                    else { next.with("role", 1, "role_name", "Captain"); t.put("owner_uid", next.i("uid")); }
                }
                r.msg = "You left the club";
                return null;
            }
            case "team/save": {
                J u = me(r);
                String name = r.s("name").trim();
                if (name.isEmpty()) throw no("The club name cannot be empty");
                J city = find(cities, c -> c.i("id") == r.i("city_id"));
                J t = r.i("id") > 0 ? captainOf(r, r.i("id")) : null;
                if (t == null) {
                    if (teamOf(u.i("id")) != null) throw no("You are already in a club");
                    t = rec(teams, "country", "China", "owner_uid", u.i("id"));
                    t.put("url", base + "web/team?id=" + t.i("id"));
                    addMember(t.i("id"), u.i("id"), 1);
                }
                t.with("name", name, "intro", r.s("intro"), "logo", r.s("logo"), "city_id", city == null ? 0 : city.i("id"),
                        "city_name", city == null ? "" : city.s("name"), "updated_at", now());
                r.msg = "Saved";
                return team(t.i("id"));
            }
            case "store/list": {
                String k = r.s("keyword").toLowerCase();
                return page(all(stores, s -> (s.s("name") + s.s("address")).toLowerCase().contains(k)), Math.max(1, r.i("page")), 10);
            }
            case "store/save": {
                J u = me(r);
                if (r.s("name").trim().isEmpty()) throw no("The store name cannot be empty");
                if (!r.s("lat").matches("-?\\d+(\\.\\d+)?") || !r.s("lng").matches("-?\\d+(\\.\\d+)?")) throw no("Pick the store's location");
                J s = find(stores, x -> x.i("id") == r.i("id") && r.i("id") > 0 && x.i("_uid") == u.i("id"));
                if (s == null) s = rec(stores, "_uid", u.i("id"), "creater", u.s("user_name"));
                for (String k : List.of("name", "address", "phone", "img", "lat", "lng")) s.put(k, r.s(k));
                r.msg = "Saved";
                return s;
            }
            case "store/upload/head": case "map/upload": case "user/feedback/upload": me(r); return store(r.files.get("file"));
            case "map/list": return page(maps, 1, Math.max(1, maps.size()));
            case "map/save": {   // the app always sends id 1: every save adds a track
                J u = me(r);
                if (r.s("name").trim().isEmpty()) throw no("The track name cannot be empty");
                r.msg = "Saved";
                return rec(maps, "designer", u.s("user_name"), "created_by", u.i("id"), "fastest_time", 0, "fastest_user", "", "img", r.s("img"),
                        "name", r.s("name").trim(), "rank", maps.size() + 1);
            }

            // ---- races and rankings
            case "race/score/save": {
                int uid = myId(r) > 0 ? myId(r) : -1;
                J d = decrypt(r.s("raw"), "SALT_PLACEHOLDER_", uid);
                List<J> scores = new ArrayList<>();
                for (Object o : L(d.get("scores"))) {
                    Map<String, Object> s = M(o);
                    J u = user(I(s.get("uid")));
                    scores.add(j("uid", I(s.get("uid")), "name", u == null ? "Player " + S(s.get("uid")) : u.s("user_name"), "rank", I(s.get("rank")),
                            "ms", (long) D(s.get("millisecond")), "laps", each(L(s.get("details")), x -> M(x).get("millisecond"))));
                }
                recordRace(d.i("type"), d.i("scoretype"), d.i("mapid"), d.s("name"), d.i("limit_millisecond"), scores);
                r.msg = "Result saved";
                return d;
            }
            case "lkrace/score/save": {
                int uid = myId(r) > 0 ? myId(r) : -1;
                J d = decrypt(r.s("raw"), "RESULT_KEY_SALT_", uid);
                List<J> scores = new ArrayList<>();
                for (Object o : L(d.get("scores"))) {
                    Map<String, Object> s = M(o);
                    String sent = S(s.get("user_id"));   // a player's numeric id, or the id read from a Lynk QR code
                    J u = sent.matches("\\d+") ? user(Integer.parseInt(sent)) : null;
                    if (u == null) u = find(users, x -> x.s("user_id").equals(sent));
                    scores.add(j("uid", u == null ? 0 : u.i("id"), "name", S(s.get("user_name")), "ms", (long) D(s.get("millisecond")),
                            "laps", each(L(s.get("details")), x -> M(x).get("millisecond"))));
                }
                scores.sort(Comparator.comparingInt((J s) -> -L(s.get("laps")).size()).thenComparingLong(s -> s.l("ms")));   // most laps, then least time
                for (int k = 0; k < scores.size(); k++) scores.get(k).put("rank", k + 1);
                recordRace(d.i("type"), d.i("scoretype"), d.i("mapid"), d.s("name"), d.i("limit_millisecond"), scores);
                r.msg = "Result saved";
                return d;
            }
            case "race/score/mylist": {
                int uid = me(r).i("id");
                List<Object> list = each(all(details, d -> d.i("uid") == uid), d -> copy((J) d, "map", mapRow(((J) d).i("map_id"))));
                Collections.reverse(list);
                return list;
            }
            case "race/score/detail": {
                J p = find(plays, x -> x.i("id") == r.i("play_id"));
                if (p == null) throw no("No such race");
                return copy(p, "map", mapRow(p.i("map_id")), "details", each(all(details, d -> d.i("play_id") == p.i("id")), o -> { J d = (J) o;
                    return copy(d, "user", user(d.i("uid")) != null ? userOut(user(d.i("uid"))) : guestUser(d), "turns", all(turns, t -> t.i("detail_id") == d.i("id"))); }));
            }
            case "rank/list": return page(ranking(r.i("type"), myId(r)), Math.max(1, r.i("page")), 50);
            case "turnrank/list": return page(lapRanking(myId(r)), 1, 50);

            // ---- news, messages, garage, guides, coupons, feedback
            case "news/list": return page(news, 1, 50);
            case "notice/list": {
                int uid = me(r).i("id");
                String k = r.s("keyword").toLowerCase();
                List<J> list = all(notices, n -> n.i("uid") == uid && (n.s("title") + n.s("content")).toLowerCase().contains(k));
                Collections.reverse(list);
                J p = page(list, Math.max(1, r.i("page")), 10);
                p.remove("summary");
                return p;
            }
            case "notice/readall": {
                int uid = me(r).i("id");
                all(notices, n -> n.i("uid") == uid).forEach(n -> n.put("is_read", 1));
                r.msg = "All messages marked as read";
                return null;
            }
            case "notice/delete": {
                int uid = me(r).i("id");
                if (!r.s("type").equals("all")) throw no("Unknown delete type");
                notices.removeIf(n -> n.i("uid") == uid);
                r.msg = "All messages deleted";
                return null;
            }
            case "car/all": return j("list", cars, "types", types);
            case "help/list": {
                List<J> list = new ArrayList<>();
                for (J c : all(cars, x -> !all(guides, g -> g.i("car_id") == x.i("id")).isEmpty()))   // the menu lists every car with guides
                    list.add(j("car_id", c.i("id"), "car_name", c.s("name"), "helps", all(guides, g -> g.i("car_id") == c.i("id"))));
                return page(list, Math.max(1, r.i("page")), 20);
            }
            case "user/feedback/list": {
                int uid = me(r).i("id");
                List<Object> list = each(all(feedbacks, f -> f.i("uid") == uid), f -> copy((J) f, "time_line", all(timeline, t -> t.i("feedback_id") == ((J) f).i("id"))));
                Collections.reverse(list);
                return list;
            }
            case "user/feedback/add": {
                J u = me(r);
                String type = r.s("type");
                if (!type.equals("apply_partner") && r.s("content").trim().isEmpty()) throw no("Please describe the problem");
                if (type.equals("apply_partner") && (r.s("partner_store_address") + r.s("partner_store_address_detail")).trim().isEmpty()) throw no("Please give the store's address");
                J model = find(cars.stream().flatMap(c -> L(c.get("models")).stream().map(x -> (J) x)).collect(Collectors.toList()), m -> m.i("id") == r.i("product_id"));
                J f = rec(feedbacks, "uid", u.i("id"), "unique_id", "FB" + System.currentTimeMillis(), "attachment", L(r.b.get("attachment")), "order_img", r.s("order_img"),
                        "product_id", r.b.containsKey("product_id") ? r.i("product_id") : -1, "product_name", model == null ? "" : model.s("name"), "type", type);
                for (String k : List.of("complaint_reason", "contact_type", "content", "partner_store_address", "partner_store_address_detail",
                        "partner_store_url", "partner_store_video_url", "user_name", "user_phone", "user_wx", "user_email")) f.put(k, r.s(k));
                // the stand-in's service desk takes each new feedback at once and asks the user to confirm
                step(f, 1, "Feedback submitted");
                step(f, 2, "Customer service received your feedback");
                step(f, 4, "We have answered; please tell us whether the problem is solved");
                r.msg = "Submitted";
                return null;
            }
            case "user/feedback/setstatus": {
                int uid = me(r).i("id"), status = r.i("status");
                J f = find(feedbacks, x -> x.i("id") == r.i("id") && x.i("uid") == uid);
                if (f == null) throw no("No such feedback");
                if (status != 5 && status != 6 || f.i("status") != 4) throw no("This feedback cannot be changed now");
                step(f, status, status == 5 ? "The user marked the problem as solved" : "The user marked the problem as not solved");
                r.msg = "Updated";
                return null;
            }

            // ---- firmware
            case "firmware/check": {
                String model = r.s("model").toUpperCase(), version = r.s("version");
                for (int k = 0; k < FIRMWARE.length; k++) {
                    String[] fw = FIRMWARE[k];
                    if (!model.startsWith(fw[0])) continue;
                    return j("needUpdate", compareVersions(fw[1], version) > 0, "lastVersion", j("changelog", "1. Steadier Bluetooth link\n2. Smoother steering response",
                            "hex", base + "firmware/" + fw[0] + "_" + fw[1] + ".hex", "id", k + 1, "model", fw[0], "status", 1, "version", fw[1]));
                }
                throw no("No firmware for model " + r.s("model"));
            }
            default: throw new Fail(404, "No such endpoint: " + r.path);
        }
    }

    void step(J f, int status, String content) {
        rec(timeline, "content", content, "feedback_id", f.i("id"), "from_status", f.containsKey("status") && f.i("status") != status ? f.i("status") : 0,
                "new_status", status, "status", status, "status_name", STATUS[status], "uid", f.i("uid"));
        f.with("status", status, "status_name", STATUS[status], "updated_at", now());
    }

    // ---------------------------------------------------------------- seed data

    private void seed() {
        for (String c : List.of("Beijing", "Shanghai", "Shenzhen", "Guangzhou")) rec(cities, "name", c);
        J alice = newUser("alice", "Alice", 2).with("_pw", "123456", "_phone", "13800000001", "ct_code", "86");
        J bob = newUser("bob", "Bob", 1).with("_pw", "123456", "_phone", "13800000002", "ct_code", "86");
        J carol = newUser("carol", "Carol", 2).with("_pw", "123456");
        J dave = newUser("dave", "Dave", 1).with("_pw", "123456");
        for (J u : users) rec(coupons, "uid", u.i("id"), "cp_id", 2, "code", "B5-" + (2000 + u.i("id")), "expire", day(-10));
        rec(follows, "uid", bob.i("id"), "follow_uid", alice.i("id"), "follow_user", null, "user", null);
        rec(follows, "uid", alice.i("id"), "follow_uid", carol.i("id"), "follow_user", null, "user", null);
        String[][] clubs = {{"Speed Club", "Weekend racing on the city tracks", "1"}, {"Drift Crew", "Drift practice every Friday", "2"}};
        J[] captains = {alice, carol}, mates = {bob, dave};
        for (int k = 0; k < 2; k++) {
            J t = rec(teams, "country", "China", "created_by", captains[k].i("id"), "intro", clubs[k][1], "logo", base + "img/team" + (k + 1) + ".png",
                    "name", clubs[k][0], "owner_uid", captains[k].i("id"), "city_id", I(clubs[k][2]), "city_name", cities.get(k).s("name"));
            t.put("url", base + "web/team?id=" + t.i("id"));
            addMember(t.i("id"), captains[k].i("id"), 1);
            for (int n = 1; n <= 2; n++) {
                J tn = rec(teamNews, "content", clubs[k][0] + " news " + n, "from_date", day(-n), "to_date", day(30), "img", base + "img/tnews" + k + n + ".png",
                        "is_pop", 0, "rank", n, "team", null, "team_id", t.i("id"), "team_logo", t.s("logo"), "team_name", t.s("name"), "title", clubs[k][0] + ": meeting " + n);
                tn.put("url", base + "web/teamnews?id=" + tn.i("id"));
            }
        }
        addMember(1, bob.i("id"), 2);
        rec(applies, "checked_at", "", "is_checked", 0, "status", 0, "team_id", 1, "uid", dave.i("id"));
        rec(stores, "_uid", alice.i("id"), "creater", "Alice", "name", "Hobby Corner", "address", "1 Park Road, Beijing", "phone", "01012345678",
                "img", base + "img/store1.png", "lat", "39.9087", "lng", "116.3975");
        rec(stores, "_uid", carol.i("id"), "creater", "Carol", "name", "RC Garage", "address", "8 Harbour Street, Shanghai", "phone", "02187654321",
                "img", base + "img/store2.png", "lat", "31.2304", "lng", "121.4737");
        for (String m : List.of("Oval", "Figure Eight", "Hairpin")) rec(maps, "designer", "Track crew", "fastest_time", 0, "fastest_user", "",
                "img", base + "img/map" + (maps.size() + 1) + ".png", "name", m, "rank", maps.size() + 1);
        recordRace(1, 2, 1, "Spring qualifying", 0, List.of(j("uid", alice.i("id"), "rank", 1, "ms", 30900, "laps", List.of(10500, 10100, 10300)),
                j("uid", bob.i("id"), "rank", 2, "ms", 33000, "laps", List.of(11000, 11200, 10800))));
        recordRace(2, 2, 2, "Friday regular", 0, List.of(j("uid", carol.i("id"), "rank", 1, "ms", 36000, "laps", List.of(12000, 12000, 12000)),
                j("uid", dave.i("id"), "rank", 2, "ms", 37500, "laps", List.of(12500, 12400, 12600))));
        String[] headlines = {"New season starts", "Club championship", "Firmware 2.80 released"};
        for (int k = 0; k < headlines.length; k++) {
            J n = rec(news, "content", headlines[k] + ": details inside.", "from_date", day(-k), "to_date", day(30), "img", base + "img/news" + k + ".png",
                    "is_pop", 0, "rank", k + 1, "team_id", 0, "team_logo", "", "team_name", "", "title", headlines[k]);
            n.put("url", base + "web/news?id=" + n.i("id"));
        }
        String[][] series = {{"Race", "Speedster"}, {"Drift", "Sideways"}, {"Buggy", "Dune Runner"}};
        for (int k = 0; k < series.length; k++) {
            J type = rec(types, "name", series[k][0], "rank", k + 1);
            J car = rec(cars, "code", "C" + (29 + k), "name", series[k][1], "rank", k + 1, "type_id", type.i("id"), "type_name", series[k][0], "url", base + "web/car?id=" + (k + 1));
            List<J> models = new ArrayList<>();
            for (int n = 1; n <= 2; n++) models.add(j("car_id", car.i("id"), "chassis", "CH-" + series[k][0].toUpperCase() + " " + n, "driver", n == 1 ? "RWD" : "AWD",
                    "height", 35.5, "id", k * 2 + n, "img", base + "img/car" + (k * 2 + n) + ".png", "length", 110, "name", series[k][1] + " " + n, "rank", n,
                    "status", 1, "type_id", type.i("id"), "url", base + "web/car?id=" + car.i("id"), "wheelbase", 85.0, "width", 48, "year", 2024));
            car.put("models", models);
            for (String g : List.of("Getting started", "Charging the battery")) {
                J gd = rec(guides, "car_id", car.i("id"), "car_name", car.s("name"), "img", base + "img/guide" + (guides.size() + 1) + ".png", "rank", guides.size() + 1, "title", g);
                gd.put("url", base + "web/guide?id=" + gd.i("id"));
            }
        }
    }
}
