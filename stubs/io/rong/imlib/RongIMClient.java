// Stand-in for RongCloud IMLib's RongIMClient: connection, conversations and messages, kept on this device.
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.SearchConversationResult;
import io.rong.imlib.typingmessage.TypingStatus;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A whole messaging service is simulated in one process. connect takes the token as the user ID
 * and switches in that user's in-memory store through useStoreOf. A sent message is copied into
 * userArrived for each other party, who receives it on their next connect on this device. Unlike
 * the real client, nothing crosses a network or outlives the process. Every callback runs inside
 * the call, before it returns, rather than later on another thread.
 */
public class RongIMClient {

    /**
     * Only the codes this stub reports are listed; the real ErrorCode enum has many more.
     */
    public enum ErrorCode {
        UNKNOWN(-1, "unknown"),
        PARAMETER_ERROR(33003, "parameter error"),
        RC_MSG_SEND_FAILED(30003, "message send failed"),
        RC_NET_UNAVAILABLE(30002, "not connected"),
        FORBIDDEN_IN_GROUP(22408, "forbidden in group"),
        RC_CONN_USER_OR_PASSWD_ERROR(31004, "token incorrect"),
        RC_RECALL_PARAMETER_INVALID(25101, "message can not be recalled");

        private final int value;
        private final String message;

        ErrorCode(int value, String message) {
            this.value = value;
            this.message = message;
        }

        public int getValue() {
            return value;
        }

