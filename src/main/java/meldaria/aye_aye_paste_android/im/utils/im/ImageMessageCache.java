package meldaria.aye_aye_paste_android.im.utils.im;

import android.net.Uri;

import meldaria.aye_aye_paste_android.app.utils.SharedPreferencesUtils;
import meldaria.aye_aye_paste_android.im.bean.item.ConversationItem;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

/**
 * Image message cache — keeps the image URLs of sent image messages in SharedPreferences.
 */
public final class ImageMessageCache {

    private ImageMessageCache() {
    }

    /**
     * Builds the SharedPreferences key for a cached image URL.
     */
    private static String buildImageKey(Conversation.ConversationType type, String targetId, String messageId) {
        // Key shape is fw_mImgId_<lowercased type name>_<targetId>_<messageId>, so the same
        // message id in another conversation gets its own entry.
        return "fw_mImgId_" + type.getName().toLowerCase() + "_" + targetId + "_" + messageId;
    }

    /**
     * Checks whether a cached image URL matches the given one.
     *
     * @return true if the stored URL equals the provided URL
     */
    public static boolean matchesStoredImageId(Message message, String url) {
        try {
            String key = buildImageKey(message.getConversationType(), message.getTargetId(), message.getMessageId() + "");
            // A missing entry reads as "", so a null url never matches and a missing entry never
            // throws here.
            return SharedPreferencesUtils.getNoClearString(key, "").equals(url);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Removes a cached image URL by conversation components.
     *
     * @return true if the key was removed
     */
    public static boolean hasStoredImageId(Conversation.ConversationType type, String targetId, String messageId) {
        // Despite the name, this deletes the entry and returns the removal result.
        try {
            String key = buildImageKey(type, targetId, messageId);
            return SharedPreferencesUtils.removeNoClearKey(key);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Removes a cached image URL for the given message.
     */
    public static boolean hasStoredImage(Message message) {
        try {
            return hasStoredImageId(message.getConversationType(), message.getTargetId(), message.getMessageId() + "");
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Deletes the given image message and sends its image again to the conversation,
     * reporting the already known image URL as the upload result.
     */
    public static void resendImageMessage(ConversationItem conv, String imgUrl, final Message message, final RongIMClient.SendImageMessageCallback callback) {
        try {
            RongIM.getInstance().getRongIMClient().deleteMessages(new int[]{message.getMessageId()}, null);
        } catch (Exception e) {
            // ignore
        }

        // Drops the old message's cached URL; the result is ignored.
        hasStoredImage(message);

        // This cast runs after the delete, so non-image content throws with the old message
        // already gone.
        final ImageMessage imageMessage = (ImageMessage) message.getContent();
        final String messageImgUrl = ImUtils.getMessageImgUrl(imageMessage);
        // A null imgUrl falls back to the URL carried by the message itself.
        final String urlToUse = imgUrl == null ? messageImgUrl : imgUrl;

        Message newMessage = Message.obtain(conv.getTargetId(), conv.getConversationType(), imageMessage);
        RongIM.getInstance().sendImageMessage(newMessage, null, null, new RongIMClient.SendImageMessageWithUploadListenerCallback() {
            @Override
            public void onAttached(Message message, RongIMClient.UploadImageStatusListener uploadListener) {
                // The message here has its new id, so the URL is cached under the new key before
                // upload is reported.
                ImageMessageCache.storeImageUrl(message, urlToUse);
                uploadListener.success(Uri.parse(urlToUse));
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(message, errorCode);
                }
            }

            @Override
            public void onSuccess(Message message) {
                if (callback != null) {
                    callback.onSuccess(message);
                }
            }

            @Override
            public void onProgress(Message message, int i) {
            }
        });
    }

    /**
     * Stores the image URL of an image message in SharedPreferences.
     */
    public static void storeImageUrl(Message msg, String url) {
        try {
            String key = buildImageKey(msg.getConversationType(), msg.getTargetId(), msg.getMessageId() + "");
            SharedPreferencesUtils.putObjectToNoClearPrefs(key, url);
        } catch (Exception e) {
            // ignore
        }
    }
}
