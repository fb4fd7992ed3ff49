/*
 * Turns an incoming message into a JSON item array, its plain-text form, the emoji codes it
 * references and a resolved type. A facetype message keeps only its first item's first element,
 * tagged "2". With no item array, the raw message becomes a single item tagged "0". hashCode
 * combines type, text and items.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.widget;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import com.ixdetec.bqmmplugin.bqmmsdk.sdk.EmojiMessageParser;

class MessageParts {
    String text;
    private JSONArray items;
    private List<String> codes;
    private String type;
    final BQMMMessageText owner;

    public MessageParts(BQMMMessageText owner, String message, String type, JSONArray itemArray) throws JSONException {
        this.owner = owner;
        // Example: [["x","1"],["y","0"]] becomes [["x","2"]]. For facetype, itemArray must hold at
        // least one inner array, or getJSONArray throws JSONException.
        if (TextUtils.equals(type, "facetype")) {
            JSONArray item = itemArray.getJSONArray(0);
            JSONArray temp = new JSONArray();
            JSONArray item1 = new JSONArray();
            item1.put(item.get(0));
            item1.put("2");
            temp.put(item1);
            itemArray = temp;

        }

        if (itemArray != null) {
            items = itemArray;
            codes = EmojiMessageParser.extractEmojiCodes(items);
            text = EmojiMessageParser.jsonToText(items);
        } else {
            JSONArray item = new JSONArray();
            item.put(message);
            item.put("0");
            items = new JSONArray();
            items.put(item);
            text = message;
        }
        // A facetype message never counts as having codes.
        boolean hasCodes = !TextUtils.equals(type, "facetype") && codes != null && codes.size() > 0;
        this.type = resolveType(type, hasCodes);
    }

    /**
     * facetype maps to facetype, and emojitype maps to emojitype only when codes were found.
     * Everything else, including emojitype with no codes, maps to textType. A null type throws
     * NullPointerException here.
     */
    private String resolveType(String type, boolean hasCodes) {
        String typeResult = "textType";
        if (type.equals("facetype")) {
            typeResult = "facetype";
        } else if (type.equals("emojitype")) {
            if (hasCodes) {
                typeResult = "emojitype";
            }
        }
        return typeResult;
    }

    public List<String> getCodes() {
        return codes;
    }

    public String getText() {
        return text;
    }

    public JSONArray getItems() {
        return items;
    }

    @Override
    public int hashCode() {
        // Sum of the three parts' hash codes; a null part adds 0.
        int hash = 0;
        if (type != null) {
            hash += type.hashCode();
        }
        if (text != null) {
            hash += text.hashCode();
        }
        if (items != null) {
            hash += items.hashCode();
        }
        return hash;
    }
}
