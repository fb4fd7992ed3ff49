/*
 * Binds the views of RecruitDetailActivity's layout to its fields and routes clicks on six of them
 * to the activity's single onClick method, and unbind later undoes all of it. Every lookup is
 * required and fails when the id is absent from source, so binding must happen after the
 * activity's content view is set. The six clicked views are also kept in this object's own fields
 * so that unbind can detach their listeners. unbind may run only once per binding.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

public class RecruitDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private RecruitDetailActivity target;

  /**
   * view2131429848 through view2131429859 hold the six views that got click listeners. They are
   * kept only so unbind can remove those listeners later.
   */
  private View view2131429848;

  private View view2131429853;

  private View view2131429856;

  private View view2131429857;

  private View view2131429858;

  private View view2131429859;

  @UiThread
  public RecruitDetailActivity_ViewBinding(RecruitDetailActivity target) {
    // Without an explicit root, views are looked up in the window's decor view, so the layout must
    // already be inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecruitDetailActivity_ViewBinding(final RecruitDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when source has no view with that id or the view is of another
    // type. The quoted text names the field in that error.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mArdRecruitStatusTv = Utils.findRequiredViewAsType(source, R.id.ard_recruit_status_tv, "field 'mArdRecruitStatusTv'", TextView.class);
    target.mArdTitleTv = Utils.findRequiredViewAsType(source, R.id.ard_title_tv, "field 'mArdTitleTv'", TextView.class);
    target.mArdTimeTv = Utils.findRequiredViewAsType(source, R.id.ard_time_tv, "field 'mArdTimeTv'", TextView.class);
    target.mArdStoreName = Utils.findRequiredViewAsType(source, R.id.ard_store_name, "field 'mArdStoreName'", TextView.class);
    target.mArdAddressIv = Utils.findRequiredViewAsType(source, R.id.ard_address_iv, "field 'mArdAddressIv'", ImageView.class);
    target.mArdAddressTv = Utils.findRequiredViewAsType(source, R.id.ard_address_tv, "field 'mArdAddressTv'", TextView.class);
    target.mArdWv = Utils.findRequiredViewAsType(source, R.id.ard_wv, "field 'mArdWv'", WebView.class);
    // A view that also takes clicks is found untyped first, cast into its field, then saved and
    // given a listener. The address frame is the first of six views handled this way.
    view = Utils.findRequiredView(source, R.id.ard_address_fl, "field 'mArdAddressFl' and method 'onClick'");
    target.mArdAddressFl = Utils.castView(view, R.id.ard_address_fl, "field 'mArdAddressFl'", FrameLayout.class);
    view2131429848 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so a quick double tap runs onClick once. All six listeners call the same onClick, which must
    // tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mArdConfirmLl = Utils.findRequiredViewAsType(source, R.id.ard_confirm_ll, "field 'mArdConfirmLl'", LinearLayout.class);
    target.mArdConfirmLlRl = Utils.findRequiredViewAsType(source, R.id.ard_confirm_ll_rl, "field 'mArdConfirmLlRl'", RelativeLayout.class);
    target.mArdBottomLl = Utils.findRequiredViewAsType(source, R.id.ard_bottom_ll, "field 'mArdBottomLl'", LinearLayout.class);
    // The divider line is bound as a plain View, so no cast or type check is made.
    target.mArdBottomLineView = Utils.findRequiredView(source, R.id.ard_bottom_line_view, "field 'mArdBottomLineView'");
    view = Utils.findRequiredView(source, R.id.ard_bottom_tv, "field 'mArdBottomTv' and method 'onClick'");
    target.mArdBottomTv = Utils.castView(view, R.id.ard_bottom_tv, "field 'mArdBottomTv'", TextView.class);
    view2131429853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mArdSv = Utils.findRequiredViewAsType(source, R.id.ard_sv, "field 'mArdSv'", ScrollView.class);
    target.mArdSelectIv = Utils.findRequiredViewAsType(source, R.id.ard_select_iv, "field 'mArdSelectIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ard_select_ll, "field 'mArdSelectLl' and method 'onClick'");
    target.mArdSelectLl = Utils.castView(view, R.id.ard_select_ll, "field 'mArdSelectLl'", LinearLayout.class);
    view2131429856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ard_user_protocol_tv, "field 'mArdUserProtocolTv' and method 'onClick'");
    target.mArdUserProtocolTv = Utils.castView(view, R.id.ard_user_protocol_tv, "field 'mArdUserProtocolTv'", TextView.class);
    view2131429857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ard_reject_tv, "field 'mArdRejectTv' and method 'onClick'");
    target.mArdRejectTv = Utils.castView(view, R.id.ard_reject_tv, "field 'mArdRejectTv'", TextView.class);
    view2131429858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ard_determine_tv, "field 'mArdDetermineTv' and method 'onClick'");
    target.mArdDetermineTv = Utils.castView(view, R.id.ard_determine_tv, "field 'mArdDetermineTv'", TextView.class);
    view2131429859 = view;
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
    RecruitDetailActivity target = this.target;
    // A second unbind reaches here with target already null and throws rather than touching fields
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity drop its view references once it is unbound.
    target.mTopTitle = null;
    target.mArdRecruitStatusTv = null;
    target.mArdTitleTv = null;
    target.mArdTimeTv = null;
    target.mArdStoreName = null;
    target.mArdAddressIv = null;
    target.mArdAddressTv = null;
    target.mArdWv = null;
    target.mArdAddressFl = null;
    target.mArdConfirmLl = null;
    target.mArdConfirmLlRl = null;
    target.mArdBottomLl = null;
    target.mArdBottomLineView = null;
    target.mArdBottomTv = null;
    target.mArdSv = null;
    target.mArdSelectIv = null;
    target.mArdSelectLl = null;
    target.mArdUserProtocolTv = null;
    target.mArdRejectTv = null;
    target.mArdDetermineTv = null;

    // Each anonymous listener holds target, so removing it from its view breaks the path from the
    // view tree back to the activity. The view fields are cleared afterwards as well.
    view2131429848.setOnClickListener(null);
    view2131429848 = null;
    view2131429853.setOnClickListener(null);
    view2131429853 = null;
    view2131429856.setOnClickListener(null);
    view2131429856 = null;
    view2131429857.setOnClickListener(null);
    view2131429857 = null;
    view2131429858.setOnClickListener(null);
    view2131429858 = null;
    view2131429859.setOnClickListener(null);
    view2131429859 = null;
  }
}
