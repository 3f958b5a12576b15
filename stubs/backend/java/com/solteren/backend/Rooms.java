// Stand-in for the app's REST backend (https://backend.example/): rooms, the dashboard and co-host offers.
package com.solteren.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solteren.backend.BackendServer.Req;
import com.solteren.backend.Store.Fail;
import com.solteren.backend.Store.Room;
import com.solteren.backend.Store.User;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * Live and scheduled rooms. A room is scheduled (status 0), live (1) or closed (2). Public rooms
 * are seen by everyone, "my followers" rooms (is_public 0) by the owner's followers, rooms for
 * selected users by those users; owners and co-hosts always see their rooms.
 */
final class Rooms {

    static final int SCHEDULED = 0, LIVE = 1, CLOSED = 2;
    static final int MAX_CO_HOSTS = 5;
    /** A schedule time this far in the past still counts as "now" (the pickers round to minutes). */
    static final long SCHEDULE_GRACE_MS = 5 * 60 * 1000;

    private final Store s;

    Rooms(Store store) {
        this.s = store;
    }

    static boolean canSee(Store s, Room room, User viewer) {
        if (room.deleted) return false;
        if (room.ownerId.equals(viewer.id) || room.coHosts.containsKey(viewer.id)) return true;
        if (room.forSelectedUsers) return room.selectedUserIds.contains(viewer.id);
        return room.isPublic || s.follows(viewer.id, room.ownerId);
    }

    private List<Room> rooms(Predicate<Room> filter, Comparator<Room> order) {
        return rooms(s, filter, order);
    }

    private static List<Room> rooms(Store s, Predicate<Room> filter, Comparator<Room> order) {
        List<Room> list = new ArrayList<>();
        for (Room room : s.rooms.values()) {
            if (!room.deleted && filter.test(room)) list.add(room);
        }
        list.sort(order);
        return list;
    }

    /** Recorded rooms with at least one finished recording, newest first. */
    static List<Room> recordedRooms(Store s, Predicate<Room> filter) {
        return rooms(s, room -> !s.finishedRecordings(room).isEmpty() && filter.test(room),
                Comparator.comparing((Room room) -> -room.createdAt));
    }

    // ---- dashboard ----

    JsonObject dashboard(Req r) {
        User me = r.me();
        if (r.has("unique_device_id")) me.uniqueDeviceId = r.str("unique_device_id");
        if (r.has("version")) me.appVersion = r.str("version");
        if (r.has("plateform")) me.platform = r.str("plateform");

        List<Room> live = rooms(room -> room.status == LIVE && canSee(s, room, me),
                Comparator.comparing((Room room) -> -room.startedAt));
        List<Room> upcoming = rooms(room -> room.status == SCHEDULED && canSee(s, room, me),
                Comparator.comparing((Room room) -> room.scheduledAt));
        List<Room> recorded = recordedRooms(s, room -> !room.hidden && canSee(s, room, me));
        List<Room> offers = pendingOffers(me);

        JsonObject data = new JsonObject();
        data.addProperty("can_record", me.ambassador);
        data.addProperty("can_display_record", true);
        data.addProperty("can_select_cohost", true);
        JsonObject types = new JsonObject();
        for (String key : new String[] {"my_followe_room", "one_to_one_room", "people_i_choose_room"}) {
            types.addProperty(key, me.ambassador);
        }
        data.add("room_types", types);
        data.add("happening_now", Views.array(live, room -> Views.happening(s, room)));
        data.add("upcomming", Views.array(upcoming, room -> Views.upcoming(s, room, me)));
        // No room is created as an event room here, so the event carousel stays empty.
        data.add("upcomming_sxsw", new JsonArray());
        data.addProperty("sxsw_title", "Events");
        data.addProperty("sxsw_desc", "Rooms from our events");
        data.add("roomsArray", Views.array(recorded.size() > 10 ? recorded.subList(0, 10) : recorded,
                room -> Views.recordRoom(s, room, me)));
        data.addProperty("recording_title", "Recorded rooms");
        data.addProperty("recording_desc", recorded.size() + " recorded rooms to listen to");
        data.add("cohost_offer", Views.array(offers, room -> Views.coHostOffer(s, room)));
        data.addProperty("most_active_user_title", "Most active users");
        data.add("most_active_user_list", Views.array(People.mostActive(s, me), u -> Views.ambassador(s, u, me)));
        return Views.ok("Dashboard", data);
    }

