// Stand-in for the app's REST backend (https://backend.example/): HTTP server, request parsing and dispatch.
package com.solteren.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A small working replacement of the backend that ApiClient reaches. It serves the endpoints of
 * RetrofitApi.kt on 127.0.0.1, keeps all state in memory and starts empty except for the interest
 * list read from a data file (system property backend.interests, else
 * stubs/backend/interests.json under the working directory).
 *
 * <p>Tests: {@code BackendServer server = BackendServer.start(0);} then point the app at
 * {@code server.baseUrl()} (System property backend.url, read by ApiClient) and call
 * {@code server.stop()} at the end. From a shell: {@code java -cp CLASSES:GSON_JAR
 * com.solteren.backend.BackendServer [port]}.
 */
public final class BackendServer {

    /** One parsed request: form fields, multipart parts, JSON body, headers and the session user. */
    static final class Req {
        final String path;
        final String baseUrl;
        final String token;
        final Map<String, List<String>> fields = new LinkedHashMap<>();
        final Map<String, Upload> files = new LinkedHashMap<>();
        JsonObject json;
        Store.User user;

        Req(String path, String baseUrl, String token) {
            this.path = path;
            this.baseUrl = baseUrl;
            this.token = token;
        }

        /** First value of a field, or null. "key" also matches Retrofit's list form "key[]". */
        String str(String key) {
            List<String> values = list(key);
            return values.isEmpty() ? null : values.get(0);
        }

        String str(String key, String fallback) {
            String value = str(key);
            return value == null ? fallback : value;
        }

        /** Every value sent under key (repeated keys such as multiple_co_host[] give several). */
        List<String> list(String key) {
            List<String> values = fields.get(key);
            if (values == null) values = fields.get(key.endsWith("[]") ? key.substring(0, key.length() - 2) : key + "[]");
            return values == null ? Collections.emptyList() : values;
        }

        boolean has(String key) {
            return !list(key).isEmpty();
        }

        /** The signed-in user; handlers behind the auth check always have one. */
        Store.User me() {
            if (user == null) throw new Store.Fail("Please login again");
            return user;
        }

        void add(String key, String value) {
            fields.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
    }

    /** A multipart file part. */
    static final class Upload {
        final String filename, contentType;
        final byte[] bytes;

