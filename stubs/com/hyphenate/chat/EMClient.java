// Stand-in for the Hyphenate IM SDK's EMClient (the SDK needs native code and the vendor's chat
// service): holds the conversations in memory, empty until a message is added.
package com.hyphenate.chat;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class EMClient {

    private static final EMClient instance = new EMClient();

    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();

    public static EMClient getInstance() {
        return instance;
    }

    public void init(Context context, EMOptions options) {
    }

    public void setDebugMode(boolean debugMode) {
    }

    /** The conversation with this peer, created when there is none yet. */
    public EMConversation getConversation(String conversationId) {
        EMConversation conversation = conversations.get(conversationId);
        if (conversation == null) {
            conversation = new EMConversation(conversationId);
            conversations.put(conversationId, conversation);
        }
        return conversation;
    }

    public Map<String, EMConversation> getAllConversations() {
        return conversations;
    }
}
