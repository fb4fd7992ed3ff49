/*
 * A GridView that, once beginDrag is called, reports each new cell the finger moves over to an
 * OnPositionChangedListener. It reports INVALID_POSITION when the gesture ends or is cancelled.
 * onTouchEvent keeps the last hit position so the listener fires only on changes, then passes
 * every event to the normal GridView handling. onMeasure makes the grid measure its full content
 * height rather than scroll.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.widget.GridView;

public class DragSelectGridView extends GridView {
    private OnPositionChangedListener listener;
    private int pointerId = INVALID_POINTER_ID;
    private int lastPosition;

    private int downX = -1;
    private int downY = -1;
    private boolean dragging = false;
    private final static int INVALID_POINTER_ID = -1;
    private boolean editModeEnabled = true;

    public DragSelectGridView(Context context) {
        super(context);
    }

    /**
     * Leaves drag mode and sends INVALID_POSITION so the listener can clear any highlight. It runs
     * on every UP and CANCEL, even when no drag was active.
     */
    private void resetDrag() {
        dragging = false;
        if (listener != null) {
            listener.onPositionChanged(INVALID_POSITION);
        }
    }

    /**
     * Turns on forwarding of position changes; moves are compared with lastPosition recorded at
     * ACTION_DOWN. Disallowing intercepts stops parent scroll containers from taking the move
     * events mid-drag. Does nothing when edit mode is off.
     */
    public void beginDrag(int position) {
        if (!isEditModeEnabled()) {
            return;
        }
        requestDisallowInterceptTouchEvent(true);
        dragging = true;
    }


    public boolean isEditModeEnabled() {
        return editModeEnabled;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is a huge size that still fits in the size bits of a MeasureSpec.
        // With AT_MOST, the grid measures every row, so it can sit inside a scrolling parent at
        // full height.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @SuppressLint({"ClickableViewAccessibility", "NewApi"})
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        int actionMasked = action & MotionEvent.ACTION_MASK;

        switch (actionMasked) {
            case MotionEvent.ACTION_DOWN: {
                // Remember where the motion event started
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                pointerId = ev.getPointerId(0);
                // Calling layoutChildren before pointToPosition makes hit testing use current
                // child positions. Returning false when disabled means the view receives no
                // further events of this gesture.
                if (isEnabled()) {
                    layoutChildren();
                    lastPosition = pointToPosition(downX, downY);
                } else if (!isEnabled()) {
                    return false;
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Moves are skipped until an ACTION_DOWN has recorded a pointer id.
                if (pointerId == INVALID_POINTER_ID) {
                    break;
                }
                downX = (int) ev.getX();
                downY = (int) ev.getY();

                // pointToPosition gives INVALID_POSITION over gaps between cells; that counts as a
                // change and is forwarded as well.
                int position = pointToPosition(downX, downY);

                // Example: dragging from cell 3 into cell 4 sets lastPosition to 4 and notifies
                // once with 4. Later moves inside cell 4 notify nothing.
                if (dragging && position != lastPosition) {
                    lastPosition = position;
                    if (listener != null) {
                        listener.onPositionChanged(position);
                    }
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL:
                resetDrag();
                break;

            case MotionEvent.ACTION_UP: {
                resetDrag();
                break;
            }
        }

        // Always delegating keeps normal grid clicks and scrolling working alongside drag
        // tracking.
        return super.onTouchEvent(ev);
    }

    public void setOnCheckChangeListener(OnPositionChangedListener l) {
        listener = l;
    }

    public void setmIsEditModeEnabled(boolean mIsEditModeEnabled) {
        this.editModeEnabled = mIsEditModeEnabled;
    }

}
