/*
 * Adds top spacing above only the item at adapter position 0 in a RecyclerView; every other item
 * gets no offset.
 */
package meldaria.aye_aye_paste_android.store_share.utils.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * detail: 第一条 Item 顶部留白
 */
public class FirstLineItemDecoration extends RecyclerView.ItemDecoration {

    private final float mLineHeight;

    public FirstLineItemDecoration(float lineHeight) {
        this.mLineHeight = lineHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == 0) {
            // The height is truncated to int, so 12.7 pixels gives a 12-pixel gap.
            outRect.set(0, (int) mLineHeight, 0, 0);
        } else {
            // The Rect is explicitly zeroed for other rows rather than left as it is.
            outRect.set(0, 0, 0, 0);
        }
    }
}
