/*
 * ButterKnife binder for GroupChatDetailActivity. The two-argument constructor resolves 27 view
 * ids under a root view and writes each result into the matching field of the activity, and unbind
 * sets the same 27 fields back to null so the activity no longer holds the views. A binder serves
 * one bind/unbind cycle, and calling unbind twice throws IllegalStateException. The one-argument
 * constructor only picks the decor view as root and delegates.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.AdjustHeightGridView;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

public class GroupChatDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; its null value is how a repeated unbind is
   * detected.
   */
  private GroupChatDetailActivity target;

  @UiThread
  public GroupChatDetailActivity_ViewBinding(GroupChatDetailActivity target) {
    // The decor view holds the whole window, so this form works only after setContentView has
    // placed the layout in it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupChatDetailActivity_ViewBinding(GroupChatDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required: an id absent from the layout, or a view not assignable to the named
    // class, ends binding with an exception whose text includes the quoted field description.
    target.agcd_topview = Utils.findRequiredViewAsType(source, R.id.agcd_topview, "field 'agcd_topview'", CustomTopView.class);
    target.agcd_scrollview = Utils.findRequiredViewAsType(source, R.id.agcd_scrollview, "field 'agcd_scrollview'", ScrollView.class);
    target.agcd_linear = Utils.findRequiredViewAsType(source, R.id.agcd_linear, "field 'agcd_linear'", LinearLayout.class);
    target.agcd_lookall_linear = Utils.findRequiredViewAsType(source, R.id.agcd_lookall_linear, "field 'agcd_lookall_linear'", LinearLayout.class);
    target.agcd_groupmember_rela = Utils.findRequiredViewAsType(source, R.id.agcd_groupmember_rela, "field 'agcd_groupmember_rela'", RelativeLayout.class);
    target.agcd_groupmember_tv = Utils.findRequiredViewAsType(source, R.id.agcd_groupmember_tv, "field 'agcd_groupmember_tv'", TextView.class);
    // The layout must declare AdjustHeightGridView or a subclass at this id; a plain GridView
    // would fail the type check.
    target.agcd_gridview = Utils.findRequiredViewAsType(source, R.id.agcd_gridview, "field 'agcd_gridview'", AdjustHeightGridView.class);
    target.agcd_ghead_rela = Utils.findRequiredViewAsType(source, R.id.agcd_ghead_rela, "field 'agcd_ghead_rela'", RelativeLayout.class);
    target.agcd_ghead_igview = Utils.findRequiredViewAsType(source, R.id.agcd_ghead_igview, "field 'agcd_ghead_igview'", ImageView.class);
    target.agcd_gid_tv = Utils.findRequiredViewAsType(source, R.id.agcd_gid_tv, "field 'agcd_gid_tv'", TextView.class);
    target.agcd_gname_rela = Utils.findRequiredViewAsType(source, R.id.agcd_gname_rela, "field 'agcd_gname_rela'", RelativeLayout.class);
    target.agcd_gname_tv = Utils.findRequiredViewAsType(source, R.id.agcd_gname_tv, "field 'agcd_gname_tv'", TextView.class);
    target.agcd_gannouncement_linear = Utils.findRequiredViewAsType(source, R.id.agcd_gannouncement_linear, "field 'agcd_gannouncement_linear'", LinearLayout.class);
    target.agcd_gannouncement_tv = Utils.findRequiredViewAsType(source, R.id.agcd_gannouncement_tv, "field 'agcd_gannouncement_tv'", TextView.class);
    target.agcd_gqrcode_rela = Utils.findRequiredViewAsType(source, R.id.agcd_gqrcode_rela, "field 'agcd_gqrcode_rela'", RelativeLayout.class);
    // Bound as TextView, so any TextView subclass placed at this id is accepted.
    target.agcd_gqrcode_line = Utils.findRequiredViewAsType(source, R.id.agcd_gqrcode_line, "field 'agcd_gqrcode_line'", TextView.class);
    target.agcd_gmanage_rela = Utils.findRequiredViewAsType(source, R.id.agcd_gmanage_rela, "field 'agcd_gmanage_rela'", RelativeLayout.class);
    target.agcd_gremark_rela = Utils.findRequiredViewAsType(source, R.id.agcd_gremark_rela, "field 'agcd_gremark_rela'", RelativeLayout.class);
    target.agcd_gremark_tv = Utils.findRequiredViewAsType(source, R.id.agcd_gremark_tv, "field 'agcd_gremark_tv'", TextView.class);
    target.agcd_charrecord_rela = Utils.findRequiredViewAsType(source, R.id.agcd_charrecord_rela, "field 'agcd_charrecord_rela'", RelativeLayout.class);
    target.agcd_stick_rela = Utils.findRequiredViewAsType(source, R.id.agcd_stick_rela, "field 'agcd_stick_rela'", RelativeLayout.class);
    // Container rows and the CheckBox inside them have separate ids; both the row and the box must
    // be present for binding to succeed.
    target.agcd_stick_cbox = Utils.findRequiredViewAsType(source, R.id.agcd_stick_cbox, "field 'agcd_stick_cbox'", CheckBox.class);
    target.agcd_trouble_rela = Utils.findRequiredViewAsType(source, R.id.agcd_trouble_rela, "field 'agcd_trouble_rela'", RelativeLayout.class);
    target.agcd_trouble_cbox = Utils.findRequiredViewAsType(source, R.id.agcd_trouble_cbox, "field 'agcd_trouble_cbox'", CheckBox.class);
    target.agcd_talkfile_rela = Utils.findRequiredViewAsType(source, R.id.agcd_talkfile_rela, "field 'agcd_talkfile_rela'", RelativeLayout.class);
    target.agcd_clear_rela = Utils.findRequiredViewAsType(source, R.id.agcd_clear_rela, "field 'agcd_clear_rela'", RelativeLayout.class);
    // The last of the 27 lookups; adding a field to the activity means adding both a lookup here
    // and a matching null in unbind.
    target.agcd_exit_btn = Utils.findRequiredViewAsType(source, R.id.agcd_exit_btn, "field 'agcd_exit_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupChatDetailActivity target = this.target;
    // A repeated unbind fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder drops its reference before clearing fields, so it no longer keeps the activity
    // reachable.
    this.target = null;

    // Fields are nulled in the same order they were bound; after this, any use of them by the
    // activity meets null until it is bound again.
    target.agcd_topview = null;
    target.agcd_scrollview = null;
    target.agcd_linear = null;
    target.agcd_lookall_linear = null;
    target.agcd_groupmember_rela = null;
    target.agcd_groupmember_tv = null;
    target.agcd_gridview = null;
    target.agcd_ghead_rela = null;
    target.agcd_ghead_igview = null;
    target.agcd_gid_tv = null;
    target.agcd_gname_rela = null;
    target.agcd_gname_tv = null;
    target.agcd_gannouncement_linear = null;
    target.agcd_gannouncement_tv = null;
    target.agcd_gqrcode_rela = null;
    target.agcd_gqrcode_line = null;
    target.agcd_gmanage_rela = null;
    target.agcd_gremark_rela = null;
    target.agcd_gremark_tv = null;
    target.agcd_charrecord_rela = null;
    target.agcd_stick_rela = null;
    target.agcd_stick_cbox = null;
    target.agcd_trouble_rela = null;
    target.agcd_trouble_cbox = null;
    target.agcd_talkfile_rela = null;
    target.agcd_clear_rela = null;
    target.agcd_exit_btn = null;
  }
}
