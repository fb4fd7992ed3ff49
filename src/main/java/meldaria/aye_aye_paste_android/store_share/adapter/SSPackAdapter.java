/*
 * Shows SSPackList.ListBean activities in a RecyclerView, one adapter_ss_pack row each.
 * onCreateViewHolder inflates the row, and the holder binds its views through ButterKnife.
 * onBindViewHolder then fills in the name, the time range, three counts and at most one of three
 * progress badges. Tapping a row's settings text opens an operation dialog for that row's item,
 * which is given the callback held at the moment of the click. All rows share one dialog
 * reference, which each click replaces.
 */
package meldaria.aye_aye_paste_android.store_share.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store_share.dialog.SSPackOperateDialog;
import meldaria.aye_aye_paste_android.store_share.model.bean.SSPackList;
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
 * detail: 自定义Adapter 实现类
 */
public class SSPackAdapter extends DevDataAdapterExt<SSPackList.ListBean, SSPackAdapter.VHBinding> {

    /**
     * Shared by all rows: this holds the last dialog opened from any row, so a new click can close
     * the previous one first.
     */
    private SSPackOperateDialog mSSPackOperateDialog;

    /**
     * A DevPage for this item type is installed at construction, before any row is bound.
     */
    public SSPackAdapter() {
        // 设置分页
        setPage(new DevPage<SSPackList.ListBean>());
    }

    /** 设置操作回调 ( 传给操作弹窗 ) */
    public void setCallback(DevCallback<SSPackList.ListBean> callback) {
        // Writes the inherited mCallback field. Dialogs that are already open keep the callback
        // they were created with.
        this.mCallback = callback;
    }

    @Override
    public void onBindViewHolder(@NonNull VHBinding holder, final int position) {
        // 获取当前位置数据
        final SSPackList.ListBean dataItem = getDataItem(position);
        TextViewUtils.setText(holder.vid_name, dataItem.activityName);

        // Both ends are parsed with the pattern yyyy-MM-dd HH:mm:ss and written as yyyy.MM.dd
        // HH:mm, so the seconds are dropped and the date separators become dots.
        String startTime = DateUtils.reformatTime(dataItem.activityStartTime, "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd HH:mm");
        String endTime = DateUtils.reformatTime(dataItem.activityEndTime, "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd HH:mm");
        TextViewUtils.setText(holder.vid_time, startTime + "  -  " + endTime);

        TextViewUtils.setText(holder.vid_number1, "发起人数：" + dataItem.shareCount);
        TextViewUtils.setText(holder.vid_number2, "查看人数：" + dataItem.pageUv);
        TextViewUtils.setText(holder.vid_number3, "领取人数：" + dataItem.receiveCount);
        // Set to empty text so a recycled holder does not keep text from an earlier item.
        TextViewUtils.setText(holder.vid_number4, "");

        // 进度状态默认隐藏
        ViewUtils.setVisibilitys(false, holder.vid_progress_in, holder.vid_progress_not_start, holder.vid_progress_end);

        // All three badges are hidden first because holders are reused; without that, a row could
        // still show a badge from the item it last displayed. state 0 takes priority over
        // activityTimeStatus: state 0 with activityTimeStatus 1 still shows only the ended badge.
        if (dataItem.state == 0) { // 状态为 0 显示已结束
            ViewUtils.setVisibilitys(true, holder.vid_progress_end);

        } else {
            // 活动进度：1 进行中、2 未到活动开始时间、3 已过活动结束时间
            switch (dataItem.activityTimeStatus) {
                // An activityTimeStatus outside 1 to 3, such as 4, matches no case and leaves
                // every badge hidden.
                case 1: // 进行中
                    ViewUtils.setVisibilitys(true, holder.vid_progress_in);
                    break;
                case 2: // 未到活动开始时间
                    ViewUtils.setVisibilitys(true, holder.vid_progress_not_start);
                    break;
                case 3: // 已过活动结束时间
                    // This uses the same ended badge as state 0, so the two cases look identical
                    // in the row.
                    ViewUtils.setVisibilitys(true, holder.vid_progress_end);
                    break;
            }
        }

        // 设置点击事件
        holder.vid_setting.setOnClickListener(view -> {
            // The previous dialog is passed to DialogUtils.closeDialog before the field is overwritten, so its
            // reference is not lost.
            DialogUtils.closeDialog(mSSPackOperateDialog);
            // dataItem was captured when the row was bound, so the dialog acts on the item the row
            // showed at its last bind.
            mSSPackOperateDialog = new SSPackOperateDialog(mContext, dataItem, mCallback);
            DialogUtils.showDialog(mSSPackOperateDialog);
        });
    }

    @Override
    @NonNull
    public VHBinding onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the row the parent's layout params and
        // leaves attaching to RecyclerView.
        return new VHBinding(LayoutInflater.from(mContext).inflate(R.layout.adapter_ss_pack, parent, false));
    }

    // ==========
    // = ViewHolder =
    // ==========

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

        // ==========
        // = 构造函数 =
        // ==========

        public VHBinding(@NonNull View itemView) {
            super(itemView);
            // Runs SSPackAdapter$VHBinding_ViewBinding, which fills the ten annotated fields that
            // onBindViewHolder relies on.
            ButterKnife.bind(this, itemView);
        }
    }
}
