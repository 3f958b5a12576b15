// Stand-in for the Agora RTM SDK's io.agora.rtm.RtmChannelAttribute (a channel attribute), which no registry here serves.
// The app only names the type in callbacks it implements; the stand-in never reports one, so it has
// no members.
package io.agora.rtm;

public class RtmChannelAttribute {
    private RtmChannelAttribute() {
    }
}
