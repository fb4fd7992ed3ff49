package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.GridView;
import android.widget.ListView;

import meldaria.aye_aye_paste_android.R;

import com.ixdetec.bqmmplugin.BqmmTestBase;
import com.ixdetec.bqmmplugin.bqmmsdk.sdk.EmojiPackageManager;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.BQMMMessageText;

import data.Emoji;
import data.EmojiPackage;

import io.rong.imkit.RongExtension;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class EmojiDetailTest extends BqmmTestBase {

    /** A placeholder sticker image (the plug-in's loading GIF) kept by the server; its URL. */
    private static String stickerImage() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server().url() + "/cdn.example/upload").openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=sticker");
        try (OutputStream out = connection.getOutputStream();
             InputStream gif = RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.bqmm_sticker_loading)) {
            out.write("--sticker\r\nContent-Disposition: form-data; name=\"file\"; filename=\"sticker.gif\"\r\n\r\n".getBytes(StandardCharsets.UTF_8));
            out.write(gif.readAllBytes());
            out.write("\r\n--sticker--\r\n".getBytes(StandardCharsets.UTF_8));
        }
        return new JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getString("url");
    }

    /** A sticker sent in the chat, tapped, opens EmojiDetail with the package it belongs to. */
    @Test
    public void aStickerOfTheChatOpensWithItsPackage() throws Exception {
        RongExtension input = chatInput("13800031021");
        GridView stickers = stickerBoard(input);
        Emoji sticker = (Emoji) stickers.getAdapter().getItem(0);
        String image = stickerImage();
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
        for (EmojiPackage pack : EmojiPackageManager.getInstance().getPackages()) {
            if (pack.getGuid().equals(sticker.getPackageId())) name = pack.getName();
        }
        String shown = shown(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains(name));
    }
}
