/*
 * Connects ContractListActivity's annotated fields and click handler to views found under a root
 * view, and releases them in unbind. The constructor looks up each required view by id, casts it
 * to the field's type and assigns it. Both clickable views also get a debouncing listener that
 * forwards to target.onClick. unbind may run only once: it nulls the target fields, detaches both
 * listeners and drops its own references.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ContractListActivity_ViewBinding implements Unbinder {
  private ContractListActivity target;

  private View viewAclUserInfoTv;

  private View viewAclManageCompanyTv;

  @UiThread
  public ContractListActivity_ViewBinding(ContractListActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractListActivity_ViewBinding(final ContractListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when an id is missing or has the wrong type, and the quoted
    // text names the field in that error.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mAclRv = Utils.findRequiredViewAsType(source, R.id.acl_rv, "field 'mAclRv'", RecyclerView.class);
    target.mAclEmptyTv = Utils.findRequiredViewAsType(source, R.id.acl_empty_tv, "field 'mAclEmptyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.acl_user_info_tv, "field 'mAclUserInfoTv' and method 'onClick'");
    target.mAclUserInfoTv = Utils.castView(view, R.id.acl_user_info_tv, "field 'mAclUserInfoTv'", TextView.class);
    // The view is kept so unbind can remove its click listener later.
    viewAclUserInfoTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.acl_manage_company_tv, "field 'mAclManageCompanyTv' and method 'onClick'");
    target.mAclManageCompanyTv = Utils.castView(view, R.id.acl_manage_company_tv, "field 'mAclManageCompanyTv'", TextView.class);
    viewAclManageCompanyTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAclSrl = Utils.findRequiredViewAsType(source, R.id.acl_srl, "field 'mAclSrl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractListActivity target = this.target;
    // Clearing target first makes a second call fail here instead of reaching the already-nulled
    // saved views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mAclRv = null;
    target.mAclEmptyTv = null;
    target.mAclUserInfoTv = null;
    target.mAclManageCompanyTv = null;
    target.mAclSrl = null;

    viewAclUserInfoTv.setOnClickListener(null);
    viewAclUserInfoTv = null;
    viewAclManageCompanyTv.setOnClickListener(null);
    viewAclManageCompanyTv = null;
  }
}
