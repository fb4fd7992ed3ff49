/*
 * Looks up the fragment's five views by id in the inflated layout and stores them in its fields,
 * then nulls those fields again on unbind. findRequiredViewAsType throws if an id is missing or
 * the view has another type, so the layout must contain all five. unbind may run only once for
 * each binding.
 */
package meldaria.aye_aye_paste_android.circle.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class NewMessageFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. It is null after unbind, which lets a second unbind call be
   * detected.
   */
  private NewMessageFragment target;

  @UiThread
  public NewMessageFragment_ViewBinding(NewMessageFragment target, View source) {
    this.target = target;

    target.mEmptyIv = Utils.findRequiredViewAsType(source, R.id.empty_iv, "field 'mEmptyIv'", ImageView.class);
    target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'mEmptyTv'", TextView.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'mEmptyLl'", LinearLayout.class);
    target.mRecylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'mRecylerview'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so a repeated unbind fails at the check above.
    this.target = null;

    target.mEmptyIv = null;
    target.mEmptyTv = null;
    target.mEmptyLl = null;
    target.mRecylerview = null;
    target.mRefresh = null;
  }
}
