/*
 * Contract for a keyboard that is told when its package list changes or when it must refresh.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard;

import data.EmojiPackage;
import java.util.List;

public interface EmoticonKeyboard {
    void onPackagesChanged(List<EmojiPackage> list);

    void onRefresh();
}
