/*
 * Shows every gift of one activity for selection, with a header that counts the available and the
 * selected gifts. onViewCreated decodes the "data" argument from JSON into an
 * ActivityCommodityReqDTO and gives the adapter the already selected gifts, giftTypeNumber and a
 * callback. Each selection change refreshes the header and is passed on to the listener set
 * through setUpdateListener. No network call is made, because all data comes from the arguments.
 */
package meldaria.aye_aye_paste_android.store.xjg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.fragment.LazyLoadFragment;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.store.bean.xjg.OrderSettleRspBean;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import dev.utils.common.CollectionUtils;

import java.util.List;

public class ConfirmXjgCurGiftFragment extends LazyLoadFragment {
    @BindView(R.id.daac_rv)
    RecyclerView daacRv;
    @BindView(R.id.tv_gift_content)
    TextView tvGiftContent;

    private XjgAllGiftProjectAdapter projectAdapter;
    private OrderSettleRspBean.ActivityCommodityReqDTO activityInfo;
    private XjgAllGiftProjectAdapter.OnSelectionChangedListener updateListener;
    private Unbinder unbinder;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view returned by the superclass, so that view must already be
        // inflated from getLayoutId.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        String data = arguments.getString("data");
        // The "data" argument must hold the JSON of one ActivityCommodityReqDTO. The activity's
        // gift lists are read from it below.
        activityInfo = JsonUtils.fromJson(data, OrderSettleRspBean.ActivityCommodityReqDTO.class);
        projectAdapter = new XjgAllGiftProjectAdapter(activityInfo.selectedGiftList, activityInfo.giftTypeNumber, list -> onSelectedGiftsChanged(list));
        daacRv.setLayoutManager(new LinearLayoutManager(requireContext()));
        daacRv.setAdapter(projectAdapter);
        // The first header text counts the lists as they arrive in the arguments, before the
        // adapter has reported any change.
        tvGiftContent.setText("可选" + CollectionUtils.length(activityInfo.allGiftList) + "种, 已选" + CollectionUtils.length(activityInfo.selectedGiftList) + "种");
        // The full gift list is attached last, after the adapter has been given the current
        // selection.
        projectAdapter.replaceData(activityInfo.allGiftList);
    }

    private void onSelectedGiftsChanged(List list) {
        // The selected count comes from the list the adapter reports, so it shows the user's
        // current choice rather than the stored selectedGiftList.
        tvGiftContent.setText("可选" + CollectionUtils.length(activityInfo.allGiftList) + "种, 已选" + list.size() + "种");
        // setUpdateListener must be called before the first selection change, because this call
        // does not check for null.
        updateListener.onUpdate(list);
    }

    /**
     * Left empty because the data comes from the arguments in onViewCreated.
     */
    @Override
    protected void onLazyLoad() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_confirm_xjg_cur_gift;
    }

    /**
     * Receives each updated selection list after the header has been refreshed.
     */
    public void setUpdateListener(XjgAllGiftProjectAdapter.OnSelectionChangedListener updateListener) {
        this.updateListener = updateListener;
    }
}
