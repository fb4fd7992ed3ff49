/*
 * Supervisor home screen: whenever it resumes or is shown again, and only for agents whose roles
 * include SUPERVISOR, it requests supervisor home data, keeps the parsed SupervisorDataRspBean in
 * supervisorData and hands it to renderData. renderData first broadcasts the bean on the event
 * bus, then fills the greeting, today's to-do summary, four money fields, the to-do list and the
 * bad-comment block. The switch label opens a one-item popup whose only action calls
 * toggleSupervisor on the host, and several methods cast requireActivity() to XunaiActivity, so
 * the fragment must be hosted by that activity.
 */
package meldaria.aye_aye_paste_android.xunai.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.constants.AgentInfoUtils;
import meldaria.aye_aye_paste_android.app.constants.UserRole;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.jiayi.common.base.BaseEventBus;
import meldaria.aye_aye_paste_android.jiayi.common.constant.EventBusConstant;
import meldaria.aye_aye_paste_android.jiayi.common.utils.EventBusUtils;
import meldaria.aye_aye_paste_android.retail.bean.SupervisorDataRspBean;
import meldaria.aye_aye_paste_android.retail.shop.ShopNewPerformanceFragment;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;
import meldaria.aye_aye_paste_android.xunai.XunaiActivity;
import meldaria.aye_aye_paste_android.xunai.activity.XunaiPatrolTaskActivity;
import meldaria.aye_aye_paste_android.xunai.activity.XunaiSupervisorBadCommentListActivity;
import meldaria.aye_aye_paste_android.xunai.adapter.XunaiSupervisorBadCommentAdapter;
import meldaria.aye_aye_paste_android.xunai.adapter.XunaiSupervisorTodoAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.app.ResourceUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

public class XunaiSupervisorHomeFragment extends BaseFragment {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    @BindView(R.id.tv_today_todo)
    TextView tvTodayTodo;
    @BindView(R.id.tv_todo_all)
    TextView tvTodoAll;
    @BindView(R.id.rv_todo)
    RecyclerView rvTodo;
    @BindView(R.id.tv_monitoring_all)
    TextView tvMonitoringAll;
    @BindView(R.id.tv_bad_count)
    TextView tvBadCount;
    @BindView(R.id.rv_monitoring)
    RecyclerView rvMonitoring;
    @BindView(R.id.lay_today_ssje)
    FrameLayout layTodaySsje;
    @BindView(R.id.tv_today_ssje)
    TextView tvTodaySsje;
    @BindView(R.id.lay_today_xjlje)
    FrameLayout layTodayXjlje;
    @BindView(R.id.tv_today_xjlje)
    TextView tvTodayXjlje;
    @BindView(R.id.lay_month_ssje)
    FrameLayout layMonthSsje;
    @BindView(R.id.tv_month_ssje)
    TextView tvMonthSsje;
    @BindView(R.id.lay_month_xjlje)
    FrameLayout layMonthXjlje;
    @BindView(R.id.tv_month_xjlje)
    TextView tvMonthXjlje;

    @BindView(R.id.lay_store_yyjk)
    ViewGroup lay_store_yyjk;