        public String getMessage() {
            return message;
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback extends ResultCallback<Object> {
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public abstract static class SendMessageCallback {
        public abstract void onSuccess(Integer messageId);

        public abstract void onError(Integer messageId, ErrorCode errorCode);
    }

    public abstract static class SendImageMessageCallback {
        public abstract void onAttached(Message message);

        public abstract void onError(Message message, ErrorCode code);

        public abstract void onSuccess(Message message);

        public abstract void onProgress(Message message, int progress);
    }

    public abstract static class SendImageMessageWithUploadListenerCallback {
        public abstract void onAttached(Message message, UploadImageStatusListener listener);

        public abstract void onError(Message message, ErrorCode code);

        public abstract void onSuccess(Message message);

        public abstract void onProgress(Message message, int progress);
    }

    /** Handed to the sender of an image whose file it uploads itself: report progress, then the address or an error. */
    public class UploadImageStatusListener {
        private final Message message;
        private final SendImageMessageWithUploadListenerCallback callback;

        UploadImageStatusListener(Message message, SendImageMessageWithUploadListenerCallback callback) {
            this.message = message;
            this.callback = callback;
        }

        public void update(int progress) {
            if (callback != null) {
                callback.onProgress(message, progress);
            }
        }

        public void success(android.net.Uri remoteUri) {
            if (message.getContent() instanceof ImageMessage) {
                ((ImageMessage) message.getContent()).setRemoteUri(remoteUri);
            }
            ErrorCode error = deliver(message);
            if (callback != null) {
                if (message.getSentStatus() == Message.SentStatus.SENT) {
                    callback.onSuccess(message);
                } else {
                    callback.onError(message, error);
                }
            }
        }

        public void error() {
            setSentStatus(message, Message.SentStatus.FAILED);
            if (callback != null) {
                callback.onError(message, ErrorCode.RC_MSG_SEND_FAILED);
            }
        }
    }

    public interface ConnectionStatusListener {
        /**
         * The real enum has further states. This stub only ever sets CONNECTING, CONNECTED,
         * DISCONNECTED and TOKEN_INCORRECT, never NETWORK_UNAVAILABLE or
         * KICKED_OFFLINE_BY_OTHER_CLIENT.
         */
        enum ConnectionStatus {
            NETWORK_UNAVAILABLE(-1, "Network is unavailable."),
            CONNECTED(0, "Connect Success."),
            CONNECTING(1, "Connecting"),
            DISCONNECTED(2, "Disconnected"),
            KICKED_OFFLINE_BY_OTHER_CLIENT(3, "Login on the other device, and be kicked offline."),
            TOKEN_INCORRECT(4, "Token incorrect.");

            private final int value;
            private final String message;

            ConnectionStatus(int value, String message) {
                this.value = value;
                this.message = message;
            }

            public int getValue() {
                return value;
            }

            public String getMessage() {
                return message;
            }
        }

        void onChanged(ConnectionStatus status);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public interface RecallMessageListener {
        void onMessageRecalled(int accepterType, RecallNotificationMessage message);
    }

    public interface TypingStatusListener {
        void onTypingStatusChanged(Conversation.ConversationType type, String targetId, Collection<TypingStatus> typingStatusSet);
    }

    /** Told (on the main thread) whenever a conversation's messages or state change. */
    public interface OnConversationChangedListener {
        void onConversationChanged(Conversation.ConversationType type, String targetId);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();

    private static Context context;
    /**
     * The app key and the servers from setServerInfo are stored but never read here, whereas the
     * real client uses them to reach its service.
     */
    private static String appKey;
    private static String naviServer;
    private static String fileServer;
    private static ConnectionStatusListener connectionStatusListener;
    private static OnReceiveMessageListener receiveMessageListener;
    /**
     * These two listeners are stored but never called in this stub. The real client notifies them
     * when the other side recalls a message or starts typing.
     */
    private static RecallMessageListener recallMessageListener;
    private static TypingStatusListener typingStatusListener;
    private static final List<Class<? extends MessageContent>> messageTypes = new ArrayList<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnConversationChangedListener> changedListeners = new CopyOnWriteArrayList<>();
    private final Map<String, List<Message>> userMessages = new HashMap<>();
    private final Map<String, Map<String, Conversation>> userConversations = new HashMap<>();
    private final Map<String, Map<String, Conversation.ConversationNotificationStatus>> userNotificationStatus = new HashMap<>();
    /** What was sent to each user, kept (as RongCloud's server keeps it) until they sign in on this device. */
    private final Map<String, List<Message>> userArrived = new HashMap<>();
    private List<Message> messages = new ArrayList<>();
    private Map<String, Conversation> conversations = new LinkedHashMap<>();
    private Map<String, Conversation.ConversationNotificationStatus> notificationStatus = new HashMap<>();
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private String currentUserId;
    private int nextMessageId = 1;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void init(Context ctx, String key) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        appKey = key;
    }



    public static void setServerInfo(String navi, String file) {
        naviServer = navi;
        fileServer = file;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveMessageListener = listener;
    }

    public static void setRecallMessageListener(RecallMessageListener listener) {
        recallMessageListener = listener;
    }

    public static void setTypingStatusListener(TypingStatusListener listener) {
        typingStatusListener = listener;
    }

    public static void registerMessageType(Class<? extends MessageContent> type) throws AnnotationNotFoundException {
        if (type.getAnnotation(MessageTag.class) == null) {
            throw new AnnotationNotFoundException(type.getName() + " has no @MessageTag");
        }
        if (!messageTypes.contains(type)) {
            messageTypes.add(type);
        }
    }

    /** Signs in: the token that the app server hands out names the user. */
    public static RongIMClient connect(String token, ConnectCallback callback) {
        RongIMClient client = INSTANCE;
        if (context == null) {
            if (callback != null) {
                callback.onError(ErrorCode.PARAMETER_ERROR);
            }
            return client;
        }
        if (TextUtils.isEmpty(token)) {
            client.setStatus(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
            if (callback != null) {
                callback.onTokenIncorrect();
            }
            return client;
        }
        client.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        synchronized (client) {
            // The token itself becomes the user ID, and onSuccess hands it back unchanged. The
            // real service instead resolves a token to the user it was issued for.
            client.currentUserId = token;
            client.useStoreOf(token);
        }
        client.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        // The lists drawn before the sign-in read the signed-in user's store again, as the kit's list reloads on connecting.
        client.notifyConversationChanged(null, null);
        if (callback != null) {
            callback.onSuccess(token);
        }
        // Messages arrive only here, at sign-in, and never while a user stays connected. Only one
        // user is signed in on this device at a time, so a message to anyone else waits in
        // userArrived until they connect. The real client receives messages pushed at any time.
        client.receiveArrived(token);
        return client;
    }

    public void disconnect() {
        setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }


    private void setStatus(ConnectionStatusListener.ConnectionStatus newStatus) {
        synchronized (this) {
            status = newStatus;
        }
        ConnectionStatusListener listener = connectionStatusListener;
        if (listener != null) {
            listener.onChanged(newStatus);
        }
    }

    public synchronized ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public synchronized String getCurrentUserId() {
        return currentUserId;
    }

    public void addOnConversationChangedListener(OnConversationChangedListener listener) {
        if (listener != null && !changedListeners.contains(listener)) {
            changedListeners.add(listener);
        }
    }

    public void removeOnConversationChangedListener(OnConversationChangedListener listener) {
        changedListeners.remove(listener);
    }

    public void notifyConversationChanged(final Conversation.ConversationType type, final String targetId) {
        Runnable notify = new Runnable() {
            @Override
            public void run() {
                for (OnConversationChangedListener listener : changedListeners) {
                    listener.onConversationChanged(type, targetId);
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notify.run();
        } else {
            mainHandler.post(notify);
        }
    }

    /* ---------- store ---------- */

    /** Each user's messages, conversations and their notification settings are kept apart, as in the user's own database. */
    private void useStoreOf(String userId) {
        if (!userMessages.containsKey(userId)) {
            userMessages.put(userId, new ArrayList<Message>());
            userConversations.put(userId, new LinkedHashMap<String, Conversation>());
            userNotificationStatus.put(userId, new HashMap<String, Conversation.ConversationNotificationStatus>());
        }
        messages = userMessages.get(userId);
        conversations = userConversations.get(userId);
        notificationStatus = userNotificationStatus.get(userId);
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return (type == null ? "" : type.getName()) + ":" + targetId;
    }

    private static int flagOf(MessageContent content) {
        MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
        return tag == null ? MessageTag.ISCOUNTED : tag.flag();
    }

    private static boolean isPersisted(MessageContent content) {
        return (flagOf(content) & MessageTag.ISPERSISTED) != 0;
    }

    private static boolean isCounted(MessageContent content) {
        return (flagOf(content) & MessageTag.ISCOUNTED) == MessageTag.ISCOUNTED;
    }

    /** Gives the message its id and time and, when its type is kept, stores it in its conversation. */
    private synchronized void attach(Message message, Message.MessageDirection direction, String senderId) {
        message.setMessageId(nextMessageId++);
        long now = System.currentTimeMillis();
        message.setMessageDirection(direction);
        if (message.getSentTime() == 0) {
            message.setSentTime(now);
        }
        message.setReceivedTime(now);
        message.setSenderUserId(senderId);
        if (message.getContent() != null && message.getObjectName() == null) {
            message.setContent(message.getContent());
        }
        if (isPersisted(message.getContent())) {
            messages.add(message);
            Conversation conversation = conversationOf(message.getConversationType(), message.getTargetId(), true);
            conversation.setLatestMessage(message.getContent());
            conversation.setLatestMessageId(message.getMessageId());
            conversation.setObjectName(message.getObjectName());
            conversation.setSenderUserId(senderId);
            conversation.setSentTime(message.getSentTime());
            conversation.setReceivedTime(now);
            if (direction == Message.MessageDirection.RECEIVE && isCounted(message.getContent())
                    && !message.getReceivedStatus().isRead()) {
                conversation.setUnreadMessageCount(conversation.getUnreadMessageCount() + 1);
            }
        }
    }

    private synchronized Conversation conversationOf(Conversation.ConversationType type, String targetId, boolean create) {
        String key = key(type, targetId);
        Conversation conversation = conversations.get(key);
        if (conversation == null && create) {
            conversation = Conversation.obtain(type, targetId, null);
            Conversation.ConversationNotificationStatus notify = notificationStatus.get(key);
            if (notify != null) {
                conversation.setNotificationStatus(notify);
            }
            conversations.put(key, conversation);
        }
        return conversation;
    }

    private synchronized void refreshLatest(Conversation.ConversationType type, String targetId) {
        Conversation conversation = conversations.get(key(type, targetId));
        if (conversation == null) {
            return;
        }
        Message latest = null;
        for (Message message : messages) {
            if (message.getConversationType() == type && TextUtils.equals(message.getTargetId(), targetId)) {
                latest = message;
            }
        }
        conversation.setLatestMessage(latest == null ? null : latest.getContent());
        conversation.setLatestMessageId(latest == null ? 0 : latest.getMessageId());
        conversation.setObjectName(latest == null ? null : latest.getObjectName());
        conversation.setSenderUserId(latest == null ? null : latest.getSenderUserId());
        if (latest != null) {
            conversation.setSentTime(latest.getSentTime());
        }
    }

    private void setSentStatus(Message message, Message.SentStatus sentStatus) {
        synchronized (this) {
            message.setSentStatus(sentStatus);
        }
        notifyConversationChanged(message.getConversationType(), message.getTargetId());
    }

    /**
     * Sends an attached message: it is sent when this device is signed in, and fails otherwise. A sent private message is kept
     * for its target user as received from the sender. A group's message is kept, with the group as its target, for each member
     * but the sender: the members that the app's server keeps for the group (as the real service learns them from that server). A member
     * that the server keeps gagged in the group is refused (FORBIDDEN_IN_GROUP). Answers the error, or null when the message is sent.
     */
    private ErrorCode deliver(Message message) {
        boolean group = message.getConversationType() == Conversation.ConversationType.GROUP;
        List<String> members = group ? server.AppServer.groupMembers(message.getTargetId()) : Collections.<String>emptyList();
        boolean gagged = group && server.AppServer.gagged(message.getTargetId(), getCurrentUserId());
        boolean connected;
        synchronized (this) {
            connected = status == ConnectionStatusListener.ConnectionStatus.CONNECTED && currentUserId != null && !gagged;
            // Any type other than private or group gets an empty target list. Such a message is
            // still marked SENT but reaches nobody, whereas the real service delivers chat-room
            // and discussion messages to their members.
            List<String> targets = message.getConversationType() == Conversation.ConversationType.PRIVATE
                    ? Collections.singletonList(message.getTargetId()) : members;
            for (String target : connected ? targets : Collections.<String>emptyList()) {
                if (TextUtils.equals(target, currentUserId)) {
                    continue;
                }
                Message received = Message.obtain(group ? message.getTargetId() : currentUserId, message.getConversationType(),
                        message.getContent());
                received.setSenderUserId(currentUserId);
                received.setSentTime(message.getSentTime());
                received.setSentStatus(Message.SentStatus.RECEIVED);
                if (!userArrived.containsKey(target)) {
                    userArrived.put(target, new ArrayList<Message>());
                }
                userArrived.get(target).add(received);
            }
        }
        setSentStatus(message, connected ? Message.SentStatus.SENT : Message.SentStatus.FAILED);
        return connected ? null : gagged ? ErrorCode.FORBIDDEN_IN_GROUP : ErrorCode.RC_NET_UNAVAILABLE;
    }

    /** The messages kept for the user who signed in arrive: each is stored (unread) and handed to the receive listener. */
    private void receiveArrived(String userId) {
        List<Message> arrived;
        synchronized (this) {
            arrived = userArrived.remove(userId);
        }
        for (int i = 0; arrived != null && i < arrived.size(); i++) {
            Message message = arrived.get(i);
            attach(message, Message.MessageDirection.RECEIVE, message.getSenderUserId());
            notifyConversationChanged(message.getConversationType(), message.getTargetId());
            OnReceiveMessageListener listener = receiveMessageListener;
            if (listener != null) {
                listener.onReceived(message, arrived.size() - 1 - i);
            }
        }
    }

    private boolean canSend(Message message) {
        return message != null && message.getConversationType() != null && !TextUtils.isEmpty(message.getTargetId())
                && message.getContent() != null;
    }

    private Message attachOutgoing(Message message) {
        message.setSentStatus(Message.SentStatus.SENDING);
        attach(message, Message.MessageDirection.SEND, getCurrentUserId());
        notifyConversationChanged(message.getConversationType(), message.getTargetId());
        return message;
    }

    /* ---------- sending ---------- */

    public Message sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        if (!canSend(message)) {
            if (callback != null) {
                callback.onError(message, ErrorCode.PARAMETER_ERROR);
            }
            return message;
        }
        attachOutgoing(message);
        if (callback != null) {
            callback.onAttached(message);
        }
        ErrorCode error = deliver(message);
        if (callback != null) {
            if (message.getSentStatus() == Message.SentStatus.SENT) {
                // No media is uploaded here, so a media callback gets 100 at once instead of
                // progress reported as an upload proceeds.
                if (callback instanceof IRongCallback.ISendMediaMessageCallback) {
                    ((IRongCallback.ISendMediaMessageCallback) callback).onProgress(message, 100);
                }
                callback.onSuccess(message);
            } else {
                callback.onError(message, error);
            }
        }
        return message;
    }

    public Message sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                               String pushContent, String pushData, final SendMessageCallback callback,
                               final ResultCallback<Message> resultCallback) {
        Message message = Message.obtain(targetId, type, content);
        sendMessage(message, pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(message);
                }
            }

            @Override
            public void onSuccess(Message message) {
                if (callback != null) {
                    callback.onSuccess(message.getMessageId());
                }
            }

            @Override
            public void onError(Message message, ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(message == null ? -1 : message.getMessageId(), errorCode);
                } else if (resultCallback != null && (message == null || message.getMessageId() == 0)) {
                    resultCallback.onError(errorCode);
                }
            }
        });
        return message;
    }

