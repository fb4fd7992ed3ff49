/*
 * Binds the views of CreateBusinessCardActivity's layout into the activity's fields and routes
 * clicks on four of them to the activity's onClick. Construction looks up every view by id through
 * ButterKnife's Utils and stores each one on the target. The upload-QR row and the three switch
 * images also get a DebouncingOnClickListener, and their raw views are kept in this object.
 * unbind() is the reverse step: it clears the target's fields and detaches those four listeners,
 * and it may run only once per binding.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the target and the clickable views only between construction and unbind(); after unbind()
 * this object keeps no reference to the activity or its views.
 */
public class CreateBusinessCardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind() and used there as the flag that detects a second call.
   */
  private CreateBusinessCardActivity target;

  /**
   * This field and the three after it keep the raw clickable views, so unbind() can clear their
   * listeners after the target's typed fields are already null.
   */
  private View viewUploadQr;

  private View viewAatSwitch;

  private View viewStoreSwitch;

  private View viewDynamicSwitch;

  @UiThread
  public CreateBusinessCardActivity_ViewBinding(CreateBusinessCardActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set; otherwise each required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateBusinessCardActivity_ViewBinding(final CreateBusinessCardActivity target,
      View source) {
    this.target = target;

    // Reused for each of the four clickable views: it holds the raw View long enough to cast it
    // into the field, keep it for unbind(), and attach the listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted description only feeds that error message.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mAcbcRealNameTv = Utils.findRequiredViewAsType(source, R.id.acbc_real_name_tv, "field 'mAcbcRealNameTv'", TextView.class);
    target.mAcbcRealNameEt = Utils.findRequiredViewAsType(source, R.id.acbc_real_name_et, "field 'mAcbcRealNameEt'", EditText.class);
    target.mAcbcMobileTv = Utils.findRequiredViewAsType(source, R.id.acbc_mobile_tv, "field 'mAcbcMobileTv'", TextView.class);
    target.mAcbcMobileEt = Utils.findRequiredViewAsType(source, R.id.acbc_mobile_et, "field 'mAcbcMobileEt'", EditText.class);
    target.mAcbcWxTv = Utils.findRequiredViewAsType(source, R.id.acbc_wx_tv, "field 'mAcbcWxTv'", TextView.class);
    target.mAcbcWxEt = Utils.findRequiredViewAsType(source, R.id.acbc_wx_et, "field 'mAcbcWxEt'", EditText.class);
    target.mAcbcQqTv = Utils.findRequiredViewAsType(source, R.id.acbc_qq_tv, "field 'mAcbcQqTv'", TextView.class);
    target.mAcbcQqEt = Utils.findRequiredViewAsType(source, R.id.acbc_qq_et, "field 'mAcbcQqEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.acbc_upload_qr_rl, "field 'mAcbcUploadQrRl' and method 'onClick'");
    target.mAcbcUploadQrRl = Utils.castView(view, R.id.acbc_upload_qr_rl, "field 'mAcbcUploadQrRl'", RelativeLayout.class);
    viewUploadQr = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the re-enable posted
    // by the previous click has run on the main thread, and that gate is shared by all such
    // listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same target.onClick, so the activity must tell the sources
        // apart by v.getId().
        target.onClick(v);
      }
    });
    target.mAcbcIntroTv = Utils.findRequiredViewAsType(source, R.id.acbc_intro_tv, "field 'mAcbcIntroTv'", TextView.class);
    target.mAcbcIntroEt = Utils.findRequiredViewAsType(source, R.id.acbc_intro_et, "field 'mAcbcIntroEt'", EditText.class);
    target.mAcbcAatTv = Utils.findRequiredViewAsType(source, R.id.acbc_aat_tv, "field 'mAcbcAatTv'", TextView.class);
    target.mAcbcAatHintTv = Utils.findRequiredViewAsType(source, R.id.acbc_aat_hint_tv, "field 'mAcbcAatHintTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.acbc_aat_switch_iv, "field 'mAcbcAatSwitchIv' and method 'onClick'");
    target.mAcbcAatSwitchIv = Utils.castView(view, R.id.acbc_aat_switch_iv, "field 'mAcbcAatSwitchIv'", ImageView.class);
    viewAatSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a plain View with no type check, unlike the other fields.
    target.mAcbcLine = Utils.findRequiredView(source, R.id.acbc_line, "field 'mAcbcLine'");
    target.mAcbcStoreTv = Utils.findRequiredViewAsType(source, R.id.acbc_store_tv, "field 'mAcbcStoreTv'", TextView.class);
    target.mAcbcStoreHintTv = Utils.findRequiredViewAsType(source, R.id.acbc_store_hint_tv, "field 'mAcbcStoreHintTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.acbc_store_switch_iv, "field 'mAcbcStoreSwitchIv' and method 'onClick'");
    target.mAcbcStoreSwitchIv = Utils.castView(view, R.id.acbc_store_switch_iv, "field 'mAcbcStoreSwitchIv'", ImageView.class);
    viewStoreSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAcbcDynamicTv = Utils.findRequiredViewAsType(source, R.id.acbc_dynamic_tv, "field 'mAcbcDynamicTv'", TextView.class);
    target.mAcbcDynamicHintTv = Utils.findRequiredViewAsType(source, R.id.acbc_dynamic_hint_tv, "field 'mAcbcDynamicHintTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.acbc_dynamic_switch_iv, "field 'mAcbcDynamicSwitchIv' and method 'onClick'");
    target.mAcbcDynamicSwitchIv = Utils.castView(view, R.id.acbc_dynamic_switch_iv, "field 'mAcbcDynamicSwitchIv'", ImageView.class);
    viewDynamicSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAcbcUploadStatusTv = Utils.findRequiredViewAsType(source, R.id.acbc_upload_status_tv, "field 'mAcbcUploadStatusTv'", TextView.class);
    target.mAcbcJtIv = Utils.findRequiredViewAsType(source, R.id.acbc_jt_iv, "field 'mAcbcJtIv'", ImageView.class);
    target.mAcbcIntroRl = Utils.findRequiredViewAsType(source, R.id.acbc_intro_rl, "field 'mAcbcIntroRl'", RelativeLayout.class);
    target.mAcbcShareTitleTv = Utils.findRequiredViewAsType(source, R.id.acbc_share_title_tv, "field 'mAcbcShareTitleTv'", TextView.class);
    target.mAcbcShareTitleEt = Utils.findRequiredViewAsType(source, R.id.acbc_share_title_et, "field 'mAcbcShareTitleEt'", EditText.class);
    target.mAcbcShareTitleRl = Utils.findRequiredViewAsType(source, R.id.acbc_share_title_rl, "field 'mAcbcShareTitleRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local first so the field can be nulled before the fields are
    // cleared; a second call finds null and throws IllegalStateException.
    CreateBusinessCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field that the constructor set, so the activity no longer points at views from
    // this layout.
    target.mTopTitle = null;
    target.mAcbcRealNameTv = null;
    target.mAcbcRealNameEt = null;
    target.mAcbcMobileTv = null;
    target.mAcbcMobileEt = null;
    target.mAcbcWxTv = null;
    target.mAcbcWxEt = null;
    target.mAcbcQqTv = null;
    target.mAcbcQqEt = null;
    target.mAcbcUploadQrRl = null;
    target.mAcbcIntroTv = null;
    target.mAcbcIntroEt = null;
    target.mAcbcAatTv = null;
    target.mAcbcAatHintTv = null;
    target.mAcbcAatSwitchIv = null;
    target.mAcbcLine = null;
    target.mAcbcStoreTv = null;
    target.mAcbcStoreHintTv = null;
    target.mAcbcStoreSwitchIv = null;
    target.mAcbcDynamicTv = null;
    target.mAcbcDynamicHintTv = null;
    target.mAcbcDynamicSwitchIv = null;
    target.mAcbcUploadStatusTv = null;
    target.mAcbcJtIv = null;
    target.mAcbcIntroRl = null;
    target.mAcbcShareTitleTv = null;
    target.mAcbcShareTitleEt = null;
    target.mAcbcShareTitleRl = null;

    // The anonymous listeners capture the target, so they are removed as well as the views being
    // dropped; otherwise each view would still reach the activity.
    viewUploadQr.setOnClickListener(null);
    viewUploadQr = null;
    viewAatSwitch.setOnClickListener(null);
    viewAatSwitch = null;
    viewStoreSwitch.setOnClickListener(null);
    viewStoreSwitch = null;
    viewDynamicSwitch.setOnClickListener(null);
    viewDynamicSwitch = null;
  }
}
