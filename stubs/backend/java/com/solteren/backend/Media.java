// Stand-in for the app's REST backend (https://backend.example/): room recordings and podcasts.
package com.solteren.backend;

import com.google.gson.JsonObject;
import com.solteren.backend.BackendServer.Req;
import com.solteren.backend.Store.Episode;
import com.solteren.backend.Store.Fail;
import com.solteren.backend.Store.Podcast;
import com.solteren.backend.Store.Recording;
import com.solteren.backend.Store.Room;
import com.solteren.backend.Store.User;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Recordings: recording/start opens one on a live room, recording/stop closes it and stores a WAV
 * file as long as the recording (served under /files/). A room with finished recordings is a
 * recorded room; converting it adds one episode per recording to its owner's podcast.
 */
final class Media {

    /** Generated audio: 8 kHz, 8-bit mono, capped at ten minutes. */
    static final int SAMPLE_RATE = 8000;
    static final int MAX_SECONDS = 600;

    private final Store s;

    Media(Store store) {
        this.s = store;
    }

    // ---- recording a live room ----

    /** recording/start: cname is the room id; the data Recording carries resourceId and sid for stop. */
    JsonObject startRecording(Req r) {
        User me = r.me();
        Room room = s.requireRoom(r.str("cname"));
        if (room.status != Rooms.LIVE) throw new Fail("Only a live room can be recorded");
        if (!room.ownerId.equals(me.id)) throw new Fail("Only the room owner can record");
        if (room.activeRecordingId != null) throw new Fail("Recording is already running");
        Recording rec = new Recording();
        rec.id = s.newId();
        rec.roomId = room.id;
        rec.userId = me.id;
        rec.uid = r.str("uid", String.valueOf(me.voiceId));
        rec.resourceId = Store.newToken();
        rec.sid = Store.newToken().substring(0, 16);
        rec.startedAt = Store.now();
        s.recordings.put(rec.id, rec);
        room.recordingIds.add(rec.id);
        room.activeRecordingId = rec.id;
        return Views.ok("Recording started", Views.recording(rec));
    }

    /** recording/stop: matches resourceId and sid when sent; the answer's path is the audio file. */
    JsonObject stopRecording(Req r) {
        Room room = s.requireRoom(r.str("cname"));
        if (!room.ownerId.equals(r.me().id)) throw new Fail("Only the room owner can stop the recording");
        Recording rec = room.activeRecordingId == null ? null : s.recordings.get(room.activeRecordingId);
        if (rec == null) throw new Fail("No recording is running in this room");
        String resourceId = r.str("resourceId", ""), sid = r.str("sid", "");
        if ((!resourceId.isEmpty() && !resourceId.equals(rec.resourceId)) || (!sid.isEmpty() && !sid.equals(rec.sid))) {
            throw new Fail("resourceId and sid do not match the running recording");
        }
        return Views.ok("Recording stopped", Views.recording(finish(s, room, r.baseUrl)));
    }

    /** Ends the room's running recording and stores its audio file. */
    static Recording finish(Store s, Room room, String baseUrl) {
        Recording rec = s.recordings.get(room.activeRecordingId);
        room.activeRecordingId = null;
        rec.stoppedAt = Store.now();
        rec.path = s.saveFile(baseUrl, "recording", "room.wav", wav(durationSeconds(rec)), "audio/wav");
        return rec;
    }

    static long durationSeconds(Recording rec) {
        return Math.max(1, (rec.stoppedAt - rec.startedAt + 999) / 1000);
    }

    static long secondsPlayed(Recording rec) {
        return rec.positions.values().stream().mapToLong(Long::longValue).sum();
    }

