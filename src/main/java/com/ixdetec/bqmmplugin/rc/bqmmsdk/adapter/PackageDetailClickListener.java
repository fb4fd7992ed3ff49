/*
 * Opens the package detail screen when a store row is tapped, passing the tapped EmojiPackage as a
 * serializable extra under "EmojiPackages". It then logs a shop-page click event for that package.
 * The category and child position are captured when PackageExpandableAdapter binds the row.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventManager;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventType;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store.EmojiPackageDetail;
import data.EmojiCategory;
import data2.EmojiInfo;

class PackageDetailClickListener implements View.OnClickListener {

    final PackageExpandableAdapter adapter;
    final EmojiCategory packageItem;
    final int position;

    PackageDetailClickListener(PackageExpandableAdapter adapter, EmojiCategory category, int position) {
        this.adapter = adapter;
        packageItem = category;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, EmojiPackageDetail.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("EmojiPackages", packageItem.getEmojiPackages().get(position));
        intent.putExtras(bundle);
        adapter.context.startActivity(intent);

        final EmojiInfo emojiInfo = new EmojiInfo();
        emojiInfo.setCategoryId(packageItem.getGuid());
        emojiInfo.setPackageId(packageItem.getEmojiPackages().get(position).getGuid());
        // The logged index is one-based, so child 0 is logged as 1.
        emojiInfo.setIndex(position + 1);
        emojiInfo.setPromotion(packageItem.getEmojiPackages().get(position).getPromotion());
        EventManager.logEvent(EventType.clickPackageItemOnShopPage.toString(), emojiInfo);

    }

}
