/*
 * Adds left and right spacing to each RecyclerView item; without edge spacing, the first item gets
 * no left gap and the last item no right gap.
 */
package meldaria.aye_aye_paste_android.app.utils.other;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * detail: 列表项左右间距
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int left;
    private final int right;
    private final boolean includeEdge;

    public SpaceItemDecoration(int left, int right, boolean includeEdge) {
        this.left = left;
        this.right = right;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // With 3 items and no edge spacing, position 0 gets 0 and right, position 1 gets left and
        // right, and position 2 gets left and 0; an unknown position of -1 gets no left gap.
        outRect.left = includeEdge || position > 0 ? left : 0;
        outRect.right = includeEdge || position < count - 1 ? right : 0;
    }
}
