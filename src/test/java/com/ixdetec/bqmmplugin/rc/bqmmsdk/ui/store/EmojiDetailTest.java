/*
 * Opens EmojiDetail in two ways. Tapping a sticker message the chat has sent must show the name of
 * the installed package whose guid is that sticker's package id. BQMMSdkManager.openEmojiDetail
 * called with no active network must show StringProvider's failed-to-get-package text.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.GridView;
import android.widget.ListView;

import app.sticker.StringProvider;
import com.ixdetec.bqmmplugin.BqmmTestBase;
import com.ixdetec.bqmmplugin.bqmmsdk.sdk.BQMMSdkManager;
import com.ixdetec.bqmmplugin.bqmmsdk.sdk.EmojiPackageManager;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.BQMMMessageText;

import data.Emoji;
import data.EmojiPackage;

import io.rong.imkit.RongExtension;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class EmojiDetailTest extends BqmmTestBase {

    /** A sticker sent in the chat, tapped, opens EmojiDetail with the package it belongs to. */
    @Test
    public void aStickerOfTheChatOpensWithItsPackage() throws Exception {
        RongExtension input = chatInput("13800031021");
        GridView stickers = stickerBoard(input);
        Emoji sticker = (Emoji) stickers.getAdapter().getItem(0);
        String image = stickerImage();
        // The codes answer gives this sticker's own fields, with both image fields at the picture
        // stickerImage() returns, so the sent message has something to render before it is tapped.
        serve(STORE + "emoji/codes", "{\"data_list\":[{\"guid\":\"" + sticker.getGuid() + "\",\"emo_text\":\"" + sticker.getEmoText() + "\",\"emo_code\":\""
                + sticker.getEmoCode() + "\",\"thumbail\":\"" + image + "\",\"main_image\":\"" + image + "\",\"package_id\":\"" + sticker.getPackageId() + "\"}]}");
        stickers.performItemClick(stickers.getChildAt(0), 0, stickers.getAdapter().getItemId(0));
        idle();
        BQMMMessageText sent = first(first(input.getRootView(), ListView.class), BQMMMessageText.class);
        waitFor(() -> sent.getText().toString().startsWith("["));
        sent.performClick();
        Activity detail = next();

        assertSame(EmojiDetail.class, detail.getClass());
        String name = null;
        // The expected name comes from the installed packages, and the last match wins. If no
        // package has the sticker's package id, name stays null, and shown.contains(null) below
        // throws a NullPointerException instead of failing the assertion.
        for (EmojiPackage pack : EmojiPackageManager.getInstance().getPackages()) {
            if (pack.getGuid().equals(sticker.getPackageId())) name = pack.getName();
        }
        String shown = shown(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains(name));
    }

    /** A sticker whose emoji the cache doesn't hold, tapped while offline, opens EmojiDetail with the error that its package could not be had. */
    @Test
    public void anEmojiNotCachedOpenedOfflineShowsTheError() throws Exception {
        RongExtension input = chatInput("13800031022");
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network info makes Robolectric's connectivity manager report the device as
        // offline.
        shadowOf(manager).setActiveNetworkInfo(null);
        // Opened by the emoji code alone, without the catalogue() call that other sticker tests
        // make first.
        BQMMSdkManager.getInstance().openEmojiDetail(input.getContext(), "cats_wave");
        Activity detail = next();

        assertSame(EmojiDetail.class, detail.getClass());
        assertTrue(withText(detail.getWindow().getDecorView(), StringProvider.strings.failedGetPackageText).isShown());
    }
}
