/*
 * A reusable title bar that inflates a fixed layout with a title, a positive slot (icon, text,
 * icon-text, a coloured container) and a negative slot (icon, text, second icon), and lets callers
 * fill each one. All six tappable views share this view as their click listener, and onClick
 * routes each tap to the listener registered for that view. With no listener, a positive tap
 * finishes the host Activity and a negative tap does nothing. Each setter returns the view it
 * changed so callers can style it further.
 */
package meldaria.aye_aye_paste_android.jiayi.common.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;

import android.support.annotation.Nullable;

/**
 * 描述： 导航栏
 */

public class BaseNavigationView extends LinearLayout implements View.OnClickListener {

    /**
     * Root of the inflated layout; the child views below are all looked up inside it, not in this
     * LinearLayout directly.
     */
    private View base_root;
    private ImageView iv_negative, iv_negative_second, iv_positive;
    private TextView tv_negative, tv_positive, tv_title, tv_positive_icon_text;

    /**
     * Per-view click callbacks; null means the default in onClick applies, so a setter given null
     * restores that default.
     */
    private OnClickListener mOnNegativeIconListener;
    private OnClickListener mOnNegativeTextListener;
    private OnClickListener mOnNegativeSecondIconListener;

    private OnClickListener mOnPositiveIconListener;
    private OnClickListener mOnPositiveTextListener;
    private OnClickListener mOnPositiveIconTextListener;
    /**
     * Kept only so onClick can finish the Activity when a positive view is tapped without a
     * listener.
     */
    private Context mContext;
    private RelativeLayout rl_positive;

    public BaseNavigationView(Context context) {
        super(context);
        init(context);
    }

    public BaseNavigationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseNavigationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Called by every constructor, so the child views exist and are wired to onClick before any
     * setter can run.
     */
    private void init(Context context) {
        mContext = context;
        // Inflated without a parent, so the layout root's own layout_width and layout_height are
        // not applied here; addView below gives it this LinearLayout's default layout params
        // instead.
        base_root = LayoutInflater.from(context).inflate(R.layout.widget_base_navigation, null);
        rl_positive = (RelativeLayout) base_root.findViewById(R.id.rl_positive);
        iv_positive = (ImageView) base_root.findViewById(R.id.iv_positive);
        tv_positive_icon_text = (TextView) base_root.findViewById(R.id.tv_positive_icon_text);
        tv_positive = (TextView) base_root.findViewById(R.id.tv_positive);
        tv_title = (TextView) base_root.findViewById(R.id.tv_title);
        tv_negative = (TextView) base_root.findViewById(R.id.tv_negative);
        iv_negative = (ImageView) base_root.findViewById(R.id.iv_negative);
        iv_negative_second = (ImageView) base_root.findViewById(R.id.iv_negative_second);

        // This view handles every click itself; the registered listeners are looked up at click
        // time, so they can be set or replaced at any point after construction.
        iv_positive.setOnClickListener(this);
        tv_positive.setOnClickListener(this);
        iv_negative.setOnClickListener(this);
        tv_negative.setOnClickListener(this);
        iv_negative_second.setOnClickListener(this);
        tv_positive_icon_text.setOnClickListener(this);

        // Set before addView because a LinearLayout picks its default child layout params from its
        // orientation; vertical gives full width and wrapped height.
        setOrientation(LinearLayout.VERTICAL);
        addView(base_root);
    }

    @Override
    public void onClick(View v) {
        // The three positive views fall back to closing the screen, while the three negative views
        // act only when a listener is set. If the context is not itself an Activity instance, a
        // positive tap with no listener has no effect.
        switch (v.getId()) {
            case R.id.iv_positive:
                if (mOnPositiveIconListener != null) {
                    mOnPositiveIconListener.onClick(v);
                } else {
                    if (mContext instanceof Activity) {
                        ((Activity) mContext).finish();
                    }
                }
                break;
            case R.id.tv_positive:
                if (mOnPositiveTextListener != null) {
                    mOnPositiveTextListener.onClick(v);
                } else {
                    if (mContext instanceof Activity) {
                        ((Activity) mContext).finish();
                    }
                }
                break;
            case R.id.tv_positive_icon_text:
                if (mOnPositiveIconTextListener != null) {
                    mOnPositiveIconTextListener.onClick(v);
                } else {
                    if (mContext instanceof Activity) {
                        ((Activity) mContext).finish();
                    }
                }
                break;
            case R.id.iv_negative:
                if (mOnNegativeIconListener != null) {
                    mOnNegativeIconListener.onClick(v);
                }
                break;
            case R.id.tv_negative:
                if (mOnNegativeTextListener != null) {
                    mOnNegativeTextListener.onClick(v);
                }
                break;
            case R.id.iv_negative_second:
                if (mOnNegativeSecondIconListener != null) {
                    mOnNegativeSecondIconListener.onClick(v);
                }
                break;
            default:
                break;
        }
    }

