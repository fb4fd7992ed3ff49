/*
 * Binds inventory rows that show spec name, remaining stock, last-seven-day use and total use,
 * with striped backgrounds by position.
 */
package meldaria.aye_aye_paste_android.xunai.adapter;

import android.content.Context;
import android.graphics.Color;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.xunai.bean.UserInventoryRspBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UserInventoryAdapter extends BaseQuickAdapter<UserInventoryRspBean, BaseViewHolder> {

    private Context context;


    public UserInventoryAdapter(Context context, List<UserInventoryRspBean> list) {
        super(R.layout.item_xunai_inventory, list);
        this.context = context;
    }

    public UserInventoryAdapter(Context context) {
        super(R.layout.item_xunai_inventory);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInventoryRspBean item) {
        // A null item leaves the row untouched, so a recycled row would keep the previous item's
        // texts and colour.
        if (item != null) {

            helper.setText(R.id.tv_product_name, item.specName);
            helper.setText(R.id.tv_remaining_stock, String.valueOf(item.number));
            helper.setText(R.id.tv_last_7_days_sales, String.valueOf(item.last7UseNumber));
            helper.setText(R.id.tv_total_sales, String.valueOf(item.totalUseNumber));


            // The position from the holder decides the stripe, so a row's colour follows where it
            // sits, not which item it shows.
            int position = helper.getAdapterPosition();
            // Even positions are white and odd ones tinted. For example, 0 gives "#FFFFFF" and 1
            // gives "#FBF7F1", and RecyclerView.NO_POSITION (-1) gives a remainder of -1 and so
            // falls to the tinted colour.
            String bgColor = (position % 2 == 0) ? "#FFFFFF" : "#FBF7F1";
            helper.setBackgroundColor(R.id.lay_root, Color.parseColor(bgColor));

            // Click does nothing for now
            helper.itemView.setOnClickListener(v -> {
            });
        }
    }
}
