/*
 * Stand-in for the app's own training server (the service behind retrofit.ApiManager.ApiService)
 * and for the OSS object storage that retrofit.OSSImageManager uploads head images to. It is not
 * the real server: a small loopback HTTP server (JDK com.sun.net.httpserver + Gson) that works
 * from the data in stubs/server/data.json and keeps what the app sends in memory.
 * Every API method is a POST of a JSON body to "/" + method name; replies are
 * {success, code, msg, data}. Any other PUT stores an object at its path, and a GET serves it back.
 * Activation codes (register, active) are a licence check: every one is refused.
 * Start: new StubServer().start(0) returns the port; point the app at it with the system
 * properties "api.base.url" = http://127.0.0.1:PORT/ and "oss.endpoint" = http://127.0.0.1:PORT.
 * Command line: java server.StubServer [port] (data file: system property "stub.data").
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class StubServer {
    /**
     * Names the system property that holds the data file path; start falls back to
     * stubs/server/data.json when it is unset.
     */
    public static final String DATA_KEY = "stub.data";
    /**
     * Reply code for the calls routed to account when the request carries neither current token of
     * the account.
     */
    private static final String E_LOGIN = "E302";
    /**
     * Bodies stored by PUT, keyed by the request path without its query string; a PUT to the same
     * path replaces the earlier bytes, and a GET of that path serves them.
     */
    private final Map<String, byte[]> objects = new HashMap<>();
    /**
     * Content-Type header sent with each PUT; a PUT without one stores null, and GET then answers
     * with application/octet-stream.
     */
    private final Map<String, String> objectTypes = new HashMap<>();
    /**
     * The latest six-digit code per phone: a new getVerifyCode replaces it, checkPhoneCode leaves
     * it in place, and a successful resetPwd removes it.
     */
    private final Map<String, String> verifyCodes = new HashMap<>();
    /**
     * Per studentId, the index of the last test book handed out; it grows by one on each
     * getTestBookStudentId call.
     */
    private final Map<String, Integer> testBookTurns = new HashMap<>();
    private final Random random = new Random();
    /**
     * The whole store: each array the calls read or write is a member of this object and is
     * changed in place, always under this object's lock.
     */
    private JsonObject db;
    /**
     * Null before start and after stop.
     */
    private HttpServer http;

    public static void main(String[] args) throws IOException {
        // The first argument is the port and must be numeric; 0, or no argument, takes any free
        // port.
        int port = new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("StubServer on http://127.0.0.1:" + port + "/");
    }

    /** Loads the data file and listens on loopback; port 0 takes any free port. */
    public synchronized int start(int port) throws IOException {
        try (InputStream in = Files.newInputStream(Paths.get(System.getProperty(DATA_KEY, "stubs/server/data.json")))) {
            db = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        // plan and record days in the data file are offsets from the day the server starts
        for (JsonObject p : list("homeworkPlans", null, null)) {
            p.addProperty("startDate", day(p.remove("fromDay").getAsInt()));
            p.addProperty("endDate", day(p.remove("toDay").getAsInt()));
        }
        for (JsonObject r : list("homeworkDone", null, null)) {
            r.addProperty("taskDate", day(r.remove("day").getAsInt()));
        }
        // Only the loopback address is bound; a backlog of 0 leaves the queue length to the
        // system.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // The root context matches every path, so each request, PUT, GET or POST, goes to handle.
        http.createContext("/", this::handle);
        http.start();
        // The port actually bound, which differs from the argument when 0 was passed.
        return http.getAddress().getPort();
    }

    public void stop() {
        HttpServer h;
        synchronized (this) { // not held while stopping: stop waits for a request that may wait for this lock
            h = http;
            http = null;
        }
        // A second stop finds null here and does nothing.
        if (h != null) {
            h.stop(0);
        }
    }

    /** The live store: the data file's content plus everything the app has sent. */
    public synchronized JsonObject store() {
        // Not a copy: later requests keep changing the returned object.
        return db;
    }

    /**
     * The body is read before the lock is taken and the reply is written after it is released;
     * only the store work runs under the lock.
     */
    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] in = readAll(ex.getRequestBody());
        String method = ex.getRequestMethod();
        byte[] out;
        String type = "application/json;charset=utf-8";
        int status = 200;
        synchronized (this) {
            if ("PUT".equals(method)) {
                objects.put(path, in);
                objectTypes.put(path, ex.getRequestHeaders().getFirst("Content-Type"));
                // ETag is the quoted MD5 of the stored bytes in upper-case hex, alongside a fresh
                // request id header, as an object store reply carries.
                ex.getResponseHeaders().add("ETag", "\"" + md5(in).toUpperCase() + "\"");
                ex.getResponseHeaders().add("x-oss-request-id", UUID.randomUUID().toString());
                // An empty body makes sendResponseHeaders get -1, which sends no body.
                out = new byte[0];
            } else if ("GET".equals(method) && objects.containsKey(path)) {
                out = objects.get(path);
                type = objectTypes.get(path) != null ? objectTypes.get(path) : "application/octet-stream";
            } else {
                // An empty body becomes an empty object, so every field reads as "" through s; a
                // body that is not a JSON object makes getAsJsonObject throw out of handle.
                JsonObject body = in.length == 0 ? new JsonObject()
                        : new JsonParser().parse(new String(in, StandardCharsets.UTF_8)).getAsJsonObject();
                // The method name is the last path segment, so /login and /api/login both reach
                // login; any method other than POST, such as a GET of an unstored path, gets null
                // and so a 404.
                JsonObject reply = "POST".equals(method) ? call(path.substring(path.lastIndexOf('/') + 1), body, ex.getRequestHeaders()) : null;
                if (reply == null) {
                    status = 404;
                    // The 404 keeps the usual envelope, with success "false".
                    reply = res("false", "404", "no such method: " + path);
                }
                out = reply.toString().getBytes(StandardCharsets.UTF_8);
            }
        }
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /**
     * u is resolved once from studentId or userName and is null when no user matches; every case
     * returns an envelope, and only the default gives null, which handle turns into a 404.
     */
    private JsonObject call(String name, JsonObject b, Headers h) {
        JsonObject u = user(b);
        switch (name) {
            case "login":
                // login looks the user up by userName alone and compares passwords
                // case-insensitively, so "ABC" matches a stored "abc".
                u = find("users", "userName", s(b, "userName"));
                if (u == null || !s(u, "password").equalsIgnoreCase(s(b, "password"))) {
                    return res("false", "E101", "用户名或密码错误");
                }
                // Each login issues a new token and padToken, so tokens from an earlier login stop
                // passing signedIn.
                u.addProperty("token", UUID.randomUUID().toString());
                u.addProperty("padToken", UUID.randomUUID().toString());
                // profile strips the password from a copy; the stored user keeps it.
                return ok(profile(u), "登录成功");
            case "register":
            case "active":
                return res("false", "E201", "激活码无效，请向学校获取正确的激活码");
            case "getVerifyCode": {
                // The phone is looked up as a userName: type "1" refuses a known phone, type "2"
                // refuses an unknown one, and any other type skips both checks.
                boolean known = find("users", "userName", s(b, "phone")) != null;
                if ("1".equals(s(b, "type")) && known) return res("false", "E102", "该手机号已注册");
                if ("2".equals(s(b, "type")) && !known) return res("false", "E103", "该手机号未注册");
                // %06d pads with zeros, so 4217 becomes "004217"; the code is also returned in the
                // reply data.
                String code = String.format("%06d", random.nextInt(1000000));
                verifyCodes.put(s(b, "phone"), code);
                return ok(obj("code", code), "验证码已发送");
            }
            case "checkPhoneCode":
                return codeOk(s(b, "phone"), s(b, "code")) ? ok(null, "") : res("false", "E104", "验证码错误");
            case "resetPwd":
                u = find("users", "userName", s(b, "userName"));
                // The userName doubles as the phone for the code check; an unknown user and a
                // wrong code give the same reply.
                if (u == null || !codeOk(s(b, "userName"), s(b, "code"))) return res("false", "E104", "验证码错误");
                verifyCodes.remove(s(b, "userName"));
                u.addProperty("password", s(b, "newPassword"));
                return ok(null, "密码已重置");
            case "updatePwd":
                // updatePwd checks only the old password, not the token headers.
                if (u == null || !s(u, "password").equalsIgnoreCase(s(b, "oldPassword"))) return res("false", "E105", "原密码错误");
                u.addProperty("password", s(b, "newPassword"));
                return ok(null, "密码已修改");
            case "isLogin":
                return ok(obj("loginFlag", signedIn(u, h) ? "1" : "0"), "");
            case "checkAPP": {
                JsonObject d = obj("requestTime", s(b, "requestTime"));
                // "clockOffsetDays" in the store puts the server's clock off by days (a device date that differs)
                d.addProperty("parseTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + num(s(db, "clockOffsetDays")) * 86400000L)));
                d.addProperty("loginFlag", signedIn(u, h) ? "1" : "0");
                // newer compares the store's appVersionCode with the app's appVersion as integers,
                // a non-numeric value counting as 0.
                d.addProperty("apkUpdateFlag", newer(s(b, "appVersion")) ? "1" : "0");
                d.addProperty("apkCompelFlag", s(db, "apkCompel"));
                d.addProperty("apkNewVersion", s(db, "appVersion"));
                d.addProperty("apkUrl", url(h, s(db, "apkUrl")));
                d.addProperty("apkUpdateInfo", s(db, "apkInfo"));
                return ok(d, "");
            }
            case "checkUpdate": {
                JsonObject d = obj("newMessage", newer(s(b, "appVersion")) ? "1" : "0");
                d.addProperty("isCompel", s(db, "apkCompel"));
                d.addProperty("apkUrl", url(h, s(db, "apkUrl")));
                d.addProperty("newVersion", s(db, "appVersion"));
                d.addProperty("messageInfo", s(db, "apkInfo"));
                return ok(d, "");
            }
            case "addFeedBack":
                // The request body itself is stored, with the server time added.
                b.addProperty("time", now());
                arr("feedback").add(b);
                return ok(null, "感谢您的反馈");
            case "checkSchoolCode":
                // An empty schoolCode makes find return null, so it is refused.
                return find("schools", "schoolCode", s(b, "schoolCode")) != null ? ok(null, "") : res("false", "E401", "该校区不存在");
            case "updateUserInfo":
            case "updateSchool":
            case "updateUserImageInfo":
            case "getTestLevel":
            case "getHomeworkInfo":
                // Only these five calls check the token headers; every other call answers without
                // them.
                if (!signedIn(u, h)) return res("false", E_LOGIN, "登录超时，请重新登录");
                return account(name, u, b);
            case "doneHomework": {
                JsonObject p = find("homeworkPlans", "homeworkId", s(b, "homeworkId"));
                String today = day(0);
                // The plan must exist, belong to the studentId and cover today, both ends
                // included; comparing yyyy-MM-dd strings orders them as dates because every part
                // is zero-padded.
                if (p == null || !s(p, "studentId").equals(s(b, "studentId"))
                        || today.compareTo(s(p, "startDate")) < 0 || today.compareTo(s(p, "endDate")) > 0) {
                    return res("false", "E501", "今天没有这份作业");
                }
                // One record per student per day: a second submission on the same day overwrites
                // its homeworkId and score.
                JsonObject r = doneOn(s(b, "studentId"), today);
                if (r == null) arr("homeworkDone").add(r = new JsonObject());
                r.addProperty("studentId", s(b, "studentId"));
                r.addProperty("homeworkId", s(b, "homeworkId"));
                r.addProperty("taskDate", today);
                r.addProperty("score", s(b, "score"));
                return ok(null, "作业已提交");
            }
            case "getHomeworkTaskDetailInfo": {
                // date() pads the app's date, and one that cannot be parsed becomes the epoch day.
                JsonObject r = doneOn(s(b, "studentId"), date(s(b, "taskDate")));
                // A day without a record still answers success, with no data.
                return r == null ? ok(null, "这一天没有完成的作业") : ok(r, "");
            }
            case "addSchulteGrid":
                b.addProperty("createtime", now());
                arr("scores").add(b);
                return ok(null, "");
            case "getTopRecords":
                // A topNums that is missing or non-numeric counts as 0 and gives an empty list.
                return ok(ranks(s(b, "type"), num(s(b, "topNums"))), "");
            case "getOnlineLearnInfo": {
                JsonObject r = find("learn", "studentId", s(b, "studentId"));
                // An unknown student gets a new lesson-1 record that is not stored.
                return ok(r != null ? r : learn(s(b, "studentId")), "");
            }
            case "putOnlineLearnInfo": {
                JsonObject r = find("learn", "studentId", s(b, "studentId"));
                if (r == null) arr("learn").add(r = learn(s(b, "studentId")));
                // Every body field overwrites the stored record's field of the same name.
                for (Map.Entry<String, JsonElement> e : b.entrySet()) r.add(e.getKey(), e.getValue());
                r.addProperty("statusTime", day(0));
                int course = num(s(r, "courseNo"));
                // A record with studyStatus "5" and courseNo below 8 is replaced by a new record
                // at the next lesson with status "1": passing lesson 3 gives back lesson 4. At
                // lesson 8 the record stays as sent, and a non-numeric courseNo counts as 0, so
                // passing it opens lesson 1.
                if ("5".equals(s(r, "studyStatus")) && course < 8) {
                    // a passed lesson opens the next one
                    JsonObject next = learn(s(b, "studentId"));
                    next.addProperty("courseNo", String.valueOf(course + 1));
                    arr("learn").remove(r);
                    arr("learn").add(next);
                    r = next;
                }
                return ok(r, "");
            }
            case "getTestBookStudentId": {
                JsonArray books = arr("testBooks");
                Integer turn = testBookTurns.get(s(b, "studentId"));
                // The first call of a student gets turn 0, then 1, 2 and so on; with 3 books the
                // calls get books 0, 1, 2, 0. testBooks must not be empty: a size of 0 makes the
                // modulo throw ArithmeticException.
                turn = turn == null ? 0 : turn + 1;
                testBookTurns.put(s(b, "studentId"), turn);
                // The reply works on a copy, so wordnums is never written into the store.
                JsonObject d = copy(books.get(turn % books.size()).getAsJsonObject());
                d.addProperty("wordnums", String.valueOf(words(s(d, "bookContent"))));
                return ok(d, "");
            }
            case "checkUpdateBooks":
                // latestVersion is always sent; only the message depends on whether currentVersion
                // equals bookVersion exactly.
                return ok(obj("latestVersion", s(db, "bookVersion")), s(db, "bookVersion").equals(s(b, "currentVersion")) ? "已是最新书单" : "书单有更新");
            case "getBookTitlesList":
            case "getNewBookLists": {
                JsonArray a = new JsonArray();
                for (JsonObject book : list("books", null, null)) {
                    JsonObject d = copy(book);
                    d.addProperty("wordnums", String.valueOf(words(s(book, "content"))));
                    if (name.equals("getNewBookLists")) {
                        // Here the paragraphs go as one string holding the array's JSON text,
                        // whereas getBooksInfo sends them as a real array.
                        d.addProperty("contentlist", paragraphs(s(book, "content")).toString());
                    } else {
                        d.remove("content");
                    }
                    a.add(d);
                }
                return ok(a, "");
            }
            case "getBooksInfo": {
                JsonObject book = find("books", "bookId", s(b, "bookId"));
                if (book == null) return res("false", "E601", "没有这本书");
                JsonObject d = obj("bookId", s(book, "bookId"));
                d.add("contentList", paragraphs(s(book, "content")));
                return ok(d, "");
            }
            case "getLimitCourseInfo": {
                int done = 0;
                // done is the highest course the student has a record for, and the next course is
                // done + 1 capped at 6: records up to 3 give 4, a record of 6 gives 6.
                for (JsonObject r : list("limitRecords", "studentId", s(b, "studentId"))) done = Math.max(done, num(s(r, "course")));
                JsonObject d = obj("studentId", s(b, "studentId"));
                d.addProperty("course", String.valueOf(Math.min(6, done + 1)));
                d.addProperty("openCourse", s(db, "limitOpenCourse"));
                return ok(d, "");
            }
            case "getLimitCourseRecord":
                // No matching record gives a reply with no data.
                return ok(limitRecord(s(b, "studentId"), s(b, "course")), "");
            case "uploadLimitCourse": {
                JsonObject r = limitRecord(s(b, "studentId"), s(b, "course"));
                if (r == null) arr("limitRecords").add(r = new JsonObject());
                // Each value is stored as a string through s, so a nested object is kept as its
                // JSON text; courses match only as exact strings, so "1" and "01" are different
                // records.
                for (Map.Entry<String, JsonElement> e : b.entrySet()) r.addProperty(e.getKey(), s(b, e.getKey()));
                return ok(r, "");
            }
            case "getNWords": {
                JsonArray a = new JsonArray();
                for (JsonObject w : list("nwords", "type", s(b, "type"))) {
                    // List entries keep the word count and the student's score but not the text.
                    JsonObject d = nword(w, s(b, "studentId"));
                    d.remove("content");
                    d.remove("contentList");
                    a.add(d);
                }
                return ok(a, "");
            }
            case "getNWordsDetail": {
                JsonObject w = find("nwords", "bookId", s(b, "bookId"));
                return w == null ? res("false", "E601", "没有这本书") : ok(nword(w, s(b, "studentId")), "");
            }
            case "submitNWordScore": {
                JsonObject r = null;
                // If several records match, the last one is updated; a new body is stored whole,
                // while an existing record gets only the new score.
                for (JsonObject o : list("nwordScores", "studentId", s(b, "studentId"))) if (s(o, "bookId").equals(s(b, "bookId"))) r = o;
                if (r == null) arr("nwordScores").add(b);
                else r.addProperty("score", s(b, "score"));
                return ok(null, "");
            }
            case "getLiveCourseList": {
                JsonArray rooms = arr("liveRooms");
                // Pages hold 10 rooms and start at 1: page 2 gives indexes 10 to 19, a page below
                // 1 or non-numeric gives page 1, and a page past the end gives an empty dataList.
                int page = Math.max(1, num(s(b, "page")));
                JsonArray a = new JsonArray();
                for (int i = (page - 1) * 10; i < Math.min(rooms.size(), page * 10); i++) a.add(rooms.get(i));
                JsonObject d = new JsonObject();
                d.add("dataList", a);
                return ok(d, "");
            }
            case "getLiveStatus": {
                JsonObject room = find("liveRooms", "cid", s(b, "cid"));
                if (room == null) return res("false", "E701", "没有这个直播间");
                JsonObject d = obj("cid", s(room, "cid"));
                d.addProperty("displayStatus", s(room, "displayStatus"));
                return ok(d, "");
            }
            case "putTrySchulte": {
                b.addProperty("createtime", now());
                arr("trialSchulte").add(b);
                double sum = 0;
                int n = 0;
                // The average covers every stored trial of this type, including the one just
                // added; scores that are not numbers are skipped, so 12 and 15 give "13.50".
                for (JsonObject o : list("trialSchulte", "type", s(b, "type"))) {
                    try {
                        sum += Double.parseDouble(s(o, "score"));
                        n++;
                    } catch (NumberFormatException ignored) {
                    }
                }
                JsonObject d = obj("average_score", n == 0 ? "" : String.format("%.2f", sum / n));
                return ok(d, "");
            }
            case "putTryReadBook":
                b.addProperty("createtime", now());
                arr("trialReads").add(b);
                return ok(null, "");
            case "getTrailInfo":
                return ok(trial(s(b, "phone"), s(b, "schoolCode")), "");
            default:
                return null;
        }
    }

    /** The calls that need the signed-in account (token headers checked by the caller). */
    private JsonObject account(String name, JsonObject u, JsonObject b) {
        // The default branch serves getHomeworkInfo.
        switch (name) {
            case "updateUserInfo":
                // Only the fields present in the body change; sex is stored as gender.
                if (b.has("gradeId")) u.addProperty("gradeId", s(b, "gradeId"));
                if (b.has("sex")) u.addProperty("gender", s(b, "sex"));
                if (b.has("birthday")) u.addProperty("birthday", s(b, "birthday"));
                if (b.has("name")) u.addProperty("name", s(b, "name"));
                return ok(null, "修改成功");
            case "updateSchool": {
                JsonObject school = find("schools", "schoolCode", s(b, "schoolCode"));
                if (school == null) return res("false", "E401", "该校区不存在");
                u.addProperty("schoolCode", s(school, "schoolCode"));
                u.addProperty("schoolName", s(school, "schoolName"));
                return ok(copy(school), "修改成功");
            }
            case "updateUserImageInfo":
                u.addProperty("headProtrait", s(b, "photo"));
                return ok(profile(u), "修改成功");
            case "getTestLevel":
                return ok(obj("openLevel", u.has("openLevel") ? s(u, "openLevel") : "1"), "");
            default: {
                // The student's first plan is used, looked up by the user's userId.
                JsonObject p = find("homeworkPlans", "studentId", s(u, "userId"));
                // A student without a plan still gets success, with no data.
                return ok(p == null ? null : calendar(p), p == null ? "暂无作业" : "");
            }
        }
    }

    /** A homework plan with its days sorted into done, not done (past) and left (today on). */
    private JsonObject calendar(JsonObject plan) {
        JsonObject d = copy(plan);
        List<String> all = new ArrayList<>(), done = new ArrayList<>(), notDone = new ArrayList<>(), left = new ArrayList<>();
        String today = day(0);
        Calendar c = Calendar.getInstance();
        c.setTime(parse(s(plan, "startDate")));
        // c starts at startDate and each step adds a day and reformats it; the loop stops once the
        // string passes endDate.
        for (String date = s(plan, "startDate"); date.compareTo(s(plan, "endDate")) <= 0; c.add(Calendar.DAY_OF_MONTH, 1), date = fmt(c.getTime())) {
            all.add(date);
            if (doneOn(s(plan, "studentId"), date) != null) {
                done.add(date);
            } else {
                (date.compareTo(today) < 0 ? notDone : left).add(date);
            }
        }
        int points = num(s(plan, "points"));
        d.addProperty("doneDays", String.valueOf(done.size()));
        d.addProperty("doneDaysList", String.join(",", done));
        d.addProperty("notDoneDaysList", String.join(",", notDone));
        d.addProperty("leftDaysList", String.join(",", left));
        // totalPoints is days times points: 7 days at 10 points gives 70, and missing points give
        // 0.
        d.addProperty("totalPoints", String.valueOf(all.size() * points));
        return d;
    }

    /** The best time of each user, best first (lower is better). */
    private JsonArray ranks(String type, int top) {
        Map<String, JsonObject> best = new HashMap<>();
        for (JsonObject o : list("scores", "type", type)) {
            // Keeps each userName's lowest score of this type; on a tie the earlier entry stays.
            if (!best.containsKey(s(o, "userName")) || score(o) < score(best.get(s(o, "userName")))) {
                best.put(s(o, "userName"), o);
            }
        }
        List<JsonObject> rows = new ArrayList<>(best.values());
        // A score that is not a number counts as Long.MAX_VALUE, so it sorts last.
        Collections.sort(rows, (x, y) -> Long.compare(score(x), score(y)));
        JsonArray a = new JsonArray();
        // top must not be negative: Math.min then gives a negative end index and subList throws.
        for (JsonObject o : rows.subList(0, Math.min(top, rows.size()))) {
            JsonObject u = find("users", "userName", s(o, "userName"));
            // The user's userName is shown when no user matches or the user's name is empty.
            JsonObject d = obj("name", u == null || s(u, "name").isEmpty() ? s(o, "userName") : s(u, "name"));
            d.addProperty("score", String.valueOf(score(o)));
            d.addProperty("createtime", s(o, "createtime"));
            a.add(d);
        }
        return a;
    }

    /** The trial pupil's name and latest entry (cat 1, not 2) reading result. */
    private JsonObject trial(String phone, String schoolCode) {
        JsonObject d = new JsonObject();
        // Later entries overwrite earlier ones, so the last entry with the same schoolCode wins;
        // the name comes from any entry, the read results only from entries whose cat is not "2".
        for (JsonObject o : list("trialReads", "phone", phone)) {
            if (!s(o, "schoolCode").equals(schoolCode)) continue;
            d.addProperty("name", s(o, "name"));
            if (!"2".equals(s(o, "cat"))) {
                d.addProperty("readScore", s(o, "score"));
                d.addProperty("readSpeed", s(o, "speed"));
            }
        }
        return d;
    }

    private JsonObject nword(JsonObject w, String studentId) {
        JsonObject d = copy(w);
        d.addProperty("wordnums", String.valueOf(words(s(w, "content"))));
        d.add("contentList", paragraphs(s(w, "content")));
        // If a student has several score records for the book, the last one sets score.
        for (JsonObject o : list("nwordScores", "studentId", studentId)) {
            if (s(o, "bookId").equals(s(w, "bookId"))) d.addProperty("score", s(o, "score"));
        }
        return d;
    }

    /**
     * A new record at lesson 1 with status "1"; callers decide whether to store it.
     */
    private JsonObject learn(String studentId) {
        JsonObject r = obj("studentId", studentId);
        r.addProperty("courseNo", "1");
        r.addProperty("studyStatus", "1");
        r.addProperty("limit_test_flag", "0");
        return r;
    }

    private JsonObject limitRecord(String studentId, String course) {
        // The first record whose course matches as an exact string.
        for (JsonObject r : list("limitRecords", "studentId", studentId)) if (s(r, "course").equals(course)) return r;
        return null;
    }

    private JsonObject doneOn(String studentId, String date) {
        // Dates match as exact strings, so callers pass zero-padded yyyy-MM-dd.
        for (JsonObject r : list("homeworkDone", "studentId", studentId)) if (s(r, "taskDate").equals(date)) return r;
        return null;
    }

    /** The account a request names by studentId (= userId) or userName. */
    private JsonObject user(JsonObject b) {
        // studentId wins when both are present; an empty value makes find return null.
        return b.has("studentId") ? find("users", "userId", s(b, "studentId")) : find("users", "userName", s(b, "userName"));
    }

    /** True when the request carries the account's current token or padToken. */
    private static boolean signedIn(JsonObject u, Headers h) {
        // A user who has never logged in has no token and is never signed in.
        if (u == null || !u.has("token")) return false;
        for (String k : new String[]{"token", "padToken"}) {
            List<String> v = h.get(k);
            // Either current token is accepted under either header name, so a padToken sent as
            // "token" passes.
            if (v != null && (v.contains(s(u, "token")) || v.contains(s(u, "padToken")))) return true;
        }
        return false;
    }

    private boolean newer(String appVersion) {
        return num(s(db, "appVersionCode")) > num(appVersion);
    }

    private boolean codeOk(String phone, String code) {
        // The code must equal the one last issued for the phone exactly; an empty code is refused
        // outright.
        return !code.isEmpty() && code.equals(verifyCodes.get(phone));
    }

    private static JsonObject profile(JsonObject u) {
        JsonObject d = copy(u);
        d.remove("password");
        return d;
    }

    private static String url(Headers h, String path) {
        // The "http" prefix test also lets https URLs through unchanged.
        return path.startsWith("http") ? path : "http://" + h.getFirst("Host") + "/" + path;
    }

    private static JsonArray paragraphs(String text) {
        JsonArray a = new JsonArray();
        // split drops trailing empty strings but keeps inner ones: "a\n\nb" gives ["a", "", "b"],
        // and "" gives [""].
        for (String p : text.split("\n")) a.add(p);
        return a;
    }

    private static int words(String text) {
        // Counts the characters left after removing whitespace, not words: "ab c\nd" gives 4.
        return text.replaceAll("\\s", "").length();
    }

    private static long score(JsonObject o) {
        try {
            return Long.parseLong(s(o, "score"));
        } catch (NumberFormatException e) {
            // Missing or non-numeric scores rank after every number.
            return Long.MAX_VALUE;
        }
    }

    private static int num(String v) {
        try {
            // Trims first, so " 7 " gives 7; "" or "x" gives 0.
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private JsonArray arr(String key) {
        // A missing array is created in the store itself, so anything added to it is kept.
        if (!db.has(key)) db.add(key, new JsonArray());
        return db.getAsJsonArray(key);
    }

    private List<JsonObject> list(String key, String field, String value) {
        List<JsonObject> l = new ArrayList<>();
        // Entries must be objects; any other element makes getAsJsonObject throw.
        for (JsonElement e : arr(key)) {
            if (field == null || s(e.getAsJsonObject(), field).equals(value)) l.add(e.getAsJsonObject());
        }
        return l;
    }

    private JsonObject find(String key, String field, String value) {
        List<JsonObject> l = list(key, field, value);
        // An empty value never matches, even where entries have an empty field; otherwise the
        // first match wins.
        return value.isEmpty() || l.isEmpty() ? null : l.get(0);
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        // Missing or JSON null gives "", so callers never see null; primitives give their text (5
        // and "5" both give "5"), and objects and arrays give their JSON text.
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static JsonObject obj(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    private static JsonObject copy(JsonObject o) {
        // Round-trips through text, so a change to the copy never reaches the store.
        return new JsonParser().parse(o.toString()).getAsJsonObject();
    }

    private static JsonObject res(String success, String code, String msg) {
        JsonObject r = obj("success", success);
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        return r;
    }

    private static JsonObject ok(JsonElement data, String msg) {
        JsonObject r = res("true", "0", msg);
        // Null data leaves the key out of the reply.
        if (data != null) r.add("data", data);
        return r;
    }

    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        // Offsets are taken on the default time zone's calendar.
        c.add(Calendar.DAY_OF_MONTH, offset);
        return fmt(c.getTime());
    }

    private static String fmt(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd").format(d);
    }

    private static Date parse(String date) {
        try {
            // The default formatter parses leniently, so single-digit months and days are
            // accepted, and month 13 rolls into the next year.
            return new SimpleDateFormat("yyyy-MM-dd").parse(date);
        } catch (ParseException e) {
            // Input that cannot be parsed gives the epoch.
            return new Date(0);
        }
    }

    /** "yyyy-M-d" as the app sends it, zero-padded like the calendar lists. */
    private static String date(String date) {
        return fmt(parse(date));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String md5(byte[] data) {
        try {
            // %032x restores the leading zeros that BigInteger drops, so the hex always has 32
            // digits.
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // Reads until read returns -1 at the end of the body.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
