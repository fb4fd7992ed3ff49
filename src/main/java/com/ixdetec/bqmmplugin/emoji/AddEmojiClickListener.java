/*
 * Opens the emoji package list screen when the add button on the emoticon tab bar is pressed. It
 * reaches the context through the extension held in the module's weak reference, and does nothing
 * if the extension or its context is gone.
 */
package com.ixdetec.bqmmplugin.emoji;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store.EmojiPackageList;

import io.rong.imkit.RongExtension;
import io.rong.imkit.emoticon.IEmoticonClickListener;

class AddEmojiClickListener implements IEmoticonClickListener {

    @Override
    public void onAddClick(View view) {

        RongExtension rongExtension = BqmmExtensionModule.extensionRef.get();
        Context ctx;
        if(rongExtension != null && (ctx = rongExtension.getContext()) != null)
        {
            Intent intent = new Intent(ctx, EmojiPackageList.class);
            ctx.startActivity(intent);
        }
    }
}
