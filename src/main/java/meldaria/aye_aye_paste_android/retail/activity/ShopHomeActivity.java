/*
 * Shows the home screen for the user's shops, filled from a home-config request and redrawn when
 * the user switches shops. loadShopHome fetches the data, keeps it in homeData and passes a shop,
 * or null for the empty state, to updateShopView. updateShopView sets currentShop and
 * currentShopId and builds the role-specific layout through updateRoleView. The switch dialog
 * calls switchShop, whose successful request triggers another loadShopHome. onResume, a withdraw
 * dialog closing and event codes 103, 104 and 134 all reload through initData, and onClick sends
 * each tapped view to its screen using currentShop or currentShopId.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.base.ShareHelper;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.once_card.activity.OCCardActivity;
import meldaria.aye_aye_paste_android.personal.activity.ApplyForWithdrawalActivity;
import meldaria.aye_aye_paste_android.personal.activity.SharedShopOwnerActivity;
import meldaria.aye_aye_paste_android.retail.adapter.ShareShopGiftCardAdapter;
import meldaria.aye_aye_paste_android.retail.bean.ShopHomeListBean;
import meldaria.aye_aye_paste_android.retail.dialogs.BaseDialog;
import meldaria.aye_aye_paste_android.retail.dialogs.ShopListDialog;
import meldaria.aye_aye_paste_android.retail.dialogs.ShopTiXianDialog;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;
import meldaria.aye_aye_paste_android.store_share.activity.SSCardActivity;
import meldaria.aye_aye_paste_android.store_share.activity.SSPackActivity;
import meldaria.aye_aye_paste_android.store_share.utils.ViewUtils;
import meldaria.aye_aye_paste_android.store_share.utils.helper.quick.QuickHelper;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundFrameLayout;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.umeng.socialize.bean.SHARE_MEDIA;

import dev.utils.app.SizeUtils;
import dev.utils.app.ClickUtils;
import dev.utils.app.ClipboardUtils;
import dev.utils.app.ResourceUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.DevCommonUtils;
import dev.utils.common.ObjectUtils;
import dev.utils.common.DevStringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ShopHomeActivity extends BaseActivity {

    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.ash_ro_count_tv)
    TextView mAshRoCountTv;//零售订单数量
    @BindView(R.id.ash_ao_count_tv)
    TextView mAshAoCountTv;//预约数量
    @BindView(R.id.ash_income_tv)
    TextView mAshIncomeTv;//收入
    @BindView(R.id.ash_shop_portrait_iv)
    ImageView mAshShopPortraitIv;//门店头像
    @BindView(R.id.ash_shop_name_tv)
    TextView mAshShopNameTv;//门店名称
    @BindView(R.id.ash_service_quantity_tv)
    TextView mAshServiceQuantityTv;//服务套餐
    @BindView(R.id.ash_store_status_tv)
    TextView mAshStoreStatusTv;//营业状态

    /**
     * 共享门店
     */
    @BindView(R.id.amss_money_tv)
    TextView mAmssMoneyTv;//余额
    @BindView(R.id.amss_yongjin_tv)
    TextView mAmssYongjinTv;//佣金
    @BindView(R.id.amss_card_rv)
    RecyclerView mAmssCardRv;

    @BindView(R.id.vid_empty)
    NestedScrollView vid_empty;

    @BindView(R.id.vid_not_empty)
    NestedScrollView vid_not_empty;

    @BindView(R.id.vid_store_number)
    RoundTextView vid_store_number;

    @BindView(R.id.vid_apply_number)
    RoundTextView vid_apply_number;

    @BindView(R.id.vid_guide_apply_clerk)
    RoundFrameLayout vid_guide_apply_clerk;

    @BindView(R.id.vid_guide_number_frame)
    RoundFrameLayout vidGuideNumberFrame;

    @BindView(R.id.lay_shop_clerk)
    LinearLayout layShopClerk;

    @BindView(R.id.lay_shop_main)
    LinearLayout layShopMain;

    @BindView(R.id.ash_times_card_tv)
    TextView ashTimesCardTv;
    @BindView(R.id.ash_times_card_ll)
    ViewGroup ashTimesCardLl;
    @BindView(R.id.lay_top_number)
    FrameLayout layTopNumber;
    @BindView(R.id.vid_tiems_card)
    LinearLayout vidTimesCard;
    @BindView(R.id.vid_share_store)
    RoundTextView vid_share_store;
    @BindView(R.id.tv_number)
    TextView tvNumber;

    /**
     * Last successful home-config payload; it stays null until the first load succeeds, and the
     * shop-list helpers and some click cases read it directly.
     */
    private ShopHomeListBean.DataBean homeData;
    /**
     * Shop currently drawn on screen, set by updateShopView; the click cases and
     * updateNumberBadges read it.
     */
    private ShopHomeListBean.DataBean.AuthorizedShopsBean currentShop;
    /**
     * Id of the shown shop for navigation; it is 0 until a shop is first shown and keeps its old
     * value when the empty state appears.
     */
    private int currentShopId;

    /**
     * Scans the whole list and keeps the last match in currentShop; with no match it returns
     * whatever currentShop already held. If homeData is null, the exception is caught and the
     * previous currentShop is returned.
     */
    private ShopHomeListBean.DataBean.AuthorizedShopsBean findShopById(int id) {
        // 设置当前门店
        try {
            int size = homeData.shopList.size();
            for (int i = 0; i < size; i++) {

                if (homeData.shopList.get(i).shopId == id) {
                    currentShop = homeData.shopList.get(i);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return currentShop;
    }

    /**
     * Collects the ids in shopList index order, so position i lines up with position i of
     * getShopNames; needs homeData to be non-null.
     */
    private List<Integer> getShopIds() {
        List<Integer> list = new ArrayList<>();

        int size = homeData.shopList.size();
        for (int i = 0; i < size; i++) {
            list.add(homeData.shopList.get(i).shopId);

        }

        return list;
    }

    /**
     * Builds the names in the same index order as getShopIds so that the two lists passed to the
     * dialog stay parallel.
     */
    private List<String> getShopNames() {
        List<String> list = new ArrayList<>();

        int size = homeData.shopList.size();
        for (int i = 0; i < size; i++) {
            String shopName = homeData.shopList.get(i).shopName;

            list.add(shopName);
        }
        return list;
    }

    //获取门店信息
    private void loadShopHome(final boolean isShowProgress) {

        // switchShop passes false because its own "切换中" dialog is already showing, and this
        // callback closes it.
        if (isShowProgress) {
            showProgressDialog("加载中");
        }

        // Both callbacks run dismissProgressDialog first, so the loading dialog closes whichever
        // way the request ends.
        HttpRequest.send(RetailApi.getHomeConfig(), new HttpCallback() {

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {

                dismissProgressDialog();

                // A response body that arrives but reports failure counts as failure here: it
                // shows the message and falls back to the empty state.
                ResultCode resultCode = ResultCode.getResultCode(result.toString());
                if (resultCode.isSuccess()) {

                    // Parses the raw JSON a second time into the typed bean; only its data part is
                    // kept.
                    ShopHomeListBean shopHomeListBean = new Gson().fromJson(result.toString(), ShopHomeListBean.class);
                    homeData = shopHomeListBean.data;
                    // The screen shows element 0 of shopList (or the empty state when the list is
                    // empty), not the shop chosen earlier.
                    // After switchShop, the change shows only through what the server returns
                    // first in this reload.
                    ShopHomeListBean.DataBean.AuthorizedShopsBean shop = shopHomeListBean.data.shopList.isEmpty()
                            ? null : shopHomeListBean.data.shopList.get(0);
                    updateShopView(shop);


                } else {
                    showToast(resultCode.getMessage());
                    // A failed result code clears the screen to the empty state instead of keeping
                    // the previous shop on show.
                    updateShopView(null);

                }

            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {

                // A network failure also shows the empty state, but no toast.
                dismissProgressDialog();
                updateShopView(null);
            }

        });

    }



    /**
     * Every refresh path goes through this one method, and each shows the loading dialog.
     */
    private void initData() {
        loadShopHome(true);
    }

    private void showShopListDialog(View anchor) {
        // The list of ids and the list of names are built fresh from homeData each time the dialog
        // opens, so the dialog reflects the latest load.
        ShopListDialog dialog = new ShopListDialog(this, getShopIds(), getShopNames(), this::onShopSelected);
        dialog.show();
    }

    /**
     * The int from the dialog is passed on unchanged to switchShop, which sends it as the shop id
     * of the summary request.
     */
    private void onShopSelected(int selectIndex) {
        switchShop(selectIndex);

    }

    /**
     * Null selects the empty layout and leaves currentShop and currentShopId untouched. Any
     * exception partway through is caught with no report, so the views already updated keep their
     * new values.
     */
    private void updateShopView(ShopHomeListBean.DataBean.AuthorizedShopsBean shop) {
        try {
            if (shop == null) {
                vid_empty.setVisibility(View.VISIBLE);
                vid_not_empty.setVisibility(View.GONE);

            } else {
                currentShopId = shop.shopId;
                vid_empty.setVisibility(View.GONE);
                vid_not_empty.setVisibility(View.VISIBLE);
                //UI呈现
                TopViewUtils.setRightText(mTopTitle, "切换门店");
                TopViewUtils.setRightTextColor(mTopTitle, R.color.c_ba9242);

                // currentShop has to be set before updateNumberBadges, which reads the field
                // rather than taking a parameter.
                currentShop = shop;
                updateNumberBadges();


                //做UI的切换处理
                //门店图像
                ImageLoader2.getInstance().load(this,
                        shop.shopLogoPath,
                        mAshShopPortraitIv,
                        R.drawable.shop_portrait_placeholder,
                        R.drawable.shop_portrait_placeholder,
                        null);

                //门店名称
                mAshShopNameTv.setText(DevCommonUtils.toCheckValue(shop.shopName));
                //门店号
                tvNumber.setText(DevCommonUtils.toCheckValue(shop.licenseCode));

                //设置店主的显示效果，根据是否为共享门店显示效果
                updateRoleView(shop);

                //营业状态 0：营业中，其他：关闭中
                if (shop.status == 0) {
                    // Status 0 gets the open label and warm colours; any other value, for example
                    // 1, gets the grey closed style.
                    QuickHelper.get(mAshStoreStatusTv)
                            .setText("营业中")
                            .setBackgroundResource(R.drawable.shape_solid_f6f0ea_r18)
                            .setTextColors(ResourceUtils.getColor(R.color.c_7f644c));
                } else {
                    QuickHelper.get(mAshStoreStatusTv)
                            .setText("关闭中")
                            .setBackgroundResource(R.drawable.shape_solid_f5f5f5_r18)
                            .setTextColors(ResourceUtils.getColor(R.color.c_999999));
                }

                //服务套餐
                mAshServiceQuantityTv.setText("服务套餐 " + shop.itemsNum);

            }
        } catch (Exception e) {

        }
    }

    /**
     * The progress dialog stays open across both requests. On success loadShopHome(false) reloads
     * without opening a second dialog, and its callbacks close this one.
     */
    private void switchShop(int shopId) {
        // 设置当前门店
        showProgressDialog("切换中");
        HttpRequest.send(RetailApi.getShopSummary(shopId), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {

                ResultCode resultCode = ResultCode.getResultCode(result.toString());
                if (resultCode.isSuccess()) {

                    // The switch itself returns no data that is used here; only the reload that
                    // follows changes what is shown.
                    loadShopHome(false);

                } else {

                    showToast(resultCode.getMessage());
                    // On a failed result code the toast is shown and the dialog closed, and the
                    // current shop stays on screen.
                    dismissProgressDialog();
                }

            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                dismissProgressDialog();
                showToast("网络异常，请重试");

            }

        });
    }

    private void initTopTitle() {


        TopViewUtils.initTopView(mTopTitle);
        // The listener is registered at startup, before any data exists. The "切换门店" label is added
        // only later, when a shop is shown.
        TopViewUtils.setRightClickListener(mTopTitle, v -> {
            showShopListDialog(v);
        });

    }

    private void shareStore(String shopName,
                            int shopId) {
        // The link shared comes from the shop id, and the title puts the shop name into the
        // template, for example "推荐好店A店，快点开看看~".
        String shopQrUrlConfig = ShareHelper.getShopShareUrl(shopId);
        final String title = DevStringUtils.getFormatString("推荐好店%s，快点开看看~", shopName);
        final String content = "邀你成为我的共享店主";
        String imageUrl = "https://cdn.example/APPFiles/DefaultImg/SharePhotos.jpg";
        ShareHelper.shareWebLinkWithDefaultImage(this, imageUrl, title, content, shopQrUrlConfig, new ShareHelper.ShareCallback() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            // Only onResult shows a success toast; onStart does nothing.
            @Override
            public void onResult(SHARE_MEDIA share_media) {
                Toast.makeText(ShopHomeActivity.this, "分享成功!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError() {
                showToast("分享失败!");
            }

            @Override
            public void onCancel() {
                showToast("取消分享!");
            }
        });

    }

    /**
     * Caps each badge's text at "99+": a count of 150 shows "99+", 5 shows "5". A count of 0 or
     * below passes false as the visibility flag.
     */
    private void updateNumberBadges() {
        if (currentShop != null) {
            QuickHelper.get(vid_store_number).setText(currentShop.shareShopIngCount > 99
                ? "99+"
                : String.valueOf(currentShop.shareShopIngCount)).setVisibilityINs(currentShop.shareShopIngCount > 0);
            QuickHelper.get(vid_apply_number).setText(currentShop.withdrawalIngCount > 99
                ? "99+"
                : String.valueOf(currentShop.withdrawalIngCount)).setVisibilityINs(currentShop.withdrawalIngCount > 0);
        }
    }

    private void updateRoleView(ShopHomeListBean.DataBean.AuthorizedShopsBean shop) {

        // Role 1 gets the "我的体验馆" title and a black shop name; every other role gets "我的门店" and
        // the c_7f644c colour.
        TopViewUtils.setTitle(mTopTitle, shop.userShopRole == 1?"我的体验馆":"我的门店");
        mAshShopNameTv.setTextColor(shop.userShopRole == 1?getResources().getColor(R.color.black):getResources().getColor(R.color.c_7f644c));

        // Roles 1, then 2 or 4, then 3, each pass a different set of views to toggleVisibilitys;
        // any other role value changes no layout.
        if (shop.userShopRole == 1) {
            ViewUtils.toggleVisibilitys(new View[]{
                layShopMain,
                layTopNumber
                },
                layShopClerk,
                vid_guide_apply_clerk);

            mAshAoCountTv.setText(shop.reservationNum + "");
            mAshRoCountTv.setText(String.valueOf(shop.orderNum));
            ashTimesCardTv.setText(String.valueOf(shop.onceCardOrderCount));
            // Incomes above 9999 use the smaller x34 size so the longer number fits. For example,
            // 12000 gets x34 and 500 gets x40. px2spf converts because setTextSize(float) takes
            // sp.
            if (shop.orderIncome > 9999){
                mAshIncomeTv.setTextSize(SizeUtils.px2spf(getResources().getDimension(R.dimen.x34)));
            }else {
                mAshIncomeTv.setTextSize(SizeUtils.px2spf(getResources().getDimension(R.dimen.x40)));
            }
            mAshIncomeTv.setText(PriceFormatUtils.retailFormatPrice(shop.orderIncome));

        } else if (shop.userShopRole == 2 || shop.userShopRole == 4) {
            // Roles 2 and 4 draw the shared-shop commission area and a horizontal gift-card list
            // built from shop.activityList.
            ViewUtils.toggleVisibilitys(layShopClerk,
                layShopMain,
                layTopNumber,
                vid_guide_apply_clerk);


            mAmssCardRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            mAmssCardRv.setAdapter(new ShareShopGiftCardAdapter(this, shop.activityList, shop));
            // Without commission data the balance and commission texts keep whatever they showed
            // before.
            if (shop.userCommissionRespDTO != null){
                mAmssYongjinTv.setText(PriceFormatUtils.retailFormatPrice(shop.userCommissionRespDTO.totalCommissionAmount));
                mAmssMoneyTv.setText(PriceFormatUtils.retailFormatPrice(shop.userCommissionRespDTO.commissionAmount)
                );
            }

        } else if (shop.userShopRole == 3) {
            // Role 3 changes visibility only; it fills in no counts or amounts.
            ViewUtils.toggleVisibilitys(new View[]{
                    vid_guide_apply_clerk,
                    },
                    layShopMain,
                    layTopNumber,
                    layShopClerk,
                    vidGuideNumberFrame);


        }
        // Store type 2 hides both times-card entries. Nothing here sets them back to visible if a
        // later shop has another type.
        if(shop.storeType == 2){
            vidTimesCard.setVisibility(View.GONE);
            ashTimesCardLl.setVisibility(View.GONE);
        }

    }

    @OnClick({2131363848, 2131363846, 2131363841, 2131369252, 2131369667, 2131363840, 2131363843, 2131369573,
            2131369570, 2131369572, 2131369583, 2131369254, 2131369420, 2131363850, 2131369621, 2131369481, 2131369459,
            2131369669, 2131369251, 2131368368, 2131369419, 2131363140, 2131363152})
    @Override
    public void onClick(View v) {
        // isFastDoubleClick is keyed by view id, so a rapid second tap on the same view is dropped
        // while taps on different views still go through.
        super.onClick(v);
        if (ClickUtils.isFastDoubleClick(v.getId())) return;
        switch (v.getId()) {
            case R.id.vid_guide_number_frame://店员指南
            case R.id.vid_user_manual://使用手册
                // Both guide entries open the same useGuideUrl from the last loaded payload, and
                // do nothing before any load succeeds.
                if (homeData != null)
                    RetailNavigator.openWebPage(this, homeData.useGuideUrl);
                break;
            case R.id.vid_guide_apply_clerk://申请共享店员
                Intent intent = new Intent(this, ApplyShareShopActivity.class);
                // The value passed as "type" is homeData's isApplyShareShop flag; this case reads
                // homeData without a null check.
                intent.putExtra("type", homeData.isApplyShareShop);
                ActivityNavigator.openIntent(this, intent);
                break;
            case R.id.tv_copy://复制
                ClipboardUtils.copyText(tvNumber.getText().toString());
                ToastUtils.showShort("复制成功");
                break;
            case R.id.vid_share_store://分享门店
                // Uses the shop drawn on screen, so the shared link matches what the user sees.
                ShopHomeListBean.DataBean.AuthorizedShopsBean shop = currentShop;
                if (shop != null) {
                    shareStore(shop.shopName, shop.shopId);
                }
                break;

            case R.id.amss_mingxi_tv://提现明细
                ActivityNavigator.openClass(this, ShareShopWithdrawListActivity.class);
                break;
            case R.id.amss_tixian_tv://提现
                // Leaves without action when DialogUtils.f reports true for the commission data. The next
                // line reads isBindBank from that same object.
                if (ObjectUtils.isEmpty(currentShop.userCommissionRespDTO)) return;
                // Bank binding decides the path: with a bound card the withdraw dialog opens,
                // without one a prompt offers to open card binding.
                if (currentShop.userCommissionRespDTO.isBindBank) {
                    ShopTiXianDialog dialog = new ShopTiXianDialog(this, currentShop.userCommissionRespDTO);
                    dialog.show();
                    // Closing the withdraw dialog reloads the home data, so balance and commission
                    // show the result of any withdrawal.
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            initData();
                        }
                    });
                } else {
                    BaseDialog dialog = new BaseDialog(this, "请先去绑定银行卡", "", "先不绑",
                        "立即绑定", new BaseDialog.OnActionListener() {
                        @Override
                        public void onLeftClick() {

                        }

                        @Override
                        public void onRightClick() {
                            // The binding screen is opened with type 1; the left button only
                            // closes the prompt.
                            Intent intent1 = new Intent(ShopHomeActivity.this, BandShareShopCardActivity.class);
                            intent1.putExtra("type", 1);
                            ActivityNavigator.openIntent(ShopHomeActivity.this, intent1);
                        }
                    });
                    dialog.setLeftTextColor(R.color.c_282828);
                    dialog.setRightTextColor(R.color.c_d6b26b);
                    dialog.show();
                }
                break;
            case R.id.vid_open_card://开卡
                // The navigation cases below use currentShopId, which is 0 if no shop has been
                // shown yet.
                RetailNavigator.openOrder(this, currentShopId);
                break;
            case R.id.ash_times_card_ll:
                RetailNavigator.openTimesCardOrder(this, currentShopId);
                break;

            case R.id.vid_my_device://我的设备
                ActivityNavigator.openMyDevice(BaseApplication.currentActivity, currentShopId);
                break;

            case R.id.vid_tiems_card://计次卡
                OCCardActivity.startActivity(currentShopId, mContext);
                break;

            case R.id.vid_user_record://体验馆使用记录
                ActivityNavigator.openTesterSearchList(this, String.valueOf(currentShopId));
                break;

            /** 门店基本信息 */
            case R.id.ash_shop_info_rl:
                // Copied into a local once, so the null check and the uses below refer to the
                // same object.
                ShopHomeListBean.DataBean.AuthorizedShopsBean currentShop = this.currentShop;
                if (currentShop != null) {
                    if (currentShop.userShopRole == 1) {
                        RetailNavigator.openAuthorizedStoreManage(this, currentShop.shopId);
                    } else {
                        RetailNavigator.openChainStoreInfo(this, currentShop.shopId);
                    }
                }
                break;

            /** 零售订单列表 */
            case R.id.ash_retail_order_ll:
                if (this.currentShop != null) {
                    // Passes the shop's role along with its id, plus the fixed value 108 that the
                    // appointment list also gets.
                    RetailNavigator.openRetailOrderList(this, this.currentShop.shopId, this.currentShop.userShopRole, 108);
                }
                break;
            /** 预约订单列表 */
            case R.id.ash_appointment_order_ll:
                if (this.currentShop != null) {
                    RetailNavigator.openAppointmentOrderList(this, this.currentShop.shopId,108,this.currentShop.shopName, this.currentShop.address, this.currentShop.userShopRole);
                }
                break;

            case R.id.ash_shop_portrait_iv://头像设置
                if (this.currentShop != null) {
                    RetailNavigator.openUpdateStorePortrait(this, this.currentShop.shopId, this.currentShop.shopLogoPath);
                }
                break;

            case R.id.vid_apply_authorization://申请授权

                ActivityNavigator.openClass(this, AuthorizedStoreListActivity.class);
                break;

            /** 管理名额 */
            case R.id.vid_store_number_frame:
                // Opens quota management with both the shop id and its licence code, the same code
                // shown in tvNumber.
                if (this.currentShop != null) {
                    SharedShopOwnerActivity.start(this.currentShop.shopId,this.currentShop.licenseCode,this);
                }
                break;
            /** 申请提现 */
            case R.id.vid_apply_number_frame:
                if (this.currentShop != null) {
                    ApplyForWithdrawalActivity.startActivity(this.currentShop.shopId,this);
                }
                break;

            /** 门店助理 */
            case R.id.vid_appay_shop_assistant:
                // Unlike the cases around it, this case reads currentShop without a null check.
                Intent intent1 = new Intent(this, ShopAssistantManagerActivity.class);
                intent1.putExtra("storeId", this.currentShop.shopId);
                ActivityNavigator.openIntent(this, intent1);
                break;


            case R.id.vid_share_card:
                if (this.currentShop != null) {
                    SSCardActivity.startActivity(this.currentShop.shopId,this);
                }
                break;

            case R.id.vid_share_pack:
                if (this.currentShop != null) {
                    SSPackActivity.startActivity(this.currentShop.shopId,this);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout has to be set before ButterKnife.bind so the bound views exist; initTopTitle
        // needs mTopTitle bound.
        setContentView(R.layout.activity_shop_home);
        ButterKnife.bind(this);
        initTopTitle();
        // Registration here pairs with unregistration in onDestroy, so events reach the activity
        // for its whole lifetime, even while it is in the background.
        EventBusUtils2.register(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils2.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        // Only codes 103, 104 and 134 trigger a reload; MAIN delivery means initData runs on the
        // UI thread.
        switch (message.code) {
            case 103:
            case 104:
            case 134:
                try {
                    initData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Data loads here, not in onCreate, so each return to this screen fetches fresh data and
        // shows the loading dialog.
        initData();

    }
}