        Upload(String filename, String contentType, byte[] bytes) {
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    interface Handler {
        JsonObject handle(Req r);
    }

    private record Route(boolean auth, Handler handler) {}

    private final Store store;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final HttpServer http;
    private final ExecutorService executor;

    private BackendServer(Store store, int port) throws IOException {
        this.store = store;
        Accounts accounts = new Accounts(store);
        People people = new People(store);
        Rooms rooms = new Rooms(store);
        Media media = new Media(store);

        // Signed-out calls (the app has no token yet, or GETs it makes before login).
        open("register", accounts::register);
        open("login", accounts::login);
        open("social_login", accounts::socialLogin);
        open("forget_password", accounts::forgetPassword);
        open("get_interest_list", accounts::interestList);
        open("button_status", accounts::buttonStatus);
        open("fcm/send", people::fcmSend);

        // Account, onboarding, profile.
        auth("logout", accounts::logout);
        auth("change_password", accounts::changePassword);
        auth("users/delete", accounts::deleteAccount);
        auth("update_device_token", accounts::updateDeviceToken);
        auth("update_username", accounts::updateUsername);
        auth("update_user_dob", accounts::updateDob);
        auth("update_user_terms_condition", accounts::updateTerms);
        auth("update_user_interest", accounts::updateInterests);
        auth("update_suggested_friends", people::updateSuggestedFriends);
        auth("get_porfile", accounts::profile);
        auth("update_profile", accounts::updateProfile);
        auth("update_profile_v2", accounts::updateProfileV2);
        auth("upload_profile_image", accounts::uploadProfileImage);
        auth("upload_bio_image", accounts::uploadBioImage);
        auth("set_profile_image", accounts::setProfileImage);
        auth("remove_image", accounts::removeImage);
        auth("update_setting", accounts::updateSetting);

        // People, notifications, chat.
        auth("make_follow", people::follow);
        auth("make_unfollow", people::unfollow);
        auth("get_followers", people::followers);
        auth("get_following", people::following);
        auth("get_my_follower_following", people::myFollowerFollowing);
        auth("get_all_users", people::allUsers);
        auth("user/search", people::search);
        auth("get_suggested_friends", people::suggestedFriends);
        auth("get_most_active_user", people::mostActive);
        auth("users/flag", people::flagUser);
        auth("get_notifications", people::notifications);
        auth("chat/getConversation", people::conversations);
        auth("chat/block", people::block);
        auth("chat/unblock", people::unblock);
        auth("chat/lastreadMessage", people::lastReadMessage);
        auth("delete_conversation", people::deleteConversation);

        // Rooms.
        auth("dashboard", rooms::dashboard);
        auth("rooms/create_room_by_user", rooms::createByUser);
        auth("rooms/create_room_for_selected_user", rooms::createForSelectedUsers);
        auth("rooms/schedule", rooms::schedule);
        auth("rooms/update", rooms::update);
        auth("rooms/delete", rooms::delete);
        auth("rooms/start", rooms::start);
        auth("rooms/join", rooms::join);
        auth("rooms/leave", rooms::leave);
        auth("rooms/close", rooms::close);
        auth("rooms/flag", rooms::flag);
        auth("rooms/follow", rooms::follow);
        auth("rooms/get_details", rooms::details);
        auth("rooms/speakerinfosave", rooms::saveSpeaker);
        auth("rooms/last_active_at", rooms::lastActiveAt);
        auth("rooms/chatInitiate", rooms::chatInitiate);
        auth("rooms/hide_room_recording", rooms::hideRecording);
        auth("users/kickout", rooms::kickout);
        auth("get_upcomming_room", rooms::upcoming);
        auth("get_cohost_offers", rooms::coHostOffers);
        auth("accept_reject_cohost_offers", rooms::answerCoHostOffer);

        // Recordings and podcasts.
        auth("recording/start", media::startRecording);
        auth("recording/stop", media::stopRecording);
        auth("recording/user_recording", media::userRecordings);
        auth("morerooms", media::moreRooms);
        auth("recording/reaction", media::recordingReaction);
        auth("recording/add_playtime", media::recordingPlaytime);
        auth("recording/flag", media::flagRecording);
        auth("get_podcast_list", media::podcastList);
        auth("podcast/get_details", media::podcastDetails);
        auth("podcast/podcast_episode", media::userPodcasts);
        auth("podcast/episode_detail", media::episodeDetail);
        auth("podcast/convert_recorded_room_into_podcast", media::convertToPodcast);
        auth("podcast/reaction", media::podcastReaction);
        auth("podcast/add_playtime", media::podcastPlaytime);
        auth("podcast/podcastflag", media::flagPodcast);
        auth("podcast/episodeflag", media::flagEpisode);

        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(8, runnable -> {
            Thread thread = new Thread(runnable, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext("/", this::exchange);
    }

    private void open(String path, Handler handler) { routes.put(path, new Route(false, handler)); }

    private void auth(String path, Handler handler) { routes.put(path, new Route(true, handler)); }

    // ---- public API ----

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static BackendServer start(int port) {
        try {
            Store store = new Store(loadInterests());
            for (String email : System.getProperty("backend.ambassadors", "").split(",")) {
                if (!email.isBlank()) store.ambassadorEmails.add(email.trim().toLowerCase(Locale.ROOT));
            }
            store.facebookButton = Integer.parseInt(System.getProperty("backend.fbButton", "1"));
            BackendServer server = new BackendServer(store, port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException("could not start the backend stand-in", e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    /** "http://127.0.0.1:PORT/", the value for ApiClient's base URL. */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("backend.port", "8080"));
        BackendServer server = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Backend stand-in listening on " + server.baseUrl());
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            server.stop();
        }
    }

    static List<Store.Interest> loadInterests() throws IOException {
        Path path = Paths.get(System.getProperty("backend.interests", "stubs/backend/interests.json"));
        if (!Files.exists(path)) {
            throw new IOException("interest list not found at " + path.toAbsolutePath()
                    + " (set -Dbackend.interests=PATH)");
        }
        List<Store.Interest> list = new Gson().fromJson(Files.readString(path, StandardCharsets.UTF_8),
                new TypeToken<List<Store.Interest>>() {}.getType());
        for (Store.Interest interest : list) {
            if (interest.id == null || interest.title == null) throw new IOException("each interest needs id and title: " + path);
        }
        return list;
    }

    // ---- HTTP ----

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            if (path.startsWith("files/")) {
                serveFile(ex, path.substring("files/".length()));
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                send(ex, 404, Views.fail("Unknown endpoint: " + path));
                return;
            }
            Req r;
            try {
                r = parse(ex, path);
            } catch (RuntimeException malformed) {
                send(ex, 400, Views.fail("Malformed request: " + malformed.getMessage()));
                return;
            }
            int code = 200;
            JsonObject body;
            synchronized (store) {
                r.user = store.userForToken(r.token);
                if (route.auth() && r.user == null) {
                    code = 401;
                    body = Views.fail(r.token == null ? "auth_token header missing" : "Invalid or expired auth_token");
                } else {
                    try {
                        body = route.handler().handle(r);
                    } catch (Store.Fail fail) {
                        body = Views.fail(fail.getMessage());
                    }
                }
            }
            send(ex, code, body);
        } catch (Exception e) {
            send(ex, 500, Views.fail("Server error: " + e));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Serves an uploaded or generated file, honouring a single "Range: bytes=a-b" as media players send. */
    private void serveFile(HttpExchange ex, String name) throws IOException {
        Store.StoredFile file;
        synchronized (store) {
            file = store.files.get(name);
        }
        if (file == null) {
            send(ex, 404, Views.fail("No such file"));
            return;
        }
        byte[] bytes = file.bytes;
        int from = 0, to = bytes.length - 1, code = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=") && bytes.length > 0) {
            String[] ends = range.substring(6).split("-", 2);
            from = ends[0].isEmpty() ? Math.max(0, bytes.length - Integer.parseInt(ends[1])) : Integer.parseInt(ends[0]);
            if (!ends[0].isEmpty() && ends.length > 1 && !ends[1].isEmpty()) to = Math.min(to, Integer.parseInt(ends[1]));
            code = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
        }
        byte[] slice = Arrays.copyOfRange(bytes, from, Math.max(from, to + 1));
        ex.getResponseHeaders().set("Content-Type", file.contentType);
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(code, head ? -1 : slice.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(slice);
            }
        }
    }

    // ---- request parsing ----

    private static Req parse(HttpExchange ex, String path) throws IOException {
        Headers headers = ex.getRequestHeaders();
        String host = headers.getFirst("Host");
        String baseUrl = "http://" + (host == null ? "127.0.0.1:" + ex.getLocalAddress().getPort() : host) + "/";
        String token = headers.getFirst("auth_token");
        Req r = new Req(path, baseUrl, token == null || token.isBlank() ? null : token.trim());
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) parseForm(query, r);

        byte[] body = ex.getRequestBody().readAllBytes();
        String type = headers.getFirst("Content-Type");
        String lower = type == null ? "" : type.toLowerCase(Locale.ROOT);
        if (lower.startsWith("multipart/form-data")) {
            parseMultipart(body, boundary(type), r);
        } else if (lower.startsWith("application/json")) {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                r.json = json.getAsJsonObject();
                r.json.entrySet().forEach(e -> {
                    if (e.getValue().isJsonPrimitive()) r.add(e.getKey(), e.getValue().getAsString());
                });
            }
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), r);
        }
        return r;
    }