    /** A quiet 440 Hz tone of the given length as a PCM WAV file. */
    static byte[] wav(long seconds) {
        int samples = (int) Math.min(seconds, MAX_SECONDS) * SAMPLE_RATE;
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + samples).put("WAVE".getBytes());
        header.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE).putShort((short) 1).putShort((short) 8);
        header.put("data".getBytes()).putInt(samples);
        ByteArrayOutputStream out = new ByteArrayOutputStream(44 + samples);
        out.writeBytes(header.array());
        for (int i = 0; i < samples; i++) {
            out.write(128 + (int) Math.round(20 * Math.sin(2 * Math.PI * 440 * i / SAMPLE_RATE)));
        }
        return out.toByteArray();
    }

    // ---- recorded rooms ----

    /** recording/user_recording: the user's recorded rooms; hidden ones only for the owner. */
    JsonObject userRecordings(Req r) {
        User me = r.me();
        User subject = s.requireUser(r.str("user_id"));
        List<Room> list = Rooms.recordedRooms(s, room -> room.ownerId.equals(subject.id)
                && (subject == me || (!room.hidden && Rooms.canSee(s, room, me))));
        return Views.ok(list.isEmpty() ? "No recorded rooms yet" : "Recorded rooms",
                Views.array(list, room -> Views.userRecordRoom(s, room, me)));
    }

    /** morerooms: every recorded room I may listen to, under data.roomsArray. */
    JsonObject moreRooms(Req r) {
        User me = r.me();
        List<Room> list = Rooms.recordedRooms(s, room -> !room.hidden && Rooms.canSee(s, room, me));
        JsonObject data = new JsonObject();
        data.add("roomsArray", Views.array(list, room -> Views.recordRoom(s, room, me)));
        return Views.ok("Recorded rooms", data);
    }

    private Room recordedRoom(Req r) {
        Room room = s.requireRoom(r.str("room_id"));
        if (s.finishedRecordings(room).isEmpty()) throw new Fail("This room has no recording");
        return room;
    }

    /** recording/reaction and podcast/reaction answer data.reaction_count; one reaction per user. */
    static JsonObject reacted(Map<String, String> reactions, User me, String type) {
        reactions.put(me.id, type == null || type.isBlank() ? "heart" : type.trim());
        JsonObject data = new JsonObject();
        data.addProperty("reaction_count", reactions.size());
        return Views.ok("Reaction saved", data);
    }

    JsonObject recordingReaction(Req r) {
        return reacted(recordedRoom(r).reactions, r.me(), r.str("reaction_type"));
    }

    /** add_playtime: keeps each listener's furthest position. */
    private static void playtime(Map<String, Long> positions, User me, String seconds) {
        long value;
        try {
            value = Math.round(Double.parseDouble(seconds == null ? "" : seconds.trim()));
        } catch (NumberFormatException e) {
            throw new Fail("seconds_played must be a number");
        }
        if (value < 0) throw new Fail("seconds_played must not be negative");
        positions.merge(me.id, value, Math::max);
    }

    JsonObject recordingPlaytime(Req r) {
        Room room = recordedRoom(r);
        Recording rec = s.recordings.get(r.str("recording_id", ""));
        if (rec == null || !rec.roomId.equals(room.id)) throw new Fail("Recording not found in this room");
        playtime(rec.positions, r.me(), r.str("seconds_played"));
        return Views.ok("Play time saved");
    }

    JsonObject flagRecording(Req r) {
        Recording rec = s.recordings.get(r.str("recording_id", ""));
        if (rec == null) throw new Fail("Recording not found");
        if (rec.userId.equals(r.me().id)) throw new Fail("You can not report your own recording");
        s.flag("recording", r.me(), rec.id, r.str("reason"), r.str("other_reason"));
        return Views.ok("Thank you, we will review this recording");
    }

    // ---- podcasts ----

    /** Makes each finished recording of the owner's room an episode of the owner's podcast. */
    JsonObject convertToPodcast(Req r) {
        User me = r.me();
        Room room = recordedRoom(r);
        if (!room.ownerId.equals(me.id)) throw new Fail("Only the room owner can make a podcast of it");
        if (room.convertedToPodcast) throw new Fail("This room is already a podcast");
        Podcast podcast = null;
        for (Podcast p : s.podcasts.values()) {
            if (p.userId.equals(me.id) && !p.deleted) podcast = p;
        }
        if (podcast == null) {
            podcast = new Podcast();
            podcast.id = s.newId();
            podcast.userId = me.id;
            podcast.name = me.fullname + "'s Podcast";
            podcast.desc = "Rooms recorded by " + me.fullname;
            podcast.image = me.profileUrl;
            podcast.createdAt = Store.now();
            s.podcasts.put(podcast.id, podcast);
        }
        List<Recording> tracks = s.finishedRecordings(room);
        for (int i = 0; i < tracks.size(); i++) {
            Episode e = new Episode();
            e.id = s.newId();
            e.podcastId = podcast.id;
            e.roomId = room.id;
            e.recordingId = tracks.get(i).id;
            e.name = tracks.size() == 1 ? room.name : room.name + " (part " + (i + 1) + ")";
            e.desc = room.desc;
            e.image = me.profileUrl;
            e.audioUrl = tracks.get(i).path;
            e.createdAt = Store.now();
            s.episodes.put(e.id, e);
            podcast.episodeIds.add(e.id);
        }
        for (String id : room.interestIds) {
            if (!podcast.interestIds.contains(id)) podcast.interestIds.add(id);
        }
        podcast.updatedAt = Store.now();
        room.convertedToPodcast = true;
        for (User follower : s.followersOf(me.id)) {
            s.notify(follower.id, me, People.PODCAST_PUBLISHED, "New podcast episode",
                    me.username + " published \"" + room.name + "\" in " + podcast.name, podcast.id, s.interestTitles(room.interestIds));
        }
        return Views.ok("Your room is now a podcast episode");
    }

    /** get_podcast_list: podcasts with at least one episode, newest first. */
    JsonObject podcastList(Req r) {
        List<Podcast> list = new ArrayList<>();
        for (Podcast p : s.podcasts.values()) {
            if (!p.deleted && !s.liveEpisodes(p).isEmpty()) list.add(p);
        }
        list.sort(Comparator.comparing((Podcast p) -> -p.createdAt));
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.add("data", Views.array(list, p -> Views.podcastItem(s, p)));
        return o;
    }

    JsonObject podcastDetails(Req r) {
        return Views.ok("Podcast details", Views.podcastData(s, s.requirePodcast(r.str("podcast_id")), r.me()));
    }

    /** podcast/podcast_episode: the podcasts of user_id (UserPodCastDetailResponse). */
    JsonObject userPodcasts(Req r) {
        User subject = s.requireUser(r.str("user_id"));
        List<Podcast> list = new ArrayList<>();
        for (Podcast p : s.podcasts.values()) {
            if (p.userId.equals(subject.id) && !p.deleted) list.add(p);
        }
        return Views.ok(list.isEmpty() ? "No podcasts yet" : "Podcasts", Views.array(list, p -> Views.podcastData(s, p, r.me())));
    }

    JsonObject episodeDetail(Req r) {
        return Views.ok("Episode details", Views.episode(s, s.requireEpisode(r.str("episode_id")), r.me(), true));
    }

    private Episode episodeOf(Req r, String key) {
        Episode e = s.requireEpisode(r.str(key));
        String podcastId = r.str("podcast_id", "");
        if (!podcastId.isEmpty() && !podcastId.equals(e.podcastId)) throw new Fail("Episode not found in this podcast");
        return e;
    }

    JsonObject podcastReaction(Req r) {
        return reacted(episodeOf(r, "episode_id").reactions, r.me(), r.str("reaction_type"));
    }

    JsonObject podcastPlaytime(Req r) {
        Episode e = s.requireEpisode(r.str("podcast_file_id"));
        playtime(e.positions, r.me(), r.str("seconds_played"));
        return Views.ok("Play time saved");
    }

    JsonObject flagPodcast(Req r) {
        Podcast p = s.requirePodcast(r.str("podcast_id"));
        if (p.userId.equals(r.me().id)) throw new Fail("You can not report your own podcast");
        s.flag("podcast", r.me(), p.id, r.str("reason"), r.str("other_reason"));
        return Views.ok("Thank you, we will review this podcast");
    }

    JsonObject flagEpisode(Req r) {
        Episode e = s.requireEpisode(r.str("podcast_episode_id"));
        if (s.podcasts.get(e.podcastId).userId.equals(r.me().id)) throw new Fail("You can not report your own episode");
        s.flag("episode", r.me(), e.id, r.str("reason"), r.str("other_reason"));
        return Views.ok("Thank you, we will review this episode");
    }
}
