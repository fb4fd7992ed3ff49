/*
 * Renders time, value and package cards in item_value_card_with_once rows. The constructor's
 * cardType is mapped to a display kind: once card (1), discount or value card (2) or package (3).
 * Package rows split their contents into nested lists of once cards, projects and coupons. Each
 * row's delete button reports true through the optional callback. buildPurchaseLimitText is
 * static, so it can also be used outside the adapter to produce the package purchase-limit hint.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.bean.TimeCardAndValueCardBean;
import meldaria.aye_aye_paste_android.store_share.utils.DevSource;
import meldaria.aye_aye_paste_android.store_share.utils.SpanUtils;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;
import meldaria.aye_aye_paste_android.store_share.utils.image.ImageConfig;
import meldaria.aye_aye_paste_android.store_share.utils.image.SSImage;
import meldaria.aye_aye_paste_android.store_share.utils_ss.SSUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.common.CollectionUtils;
import dev.utils.common.DevStringUtils;

import java.util.ArrayList;
import java.util.List;

public class OpenHandCardWithDetailAdapter extends BaseQuickAdapter<TimeCardAndValueCardBean, BaseViewHolder> {

    private int cardType;
    /**
     * Receives true when a row's delete button is tapped; it may be null.
     */
    private DevCallback<Boolean> callback;

    public OpenHandCardWithDetailAdapter(int cardType, DevCallback<Boolean> callback) {
        super(R.layout.item_value_card_with_once);
        this.cardType = cardType;
        this.callback = callback;
    }

    /**
     * Returns text only when purchaseLimitFlag is 1 and at least one buyer flag is 1; otherwise it
     * returns "". Example: flag 1, limit 2, new 1, old 0 gives "新客限购2单"; with both buyer flags 1
     * it gives "新老客限购2单".
     */
    public static String buildPurchaseLimitText(int purchaseLimitFlag, int purchaseLimitNum, int isNewUserBuy, int isOldUserBuy) {
        if (purchaseLimitFlag == 1) {
            if (isNewUserBuy == 1 && isOldUserBuy == 0) {
                return "新客限购" + purchaseLimitNum + "单";
            } else if (isNewUserBuy == 0 && isOldUserBuy == 1) {
                return "老客限购" + purchaseLimitNum + "单";
            } else if (isNewUserBuy == 1 && isOldUserBuy == 1) {
                return "新老客限购" + purchaseLimitNum + "单";
            } else {
                return "";
            }
        }
        return "";
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeCardAndValueCardBean item) {
        // Maps cardType to a display kind: 2 and 7 become 2, 5 becomes 3, and 3 or any other value
        // becomes 1.
        int realCardType = 1;
        switch (cardType) {
            case 2:
                realCardType = 2;
                break;
            case 3:
                realCardType = 1;
                break;
            case 5:
                realCardType = 3;
                break;
            case 7:
                realCardType = 2;
                break;
            default:
                realCardType = 1;
                break;
        }
        // Both strings start empty, so branches that set neither of them bind "".
        String requireString = "";
        String priceString = "";

        if (realCardType == 1) {
            // 单次卡
            String date = String.valueOf(item.expireDay);
            // Example: expireDay 30 gives "领取后 30天 内有效".
            requireString = "领取后 " + date + "天 内有效";
            String price = SSUtils.up2Price(item.sellingPrice);
            // Example: a sellingPrice formatted by SSUtils.up2Price as P and a useCount of 10 give
            // "￥P/10次".
            priceString = "￥" + price + "/" + item.useCount + "次";
            helper.setText(R.id.vid_require_tv, requireString);

        } else if (realCardType == 2) {

            if (item.isBenefits == 1) {
                double discountDou = item.discount;
                // Whole discounts drop the decimal: 8.0 becomes "8", while 8.5 stays "8.5".
                String intDiscount = discountDou % 1 == 0 ? (int) discountDou + "" : discountDou + "";
                // A discount of 0 hides the requirement line instead of showing "0 折".
                helper.setVisible(R.id.vid_require_tv, item.discount == 0 ? false : true);
                // The discount number is drawn at 18 and the "折" at 14, both as dp values given
                // the true flag.
                SpanUtils.with((TextView) helper.getView(R.id.vid_require_tv))
                        .append("购买项目立享 ")
                        .append(intDiscount).setFontSize(18, true)
                        .append(" 折").setFontSize(14, true)
                        .create();
            } else {
                // Without benefits the requirement text is blanked, because a recycled view may
                // still carry text from an earlier row.
                helper.setText(R.id.vid_require_tv, "");
            }

            // 项目内含标题
            if (cardType == 2) {
                // In BaseViewHolder, setGone shows the view when the flag is true and hides it
                // (GONE) when false; the extras section therefore appears only when contentList
                // has entries.
                helper.setText(R.id.tv_title_value, "储值额外赠送")
                        .setGone(R.id.lay_other_detail, CollectionUtils.isNotEmpty(item.contentList));

                List<TimeCardAndValueCardBean.PackageOrderDetailViewVO> listCard = new ArrayList<>();
                List<TimeCardAndValueCardBean.PackageOrderDetailViewVO> listProject = new ArrayList<>();

                if (CollectionUtils.isNotEmpty(item.contentList)) {
                    for (TimeCardAndValueCardBean.PackageOrderDetailViewVO vo : item.contentList) {
                        // Here contentType 1 goes to the card list and everything else, including
                        // a null type, goes to the project list; the package branch below drops
                        // those instead.
                        if (vo.contentType != null && vo.contentType == 1) {
                            listCard.add(vo);
                        } else {
                            listProject.add(vo);
                        }
                    }
                }

                helper.setGone(R.id.lay_once_card, CollectionUtils.isNotEmpty(listCard))
                        .setGone(R.id.lay_project, CollectionUtils.isNotEmpty(listProject));

                // 门店套餐单次卡
                BaseQuickAdapter<TimeCardAndValueCardBean.PackageOrderDetailViewVO, BaseViewHolder> adapterOnceCard
                        = new OpenThirdPackageProjectAdapter();
                // 门店套餐项目
                BaseQuickAdapter<TimeCardAndValueCardBean.PackageOrderDetailViewVO, BaseViewHolder> adapterProject
                        = new OpenThirdPackageProjectAdapter();

                RecyclerView rvOnceCard = helper.getView(R.id.rv_once_card);
                RecyclerView rvProject = helper.getView(R.id.rv_project);
                // 设置适配器
                rvOnceCard.setAdapter(adapterOnceCard);
                rvProject.setAdapter(adapterProject);

                adapterOnceCard.setNewData(listCard);
                adapterProject.setNewData(listProject);
            }

            // Value-card rows show a sales price but no requirement text from requireString.
            priceString = "销售价￥" + SSUtils.up2Price(item.salesPrice);
        } else if (realCardType == 3) {
            // 套餐
            requireString = "套餐价 ￥" + SSUtils.up2Price(item.salesPrice);

            // 限购 提示语
            String tipString = buildPurchaseLimitText(item.purchaseLimitFlag, item.purchaseLimitNum,
                    item.isNewUserBuy, item.isOldUserBuy);

            // The purchase-limit hint view is shown only when buildPurchaseLimitText returned
            // non-empty text.
            helper.setText(R.id.vid_require_tv, requireString)
                    .setText(R.id.tv_title_value, "套餐内含")
                    .setGone(R.id.lay_other_detail , CollectionUtils.isNotEmpty(item.contentList))
                    .setGone(R.id.vid_tip_tv, DevStringUtils.isNotEmpty(tipString))
                    .setText(R.id.vid_tip_tv, tipString);

            List<TimeCardAndValueCardBean.PackageOrderDetailViewVO> listCard = new ArrayList<>();
            List<TimeCardAndValueCardBean.PackageOrderDetailViewVO> listProject = new ArrayList<>();
            List<TimeCardAndValueCardBean.PackageOrderDetailViewVO> listCoupon = new ArrayList<>();

            if (CollectionUtils.isNotEmpty(item.contentList)) {
                for (TimeCardAndValueCardBean.PackageOrderDetailViewVO vo : item.contentList) {
                    // Only contentType 1 (cards) and 2 or 3 (projects) are kept from contentList;
                    // null or other types are skipped.
                    if (vo.contentType != null && vo.contentType == 1) {
                        listCard.add(vo);
                    } else if (vo.contentType != null && (vo.contentType == 2 || vo.contentType == 3)) {
                        listProject.add(vo);
                    }
                }
            }
            // Coupons come from detailList rather than contentList, and only entries with
            // contentType 4 are kept.
            if (CollectionUtils.isNotEmpty(item.detailList)) {
                for (TimeCardAndValueCardBean.PackageOrderDetailViewVO vo : item.detailList) {
                    if (vo.contentType != null && vo.contentType == 4) {
                        listCoupon.add(vo);
                    }
                }
            }
            helper.setGone(R.id.lay_once_card, CollectionUtils.isNotEmpty(listCard))
                    .setGone(R.id.lay_project, CollectionUtils.isNotEmpty(listProject))
                    .setGone(R.id.lay_coupon, CollectionUtils.isNotEmpty(listCoupon));

            // 门店套餐单次卡
            BaseQuickAdapter<TimeCardAndValueCardBean.PackageOrderDetailViewVO, BaseViewHolder> adapterOnceCard
                    = new OpenThirdPackageProjectAdapter();
            // 门店套餐项目
            BaseQuickAdapter<TimeCardAndValueCardBean.PackageOrderDetailViewVO, BaseViewHolder> adapterProject
                    = new OpenThirdPackageProjectAdapter();
            // 门店套餐优惠券
            BaseQuickAdapter<TimeCardAndValueCardBean.PackageOrderDetailViewVO, BaseViewHolder> adapterCoupon
                    = new OpenThirdPackageCouponAdapter();

            RecyclerView rvOnceCard = helper.getView(R.id.rv_once_card);
            RecyclerView rvProject = helper.getView(R.id.rv_project);
            RecyclerView rvCoupon = helper.getView(R.id.rv_coupon);
            // 设置适配器
            rvOnceCard.setAdapter(adapterOnceCard);
            rvProject.setAdapter(adapterProject);
            rvCoupon.setAdapter(adapterCoupon);

            adapterOnceCard.setNewData(listCard);
            adapterProject.setNewData(listProject);
            adapterCoupon.setNewData(listCoupon);
        }


        // Shared fields for every card kind: the title, the quota (shown only for display kind 2,
        // which covers cardType 2 and 7), and the price line.
        helper.setText(R.id.vid_title_tv, item.cardName)
                .setText(R.id.tv_quota, realCardType == 2 || realCardType == 7 ?  "可用额度：￥" + item.cardAmount + "元" : "")
                .setVisible(R.id.vid_price_tv, realCardType != 3).setText(R.id.vid_price_tv, priceString)
                .setOnClickListener(R.id.vid_delete_card_tv, view -> {
                    // The callback is optional; without it the delete tap does nothing.
                    if (callback != null) {
                        callback.callback(true);
                    }
                });

        // 加载圆角图片
        ImageConfig config = ImageConfig.create(SSUtils.roundConfig(SSUtils.getRadius(20)));
        // Scale type 1 is passed as given to the image config, together with a radius-20 rounded
        // corner setting.
        config.setScaleType(1);
        // The cover image is passed through DevStringUtils.toCheckValue before a DevSource is
        // built from it.
        SSImage.getEngine()
                .display((ImageView) helper.getView(R.id.vid_bg_iv), DevSource.create(
                        DevStringUtils.toCheckValue(item.frontCoverImg)), config);
    }

}
