/*
 * Fills the rows of a card-activity list from SSCardList.ListBean items. onCreateViewHolder
 * inflates the row layout, and VHBinding binds its views. onBindViewHolder writes the name, the
 * time range, four counters and a single status label, and wires the settings button to open an
 * operation dialog. The callback given to setCallback is handed to each dialog, and the adapter
 * keeps only the most recently opened dialog.
 */
package meldaria.aye_aye_paste_android.store_share.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store_share.dialog.SSCardOperateDialog;
import meldaria.aye_aye_paste_android.store_share.model.bean.SSCardList;
import meldaria.aye_aye_paste_android.store_share.utils.DevPage;
import meldaria.aye_aye_paste_android.store_share.utils.adapter.DevDataAdapterExt;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.TextViewUtils;
import dev.utils.app.ViewUtils;
import dev.utils.app.DialogUtils;
import dev.utils.common.DateUtils;

import android.support.annotation.NonNull;

/**
 * detail: 卡片活动列表
 */
public class SSCardAdapter
        extends DevDataAdapterExt<SSCardList.ListBean, SSCardAdapter.VHBinding> {

    /**
     * Shared by all rows, not kept per holder, so opening the dialog from one row passes the one
     * opened from any other row to closeDialog.
     */
    private SSCardOperateDialog mSSCardOperateDialog;

    public SSCardAdapter() {
        setPage(new DevPage<SSCardList.ListBean>());
    }

    /** 设置操作回调 ( 传给操作弹窗 ) */
    public void setCallback(DevCallback<SSCardList.ListBean> callback) {
        // This adapter never calls the callback itself. It is read only when a settings tap builds
        // a dialog, so a callback set later applies only to dialogs opened afterwards.
        this.mCallback = callback;
    }

    @Override
    public void onBindViewHolder(@NonNull VHBinding holder, final int position) {
        // dataItem is captured by the click listener below, so the dialog acts on the item bound
        // to this holder at bind time.
        SSCardList.ListBean dataItem = getDataItem(position);

        // 活动名称
        TextViewUtils.setText(holder.vid_name, dataItem.activityName);

        // 活动时间
        String startTime = DateUtils.reformatTime(dataItem.activityStartTime, "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd HH:mm");
        // Both ends go through the same pattern change: the dashed date with seconds becomes a
        // dotted date with hour and minute. The two ends are then joined with a spaced dash.
        String endTime = DateUtils.reformatTime(dataItem.activityEndTime, "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd HH:mm");
        TextViewUtils.setText(holder.vid_time, startTime + "  -  " + endTime);

        // Counts are appended to fixed labels as they are, with no number formatting.
        TextViewUtils.setText(holder.vid_number1, "发起人数：" + dataItem.shareCount);
        TextViewUtils.setText(holder.vid_number2, "领取人数：" + dataItem.receiveCount);
        TextViewUtils.setText(holder.vid_number3, "助力人数：" + dataItem.helpCount);
        TextViewUtils.setText(holder.vid_number4, "查看人数：" + dataItem.pageUv);

        // Rows are recycled, so all three status labels are hidden first. Otherwise a label shown
        // for an earlier item would stay visible beside the new one.
        ViewUtils.setVisibilitys(false,
                holder.vid_progress_in,
                holder.vid_progress_not_start,
                holder.vid_progress_end);
        // A state of 0 overrides the time status. For example, state 0 with activityTimeStatus 1
        // still shows the ended label.
        if (dataItem.state == 0) {
            ViewUtils.setVisibilitys(true, holder.vid_progress_end);
        } else {
            // A time status of 1, 2 or 3 shows exactly one label. Any other value leaves all three
            // hidden.
            switch (dataItem.activityTimeStatus) {
                case 1:
                    // 进行中
                    ViewUtils.setVisibilitys(true, holder.vid_progress_in);
                    break;
                case 2:
                    // 未开始
                    ViewUtils.setVisibilitys(true, holder.vid_progress_not_start);
                    break;
                case 3:
                    // 已结束
                    ViewUtils.setVisibilitys(true, holder.vid_progress_end);
                    break;
            }
        }

        // Each bind replaces the previous listener, so a recycled holder never opens the dialog
        // for its old item.
        holder.vid_setting.setOnClickListener(v -> {
            // The previous dialog is passed to DialogUtils.closeDialog before the field is overwritten, so only one
            // reference is ever kept.
            DialogUtils.closeDialog(this.mSSCardOperateDialog);
            // The dialog receives the row item and whatever callback is set at tap time. mContext
            // comes from the base adapter.
            SSCardOperateDialog ssCardOperateDialog = new SSCardOperateDialog(mContext, dataItem, mCallback);
            this.mSSCardOperateDialog = ssCardOperateDialog;
            DialogUtils.showDialog(ssCardOperateDialog);
        });
    }

    @NonNull
    @Override
    public VHBinding onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView add the row itself, while parent
        // still supplies the layout params.
        return new VHBinding(LayoutInflater.from(mContext).inflate(R.layout.adapter_ss_card, parent, false));
    }

    /**
     * detail: 卡片活动列表 Binding
     */
    static class VHBinding extends RecyclerView.ViewHolder {

        @BindView(R.id.vid_name)
        TextView vid_name;
        @BindView(R.id.vid_progress_in)
        TextView vid_progress_in;
        @BindView(R.id.vid_progress_not_start)
        TextView vid_progress_not_start;
        @BindView(R.id.vid_progress_end)
        TextView vid_progress_end;
        @BindView(R.id.vid_time)
        TextView vid_time;
        @BindView(R.id.vid_number1)
        TextView vid_number1;
        @BindView(R.id.vid_number2)
        TextView vid_number2;
        @BindView(R.id.vid_number3)
        TextView vid_number3;
        @BindView(R.id.vid_number4)
        TextView vid_number4;
        @BindView(R.id.vid_setting)
        TextView vid_setting;

        public VHBinding(@NonNull View view) {
            super(view);
            // Fills the annotated fields through the matching _ViewBinding class. This must run
            // before onBindViewHolder reads any of them.
            ButterKnife.bind(this, view);
        }
    }
}
