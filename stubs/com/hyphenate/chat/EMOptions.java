// Stand-in for the Hyphenate IM SDK's EMOptions (the SDK needs native code and the vendor's chat
// service): the options are only kept.
package com.hyphenate.chat;

public class EMOptions {
    private boolean autoLogin;
    private boolean requireAck;
    private boolean requireDeliveryAck;
    private boolean acceptInvitationAlways;
    private boolean autoAcceptGroupInvitation;
    private boolean deleteMessagesAsExitGroup;
    private boolean chatroomOwnerLeave;

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public void setRequireAck(boolean requireAck) {
        this.requireAck = requireAck;
    }

    public void setRequireDeliveryAck(boolean requireDeliveryAck) {
        this.requireDeliveryAck = requireDeliveryAck;
    }

    public void setAcceptInvitationAlways(boolean acceptInvitationAlways) {
        this.acceptInvitationAlways = acceptInvitationAlways;
    }

    public void setAutoAcceptGroupInvitation(boolean autoAcceptGroupInvitation) {
        this.autoAcceptGroupInvitation = autoAcceptGroupInvitation;
    }

    public void setDeleteMessagesAsExitGroup(boolean deleteMessagesAsExitGroup) {
        this.deleteMessagesAsExitGroup = deleteMessagesAsExitGroup;
    }

    public void allowChatroomOwnerLeave(boolean chatroomOwnerLeave) {
        this.chatroomOwnerLeave = chatroomOwnerLeave;
    }
}
