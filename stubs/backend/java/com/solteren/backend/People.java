// Stand-in for the app's REST backend (https://backend.example/): people, notifications and chat.
package com.solteren.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solteren.backend.BackendServer.Req;
import com.solteren.backend.Store.Conversation;
import com.solteren.backend.Store.Fail;
import com.solteren.backend.Store.Notification;
import com.solteren.backend.Store.User;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/** Follows, user lists and search, reports, notifications, conversations and the FCM relay. */
final class People {

    static final int USERS_PER_PAGE = 10;
    static final int NOTIFICATIONS_PER_PAGE = 20;
    static final int CONVERSATIONS_PER_PAGE = 20;

    /** Notification types as NotificationFragment routes them. */
    static final int FOLLOWED_YOU = 1, COHOST_ANSWER = 2, ROOM_SCHEDULED = 3, COHOST_OFFER_SCHEDULED = 4,
            ROOM_LIVE = 5, ROOM_INVITE = 7, PODCAST_PUBLISHED = 9;

    private final Store s;

    People(Store store) {
        this.s = store;
    }

    // ---- follows ----

    JsonObject follow(Req r) {
        User me = r.me();
        User other = s.requireUser(r.str("follow_user_id"));
        if (other == me) throw new Fail("You can not follow yourself");
        return Views.ok(follow(s, me, other) ? "You are now following " + other.username
                : "You are already following " + other.username);
    }

    /** Adds the follow and tells the followed user; false when it already existed. */
    static boolean follow(Store s, User me, User other) {
        if (!s.followingOf(me.id).add(other.id)) return false;
        s.notify(other.id, me, FOLLOWED_YOU, "New follower", me.username + " started following you", me.id, "");
        return true;
    }

    JsonObject unfollow(Req r) {
        User me = r.me();
        User other = s.requireUser(r.str("follow_user_id"));
        boolean removed = s.followingOf(me.id).remove(other.id);
        return Views.ok(removed ? "You unfollowed " + other.username : "You are not following " + other.username);
    }

    JsonObject followers(Req r) {
        User subject = s.requireUser(r.str("user_id"));
        return Views.ok("Followers", Views.array(s.followersOf(subject.id), Views::follower));
    }

    JsonObject following(Req r) {
        User subject = s.requireUser(r.str("user_id"));
        return Views.ok("Following", Views.array(s.followedBy(subject.id), Views::follower));
    }

    /** The people I follow, then those who follow me, each once (co-speaker picker). */
    JsonObject myFollowerFollowing(Req r) {
        User me = r.me();
        Set<User> people = new LinkedHashSet<>(s.followedBy(me.id));
        people.addAll(s.followersOf(me.id));
        people.remove(me);
        return Views.ok("Followers and following", Views.array(people, Views::follower));
    }

    /** Users other than me that have any of the comma-separated interests (all users if none given). */
    private List<User> others(User me, String interestIds) {
        List<String> wanted = s.interestIds(interestIds);
        List<User> result = new ArrayList<>();
        for (User u : s.users.values()) {
            if (u == me) continue;
            if (!wanted.isEmpty() && u.interestIds.stream().noneMatch(wanted::contains)) continue;
            result.add(u);
        }
        return result;
    }

    /** get_all_users: one page of 10, with paging.limit = number of pages (SearchUserListFragment). */
    JsonObject allUsers(Req r) {
        User me = r.me();
        List<User> all = others(me, r.str("interest_ids"));
        int page = Math.max(1, parseInt(r.str("page"), 1));
        int from = Math.min(all.size(), (page - 1) * USERS_PER_PAGE);
        List<User> slice = all.subList(from, Math.min(all.size(), from + USERS_PER_PAGE));
        JsonObject o = Views.ok("Users", Views.array(slice, u -> Views.userRow(s, u, me)));
        o.add("paging", paging(all.size(), USERS_PER_PAGE));
        return o;
    }

    /** paging: limit is the number of the last page. */
    static JsonObject paging(int total, int perPage) {
        JsonObject paging = new JsonObject();
        paging.addProperty("limit", Math.max(1, (total + perPage - 1) / perPage));
        return paging;
    }

    /** user/search: username or full name containing term; is_following as true/false. */
    JsonObject search(Req r) {
        User me = r.me();
        String term = r.str("term", "").trim().toLowerCase(Locale.ROOT);
        List<User> found = new ArrayList<>();
        for (User u : others(me, r.str("interest_ids"))) {
            if (u.username.toLowerCase(Locale.ROOT).contains(term) || u.fullname.toLowerCase(Locale.ROOT).contains(term)) {
                found.add(u);
            }
        }
        return Views.ok(found.size() + " users found", Views.array(found, u -> Views.searchRow(s, u, me)));
    }

