/*
 * A chat-input plugin that shows a collect icon with the title "收藏". When tapped, it stores the
 * conversation's target id and type in static fields and opens MyCollectActivity. It passes along
 * the ConversationItem that RIMExtensionModule holds statically. Any activity result reaching this
 * plugin is ignored.
 */
package meldaria.aye_aye_paste_android.im.utils.base.rim.extension;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.NavigationUtils;
import meldaria.aye_aye_paste_android.im.bean.item.ConversationItem;
import meldaria.aye_aye_paste_android.personal.activity.MyCollectActivity;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

/**
 * 收藏插件
 */

public class RIMCollectPlugin implements IPluginModule {

    final static String TAG = "RIMCollectPlugin";

    /**
     * Shared by all instances and overwritten on each click with a non-null extension; null before
     * that.
     */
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
        return ContextCompat.getDrawable(context, R.drawable.im_plugin_collect_selector);
    }

    @Override
    public String obtainTitle(Context context) {
        return "收藏";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        // A null extension makes the tap do nothing.
        if (extension != null) {
            sTargetId = extension.getTargetId();
            sConversationType = extension.getConversationType();
            FragmentActivity activity = currentFragment.getActivity();
            Intent intent = new Intent(activity, MyCollectActivity.class);
            Bundle bundle = new Bundle();
            // The extra key is the fully qualified ConversationItem class name, so the receiver
            // must read it with the same key. The value is null unless
            // RIMExtensionModule.setConversationItem was called first.
            bundle.putSerializable(ConversationItem.class.getName(), RIMExtensionModule.getConversationItem());
            intent.putExtras(bundle);
            NavigationUtils.startActivity(activity, intent);
        }
    }

    /**
     * Empty, so any result this plugin receives is dropped.
     */
    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }
}
