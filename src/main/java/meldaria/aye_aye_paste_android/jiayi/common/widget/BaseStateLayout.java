/*
 * A FrameLayout that shows one of four states over the content children it is given. It inflates
 * its own loading, error and empty views and adds them centered. setStateLayout toggles visibility
 * so that only the matching state view shows, or, in success, none of them and every other child.
 * Children added later, such as those from XML, get their visibility from onViewAdded. Tapping the
 * error or empty view switches back to loading before notifying the listener.
 */
package meldaria.aye_aye_paste_android.jiayi.common.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import java.util.List;

/**
 * 描述： 加载中，加载失败，空页面，加载成功 四种状态的布局, 成功时显示子布局
 */
public class BaseStateLayout extends FrameLayout {

    /**
     * These three views are told apart from the caller's content only by identity, through
     * isStateView.
     */
    private View mLoadingView, mErrorView, mEmptyView;
    private ImageView mIvEmpty;
    private TextView mTvEmpty;
    /**
     * Null until init's last call; onViewAdded leaves a child untouched while it is null.
     */
    private StateLayout mState;
    private OnStateErrorListener mOnStateErrorListener;
    private OnStateEmptyListener mOnStateEmptyListener;

    public BaseStateLayout(Context context) {
        super(context);
        init(context);
    }

    public BaseStateLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseStateLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        mLoadingView = inflater.inflate(R.layout.jy_state_loading, this, false);
        mErrorView = inflater.inflate(R.layout.jy_state_error, this, false);
        mEmptyView = inflater.inflate(R.layout.jy_state_empty, this, false);
        mIvEmpty = mEmptyView.findViewById(R.id.jy_iv_state_empty);
        mTvEmpty = mEmptyView.findViewById(R.id.jy_tv_state_empty);
        for (View view : new View[]{mLoadingView, mErrorView, mEmptyView}) {
            // Each state view is centered with WRAP_CONTENT; setTopMargin later moves one to the
            // top.
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        mErrorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing and the error view stays up.
                if (mOnStateErrorListener != null) {
                    // Loading is shown before the listener runs, and it stays until the next
                    // setStateLayout call.
                    setStateLayout(StateLayout.STATE_LOADING);
                    mOnStateErrorListener.onStateError();
                }
            }
        });
        mEmptyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnStateEmptyListener != null) {
                    setStateLayout(StateLayout.STATE_LOADING);
                    mOnStateEmptyListener.onStateEmpty();
                }
            }
        });
        // Starts in loading, so content children inflated from XML after construction arrive
        // hidden.
        setStateLayout(StateLayout.STATE_LOADING);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // In success a newly added child shows at once; in any other state it is hidden.
        if (!isStateView(child) && mState != null) {
            child.setVisibility(mState == StateLayout.STATE_SUCCESS ? VISIBLE : GONE);
        }
    }

    private boolean isStateView(View view) {
        return view == mLoadingView || view == mErrorView || view == mEmptyView;
    }

    public StateLayout getState() {
        return mState;
    }

    /**
     * A null state hides all three state views and every content child.
     */
    public void setStateLayout(StateLayout state) {
        mState = state;
        mLoadingView.setVisibility(state == StateLayout.STATE_LOADING ? VISIBLE : GONE);
        mErrorView.setVisibility(state == StateLayout.STATE_ERROR ? VISIBLE : GONE);
        mEmptyView.setVisibility(state == StateLayout.STATE_EMPTY ? VISIBLE : GONE);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!isStateView(child)) {
                child.setVisibility(state == StateLayout.STATE_SUCCESS ? VISIBLE : GONE);
            }
        }
    }

    /**
     * 有数据时显示成功, 无数据时请求出错显示失败, 否则显示空页面
     */
    public void setStateLayout(Throwable e, Object data) {
        // A List goes to the list overload. Worked cases: an empty list with e null gives EMPTY.
        // The object "x" gives SUCCESS even when e is set. Null data with e set gives ERROR.
        if (data instanceof List) {
            setStateLayout(e, (List) data);
        } else if (data != null) {
            setStateLayout(StateLayout.STATE_SUCCESS);
        } else {
            setStateLayout(e != null ? StateLayout.STATE_ERROR : StateLayout.STATE_EMPTY);
        }
    }

    public void setStateLayout(Throwable e, List data) {
        // A non-empty list wins over an error, so (exception, [a]) gives SUCCESS.
        if (data != null && !data.isEmpty()) {
            setStateLayout(StateLayout.STATE_SUCCESS);
        } else {
            setStateLayout(e != null ? StateLayout.STATE_ERROR : StateLayout.STATE_EMPTY);
        }
    }

    public void setOnStateErrorListener(OnStateErrorListener listener) {
        mOnStateErrorListener = listener;
    }

    public void setOnStateEmptyListener(OnStateEmptyListener listener) {
        mOnStateEmptyListener = listener;
    }

    public void setEmptyText(CharSequence text) {
        mTvEmpty.setText(text);
    }

    public void setEmptyDrawable(int drawableResId) {
        mIvEmpty.setImageResource(drawableResId);
    }

    public void setLoadingTopMargin(int dimenResId) {
        setTopMargin(mLoadingView, dimenResId);
    }

    public void setErrorTopMargin(int dimenResId) {
        setTopMargin(mErrorView, dimenResId);
    }

    public void setEmptyTopMargin(int dimenResId) {
        setTopMargin(mEmptyView, dimenResId);
    }

    private void setTopMargin(View view, int dimenResId) {
        // The cast holds because init added each state view with FrameLayout params.
        LayoutParams params = (LayoutParams) view.getLayoutParams();
        // The gravity changes from center to top-center so the margin counts from the top; nothing
        // here restores the centered placement.
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        // The argument is a dimen resource id, not pixels; it is converted here.
        params.topMargin = getResources().getDimensionPixelSize(dimenResId);
        view.setLayoutParams(params);
    }

    public interface OnStateErrorListener {
        void onStateError();
    }

    public interface OnStateEmptyListener {
        void onStateEmpty();
    }
}
