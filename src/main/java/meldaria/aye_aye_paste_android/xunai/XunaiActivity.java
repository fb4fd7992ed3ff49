/*
 * Hosts a shop workspace whose tabs and fragments depend on the user's role: three supervisor
 * pages, one page for users without a shop, or four shop pages. onCreate fetches the home
 * configuration. Its success handler picks the current shop, writes role fields into the shared
 * static roleStatic object, and calls showPages to build or refresh the fragments. switchShop
 * checks a shop with the server and then reloads the configuration for it; toggleSupervisor flips
 * between supervisor and shop pages without a request. Fragments are added to one container and
 * switched with hide and show.
 */
package meldaria.aye_aye_paste_android.xunai;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.constants.AgentInfoUtils;
import meldaria.aye_aye_paste_android.app.constants.UserRole;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.retail.bean.ShopHomeListBean;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;
import meldaria.aye_aye_paste_android.xunai.bean.UserRoleStaticBean;
import meldaria.aye_aye_paste_android.xunai.fragment.ShopSelectCallback;
import meldaria.aye_aye_paste_android.xunai.fragment.XunaiHomeFragment;
import meldaria.aye_aye_paste_android.xunai.fragment.XunaiNoStoreFragment;
import meldaria.aye_aye_paste_android.xunai.fragment.XunaiOrderFragment;
import meldaria.aye_aye_paste_android.xunai.fragment.XunaiSchoolFragment;
import meldaria.aye_aye_paste_android.xunai.fragment.XunaiStoreFragment;
import meldaria.aye_aye_paste_android.xunai.fragment.XunaiSupervisorHomeFragment;
import meldaria.aye_aye_paste_android.xunai.fragment.XunaiSupervisorMyFragment;
import meldaria.aye_aye_paste_android.xunai.fragment.XunaiSupervisorWordFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 门店工作台 ( 店主 / 店员 / 督导 )
 */
public class XunaiActivity extends BaseActivity {

    /** 当前门店及身份 */
    public static UserRoleStaticBean roleStatic = new UserRoleStaticBean();
    /** 同 roleStatic */
    public static UserRoleStaticBean userInfo = roleStatic;
    /** 同 roleStatic */
    public static UserRoleStaticBean shopInfo = roleStatic;

    /**
     * Counts live instances: incremented in onCreate and decremented in onDestroy, so it stays
     * above zero while any instance exists.
     */
    private static int sCreatedCount;

    @BindView(R.id.lay_xunai_container)
    View layContainer;
    @BindView(R.id.lay_xunai_tabs)
    LinearLayout layTabs;

    /**
     * Null until the first successful load, so the shop id and name lists are empty before then.
     */
    private ShopHomeListBean.DataBean homeData;
    /**
     * Null when the home data has no shops.
     */
    private ShopHomeListBean.DataBean.AuthorizedShopsBean currentShop;
    /**
     * The chosen identity; isShopkeeperOf reads it only for role 5.
     */
    private boolean isShopkeeper = true;
    private boolean isSupervisor;
    /**
     * fragments and titles are parallel lists: the tab at index i shows fragment i.
     */
    private final List<BaseFragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    /**
     * Index into fragments of the one fragment currently shown.
     */
    private int currentTab;

