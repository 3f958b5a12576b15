// Stand-in for the app's REST backend (https://backend.example/): the in-memory state it keeps.
package com.solteren.backend;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Everything the stand-in knows, held in memory. Callers lock the whole store for one request
 * (BackendServer does), so nothing here is thread-safe on its own.
 */
final class Store {

    /** Thrown by handlers for a request the backend refuses: answered as status false + message. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Fail(String message) { super(message); }
    }

    static final class User {
        String id, email, password, fullname, username;
        int voiceId;
        String dob = "", bio = "", website = "", insta = "", fb = "", profileUrl = "", voiceMemo = "";
        String deviceToken = "", deviceModel = "", uniqueDeviceId = "", appVersion = "", platform = "";
        String socialType = "", socialToken = "";
        int redirectScreen = 1;
        boolean ambassador, verified, profileVisible = true, pushEnabled = true, messageEnabled = true, termsAccepted;
        final List<String> images = new ArrayList<>();
        final List<String> reviewImages = new ArrayList<>();
        final List<String> interestIds = new ArrayList<>();
        long createdAt;
    }

    static final class Room {
        String id, ownerId, name = "", desc = "", deviceToken = "", platform = "", version = "";
        boolean isPublic = true, forSelectedUsers, oneToOne, deleted, hidden, convertedToPodcast, chatInitiated;
        /** 0 scheduled, 1 live, 2 closed. */
        int status;
        long createdAt, updatedAt, scheduledAt, startedAt, endedAt, lastActiveAt;
        int totalViews;
        String activeRecordingId;
        final List<String> interestIds = new ArrayList<>();
        final List<String> selectedUserIds = new ArrayList<>();
        /** co-host user id -> offer status: 0 pending, 1 accepted, 2 rejected. */
        final Map<String, Integer> coHosts = new LinkedHashMap<>();
        final Set<String> joined = new LinkedHashSet<>();
        final Set<String> speakers = new LinkedHashSet<>();
        final Set<String> kicked = new LinkedHashSet<>();
        /** users who asked to join this scheduled room (rooms/follow). */
        final Set<String> followers = new LinkedHashSet<>();
        final List<String> recordingIds = new ArrayList<>();
        /** user id -> reaction type, one reaction per user. */
        final Map<String, String> reactions = new LinkedHashMap<>();
    }

    static final class Recording {
        String id, roomId, userId, resourceId, sid, uid, path = "";
        long startedAt, stoppedAt;
        /** user id -> furthest position reported by recording/add_playtime, in seconds. */
        final Map<String, Long> positions = new LinkedHashMap<>();
    }

    static final class Podcast {
        String id, userId, name, desc = "", image = "";
        boolean deleted;
        long createdAt, updatedAt;
        final List<String> interestIds = new ArrayList<>();
        final List<String> episodeIds = new ArrayList<>();
    }

    static final class Episode {
        String id, podcastId, roomId, recordingId, name, desc = "", image = "", audioUrl = "";
        boolean deleted;
        long createdAt;
        final Map<String, String> reactions = new LinkedHashMap<>();
        /** user id -> furthest position reported by podcast/add_playtime, in seconds. */
        final Map<String, Long> positions = new LinkedHashMap<>();
    }

    static final class Notification {
        String id, userId, fromUserId, title, desc, image = "", refId = "", tags = "";
        int type;
        long createdAt;
    }

    static final class Conversation {
        String id, conversationId, voiceA = "", voiceB = "", lastMsg = "", lastSenderVoice = "", blockedBy = "", timezone = "";
        boolean blocked;
        long createdAt, updatedAt;
        final Map<String, Integer> unread = new LinkedHashMap<>();
    }

    static final class Flag {
        String id, kind, userId, targetId, reason, otherReason, roomId = "";
        long createdAt;
    }

    static final class StoredFile {
        final byte[] bytes;
        final String contentType;
        StoredFile(byte[] bytes, String contentType) { this.bytes = bytes; this.contentType = contentType; }
    }

    static final class Interest {
        String id, title;
    }

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> sessions = new LinkedHashMap<>();
    /** user id -> ids of the users they follow, in follow order. */
    final Map<String, Set<String>> following = new LinkedHashMap<>();
    final Map<String, Room> rooms = new LinkedHashMap<>();
    final Map<String, Recording> recordings = new LinkedHashMap<>();
    final Map<String, Podcast> podcasts = new LinkedHashMap<>();
    final Map<String, Episode> episodes = new LinkedHashMap<>();
    final List<Notification> notifications = new ArrayList<>();
    final Map<String, Conversation> conversations = new LinkedHashMap<>();
    final List<Flag> flags = new ArrayList<>();
    final Map<String, StoredFile> files = new LinkedHashMap<>();
    final List<Interest> interests;
    /** Server settings served by button_status and used for new accounts. */
    final Set<String> ambassadorEmails = new LinkedHashSet<>();
    int facebookButton = 1;

    /** Shared by every store in this process, so ids stay unique across restarts, as a real server's do. */
    private static long sequence;
    private static int nextVoiceId = 100001;

    Store(List<Interest> interests) {
        this.interests = interests;
    }

    // ---- ids and time ----

    /** A 24-hex id in the style of the original backend's document ids. */
    static synchronized String newId() {
        sequence++;
        return String.format("%08x%016x", now() / 1000, sequence);
    }

    static synchronized int newVoiceId() { return nextVoiceId++; }

    static String newToken() { return UUID.randomUUID().toString().replace("-", ""); }

    static long now() { return System.currentTimeMillis(); }

    /** Document time stamps and room times: the pattern the app parses with 'Z' as a literal. */
    static String iso(long millis) {
        return millis <= 0 ? "" : utc("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(new Date(millis));
    }

    /** Notification time stamps: NotificationAdapter parses "yyyy-MM-dd'T'HH:mm:ssZ". */
    static String notificationTime(long millis) {
        return utc("yyyy-MM-dd'T'HH:mm:ssZ").format(new Date(millis));
    }

    /** schedule_date as StartRoomActivity and RoomDetailActivity send it: "yyyy-MM-dd HH:mm:ss" in UTC. */
    static long parseScheduleDate(String text) {
        if (text == null || text.isBlank()) throw new Fail("Please select schedule date");
        for (String pattern : new String[] {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"}) {
            try {
                return utc(pattern).parse(text.trim()).getTime();
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        throw new Fail("schedule_date must look like yyyy-MM-dd HH:mm:ss");
    }

    private static SimpleDateFormat utc(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    // ---- users ----

    User userById(String id) {
        return id == null ? null : users.get(id.trim());
    }

    /** Finds a user by _id or, as the live room and chat screens send, by numeric voice_id. */
    User userByIdOrVoice(String key) {
        User user = userById(key);
        if (user != null || key == null) return user;
        for (User u : users.values()) {
            if (String.valueOf(u.voiceId).equals(key.trim())) return u;
        }
        return null;
    }

    User requireUser(String key) {
        User user = userByIdOrVoice(key);
        if (user == null) throw new Fail("User not found");
        return user;
    }

    User userByEmail(String email) {
        if (email == null) return null;
        for (User u : users.values()) {
            if (u.email != null && u.email.equalsIgnoreCase(email.trim())) return u;
        }
        return null;
    }

    User userByUsername(String username) {
        for (User u : users.values()) {
            if (u.username != null && u.username.equalsIgnoreCase(username.trim())) return u;
        }
        return null;
    }

    User userForToken(String token) {
        return token == null ? null : userById(sessions.get(token));
    }

    String startSession(User user) {
        String token = newToken();
        sessions.put(token, user.id);
        return token;
    }

    void deleteUser(User user) {
        users.remove(user.id);
        sessions.values().removeIf(user.id::equals);
        following.remove(user.id);
        following.values().forEach(set -> set.remove(user.id));
        for (Room room : rooms.values()) {
            if (room.ownerId.equals(user.id)) room.deleted = true;
            room.joined.remove(user.id);
            room.coHosts.remove(user.id);
        }
        podcasts.values().stream().filter(p -> p.userId.equals(user.id)).forEach(p -> p.deleted = true);
        notifications.removeIf(n -> n.userId.equals(user.id) || user.id.equals(n.fromUserId));
    }

    // ---- follows ----

    Set<String> followingOf(String userId) {
        return following.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    boolean follows(String userId, String otherId) {
        return userId != null && followingOf(userId).contains(otherId);
    }

    List<User> followersOf(String userId) {
        List<User> result = new ArrayList<>();
        for (User u : users.values()) {
            if (follows(u.id, userId)) result.add(u);
        }
        return result;
    }

    List<User> followedBy(String userId) {
        List<User> result = new ArrayList<>();
        for (String id : followingOf(userId)) {
            User u = userById(id);
            if (u != null) result.add(u);
        }
        return result;
    }

    // ---- interests ----

    Interest interest(String id) {
        for (Interest i : interests) {
            if (i.id.equals(id)) return i;
        }
        return null;
    }

    /** Splits "1,4,7" into the ids of known interests, in the order given, without repeats. */
    List<String> interestIds(String commaSeparated) {
        List<String> ids = new ArrayList<>();
        if (commaSeparated == null) return ids;
        for (String part : commaSeparated.split(",")) {
            String id = part.trim();
            if (interest(id) != null && !ids.contains(id)) ids.add(id);
        }
        return ids;
    }

    String interestTitles(List<String> ids) {
        List<String> titles = new ArrayList<>();
        for (String id : ids) {
            Interest i = interest(id);
            if (i != null) titles.add(i.title);
        }
        return String.join(", ", titles);
    }

    // ---- rooms and media ----

    Room requireRoom(String id) {
        Room room = id == null ? null : rooms.get(id.trim());
        if (room == null || room.deleted) throw new Fail("Room not found");
        return room;
    }

    List<Recording> finishedRecordings(Room room) {
        List<Recording> result = new ArrayList<>();
        for (String id : room.recordingIds) {
            Recording r = recordings.get(id);
            if (r != null && r.stoppedAt > 0) result.add(r);
        }
        return result;
    }

    Podcast requirePodcast(String id) {
        Podcast podcast = id == null ? null : podcasts.get(id.trim());
        if (podcast == null || podcast.deleted) throw new Fail("Podcast not found");
        return podcast;
    }

    Episode requireEpisode(String id) {
        Episode episode = id == null ? null : episodes.get(id.trim());
        if (episode == null || episode.deleted) throw new Fail("Episode not found");
        return episode;
    }

    List<Episode> liveEpisodes(Podcast podcast) {
        List<Episode> result = new ArrayList<>();
        for (String id : podcast.episodeIds) {
            Episode e = episodes.get(id);
            if (e != null && !e.deleted) result.add(e);
        }
        return result;
    }

    // ---- notifications, flags, files ----

    Notification notify(String toUserId, User from, int type, String title, String desc, String refId, String tags) {
        Notification n = new Notification();
        n.id = newId();
        n.userId = toUserId;
        n.fromUserId = from == null ? null : from.id;
        n.type = type;
        n.title = title;
        n.desc = desc;
        n.image = from == null ? "" : from.profileUrl;
        n.refId = refId == null ? "" : refId;
        n.tags = tags == null ? "" : tags;
        n.createdAt = now();
        notifications.add(n);
        return n;
    }

    Flag flag(String kind, User by, String targetId, String reason, String otherReason) {
        if (targetId == null || targetId.isBlank()) throw new Fail("Nothing to report");
        if (reason == null || reason.isBlank()) throw new Fail("Please select valid reason.");
        for (Flag f : flags) {
            if (f.kind.equals(kind) && f.userId.equals(by.id) && f.targetId.equals(targetId)) {
                throw new Fail("You have already reported this " + kind);
            }
        }
        Flag f = new Flag();
        f.id = newId();
        f.kind = kind;
        f.userId = by.id;
        f.targetId = targetId;
        f.reason = reason;
        f.otherReason = otherReason == null ? "" : otherReason;
        f.createdAt = now();
        flags.add(f);
        return f;
    }

    /** Keeps an uploaded file and returns its URL on this server. */
    String saveFile(String baseUrl, String prefix, String originalName, byte[] bytes, String contentType) {
        String extension = "";
        if (originalName != null && originalName.lastIndexOf('.') > 0) {
            extension = originalName.substring(originalName.lastIndexOf('.')).toLowerCase(Locale.ROOT);
        }
        if (!extension.matches("\\.[a-z0-9]{1,5}")) extension = ".bin";
        String name = prefix + "_" + newId() + extension;
        files.put(name, new StoredFile(bytes, contentType == null ? guessType(name) : contentType));
        return baseUrl + "files/" + name;
    }

    static String guessType(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) return "image/jpeg";
        if (lower.endsWith(".png")) return "image/png";
        if (lower.endsWith(".gif")) return "image/gif";
        if (lower.endsWith(".webp")) return "image/webp";
        if (lower.endsWith(".wav")) return "audio/wav";
        if (lower.endsWith(".mp3")) return "audio/mpeg";
        if (lower.endsWith(".m4a") || lower.endsWith(".aac")) return "audio/aac";
        return "application/octet-stream";
    }
}
