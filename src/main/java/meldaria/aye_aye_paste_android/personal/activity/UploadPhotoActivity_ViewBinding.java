/*
 * Binds the title bar and photo view of UploadPhotoActivity and routes clicks on the photo and on
 * the submit view to its handlers. Both clicked views are kept so unbind can remove their
 * listeners. The target is nulled first, so a second unbind throws.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.view.View;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class UploadPhotoActivity_ViewBinding implements Unbinder {
  private UploadPhotoActivity target;

  private View viewAupPhotoIv;

  private View viewAupSubmitTv;

  @UiThread
  public UploadPhotoActivity_ViewBinding(UploadPhotoActivity target) {
    // Searches from the decor view, so every id in the window's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadPhotoActivity_ViewBinding(final UploadPhotoActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    // A single lookup serves both the field and its click handler. castView then checks that the
    // found view is an ImageView.
    view = Utils.findRequiredView(source, R.id.aup_photo_iv, "field 'mPhotoIv' and method 'onPhotoClicked'");
    target.mPhotoIv = Utils.castView(view, R.id.aup_photo_iv, "field 'mPhotoIv'", ImageView.class);
    viewAupPhotoIv = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap
    // opens only one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhotoClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aup_submit_tv, "method 'onSubmitClicked'");
    viewAupSubmitTv = view;
    // The same debouncing keeps a double tap from sending the registration twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mPhotoIv = null;

    // Removing the listeners stops either view from keeping the activity alive after unbind.
    viewAupPhotoIv.setOnClickListener(null);
    viewAupPhotoIv = null;
    viewAupSubmitTv.setOnClickListener(null);
    viewAupSubmitTv = null;
  }
}
