/*
 * Takes the deletion result on the looper the adapter was created on. It broadcasts the removal,
 * drops the package from the adapter's list, redraws the list and dismisses the progress dialog.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.adapter;

import android.os.Handler;
import android.os.Message;

import data.EmojiPackage;

class DeleteResultHandler extends Handler {
    final MyEmojiPackageAdapter adapter;

    DeleteResultHandler(MyEmojiPackageAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages with any other code are ignored.
        if (msg.what == 74599) {
            EmojiPackage pkg = (EmojiPackage) msg.obj;
            adapter.sendPackageChangeBroadcast(pkg.getGuid(), pkg);
            adapter.packages.remove(pkg);
            adapter.notifyDataSetChanged();
            adapter.progressDialog.dismiss();
        }
    }

}
