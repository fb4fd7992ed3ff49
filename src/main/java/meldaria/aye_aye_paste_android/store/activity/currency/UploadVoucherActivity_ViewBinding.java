/*
 * Binds the four views of the UploadVoucherActivity layout to the activity's fields. Clicks on the
 * upload entry and the submit button go to the activity's onClick. Those two views are also kept
 * here so unbind can detach their listeners, and unbind works only once.
 */
package meldaria.aye_aye_paste_android.store.activity.currency;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class UploadVoucherActivity_ViewBinding implements Unbinder {
    private UploadVoucherActivity target;
    private View viewAuvUploadTv;
    private View viewAuvSubmit;

    @UiThread
    public UploadVoucherActivity_ViewBinding(UploadVoucherActivity target) {
        // Looks views up in the whole window, so it must run after setContentView. onCreate calls
        // ButterKnife.bind in that order.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UploadVoucherActivity_ViewBinding(final UploadVoucherActivity target, View source) {
        this.target = target;

        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
        viewAuvUploadTv = Utils.findRequiredView(source, R.id.auv_upload_tv, "field 'mAuvUploadTv' and method 'onClick'");
        target.mAuvUploadTv = Utils.castView(viewAuvUploadTv, R.id.auv_upload_tv, "field 'mAuvUploadTv'", TextView.class);
        // The debouncing listener lets only one click through per short window. A quick double tap
        // therefore opens the picker or submits once.
        viewAuvUploadTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mAuvRv = Utils.findRequiredViewAsType(source, R.id.auv_rv, "field 'mAuvRv'", RecyclerView.class);
        viewAuvSubmit = Utils.findRequiredView(source, R.id.auv_submit, "field 'mAuvSubmit' and method 'onClick'");
        target.mAuvSubmit = Utils.castView(viewAuvSubmit, R.id.auv_submit, "field 'mAuvSubmit'", Button.class);
        viewAuvSubmit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UploadVoucherActivity target = this.target;
        // The first unbind nulls the target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopTitle = null;
        target.mAuvUploadTv = null;
        target.mAuvRv = null;
        target.mAuvSubmit = null;

        // Removing the listeners releases the anonymous listeners that hold the activity, so the
        // views no longer keep it alive.
        viewAuvUploadTv.setOnClickListener(null);
        viewAuvUploadTv = null;
        viewAuvSubmit.setOnClickListener(null);
        viewAuvSubmit = null;
    }
}
