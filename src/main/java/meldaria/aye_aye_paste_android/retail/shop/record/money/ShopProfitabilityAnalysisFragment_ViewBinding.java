/*
 * Connects ShopProfitabilityAnalysisFragment's annotated fields to views in its inflated layout
 * and clears them again later. The constructor, reached through ButterKnife.bind, looks up each id
 * in source and casts the view to the field's type. unbind nulls the same fields so the fragment
 * no longer holds the view tree. A binding can be unbound only once.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.money;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShopPieChartLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ShopProfitabilityAnalysisFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as released.
   */
  private ShopProfitabilityAnalysisFragment target;

  @UiThread
  public ShopProfitabilityAnalysisFragment_ViewBinding(ShopProfitabilityAnalysisFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view has a different
    // type; the quoted field name goes into that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivPrevious = Utils.findRequiredViewAsType(source, R.id.iv_previous, "field 'ivPrevious'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    target.tvMll = Utils.findRequiredViewAsType(source, R.id.tv_mll, "field 'tvMll'", TextView.class);
    target.tvZjjlr = Utils.findRequiredViewAsType(source, R.id.tv_zjjlr, "field 'tvZjjlr'", TextView.class);
    target.tvZcb = Utils.findRequiredViewAsType(source, R.id.tv_zcb, "field 'tvZcb'", TextView.class);
    target.tvZjjll = Utils.findRequiredViewAsType(source, R.id.tv_zjjll, "field 'tvZjjll'", TextView.class);
    target.tvZdds = Utils.findRequiredViewAsType(source, R.id.tv_zdds, "field 'tvZdds'", TextView.class);
    target.tvZxjlsr = Utils.findRequiredViewAsType(source, R.id.tv_zxjlsr, "field 'tvZxjlsr'", TextView.class);
    target.tvZlydds = Utils.findRequiredViewAsType(source, R.id.tv_zlydds, "field 'tvZlydds'", TextView.class);
    target.tvZlysr = Utils.findRequiredViewAsType(source, R.id.tv_zlysr, "field 'tvZlysr'", TextView.class);
    target.tvDdlykhs = Utils.findRequiredViewAsType(source, R.id.tv_ddlykhs, "field 'tvDdlykhs'", TextView.class);
    target.tvPjlykdj = Utils.findRequiredViewAsType(source, R.id.tv_pjlykdj, "field 'tvPjlykdj'", TextView.class);
    target.layPie = Utils.findRequiredViewAsType(source, R.id.lay_pie, "field 'layPie'", ShopPieChartLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopProfitabilityAnalysisFragment target = this.target;
    // A second unbind fails here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding already counts as released while they are reset.
    this.target = null;

    // Each field bound in the constructor is reset, so views from a destroyed layout are not kept
    // reachable through the fragment.
    target.tvTitle = null;
    target.ivPrevious = null;
    target.tvDate = null;
    target.ivNext = null;
    target.tvMll = null;
    target.tvZjjlr = null;
    target.tvZcb = null;
    target.tvZjjll = null;
    target.tvZdds = null;
    target.tvZxjlsr = null;
    target.tvZlydds = null;
    target.tvZlysr = null;
    target.tvDdlykhs = null;
    target.tvPjlykdj = null;
    target.layPie = null;
  }
}
