/*
 * The save button handler for the sort screen. It shows the progress dialog, writes the adapter's
 * package order through EmojiPackageManager only when orderChanged is set, then dismisses the
 * dialog and leaves the screen.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store;

import android.annotation.SuppressLint;
import android.view.View;

import com.ixdetec.bqmmplugin.bqmmsdk.sdk.EmojiPackageManager;

class SortSaveClickListener implements View.OnClickListener {

    final EmojiPackageSort sort;

    SortSaveClickListener(EmojiPackageSort emojiPackageSort) {
        this.sort = emojiPackageSort;
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        this.sort.progressDialog.show();

        // When orderChanged is false, no update is sent and the stored order stays as it was.
        if (this.sort.orderChanged) {
            EmojiPackageManager.getInstance().updatePackages(
                    this.sort.dragAdapter.getPackages());
        }

        this.sort.progressDialog.dismiss();
        this.sort.onBackPressed();
    }
}
