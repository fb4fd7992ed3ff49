/*
 * Renders chain-store application records as cards, each with a status label, a gold or silver
 * background chosen by status, the shop name and address, and a tap that opens the recruit detail.
 * Margins are read once in the constructor and reapplied on every bind so that only the last card
 * has a bottom margin. statusLabel turns the numeric status into the label text.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.bean.ChainApplyRecordListBean;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.app.ClickUtils;
import dev.utils.common.DevCommonUtils;

public class ChainApplyRecordListAdapter extends BaseQuickAdapter<ChainApplyRecordListBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Must be an Activity, because the click handler casts it.
     */
    private Context context;

    private int sideMargin;//左右间距
    private int verticalMargin;//上下间距

    public ChainApplyRecordListAdapter(Context context) {
        super(R.layout.item_chain_store);
        this.context = context;

        // getDimension returns pixels as a float; they are truncated to int once here so that
        // every bind reuses them.
        sideMargin = (int) context.getResources().getDimension(R.dimen.x30);
        verticalMargin = (int) this.context.getResources().getDimension(R.dimen.x20);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChainApplyRecordListBean.DataBean.ListBean item) {
        if (item == null) {
            return;
        }
        RelativeLayout rl = helper.getView(R.id.ics_rl);
        /*RelativeLayout-修改LayoutParams*/
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // New LayoutParams on every bind keep a recycled row from holding on to an earlier bottom
        // margin. With 5 items, position 4 gets a bottom margin and positions 0 to 3 get 0.
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            //最后一条数据
            lp.setMargins(sideMargin, verticalMargin, sideMargin, verticalMargin);
        } else {
            lp.setMargins(sideMargin, verticalMargin, sideMargin, 0);
        }
        rl.setLayoutParams(lp);

        /*排队中、待确认、已入驻、已完成 使用金色背景，其余为银色*/
        if (item.employeeStatus == 1 ||
                item.employeeStatus == 3 ||
                item.employeeStatus == 2 ||
                item.employeeStatus == 5 ) {
            // Statuses 1, 2, 3 and 5 take the gold background; 0, 4 and any other value take
            // silver.
            helper.setBackgroundRes(R.id.ics_rl, R.drawable.os_list_gold_label);
        } else {
            helper.setBackgroundRes(R.id.ics_rl, R.drawable.os_list_silver_label);
        }

        helper.setText(R.id.ics_recruit_status_tv, statusLabel(item.employeeStatus));

        helper.setText(R.id.ics_store_name, DevCommonUtils.toCheckValue(item.shopName));
        helper.setText(R.id.ics_address_tv, DevCommonUtils.toCheckValue("     " + item.detailAddress));
        // setVisible(false) makes the time view invisible but keeps its space in the layout.
        helper.setVisible(R.id.ics_time_tv, false);

        helper.setOnClickListener(R.id.ics_rl, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastDoubleClick(R.id.ics_rl)) {
                    // The fixed value 106 is passed with applyId and shopId, while
                    // ChainStoreListAdapter passes 105 with recruitId for the same layout.
                    RetailNavigator.openRecruitDetail((Activity) context, 106, item.applyId, item.shopId);
                }
            }
        });
    }
    /**
     * 状态文字
     */
    private String statusLabel(int employeeStatus) {
        // Statuses 0 to 5 each map to a fixed label. Any other value gives an empty string, which
        // still overwrites a label left on a recycled row.
        if (employeeStatus == 0) {
            return "未申请";
        } else if (employeeStatus == 1) {
            return "排队中";
        } else if (employeeStatus == 2) {
            return "待确认 ";
        } else if (employeeStatus == 3) {
            return "已入驻";
        } else if (employeeStatus == 4) {
            return "已取消";
        } else if (employeeStatus == 5) {
            return "已完成";
        }
        return "";
    }
}
