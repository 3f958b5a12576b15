// Stand-in for the Agora RTM SDK's io.agora.rtm.RtmChannelListener (room messaging), which no registry
// here serves: a channel's callbacks, exactly the ones the app implements.
package io.agora.rtm;

import java.util.List;

public interface RtmChannelListener {
    void onMemberCountUpdated(int memberCount);

    void onAttributesUpdated(List<RtmChannelAttribute> attributes);

    void onMessageReceived(RtmMessage message, RtmChannelMember fromMember);

    void onImageMessageReceived(RtmImageMessage message, RtmChannelMember fromMember);

    void onFileMessageReceived(RtmFileMessage message, RtmChannelMember fromMember);

    void onMemberJoined(RtmChannelMember member);

    void onMemberLeft(RtmChannelMember member);
}
