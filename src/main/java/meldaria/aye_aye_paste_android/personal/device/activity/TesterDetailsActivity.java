/*
 * Shows one customer's profile for a shop, with tabbed record pages and actions to call, edit or
 * open an order. onCreate reads the customer from the "json" extra and the shop id from the
 * "shopId" extra. These values feed both the header and the six tab fragments built in initViews,
 * so they must be set before initViews runs. bindUserInfo writes the current user into the header
 * and wires its buttons. It runs again whenever a ProfileUpdateEvent or a fetched profile replaces
 * the user. The EventBus registration made in initViews is removed in onDestroy.
 */
package meldaria.aye_aye_paste_android.personal.device.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.adapter.FragmentAdapter;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.personal.device.adapter.TesterInfoAdapter;
import meldaria.aye_aye_paste_android.personal.device.bean.TesterUser;
import meldaria.aye_aye_paste_android.personal.device.fragment.TesterCardListFragment;
import meldaria.aye_aye_paste_android.personal.device.fragment.TesterCardOrderListFragment;
import meldaria.aye_aye_paste_android.personal.device.fragment.TesterMedicalRecordFragment;
import meldaria.aye_aye_paste_android.personal.device.fragment.TesterPreferenceFragment;
import meldaria.aye_aye_paste_android.personal.device.fragment.TesterStoreRecordFragment;
import meldaria.aye_aye_paste_android.personal.device.fragment.TesterToningRecordFragment;
import meldaria.aye_aye_paste_android.retail.dialogs.SelectOpenOrderDialog;
import meldaria.aye_aye_paste_android.retail.shop.adapter.ShopNewCustomerAdapter;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.store_share.utils.ClickUtils;
import meldaria.aye_aye_paste_android.store_share.utils.ViewUtils;
import meldaria.aye_aye_paste_android.store_share.utils.helper.view.ViewHelper;
import meldaria.aye_aye_paste_android.xunai.XunaiActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.toast.ToastUtils;
import dev.utils.common.DevStringUtils;

import meldaria.aye_aye_paste_android.app.utils.event.ProfileUpdateEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户详情页
 *
 */
