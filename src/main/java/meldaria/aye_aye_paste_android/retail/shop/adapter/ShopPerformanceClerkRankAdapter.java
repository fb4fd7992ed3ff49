/*
 * Binds the clerk performance ranking, where the rank comes from the row's adapter position. The
 * first three rows show medal images, later rows show a number, and rows alternate between two
 * background colours. Each row shows sales and service totals with a yuan sign and opens the clerk
 * detail screen when tapped. The shop and role passed to that screen come from the static
 * XunaiActivity.roleStatic, which must be filled before a row is tapped.
 */
package meldaria.aye_aye_paste_android.retail.shop.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.bean.PerformanceRankDTO;
import meldaria.aye_aye_paste_android.retail.shop.record.clerkDetail.ShopClerkDetailActivity;
import meldaria.aye_aye_paste_android.xunai.XunaiActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ShopPerformanceClerkRankAdapter extends BaseQuickAdapter<PerformanceRankDTO, BaseViewHolder> {

    public ShopPerformanceClerkRankAdapter() {
        super(R.layout.item_shop_clerk_rank);
    }

    private static void openClerkDetail(PerformanceRankDTO item, View v) {
        Intent intent = new Intent(v.getContext(), ShopClerkDetailActivity.class);
        intent.putExtra("userId", item.userId);
        // Both roleStatic and its shopsBean must be non-null when a row is tapped.
        intent.putExtra("shopId", XunaiActivity.roleStatic.shopsBean.shopId);
        intent.putExtra("userShopRole", XunaiActivity.roleStatic.userShopRole);
        v.getContext().startActivity(intent);
    }

    @Override
    protected void convert(BaseViewHolder helper, PerformanceRankDTO item) {
        // Starts as the first medal so that positions past 2 still have a value. Those rows hide
        // iv_rank, so that image is never seen.
        int resId = R.mipmap.ic_shop_clerk_rank_1;
        switch (helper.getAdapterPosition()) {
            case 0:
                resId = R.mipmap.ic_shop_clerk_rank_1;
                break;
            case 1:
                resId = R.mipmap.ic_shop_clerk_rank_2;
                break;
            case 2:
                resId = R.mipmap.ic_shop_clerk_rank_3;
                break;
        }
        // Even positions get #FBF7F1 and odd positions get white, so rows 0 and 1 differ. The
        // number shows only past position 2, so position 3 shows "4", and the medal shows for
        // positions 0 to 2.
        helper.setBackgroundColor(R.id.lay_root, Color.parseColor(helper.getAdapterPosition() % 2 == 0 ? "#FBF7F1" : "#ffffff"))
                .setText(R.id.tv_rank, (helper.getAdapterPosition() + 1) + "")
                .setGone(R.id.tv_rank, helper.getAdapterPosition() > 2)
                .setGone(R.id.iv_rank, helper.getAdapterPosition() > 2 ? false : true)
                .setImageResource(R.id.iv_rank, resId)
                .setText(R.id.tv_name, item.userName)
                .setText(R.id.tv_xsyj, "¥" + item.totalSalesAmount)
                .setText(R.id.tv_fwyj, "¥" + item.totalServiceAmount)
                .setOnClickListener(R.id.lay_root, v -> openClerkDetail(item, v));

    }
}
