/*
 * Replaces only the icon of the default location plugin; the title and click handling come from
 * the parent class. This class never writes its static target and type fields, so the getters
 * return whatever other code stores there, null by default.
 */
package meldaria.aye_aye_paste_android.im.utils.base.rim.extension;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import meldaria.aye_aye_paste_android.R;

import io.rong.imkit.plugin.DefaultLocationPlugin;
import io.rong.imlib.model.Conversation;

/**
 * 地理位置信息插件
 */

public class RIMLocationPlugin extends DefaultLocationPlugin {

    final static String TAG = "RIMCameraPlugin";

    static String sTargetId;
    static Conversation.ConversationType sConversationType;

    public static Conversation.ConversationType getConversationType() {
        return sConversationType;
    }

    public static String getTargetId() {
        return sTargetId;
    }

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.im_plugin_location_selector);
    }

}
