/*
 * Connects XjgUploadLessActivity to its layout. The constructor finds each required view under the
 * given root, stores it in the activity's fields, and routes clicks on the copy button to onClick
 * through a debouncing listener. unbind undoes this by nulling the fields and removing the
 * listener, and it can run only once.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class XjgUploadLessActivity_ViewBinding implements Unbinder {
  private XjgUploadLessActivity target;

  private View copyBandNumberView;

  @UiThread
  public XjgUploadLessActivity_ViewBinding(XjgUploadLessActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XjgUploadLessActivity_ViewBinding(final XjgUploadLessActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails when the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mTvBandNumber = Utils.findRequiredViewAsType(source, R.id.tv_band_number, "field 'mTvBandNumber'", TextView.class);
    target.mTvPeopleName = Utils.findRequiredViewAsType(source, R.id.tv_people_name, "field 'mTvPeopleName'", TextView.class);
    target.mTvBandName = Utils.findRequiredViewAsType(source, R.id.tv_band_name, "field 'mTvBandName'", TextView.class);
    target.mTvBandLocal = Utils.findRequiredViewAsType(source, R.id.tv_band_local, "field 'mTvBandLocal'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.vid_rv = Utils.findRequiredViewAsType(source, R.id.vid_rv, "field 'vid_rv'", RecyclerView.class);
    // The quoted text names the click method in the error raised when this view is missing.
    view = Utils.findRequiredView(source, R.id.tv_copy_band_number, "method 'onClick'");
    copyBandNumberView = view;
    // The debouncing listener ignores clicks that follow too quickly after the one being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    XjgUploadLessActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mTvBandNumber = null;
    target.mTvPeopleName = null;
    target.mTvBandName = null;
    target.mTvBandLocal = null;
    target.mTvMoney = null;
    target.vid_rv = null;

    copyBandNumberView.setOnClickListener(null);
    copyBandNumberView = null;
  }
}