    /** Everyone else, ambassadors first, then by shared interests and followers. */
    JsonObject suggestedFriends(Req r) {
        User me = r.me();
        List<User> list = others(me, null);
        list.sort(Comparator.comparing((User u) -> !u.ambassador)
                .thenComparing(u -> -u.interestIds.stream().filter(me.interestIds::contains).count())
                .thenComparing(u -> -s.followersOf(u.id).size()));
        return Views.ok("Suggested friends", Views.array(list, u -> Views.ambassador(s, u, me)));
    }

    /** update_suggested_friends: follows every listed id, then finishes onboarding. */
    JsonObject updateSuggestedFriends(Req r) {
        User me = r.me();
        int followed = 0;
        for (String id : r.str("user_follow_friends", "").split(",")) {
            User other = s.userById(id.trim());
            if (other != null && other != me && follow(s, me, other)) followed++;
        }
        return Accounts.advance(me, 5, "You followed " + followed + " people");
    }

    /** Users ranked by rooms hosted, recordings made and followers; those with none are left out. */
    static List<User> mostActive(Store s, User me) {
        List<User> list = new ArrayList<>();
        for (User u : s.users.values()) {
            if (u != me && activity(s, u) > 0) list.add(u);
        }
        list.sort(Comparator.comparing(u -> -activity(s, u)));
        return list.size() > 10 ? list.subList(0, 10) : list;
    }

    private static int activity(Store s, User u) {
        int rooms = (int) s.rooms.values().stream().filter(room -> room.ownerId.equals(u.id) && room.status > 0).count();
        int recordings = (int) s.recordings.values().stream().filter(rec -> rec.userId.equals(u.id)).count();
        return 2 * rooms + recordings + s.followersOf(u.id).size();
    }

    JsonObject mostActive(Req r) {
        return Views.ok("Most active users", Views.array(mostActive(s, r.me()), u -> Views.ambassador(s, u, r.me())));
    }

    JsonObject flagUser(Req r) {
        User me = r.me();
        User other = s.requireUser(r.str("flagged_user_id"));
        if (other == me) throw new Fail("You can not report yourself");
        s.flag("user", me, other.id, r.str("reason"), r.str("other_reason"));
        return Views.ok("Thank you, we will review this user");
    }

    // ---- notifications ----

    JsonObject notifications(Req r) {
        User me = r.me();
        List<Notification> mine = new ArrayList<>();
        for (int i = s.notifications.size() - 1; i >= 0; i--) {
            if (s.notifications.get(i).userId.equals(me.id)) mine.add(s.notifications.get(i));
        }
        int start = Math.min(mine.size(), Math.max(0, parseInt(r.str("start"), 0)));
        List<Notification> page = mine.subList(start, Math.min(mine.size(), start + NOTIFICATIONS_PER_PAGE));
        return Views.ok(mine.isEmpty() ? "No notifications yet" : "Notifications", Views.array(page, Views::notification));
    }

    // ---- chat: conversations are keyed by conversation_id; users by voice_id as ChatActivity sends them ----

    static Conversation conversationBetween(Store s, User a, User b) {
        if (a == null || b == null) return null;
        String va = String.valueOf(a.voiceId), vb = String.valueOf(b.voiceId);
        for (Conversation c : s.conversations.values()) {
            if ((c.voiceA.equals(va) && c.voiceB.equals(vb)) || (c.voiceA.equals(vb) && c.voiceB.equals(va))) return c;
        }
        return null;
    }

    /** Finds a conversation by conversation_id or _id; ids of the form "AmonB" (ChatActivity's fallback) create it. */
    private Conversation conversation(String key, User me, boolean create) {
        if (key == null || key.isBlank()) throw new Fail("conversation_id is required");
        for (Conversation c : s.conversations.values()) {
            if (c.conversationId.equals(key) || c.id.equals(key)) return requireMember(c, me);
        }
        String[] voices = key.split("mon");
        if (!create || voices.length != 2) throw new Fail("Conversation not found");
        User a = s.requireUser(voices[0]), b = s.requireUser(voices[1]);
        Conversation existing = conversationBetween(s, a, b);
        return requireMember(existing != null ? existing : newConversation(key, a, b), me);
    }

    private static Conversation requireMember(Conversation c, User me) {
        String mine = String.valueOf(me.voiceId);
        if (!c.voiceA.equals(mine) && !c.voiceB.equals(mine)) throw new Fail("You are not part of this conversation");
        return c;
    }

    private Conversation newConversation(String conversationId, User a, User b) {
        Conversation c = new Conversation();
        c.id = s.newId();
        c.conversationId = conversationId == null || conversationId.isBlank() ? a.voiceId + "mon" + b.voiceId : conversationId;
        c.voiceA = String.valueOf(a.voiceId);
        c.voiceB = String.valueOf(b.voiceId);
        c.createdAt = c.updatedAt = Store.now();
        s.conversations.put(c.id, c);
        return c;
    }

