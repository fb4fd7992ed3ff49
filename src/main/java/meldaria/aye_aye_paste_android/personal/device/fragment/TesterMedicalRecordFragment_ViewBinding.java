/*
 * Connects the three view fields of TesterMedicalRecordFragment to views in its inflated layout,
 * and clears them on unbind. The constructor looks up each id under source and stores the typed
 * view in the target. unbind nulls those fields and drops the target, so one binding can be
 * unbound once.
 */
package meldaria.aye_aye_paste_android.personal.device.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TesterMedicalRecordFragment_ViewBinding implements Unbinder {
    private TesterMedicalRecordFragment target;

    @UiThread
    public TesterMedicalRecordFragment_ViewBinding(TesterMedicalRecordFragment target, View source) {
        this.target = target;

        // Butter Knife's findRequiredViewAsType throws if the id is missing or has another view
        // class.
        target.vidRefresh = Utils.findRequiredViewAsType(source, R.id.vid_refresh, "field 'vidRefresh'", SmartRefreshLayout.class);
        target.vidRv = Utils.findRequiredViewAsType(source, R.id.vid_rv, "field 'vidRv'", RecyclerView.class);
        target.vidEmpty = Utils.findRequiredViewAsType(source, R.id.vid_empty, "field 'vidEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TesterMedicalRecordFragment target = this.target;
        // A repeated unbind finds no target and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vidRefresh = null;
        target.vidRv = null;
        target.vidEmpty = null;
    }
}
