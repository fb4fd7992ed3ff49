/*
 * Bottom-sheet fragment that assigns an order's sales performance to one store clerk.
 * onViewCreated reads performanceId from the arguments and fetches the details with
 * ApiRequests.getPerformance. showDetail then groups the order lines by type, fills the order and
 * clerk lists, and picks display or selection mode from the distribution value. The adjust button
 * switches to selection mode with the current owner preselected, and submit asks for confirmation
 * in a BaseBottomConfirmDialog before posting the chosen clerk's userId. A successful post sends
 * the string "allocate_performance" on the default EventBus and closes the fragment.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.retail.adapter.ShopAllocatePerformanceClerkAdapter;
import meldaria.aye_aye_paste_android.retail.adapter.ShopAllocatePerformanceOrderGroupAdapter;
import meldaria.aye_aye_paste_android.retail.bean.AllocatePerformanceDetailDTO;
import meldaria.aye_aye_paste_android.store_share.model.bean.StoreClerk;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.toast.ToastUtils;
import dev.utils.common.CollectionUtils;
import dev.utils.common.DevStringUtils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

/**
 * 分配订单业绩的界面 弹窗形式
 */
public class ShopAllocatePerformanceDialog extends DialogFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.lay_clerk)
    LinearLayout layClerk;
    @BindView(R.id.rv_clerk)
    RecyclerView rvClerk;
    @BindView(R.id.lay_select)
    LinearLayout laySelect;
    @BindView(R.id.tv_select_clerk)
    TextView tvSelectClerk;
    @BindView(R.id.tv_adj)
    TextView tvAdj;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.lay_submit)
    View laySubmit;
    @BindView(R.id.tv_clerk_title)
    TextView tvClerkTitle;
    @BindView(R.id.tv_select_title)
    TextView tvSelectTitle;

    /**
     * Both adapters are created with the fragment and attached in onViewCreated. clerkAdapter also
     * holds the selected clerk that submit reads and that the adjust button presets.
     */
    private ShopAllocatePerformanceOrderGroupAdapter orderGroupAdapter = new ShopAllocatePerformanceOrderGroupAdapter();
    private ShopAllocatePerformanceClerkAdapter clerkAdapter = new ShopAllocatePerformanceClerkAdapter();

    /**
     * Read from the fragment arguments in onViewCreated; it is 0 when the key is absent, and that
     * 0 is still sent in both requests.
     */
    private int performanceId;

    /**
     * Window.requestFeature must be called before the dialog's content is set, which is why it
     * runs here rather than in onStart.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_shop_allocate_performance, container, false);
        ButterKnife.bind(this, view);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    /**
     * The window attributes are applied in onStart because the dialog's window is ready by then.
     * The result is full width, height that wraps the content, placement at the bottom, and a
     * transparent window background so only the layout's own background shows.
     */
    @Override
    public void onStart() {
        super.onStart();
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = R.style.MyDialog;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvClose.setOnClickListener(this::onCloseClick);

        // getArguments() must not be null: showing this fragment without an arguments Bundle
        // throws here.
        performanceId = getArguments().getInt("performanceId", 0);

        rvOrder.setAdapter(orderGroupAdapter);
        rvClerk.setAdapter(clerkAdapter);

        tvSubmit.setOnClickListener(this::onSubmitClick);

        // The request is sent only after the views are bound and the adapters attached, because
        // its callback writes to them.
        initData();
    }

    /**
     * A network failure and a business error each show a toast and leave the sheet empty. A null
     * parse result is skipped without any message.
     */
    private void initData() {
        HttpRequest.get(ApiRequests.getPerformance(performanceId), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 call, Exception e) {
                ToastUtils.showShort("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25");
            }

            @Override
            public void onSuccess(HttpRequest2 call, JSONObject json) {
                ResultCode resultCode = ResultCode.getResultCode(json.toString());
                if (resultCode.isSuccess()) {
                    AllocatePerformanceDetailDTO detailDTO = JsonUtils.parseObject(resultCode.getData(), AllocatePerformanceDetailDTO.class);
                    if (detailDTO != null) {
                        showDetail(detailDTO);
                    }
                } else {
                    ToastUtils.showShort(resultCode.getMessage());
                }
            }
        });
    }

    /**
     * Builds the groups in a fixed order (type 1, 2, 3, 4) and leaves out empty ones; lines with
     * any other type code are not shown. Example: lines of types 2, 4, 2 give two groups, first
     * type 2 holding two lines, then type 4 holding one.
     */
    private void showDetail(AllocatePerformanceDetailDTO detailDTO) {

        List<AllocatePerformanceDetailDTO.OrderDetailGroupDTO> orderDetailGroupList = new ArrayList<>();
        List<AllocatePerformanceDetailDTO.OrderDetailDTO> orderDetailServiceList = new ArrayList<>();
        List<AllocatePerformanceDetailDTO.OrderDetailDTO> orderDetailProductList = new ArrayList<>();
        List<AllocatePerformanceDetailDTO.OrderDetailDTO> orderDetailLabourList = new ArrayList<>();
        List<AllocatePerformanceDetailDTO.OrderDetailDTO> orderDetailCardList = new ArrayList<>();
        // detailDTO.orderDetailDTOS must not be null, because the loop reads it directly.
        for (AllocatePerformanceDetailDTO.OrderDetailDTO orderDetailDTO : detailDTO.orderDetailDTOS) {
            switch (orderDetailDTO.orderDetailType) {
                case 1:
                    orderDetailServiceList.add(orderDetailDTO);
                    break;
                case 2:
                    orderDetailProductList.add(orderDetailDTO);
                    break;
                case 3:
                    orderDetailLabourList.add(orderDetailDTO);
                    break;
                case 4:
                    orderDetailCardList.add(orderDetailDTO);
                    break;
            }
        }
        if (CollectionUtils.isNotEmpty(orderDetailServiceList)) {
            AllocatePerformanceDetailDTO.OrderDetailGroupDTO groupDTO = new AllocatePerformanceDetailDTO.OrderDetailGroupDTO();
            groupDTO.title = "\u670d\u52a1";
            groupDTO.orderDetailDTOS = orderDetailServiceList;
            orderDetailGroupList.add(groupDTO);
        }
        if (CollectionUtils.isNotEmpty(orderDetailProductList)) {
            AllocatePerformanceDetailDTO.OrderDetailGroupDTO groupDTO = new AllocatePerformanceDetailDTO.OrderDetailGroupDTO();
            groupDTO.title = "\u4ea7\u54c1";
            groupDTO.orderDetailDTOS = orderDetailProductList;
            orderDetailGroupList.add(groupDTO);
        }
        if (CollectionUtils.isNotEmpty(orderDetailLabourList)) {
            AllocatePerformanceDetailDTO.OrderDetailGroupDTO groupDTO = new AllocatePerformanceDetailDTO.OrderDetailGroupDTO();
            groupDTO.title = "\u624b\u5de5\u8d39";
            groupDTO.orderDetailDTOS = orderDetailLabourList;
            orderDetailGroupList.add(groupDTO);
        }
        if (CollectionUtils.isNotEmpty(orderDetailCardList)) {
            AllocatePerformanceDetailDTO.OrderDetailGroupDTO groupDTO = new AllocatePerformanceDetailDTO.OrderDetailGroupDTO();
            groupDTO.title = "\u5361\u9879";
            groupDTO.orderDetailDTOS = orderDetailCardList;
            orderDetailGroupList.add(groupDTO);
        }

        // The expand toggle appears only when there are at least two groups, and the collapsed
        // list holds just the first group. With three groups, the adapter starts with one, and the
        // toggle switches between that one-item list and all three.
        tvMore.setVisibility(orderDetailGroupList.size() > 1 ? View.VISIBLE : View.GONE);

        List<AllocatePerformanceDetailDTO.OrderDetailGroupDTO> newOrderDetailGroupList = new ArrayList<>();

        if (orderDetailGroupList.size() > 1) {
            newOrderDetailGroupList.add(orderDetailGroupList.get(0));
            orderGroupAdapter.setNewData(newOrderDetailGroupList);
        } else {
            orderGroupAdapter.setNewData(orderDetailGroupList);
        }

        // The toggle decides by comparing the adapter's current size with the full list. Both
        // lists are captured by the lambda, so each showDetail call installs a new listener bound
        // to its own lists.
        tvMore.setOnClickListener(view -> {
            if (orderGroupAdapter.getData().size() < orderDetailGroupList.size()) {
                orderGroupAdapter.setNewData(orderDetailGroupList);
                tvMore.setText("\u6536\u8d77");
                tvMore.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.ic_xunai_shop_less, 0);
            } else {
                orderGroupAdapter.setNewData(newOrderDetailGroupList);
                tvMore.setText("\u5c55\u5f00");
                tvMore.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.ic_xunai_shop_more, 0);
            }
        });

        // Code 1 and any unknown code give the same label. The label is used in both clerk-section
        // titles below.
        String typeName = "";
        switch (detailDTO.businessPerformanceType){
            case 1:
                typeName = "\u5361\u9879";
                break;
            case 2:
                typeName = "\u4ea7\u54c1";
                break;
            case 3:
                typeName = "\u670d\u52a1";
                break;
            default:
                typeName = "\u5361\u9879";
                break;
        }

        clerkAdapter.setNewData(detailDTO.storeClerkResDTOS);

        // A distribution of 0 picks the first title and subtitle; every other value picks the
        // second pair.
        tvTitle.setText(detailDTO.distribution == 0 ? "\u8be5\u7b14\u8ba2\u5355\u7684\u4e1a\u7ee9\u672a\u5206\u914d" : "\u8be5\u7b14\u8ba2\u5355\u7684\u4e1a\u7ee9\u5df2\u5206\u914d");
        tvSubtitle.setText(detailDTO.distribution == 0 ? "\u5f85\u5206\u914d\u4e1a\u7ee9\u5b8c\u6210\u5206\u914d\u540e\u5c06\u91cd\u65b0\u8ba1\u7b97\u5458\u5de5\u4e1a\u7ee9" : "\u4ec5\u652f\u6301\u5728\u6b21\u670815\u53f7\u524d\u8c03\u6574\u4e0a\u4e2a\u6708\u7684\u4ea7\u54c1/\u5361\u9879\u9500\u552e\u4e1a\u7ee9\u5206\u914d");
        tvClerkTitle.setText("\u9009\u62e9\u3010" + typeName + "\u3011\u9500\u552e\u4e1a\u7ee9\u5f52\u5c5e\u4eba");
        tvSelectTitle.setText(typeName + "\u9500\u552e\u4e1a\u7ee9\u5f52\u5c5e\u4eba");

        // With distribution 0 the sheet opens straight into clerk selection; otherwise it shows
        // the current assignment without the clerk list.
        setSelectMode(detailDTO.distribution == 0);

        // Applied after setSelectMode, since setSelectMode(false) would make this row visible
        // again. This check only hides the row and never shows it.
        if (detailDTO.showAllocateUser == 0){
            laySelect.setVisibility(View.GONE);
        }
        tvSelectClerk.setText(DevStringUtils.toCheckValue("", detailDTO.allocateInfo));

        // Adjust is offered only when distribution is 0 or 1, that is, any value below 2.
        tvAdj.setVisibility(detailDTO.distribution < 2 ? View.VISIBLE : View.GONE);
        // Switching to selection preselects the clerk whose userId equals detailDTO.userId. If no
        // clerk matches, the adapter's selection is left as it was, and submit refuses while
        // nothing is selected.
        tvAdj.setOnClickListener(view -> {
            setSelectMode(true);
            //默认选择分配的店员
            for (StoreClerk.DataBean data : detailDTO.storeClerkResDTOS) {
                if (data.userId == detailDTO.userId) {
                    clerkAdapter.setSelectedClerk(data);
                    clerkAdapter.notifyDataSetChanged();
                    break;
                }
            }
        });
    }

    // 在选择店员模式与展示模式之间切换
    private void setSelectMode(boolean selectMode) {
        // The clerk list and the submit bar are always shown or hidden together, and the
        // assignment row always takes the opposite state.
        layClerk.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        laySelect.setVisibility(selectMode ? View.GONE : View.VISIBLE);
        laySubmit.setVisibility(selectMode ? View.VISIBLE : View.GONE);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Submit needs a selected clerk. The confirmation names that clerk's realName, and only its
     * right button goes on to send the request.
     */
    private void onSubmitClick(View view) {
        if (clerkAdapter.getSelectedClerk() == null) {
            ToastUtils.showShort("\u8bf7\u9009\u62e9\u5458\u5de5");
            return;
        }
        BaseBottomConfirmDialog dialog = new BaseBottomConfirmDialog(view.getContext());
        dialog.setTitleText("\u63d0\u793a");
        dialog.setContent("\u786e\u5b9a\u9009\u62e9\u3010" + clerkAdapter.getSelectedClerk().realName + "\u3011\n\u4f5c\u4e3a\u8be5\u7b14\u8ba2\u5355\u7684\u4e1a\u7ee9\u5f52\u5c5e\u4eba\uff1f");
        dialog.setRightButton("\u786e\u5b9a", view1 -> onConfirmSubmit(dialog, view1));
        dialog.show();
    }

    /**
     * The confirmation dialog closes right away while the request keeps running; the outcome shows
     * up later as a toast.
     */
    private void onConfirmSubmit(BaseBottomConfirmDialog dialog, View view1) {
        submitAllocation();
        dialog.dismiss();
    }

    /**
     * Checks the selection again because it is read only when the request is built. The post
     * carries performanceId and the clerk's userId. On success, subscribers get the event string
     * and this fragment closes; on failure it stays open so the user can try again.
     */
    private void submitAllocation() {
        if (clerkAdapter.getSelectedClerk() == null) {
            return;
        }
        HttpRequest.post(ApiRequests.getPerformanceDetail(performanceId, clerkAdapter.getSelectedClerk().userId), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 call, Exception e) {
                ToastUtils.showShort("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25");
            }

            @Override
            public void onSuccess(HttpRequest2 call, JSONObject json) {
                ResultCode resultCode = ResultCode.getResultCode(json.toString());
                if (resultCode.isSuccess()) {
                    ToastUtils.showShort("\u5206\u914d\u6210\u529f");
                    EventBus.getDefault().post("allocate_performance");
                    dismiss();
                } else {
                    ToastUtils.showShort(resultCode.getMessage());
                }
            }
        });
    }
}
