/*
 * Connects a YunShangDownloadActivity to its views: the constructor looks up the title view and
 * the download view in the given root, keeps the download view, and routes its clicks to
 * onDownloadClicked. unbind works once; it clears the activity's title field and the download
 * view's listener so neither keeps the other reachable, and a second call throws.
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

public class YunShangDownloadActivity_ViewBinding implements Unbinder {
  private YunShangDownloadActivity target;

  private View viewAysdDownloadTv;

  @UiThread
  public YunShangDownloadActivity_ViewBinding(YunShangDownloadActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YunShangDownloadActivity_ViewBinding(final YunShangDownloadActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    view = Utils.findRequiredView(source, R.id.aysd_download_tv, "method 'onDownloadClicked'");
    viewAysdDownloadTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownloadClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YunShangDownloadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;

    viewAysdDownloadTv.setOnClickListener(null);
    viewAysdDownloadTv = null;
  }
}
