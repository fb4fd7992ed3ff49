package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard;

/**
 * Told when the selected tab is tapped again.
 */
public interface EmojiListener {
    void onTabReselected();
}