    /** 工作台是否打开中 */
    public static boolean isShown() {
        return sCreatedCount > 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation, the fragment manager restores old pages into the container. fragments
        // is empty at that point, so showPages could not remove them, and they would stack under
        // the new pages.
        if (savedInstanceState != null && getSupportFragmentManager().getFragments() != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment != null && fragment.getId() == R.id.lay_xunai_container) {
                    transaction.remove(fragment);
                }
            }
            transaction.commitAllowingStateLoss();
        }
        sCreatedCount++;
        setContentView(R.layout.activity_xunai);
        ButterKnife.bind(this);
        // -1 asks findShop for no particular id, so the default shop is chosen.
        loadShopHome(true, -1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sCreatedCount--;
    }

    /** 门店 id 列表 ( 与 getShopNames 一一对应 ) */
    public List<Integer> getShopIds() {
        // Built in the same order as getShopNames, so index i in both lists refers to the same
        // shop.
        List<Integer> list = new ArrayList<>();
        if (homeData != null && homeData.shopList != null) {
            for (ShopHomeListBean.DataBean.AuthorizedShopsBean shop : homeData.shopList) {
                list.add(shop.shopId);
            }
        }
        return list;
    }

    /** 门店名称列表 */
    public List<String> getShopNames() {
        List<String> list = new ArrayList<>();
        if (homeData != null && homeData.shopList != null) {
            for (ShopHomeListBean.DataBean.AuthorizedShopsBean shop : homeData.shopList) {
                list.add(shop.shopName);
            }
        }
        return list;
    }

    /**
     * 切换门店
     * @param shopId       门店 id
     * @param isShopkeeper 是否以店主身份进入
     */
    public void switchShop(final int shopId, final boolean isShopkeeper) {
        // This dialog stays up through the reload: loadShopHome(false, ...) shows no new one and
        // dismisses it on success or failure.
        showProgressDialog("切换中");
        HttpRequest.post(RetailApi.getShopInfoById(String.valueOf(shopId)), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                ResultCode resultCode = ResultCode.getResultCode(result.toString());
                if (resultCode.isSuccess()) {
                    // XunaiActivity.this is needed because the parameter hides the field of the
                    // same name.
                    XunaiActivity.this.isShopkeeper = isShopkeeper;
                    // Cleared so the reload shows shop pages, unless loadShopHome sets it again
                    // because no shop is found.
                    isSupervisor = false;
                    loadShopHome(false, shopId);
                } else {
                    dismissProgressDialog();
                    showToast(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                dismissProgressDialog();
                showToast("切换失败");
            }
        });
    }

    /** 在门店与督导工作台之间切换 */
    public void toggleSupervisor() {
        // Uses the already loaded homeData and currentShop; leaving supervisor mode without a shop
        // leads to one of the no-shop pages.
        isSupervisor = !isSupervisor;
        showPages();
    }

    /**
     * 获取门店信息
     * @param shopId 要选中的门店, 小于 0 时选默认门店
     */
    private void loadShopHome(boolean isShowProgress, final int shopId) {
        if (isShowProgress) {
            showProgressDialog("加载中");
        }
        HttpRequest.get(RetailApi.getHomeConfig(), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                dismissProgressDialog();
                ResultCode resultCode = ResultCode.getResultCode(result.toString());
                // The body is parsed only when the result code is success; otherwise bean is null
                // and the server message is shown.
                ShopHomeListBean bean = resultCode.isSuccess() ? JsonUtils.fromJson(result.toString(), ShopHomeListBean.class) : null;
                if (bean == null || bean.data == null) {
                    showToast(resultCode.getMessage());
                    return;
                }
                homeData = bean.data;
                currentShop = findShop(shopId);
                // Supervisor mode is forced only when no shop was found; otherwise isSupervisor
                // keeps its previous value.
                if (currentShop == null && AgentInfoUtils.getUserStoreRoles().contains(UserRole.SUPERVISOR)) {
                    isSupervisor = true;
                }
                // roleStatic is updated before showPages, so it already holds the new shop when
                // pages are built or notified.
                updateRole();
                showPages();
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                dismissProgressDialog();
                showToast("加载失败");
            }
        });
    }

    /** 按 id 找门店, 找不到时取默认门店, 再找不到取第一个 */
    private ShopHomeListBean.DataBean.AuthorizedShopsBean findShop(int shopId) {
        // Example: for shops [id 7, id 9 with isDefault 1], shopId 4 gives id 9; if no shop is
        // default, it gives id 7.
        if (homeData.shopList == null || homeData.shopList.isEmpty()) return null;
        for (ShopHomeListBean.DataBean.AuthorizedShopsBean shop : homeData.shopList) {
            if (shop.shopId == shopId) return shop;
        }
        for (ShopHomeListBean.DataBean.AuthorizedShopsBean shop : homeData.shopList) {
            if (shop.isDefault == 1) return shop;
        }
        return homeData.shopList.get(0);
    }

    /** 更新当前身份 */
    private void updateRole() {
        // userInfo and shopInfo point to this same object, so these writes are seen through all
        // three fields.
        UserRoleStaticBean role = roleStatic;
        role.shopsBean = currentShop;
        role.clerkLevel = homeData.clerkLevel;
        role.unfinishedMonthlyBillCount = homeData.unfinishedMonthlyBillCount;
        if (currentShop != null) {
            // Set first because the shopkeeper test below reads it. There && binds before ||, so
            // role 1 is always shopkeeper, role 5 only when isShopkeeper is true, and an external
            // manager always.
            role.isExternalStoreManager = currentShop.isExternalStoreManager == 1;
            // 1 店主, 3 店员, 5 店主兼店员 ( 按所选身份 )
            role.isShopkeeper = currentShop.userShopRole == 1 || currentShop.userShopRole == 5 && isShopkeeper
                    || role.isExternalStoreManager;
            role.lightEnjoymentStore = currentShop.lightEnjoymentStore;
            role.userId = currentShop.userId;
            role.userShopRole = currentShop.userShopRole;
        } else {
            // Without a shop only these two flags reset; lightEnjoymentStore, userId and
            // userShopRole keep values from the earlier shop.
            role.isExternalStoreManager = false;
            role.isShopkeeper = false;
        }
    }

    /** 按当前身份显示页面 */
    private void showPages() {
        // Serialized before the branch because both the refresh path and the rebuild path need
        // them.
        String data = currentShop == null ? null : JsonUtils.toJson(currentShop);
        String messageData = homeData == null || homeData.userMessageRes == null ? null : JsonUtils.toJson(homeData.userMessageRes);
        // Staying in shop mode with the shop pages already built, the existing pages are told
        // about the new shop instead of being rebuilt, and the tabs and currentTab stay as they
        // are.
        if (!isSupervisor && currentShop != null && !fragments.isEmpty() && fragments.get(0) instanceof XunaiHomeFragment) {
            // 已是门店页面: 通知各页面切换门店
            for (BaseFragment fragment : fragments) {
                // Pages whose view has not been created yet are skipped in this notification.
                if (fragment instanceof ShopSelectCallback && fragment.getView() != null) {
                    ((ShopSelectCallback) fragment).onShopSelected(isShopkeeperOf(currentShop), currentShop, homeData.userMessageRes);
                }
            }
            return;
        }
        // From here the page set is rebuilt: old fragments are removed in the same transaction
        // that adds the new ones.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.remove(fragment);
        }
        fragments.clear();
        titles.clear();
        // The first branch that matches decides the page set: supervisor, then
        // operation-center-only without a shop, then no shop, then the four shop pages.
        if (isSupervisor) {
            addPage("首页", new XunaiSupervisorHomeFragment(), null);
            addPage("工作", new XunaiSupervisorWordFragment(), null);
            addPage("我的", new XunaiSupervisorMyFragment(), null);
        } else if (currentShop == null && AgentInfoUtils.isOperationCenterOnly()) {
            // 仅运营中心: 无门店, 门店页只显示运营中心
            addPage("门店", new XunaiStoreFragment(), null);
        } else if (currentShop == null) {
            // The no-shop page gets the whole home configuration as JSON, or null if none has
            // loaded.
            Bundle bundle = new Bundle();
            bundle.putString("data", homeData == null ? null : JsonUtils.toJson(homeData));
            addPage("门店", new XunaiNoStoreFragment(), bundle);
        } else {
            addPage("首页", new XunaiHomeFragment(), shopArguments(data, messageData));
            addPage("订单", new XunaiOrderFragment(), shopArguments(data, messageData));
            addPage("学院", new XunaiSchoolFragment(), null);
            addPage("门店", new XunaiStoreFragment(), shopArguments(data, messageData));
        }
        // Only the first page starts visible; the others are added hidden, so selectTab can switch
        // with hide and show.
        for (int i = 0; i < fragments.size(); i++) {
            transaction.add(R.id.lay_xunai_container, fragments.get(i));
            if (i != 0) transaction.hide(fragments.get(i));
        }
        // commitAllowingStateLoss avoids the IllegalStateException a plain commit throws when this
        // runs from a network callback after the activity state has been saved.
        transaction.commitAllowingStateLoss();
        // Reset to 0 so it matches the one page left visible above.
        currentTab = 0;
        initTabs();
    }

    /**
     * A new Bundle is built for each page, so no two fragments share one arguments object.
     */
    private Bundle shopArguments(String data, String messageData) {
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        bundle.putString("messageData", messageData);
        bundle.putBoolean("isShopkeeper", isShopkeeperOf(currentShop));
        return bundle;
    }

    /** 外派店长为店主, 店主兼店员按所选身份, 其余店主 ( 1 ) 为店主 */
    private boolean isShopkeeperOf(ShopHomeListBean.DataBean.AuthorizedShopsBean shop) {
        // Unlike updateRole, role 2 also counts here because the test is < 3. Example: role 5 with
        // isShopkeeper false gives false, role 3 gives false, and role 1 gives true.
        return shop.isExternalStoreManager == 1 || (shop.userShopRole == 5 ? isShopkeeper : shop.userShopRole < 3);
    }

    private void addPage(String title, BaseFragment fragment, Bundle arguments) {
        // A null argument becomes an empty Bundle, so the fragments always find arguments set.
        fragment.setArguments(arguments == null ? new Bundle() : arguments);
        fragments.add(fragment);
        titles.add(title);
    }

    /** 底部导航 */
    private void initTabs() {
        layTabs.removeAllViews();
        // The tab bar is hidden when only one page exists, as in the no-shop cases.
        layTabs.setVisibility(titles.size() > 1 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < titles.size(); i++) {
            // Copied into a final local so each click listener keeps its own index.
            final int index = i;
            TextView tab = new TextView(this);
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            // The color state list follows each tab's selected state, which selectTab updates.
            tab.setTextColor(getResources().getColorStateList(R.color.xunai_tab_text));
            tab.setSelected(i == currentTab);
            tab.setOnClickListener(v -> selectTab(index));
            // Width 0 with weight 1 gives every tab an equal share of the bar.
            layTabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
    }

    private void selectTab(int index) {
        // Clicking the current tab does nothing, and an index past the page list is ignored.
        if (index == currentTab || index >= fragments.size()) return;
        getSupportFragmentManager().beginTransaction()
                .hide(fragments.get(currentTab))
                .show(fragments.get(index))
                .commitAllowingStateLoss();
        currentTab = index;
        // Tab views were added in the same order as fragments, so index i matches page i.
        for (int i = 0; i < layTabs.getChildCount(); i++) {
            layTabs.getChildAt(i).setSelected(i == index);
        }
    }
}
