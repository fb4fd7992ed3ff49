/*
 * Adds bottom spacing below only the last adapter item of a RecyclerView, using the adapter's
 * current item count; every other item gets no offset.
 */
package meldaria.aye_aye_paste_android.store_share.utils.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * detail: 最后一条 Item 底部留白
 */
public class LastLineItemDecoration extends RecyclerView.ItemDecoration {

    private final float mLineHeight;

    public LastLineItemDecoration(float lineHeight) {
        this.mLineHeight = lineHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Without an adapter the count is 0, so count - 1 is -1.
        int count = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;
        // Excluding NO_POSITION (-1) also covers an empty or missing adapter, where count - 1 is
        // -1. With 5 items, only position 4 gets the gap.
        if (position != RecyclerView.NO_POSITION && position == count - 1) {
            outRect.set(0, 0, 0, (int) mLineHeight);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }
}
