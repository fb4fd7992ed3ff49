/*
 * Looks up the fragment's seven views by id in the given root and assigns them to its fields;
 * unbind later nulls those fields. ButterKnife.bind in the fragment's onCreateView creates this
 * binding.
 */
package meldaria.aye_aye_paste_android.retail.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AuthorizationStoreSteps2Fragment_ViewBinding implements Unbinder {
  private AuthorizationStoreSteps2Fragment target;

  @UiThread
  public AuthorizationStoreSteps2Fragment_ViewBinding(AuthorizationStoreSteps2Fragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type; the quoted
    // string names the field in that error.
    target.vid_faass_companyname_content_edit = Utils.findRequiredViewAsType(source, R.id.vid_faass_companyname_content_edit, "field 'vid_faass_companyname_content_edit'", CustomEditText.class);
    target.vid_faass_companytype_content_edit = Utils.findRequiredViewAsType(source, R.id.vid_faass_companytype_content_edit, "field 'vid_faass_companytype_content_edit'", CustomEditText.class);
    target.vid_faass_registerarea_content_edit = Utils.findRequiredViewAsType(source, R.id.vid_faass_registerarea_content_edit, "field 'vid_faass_registerarea_content_edit'", CustomEditText.class);
    target.vid_faass_legalperson_content_edit = Utils.findRequiredViewAsType(source, R.id.vid_faass_legalperson_content_edit, "field 'vid_faass_legalperson_content_edit'", CustomEditText.class);
    target.vid_faass_businessscope_content_edit = Utils.findRequiredViewAsType(source, R.id.vid_faass_businessscope_content_edit, "field 'vid_faass_businessscope_content_edit'", CustomEditText.class);
    target.vid_faass_companycontact_content_edit = Utils.findRequiredViewAsType(source, R.id.vid_faass_companycontact_content_edit, "field 'vid_faass_companycontact_content_edit'", CustomEditText.class);
    target.vid_rv = Utils.findRequiredViewAsType(source, R.id.vid_rv, "field 'vid_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorizationStoreSteps2Fragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to views from the released layout.
    target.vid_faass_companyname_content_edit = null;
    target.vid_faass_companytype_content_edit = null;
    target.vid_faass_registerarea_content_edit = null;
    target.vid_faass_legalperson_content_edit = null;
    target.vid_faass_businessscope_content_edit = null;
    target.vid_faass_companycontact_content_edit = null;
    target.vid_rv = null;
  }
}
