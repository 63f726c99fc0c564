// Stand-in for the Hyphenate IM SDK's EMMessage (the SDK needs native code and the vendor's chat
// service): a text message to or from a peer, with string attributes.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.Map;

public class EMMessage {

    public enum Direct {
        SEND, RECEIVE
    }

    private final String userName;
    private final Direct direct;
    private final String text;
    private final Map<String, String> attributes = new HashMap<>();

    /** userName is the peer: the receiver of a sent message, the sender of a received one. */
    public EMMessage(String userName, Direct direct, String text) {
        this.userName = userName;
        this.direct = direct;
        this.text = text;
    }

    public String getUserName() {
        return userName;
    }

    public Direct direct() {
        return direct;
    }

    public String getText() {
        return text;
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public String getStringAttribute(String key) throws HyphenateException {
        String value = attributes.get(key);
        if (value == null) throw new HyphenateException("attribute " + key + " not found");
        return value;
    }
}