    /** application/x-www-form-urlencoded; a repeated key keeps every value in order. */
    static void parseForm(String text, Req r) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            r.add(key, value);
        }
    }

    private static String boundary(String contentType) {
        for (String param : contentType.split(";")) {
            String p = param.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) return p.substring(9).replace("\"", "");
        }
        throw new Store.Fail("multipart body without boundary");
    }

    /** multipart/form-data: text parts become fields, parts with a filename and content become uploads. */
    static void parseMultipart(byte[] body, String boundary, Req r) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            pos += delimiter.length;
            if (pos + 1 < body.length && body[pos] == '-' && body[pos + 1] == '-') break;
            int headerStart = pos + 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            if (headerEnd < 0) break;
            int end = indexOf(body, next, headerEnd + 4);
            if (end < 0) break;
            String partHeaders = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, end);
            String name = null, filename = null, contentType = null;
            for (String line : partHeaders.split("\r\n")) {
                String lowerLine = line.toLowerCase(Locale.ROOT);
                if (lowerLine.startsWith("content-disposition:")) {
                    name = attribute(line, "name");
                    filename = attribute(line, "filename");
                } else if (lowerLine.startsWith("content-type:")) {
                    contentType = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            if (name != null) {
                if (filename != null) {
                    if (content.length > 0) r.files.put(name, new Upload(filename, contentType, content));
                } else {
                    r.add(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = end + 2;
        }
    }

    private static String attribute(String header, String attr) {
        for (String part : header.split(";")) {
            String p = part.trim();
            if (p.startsWith(attr + "=")) return p.substring(attr.length() + 1).replaceAll("^\"|\"$", "");
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
