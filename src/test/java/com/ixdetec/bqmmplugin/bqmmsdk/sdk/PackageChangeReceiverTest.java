/*
 * Checks, through the chat input that hosts BqmmExtensionModule, that the sticker tabs follow
 * package changes. One test removes a package on the settings page, reached from the store's title
 * button, and waits for the tab count to drop by one. The other posts a local add broadcast that
 * carries only a guid. It then checks that the tabs stay as they were and that no null entry joins
 * the installed package list.
 */
package com.ixdetec.bqmmplugin.bqmmsdk.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.ViewGroup;

import com.ixdetec.bqmmplugin.BqmmTestBase;
import com.ixdetec.bqmmplugin.emoji.BqmmExtensionModule;

import io.rong.imkit.RongExtension;

import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PackageChangeReceiverTest extends BqmmTestBase {

    /** PackageChangeReceiver: a package removed on the my-packages page leaves the chat input's sticker tabs. */
    @SuppressWarnings("unchecked")
    @Test
    public void aPackageRemovedLeavesTheChatInputsTabs() throws Exception {
        catalogue();
        RongExtension input = chatInput("13800031031");
        ((ViewGroup) input.getChildAt(0)).getChildAt(1).performClick();
        // Counted after the click above has opened the board; the wait and the assertion below
        // compare against this baseline.
        int tabs = input.getEmoticonTabs(BqmmExtensionModule.class.getName()).size();
        ((ViewGroup) ((ViewGroup) ((ViewGroup) input.getChildAt(1)).getChildAt(0)).getChildAt(1)).getChildAt(0).performClick();
        Activity store = next();
        waitFor(() -> shown(store.getWindow().getDecorView()).contains("Cats"));
        // The store's root view and its title view each carry a map from view name to view id as
        // their tag. The two lookups reach the title's add button, which EmojiPackageListTest
        // shows opens EmojiPackageSetting.
        Map<String, Integer> ids = (Map<String, Integer>) ((ViewGroup) store.findViewById(android.R.id.content)).getChildAt(0).getTag();
        Map<String, Integer> title = (Map<String, Integer>) store.findViewById(ids.get("storeListViewTitleView")).getTag();
        store.findViewById(title.get("titleViewImageViewAdd")).performClick();
        Activity setting = next();
        withText(setting.getWindow().getDecorView(), "移除").performClick();
        // The wait ends on any drop in the count; the assertion below then pins the drop to
        // exactly one tab.
        waitFor(() -> input.getEmoticonTabs(BqmmExtensionModule.class.getName()).size() < tabs);

        assertEquals(tabs - 1, input.getEmoticonTabs(BqmmExtensionModule.class.getName()).size());
    }

    /** PackageChangeReceiver: an add that names the package by its guid alone, with no package object, leaves the chat input's tabs and the installed packages as they were. */
    @Test
    public void anAddNamingOnlyAGuidLeavesTheTabsAsTheyWere() throws Exception {
        catalogue();
        RongExtension input = chatInput("13800031032");
        ((ViewGroup) input.getChildAt(0)).getChildAt(1).performClick();
        int tabs = input.getEmoticonTabs(BqmmExtensionModule.class.getName()).size();
        Intent add = new Intent("notification_package");
        add.putExtra("notification_package", "1");
        add.putExtra("packagechange_action", "packagechange_action_add");
        add.putExtra("packagechange_content", "p9");
        // LocalBroadcastManager's sendBroadcast only queues the delivery on the main looper, so
        // idle() is what runs the receivers before the assertions.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(add);
        idle();

        assertEquals(tabs, input.getEmoticonTabs(BqmmExtensionModule.class.getName()).size());
        // The tab count alone would not show a null added to the installed packages, so the list
        // itself is checked as well.
        assertFalse(EmojiPackageManager.getInstance().getPackages().contains(null));
    }
}
