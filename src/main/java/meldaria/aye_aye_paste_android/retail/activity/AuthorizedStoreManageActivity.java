/*
 * Shows the management screen for one authorized store: it loads the store's detail for the id in
 * the launching intent and fills the header image, name, business hours, address, booking slot,
 * item counts and two item lists. It also lets the user open or pause the store from the top bar.
 * onCreate binds the views, then builds the top bar, then reads storeId and creates both adapters,
 * and only then starts the first load, because the load needs storeId. Each successful load ends
 * in bindStoreData, which caches the shop, the tips, the config ids and the lists into fields.
 * Click handlers and the top-bar action read those fields, and most of them return early while
 * shop is still null. Other screens force a reload by posting event codes 104, 105 or 109 on the
 * event bus, and a status change is announced with code 103.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.ShareHelper;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;
import meldaria.aye_aye_paste_android.retail.adapter.AuthorizedSmOfficialAdapter;
import meldaria.aye_aye_paste_android.retail.adapter.AuthorizedStoreManageAdapter;
import meldaria.aye_aye_paste_android.retail.bean.AuthorizedStoreManageBean;
import meldaria.aye_aye_paste_android.retail.bean.ShopServiceSpecBean;
import meldaria.aye_aye_paste_android.retail.dialogs.BaseDialog;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.retail.utils.RetailUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import data.model.IntValue;
import dev.utils.app.ClickUtils;
import dev.utils.common.CollectionUtils;
import dev.utils.common.DevCommonUtils;
import dev.utils.common.DevStringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

/*
 * 授权门店管理界面
 * */
