/*
 * Fills the @BindView fields of SelectServiceProjectUserDialog by looking up each id under the
 * source view, and unbind sets them back to null. Utils.findRequiredView and
 * findRequiredViewAsType throw when an id is missing or the view has the wrong type, so the view
 * passed in must contain all seventeen views.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class SelectServiceProjectUserDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null to reject a second call.
   */
  private SelectServiceProjectUserDialog target;

  @UiThread
  public SelectServiceProjectUserDialog_ViewBinding(SelectServiceProjectUserDialog target,
      View source) {
    this.target = target;

    // The quoted field name appears in the exception message if the lookup fails.
    target.vidTitleTv = Utils.findRequiredViewAsType(source, R.id.vid_title_tv, "field 'vidTitleTv'", TextView.class);
    target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.rbFwjd = Utils.findRequiredViewAsType(source, R.id.rb_fwjd, "field 'rbFwjd'", RadioButton.class);
    target.rbKhlb = Utils.findRequiredViewAsType(source, R.id.rb_khlb, "field 'rbKhlb'", RadioButton.class);
    target.rgListType = Utils.findRequiredViewAsType(source, R.id.rg_list_type, "field 'rgListType'", RadioGroup.class);
    target.ivSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'ivSort'", ImageView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.vidSure = Utils.findRequiredViewAsType(source, R.id.vid_sure, "field 'vidSure'", TextView.class);
    // layBottom and layEmpty are plain View fields, so they are found without a type check.
    target.layBottom = Utils.findRequiredView(source, R.id.lay_bottom, "field 'layBottom'");
    target.layEmpty = Utils.findRequiredView(source, R.id.lay_empty, "field 'layEmpty'");
    target.ivEmptyQrcode = Utils.findRequiredViewAsType(source, R.id.iv_empty_qrcode, "field 'ivEmptyQrcode'", ImageView.class);
    target.tvEmptyRefresh = Utils.findRequiredViewAsType(source, R.id.tv_empty_refresh, "field 'tvEmptyRefresh'", TextView.class);
    target.tvAddUser = Utils.findRequiredViewAsType(source, R.id.tv_add_user, "field 'tvAddUser'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local so the fields can still be cleared after this.target is set to null.
    SelectServiceProjectUserDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference, so the target no longer holds the old view tree.
    target.vidTitleTv = null;
    target.tvRefresh = null;
    target.tvClose = null;
    target.edtSearch = null;
    target.ivClear = null;
    target.tvSearch = null;
    target.rbFwjd = null;
    target.rbKhlb = null;
    target.rgListType = null;
    target.ivSort = null;
    target.rvList = null;
    target.vidSure = null;
    target.layBottom = null;
    target.layEmpty = null;
    target.ivEmptyQrcode = null;
    target.tvEmptyRefresh = null;
    target.tvAddUser = null;
  }
}
