/*
 * Binds the views of an agency registration screen to the activity's fields and sends taps on
 * seven of them to its single onClick handler. The constructor finds each view by resource id
 * under a source view, casts it to the field's type and stores it on the target. For each
 * clickable view it also keeps a private reference and installs a debouncing listener. unbind
 * reverses this: it nulls every target field, detaches the seven listeners and drops their
 * references. Construction must follow the activity's layout being set, and unbind may run only
 * once per instance.
 */
package meldaria.aye_aye_paste_android.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AgencyRegisterATActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets this to null, which is how a second
   * unbind call is detected.
   */
  private AgencyRegisterATActivity target;

  /**
   * This field and the six below exist only so unbind can remove the click listeners installed
   * here, because the matching target fields are nulled first.
   */
  private View goBackView;

  private View levelTextView;

  private View levelImageView;

  private View idTypeView;

  private View selectProvinceTextView;

  private View selectProvinceImageView;

  private View nextView;

  @UiThread
  public AgencyRegisterATActivity_ViewBinding(AgencyRegisterATActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgencyRegisterATActivity_ViewBinding(final AgencyRegisterATActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. The lookup returns a plain View that is cast for the target
    // field, and the same object is saved privately and given a listener.
    View view;
    // A required lookup throws, naming the field from its description string, when the id is not
    // found under source, rather than leaving the field null.
    target.mAarRl = Utils.findRequiredViewAsType(source, R.id.aar_rl, "field 'mAarRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.aar_go_back_tv, "field 'mAarGoBackTv' and method 'onClick'");
    target.mAarGoBackTv = Utils.castView(view, R.id.aar_go_back_tv, "field 'mAarGoBackTv'", TextView.class);
    goBackView = view;
    // All seven listeners forward to the same target.onClick, which must tell the views apart by
    // the View it receives. The debouncing base class suppresses a click that arrives right after
    // one it has just forwarded.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAarHintTv = Utils.findRequiredViewAsType(source, R.id.aar_hint_tv, "field 'mAarHintTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.anaa_level_tv, "field 'mAnaaLevelTv' and method 'onClick'");
    target.mAnaaLevelTv = Utils.castView(view, R.id.anaa_level_tv, "field 'mAnaaLevelTv'", TextView.class);
    levelTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.anaa_level_iv, "field 'mAnaaLevelIv' and method 'onClick'");
    target.mAnaaLevelIv = Utils.castView(view, R.id.anaa_level_iv, "field 'mAnaaLevelIv'", ImageView.class);
    levelImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAarAgencyNumberEt = Utils.findRequiredViewAsType(source, R.id.aar_agency_number_et, "field 'mAarAgencyNumberEt'", EditText.class);
    // Fields bound without a class argument stay as plain View, so no cast or type check is
    // applied.
    target.mAarAgencyNumberLine = Utils.findRequiredView(source, R.id.aar_agency_number_line, "field 'mAarAgencyNumberLine'");
    target.mAarRealNameEt = Utils.findRequiredViewAsType(source, R.id.aar_real_name_et, "field 'mAarRealNameEt'", EditText.class);
    target.mAarRealNameLine = Utils.findRequiredView(source, R.id.aar_real_name_line, "field 'mAarRealNameLine'");
    target.mAarIdTypeTv = Utils.findRequiredViewAsType(source, R.id.aar_id_type_tv, "field 'mAarIdTypeTv'", TextView.class);
    target.mAarIdTypeLine = Utils.findRequiredView(source, R.id.aar_id_type_line, "field 'mAarIdTypeLine'");
    target.mAarSelectItIv = Utils.findRequiredViewAsType(source, R.id.aar_select_it_iv, "field 'mAarSelectItIv'", ImageView.class);
    // The row container itself is clickable, so a tap anywhere in the id-type row reaches onClick
    // with this layout as its argument.
    view = Utils.findRequiredView(source, R.id.aar_id_type_rl, "field 'mAarIdTypeRl' and method 'onClick'");
    target.mAarIdTypeRl = Utils.castView(view, R.id.aar_id_type_rl, "field 'mAarIdTypeRl'", RelativeLayout.class);
    idTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAarIdCardEt = Utils.findRequiredViewAsType(source, R.id.aar_id_card_et, "field 'mAarIdCardEt'", EditText.class);
    target.mAarIdCardLine = Utils.findRequiredView(source, R.id.aar_id_card_line, "field 'mAarIdCardLine'");
    target.mAarMobileLl = Utils.findRequiredViewAsType(source, R.id.aar_mobile_ll, "field 'mAarMobileLl'", LinearLayout.class);
    // The province text and its icon both get listeners, so onClick receives either view for what
    // the user sees as one control.
    view = Utils.findRequiredView(source, R.id.aar_select_province_tv, "field 'mAarSelectProvinceTv' and method 'onClick'");
    target.mAarSelectProvinceTv = Utils.castView(view, R.id.aar_select_province_tv, "field 'mAarSelectProvinceTv'", TextView.class);
    selectProvinceTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aar_select_province_iv, "field 'mAarSelectProvinceIv' and method 'onClick'");
    target.mAarSelectProvinceIv = Utils.castView(view, R.id.aar_select_province_iv, "field 'mAarSelectProvinceIv'", ImageView.class);
    selectProvinceImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAarSpLine = Utils.findRequiredView(source, R.id.aar_sp_line, "field 'mAarSpLine'");
    target.mAarWxEt = Utils.findRequiredViewAsType(source, R.id.aar_wx_et, "field 'mAarWxEt'", EditText.class);
    target.mAarWxLine = Utils.findRequiredView(source, R.id.aar_wx_line, "field 'mAarWxLine'");
    // The next button is bound last, so every earlier lookup must succeed before its listener
    // exists.
    view = Utils.findRequiredView(source, R.id.aar_next_btn, "field 'mAarNextBtn' and method 'onClick'");
    target.mAarNextBtn = Utils.castView(view, R.id.aar_next_btn, "field 'mAarNextBtn'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the rest of the method can still reach the
    // activity.
    AgencyRegisterATActivity target = this.target;
    // A repeated call stops here. Without this check it would go on to call setOnClickListener on
    // references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAarRl = null;
    target.mAarGoBackTv = null;
    target.mAarHintTv = null;
    target.mAnaaLevelTv = null;
    target.mAnaaLevelIv = null;
    target.mAarAgencyNumberEt = null;
    target.mAarAgencyNumberLine = null;
    target.mAarRealNameEt = null;
    target.mAarRealNameLine = null;
    target.mAarIdTypeTv = null;
    target.mAarIdTypeLine = null;
    target.mAarSelectItIv = null;
    target.mAarIdTypeRl = null;
    target.mAarIdCardEt = null;
    target.mAarIdCardLine = null;
    target.mAarMobileLl = null;
    target.mAarSelectProvinceTv = null;
    target.mAarSelectProvinceIv = null;
    target.mAarSpLine = null;
    target.mAarWxEt = null;
    target.mAarWxLine = null;
    target.mAarNextBtn = null;

    // Listeners are removed before their references are dropped. Each anonymous listener holds the
    // activity, so leaving it attached would keep the activity reachable from the view.
    goBackView.setOnClickListener(null);
    goBackView = null;
    levelTextView.setOnClickListener(null);
    levelTextView = null;
    levelImageView.setOnClickListener(null);
    levelImageView = null;
    idTypeView.setOnClickListener(null);
    idTypeView = null;
    selectProvinceTextView.setOnClickListener(null);
    selectProvinceTextView = null;
    selectProvinceImageView.setOnClickListener(null);
    selectProvinceImageView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
