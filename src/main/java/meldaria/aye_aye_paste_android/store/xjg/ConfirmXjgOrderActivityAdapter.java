/*
 * Each row is one activity group on the order confirmation screen. A row sets up the gift header,
 * a nested list of the group's commodities, a nested list of the selected gifts, and two taps that
 * open dialogs for viewing gifts or switching activity. The FragmentActivity supplies the fragment
 * manager for those dialogs, and orderType is passed unchanged to the inner commodity adapter.
 */
package meldaria.aye_aye_paste_android.store.xjg;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store.adapter.ConfirmAjtOrderRvAdapter;
import meldaria.aye_aye_paste_android.store.bean.AjtFreightEntity;
import meldaria.aye_aye_paste_android.store.bean.xjg.OrderSettleRspBean;
import meldaria.aye_aye_paste_android.store.dialog.XjgChangeActivityDialog;
import meldaria.aye_aye_paste_android.store.dialog.XjgChangeGiftDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.common.CollectionUtils;

public class ConfirmXjgOrderActivityAdapter extends BaseQuickAdapter<OrderSettleRspBean.ActivityCommodityReqDTO, BaseViewHolder> {
    private FragmentActivity activity;
    private int orderType;

    public ConfirmXjgOrderActivityAdapter(FragmentActivity activity, int orderType) {
        super(R.layout.item_confirm_xjg_order);
        this.activity = activity;
        this.orderType = orderType;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderSettleRspBean.ActivityCommodityReqDTO item) {
        // setGone(id, visible) shows the view when visible is true. With no activity, the gift
        // title and gift list are hidden and the "no gift" text is shown.
        if (item.activityId == null) {
            helper.setGone(R.id.lay_gift_title, false).setGone(R.id.lay_gift_list, false).setGone(R.id.tv_no_gift, true);
        } else {
            helper.setGone(R.id.lay_gift_title, true).setGone(R.id.tv_no_gift, false);
            // The gift list is shown only when at least one gift is selected.
            helper.setGone(R.id.lay_gift_list, CollectionUtils.isNotEmpty(item.selectedGiftList));
        }

        // The change button appears only when there are at least two activities to choose between.
        // With zero or one it is hidden.
        boolean showChange = CollectionUtils.length(item.selectActivityList) > 1;
        helper.setGone(R.id.tv_gift_change, showChange);

        helper.setText(R.id.tv_gift_name, "买 " + item.thresholdNumber + " 件送赠品");
        final RecyclerView rv = helper.getView(R.id.rv_order);
        // A fresh inner adapter is created on every bind, so a recycled row never keeps the
        // previous group's commodities.
        ConfirmAjtOrderRvAdapter adapter = new ConfirmAjtOrderRvAdapter(activity, item.commodityList, 30, orderType);
        rv.setAdapter(adapter);

        if (CollectionUtils.isNotEmpty(item.selectedGiftList)) {
            RecyclerView rvGitf = helper.getView(R.id.rv_gift_list);
            BaseQuickAdapter<OrderSettleRspBean.ActivityCommodityReqDTO.ActivityRuleGiftReqDTO, BaseViewHolder> giftAdapter = new ConfirmXjgCurSelectGiftAdapter();
            giftAdapter.replaceData(item.selectedGiftList);
            rvGitf.setAdapter(giftAdapter);
        }

        // Listeners are set again on each bind so that they capture this row's item, not the item
        // of a recycled row.
        helper.getView(R.id.tv_gift_see).setOnClickListener(v -> showGiftDialog(item, v));
        helper.getView(R.id.tv_gift_change).setOnClickListener(v -> showActivityDialog(item, v));
    }

    /**
     * The parameter shadows the field, so this.activity is needed to reach the fragment manager.
     */
    private void showGiftDialog(OrderSettleRspBean.ActivityCommodityReqDTO activity, View v) {
        XjgChangeGiftDialog dialog = new XjgChangeGiftDialog();
        dialog.setActivityId(activity.activityId);
        dialog.setActivity(activity);
        dialog.show(this.activity.getSupportFragmentManager(), "XjgChangeGiftDialog");
    }

    private void showActivityDialog(OrderSettleRspBean.ActivityCommodityReqDTO activity, View view) {
        XjgChangeActivityDialog dialog = new XjgChangeActivityDialog();
        dialog.setActivities(activity.selectActivityList);
        dialog.setActivityId(activity.activityId);
        dialog.show(this.activity.getSupportFragmentManager(), "XjgSeeGiftListDialog");
    }

    /**
     * Removes by equals from the backing list without notifying the adapter, so the caller has to
     * refresh the view afterwards.
     */
    public void removeOrderItem(AjtFreightEntity.ConfirmOrderRespDTOBean item) {
        getData().remove(item);
    }

}
