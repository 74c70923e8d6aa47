/*
 * Stand-in for the Tencent IM SDK's V2TIMManager (the SDK is not served and its chat server can't
 * be had). It is both the SDK's client side (init, login, login status) and, as a plain stand-in
 * for the chat server, an in-memory store of C2C messages and of each user's conversations in this
 * process. A userSig is checked as the server would check its fields: TLS.identifier must be the
 * user logging in, TLS.sdkappid the app the SDK was initialised with, and it must not have
 * expired. Answers come back at once on the caller's thread.
 */
package com.tencent.imsdk.v2;

import android.content.Context;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    /** Error codes of the SDK: not initialised, not logged in, bad userSig, bad parameter. */
    public static final int ERR_SDK_NOT_INITIALIZED = 6013;
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    public static final int ERR_USER_SIG_EXPIRED = 6206;
    public static final int ERR_INVALID_PARAMETERS = 6017;
    public static final int ERR_SVR_ACCOUNT_USERSIG_MISMATCH = 70013;

    private static V2TIMManager instance;

    // client side
    private int sdkAppID;
    private String loginUser;
    private int loginStatus = V2TIM_STATUS_LOGOUT;
    private final List<V2TIMConversationListener> conversationListeners = new ArrayList<>();

    // chat server side: conversations of each user by peer, messages of each pair of users
    private final Map<String, Map<String, V2TIMConversation>> conversations = new HashMap<>();
    private final Map<String, List<V2TIMMessage>> messages = new HashMap<>();
    private long seq;

    public static synchronized V2TIMManager getInstance() {
        if (instance == null) {
            instance = new V2TIMManager();
        }
        return instance;
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        if (sdkAppID <= 0) {
            return false;
        }
        if (this.sdkAppID != sdkAppID) {
            loginUser = null;
            loginStatus = V2TIM_STATUS_LOGOUT;
        }
        this.sdkAppID = sdkAppID;
        return true;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (sdkAppID == 0) {
            callback.onError(ERR_SDK_NOT_INITIALIZED, "sdk not init");
            return;
        }
        if (userID == null || userID.isEmpty()) {
            callback.onError(ERR_INVALID_PARAMETERS, "userID is empty");
            return;
        }
        int error = checkUserSig(userID, userSig);
        if (error != 0) {
            callback.onError(error, "userSig is not valid for " + userID);
            return;
        }
        loginUser = userID;
        loginStatus = V2TIM_STATUS_LOGINED;
        callback.onSuccess();
        for (V2TIMConversationListener listener : new ArrayList<>(conversationListeners)) {
            listener.onSyncServerFinish();
        }
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        loginStatus = V2TIM_STATUS_LOGOUT;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        conversationListeners.add(listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        conversationListeners.remove(listener);
    }

    /** Sends a text to userID: it joins both users' history and both users' conversations. */
    public void sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        if (loginStatus != V2TIM_STATUS_LOGINED) {
            callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (userID == null || userID.isEmpty() || text == null || text.isEmpty()) {
            callback.onError(ERR_INVALID_PARAMETERS, "userID or text is empty");
            return;
        }
        V2TIMMessage sent = new V2TIMMessage(loginUser, text, ++seq);
        messages.computeIfAbsent(pairKey(loginUser, userID), k -> new ArrayList<>()).add(sent);
        boolean isNew = !conversationsOf(loginUser).containsKey(userID);
        V2TIMConversation mine = conversation(loginUser, userID);
        mine.lastMessage = sent;
        V2TIMConversation theirs = conversation(userID, loginUser);
        theirs.lastMessage = sent;
        theirs.unreadCount++;
        callback.onSuccess(sent);
        List<V2TIMConversation> changed = Collections.singletonList(mine);
        for (V2TIMConversationListener listener : new ArrayList<>(conversationListeners)) {
            if (isNew) {
                listener.onNewConversation(changed);
            } else {
                listener.onConversationChanged(changed);
            }
        }
    }

    /** The logged-in user's messages with userID, oldest first; reading them marks them read. */
    public void getC2CHistoryMessageList(String userID, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        if (loginStatus != V2TIM_STATUS_LOGINED) {
            callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        callback.onSuccess(new ArrayList<>(messages.getOrDefault(pairKey(loginUser, userID), Collections.emptyList())));
        V2TIMConversation conversation = conversationsOf(loginUser).get(userID);
        if (conversation != null && conversation.unreadCount > 0) {
            conversation.unreadCount = 0;
            for (V2TIMConversationListener listener : new ArrayList<>(conversationListeners)) {
                listener.onConversationChanged(Collections.singletonList(conversation));
            }
        }
    }

    /** The logged-in user's conversations: pinned ones first, then the latest message first. */
    public void getConversationList(V2TIMValueCallback<List<V2TIMConversation>> callback) {
        if (loginStatus != V2TIM_STATUS_LOGINED) {
            callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMConversation> list = new ArrayList<>(conversationsOf(loginUser).values());
        list.sort((a, b) -> a.pinned != b.pinned ? (a.pinned ? -1 : 1)
                : Long.compare(b.lastMessage.getSeq(), a.lastMessage.getSeq()));
        callback.onSuccess(list);
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        V2TIMConversation conversation = find(conversationID, callback);
        if (conversation != null) {
            conversation.pinned = isPinned;
            callback.onSuccess();
        }
    }

    /** Takes the conversation off the logged-in user's list; a later message brings it back. */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        V2TIMConversation conversation = find(conversationID, callback);
        if (conversation != null) {
            conversationsOf(loginUser).remove(conversation.getUserID());
            callback.onSuccess();
        }
    }

    private V2TIMConversation find(String conversationID, V2TIMCallback callback) {
        if (loginStatus != V2TIM_STATUS_LOGINED) {
            callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return null;
        }
        for (V2TIMConversation conversation : conversationsOf(loginUser).values()) {
            if (conversation.getConversationID().equals(conversationID)) {
                return conversation;
            }
        }
        callback.onError(ERR_INVALID_PARAMETERS, "no conversation " + conversationID);
        return null;
    }

    private Map<String, V2TIMConversation> conversationsOf(String user) {
        return conversations.computeIfAbsent(user, k -> new LinkedHashMap<>());
    }

    private V2TIMConversation conversation(String owner, String peer) {
        return conversationsOf(owner).computeIfAbsent(peer, V2TIMConversation::new);
    }

    private static String pairKey(String a, String b) {
        return a.compareTo(b) < 0 ? a + "|" + b : b + "|" + a;
    }

    /** 0, or the error code the server gives for this userSig (base64url of deflated JSON). */
    private int checkUserSig(String userID, String userSig) {
        if (userSig == null) {
            return ERR_SVR_ACCOUNT_USERSIG_MISMATCH;
        }
        try {
            String base64 = userSig.replace('*', '+').replace('-', '/').replace('_', '=');
            Inflater inflater = new Inflater();
            inflater.setInput(Base64.decode(base64, Base64.NO_WRAP));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[256];
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                if (n == 0 && inflater.needsInput()) {
                    break;
                }
                out.write(buffer, 0, n);
            }
            inflater.end();
            JSONObject sig = new JSONObject(out.toString("UTF-8"));
            if (!userID.equals(sig.getString("TLS.identifier")) || sig.getLong("TLS.sdkappid") != sdkAppID
                    || sig.getString("TLS.sig").isEmpty()) {
                return ERR_SVR_ACCOUNT_USERSIG_MISMATCH;
            }
            if (sig.getLong("TLS.time") + sig.getLong("TLS.expire") < System.currentTimeMillis() / 1000) {
                return ERR_USER_SIG_EXPIRED;
            }
            return 0;
        } catch (JSONException | DataFormatException | IllegalArgumentException | IOException e) {
            return ERR_SVR_ACCOUNT_USERSIG_MISMATCH;
        }
    }
}
