/*
 * Shows recruiting chain stores as cards whose look and tap behaviour follow recruitStatus. Status
 * 0 gets the gold background, location icon and text colours and opens the recruit detail when
 * tapped. Any other value gets the disabled background with gray styling and ignores taps. Margins
 * work as in the application-record list: pixels are read once, and fresh LayoutParams on each
 * bind give only the last card a bottom margin.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.bean.ChainStoreListBean;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.app.ClickUtils;
import dev.utils.common.DevCommonUtils;

public class ChainStoreListAdapter extends BaseQuickAdapter<ChainStoreListBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Must be an Activity for the cast in the click handler; it also supplies the colour lookups.
     */
    private Context context;

    private int sideMargin;//左右间距
    private int verticalMargin;//上下间距

    public ChainStoreListAdapter(Context context) {
        super(R.layout.item_chain_store);
        this.context = context;

        sideMargin = (int) context.getResources().getDimension(R.dimen.x30);
        verticalMargin = (int) this.context.getResources().getDimension(R.dimen.x20);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChainStoreListBean.DataBean.ListBean item) {
        if (item == null) {
            return;
        }
        RelativeLayout rl = helper.getView(R.id.ics_rl);
        /*RelativeLayout-修改LayoutParams*/
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // With 4 stores only position 3 gets the bottom margin, and positions 0 to 2 get 0.
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            //最后一条数据
            lp.setMargins(sideMargin, verticalMargin, sideMargin, verticalMargin);
        } else {
            lp.setMargins(sideMargin, verticalMargin, sideMargin, 0);
        }
        rl.setLayoutParams(lp);

        // Both branches set the same views (label, background, icon and both text colours), so a
        // recycled row never keeps the other state's styling.
        if (item.recruitStatus == 0) {
            helper.setText(R.id.ics_recruit_status_tv, "\u62db\u52df\u4e2d");
            helper.setBackgroundRes(R.id.ics_rl, R.drawable.os_list_gold_label);

            helper.setImageResource(R.id.ics_address_iv, R.drawable.mystore_location_gold);
            ((TextView)helper.getView(R.id.ics_store_name)).setTextColor(context.getResources().getColor(R.color.c_d6b26b));
            ((TextView)helper.getView(R.id.ics_address_tv)).setTextColor(context.getResources().getColor(R.color.c_cab792));
        } else {
            helper.setText(R.id.ics_recruit_status_tv, "\u505c\u6b62\u62db\u52df");
            helper.setBackgroundRes(R.id.ics_rl, R.drawable.os_list_disable);

            helper.setImageResource(R.id.ics_address_iv, R.drawable.mystore_location_gray);
            ((TextView)helper.getView(R.id.ics_store_name)).setTextColor(context.getResources().getColor(R.color.c_999999));
            ((TextView)helper.getView(R.id.ics_address_tv)).setTextColor(context.getResources().getColor(R.color.c_999999));
        }

        // The time view is made invisible but still takes its space.
        helper.setVisible(R.id.ics_time_tv, false);

        helper.setText(R.id.ics_store_name, DevCommonUtils.toCheckValue(item.shopName));
        helper.setText(R.id.ics_address_tv, DevCommonUtils.toCheckValue("     " + item.detailAddress));
        helper.setOnClickListener(R.id.ics_rl, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // recruitStatus is read from the captured item at tap time, so the listener is
                // attached to every row but does nothing for stores that are not recruiting.
                if (!ClickUtils.isFastDoubleClick(R.id.ics_rl) && item.recruitStatus == 0) {
                    // The fixed value 105 goes with recruitId and shopId here, while the
                    // application-record list passes 106 with applyId.
                    RetailNavigator.openRecruitDetail((Activity) context, 105, item.recruitId, item.shopId);
                }
            }
        });
    }

}
