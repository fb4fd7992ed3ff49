/*
 * Binds each project line of an order detail into item_open_multiple_project: an optional rounded
 * image, title, spec, quantity, and a per-unit paid amount shown against the item price. The paid
 * total is divided by the quantity before formatting. The struck-through price appears only when
 * the two formatted strings differ.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.activity.OpenMultipleOrderSettlementActivity;
import meldaria.aye_aye_paste_android.retail.bean.RetailOrderDetailBean;
import meldaria.aye_aye_paste_android.store_share.utils.DevSource;
import meldaria.aye_aye_paste_android.store_share.utils.image.SSImage;
import meldaria.aye_aye_paste_android.store_share.utils_ss.SSUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.common.DevStringUtils;

import java.util.Objects;

public class RetailOrderProjectAdapter extends BaseQuickAdapter<RetailOrderDetailBean.DataBean.ItemsBean, BaseViewHolder> {

    public RetailOrderProjectAdapter(Context mContext) {
        super(R.layout.item_open_multiple_project);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, RetailOrderDetailBean.DataBean.ItemsBean item) {
        if (item != null) {
            // The image loads only when itemsPic is non-empty; otherwise the ImageView is left
            // untouched.
            if (DevStringUtils.isNotEmpty(item.itemsPic)) {
                // 加载显示网络图片
                SSImage.getEngine().display((ImageView) helper.getView(R.id.iv_image),
                        DevSource.create(item.itemsPic),
                        SSUtils.roundConfig(SSUtils.getRadius(20)));
            }
            // Turns the paid total into a unit figure: realPayAmount 90 with number 3 gives 30,
            // which is then compared with price. A null total becomes 0 without any division.
            double k = item.realPayAmount == null ? 0 : item.realPayAmount / item.number;
            String oldMoney = OpenMultipleOrderSettlementActivity.formatPrice(item.price);
            String newMoney = OpenMultipleOrderSettlementActivity.formatPrice(k);
            helper.setText(R.id.tv_title, item.itemsName)
                    .setText(R.id.tv_name, item.specName)
                    .setText(R.id.tv_number, "x" + item.number)
                    .setGone(R.id.tv_money_old, !Objects.equals(oldMoney, newMoney))
                    .setText(R.id.tv_money_old, "¥" + oldMoney)
                    .setText(R.id.tv_money, "¥" + newMoney)
                    .setGone(R.id.iv_delete, false);
            TextView tvMoneyOld = helper.getView(R.id.tv_money_old);
            // The OR keeps the existing paint flags, so repeating this on recycled rows is
            // harmless.
            tvMoneyOld.setPaintFlags(tvMoneyOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        }
    }
}