    /** chat/lastreadMessage: records the last message sent (sender_id = my voice id) and counts it unread for the recipient. */
    JsonObject lastReadMessage(Req r) {
        User me = r.me();
        if (r.has("sender_id") && !r.str("sender_id").equals(String.valueOf(me.voiceId))) {
            throw new Fail("sender_id is not the signed-in user");
        }
        User other = s.requireUser(r.str("recipient_id"));
        if (other == me) throw new Fail("recipient_id is the signed-in user");
        String key = r.str("conversation_id", "").trim();
        Conversation c = null;
        for (Conversation candidate : s.conversations.values()) {
            if (!key.isEmpty() && candidate.conversationId.equals(key)) c = candidate;
        }
        if (c == null) c = conversationBetween(s, me, other);
        if (c == null) c = newConversation(key, me, other);
        requireMember(c, me);
        if (c.blocked) throw new Fail("This conversation is blocked");
        String mine = String.valueOf(me.voiceId), theirs = String.valueOf(other.voiceId);
        c.lastMsg = r.str("lastMsg", "");
        c.lastSenderVoice = mine;
        c.timezone = r.str("timezone", "");
        c.updatedAt = Store.now();
        c.unread.put(mine, 0);
        c.unread.merge(theirs, 1, Integer::sum);
        return Views.ok("Last message saved");
    }

    /** chat/getConversation: my conversations, most recent first, 20 a page. */
    JsonObject conversations(Req r) {
        User me = r.me();
        String mine = String.valueOf(me.voiceId);
        List<Conversation> list = new ArrayList<>();
        for (Conversation c : s.conversations.values()) {
            if (c.voiceA.equals(mine) || c.voiceB.equals(mine)) list.add(c);
        }
        list.sort(Comparator.comparing((Conversation c) -> -c.updatedAt));
        int page = Math.max(1, parseInt(r.str("page"), 1));
        int from = Math.min(list.size(), (page - 1) * CONVERSATIONS_PER_PAGE);
        List<Conversation> slice = list.subList(from, Math.min(list.size(), from + CONVERSATIONS_PER_PAGE));
        JsonObject o = Views.ok("Conversations", Views.array(slice, c -> Views.conversation(s, c, me)));
        o.add("paging", paging(list.size(), CONVERSATIONS_PER_PAGE));
        return o;
    }

    JsonObject block(Req r) {
        User me = r.me();
        Conversation c = conversation(r.str("conversation_id"), me, true);
        if (c.blocked) throw new Fail("This conversation is already blocked");
        c.blocked = true;
        c.blockedBy = String.valueOf(me.voiceId);
        c.updatedAt = Store.now();
        return Views.ok("User blocked");
    }

    JsonObject unblock(Req r) {
        User me = r.me();
        Conversation c = conversation(r.str("conversation_id"), me, false);
        if (!c.blocked) throw new Fail("This conversation is not blocked");
        if (!c.blockedBy.equals(String.valueOf(me.voiceId))) throw new Fail("Only the user who blocked can unblock");
        c.blocked = false;
        c.blockedBy = "";
        c.updatedAt = Store.now();
        return Views.ok("User unblocked");
    }

    JsonObject deleteConversation(Req r) {
        User me = r.me();
        Conversation c = conversation(r.str("chat_id"), me, false);
        s.conversations.remove(c.id);
        return Views.ok("Conversation deleted");
    }

    // ---- fcm/send: the chat and podcast screens push through it with a JSON body ----

    /** Answers like FCM's legacy API: one result per registered device token matching "to". */
    JsonObject fcmSend(Req r) {
        // No push message reaches any device and no Authorization server key is checked. FCM's
        // legacy send endpoint rejects a request without a valid key and delivers the message to
        // the device. Here a target counts as a success only when some stored user has exactly
        // that device token, and each success gets a message_id made from a fresh store id.
        if (r.json == null) throw new Fail("JSON body expected");
        String to = r.json.has("to") ? r.json.get("to").getAsString() : "";
        List<String> targets = new ArrayList<>();
        JsonElement ids = r.json.get("registration_ids");
        if (ids != null && ids.isJsonArray()) ids.getAsJsonArray().forEach(e -> targets.add(e.getAsString()));
        if (!to.isEmpty()) targets.add(to);
        JsonArray results = new JsonArray();
        int success = 0;
        for (String token : targets) {
            boolean known = !token.isBlank() && s.users.values().stream().anyMatch(u -> token.equals(u.deviceToken));
            JsonObject result = new JsonObject();
            if (known) {
                success++;
                result.addProperty("message_id", "0:" + s.newId());
            } else {
                result.addProperty("error", "NotRegistered");
            }
            results.add(result);
        }
        JsonObject o = new JsonObject();
        o.addProperty("multicast_id", Math.abs(s.newId().hashCode()));
        o.addProperty("success", success);
        o.addProperty("failure", targets.size() - success);
        o.add("results", results);
        return o;
    }

    static int parseInt(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
