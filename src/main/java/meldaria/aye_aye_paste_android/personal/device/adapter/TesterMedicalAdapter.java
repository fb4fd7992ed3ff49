/*
 * Shows TesterMedicalRecord entries as RecyclerView rows with report date, result, masterResult
 * and slaveResult texts, explanation, score and report source. Callers load the records list
 * through appendRecords and clearRecords, and onBindViewHolder reads it by position. A tap on a
 * row's details area hands that record to the DevClickCallback given to the constructor.
 */
package meldaria.aye_aye_paste_android.personal.device.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.personal.device.bean.TesterMedicalRecord;
import meldaria.aye_aye_paste_android.store_share.utils.ClickUtils;
import meldaria.aye_aye_paste_android.store_share.utils.TextViewUtils;
import meldaria.aye_aye_paste_android.store_share.utils.ViewUtils;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevClickCallback;
import meldaria.aye_aye_paste_android.store_share.utils.helper.view.ViewHelper;

import android.support.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.common.DevStringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * detail: 测试人员对应的检测记录适配器
 */
public class TesterMedicalAdapter extends RecyclerView.Adapter<TesterMedicalAdapter.ViewHolder> {

    /**
     * 适配器数据
     */
    private List<TesterMedicalRecord> records = new ArrayList<>();

    /**
     * 监听回调
     */
    private DevClickCallback<TesterMedicalRecord> clickCallback;

    /**
     * clickCallback may be null, in which case detail taps do nothing.
     */
    public TesterMedicalAdapter(DevClickCallback<TesterMedicalRecord> clickCallback) {
        this.clickCallback = clickCallback;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_tester_medical, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final TesterMedicalRecord item = records.get(position);
        // vid_device is always set to an empty string. medicineTotal drives both the bar progress
        // and the score text, so the two stay equal. laiaiReportSource 0 picks the first source
        // label, and any other value picks the second.
        ViewHelper.get()
                // 时间显示
                .setText(item.reportDate, holder.vid_time)
                // 检测设备
                .setText("", holder.vid_device)
                // 检测结果
                .setText(item.result, holder.tvResult)
                // 主体质
                .setText("主体质：" + item.masterResult, holder.vid_physique)
                // 结果解释
                .setText(item.explanation, holder.vid_content)
                // 详情点击事件
                .setOnClick(v -> onDetailsClick(item, v), holder.vid_details)
                .setBarProgress(item.medicineTotal, holder.pbScore)
                .setText(item.medicineTotal + "", holder.tvScore)
                .setText(item.laiaiReportSource == 0 ? "小程序" : "到店检测", holder.tvSource);
        // The empty case still writes "" so that a recycled row does not keep the previous
        // record's slaveResult text.
        if (DevStringUtils.isEmpty(item.slaveResult)) {
            TextViewUtils.setText(holder.vid_physique_have, "");
        } else {
            TextViewUtils.setText(holder.vid_physique_have, "兼有体质：" + item.slaveResult);
        }
        // The condition is true only for the final row: with 5 records, only position 4 gives 4 +
        // 1 == 5. So vid_margin's visibility differs on the last item alone.
        ViewUtils.setVisibility(position + 1 == getItemCount(), holder.vid_margin);
    }

    /**
     * 详情点击事件
     */
    private void onDetailsClick(TesterMedicalRecord data, View v) {
        // The tap is ignored when ClickUtils.isFastDoubleClick returns true for this view id.
        // Otherwise the record goes to onClick with no code, unlike TesterInfoAdapter's handlers.
        if (ClickUtils.isFastDoubleClick(v.getId())) return;
        if (clickCallback != null) {
            clickCallback.onClick(data);
        }
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * 新增数据
     */
    public TesterMedicalAdapter appendRecords(List<TesterMedicalRecord> records) {
        if (records != null) {
            this.records.addAll(records);
        }
        // All rows are refreshed even for a null list. This also rebinds the former last row so
        // its vid_margin state updates.
        notifyDataSetChanged();
        return this;
    }

    /**
     * 清空数据
     */
    public TesterMedicalAdapter clearRecords() {
        // This does not notify the RecyclerView, so the screen changes on the next notifying call
        // such as appendRecords.
        this.records.clear();
        return this;
    }

    /**
     * 适配器是否为空
     */
    public boolean isEmpty() {
        return this.records.isEmpty();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vid_time)
        TextView vid_time;
        @BindView(R.id.vid_device)
        TextView vid_device;
        @BindView(R.id.vid_physique)
        TextView vid_physique;
        @BindView(R.id.vid_physique_have)
        TextView vid_physique_have;
        @BindView(R.id.vid_details)
        LinearLayout vid_details;
        @BindView(R.id.vid_content)
        TextView vid_content;
        @BindView(R.id.vid_margin)
        View vid_margin;
        @BindView(R.id.pb_score)
        ProgressBar pbScore;
        @BindView(R.id.tv_result)
        TextView tvResult;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.tv_source)
        TextView tvSource;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
