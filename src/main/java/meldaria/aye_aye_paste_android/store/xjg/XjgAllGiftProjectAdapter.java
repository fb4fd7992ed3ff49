/*
 * Shows gift rows (name, spec, rounded image) and, when a selection list is supplied, lets the
 * user tick gifts into or out of that list. The adapter changes the caller's list in place. After
 * each change it passes that same list to the listener and redraws every row. A null list turns
 * selection off: the checkbox is hidden and rows get no click handler. Gifts are matched by
 * commodityId together with specId, so two specs of one commodity count as different gifts.
 */
package meldaria.aye_aye_paste_android.store.xjg;

import android.view.View;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.store.bean.xjg.OrderSettleRspBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.app.toast.ToastUtils;

import java.util.List;

/**
 * 礼品列表适配器
 */
public class XjgAllGiftProjectAdapter extends BaseQuickAdapter<OrderSettleRspBean.ActivityCommodityReqDTO.ActivityRuleGiftReqDTO,
                BaseViewHolder> {

    private List<OrderSettleRspBean.ActivityCommodityReqDTO.ActivityRuleGiftReqDTO> selectedGifts;
    private OnSelectionChangedListener selectionListener;
    private int selectLimit;

    public interface OnSelectionChangedListener {
        void onUpdate(List<OrderSettleRspBean.ActivityCommodityReqDTO.ActivityRuleGiftReqDTO> dataBeans);
    }

    public XjgAllGiftProjectAdapter(List<OrderSettleRspBean.ActivityCommodityReqDTO.ActivityRuleGiftReqDTO> selectedList,
                                 int selectLimit, OnSelectionChangedListener listener) {
        super(R.layout.item_xjg_gift);
        this.selectedGifts = selectedList;
        this.selectLimit = selectLimit;
        this.selectionListener = listener;
    }


    @Override
    protected void convert(BaseViewHolder helper, OrderSettleRspBean.ActivityCommodityReqDTO.ActivityRuleGiftReqDTO item) {
        // A null selection list marks the list as read-only. toggleSelection is reached only when
        // the list is non-null.
        boolean editable = selectedGifts != null;
        helper.setGone(R.id.cb_select, editable);
        if (editable) {
            // Rows are recycled, so the tick is cleared first. Without this, a row reused from a
            // ticked gift would keep showing a tick.
            helper.setChecked(R.id.cb_select, false);
            for (OrderSettleRspBean.ActivityCommodityReqDTO.ActivityRuleGiftReqDTO selected : selectedGifts) {
                if (item.commodityId == selected.commodityId
                        && item.specId == selected.specId) {
                    helper.setChecked(R.id.cb_select, true);
                    break;
                }
            }
            helper.setOnClickListener(R.id.lay_root, v -> toggleSelection(item, v));
        }
        helper.setText(R.id.tv_name, item.commodityName);
        helper.setText(R.id.tv_spec, item.specName);
        ImageLoader2.instance().loadRoundedCorners(BaseApplication.currentActivity, item.specPic,
                (ImageView) helper.getView(R.id.iv_image),
                R.drawable.home_shop_placeholder, R.drawable.home_shop_placeholder,
                (int) mContext.getResources().getDimension(R.dimen.x5));
    }


    private void toggleSelection(OrderSettleRspBean.ActivityCommodityReqDTO.ActivityRuleGiftReqDTO gift, View cb) {
        // A limit of 1 acts like a radio group: the new gift replaces any previous choice, and
        // tapping the chosen gift again keeps it chosen.
        if (selectLimit == 1) {
            selectedGifts.clear();
            selectedGifts.add(gift);
        } else {
            OrderSettleRspBean.ActivityCommodityReqDTO.ActivityRuleGiftReqDTO indexToClear = null;
            for (OrderSettleRspBean.ActivityCommodityReqDTO.ActivityRuleGiftReqDTO selected :
                    selectedGifts) {
                if (selected.commodityId == gift.commodityId &&
                        selected.specId == gift.specId) {
                    indexToClear = selected;
                }
            }
            if (indexToClear != null) {
                selectedGifts.remove(indexToClear);
            } else {
                // For example, with a limit of 3 and three gifts chosen, a fourth tap shows the
                // toast and leaves the list unchanged. With a limit of 0 or less, nothing can be
                // added. The listener still fires afterwards.
                if (selectedGifts.size() >= selectLimit) {
                    ToastUtils.showShort("已选择" + selectLimit + "种赠品");
                } else {
                    selectedGifts.add(gift);
                }
            }
        }
        if (selectionListener != null) {
            selectionListener.onUpdate(selectedGifts);
        }
        // The whole list is redrawn because in single-choice mode the row that was ticked before
        // must lose its tick too.
        notifyDataSetChanged();
    }

}
