/*
 * Connects a MyService activity to its views. The constructor finds the title bar and two
 * clickable images in the given root view, and routes clicks on both images to bkOnClick. unbind
 * later drops those references and listeners. The one-argument constructor uses the window decor
 * view as the root, so it must run after the content view has been set.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class MyService_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as already released.
   */
  private MyService target;

  private View viewIvYunshang;

  private View viewIvMyservice;

  @UiThread
  public MyService_ViewBinding(MyService target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyService_ViewBinding(final MyService target, View source) {
    this.target = target;

    View view;
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", CustomTopView.class);
    view = Utils.findRequiredView(source, R.id.iv_yunshang, "method 'bkOnClick'");
    viewIvYunshang = view;
    // Both images share bkOnClick, which receives the clicked view and must tell the two apart by
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bkOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_myservice, "method 'bkOnClick'");
    viewIvMyservice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bkOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyService target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_title = null;

    // Each listener is detached before its field is nulled, so the kept views stop calling back
    // into the activity once bindings are released.
    viewIvYunshang.setOnClickListener(null);
    viewIvYunshang = null;
    viewIvMyservice.setOnClickListener(null);
    viewIvMyservice = null;
  }
}
