/*
 * Connects an EvaluateDetailActivity to sixteen views of its layout and sends taps on three image
 * views to its onClick. The constructor fills the target's fields and keeps the three clickable
 * views in view2131428575, view2131428576 and view2131428577. unbind uses those to remove the
 * listeners, clears every field and may run only once.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CircularImageView;
import meldaria.aye_aye_paste_android.store.widget.RatingBarView;

public class EvaluateDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which lets unbind detect a second call.
   */
  private EvaluateDetailActivity target;

  /**
   * Holds ivA's view so unbind can remove its listener.
   */
  private View view2131428575;

  /**
   * Holds ivB's view for the same purpose.
   */
  private View view2131428576;

  /**
   * Holds ivC's view for the same purpose.
   */
  private View view2131428577;

  @UiThread
  public EvaluateDetailActivity_ViewBinding(EvaluateDetailActivity target) {
    // An activity's views sit under its window's decor view, so the lookup starts there.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateDetailActivity_ViewBinding(final EvaluateDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found, cast to the field's type, stored and given a
    // listener.
    View view;
    // A missing id or a view of the wrong type fails at once, with an error that names the field.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircularImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rb = Utils.findRequiredViewAsType(source, R.id.rb, "field 'rb'", RatingBarView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLook'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    // The description names both the field and the method, so a failed lookup shows which binding
    // broke.
    view = Utils.findRequiredView(source, R.id.iv_a, "field 'ivA' and method 'onClick'");
    target.ivA = Utils.castView(view, R.id.iv_a, "field 'ivA'", ImageView.class);
    view2131428575 = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous one is handled, then
    // passes the tapped view to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_b, "field 'ivB' and method 'onClick'");
    target.ivB = Utils.castView(view, R.id.iv_b, "field 'ivB'", ImageView.class);
    view2131428576 = view;
    // Same listener as ivA's, so onClick receives all three image views and must tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_c, "field 'ivC' and method 'onClick'");
    target.ivC = Utils.castView(view, R.id.iv_c, "field 'ivC'", ImageView.class);
    view2131428577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a listener are found and cast in one step.
    target.tvEvaluateContent = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_content, "field 'tvEvaluateContent'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateDetailActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every reference the activity held to the bound views.
    target.ivHead = null;
    target.tvName = null;
    target.rb = null;
    target.tvZan = null;
    target.tvLook = null;
    target.iv = null;
    target.ivA = null;
    target.ivB = null;
    target.ivC = null;
    target.tvEvaluateContent = null;
    target.tvProductName = null;
    target.tvSpec = null;
    target.tvPrice = null;
    target.tvTime = null;
    target.ll = null;
    target.rlTop = null;

    // Each listener is removed before its saved view is dropped, so the view can no longer call
    // back into the activity.
    view2131428575.setOnClickListener(null);
    view2131428575 = null;
    view2131428576.setOnClickListener(null);
    view2131428576 = null;
    view2131428577.setOnClickListener(null);
    view2131428577 = null;
  }
}
