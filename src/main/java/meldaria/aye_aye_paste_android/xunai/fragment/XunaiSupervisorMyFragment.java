/*
 * Supervisor profile page that shows the supervisor's name and number, copies the number to the
 * clipboard and offers the same switch-shop popup as the home screen. It makes no request of its
 * own: it registers on the event bus in onCreateView, stores the bean that arrives with
 * SUPERVISOR_DATA_GET, and unregisters in onDestroy. The name and number are written only in
 * onHiddenChanged, when the fragment is shown again and a bean has already arrived.
 */
package meldaria.aye_aye_paste_android.xunai.fragment;

import android.os.Bundle;
import android.support.v7.widget.ListPopupWindow;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.app.constants.AgentInfoUtils;
import meldaria.aye_aye_paste_android.jiayi.common.base.BaseEventBus;
import meldaria.aye_aye_paste_android.jiayi.common.constant.EventBusConstant;
import meldaria.aye_aye_paste_android.jiayi.common.utils.EventBusUtils;
import meldaria.aye_aye_paste_android.retail.bean.SupervisorDataRspBean;
import meldaria.aye_aye_paste_android.xunai.XunaiActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.ClipboardUtils;
import dev.utils.app.ResourceUtils;
import dev.utils.app.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XunaiSupervisorMyFragment extends BaseFragment {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    @BindView(R.id.tv_copy)
    TextView tvCopy;

    /**
     * Filled only by onEventBus; stays null until the home fragment has rendered a successful
     * response.
     */
    private SupervisorDataRspBean supervisorData;
    private ListPopupWindow storePopup;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_xunai_supervisor_my, null);
        ButterKnife.bind(this, root);
        // Registering here lets an event sent while the fragment is still hidden be stored for the
        // next time it is shown.
        EventBusUtils.register(this);
        initData();
        initView();
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Delivered on the main thread. Only SUPERVISOR_DATA_GET carries a SupervisorDataRspBean, so
     * the cast depends on that code check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(BaseEventBus event) {
        if (event.code == EventBusConstant.SUPERVISOR_DATA_GET) {
            // Only the field is updated here; the views change on the next onHiddenChanged(false).
            this.supervisorData = (SupervisorDataRspBean) event.data;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && supervisorData != null) {
            tvName.setText(supervisorData.supervisorName);
            // The number comes from the logged-in user info, not from the supervisor bean;
            // appending an empty string turns it into text.
            tvNumber.setText(AgentInfoUtils.getUserInfo().laiaiNumber + "");
        }
    }


    /**
     * 初始化数据
     */
    private void initData() {

    }

    /**
     * 初始化控件
     */
    private void initView() {
        storePopup = new ListPopupWindow(requireContext());
        // Same rule as on the home screen: hidden only when the host has no shop ids and shop
        // switching is not allowed.
        tvSwitch.setVisibility(((XunaiActivity) requireActivity()).getShopIds().isEmpty() && !AgentInfoUtils.canSwitchShop() ? View.GONE : View.VISIBLE);
        tvSwitch.setOnClickListener(this::showStorePopup);
        tvCopy.setOnClickListener(this::onCopyClick);
    }

    private void onCopyClick(View v) {
        // Copies whatever the number view currently shows, so before the first show it copies the
        // layout's initial text.
        ClipboardUtils.copyText(tvNumber.getText().toString());
        ToastUtils.showShort("复制成功");
    }

    private void onStorePopupItemClick(AdapterView<?> parent, View view, int position, long id) {
        ((XunaiActivity) requireActivity()).toggleSupervisor();
        // Dismissed only after the host has toggled.
        storePopup.dismiss();
    }

    private void showStorePopup(View v) {
        List<String> options = new ArrayList<>();
        options.add("切换门店");
        storePopup.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, options));
        storePopup.setWidth((int) ResourceUtils.getDimension(R.dimen.x300));
        storePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        storePopup.setAnchorView(v);
        storePopup.setModal(true);
        storePopup.setOnItemClickListener(this::onStorePopupItemClick);
        storePopup.show();
    }
}
