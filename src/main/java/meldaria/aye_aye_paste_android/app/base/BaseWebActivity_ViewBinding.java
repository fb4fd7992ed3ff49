/*
 * Connects BaseWebActivity's back and share icons, WebView, title and progress bar fields to views
 * looked up by id, and forwards taps on both icons to target.onClick. Both tapped views are kept
 * in fields so that unbind can detach their listeners. unbind works once and throws when called
 * again.
 */
package meldaria.aye_aye_paste_android.app.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import meldaria.aye_aye_paste_android.R;

public class BaseWebActivity_ViewBinding implements Unbinder {
  private BaseWebActivity target;

  private View view2131428147;

  private View view2131428150;

  @UiThread
  public BaseWebActivity_ViewBinding(BaseWebActivity target) {
    // Searches from the window's decor view, so this form works once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseWebActivity_ViewBinding(final BaseWebActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description when the id is absent, rather than
    // leaving the field null.
    view = Utils.findRequiredView(source, R.id.abw_back_iv, "field 'mAbwBackIv' and method 'onClick'");
    target.mAbwBackIv = Utils.castView(view, R.id.abw_back_iv, "field 'mAbwBackIv'", ImageView.class);
    view2131428147 = view;
    // The debouncing listener suppresses rapid repeat taps. Both icons share onClick, which must
    // tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.abw_share_iv, "field 'mAbwShareIv' and method 'onClick'");
    target.mAbwShareIv = Utils.castView(view, R.id.abw_share_iv, "field 'mAbwShareIv'", ImageView.class);
    view2131428150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAbwWv = Utils.findRequiredViewAsType(source, R.id.abw_wv, "field 'mAbwWv'", WebView.class);
    target.mAbwTitleTv = Utils.findRequiredViewAsType(source, R.id.abw_title_tv, "field 'mAbwTitleTv'", TextView.class);
    target.mAbwProgressBar = Utils.findRequiredViewAsType(source, R.id.abw_progress_bar, "field 'mAbwProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseWebActivity target = this.target;
    // The target reference serves as the bound flag. It is nulled before the fields, so a second
    // call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAbwBackIv = null;
    target.mAbwShareIv = null;
    target.mAbwWv = null;
    target.mAbwTitleTv = null;
    target.mAbwProgressBar = null;

    // Each anonymous listener captures the activity, so removing them stops the views from
    // referring back to it.
    view2131428147.setOnClickListener(null);
    view2131428147 = null;
    view2131428150.setOnClickListener(null);
    view2131428150 = null;
  }
}
