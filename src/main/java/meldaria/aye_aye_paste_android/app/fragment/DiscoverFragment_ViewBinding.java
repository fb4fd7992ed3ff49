/*
 * Assigns the fragment's status bar placeholder, list and refresh layout from the inflated view.
 * It is created when the fragment calls ButterKnife.bind in onViewCreated, and it nulls those
 * fields in unbind, which onDestroyView calls.
 */
package meldaria.aye_aye_paste_android.app.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class DiscoverFragment_ViewBinding
implements Unbinder {
    private DiscoverFragment target;

    @UiThread
    public DiscoverFragment_ViewBinding(DiscoverFragment target, View source) {
        this.target = target;
        // The required lookups throw if an id is missing or, for the typed lookups, if the view
        // has another class, so layout mismatches surface at bind time.
        target.mFakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
        target.mFdRv = Utils.findRequiredViewAsType(source, R.id.fd_rv, "field 'mFdRv'", RecyclerView.class);
        target.mFdSrl = Utils.findRequiredViewAsType(source, R.id.fd_srl, "field 'mFdSrl'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscoverFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mFakeStatusBar = null;
        target.mFdRv = null;
        target.mFdSrl = null;
    }
}
