/*
 * Connects SSPackEditActivity's 24 view fields to views found by id in a root view, and sets each
 * of them back to null in unbind. The fields make up the edit form: activity name, start and end
 * time, receive limit, three tab labels with their content containers, the price and card inputs
 * inside those containers, a project list with an add button, and a save button. Each lookup must
 * find a view of the stated type, so the layout in use must contain all 24 ids.
 */
package meldaria.aye_aye_paste_android.store_share.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SSPackEditActivity_ViewBinding implements Unbinder {
  private SSPackEditActivity target;

  @UiThread
  public SSPackEditActivity_ViewBinding(SSPackEditActivity target) {
    // Without an explicit root, the lookups search the window's decor view, which must already
    // hold the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SSPackEditActivity_ViewBinding(SSPackEditActivity target, View source) {
    this.target = target;

    // Each lookup both finds and casts; the label string identifies the field in the exception
    // thrown when the id is missing or the view has another type.
    target.vid_root = Utils.findRequiredViewAsType(source, R.id.vid_root, "field 'vid_root'", FrameLayout.class);
    target.vid_title = Utils.findRequiredViewAsType(source, R.id.vid_title, "field 'vid_title'", CustomTopView.class);
    target.vid_activity_name = Utils.findRequiredViewAsType(source, R.id.vid_activity_name, "field 'vid_activity_name'", EditText.class);
    // The start and end time fields are RoundTextView rather than EditText, so they display values
    // instead of taking typed input.
    target.vid_activity_time_start = Utils.findRequiredViewAsType(source, R.id.vid_activity_time_start, "field 'vid_activity_time_start'", RoundTextView.class);
    target.vid_activity_time_end = Utils.findRequiredViewAsType(source, R.id.vid_activity_time_end, "field 'vid_activity_time_end'", RoundTextView.class);
    target.vid_receive_limit = Utils.findRequiredViewAsType(source, R.id.vid_receive_limit, "field 'vid_receive_limit'", EditText.class);
    // The three tab labels are looked up separately from the containers bound further down.
    target.vid_tab1 = Utils.findRequiredViewAsType(source, R.id.vid_tab1, "field 'vid_tab1'", TextView.class);
    target.vid_tab2 = Utils.findRequiredViewAsType(source, R.id.vid_tab2, "field 'vid_tab2'", TextView.class);
    target.vid_tab3 = Utils.findRequiredViewAsType(source, R.id.vid_tab3, "field 'vid_tab3'", TextView.class);
    // The first tab's container holds one price input and its tips text.
    target.vid_tab1_linear = Utils.findRequiredViewAsType(source, R.id.vid_tab1_linear, "field 'vid_tab1_linear'", LinearLayout.class);
    target.vid_tab1_price = Utils.findRequiredViewAsType(source, R.id.vid_tab1_price, "field 'vid_tab1_price'", EditText.class);
    target.vid_tab1_price_tips = Utils.findRequiredViewAsType(source, R.id.vid_tab1_price_tips, "field 'vid_tab1_price_tips'", TextView.class);
    // The second tab's container holds two price inputs and one tips text.
    target.vid_tab2_linear = Utils.findRequiredViewAsType(source, R.id.vid_tab2_linear, "field 'vid_tab2_linear'", LinearLayout.class);
    target.vid_tab2_price = Utils.findRequiredViewAsType(source, R.id.vid_tab2_price, "field 'vid_tab2_price'", EditText.class);
    target.vid_tab2_price2 = Utils.findRequiredViewAsType(source, R.id.vid_tab2_price2, "field 'vid_tab2_price2'", EditText.class);
    target.vid_tab2_price_tips = Utils.findRequiredViewAsType(source, R.id.vid_tab2_price_tips, "field 'vid_tab2_price_tips'", TextView.class);
    // The third tab's container is followed by the card number and card day inputs and their two
    // tips views.
    target.vid_tab3_linear = Utils.findRequiredViewAsType(source, R.id.vid_tab3_linear, "field 'vid_tab3_linear'", LinearLayout.class);
    target.vid_card_number = Utils.findRequiredViewAsType(source, R.id.vid_card_number, "field 'vid_card_number'", EditText.class);
    target.vid_card_day = Utils.findRequiredViewAsType(source, R.id.vid_card_day, "field 'vid_card_day'", EditText.class);
    target.vid_card_day_tips = Utils.findRequiredViewAsType(source, R.id.vid_card_day_tips, "field 'vid_card_day_tips'", TextView.class);
    target.vid_card_tips = Utils.findRequiredViewAsType(source, R.id.vid_card_tips, "field 'vid_card_tips'", RoundTextView.class);
    // The project list is bound as a plain RecyclerView, next to the add button bound after it.
    target.vid_project_recy = Utils.findRequiredViewAsType(source, R.id.vid_project_recy, "field 'vid_project_recy'", RecyclerView.class);
    target.vid_project_add = Utils.findRequiredViewAsType(source, R.id.vid_project_add, "field 'vid_project_add'", RoundTextView.class);
    target.vid_save = Utils.findRequiredViewAsType(source, R.id.vid_save, "field 'vid_save'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SSPackEditActivity target = this.target;
    // unbind works only once; the check throws on any later call because the target was cleared by
    // the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding no longer refers to the activity
    // even while the fields are being reset.
    this.target = null;

    // All 24 fields are nulled, in the same order they were bound, so no view stays referenced by
    // the activity.
    target.vid_root = null;
    target.vid_title = null;
    target.vid_activity_name = null;
    target.vid_activity_time_start = null;
    target.vid_activity_time_end = null;
    target.vid_receive_limit = null;
    target.vid_tab1 = null;
    target.vid_tab2 = null;
    target.vid_tab3 = null;
    target.vid_tab1_linear = null;
    target.vid_tab1_price = null;
    target.vid_tab1_price_tips = null;
    target.vid_tab2_linear = null;
    target.vid_tab2_price = null;
    target.vid_tab2_price2 = null;
    target.vid_tab2_price_tips = null;
    target.vid_tab3_linear = null;
    target.vid_card_number = null;
    target.vid_card_day = null;
    target.vid_card_day_tips = null;
    target.vid_card_tips = null;
    target.vid_project_recy = null;
    target.vid_project_add = null;
    target.vid_save = null;
  }
}
