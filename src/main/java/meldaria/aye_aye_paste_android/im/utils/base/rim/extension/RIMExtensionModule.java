/*
 * Supplies the chat input with one custom emoji tab and with a plugin list chosen by the target
 * id. onAttachedToExtension captures the input EditText and the target id. The emoji listener
 * edits that EditText, and getPluginModules reads targetId to decide which plugins appear. A
 * static ConversationItem set from outside is what the collect and contact plugins forward to
 * their screens.
 */
package meldaria.aye_aye_paste_android.im.utils.base.rim.extension;

import android.text.Editable;
import android.view.KeyEvent;
import android.widget.EditText;

import meldaria.aye_aye_paste_android.im.bean.item.ConversationItem;
import meldaria.aye_aye_paste_android.im.utils.im.YunShangShare;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.RongExtension;
import io.rong.imkit.emoticon.EmojiTab;
import io.rong.imkit.emoticon.IEmojiItemClickListener;
import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义表情面板,及插件面板
 */
public class RIMExtensionModule extends DefaultExtensionModule {

    // 用于插入表情
    EditText mEditText;
    // 会话目标ID
    String targetId;
    // 会话Item对象
    private static ConversationItem conversationItem;

    /**
     * Static, so one value is shared by every module instance and conversation; it holds whatever
     * was last set and is null until then.
     */
    public static ConversationItem getConversationItem() {
        return conversationItem;
    }

    public static void setConversationItem(ConversationItem conversationItem) {
        RIMExtensionModule.conversationItem = conversationItem;
    }

    public RIMExtensionModule() {
    }

    /**
     * 清除定制化自带的表情,加入自己的表情
     */
    @Override
    public List<IEmoticonTab> getEmoticonTabs() {
        List<IEmoticonTab> tabs = new ArrayList<>();
        // 自定义表情仅添加一页
        EmojiTab tab1 = new EmojiTab();
        tab1.setOnItemClickListener(new IEmojiItemClickListener() {
            @Override
            public void onEmojiClick(String text) {
                // mEditText is null before attach and after detach, so emoji taps in those windows
                // are ignored.
                if (mEditText != null) {
                    // The emoji is inserted at the start of the selection, so selected text is
                    // kept rather than replaced.
                    int index = mEditText.getSelectionStart();
                    Editable editable = mEditText.getText();
                    editable.insert(index, text);
                }
            }

            @Override
            public void onDeleteClick() {
                if (mEditText != null) {
                    // Only a key-down DEL is dispatched, which makes the EditText delete as a
                    // keyboard backspace would.
                    mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                }
            }
        });
        tabs.add(tab1);
        return tabs;
    }

    /**
     * @param conversationType 会话类型
     */
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> pluginModules = new ArrayList<>();
        // targetId comes from the last attach; if this runs before any attach, both checks receive
        // null.
        boolean isRandomChat = ConversationItem.isRandomChat(targetId);
        boolean isVirtualChat = YunShangShare.isPendingShop(targetId);
        //图片
        pluginModules.add(new RIMImagePlugin());
        // Random chat gives only the image plugin; a pending shop gives image and camera; any
        // other target gives image, camera, contact and collect, in that order.
        if (!isRandomChat) {
            // 拍照
            pluginModules.add(new RIMCameraPlugin());
            // 名片 - 随机匹配/虚拟会话无名片
            if (!isVirtualChat) {
                pluginModules.add(new RIMContactPlugin());
                // 收藏 - 随机匹配/虚拟会话无收藏
                pluginModules.add(new RIMCollectPlugin());
            }
        }
        return pluginModules;
    }

    @Override
    public void onAttachedToExtension(RongExtension extension) {
        if (extension != null) {
            // Captured here because both the emoji listener and getPluginModules depend on these
            // values.
            mEditText = extension.getInputEditText();
            targetId = extension.getTargetId();
        }
    }

    @Override
    public void onDetachedFromExtension() {
        // Only the EditText reference is released; targetId keeps its last value.
        mEditText = null;
    }
}