    // ---- creating rooms ----

    private Room newRoom(Req r, User me) {
        Room room = new Room();
        room.id = s.newId();
        room.ownerId = me.id;
        room.name = Accounts.required(r, "name", "Please enter room name");
        room.desc = r.str("desc", "").trim();
        room.interestIds.addAll(s.interestIds(r.str("interests")));
        room.isPublic = !"0".equals(r.str("is_public", "1").trim());
        room.deviceToken = r.str("device_token", me.deviceToken);
        room.platform = r.str("plateform", "");
        room.version = r.str("version", "");
        room.createdAt = room.updatedAt = Store.now();
        for (String id : r.list("multiple_co_host[]")) {
            User coHost = s.requireUser(id);
            if (coHost != me) room.coHosts.put(coHost.id, 0);
        }
        if (room.coHosts.size() > MAX_CO_HOSTS) throw new Fail("You can choose up to " + MAX_CO_HOSTS + " co-speakers");
        return room;
    }

    private void goLive(Room room, User owner) {
        room.status = LIVE;
        room.startedAt = room.lastActiveAt = Store.now();
        room.joined.add(owner.id);
        room.speakers.add(owner.id);
    }

    /** Tells co-hosts about their offer and the owner's followers (who may see it) about the room. */
    private void announce(Room room, User owner, int followerType, int coHostType) {
        String tags = s.interestTitles(room.interestIds);
        for (String id : room.coHosts.keySet()) {
            s.notify(id, owner, coHostType, "Co-host offer", owner.username + " invited you to co-host \"" + room.name + "\"", room.id, tags);
        }
        for (String id : room.selectedUserIds) {
            s.notify(id, owner, People.ROOM_INVITE, "Room invitation", owner.username + " invited you to \"" + room.name + "\"", room.id, tags);
        }
        for (User follower : s.followersOf(owner.id)) {
            if (room.coHosts.containsKey(follower.id) || room.selectedUserIds.contains(follower.id)) continue;
            if (!canSee(s, room, follower)) continue;
            String text = followerType == People.ROOM_LIVE ? owner.username + " is live: \"" + room.name + "\""
                    : owner.username + " scheduled \"" + room.name + "\" for " + Store.iso(room.scheduledAt);
            s.notify(follower.id, owner, followerType, followerType == People.ROOM_LIVE ? "Live now" : "Room scheduled", text, room.id, tags);
        }
    }

    private JsonObject created(Room room, User me) {
        s.rooms.put(room.id, room);
        goLive(room, me);
        announce(room, me, People.ROOM_LIVE, People.ROOM_INVITE);
        return Views.ok("Room created", Views.roomData(s, room));
    }

    JsonObject createByUser(Req r) {
        User me = r.me();
        return created(newRoom(r, me), me);
    }

    JsonObject createForSelectedUsers(Req r) {
        User me = r.me();
        Room room = newRoom(r, me);
        for (String id : r.list("user_id_list[]")) {
            User u = s.requireUser(id);
            if (u != me && !room.selectedUserIds.contains(u.id)) room.selectedUserIds.add(u.id);
        }
        if (room.selectedUserIds.isEmpty()) throw new Fail("Please choose people");
        room.oneToOne = "true".equals(r.str("is_one_to_one"));
        if (room.oneToOne && (room.selectedUserIds.size() != 1 || !room.coHosts.isEmpty())) {
            throw new Fail("A one to one room is for exactly one person and no co-speakers");
        }
        room.isPublic = false;
        room.forSelectedUsers = true;
        return created(room, me);
    }

    JsonObject schedule(Req r) {
        User me = r.me();
        Room room = newRoom(r, me);
        room.scheduledAt = Store.parseScheduleDate(r.str("schedule_date"));
        if (room.scheduledAt < Store.now() - SCHEDULE_GRACE_MS) throw new Fail("Please select a future date and time");
        room.status = SCHEDULED;
        s.rooms.put(room.id, room);
        announce(room, me, People.ROOM_SCHEDULED, People.COHOST_OFFER_SCHEDULED);
        return Views.ok("Room scheduled for " + Store.iso(room.scheduledAt));
    }

    private Room ownedRoom(Req r, User me) {
        Room room = s.requireRoom(r.str("room_id"));
        if (!room.ownerId.equals(me.id)) throw new Fail("Only the room owner can do this");
        return room;
    }

