/*
 * Binds one package-card verification entry per row: cover image, card name and a purchase-limit
 * tip, then three nested lists for the package contents. Each convert call sorts the entry's
 * detailList by contentType into once-card, coupon and project groups. It shows only the sections
 * that have entries and gives each section's RecyclerView a fresh child adapter filled with its
 * group. The once-card and project sections both use OpenThirdPackageProjectAdapter, while coupons
 * use OpenThirdPackageCouponAdapter.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.bean.TimeCardAndValueCardBean;
import meldaria.aye_aye_paste_android.store_share.utils.DevSource;
import meldaria.aye_aye_paste_android.store_share.utils.image.ImageConfig;
import meldaria.aye_aye_paste_android.store_share.utils.image.SSImage;
import meldaria.aye_aye_paste_android.store_share.utils_ss.SSUtils;
import meldaria.aye_aye_paste_android.xunai.bean.ReceiptCodeRspBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.common.CollectionUtils;
import dev.utils.common.DevStringUtils;

import java.util.ArrayList;
import java.util.List;

public class OpenThirdPackageCardAdapter extends BaseQuickAdapter<ReceiptCodeRspBean.PackageCardVerifyVO, BaseViewHolder> {

    public OpenThirdPackageCardAdapter() {
        super(R.layout.item_open_card_with_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceiptCodeRspBean.PackageCardVerifyVO item) {
        ImageConfig config = ImageConfig.create(SSUtils.roundConfig(SSUtils.getRadius(20)));
        config.setScaleType(1);
        SSImage.getEngine().display(
                ((ImageView) helper.getView(R.id.vid_bg_iv)),
                DevSource.create(DevStringUtils.toCheckValue(item.frontCoverImg)),
                config);
        helper.setText(R.id.vid_title_tv, item.cardName);
        String str_tip = OpenHandCardWithDetailAdapter.buildPurchaseLimitText(item.purchaseLimitFlag,
                item.purchaseLimitNum,
                item.isNewUserBuy,
                item.isOldUserBuy);
        // The tip view stays visible only when buildPurchaseLimitText returns a non-empty string,
        // so an entry with no limit text leaves no empty line.
        helper.setGone(R.id.vid_tip_tv, DevStringUtils.isNotEmpty(str_tip)).setText(R.id.vid_tip_tv, str_tip);

        // region 集合
        List<TimeCardAndValueCardBean.PackageOrderDetailViewVO> list_once_card = new ArrayList<>(),
                list_project = new ArrayList<>(), list_coupon = new ArrayList<>();
        // A null or empty detailList leaves all three groups empty, so every section below is
        // hidden.
        if (CollectionUtils.isNotEmpty(item.detailList))
            for (TimeCardAndValueCardBean.PackageOrderDetailViewVO vo : item.detailList) {
                // contentType 1 goes to once cards and 4 to coupons; anything else, null included,
                // falls to projects. For types [1, 4, 2, null] the groups get 1, 1 and 2 entries.
                // A null entry in the project group is later given type 1 by
                // OpenThirdPackageProjectAdapter, which writes that default into the item.
                if (vo.contentType != null && vo.contentType == 1) list_once_card.add(vo);
                else if (vo.contentType != null && vo.contentType == 4) list_coupon.add(vo);
                else list_project.add(vo);
            }
        helper.setGone(R.id.lay_once_card, CollectionUtils.isNotEmpty(list_once_card))  // 次卡
                .setGone(R.id.lay_project, CollectionUtils.isNotEmpty(list_project))   // 项目
                .setGone(R.id.lay_coupon, CollectionUtils.isNotEmpty(list_coupon));    // 优惠券
        // New child adapters are built on every bind and replace the ones on the three
        // RecyclerViews, so a recycled row never keeps the previous entry's lists.
        BaseQuickAdapter<TimeCardAndValueCardBean.PackageOrderDetailViewVO, BaseViewHolder> adapter_once_card = new OpenThirdPackageProjectAdapter(),
                adapter_project = new OpenThirdPackageProjectAdapter(),
                adapter_coupon = new OpenThirdPackageCouponAdapter();
        RecyclerView
                recycler_once_card = helper.getView(R.id.rv_once_card),
                recycler_project = helper.getView(R.id.rv_project),
                recycler_coupon = helper.getView(R.id.rv_coupon);
        recycler_once_card.setAdapter(adapter_once_card);
        recycler_project.setAdapter(adapter_project);
        recycler_coupon.setAdapter(adapter_coupon);

        // Each group is handed to its adapter after the adapter is attached; hidden sections still
        // receive their empty list.
        adapter_once_card.setNewData(list_once_card);
        adapter_project.setNewData(list_project);
        adapter_coupon.setNewData(list_coupon);
        // endregion 集合
    }
}
