/*
 * Stand-in for the app's backend: a small HTTP server with the REST API that the app's models call
 * ({"code":0,"msg":"ok","data":...}; per-user routes need header "token", else code 9001), the
 * upload host of the avatar/feedback flow (POST "/" multipart, answers 204; GET /<key> serves the
 * file), and the placeholder media under /media/<name>. State lives in memory (State), loaded from
 * stubs/server/seed/seed.json with "{H}" replaced by this server's origin; paths are relative to
 * the project dir. SMS codes are printed to System.out instead of being sent.
 * Run alone: java -cp <test classpath> stubserver.StubServer [port]   (default 18480)
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    public static final int DEFAULT_PORT = 18480;
    private static final Path DIR = Paths.get("stubs/server");
    private static final Map<String, String> TYPES = Map.of("png", "image/png", "jpg", "image/jpeg",
            "wav", "audio/wav", "mp4", "video/mp4", "html", "text/html; charset=utf-8");

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final State state;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String origin = "http://127.0.0.1:" + http.getAddress().getPort();
        state = new State(new String(Files.readAllBytes(DIR.resolve("seed/seed.json")), StandardCharsets.UTF_8), origin);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a server with fresh seed state on 127.0.0.1:port (0 = any free port). */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("[stub-server] listening on " + s.origin());
    }

    // ---- accessors for tests and the start class ----

    /** "http://127.0.0.1:<port>", no trailing slash. */
    public String origin() {
        return state.origin;
    }

    /** The last unused code sent to phone for type (1 login, 2 password), or null. */
    public synchronized String smsCode(String phone, int type) {
        State.Sms s = state.sms.get(phone + "/" + type);
        return s == null ? null : s.code;
    }

    /** Logs the user in without the app, as account/login does; returns the new token. */
    public synchronized String issueToken(String phone) {
        return state.newToken(state.users.get(phone));
    }

    public synchronized void dropAllTokens() {
        state.tokens.clear();
    }

    public synchronized boolean checkPassword(String phone, String password) {
        State.User u = state.users.get(phone);
        return u != null && password != null && password.equals(u.password);
    }

    /** The stored user as a LoginBean without token ({_id, phone, name, avatar, gender, birthday}), or null. */
    public synchronized JsonObject user(String phone) {
        State.User u = state.users.get(phone);
        return u == null ? null : state.loginBean(u, null);
    }

    /** The user's feedbacks, FeedBackBean-shaped ({_id, content, contact, image}), oldest first. */
    public synchronized List<JsonObject> feedbacks(String phone) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : state.feedbacks.getOrDefault(state.users.get(phone)._id, List.of())) {
            out.add(f.deepCopy());
        }
        return out;
    }

    /** The user's section records, ReportBean-shaped, in the order first made. */
    public synchronized List<JsonObject> records(String phone) {
        List<JsonObject> out = new ArrayList<>();
        for (State.Record r : state.userRecords(state.users.get(phone)).values()) {
            out.add(gson.toJsonTree(r).getAsJsonObject());
        }
        return out;
    }

    public synchronized boolean holdsCourse(String phone, String courseId) {
        return state.users.get(phone).courses.contains(courseId);
    }

    public synchronized boolean codeUsed(String code) {
        return state.seed.codes.stream().anyMatch(c -> c.code.equals(code) && c.used);
    }

    /** The bytes stored by POST "/" under key, or null. */
    public synchronized byte[] uploadedFile(String key) {
        State.Upload u = state.uploads.get(key);
        return u == null ? null : u.bytes.clone();
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), StandardCharsets.UTF_8);
            if (method.equals("POST") && path.equals("/")) {
                upload(ex);
            } else if (method.equals("GET") && path.startsWith("/media/") && !path.contains("..")) {
                Path f = DIR.resolve(path.substring(1));
                if (Files.isRegularFile(f)) {
                    send(ex, 200, type(path), Files.readAllBytes(f));
                } else {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
            } else if (method.equals("GET") && path.startsWith("/upload/")) {
                State.Upload u;
                synchronized (this) {
                    u = state.uploads.get(path.substring(1));
                }
                if (u != null) {
                    send(ex, 200, u.type, u.bytes);
                } else {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
            } else {
                api(ex, method + " " + path.substring(1));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String route) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        JsonObject out = new JsonObject();
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject json = body.trim().isEmpty() ? new JsonObject() : gson.fromJson(body, JsonObject.class);
            Object data;
            synchronized (this) {
                data = state.call(route, query, json, ex.getRequestHeaders().getFirst("token"));
            }
            out.addProperty("code", 0);
            out.addProperty("msg", "ok");
            out.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
        } catch (State.NoRoute e) {
            send(ex, 404, "text/plain", "no route".getBytes(StandardCharsets.UTF_8));
            return;
        } catch (State.Fail e) {
            fail(out, e.code, e.getMessage());
        } catch (JsonSyntaxException | IllegalStateException | UnsupportedOperationException | NumberFormatException e) {
            fail(out, State.BAD_REQUEST, "参数错误");
        }
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private static void fail(JsonObject out, int code, String msg) {
        out.addProperty("code", code);
        out.addProperty("msg", msg);
        out.add("data", null);
    }

    /** POST "/": multipart/form-data with OSSAccessKeyId, policy, signature, key and file. */
    private void upload(HttpExchange ex) throws IOException {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(String.valueOf(
                ex.getRequestHeaders().getFirst("Content-Type")));
        if (!m.find()) {
            send(ex, 400, "text/plain", "not multipart".getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] body = ex.getRequestBody().readAllBytes();
        byte[] delim = ("\r\n--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, byte[]> parts = new HashMap<>();
        String fileType = "application/octet-stream";
        // A leading CRLF lets the first delimiter match like the others.
        byte[] all = new byte[body.length + 2];
        all[0] = '\r';
        all[1] = '\n';
        System.arraycopy(body, 0, all, 2, body.length);
        int at = indexOf(all, delim, 0);
        while (at >= 0) {
            int start = at + delim.length + 2; // past the delimiter and its CRLF ("--" ends the body)
            int next = indexOf(all, delim, start);
            int headEnd = indexOf(all, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(all, start, headEnd - start, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            Matcher type = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(head);
            if (name.find()) {
                parts.put(name.group(1), Arrays.copyOfRange(all, headEnd + 4, next));
                if (name.group(1).equals("file") && type.find()) fileType = type.group(1).trim();
            }
            at = next;
        }
        int status;
        synchronized (this) {
            status = state.upload(text(parts, "OSSAccessKeyId"), text(parts, "policy"), text(parts, "signature"),
                    text(parts, "key"), parts.get("file"), fileType);
        }
        // Unlike the OSS PostObject API, which answers a failed upload with an XML error document
        // and honours a success_action_status form field that can ask for 200 or 201 instead of
        // 204, this stub passes only the five named fields to State, ignores every other part, and
        // answers any status other than 204 with the plain-text body "bad signature".
        send(ex, status, "text/plain", status == 204 ? new byte[0] : "bad signature".getBytes(StandardCharsets.UTF_8));
    }

    private static String text(Map<String, byte[]> parts, String name) {
        return parts.containsKey(name) ? new String(parts.get(name), StandardCharsets.UTF_8).trim() : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static String type(String path) {
        return TYPES.getOrDefault(path.substring(path.lastIndexOf('.') + 1), "application/octet-stream");
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        if (status != 204) ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, status == 204 || body.length == 0 ? -1 : body.length);
        if (status != 204 && body.length > 0) ex.getResponseBody().write(body);
    }
}
