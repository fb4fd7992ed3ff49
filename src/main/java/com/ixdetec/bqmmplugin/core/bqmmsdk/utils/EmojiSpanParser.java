/*
 * Splits a message into an ordered list of plain-text strings and Emoji objects so the caller can
 * render each piece in turn.
 */
package com.ixdetec.bqmmplugin.core.bqmmsdk.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.ixdetec.bqmmplugin.bqmmsdk.sdk.MessageParser;
import data.Emoji;

public class EmojiSpanParser implements MessageParser {
    @Override
    public List<Object> parse(String message, List<Emoji> emojis) {
        int lastEnd = 0;
        List<Object> spans = new ArrayList<>();

        Pattern pattern = Pattern.compile("", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(message);
        
        while (matcher.find()) { 
        	for (int i=0; i<emojis.size(); i++) {
        		// Only the first emoji whose code equals the captured group is used. A match with
        		// no equal code stays inside the surrounding text.
        		if (matcher.group(1).equals(emojis.get(i).getEmoCode())) {
                    // Empty stretches, as between two adjacent codes, are not added.
                    if (!message.substring(lastEnd, matcher.start()).equals("")) {
                        spans.add(message.substring(lastEnd, matcher.start()));
                    }
                    spans.add(emojis.get(i));
                    lastEnd = matcher.end();
                    break;
                }
			}
        }
        // Text after the last recognised code is appended here, or the whole message if nothing
        // matched.
        if (lastEnd < message.length()) {
            spans.add(message.substring(lastEnd));
        }
        return spans;
    }
}
