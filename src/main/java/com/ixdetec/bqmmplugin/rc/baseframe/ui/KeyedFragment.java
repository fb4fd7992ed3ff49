package com.ixdetec.bqmmplugin.rc.baseframe.ui;

/**
 * A page the keyboard can keep and find again by its key.
 */
public interface KeyedFragment {
    String getUniqueKey();
}
