// Stand-in for the Hyphenate helpdesk SDK's ChatClient (not served by any registry; native code and
// the vendor's chat service): login/logout succeed at once and the login state is kept in memory;
// reportDisconnected lets tests act as the server dropping the connection.
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.helpdesk.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public class ChatClient {

    private static final ChatClient instance = new ChatClient();

    private final List<ConnectionListener> connectionListeners = new ArrayList<>();
    private int listenersAtLastInit;
    private String currentUser;

    public static ChatClient getInstance() {
        return instance;
    }

    public boolean init(Context context, Options options) {
        // One JVM may start the app many times (tests): a new init drops the listeners of the runs before.
        connectionListeners.subList(0, listenersAtLastInit).clear();
        listenersAtLastInit = connectionListeners.size();
        return true;
    }

    public void addConnectionListener(ConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public void login(String userName, String password, Callback callback) {
        currentUser = userName;
        for (ConnectionListener listener : new ArrayList<>(connectionListeners)) {
            listener.onConnected();
        }
        callback.onSuccess();
    }

    public void logout(boolean unbindToken, Callback callback) {
        currentUser = null;
        callback.onSuccess();
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    /** Test hook: the server drops the connection with errorCode (206: signed in on another device). */
    public void reportDisconnected(int errorCode) {
        for (ConnectionListener listener : new ArrayList<>(connectionListeners)) {
            listener.onDisconnected(errorCode);
        }
    }

    public interface ConnectionListener {

        void onConnected();

        void onDisconnected(int errorCode);
    }

    /** The options are accepted. */
    public static class Options {
        public Options setAppkey(String appkey) {
            return this;
        }

        public Options setTenantId(String tenantId) {
            return this;
        }

        public Options setConsoleLog(boolean consoleLog) {
            return this;
        }

        public Options showAgentInputState() {
            return this;
        }

        public Options showVisitorWaitCount() {
            return this;
        }

        public Options showMessagePredict() {
            return this;
        }
    }
}
