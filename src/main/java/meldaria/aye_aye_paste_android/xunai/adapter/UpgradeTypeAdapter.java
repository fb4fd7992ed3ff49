/*
 * Lists upgrade types by name and opens the detail screen for the tapped type, passing along its
 * code and the shop id given at construction.
 */
package meldaria.aye_aye_paste_android.xunai.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.xunai.activity.XunaiUpOrderDetailActivity;
import meldaria.aye_aye_paste_android.xunai.bean.UpgradeTypeListRspBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class UpgradeTypeAdapter extends BaseQuickAdapter<UpgradeTypeListRspBean, BaseViewHolder> {


    /**
     * Set once in the constructor and copied into every detail intent.
     */
    private int shopId;

    public UpgradeTypeAdapter(Context context, int shopId) {
        super(R.layout.item_up_order);
        // Stores the caller's context in the base class field, and openDetail uses it both to
        // build and to start the intent.
        this.mContext = context;
        this.shopId = shopId;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final UpgradeTypeListRspBean item) {
        // The listener is set again on each bind and captures this row's item, so a recycled row
        // opens the type it currently shows.
        helper.setText(R.id.tv_name, item.upgradeTypeName).setOnClickListener(R.id.lay_root, v -> openDetail(item, v));
    }

    private void openDetail(UpgradeTypeListRspBean item, View view) {
        Intent intent = new Intent(mContext, XunaiUpOrderDetailActivity.class);
        // The detail screen gets the type code under "upgradeTypeCode" and the shop under
        // "shopId".
        intent.putExtra("upgradeTypeCode",item.upgradeTypeCode);
        intent.putExtra("shopId",shopId);
        mContext.startActivity(intent);
    }
}
