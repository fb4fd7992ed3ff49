/*
 * Bottom dialog that lists selectable activities in a RecyclerView and posts the chosen one on the
 * event bus. Before the view is created, the caller must supply the list through setActivities and
 * the preselected id through setActivityId. activityId is both the initial selection passed to the
 * adapter and the value the adapter's callback overwrites. Confirm looks up that id in the list
 * and posts its id and name under event code 137. Close only dismisses.
 */
package meldaria.aye_aye_paste_android.store.dialog;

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
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.store.bean.xjg.OrderSettleReqBean;
import meldaria.aye_aye_paste_android.store.bean.xjg.OrderSettleRspBean;
import meldaria.aye_aye_paste_android.store.xjg.ConfirmXjgActivityAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dev.utils.app.ResourceUtils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

public class XjgChangeActivityDialog extends DialogFragment {
    @BindView(R.id.daac_cancel_tv)
    TextView mIvClose;

    @BindView(R.id.daac_rv)
    RecyclerView mDaacRv;
    private ConfirmXjgActivityAdapter adapter;
    private List<OrderSettleRspBean.ActivityCommodityReqDTO.SelectActivityDTO> activities;
    /**
     * Holds the current choice. It starts as the caller's value and is updated by the adapter
     * through selectActivityId.
     */
    private int activityId;

    /**
     * Passed to the adapter as a callback. It only records the id. Nothing is posted until confirm
     * is pressed.
     */
    private void selectActivityId(int id) {
        this.activityId = id;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_xjg_change_activity, container, false);
        // Fields must be bound here, before onViewCreated uses mDaacRv.
        ButterKnife.bind(this, view);
        //去掉Dialog默认的Title
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window settings are applied in onStart because the dialog's window exists and is
        // about to show at this point.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        //可以用params.gravity与 params.x / params.y来控制位置  Gravity.CENTER
        //params.x / params.y  此项仅在gravity = TOP / BOTTME /Left / RIGHT 等有效果
        params.gravity = Gravity.BOTTOM;
        //设置动画
        params.windowAnimations = R.style.MyDialog;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The height is a fixed dimension resource, so the list scrolls inside it instead of
        // growing the sheet.
        params.height = (int) ResourceUtils.getDimension(R.dimen.y660);
        getDialog().getWindow().setAttributes(params);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);//点击外部Dialog消失
        //背景透明
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    //点击事件处理业务逻辑
    @OnClick({R.id.daac_cancel_tv, R.id.daac_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.daac_cancel_tv:
                dismiss();
                break;
            case R.id.daac_confirm:
                // If no entry matches activityId, the loop leaves dto with its default fields, and
                // that dto is still posted.
                OrderSettleReqBean.SelectActivityDTO dto = new OrderSettleReqBean.SelectActivityDTO();
                for (OrderSettleRspBean.ActivityCommodityReqDTO.SelectActivityDTO selectActivityDTO : activities) {
                    // The first entry with an equal id wins, so duplicate ids in the list resolve
                    // to the earliest one.
                    if (selectActivityDTO.activityId == activityId) {
                        dto.activityId = selectActivityDTO.activityId;
                        dto.activityName = selectActivityDTO.activityName;
                        break;
                    }
                }
                // Code 137 is what a subscriber matches to tell this result from others on the
                // same bus.
                EventBusUtils2.post(new EventMessage<>(137, dto));
                dismiss();
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter gets the starting id so it can mark the preselected row, and gets
        // selectActivityId so taps update this dialog.
        adapter = new ConfirmXjgActivityAdapter(activityId, this::selectActivityId);
        mDaacRv.setAdapter(adapter);
        // The list must be set by now. A null list here reaches replaceData, and confirm would
        // later throw in its loop.
        adapter.replaceData(activities);
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setActivities(List<OrderSettleRspBean.ActivityCommodityReqDTO.SelectActivityDTO> collect) {
        this.activities = collect;
    }
}
