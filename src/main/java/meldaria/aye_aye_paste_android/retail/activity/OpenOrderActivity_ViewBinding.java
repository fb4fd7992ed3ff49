/*
 * Binds the views in OpenOrderActivity's layout to that activity's fields, attaches click handlers
 * to nine of them, and later undoes both. The constructor looks up each id under a root view and
 * writes it into a field of the activity. For each clickable view it installs a debouncing
 * listener that passes the clicked view to target.onClick, so that one method must tell the
 * sources apart by the view it receives. Each clickable view is also kept in a field of this
 * class, and unbind uses these to detach the listeners after nulling the activity's fields. The
 * binding must be built after the layout is set, and unbind may run only once.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OpenOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind nulls it and treats a null value as already unbound.
   */
  private OpenOrderActivity target;

  /**
   * Views that got a click listener are held here as well as on the activity, so unbind can still
   * reach them to remove listeners after the activity's fields are cleared. Two of them,
   * selectServiceView and changeCardTvView, have no activity field at all.
   */
  private View deleteTvView;

  private View addIvView;

  private View deleteIvView;

  private View maleTvView;

  private View femaleTvView;

  private View addItemRlView;

  private View openOrderRlView;

  private View selectServiceView;

  private View changeCardTvView;

  @UiThread
  public OpenOrderActivity_ViewBinding(OpenOrderActivity target) {
    // Searches from the window's decor view, so setContentView must already have run. Otherwise
    // the first required lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenOrderActivity_ViewBinding(final OpenOrderActivity target, View source) {
    this.target = target;

    // Reused for each click-bound view. The view is found once as a plain View, cast for the
    // activity field, stored in this class for unbind, and given a listener.
    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mVidItemNameTv = Utils.findRequiredViewAsType(source, R.id.vid_item_name_tv, "field 'mVidItemNameTv'", TextView.class);
    target.mVidSpecNameTv = Utils.findRequiredViewAsType(source, R.id.vid_spec_name_tv, "field 'mVidSpecNameTv'", TextView.class);
    target.mVidPriceTv = Utils.findRequiredViewAsType(source, R.id.vid_price_tv, "field 'mVidPriceTv'", TextView.class);
    // The description names both the field and the method, so an error for a missing id reports
    // both uses of this view. castView then checks that the view is a TextView before it is
    // assigned.
    view = Utils.findRequiredView(source, R.id.vid_delete_tv, "field 'mVidDeleteTv' and method 'onClick'");
    target.mVidDeleteTv = Utils.castView(view, R.id.vid_delete_tv, "field 'mVidDeleteTv'", TextView.class);
    deleteTvView = view;
    // DebouncingOnClickListener drops any click that arrives before the main thread has run the
    // re-enable step posted by the previous click. The flag is shared, so this holds across all
    // these listeners, not only this view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view rather than an id, so onClick must use v to tell which control
        // fired.
        target.onClick(v);
      }
    });
    // Bound without a listener. Only views given a listener here reach onClick.
    target.mVidNumberEt = Utils.findRequiredViewAsType(source, R.id.vid_number_et, "field 'mVidNumberEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.vid_add_iv, "field 'mVidAddIv' and method 'onClick'");
    target.mVidAddIv = Utils.castView(view, R.id.vid_add_iv, "field 'mVidAddIv'", ImageView.class);
    addIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vid_delete_iv, "field 'mVidDeleteIV' and method 'onClick'");
    target.mVidDeleteIV = Utils.castView(view, R.id.vid_delete_iv, "field 'mVidDeleteIV'", ImageView.class);
    deleteIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mVidPhoneEt = Utils.findRequiredViewAsType(source, R.id.vid_phone_et, "field 'mVidPhoneEt'", EditText.class);
    target.mVidNameEt = Utils.findRequiredViewAsType(source, R.id.vid_name_et, "field 'mVidNameEt'", EditText.class);
    // The male and female views get separate listeners that call the same handler. onClick tells
    // them apart only by the view it receives.
    view = Utils.findRequiredView(source, R.id.vid_male_tv, "field 'mVidMaleTv' and method 'onClick'");
    target.mVidMaleTv = Utils.castView(view, R.id.vid_male_tv, "field 'mVidMaleTv'", TextView.class);
    maleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vid_female_tv, "field 'mVidFemaleTv' and method 'onClick'");
    target.mVidFemaleTv = Utils.castView(view, R.id.vid_female_tv, "field 'mVidFemaleTv'", TextView.class);
    femaleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vid_add_item_rl, "field 'mVidAddItemRl' and method 'onClick'");
    target.mVidAddItemRl = Utils.castView(view, R.id.vid_add_item_rl, "field 'mVidAddItemRl'", RelativeLayout.class);
    addItemRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layUserNumber = Utils.findRequiredView(source, R.id.lay_user_number, "field 'layUserNumber'");
    target.mVidItemRl = Utils.findRequiredViewAsType(source, R.id.vid_item_rl, "field 'mVidItemRl'", RelativeLayout.class);
    // The field name mVidImeTv differs from its id vid_time_tv. The description uses the field
    // name, so an error from this lookup names mVidImeTv.
    target.mVidImeTv = Utils.findRequiredViewAsType(source, R.id.vid_time_tv, "field 'mVidImeTv'", TextView.class);
    // Typed as FrameLayout, so the layout must declare this id on a FrameLayout or a subclass, or
    // binding fails here.
    target.layTechnicianCard = Utils.findRequiredViewAsType(source, R.id.lay_technician_card, "field 'layTechnicianCard'", FrameLayout.class);
    target.ivAssistantHead = Utils.findRequiredViewAsType(source, R.id.iv_assistant_head, "field 'ivAssistantHead'", ImageView.class);
    target.tvAssistantName = Utils.findRequiredViewAsType(source, R.id.tv_assistant_name, "field 'tvAssistantName'", TextView.class);
    target.tvAddItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_add_item_title, "field 'tvAddItemTitle'", TextView.class);
    target.tvNumberTitle = Utils.findRequiredViewAsType(source, R.id.tv_number_title, "field 'tvNumberTitle'", TextView.class);
    target.vid_open_order_tv = Utils.findRequiredViewAsType(source, R.id.vid_open_order_tv, "field 'vid_open_order_tv'", TextView.class);
    // Cast to ViewGroup rather than a concrete layout, so any ViewGroup with this id passes the
    // check.
    view = Utils.findRequiredView(source, R.id.vid_open_order_rl, "field 'vid_open_order_rl' and method 'onClick'");
    target.vid_open_order_rl = Utils.castView(view, R.id.vid_open_order_rl, "field 'vid_open_order_rl'", ViewGroup.class);
    openOrderRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAssistantContent = Utils.findRequiredViewAsType(source, R.id.tv_assistant_content, "field 'tvAssistantContent'", TextView.class);
    target.rgSelectType = Utils.findRequiredViewAsType(source, R.id.rg_select_type, "field 'rgSelectType'", RadioGroup.class);
    target.layService = Utils.findRequiredView(source, R.id.lay_service, "field 'layService'");
    target.layEditPhone = Utils.findRequiredView(source, R.id.lay_edit_phone, "field 'layEditPhone'");
    target.layProjectUser = Utils.findRequiredView(source, R.id.lay_project_user, "field 'layProjectUser'");
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.layThird = Utils.findRequiredView(source, R.id.lay_third, "field 'layThird'");
    target.tv_third_name = Utils.findRequiredViewAsType(source, R.id.tv_third_name, "field 'tv_third_name'", TextView.class);
    target.tv_third_number = Utils.findRequiredViewAsType(source, R.id.tv_third_number, "field 'tv_third_number'", TextView.class);
    target.tv_third_pay = Utils.findRequiredViewAsType(source, R.id.tv_third_pay, "field 'tv_third_pay'", TextView.class);
    target.tv_third_phone = Utils.findRequiredViewAsType(source, R.id.tv_third_phone, "field 'tv_third_phone'", TextView.class);
    target.tv_third_code = Utils.findRequiredViewAsType(source, R.id.tv_third_code, "field 'tv_third_code'", TextView.class);
    target.tv_third_id = Utils.findRequiredViewAsType(source, R.id.tv_third_id, "field 'tv_third_id'", TextView.class);
    target.rbBgsjh = Utils.findRequiredViewAsType(source, R.id.rb_bgsjh, "field 'rbBgsjh'", RadioButton.class);
    target.tvSelectService = Utils.findRequiredViewAsType(source, R.id.tv_select_service, "field 'tvSelectService'", TextView.class);
    target.ivThirdBg = Utils.findRequiredViewAsType(source, R.id.iv_third_bg, "field 'ivThirdBg'", ImageView.class);
    target.ivThirdTip = Utils.findRequiredViewAsType(source, R.id.iv_third_tip, "field 'ivThirdTip'", ImageView.class);
    target.ivThirdTipTv = Utils.findRequiredViewAsType(source, R.id.iv_third_tip_tv, "field 'ivThirdTipTv'", TextView.class);
    target.tvThirdTip1 = Utils.findRequiredViewAsType(source, R.id.tv_third_tip1, "field 'tvThirdTip1'", TextView.class);
    target.tvThirdTip2 = Utils.findRequiredViewAsType(source, R.id.tv_third_tip2, "field 'tvThirdTip2'", TextView.class);
    target.tvThirdTip3 = Utils.findRequiredViewAsType(source, R.id.tv_third_tip3, "field 'tvThirdTip3'", TextView.class);
    target.tvThirdTip4 = Utils.findRequiredViewAsType(source, R.id.tv_third_tip4, "field 'tvThirdTip4'", TextView.class);
    target.tvThirdTip5 = Utils.findRequiredViewAsType(source, R.id.tv_third_tip5, "field 'tvThirdTip5'", TextView.class);
    target.vidNumberTv = Utils.findRequiredViewAsType(source, R.id.vid_number_tv, "field 'vidNumberTv'", TextView.class);
    target.layNumber = Utils.findRequiredView(source, R.id.lay_number, "field 'layNumber'");
    target.layThirdCard = Utils.findRequiredView(source, R.id.lay_third_card, "field 'layThirdCard'");
    target.rvThirdCard = Utils.findRequiredViewAsType(source, R.id.rv_third_card, "field 'rvThirdCard'", RecyclerView.class);
    target.ivThirdCardType = Utils.findRequiredViewAsType(source, R.id.iv_third_card_type, "field 'ivThirdCardType'", ImageView.class);
    // The description names only the method. This view and the next are looked up only to receive
    // a listener and have no field on the activity, so the field in this class is their only
    // reference after binding.
    view = Utils.findRequiredView(source, R.id.lay_select_service, "method 'onClick'");
    selectServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vid_change_card_tv, "method 'onClick'");
    changeCardTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This is the last listener. Any new clickable id needs a stored field, a listener here
        // and a removal in unbind.
        target.onClick(v);
      }
    });
  }

  /**
   * Order matters here. this.target is cleared first so a second call fails fast, then the
   * activity's fields are nulled. Last, each stored view's listener is set to null, which drops
   * the anonymous listener that captures the activity, and the stored reference is released.
   */
  @Override
  @CallSuper
  public void unbind() {
    OpenOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // One reset for each field the constructor assigned, in the same order. Views bound only for
    // clicks have no activity field to reset.
    target.mTopTitle = null;
    target.mVidItemNameTv = null;
    target.mVidSpecNameTv = null;
    target.mVidPriceTv = null;
    target.mVidDeleteTv = null;
    target.mVidNumberEt = null;
    target.mVidAddIv = null;
    target.mVidDeleteIV = null;
    target.mVidPhoneEt = null;
    target.mVidNameEt = null;
    target.mVidMaleTv = null;
    target.mVidFemaleTv = null;
    target.mVidAddItemRl = null;
    target.layUserNumber = null;
    target.mVidItemRl = null;
    target.mVidImeTv = null;
    target.layTechnicianCard = null;
    target.ivAssistantHead = null;
    target.tvAssistantName = null;
    target.tvAddItemTitle = null;
    target.tvNumberTitle = null;
    target.vid_open_order_tv = null;
    target.vid_open_order_rl = null;
    target.tvAssistantContent = null;
    target.rgSelectType = null;
    target.layService = null;
    target.layEditPhone = null;
    target.layProjectUser = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.layThird = null;
    target.tv_third_name = null;
    target.tv_third_number = null;
    target.tv_third_pay = null;
    target.tv_third_phone = null;
    target.tv_third_code = null;
    target.tv_third_id = null;
    target.rbBgsjh = null;
    target.tvSelectService = null;
    target.ivThirdBg = null;
    target.ivThirdTip = null;
    target.ivThirdTipTv = null;
    target.tvThirdTip1 = null;
    target.tvThirdTip2 = null;
    target.tvThirdTip3 = null;
    target.tvThirdTip4 = null;
    target.tvThirdTip5 = null;
    target.vidNumberTv = null;
    target.layNumber = null;
    target.layThirdCard = null;
    target.rvThirdCard = null;
    target.ivThirdCardType = null;

    // The listener is removed before the field is nulled because this field is the only route to
    // the view here. Swapping the two lines would throw NullPointerException.
    deleteTvView.setOnClickListener(null);
    deleteTvView = null;
    addIvView.setOnClickListener(null);
    addIvView = null;
    deleteIvView.setOnClickListener(null);
    deleteIvView = null;
    maleTvView.setOnClickListener(null);
    maleTvView = null;
    femaleTvView.setOnClickListener(null);
    femaleTvView = null;
    addItemRlView.setOnClickListener(null);
    addItemRlView = null;
    openOrderRlView.setOnClickListener(null);
    openOrderRlView = null;
    // These two views were never assigned to the activity, so this is the only place their
    // listeners are removed.
    selectServiceView.setOnClickListener(null);
    selectServiceView = null;
    changeCardTvView.setOnClickListener(null);
    changeCardTvView = null;
  }
}
