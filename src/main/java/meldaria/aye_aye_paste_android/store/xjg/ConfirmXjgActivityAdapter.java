/*
 * Renders a list of activities as checkbox rows and keeps one selected activity id, which starts
 * from the constructor argument. Tapping a row replaces that id, reports it to the listener, and
 * redraws every row so that only rows with a matching id show as checked.
 */
package meldaria.aye_aye_paste_android.store.xjg;

import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store.bean.xjg.OrderSettleRspBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ConfirmXjgActivityAdapter extends BaseQuickAdapter<OrderSettleRspBean.ActivityCommodityReqDTO.SelectActivityDTO, BaseViewHolder> {
    private int selectedActivityId;
    private ActivitySelectListener activitySelectListener;

    public ConfirmXjgActivityAdapter(int selectedActivityId, ActivitySelectListener activitySelectListener) {
        super(R.layout.item_xjg_activity);
        this.selectedActivityId = selectedActivityId;
        this.activitySelectListener = activitySelectListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderSettleRspBean.ActivityCommodityReqDTO.SelectActivityDTO item) {
        // A row is checked when its id equals the stored selection. If the id passed to the
        // constructor matches no item, no row starts checked.
        final boolean selected = item.activityId == selectedActivityId;
        helper.setChecked(R.id.cb_select, selected)
                .setText(R.id.tv_name, item.activityName)
                .setOnClickListener(R.id.lay_root, v -> selectActivity(item, v));
    }

    private void selectActivity(OrderSettleRspBean.ActivityCommodityReqDTO.SelectActivityDTO selectActivity, View v) {
        selectedActivityId = selectActivity.activityId;
        // The listener is optional. Without it the selection still changes locally and the rows
        // still redraw.
        if (activitySelectListener != null) {
            activitySelectListener.onActivitySelected(selectedActivityId);
        }
        // Every row is rebound, not just the tapped one, so the row that was checked before gets
        // its check mark cleared.
        notifyDataSetChanged();
    }

    public interface ActivitySelectListener {
        void onActivitySelected(int activityId);
    }
}
