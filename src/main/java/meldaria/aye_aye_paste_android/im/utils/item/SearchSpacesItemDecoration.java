/*
 * Spaces search-result RecyclerView items: each gets the full spacing below, and FrameLayout item
 * views also get half of it on each side.
 */
package meldaria.aye_aye_paste_android.im.utils.item;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

/**
 * detail: 搜索Adapter间矩
 */
public class SearchSpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public SearchSpacesItemDecoration(final int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (view instanceof FrameLayout){
            outRect.bottom = spacing;
            // Integer halving drops the remainder, so spacing 15 gives 7 per side.
            outRect.left = spacing / 2;
            outRect.right = spacing / 2;
        }else {
            outRect.bottom = spacing;
        }
    }
}
