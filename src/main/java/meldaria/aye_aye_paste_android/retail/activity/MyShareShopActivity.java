/*
 * Shows the user's shared-shop screen: each time the activity resumes it fetches a home
 * configuration and, depending on whether the returned shop list is empty, shows an empty state or
 * switches to shopkeeper mode with the first shop's id. That response also fills shopHomeData,
 * guideUrl and applyShareShop, which the single click handler reads later. shopDetails and
 * commissionInfo are set by showShopDetails and showCommission; the withdraw, shop-detail and
 * share actions return early while these fields are empty. Views must be bound in onCreate before
 * any callback touches them.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.ShareHelper;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.SharedPreferencesUtils;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.retail.bean.MyShareShopBean;
import meldaria.aye_aye_paste_android.retail.bean.ShopHomeListBean;
import meldaria.aye_aye_paste_android.retail.dialogs.BaseDialog;
import meldaria.aye_aye_paste_android.retail.dialogs.ManagerStoreDialog;
import meldaria.aye_aye_paste_android.retail.dialogs.ShopTiXianDialog;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.retail.utils.RetailUtils;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;
import meldaria.aye_aye_paste_android.store_share.utils.ClickUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.umeng.socialize.bean.SHARE_MEDIA;

import dev.utils.app.ActivityUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.CollectionUtils;
import dev.utils.common.ObjectUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * detail : 我的共享门店
 */
