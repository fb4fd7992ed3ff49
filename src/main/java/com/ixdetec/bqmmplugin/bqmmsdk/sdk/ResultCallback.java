/*
 * Package-private callback that delivers a list of emoji packages.
 */
package com.ixdetec.bqmmplugin.bqmmsdk.sdk;

import data.EmojiPackage;

import java.util.List;

interface ResultCallback {
    void onResult(List<EmojiPackage> items);
}
