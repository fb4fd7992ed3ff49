/*
 * Fragment for a shop's home dashboard: appointment counts, today's appointment list, today's
 * workflow steps, bad-comment monitoring and today's performance figures. Shop data arrives either
 * from the arguments in onViewCreated or from setShopInfo. Both set shop, shopId and userShopRole
 * and then call initData, which fetches reservation data and passes it to showReservationData to
 * fill in and show or hide each section. The click handlers open other screens, and wherever a
 * role is passed, userShopRole 5 is replaced by 1 for shopkeepers and 3 otherwise.
 */
package meldaria.aye_aye_paste_android.retail.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.retail.bean.ShopHomeListBean;
import meldaria.aye_aye_paste_android.retail.bean.ShopReservationData;
import meldaria.aye_aye_paste_android.retail.shop.adapter.ShopNewAppointmentAdapter;
import meldaria.aye_aye_paste_android.retail.shop.record.ShopDataKanbanActivity;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.todaywork.XunaiTodayWorkActivity;
import meldaria.aye_aye_paste_android.todaywork.widget.TodayWorkStepLayout;
import meldaria.aye_aye_paste_android.xunai.XunaiActivity;
import meldaria.aye_aye_paste_android.xunai.activity.XunaiSupervisorBadCommentListActivity;
import meldaria.aye_aye_paste_android.xunai.adapter.XunaiSupervisorBadCommentAdapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

