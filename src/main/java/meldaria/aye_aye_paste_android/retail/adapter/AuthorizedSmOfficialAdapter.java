/*
 * Binds a shop's self-run service items with name, description, price, duration and an audit
 * status label. Tapping a row whose audit failed (status 3) opens a dialog pointing to customer
 * service; any other row opens the proprietary project detail for the adapter's shopId and the
 * item's itemsId. Fast repeated taps are dropped, and the divider under the last row is hidden.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.retail.bean.AuthorizedStoreManageBean;
import meldaria.aye_aye_paste_android.retail.dialogs.BaseDialog;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.app.ClickUtils;
import dev.utils.common.DevCommonUtils;

/**
 * @Description: 授权店商服务项目
 */
public class AuthorizedSmOfficialAdapter extends BaseQuickAdapter<AuthorizedStoreManageBean.DataBean.SelfItemListBean, BaseViewHolder> {
    /**
     * Cast to Activity when navigating, and also used for colours and the audit-failure dialog.
     */
    private Context context;
    /**
     * Passed with each item's itemsId to open the project detail.
     */
    private int shopId;

    public AuthorizedSmOfficialAdapter(Context context, int shopId) {
        super(R.layout.item_store_manage_service);
        this.context = context;
        this.shopId = shopId;
    }

    @Override
    protected void convert(BaseViewHolder helper, AuthorizedStoreManageBean.DataBean.SelfItemListBean item) {
        if (item == null) {
            return;
        }
        helper.setText(R.id.isms_project_name_tv, DevCommonUtils.toCheckValue(item.itemsName));
        helper.setText(R.id.isms_project_describe_tv, DevCommonUtils.toCheckValue(item.itemsDesc));
        helper.setText(R.id.isms_price_tv, "¥" + PriceFormatUtils.retailFormatPrice(item.specPrice));
        helper.setText(R.id.isms_time_tv, "/" + item.duration + "分钟");
        // 状态
        helper.setText(R.id.isms_apply_state_tv, getStatus(item.auditStatus));
        // The status label is always shown, even when getStatus returns an empty string for an
        // unknown code.
        helper.setGone(R.id.isms_apply_state_tv, true);
        // Approved items (2) use c_333333; every other status, including unknown codes, uses
        // c_fd4a27.
        if (item.auditStatus == 2) {
            helper.setTextColor(R.id.isms_apply_state_tv, this.context.getResources().getColor(R.color.c_333333));
        }else {
            helper.setTextColor(R.id.isms_apply_state_tv, this.context.getResources().getColor(R.color.c_fd4a27));
        }
        // Hides the divider only on the last row: with 3 items, position 2 gives 2 + 1 == 3.
        if (helper.getAdapterPosition() + 1 == getData().size()) {
            helper.setGone(R.id.isms_line_view, false);
        }else {
            helper.setGone(R.id.isms_line_view, true);
        }
        // 跳转
        helper.setOnClickListener(R.id.isms_rl, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A true result from ClickUtils.isFastDoubleClick for this view id drops the click.
                if (ClickUtils.isFastDoubleClick(R.id.isms_rl)) {
                    return;
                }
                // 审核失败
                if (item.auditStatus == 3) {
                    // Status 3 stops here, so a failed item never reaches the project detail page.
                    showAuditFailDialog();
                }else {
                    RetailNavigator.openProprietaryProjectDetail(((Activity) context), shopId, item.itemsId);
                }
            }
        });
    }

    /**
     * 状态
     */
    private String getStatus(int status) {
        // Codes outside 0 to 3 keep this empty default.
        String state = "";
        if (status == 0) {
            state = "未审核";
        }else if (status == 1) {
            state = "待审核";
        }else if (status == 2) {
            state = "已审核";
        }else if (status == 3) {
            state = "审核失败";
        }
        return state;
    }

    /**
     * 审核失败
     */
    private void showAuditFailDialog() {
        // The left button has no action of its own; the right one calls
        // AppHelper.startServiceByCode with the code 105.
        BaseDialog baseDialog = new BaseDialog(this.context, "当前服务项目审核失败，如有疑问请联系云帆客服", new BaseDialog.OnActionListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                AppHelper.startServiceByCode(context, 105);
            }
        });
        baseDialog.show();
        baseDialog.setRightTextColor(R.color.c_ba9242);
    }
}
