/*
 * Adds a solid-colour divider below RecyclerView items: getItemOffsets reserves space under each
 * item and onDraw fills that space, skipping the last adapter item unless drawLastDivider is set.
 * Both methods apply the same last-item rule, so the reserved space and the painted area stay in
 * step.
 */
package meldaria.aye_aye_paste_android.evaluation.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int dividerHeight;
    private final boolean drawLastDivider;
    private final Paint dividerPaint;

    public DividerItemDecoration(Context context, int dividerHeightDp, @ColorRes int dividerColorResId) {
        this(context, dividerHeightDp, dividerColorResId, false);
    }

    public DividerItemDecoration(Context context, int dividerHeightDp, @ColorRes int dividerColorResId, boolean drawLastDivider) {
        // Converts dp to pixels and truncates the result; for example, 1 dp at a density of 2.75
        // gives 2.75, which is stored as 2.
        this.dividerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dividerHeightDp, context.getResources().getDisplayMetrics());
        this.dividerPaint = new Paint();
        this.dividerPaint.setColor(ContextCompat.getColor(context, dividerColorResId));
        this.drawLastDivider = drawLastDivider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Without an adapter no item counts as the last one, so every item gets the divider
        // offset.
        boolean isLast = parent.getAdapter() != null &&
                parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1;
        outRect.set(0, 0, 0, isLast && !drawLastDivider ? 0 : dividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        for (int i = 0; i < parent.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = parent.getChildViewHolder(parent.getChildAt(i));

            // 最后一个元素不绘制分割线 (除非 drawLastDivider = true)
            if (parent.getAdapter() != null &&
                    holder.getAdapterPosition() == parent.getAdapter().getItemCount() - 1 &&
                    !drawLastDivider) {
                continue;
            }

            // The divider is painted from the child's bottom edge into the offset reserved below
            // it. Left and right come from the RecyclerView's padding, not from the child's
            // bounds, and getBottom ignores any child translation.
            int top = parent.getChildAt(i).getBottom();
            int bottom = top + dividerHeight;
            c.drawRect(left, top, right, bottom, dividerPaint);
        }
    }
}
