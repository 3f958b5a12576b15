// Stand-in for the Agora RTM SDK's io.agora.rtm.SendMessageOptions (room messaging), which no registry
// here serves: the options of a peer message.
package io.agora.rtm;

public class SendMessageOptions {
    /** When the peer is not logged in, keep the message and deliver it at the peer's next login. */
    public boolean enableOfflineMessaging;
}
