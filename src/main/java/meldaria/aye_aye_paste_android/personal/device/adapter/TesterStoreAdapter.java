/*
 * Shows retail records as rows, each with sale time, staff name, remark and a nested list of the
 * record's commodities. setBeans replaces the list and refreshes the view. onBindViewHolder fills
 * one row and gives the nested list its own TesterStoreProjectAdapter. Taps on a row's edit area
 * go to handleItemClick. It drops fast repeat taps and passes the record to the callback given to
 * the constructor. Row views are inflated in onCreateViewHolder, and their fields are bound by
 * ButterKnife through the generated ViewHolder binding.
 */
package meldaria.aye_aye_paste_android.personal.device.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.personal.device.bean.ProgramRetailBean;
import meldaria.aye_aye_paste_android.store_share.utils.ClickUtils;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevClickCallback;
import meldaria.aye_aye_paste_android.store_share.utils.helper.view.ViewHelper;

import android.support.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.decoration.RecycleViewDivider;

import dev.utils.common.DevStringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * detail: 检测仪门店 零售记录适配器
 */
public class TesterStoreAdapter extends RecyclerView.Adapter<TesterStoreAdapter.ViewHolder> {

    /**
     * After setBeans this is the caller's own list, not a copy. clear therefore empties the
     * caller's list too, and it does not call notifyDataSetChanged.
     */
    private List<ProgramRetailBean> beans = new ArrayList<>();
    /**
     * May be null. handleItemClick checks for it before each use.
     */
    private DevClickCallback<ProgramRetailBean> clickCallback;

    public TesterStoreAdapter(DevClickCallback<ProgramRetailBean> clickCallback) {
        this.clickCallback = clickCallback;
    }

    /**
     * 处理编辑按钮点击
     */
    private void handleItemClick(final ProgramRetailBean bean, View v) {
        // 处理拦截双击事件
        if (!ClickUtils.isFastDoubleClick(v.getId())) {
            // The double-click check uses the view id, so the guard applies to taps on the same
            // kind of view. A null callback makes the tap do nothing.
            if (clickCallback != null) clickCallback.onClick(bean);
        }
    }

    public TesterStoreAdapter setBeans(List<ProgramRetailBean> beans) {
        // A null argument keeps the current list, but the view is still refreshed.
        if (null != beans) this.beans = beans;
        notifyDataSetChanged();
        return this;
    }

    public TesterStoreAdapter clear() {
        this.beans.clear();
        return this;
    }

    public boolean isEmpty() {
        return this.beans.isEmpty();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The position comes from RecyclerView and lies in 0..getItemCount()-1.
        ProgramRetailBean bean = beans.get(position);
        // A fixed placeholder text is passed to toCheckValue for records whose remarks are empty.
        // The click listener is set again on each bind, so a recycled row always reports its
        // current record.
        ViewHelper.get()
                .setText(bean.salesTime, holder.vid_time)
                .setText(bean.salesName, holder.vid_waiter)
                .setText(DevStringUtils.toCheckValue("暂无备注内容", bean.remarks), holder.vid_remark)
                .setOnClick(view -> {
                    // The bean captured here belongs to this bind call, so a recycled holder never
                    // sends an earlier record.
                    handleItemClick(bean, view);
                }, holder.vid_edit);

        // A new nested adapter is built on every bind, and it copies retailCommodityList into its
        // own list.
        TesterStoreProjectAdapter projectAdapter = new TesterStoreProjectAdapter(bean.retailCommodityList);
        holder.vid_project_rv.setAdapter(projectAdapter);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_item_tester_toning, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // The divider is added once per holder, at creation time. Adding it in onBindViewHolder
        // would stack another divider each time the row is recycled. Each divider is vertical, 25
        // in size and white.
        holder.vid_project_rv.addItemDecoration(new RecycleViewDivider(holder.vid_project_rv.getContext(),
                LinearLayoutManager.VERTICAL, 25, ContextCompat.getColor(holder.vid_waiter.getContext(), R.color.white)));
        return holder;
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * Its fields are filled only after ButterKnife.bind in the constructor has run.
     */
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

        public ViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }
}
