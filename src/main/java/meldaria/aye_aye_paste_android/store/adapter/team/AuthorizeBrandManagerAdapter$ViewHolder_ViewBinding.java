/*
 * Binds the views of one authorize-brand row into AuthorizeBrandManagerAdapter.ViewHolder and
 * later releases them. The constructor looks up each id in the row view and stores the view in the
 * matching holder field. unbind then nulls the same seven fields and drops its reference to the
 * holder, so it can succeed only once.
 */
package meldaria.aye_aye_paste_android.store.adapter.team;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class AuthorizeBrandManagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AuthorizeBrandManagerAdapter.ViewHolder target;

  @UiThread
  public AuthorizeBrandManagerAdapter$ViewHolder_ViewBinding(AuthorizeBrandManagerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is of another type, and its
    // error message names the quoted field.
    target.iaAuthorizeIv = Utils.findRequiredViewAsType(source, R.id.ia_authorize_iv, "field 'iaAuthorizeIv'", ImageView.class);
    target.iaAuthorizeTitleTv = Utils.findRequiredViewAsType(source, R.id.ia_authorize_title_tv, "field 'iaAuthorizeTitleTv'", TextView.class);
    target.iaMakeCount = Utils.findRequiredViewAsType(source, R.id.ia_make_count, "field 'iaMakeCount'", TextView.class);
    target.iaMakeCost = Utils.findRequiredViewAsType(source, R.id.ia_make_cost, "field 'iaMakeCost'", TextView.class);
    // The divider is kept as a plain View, so no type check is made for it.
    target.iaLineView = Utils.findRequiredView(source, R.id.ia_line_view, "field 'iaLineView'");
    target.iaLeftBtn = Utils.findRequiredViewAsType(source, R.id.ia_left_btn, "field 'iaLeftBtn'", Button.class);
    target.iaRightBtn = Utils.findRequiredViewAsType(source, R.id.ia_right_btn, "field 'iaRightBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorizeBrandManagerAdapter.ViewHolder target = this.target;
    // target is cleared right after this check, so a second unbind throws here instead of nulling
    // fields of a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iaAuthorizeIv = null;
    target.iaAuthorizeTitleTv = null;
    target.iaMakeCount = null;
    target.iaMakeCost = null;
    target.iaLineView = null;
    target.iaLeftBtn = null;
    target.iaRightBtn = null;
  }
}