    public void sendImageMessage(Message message, String pushContent, String pushData, SendImageMessageCallback callback) {
        if (!canSend(message) || !(message.getContent() instanceof ImageMessage)) {
            if (callback != null) {
                callback.onError(message, ErrorCode.PARAMETER_ERROR);
            }
            return;
        }
        attachOutgoing(message);
        if (callback != null) {
            callback.onAttached(message);
        }
        ImageMessage image = (ImageMessage) message.getContent();
        // No file is uploaded: the local URI is reused as the remote one and progress jumps
        // straight to 100. The real client uploads the image to its file server first.
        if (image.getRemoteUri() == null) {
            image.setRemoteUri(image.getLocalUri());
        }
        if (callback != null) {
            callback.onProgress(message, 100);
        }
        ErrorCode error = deliver(message);
        if (callback != null) {
            if (message.getSentStatus() == Message.SentStatus.SENT) {
                callback.onSuccess(message);
            } else {
                callback.onError(message, error);
            }
        }
    }

    public void sendImageMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                                 String pushContent, String pushData, SendImageMessageCallback callback) {
        sendImageMessage(Message.obtain(targetId, type, content), pushContent, pushData, callback);
    }

    public void sendImageMessage(Message message, String pushContent, String pushData,
                                 SendImageMessageWithUploadListenerCallback callback) {
        if (!canSend(message) || !(message.getContent() instanceof ImageMessage)) {
            if (callback != null) {
                callback.onError(message, ErrorCode.PARAMETER_ERROR);
            }
            return;
        }
        attachOutgoing(message);
        UploadImageStatusListener listener = new UploadImageStatusListener(message, callback);
        if (callback != null) {
            callback.onAttached(message, listener);
        } else {
            listener.success(((ImageMessage) message.getContent()).getLocalUri());
        }
    }

