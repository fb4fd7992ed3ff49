/*
 * Connects TalkListActivity's annotated fields and back-button handler to the views in its layout,
 * and undoes that connection on unbind. The constructor looks up each view by id, fails if one is
 * missing or of the wrong type, and assigns it into the activity's fields. unbind nulls those
 * fields again and may run only once.
 */
package meldaria.aye_aye_paste_android.circle.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TalkListActivity_ViewBinding implements Unbinder {
  private TalkListActivity target;

  /**
   * Kept so unbind can still detach the click listener after the activity's field is cleared.
   */
  private View backTitleView;

  @UiThread
  public TalkListActivity_ViewBinding(TalkListActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TalkListActivity_ViewBinding(final TalkListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'mRecylerview'", RecyclerView.class);
    target.mRefesh = Utils.findRequiredViewAsType(source, R.id.refesh, "field 'mRefesh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back_title_iv, "field 'mBackTitleIv' and method 'onViewClicked'");
    target.mBackTitleIv = Utils.castView(view, R.id.back_title_iv, "field 'mBackTitleIv'", ImageView.class);
    backTitleView = view;
    // The debouncing listener drops repeat taps that arrive while a click is still being
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TalkListActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecylerview = null;
    target.mRefesh = null;
    target.mBackTitleIv = null;

    backTitleView.setOnClickListener(null);
    backTitleView = null;
  }
}
