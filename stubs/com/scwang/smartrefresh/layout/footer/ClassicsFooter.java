// Stands in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh): the plain load-more footer (text, arrow, progress).
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends LinearLayout implements RefreshFooter {
    public static String REFRESH_FOOTER_PULLUP = "上拉加载更多";
    public static String REFRESH_FOOTER_LOADING = "正在加载...";
    public static String REFRESH_FOOTER_ALLLOADED = "没有更多数据了";

    protected TextView mTitleText;
    protected ImageView mArrowView;
    protected ProgressBar mProgressView;
    protected Animatable mProgressDrawable;
    protected boolean mLoadmoreFinished = false;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicsFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        // Only the base LinearLayout sees attrs; the library's ClassicsFooter reads its own XML
        // attributes (title size, colours and the like) from them, which this stub never does.
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        mArrowView = new ImageView(context);
        mArrowView.setImageResource(android.R.drawable.arrow_up_float);
        addView(mArrowView);
        mProgressView = new ProgressBar(context);
        mProgressView.setIndeterminate(true);
        mProgressView.setVisibility(GONE);
        Drawable progress = mProgressView.getIndeterminateDrawable();
        mProgressDrawable = progress instanceof Animatable ? (Animatable) progress : null;
        addView(mProgressView, new LayoutParams(padding * 3 / 2, padding * 3 / 2));
        mTitleText = new TextView(context);
        mTitleText.setText(REFRESH_FOOTER_PULLUP);
        addView(mTitleText);
    }

    public ClassicsFooter setPrimaryColor(int primaryColor) {
        setBackgroundColor(primaryColor);
        return this;
    }

    @Override
    public void onLoading(boolean loading) {
        if (mLoadmoreFinished) {
            return;
        }
        mTitleText.setText(loading ? REFRESH_FOOTER_LOADING : REFRESH_FOOTER_PULLUP);
        mArrowView.setVisibility(loading ? GONE : VISIBLE);
        mProgressView.setVisibility(loading ? VISIBLE : GONE);
    }

    @Override
    public boolean setLoadmoreFinished(boolean finished) {
        if (mLoadmoreFinished != finished) {
            mLoadmoreFinished = finished;
            mTitleText.setText(finished ? REFRESH_FOOTER_ALLLOADED : REFRESH_FOOTER_PULLUP);
            mProgressView.setVisibility(GONE);
            mArrowView.setVisibility(finished ? GONE : VISIBLE);
        }
        return true;
    }
}
