/*
 * Connects AddEditAddressActivity's fields to the views in its layout and routes their clicks to
 * the activity's onClick. The constructor looks up each view by id under the source view and casts
 * it to the field's declared type. For the ten clickable views, it also keeps its own reference
 * and attaches a debouncing click listener that forwards to target.onClick. unbind undoes all of
 * this: it nulls the activity's fields, detaches the listeners and drops the kept references. It
 * may run only once per binding.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CleanEditText;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binding between one activity and its views; the activity calls unbind on this object once its
 * views are no longer needed.
 */
public class AddEditAddressActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound flag: non-null from construction until the first unbind, null
   * afterwards.
   */
  private AddEditAddressActivity target;

  /**
   * This field and the nine like it below exist only so unbind can remove the click listener from
   * exactly the view it was set on.
   */
  private View viewTvDomestic;

  private View viewTvForeign;

  private View viewLlRegion;

  private View viewBtnSave;

  private View viewTvAgent;

  private View viewTvSelf;

  private View viewTvCustomer;

  private View viewVidCopyTv;

  private View viewVidDistinguishTv;

  private View viewVidClearTv;

  @UiThread
  public AddEditAddressActivity_ViewBinding(AddEditAddressActivity target) {
    // Searches from the window's decor view, so every view in the activity's layout is reachable;
    // the content view must already be set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEditAddressActivity_ViewBinding(final AddEditAddressActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the given class; the
    // quoted field text is used only to build that error message.
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'mTopView'", CustomTopView.class);
    target.mEtRecipientsName = Utils.findRequiredViewAsType(source, R.id.et_recipients_name, "field 'mEtRecipientsName'", CleanEditText.class);
    target.mEtRecipientsMoblie = Utils.findRequiredViewAsType(source, R.id.et_recipients_moblie, "field 'mEtRecipientsMoblie'", CleanEditText.class);
    // Clickable views are found and cast in two steps so the raw View can be stored in a field of
    // this class and reused by unbind.
    view = Utils.findRequiredView(source, R.id.tv_domestic, "field 'mTvDomestic' and method 'onClick'");
    target.mTvDomestic = Utils.castView(view, R.id.tv_domestic, "field 'mTvDomestic'", TextView.class);
    viewTvDomestic = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click from any
    // debounced view is still being handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same target.onClick, so the activity must tell the sources
        // apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_foreign, "field 'mTvForeign' and method 'onClick'");
    target.mTvForeign = Utils.castView(view, R.id.tv_foreign, "field 'mTvForeign'", TextView.class);
    viewTvForeign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlCountry = Utils.findRequiredViewAsType(source, R.id.ll_country, "field 'mLlCountry'", RelativeLayout.class);
    target.mTvRecipientsRegion = Utils.findRequiredViewAsType(source, R.id.tv_recipients_region, "field 'mTvRecipientsRegion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_region, "field 'mLlRegion' and method 'onClick'");
    target.mLlRegion = Utils.castView(view, R.id.ll_region, "field 'mLlRegion'", LinearLayout.class);
    viewLlRegion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtRecipientsAddress = Utils.findRequiredViewAsType(source, R.id.et_recipients_address, "field 'mEtRecipientsAddress'", EditText.class);
    target.mCdDefaultAddress = Utils.findRequiredViewAsType(source, R.id.cd_default_address, "field 'mCdDefaultAddress'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onClick'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", Button.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_agent, "field 'mTvAgent' and method 'onClick'");
    target.mTvAgent = Utils.castView(view, R.id.tv_agent, "field 'mTvAgent'", TextView.class);
    viewTvAgent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_self, "field 'mTvSelf' and method 'onClick'");
    target.mTvSelf = Utils.castView(view, R.id.tv_self, "field 'mTvSelf'", TextView.class);
    viewTvSelf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout id tv_cuntomer is the lookup key and is bound to the mTvCustomer field.
    view = Utils.findRequiredView(source, R.id.tv_cuntomer, "field 'mTvCustomer' and method 'onClick'");
    target.mTvCustomer = Utils.castView(view, R.id.tv_cuntomer, "field 'mTvCustomer'", TextView.class);
    viewTvCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVidCopyEt = Utils.findRequiredViewAsType(source, R.id.vid_copy_et, "field 'mVidCopyEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.vid_copy_tv, "field 'mVidCopyTv' and method 'onClick'");
    target.mVidCopyTv = Utils.castView(view, R.id.vid_copy_tv, "field 'mVidCopyTv'", TextView.class);
    viewVidCopyTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vid_distinguish_tv, "field 'mVidDistinguishEt' and method 'onClick'");
    // The vid_distinguish_tv view is cast to TextView and stored in mVidDistinguishEt, so that
    // field's type must accept a TextView.
    target.mVidDistinguishEt = Utils.castView(view, R.id.vid_distinguish_tv, "field 'mVidDistinguishEt'", TextView.class);
    viewVidDistinguishTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vid_clear_tv, "field 'mVidClearTv' and method 'onClick'");
    target.mVidClearTv = Utils.castView(view, R.id.vid_clear_tv, "field 'mVidClearTv'", TextView.class);
    viewVidClearTv = view;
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
    AddEditAddressActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The flag is cleared before any views are touched, so a repeated call is rejected even if a
    // later step fails.
    this.target = null;

    // Nulling the activity's view fields lets the views be collected even if the activity object
    // outlives its layout.
    target.mTopView = null;
    target.mEtRecipientsName = null;
    target.mEtRecipientsMoblie = null;
    target.mTvDomestic = null;
    target.mTvForeign = null;
    target.mLlCountry = null;
    target.mTvRecipientsRegion = null;
    target.mLlRegion = null;
    target.mEtRecipientsAddress = null;
    target.mCdDefaultAddress = null;
    target.mBtnSave = null;
    target.mLlRoot = null;
    target.mTvAgent = null;
    target.mTvSelf = null;
    target.mTvCustomer = null;
    target.mVidCopyEt = null;
    target.mVidCopyTv = null;
    target.mVidDistinguishEt = null;
    target.mVidClearTv = null;

    // Each listener holds the activity through its captured target, so detaching it before
    // dropping the reference breaks the path from view back to activity.
    viewTvDomestic.setOnClickListener(null);
    viewTvDomestic = null;
    viewTvForeign.setOnClickListener(null);
    viewTvForeign = null;
    viewLlRegion.setOnClickListener(null);
    viewLlRegion = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewTvAgent.setOnClickListener(null);
    viewTvAgent = null;
    viewTvSelf.setOnClickListener(null);
    viewTvSelf = null;
    viewTvCustomer.setOnClickListener(null);
    viewTvCustomer = null;
    viewVidCopyTv.setOnClickListener(null);
    viewVidCopyTv = null;
    viewVidDistinguishTv.setOnClickListener(null);
    viewVidDistinguishTv = null;
    viewVidClearTv.setOnClickListener(null);
    viewVidClearTv = null;
  }
}
