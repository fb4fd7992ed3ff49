/*
 * Looks up the fourteen views of one review row in an inflated view and stores each in the
 * matching field of a StoreEvaluateAdapter.ViewHolder, then sets those fields back to null on
 * unbind. The binding keeps the holder only between construction and unbind, so unbind can run
 * just once.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CircularImageView;
import meldaria.aye_aye_paste_android.store.widget.RatingBarView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class StoreEvaluateAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks bindings that are already
   * released.
   */
  private StoreEvaluateAdapter.ViewHolder holder;

  @UiThread
  public StoreEvaluateAdapter$ViewHolder_ViewBinding(StoreEvaluateAdapter.ViewHolder holder, View view) {
    this.holder = holder;

    // findRequiredViewAsType fails at once when the id is absent from the layout or names a view
    // of another type, so a row layout lacking any of these ids fails here rather than later
    // through a null holder field.
    holder.isdeHeadCv = Utils.findRequiredViewAsType(view, R.id.isde_head_cv, "field 'isdeHeadCv'", CircularImageView.class);
    holder.isdeNameTv = Utils.findRequiredViewAsType(view, R.id.isde_name_tv, "field 'isdeNameTv'", TextView.class);
    holder.isdeRb = Utils.findRequiredViewAsType(view, R.id.isde_rb, "field 'isdeRb'", RatingBarView.class);
    holder.isdeTimeTv = Utils.findRequiredViewAsType(view, R.id.isde_time_tv, "field 'isdeTimeTv'", TextView.class);
    holder.isdeSpecTv = Utils.findRequiredViewAsType(view, R.id.isde_spec_tv, "field 'isdeSpecTv'", TextView.class);
    holder.isdeTopRl = Utils.findRequiredViewAsType(view, R.id.isde_top_rl, "field 'isdeTopRl'", RelativeLayout.class);
    holder.isdeEvaluateContentTv = Utils.findRequiredViewAsType(view, R.id.isde_evaluate_content_tv, "field 'isdeEvaluateContentTv'", TextView.class);
    holder.isdeAIv = Utils.findRequiredViewAsType(view, R.id.isde_a_iv, "field 'isdeAIv'", ImageView.class);
    holder.isdeBIv = Utils.findRequiredViewAsType(view, R.id.isde_b_iv, "field 'isdeBIv'", ImageView.class);
    holder.isdeCIv = Utils.findRequiredViewAsType(view, R.id.isde_c_iv, "field 'isdeCIv'", ImageView.class);
    holder.isdePicLl = Utils.findRequiredViewAsType(view, R.id.isde_pic_ll, "field 'isdePicLl'", LinearLayout.class);
    holder.isdeTopIv = Utils.findRequiredViewAsType(view, R.id.isde_top_iv, "field 'isdeTopIv'", ImageView.class);
    holder.isdeRevertTv = Utils.findRequiredViewAsType(view, R.id.isde_revert_tv, "field 'isdeRevertTv'", TextView.class);
    holder.isdeRl = Utils.findRequiredViewAsType(view, R.id.isde_rl, "field 'isdeRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local first so it can be checked and then cleared before the
    // holder's views are released.
    StoreEvaluateAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the field before the views means a second unbind call finds null and throws instead
    // of running twice.
    this.holder = null;

    // Nulling every bound field drops the holder's references to the row's views, so a holder that
    // outlives its row does not keep that view tree reachable.
    holder.isdeHeadCv = null;
    holder.isdeNameTv = null;
    holder.isdeRb = null;
    holder.isdeTimeTv = null;
    holder.isdeSpecTv = null;
    holder.isdeTopRl = null;
    holder.isdeEvaluateContentTv = null;
    holder.isdeAIv = null;
    holder.isdeBIv = null;
    holder.isdeCIv = null;
    holder.isdePicLl = null;
    holder.isdeTopIv = null;
    holder.isdeRevertTv = null;
    holder.isdeRl = null;
  }
}
