/*
 * Converts chat messages between three forms: text with bracketed codes such as "[code]", a mixed
 * list of String and Emoji items, and a JSON array of [value, type] rows. In those rows "0" marks
 * text, and "1" or "2" marks an emoji code. Text is split by matching codes against emojis from
 * EmojiCacheDao. JSON is split into placeholder Emoji objects that hold only a code. Both paths
 * can end in buildSpannable, which looks each code up in the cache again and attaches a scaled
 * bitmap. It reads resources through BQMMSdkManager's context, which initializeFull or
 * updateConfig sets.
 */
package com.ixdetec.bqmmplugin.bqmmsdk.sdk;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import app.bitmap.BitmapDecoder;
import com.ixdetec.bqmmplugin.rc.baseframe.utils.Logger;
import data.Emoji;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Emoji 消息格式解析器
 */
public class EmojiMessageParser {

    /**
     * Strings are appended as they are, and each Emoji is appended as "[code]". Its code is
     * matched exactly against the cached emojis, and only a cached match can get an image, so
     * copied text still reads "[code]". An item counts as an emoji only when its class is exactly
     * Emoji; any other object goes through toString().
     */
    @SuppressLint("NewApi")
    private static Spannable buildSpannable(List<Object> list, int imageSize) {
        List<Emoji> allEmojis = EmojiCacheDao.getInstance().findEmojiOnly();
        SpannableStringBuilder builder = new SpannableStringBuilder();

        for (int pos = 0; pos < list.size(); pos++) {
            boolean isEmoji;
            if (list.get(pos).getClass().equals(Emoji.class)) {
                Emoji emoji = (Emoji) list.get(pos);
                String rawCode = emoji.getEmoCode();
                String bracketedText = wrapCode(rawCode);
                builder.append(bracketedText);

                isEmoji = false;
                Emoji destEmoji = emoji;

                for (Emoji candidate : allEmojis) {
                    if (TextUtils.equals(candidate.getEmoCode(), rawCode)) {
                        isEmoji = true;
                        destEmoji = candidate;
                        break;
                    }
                }

                // An image is attached when the cached emoji's main image name ends in ".png", or
                // for any cached emoji once the list holds more than 10 items. Otherwise the
                // bracketed text is shown. The bitmap is decoded from the local image path and
                // scaled to an imageSize square.
                if (isEmoji && (destEmoji.getMainImage().endsWith(".png") || list.size() > 10)) {
                    Bitmap sprite = BitmapDecoder.decodeFileScaled(destEmoji.getPathofImage(), imageSize, imageSize);
                    Drawable drawable = new BitmapDrawable(
                            BQMMSdkManager.getInstance().getContext().getResources(), sprite);
                    drawable.setBounds(0, 0, imageSize, imageSize);
                    // The span covers exactly the text just appended: if the builder is 12 long
                    // after appending "[ab]", the span runs from 8 to 12.
                    builder.setSpan(new ImageSpan(drawable), builder.length() - bracketedText.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                builder.append(list.get(pos).toString());
            }
        }

        return builder;
    }

    private static String wrapCode(String emojiCodeString) {
        return "[" + emojiCodeString + "]";
    }

    /**
     * Returns the inner text of each bracketed run that has no bracket inside it: "a[x]b[[y]]"
     * gives ["x", "y"]. Codes are not checked against any emoji list, and text with no match gives
     * an empty list.
     */
    public static List<String> extractCodes(String message) {
        List<String> codes = new ArrayList<>();

        Pattern symbolPattern = Pattern.compile("\\[([^\\[\\]]+)\\]", Pattern.CASE_INSENSITIVE);
        Matcher matcher = symbolPattern.matcher(message);

        while (matcher.find()) {
            codes.add(message.substring(matcher.start() + 1, matcher.end() - 1));
        }

        return codes;
    }

    /**
     * Collects the codes of Emoji items in list order, skipping strings and keeping duplicates.
     */
    public static List<String> getEmojiCodes(List<Object> list) {
        List<String> codes = new ArrayList<>();
        for (int pos = 0; pos < list.size(); pos++) {
            if (list.get(pos) instanceof Emoji) {
                codes.add(((Emoji) list.get(pos)).getEmoCode());
            }
        }
        return codes;
    }

    /**
     * Wraps one emoji as the single-row array [[code, "2"]], typed "2" regardless of its isEmoji()
     * value.
     */
    public static JSONArray toJsonEmoji(Emoji emoji) {
        List<JSONArray> rows = new ArrayList<>();
        JSONArray row = new JSONArray();
        row.put(emoji.getEmoCode());
        row.put("2");
        rows.add(row);
        return new JSONArray(rows);
    }

    /**
     * Puts the emoji's display text, not its code, between the brackets; toMessageString uses the
     * code.
     */
    public static String toEmojiCode(Emoji emoji) {
        return "[" + emoji.getEmoText() + "]";
    }

    /**
     * Every item becomes a two-element row of the form [value, type], with the type taken from
     * isEmoji() for emojis, "1" for a sticker.
     */
    public static JSONArray toJsonArray(List<Object> list) {
        List<JSONArray> rows = new ArrayList<>();
        for (int pos = 0; pos < list.size(); pos++) {
            JSONArray row = new JSONArray();
            if (list.get(pos) instanceof Emoji) {
                row.put(((Emoji) list.get(pos)).getEmoCode());
                if (!((Emoji) list.get(pos)).isEmoji()) {
                    row.put("1");
                }else {
                    row.put("2");
                }
            } else {
                // Any other item is written through toString() with type "0", which jsonToText and
                // parseEmojiMessage read back as plain text.
                row.put(list.get(pos).toString());
                row.put("0");
            }
            rows.add(row);
        }
        return new JSONArray(rows);
    }

    /**
     * Same layout as toMessageString, but it brackets each emoji's display text. parseText matches
     * by code, so it will not necessarily recover these emojis.
     */
    public static String toMessageCodeString(List<Object> list) {
        StringBuffer buffer = new StringBuffer();
        for (int pos = 0; pos < list.size(); pos++) {
            if (list.get(pos) instanceof Emoji) {
                buffer.append("[" + ((Emoji) list.get(pos)).getEmoText() + "]");
            } else {
                buffer.append(list.get(pos).toString());
            }
        }

        return buffer.toString();
    }

    /**
     * Type "1" and "2" rows become "[value]", other rows are appended as they are, empty rows are
     * skipped, and null gives "". A row with fewer than two elements raises JSONException, which
     * ends the loop, and the text built so far is returned.
     */
    public static String jsonToText(JSONArray jsonArray) {
        if (jsonArray == null) {
            return "";
        }

        StringBuffer buffer = new StringBuffer();
        try {
            for (int pos = 0; pos < jsonArray.length(); pos++) {
                JSONArray row = jsonArray.getJSONArray(pos);
                if (row.length() > 0) {
                    if (row.get(1).equals("1") || row.get(1).equals("2")) {
                        buffer.append("[" + row.get(0).toString() + "]");
                    } else {
                        buffer.append(row.get(0).toString());
                    }
                }
            }
        } catch (JSONException e) {
            Logger.log("JSONException when getMsgContentCodeString");
        }

        return buffer.toString();
    }

    /**
     * Returns the first element of each row typed "1" or "2", or null for a null array. A
     * malformed row stops the scan, and the codes collected before it are returned.
     */
    public static List<String> extractEmojiCodes(JSONArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }

        List<String> emojis = new ArrayList<>();

        try {
            for (int pos = 0; pos < jsonArray.length(); pos++) {
                JSONArray row = jsonArray.getJSONArray(pos);
                for (int item = 0; item < row.length(); item++) {
                    if (row.get(1).equals("1") || row.get(1).equals("2")) {
                        emojis.add(row.get(0).toString());
                        break;
                    }
                }
            }
        } catch (JSONException e) {
            Logger.log("JSONException when getMsgEmojiCodes");
        }

        return emojis;
    }

    /**
     * Parses with the manager's parser against the cached emojis, then renders the result. The
     * manager supplies a new EmojiSpanParser when no parser is set.
     */
    public static Spannable toSpannable(String text, int imageSize) {
        List<Emoji> emojiList = EmojiCacheDao.getInstance().findEmojiOnly();
        List<Object> items = BQMMSdkManager.getInstance().getMessageParser().parse(text, emojiList);
        return buildSpannable(items, imageSize);
    }

    /**
     * Rows become placeholder Emoji objects that hold only a code; buildSpannable then finds each
     * code in the cache to get its image.
     */
    public static Spannable jsonToSpannable(JSONArray jsonArray, int imageSize) {
        List<Object> items = parseEmojiMessage(jsonArray);
        return buildSpannable(items, imageSize);
    }

    /**
     * Returns true at the first Emoji item; an empty list or a list of strings gives false. It
     * uses instanceof, so subclasses count here, unlike in buildSpannable.
     */
    public static boolean containsEmoji(List<Object> list) {
        for (int pos = 0; pos < list.size(); pos++) {
            if (list.get(pos) instanceof Emoji) {
                return true;
            }
        }

        return false;
    }

    /**
     * Same row scan as extractEmojiCodes, but there is no null check, so a null array throws
     * NullPointerException instead of returning null.
     */
    public static List<String> parseFaceCodes(JSONArray jsonArray) {
        List<String> codes = new ArrayList<>();

        try {
            for (int pos = 0; pos < jsonArray.length(); pos++) {
                JSONArray row = jsonArray.getJSONArray(pos);
                for (int item = 0; item < row.length(); item++) {
                    if (row.get(1).equals("1") || row.get(1).equals("2")) {
                        codes.add(row.get(0).toString());
                        break;
                    }
                }
            }
        } catch (JSONException e) {
            Logger.log("JSONException when parseFaceMsgData");
        }

        return codes;
    }

    /**
     * Splits text at bracketed codes equal to an emoji's code, so matching is case-sensitive.
     * Unmatched brackets stay inside the surrounding text: with emoji "a", "hi[a]x[zz]" gives
     * "hi", the emoji, then "x[zz]". The Emoji objects from the given list are added themselves.
     */
    public static List<Object> parseText(String text, List<Emoji> emojis) {
        List<Object> fragments = new ArrayList<>();

        Pattern symbolPattern = Pattern.compile("\\[([^\\[\\]]+)\\]", Pattern.CASE_INSENSITIVE);
        Matcher matcher = symbolPattern.matcher(text);
        int lastEnd = 0;

        while (matcher.find()) {
            for (int pos = 0; pos < emojis.size(); pos++) {
                if (matcher.group(1).equals(emojis.get(pos).getEmoCode())) {
                    String prefix = text.substring(lastEnd, matcher.start());
                    // Skips the empty fragment that appears when the text starts with a code or
                    // two codes are adjacent, as in "[a][a]".
                    if (!prefix.equals("")) {
                        fragments.add(text.substring(lastEnd, matcher.start()));
                    }
                    fragments.add(emojis.get(pos));
                    lastEnd = matcher.end();
                    break;
                }
            }
        }

        // Adds whatever follows the last matched code, including unmatched brackets; empty text
        // gives an empty list.
        if (lastEnd < text.length()) {
            fragments.add(text.substring(lastEnd));
        }

        return fragments;
    }

    /**
     * Reverses toJsonArray except for the type: rows typed "1" and "2" both become bare Emoji
     * objects with only the code set, and other rows become strings. Empty rows are skipped, a
     * malformed row ends parsing with the items gathered so far, and a null array throws
     * NullPointerException.
     */
    public static List<Object> parseEmojiMessage(JSONArray jsonArray) {
        List<Object> items = new ArrayList<>();

        try {
            for (int pos = 0; pos < jsonArray.length(); pos++) {
                JSONArray row = jsonArray.getJSONArray(pos);
                if (row.length() > 0) {
                    if (row.get(1).equals("1") || row.get(1).equals("2")) {
                        Emoji emoji = new Emoji();
                        emoji.setEmoCode(row.get(0).toString());
                        items.add(emoji);
                    } else {
                        items.add(row.get(0).toString());
                    }
                }
            }
        } catch (JSONException e) {
            Logger.log("JSONException when parseEmojiMsgData");
        }

        return items;
    }

    /**
     * Produces the bracketed-code text that parseText splits again: ["hi", emoji "a"] gives
     * "hi[a]".
     */
    public static String toMessageString(List<Object> list) {
        StringBuffer buffer = new StringBuffer();
        for (int pos = 0; pos < list.size(); pos++) {
            if (list.get(pos) instanceof Emoji) {
                buffer.append("[" + ((Emoji) list.get(pos)).getEmoCode() + "]");
            } else {
                buffer.append(list.get(pos).toString());
            }
        }

        return buffer.toString();
    }
}
