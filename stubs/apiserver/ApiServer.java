/*
 * Stands in for the app's remote API server (app/config/ApiConfig.apiBaseUrl), served with NanoHTTPD
 * (org.nanohttpd:nanohttpd). It answers the POST paths of utils/api/RequestService that the app calls,
 * reading form fields and multipart parts as RequestService sends them and replying in the JSON
 * field names of data/data and data/data/api: {"code":200,"message":...}, and a non-200 code for a
 * wrong or missing field (400), an unknown token (401), someone else's comment (403), an unknown
 * item (404) or a nickname already taken (409). Content comes from data.json in the data
 * folder (system property apiserver.dir, default stubs/apiserver); users, nicknames, likes,
 * comments, uploads, reports and push tokens are kept in memory. Images are served
 * under /img/ from the folder's img/ and from the uploads, and replies name them by full URL.
 * It also serves TLS on a second port, with a self-signed certificate for 127.0.0.1 made at start
 * by the JDK's keytool: the photo URLs that the app turns into https:// (original_img, the detail's
 * img_url) name that port, and a client trusts certificate() as a device trusts an installed CA.
 * Start: java -cp ... apiserver.ApiServer PORT
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoHTTPD.Method;
import fi.iki.elonen.NanoHTTPD.Response;
import fi.iki.elonen.NanoHTTPD.ResponseException;

import static fi.iki.elonen.NanoHTTPD.MIME_PLAINTEXT;
import static fi.iki.elonen.NanoHTTPD.newFixedLengthResponse;

public class ApiServer {
    private static final int GALLERY = 2, SCHEDULE = 0;

    private final File dir = new File(System.getProperty("apiserver.dir", "stubs/apiserver"));
    private final JsonObject data;
    private final int appId;
    private final long started = System.currentTimeMillis();
    private final List<JsonObject> photos = new ArrayList<>(), comments = new ArrayList<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private final Map<String, JsonObject> users = new HashMap<>(), pushTokens = new HashMap<>();
    private final Map<String, String> nickOwner = new HashMap<>();
    private final Map<String, Set<String>> likes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private int lastUser, lastComment, lastPhoto;
    private final NanoHTTPD http, https;
    private Certificate certificate;

    public ApiServer(int port) throws IOException {
        http = server(port);
        https = server(0);
        try (InputStreamReader in = new InputStreamReader(new FileInputStream(new File(dir, "data.json")), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(in).getAsJsonObject();
        }
        appId = data.get("app_id").getAsInt();
        // Schedules and photos keep day offsets in the data file; they are dated from today.
        for (JsonElement e : data.getAsJsonArray("schedules")) {
            JsonObject s = e.getAsJsonObject();
            long ms = LocalDate.now().plusDays(s.get("day").getAsInt()).atTime(LocalTime.parse(s.get("time").getAsString()))
                    .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            s.addProperty("millisecond", ms);
            s.addProperty("date", date(ms));
        }
        // Photos are a day apart and comments an hour apart, the last ones the newest.
        JsonArray seeded = data.getAsJsonArray("photos");
        for (int i = 0; i < seeded.size(); i++) {
            JsonObject p = seeded.get(i).getAsJsonObject();
            p.addProperty("date", date(started - 86400000L * (seeded.size() - i)));
            size(p, Files.readAllBytes(new File(dir, p.get("img").getAsString().substring(1)).toPath()));
            photos.add(0, p);
            lastPhoto = Math.max(lastPhoto, p.get("idx").getAsInt());
        }
        seeded = data.getAsJsonArray("comments");
        for (int i = 0; i < seeded.size(); i++) {
            JsonObject c = seeded.get(i).getAsJsonObject();
            nickOwner.put(c.get("nickname").getAsString(), "");
            c.addProperty("comment_idx", ++lastComment);
            c.addProperty("date", date(started - 3600000L * (seeded.size() - i)));
            c.addProperty("token", "");
            comments.add(c);
        }
    }

    /** Starts a server on the port (0: a free one) and returns it. */
    public static ApiServer start(int port) {
        try {
            ApiServer server = new ApiServer(port);
            server.http.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
            server.startTls();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private NanoHTTPD server(int port) {
        return new NanoHTTPD("127.0.0.1", port) {
            @Override
            public Response serve(IHTTPSession session) {
                return ApiServer.this.serve(session);
            }
        };
    }

    /** Makes the key pair and certificate with keytool in a temp folder and starts the TLS port. */
    private void startTls() throws IOException {
        Path store = Files.createTempDirectory("apiserver").resolve("tls.p12");
        try {
            Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair",
                    "-alias", "api", "-keyalg", "RSA", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-validity", "3650",
                    "-storetype", "PKCS12", "-keystore", store.toString(), "-storepass", "apiserver")
                    .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            if (keytool.waitFor() != 0) throw new IOException("keytool failed: " + keytool.exitValue());
            KeyStore keys = KeyStore.getInstance(store.toFile(), "apiserver".toCharArray());
            certificate = keys.getCertificate("api");
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, "apiserver".toCharArray());
            https.makeSecure(NanoHTTPD.makeSSLSocketFactory(keys, kmf), null);
            https.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        } catch (GeneralSecurityException | InterruptedException e) {
            throw new IOException(e);
        } finally {
            Files.deleteIfExists(store);
            Files.deleteIfExists(store.getParent());
        }
    }

    /** The TLS port's self-signed certificate. */
    public Certificate certificate() {
        return certificate;
    }

    public int port() {
        return http.getListeningPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public static void main(String[] args) throws InterruptedException {
        ApiServer server = start(Integer.parseInt(args[0]));
        System.out.println("API server at " + server.baseUrl() + " (TLS port " + server.https.getListeningPort() + ") serving " + server.dir.getAbsolutePath());
        Thread.currentThread().join();
    }

    private Response serve(IHTTPSession session) {
        String path = session.getUri();
        if (path.startsWith("/img/")) return image(path.substring(5));
        if (session.getMethod() != Method.POST) return newFixedLengthResponse(Response.Status.METHOD_NOT_ALLOWED, MIME_PLAINTEXT, "POST only");
        Map<String, String> files = new HashMap<>(), fields = new HashMap<>();
        Map<String, byte[]> images = new TreeMap<>();
        JsonObject reply = new JsonObject();
        try {
            session.parseBody(files);
            for (Map.Entry<String, List<String>> e : session.getParameters().entrySet())
                if (!e.getValue().isEmpty() && e.getValue().get(0) != null) fields.put(e.getKey(), e.getValue().get(0));
            // NanoHTTPD keeps every multipart part that has a Content-Type in a temp file: the image
            // parts (images[], images[]2, ...) are the files, the text parts are read back as text.
            for (Map.Entry<String, String> e : files.entrySet()) {
                byte[] bytes = Files.readAllBytes(Paths.get(e.getValue()));
                if (e.getKey().startsWith("images[]")) images.put(e.getKey(), bytes);
                else fields.put(e.getKey(), new String(bytes, StandardCharsets.UTF_8));
            }
            JsonElement message;
            synchronized (this) {
                message = handle(path, new Req(fields, images));
            }
            reply.addProperty("code", 200);
            if (message != null) reply.add("message", message = urls(message, "http://" + session.getHeaders().getOrDefault("host", "127.0.0.1:" + port())));
            // The fields the app reads through ApiClient.decode go out URL-encoded.
            if (path.equals("/yt/ml/home")) {
                encode(message.getAsJsonObject().getAsJsonObject("user"), "user_nickname", "user_token");
                encode(message.getAsJsonObject().getAsJsonObject("url"), "explain_url", "notify_url");
            }
        } catch (Fail f) {
            if (f.code < 0) return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "no such path " + path);
            reply.addProperty("code", f.code);
            reply.addProperty("error", f.getMessage());
        } catch (IOException | ResponseException e) {
            reply.addProperty("code", 400);
            reply.addProperty("error", e.toString());
        }
        return newFixedLengthResponse(Response.Status.OK, "application/json; charset=utf-8", new Gson().toJson(reply));
    }

    private JsonElement handle(String path, Req q) {
        switch (path) {
            case "/yt/ml/home": {
                q.app("app_id");
                q.num("type");
                String token = q.opt("token");
                JsonObject user = users.get(token);
                if (user == null) user = newUser(token == null || token.isEmpty() ? UUID.randomUUID().toString() : token);
                return obj("user", user, "ad_config", data.get("ad_config"), "url", data.get("url"), "sche_banner", banner(),
                        "category_list", categories("main_category"), "tabbar_list", data.get("tabbar_list"), "event_list", data.get("events"));
            }
            case "/yt/main/category":
                q.app("appid");
                return obj("main_category", categories("main_category"), "other_category", categories("other_category"));
            case "/yt/v6/song/list": {
                q.app("app_id");
                int type = q.num("type");
                q.num("search_idx");
                List<JsonElement> list = new ArrayList<>();
                if (type == 1) {
                    for (JsonElement s : find(categories("main_category", "other_category"), "category_idx", q.num("category_idx")).getAsJsonArray("contents_list")) list.add(s);
                } else if (type >= 2 && type <= 5) {
                    // Types 2 to 5 are the song lists a song names in its types, most played first.
                    List<JsonObject> all = new ArrayList<>();
                    for (JsonElement s : data.getAsJsonArray("songs"))
                        if (s.getAsJsonObject().getAsJsonArray("types").contains(new JsonPrimitive(type))) all.add(s.getAsJsonObject());
                    all.sort(Comparator.comparingInt(s -> -s.get("hits").getAsInt()));
                    for (JsonObject s : all) list.add(song(s));
                } else throw new Fail(400, "type");
                return page(list, q);
            }
            case "/yt/search": {
                q.app("app_id");
                String keyword = q.opt("keyword");
                int searchIdx = q.num("search_idx");
                if (keyword == null || keyword.trim().isEmpty())
                    for (JsonElement k : data.getAsJsonArray("keywords"))
                        if (k.getAsJsonObject().get("search_idx").getAsInt() == searchIdx) keyword = k.getAsJsonObject().get("keyword").getAsString();
                if (keyword == null || keyword.trim().isEmpty()) throw new Fail(400, "keyword");
                List<JsonElement> list = new ArrayList<>();
                for (JsonElement s : data.getAsJsonArray("songs"))
                    if (has(s, "title", keyword)) list.add(song(s.getAsJsonObject()));
                return page(list, q);
            }
            case "/yt/v5/search/main":
                q.app("app_id");
                return data.get("keywords");
            case "/yt/song/info":
                q.app("app_id");
                return song(find(data.getAsJsonArray("songs"), "song_idx", q.num("song_idx")));
            case "/push/token2":
                q.app("app_type");
                pushTokens.put(q.text("uid"), obj("token", q.text("token"), "cc", q.opt("cc"), "lang", q.opt("lang"), "app_ver", q.opt("app_ver")));
                return null;
            case "/gallery/tag/list":
                q.app("appid");
                return data.get("tags");
            case "/gallery/image/list": {
                q.app("appid");
                int tag = find(data.getAsJsonArray("tags"), "idx", q.num("tag_idx")).get("idx").getAsInt();
                List<JsonElement> list = new ArrayList<>();
                for (JsonObject p : photos)
                    if (p.get("tag_idx").getAsInt() == tag) list.add(photo(p));
                return page(list, q);
            }
            case "/gallery/image/detail": {
                q.app("appid");
                q.num("tag_idx");
                q.num("lang_type");
                String token = q.str("token");
                JsonObject p = photo(q.num("img_idx"));
                int idx = p.get("idx").getAsInt(), max = Math.max(p.get("w").getAsInt(), p.get("h").getAsInt());
                JsonArray others = new JsonArray();
                for (JsonObject o : photos)
                    if (o != p && o.get("tag_idx").equals(p.get("tag_idx")) && others.size() < 10) others.add(photo(o));
                return obj("idx", idx, "like_cnt", p.get("like_cnt").getAsInt() + likers(GALLERY + ":" + idx).size(),
                        "comment_cnt", commentCount(GALLERY, idx), "is_like", likers(GALLERY + ":" + idx).contains(token),
                        "img_url", tls(p), "date", p.get("date"), "nickname", p.get("nickname"), "source", p.get("source"),
                        "width_rate", p.get("w").getAsFloat() / max, "height_rate", p.get("h").getAsFloat() / max, "pictures", others);
            }
            case "/gallery/image/share":
                q.app("appid");
                q.str("token");
                return obj("share_url", photo(q.num("img_idx")).get("img"));
            case "/gallery/image/insert": {
                q.app("appid");
                JsonObject user = q.user();
                String source = q.str("source");
                if (q.images.isEmpty()) throw new Fail(400, "images[]");
                claim(user, q.text("nickname"));
                for (byte[] bytes : q.images.values()) {
                    String name = "up" + (++lastPhoto) + (bytes.length > 3 && bytes[1] == 'P' ? ".png" : bytes.length > 3 && bytes[0] == 'G' ? ".gif" : ".jpg");
                    uploads.put(name, bytes);
                    JsonObject p = obj("idx", lastPhoto, "tag_idx", data.get("upload_tag"), "img", "/img/" + name, "nickname", user.get("user_nickname"),
                            "source", source, "like_cnt", 0, "date", date(System.currentTimeMillis()));
                    size(p, bytes);
                    photos.add(0, p);
                }
                return null;
            }
            case "/sche/ml/list": {
                q.app("appid");
                q.num("lang_type");
                int year = q.num("year"), month = q.num("month");
                if (month < 1 || month > 12) throw new Fail(400, "month");
                TreeMap<Integer, JsonArray> days = new TreeMap<>();
                List<JsonObject> list = schedules();
                list.sort(Comparator.comparingLong(s -> s.get("millisecond").getAsLong()));
                Calendar c = Calendar.getInstance();
                for (JsonObject s : list) {
                    c.setTimeInMillis(s.get("millisecond").getAsLong());
                    if (c.get(Calendar.YEAR) == year && c.get(Calendar.MONTH) + 1 == month)
                        days.computeIfAbsent(c.get(Calendar.DAY_OF_MONTH), d -> new JsonArray()).add(schedule(s, null, false));
                }
                JsonArray out = new JsonArray();
                for (Map.Entry<Integer, JsonArray> d : days.entrySet()) {
                    JsonObject first = d.getValue().get(0).getAsJsonObject();
                    out.add(obj("day", d.getKey(), "comment", first.get("title"), "icon_type", first.get("icon_type"), "schedule_list", d.getValue()));
                }
                return obj("days", out);
            }
            case "/sche/detail":
                q.app("appid");
                q.num("lang_type");
                return schedule(find(data.getAsJsonArray("schedules"), "schedule_idx", q.num("schedule_idx")), q.str("token"), true);
            case "/sche/comment/list": {
                q.app("appid");
                q.num("lang_type");
                String token = q.str("token");
                int type = q.num("type"), item = item(type, q.num("schedule_idx"));
                List<JsonElement> list = new ArrayList<>();
                for (int i = comments.size() - 1; i >= 0; i--) {
                    JsonObject c = comments.get(i);
                    if (c.get("type").getAsInt() != type || c.get("item").getAsInt() != item) continue;
                    Set<String> by = likers("c:" + c.get("comment_idx"));
                    list.add(obj("comment_idx", c.get("comment_idx"), "comment", c.get("comment"), "date", c.get("date"), "nickname", c.get("nickname"),
                            "like_cnt", c.get("like_cnt").getAsInt() + by.size(), "is_like", by.contains(token), "is_mine", c.get("token").getAsString().equals(token)));
                }
                return page(list, q);
            }
            case "/sche/comment/insert": {
                q.app("appid");
                q.num("lang_type");
                JsonObject user = q.user();
                int type = q.num("type"), item = item(type, q.num("schedule_idx"));
                String nickname = q.text("nickname"), text = q.text("comment");
                claim(user, nickname);
                comments.add(obj("comment_idx", ++lastComment, "type", type, "item", item, "token", user.get("user_token"), "nickname", nickname,
                        "comment", text, "like_cnt", 0, "date", date(System.currentTimeMillis())));
                return null;
            }
            case "/sche/comment/delete": {
                q.app("appid");
                JsonObject user = q.user(), c = comment(q.num("comment_idx"), q.num("type"));
                if (!c.get("token").equals(user.get("user_token"))) throw new Fail(403, "not your comment");
                comments.remove(c);
                likes.remove("c:" + c.get("comment_idx"));
                return null;
            }
            case "/sche/comment/like": {
                q.app("appid");
                String token = q.user().get("user_token").getAsString();
                like("c:" + comment(q.num("comment_idx"), q.num("type")).get("comment_idx"), token, q.bool("is_like"));
                return null;
            }
            case "/sche/like": {
                q.app("appid");
                String token = q.user().get("user_token").getAsString();
                int type = q.num("type");
                like(type + ":" + item(type, q.num("schedule_idx")), token, q.bool("is_like"));
                return null;
            }
            case "/sche/validation": {
                q.app("appid");
                JsonObject user = q.user();
                String nickname = q.text("nickname"), owner = nickOwner.get(nickname);
                boolean free = owner == null || owner.equals(user.get("user_token").getAsString());
                if (free) claim(user, nickname);
                return obj("result", free);
            }
            case "/sche/report":
                q.app("appid");
                reports.add(obj("token", q.user().get("user_token"), "title", q.text("title"), "text", q.text("text"), "lang_type", q.num("lang_type")));
                return null;
            default:
                throw new Fail(-1, "no such path");
        }
    }

    private Response image(String name) {
        byte[] bytes = uploads.get(name);
        File file = new File(dir, "img/" + name);
        try {
            if (bytes == null && name.matches("[\\w.-]+") && file.isFile()) bytes = Files.readAllBytes(file.toPath());
        } catch (IOException ignored) {
        }
        if (bytes == null) return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "no image " + name);
        String mime = name.endsWith(".png") ? "image/png" : name.endsWith(".gif") ? "image/gif" : "image/jpeg";
        return newFixedLengthResponse(Response.Status.OK, mime, new ByteArrayInputStream(bytes), bytes.length);
    }

    private JsonObject newUser(String token) {
        JsonObject user = obj("user_idx", String.valueOf(++lastUser), "user_token", token, "user_img", "/img/group.png");
        String nickname = "blink" + lastUser;
        while (nickOwner.containsKey(nickname)) nickname += "_";
        claim(user, nickname);
        users.put(token, user);
        return user;
    }

    /** Gives the nickname to the user, freeing the one held before; 409 when someone else holds it. */
    private void claim(JsonObject user, String nickname) {
        String token = user.get("user_token").getAsString(), owner = nickOwner.get(nickname);
        if (owner != null && !owner.equals(token)) throw new Fail(409, "nickname taken");
        if (user.has("user_nickname")) nickOwner.remove(user.get("user_nickname").getAsString());
        nickOwner.put(nickname, token);
        user.addProperty("user_nickname", nickname);
    }

    /** The schedule banner: the next schedule from now on, with its most liked comment. */
    private JsonObject banner() {
        JsonObject next = null, style = data.getAsJsonObject("sche_banner");
        for (JsonObject s : schedules())
            if (s.get("millisecond").getAsLong() >= System.currentTimeMillis()
                    && (next == null || s.get("millisecond").getAsLong() < next.get("millisecond").getAsLong())) next = s;
        if (next == null) return obj("banner_url", style.get("banner_url"), "is_text", false, "is_show", true);
        String best = "";
        int most = -1;
        for (JsonObject c : comments) {
            int n = c.get("like_cnt").getAsInt() + likers("c:" + c.get("comment_idx")).size();
            if (c.get("type").getAsInt() == SCHEDULE && c.get("item").equals(next.get("schedule_idx")) && n > most) {
                most = n;
                best = c.get("comment").getAsString();
            }
        }
        JsonObject text = style.deepCopy();
        text.remove("banner_url");
        for (String k : new String[]{"schedule_idx", "date", "title"}) text.add(k, next.get(k));
        text.addProperty("comment", best);
        return obj("banner_url", style.get("banner_url"), "text_banner", text, "is_text", true, "is_show", true);
    }

    private JsonObject schedule(JsonObject s, String token, boolean detail) {
        int idx = s.get("schedule_idx").getAsInt();
        JsonObject out = obj("schedule_idx", idx, "date", s.get("date"), "title", s.get("title"), "millisecond", s.get("millisecond"),
                "like_cnt", s.get("like_cnt").getAsInt() + likers(SCHEDULE + ":" + idx).size(), "comment_cnt", commentCount(SCHEDULE, idx));
        if (!detail) out.add("icon_type", s.get("icon_type"));
        else for (Object[] kv : new Object[][]{{"place", s.get("place")}, {"play", s.get("play")}, {"detail_url", data.get("detail_url")},
                {"share_text", s.get("title").getAsString() + " - " + s.get("date").getAsString() + ", " + s.get("place").getAsString()},
                {"is_like", likers(SCHEDULE + ":" + idx).contains(token)}}) out.add((String) kv[0], json(kv[1]));
        return out;
    }

    private List<JsonObject> schedules() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement s : data.getAsJsonArray("schedules")) list.add(s.getAsJsonObject());
        return list;
    }

    private JsonArray categories(String... keys) {
        JsonArray out = new JsonArray();
        for (String key : keys)
            for (JsonElement e : data.getAsJsonArray(key)) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                JsonArray list = new JsonArray();
                for (JsonElement s : songs(c.getAsJsonArray("songs"))) list.add(s);
                c.add("contents_list", list);
                c.remove("songs");
                c.addProperty("update_at", started);
                out.add(c);
            }
        return out;
    }

    private List<JsonElement> songs(JsonArray idxs) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement i : idxs) list.add(song(find(data.getAsJsonArray("songs"), "song_idx", i.getAsInt())));
        return list;
    }

    private JsonObject song(JsonObject s) {
        return obj("song_idx", s.get("song_idx"), "videoid", s.get("videoid"), "title", s.get("title"), "thumbnail", s.get("thumbnail"), "duration", s.get("duration"));
    }

    private JsonObject photo(JsonObject p) {
        return obj("idx", p.get("idx"), "tag_idx", p.get("tag_idx"), "img_url", p.get("img"), "original_img", tls(p), "thumbnail_img", p.get("img"));
    }

    /** The photo's URL on the TLS port, as http://, which the app turns into https://. */
    private String tls(JsonObject p) {
        return "http://127.0.0.1:" + https.getListeningPort() + p.get("img").getAsString();
    }

    private JsonObject photo(int idx) {
        for (JsonObject p : photos) if (p.get("idx").getAsInt() == idx) return p;
        throw new Fail(404, "no photo " + idx);
    }

    /** The liked or commented item: a schedule (type 0) or a gallery photo (type 2). */
    private int item(int type, int idx) {
        if (type == SCHEDULE) find(data.getAsJsonArray("schedules"), "schedule_idx", idx);
        else if (type == GALLERY) photo(idx);
        else throw new Fail(400, "type");
        return idx;
    }

    private JsonObject comment(int idx, int type) {
        for (JsonObject c : comments)
            if (c.get("comment_idx").getAsInt() == idx && c.get("type").getAsInt() == type) return c;
        throw new Fail(404, "no comment " + idx);
    }

    private int commentCount(int type, int item) {
        int n = 0;
        for (JsonObject c : comments) if (c.get("type").getAsInt() == type && c.get("item").getAsInt() == item) n++;
        return n;
    }

    private Set<String> likers(String key) {
        return likes.computeIfAbsent(key, k -> new HashSet<>());
    }

    private void like(String key, String token, boolean like) {
        if (like) likers(key).add(token);
        else likers(key).remove(token);
    }

    private static JsonObject find(JsonArray list, String key, int value) {
        for (JsonElement e : list) if (e.getAsJsonObject().get(key).getAsInt() == value) return e.getAsJsonObject();
        throw new Fail(404, "no " + key + " " + value);
    }

    private static boolean has(JsonElement e, String key, String word) {
        return e.getAsJsonObject().get(key).getAsString().toLowerCase().contains(word.trim().toLowerCase());
    }

    private static JsonArray page(List<JsonElement> list, Req q) {
        int page = q.num("page"), max = q.num("max");
        if (page < 1 || max < 1) throw new Fail(400, "page/max");
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * max; i < Math.min(list.size(), page * max); i++) out.add(list.get(i));
        return out;
    }

    private static void size(JsonObject p, byte[] bytes) {
        java.awt.image.BufferedImage img = null;
        try {
            img = ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException ignored) {
        }
        p.addProperty("w", img == null ? 1 : img.getWidth());
        p.addProperty("h", img == null ? 1 : img.getHeight());
    }

    private static String date(long ms) {
        return new SimpleDateFormat("yyyy.MM.dd HH:mm").format(new Date(ms));
    }

    /** Image and link values that name a path on this server become full URLs. */
    private static JsonElement urls(JsonElement e, String base) {
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(urls(x, base));
            return a;
        }
        if (!e.isJsonObject()) return e;
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
            JsonElement v = m.getValue();
            boolean link = m.getKey().matches(".*(img|image|thumbnail|url)") && v.isJsonPrimitive() && v.getAsString().startsWith("/");
            o.add(m.getKey(), link ? new JsonPrimitive(base + v.getAsString()) : urls(v, base));
        }
        return o;
    }

    private static void encode(JsonObject o, String... keys) throws IOException {
        for (String k : keys) o.addProperty(k, URLEncoder.encode(o.get(k).getAsString(), "UTF-8"));
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    private static JsonElement json(Object v) {
        if (v == null || v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return new JsonPrimitive(v.toString());
    }

    /** A reply with a non-200 code. */
    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String why) {
            super(why);
            this.code = code;
        }
    }

    /** The fields of one request; a missing or malformed one fails it with 400. */
    private class Req {
        final Map<String, String> fields;
        final Map<String, byte[]> images;

        Req(Map<String, String> fields, Map<String, byte[]> images) {
            this.fields = fields;
            this.images = images;
        }

        String opt(String name) {
            return fields.get(name);
        }

        String str(String name) {
            String v = fields.get(name);
            if (v == null) throw new Fail(400, "missing " + name);
            return v;
        }

        String text(String name) {
            String v = str(name);
            if (v.trim().isEmpty()) throw new Fail(400, "empty " + name);
            return v;
        }

        int num(String name) {
            try {
                return Integer.parseInt(str(name).trim());
            } catch (NumberFormatException e) {
                throw new Fail(400, "not a number: " + name);
            }
        }

        boolean bool(String name) {
            String v = str(name);
            if (!v.equals("true") && !v.equals("false")) throw new Fail(400, "not true/false: " + name);
            return v.equals("true");
        }

        void app(String name) {
            if (num(name) != appId) throw new Fail(400, "wrong " + name);
        }

        JsonObject user() {
            JsonObject user = users.get(str("token"));
            if (user == null) throw new Fail(401, "unknown token");
            return user;
        }
    }
}
