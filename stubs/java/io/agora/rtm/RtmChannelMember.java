// Stand-in for the Agora RTM SDK's io.agora.rtm.RtmChannelMember (room messaging), which no registry
// here serves: the member of a channel that a callback is about.
package io.agora.rtm;

public class RtmChannelMember {
    private final String userId;

    RtmChannelMember(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
