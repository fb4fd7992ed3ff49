/*
 * Binds TesterStoreAddRecordActivity's title bar, commodity list and save text to their views by
 * id, and routes save clicks to the activity's OnClick. The save click goes through
 * DebouncingOnClickListener, so a second tap in quick succession is dropped. unbind nulls the
 * three fields and removes the click listener. Like the other binding, it throws if called twice.
 */
package meldaria.aye_aye_paste_android.personal.device.activity;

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

public class TesterStoreAddRecordActivity_ViewBinding implements Unbinder {
    private TesterStoreAddRecordActivity activity;

    /**
     * Kept so unbind can remove the click listener set on it.
     */
    private View saveView;

    @UiThread
    public TesterStoreAddRecordActivity_ViewBinding(TesterStoreAddRecordActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public TesterStoreAddRecordActivity_ViewBinding(TesterStoreAddRecordActivity activity, View source) {
        this.activity = activity;
        activity.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", CustomTopView.class);
        activity.mVidProgramRv = Utils.findRequiredViewAsType(source, R.id.vid_program_rv, "field 'mVidProgramRv'", RecyclerView.class);
        View view;
        // Found as a plain View first so the same reference serves both the cast field and the
        // listener.
        view = Utils.findRequiredView(source, R.id.vid_save_tv, "field 'mVidSaveTv' and method 'OnClick'");
        activity.mVidSaveTv = Utils.castView(view, R.id.vid_save_tv, "field 'mVidSaveTv'", TextView.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.OnClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TesterStoreAddRecordActivity activity = this.activity;
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        activity.topView = null;
        activity.mVidProgramRv = null;
        activity.mVidSaveTv = null;
        
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
