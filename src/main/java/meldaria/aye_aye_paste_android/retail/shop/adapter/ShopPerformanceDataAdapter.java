/*
 * Binds per-business performance rows that show sales figures, service figures for type 1, and an
 * optional multi-line info block. Tapping a row passes only its businessId to the callback from
 * setItemClickCallback, if one is set. setType switches which columns show and should be called
 * before rows are bound.
 */
package meldaria.aye_aye_paste_android.retail.shop.adapter;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.bean.PerformanceDetailDTO;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShopPerformanceDataLayout;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.common.CollectionUtils;

public class ShopPerformanceDataAdapter extends BaseQuickAdapter<PerformanceDetailDTO, BaseViewHolder> {

    /**
     * A value of 1 shows the service amount and service count columns, and any other value hides
     * them. It is read only in convert, so rows already on screen change only when they are
     * rebound.
     */
    private int type = 1;
    private DevCallback<Integer> itemClickCallback;

    public ShopPerformanceDataAdapter() {
        super(R.layout.item_performance_data);
    }

    /**
     * Ignores the tap when no callback has been set.
     */
    private void onItemClick(PerformanceDetailDTO item, View v) {
        if (itemClickCallback != null) {
            itemClickCallback.callback(item.businessId);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, PerformanceDetailDTO item) {
        helper.setText(R.id.tv_title, item.businessName)
                .setGone(R.id.tv_content, CollectionUtils.isNotEmpty(item.businessInfos))
                .setText(R.id.tv_xsl, item.salesCount + "")
                .setText(R.id.tv_fwl, item.serviceCount + "")
                .setGone(R.id.lay_fwyj, type == 1)
                .setGone(R.id.lay_fwl, type == 1)
                .setOnClickListener(R.id.lay_root, v -> onItemClick(item, v));
        // Both amounts go through ShopPerformanceDataLayout.setAmountText, the same formatter the
        // customer lists use.
        ShopPerformanceDataLayout.setAmountText((TextView) helper.getView(R.id.tv_xsyj), item.salesAmount, null);
        ShopPerformanceDataLayout.setAmountText((TextView) helper.getView(R.id.tv_fwyj), item.serviceAmount, null);
        // Joins the entries with newlines, so three entries A, B, C become "A\nB\nC" with no
        // trailing break. The same CollectionUtils.isNotEmpty test sets tv_content visibility above.
        if (CollectionUtils.isNotEmpty(item.businessInfos)) {
            // Only reached for a non-empty list. For an empty list the text keeps whatever a
            // reused row held, but tv_content is hidden in that case, so the old text does not
            // show.
            StringBuilder infoBuilder = new StringBuilder();
            for (int i = 0; i < item.businessInfos.size(); i++) {
                if (i > 0) {
                    infoBuilder.append("\n");
                }
                infoBuilder.append(item.businessInfos.get(i));
            }
            helper.setText(R.id.tv_content, infoBuilder.toString());
        }
    }

    public void setItemClickCallback(DevCallback<Integer> itemClickCallback) {
        this.itemClickCallback = itemClickCallback;
    }

    public void setType(int type) {
        this.type = type;
    }
}
