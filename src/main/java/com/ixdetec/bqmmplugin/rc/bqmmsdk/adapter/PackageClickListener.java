/*
 * Opens the package detail screen for one row. It marks the package's download state as "1",
 * passes the package in a Bundle under "EmojiPackages", logs a click event with its id, and starts
 * the activity from the adapter's context.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store.EmojiPackageDetail;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventManager;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventType;
import data.EmojiPackage;
import data2.EmojiInfo;

/***
 * 列表项的点击事件，打开表情包详情
 * */

class PackageClickListener implements View.OnClickListener {
    final EmojiPackage pkg;
    final MyEmojiPackageAdapter adapter;

    PackageClickListener(MyEmojiPackageAdapter adapter, EmojiPackage pkg) {
        this.adapter  = adapter;
        this.pkg = pkg;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, EmojiPackageDetail.class);
        Bundle bundle = new Bundle();
        // This changes the shared package object before it is serialized, so the flag also stays
        // set on the instance held in the adapter's list.
        pkg.setDownstate("1");
        bundle.putSerializable("EmojiPackages", pkg);
        intent.putExtras(bundle);
        EmojiInfo bqmmInfo = new EmojiInfo();
        bqmmInfo.setPackageId(pkg.getGuid());
        EventManager.logEvent(EventType.clickPackageItemOnEmojisPage.toString(), bqmmInfo);
        adapter.context.startActivity(intent);
    }
}
