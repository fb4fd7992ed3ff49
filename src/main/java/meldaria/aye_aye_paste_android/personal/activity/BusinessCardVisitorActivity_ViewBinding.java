/*
 * Connects BusinessCardVisitorActivity's annotated fields to views found under a root view and
 * routes clicks on the promote text to the activity's onClick; unbind undoes both. The
 * one-argument constructor searches the activity window's decor view, and unbind may run only
 * once, since a second call throws.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BusinessCardVisitorActivity_ViewBinding implements Unbinder {
  private BusinessCardVisitorActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view that received it.
   */
  private View promoteView;

  @UiThread
  public BusinessCardVisitorActivity_ViewBinding(BusinessCardVisitorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessCardVisitorActivity_ViewBinding(final BusinessCardVisitorActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    // Looked up once as a plain View, then cast for the field and reused for the listener, so the
    // field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.abcv_promote_tv, "field 'mAbcvPromoteTv' and method 'onClick'");
    target.mAbcvPromoteTv = Utils.castView(view, R.id.abcv_promote_tv, "field 'mAbcvPromoteTv'", TextView.class);
    promoteView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding the click to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAbcvRv = Utils.findRequiredViewAsType(source, R.id.abcv_rv, "field 'mAbcvRv'", RecyclerView.class);
    target.mAbcvEmptyTv = Utils.findRequiredViewAsType(source, R.id.abcv_empty_tv, "field 'mAbcvEmptyTv'", TextView.class);
    target.mAbcvSrl = Utils.findRequiredViewAsType(source, R.id.abcv_srl, "field 'mAbcvSrl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCardVisitorActivity target = this.target;
    // A null target means unbind already ran; the reference is cleared before the fields so a
    // second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mAbcvPromoteTv = null;
    target.mAbcvRv = null;
    target.mAbcvEmptyTv = null;
    target.mAbcvSrl = null;

    // The listener is removed through the kept view because the activity's field has just been set
    // to null.
    promoteView.setOnClickListener(null);
    promoteView = null;
  }
}
