/*
 * Binds the five TextView fields of a SharedShopOwnerAdapter.VHBinding holder to the views with
 * matching ids in its row layout, and clears them on unbind. The constructor fills each field
 * through Utils.findRequiredViewAsType, which throws when the id is absent or the view has another
 * type. The string argument names the field in that error.
 */
package meldaria.aye_aye_paste_android.personal.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SharedShopOwnerAdapter$VHBinding_ViewBinding implements Unbinder {
    private SharedShopOwnerAdapter.VHBinding target;

    @UiThread
    public SharedShopOwnerAdapter$VHBinding_ViewBinding(SharedShopOwnerAdapter.VHBinding target, View source) {
        this.target = target;

        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_dealer_id = Utils.findRequiredViewAsType(source, R.id.tv_dealer_id, "field 'tv_dealer_id'", TextView.class);
        target.tv_amount_number = Utils.findRequiredViewAsType(source, R.id.tv_amount_number, "field 'tv_amount_number'", TextView.class);
        target.tv_drainage_number = Utils.findRequiredViewAsType(source, R.id.tv_drainage_number, "field 'tv_drainage_number'", TextView.class);
        target.tv_introduce_number = Utils.findRequiredViewAsType(source, R.id.tv_introduce_number, "field 'tv_introduce_number'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SharedShopOwnerAdapter.VHBinding target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so a second unbind call reaches the null check
        // above and throws instead of running again.
        this.target = null;

        target.tv_name = null;
        target.tv_dealer_id = null;
        target.tv_amount_number = null;
        target.tv_drainage_number = null;
        target.tv_introduce_number = null;
    }
}
