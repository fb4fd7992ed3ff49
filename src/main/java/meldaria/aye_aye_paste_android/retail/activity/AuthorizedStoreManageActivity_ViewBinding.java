/*
 * Looks up the views of the store-management screen inside a root view, stores each one in a field
 * of the target activity, and sends clicks on eleven of them to the single target.onClick(View)
 * method. The constructor does all the binding in one pass, so it needs the layout to be in place
 * first. unbind() reverses it. It nulls every target field, detaches the eleven listeners and
 * drops its own references. A second call to unbind() throws, so the binding can be cleared only
 * once.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class AuthorizedStoreManageActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It stays set until unbind(), and null here is how
   * unbind() tells that the bindings were already cleared.
   */
  private AuthorizedStoreManageActivity target;

  /**
   * Each view field below keeps a clickable view apart from the target's typed field, so unbind()
   * can still remove its listener after the target fields are nulled.
   */
  private View viewAasmAptitudesInfoLl;

  private View viewAasmShareTv;

  private View viewAasmStoreDetailRl;

  private View viewAasmSetBusinessTimeTv;

  private View viewAasmAppointmentTimeTv;

  private View viewAasmAddPpTv;

  private View viewAasmOpenPpTv;

  private View viewAasmSetOpTv;

  private View viewAasmOpenOpTv;

  private View viewAasmRecommendRl;

  private View viewAasmStoreHeadFl;

  @UiThread
  public AuthorizedStoreManageActivity_ViewBinding(AuthorizedStoreManageActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window. setContentView must already have run, or the required lookups will not find their
    // views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthorizedStoreManageActivity_ViewBinding(final AuthorizedStoreManageActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view. The raw View is kept for listener removal, and castView
    // gives the typed copy for the activity field.
    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mAasmStoreHeadIv = Utils.findRequiredViewAsType(source, R.id.aasm_store_head_iv, "field 'mAasmStoreHeadIv'", ImageView.class);
    target.mAasmStoreNameTv = Utils.findRequiredViewAsType(source, R.id.aasm_store_name_tv, "field 'mAasmStoreNameTv'", TextView.class);
    target.mAasmStoreInfoJtIv = Utils.findRequiredViewAsType(source, R.id.aasm_store_info_jt_iv, "field 'mAasmStoreInfoJtIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.aasm_aptitudes_info_ll, "field 'mAasmAptitudesInfoLl' and method 'onClick'");
    target.mAasmAptitudesInfoLl = Utils.castView(view, R.id.aasm_aptitudes_info_ll, "field 'mAasmAptitudesInfoLl'", LinearLayout.class);
    viewAasmAptitudesInfoLl = view;
    // The debouncing listener ignores a click that comes in while an earlier click is still
    // waiting on the main thread, so a fast double tap calls target.onClick only once. The
    // activity tells the views apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aasm_share_tv, "field 'mAasmShareTv' and method 'onClick'");
    target.mAasmShareTv = Utils.castView(view, R.id.aasm_share_tv, "field 'mAasmShareTv'", TextView.class);
    viewAasmShareTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aasm_store_detail_rl, "field 'mAasmStoreDetailRl' and method 'onClick'");
    target.mAasmStoreDetailRl = Utils.castView(view, R.id.aasm_store_detail_rl, "field 'mAasmStoreDetailRl'", RelativeLayout.class);
    viewAasmStoreDetailRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The divider views are bound as plain View with no cast, so any view type in the layout is
    // accepted.
    target.mAasmLineAView = Utils.findRequiredView(source, R.id.aasm_line_a_view, "field 'mAasmLineAView'");
    target.mAasmBusinessTimeIv = Utils.findRequiredViewAsType(source, R.id.aasm_business_time_iv, "field 'mAasmBusinessTimeIv'", ImageView.class);
    target.mAasmBusinessTimeTv = Utils.findRequiredViewAsType(source, R.id.aasm_business_time_tv, "field 'mAasmBusinessTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aasm_set_business_time_tv, "field 'mAasmSetBusinessTimeTv' and method 'onClick'");
    target.mAasmSetBusinessTimeTv = Utils.castView(view, R.id.aasm_set_business_time_tv, "field 'mAasmSetBusinessTimeTv'", TextView.class);
    viewAasmSetBusinessTimeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAasmLineBView = Utils.findRequiredView(source, R.id.aasm_line_b_view, "field 'mAasmLineBView'");
    target.mAasmAddressIv = Utils.findRequiredViewAsType(source, R.id.aasm_address_iv, "field 'mAasmAddressIv'", ImageView.class);
    target.mAasmAddressTv = Utils.findRequiredViewAsType(source, R.id.aasm_address_tv, "field 'mAasmAddressTv'", TextView.class);
    target.mAasmStoreInfoRl = Utils.findRequiredViewAsType(source, R.id.aasm_store_info_rl, "field 'mAasmStoreInfoRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.aasm_appointment_time_tv, "field 'mAasmAppointmentTimeTv' and method 'onClick'");
    target.mAasmAppointmentTimeTv = Utils.castView(view, R.id.aasm_appointment_time_tv, "field 'mAasmAppointmentTimeTv'", TextView.class);
    viewAasmAppointmentTimeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAasmAppointmentTimeRl = Utils.findRequiredViewAsType(source, R.id.aasm_appointment_time_rl, "field 'mAasmAppointmentTimeRl'", RelativeLayout.class);
    target.mAasmSpTipTv = Utils.findRequiredViewAsType(source, R.id.aasm_sp_tip_tv, "field 'mAasmSpTipTv'", TextView.class);
    target.mAasmPpTipTv = Utils.findRequiredViewAsType(source, R.id.aasm_pp_tip_tv, "field 'mAasmPpTipTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aasm_add_pp_tv, "field 'mAasmAddPpTv' and method 'onClick'");
    target.mAasmAddPpTv = Utils.castView(view, R.id.aasm_add_pp_tv, "field 'mAasmAddPpTv'", TextView.class);
    viewAasmAddPpTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aasm_open_pp_tv, "field 'mAasmOpenPpTv' and method 'onClick'");
    target.mAasmOpenPpTv = Utils.castView(view, R.id.aasm_open_pp_tv, "field 'mAasmOpenPpTv'", TextView.class);
    viewAasmOpenPpTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAasmProprietaryProjectRl = Utils.findRequiredViewAsType(source, R.id.aasm_proprietary_project_rl, "field 'mAasmProprietaryProjectRl'", RelativeLayout.class);
    // Bound as the support-library RecyclerView. The layout must use that same class, or castView
    // fails.
    target.mAasmPpRv = Utils.findRequiredViewAsType(source, R.id.aasm_pp_rv, "field 'mAasmPpRv'", RecyclerView.class);
    target.mAasmOpTipTv = Utils.findRequiredViewAsType(source, R.id.aasm_op_tip_tv, "field 'mAasmOpTipTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aasm_set_op_tv, "field 'mAasmSetOpTv' and method 'onClick'");
    target.mAasmSetOpTv = Utils.castView(view, R.id.aasm_set_op_tv, "field 'mAasmSetOpTv'", TextView.class);
    viewAasmSetOpTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aasm_open_op_tv, "field 'mAasmOpenOpTv' and method 'onClick'");
    target.mAasmOpenOpTv = Utils.castView(view, R.id.aasm_open_op_tv, "field 'mAasmOpenOpTv'", TextView.class);
    viewAasmOpenOpTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAasmOfficialProjectRl = Utils.findRequiredViewAsType(source, R.id.aasm_official_project_rl, "field 'mAasmOfficialProjectRl'", RelativeLayout.class);
    target.mAasmOpRv = Utils.findRequiredViewAsType(source, R.id.aasm_op_rv, "field 'mAasmOpRv'", RecyclerView.class);
    target.mAasmRecommendTv = Utils.findRequiredViewAsType(source, R.id.aasm_recommend_tv, "field 'mAasmRecommendTv'", TextView.class);
    // A clickable container, not a text view. Taps anywhere inside this RelativeLayout reach
    // onClick with its own id.
    view = Utils.findRequiredView(source, R.id.aasm_recommend_rl, "field 'mAasmRecommendRl' and method 'onClick'");
    target.mAasmRecommendRl = Utils.castView(view, R.id.aasm_recommend_rl, "field 'mAasmRecommendRl'", RelativeLayout.class);
    viewAasmRecommendRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAasmHeadCountTv = Utils.findRequiredViewAsType(source, R.id.aasm_head_count_tv, "field 'mAasmHeadCountTv'", TextView.class);
    // The last clickable view. It gives eleven listeners in all, matching the eleven removals in
    // unbind().
    view = Utils.findRequiredView(source, R.id.aasm_store_head_fl, "field 'mAasmStoreHeadFl' and method 'onClick'");
    target.mAasmStoreHeadFl = Utils.castView(view, R.id.aasm_store_head_fl, "field 'mAasmStoreHeadFl'", FrameLayout.class);
    viewAasmStoreHeadFl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAasmHeadCountLl = Utils.findRequiredViewAsType(source, R.id.aasm_head_count_ll, "field 'mAasmHeadCountLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local so the target can be used after the field is set to null.
    AuthorizedStoreManageActivity target = this.target;
    // A repeated unbind() fails fast rather than nulling fields that may already belong to a newer
    // binding state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so the instance counts as unbound even if a later step
    // throws.
    this.target = null;

    // Nulling the activity's view fields lets the view hierarchy be freed while the activity
    // object itself still exists.
    target.mTopTitle = null;
    target.mAasmStoreHeadIv = null;
    target.mAasmStoreNameTv = null;
    target.mAasmStoreInfoJtIv = null;
    target.mAasmAptitudesInfoLl = null;
    target.mAasmShareTv = null;
    target.mAasmStoreDetailRl = null;
    target.mAasmLineAView = null;
    target.mAasmBusinessTimeIv = null;
    target.mAasmBusinessTimeTv = null;
    target.mAasmSetBusinessTimeTv = null;
    target.mAasmLineBView = null;
    target.mAasmAddressIv = null;
    target.mAasmAddressTv = null;
    target.mAasmStoreInfoRl = null;
    target.mAasmAppointmentTimeTv = null;
    target.mAasmAppointmentTimeRl = null;
    target.mAasmSpTipTv = null;
    target.mAasmPpTipTv = null;
    target.mAasmAddPpTv = null;
    target.mAasmOpenPpTv = null;
    target.mAasmProprietaryProjectRl = null;
    target.mAasmPpRv = null;
    target.mAasmOpTipTv = null;
    target.mAasmSetOpTv = null;
    target.mAasmOpenOpTv = null;
    target.mAasmOfficialProjectRl = null;
    target.mAasmOpRv = null;
    target.mAasmRecommendTv = null;
    target.mAasmRecommendRl = null;
    target.mAasmHeadCountTv = null;
    target.mAasmStoreHeadFl = null;
    target.mAasmHeadCountLl = null;

    // Each anonymous listener holds a reference to target. Removing the listeners breaks the
    // view-to-activity link, and nulling the field releases the view.
    viewAasmAptitudesInfoLl.setOnClickListener(null);
    viewAasmAptitudesInfoLl = null;
    viewAasmShareTv.setOnClickListener(null);
    viewAasmShareTv = null;
    viewAasmStoreDetailRl.setOnClickListener(null);
    viewAasmStoreDetailRl = null;
    viewAasmSetBusinessTimeTv.setOnClickListener(null);
    viewAasmSetBusinessTimeTv = null;
    viewAasmAppointmentTimeTv.setOnClickListener(null);
    viewAasmAppointmentTimeTv = null;
    viewAasmAddPpTv.setOnClickListener(null);
    viewAasmAddPpTv = null;
    viewAasmOpenPpTv.setOnClickListener(null);
    viewAasmOpenPpTv = null;
    viewAasmSetOpTv.setOnClickListener(null);
    viewAasmSetOpTv = null;
    viewAasmOpenOpTv.setOnClickListener(null);
    viewAasmOpenOpTv = null;
    viewAasmRecommendRl.setOnClickListener(null);
    viewAasmRecommendRl = null;
    viewAasmStoreHeadFl.setOnClickListener(null);
    viewAasmStoreHeadFl = null;
  }
}
