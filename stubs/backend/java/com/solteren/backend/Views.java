// Stand-in for the app's REST backend (https://backend.example/): the JSON shapes the app parses.
package com.solteren.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solteren.backend.Store.Conversation;
import com.solteren.backend.Store.Episode;
import com.solteren.backend.Store.Notification;
import com.solteren.backend.Store.Podcast;
import com.solteren.backend.Store.Recording;
import com.solteren.backend.Store.Room;
import com.solteren.backend.Store.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Builds response JSON from the store. Each object carries the keys, with the JSON types, of the
 * model class the app parses it into (com.solteren.app.models, @SerializedName or the field name),
 * or the keys the callers read with org.json.
 */
final class Views {

    private Views() {}

    static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.addProperty("message", message);
        return o;
    }

    static JsonObject ok(String message, JsonElement data) {
        JsonObject o = ok(message);
        o.add("data", data);
        return o;
    }

    static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", false);
        o.addProperty("message", message);
        return o;
    }

    static <T> JsonArray array(Iterable<T> items, Function<T, JsonElement> view) {
        JsonArray array = new JsonArray();
        for (T item : items) array.add(view.apply(item));
        return array;
    }

    static JsonArray strings(Iterable<String> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }

    // ---- users ----

    /** login/register/social_login data: every key is copied into Prefs (names as in SharedPrefClass). */
    static JsonObject session(User u, String token) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", u.id);
        o.addProperty("auth_token", token);
        o.addProperty("redirect_screen", String.valueOf(u.redirectScreen));
        o.addProperty("voice_id", u.voiceId);
        o.addProperty("username", u.username);
        o.addProperty("fullname", u.fullname);
        o.addProperty("email", u.email);
        o.addProperty("dob", u.dob);
        o.addProperty("bio", u.bio);
        o.addProperty("website", u.website);
        o.addProperty("insta", u.insta);
        o.addProperty("fb", u.fb);
        o.addProperty("profile_url", u.profileUrl);
        o.addProperty("device_token", u.deviceToken);
        o.addProperty("is_ambassador", u.ambassador ? "1" : "0");
        o.addProperty("is_profile_visible", u.profileVisible);
        o.addProperty("is_pushnotification_enable", u.pushEnabled ? 1 : 0);
        o.addProperty("message_enabled", u.messageEnabled ? 1 : 0);
        return o;
    }

    /** get_porfile data, read as models Data (ProfileModel) and Data2 (ProfileData). */
    static JsonObject profile(Store s, User u, User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", u.id);
        o.addProperty("voice_id", u.voiceId);
        o.addProperty("username", u.username);
        o.addProperty("fullname", u.fullname);
        o.addProperty("email", u.email);
        o.addProperty("dob", u.dob);
        o.addProperty("bio", u.bio);
        o.addProperty("website", u.website);
        o.addProperty("insta", u.insta);
        o.addProperty("fb", u.fb);
        o.addProperty("profile_url", u.profileUrl);
        o.addProperty("voice_memo", u.voiceMemo);
        o.addProperty("device_token", u.deviceToken);
        o.addProperty("is_ambassador", u.ambassador ? "1" : "0");
        o.addProperty("is_verified", u.verified ? "1" : "0");
        o.addProperty("is_profile_visible", u.profileVisible);
        o.addProperty("is_pushnotification_enable", u.pushEnabled ? 1 : 0);
        o.addProperty("message_enabled", u.messageEnabled ? 1 : 0);
        o.addProperty("redirect_screen", u.redirectScreen);
        o.addProperty("tmp_test", "");
        o.addProperty("followers", s.followersOf(u.id).size());
        o.addProperty("following", s.followingOf(u.id).size());
        o.addProperty("is_following_by_me", s.follows(viewer.id, u.id) ? 1 : 0);
        o.addProperty("is_following_me", s.follows(u.id, viewer.id) ? 1 : 0);
        o.add("user_images", strings(u.images));
        o.add("under_review_images", strings(u.reviewImages));
        o.add("user_interest", interests(s, u.interestIds));
        o.add("created_groups", new JsonArray());
        List<Room> created = new ArrayList<>();
        for (Room room : s.rooms.values()) {
            if (room.ownerId.equals(u.id) && !room.deleted) created.add(room);
        }
        o.add("created_rooms", array(created, room -> upcoming(s, room, viewer)));
        Conversation chat = People.conversationBetween(s, viewer, u);
        o.addProperty("conversation_id", chat == null ? "" : chat.conversationId);
        if (chat != null) o.add("chat", chat(chat));
        return o;
    }

    /** AmbasadorsModel: get_suggested_friends, get_most_active_user, dashboard most_active_user_list. */
    static JsonObject ambassador(Store s, User u, User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", u.id);
        o.addProperty("name", u.fullname);
        o.addProperty("username", u.username);
        o.addProperty("image_url", u.profileUrl);
        o.addProperty("tags", s.interestTitles(u.interestIds));
        o.addProperty("is_following", s.follows(viewer.id, u.id));
        return o;
    }

    /** FollowerModel: get_followers, get_following, get_my_follower_following. */
    static JsonObject follower(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", u.id);
        o.addProperty("user_id", u.id);
        o.addProperty("name", u.fullname);
        o.addProperty("username", u.username);
        o.addProperty("profile_url", u.profileUrl);
        return o;
    }

    /** userData: a row of get_all_users, is_following 0/1. */
    static JsonObject userRow(Store s, User u, User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", u.id);
        o.addProperty("name", u.fullname);
        o.addProperty("username", u.username);
        o.addProperty("image_url", u.profileUrl);
        o.addProperty("tags", s.interestTitles(u.interestIds));
        o.addProperty("is_following", s.follows(viewer.id, u.id) ? 1 : 0);
        return o;
    }

    /** A row of user/search as SearchUserListFragment reads it: is_following true/false. */
    static JsonObject searchRow(Store s, User u, User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", u.id);
        o.addProperty("fullname", u.fullname);
        o.addProperty("username", u.username);
        o.addProperty("profile_url", u.profileUrl);
        o.addProperty("is_following", s.follows(viewer.id, u.id));
        return o;
    }

    /** Interests as IntrestModel, UserInterest and InterestsItem: {_id, title}. */
    static JsonArray interests(Store s, List<String> ids) {
        JsonArray array = new JsonArray();
        for (String id : ids) {
            Store.Interest interest = s.interest(id);
            if (interest != null) array.add(interest(interest));
        }
        return array;
    }

    static JsonObject interest(Store.Interest interest) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", interest.id);
        o.addProperty("title", interest.title);
        return o;
    }

    // ---- rooms ----

    /** CoSpeaker list, the room's "multiple_co_host". */
    static JsonArray coSpeakers(Store s, Room room) {
        JsonArray array = new JsonArray();
        for (Map.Entry<String, Integer> entry : room.coHosts.entrySet()) {
            User u = s.userById(entry.getKey());
            if (u == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("user_id", u.id);
            o.addProperty("username", u.username);
            o.addProperty("fullname", u.fullname);
            o.addProperty("profile_url", u.profileUrl);
            o.addProperty("is_ambassador", u.ambassador ? 1 : 0);
            o.addProperty("offer_status", entry.getValue());
            o.addProperty("user_type", entry.getValue() == 1 ? "broadcaster" : "audience");
            array.add(o);
        }
        return array;
    }

    /** The keys Upcomming and RoomData share. */
    private static void roomBasics(Store s, Room room, JsonObject o) {
        User owner = s.userById(room.ownerId);
        o.addProperty("_id", room.id);
        o.addProperty("name", room.name);
        o.addProperty("desc", room.desc);
        o.addProperty("user_id", room.ownerId);
        o.addProperty("creators_name", owner == null ? "" : owner.fullname);
        o.addProperty("image_url", owner == null ? "" : owner.profileUrl);
        o.addProperty("scheduled_at", Store.iso(room.scheduledAt));
        o.add("multiple_co_host", coSpeakers(s, room));
    }

    /** Upcomming: dashboard upcomming[], get_upcomming_room, created_rooms, rooms/get_details. */
    static JsonObject upcoming(Store s, Room room, User viewer) {
        JsonObject o = new JsonObject();
        roomBasics(s, room, o);
        User owner = s.userById(room.ownerId);
        o.addProperty("owner", room.ownerId);
        o.addProperty("date", Store.iso(room.scheduledAt));
        o.addProperty("tags", s.interestTitles(room.interestIds));
        o.add("interests", interests(s, room.interestIds));
        o.addProperty("is_ambassador", owner != null && owner.ambassador);
        // Whether the viewer has joined (rooms/follow) this scheduled room; the detail screen then hides "Join".
        o.addProperty("is_followed", viewer != null && room.followers.contains(viewer.id));
        return o;
    }

    /** HappeningNow: dashboard happening_now[]. */
    static JsonObject happening(Store s, Room room) {
        User owner = s.userById(room.ownerId);
        JsonObject o = new JsonObject();
        o.addProperty("_id", room.id);
        o.addProperty("name", room.name);
        o.addProperty("desc", room.desc);
        o.addProperty("tags", s.interestTitles(room.interestIds));
        o.addProperty("image_url", owner == null ? "" : owner.profileUrl);
        o.addProperty("creators_name", owner == null ? "" : owner.fullname);
        o.addProperty("room_members", room.joined.size());
        o.addProperty("is_ambassador", owner != null && owner.ambassador);
        o.add("multiple_co_host", coSpeakers(s, room));
        return o;
    }

    /** RoomData (models/RoomData.kt): data of rooms/create_* and rooms/join. */
    static JsonObject roomData(Store s, Room room) {
        JsonObject o = new JsonObject();
        roomBasics(s, room, o);
        User owner = s.userById(room.ownerId);
        o.addProperty("is_public", room.isPublic ? 1 : 0);
        o.addProperty("is_live", room.status == 1 ? 1 : 0);
        o.addProperty("status", room.status);
        o.addProperty("createdAt", Store.iso(room.createdAt));
        o.addProperty("voice_id", owner == null ? 0 : owner.voiceId);
        o.addProperty("device_token", room.deviceToken);
        o.addProperty("updatedAt", Store.iso(room.updatedAt));
        o.addProperty("started_at", Store.iso(room.startedAt));
        o.addProperty("last_active_at", Store.iso(room.lastActiveAt));
        o.addProperty("total_views", room.totalViews);
        o.addProperty("seconds_played", s.finishedRecordings(room).stream().mapToLong(Media::secondsPlayed).sum());
        o.addProperty("is_recorded", s.finishedRecordings(room).isEmpty() ? 0 : 1);
        o.addProperty("is_sxsw", 0);
        o.addProperty("deleted", room.deleted);
        o.addProperty("group_id", "");
        o.addProperty("audio_url", "");
        o.addProperty("__v", 0);
        o.add("interests", interests(s, room.interestIds));
        JsonArray joined = new JsonArray();
        JsonArray members = new JsonArray();
        JsonArray ambassadors = new JsonArray();
        for (String id : room.joined) {
            User u = s.userById(id);
            if (u == null) continue;
            JsonObject user = new JsonObject();
            user.addProperty("_id", u.id);
            user.addProperty("voice_id", u.voiceId);
            JsonObject item = new JsonObject();
            item.add("user", user);
            joined.add(item);
            members.add(u.id);
            if (u.ambassador) ambassadors.add(u.id);
        }
        o.add("joined_users", joined);
        o.add("room_members", members);
        o.add("ambassadors", ambassadors);
        o.add("user_reactions", reactions(room.reactions));
        Recording active = room.activeRecordingId == null ? null : s.recordings.get(room.activeRecordingId);
        o.addProperty("recording", active == null ? 0 : 1);
        if (active != null) {
            JsonObject status = new JsonObject();
            status.addProperty("resourceId", active.resourceId);
            status.addProperty("sid", active.sid);
            status.addProperty("uid", active.uid);
            o.add("recording_status", status);
        }
        return o;
    }

    /** RoomStartData (models/RoomStartData.kt): like RoomData but interests are plain titles. */
    static JsonObject roomStartData(Store s, Room room) {
        JsonObject o = roomData(s, room);
        JsonArray titles = new JsonArray();
        room.interestIds.forEach(id -> titles.add(s.interest(id).title));
        o.add("interests", titles);
        o.remove("recording");
        o.remove("recording_status");
        return o;
    }

    /** CoHostOffers: a room whose owner offered the viewer a co-host seat. */
    static JsonObject coHostOffer(Store s, Room room) {
        User owner = s.userById(room.ownerId);
        JsonObject o = new JsonObject();
        o.addProperty("room_id", room.id);
        o.addProperty("name", room.name);
        o.addProperty("desc", room.desc);
        o.addProperty("tags", s.interestTitles(room.interestIds));
        o.addProperty("image_url", owner == null ? "" : owner.profileUrl);
        o.addProperty("creators_name", owner == null ? "" : owner.fullname);
        o.addProperty("is_ambassador", owner != null && owner.ambassador ? 1 : 0);
        return o;
    }

    static JsonArray reactions(Map<String, String> reactions) {
        JsonArray array = new JsonArray();
        reactions.forEach((userId, type) -> {
            JsonObject o = new JsonObject();
            o.addProperty("_id", userId + "_" + type);
            o.addProperty("user_id", userId);
            o.addProperty("reaction_type", type);
            array.add(o);
        });
        return array;
    }

    /** Recording: data of recording/start and stop, and the tracks of a recorded room. */
    static JsonObject recording(Recording r) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", r.id);
        o.addProperty("user_id", r.userId);
        o.addProperty("resourceId", r.resourceId);
        o.addProperty("sid", r.sid);
        o.addProperty("uid", r.uid);
        o.addProperty("path", r.path);
        return o;
    }

    static JsonArray recordings(Store s, Room room) {
        return array(s.finishedRecordings(room), Views::recording);
    }

    /** SaveSpeaker list: the speakers of a recorded room. */
    static JsonArray speakers(Store s, Room room) {
        JsonArray array = new JsonArray();
        for (String id : room.speakers) {
            User u = s.userById(id);
            if (u == null) continue;
            JsonObject speaker = new JsonObject();
            speaker.addProperty("_id", u.id);
            speaker.addProperty("fullname", u.fullname);
            speaker.addProperty("profile_url", u.profileUrl);
            JsonObject o = new JsonObject();
            o.add("speaker", speaker);
            array.add(o);
        }
        return array;
    }

    /** RecordRoom: dashboard roomsArray[] and morerooms. */
    static JsonObject recordRoom(Store s, Room room, User viewer) {
        User owner = s.userById(room.ownerId);
        JsonObject o = new JsonObject();
        o.addProperty("room_id", room.id);
        o.addProperty("room_name", room.name);
        o.addProperty("user_id", room.ownerId);
        o.addProperty("user_name", owner == null ? "" : owner.fullname);
        o.addProperty("description", room.desc);
        o.addProperty("profile_url", owner == null ? "" : owner.profileUrl);
        o.add("interests", interests(s, room.interestIds));
        o.add("recodingData", recordings(s, room));
        o.addProperty("createdAt", Store.iso(room.createdAt));
        o.add("seakerData", speakers(s, room));
        o.add("user_reactions", reactions(room.reactions));
        o.addProperty("isLike", viewer != null && room.reactions.containsKey(viewer.id));
        o.addProperty("is_remove_from_recoding", room.hidden);
        o.addProperty("is_converted_to_podcast", room.convertedToPodcast);
        o.addProperty("is_ambassador", owner != null && owner.ambassador);
        return o;
    }

    /** UserRecordRoom: a row of recording/user_recording. */
    static JsonObject userRecordRoom(Store s, Room room, User viewer) {
        User owner = s.userById(room.ownerId);
        JsonObject o = new JsonObject();
        o.addProperty("_id", room.id);
        o.addProperty("name", room.name);
        o.addProperty("user_id", room.ownerId);
        o.addProperty("creators_name", owner == null ? "" : owner.fullname);
        o.addProperty("desc", room.desc);
        o.addProperty("image_url", owner == null ? "" : owner.profileUrl);
        o.add("interests", interests(s, room.interestIds));
        o.add("recordingsData", recordings(s, room));
        o.addProperty("createdAt", Store.iso(room.createdAt));
        o.add("seakerData", speakers(s, room));
        o.add("user_reactions", reactions(room.reactions));
        o.addProperty("isLike", viewer != null && room.reactions.containsKey(viewer.id));
        o.addProperty("is_remove_from_recoding", room.hidden);
        return o;
    }

    // ---- podcasts ----

    /** PodCast: a row of get_podcast_list. */
    static JsonObject podcastItem(Store s, Podcast p) {
        User author = s.userById(p.userId);
        JsonObject o = new JsonObject();
        o.addProperty("_id", p.id);
        o.addProperty("name", p.name);
        o.addProperty("podcast_image", p.image);
        o.addProperty("creators_name", author == null ? "" : author.fullname);
        return o;
    }

    /** PodCastData: podcast/get_details, podcast/podcast_episode, and inside an episode. */
    static JsonObject podcastData(Store s, Podcast p, User viewer) {
        User author = s.userById(p.userId);
        JsonObject o = new JsonObject();
        o.addProperty("_id", p.id);
        o.addProperty("id", p.id);
        o.addProperty("user_id", p.userId);
        o.addProperty("name", p.name);
        o.addProperty("desc", p.desc);
        o.addProperty("podcast_image", p.image);
        o.addProperty("is_deleted", p.deleted ? 1 : 0);
        o.addProperty("deleted", p.deleted);
        o.addProperty("createdAt", Store.iso(p.createdAt));
        o.addProperty("updatedAt", Store.iso(p.updatedAt));
        o.addProperty("__v", 0);
        o.addProperty("author", author == null ? "" : author.fullname);
        o.addProperty("author_device_token", author == null ? "" : author.deviceToken);
        o.addProperty("author_voice_id", author == null ? 0 : author.voiceId);
        o.addProperty("auther_profile_image", author == null ? "" : author.profileUrl);
        o.addProperty("voice_id", author == null ? 0 : author.voiceId);
        o.add("interests", interests(s, p.interestIds));
        List<Episode> files = new ArrayList<>();
        for (String id : p.episodeIds) {
            Episode e = s.episodes.get(id);
            if (e != null) files.add(e);
        }
        o.add("files", array(files, e -> episode(s, e, viewer, false)));
        JsonArray chats = new JsonArray();
        Conversation chat = author == null ? null : People.conversationBetween(s, viewer, author);
        if (chat != null) {
            JsonObject c = new JsonObject();
            c.addProperty("conversation_id", chat.conversationId);
            c.addProperty("blocked_by_id", chat.blockedBy);
            c.addProperty("is_blocked", chat.blocked ? 1 : 0);
            c.addProperty("voice_id", String.valueOf(author.voiceId));
            chats.add(c);
        }
        o.add("chats", chats);
        return o;
    }

    /** FilesItem: one episode; podcast/episode_detail nests its podcast under podcast_data. */
    static JsonObject episode(Store s, Episode e, User viewer, boolean withPodcast) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", e.id);
        o.addProperty("name", e.name);
        o.addProperty("audio_url", e.audioUrl);
        o.addProperty("podcast_episode_desc", e.desc);
        o.addProperty("podcast_episode_image", e.image);
        o.addProperty("is_deleted", e.deleted ? 1 : 0);
        o.addProperty("isLike", viewer != null && e.reactions.containsKey(viewer.id));
        o.add("user_reactions", reactions(e.reactions));
        if (withPodcast) {
            Podcast p = s.podcasts.get(e.podcastId);
            JsonObject data = podcastData(s, p, viewer);
            // MainActivity copies podcast_data._id into userId (the author) for a shared episode;
            // the podcast itself stays reachable under id.
            data.addProperty("_id", p.userId);
            o.add("podcast_data", data);
        }
        return o;
    }

    // ---- notifications and chat ----

    /** NotificationModel: get_notifications rows. */
    static JsonObject notification(Notification n) {
        JsonObject o = new JsonObject();
        o.addProperty("type", n.type);
        o.addProperty("title", n.title);
        o.addProperty("desc", n.desc);
        o.addProperty("image", n.image);
        o.addProperty("createdAt", Store.notificationTime(n.createdAt));
        JsonObject extra = new JsonObject();
        extra.addProperty("id", n.refId);
        extra.addProperty("tags", n.tags);
        o.add("additional_data", extra);
        return o;
    }

    /** Conversation: a row of chat/getConversation, seen from the viewer. */
    static JsonObject conversation(Store s, Conversation c, User viewer) {
        String mine = String.valueOf(viewer.voiceId);
        String otherVoice = mine.equals(c.voiceA) ? c.voiceB : c.voiceA;
        User other = s.userByIdOrVoice(otherVoice);
        JsonObject o = new JsonObject();
        o.addProperty("_id", c.id);
        o.addProperty("conversation_id", c.conversationId);
        o.addProperty("voice_id", otherVoice);
        o.addProperty("user_id", other == null ? "" : other.id);
        o.addProperty("username", other == null ? "" : other.username);
        o.addProperty("user_profile_image_url", other == null ? "" : other.profileUrl);
        o.addProperty("device_tokens", other == null ? "" : other.deviceToken);
        o.addProperty("is_blocked", c.blocked ? 1 : 0);
        o.addProperty("blocked_by_id", c.blockedBy);
        o.addProperty("lastMsg", c.lastMsg);
        o.addProperty("last_conversation_date", Store.iso(c.updatedAt));
        o.addProperty("unread_count", c.unread.getOrDefault(mine, 0));
        return o;
    }

    /** Chat: get_porfile's "chat", the conversation between the viewer and the profile's user. */
    static JsonObject chat(Conversation c) {
        String recipient = c.lastSenderVoice.equals(c.voiceA) ? c.voiceB : c.voiceA;
        JsonObject o = new JsonObject();
        o.addProperty("_id", c.id);
        o.addProperty("conversation_id", c.conversationId);
        o.addProperty("sender_id", c.lastSenderVoice);
        o.addProperty("recipient_id", recipient);
        o.addProperty("lastMsg", c.lastMsg);
        o.addProperty("is_read", c.unread.getOrDefault(recipient, 0) == 0 ? 1 : 0);
        o.addProperty("is_blocked", c.blocked ? 1 : 0);
        o.addProperty("blocked_by_id", c.blockedBy);
        o.addProperty("deleted", false);
        o.addProperty("createdAt", Store.iso(c.createdAt));
        o.addProperty("updatedAt", Store.iso(c.updatedAt));
        return o;
    }
}
