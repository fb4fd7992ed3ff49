/*
 * ButterKnife binding for AuthorizationStoreSteps1Fragment: it assigns the scroll view, the two
 * picker text views and the four CustomEditText fields from the inflated layout. Clicks on the two
 * text views are routed to the fragment's onClick, which switches on these same ids. The two
 * clickable views are also kept here so that unbind can remove their listeners.
 */
package meldaria.aye_aye_paste_android.retail.fragments;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class AuthorizationStoreSteps1Fragment_ViewBinding implements Unbinder {
  private AuthorizationStoreSteps1Fragment target;

  /**
   * Held only so unbind can detach the click listener; the fragment's field for the same view is
   * nulled separately.
   */
  private View agentAreaView;

  private View certificateTypeView;

  @UiThread
  public AuthorizationStoreSteps1Fragment_ViewBinding(final AuthorizationStoreSteps1Fragment target,
      View source) {
    this.target = target;

    View view;
    target.vid_faass_scrollview = Utils.findRequiredViewAsType(source, R.id.vid_faass_scrollview, "field 'vid_faass_scrollview'", ScrollView.class);
    // findRequiredView fails the bind if the id is missing, and castView then checks the type; the
    // message names both the field and the onClick method that need this view.
    view = Utils.findRequiredView(source, R.id.vid_faass_agentarea_content_tv, "field 'vid_faass_agentarea_content_tv' and method 'onClick'");
    target.vid_faass_agentarea_content_tv = Utils.castView(view, R.id.vid_faass_agentarea_content_tv, "field 'vid_faass_agentarea_content_tv'", TextView.class);
    agentAreaView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession after one is handled,
    // which keeps a fast double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.vid_faass_certificatetype_content_tv, "field 'vid_faass_certificatetype_content_tv' and method 'onClick'");
    target.vid_faass_certificatetype_content_tv = Utils.castView(view, R.id.vid_faass_certificatetype_content_tv, "field 'vid_faass_certificatetype_content_tv'", TextView.class);
    certificateTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The edit fields have no bound methods; their text watchers are added by the fragment itself.
    target.vid_real_name_content_edit = Utils.findRequiredViewAsType(source, R.id.vid_real_name_content_edit, "field 'vid_real_name_content_edit'", CustomEditText.class);
    target.vid_faass_idcard_content_edit = Utils.findRequiredViewAsType(source, R.id.vid_faass_idcard_content_edit, "field 'vid_faass_idcard_content_edit'", CustomEditText.class);
    target.vid_faass_mobile_content_edit = Utils.findRequiredViewAsType(source, R.id.vid_faass_mobile_content_edit, "field 'vid_faass_mobile_content_edit'", CustomEditText.class);
    target.vid_faass_superior_content_edit = Utils.findRequiredViewAsType(source, R.id.vid_faass_superior_content_edit, "field 'vid_faass_superior_content_edit'", CustomEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorizationStoreSteps1Fragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vid_faass_scrollview = null;
    target.vid_faass_agentarea_content_tv = null;
    target.vid_faass_certificatetype_content_tv = null;
    target.vid_real_name_content_edit = null;
    target.vid_faass_idcard_content_edit = null;
    target.vid_faass_mobile_content_edit = null;
    target.vid_faass_superior_content_edit = null;

    // Clearing the listeners releases the anonymous classes that hold target, so these views no
    // longer keep the fragment reachable.
    agentAreaView.setOnClickListener(null);
    agentAreaView = null;
    certificateTypeView.setOnClickListener(null);
    certificateTypeView = null;
  }
}