    /**
     * Built once in initView; showStorePopup sets the adapter, size, anchor and listener again on
     * every show, so nothing from a previous show is relied on.
     */
    private ListPopupWindow storePopup;
    /**
     * Last successfully parsed response, null until the first successful request;
     * onMonitoringAllClick does nothing while it is null.
     */
    private SupervisorDataRspBean supervisorData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_xunai_supervisor_home, null);
        // Binding has to happen before initView, which uses the bound views immediately.
        ButterKnife.bind(this, root);
        initView();
        return root;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onResume is not called when a fragment is merely shown again after being hidden, so a
        // reload is started here too; a resume and a show can each start their own request.
        if (!hidden) {
            initData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Agents without the SUPERVISOR role get no request at all, so the views keep whatever the
        // layout or an earlier render put in them.
        if (!AgentInfoUtils.getRoles().contains(UserRole.SUPERVISOR)) {
            return;
        }
        HttpRequest.get(RetailApi.supervisorHomeUrl(), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject jsonObject) {
                // The response is turned back into a string and parsed into a ResultCode, whose
                // success flag decides between rendering the data and toasting the server message.
                ResultCode result = ResultCode.getResultCode(jsonObject.toString());
                if (result.isSuccess()) {
                    // Each success replaces the stored bean; renderData ignores a null result.
                    supervisorData = JsonUtils.fromJson(result.getData(), SupervisorDataRspBean.class);
                    renderData(supervisorData);
                } else {
                    ToastUtils.showShort(result.getMessage());
                }

            }

            // Network failures change nothing, so the previous render and supervisorData stay as
            // they were.
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {

            }
        });
    }

    /**
     * 初始化控件
     */
    private void initView() {
        storePopup = new ListPopupWindow(requireContext());
        tvTodoAll.setOnClickListener(this::onTodoAllClick);
        // The switch label is hidden only when the host has no shop ids and the agent cannot
        // switch shop; for example, an empty id list with canSwitchShop() true still shows it.
        tvSwitch.setVisibility(((XunaiActivity) requireActivity()).getShopIds().isEmpty() && !AgentInfoUtils.canSwitchShop() ? View.GONE : View.VISIBLE);
        tvSwitch.setOnClickListener(this::showStorePopup);
        tvMonitoringAll.setOnClickListener(this::onMonitoringAllClick);
    }

    private void onTodoAllClick(View v) {
        startActivity(new Intent(requireActivity(), XunaiPatrolTaskActivity.class));
    }

    private void onMonitoringAllClick(View v) {
        if (supervisorData == null) {
            return;
        }
        // Launches from BaseApplication.currentActivity rather than this fragment's activity and
        // passes the supervisor id under the key supervisorId.
        Intent intent = new Intent(BaseApplication.currentActivity, XunaiSupervisorBadCommentListActivity.class);
        intent.putExtra("supervisorId", supervisorData.supervisorId);
        ActivityNavigator.startActivity(BaseApplication.currentActivity, intent);
    }

    private void onStorePopupItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is ignored because the popup has a single option; the popup is dismissed
        // before the host toggles.
        storePopup.dismiss();
        ((XunaiActivity) requireActivity()).toggleSupervisor();
    }

    private void showStorePopup(View v) {
        // The option list is rebuilt on each show and always holds exactly one entry.
        List<String> options = new ArrayList<>();
        options.add("切换门店");
        storePopup.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, options));
        // Width comes from the x300 dimension resource, truncated to whole pixels by the int cast.
        storePopup.setWidth((int) ResourceUtils.getDimension(R.dimen.x300));
        storePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        storePopup.setAnchorView(v);
        storePopup.setModal(true);
        storePopup.setOnItemClickListener(this::onStorePopupItemClick);
        storePopup.show();
    }

    private void renderData(SupervisorDataRspBean sup) {
        if (sup == null) {
            return;
        }
        // SUPERVISOR_DATA_GET is the event XunaiSupervisorMyFragment listens for; it is sent
        // before any view is touched.
        EventBusUtils.sendEvent(new BaseEventBus<Object>(EventBusConstant.SUPERVISOR_DATA_GET, sup));
        // The greeting is a fixed prefix plus supervisorName joined by string concatenation, so a
        // null name prints as the text null.
        tvName.setText("哈喽，" + sup.supervisorName);
        // With no task list both counts fall back to 0; with totalTaskCount 5 and waitTaskCount 2
        // the text reads 今日有5个待办，还有2个未完成.
        if (sup.todayTaskList != null) {
            tvTodayTodo.setText("今日有" + sup.todayTaskList.totalTaskCount + "个待办，还有" + sup.todayTaskList.waitTaskCount + "个未完成");
        } else {
            tvTodayTodo.setText("今日有" + 0 + "个待办，还有" + 0 + "个未完成");
        }
        // Each of the four amounts falls back to 0 only when scoreData itself is null; the fields
        // of a present scoreData are passed as they are.
        ShopNewPerformanceFragment.setMoneyText(tvTodaySsje, sup.scoreData != null ? sup.scoreData.cashAmount : 0, false);
        ShopNewPerformanceFragment.setMoneyText(tvTodayXjlje, sup.scoreData != null ? sup.scoreData.incomeAmount : 0, false);
        ShopNewPerformanceFragment.setMoneyText(tvMonthSsje, sup.scoreData != null ? sup.scoreData.cashSuccess : 0, false);
        ShopNewPerformanceFragment.setMoneyText(tvMonthXjlje, sup.scoreData != null ? sup.scoreData.incomeSuccess : 0, false);

        // A fresh adapter and layout manager are attached on every render, so each reload replaces
        // the previous list rather than adding to it.
        BaseQuickAdapter<SupervisorDataRspBean.ShopPatrolTaskHomePageVO.ShopPatrolTaskGroupVO, BaseViewHolder> mAdapter = new XunaiSupervisorTodoAdapter(requireActivity());
        rvTodo.setLayoutManager(new LinearLayoutManager(requireActivity()));
        rvTodo.setAdapter(mAdapter);
        mAdapter.setNewData(sup.todayTaskList != null ? sup.todayTaskList.patrolTaskGroupList : null);


        // Without bad-comment data, the whole monitoring block is hidden. The method returns here,
        // so the badge and list are not updated; a later day with bad comments shows it again.
        if (sup.badCommentSimpleVO == null || !CollectionUtils.isNotEmpty(sup.badCommentSimpleVO.badCommentSimpleList)) {
            lay_store_yyjk.setVisibility(View.GONE);
            return;
        }
        lay_store_yyjk.setVisibility(View.VISIBLE);


        // Counts above 99 are capped in the text: 150 shows 99+, while 42 shows 42.
        tvBadCount.setText(sup.badCommentSimpleVO.badCommentSimpleCount > 99 ? "99+" : sup.badCommentSimpleVO.badCommentSimpleCount + "");
        // A count of zero or less hides the badge even though the list below is non-empty and
        // shown.
        tvBadCount.setVisibility(sup.badCommentSimpleVO.badCommentSimpleCount <= 0 ? View.GONE : View.VISIBLE);
        // Like the to-do list, the bad-comment list gets a new adapter and layout manager on each
        // render.
        BaseQuickAdapter<SupervisorDataRspBean.BadCommentSimpleVO.BadCommentSimpleDTO, BaseViewHolder> badAdapter = new XunaiSupervisorBadCommentAdapter(requireActivity(), 1);
        rvMonitoring.setLayoutManager(new LinearLayoutManager(requireActivity()));
        rvMonitoring.setAdapter(badAdapter);
        badAdapter.setNewData(sup.badCommentSimpleVO.badCommentSimpleList);
    }
}
