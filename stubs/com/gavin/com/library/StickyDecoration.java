// Stand-in for StickyDecoration (com.gavin.com.library), a sticky group-header RecyclerView decoration that no registry serves.
package com.gavin.com.library;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import sticky.TitleListener;

public class StickyDecoration extends RecyclerView.ItemDecoration {
    private final TitleListener listener;
    private final Paint backgroundPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int groupHeight = 120;
    private int textLeftMargin = 10;

    private StickyDecoration(TitleListener listener) {
        this.listener = listener;
        backgroundPaint.setColor(0xFFEEEEEE);
        textPaint.setColor(0xFF333333);
        textPaint.setTextSize(40);
    }

    private String titleOf(int position) {
        return position < 0 ? null : listener.getGroupTitle(position);
    }

    private boolean isFirstInGroup(int position) {
        if (position <= 0) {
            return true;
        }
        return !TextUtils.equals(titleOf(position - 1), titleOf(position));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && isFirstInGroup(position)) {
            outRect.top = groupHeight;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int itemCount = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            if (i == 0) {
                int bottom = parent.getPaddingTop() + groupHeight;
                boolean lastInGroup = position + 1 < itemCount && isFirstInGroup(position + 1);
                if (lastInGroup && child.getBottom() < bottom) {
                    bottom = child.getBottom();
                }
                drawGroup(c, titleOf(position), left, right, bottom);
            } else if (isFirstInGroup(position)) {
                drawGroup(c, titleOf(position), left, right, child.getTop());
            }
        }
    }

    private void drawGroup(Canvas c, String title, int left, int right, int bottom) {
        int top = bottom - groupHeight;
        c.drawRect(left, top, right, bottom, backgroundPaint);
        if (title != null) {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float baseline = top + (groupHeight - fm.bottom - fm.top) / 2f;
            c.drawText(title, left + textLeftMargin, baseline, textPaint);
        }
    }

    public static class Builder {
        private final StickyDecoration decoration;

        private Builder(TitleListener listener) {
            decoration = new StickyDecoration(listener);
        }

        /**
         * The library's Builder.init takes its own GroupListener; this stub takes a TitleListener
         * from the sticky package and reads each title through getGroupTitle.
         */
        public static Builder init(TitleListener listener) {
            return new Builder(listener);
        }

        public Builder setGroupBackground(int backgroundColor) {
            decoration.backgroundPaint.setColor(backgroundColor);
            return this;
        }

        public Builder setGroupTextColor(int textColor) {
            decoration.textPaint.setColor(textColor);
            return this;
        }

        public Builder setGroupTextSize(int textSize) {
            decoration.textPaint.setTextSize(textSize);
            return this;
        }

        public Builder setTextSideMargin(int textLeftMargin) {
            decoration.textLeftMargin = textLeftMargin;
            return this;
        }

        public Builder setGroupHeight(int groupHeight) {
            decoration.groupHeight = groupHeight;
            return this;
        }

        public StickyDecoration build() {
            return decoration;
        }
    }
}
