// Stand-in for RongCloud IMKit's RongExtension: a conversation's input bar, with its emoticon and plugin boards.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.emoticon.IEmoticonClickListener;
import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.mention.RongMentionManager;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RongExtension extends LinearLayout {
    private Fragment fragment;
    private IExtensionClickListener extensionClickListener;
    private Conversation.ConversationType conversationType;
    private String targetId;

    private final EditText editText;
    private final TextView emoticonToggle;
    private final TextView pluginToggle;
    private final Button sendButton;
    private final FrameLayout boardContainer;
    private final LinearLayout emoticonBoard;
    private final FrameLayout emoticonPager;
    private final LinearLayout emoticonTabBar;
    private final GridLayout pluginBoard;

    private final List<IExtensionModule> attachedModules = new ArrayList<>();
    private final Map<String, List<IEmoticonTab>> emoticonTabs = new LinkedHashMap<>();
    private final List<IPluginModule> plugins = new ArrayList<>();
    private IEmoticonClickListener emoticonAddClickListener;
    private boolean emoticonAddEnabled;
    private IEmoticonTab selectedTab;
    private final Map<IEmoticonTab, Drawable> tabIcons = new java.util.HashMap<>();

    public RongExtension(Context context) {
        this(context, null);
    }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int pad = dp(6);

        // This bar has no voice input toggle, which IMKit's input bar has.
        LinearLayout inputBar = new LinearLayout(context);
        inputBar.setOrientation(HORIZONTAL);
        inputBar.setGravity(Gravity.CENTER_VERTICAL);
        inputBar.setPadding(pad, pad, pad, pad);
        editText = new EditText(context);
        editText.setId(RongContext.resId(context, "id", "rc_edit_text"));
        editText.setMaxLines(4);
        inputBar.addView(editText, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        emoticonToggle = toggle(context, "\u263A");
        inputBar.addView(emoticonToggle);
        pluginToggle = toggle(context, "+");
        inputBar.addView(pluginToggle);
        sendButton = new Button(context);
        sendButton.setId(RongContext.resId(context, "id", "rc_send_toggle"));
        sendButton.setText("发送");
        sendButton.setVisibility(GONE);
        inputBar.addView(sendButton);
        addView(inputBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        boardContainer = new FrameLayout(context);
        boardContainer.setVisibility(GONE);
        emoticonBoard = new LinearLayout(context);
        emoticonBoard.setOrientation(VERTICAL);
        emoticonPager = new FrameLayout(context);
        emoticonBoard.addView(emoticonPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(200)));
        emoticonTabBar = new LinearLayout(context);
        emoticonTabBar.setOrientation(HORIZONTAL);
        emoticonBoard.addView(emoticonTabBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(40)));
        boardContainer.addView(emoticonBoard);
        pluginBoard = new GridLayout(context);
        pluginBoard.setColumnCount(4);
        pluginBoard.setPadding(pad, pad, pad, pad);
        boardContainer.addView(pluginBoard);
        addView(boardContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count == 1 && s.charAt(start) == '@' && conversationType == Conversation.ConversationType.GROUP) {
                    RongMentionManager.getInstance().onMentionInput(conversationType, targetId);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean empty = TextUtils.isEmpty(s.toString().trim());
                sendButton.setVisibility(empty ? GONE : VISIBLE);
                pluginToggle.setVisibility(empty ? VISIBLE : GONE);
            }
        });
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = editText.getText().toString();
                if (extensionClickListener != null && !TextUtils.isEmpty(text.trim())) {
                    extensionClickListener.onSendToggleClick(v, text);
                }
            }
        });
        emoticonToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showBoard(emoticonBoard);
            }
        });
        pluginToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showBoard(pluginBoard);
            }
        });
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private TextView toggle(Context context, String label) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setTextSize(24);
        view.setGravity(Gravity.CENTER);
        view.setMinWidth(dp(40));
        return view;
    }

    private void showBoard(View board) {
        boolean open = boardContainer.getVisibility() == VISIBLE && board.getVisibility() == VISIBLE;
        if (open) {
            collapseExtension();
            return;
        }
        hideKeyboard();
        emoticonBoard.setVisibility(board == emoticonBoard ? VISIBLE : GONE);
        pluginBoard.setVisibility(board == pluginBoard ? VISIBLE : GONE);
        boardContainer.setVisibility(VISIBLE);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /** Binds the bar to its conversation and lets every registered module add its pages and plugins. */
    public void setConversation(Fragment fragment, IExtensionClickListener listener,
                                Conversation.ConversationType type, String targetId) {
        this.fragment = fragment;
        this.extensionClickListener = listener;
        this.conversationType = type;
        this.targetId = targetId;
        RongMentionManager.getInstance().attach(editText);
        emoticonTabs.clear();
        plugins.clear();
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            module.onAttachedToExtension(this);
            attachedModules.add(module);
            List<IEmoticonTab> tabs = module.getEmoticonTabs();
            if (tabs != null) {
                emoticonTabs.put(module.getClass().getName(), new ArrayList<>(tabs));
            }
            List<IPluginModule> modulePlugins = module.getPluginModules(type);
            if (modulePlugins != null) {
                plugins.addAll(modulePlugins);
            }
        }
        refreshEmoticonBoard();
        refreshPluginBoard();
    }

    public void onDestroy() {
        for (IExtensionModule module : attachedModules) {
            module.onDetachedFromExtension();
        }
        attachedModules.clear();
    }

    private void refreshPluginBoard() {
        pluginBoard.removeAllViews();
        Context context = getContext();
        for (final IPluginModule plugin : plugins) {
            LinearLayout item = new LinearLayout(context);
            item.setOrientation(VERTICAL);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            item.setPadding(dp(8), dp(8), dp(8), dp(8));
            ImageView icon = new ImageView(context);
            icon.setImageDrawable(plugin.obtainDrawable(context));
            item.addView(icon, new LayoutParams(dp(56), dp(56)));
            TextView title = new TextView(context);
            title.setText(plugin.obtainTitle(context));
            title.setGravity(Gravity.CENTER);
            item.addView(title);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    plugin.onClick(fragment, RongExtension.this);
                }
            });
            pluginBoard.addView(item);
        }
    }

    private void refreshEmoticonBoard() {
        emoticonTabBar.removeAllViews();
        Context context = getContext();
        if (emoticonAddEnabled && emoticonAddClickListener != null) {
            TextView add = toggle(context, "+");
            add.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    emoticonAddClickListener.onAddClick(v);
                }
            });
            emoticonTabBar.addView(add);
        }
        List<IEmoticonTab> all = new ArrayList<>();
        for (List<IEmoticonTab> tabs : emoticonTabs.values()) {
            all.addAll(tabs);
        }
        for (int i = 0; i < all.size(); i++) {
            final IEmoticonTab tab = all.get(i);
            final int index = i;
            ImageView icon = new ImageView(context);
            icon.setImageDrawable(tabIcons.containsKey(tab) ? tabIcons.get(tab) : tab.obtainTabDrawable(context));
            icon.setPadding(dp(8), dp(4), dp(8), dp(4));
            icon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(tab, index);
                }
            });
            emoticonTabBar.addView(icon, new LayoutParams(dp(48), ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (selectedTab == null || !all.contains(selectedTab)) {
            selectedTab = null;
            emoticonPager.removeAllViews();
            if (!all.isEmpty()) {
                selectTab(all.get(0), 0);
            }
        }
    }

    private void selectTab(IEmoticonTab tab, int index) {
        selectedTab = tab;
        emoticonPager.removeAllViews();
        View pager = tab.obtainTabPager(getContext());
        if (pager != null) {
            if (pager.getParent() instanceof ViewGroup) {
                ((ViewGroup) pager.getParent()).removeView(pager);
            }
            emoticonPager.addView(pager);
        }
        tab.onTableSelected(index);
    }

    public EditText getInputEditText() {
        return editText;
    }

    public String getTargetId() {
        return targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public void collapseExtension() {
        boardContainer.setVisibility(GONE);
        hideKeyboard();
    }

    public List<IEmoticonTab> getEmoticonTabs(String tag) {
        List<IEmoticonTab> tabs = emoticonTabs.get(tag);
        return tabs == null ? new ArrayList<IEmoticonTab>() : tabs;
    }

    public void addEmoticonTab(int index, IEmoticonTab tab, String tag) {
        List<IEmoticonTab> tabs = emoticonTabs.get(tag);
        if (tabs == null) {
            tabs = new ArrayList<>();
            emoticonTabs.put(tag, tabs);
        }
        tabs.add(Math.max(0, Math.min(index, tabs.size())), tab);
        refreshEmoticonBoard();
    }

    public boolean removeEmoticonTab(IEmoticonTab tab, String tag) {
        List<IEmoticonTab> tabs = emoticonTabs.get(tag);
        boolean removed = tabs != null && tabs.remove(tab);
        if (removed) {
            refreshEmoticonBoard();
        }
        return removed;
    }

    public void refreshEmoticonTabIcon(IEmoticonTab tab, Drawable icon) {
        tabIcons.put(tab, icon);
        refreshEmoticonBoard();
    }

    public void setEmoticonTabBarAddEnable(boolean enable) {
        this.emoticonAddEnabled = enable;
        refreshEmoticonBoard();
    }

    public void setEmoticonTabBarAddClickListener(IEmoticonClickListener listener) {
        this.emoticonAddClickListener = listener;
        refreshEmoticonBoard();
    }

    /** Starts a plugin's screen; its answer comes back to that plugin through onActivityPluginResult. */
    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        // IMKit throws IllegalArgumentException for a requestCode of 256 or more. Here only the
        // low 8 bits are kept, so 300 becomes 44, and an unknown plugin or a missing fragment
        // makes the call do nothing.
        int index = plugins.indexOf(plugin);
        if (fragment == null || index < 0) {
            return;
        }
        fragment.startActivityForResult(intent, ((index + 1) << 8) + (requestCode & 0xff));
    }

    public void onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        int index = (requestCode >> 8) - 1;
        if (index >= 0 && index < plugins.size()) {
            plugins.get(index).onActivityResult(requestCode & 0xff, resultCode, data);
        }
    }
}
