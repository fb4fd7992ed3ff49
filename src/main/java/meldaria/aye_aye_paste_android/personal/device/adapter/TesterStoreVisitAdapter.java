/*
 * Shows visit orders as rows with creation time, order code, status text, total price and an
 * optional suggestion block. Each row also has a nested list of the order's service items.
 * setItems replaces the list and refreshes the view. onBindViewHolder gives each row a new
 * TesterStoreVisitProjectAdapter, fed from the order's items, and maps the numeric order status to
 * a label in getStatusText. The suggestion views are shown and filled only when the order has a
 * suggestion. When it does not, they are hidden and emptied, so recycled rows do not keep old
 * text.
 */
package meldaria.aye_aye_paste_android.personal.device.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.bean.AppointmentOrderListBean;
import meldaria.aye_aye_paste_android.store_share.utils.ConvertUtils;
import meldaria.aye_aye_paste_android.store_share.utils.helper.view.ViewHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.Utils;

import dev.utils.common.DevStringUtils;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * detail: 门店 - 拜访
 */
public class TesterStoreVisitAdapter extends RecyclerView.Adapter<TesterStoreVisitAdapter.ViewHolder> {


    private List<AppointmentOrderListBean.DataBean.ListBean> items = new ArrayList<>();
    /**
     * Overwritten on every bind, so it refers only to the nested adapter of the row bound most
     * recently.
     */
    private TesterStoreVisitProjectAdapter projectAdapter;

    /**
     * Codes 0 to 4 map to fixed labels, and any other code gives an empty string. For example, a
     * status converted to 2 shows "已完成", and 7 shows nothing.
     */
    private String getStatusText(int status) {
        switch (status) {
            case 0:
                return "服务中";
            case 1:
                return "待支付";
            case 2:
                return "已完成";
            case 3:
                return "已取消";
            case 4:
                return "交易关闭";
            default:
                return "";
        }
    }

    public TesterStoreVisitAdapter setItems(List<AppointmentOrderListBean.DataBean.ListBean> items) {
        // The caller's list is kept by reference. A null argument keeps the old list but still
        // refreshes, and clear empties the shared list without refreshing.
        if (null != items) this.items = items;
        notifyDataSetChanged();
        return this;
    }

    public TesterStoreVisitAdapter clear() {
        this.items.clear();
        return this;
    }

    public boolean isEmpty() {
        return this.items.isEmpty();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        AppointmentOrderListBean.DataBean.ListBean listBean = items.get(position);
        // A new layout manager and nested adapter are set on each bind, so the nested list never
        // shows items from the order previously bound to this holder.
        projectAdapter = new TesterStoreVisitProjectAdapter();
        // The layout manager uses the application context from Utils.getApp() rather than the
        // row's context.
        holder.rvView.setLayoutManager(new LinearLayoutManager(Utils.getApp()));
        holder.rvView.setAdapter(projectAdapter);
        // setItems runs after setAdapter and calls notifyDataSetChanged, so the nested list draws
        // the order's items.
        projectAdapter.setItems(listBean.items);
        // The order code gets a fixed prefix. The total price is turned into text by
        // concatenation, and the status goes through ConvertUtils.toInt before getStatusText. The
        // suggestion block is visible only when the suggestion is not empty.
        ViewHelper.get()
                .setText(listBean.gmtCreate, holder.vidTime)
                .setText("订单编号:" + listBean.orderCode, holder.vidPhysiqueHave)
                .setText(getStatusText(ConvertUtils.toInt(listBean.orderStatus)), holder.vidState)
                .setText("" + listBean.orderTotalPrice, holder.tvAllMoney)
                .setVisibilitys(DevStringUtils.isNotEmpty(listBean.suggestion), holder.laySuggestion);
        // The else branch clears both texts, so a recycled holder never keeps an earlier order's
        // suggestion or date.
        if (DevStringUtils.isNotEmpty(listBean.suggestion)) {
            holder.tvSuggestion.setText(listBean.suggestion);
            holder.tvDate.setText(listBean.suggestionTime);
        } else {
            holder.tvSuggestion.setText("");
            holder.tvDate.setText("");
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_item_tester_store_visit, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vid_time)
        TextView vidTime;
        @BindView(R.id.vid_physique_have)
        TextView vidPhysiqueHave;
        @BindView(R.id.vid_state)
        TextView vidState;
        @BindView(R.id.rv_view)
        RecyclerView rvView;
        @BindView(R.id.tv_all_money)
        TextView tvAllMoney;
        @BindView(R.id.lay_suggestion)
        ViewGroup laySuggestion;
        @BindView(R.id.tv_suggestion)
        TextView tvSuggestion;
        @BindView(R.id.tv_date)
        TextView tvDate;

        public ViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }
}
