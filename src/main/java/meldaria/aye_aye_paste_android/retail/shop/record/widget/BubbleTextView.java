/*
 * Compound view that shows a label beside a tip icon and pops up a bubble with tip text when the
 * icon is tapped. The constructors inflate a layout into this view, bind its children, then read
 * XML attributes for the label, its color, the tip text and the icon variant. The tip text is read
 * at tap time, so a value set later through setBubbleTip is the one shown.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class BubbleTextView extends LinearLayout {
  /**
   * Bubble text; null when neither the tip attribute nor setBubbleTip has supplied one.
   */
  private String tipText;
  private PopupWindow popupWindow;
  @BindView(R.id.tv_text)
  TextView tvText;
  @BindView(R.id.iv_tip)
  ImageView iv_tip;

  public BubbleTextView(final Context context) {
    this(context, null);
  }

  public BubbleTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public BubbleTextView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater inflater = LayoutInflater.from(context);
    // attachToRoot true adds the inflated children directly into this LinearLayout, which is why
    // binding against v finds them.
    final View v = inflater.inflate(R.layout.layout_textview_with_tip, this, true);
    ButterKnife.bind(this, v);
    applyAttributes(context, attrs);
  }

  private void applyAttributes(final Context context, final AttributeSet attrs) {
    // When the view is built from code without attributes, the label, color and icon keep the
    // layout's values, but the click listener is still bound below.
    if (attrs != null) {
      final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BubbleTextView);
      // styleable indices: 0 text, 1 text color, 2 tip, 3 icon type
      tipText = a.getString(2);
      tvText.setText(a.getString(0));
      final int color = a.getColor(1, Color.parseColor("#a1672b"));
      tvText.setTextColor(color);

      // Type 0, or no type attribute, selects the first tip icon; any other value selects the
      // second.
      final int type = a.getInt(3, 0);
      if (type == 0) {
        iv_tip.setImageResource(R.mipmap.ic_performance_tip);
      } else {
        iv_tip.setImageResource(R.mipmap.ic_performance_tip_2);
      }
      // The TypedArray must be recycled, so every read happens before this call.
      a.recycle();
    }
    bindClickListeners();
  }

  private void bindClickListeners() {
    iv_tip.setOnClickListener(this::onTipClick);
  }

  private void onTipClick(final View v) {
    // Duration 0 schedules no timed dismissal; the bubble stays until it is tapped or an outside
    // touch closes it.
    showBubble(v.getContext(), v, tipText, 0);
  }

  private void showBubble(final Context context, final View target, final String tip, final long duration) {
    if (context == null || target == null) return;
    final View v = LayoutInflater.from(context)
        .inflate(R.layout.view_bubble_text, null);
    TextView textView = (TextView) v.findViewById(R.id.tv_text);
    textView.setText(tip);
    // Width and leftward shift come from dimension resources; the negative x offset moves the
    // bubble's left edge that many pixels left of the icon's left edge.
    final int width = context.getResources().getDimensionPixelOffset(R.dimen.x200);
    final int offset = context.getResources().getDimensionPixelOffset(R.dimen.x85);
    // A focusable popup with outside touch enabled closes when the user touches outside it. Each
    // tap builds a new window.
    final PopupWindow popup = new PopupWindow(v, width, LinearLayout.LayoutParams.WRAP_CONTENT, true);
    popup.setOutsideTouchable(true);
    popup.setFocusable(true);
    popup.showAsDropDown(target, -offset, 0);
    if (duration > 0) {
      // Only a positive duration posts a dismissal; the isShowing check skips a window the user
      // has already closed.
      target.postDelayed(new Runnable() {
        @Override
        public void run() {
          if (popup != null && popup.isShowing()) {
            popup.dismiss();
          }
        }
      }, duration);
    }
    // Tapping the bubble itself also closes it.
    v.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(final View v) {
        popup.dismiss();
      }
    });

  }

  public void setBubbleText(final String text) {
    tvText.setText(text);
  }

  public void setBubbleTip(final String textTip) {
    tipText = textTip;
  }
}
