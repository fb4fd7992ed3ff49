/*
 * Binds PersonalDataActivity to its layout. Nine view fields are looked up in the root and
 * assigned directly into the activity. Eight row containers get debounced listeners that all
 * forward to onRowClicked, which picks the action by view id. The row views are kept in fields so
 * unbind can detach their listeners. unbind clears the activity's fields and every listener, and a
 * repeated call throws.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class PersonalDataActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; its null state is the guard against unbinding twice.
   */
  private PersonalDataActivity target;

  /**
   * One field per row, each set once in the constructor, so unbind can reach the row without
   * searching the layout again.
   */
  private View viewApdHeadRl;

  private View viewApdNickNameRl;

  private View viewApdSexRl;

  private View viewApdBirthdayRl;

  private View viewApdIdCardRl;

  private View viewApdCompanyRl;

  private View viewApdEmailRl;

  private View viewApdQrCodeRl;

  @UiThread
  public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
    // The decor view is the window's root, so this form works only after setContentView has
    // inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalDataActivity_ViewBinding(final PersonalDataActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a view of the wrong type throws at bind time with
    // the quoted field name, rather than leaving a null field to fail later.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.apd_head_iv, "field 'mHeadIv'", ImageView.class);
    target.mNickNameTv = Utils.findRequiredViewAsType(source, R.id.apd_nick_name_tv, "field 'mNickNameTv'", TextView.class);
    target.mLaiaiNumberTv = Utils.findRequiredViewAsType(source, R.id.apd_laiai_number_tv, "field 'mLaiaiNumberTv'", TextView.class);
    target.mSexTv = Utils.findRequiredViewAsType(source, R.id.apd_sex_tv, "field 'mSexTv'", TextView.class);
    target.mBirthdayTv = Utils.findRequiredViewAsType(source, R.id.apd_birthday_tv, "field 'mBirthdayTv'", TextView.class);
    target.mIdCardTv = Utils.findRequiredViewAsType(source, R.id.apd_id_card_tv, "field 'mIdCardTv'", TextView.class);
    target.mCompanyTv = Utils.findRequiredViewAsType(source, R.id.apd_company_tv, "field 'mCompanyTv'", TextView.class);
    target.mEmailTv = Utils.findRequiredViewAsType(source, R.id.apd_email_tv, "field 'mEmailTv'", TextView.class);
    // The quoted text names the target method for error messages only; the listener below does the
    // actual routing.
    view = Utils.findRequiredView(source, R.id.apd_head_rl, "method 'onRowClicked'");
    viewApdHeadRl = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap on a row does not open two pickers or screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRowClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apd_nick_name_rl, "method 'onRowClicked'");
    viewApdNickNameRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRowClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apd_sex_rl, "method 'onRowClicked'");
    viewApdSexRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRowClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apd_birthday_rl, "method 'onRowClicked'");
    viewApdBirthdayRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRowClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apd_id_card_rl, "method 'onRowClicked'");
    viewApdIdCardRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRowClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apd_company_rl, "method 'onRowClicked'");
    viewApdCompanyRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRowClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apd_email_rl, "method 'onRowClicked'");
    viewApdEmailRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRowClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apd_qr_code_rl, "method 'onRowClicked'");
    viewApdQrCodeRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRowClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the rest of the method can
    // still null the activity's fields.
    PersonalDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these removes the activity's references to views from the released layout.
    target.mTopTitle = null;
    target.mHeadIv = null;
    target.mNickNameTv = null;
    target.mLaiaiNumberTv = null;
    target.mSexTv = null;
    target.mBirthdayTv = null;
    target.mIdCardTv = null;
    target.mCompanyTv = null;
    target.mEmailTv = null;

    // Each row's listener is removed before its field is dropped; after that the row view can no
    // longer be reached from here.
    viewApdHeadRl.setOnClickListener(null);
    viewApdHeadRl = null;
    viewApdNickNameRl.setOnClickListener(null);
    viewApdNickNameRl = null;
    viewApdSexRl.setOnClickListener(null);
    viewApdSexRl = null;
    viewApdBirthdayRl.setOnClickListener(null);
    viewApdBirthdayRl = null;
    viewApdIdCardRl.setOnClickListener(null);
    viewApdIdCardRl = null;
    viewApdCompanyRl.setOnClickListener(null);
    viewApdCompanyRl = null;
    viewApdEmailRl.setOnClickListener(null);
    viewApdEmailRl = null;
    viewApdQrCodeRl.setOnClickListener(null);
    viewApdQrCodeRl = null;
  }
}
