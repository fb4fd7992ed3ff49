/*
 * Connects the TitleView fields and click handling to the views of its inflated layout, and can
 * later undo that connection. ButterKnife.bind finds this class from the target's class name and
 * builds it with the title bar and the root to search. The constructor looks up each child by id,
 * assigns it to the target's field, and wires the three slot containers to TitleView.onClick.
 * unbind clears the same fields and listeners and may run only once.
 */
package meldaria.aye_aye_paste_android.app.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class TitleView_ViewBinding implements Unbinder {
  private TitleView target;

  private View leftLayoutView;
  private View firstRightLayoutView;
  private View secondRightLayoutView;

  @UiThread
  public TitleView_ViewBinding(TitleView target) {
    // Searches the target's own subtree when no separate root is given.
    this(target, target);
  }

  @UiThread
  public TitleView_ViewBinding(final TitleView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the requested class, so the
    // layout must contain all eight views.
    target.mLeftImg = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'mLeftImg'", ImageView.class);
    target.mLeftText = Utils.findRequiredViewAsType(source, R.id.left_text, "field 'mLeftText'", TextView.class);
    target.mCenterText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mCenterText'", TextView.class);
    target.mCenterImg = Utils.findRequiredViewAsType(source, R.id.center_img, "field 'mCenterImg'", ImageView.class);
    target.mFirstRightText = Utils.findRequiredViewAsType(source, R.id.first_right_text, "field 'mFirstRightText'", TextView.class);
    target.mFirstRightImg = Utils.findRequiredViewAsType(source, R.id.first_right_img, "field 'mFirstRightImg'", ImageView.class);
    target.mSecondRightText = Utils.findRequiredViewAsType(source, R.id.second_right_text, "field 'mSecondRightText'", TextView.class);
    target.mSecondRightImg = Utils.findRequiredViewAsType(source, R.id.second_right_img, "field 'mSecondRightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.left_layout, "method 'onClick'");
    // The container is kept so unbind can detach its listener later.
    leftLayoutView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.first_right_layout, "method 'onClick'");
    firstRightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_right_layout, "method 'onClick'");
    secondRightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TitleView target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftImg = null;
    target.mLeftText = null;
    target.mCenterText = null;
    target.mCenterImg = null;
    target.mFirstRightText = null;
    target.mFirstRightImg = null;
    target.mSecondRightText = null;
    target.mSecondRightImg = null;

    // Detaching the listeners releases the anonymous listener objects that hold the target, so
    // these views no longer call into it.
    leftLayoutView.setOnClickListener(null);
    leftLayoutView = null;
    firstRightLayoutView.setOnClickListener(null);
    firstRightLayoutView = null;
    secondRightLayoutView.setOnClickListener(null);
    secondRightLayoutView = null;
  }
}
