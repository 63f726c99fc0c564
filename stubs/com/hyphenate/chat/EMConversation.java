// Stand-in for the Hyphenate IM SDK's EMConversation (the SDK needs native code and the vendor's
// chat service): the messages exchanged with one peer, in memory.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {

    private final String conversationId;
    private final List<EMMessage> messages = new ArrayList<>();

    EMConversation(String conversationId) {
        this.conversationId = conversationId;
    }

    public String conversationId() {
        return conversationId;
    }

    public void appendMessage(EMMessage message) {
        messages.add(message);
    }

    public EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public List<EMMessage> getAllMessages() {
        return messages;
    }

    /** The last message the peer sent, or null. */
    public EMMessage getLatestMessageFromOthers() {
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (messages.get(i).direct() == EMMessage.Direct.RECEIVE) return messages.get(i);
        }
        return null;
    }
}
