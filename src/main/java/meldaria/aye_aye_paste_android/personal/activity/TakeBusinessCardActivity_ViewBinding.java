/*
 * Connects TakeBusinessCardActivity's view fields to the views in its layout by id, failing fast
 * when any required view is missing or has the wrong type. It sends clicks on the back, album and
 * take views to the activity's onClick through debounced listeners. unbind clears all those fields
 * and listeners, and may run only once per binding.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.ScanShapeView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TakeBusinessCardActivity_ViewBinding implements Unbinder {
  private TakeBusinessCardActivity target;

  /**
   * Kept so unbind can detach the click listeners from these three views.
   */
  private View backView;

  private View albumView;

  private View takeView;

  @UiThread
  public TakeBusinessCardActivity_ViewBinding(TakeBusinessCardActivity target) {
    // Uses the window's decor view as the lookup root, so ids are found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeBusinessCardActivity_ViewBinding(final TakeBusinessCardActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent or the view is not the requested type, with a message naming
    // the field.
    target.mVidAcsRootLinear = Utils.findRequiredViewAsType(source, R.id.vid_acs_root_linear, "field 'mVidAcsRootLinear'", LinearLayout.class);
    target.mVidAcsScanview = Utils.findRequiredViewAsType(source, R.id.vid_acs_scanview, "field 'mVidAcsScanview'", ScanShapeView.class);
    // Views that also receive a click listener are looked up first and then cast, so the same view
    // reference can carry the listener.
    view = Utils.findRequiredView(source, R.id.vid_acs_back_rela, "field 'mVidAcsBackRela' and method 'onClick'");
    target.mVidAcsBackRela = Utils.castView(view, R.id.vid_acs_back_rela, "field 'mVidAcsBackRela'", RelativeLayout.class);
    backView = view;
    // The debouncing listener drops a repeated click that arrives before the first one has been
    // handled, which keeps a double tap from toggling the scan twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mVidStatusTv = Utils.findRequiredViewAsType(source, R.id.vid_status_tv, "field 'mVidStatusTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vid_album_iv, "field 'mVidAlbumIv' and method 'onClick'");
    target.mVidAlbumIv = Utils.castView(view, R.id.vid_album_iv, "field 'mVidAlbumIv'", ImageView.class);
    albumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mVidHintTv = Utils.findRequiredViewAsType(source, R.id.vid_hint_tv, "field 'mVidHintTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vid_take_iv, "field 'mVidTakeIv' and method 'onClick'");
    target.mVidTakeIv = Utils.castView(view, R.id.vid_take_iv, "field 'mVidTakeIv'", ImageView.class);
    takeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mVidFqSurface = Utils.findRequiredViewAsType(source, R.id.vid_fq_surface, "field 'mVidFqSurface'", SurfaceView.class);
    target.mVidAlbumRecogIv = Utils.findRequiredViewAsType(source, R.id.vid_album_recog_iv, "field 'mVidAlbumRecogIv'", ImageView.class);
    target.mVidAlbumRecogLl = Utils.findRequiredViewAsType(source, R.id.vid_album_recog_ll, "field 'mVidAlbumRecogLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeBusinessCardActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVidAcsRootLinear = null;
    target.mVidAcsScanview = null;
    target.mVidAcsBackRela = null;
    target.mVidStatusTv = null;
    target.mVidAlbumIv = null;
    target.mVidHintTv = null;
    target.mVidTakeIv = null;
    target.mVidFqSurface = null;
    target.mVidAlbumRecogIv = null;
    target.mVidAlbumRecogLl = null;

    // Removing the listeners drops the views' references back to the activity through these
    // anonymous classes.
    backView.setOnClickListener(null);
    backView = null;
    albumView.setOnClickListener(null);
    albumView = null;
    takeView.setOnClickListener(null);
    takeView = null;
  }
}
