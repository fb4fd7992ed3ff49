/*
 * ButterKnife binding for AuditRepertoryFragment: the constructor finds the list, the refresh
 * layout and the empty-state layout in the given root view and assigns them to the fragment, and
 * unbind sets all three back to null.
 */
package meldaria.aye_aye_paste_android.store.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class AuditRepertoryFragment_ViewBinding implements Unbinder {
  private AuditRepertoryFragment target;

  @UiThread
  public AuditRepertoryFragment_ViewBinding(AuditRepertoryFragment target, View source) {
    this.target = target;

    // Each lookup fails if the view is missing from the layout or has a different type.
    target.lvAuditRepertory = Utils.findRequiredViewAsType(source, R.id.lv_audit_repertory, "field 'lvAuditRepertory'", ListView.class);
    target.farSrl = Utils.findRequiredViewAsType(source, R.id.far_srl, "field 'farSrl'", SmartRefreshLayout.class);
    target.llEmptyDataAudit = Utils.findRequiredViewAsType(source, R.id.ll_empty_data_audit, "field 'llEmptyDataAudit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditRepertoryFragment target = this.target;
    // A binding can be unbound only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvAuditRepertory = null;
    target.farSrl = null;
    target.llEmptyDataAudit = null;
  }
}
