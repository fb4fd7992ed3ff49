/*
 * Splits message text into strings and Emoji items, matched against the given emojis.
 */
package com.ixdetec.bqmmplugin.bqmmsdk.sdk;

import data.Emoji;

import java.util.List;

public interface MessageParser {

    List<Object> parse(String text, List<Emoji> emojis);
}
