/*
 * Binds one authorized store application row: status, creation time, shop name and address, dimmed
 * for refused or cancelled applications. Tapping the row background opens the application detail
 * by shopApplyId through the Activity given to the constructor.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.app.Activity;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.bean.AuthorizedStoreListBean;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.store_share.utils.helper.quick.QuickHelper;
import meldaria.aye_aye_paste_android.store_share.utils.helper.view.ViewHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.app.ResourceUtils;
import dev.utils.common.DevCommonUtils;

/**
 * @Description: 授权店铺列表适配器
 */
public class AuthorizedStoreListAdapter extends BaseQuickAdapter<AuthorizedStoreListBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Used only as the navigation target in openApplyDetail.
     */
    private Activity activity;

    public AuthorizedStoreListAdapter(Activity activity) {
        super(R.layout.item_authorize_store_list);
        this.activity=activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, AuthorizedStoreListBean.DataBean.ListBean item) {
        if (item == null) {
            return;
        }
        // Only the first row, at position 0, shows the top spacer view.
        int adapterPosition = helper.getAdapterPosition();
        // 设置头部间距
        QuickHelper.get(helper.getView(R.id.vid_margin))
                .setVisibilitys(adapterPosition == 0);
        // 设置字体颜色和状态
        if (item.applyStatus == 3// 申请拒绝
                || item.applyStatus == 4) {// 已取消
            // Both branches set alpha and colour, so a recycled row never keeps the look of an
            // earlier item: status 3 or 4 gives 0.7 alpha and grey text, and any other status
            // gives full alpha and c_ac671f.
            ViewHelper.get()
                    .setAlpha(0.7f, helper.getView(R.id.vid_alpha_ll))
                    .setTextColors(ResourceUtils.getColor(R.color.c_999999), new View[]{helper.getView(R.id.ics_recruit_status_tv)});
        }else {
            ViewHelper.get()
                    .setAlpha(1.0f, helper.getView(R.id.vid_alpha_ll))
                    .setTextColors(ResourceUtils.getColor(R.color.c_ac671f), new View[]{helper.getView(R.id.ics_recruit_status_tv)});
        }

        helper.setText(R.id.ics_recruit_status_tv, getApplyStatusText(item.applyStatus));
        helper.setText(R.id.ics_time_tv, DevCommonUtils.toCheckValue(item.gmtCreate));
        helper.setText(R.id.ics_store_name, DevCommonUtils.toCheckValue(item.shopName));
        // Province, city, area and address are joined after five spaces, and a null part is
        // written as the text null by string concatenation.
        helper.setText(R.id.ics_address_tv, DevCommonUtils.toCheckValue("     " + item.province + item.city + item.area + item.address));
        helper.setOnClickListener(R.id.vid_bg_fl, view -> openApplyDetail(item, view));
    }

    /**
     * Maps codes 1 to 5; any other code returns an empty string.
     */
    private String getApplyStatusText(int applyStatus) {
        String status = "";
        switch (applyStatus) {
            case 1:
                status = "申请中";
                break;
            case 2:
                status = "申请通过";
                break;
            case 3:
                status = "申请拒绝";
                break;
            case 4:
                status = "已取消";
                break;
            case 5:
                status = "已完成";
                break;
        }
        return status;
    }

    /**
     * Navigates by shopApplyId alone.
     */
    private void openApplyDetail(AuthorizedStoreListBean.DataBean.ListBean item, View view) {
        RetailNavigator.openAsApplyDetail(activity, item.shopApplyId);
    }
}
