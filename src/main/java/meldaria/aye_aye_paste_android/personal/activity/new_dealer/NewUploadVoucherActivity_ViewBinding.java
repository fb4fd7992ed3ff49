/*
 * Binds the voucher screen's title bar, upload text, picture list and submit button from a root
 * view into the activity's fields, and sends clicks on the upload text and submit button to the
 * activity's onClick. unbind clears those fields and listeners and may be called only once.
 */
package meldaria.aye_aye_paste_android.personal.activity.new_dealer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewUploadVoucherActivity_ViewBinding implements Unbinder {
  private NewUploadVoucherActivity target;

  private View uploadTvView;
  private View submitView;

  @UiThread
  public NewUploadVoucherActivity_ViewBinding(NewUploadVoucherActivity target) {
    // When only the activity is given, its window's decor view is used as the root for all
    // lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewUploadVoucherActivity_ViewBinding(final NewUploadVoucherActivity target,
      View source) {
    this.target = target;

    // findRequired lookups throw if the id is missing from the layout, naming the field in the
    // message.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.auv_upload_tv, "field 'mAuvUploadTv' and method 'onClick'");
    target.mAuvUploadTv = Utils.castView(view, R.id.auv_upload_tv, "field 'mAuvUploadTv'", TextView.class);
    uploadTvView = view;
    // The debouncing listener drops rapid repeat taps before they reach the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAuvRv = Utils.findRequiredViewAsType(source, R.id.auv_rv, "", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.auv_submit, "field 'mAuvSubmit' and method 'onClick'");
    target.mAuvSubmit = Utils.castView(view, R.id.auv_submit, "field 'mAuvSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewUploadVoucherActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mAuvUploadTv = null;
    target.mAuvRv = null;
    target.mAuvSubmit = null;

    // Listeners are removed so the views no longer point back to the activity.
    uploadTvView.setOnClickListener(null);
    uploadTvView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
