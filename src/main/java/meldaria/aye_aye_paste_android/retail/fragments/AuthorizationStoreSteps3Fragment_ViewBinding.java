/*
 * Wires the views of a store authorization form into the fragment's fields and clears them again.
 * The constructor looks up each view by id in the given root and casts it to the field's type.
 * Five tappable views also get click listeners that forward to the fragment's onClick. Those five
 * are kept in this object's own fields so unbind can remove their listeners. unbind must run once
 * per construction; a second call throws.
 */
package meldaria.aye_aye_paste_android.retail.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomEditText;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AuthorizationStoreSteps3Fragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. unbind sets this to null, and a repeat call detects
   * that null.
   */
  private AuthorizationStoreSteps3Fragment target;

  /**
   * Tappable views are held here as well as on the target. unbind nulls the target's fields first
   * and still needs these references to detach the listeners.
   */
  private View viewAddressChoice;

  private View viewShopOwner;

  private View viewShopAdmin;

  private View viewSelect;

  private View viewUserProtocol;

  @UiThread
  public AuthorizationStoreSteps3Fragment_ViewBinding(final AuthorizationStoreSteps3Fragment target,
      View source) {
    this.target = target;

    // Reused for each view that also gets a listener: it is found once without a type, cast for
    // the fragment field, and then kept for unbind.
    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted text names the field in that error.
    target.vid_faass_scrollview = Utils.findRequiredViewAsType(source, R.id.vid_faass_scrollview, "field 'vid_faass_scrollview'", ScrollView.class);
    target.vid_faass_shopname_content_edit = Utils.findRequiredViewAsType(source, R.id.vid_faass_shopname_content_edit, "field 'vid_faass_shopname_content_edit'", CustomEditText.class);
    // The description names both the field and onClick, so an error for a missing view reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.vid_faass_address_choice_content_tv, "field 'vid_faass_address_choice_content_tv' and method 'onClick'");
    target.vid_faass_address_choice_content_tv = Utils.castView(view, R.id.vid_faass_address_choice_content_tv, "field 'vid_faass_address_choice_content_tv'", TextView.class);
    viewAddressChoice = view;
    // The debouncing listener collapses rapid repeat taps. Each of the five handlers passes the
    // clicked view itself to the single onClick, so one method serves them all.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.vid_faass_address_content_edit = Utils.findRequiredViewAsType(source, R.id.vid_faass_address_content_edit, "field 'vid_faass_address_content_edit'", CustomEditText.class);
    target.vid_faass_shopphone_content_edit = Utils.findRequiredViewAsType(source, R.id.vid_faass_shopphone_content_edit, "field 'vid_faass_shopphone_content_edit'", CustomEditText.class);
    target.vid_faass_shoparea_content_edit = Utils.findRequiredViewAsType(source, R.id.vid_faass_shoparea_content_edit, "field 'vid_faass_shoparea_content_edit'", CustomEditText.class);
    target.vid_faass_rent_content_edit = Utils.findRequiredViewAsType(source, R.id.vid_faass_rent_content_edit, "field 'vid_faass_rent_content_edit'", CustomEditText.class);
    target.vid_faass_name_content_edit = Utils.findRequiredViewAsType(source, R.id.vid_faass_name_content_edit, "field 'vid_faass_name_content_edit'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.vid_faass_shopowner_content_tv, "field 'vid_faass_shopowner_content_tv' and method 'onClick'");
    target.vid_faass_shopowner_content_tv = Utils.castView(view, R.id.vid_faass_shopowner_content_tv, "field 'vid_faass_shopowner_content_tv'", TextView.class);
    viewShopOwner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vid_faass_shopadmin_content_tv, "field 'vid_faass_shopadmin_content_tv' and method 'onClick'");
    target.vid_faass_shopadmin_content_tv = Utils.castView(view, R.id.vid_faass_shopadmin_content_tv, "field 'vid_faass_shopadmin_content_tv'", TextView.class);
    viewShopAdmin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vid_faass_select_ll, "field 'vid_faass_select_ll' and method 'onClick'");
    target.vid_faass_select_ll = Utils.castView(view, R.id.vid_faass_select_ll, "field 'vid_faass_select_ll'", LinearLayout.class);
    viewSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only the image is bound here; taps on the select row reach onClick through
    // vid_faass_select_ll above.
    target.vid_faass_select_iv = Utils.findRequiredViewAsType(source, R.id.vid_faass_select_iv, "field 'vid_faass_select_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.vid_faass_user_protocol_tv, "field 'vid_faass_user_protocol_tv' and method 'onClick'");
    target.vid_faass_user_protocol_tv = Utils.castView(view, R.id.vid_faass_user_protocol_tv, "field 'vid_faass_user_protocol_tv'", TextView.class);
    viewUserProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.vid_rv = Utils.findRequiredViewAsType(source, R.id.vid_rv, "field 'vid_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the nulling below still has the fragment
    // while a repeat call sees null and throws.
    AuthorizationStoreSteps3Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be released while the fragment object lives on.
    target.vid_faass_scrollview = null;
    target.vid_faass_shopname_content_edit = null;
    target.vid_faass_address_choice_content_tv = null;
    target.vid_faass_address_content_edit = null;
    target.vid_faass_shopphone_content_edit = null;
    target.vid_faass_shoparea_content_edit = null;
    target.vid_faass_rent_content_edit = null;
    target.vid_faass_name_content_edit = null;
    target.vid_faass_shopowner_content_tv = null;
    target.vid_faass_shopadmin_content_tv = null;
    target.vid_faass_select_ll = null;
    target.vid_faass_select_iv = null;
    target.vid_faass_user_protocol_tv = null;
    target.vid_rv = null;

    // The listeners capture the target, so removing them stops the old views from keeping the
    // fragment reachable.
    viewAddressChoice.setOnClickListener(null);
    viewAddressChoice = null;
    viewShopOwner.setOnClickListener(null);
    viewShopOwner = null;
    viewShopAdmin.setOnClickListener(null);
    viewShopAdmin = null;
    viewSelect.setOnClickListener(null);
    viewSelect = null;
    viewUserProtocol.setOnClickListener(null);
    viewUserProtocol = null;
  }
}
