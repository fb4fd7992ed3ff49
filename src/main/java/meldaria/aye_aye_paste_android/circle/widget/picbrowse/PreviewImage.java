package meldaria.aye_aye_paste_android.circle.widget.picbrowse;

import android.content.Context;
import android.widget.ImageView;

/**
 * One image of the browser. Its state says what it is doing: 1 opening, 2 closing, 100 done; the
 * listener hears every change as (old state, new state, 0).
 */
class PreviewImage extends ImageView {
    static final int STATE_OPENING = 1;
    static final int STATE_CLOSING = 2;
    static final int STATE_DONE = 100;

    interface OnStateChangeListener {
        void onStateChanged(int oldState, int newState, int changeStatusType);
    }

    private int state;
    private OnStateChangeListener listener;

    PreviewImage(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }

    void setOnStateChangeListener(OnStateChangeListener listener) {
        this.listener = listener;
    }

    int getState() {
        return state;
    }

    void setState(int newState) {
        int oldState = state;
        state = newState;
        if (listener != null && oldState != newState) {
            listener.onStateChanged(oldState, newState, 0);
        }
    }

    /**
     * Scales and fades from the centre when closing.
     */
    void prepareClose() {
        setPivotX(getWidth() / 2F);
        setPivotY(getHeight() / 2F);
    }
}