public class MyShareShopActivity
        extends BaseActivity {

    // 标题 TextView
    @BindView(R.id.vid_title_tv)
    TextView mTitleTv;
    // 流程指南按钮 RelativeLayout
    @BindView(R.id.amss_zhinan_rl)
    RelativeLayout mAmssZhinanRl;
    // 明细按钮 TextView
    @BindView(R.id.amss_mingxi_tv)
    TextView mAmssMingxiTv;
    // 佣金总额 TextView
    @BindView(R.id.amss_yongjin_tv)
    TextView mAmssYongjinTv;
    // 佣金金额 TextView
    @BindView(R.id.amss_money_tv)
    TextView mAmssMoneyTv;
    // 服务套餐数量 TextView
    @BindView(R.id.amss_shop_count_tv)
    TextView mAmssShopCountTv;
    // 立即提现按钮 TextView
    @BindView(R.id.amss_tixian_tv)
    TextView mAmssTixianTv;
    // 空状态提示布局 LinearLayout
    @BindView(R.id.amss_empty_ll)
    LinearLayout mAmssEmptyLl;
    // 卡片列表 RecyclerView
    @BindView(R.id.amss_card_rv)
    RecyclerView mAmssCardRv;
    // 门店布局 LinearLayout
    @BindView(R.id.amss_shop_ll)
    LinearLayout mAmssShopLl;
    // 分享门店布局 LinearLayout
    @BindView(R.id.amss_share_ll)
    LinearLayout mAmssShareLl;
    // 门店logo ImageView
    @BindView(R.id.amss_shop_iv)
    ImageView mAmssShopIv;
    // 门店名称 TextView
    @BindView(R.id.amss_shop_name_tv)
    TextView mAmssShopNameTv;
    // 门店状态标签 TextView
    @BindView(R.id.amss_shop_state_tv)
    TextView mAmssShopStateTv;

    private ManagerStoreDialog managerStoreDialog;


    /**
     * Last successfully loaded configuration; it is null until the first success, and the
     * store-apply click does nothing before then.
     */
    private ShopHomeListBean.DataBean shopHomeData;
    private String guideUrl;
    /**
     * Boxed, so it stays null until the first load; the apply-shop click passes it unchanged as
     * the "type" extra.
     */
    private Boolean applyShareShop;
    private MyShareShopBean.ShopDetailsAppVOBean shopDetails;
    private MyShareShopBean.UserCommissionRespDTOBean commissionInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // the window's content and throws if they are missing.
        setContentView(R.layout.activity_my_share_shop);
        ButterKnife.bind(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume rather than onCreate refreshes the screen after returning from the
        // withdraw, bank-binding or apply screens.
        initData();
    }


    private void initData() {
        AppHelper.saveShareShopUserId();
        HttpRequest.execute(RetailApi.getHomeConfig(), new AbsCallback<JSONObject>() {

            // A failed request leaves the fields and views as they were and shows no message.
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {


            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                ResultCode resultCode = ResultCode.getResultCode(response.toString());
                // Both a success code and a bound empty-state layout are required; if either is
                // missing, control falls to the toast branch.
                if (resultCode.isSuccess() && ObjectUtils.isNotEmpty(mAmssEmptyLl)) {
                    ShopHomeListBean.DataBean data = new Gson().fromJson(resultCode.getData(), ShopHomeListBean.DataBean.class);

                    shopHomeData = data;
                    guideUrl = data.useGuideUrl;
                    applyShareShop = data.isApplyShareShop;


                    // CollectionUtils.isEmpty treats a null list and an empty list alike, so a
                    // missing shopList also shows the empty state.
                    if (CollectionUtils.isEmpty(data.shopList)) {
                        mAmssEmptyLl.setVisibility(View.VISIBLE);
                        mTitleTv.setText("新零售店铺");
                    } else {
                        mAmssEmptyLl.setVisibility(View.GONE);
                        mTitleTv.setText("我的共享门店");
                        // Only the first shop is used, and its id is turned into a string by
                        // concatenation: shopId 42 becomes "42".
                        RetailUtils.switchToShopKeeper(MyShareShopActivity.this, data.shopList.get(0).shopId + "");
                    }
                } else {
                    ToastUtils.showShort(resultCode.getMessage());
                }

            }
        });
    }

    private void showActivityList(List<MyShareShopBean.ActivityListBean> shareShopBean) {

    }

    private void showShopDetails(MyShareShopBean.ShopDetailsAppVOBean shopDetails) {
        // Stored so that the shop-detail and share clicks can use shopId and shopName.
        this.shopDetails = shopDetails;
        ImageLoader2.loadImage(this, shopDetails.shopLogoPath, mAmssShopIv);
        mAmssShopStateTv.setText(this.shopDetails.getStatus());
        // Label and count are joined directly: an itemsNum of 3 shows "服务套餐 3".
        mAmssShopCountTv.setText("服务套餐 " + this.shopDetails.itemsNum);
        mAmssShopNameTv.setText(this.shopDetails.shopName);
    }

    private void showCommission(MyShareShopBean.UserCommissionRespDTOBean userCommissionRespDTO) {
        // Stored for the withdraw click, which reads isBindBank and hands the whole object to the
        // withdraw dialog.
        this.commissionInfo = userCommissionRespDTO;
        mAmssYongjinTv.setText(PriceFormatUtils.retailFormatPrice(userCommissionRespDTO.totalCommissionAmount));
        mAmssMoneyTv.setText(PriceFormatUtils.retailFormatPrice(commissionInfo.commissionAmount));
    }

    private void renderShopData(MyShareShopBean data) {
        // Each section is rendered only when present, so a missing part leaves its views and
        // cached field as they were.
        if (ObjectUtils.isNotEmpty(data.shopDetailsAppVO)) {
            showShopDetails(data.shopDetailsAppVO);
        }
        if (ObjectUtils.isNotEmpty(data.activityList)) {
            showActivityList(data.activityList);
        }
        if (ObjectUtils.isNotEmpty(data.userCommissionRespDTO)) {
            showCommission(data.userCommissionRespDTO);
        }
    }

    @OnClick({R.id.back_title_iv, R.id.amss_zhinan_rl, R.id.amss_sq_rl, R.id.amss_sq_dy, R.id.amss_sy_rl, R.id.amss_mingxi_tv, R.id.amss_tixian_tv, R.id.amss_shop_rl, R.id.amss_share_ll,R.id.vid_exist_store_fl})
    @Override
    public void onClick(View view) {
        // One handler serves ten ids; cases that need loaded data return early instead of reaching
        // break.
        switch (view.getId()) {
            case R.id.vid_exist_store_fl: // 门店申请
                if (ObjectUtils.isEmpty(shopHomeData)) return;
                // An existing application id opens that application's details; otherwise a new
                // application is started behind a click guard.
                if (shopHomeData.shopApplyId != null) {
                    RetailNavigator.openAsApplyDetail(this, shopHomeData.shopApplyId);
                } else {
                    RetailUtils.openPageWithClickGuard(this, new ClickUtils.ClickAssist());
                }
                break;
            case R.id.back_title_iv:
                ActivityUtils.getManager().finishActivity(this);
                break;
            case R.id.amss_zhinan_rl: // 流程指南
                // guideUrl is null until the first successful load, so a tap before then opens the
                // page without a URL.
                ActivityNavigator.openWebWithTitle(this, "", guideUrl);

                break;
            case R.id.amss_sq_rl: // 开店申请
                Intent intent = new Intent(this, ApplyShareShopActivity.class);
                intent.putExtra("type", applyShareShop);
                ActivityNavigator.openIntent(this, intent);


                break;
            case R.id.amss_sq_dy: // 申请店员
                ActivityNavigator.openIntent(this, new Intent(this, ApplyStoreClerkActivity.class));
                break;
            case R.id.amss_sy_rl:
                ActivityNavigator.openWebWithTitle(this, "", guideUrl);
                break;
            case R.id.amss_mingxi_tv: // 提现明细

                ActivityNavigator.openClass(this, ShareShopWithdrawListActivity.class);
                break;
            case R.id.amss_tixian_tv: // 立即提现

                if (ObjectUtils.isEmpty(commissionInfo)) return;
                // A bound bank card leads straight to the withdraw dialog; otherwise the user is
                // asked to bind a card first.
                if (commissionInfo.isBindBank) { // 已经绑定银行卡
                    Dialog dialog = new ShopTiXianDialog(this, commissionInfo);
                    dialog.show();

                    // The configuration is reloaded when the withdraw dialog closes, whether or
                    // not a withdrawal was made.
                    dialog.setOnDismissListener(dialog1 -> {
                        initData();
                    });
                } else {
                    // The left button ("先不绑") only closes the prompt; the right one ("立即绑定") opens
                    // card binding with type 1.
                    BaseDialog dialog = new BaseDialog(this, "请先去绑定银行卡",
                            "", "先不绑", "立即绑定", new BaseDialog.OnActionListener() {


                        @Override
                        public void onLeftClick() {

                        }

                        @Override
                        public void onRightClick() {
                            Intent intent = new Intent(MyShareShopActivity.this, BandShareShopCardActivity.class);
                            intent.putExtra("type", 1);
                            ActivityNavigator.openIntent(MyShareShopActivity.this, intent);
                        }

                    });
                    // The colours are applied after construction and before show, so the buttons
                    // appear already styled.
                    dialog.setLeftTextColor(R.color.c_282828);
                    dialog.setRightTextColor(R.color.c_d6b26b);
                    dialog.show();
                }
                break;
            case R.id.amss_shop_rl:
                if (ObjectUtils.isNotEmpty(shopDetails)) {
                    RetailNavigator.openChainStoreInfo(this, shopDetails.shopId);
                }
                break;
            case R.id.amss_share_ll: // 分享门店

                if (ObjectUtils.isEmpty(shopDetails)) return;
                // The default of 0 makes a missing stored id count as absent, and the share is
                // then skipped.
                int shareShopUserId = SharedPreferencesUtils.getIntFromDefaultPrefs("shareShopUserId", 0);
                if (shareShopUserId == 0) return;
                // Shares a mini-program page whose path is built from shopId, with the shop name
                // as title; all four callbacks are empty, so the outcome is not reported.
                ShareHelper.shareMiniProgramOtherOrigin(this, "https://file.example/APPFiles/DefaultImg/SharePhotos.jpg",
                        shopDetails.shopName, "发现一家好店，快点开看看~",
                        ShareHelper.getShopIndexPagePath(shopDetails.shopId), new ShareHelper.ShareCallback() {

                            @Override
                            public void onStart(SHARE_MEDIA platform) {

                            }

                            @Override
                            public void onResult(SHARE_MEDIA platform) {

                            }

                            @Override
                            public void onError() {

                            }

                            @Override
                            public void onCancel() {

                            }


                        });
                break;
            default:
                break;
        }
    }
}
