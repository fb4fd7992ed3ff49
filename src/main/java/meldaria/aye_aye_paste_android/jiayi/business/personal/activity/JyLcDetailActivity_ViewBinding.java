/*
 * Binds the seventeen views of the record-detail activity to its fields by resource id, and clears
 * them again in unbind. The activity's row helpers and its relabelling of the get-time tag all act
 * on these fields.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class JyLcDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity; null means the bindings have already been cleared.
   */
  private JyLcDetailActivity target;

  @UiThread
  public JyLcDetailActivity_ViewBinding(JyLcDetailActivity target) {
    // With no view given, the lookup searches the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JyLcDetailActivity_ViewBinding(JyLcDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing from the source view or when the view found has a
    // different type. The quoted field name is used in that error message, so a layout missing any
    // of these ids fails here rather than later in the activity.
    target.mAjldProductIv = Utils.findRequiredViewAsType(source, R.id.ajld_product_iv, "field 'mAjldProductIv'", ImageView.class);
    target.mAjldProductNameTv = Utils.findRequiredViewAsType(source, R.id.ajld_product_name_tv, "field 'mAjldProductNameTv'", TextView.class);
    target.mAjldProductCountTv = Utils.findRequiredViewAsType(source, R.id.ajld_product_count_tv, "field 'mAjldProductCountTv'", TextView.class);
    target.mAjldBuyTimeTv = Utils.findRequiredViewAsType(source, R.id.ajld_buy_time_tv, "field 'mAjldBuyTimeTv'", TextView.class);
    // The layouts named ..._rl are the rows whose visibility the activity toggles, and the
    // matching ..._tv views hold their text.
    target.mAjldBuyTimeRl = Utils.findRequiredViewAsType(source, R.id.ajld_buy_time_rl, "field 'mAjldBuyTimeRl'", RelativeLayout.class);
    target.mAjldCardTypeTv = Utils.findRequiredViewAsType(source, R.id.ajld_card_type_tv, "field 'mAjldCardTypeTv'", TextView.class);
    target.mAjldCardStatusTv = Utils.findRequiredViewAsType(source, R.id.ajld_card_status_tv, "field 'mAjldCardStatusTv'", TextView.class);
    target.mAjldCardStatusRl = Utils.findRequiredViewAsType(source, R.id.ajld_card_status_rl, "field 'mAjldCardStatusRl'", RelativeLayout.class);
    target.mAjldFriendNameTv = Utils.findRequiredViewAsType(source, R.id.ajld_friend_name_tv, "field 'mAjldFriendNameTv'", TextView.class);
    target.mAjldFriendNameRl = Utils.findRequiredViewAsType(source, R.id.ajld_friend_name_rl, "field 'mAjldFriendNameRl'", RelativeLayout.class);
    target.mAjldFriendMobileTv = Utils.findRequiredViewAsType(source, R.id.ajld_friend_mobile_tv, "field 'mAjldFriendMobileTv'", TextView.class);
    target.mAjldFriendMobileRl = Utils.findRequiredViewAsType(source, R.id.ajld_friend_mobile_rl, "field 'mAjldFriendMobileRl'", RelativeLayout.class);
    target.mAjldGiveTimeTv = Utils.findRequiredViewAsType(source, R.id.ajld_give_time_tv, "field 'mAjldGiveTimeTv'", TextView.class);
    // Bound separately from the get-time value so the activity can rewrite the label for returned
    // and used cards.
    target.mAjldGetTimeTagTv = Utils.findRequiredViewAsType(source, R.id.ajld_get_time_tag_tv, "field 'mAjldGetTimeTagTv'", TextView.class);
    target.mAjldGiveTimeRl = Utils.findRequiredViewAsType(source, R.id.ajld_give_time_rl, "field 'mAjldGiveTimeRl'", RelativeLayout.class);
    target.mAjldGetTimeTv = Utils.findRequiredViewAsType(source, R.id.ajld_get_time_tv, "field 'mAjldGetTimeTv'", TextView.class);
    target.mAjldGetTimeRl = Utils.findRequiredViewAsType(source, R.id.ajld_get_time_rl, "field 'mAjldGetTimeRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JyLcDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a repeated unbind throws at the check
    // above instead of running again.
    this.target = null;

    // After this the activity's view fields are null, so any callback that reaches them after
    // unbind would fail.
    target.mAjldProductIv = null;
    target.mAjldProductNameTv = null;
    target.mAjldProductCountTv = null;
    target.mAjldBuyTimeTv = null;
    target.mAjldBuyTimeRl = null;
    target.mAjldCardTypeTv = null;
    target.mAjldCardStatusTv = null;
    target.mAjldCardStatusRl = null;
    target.mAjldFriendNameTv = null;
    target.mAjldFriendNameRl = null;
    target.mAjldFriendMobileTv = null;
    target.mAjldFriendMobileRl = null;
    target.mAjldGiveTimeTv = null;
    target.mAjldGetTimeTagTv = null;
    target.mAjldGiveTimeRl = null;
    target.mAjldGetTimeTv = null;
    target.mAjldGetTimeRl = null;
  }
}
