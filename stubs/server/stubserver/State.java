/*
 * Stand-in for the app's backend: the in-memory state of StubServer (users, tokens, SMS codes,
 * courses and lessons, section records, feedback, exchange codes, uploads), loaded from
 * stubs/server/seed/seed.json, and the API routes that work on it.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

class State {

    /** An API error: answered as {"code":code,"msg":msg,"data":null}. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** No such route: answered with HTTP 404. */
    static class NoRoute extends RuntimeException {
    }

    static final int NOT_LOGGED_IN = 9001;
    static final int BAD_REQUEST = 1001;
    static final int BAD_CODE = 1002;
    static final int BAD_PASSWORD = 1003;
    static final int NOT_FOUND = 1004;
    static final String ACCESS_KEY_ID = "stub-access-key";
    private static final long SMS_TTL = 5 * 60_000L;
    private static final long UPLOAD_TTL = 15 * 60_000L;
    private static final Set<String> PUBLIC = Set.of("GET app/home", "POST account/login",
            "POST account/smslogin", "POST sms/send", "POST account/update/password", "GET config/CONSULTANT");
    private static final Set<String> PER_USER = Set.of("POST account/logout", "POST account/update",
            "POST file/upload", "POST feedback/create", "GET subject/list", "GET app/user/lesson/list",
            "GET section/list", "GET template/list/alternative", "POST sectionrecord/create",
            "GET sectionrecord/list", "POST code/activate", "POST word/detail");

    // Seed shapes; field names are the seed's JSON keys.
    static class User {
        String _id, phone, password, name, avatar, birthday;
        int gender;
        List<String> courses = new ArrayList<>();
    }

    static class Subject {
        String _id, name, icon;
    }

    static class Course {
        String _id, name, subject;
        List<Lesson> lessons;
    }

    static class Lesson {
        String _id, name, cover_image;
        List<Section> sections;
    }

    static class Section {
        String _id, name, icon, audio;
        List<JsonObject> steps;
    }

    static class Code {
        String code, course_id;
        boolean used;
    }

    static class Seed {
        List<User> users;
        List<Subject> subjects;
        List<Course> courses;
        List<Code> codes;
        Map<String, String> words;
        JsonObject home;
        Map<String, String> product_links;
        JsonObject consultant;
    }

    /** ReportBean shape. */
    static class Record {
        String account_id, section_id;
        int star_count, word_count;
        long time;
        String others, _id;
        int __v;
    }

    static class Sms {
        final String code;
        final long expires;

        Sms(String code, long expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    static class Upload {
        final byte[] bytes;
        final String type;

        Upload(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    final String origin;
    final Seed seed;
    final Map<String, User> users = new LinkedHashMap<>();            // by phone
    final Map<String, String> tokens = new LinkedHashMap<>();         // token -> phone
    final Map<String, Sms> sms = new LinkedHashMap<>();               // phone + "/" + type
    final Map<String, Map<String, Record>> records = new LinkedHashMap<>(); // user _id -> section _id
    final Map<String, List<JsonObject>> feedbacks = new LinkedHashMap<>();  // user _id
    final Map<String, Upload> uploads = new LinkedHashMap<>();        // key
    private final Map<String, Lesson> lessons = new LinkedHashMap<>();
    private final Map<String, Course> courseOfLesson = new LinkedHashMap<>();
    private final Map<String, Lesson> lessonOfSection = new LinkedHashMap<>();
    private final Map<String, Section> sections = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final byte[] secret = new byte[20];
    private int nextId = 1;

    State(String seedJson, String origin) {
        this.origin = origin;
        seed = new Gson().fromJson(seedJson.replace("{H}", origin), Seed.class);
        for (User u : seed.users) {
            users.put(u.phone, u);
        }
        for (Course c : seed.courses) {
            for (Lesson l : c.lessons) {
                lessons.put(l._id, l);
                courseOfLesson.put(l._id, c);
                for (Section s : l.sections) {
                    sections.put(s._id, s);
                    lessonOfSection.put(s._id, l);
                }
            }
        }
        random.nextBytes(secret);
    }

    /** Answers one API route ("GET app/home"); returns the response's data. */
    Object call(String route, Map<String, String> q, JsonObject b, String token) {
        if (!PUBLIC.contains(route) && !PER_USER.contains(route) && !route.matches("GET product/[^/]+/detail")) {
            throw new NoRoute();
        }
        User u = PER_USER.contains(route) ? user(token) : null;
        switch (route) {
            case "GET app/home":
                return seed.home;
            case "GET config/CONSULTANT":
                return seed.consultant;
            case "POST sms/send":
                return sendSms(str(b, "phone"), str(b, "type"));
            case "POST account/smslogin": {
                String phone = str(b, "phone");
                takeSms(phone, 1, str(b, "code"));
                User found = users.get(phone);
                if (found == null) {
                    found = new User();
                    found._id = "u" + (users.size() + 1);
                    found.phone = phone;
                    found.name = "用户" + phone.substring(Math.max(0, phone.length() - 4));
                    found.avatar = origin + "/media/avatar.png";
                    found.birthday = "";
                    users.put(phone, found);
                }
                return loginBean(found, newToken(found));
            }
            case "POST account/login": {
                User found = users.get(str(b, "phone"));
                if (found == null || found.password == null || !found.password.equals(str(b, "password"))) {
                    throw new Fail(BAD_PASSWORD, "手机号或密码错误");
                }
                return loginBean(found, newToken(found));
            }
            case "POST account/logout":
                tokens.remove(token);
                return "已退出登录";
            case "POST account/update":
                if (!empty(str(b, "name"))) u.name = str(b, "name");
                if (!empty(str(b, "birthday"))) u.birthday = str(b, "birthday");
                if (!empty(str(b, "avatar"))) u.avatar = str(b, "avatar");
                if (!empty(str(b, "gender"))) u.gender = b.get("gender").getAsInt();
                return loginBean(u, token);
            case "POST account/update/password": {
                String phone = str(b, "phone");
                if (empty(str(b, "password"))) throw new Fail(BAD_REQUEST, "密码不能为空");
                User found = users.get(phone);
                if (found == null) throw new Fail(NOT_FOUND, "该手机号未注册");
                takeSms(phone, 2, str(b, "code"));
                found.password = str(b, "password");
                JsonObject o = new JsonObject();
                o.addProperty("phone", phone);
                return o;
            }
            case "POST file/upload":
                return grant(str(b, "path"));
            case "POST feedback/create": {
                if (empty(str(b, "content"))) throw new Fail(BAD_REQUEST, "反馈内容不能为空");
                JsonObject f = new JsonObject();
                f.addProperty("_id", "f" + nextId++);
                f.addProperty("content", str(b, "content"));
                f.addProperty("contact", str(b, "contact"));
                f.addProperty("image", str(b, "image"));
                feedbacks.computeIfAbsent(u._id, k -> new ArrayList<>()).add(f);
                return f;
            }
            case "GET subject/list": {
                List<JsonObject> out = new ArrayList<>();
                for (Subject s : seed.subjects) {
                    JsonObject o = new JsonObject();
                    o.addProperty("_id", s._id);
                    o.addProperty("name", s.name);
                    out.add(o);
                }
                return out;
            }
            case "GET app/user/lesson/list":
                return lessonList(u, q.get("subject"));
            case "GET section/list": {
                List<JsonObject> out = new ArrayList<>();
                for (Section s : heldLesson(u, q.get("lesson_id")).sections) {
                    JsonObject o = new JsonObject();
                    o.addProperty("_id", s._id);
                    o.addProperty("lesson_id", q.get("lesson_id"));
                    o.addProperty("name", s.name);
                    o.addProperty("icon", s.icon);
                    o.addProperty("audio", s.audio);
                    o.addProperty("finished", userRecords(u).containsKey(s._id));
                    out.add(o);
                }
                return out;
            }
            case "GET template/list/alternative":
                return heldSection(u, q.get("section_id")).steps;
            case "POST sectionrecord/create":
                return saveRecord(u, b);
            case "GET sectionrecord/list": {
                List<Record> out = new ArrayList<>();
                for (Section s : heldLesson(u, q.get("lesson_id")).sections) {
                    Record r = userRecords(u).get(s._id);
                    if (r != null) out.add(r);
                }
                return out;
            }
            case "POST code/activate":
                return activate(u, str(b, "code"));
            case "POST word/detail": {
                String word = str(b, "word");
                String audio = word == null ? null : seed.words.get(word.trim().toLowerCase());
                if (audio == null) throw new Fail(NOT_FOUND, "没有这个单词的音频");
                JsonObject o = new JsonObject();
                o.addProperty("audio", audio);
                return o;
            }
            default:
                return product(route.split("/")[1]);
        }
    }

    /** GET product/{id}/detail. */
    private JsonObject product(String id) {
        String link = seed.product_links.get(id);
        if (link == null) throw new Fail(NOT_FOUND, "商品不存在");
        JsonObject o = new JsonObject();
        o.addProperty("product_link", link);
        return o;
    }

    private String sendSms(String phone, String type) {
        if (empty(phone)) throw new Fail(BAD_REQUEST, "手机号不能为空");
        if (!"1".equals(type) && !"2".equals(type)) throw new Fail(BAD_REQUEST, "短信类型错误");
        String code = String.format("%06d", random.nextInt(1_000_000));
        sms.put(phone + "/" + type, new Sms(code, System.currentTimeMillis() + SMS_TTL));
        System.out.println("[stub-server] SMS to " + phone + " (type " + type + "): code " + code);
        return "验证码已发送";
    }

    /** Checks and uses up the code last sent to phone for type. */
    private void takeSms(String phone, int type, String code) {
        Sms s = sms.get(phone + "/" + type);
        if (s == null || code == null || !s.code.equals(code.trim()) || s.expires < System.currentTimeMillis()) {
            throw new Fail(BAD_CODE, "验证码错误或已过期");
        }
        sms.remove(phone + "/" + type);
    }

    private User user(String token) {
        User u = token == null || !tokens.containsKey(token) ? null : users.get(tokens.get(token));
        if (u == null) throw new Fail(NOT_LOGGED_IN, "未登录");
        return u;
    }

    String newToken(User u) {
        byte[] t = new byte[16];
        random.nextBytes(t);
        String token = hex(t);
        tokens.put(token, u.phone);
        return token;
    }

    /** LoginBean shape; without token when token is null. */
    JsonObject loginBean(User u, String token) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", u._id);
        o.addProperty("phone", u.phone);
        o.addProperty("name", u.name);
        o.addProperty("avatar", u.avatar);
        o.addProperty("gender", u.gender);
        o.addProperty("birthday", u.birthday);
        if (token != null) o.addProperty("token", token);
        return o;
    }

    private List<JsonObject> lessonList(User u, String subject) {
        if (empty(subject)) throw new Fail(BAD_REQUEST, "缺少科目");
        List<JsonObject> out = new ArrayList<>();
        for (Course c : seed.courses) {
            Subject s = subject(c);
            if (!u.courses.contains(c._id) || !s.name.equals(subject)) continue;
            for (Lesson l : c.lessons) {
                JsonObject o = new JsonObject();
                o.addProperty("_id", l._id);
                o.addProperty("name", l.name);
                o.addProperty("course_name", c.name);
                o.addProperty("course_id", c._id);
                o.addProperty("cover_image", l.cover_image);
                o.addProperty("subject_icon", s.icon);
                o.addProperty("study_status", studyStatus(u, l));
                out.add(o);
            }
        }
        return out;
    }

    private Subject subject(Course c) {
        for (Subject s : seed.subjects) {
            if (s._id.equals(c.subject)) return s;
        }
        throw new IllegalStateException("seed: no subject " + c.subject);
    }

    /** "0" no section recorded, "1" some, "2" all. */
    private String studyStatus(User u, Lesson l) {
        int done = 0;
        for (Section s : l.sections) {
            if (userRecords(u).containsKey(s._id)) done++;
        }
        return done == 0 ? "0" : done < l.sections.size() ? "1" : "2";
    }

    private Lesson heldLesson(User u, String lessonId) {
        Lesson l = lessonId == null ? null : lessons.get(lessonId);
        if (l == null) throw new Fail(NOT_FOUND, "课时不存在");
        if (!u.courses.contains(courseOfLesson.get(l._id)._id)) throw new Fail(NOT_FOUND, "未购买该课程");
        return l;
    }

    private Section heldSection(User u, String sectionId) {
        Section s = sectionId == null ? null : sections.get(sectionId);
        if (s == null) throw new Fail(NOT_FOUND, "环节不存在");
        heldLesson(u, lessonOfSection.get(s._id)._id);
        return s;
    }

    Map<String, Record> userRecords(User u) {
        return records.computeIfAbsent(u._id, k -> new LinkedHashMap<>());
    }

    private Record saveRecord(User u, JsonObject b) {
        Section s = heldSection(u, str(b, "section_id"));
        Record r = userRecords(u).get(s._id);
        if (r == null) {
            r = new Record();
            r._id = "r" + nextId++;
            r.account_id = u._id;
            r.section_id = s._id;
            userRecords(u).put(s._id, r);
        } else {
            r.__v++;
        }
        r.star_count = empty(str(b, "star_count")) ? 0 : b.get("star_count").getAsInt();
        r.word_count = empty(str(b, "word_count")) ? 0 : b.get("word_count").getAsInt();
        r.others = str(b, "others");
        r.time = System.currentTimeMillis();
        return r;
    }

    private JsonObject activate(User u, String text) {
        Code code = null;
        for (Code c : seed.codes) {
            if (text != null && c.code.equalsIgnoreCase(text.trim())) code = c;
        }
        if (code == null) throw new Fail(NOT_FOUND, "兑换码不存在");
        if (code.used) throw new Fail(BAD_CODE, "兑换码已使用");
        code.used = true;
        if (!u.courses.contains(code.course_id)) u.courses.add(code.course_id);
        JsonObject o = new JsonObject();
        o.addProperty("course_id", code.course_id);
        for (Course c : seed.courses) {
            if (c._id.equals(code.course_id)) o.addProperty("course_name", c.name);
        }
        return o;
    }

    /** UploadUrlBean: a new key and a signed policy for it (the Aliyun-OSS PostObject form). */
    private JsonObject grant(String path) {
        String name = empty(path) ? "file" : path.replaceAll("[^A-Za-z0-9._-]", "_");
        byte[] r = new byte[6];
        random.nextBytes(r);
        String key = "upload/" + hex(r) + "/" + name;
        JsonObject p = new JsonObject();
        p.addProperty("key", key);
        // Here the policy has two fields, and expiration is epoch milliseconds. An OSS policy
        // gives expiration as an ISO 8601 time and limits the form fields through a conditions
        // list instead.
        p.addProperty("expiration", System.currentTimeMillis() + UPLOAD_TTL);
        String policy = Base64.getEncoder().encodeToString(p.toString().getBytes(StandardCharsets.UTF_8));
        JsonObject o = new JsonObject();
        o.addProperty("url", origin);
        o.addProperty("key", key);
        o.addProperty("accessKeyId", ACCESS_KEY_ID);
        o.addProperty("policy", policy);
        o.addProperty("signature", sign(policy));
        return o;
    }

    /** Stores an upload if its grant is good; returns the HTTP status (204 stored, 403 refused). */
    int upload(String accessKeyId, String policy, String signature, String key, byte[] file, String type) {
        if (policy == null || signature == null || key == null || file == null || !ACCESS_KEY_ID.equals(accessKeyId)
                || !MessageDigest.isEqual(sign(policy).getBytes(StandardCharsets.UTF_8),
                signature.getBytes(StandardCharsets.UTF_8))) {
            return 403;
        }
        JsonObject p = new Gson().fromJson(new String(Base64.getDecoder().decode(policy), StandardCharsets.UTF_8),
                JsonObject.class);
        // Only the exact key of the grant is accepted. OSS checks the key against the policy's
        // conditions, which can allow a whole prefix.
        if (!key.equals(p.get("key").getAsString()) || p.get("expiration").getAsLong() < System.currentTimeMillis()) {
            return 403;
        }
        uploads.put(key, new Upload(file, type));
        return 204;
    }

    private String sign(String policy) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret, "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(policy.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A body value as text; null when missing or JSON null. */
    private static String str(JsonObject b, String key) {
        JsonElement e = b.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte x : bytes) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }
}
