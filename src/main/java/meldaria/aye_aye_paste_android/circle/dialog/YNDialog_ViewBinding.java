/*
 * Binds YNDialog's notice text and both buttons. Clicks on either button go to onViewClicked
 * together with the clicked view, so the dialog can branch on its id. Both button views are kept
 * so unbind can detach their listeners.
 */
package meldaria.aye_aye_paste_android.circle.dialog;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class YNDialog_ViewBinding implements Unbinder {
  private YNDialog target;

  private View noTvView;
  private View yesTvView;

  @UiThread
  public YNDialog_ViewBinding(YNDialog target) {
    // Looks inside the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YNDialog_ViewBinding(final YNDialog target, View source) {
    this.target = target;

    View view;
    // The notice text needs no listener, so lookup and cast are combined.
    target.mNoticeTv = Utils.findRequiredViewAsType(source, R.id.notice_tv, "field 'mNoticeTv'", TextView.class);
    // Throws if the no button is missing. The description names the field and the handler for the
    // error message.
    view = Utils.findRequiredView(source, R.id.no_tv, "field 'mNoTv' and method 'onViewClicked'");
    target.mNoTv = Utils.castView(view, R.id.no_tv, "field 'mNoTv'", TextView.class);
    noTvView = view;
    // Debouncing ignores a click that arrives while another is still pending, so one tap gives one
    // callback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yes_tv, "field 'mYesTv' and method 'onViewClicked'");
    target.mYesTv = Utils.castView(view, R.id.yes_tv, "field 'mYesTv'", TextView.class);
    yesTvView = view;
    // Same routing as the no button. The id check in the dialog decides between onYes and onNo.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YNDialog target = this.target;
    // A repeat unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoticeTv = null;
    target.mNoTv = null;
    target.mYesTv = null;

    // Removes both listeners, so the buttons stop referencing the dialog.
    noTvView.setOnClickListener(null);
    noTvView = null;
    yesTvView.setOnClickListener(null);
    yesTvView = null;
  }
}
