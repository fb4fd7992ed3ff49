/*
 * Handles the delete button of one package row. It ignores empty lists and rapid repeat taps,
 * shows the adapter's shared progress dialog, starts the removal on a new thread and logs a
 * removal event with the package id. The dialog stays up until DeleteResultHandler dismisses it.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.adapter;

import android.view.View;

import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.ClickUtils;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventManager;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventType;
import data.EmojiPackage;
import data2.EmojiInfo;

/***
 * 列表项里删除按钮的点击事件
 * */

class DeleteClickListener implements View.OnClickListener {
    final MyEmojiPackageAdapter adapter;
    /**
     * Index into adapter.packages, already shifted past the header row by getView.
     */
    final int position;

    DeleteClickListener(MyEmojiPackageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.packages.size() == 0) {
            return;
        }
        EmojiPackage pkg = adapter.packages.get(position);
        // Checked before any side effect, so a debounced tap neither shows the dialog nor starts a
        // second deletion.
        boolean isInterval = ClickUtils.isFastClick();
        if (isInterval) {
            return;
        }
        adapter.progressDialog.show();
        new Thread(new DeletePackageTask(this, pkg)).start();
        EmojiInfo bqmmInfo = new EmojiInfo();
        bqmmInfo.setPackageId(pkg.getGuid());
        EventManager.logEvent(EventType.removePackageOnMyEmojisPage.toString(), bqmmInfo);
    }
}
