/*
 * Grid layout manager that measures the RecyclerView from the sizes of its items. onMeasure walks
 * every adapter position and has measureItem fill the shared measuredSize buffer with an item's
 * size plus margins. It adds one item size per row (vertical) or per column (horizontal) and takes
 * the cross-axis size from the first item. The totals are then resolved against the parent's
 * measure specs.
 */
package meldaria.aye_aye_paste_android.circle.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class FullyGridLayoutManager extends GridLayoutManager {

    /**
     * Out-buffer {width, height} filled by measureItem and reused for every item; if a measurement
     * throws, it keeps the previous item's values.
     */
    private int[] measuredSize = new int[2];

    final RecyclerView.State recyclerState = new RecyclerView.State();

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {

        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);

        int width = 0;
        int height = 0;
        // With no items both sums stay 0, so any axis that is not EXACTLY resolves to 0.
        int count = getItemCount();
        int span = getSpanCount();

        for (int i = 0; i < count; i++) {
            measureItem(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), measuredSize);

            if (getOrientation() == HORIZONTAL) {
                // In a horizontal grid each column holds span items, so one width is added per
                // column.
                if (i % span == 0) {
                    width = width + measuredSize[0];
                }
                if (i == 0) {
                    height = measuredSize[1];
                }
            } else {
                // One height per row: with span 3 and 7 items, rows start at i = 0, 3 and 6, so
                // three item heights are summed.
                if (i % span == 0) {
                    height = height + measuredSize[1];
                }
                if (i == 0) {
                    width = measuredSize[0];
                }

            }
        }

        // An EXACTLY spec keeps the parent's size. AT_MOST caps the summed size at its limit, and
        // UNSPECIFIED takes the summed size.
        setMeasuredDimension(widthMode == View.MeasureSpec.EXACTLY ? widthSize : View.resolveSize(width, widthSpec), heightMode == View.MeasureSpec.EXACTLY ? heightSize : View.resolveSize(height, heightSpec));
    }

    /**
     * 保証性地测量一个条目
     *
     * @param recycler
     * @param position        绝对位置
     * @param width           对应widthSpec
     * @param height          对应heightsSpec
     * @param measuredDimension 测量结果，width height
     */
    private void measureItem(RecyclerView.Recycler recycler, int position, int width, int height, int[] measuredDimension) {
        // Positions past the adapter's count are ignored, and measuredDimension stays as it was.
        if (position < getItemCount()) {
            try {
                View view = recycler.getViewForPosition(0);

                if (view != null) {
                    RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();

                    // getChildMeasureSpec combines the given spec, the layout manager's padding
                    // and the child's layout width (exact, MATCH_PARENT or WRAP_CONTENT) into the
                    // spec the child is measured with.
                    int childWidthSpec = ViewGroup.getChildMeasureSpec(width,
                            getPaddingLeft() + getPaddingRight(), p.width);
                    int childHeightSpec = ViewGroup.getChildMeasureSpec(height,
                            getPaddingTop() + getPaddingBottom(), p.height);
                    view.measure(childWidthSpec, childHeightSpec);

                    // Margins are added so that the summed sizes include the space around each
                    // item.
                    measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                    measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                    // Gives the view back to the recycler so that later layout can reuse it.
                    recycler.recycleView(view);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
