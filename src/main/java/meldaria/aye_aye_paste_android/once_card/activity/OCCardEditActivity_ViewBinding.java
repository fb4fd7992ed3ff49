/*
 * Fills twelve view fields of OCCardEditActivity by id from a source view and nulls every one on
 * unbind. The fields are one frame layout, one title bar, six edit texts, two text views, one
 * recycler view and one round text view. Unbind may run only once per binding.
 */
package meldaria.aye_aye_paste_android.once_card.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class OCCardEditActivity_ViewBinding implements Unbinder {
  private OCCardEditActivity target;

  @UiThread
  public OCCardEditActivity_ViewBinding(OCCardEditActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OCCardEditActivity_ViewBinding(OCCardEditActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, when the id is absent from the source view or
    // the view is not of the given type.
    target.vid_root = Utils.findRequiredViewAsType(source, R.id.vid_root, "field 'vid_root'", FrameLayout.class);
    target.vid_title = Utils.findRequiredViewAsType(source, R.id.vid_title, "field 'vid_title'", CustomTopView.class);
    target.vid_card_name = Utils.findRequiredViewAsType(source, R.id.vid_card_name, "field 'vid_card_name'", EditText.class);
    target.vid_sort = Utils.findRequiredViewAsType(source, R.id.vid_sort, "field 'vid_sort'", EditText.class);
    target.vid_price = Utils.findRequiredViewAsType(source, R.id.vid_price, "field 'vid_price'", EditText.class);
    target.vid_sell_price = Utils.findRequiredViewAsType(source, R.id.vid_sell_price, "field 'vid_sell_price'", EditText.class);
    target.vid_use_count = Utils.findRequiredViewAsType(source, R.id.vid_use_count, "field 'vid_use_count'", EditText.class);
    target.vid_card_day = Utils.findRequiredViewAsType(source, R.id.vid_card_day, "field 'vid_card_day'", EditText.class);
    target.vid_card_day_tips = Utils.findRequiredViewAsType(source, R.id.vid_card_day_tips, "field 'vid_card_day_tips'", TextView.class);
    target.vid_project_recy = Utils.findRequiredViewAsType(source, R.id.vid_project_recy, "field 'vid_project_recy'", RecyclerView.class);
    target.vid_project_add = Utils.findRequiredViewAsType(source, R.id.vid_project_add, "field 'vid_project_add'", RoundTextView.class);
    target.vid_save = Utils.findRequiredViewAsType(source, R.id.vid_save, "field 'vid_save'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OCCardEditActivity target = this.target;
    // The target is read and then cleared, so a second unbind finds null and throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields are all null, so any code using them
    // after unbind would fail.
    target.vid_root = null;
    target.vid_title = null;
    target.vid_card_name = null;
    target.vid_sort = null;
    target.vid_price = null;
    target.vid_sell_price = null;
    target.vid_use_count = null;
    target.vid_card_day = null;
    target.vid_card_day_tips = null;
    target.vid_project_recy = null;
    target.vid_project_add = null;
    target.vid_save = null;
  }
}
