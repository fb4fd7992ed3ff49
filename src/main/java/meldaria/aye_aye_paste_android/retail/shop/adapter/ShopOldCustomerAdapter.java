/*
 * Binds returning-customer records into the same row layout as the new-customer list, relabelling
 * its slots. The top section shows the repeat-order count and the most recent order, and the
 * bottom section shows total spend and order type. The user section always reports taps to the
 * user callback. The bottom section reports taps only while secondClickDisabled is false, and its
 * drawables on tv_second_type are hidden or restored to match. Those drawables are cached on the
 * view itself, so they can be brought back after a disabled bind has cleared them.
 */
package meldaria.aye_aye_paste_android.retail.shop.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.bean.ShopOldCustomerAnalysisListVO;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShopPerformanceDataLayout;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.common.DevStringUtils;

public class ShopOldCustomerAdapter extends BaseQuickAdapter<ShopOldCustomerAnalysisListVO, BaseViewHolder> {

    private DevCallback<ShopOldCustomerAnalysisListVO> bottomClickCallback;
    private DevCallback<ShopOldCustomerAnalysisListVO> userClickCallback;
    /**
     * Read only inside convert, so a change affects rows when they are next bound. Rows already on
     * screen keep their old state until they are rebound.
     */
    private boolean secondClickDisabled;

    public ShopOldCustomerAdapter() {
        super(R.layout.item_shop_new_old_customer);
    }

    /**
     * Keeps at most the first 10 characters of the time string. Null or empty input becomes "", so
     * the result can be concatenated.
     */
    private String truncateDate(String input) {
        if (DevStringUtils.isEmpty(input)) {
            return "";
        }
        if (input.length() <= 10) {
            return input;
        } else {
            return input.substring(0, 10);
        }
    }

    /**
     * The consume day follows the date in parentheses, so a consumeDay of 12 shows "(12)" after
     * the date. The repeat count shows as the number followed by " 次" in black. The compound
     * drawables of tv_first_type are always removed in this list.
     */
    @Override
    protected void convert(BaseViewHolder helper, ShopOldCustomerAnalysisListVO item) {
        helper.setText(R.id.tv_name, item.customerNickName)
                .setGone(R.id.iv_zj, item.isSelfBuild == 1)
                .setText(R.id.tv_phone, "(" + (DevStringUtils.isEmpty(item.customerPhone) ? "无手机号" : item.customerPhone) + ")")
                .setText(R.id.tv_first_title, "复购频次")
                .setText(R.id.tv_first_money, item.repeatOrderNum + " 次")
                .setTextColor(R.id.tv_first_money, Color.parseColor("#000000"))
                .setText(R.id.tv_first_date, "最近消费")
                .setText(R.id.tv_first_type, truncateDate(item.lastOrderTime) + "(" + item.consumeDay + ")")
                .setText(R.id.tv_second_title, "总消费金额")
                .setText(R.id.tv_second_date, "消费类型")
                .setText(R.id.tv_second_type, item.orderType)
                .setImageResource(R.id.iv_type, ShopNewCustomerAdapter.getConsumeSourceIcon((int) item.firstConsumeSource))
                .setGone(R.id.iv_type, item.firstConsumeSource > 0)
                .setOnClickListener(R.id.lay_user, v -> onUserClick(item, v));
        ((TextView) helper.getView(R.id.tv_first_type)).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        TextView secondType = helper.getView(R.id.tv_second_type);
        // On the first bind of a view, the drawables from its layout are stored in a tag keyed by
        // the view id. Later binds never overwrite that tag, so it keeps the original set even
        // after a disabled bind has cleared the drawables.
        if (secondType.getTag(R.id.tv_second_type) == null) {
            secondType.setTag(R.id.tv_second_type, secondType.getCompoundDrawables());
        }
        // Both the drawables and the bottom listener are set on every bind, in both branches,
        // because holders are reused between records.
        if (secondClickDisabled) {
            secondType.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            helper.setOnClickListener(R.id.lay_bottom, null);
        } else {
            // getCompoundDrawables returns left, top, right and bottom in that order, and
            // setCompoundDrawables takes them back in the same order using their existing bounds.
            Drawable[] drawables = (Drawable[]) secondType.getTag(R.id.tv_second_type);
            secondType.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
            helper.setOnClickListener(R.id.lay_bottom, v -> onBottomClick(item, v));
        }

        // The total spend goes in the second money slot, which the layout's title above now labels
        // as the total amount.
        ShopPerformanceDataLayout.setAmountText((TextView) helper.getView(R.id.tv_second_money), item.totalOrderAmount, null);
    }

    /**
     * userClickCallback is called directly, so it must be set before the user section is tapped.
     */
    private void onUserClick(ShopOldCustomerAnalysisListVO item, View v) {
        userClickCallback.callback(item);
    }

    private void onBottomClick(ShopOldCustomerAnalysisListVO item, View v) {
        if (bottomClickCallback != null) {
            bottomClickCallback.callback(item);
        }
    }

    public void setSecondClickDisabled(boolean secondClickDisabled) {
        this.secondClickDisabled = secondClickDisabled;
    }

    public void setBottomClickCallback(DevCallback<ShopOldCustomerAnalysisListVO> bottomClickCallback) {
        this.bottomClickCallback = bottomClickCallback;
    }

    public void setUserClickCallback(DevCallback<ShopOldCustomerAnalysisListVO> userClickCallback) {
        this.userClickCallback = userClickCallback;
    }
}
