/*
 * Binds the seven timeline views of a LogisticDetailListAdapter.ViewHolder to their ids when
 * ButterKnife.bind runs in the holder's constructor, and clears them in unbind. Lookups happen
 * once per inflated row, not on each getView call, because the holder is stored in the row's tag
 * and reused.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class LogisticDetailListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LogisticDetailListAdapter.ViewHolder target;

    @UiThread
    public LogisticDetailListAdapter$ViewHolder_ViewBinding(LogisticDetailListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Any id missing from the row layout, or one whose view is not a TextView, makes this
        // constructor throw with the quoted field name, so layout and holder must change together.
        target.ildlSCircleTv = Utils.findRequiredViewAsType(source, R.id.ildl_s_circle_tv, "field 'ildlSCircleTv'", TextView.class);
        target.ildlBCircleTv = Utils.findRequiredViewAsType(source, R.id.ildl_b_circle_tv, "field 'ildlBCircleTv'", TextView.class);
        target.ildlInfoTv = Utils.findRequiredViewAsType(source, R.id.ildl_info_tv, "field 'ildlInfoTv'", TextView.class);
        target.ildlTimeTv = Utils.findRequiredViewAsType(source, R.id.ildl_time_tv, "field 'ildlTimeTv'", TextView.class);
        target.ildlLineTv = Utils.findRequiredViewAsType(source, R.id.ildl_line_tv, "field 'ildlLineTv'", TextView.class);
        target.ildlCircleLineTv = Utils.findRequiredViewAsType(source, R.id.ildl_circle_line_tv, "field 'ildlCircleLineTv'", TextView.class);
        target.ildlTopLineTv = Utils.findRequiredViewAsType(source, R.id.ildl_top_line_tv, "field 'ildlTopLineTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LogisticDetailListAdapter.ViewHolder target = this.target;
        // unbind can run only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ildlSCircleTv = null;
        target.ildlBCircleTv = null;
        target.ildlInfoTv = null;
        target.ildlTimeTv = null;
        target.ildlLineTv = null;
        target.ildlCircleLineTv = null;
        target.ildlTopLineTv = null;
    }
}
