// Stand-in for the Agora RTM SDK's io.agora.rtm.RtmChannel (room messaging), which no registry here
// serves: a channel of the in-process broker (see RtmClient). Joining and leaving are reported to the
// other members (onMemberJoined / onMemberLeft) and the new member count to every member; a channel
// message reaches every member but the sender. Only the members the app calls are here.
package io.agora.rtm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RtmChannel {
    private static final int JOIN_CHANNEL_ERR_ALREADY_JOINED = 6;
    private static final int LEAVE_CHANNEL_ERR_NOT_IN_CHANNEL = 3;
    private static final int CHANNEL_MESSAGE_ERR_FAILURE = 1;

    /** The joined channels of this process, by channel id. */
    private static final Map<String, List<RtmChannel>> MEMBERS = new HashMap<>();

    private final RtmClient client;
    private final String id;
    private RtmChannelListener listener;
    /** The user id this channel joined under, or null when it is not joined. */
    private String memberId;

    RtmChannel(RtmClient client, String id, RtmChannelListener listener) {
        this.client = client;
        this.id = id;
        this.listener = listener;
    }

    public String getId() {
        return id;
    }

    public void join(ResultCallback<Void> callback) {
        String userId = client.getUserId();
        if (userId == null) {
            client.fail(callback, RtmClient.ERR_USER_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<RtmChannel> members = MEMBERS.computeIfAbsent(id, k -> new ArrayList<>());
        for (RtmChannel member : members) {
            if (member.memberId.equals(userId)) {
                client.fail(callback, JOIN_CHANNEL_ERR_ALREADY_JOINED, "already joined");
                return;
            }
        }
        memberId = userId;
        members.add(this);
        client.joinedChannels.add(this);
        client.succeed(callback);
        for (RtmChannel member : members) {
            if (member != this) {
                member.report(l -> l.onMemberJoined(new RtmChannelMember(userId)));
            }
        }
        reportMemberCount(members);
    }

    public void sendMessage(RtmMessage message, ResultCallback<Void> callback) {
        if (memberId == null) {
            client.fail(callback, CHANNEL_MESSAGE_ERR_FAILURE, "not in channel");
            return;
        }
        String from = memberId;
        String text = message.getText();
        for (RtmChannel member : MEMBERS.get(id)) {
            if (member != this) {
                member.report(l -> l.onMessageReceived(new RtmMessage(text), new RtmChannelMember(from)));
            }
        }
        client.succeed(callback);
    }

    public void leave(ResultCallback<Void> callback) {
        if (memberId == null) {
            client.fail(callback, LEAVE_CHANNEL_ERR_NOT_IN_CHANNEL, "not in channel");
            return;
        }
        leaveNow();
        client.succeed(callback);
    }

    /** Leaves the channel if joined; the channel's listener gets nothing more. */
    public void release() {
        leaveNow();
        listener = null;
    }

    void leaveNow() {
        if (memberId == null) {
            return;
        }
        String userId = memberId;
        memberId = null;
        client.joinedChannels.remove(this);
        List<RtmChannel> members = MEMBERS.get(id);
        members.remove(this);
        if (members.isEmpty()) {
            MEMBERS.remove(id);
            return;
        }
        for (RtmChannel member : members) {
            member.report(l -> l.onMemberLeft(new RtmChannelMember(userId)));
        }
        reportMemberCount(members);
    }

    private static void reportMemberCount(List<RtmChannel> members) {
        int count = members.size();
        for (RtmChannel member : members) {
            member.report(l -> l.onMemberCountUpdated(count));
        }
    }

    private interface Callback {
        void call(RtmChannelListener listener);
    }

    private void report(Callback callback) {
        client.post(() -> {
            RtmChannelListener current = listener;
            if (current != null) {
                callback.call(current);
            }
        });
    }
}
