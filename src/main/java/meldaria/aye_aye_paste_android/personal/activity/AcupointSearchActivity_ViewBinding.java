/*
 * Looks up the search screen's views in a given root view, stores them in the activity's fields
 * and sends clicks on the clear-history label and the delete-text icon to the activity's
 * bkOnClick; unbind undoes all of it. The one-argument constructor uses the window's decor view as
 * the root, so it must run after the activity's content view is set. The two clickable views get
 * fields of their own because unbind still needs them to remove listeners after the target's
 * fields are nulled.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.AdjustHeightListView;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class AcupointSearchActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as cleared.
   */
  private AcupointSearchActivity target;

  private View clearHistoryView;

  private View deleteTextView;

  @UiThread
  public AcupointSearchActivity_ViewBinding(AcupointSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcupointSearchActivity_ViewBinding(final AcupointSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, and the quoted
    // text names the field in that error.
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", CustomTopView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.lv_acupoint = Utils.findRequiredViewAsType(source, R.id.lv_acupoint, "field 'lv_acupoint'", AdjustHeightListView.class);
    target.tv_history_text = Utils.findRequiredViewAsType(source, R.id.tv_history_text, "field 'tv_history_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_clear_history, "field 'tv_clear_history' and method 'bkOnClick'");
    target.tv_clear_history = Utils.castView(view, R.id.tv_clear_history, "field 'tv_clear_history'", TextView.class);
    clearHistoryView = view;
    // Both clickable views forward the clicked view to the same bkOnClick, through a listener that
    // drops a click arriving right after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bkOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_text, "field 'iv_delete_text' and method 'bkOnClick'");
    target.iv_delete_text = Utils.castView(view, R.id.iv_delete_text, "field 'iv_delete_text'", ImageView.class);
    deleteTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bkOnClick(p0);
      }
    });
    target.tv_data_empty = Utils.findRequiredViewAsType(source, R.id.tv_data_empty, "field 'tv_data_empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcupointSearchActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_title = null;
    target.et_content = null;
    target.lv_acupoint = null;
    target.tv_history_text = null;
    target.tv_clear_history = null;
    target.iv_delete_text = null;
    target.tv_data_empty = null;

    // Removing the listeners drops the reference to the activity that the anonymous listeners hold
    // through target.
    clearHistoryView.setOnClickListener(null);
    clearHistoryView = null;
    deleteTextView.setOnClickListener(null);
    deleteTextView = null;
  }
}
