/*
 * Drives the chat input's sticker panel end to end: the plugin's tabs and the store button that
 * opens EmojiPackageList, and a tapped sticker sent and shown as a BQMMMessageText in the chat's
 * list. A third test checks that a large sticker picture reaches the chat decoded below its 600 by
 * 600 size. That test uploads its own picture to the test server and points the emoji codes answer
 * at it, so the image the chat gets for the sticker has a known size.
 */
package com.ixdetec.bqmmplugin.emoji;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import com.ixdetec.bqmmplugin.BqmmTestBase;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store.EmojiPackageList;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.BQMMMessageText;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.gif.GifImageSpan;

import data.Emoji;

import io.rong.imkit.RongExtension;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.Test;

public class BqmmExtensionModuleTest extends BqmmTestBase {

    @Test
    public void theChatInputShowsThePluginsStickersAndItsStoreButton() throws Exception {
        catalogue();
        RongExtension input = chatInput("13800031001");
        ((ViewGroup) input.getChildAt(0)).getChildAt(1).performClick();

        // Tabs are looked up under the module's class name; at least one must be there once the
        // board is open.
        assertFalse(input.getEmoticonTabs(BqmmExtensionModule.class.getName()).isEmpty());
        // Child 0 of the input's second child holds the board; its second child is the tab bar,
        // and the tab bar's first child is the button that opens the store.
        ViewGroup tabBar = (ViewGroup) ((ViewGroup) ((ViewGroup) input.getChildAt(1)).getChildAt(0)).getChildAt(1);
        tabBar.getChildAt(0).performClick();
        Activity store = next();
        assertSame(EmojiPackageList.class, store.getClass());
        // The catalogue shows up after the store has started, so the test waits for "Cats" before
        // reading the whole text again for the intro.
        waitFor(() -> shown(store.getWindow().getDecorView()).contains("Cats"));
        String shown = shown(store.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Cats that wave"));
    }

    @Test
    public void aStickerTappedIsSentAndShowsInTheChat() throws Exception {
        RongExtension input = chatInput("13800031002");
        GridView stickers = stickerBoard(input);
        // Item 0's view, position and id are passed the way an AdapterView click passes them, so
        // the board's item listener gets the first sticker.
        stickers.performItemClick(stickers.getChildAt(0), 0, stickers.getAdapter().getItemId(0));
        idle();

        // The sent message is found as the first BQMMMessageText inside the first ListView under
        // the input's root view.
        assertNotNull(first(first(input.getRootView(), ListView.class), BQMMMessageText.class));
    }

    /** A sticker whose picture is larger than the chat shows it is decoded at a fraction of its size, not whole. */
    @Test
    public void aLargeStickerIsDecodedSmallerForTheChat() throws Exception {
        RongExtension input = chatInput("13800031003");
        GridView stickers = stickerBoard(input);
        Emoji sticker = (Emoji) stickers.getAdapter().getItem(0);
        String image = largePicture();
        // The codes answer is replaced with one record that has this sticker's own guid, text,
        // code and package id. Both of its image fields point at the large picture, so the picture
        // the chat can get for the sticker is the 600 by 600 file.
        serve(STORE + "emoji/codes", "{\"data_list\":[{\"guid\":\"" + sticker.getGuid() + "\",\"emo_text\":\"" + sticker.getEmoText() + "\",\"emo_code\":\""
                + sticker.getEmoCode() + "\",\"thumbail\":\"" + image + "\",\"main_image\":\"" + image + "\",\"package_id\":\"" + sticker.getPackageId() + "\"}]}");
        stickers.performItemClick(stickers.getChildAt(0), 0, stickers.getAdapter().getItemId(0));
        idle();
        BQMMMessageText sent = first(first(input.getRootView(), ListView.class), BQMMMessageText.class);
        // The span and its bitmap arrive in two steps, so there are two waits. The first is for a
        // GifImageSpan in the message text; the second is for that span's drawable to hold a
        // bitmap.
        waitFor(() -> sent.getText() instanceof Spanned && ((Spanned) sent.getText()).getSpans(0, sent.length(), GifImageSpan.class).length > 0);
        GifImageSpan shown = ((Spanned) sent.getText()).getSpans(0, sent.length(), GifImageSpan.class)[0];
        waitFor(() -> ((BitmapDrawable) shown.getDrawable()).getBitmap() != null);

        Bitmap frame = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        // Both sides must be under 600. A picture decoded at half scale gives 300x300 and passes,
        // while one decoded whole gives 600x600 and fails. The failure message reports the actual
        // size.
        assertTrue(frame.getWidth() + "x" + frame.getHeight(), frame.getWidth() < 600 && frame.getHeight() < 600);
    }

    /** A 600 by 600 PNG kept by the server; its URL. */
    private static String largePicture() throws Exception {
        // Encodes a blank 600 by 600 RGB image as PNG in memory.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(600, 600, BufferedImage.TYPE_INT_RGB), "png", png);
        HttpURLConnection connection = (HttpURLConnection) new URL(server().url() + "/cdn.example/upload").openConnection();
        connection.setDoOutput(true);
        // The boundary named here, sticker, is the one that the body below opens with "--sticker"
        // and closes with "--sticker--".
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=sticker");
        try (OutputStream out = connection.getOutputStream()) {
            out.write("--sticker\r\nContent-Disposition: form-data; name=\"file\"; filename=\"sticker.png\"\r\n\r\n".getBytes(StandardCharsets.UTF_8));
            out.write(png.toByteArray());
            out.write("\r\n--sticker--\r\n".getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response sends the request. The server's JSON answer gives the address under
        // which it now keeps the file.
        return new JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getString("url");
    }
}
