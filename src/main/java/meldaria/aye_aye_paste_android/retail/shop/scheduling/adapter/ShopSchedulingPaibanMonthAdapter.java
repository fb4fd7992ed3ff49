/*
 * Lists clerks as checkboxes with at most one checked: the row whose clerkId equals
 * selectedClerkId. A click informs the listener, stores the new id and rebinds every row, so the
 * previous box clears.
 */
package meldaria.aye_aye_paste_android.retail.shop.scheduling.adapter;

import android.view.View;
import android.widget.CheckBox;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.bean.ShopWorkDayRspBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ShopSchedulingPaibanMonthAdapter extends BaseQuickAdapter<ShopWorkDayRspBean, BaseViewHolder> {
    private ClerkClickListener clerkClickListener;
    public int selectedClerkId;

    public ShopSchedulingPaibanMonthAdapter() {
        super(R.layout.item_paiban_month_clerk);
    }

    private void onClerkClicked(ShopWorkDayRspBean item, View v) {
        if (clerkClickListener != null) {
            // The listener runs before selectedClerkId is updated, so inside it the field still
            // holds the previous clerk.
            clerkClickListener.onClerkSelected(item.clerkId);
        }
        selectedClerkId = item.clerkId;
        // A full rebind is needed because the old checked row must also redraw unchecked.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopWorkDayRspBean item) {
        CheckBox cbClerk = helper.getView(R.id.cb_clerk);
        cbClerk.setChecked(item.clerkId == selectedClerkId);
        cbClerk.setText(item.realName);
        cbClerk.setOnClickListener(v -> onClerkClicked(item, v));

    }

    public interface ClerkClickListener {
        void onClerkSelected(int clerkId);
    }

    public void setClerkClickListener(ClerkClickListener l) {
        this.clerkClickListener = l;
    }
}
