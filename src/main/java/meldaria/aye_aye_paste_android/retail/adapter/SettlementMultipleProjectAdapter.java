/*
 * Binds settlement rows for purchased projects with a rounded image, title, spec, quantity and
 * per-unit price. The per-unit paid amount is compared, as formatted text, with the list price,
 * which appears struck through only when the two differ. The delete icon stays hidden.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.activity.OpenMultipleOrderSettlementActivity;
import meldaria.aye_aye_paste_android.retail.bean.SettlementOrderRspBean;
import meldaria.aye_aye_paste_android.store_share.utils.DevSource;
import meldaria.aye_aye_paste_android.store_share.utils.image.SSImage;
import meldaria.aye_aye_paste_android.store_share.utils_ss.SSUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Objects;

//小票结算时候的---项目结算项目适配器
public class SettlementMultipleProjectAdapter extends BaseQuickAdapter<SettlementOrderRspBean.ShoppingCartDetailResDTO, BaseViewHolder>{

    public SettlementMultipleProjectAdapter() {
        super(R.layout.item_open_multiple_project);
    }

    @Override
    protected void convert(BaseViewHolder helper, SettlementOrderRspBean.ShoppingCartDetailResDTO item) {
        // The image loads through the shared image engine, with corners rounded by a radius
        // derived from 20.
        SSImage.getEngine().display(
                (ImageView) helper.getView(R.id.iv_image),
                DevSource.create(item.itemsPic),
                SSUtils.roundConfig(SSUtils.getRadius(20)));

        //单个金额
        double single = item.realPayAmount == null ? 0 : item.realPayAmount / item.number;
        //划线价格
        String priceFormat = OpenMultipleOrderSettlementActivity.formatPrice(item.price);
        //实付价格
        String singleFormat = OpenMultipleOrderSettlementActivity.formatPrice(single);
        helper.setText(R.id.tv_title, item.itemsName)
                .setText(R.id.tv_name, item.specName)
                .setText(R.id.tv_number, "x" + item.number)
                .setGone(R.id.tv_money_old, !Objects.equals(priceFormat, singleFormat))
                .setText(R.id.tv_money_old, "¥" + priceFormat)
                .setText(R.id.tv_money, "¥" + singleFormat)
                .setGone(R.id.iv_delete, false);
        //中划线
        TextView tv_old = helper.getView(R.id.tv_money_old);
        // OR-ing the flag keeps the other paint flags, so repeated binds leave it set exactly
        // once.
        tv_old.setPaintFlags(tv_old.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
