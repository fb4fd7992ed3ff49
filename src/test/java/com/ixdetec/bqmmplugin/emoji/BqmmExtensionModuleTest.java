package com.ixdetec.bqmmplugin.emoji;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import com.ixdetec.bqmmplugin.BqmmTestBase;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store.EmojiPackageList;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.BQMMMessageText;

import io.rong.imkit.RongExtension;

import org.junit.Test;

public class BqmmExtensionModuleTest extends BqmmTestBase {

    @Test
    public void theChatInputShowsThePluginsStickersAndItsStoreButton() throws Exception {
        catalogue();
        RongExtension input = chatInput("13800031001");
        ((ViewGroup) input.getChildAt(0)).getChildAt(1).performClick();

        assertFalse(input.getEmoticonTabs(BqmmExtensionModule.class.getName()).isEmpty());
        ViewGroup tabBar = (ViewGroup) ((ViewGroup) ((ViewGroup) input.getChildAt(1)).getChildAt(0)).getChildAt(1);
        tabBar.getChildAt(0).performClick();
        Activity store = next();
        assertSame(EmojiPackageList.class, store.getClass());
        waitFor(() -> shown(store.getWindow().getDecorView()).contains("Cats"));
        String shown = shown(store.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Cats that wave"));
    }

    @Test
    public void aStickerTappedIsSentAndShowsInTheChat() throws Exception {
        RongExtension input = chatInput("13800031002");
        GridView stickers = stickerBoard(input);
        stickers.performItemClick(stickers.getChildAt(0), 0, stickers.getAdapter().getItemId(0));
        idle();

        assertNotNull(first(first(input.getRootView(), ListView.class), BQMMMessageText.class));
    }
}
