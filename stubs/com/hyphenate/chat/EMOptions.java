// Stand-in for the Hyphenate IM SDK's EMOptions (the SDK needs native code and the vendor's chat
// service): the options are accepted.
package com.hyphenate.chat;

public class EMOptions {

    public void setAutoLogin(boolean autoLogin) {
    }

    public void setRequireAck(boolean requireAck) {
    }

    public void setRequireDeliveryAck(boolean requireDeliveryAck) {
    }

    public void setAcceptInvitationAlways(boolean acceptInvitationAlways) {
    }

    public void setAutoAcceptGroupInvitation(boolean autoAcceptGroupInvitation) {
    }

    public void setDeleteMessagesAsExitGroup(boolean deleteMessagesAsExitGroup) {
    }

    public void allowChatroomOwnerLeave(boolean chatroomOwnerLeave) {
    }
}
