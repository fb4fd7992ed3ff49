/*
 * Long-press handler for the emoji grid on the package detail page. It shows the popup for the
 * pressed item, starts a drag at that same position and consumes the event.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store;

import android.view.View;
import android.widget.AdapterView;

class PackageItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final EmojiPackageDetail packageDetail;

    PackageItemLongClickListener(EmojiPackageDetail packageDetail) {
        this.packageDetail = packageDetail;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // The popup opens before the drag starts at the pressed position.
        packageDetail.showEmojiPopup(view, position);
        packageDetail.emojiGrid.beginDrag(position);
        // Returning true consumes the long press, so the AdapterView does not also deliver it as
        // an ordinary item click.
        return true;
    }

}
