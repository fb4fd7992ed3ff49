/*
 * Connects AddAjtCommodityDialog to its inflated layout. It assigns the cancel text view and the
 * RecyclerView fields and sends clicks on the cancel and add views to onViewClicked; unbind
 * releases all of these again.
 */
package meldaria.aye_aye_paste_android.app.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class AddAjtCommodityDialog_ViewBinding implements Unbinder {
    private AddAjtCommodityDialog target;

    private View viewCancel;
    private View viewAdd;

    @UiThread
    public AddAjtCommodityDialog_ViewBinding(final AddAjtCommodityDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the layout lacks the id, and its message names the field
        // and the method. The view is kept so that unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.daac_cancel_tv, "field 'mIvClose' and method 'onViewClicked'");
        target.mIvClose = Utils.castView(view, R.id.daac_cancel_tv, "field 'mIvClose'", TextView.class);
        viewCancel = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier click from any
        // such listener is still pending, so a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mDaacRv = Utils.findRequiredViewAsType(source, R.id.daac_rv, "field 'mDaacRv'", RecyclerView.class);
        // The add view has no field; it is looked up only so the click handler can be attached.
        view = Utils.findRequiredView(source, R.id.daac_add_tv, "method 'onViewClicked'");
        viewAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Calling unbind a second time throws because target is already null. The first call
        // clears the fields and listeners so the views stop pointing back at the dialog.
        AddAjtCommodityDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvClose = null;
        target.mDaacRv = null;

        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewAdd.setOnClickListener(null);
        viewAdd = null;
    }
}
