// Stand-in for RongCloud IMKit's DefaultExtensionModule: the emoji page and the picture plugin.
package io.rong.imkit;

import android.view.KeyEvent;
import android.widget.EditText;

import io.rong.imkit.emoticon.EmojiTab;
import io.rong.imkit.emoticon.IEmojiItemClickListener;
import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class DefaultExtensionModule implements IExtensionModule {
    private EditText editText;

    @Override
    public void onInit(String appKey) {
    }

    @Override
    public void onConnect(String token) {
    }

    @Override
    public void onAttachedToExtension(RongExtension extension) {
        editText = extension.getInputEditText();
    }

    @Override
    public void onDetachedFromExtension() {
        editText = null;
    }

    @Override
    public void onReceivedMessage(Message message) {
    }

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> plugins = new ArrayList<>();
        plugins.add(new ImagePlugin());
        return plugins;
    }

    @Override
    public List<IEmoticonTab> getEmoticonTabs() {
        EmojiTab tab = new EmojiTab();
        tab.setOnItemClickListener(new IEmojiItemClickListener() {
            @Override
            public void onEmojiClick(String emoji) {
                if (editText != null) {
                    editText.getText().insert(Math.max(editText.getSelectionStart(), 0), emoji);
                }
            }

            @Override
            public void onDeleteClick() {
                if (editText != null) {
                    editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                }
            }
        });
        List<IEmoticonTab> tabs = new ArrayList<>();
        tabs.add(tab);
        return tabs;
    }

    @Override
    public void onDisconnect() {
    }
}
