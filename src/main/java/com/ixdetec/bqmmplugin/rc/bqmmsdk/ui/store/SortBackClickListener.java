/*
 * The back button handler for EmojiPackageSort. It only calls onBackPressed; writing the new order
 * is done by SortSaveClickListener.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store;

import android.annotation.SuppressLint;
import android.view.View;

class SortBackClickListener implements View.OnClickListener {

    final EmojiPackageSort sort;

    SortBackClickListener(EmojiPackageSort emojiPackageSort) {
        this.sort = emojiPackageSort;
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {


        this.sort.onBackPressed();
    }


}
