// Stand-in for the app's server: one base url answers TGservice and the old api/APIService.aspx methods.
package tgserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class TGServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String JSON = "application/json; charset=utf-8";
    static final long MINUTE = 60_000, DAY = 24 * 60 * MINUTE;

    record Bin(int status, String type, byte[] data) {
    }

    record Code(String code, long at) {
    }

    static class User {
        int id, likeClass;
        String phone, pwd, nick, channel, img = "{base}img/avatar.png", key = UUID.randomUUID().toString().replace("-", "");
    }

    static class Red {
        int account;
        String remark;
        long start, end;

        int state() {
            return System.currentTimeMillis() > end ? 2 : 1;
        }
    }

    static class Req {
        final String method, path, type;
        final Map<String, String> p = new HashMap<>();
        final byte[] body;

        Req(HttpExchange x) throws IOException {
            method = x.getRequestMethod();
            path = x.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            type = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
            body = x.getRequestBody().readAllBytes();
            parse(x.getRequestURI().getRawQuery());
            if (type.startsWith("application/x-www-form-urlencoded")) parse(new String(body, UTF_8));
        }

        void parse(String s) {
            if (s == null) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
            }
        }

        String s(String k) {
            return p.getOrDefault(k, "");
        }

        int i(String k) {
            return num(p.get(k));
        }

        JsonObject json() {
            return TGServer.json(new String(body, UTF_8));
        }
    }

    final HttpServer http;
    final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r);
        t.setDaemon(true);
        return t;
    });
    final JsonObject seed;
    final Bank bank;
    final byte[] png;
    final SecureRandom random = new SecureRandom();
    final Map<String, Function<Req, Object>> routes = new HashMap<>();
    final Map<Integer, Integer> levelOf = new HashMap<>();
    final Map<String, User> users = new HashMap<>();
    final Map<Integer, User> usersById = new HashMap<>();
    final Map<String, Code> codes = new HashMap<>();
    final Map<Integer, Map<Integer, long[]>> lessons = new HashMap<>();
    final Map<Integer, List<Red>> reds = new HashMap<>();
    final Set<String> claimed = new HashSet<>();
    final Map<Integer, List<Map<String, Object>>> userMessages = new HashMap<>();
    final Map<String, JsonObject> feedback = new HashMap<>();
    final List<Map<String, Object>> corrections = new ArrayList<>();
    final List<JsonObject> suggestions = new ArrayList<>();
    final Map<String, Set<String>> liveRooms = new HashMap<>();
    final Map<String, Bin> uploads = new HashMap<>();
    final long startedAt = System.currentTimeMillis() / MINUTE * MINUTE;
    int nextUserId = 1001;
    long lessonSeq;
    /** While set, requests whose path starts with it are answered 503, as when the network drops. */
    public volatile String failing;

    public static TGServer start(int port) {
        try {
            TGServer s = new TGServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        TGServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("TGServer listening on " + s.getUrl());
    }

    public String getUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public synchronized String smsCode(String phone) {
        Code c = codes.get(phone);
        return c == null ? null : c.code();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    TGServer(int port) throws IOException {
        seed = GSON.fromJson(Files.readString(Path.of("stubs/seed.json")), JsonObject.class);
        for (JsonElement level : seed.getAsJsonArray("directory")) {
            for (JsonElement sub : level.getAsJsonObject().getAsJsonArray("ChildList")) {
                levelOf.put(num(sub.getAsJsonObject(), "DirectoryID"), num(level.getAsJsonObject(), "DirectoryID"));
            }
        }
        bank = new Bank(this, seed.getAsJsonArray("papers"));
        png = png();
        routes.put("POST api/login", this::login);
        routes.put("POST UserInfo/Login/LoginOrRegister", this::smsLogin);
        routes.put("POST UserInfo/SMSLogin", this::sendSms);
        routes.put("POST api/Users", this::nickName);
        routes.put("POST api/Upload", this::upload);
        routes.put("POST api/AccountCancel", this::cancel);
        routes.put("GET api/APIService.aspx", this::oldApi);
        routes.put("POST api/APIService.aspx", this::oldApi);
        routes.put("GET SupervisingEngineer/Supervising", r -> ok(seed.get("directory")));
        routes.put("GET api/config", r -> ok(seed.get("config")));
        routes.put("GET api/popNotice", r -> ok(seed.get("notice")));
        routes.put("GET api/appbanner", r -> ok(seed.get("banners")));
        routes.put("GET HomePage/HomeAudition", this::freeClasses);
        routes.put("GET SkyTurtleClass/GetDianBoDetail", this::classDetail);
        routes.put("POST XueXi/Learn", this::learn);
        routes.put("GET api/BulidElective", this::packages);
        routes.put("GET api/LiveClassList", this::lives);
        routes.put("GET architecture/liveTime", this::liveTime);
        routes.put("POST api/LiveRoom", this::liveRoom);
        routes.put("GET api/LiveClassMultiple", this::speeds);
        routes.put("GET ZalveTraClassApp/SpecialExam", this::correct);
        routes.put("GET SkyTurtleClass/GetWhetherFeedback", this::feedbackOf);
        routes.put("POST SkyTurtleClass/AppFeedback", this::feedback);
        routes.put("GET ZalveTraConstructorApp/Prize", this::prizes);
        routes.put("POST ZalveTraConstructorApp/Prize", this::claim);
        routes.put("GET architecture/thirdceremony", r -> ok(seed.get("giftPdf")));
        routes.put("GET api/MyRedPacketList", this::redPackets);
        routes.put("GET api/notice", this::messages);
        routes.put("GET api/paperList", bank::paperList);
        routes.put("GET architecture/paperSubjects", bank::paperSubjects);
        routes.put("GET architecture/brushProblem", bank::brush);
        routes.put("POST architecture/submitProblem", bank::submit);
        routes.put("GET architecture/report", bank::report);
        routes.put("GET architecture/dostatistics", bank::statistics);
        routes.put("GET architecture/myWrongProblem", bank::wrongPapers);
        routes.put("GET architecture/brushWrongProblem", bank::wrongQuestions);
        routes.put("GET architecture/wrongAnalysis", bank::analysis);
        routes.put("POST architecture/addSubjectsCollection", bank::toggleCollect);
        routes.put("GET architecture/subjectsCollection", bank::collected);
        routes.put("GET api/donePaper", bank::collectedPapers);
        routes.put("GET architecture/studyRecord", bank::studyRecord);
        routes.put("GET api/SearchResult", bank::search);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
    }

    void handle(HttpExchange x) throws IOException {
        Bin out;
        try {
            Req r = new Req(x);
            Object res;
            if (failing != null && r.path.startsWith(failing)) {
                res = error(503, "服务暂不可用");
            } else {
                synchronized (this) {
                    Function<Req, Object> f = routes.get(r.method + " " + r.path);
                    res = f != null ? f.apply(r) : r.method.equals("GET") ? file(r.path) : null;
                }
            }
            if (res == null) res = error(404, "没有这个接口");
            if (!(res instanceof Bin)) {
                String host = x.getRequestHeaders().getFirst("Host");
                String base = host == null ? getUrl() : "http://" + host + "/";
                res = new Bin(200, JSON, GSON.toJson(res).replace("{base}", base).getBytes(UTF_8));
            }
            out = (Bin) res;
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = error(500, String.valueOf(e));
        }
        x.getResponseHeaders().set("Content-Type", out.type());
        x.sendResponseHeaders(out.status(), out.data().length == 0 ? -1 : out.data().length);
        try (OutputStream o = x.getResponseBody()) {
            o.write(out.data());
        }
    }

    Bin file(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.endsWith(".m3u8")) {
            return new Bin(200, "application/vnd.apple.mpegurl", "#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXT-X-ENDLIST\n".getBytes(UTF_8));
        }
        if (path.startsWith("img/")) return new Bin(200, "image/png", png);
        if (path.startsWith("pdf/")) return new Bin(200, "application/pdf", pdf(name));
        if (path.startsWith("files/")) return uploads.get(name);
        JsonElement page = seed.getAsJsonObject("pages").get(name.replace(".html", ""));
        if (!path.startsWith("page/") || page == null) return null;
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>建造师题库</title></head><body>"
                + page.getAsString() + "</body></html>";
        return new Bin(200, "text/html; charset=utf-8", html.getBytes(UTF_8));
    }

    static byte[] png() throws IOException {
        System.setProperty("java.awt.headless", "true");
        BufferedImage im = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = im.createGraphics();
        g.setColor(new Color(0x3F7FD0));
        g.fillRect(0, 0, 160, 90);
        g.dispose();
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        ImageIO.write(im, "png", o);
        return o.toByteArray();
    }

    static byte[] pdf(String title) {
        String text = "BT /F1 20 Tf 72 760 Td (" + title.replaceAll("[^\\w.\\- ]", "") + ") Tj ET";
        String[] objs = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Resources<</Font<</F1 4 0 R>>>>/Contents 5 0 R>>",
                "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>", "<</Length " + text.length() + ">>\nstream\n" + text + "\nendstream"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objs.length; i++) {
            xref.append(String.format("%010d 00000 n \n", sb.length()));
            sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int at = sb.length();
        sb.append(xref).append("trailer\n<</Size 6/Root 1 0 R>>\nstartxref\n").append(at).append("\n%%EOF\n");
        return sb.toString().getBytes(ISO_8859_1);
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static Map<String, Object> ok(Object info) {
        return m("msgCode", "001", "errMsg", "", "info", info);
    }

    static Map<String, Object> fail(String code, String msg) {
        return m("msgCode", code, "errMsg", msg);
    }

    /** An error reply whose msgCode is the HTTP status. */
    static Bin error(int status, String msg) {
        return new Bin(status, JSON, GSON.toJson(fail(String.valueOf(status), msg)).getBytes(UTF_8));
    }

    static Map<String, Object> expired() {
        return fail("100", "登录已失效，请重新登录");
    }

    static Map<String, Object> page(List<?> all, int index, int size) {
        int from = size <= 0 ? 0 : Math.min(all.size(), (Math.max(index, 1) - 1) * size);
        int to = size <= 0 ? all.size() : Math.min(all.size(), from + size);
        Map<String, Object> res = ok(new ArrayList<>(all.subList(from, to)));
        res.put("TotalCount", all.size());
        return res;
    }

    static int num(Object v) {
        try {
            return v instanceof JsonElement e ? e.getAsInt() : Integer.parseInt(String.valueOf(v).trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static int num(JsonObject o, String k) {
        return num(o.get(k));
    }

    /** The text as a JSON object; empty text gives an empty object. */
    static JsonObject json(String text) {
        JsonObject o = GSON.fromJson(text, JsonObject.class);
        return o == null ? new JsonObject() : o;
    }

    /** The array under k, or an empty one when k is missing or not an array. */
    static JsonArray array(JsonObject o, String k) {
        return o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static String date(long t, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(t));
    }

    boolean inDir(int subject, int dir) {
        return dir == 0 || dir == subject || Integer.valueOf(dir).equals(levelOf.get(subject));
    }

    User user(int id) {
        return usersById.get(id);
    }

    User newUser(String phone, int likeClass, String channel) {
        User u = new User();
        u.id = nextUserId++;
        u.phone = phone;
        u.nick = "学员" + phone.substring(Math.max(0, phone.length() - 4));
        u.likeClass = likeClass;
        u.channel = channel;
        users.put(phone, u);
        usersById.put(u.id, u);
        return u;
    }

    static Map<String, Object> loginInfo(User u) {
        return ok(m("UserTableId", String.valueOf(u.id), "AuthKey", u.key, "NickName", u.nick, "ImgUrl", u.img));
    }

    boolean codeOk(String phone, String code) {
        Code c = codes.get(phone);
        return c != null && c.code().equals(code);
    }

    Object sendSms(Req r) {
        String phone = r.s("Mobile");
        if (!phone.matches("1\\d{10}")) return fail("002", "请输入正确的手机号");
        long now = System.currentTimeMillis();
        Code last = codes.get(phone);
        if (last != null && now - last.at() < MINUTE) {
            return fail("103", "验证码已发送，请" + ((MINUTE - now + last.at()) / 1000 + 1) + "秒后再试");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, new Code(code, now));
        System.out.println("SMS code for " + phone + ": " + code);
        return ok(null);
    }

    Object smsLogin(Req r) {
        JsonObject b = r.json();
        String phone = str(b, "Mobile");
        if (!codeOk(phone, str(b, "Code"))) return fail("002", "验证码错误");
        User u = users.get(phone);
        return loginInfo(u != null ? u : newUser(phone, num(b, "LikeClass"), str(b, "Channel")));
    }

    Object login(Req r) {
        User u = users.get(r.s("userName"));
        if (u == null || u.pwd == null || !u.pwd.equals(r.s("password"))) return fail("002", "用户名或密码错误");
        return loginInfo(u);
    }

    Object oldApi(Req r) {
        JsonObject o = json(r.s("req"));
        return switch (r.s("method")) {
            case "Android.Auth.JiaoYanMa" -> checkCode(o);
            case "Android.Auth.Register" -> register(o);
            case "Android.Users.UpdateUserPwd" -> updatePwd(o);
            case "Android.Users.AppEdition" -> ok(seed.get("version"));
            case "Android.Product.SubmitCosumerSuggestion" -> suggest(o);
            case "Android.SpecialExam.SubmitExamPaperExercise" -> submitSaved(o);
            default -> fail("404", "没有这个方法");
        };
    }

    static Map<String, Object> sms(String result, String errCode, String message) {
        return m("Result", result, "errCode", errCode, "Message", message);
    }

    Object checkCode(JsonObject o) {
        String phone = str(o, "UserName");
        if (!codeOk(phone, str(o, "Code"))) return sms("false", "2", "验证码错误");
        if (!users.containsKey(phone)) return sms("false", "1", "该手机号未注册");
        return sms("true", "0", "");
    }

    Object register(JsonObject o) {
        String phone = str(o, "UserName"), pwd = str(o, "Password");
        if (users.containsKey(phone)) return sms("false", "1", "该手机号已注册");
        if (!phone.matches("1\\d{10}") || pwd.isEmpty()) return sms("false", "2", "手机号或密码不正确");
        User u = newUser(phone, num(o, "LikeClass"), str(o, "Channel"));
        u.pwd = pwd;
        Map<String, Object> res = sms("true", "0", "");
        res.putAll(m("AuthKey", u.key, "UserTableId", String.valueOf(u.id), "NicName", u.nick));
        return res;
    }

    Object updatePwd(JsonObject o) {
        User u = users.get(str(o, "Mobile"));
        String pwd = str(o, "NewPwd");
        if (u == null) return sms("false", "1", "该手机号未注册");
        if (pwd.isEmpty()) return sms("false", "2", "密码不能为空");
        if (!pwd.equals(str(o, "ConfirmPwd"))) return sms("false", "2", "两次输入的密码不一致");
        u.pwd = pwd;
        return sms("true", "0", "密码修改成功");
    }

    Object suggest(JsonObject o) {
        if (str(o, "Content").isBlank()) return fail("002", "请填写反馈内容");
        suggestions.add(o);
        return ok(null);
    }

    Object submitSaved(JsonObject o) {
        User u = user(num(o, "UserID"));
        if (u == null || !u.key.equals(str(o, "UserAuthKey"))) return m("msgCode", "100", "msgContent", "登录已失效，请重新登录");
        String id = bank.finishSaved(u.id, num(o, "PaperID"));
        if (id == null) return m("msgCode", "002", "msgContent", "没有可提交的答卷");
        return m("msgCode", "001", "msgContent", "交卷成功", "extData", id);
    }

    Object nickName(Req r) {
        JsonObject b = r.json();
        User u = user(num(b, "UserId"));
        if (u == null) return expired();
        if (str(b, "NickName").isBlank()) return fail("002", "昵称不能为空");
        u.nick = str(b, "NickName").trim();
        return ok(null);
    }

    Object upload(Req r) {
        User u = user(r.i("UserId"));
        if (u == null) return expired();
        Matcher bd = Pattern.compile("boundary=\"?([^\";]+)").matcher(r.type);
        if (bd.find()) {
            for (String part : new String(r.body, ISO_8859_1).split(Pattern.quote("--" + bd.group(1)))) {
                int h = part.indexOf("\r\n\r\n");
                if (h < 0 || !part.substring(0, h).contains("name=\"img\"")) continue;
                Matcher ct = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(part.substring(0, h));
                String type = ct.find() ? ct.group(1) : "image/png";
                String name = u.id + "-" + (uploads.size() + 1) + (type.contains("jp") ? ".jpg" : ".png");
                uploads.put(name, new Bin(200, type, part.substring(h + 4, part.lastIndexOf("\r\n")).getBytes(ISO_8859_1)));
                u.img = "{base}files/" + name;
                return ok(u.img);
            }
        }
        return fail("002", "请选择图片");
    }

    Object cancel(Req r) {
        User u = usersById.remove(r.i("UserId"));
        if (u == null) return expired();
        users.remove(u.phone);
        return ok(null);
    }

    List<JsonObject> list(String key) {
        List<JsonObject> l = new ArrayList<>();
        seed.getAsJsonArray(key).forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    static JsonObject without(JsonObject o, String... keys) {
        JsonObject c = o.deepCopy();
        for (String k : keys) c.remove(k);
        return c;
    }

    Object freeClasses(Req r) {
        List<Object> l = new ArrayList<>();
        for (JsonObject c : list("freeClasses")) {
            if (!inDir(num(c, "DirectoryId"), r.i("DirectoryId"))) continue;
            Set<Integer> ids = new HashSet<>();
            c.getAsJsonArray("LessonList").forEach(e -> ids.add(num(e.getAsJsonObject(), "LessonId")));
            long learners = lessons.values().stream().filter(p -> p.keySet().stream().anyMatch(ids::contains)).count();
            l.add(m("ClassId", num(c, "ClassId"), "ClassName", str(c, "ClassName"), "LearnCount", num(c, "LearnCount") + learners,
                    "ClassImg", "{base}img/class-" + num(c, "ClassId") + ".png", "ClassShowType", num(c, "ClassShowType")));
        }
        return page(l, r.i("PageIndex"), r.i("PageSize"));
    }

    Object classDetail(Req r) {
        JsonObject c = list("freeClasses").stream().filter(x -> num(x, "ClassId") == r.i("ClassId")).findFirst().orElse(null);
        if (c == null) return fail("002", "课程不存在");
        Map<Integer, long[]> mine = lessons.getOrDefault(r.i("UserTableId"), Map.of());
        List<Object> list = new ArrayList<>();
        int index = 0, position = 0;
        long latest = 0;
        for (JsonElement e : c.getAsJsonArray("LessonList")) {
            int id = num(e.getAsJsonObject(), "LessonId");
            long[] p = mine.get(id);
            if (p != null && p[2] > latest) {
                latest = p[2];
                index = list.size();
                position = (int) (p[0] / 1000);
            }
            String path = "lesson/" + id + "/";
            list.add(m("LessonId", id, "LessonName", str(e.getAsJsonObject(), "LessonName"),
                    "LowPath", path + "low", "MidPath", path + "mid", "HighPath", path + "high"));
        }
        return ok(m("ClassName", str(c, "ClassName"), "ClassTeacher", str(c, "ClassTeacher"),
                "JiangYiUrl", "{base}pdf/jiangyi-" + num(c, "ClassId") + ".pdf", "PlayIndex", index, "PlayPosition", position, "LessonList", list));
    }

    Object learn(Req r) {
        JsonObject b = r.json();
        User u = user(num(b, "UserId"));
        if (u == null) return expired();
        for (JsonElement e : array(b, "Record")) {
            JsonObject rec = e.getAsJsonObject();
            long[] p = {num(rec, "PlayTime"), num(rec, "TotalTime"), ++lessonSeq};
            lessons.computeIfAbsent(u.id, k -> new HashMap<>()).put(num(rec, "LessonId"), p);
        }
        return ok(null);
    }

    Object packages(Req r) {
        int parent = r.i("ElectiveId") != 0 ? r.i("ElectiveId") : r.i("DirectoryId");
        List<Object> l = new ArrayList<>();
        for (JsonObject p : list("packages")) {
            if (num(p, "Parent") != parent) continue;
            JsonObject o = without(p, "Parent");
            o.addProperty("PackageImg", "{base}img/package-" + num(p, "PackageId") + ".png");
            l.add(o);
        }
        return page(l, r.i("PageIndex"), r.i("PageSize"));
    }

    long liveStart(JsonObject live) {
        return startedAt + num(live, "StartInMinutes") * MINUTE;
    }

    int liveStatus(JsonObject live) {
        long start = liveStart(live), now = System.currentTimeMillis();
        return now < start ? 0 : now < start + 120 * MINUTE ? 1 : 2;
    }

    JsonObject live(String id) {
        return list("lives").stream().filter(x -> str(x, "LiveId").equals(id)).findFirst().orElse(null);
    }

    Object lives(Req r) {
        List<Object> l = new ArrayList<>();
        for (JsonObject v : list("lives")) {
            String id = str(v, "LiveId");
            l.add(m("LiveId", id, "LiveName", str(v, "LiveName"), "TeacherName", str(v, "TeacherName"),
                    "StartTime", date(liveStart(v), "yyyy-MM-dd HH:mm"), "LiveUrl", "{base}live/" + id + ".m3u8",
                    "LiveImg", "{base}img/live-" + id + ".png", "LiveStatus", liveStatus(v)));
        }
        return page(l, 1, 0);
    }

    Object liveTime(Req r) {
        long now = System.currentTimeMillis();
        JsonObject next = list("lives").stream().filter(v -> liveStart(v) > now).min(Comparator.comparingLong(this::liveStart)).orElse(null);
        return ok(next == null ? m("LiveTime", 0, "LiveName", "") : m("LiveTime", liveStart(next), "LiveName", str(next, "LiveName")));
    }

    Object liveRoom(Req r) {
        JsonObject b = r.json();
        if (str(b, "Mobile").isBlank()) return fail("002", "缺少手机号");
        if (live(str(b, "LiveId")) == null) return fail("002", "直播不存在");
        Set<String> room = liveRooms.computeIfAbsent(str(b, "LiveId"), k -> new TreeSet<>());
        room.add(str(b, "Mobile"));
        return ok(room.size());
    }

    Object speeds(Req r) {
        JsonObject v = live(r.s("liveID"));
        if (v == null) return fail("002", "直播不存在");
        return ok(liveStatus(v) == 2 ? List.of(0.75, 1.0, 1.25, 1.5, 2.0) : List.of(1.0));
    }

    Object correct(Req r) {
        if (bank.qs.get(r.i("SbjId")) == null) return fail("002", "题目不存在");
        if (r.s("Scope").isBlank() && r.s("Describe").isBlank()) return fail("002", "请填写纠错内容");
        corrections.add(m("UserID", r.i("UserID"), "UserName", r.s("UserName"), "SbjId", r.i("SbjId"),
                "SbjType", r.i("SbjType"), "Scope", r.s("Scope"), "Describe", r.s("Describe")));
        return ok(null);
    }

    Object feedbackOf(Req r) {
        JsonObject f = feedback.get(r.s("Mobile") + "/" + r.i("ClassType") + "/" + r.i("ClassId"));
        if (f == null) return ok(m("IsHave", 0));
        return ok(m("IsHave", 1, "TeaEvaluate", num(f, "Star"), "FeedbackContent", str(f, "FeedbackContent")));
    }

    Object feedback(Req r) {
        JsonObject b = r.json();
        if (str(b, "Mobile").isBlank()) return fail("002", "缺少手机号");
        String key = str(b, "Mobile") + "/" + num(b, "ClassType") + "/" + num(b, "ClassId");
        if (feedback.containsKey(key)) return fail("002", "您已反馈过本节课");
        feedback.put(key, b);
        return ok(null);
    }

    Object prizes(Req r) {
        List<Object> table = new ArrayList<>();
        List<JsonObject> gifts = list("gifts");
        for (int i = 0; i < gifts.size(); i++) {
            table.add(m("RedValue", num(gifts.get(i), "RedValue"), "State", claimed.contains(r.s("Mobile") + "#" + (i + 1)) ? 1 : 0));
        }
        return ok(m("Table", table));
    }

    Object claim(Req r) {
        JsonObject b = r.json();
        User u = users.get(str(b, "Mobile"));
        int type = num(b, "Type");
        List<JsonObject> gifts = list("gifts");
        if (u == null) return fail("100", "请先登录");
        if (type < 1 || type > gifts.size()) return fail("002", "没有这个礼包");
        if (!claimed.add(u.phone + "#" + type)) return fail("002", "已领取");
        Red red = new Red();
        red.account = num(gifts.get(type - 1), "RedValue");
        red.remark = str(gifts.get(type - 1), "Remark");
        red.start = System.currentTimeMillis();
        red.end = red.start + 30 * DAY;
        reds.computeIfAbsent(u.id, k -> new ArrayList<>()).add(red);
        userMessages.computeIfAbsent(u.id, k -> new ArrayList<>()).add(0, m("Title", "红包到账",
                "Content", "你领取的" + red.account + "元" + red.remark + "已放入我的红包。", "CreateTime", date(red.start, "yyyy-MM-dd HH:mm"), "LinkUrl", ""));
        return ok(null);
    }

    Object redPackets(Req r) {
        User u = user(r.i("userid"));
        if (u == null) return expired();
        List<Object> l = new ArrayList<>();
        for (Red red : reds.getOrDefault(u.id, List.of())) {
            if (red.state() != r.i("type")) continue;
            l.add(m("Account", red.account, "Remark", red.remark, "Xiangmu", "全场通用",
                    "Timetext", date(red.start, "yyyy-MM-dd") + "至" + date(red.end, "yyyy-MM-dd")));
        }
        return page(l, r.i("pageindex"), r.i("pagesize"));
    }

    Object messages(Req r) {
        List<Object> l = new ArrayList<>(userMessages.getOrDefault(r.i("userId"), List.of()));
        l.addAll(list("messages"));
        return page(l, r.i("pageIndex"), r.i("pageSize"));
    }
}
