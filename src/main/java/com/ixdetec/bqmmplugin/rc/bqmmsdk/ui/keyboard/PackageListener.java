package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard;

import data.EmojiPackage;

import java.util.List;

/**
 * Receives the packages shown on the recommend tab.
 */
public interface PackageListener {
    void setExtraCategories(List<EmojiPackage> extraCategories);
}