    public Message insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                         Message.ReceivedStatus receivedStatus, MessageContent content,
                                         ResultCallback<Message> callback) {
        Message message = Message.obtain(targetId, type, content);
        if (receivedStatus != null) {
            message.setReceivedStatus(receivedStatus);
        }
        message.setSentStatus(Message.SentStatus.RECEIVED);
        attach(message, Message.MessageDirection.RECEIVE, senderUserId);
        notifyConversationChanged(type, targetId);
        if (callback != null) {
            callback.onSuccess(message);
        }
        return message;
    }

    public void recallMessage(Message message, String pushContent, ResultCallback<RecallNotificationMessage> callback) {
        if (message == null || message.getMessageId() == 0 || message.getSentStatus() != Message.SentStatus.SENT) {
            if (callback != null) {
                callback.onError(ErrorCode.RC_RECALL_PARAMETER_INVALID);
            }
            return;
        }
        RecallNotificationMessage recall = new RecallNotificationMessage(getCurrentUserId(), System.currentTimeMillis(),
                message.getObjectName());
        synchronized (this) {
            MessageContent sent = message.getContent();
            message.setContent(recall);
            for (Message stored : messages) {
                if (stored.getMessageId() == message.getMessageId()) {
                    stored.setContent(recall);
                }
            }
            // The copies delivered to the other users (those waiting for their sign-in and those kept on their sign-in) are recalled too.
            List<List<Message>> copies = new ArrayList<>(userArrived.values());
            copies.addAll(userMessages.values());
            for (List<Message> kept : copies) {
                for (Message received : kept) {
                    if (received.getContent() == sent && received.getSentTime() == message.getSentTime()) received.setContent(recall);
                }
            }
            for (Map<String, Conversation> theirs : userConversations.values()) {
                for (Conversation conversation : theirs.values()) {
                    if (conversation.getLatestMessage() == sent) conversation.setLatestMessage(recall);
                }
            }
        }
        refreshLatest(message.getConversationType(), message.getTargetId());
        notifyConversationChanged(message.getConversationType(), message.getTargetId());
        if (callback != null) {
            callback.onSuccess(recall);
        }
    }

    /* ---------- reading ---------- */

    private synchronized List<Message> messagesOf(Conversation.ConversationType type, String targetId) {
        List<Message> list = new ArrayList<>();
        for (Message message : messages) {
            if (message.getConversationType() == type && TextUtils.equals(message.getTargetId(), targetId)) {
                list.add(message);
            }
        }
        return list;
    }

    public synchronized Message getMessage(int messageId) {
        for (Message message : messages) {
            if (message.getMessageId() == messageId) {
                return message;
            }
        }
        return null;
    }

    public void getMessage(int messageId, ResultCallback<Message> callback) {
        callback.onSuccess(getMessage(messageId));
    }

    /** Up to count messages, newest first. */
    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count,
                                  ResultCallback<List<Message>> callback) {
        getHistoryMessages(type, targetId, -1, count, callback);
    }

    /** Up to count messages older than oldestMessageId (-1: from the newest), newest first. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   ResultCallback<List<Message>> callback) {
        List<Message> all = messagesOf(type, targetId);
        List<Message> result = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0 && result.size() < count; i--) {
            Message message = all.get(i);
            if (oldestMessageId < 0 || message.getMessageId() < oldestMessageId) {
                result.add(message);
            }
        }
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    static String searchableText(MessageContent content) {
        if (content instanceof TextMessage) {
            return ((TextMessage) content).getContent();
        }
        if (content instanceof RichContentMessage) {
            RichContentMessage rich = (RichContentMessage) content;
            return rich.getTitle() + " " + rich.getContent();
        }
        if (content instanceof FileMessage) {
            return ((FileMessage) content).getName();
        }
        return null;
    }

    private static boolean matches(Message message, String keyword) {
        String text = searchableText(message.getContent());
        return text != null && !TextUtils.isEmpty(keyword) && text.contains(keyword);
    }

    /** Up to count messages of the conversation whose text holds the keyword, sent before beginTime (0: any), newest first. */
    public void searchMessages(Conversation.ConversationType type, String targetId, String keyword, int count,
                               long beginTime, ResultCallback<List<Message>> callback) {
        List<Message> all = messagesOf(type, targetId);
        List<Message> result = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0 && (count <= 0 || result.size() < count); i--) {
            Message message = all.get(i);
            if ((beginTime <= 0 || message.getSentTime() < beginTime) && matches(message, keyword)) {
                result.add(message);
            }
        }
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    public void searchConversations(String keyword, Conversation.ConversationType[] types, String[] objectNames,
                                    ResultCallback<List<SearchConversationResult>> callback) {
        List<Conversation.ConversationType> typeList = types == null ? null : Arrays.asList(types);
        List<String> nameList = objectNames == null ? null : Arrays.asList(objectNames);
        List<SearchConversationResult> result = new ArrayList<>();
        for (Conversation conversation : sortedConversations(types)) {
            int count = 0;
            for (Message message : messagesOf(conversation.getConversationType(), conversation.getTargetId())) {
                if ((nameList == null || nameList.contains(message.getObjectName())) && matches(message, keyword)) {
                    count++;
                }
            }
            if (count > 0 && (typeList == null || typeList.contains(conversation.getConversationType()))) {
                result.add(new SearchConversationResult(conversation, count));
            }
        }
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    /** The conversations of the given types (all when none given), pinned ones first, then the latest first. */
    public synchronized List<Conversation> sortedConversations(Conversation.ConversationType... types) {
        List<Conversation.ConversationType> typeList = types == null || types.length == 0 ? null : Arrays.asList(types);
        List<Conversation> list = new ArrayList<>();
        for (Conversation conversation : conversations.values()) {
            if (typeList == null || typeList.contains(conversation.getConversationType())) {
                list.add(conversation);
            }
        }
        Collections.sort(list, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                if (a.isTop() != b.isTop()) {
                    return a.isTop() ? -1 : 1;
                }
                return Long.compare(b.getSentTime(), a.getSentTime());
            }
        });
        return list;
    }

    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        List<Conversation> list = sortedConversations(types);
        if (callback != null) {
            callback.onSuccess(list);
        }
    }

    public void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        Conversation conversation = conversationOf(type, targetId, false);
        if (callback != null) {
            callback.onSuccess(conversation);
        }
    }

    /** Unread messages of the conversations of the given types (all when none given), leaving out muted ones. */
    public synchronized int getTotalUnreadCount(Conversation.ConversationType... types) {
        int count = 0;
        for (Conversation conversation : sortedConversations(types)) {
            if (conversation.getNotificationStatus() != Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {
                count += conversation.getUnreadMessageCount();
            }
        }
        return count;
    }

    /* ---------- changing ---------- */

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean changed = false;
        synchronized (this) {
            Conversation conversation = conversationOf(type, targetId, false);
            if (conversation != null && conversation.getUnreadMessageCount() > 0) {
                conversation.setUnreadMessageCount(0);
                changed = true;
            }
            for (Message message : messagesOf(type, targetId)) {
                message.getReceivedStatus().setRead();
            }
        }
        if (changed) {
            notifyConversationChanged(type, targetId);
        }
        if (callback != null) {
            callback.onSuccess(true);
        }
    }

    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        if (messageIds == null || messageIds.length == 0) {
            if (callback != null) {
                callback.onError(ErrorCode.PARAMETER_ERROR);
            }
            return;
        }
        List<Message> removed = new ArrayList<>();
        synchronized (this) {
            for (int id : messageIds) {
                for (int i = messages.size() - 1; i >= 0; i--) {
                    if (messages.get(i).getMessageId() == id) {
                        removed.add(messages.remove(i));
                    }
                }
            }
        }
        for (Message message : removed) {
            refreshLatest(message.getConversationType(), message.getTargetId());
            notifyConversationChanged(message.getConversationType(), message.getTargetId());
        }
        if (callback != null) {
            callback.onSuccess(!removed.isEmpty());
        }
    }

    public void clearMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        synchronized (this) {
            for (int i = messages.size() - 1; i >= 0; i--) {
                Message message = messages.get(i);
                if (message.getConversationType() == type && TextUtils.equals(message.getTargetId(), targetId)) {
                    messages.remove(i);
                }
            }
            Conversation conversation = conversationOf(type, targetId, false);
            if (conversation != null) {
                conversation.setUnreadMessageCount(0);
            }
        }
        refreshLatest(type, targetId);
        notifyConversationChanged(type, targetId);
        if (callback != null) {
            callback.onSuccess(true);
        }
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean removed;
        synchronized (this) {
            removed = conversations.remove(key(type, targetId)) != null;
        }
        notifyConversationChanged(type, targetId);
        if (callback != null) {
            callback.onSuccess(removed);
        }
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop,
                                     ResultCallback<Boolean> callback) {
        synchronized (this) {
            conversationOf(type, targetId, true).setTop(isTop);
        }
        notifyConversationChanged(type, targetId);
        if (callback != null) {
            callback.onSuccess(true);
        }
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        Conversation.ConversationNotificationStatus result;
        synchronized (this) {
            result = notificationStatus.get(key(type, targetId));
        }
        if (callback != null) {
            callback.onSuccess(result == null ? Conversation.ConversationNotificationStatus.NOTIFY : result);
        }
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus status,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        synchronized (this) {
            notificationStatus.put(key(type, targetId), status);
            Conversation conversation = conversationOf(type, targetId, false);
            if (conversation != null) {
                conversation.setNotificationStatus(status);
            }
        }
        notifyConversationChanged(type, targetId);
        if (callback != null) {
            callback.onSuccess(status);
        }
    }

    public void saveTextMessageDraft(Conversation.ConversationType type, String targetId, String content,
                                     ResultCallback<Boolean> callback) {
        boolean saved = false;
        synchronized (this) {
            Conversation conversation = conversationOf(type, targetId, !TextUtils.isEmpty(content));
            if (conversation != null) {
                conversation.setDraft(content);
                saved = true;
            }
        }
        if (callback != null) {
            callback.onSuccess(saved);
        }
    }

    public synchronized String getTextMessageDraft(Conversation.ConversationType type, String targetId) {
        Conversation conversation = conversationOf(type, targetId, false);
        return conversation == null ? null : conversation.getDraft();
    }
}
