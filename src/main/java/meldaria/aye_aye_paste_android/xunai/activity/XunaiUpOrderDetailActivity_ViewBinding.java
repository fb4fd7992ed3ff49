/*
 * Connects the seven view fields of the upgrade explanation screen to the views with the same ids
 * and clears them on unbind. Both list views and both images must be present in the layout, or
 * binding fails.
 */
package meldaria.aye_aye_paste_android.xunai.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class XunaiUpOrderDetailActivity_ViewBinding implements Unbinder {
    private XunaiUpOrderDetailActivity target;

    @UiThread
    public XunaiUpOrderDetailActivity_ViewBinding(XunaiUpOrderDetailActivity target) {
        // Binding against the decor view searches everything that the activity's content view
        // contains.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public XunaiUpOrderDetailActivity_ViewBinding(XunaiUpOrderDetailActivity target, View source) {
        this.target = target;

        // Each quoted description names the field in the exception thrown when its id is missing
        // or the view has a different type.
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", CustomTopView.class);
        target.iv_type_bg = Utils.findRequiredViewAsType(source, R.id.iv_type_bg, "field 'iv_type_bg'", ImageView.class);
        target.iv_type_name = Utils.findRequiredViewAsType(source, R.id.iv_type_name, "field 'iv_type_name'", ImageView.class);
        target.rv_list_1 = Utils.findRequiredViewAsType(source, R.id.rv_list_1, "field 'rv_list_1'", RecyclerView.class);
        target.rv_list_2 = Utils.findRequiredViewAsType(source, R.id.rv_list_2, "field 'rv_list_2'", RecyclerView.class);
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        XunaiUpOrderDetailActivity target = this.target;
        // A binding can be cleared only once, and later calls throw. After unbind the activity's
        // view fields are null, so code that touches them afterwards sees null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topTitle = null;
        target.iv_type_bg = null;
        target.iv_type_name = null;
        target.rv_list_1 = null;
        target.rv_list_2 = null;
        target.tv_tip = null;
        target.tv_content = null;
    }
}