public class ShopNewAppointmentFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.tv_dfw)
    TextView tvDfw;
    @BindView(R.id.lay_dfw)
    View layDfw;
    @BindView(R.id.tv_today_dfw)
    TextView tvTodayDfw;
    @BindView(R.id.lay_today_dfw)
    View layTodayDfw;
    @BindView(R.id.tv_today_wcdd)
    TextView tvTodayWcdd;
    @BindView(R.id.lay_today_wcdd)
    View layTodayWcdd;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.ared_empty_tv)
    TextView aredEmpeyTv;
    @BindView(R.id.lay_jryj)
    View layJryj;
    @BindView(R.id.tv_today_tip)
    TextView tvTodayTip;
    @BindView(R.id.lay_rest)
    ViewGroup layRest;
    @BindView(R.id.lay_today_work_root)
    ViewGroup layTodayWorkRoot;
    @BindView(R.id.lay_today_work)
    TodayWorkStepLayout layTodayWork;
    @BindView(R.id.lay_store_yyjk)
    ViewGroup lay_store_yyjk;
    @BindView(R.id.rv_monitoring)
    RecyclerView rvMonitoring;
    @BindView(R.id.tv_bad_count)
    TextView tvBadCount;
    @BindView(R.id.tv_monitoring_all)
    TextView tvMonitoringAll;
    //今日业绩
    @BindView(R.id.lay_today_yj)
    View lay_today_yj;
    @BindView(R.id.tv_today_ssje)
    TextView tvTodaySsje;
    @BindView(R.id.tv_today_xjlje)
    TextView tvTodayXjlje;
    @BindView(R.id.tv_today_cjrs)
    TextView tvTodayCjrs;
    @BindView(R.id.tv_today_kdj)
    TextView tvTodayKdj;
    @BindView(R.id.tv_today_dds)
    TextView tvTodayDds;
    @BindView(R.id.lay_today_cjrs)
    View layTodayCjrs;
    @BindView(R.id.lay_today_xjlje)
    View layTodayXjlje;
    @BindView(R.id.lay_today_kdj)
    View layTodayKdj;
    @BindView(R.id.lay_today_dds)
    View layTodayDds;
    @BindView(R.id.lay_today)
    ViewGroup tvToday;

    /**
     * Chooses the role sent when userShopRole is 5, the bad-comment adapter's mode, and whether
     * the workflow section is visible.
     */
    private boolean isShopkeeper = false;
    private ShopHomeListBean.DataBean.AuthorizedShopsBean shop;
    /**
     * Copied from shop in setShopInfo and onViewCreated; initData and the click handlers read
     * them.
     */
    private int shopId, userShopRole;
    private ShopNewAppointmentAdapter appointmentAdapter;
    private XunaiSupervisorBadCommentAdapter badCommentAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rView is reused across view recreation. It must first be detached from its old parent,
        // because a View can have only one parent. It is then rebound, since onDestroyView's
        // unbind cleared the fields, and initView builds fresh adapters.
        if (rView != null) {
            ViewGroup parent = (ViewGroup) rView.getParent();
            if (parent != null) {
                parent.removeView(rView);
            }
            unbinder = ButterKnife.bind(this, rView);
            initView();
            return rView;
        }
        View view = inflater.inflate(R.layout.fragment_new_shop_appointment, container, false);
        mContext = view.getContext();
        rView = view;
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the adapters makes showReservationData return early if a response arrives after
        // the view is gone.
        unbinder.unbind();
        appointmentAdapter = null;
        badCommentAdapter = null;
    }

    private void initView() {
        mRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        appointmentAdapter = new ShopNewAppointmentAdapter();
        mRecycler.setAdapter(appointmentAdapter);

        // isShopkeeper is read during onCreateView, before onViewCreated sets it from the
        // arguments. The adapter therefore gets mode 2 only if isShopkeeper was already true, for
        // example from an earlier setShopInfo or on a reused view.
        badCommentAdapter = new XunaiSupervisorBadCommentAdapter(requireActivity(), isShopkeeper ? 2 : 3);
        rvMonitoring.setLayoutManager(new LinearLayoutManager(requireActivity()));
        rvMonitoring.setAdapter(badCommentAdapter);

        lay_today_yj.setOnClickListener(this::openDataKanban);
        tvMonitoringAll.setOnClickListener(this::openBadCommentList);
        layTodayWorkRoot.setOnClickListener(this::openTodayWork);
        layDfw.setOnClickListener(this::openShopAppointments);
        layTodayDfw.setOnClickListener(this::openShopAppointmentsToday);
        layTodayWcdd.setOnClickListener(this::openFinishedOrders);
    }

    private void openFinishedOrders(View view) {
        int shopkeeper = isShopkeeper ? 1 : 3;
        // Example: userShopRole 5 with isShopkeeper true sends role 1, while userShopRole 2 is
        // sent unchanged.
        RetailNavigator.openRetailOrderList(requireActivity(), shop.shopId, userShopRole == 5 ? shopkeeper : userShopRole, 0x6c);
    }

    /**
     * Requires shopId and userShopRole to be set. On failure nothing changes, so the views keep
     * whatever they showed before.
     */
    private void initData() {

        int shopkeeper = isShopkeeper ? 1 : 3;
        HttpRequest.send(ApiRequests.getReservationData(shopId, userShopRole == 5 ? shopkeeper : userShopRole), new AbsCallback<String>() {
            @Override
            public void onFailure(HttpRequest2 httpRequest, Exception e) {

            }

            @Override
            public void onSuccess(HttpRequest2 httpRequest, String response) {
                ResultCode resultCode = ResultCode.getResultCode(response);
                if (resultCode.isSuccess()) {
                    ShopReservationData shopReservationData = JsonUtils.convertToBean(resultCode.getData(), ShopReservationData.class);
                    // A null result from the JSON conversion skips the display entirely, as does a
                    // non-success code, which only shows the server's message as a toast.
                    if (shopReservationData != null) {
                        showReservationData(shopReservationData);
                    }
                } else {
                    dev.utils.app.toast.ToastUtils.showShort(resultCode.getMessage());
                }
            }
        });

    }

    private void showReservationData(ShopReservationData shopReservationData) {
        // A null adapter means the views are not currently bound, either before onCreateView or
        // after onDestroyView, so nothing is touched.
        if (appointmentAdapter == null) {
            return;
        }
        tvDfw.setText(shopReservationData.reservationCount + "");
        tvTodayDfw.setText(shopReservationData.todayReservationCount + "");
        tvTodayWcdd.setText(shopReservationData.todayFinishCount + "");
        //今日预约列表展示
        appointmentAdapter.getData().clear();
        // Today's list header appears only for a non-empty list in a store whose
        // lightEnjoymentStore is 0. The empty label shows exactly when the list is empty.
        tvToday.setVisibility((!shopReservationData.todayReservationTimeList.isEmpty() && shop.lightEnjoymentStore == 0) ? View.VISIBLE : View.GONE);
        aredEmpeyTv.setVisibility(shopReservationData.todayReservationTimeList.isEmpty() ? View.VISIBLE : View.GONE);
        appointmentAdapter.setNewData(shopReservationData.todayReservationTimeList);

        layJryj.setVisibility(shop.lightEnjoymentStore == 1 ? View.GONE : View.VISIBLE);
        //今日工作流程
        if (shopReservationData.businessBeforeStatus != null && shop.lightEnjoymentStore != 1) {
            layTodayWorkRoot.setVisibility(isShopkeeper ? View.VISIBLE : View.GONE);
            layTodayWork.updateNode(1, shopReservationData.businessBeforeStatus);
            layTodayWork.updateNode(2, shopReservationData.businessIngStatus);
            layTodayWork.updateNode(3, shopReservationData.businessAfterStatus);
            //状态为2或3的节点推进到对应步骤
            layTodayWork.setStep(0);
            if ((shopReservationData.businessBeforeStatus == 2) || (shopReservationData.businessBeforeStatus == 3)) {
                layTodayWork.setStep(1);
            }
            if ((shopReservationData.businessIngStatus == 2) || (shopReservationData.businessIngStatus == 3)) {
                layTodayWork.setStep(2);
            }
            if ((shopReservationData.businessAfterStatus == 2) || (shopReservationData.businessAfterStatus == 3)) {
                layTodayWork.setStep(3);
            }
            //判断是休息还是去完成
            layRest.setVisibility(shopReservationData.businessBeforeStatus == 5 ? View.VISIBLE : View.GONE);
            tvTodayTip.setText(shopReservationData.businessBeforeStatus == 5 ? "今日休息" : "去完成");
        } else {
            layTodayWorkRoot.setVisibility(View.GONE);
        }

        //店铺运营监控
        lay_store_yyjk.setVisibility((dev.utils.common.CollectionUtils.isNotEmpty(shopReservationData.badCommentSimpleList) && shop.lightEnjoymentStore == 0) ? View.VISIBLE : View.GONE);
        // The count is capped for display: 150 shows "99+", 42 shows "42", and 0 hides the badge.
        tvBadCount.setText(shopReservationData.badCommentSimpleCount > 99 ? "99+" : (shopReservationData.badCommentSimpleCount + ""));
        tvBadCount.setVisibility(shopReservationData.badCommentSimpleCount > 0 ? View.VISIBLE : View.GONE);
        // The monitoring section shows only when the list is non-empty and lightEnjoymentStore is
        // 0, but the adapter is refilled either way.
        badCommentAdapter.getData().clear();
        badCommentAdapter.setNewData(shopReservationData.badCommentSimpleList);
        //今日业绩
        ShopNewPerformanceFragment.setMoneyText(tvTodaySsje, shopReservationData.cashAmount, false);
        ShopNewPerformanceFragment.setMoneyText(tvTodayXjlje, shopReservationData.incomeAmount, false);
        tvTodayCjrs.setText(shopReservationData.totalServicePeopleCountNew + "人");
        // Visibility depends on the static role in XunaiActivity. The people count needs
        // shopkeeper-or-external and lightEnjoymentStore 0, the average price needs only
        // shopkeeper-or-external, and the order count is shown only when that role check is false.
        layTodayCjrs.setVisibility(XunaiActivity.roleStatic.isShopkeeperOrExternal() && shop.lightEnjoymentStore == 0 ? View.VISIBLE : View.GONE);
        layTodayXjlje.setVisibility(shop.lightEnjoymentStore == 0 ? View.VISIBLE : View.GONE);

        ShopNewPerformanceFragment.setMoneyText(tvTodayKdj, shopReservationData.averageCustomerPriceAmountNew, false);
        layTodayKdj.setVisibility(XunaiActivity.roleStatic.isShopkeeperOrExternal() ? View.VISIBLE : View.GONE);

        tvTodayDds.setText(shopReservationData.cashOrderCount + "");
        layTodayDds.setVisibility(XunaiActivity.roleStatic.isShopkeeperOrExternal() ? View.GONE : View.VISIBLE);
    }


    /**
     * Passes the raw isShopkeeper flag as well as the mapped role.
     */
    private void openDataKanban(View view) {
        Intent intent = new Intent(requireActivity(), ShopDataKanbanActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("userShopRole", userShopRole == 5 ? (isShopkeeper ? 1 : 3) : userShopRole);
        intent.putExtra("isShopkeeper", isShopkeeper);
        startActivity(intent);
    }

    private void openBadCommentList(View view) {
        // The list screen takes a list of shop ids; here it holds only this shop.
        List<Integer> lists = new ArrayList<>();
        lists.add(shopId);
        // Built and opened from BaseApplication.currentActivity rather than this fragment's host.
        Intent intent = new Intent(BaseApplication.currentActivity, XunaiSupervisorBadCommentListActivity.class);
        intent.putIntegerArrayListExtra("shopIds", new ArrayList<>(lists));
        intent.putExtra("userShopRole", userShopRole == 5 ? (isShopkeeper ? 1 : 3) : userShopRole);
        ActivityNavigator.openIntent(BaseApplication.currentActivity, intent);
    }

    private void openTodayWork(View view) {
        Intent intent = new Intent(BaseApplication.currentActivity, XunaiTodayWorkActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("userShopRole", userShopRole == 5 ? (isShopkeeper ? 1 : 3) : userShopRole);
        intent.putExtra("shopId", shopId);
        startActivity(intent);
    }

    private void openShopAppointments(View v) {
        // openShopAppointments and openShopAppointmentsToday pass identical arguments, so both
        // tiles open the same list.
        RetailNavigator.openAppointmentOrderList(requireActivity(), shop.shopId, 0x6c, shop.shopName, shop.address, userShopRole == 5 ? isShopkeeper ? 1 : 3 : userShopRole);
    }

    private void openShopAppointmentsToday(View v) {
        RetailNavigator.openAppointmentOrderList(requireActivity(), shop.shopId, 0x6c, shop.shopName, shop.address, userShopRole == 5 ? isShopkeeper ? 1 : 3 : userShopRole);
    }

    /**
     * Lets the host switch shops after creation and triggers a fresh fetch. If the views are not
     * bound yet, showReservationData returns early. A later onViewCreated replaces these values
     * with those from the arguments.
     */
    public void setShopInfo(boolean isShopkeeper, ShopHomeListBean.DataBean.AuthorizedShopsBean shop) {
        this.isShopkeeper = isShopkeeper;
        this.shop = shop;
        this.shopId = shop.shopId;
        this.userShopRole = shop.userShopRole;
        initData();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments must hold the shop as JSON under "data". isShopkeeper defaults to true
        // when its key is absent.
        isShopkeeper = getArguments().getBoolean("isShopkeeper", true);
        shop = JsonUtils.convertToBean(getArguments().getString("data"), ShopHomeListBean.DataBean.AuthorizedShopsBean.class);
        this.shopId = shop.shopId;
        this.userShopRole = shop.userShopRole;
        initData();
    }
}