public class AuthorizedStoreManageActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.top_title)
    CustomTopView mTopTitle;

    @BindView(R.id.aasm_store_detail_rl)
    RelativeLayout mAasmStoreDetailRl;
    @BindView(R.id.aasm_store_head_fl)
    FrameLayout mAasmStoreHeadFl;
    @BindView(R.id.aasm_store_head_iv)
    ImageView mAasmStoreHeadIv;
    @BindView(R.id.aasm_store_info_rl)
    RelativeLayout mAasmStoreInfoRl;
    @BindView(R.id.aasm_store_name_tv)
    TextView mAasmStoreNameTv;
    @BindView(R.id.aasm_store_info_jt_iv)
    ImageView mAasmStoreInfoJtIv;
    @BindView(R.id.aasm_line_a_view)
    View mAasmLineAView;
    @BindView(R.id.aasm_business_time_iv)
    ImageView mAasmBusinessTimeIv;
    @BindView(R.id.aasm_business_time_tv)
    TextView mAasmBusinessTimeTv;
    @BindView(R.id.aasm_set_business_time_tv)
    TextView mAasmSetBusinessTimeTv;
    @BindView(R.id.aasm_line_b_view)
    View mAasmLineBView;
    @BindView(R.id.aasm_address_iv)
    ImageView mAasmAddressIv;
    @BindView(R.id.aasm_address_tv)
    TextView mAasmAddressTv;
    @BindView(R.id.aasm_appointment_time_rl)
    RelativeLayout mAasmAppointmentTimeRl;
    @BindView(R.id.aasm_appointment_time_tv)
    TextView mAasmAppointmentTimeTv;
    @BindView(R.id.aasm_head_count_ll)
    LinearLayout mAasmHeadCountLl;
    @BindView(R.id.aasm_head_count_tv)
    TextView mAasmHeadCountTv;
    @BindView(R.id.aasm_aptitudes_info_ll)
    LinearLayout mAasmAptitudesInfoLl;
    @BindView(R.id.aasm_sp_tip_tv)
    TextView mAasmSpTipTv;
    @BindView(R.id.aasm_set_op_tv)
    TextView mAasmSetOpTv;
    @BindView(R.id.aasm_official_project_rl)
    RelativeLayout mAasmOfficialProjectRl;
    @BindView(R.id.aasm_op_tip_tv)
    TextView mAasmOpTipTv;
    @BindView(R.id.aasm_op_rv)
    RecyclerView mAasmOpRv;
    @BindView(R.id.aasm_open_op_tv)
    TextView mAasmOpenOpTv;
    @BindView(R.id.aasm_proprietary_project_rl)
    RelativeLayout mAasmProprietaryProjectRl;
    @BindView(R.id.aasm_recommend_rl)
    RelativeLayout mAasmRecommendRl;
    @BindView(R.id.aasm_recommend_tv)
    TextView mAasmRecommendTv;
    @BindView(R.id.aasm_share_tv)
    TextView mAasmShareTv;
    @BindView(R.id.aasm_pp_tip_tv)
    TextView mAasmPpTipTv;
    @BindView(R.id.aasm_open_pp_tv)
    TextView mAasmOpenPpTv;
    @BindView(R.id.aasm_add_pp_tv)
    TextView mAasmAddPpTv;
    @BindView(R.id.aasm_pp_rv)
    RecyclerView mAasmPpRv;

    /**
     * Read from the "authorizedStoreId" intent extra, which defaults to 0 when missing; the same
     * value goes to both adapters, every request and every navigation call.
     */
    private int storeId;
    private AuthorizedStoreManageAdapter opAdapter;
    private AuthorizedSmOfficialAdapter ppAdapter;
    /**
     * Set from the last load; decides whether the add/set button opens the list screen or the add
     * screen, and whether its label reads "设置" or "添加".
     */
    private boolean hasSelfItems = false;
    private boolean isOpen;//门店的营业状态
    private boolean ppExpanded = false;//为 true 时下次点击展开特色项目列表
    private boolean opExpanded = false;//为 true 时下次点击展开可选项目列表

    /**
     * Stays null until the first successful load, so click handlers use a null check as the
     * "nothing loaded yet" guard.
     */
    private AuthorizedStoreManageBean.DataBean.ShopBean shop;
    private AuthorizedStoreManageBean.DataBean.ItemsTipsBean itemsTips;
    /**
     * Passed to the time-setting screen with request code 102 for the booking slot.
     */
    private int bookingConfigId;
    /**
     * Passed to the time-setting and store-info screens; also broadcast with event 110 after a 109
     * reload.
     */
    private int businessTimeConfigId;
    private List<ShopServiceSpecBean> officialItems;
    private List<AuthorizedStoreManageBean.DataBean.ItemsRecommendList> recommendList;
    private List<AuthorizedStoreManageBean.DataBean.ShopLogoListBean> shopLogos;
    /**
     * Holds the code of the event that last triggered a reload; bindStoreData compares it with 109
     * to decide whether to post code 110.
     */
    private int eventCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authorize_store_manager);
        ButterKnife.bind(this);
        initTopTitle();
        // Must run before initData because it is what sets storeId from the intent.
        initView();
        initData();
        EventBusUtils2.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so the bus stops delivering events to this destroyed
        // activity.
        EventBusUtils2.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        // Only codes 104, 105 and 109 reload the screen; every other code is ignored. The code is
        // stored before the reload so that bindStoreData can react to 109.
        switch (eventMessage.code) {
            case 104:
            case 105:
            case 109:
                try {
                    eventCode = eventMessage.code;
                    initData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void initData() {
        loadStoreData(storeId);
    }

    private void initView() {
        // Read here rather than in initData, so a reload triggered by an event reuses the same id.
        storeId = getIntent().getIntExtra("authorizedStoreId", 0);

        opAdapter = new AuthorizedStoreManageAdapter(this, storeId);
        mAasmOpRv.setAdapter(opAdapter);
        mAasmOpRv.setLayoutManager(new LinearLayoutManager(this));
        // Turned off so the list does not run its own nested scrolling inside the page.
        mAasmOpRv.setNestedScrollingEnabled(false);

        ppAdapter = new AuthorizedSmOfficialAdapter(this, storeId);
        mAasmPpRv.setAdapter(ppAdapter);
        mAasmPpRv.setLayoutManager(new LinearLayoutManager(this));
        mAasmPpRv.setNestedScrollingEnabled(false);
    }

    /**
     * The request runs asynchronously. A success result code parses the whole JSON with Gson and
     * binds its data field. A failed result code shows the server message, and a network failure
     * leaves the screen as it is.
     */
    private void loadStoreData(int storeId) {
        HttpRequest.execute(RetailApi.getShopDetail(storeId), new HttpCallback() {

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject object) {
                ResultCode resultCode = ResultCode.getResultCode(object.toString());
                if (resultCode.isSuccess()) {
                    Gson gson = new Gson();
                    AuthorizedStoreManageBean authorizedStoreManageBean = gson.fromJson(object.toString(), AuthorizedStoreManageBean.class);
                    bindStoreData(authorizedStoreManageBean.data);
                } else {
                    showToast(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
            }
        });
    }

    /**
     * 将门店头图转换为预览用的 LocalMedia 列表
     *
     * @param data 门店头图列表
     */
    private List<LocalMedia> toLocalMedia(List<AuthorizedStoreManageBean.DataBean.ShopLogoListBean> data) {
        // Only the path is copied into each media entry; the input order is kept, so preview index
        // 0 is the first logo.
        List<LocalMedia> selectList = new ArrayList<>();
        for (AuthorizedStoreManageBean.DataBean.ShopLogoListBean bean : data) {
            LocalMedia media = new LocalMedia();
            media.setPath(bean.shopLogoPath);
            selectList.add(media);
        }
        return selectList;
    }

    /**
     * Zero gives an empty suffix, so the label shows only its title; for example, 3 gives "(3)".
     */
    private String formatCount(int count) {
        if (count == 0) {
            return "";
        } else {
            return "(" + count + ")";
        }
    }

    private void bindStoreData(AuthorizedStoreManageBean.DataBean data) {

        // All binding sits in one try block, so a null field in the response stops binding at that
        // point: views after it keep their old values, and the exception is only printed.
        try {
            shop = data.shop;
            itemsTips = data.itemsTips;

            // Role 3 loses the business-time, service-item and store-info controls. Nothing here
            // shows them again for other roles. The same role is also refused in the store-info
            // and booking-time clicks and gets no status label.
            if (shop.userShopRole == 3) {
                mAasmSetBusinessTimeTv.setVisibility(View.GONE);
                mAasmSetOpTv.setVisibility(View.GONE);
                mAasmStoreInfoJtIv.setVisibility(View.GONE);
            }

            bookingConfigId = data.bookingTime.configId;
            businessTimeConfigId = data.shop.businessTimeConfigId;
            // After a reload caused by event 109, the fresh business-time config id is wrapped in
            // an IntValue and posted as event 110, so listeners receive the updated id.
            if (eventCode == 109) {
                IntValue intValue = new IntValue();
                intValue.setValue(businessTimeConfigId);
                EventBusUtils2.post(new EventMessage(110, intValue));
            }

            officialItems = data.officialItemList;
            // Status 0 means open; any other value counts as closed.
            isOpen = shop.status == 0;
            refreshStatusTitle(isOpen);

            mAasmStoreNameTv.setText(DevCommonUtils.toCheckValue(shop.shopName));
            ImageLoader2.getInstance().loadWithCorner(this, shop.shopLogoPath, mAasmStoreHeadIv, R.drawable.mystore_hp_default, R.drawable.mystore_hp_default, 8);
            // The weekday text from RetailUtils is joined directly to the business hours, with no
            // separator added here.
            mAasmBusinessTimeTv.setText("营业时间：" + RetailUtils.formatWeekDays(shop.businessWeek) + shop.businessHour);
            mAasmAddressTv.setText(shop.province + shop.city + shop.area + shop.address);
            mAasmAppointmentTimeTv.setText(data.bookingTime.timeSlot);

            // Example: 2 official items and 3 self items give "服务项目(5)", "可选项目(2)" and "特色项目(3)".
            int count = officialItems.size() + data.selfItemList.size();
            mAasmSpTipTv.setText("服务项目" + formatCount(count));
            mAasmOpTipTv.setText("可选项目" + formatCount(officialItems.size()));
            mAasmPpTipTv.setText("特色项目" + formatCount(data.selfItemList.size()));
            opAdapter.setNewData(officialItems);
            ppAdapter.setNewData(data.selfItemList);
            hasSelfItems = data.selfItemList.size() > 0;
            // The expand/collapse toggle for each list is shown only when that list has at least
            // one item.
            if (data.selfItemList.size() > 0) {
                mAasmOpenPpTv.setVisibility(View.VISIBLE);
            } else {
                mAasmOpenPpTv.setVisibility(View.GONE);
            }
            if (officialItems.size() > 0) {
                mAasmOpenOpTv.setVisibility(View.VISIBLE);
            } else {
                mAasmOpenOpTv.setVisibility(View.GONE);
            }
            mAasmAddPpTv.setText(hasSelfItems ? "设置" : "添加");
            recommendList = data.itemsRecommendList;
            shopLogos = data.shopLogoList;
            // The logo counter is hidden with no logos; with 4 logos it shows "4".
            if (shopLogos.size() < 1) {
                mAasmHeadCountLl.setVisibility(View.GONE);
            } else {
                mAasmHeadCountLl.setVisibility(View.VISIBLE);
                mAasmHeadCountTv.setText(shopLogos.size() + "");//门店头图张数
            }
            // Shows "已设置(n)" with the number of recommended items, or empty text when there are
            // none.
            mAasmRecommendTv.setText(data.itemsRecommendList.size() == 0 ? "" : "已设置(" + recommendList.size() + ")");//已设置的推荐项目数
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Type 0 is sent when closing an open store and type 1 when opening a closed one, and each
     * type uses a different request. Both success paths flip isOpen locally instead of reloading,
     * refresh the top-bar label and post code 103 so other screens can update.
     */
    private void requestStatusChange(int storeId, final int type) {
        if (type == 0) {
            HttpRequest.execute(RetailApi.getShopStatus(storeId), new HttpCallback() {

                @Override
                public void onSuccess(HttpRequest2 request, JSONObject object) {
                    ResultCode resultCode = ResultCode.getResultCode(object.toString());
                    if (resultCode.isSuccess()) {
                        isOpen = !isOpen;
                        refreshStatusTitle(isOpen);
                        EventBusUtils2.post(new EventMessage(103));
                    } else {
                        showToast(resultCode.getMessage());
                    }
                }

                @Override
                public void onFailure(HttpRequest2 request, Exception e) {
                    // A network failure leaves isOpen and the label unchanged.
                    showToast("网络异常，请稍后重试");
                }
            });
        } else {
            HttpRequest.execute(RetailApi.getShopStatistics(storeId), new HttpCallback() {

                @Override
                public void onSuccess(HttpRequest2 request, JSONObject object) {
                    ResultCode resultCode = ResultCode.getResultCode(object.toString());
                    if (resultCode.isSuccess()) {
                        isOpen = !isOpen;
                        refreshStatusTitle(isOpen);
                        EventBusUtils2.post(new EventMessage(103));
                    } else {
                        showToast(resultCode.getMessage());
                    }
                }

                @Override
                public void onFailure(HttpRequest2 request, Exception e) {
                    showToast("网络异常，请稍后重试");
                }
            });
        }

    }

    /**
     * Reads shop.userShopRole, so it may only be called after shop is set; bindStoreData does that
     * before calling it. Open shows the "暂停营业" action and closed shows "开始营业".
     */
    private void refreshStatusTitle(boolean isOpen) {
        if (shop.userShopRole != 3) {
            if (isOpen) {
                TopViewUtils.setRightText(mTopTitle, "暂停营业");
            } else {
                TopViewUtils.setRightText(mTopTitle, "开始营业");
            }
            TopViewUtils.setRightTextColor(mTopTitle, R.color.c_7f644c);
        }
    }

    /**
     * Applies the state held in the flag, then flips the flag for the next tap. Trace: opExpanded
     * starts false, so the first tap takes the else branch and shows "展开" with a down arrow and
     * hides the list, and the flag becomes true. The second tap then shows the list with "收起" and
     * an up arrow.
     */
    private void toggleExpand(boolean isOp) {
        Drawable drawableDown = UiUtils.paddingDrawable(R.drawable.budget_detail_arrow_down);
        Drawable drawableUp = UiUtils.paddingDrawable(R.drawable.budget_detail_arrow_up);
        TextView textView = isOp ? mAasmOpenOpTv : mAasmOpenPpTv;
        RecyclerView recyclerView = isOp ? mAasmOpRv : mAasmPpRv;

        if (isOp ? opExpanded : ppExpanded) {
            textView.setText("收起");
            textView.setCompoundDrawables(null, null, drawableUp, null);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            textView.setText("展开");
            textView.setCompoundDrawables(null, null, drawableDown, null);
            recyclerView.setVisibility(View.GONE);
        }

        if (isOp) {
            opExpanded = !opExpanded;
        } else {
            ppExpanded = !ppExpanded;
        }
    }

    /**
     * Does nothing before a load or when the store has no logos; otherwise it opens the external
     * preview starting at the first logo.
     */
    private void previewShopLogos() {
        if (shopLogos == null || shopLogos.size() < 1) {
            return;
        }
        PictureSelector.create(AuthorizedStoreManageActivity.this)
                .themeStyle(R.style.preview_style)
                .openExternalPreview(0, toLocalMedia(shopLogos));
    }

    /**
     * ButterKnife binds this to the listed ids. Most cases first drop fast repeated taps on the
     * same view id, then return while shop is null. The head image, both expand toggles and the
     * recommend row skip those guards.
     */
    @OnClick({R.id.aasm_set_op_tv, R.id.aasm_add_pp_tv, R.id.aasm_open_op_tv,
            R.id.aasm_recommend_rl, R.id.aasm_share_tv, R.id.aasm_open_pp_tv, R.id.aasm_appointment_time_tv, R.id.aasm_aptitudes_info_ll,
            R.id.aasm_set_business_time_tv, R.id.aasm_store_head_fl, R.id.aasm_store_detail_rl})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.aasm_store_head_fl:
                previewShopLogos();

                break;
            case R.id.aasm_store_detail_rl:
                if (ClickUtils.isFastDoubleClick(R.id.aasm_store_detail_rl)) {
                    return;
                }
                if (shop == null) {
                    return;
                }
                // Role 3 cannot open the store-info screen.
                if (shop.userShopRole == 3) {
                    return;
                }
                RetailNavigator.openAuthorizedStoreInfo(this, storeId, DevCommonUtils.toCheckValue(shop.shopName),
                        DevCommonUtils.toCheckValue(shop.shopLogoPath), DevCommonUtils.toCheckValue(shop.shopPhone), businessTimeConfigId, shopLogos);
                break;
            case R.id.aasm_add_pp_tv:
                if (ClickUtils.isFastDoubleClick(R.id.aasm_add_pp_tv)) {
                    return;
                }
                if (shop == null) {
                    return;
                }
                // With existing self items, the tap opens the list screen; without any, it opens
                // the add screen with request code 115 and false as its last argument.
                if (hasSelfItems) {
                    RetailNavigator.openRetailProprietaryProjectList(this, storeId, itemsTips);
                } else {
                    RetailNavigator.openAddProprietaryProjectForStandby(this, 115, storeId, itemsTips,false);
                }
                break;
            case R.id.aasm_open_op_tv:
                toggleExpand(true);
                break;
            case R.id.aasm_open_pp_tv:
                toggleExpand(false);
                break;
            case R.id.aasm_recommend_rl:
                // With no recommendations, the add screen opens with request code 117 and a null
                // list; otherwise it opens with code 118 and the current list, so the screen can
                // edit it.
                if (!CollectionUtils.isNotEmpty(recommendList) || recommendList.size() <= 0) {
                    RetailNavigator.openAddRecommendProject(this, 117, storeId, null, itemsTips);
                } else {
                    RetailNavigator.openAddRecommendProject(this, 118, storeId, recommendList, itemsTips);
                }
                break;
            case R.id.aasm_share_tv:
                if (ClickUtils.isFastDoubleClick(R.id.aasm_share_tv)) {
                    return;
                }
                if (shop == null) {
                    return;
                }
                shareStore();
                break;
            case R.id.aasm_set_op_tv:
                if (ClickUtils.isFastDoubleClick(R.id.aasm_set_op_tv)) {
                    return;
                }
                if (shop == null) {
                    return;
                }
                RetailNavigator.openSetServiceProject(this, storeId, officialItems);
                break;
            case R.id.aasm_set_business_time_tv:
                if (ClickUtils.isFastDoubleClick(R.id.aasm_set_business_time_tv)) {
                    return;
                }
                if (shop == null) {
                    return;
                }
                // The same time screen serves both settings: code 101 with the business-time
                // config id here, and code 102 with the booking config id below.
                RetailNavigator.openSetStoreTime(this, storeId, 101, businessTimeConfigId);
                break;
            case R.id.aasm_appointment_time_tv:
                if (ClickUtils.isFastDoubleClick(R.id.aasm_appointment_time_tv)) {
                    return;
                }
                if (shop == null) {
                    return;
                }
                // Role 3 cannot edit the booking slot.
                if (shop.userShopRole == 3) {
                    return;
                }
                RetailNavigator.openSetStoreTime(this, storeId, 102, bookingConfigId);
                break;
            case R.id.aasm_aptitudes_info_ll:
                if (ClickUtils.isFastDoubleClick(R.id.aasm_aptitudes_info_ll)) {
                    return;
                }
                if (shop == null) {
                    return;
                }
                // Opens the qualification screen with request code 108 and the loaded shop.
                RetailNavigator.openAptitudesInfo(this, 108, shop, null);
                break;
        }
    }

    private void initTopTitle() {
        TopViewUtils.setTitle(mTopTitle, "门店管理");
        TopViewUtils.initBack(mTopTitle);

        // When the store is open, the right action asks to close it (type 0). When it is closed,
        // opening requires at least one item across both adapters' current data; otherwise a toast
        // asks the user to set service items first. After that check it asks to open (type 1).
        TopViewUtils.setRightClickListener(mTopTitle, new TopViewUtils.TopViewClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isOpen) {
                            showConfirmDialog(0);
                        } else {
                            if (opAdapter.getData().size() <= 0 && ppAdapter.getData().size() <= 0) {
                                showToast("请先设置服务项目");
                                return;
                            }
                            showConfirmDialog(1);
                        }
                    }
                }
        );
    }

    /**
     * Shares a web link built by ShareHelper from storeId, using a title made from the shop name,
     * a fixed description and a fixed image. The callbacks only show a toast for success, failure
     * or cancel; onStart does nothing.
     */
    private void shareStore() {
        if (shop == null) return;
        String title = DevStringUtils.getFormatString("推荐好店%s，快点开看看~", shop.shopName);
        String desc = "发现一家好店，快点开看看~";
        String webUrl = ShareHelper.getStoreShareUrl(storeId);
        String imgUrl = "https://files.example/APPFiles/DefaultImg/SharePhotos.jpg";
        ShareHelper.shareWebLinkWithDefaultImage(this, imgUrl,
                title,
                desc,
                webUrl, new ShareHelper.ShareCallback() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        Toast.makeText(AuthorizedStoreManageActivity.this, "分享成功!", Toast.LENGTH_SHORT).show();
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
     * Type 0 shows the close confirmation and type 1 shows the open confirmation ("开店后将自动接单" warns
     * that an open store takes orders automatically). The left button only closes the dialog, and
     * the right button sends the status request with the same type.
     */
    private void showConfirmDialog(final int type) {
        String content = type == 0 ? "确认要关闭店铺？" : "开店后将自动接单，确认要开店吗？";
        BaseDialog dialog = new BaseDialog(this, content, new BaseDialog.OnActionListener() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
                requestStatusChange(storeId, type);
            }
        });
        dialog.show();
        dialog.setRightTextColor(R.color.c_ba9242);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to UMShareAPI so the share SDK can finish shares that
        // come back through an activity result and fire the callbacks set in shareStore.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