    /** rooms/update: new schedule_date, name and desc of a scheduled room; data carries the saved values. */
    JsonObject update(Req r) {
        User me = r.me();
        Room room = ownedRoom(r, me);
        if (room.status != SCHEDULED) throw new Fail("Only a scheduled room can be edited");
        if (r.has("schedule_date")) {
            long at = Store.parseScheduleDate(r.str("schedule_date"));
            if (at < Store.now() - SCHEDULE_GRACE_MS) throw new Fail("Please select a future date and time");
            room.scheduledAt = at;
        }
        String name = r.str("name", "").trim();
        if (!name.isEmpty()) room.name = name;
        if (r.has("desc")) room.desc = r.str("desc").trim();
        room.updatedAt = Store.now();
        JsonObject data = new JsonObject();
        data.addProperty("scheduled_at", Store.iso(room.scheduledAt));
        data.addProperty("name", room.name);
        data.addProperty("desc", room.desc);
        return Views.ok("Room updated", data);
    }

    JsonObject delete(Req r) {
        User me = r.me();
        Room room = ownedRoom(r, me);
        if (room.status == LIVE) throw new Fail("Close the live room before deleting it");
        room.deleted = true;
        return Views.ok("Room deleted");
    }

    /** rooms/start: the owner takes a scheduled room live (RoomStartResponse, status Boolean). */
    JsonObject start(Req r) {
        User me = r.me();
        Room room = ownedRoom(r, me);
        if (room.status == CLOSED) throw new Fail("This room has already ended");
        if (room.status == SCHEDULED) {
            goLive(room, me);
            announce(room, me, People.ROOM_LIVE, People.ROOM_INVITE);
        }
        return Views.ok("Room started", Views.roomStartData(s, room));
    }

    /** rooms/join answers status "1" on success and "0" otherwise (RoomJoinResponse.status is a String). */
    JsonObject join(Req r) {
        User me = r.me();
        Room room = s.rooms.get(r.str("room_id", ""));
        String problem = room == null || room.deleted ? "Room not found"
                : room.status == SCHEDULED ? "This room has not started yet"
                : room.status == CLOSED ? "This room has ended"
                : room.kicked.contains(me.id) ? "You were removed from this room"
                : !canSee(s, room, me) ? "This room is private" : null;
        JsonObject o = new JsonObject();
        if (problem != null) {
            o.addProperty("status", "0");
            o.addProperty("message", problem);
            return o;
        }
        if (room.joined.add(me.id)) room.totalViews++;
        if (room.coHosts.getOrDefault(me.id, 0) == 1) room.speakers.add(me.id);
        o.addProperty("status", "1");
        o.addProperty("message", "Room joined");
        o.add("data", Views.roomData(s, room));
        return o;
    }

    private Room liveRoom(Req r) {
        Room room = s.requireRoom(r.str("room_id"));
        if (room.status != LIVE) throw new Fail("This room is not live");
        return room;
    }

    JsonObject leave(Req r) {
        User me = r.me();
        Room room = s.requireRoom(r.str("room_id"));
        if (!room.joined.remove(me.id)) throw new Fail("You are not in this room");
        return Views.ok("You left the room");
    }

    /** rooms/close: ends the room, stopping a recording still running. */
    JsonObject close(Req r) {
        User me = r.me();
        Room room = ownedRoom(r, me);
        if (room.status == CLOSED) throw new Fail("This room has already ended");
        if (room.activeRecordingId != null) Media.finish(s, room, r.baseUrl);
        room.status = CLOSED;
        room.endedAt = Store.now();
        room.joined.clear();
        return Views.ok("Room closed");
    }

    /** rooms/follow: a user who is not the owner joins a scheduled room's list. */
    JsonObject follow(Req r) {
        User me = r.me();
        Room room = s.requireRoom(r.str("room_id"));
        if (room.ownerId.equals(me.id)) throw new Fail("You are the host of this room");
        if (room.status != SCHEDULED) throw new Fail("This room is not scheduled any more");
        if (!room.followers.add(me.id)) throw new Fail("You have already joined this room");
        return Views.ok("You have joined \"" + room.name + "\"");
    }

    JsonObject flag(Req r) {
        User me = r.me();
        Room room = s.requireRoom(r.str("room_id"));
        if (room.ownerId.equals(me.id)) throw new Fail("You can not report your own room");
        s.flag("room", me, room.id, r.str("reason"), r.str("other_reason"));
        return Views.ok("Thank you, we will review this room");
    }