public class TesterDetailsActivity extends BaseActivity {
    @BindView(R.id.vid_title)
    CustomTopView vidTitle;
    @BindView(R.id.vid_edit)
    ImageView vid_edit;
    @BindView(R.id.vid_name)
    TextView vid_name;
    @BindView(R.id.vid_age)
    TextView vid_age;
    @BindView(R.id.vid_phone)
    TextView vid_phone;
    @BindView(R.id.vid_sex)
    TextView vid_sex;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.vid_height)
    TextView vid_height;
    @BindView(R.id.vid_weight)
    TextView vid_weight;
    @BindView(R.id.tv_ljxf)
    View vid_ljxf;
    @BindView(R.id.tv_zjxf)
    View vid_zjxf;
    @BindView(R.id.tv_syck)
    View vid_syck;
    @BindView(R.id.tv_lah)
    View vid_lah;
    @BindView(R.id.tv_sycz)
    View vid_sycz;
    @BindView(R.id.tv_user_id)
    View vid_user_id;
    @BindView(R.id.tv_card_manager)
    View tvCardManager;
    @BindView(R.id.tv_call_user)
    View tvCallUser;
    @BindView(R.id.tv_to_open)
    View tvToOpen;

    @BindView(R.id.ajcd_tl)
    TabLayout mTabLayout;
    @BindView(R.id.vid_vp)
    ViewPager vid_vp;

    /**
     * Holds the six tab fragments with their titles and feeds them to the ViewPager.
     */
    FragmentAdapter pagerAdapter;

    @BindView(R.id.vid_activity_root)
    LinearLayout vid_activity_root;

    /**
     * Copied from user.id in onCreate. It keys the profile request and is passed to every tab
     * fragment.
     */
    String customerId;
    /**
     * Taken as-is from the "shopId" extra. Opening an order parses it with Integer.parseInt, so it
     * must be a decimal integer there.
     */
    String shopId;
    /**
     * The current customer. Click handlers set in bindUserInfo read this field when clicked, so a
     * replaced user takes effect without rebinding the listeners.
     */
    TesterUser user;

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        // onEvent receives ProfileUpdateEvent on the main thread only while this registration
        // lasts, which is until onDestroy.
        EventBus.getDefault().register(this);
        TopViewUtils.setTitle(vidTitle, "用户详情");
        TopViewUtils.setRightText(vidTitle, "修改客户信息");
        TopViewUtils.setRightTextColor(vidTitle, R.color.c_7f644c);
        // The title's right text opens the edit screen with the user as JSON. Unlike openEditPage,
        // it has no double-click guard.
        TopViewUtils.setRightClick(vidTitle, v -> openEditFromTitle(v));
        vidTitle.hideLineSum();
        TopViewUtils.bindBack(vidTitle);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Each fragment receives the shop id, customer id and phone. All of them except the
        // store-record page also receive userId.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(TesterPreferenceFragment.newInstance(shopId, customerId, user.patientPhone,user.userId));
        fragments.add(TesterMedicalRecordFragment.newInstance(shopId, customerId, user.patientPhone,user.userId));
        fragments.add(TesterCardListFragment.newInstance(shopId, customerId, user.patientPhone,user.userId));
        fragments.add(TesterToningRecordFragment.newInstance(shopId, customerId, user.patientPhone,user.userId));
        fragments.add(TesterStoreRecordFragment.newInstance(shopId, customerId, user.patientPhone));
        fragments.add(TesterCardOrderListFragment.newInstance(shopId, customerId, user.patientPhone,user.userId));
        // Titles pair with the fragments above by index, so adding or reordering a page means
        // changing both lists together.
        List<String> titles = new ArrayList<>(Arrays.asList("客户资料", "检测记录", "卡项管理",
                "服务订单", "零售订单", "卡项订单"));
        pagerAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, titles);
        // With a limit of 4 and six pages, at most one page is dropped at any position. From page
        // 0, pages 0 to 4 stay alive and page 5 is released.
        vid_vp.setOffscreenPageLimit(4);
        vid_vp.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(vid_vp);
        // The "page" extra picks the starting tab and defaults to 0, the profile page. For
        // example, 2 opens card management.
        int page = getIntent().getIntExtra("page", 0);
        vid_vp.setCurrentItem(page);
    }
    private void openEditFromTitle(View v){
        ActivityNavigator.openTesterEdit(TesterDetailsActivity.this, shopId,
                JsonUtils.toJson(user));
    }
    /**
     * ACTION_DIAL only opens the dialer with the number filled in from ofUserPhone. The user still
     * places the call.
     */
    private void dialPatient(TesterUser user,View v){
        //弹出电话拨号盘
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:"+user.ofUserPhone()));
        startActivity(intent);
    }

    private void openEditPage(TesterUser user,View v){
        // The guard is keyed by the view id, so two quick taps do not open two edit screens.
        if (ClickUtils.isFastDoubleClick(v.getId())) {
            return;
        }
        ActivityNavigator.openTesterEdit(TesterDetailsActivity.this, shopId,
                JsonUtils.toJson(user));
    }

    private void openOrderDialog(TesterUser user,View v){
        if (ClickUtils.isFastDoubleClick(v.getId())) {
            return;
        }
        // When XunaiActivity.roleStatic.lightEnjoymentStore is 1, no dialog appears. The
        // multiple-order screen opens directly, the same as choosing 0 in the dialog.
        if (XunaiActivity.roleStatic.lightEnjoymentStore==1) {
            RetailNavigator.openMultipleOrderWithUser(this, Integer.parseInt(shopId),
                user.patientName + "&" + user.patientPhone+"&"+user.userId);
            return;
        }
        // In every other case the dialog reports the chosen value to OpenOrderCallback, which
        // opens either the multiple-order or the hand-order screen.
        SelectOpenOrderDialog dialog = new SelectOpenOrderDialog(this, new OpenOrderCallback(this,user));
        dialog.show();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tester_details);
        String infoString = getIntent().getStringExtra("json");
        // customerId is read from the parsed user on the next line, so the "json" extra must hold
        // a customer object.
        user = JsonUtils.fromJson(infoString, TesterUser.class);
        customerId = user.id;
        shopId = getIntent().getStringExtra("shopId");
        initMethod();
        bindUserInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews. Without it, the bus would keep this destroyed
        // activity referenced and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileUpdateEvent event) {
        // The event's user replaces the current one, so the header and the click handlers use the
        // edited profile.
        user = event.user;
        bindUserInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches the profile only when no user is held, because loadUser(true) returns early
        // whenever one is.
        loadUser(true);
    }


    private void loadUser(boolean isCheckModify) {
        // With isCheckModify true, a request goes out only when user is null. Passing false always
        // fetches.
        if (isCheckModify && user != null) return;
        // A successful result with a non-null parsed user replaces the field and rebinds the
        // header. A failed result shows its message, and a transport failure is ignored.
        HttpRequest.execute(ApiRequests.getCustomerInfo(customerId),
                new AbsCallback<String>() {
                    @Override
                    public void onSuccess(HttpRequest2 request, String response) {
                        ResultCode resultCode = ResultCode.getResultCode(response);
                        if (resultCode.isSuccess()) {
                            TesterUser user = JsonUtils.fromJson(resultCode.getData(),
                                    TesterUser.class);
                            if (user != null) {
                                TesterDetailsActivity.this.user = user;
                                bindUserInfo();
                            }
                        } else {
                            ToastUtils.showShort(resultCode.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(HttpRequest2 request, Exception e) {

                    }
                });
    }

    private void bindUserInfo(){
        // The root layout is made visible on every bind, so the screen appears once a user has
        // been written into it.
        ViewUtils.setVisibility(true,vid_activity_root);
        // Age and 来艾号 fall back to "-" when ImageViewUtils.v accepts them, and userId falls back to "-" when
        // it is null. The call button's visibility follows ImageViewUtils.D(patientPhone). The open-order
        // button shows only for a positive userId, so 0 or null hides it. The card-manager view is
        // always hidden.
        ViewHelper.get()
                .setText(user.patientName, vid_name)
                .setText(DevStringUtils.isEmpty(user.patientAge) ? "-" : user.patientAge, vid_age)
                .setText(user.ofUserPhone(),vid_phone)
                .setText(user.ofUserSex(), vid_sex)
                .setText(user.ofUserHeight(), vid_height)
                .setText(user.ofUserWeight(), vid_weight)
                .setText("累计消费：￥" + user.totalShopConsume, vid_ljxf)
                .setText("剩余储值：￥" + user.usableShopPrepaidBalance, vid_sycz)
                .setText("最近消费：" + TesterInfoAdapter.shortenText(user.lastShopConsumeTime), vid_zjxf)
                .setText("剩余次卡：" + user.availableShopOnceCardCount, vid_syck)
                .setText("来艾号：" + (DevStringUtils.isEmpty(user.laiaiNumber) ? "-" : user.laiaiNumber), vid_lah)
                .setText("userID：" + (user.userId != null ? user.userId : "-"), vid_user_id)
                .setImageResource(ShopNewCustomerAdapter
                        .getConsumeSourceIcon(user.firstConsumeSource), ivType)
                .setVisibilitys(false, tvCardManager)
                .setVisibilitys(DevStringUtils.isNotEmpty(user.patientPhone), tvCallUser)
                .setOnClick(v->dialPatient(user,v),tvCallUser)
                .setOnClick(v->openEditPage(user,v),vid_edit)
                .setVisibilitys(user.userId != null && user.userId > 0,tvToOpen)
                .setOnClick(v->openOrderDialog(user,v),tvToOpen);

        // Adds the ic_tester_zj icon at the end of the name only when isSelfBuild is 1. A resource
        // id of 0 leaves the other sides empty and removes the icon for other values.
        vid_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0
                ,0,user.isSelfBuild==1? R.mipmap.ic_tester_zj:0,0);
        // Applied last, after the chain above has already attached the edit icon's click handler.
        ViewUtils.setVisibilityIN(false,vid_edit);
    }
}
