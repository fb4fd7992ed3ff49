/*
 * Binds one purchased project in an open multiple order: picture, title, spec, quantity, the unit
 * paid price and, only when it differs, the list price struck through. Prices are compared as
 * formatted strings, so amounts that format alike count as equal.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.activity.OpenMultipleOrderSettlementActivity;
import meldaria.aye_aye_paste_android.retail.bean.ShopServiceSpecBean;
import meldaria.aye_aye_paste_android.store_share.utils.DevSource;
import meldaria.aye_aye_paste_android.store_share.utils.image.SSImage;
import meldaria.aye_aye_paste_android.store_share.utils_ss.SSUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.common.DevStringUtils;

import java.util.Objects;

/**
 * @Description: 预约订单项目
 */
public class AppointmentOrderProjectAdapter extends BaseQuickAdapter<ShopServiceSpecBean, BaseViewHolder> {

    public AppointmentOrderProjectAdapter() {
        super(R.layout.item_open_multiple_project);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopServiceSpecBean item) {
        // 图片
        if (DevStringUtils.isNotEmpty(item.itemsPic)) {
            // The picture is loaded only when itemsPic is non-empty, with rounded corners of
            // radius SSUtils.getRadius(20).
            SSImage.getEngine().display(
                    (ImageView) helper.getView(R.id.iv_image),
                    DevSource.create(item.itemsPic),
                    SSUtils.roundConfig(SSUtils.getRadius(20))
            );
        }

        // realPayAmount is divided by the quantity to get a unit price: a total of 300 for 3 units
        // shows 100. A null total gives 0.0 without dividing.
        double payAmount = item.realPayAmount == null ? 0.0 : item.realPayAmount / item.number.intValue();
        String price = OpenMultipleOrderSettlementActivity.formatPrice(item.price);
        String realPayAmount = OpenMultipleOrderSettlementActivity.formatPrice(payAmount);

        // tv_money_old is shown only when the formatted unit paid price and list price differ, and
        // the delete icon stays hidden.
        helper.setText(R.id.tv_title, item.itemsName)
                .setText(R.id.tv_name, item.specName)
                .setText(R.id.tv_number, "x" + item.number)
                .setGone(R.id.tv_money_old, !Objects.equals(price, realPayAmount))
                .setText(R.id.tv_money_old, "¥" + price)
                .setText(R.id.tv_money, "¥" + realPayAmount)
                .setGone(R.id.iv_delete, false)
        ;
        // OR-ing the strike-through flag keeps the other paint flags and is harmless when the
        // recycled view already has it.
        TextView tvMoneyOld = helper.getView(R.id.tv_money_old);
        tvMoneyOld.setPaintFlags(tvMoneyOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