    /** rooms/get_details: the room as Upcomming, plus recording[] and seakerData[] of a recorded room. */
    JsonObject details(Req r) {
        User me = r.me();
        Room room = s.requireRoom(r.str("room_id"));
        if (!canSee(s, room, me)) throw new Fail("This room is private");
        JsonObject data = Views.upcoming(s, room, me);
        data.add("recording", Views.recordings(s, room));
        data.add("seakerData", Views.speakers(s, room));
        return Views.ok("Room details", data);
    }

    JsonObject saveSpeaker(Req r) {
        User me = r.me();
        Room room = liveRoom(r);
        room.joined.add(me.id);
        room.speakers.add(me.id);
        return Views.ok("Speaker saved");
    }

    JsonObject lastActiveAt(Req r) {
        Room room = liveRoom(r);
        room.lastActiveAt = Store.now();
        return Views.ok("Last active time saved");
    }

    JsonObject chatInitiate(Req r) {
        Room room = s.requireRoom(r.str("room_id"));
        room.chatInitiated = true;
        return Views.ok("Chat initiated");
    }

    /** rooms/hide_room_recording: status_val "true" hides the owner's recorded room from others. */
    JsonObject hideRecording(Req r) {
        User me = r.me();
        Room room = ownedRoom(r, me);
        room.hidden = Accounts.truthy(r.str("status_val"));
        return Views.ok(room.hidden ? "Your recording is now hidden" : "Your recording is now visible");
    }

    /** users/kickout: the live room sends voice ids as user_id and flagged_user_id. */
    JsonObject kickout(Req r) {
        User me = r.me();
        Room room = liveRoom(r);
        if (!room.ownerId.equals(me.id) && room.coHosts.getOrDefault(me.id, 0) != 1) {
            throw new Fail("Only the room owner can remove people");
        }
        User target = s.requireUser(r.str("flagged_user_id"));
        if (target.id.equals(room.ownerId) || target == me) throw new Fail("This user can not be removed");
        s.flag("room_user", me, room.id + ":" + target.id, r.str("reason"), r.str("other_reason")).roomId = room.id;
        room.kicked.add(target.id);
        room.joined.remove(target.id);
        return Views.ok(target.username + " has been removed from the room");
    }

    /** get_upcomming_room: scheduled rooms the user owns or co-hosts, soonest first. */
    JsonObject upcoming(Req r) {
        User me = r.me();
        User subject = r.has("user_id") ? s.requireUser(r.str("user_id")) : me;
        List<Room> list = rooms(room -> room.status == SCHEDULED
                        && (room.ownerId.equals(subject.id) || room.coHosts.getOrDefault(subject.id, 0) == 1)
                        && canSee(s, room, me),
                Comparator.comparing((Room room) -> room.scheduledAt));
        return Views.ok(list.isEmpty() ? "No upcoming rooms" : "Upcoming rooms", Views.array(list, room -> Views.upcoming(s, room, me)));
    }

    private List<Room> pendingOffers(User me) {
        return rooms(room -> room.status != CLOSED && room.coHosts.getOrDefault(me.id, -1) == 0,
                Comparator.comparing((Room room) -> -room.createdAt));
    }

    JsonObject coHostOffers(Req r) {
        User me = r.me();
        return Views.ok("Co-host offers", Views.array(pendingOffers(me), room -> Views.coHostOffer(s, room)));
    }

    /** accept_reject_cohost_offers: offer_status 1 accepts, 2 rejects; the owner is told. */
    JsonObject answerCoHostOffer(Req r) {
        User me = r.me();
        Room room = s.requireRoom(r.str("room_id"));
        if (!room.coHosts.containsKey(me.id)) throw new Fail("You have no co-host offer for this room");
        if (room.status == CLOSED) throw new Fail("This room has ended");
        int answer = People.parseInt(r.str("offer_status"), -1);
        if (answer != 1 && answer != 2) throw new Fail("offer_status must be 1 (accept) or 2 (reject)");
        room.coHosts.put(me.id, answer);
        if (answer == 1 && room.status == LIVE) room.speakers.add(me.id);
        String verb = answer == 1 ? "accepted" : "rejected";
        s.notify(room.ownerId, me, People.COHOST_ANSWER, "Co-host offer " + verb,
                me.username + " " + verb + " your co-host offer for \"" + room.name + "\"", me.id, "");
        return Views.ok("Co-host offer " + verb);
    }
}
