/*
 * Shows store clerks as selectable rows with avatar, name and reservation count, and tracks one
 * selected clerk. A tap on a row's root makes that clerk the selection and redraws the list, so
 * the selected state moves from the old row to the new one. Callers read the choice, or preset it,
 * through the getter and setter.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store_share.model.bean.StoreClerk;
import meldaria.aye_aye_paste_android.store_share.utils.DevSource;
import meldaria.aye_aye_paste_android.store_share.utils.helper.view.ViewHelper;
import meldaria.aye_aye_paste_android.store_share.utils.image.SSImage;
import meldaria.aye_aye_paste_android.store_share.utils_ss.SSUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.common.DevStringUtils;

/**
 * Detail: 选择店员Adapter
 *
 */
public class ShopAllocatePerformanceClerkAdapter extends BaseQuickAdapter<StoreClerk.DataBean, BaseViewHolder> {

    /**
     * The single chosen clerk, matched against rows by id; null means no clerk is selected.
     */
    private StoreClerk.DataBean selectedClerk;

    public ShopAllocatePerformanceClerkAdapter() {
        super(R.layout.item_allocate_performance_clerk);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreClerk.DataBean bean) {
        // With an empty logoPath no image is loaded into iv_assistant_head.
        if (DevStringUtils.isNotEmpty(bean.logoPath)) {
            SSImage.getEngine().display(helper.getView(R.id.iv_assistant_head)
                    , DevSource.create(bean.logoPath)
                    , SSUtils.roundConfig(SSUtils.getRadius(20)));
        }
        helper.setText(R.id.tv_assistant_name, bean.realName)
                .setText(R.id.tv_assistant_content,bean.reservationCount+ "人预约过")
                .setOnClickListener(R.id.lay_root,v -> selectClerk(bean,v));

        ViewHelper.get().setSelected(selectedClerk != null && selectedClerk.id == bean.id
                ,helper.getView(R.id.lay_root));
    }

    private void selectClerk(StoreClerk.DataBean clerk, View view) {
        // Tapping the row that is already selected changes nothing and skips the redraw.
        if (selectedClerk != null && selectedClerk.id == clerk.id) {
            return;
        }
        this.selectedClerk = clerk;
        notifyDataSetChanged();
    }

    public StoreClerk.DataBean getSelectedClerk() {
        return selectedClerk;
    }

    /**
     * Stores the choice without notifying; rows show it the next time they are bound.
     */
    public void setSelectedClerk(StoreClerk.DataBean selectedClerk) {
        this.selectedClerk = selectedClerk;
    }
}
