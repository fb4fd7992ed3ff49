/*
 * Shows toning records in a RecyclerView, with each row giving time, server, remark and a nested
 * list of project lines built by TesterToningProjectAdapter. Callers load data through setRecords,
 * which swaps the list and refreshes the rows. Tapping a row's edit area passes that row's record
 * to the optional click callback after a fast-repeat check.
 */
package meldaria.aye_aye_paste_android.personal.device.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.personal.device.bean.TesterToningRecord;
import meldaria.aye_aye_paste_android.store_share.utils.ClickUtils;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevClickCallback;
import meldaria.aye_aye_paste_android.store_share.utils.helper.view.ViewHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.common.DevStringUtils;

import java.util.ArrayList;
import java.util.List;

public class TesterToningAdapter extends RecyclerView.Adapter<TesterToningAdapter.ViewHolder> {
    /**
     * Starts empty so counting and binding work before setRecords; after setRecords it is the
     * caller's own list, shared rather than copied.
     */
    private List<TesterToningRecord> records;

    // 事件点击回调
    @Nullable
    private DevClickCallback<TesterToningRecord> clickCallback;


    public TesterToningAdapter(@Nullable DevClickCallback<TesterToningRecord> clickCallback) {
        records = new ArrayList<>();
        this.clickCallback = clickCallback;
    }

    /**
     * 编辑
     */
    private void onEditClick(@NonNull TesterToningRecord record, View v) {
        // 防止多次点击
        if (!ClickUtils.isFastDoubleClick(v.getId())) {
            if (this.clickCallback != null) {
                this.clickCallback.onClick(record);
            }
        }
    }



    /**
     * A null argument keeps the current list but still triggers a full refresh; returns this for
     * chaining.
     */
    public TesterToningAdapter setRecords(@Nullable List<TesterToningRecord> records) {
        if (records != null) {
            this.records = records;
        }
        notifyDataSetChanged();
        return this;
    }

    public TesterToningAdapter clearRecords() {
        // Empties the list in place, which is the caller's list if one was passed to setRecords,
        // and sends no notify, so rows on screen change only on the next refresh.
        records.clear();
        return this;
    }

    public boolean isRecordsEmpty() {
        return records.isEmpty();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        TesterToningRecord tTesterToningRecord = records.get(i);
        // Remarks fall back to a fixed placeholder text via toCheckValue; the click lambda
        // captures this row's record, so the callback receives the record bound here.
        ViewHelper.get()
                  .setText(tTesterToningRecord.conditioningTime, viewHolder.vid_time)
                  .setText(tTesterToningRecord.servicePerson,viewHolder.vid_waiter)
                  .setText(DevStringUtils.toCheckValue("暂无备注内容",tTesterToningRecord.remarks),viewHolder.vid_remark)
                  // 关联事件
                  .setOnClick(v -> onEditClick(tTesterToningRecord, v), viewHolder.vid_edit);

        // A fresh nested adapter is built on every bind, so a recycled row shows only this
        // record's projects; a null itemList gives an empty nested list.
        TesterToningProjectAdapter testerToningProjectAdapter = new TesterToningProjectAdapter(tTesterToningRecord.itemList);
        viewHolder.vid_project_rv.setAdapter(testerToningProjectAdapter);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext())
                                           .inflate(R.layout.adapter_item_tester_toning, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vid_time)
        TextView vid_time;
        @BindView(R.id.vid_edit)
        LinearLayout vid_edit;
        @BindView(R.id.vid_waiter)
        TextView vid_waiter;
        @BindView(R.id.vid_remark)
        TextView vid_remark;
        @BindView(R.id.vid_project_rv)
        RecyclerView vid_project_rv;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
