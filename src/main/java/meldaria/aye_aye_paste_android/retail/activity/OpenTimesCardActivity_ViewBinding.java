/*
 * Binds the open-card screen's views into fields of an OpenTimesCardActivity and wires the
 * open-card button's click back to the activity. The constructor looks up every view by id under a
 * root view and stores each one directly into a field of the target. It keeps the target and the
 * clickable view so that unbind can later clear those fields and detach the listener. Each lookup
 * goes through Butter Knife's required-view helpers, which throw when the id is absent or the view
 * has the wrong type, so the layout must contain every id listed.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundLinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

/**
 * Holds the bound activity until unbind runs; a null value here marks the bindings as already
 * cleared.
 */
public class OpenTimesCardActivity_ViewBinding implements Unbinder {
  private OpenTimesCardActivity target;

  /**
   * Kept only so unbind can remove the click listener from the same view it was attached to.
   */
  private View openCardTvView;

  @UiThread
  public OpenTimesCardActivity_ViewBinding(OpenTimesCardActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before binding, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenTimesCardActivity_ViewBinding(final OpenTimesCardActivity target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mVidCoverIv = Utils.findRequiredViewAsType(source, R.id.vid_cover_iv, "field 'mVidCoverIv'", ImageView.class);
    target.mVidCardNameTv = Utils.findRequiredViewAsType(source, R.id.vid_card_name_tv, "field 'mVidCardNameTv'", TextView.class);
    target.mVidDaysTv = Utils.findRequiredViewAsType(source, R.id.vid_days_tv, "field 'mVidDaysTv'", TextView.class);
    target.mVidPriceTv = Utils.findRequiredViewAsType(source, R.id.vid_price_tv, "field 'mVidPriceTv'", TextView.class);
    target.mVidBuyerNameLl = Utils.findRequiredViewAsType(source, R.id.vid_buyer_name_ll, "field 'mVidBuyerNameLl'", LinearLayout.class);
    target.mVidBuyerNameEt = Utils.findRequiredViewAsType(source, R.id.vid_buyer_name_et, "field 'mVidBuyerNameEt'", EditText.class);
    target.mVidBuyerPhoneLl = Utils.findRequiredViewAsType(source, R.id.vid_buyer_phone_ll, "field 'mVidBuyerPhoneLl'", LinearLayout.class);
    target.mVidBuyerPhoneEt = Utils.findRequiredViewAsType(source, R.id.vid_buyer_phone_et, "field 'mVidBuyerPhoneEt'", EditText.class);
    target.mVidUseCountLl = Utils.findRequiredViewAsType(source, R.id.vid_use_count_ll, "field 'mVidUseCountLl'", LinearLayout.class);
    target.mVidUseCountTv = Utils.findRequiredViewAsType(source, R.id.vid_use_count_tv, "field 'mVidUseCountTv'", TextView.class);
    target.mVidUseTimeLl = Utils.findRequiredViewAsType(source, R.id.vid_use_time_ll, "field 'mVidUseTimeLl'", LinearLayout.class);
    target.mVidUseTimeTv = Utils.findRequiredViewAsType(source, R.id.vid_use_time_tv, "field 'mVidUseTimeTv'", TextView.class);
    target.mVidPayCerRl = Utils.findRequiredViewAsType(source, R.id.vid_pay_cer_rl, "field 'mVidPayCerRl'", RelativeLayout.class);
    target.mVidPayCerRv = Utils.findRequiredViewAsType(source, R.id.vid_pay_cer_rv, "field 'mVidPayCerRv'", RecyclerView.class);
    target.mVidRefundTitleLl = Utils.findRequiredViewAsType(source, R.id.vid_refund_title_ll, "field 'mVidRefundTitleLl'", LinearLayout.class);
    target.mVidRefundCerRl = Utils.findRequiredViewAsType(source, R.id.vid_refund_cer_rl, "field 'mVidRefundCerRl'", RelativeLayout.class);
    target.mVidRefundCerRv = Utils.findRequiredViewAsType(source, R.id.vid_refund_cer_rv, "field 'mVidRefundCerRv'", RecyclerView.class);
    target.mVidOpenCardRl = Utils.findRequiredViewAsType(source, R.id.vid_open_card_rl, "field 'mVidOpenCardRl'", RelativeLayout.class);
    // Fetched as a plain View first, because the same object is needed both as the typed field and
    // as the listener holder; the description string names both uses so a lookup failure reports
    // them together.
    View view = Utils.findRequiredView(source, R.id.vid_open_card_tv, "field 'mVidOpenCardTv' and method 'onClick'");
    target.mVidOpenCardTv = Utils.castView(view, R.id.vid_open_card_tv, "field 'mVidOpenCardTv'", TextView.class);
    openCardTvView = view;
    // Butter Knife's debouncing listener drops a click that arrives again before the main thread's
    // next frame, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view through, so the activity's onClick can tell this button apart by
        // its id.
        target.onClick(v);
      }
    });
    target.mVidBuyerInfoTv = Utils.findRequiredViewAsType(source, R.id.vid_buyer_info_tv, "field 'mVidBuyerInfoTv'", TextView.class);
    target.mVidBuyerInfoLl = Utils.findRequiredViewAsType(source, R.id.vid_buyer_info_ll, "field 'mVidBuyerInfoLl'", RoundLinearLayout.class);
    // These layout fields are bound without a type cast, so they are stored as plain View, while
    // the paired text views are cast to TextView.
    target.arodPayChannelLl = Utils.findRequiredView(source, R.id.arod_pay_channel_ll, "field 'arodPayChannelLl'");
    target.aaodPayChannelTv = Utils.findRequiredViewAsType(source, R.id.aaod_pay_channel_tv, "field 'aaodPayChannelTv'", TextView.class);
    target.arodPayWayLl = Utils.findRequiredView(source, R.id.arod_pay_way_ll, "field 'arodPayWayLl'");
    target.aaodPayWayTv = Utils.findRequiredViewAsType(source, R.id.aaod_pay_way_tv, "field 'aaodPayWayTv'", TextView.class);
    target.arodMerchantNumberLl = Utils.findRequiredView(source, R.id.arod_merchant_number_ll, "field 'arodMerchantNumberLl'");
    target.aaodMerchantNumberTv = Utils.findRequiredViewAsType(source, R.id.aaod_merchant_number_tv, "field 'aaodMerchantNumberTv'", TextView.class);
    target.arodPayNumberlLl = Utils.findRequiredView(source, R.id.arod_pay_number_ll, "field 'arodPayNumberlLl'");
    target.aaodPayNumberlTv = Utils.findRequiredViewAsType(source, R.id.aaod_pay_number_tv, "field 'aaodPayNumberlTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenTimesCardActivity target = this.target;
    // A second unbind fails fast instead of silently clearing an activity that no longer belongs
    // to this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so the binding no longer points at the
    // activity even though the nulling works through a local copy.
    this.target = null;

    // Nulls every field the constructor set, so the activity stops holding views from the
    // torn-down layout.
    target.mTopTitle = null;
    target.mVidCoverIv = null;
    target.mVidCardNameTv = null;
    target.mVidDaysTv = null;
    target.mVidPriceTv = null;
    target.mVidBuyerNameLl = null;
    target.mVidBuyerNameEt = null;
    target.mVidBuyerPhoneLl = null;
    target.mVidBuyerPhoneEt = null;
    target.mVidUseCountLl = null;
    target.mVidUseCountTv = null;
    target.mVidUseTimeLl = null;
    target.mVidUseTimeTv = null;
    target.mVidPayCerRl = null;
    target.mVidPayCerRv = null;
    target.mVidRefundTitleLl = null;
    target.mVidRefundCerRl = null;
    target.mVidRefundCerRv = null;
    target.mVidOpenCardRl = null;
    target.mVidOpenCardTv = null;
    target.mVidBuyerInfoTv = null;
    target.mVidBuyerInfoLl = null;
    target.arodPayChannelLl = null;
    target.aaodPayChannelTv = null;
    target.arodPayWayLl = null;
    target.aaodPayWayTv = null;
    target.arodMerchantNumberLl = null;
    target.aaodMerchantNumberTv = null;
    target.arodPayNumberlLl = null;
    target.aaodPayNumberlTv = null;

    // The anonymous listener captures the target, so removing it breaks the path from the view
    // back to the activity.
    openCardTvView.setOnClickListener(null);
    openCardTvView = null;
  }
}
