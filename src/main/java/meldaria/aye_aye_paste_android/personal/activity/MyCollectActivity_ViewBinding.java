/*
 * Assigns the five view fields of MyCollectActivity by id from a root view, and nulls them on
 * unbind. Every lookup is required, so a layout missing one of these ids or holding the wrong view
 * type fails at bind time.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomEditText;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Desc：我的收藏
 */
public class MyCollectActivity_ViewBinding implements Unbinder {
    private MyCollectActivity target;

    @UiThread
    public MyCollectActivity_ViewBinding(MyCollectActivity target) {
        // The single-argument form uses the activity's decor view as the root to search.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCollectActivity_ViewBinding(MyCollectActivity target, View source) {
        this.target = target;

        target.amc_topview = Utils.findRequiredViewAsType(source, R.id.amc_topview, "field 'amc_topview'", CustomTopView.class);
        target.amc_search_edit = Utils.findRequiredViewAsType(source, R.id.amc_search_edit, "field 'amc_search_edit'", CustomEditText.class);
        target.amc_smartrefresh = Utils.findRequiredViewAsType(source, R.id.amc_smartrefresh, "field 'amc_smartrefresh'", SmartRefreshLayout.class);
        target.amc_listview = Utils.findRequiredViewAsType(source, R.id.amc_listview, "field 'amc_listview'", ListView.class);
        target.amc_empty_rela = Utils.findRequiredViewAsType(source, R.id.amc_empty_rela, "field 'amc_empty_rela'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCollectActivity target = this.target;
        // unbind may run only once. A second call throws because target has already been nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.amc_topview = null;
        target.amc_search_edit = null;
        target.amc_smartrefresh = null;
        target.amc_listview = null;
        target.amc_empty_rela = null;
    }
}
