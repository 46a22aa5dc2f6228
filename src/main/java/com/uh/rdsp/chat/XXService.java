/*
 * Runs the doctor chat over XMPP. Login, sendMessage and the disconnect in logout run on one
 * worker thread in the order they are queued, and status reports are posted to the main thread for
 * the single registered callback. Incoming chat messages reach received from Smack's listener and
 * go out as a broadcast. sendMessage does nothing until a Login has succeeded, because connection
 * stays null until then.
 */
package com.uh.rdsp.chat;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.uh.rdsp.push.IMMessage;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.filter.MessageTypeFilter;
import org.jivesoftware.smack.packet.Message;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The doctor chat over XMPP: signs in on the chat server, sends the user's messages and
 * broadcasts each message that arrives (action NEW_MESSAGE_ACTION, extra "immessage.key").
 * Screens bind to it and hear the connection state through IConnectionStatusCallback.
 */
public class XXService extends Service {

    public static final int CONNECTED = 0;
    public static final int DISCONNECTED = -1;
    /** The action the chat screen listens for. */
    public static final String NEW_MESSAGE_ACTION = "cn.com.new_msg";
    private static final String HOST = "chat-server.example";
    private static final int PORT = 5222;

    public class XXBinder extends Binder {
        public XXService getService() {
            return XXService.this;
        }
    }

    private final IBinder binder = new XXBinder();
    /**
     * A single thread keeps connect, send and disconnect tasks in submission order, so a logout
     * queued after a send disconnects only once that send has run.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());
    private XMPPConnection connection;
    /**
     * Only one listener is kept, and registering another replaces it.
     */
    private IConnectionStatusCallback callback;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void registerConnectionStatusCallback(IConnectionStatusCallback callback) {
        this.callback = callback;
    }

    public void unRegisterConnectionStatusCallback() {
        this.callback = null;
    }

    public boolean isAuthenticated() {
        return connection != null && connection.isConnected() && connection.isAuthenticated();
    }

    /** Signs in in the background; the callback then hears CONNECTED or DISCONNECTED. */
    public void Login(final String account, final String password) {
        worker.execute(() -> {
            try {
                XMPPConnection xmpp = new XMPPConnection(new ConnectionConfiguration(HOST, PORT));
                xmpp.connect();
                xmpp.login(account, password);
                // The listener runs on Smack's own thread, not the worker, and only chat-type
                // messages pass the filter.
                xmpp.addPacketListener(packet -> received((Message) packet),
                        new MessageTypeFilter(Message.Type.chat));
                // Set only after connect, login and listener setup all succeed, so a failed
                // attempt leaves the previous value in place.
                connection = xmpp;
                status(CONNECTED, "");
            } catch (XMPPException | RuntimeException e) {
                // String.valueOf turns a null exception message into the text "null", so the
                // reason passed on is never null.
                status(DISCONNECTED, String.valueOf(e.getMessage()));
            }
        });
    }

    public void logout() {
        final XMPPConnection xmpp = connection;
        // Cleared at once so that a sendMessage called right after finds null and sends nothing.
        // The disconnect itself waits behind any tasks already queued.
        connection = null;
        if (xmpp != null) {
            worker.execute(xmpp::disconnect);
        }
    }

    /** Sends text to the user with that address; nothing is sent while signed out. */
    public void sendMessage(final String user, final String text) {
        // Captured into a local so the queued task keeps this connection even if logout clears the
        // field before the task runs.
        final XMPPConnection xmpp = connection;
        if (xmpp == null) {
            return;
        }
        worker.execute(() -> {
            try {
                xmpp.getChatManager().createChat(user, null).sendMessage(text);
            } catch (XMPPException | RuntimeException e) {
                status(DISCONNECTED, String.valueOf(e.getMessage()));
            }
        });
    }

    private void received(Message message) {
        // Messages without a body are dropped, and no broadcast is sent for them.
        if (message.getBody() == null) {
            return;
        }
        IMMessage imMessage = new IMMessage();
        imMessage.setMsgType(0);
        imMessage.setFromSubJid(message.getFrom());
        imMessage.setContent(message.getBody());
        // A message without that property gives null, which becomes the string "null".
        imMessage.setTime(String.valueOf(message.getProperty("immessage.time")));
        sendBroadcast(new Intent(NEW_MESSAGE_ACTION).putExtra("immessage.key", imMessage));
    }

    private void status(final int state, final String reason) {
        main.post(() -> {
            // Checked when the posted task runs, not when it is posted, so a callback unregistered
            // in between hears nothing.
            if (callback != null) {
                callback.connectionStatusChanged(state, reason);
            }
        });
    }

    @Override
    public void onDestroy() {
        // logout queues the disconnect before shutdown. shutdown still runs queued tasks while
        // refusing new ones, so the queued disconnect still runs.
        logout();
        worker.shutdown();
        super.onDestroy();
    }
}