    /**
     * color and dimenSize are resource ids resolved through UiUtils; the size is applied in raw
     * pixels (COMPLEX_UNIT_PX) so it is not scaled a second time. Unlike the positive and negative
     * setters, title setters never change visibility.
     */
    public TextView setTitle(CharSequence text, int color, int dimenSize) {
        tv_title.setText(text);
        tv_title.setTextColor(UiUtils.getColor(color));
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiUtils.getDimension(dimenSize));
        return tv_title;
    }

    public TextView setTitle(CharSequence text, int color) {
        tv_title.setText(text);
        tv_title.setTextColor(UiUtils.getColor(color));
        return tv_title;
    }

    public TextView setTitle(CharSequence text) {
        tv_title.setText(text);
        return tv_title;
    }

    /**
     * The positive slot shows either text or icon: this shows tv_positive and hides iv_positive,
     * and setPositiveIcon does the reverse, so whichever setter runs last wins.
     */
    public TextView setPositiveText(CharSequence text, int color, int dimenSize) {
        tv_positive.setText(text);
        tv_positive.setTextColor(UiUtils.getColor(color));
        tv_positive.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiUtils.getDimension(dimenSize));
        tv_positive.setVisibility(View.VISIBLE);
        iv_positive.setVisibility(View.GONE);
        return tv_positive;
    }

    public TextView setPositiveText(CharSequence text, int color) {
        tv_positive.setText(text);
        tv_positive.setTextColor(UiUtils.getColor(color));
        tv_positive.setVisibility(View.VISIBLE);
        iv_positive.setVisibility(View.GONE);
        return tv_positive;
    }

    public TextView setPositiveText(CharSequence text) {
        tv_positive.setText(text);
        tv_positive.setVisibility(View.VISIBLE);
        iv_positive.setVisibility(View.GONE);
        return tv_positive;
    }

    /**
     * Only sets the text; visibility of tv_positive_icon_text is left as the layout defines it,
     * and tv_positive and iv_positive are untouched.
     */
    public TextView setPositiveIconText(CharSequence text) {
        tv_positive_icon_text.setText(text);
        return tv_positive_icon_text;
    }

    public ImageView setPositiveIcon(int iconResId) {
        iv_positive.setImageResource(iconResId);
        iv_positive.setVisibility(View.VISIBLE);
        tv_positive.setVisibility(View.GONE);
        return iv_positive;
    }

    /**
     * Colours the container holding the positive views, not the icon or text themselves;
     * colorResId is a resource id, not a colour value.
     */
    public RelativeLayout setPositiveBackgroundColor(int colorResId) {
        rl_positive.setBackgroundColor(UiUtils.getColor(colorResId));
        return rl_positive;
    }

    /**
     * Same rules as setPositiveText: tv_negative is shown and iv_negative hidden, and
     * setNegativeIcon reverses that.
     */
    public TextView setNegativeText(CharSequence text, int color, int dimenSize) {
        tv_negative.setText(text);
        tv_negative.setTextColor(UiUtils.getColor(color));
        tv_negative.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiUtils.getDimension(dimenSize));
        tv_negative.setVisibility(View.VISIBLE);
        iv_negative.setVisibility(View.GONE);
        return tv_negative;
    }

    public TextView setNegativeText(CharSequence text, int color) {
        tv_negative.setText(text);
        tv_negative.setTextColor(UiUtils.getColor(color));
        tv_negative.setVisibility(View.VISIBLE);
        iv_negative.setVisibility(View.GONE);
        return tv_negative;
    }

    public TextView setNegativeText(CharSequence text) {
        tv_negative.setText(text);
        tv_negative.setVisibility(View.VISIBLE);
        iv_negative.setVisibility(View.GONE);
        return tv_negative;
    }

    public ImageView setNegativeIcon(int iconResId) {
        iv_negative.setImageResource(iconResId);
        iv_negative.setVisibility(View.VISIBLE);
        tv_negative.setVisibility(View.GONE);
        return iv_negative;
    }

    /**
     * Shows the second icon and hides tv_negative but leaves iv_negative as it is, so the first
     * and second icons can be visible together.
     */
    public ImageView setNegativeSecondIcon(int iconResId) {
        iv_negative_second.setImageResource(iconResId);
        iv_negative_second.setVisibility(View.VISIBLE);
        tv_negative.setVisibility(View.GONE);
        return iv_negative_second;
    }

    /**
     * 设置positive图标点击事件
     */
    public void setOnPositiveIconListener(OnClickListener onPositiveIconListener) {
        // Replaces the default close-the-Activity behaviour for iv_positive; passing null restores
        // it.
        mOnPositiveIconListener = onPositiveIconListener;
    }

    /**
     * 设置positive文字点击事件
     */
    public void setOnPositiveTextListener(OnClickListener onPositiveTextListener) {
        // Passing null makes a tap on tv_positive finish the Activity again.
        mOnPositiveTextListener = onPositiveTextListener;
    }

    /**
     * 设置positive图标文字点击事件
     */
    public void setOnPositiveIconTextListener(OnClickListener onPositiveIconTextListener) {
        // Passing null makes a tap on tv_positive_icon_text finish the Activity again.
        mOnPositiveIconTextListener = onPositiveIconTextListener;
    }

    /**
     * 设置negative图标点击事件
     */
    public void setOnNegativeIconListener(OnClickListener onNegativeIconListener) {
        // Without this listener a tap on iv_negative does nothing.
        mOnNegativeIconListener = onNegativeIconListener;
    }

    /**
     * 设置negative第二个图标点击事件
     */
    public void setOnNegativeSecondIconListener(OnClickListener onNegativeSecondIconListener) {
        // Without this listener a tap on iv_negative_second does nothing.
        mOnNegativeSecondIconListener = onNegativeSecondIconListener;
    }

    /**
     * 设置negative文字点击事件
     */
    public void setOnNegativeTextListener(OnClickListener onNegativeTextListener) {
        // Without this listener a tap on tv_negative does nothing.
        mOnNegativeTextListener = onNegativeTextListener;
    }
}
