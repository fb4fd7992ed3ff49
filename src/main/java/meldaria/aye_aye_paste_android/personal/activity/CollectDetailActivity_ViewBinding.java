/*
 * Connects CollectDetailActivity's annotated view fields to views found under a root view, and
 * wires the image's click and the text's long press to the activity's handlers. The one-argument
 * constructor uses the window's decor view as that root. Every lookup is required, so a layout
 * missing any of these ids fails during binding with the given field description. unbind clears
 * the fields and listeners, and may be called only once.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CircularImageView;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class CollectDetailActivity_ViewBinding implements Unbinder {
  private CollectDetailActivity target;

  /**
   * Kept so unbind can detach the listeners it set on these views.
   */
  private View viewIvCollectPic;

  private View viewTvCollectMs;

  @UiThread
  public CollectDetailActivity_ViewBinding(CollectDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectDetailActivity_ViewBinding(final CollectDetailActivity target, View source) {
    this.target = target;

    View view;
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", CustomTopView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircularImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_collect_pic, "field 'iv_collect_pic' and method 'bkOnClick'");
    target.iv_collect_pic = Utils.castView(view, R.id.iv_collect_pic, "field 'iv_collect_pic'", ImageView.class);
    viewIvCollectPic = view;
    // The debouncing listener filters repeated taps that arrive in quick succession before calling
    // bkOnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bkOnClick(v);
      }
    });
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_collect_ms, "field 'tv_collect_ms' and method 'collectMs'");
    target.tv_collect_ms = Utils.castView(view, R.id.tv_collect_ms, "field 'tv_collect_ms'", TextView.class);
    viewTvCollectMs = view;
    // Passes on collectMs's return value, which decides whether the long press counts as consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.collectMs(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectDetailActivity target = this.target;
    // The target is cleared before anything else, so a second call throws instead of touching null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_title = null;
    target.iv_head = null;
    target.iv_collect_pic = null;
    target.tv_nickname = null;
    target.tv_time = null;
    target.tv_collect_ms = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listeners after unbinding.
    viewIvCollectPic.setOnClickListener(null);
    viewIvCollectPic = null;
    viewTvCollectMs.setOnLongClickListener(null);
    viewTvCollectMs = null;
  }
}
