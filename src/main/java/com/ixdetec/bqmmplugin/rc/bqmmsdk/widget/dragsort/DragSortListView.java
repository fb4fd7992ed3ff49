/*
 * Turns a press on a row's handle into a drag gesture. onInterceptTouchEvent claims the touch only
 * on ACTION_DOWN, only while dragging is enabled, and only when the point falls inside the view
 * found by dragHandleId in the row under the finger. onTouchEvent then consumes every event until
 * up or cancel, reporting each change of row to the listener. dragPosition carries the drag
 * between the two methods, and this view never reorders its adapter itself.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.dragsort;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * A list whose rows are reordered by dragging their handle (the child view with dragHandleId):
 * while the finger moves over another row, the drop listener hears the move from the dragged
 * position to that row's position.
 */
public class DragSortListView extends ListView {
    private final int dragHandleId;
    private final Rect handleRect = new Rect();
    private OnItemMoveListener dropListener;
    private boolean dragEnabled;
    /**
     * INVALID_POSITION means no drag is running; any other value is the adapter position last
     * reported as the drag's target.
     */
    private int dragPosition = INVALID_POSITION;

    public DragSortListView(Context context, int dragHandleId) {
        super(context);
        this.dragHandleId = dragHandleId;
    }

    public void setDropListener(OnItemMoveListener listener) {
        this.dropListener = listener;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // dragEnabled starts false, so setDragEnabled(true) must be called before a press can
        // start a drag.
        if (dragEnabled && ev.getAction() == MotionEvent.ACTION_DOWN) {
            int position = pointToPosition((int) ev.getX(), (int) ev.getY());
            if (position != INVALID_POSITION && onHandle(position, ev)) {
                dragPosition = position;
                // Returning true takes the gesture away from the row, so the following moves
                // arrive at onTouchEvent.
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no drag running, normal list scrolling and clicks go on unchanged.
        if (dragPosition == INVALID_POSITION) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int position = pointToPosition((int) ev.getX(), (int) ev.getY());
                if (position != INVALID_POSITION && position != dragPosition) {
                    if (dropListener != null) {
                        dropListener.onItemMoved(dragPosition, position);
                    }
                    // The tracked position follows the finger, so the next report starts from the
                    // row just reached: dragging from row 2 over rows 3 and 4 reports (2,3) and
                    // then (3,4).
                    dragPosition = position;
                }
                // Moves are consumed even over no row, so the list does not scroll while a drag
                // runs.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragPosition = INVALID_POSITION;
                return true;
            default:
                return true;
        }
    }

    private boolean onHandle(int position, MotionEvent ev) {
        // getChildAt indexes only the visible children, so the adapter position is shifted:
        // position 12 with first visible position 10 is child 2.
        View row = getChildAt(position - getFirstVisiblePosition());
        View handle = row == null ? null : row.findViewById(dragHandleId);
        if (handle == null) {
            return false;
        }
        handle.getHitRect(handleRect);
        // Adding the row's left and top puts the hit rect in list coordinates, the same frame as
        // the event's x and y.
        handleRect.offset(row.getLeft(), row.getTop());
        return handleRect.contains((int) ev.getX(), (int) ev.getY());
    }
}
