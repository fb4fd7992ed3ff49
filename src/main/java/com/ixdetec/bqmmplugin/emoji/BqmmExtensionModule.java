/*
 * Connects the sticker SDK to the chat input extension as an extension module. It builds the
 * emoticon tabs: an optional recommend tab at position 0, then one sticker tab per package. It
 * tracks those tabs in a static map keyed by package guid or a fixed key, and sends picked
 * stickers as EmojiMessage content. onAttachedToExtension must run first, because it configures
 * the SDK and stores the extension in the weak reference that the tab and send methods read;
 * onDetachedFromExtension clears it. Customer service conversations switch the module off.
 */
package com.ixdetec.bqmmplugin.emoji;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.widget.EditText;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.executor.EmojiCacheManager;
import com.ixdetec.bqmmplugin.bqmmsdk.sdk.BQMMSdkManager;
import com.ixdetec.bqmmplugin.bqmmsdk.sdk.EmojiPackageManager;

import data.EmojiPackage;

import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.AnnotationNotFoundException;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BqmmExtensionModule implements IExtensionModule {

	/**
	 * Every add, remove and count call on the extension passes this name, so these tabs are filed
	 * under this module and counted apart from other modules' tabs.
	 */
	private static String moduleClassName = BqmmExtensionModule.class.getName();

	/**
	 * Held weakly so the module does not keep the extension alive. Set in onAttachedToExtension
	 * and nulled on detach; AddEmojiClickListener and EmojiSelectHandler also read it.
	 */
	static WeakReference<RongExtension> extensionRef;
	public static final String TYPE_EMOJI = "emojitype";
	public static final String TYPE_FACE = "facetype";
	/**
	 * Keys of the extra JSON built by sendEmojiMessage and read back by EmojiMessageItemProvider,
	 * for example {"txt_msgType":"facetype","msg_data":[...]}.
	 */
	public static final String KEY_MSG_TYPE = "txt_msgType";
	public static final String KEY_MSG_DATA = "msg_data";

	/**
	 * Maps a package guid, or RECOMMEND_TAB_KEY, to a weak reference to its tab. It is null until
	 * getEmoticonTabs first runs, which is why addEmoticonTab returns early in that case.
	 */
	private static Map<String, WeakReference<IEmoticonTab>> tabsByKey;
	private static final String RECOMMEND_TAB_KEY = "recommend_tab";
	private static final String EMOJI_TAB_KEY = "emoji_tab";
	
	private EditText inputEditText;

	/**
	 * Returns the most recently constructed module, or null if none has been built yet.
	 */
	public static BqmmExtensionModule getInstance() {
		return instance;
	}

	public BqmmExtensionModule() {
		instance = this;
	}

	private boolean enabled = true;
	private boolean recommendDisabled;
	private RecommendEmoticonTab recommendTab;
	private static BqmmExtensionModule instance;

	/**
	 * Does nothing when not attached, before tabs are built, when the guid already has a tab, or
	 * when pos is past the module's current tab count. With 3 tabs, pos 3 appends and pos 4 is
	 * skipped.
	 */
	public void addEmoticonTab(int pos, EmojiPackage ep) {
		if(extensionRef == null) {
			return;
		}

		if(tabsByKey == null) {
			return;
		}

		if (tabsByKey.containsKey(ep.getGuid()))
			return;

		IEmoticonTab tab = new StickerTab(ep);
		RongExtension extension = extensionRef.get();
		if (extension == null)
			return;
		if (extension.getEmoticonTabs(moduleClassName).size() < pos)
			return;

		extension.addEmoticonTab(pos, tab, moduleClassName);

		tabsByKey.put(ep.getGuid(), new WeakReference<>(tab));
	}

	/**
	 * Replaces any live recommend tab with a fresh one at position 0 and points the map entry at
	 * the new tab.
	 */
	public void addRecommendTab() {
		if(recommendDisabled)
			return;

		if(extensionRef == null)
			return;

		RongExtension extension = extensionRef.get();
		if (extension == null)
			return;

		if(tabsByKey.get(RECOMMEND_TAB_KEY) != null) {
			IEmoticonTab tab = tabsByKey.get(RECOMMEND_TAB_KEY).get();
			if(tab != null)
				extension.removeEmoticonTab(tab, moduleClassName);
		}

		recommendTab = new RecommendEmoticonTab();
		extension.addEmoticonTab(0, recommendTab, moduleClassName);
		tabsByKey.put(RECOMMEND_TAB_KEY, new WeakReference<>(recommendTab));
	}

	public boolean isRecommendDisabled() {
		return recommendDisabled;
	}

	/**
	 * Removes every tracked tab except the emoji tab from both the bar and the map, applies
	 * pending package changes, then rebuilds in the same layout as getEmoticonTabs. Entries whose
	 * tab was already collected are left in the map.
	 */
	public void reloadTabs() {
		if(extensionRef == null)
			return;

		RongExtension extension = extensionRef.get();

		if(extension != null) {
			Iterator<String> iterator = tabsByKey.keySet().iterator();
			while ( iterator.hasNext()) {
				String key = iterator.next().toString();
				IEmoticonTab tab = tabsByKey.get(key).get();
				if(tab != null) {
					if(!key.equals(EMOJI_TAB_KEY)) {
						extension.removeEmoticonTab(tab, moduleClassName);
						// Removes through the iterator; removing from the map directly while
						// looping would throw ConcurrentModificationException.
						iterator.remove();
					}
				}
			}
		}

        EmojiPackageManager.getInstance().applyPendingChanges();

        List<EmojiPackage> eps = EmojiPackageManager.getInstance().getPresetPackages();
        List<EmojiPackage> eps2;
        if (!recommendDisabled && eps != null && eps.size() > 0) {

            int i = 0;
            recommendTab = new RecommendEmoticonTab();
            WeakReference<IEmoticonTab> tabWeakRef = new WeakReference<>(recommendTab);

            if(extension != null) {
				extension.addEmoticonTab(0, recommendTab, moduleClassName);
				tabsByKey.put(RECOMMEND_TAB_KEY, tabWeakRef);
			}

            eps2 = EmojiPackageManager.getInstance().getPackages();
            if (eps2 != null && eps2.size() > 0) {
                for (; i < eps2.size(); i++) {

                    // Shifted by one because the recommend tab holds position 0; the third package
                    // (i = 2) goes to position 3.
                    addEmoticonTab(i + 1, eps2.get(i));
                }
            }

        } else {
            eps2 = EmojiPackageManager.getInstance().getPackages();
            if (eps2 != null && eps2.size() > 0) {
                for (int i = 0; i < eps2.size(); i++) {

                    addEmoticonTab(i, eps2.get(i));
                }
            }
        }
    }

	/**
	 * Has no effect when recommendations are disabled or before a recommend tab has been created.
	 */
	public void updateRecommendTab(List<EmojiPackage> packages)
	{
		if(recommendDisabled)
			return;

		if(recommendTab == null)
			return;

		if(recommendTab != null)
			recommendTab.setPackages(packages);
	}


	/**
	 * Supplies the initial tab list to the extension and returns null when disabled. It rebuilds
	 * tabsByKey from scratch, so any earlier entries are dropped, and enables the tab bar's add
	 * button.
	 */
	@Override
	public List<IEmoticonTab> getEmoticonTabs()
	{
		if(!enabled)
			return null;

		extensionRef.get().setEmoticonTabBarAddEnable(true);
		extensionRef.get().setEmoticonTabBarAddClickListener(new AddEmojiClickListener());

		IEmoticonTab tab;
		List<IEmoticonTab> tabs = new ArrayList<>();
		tabsByKey = new HashMap<>();

		EmojiPackageManager.getInstance().applyPendingChanges();

		List<EmojiPackage> eps = EmojiPackageManager.getInstance().getPresetPackages();

		if (!recommendDisabled && eps != null && eps.size() > 0) {

			int i = 0;
			recommendTab = new RecommendEmoticonTab();
			WeakReference<IEmoticonTab> tabWeakRef = new WeakReference<>(recommendTab);

			tabs.add(0, recommendTab);
			tabsByKey.put(RECOMMEND_TAB_KEY, tabWeakRef);

			eps = EmojiPackageManager.getInstance().getPackages();
			if (eps != null && eps.size() > 0) {
				for (; i < eps.size(); i++) {
					tab = new StickerTab(eps.get(i));
					tabWeakRef = new WeakReference<>(tab);

					// Index 0 already holds the recommend tab, so packages start at 1.
					tabs.add(i + 1, tab);
					tabsByKey.put(eps.get(i).getGuid(), tabWeakRef);
				}
			}
		} else {
			eps = EmojiPackageManager.getInstance().getPackages();
			if (eps != null && eps.size() > 0) {
				for (int i = 0; i < eps.size(); i++) {
					tab = new StickerTab(eps.get(i));
					WeakReference<IEmoticonTab> tabWeakRef = new WeakReference<>(tab);

					tabs.add(i, tab);
					tabsByKey.put(eps.get(i).getGuid(), tabWeakRef);
				}
			}
		}

		return tabs;
	}

	@Override
	public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
		return null;
	}

	public void refreshTabIcon(IEmoticonTab tab, Drawable drawable) {
		if(extensionRef != null) {
			RongExtension extension = extensionRef.get();
			if(extension != null) {
				extension.refreshEmoticonTabIcon(tab, drawable);
			}
		}
	}

	/**
	 * packName must be a key in tabsByKey. The map entry is removed even when the extension has
	 * already been collected.
	 */
	public void removeTab(String packName) {
		if(extensionRef == null)
			return;

		RongExtension extension = extensionRef.get();

		if(extension != null) {
			IEmoticonTab tab = tabsByKey.get(packName).get();
			if(tab != null)
				extensionRef.get().removeEmoticonTab(tab, moduleClassName);
		}

		tabsByKey.remove(packName);
	}

	/**
	 * Takes the recommend tab off the bar but leaves its map entry; addRecommendTab later looks
	 * that entry up before adding a new tab.
	 */
	public void removeRecommendTab() {
		if(recommendDisabled)
			return;

		if(extensionRef == null)
			return;

		RongExtension extension = extensionRef.get();
		if(extension != null) {
			if(tabsByKey.containsKey(RECOMMEND_TAB_KEY)) {
				IEmoticonTab tab = tabsByKey.get(RECOMMEND_TAB_KEY).get();
				if (tab != null)
					extension.removeEmoticonTab(tab, moduleClassName);
			}
		}
	}

	/**
	 * Empty content sends nothing. The type and data are wrapped into the message's extra JSON; a
	 * JSONException is only printed, and the extra is still set from whatever was put.
	 */
	public void sendEmojiMessage(String content, JSONArray obj, String type) {

		if (content.length() > 0) {
			EmojiMessage bqmmMessage = EmojiMessage.obtain(content);
			JSONObject bqmmEx = new JSONObject();
			try {
				bqmmEx.put(KEY_MSG_TYPE, type);
				bqmmEx.put(KEY_MSG_DATA, obj);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			bqmmMessage.setBqmmExtra(bqmmEx.toString());
			sendEmojiMessage(bqmmMessage);
		}
	}

	public void sendEmojiMessage(EmojiMessage message) {
		RongExtension extension = extensionRef.get();

		if(extension == null)
			return;

		// Addresses the message to the extension's current conversation. The send outcome goes to
		// MessageSendCallback.
		Message rcmsg = Message.obtain(extension.getTargetId(), extension.getConversationType(), message);
		RongIM.getInstance().sendMessage(rcmsg, null, null, new MessageSendCallback(this));
	}

	public void setRecommendDisabled(boolean disabled)
	{
		recommendDisabled = disabled;
	}

	@Override
	public void onAttachedToExtension(RongExtension extension) {

		// Customer service conversations turn the module off here and skip all SDK setup; the
		// other callbacks then check enabled and return early.
		if(extension.getConversationType().getName().equals(Conversation.ConversationType.CUSTOMER_SERVICE.getName())) {
			enabled = false;
			return;
		} else {
			enabled = true;
		}

		inputEditText = extension.getInputEditText();

		String appKey = null;
		try {
			// The app key comes from the manifest meta-data and stays null if the package lookup
			// fails.
			ApplicationInfo ai = extension.getContext().getPackageManager().getApplicationInfo(extension.getContext().getPackageName(), PackageManager.GET_META_DATA);
			if (ai != null)
				appKey = ai.metaData.getString(("RONG_CLOUD_APP_KEY"));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

		BQMMSdkManager.getInstance().updateConfig(extension.getContext(), "YOUR_BQMM_APP_ID", appKey);
		BQMMSdkManager.getInstance().prepare();
		EmojiPackageManager.getInstance().requestRecommend();

		EmojiCacheManager.getInstance().initialize();

		// Must be stored before the next two lines, since the input watcher registration reads the
		// extension back through this reference.
		extensionRef = new WeakReference<>(extension);
		BQMMSdkManager.getInstance().setEmojiListener(new EmojiSelectHandler(this));
		extensionRef.get().getInputEditText().addTextChangedListener(new EmojiTextWatcher(this));
	}

	/**
	 * Registers EmojiMessage so incoming payloads are decoded through its byte[] constructor, and
	 * registers the item provider that draws them in the chat list.
	 */
	@Override
	public void onInit(String s) {
		if(!enabled)
			return;

		try {
			RongIMClient.registerMessageType(EmojiMessage.class);
		} catch (AnnotationNotFoundException e) {
			e.printStackTrace();
		}

		RongIM.registerMessageTemplate(new EmojiMessageItemProvider());
	}

	@Override
	public void onConnect(String s) {

	}

	@Override
	public void onDisconnect() {

	}

	@Override
	public void onReceivedMessage(Message message) {

	}

	/**
	 * Clears the extension and recommend tab references and resets the SDK. tabsByKey is kept
	 * until the next getEmoticonTabs call.
	 */
	@Override
	public void onDetachedFromExtension() {
		if(!enabled)
			return;

		inputEditText = null;
		extensionRef = null;
		recommendTab = null;
		BQMMSdkManager.getInstance().reset();
	}
}
