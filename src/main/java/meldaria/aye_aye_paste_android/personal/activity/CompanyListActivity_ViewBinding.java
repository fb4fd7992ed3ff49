/*
 * Connects CompanyListActivity's annotated fields to layout views and sends clicks on the add
 * button to the activity's onClick. The constructor finds and type-checks each view, throwing on a
 * missing or mistyped one. unbind clears the fields and the listener, and it may run only once.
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

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class CompanyListActivity_ViewBinding implements Unbinder {
    private CompanyListActivity target;

    /**
     * Held so unbind can detach the click listener.
     */
    private View addCompanyView;

    @UiThread
    public CompanyListActivity_ViewBinding(CompanyListActivity target) {
        // Searches the activity's decor view when no source is given.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanyListActivity_ViewBinding(final CompanyListActivity target, View source) {
        this.target = target;

        View view;
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
        target.mAclRv = Utils.findRequiredViewAsType(source, R.id.acl_rv, "field 'mAclRv'", RecyclerView.class);
        target.mAclEmptyTv = Utils.findRequiredViewAsType(source, R.id.acl_empty_tv, "field 'mAclEmptyTv'", TextView.class);
        // Fetched untyped first because the same view backs both a field and a click handler.
        view = Utils.findRequiredView(source, R.id.acl_add_company_tv, "field 'mAclAddCompanyTv' and method 'onClick'");
        target.mAclAddCompanyTv = Utils.castView(view, R.id.acl_add_company_tv, "field 'mAclAddCompanyTv'", TextView.class);
        addCompanyView = view;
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
        CompanyListActivity target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopTitle = null;
        target.mAclRv = null;
        target.mAclEmptyTv = null;
        target.mAclAddCompanyTv = null;

        // Detaching the listener drops the view's reference to the activity through the anonymous
        // class.
        addCompanyView.setOnClickListener(null);
        addCompanyView = null;
    }
}
