/*
 * Binds three TextViews found in a source view to the fields of a PlayerFunctionPopupWindow, and
 * sends clicks on all three to the same target method, bkOnClick. The constructor looks up and
 * wires the views. unbind then undoes this exactly once: it clears the target's fields and
 * detaches the listeners, and a second call throws IllegalStateException.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.dailog;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class PlayerFunctionPopupWindow_ViewBinding implements Unbinder {
  private PlayerFunctionPopupWindow target;

  /**
   * The bound views are kept here so unbind can still reach them to remove their listeners after
   * the target's fields are nulled.
   */
  private View workView;

  private View downloadView;

  private View sleepView;

  @UiThread
  public PlayerFunctionPopupWindow_ViewBinding(PlayerFunctionPopupWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source, and the text names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.pw_tv_work, "field 'pw_tv_work' and method 'bkOnClick'");
    target.pw_tv_work = Utils.castView(view, R.id.pw_tv_work, "field 'pw_tv_work'", TextView.class);
    workView = view;
    // All three views call the single handler bkOnClick, so it has to tell them apart by the view
    // it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bkOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pw_tv_sleep, "field 'pw_tv_sleep' and method 'bkOnClick'");
    target.pw_tv_sleep = Utils.castView(view, R.id.pw_tv_sleep, "field 'pw_tv_sleep'", TextView.class);
    sleepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bkOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pw_tv_download, "field 'pw_tv_download' and method 'bkOnClick'");
    target.pw_tv_download = Utils.castView(view, R.id.pw_tv_download, "field 'pw_tv_download'", TextView.class);
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bkOnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerFunctionPopupWindow target = this.target;
    // Nulling target marks the bindings as cleared, which makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pw_tv_work = null;
    target.pw_tv_sleep = null;
    target.pw_tv_download = null;

    // Each anonymous listener captured target, so removing the listeners drops the views' last
    // reference to it.
    workView.setOnClickListener(null);
    workView = null;
    sleepView.setOnClickListener(null);
    sleepView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
  }
}
