/*
 * Looks up the views that ChainStoreInfoActivity uses by their ids under a root view and stores
 * them in the activity's fields. Three of them (the aptitudes row, the share text and the address
 * text) also get click listeners that forward to the activity's single onClick. Each lookup uses
 * ButterKnife's required-view helpers, so a missing id or a wrong view type fails while binding
 * instead of leaving a null field. unbind reverses the work: it clears every field and listener,
 * and it can run only once per binding.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChainStoreInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, which is how a second unbind call is detected.
   */
  private ChainStoreInfoActivity target;

  /**
   * These three fields keep the clickable views so that unbind can remove their listeners after
   * the activity's own fields are cleared.
   */
  private View aptitudesInfoView;

  private View shareView;

  private View addressView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  @UiThread
  public ChainStoreInfoActivity_ViewBinding(ChainStoreInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChainStoreInfoActivity_ViewBinding(final ChainStoreInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast for the field, kept for unbind and
    // then given its listener.
    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mAcsiStoreHeadIv = Utils.findRequiredViewAsType(source, R.id.acsi_store_head_iv, "field 'mAcsiStoreHeadIv'", ImageView.class);
    target.mAcsiStoreNameTv = Utils.findRequiredViewAsType(source, R.id.acsi_store_name_tv, "field 'mAcsiStoreNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.acsi_aptitudes_info_ll, "field 'mAcsiAptitudesInfoLl' and method 'onClick'");
    target.mAcsiAptitudesInfoLl = Utils.castView(view, R.id.acsi_aptitudes_info_ll, "field 'mAcsiAptitudesInfoLl'", LinearLayout.class);
    aptitudesInfoView = view;
    // All three listeners call the same target.onClick, so the activity has to tell them apart by
    // the clicked view; the debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.acsi_share_tv, "field 'mAcsiShareTv' and method 'onClick'");
    target.mAcsiShareTv = Utils.castView(view, R.id.acsi_share_tv, "field 'mAcsiShareTv'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Bound as a plain View, so no type cast is checked for this id.
    target.mAcsiLineAView = Utils.findRequiredView(source, R.id.acsi_line_a_view, "field 'mAcsiLineAView'");
    target.mAcsiBusinessTimeIv = Utils.findRequiredViewAsType(source, R.id.acsi_business_time_iv, "field 'mAcsiBusinessTimeIv'", ImageView.class);
    target.mAcsiBusinessTimeTv = Utils.findRequiredViewAsType(source, R.id.acsi_business_time_tv, "field 'mAcsiBusinessTimeTv'", TextView.class);
    target.mAcsiLineBView = Utils.findRequiredView(source, R.id.acsi_line_b_view, "field 'mAcsiLineBView'");
    target.mAcsiAddressIv = Utils.findRequiredViewAsType(source, R.id.acsi_address_iv, "field 'mAcsiAddressIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.acsi_address_tv, "field 'mAcsiAddressTv' and method 'onClick'");
    target.mAcsiAddressTv = Utils.castView(view, R.id.acsi_address_tv, "field 'mAcsiAddressTv'", TextView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mAcsiStoreInfoRl = Utils.findRequiredViewAsType(source, R.id.acsi_store_info_rl, "field 'mAcsiStoreInfoRl'", RelativeLayout.class);
    target.mAcsiSpBgTv = Utils.findRequiredViewAsType(source, R.id.acsi_sp_bg_tv, "field 'mAcsiSpBgTv'", TextView.class);
    target.mAcsiSpTipTv = Utils.findRequiredViewAsType(source, R.id.acsi_sp_tip_tv, "field 'mAcsiSpTipTv'", TextView.class);
    target.mAcsiServiceProjectFl = Utils.findRequiredViewAsType(source, R.id.acsi_service_project_fl, "field 'mAcsiServiceProjectFl'", FrameLayout.class);
    target.mAcsiLineCView = Utils.findRequiredView(source, R.id.acsi_line_c_view, "field 'mAcsiLineCView'");
    target.mAcsiEmptyTv = Utils.findRequiredViewAsType(source, R.id.acsi_empty_tv, "field 'mAcsiEmptyTv'", TextView.class);
    target.mAcsiRv = Utils.findRequiredViewAsType(source, R.id.acsi_rv, "field 'mAcsiRv'", RecyclerView.class);
    target.mAcsiServiceProjectRl = Utils.findRequiredViewAsType(source, R.id.acsi_service_project_rl, "field 'mAcsiServiceProjectRl'", RelativeLayout.class);
  }

  /**
   * Nulls the target before anything else, so a repeated call throws instead of clearing the
   * fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChainStoreInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mAcsiStoreHeadIv = null;
    target.mAcsiStoreNameTv = null;
    target.mAcsiAptitudesInfoLl = null;
    target.mAcsiShareTv = null;
    target.mAcsiLineAView = null;
    target.mAcsiBusinessTimeIv = null;
    target.mAcsiBusinessTimeTv = null;
    target.mAcsiLineBView = null;
    target.mAcsiAddressIv = null;
    target.mAcsiAddressTv = null;
    target.mAcsiStoreInfoRl = null;
    target.mAcsiSpBgTv = null;
    target.mAcsiSpTipTv = null;
    target.mAcsiServiceProjectFl = null;
    target.mAcsiLineCView = null;
    target.mAcsiEmptyTv = null;
    target.mAcsiRv = null;
    target.mAcsiServiceProjectRl = null;

    // Each anonymous listener captured the target, so removing the listeners releases the views'
    // references to the activity.
    aptitudesInfoView.setOnClickListener(null);
    aptitudesInfoView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    addressView.setOnClickListener(null);
    addressView = null;
  }
}
