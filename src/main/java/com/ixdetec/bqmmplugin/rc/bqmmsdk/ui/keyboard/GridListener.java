package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard;

import data.Emoji;

import java.util.List;

/**
 * Receives the emojis a page loaded for a package, keyed by the package guid.
 */
public interface GridListener {
    void putDefaultEmojis(String packageId, List<Emoji> emojis);
}
