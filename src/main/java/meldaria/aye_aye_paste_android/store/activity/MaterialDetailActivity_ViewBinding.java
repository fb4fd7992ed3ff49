/*
 * Binds the views of MaterialDetailActivity in the same way: nine views, including a tab strip, a
 * list and its pull-to-refresh container, are looked up as required under the decor view or a
 * given root and assigned to the activity's fields. unbind nulls the fields and throws if it is
 * called twice.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class MaterialDetailActivity_ViewBinding implements Unbinder {
    private MaterialDetailActivity activity;

    @UiThread
    public MaterialDetailActivity_ViewBinding(MaterialDetailActivity target) {
        // Searches from the decor view, so every id must exist somewhere in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MaterialDetailActivity_ViewBinding(MaterialDetailActivity activity, View view) {
        this.activity = activity;
        activity.mTopTitle = Utils.findRequiredViewAsType(view, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
        activity.edtSearch = Utils.findRequiredViewAsType(view, R.id.edt_search, "field 'edtSearch'", EditText.class);
        activity.tvSearch = Utils.findRequiredViewAsType(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        activity.tabLayout = Utils.findRequiredViewAsType(view, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        activity.ivMore = Utils.findRequiredViewAsType(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        activity.mAmdRv = Utils.findRequiredViewAsType(view, R.id.amd_rv, "field 'mAmdRv'", RecyclerView.class);
        // The typed lookup throws unless the element with this id is a SmartRefreshLayout.
        activity.mAmdSrl = Utils.findRequiredViewAsType(view, R.id.amd_srl, "field 'mAmdSrl'", SmartRefreshLayout.class);
        activity.mAmdEmptyTv = Utils.findRequiredViewAsType(view, R.id.amd_empty_tv, "field 'mAmdEmptyTv'", TextView.class);
        // vBackground is a plain View, so only the presence of its id is checked.
        activity.vBackground = Utils.findRequiredView(view, R.id.v_background, "field 'vBackground'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MaterialDetailActivity activity = this.activity;
        // A null activity means unbind has already run, so this call fails.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        // Every bound field is reset, so none of these views stays reachable from the activity.
        activity.mTopTitle = null;
        activity.edtSearch = null;
        activity.tvSearch = null;
        activity.tabLayout = null;
        activity.ivMore = null;
        activity.mAmdRv = null;
        activity.mAmdSrl = null;
        activity.mAmdEmptyTv = null;
        activity.vBackground = null;
    }
}
