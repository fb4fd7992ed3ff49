/*
 * Feeds a RecyclerView with balance records. Each row shows the record's type, creation time and
 * signed amount, and tapping a row opens BalanceDetailActivity with the record's id. setData
 * replaces the backing list and addData appends to it, each followed by a full refresh, and
 * getItemCount reports zero until a list is set. Rows are inflated from item_balance_list, and
 * their views are reached through BalanceListHolder.
 */
package meldaria.aye_aye_paste_android.personal.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.personal.activity.BalanceDetailActivity;
import meldaria.aye_aye_paste_android.personal.activity.BalanceListActivity;
import meldaria.aye_aye_paste_android.personal.bean.BalanceListBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class BalanceListAdapter extends RecyclerView.Adapter<BalanceListAdapter.BalanceListHolder>{
    private Context context;
    private List<BalanceListBean.DataBean> data;
    public BalanceListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends to the list that setData supplied, so setData must have given a non-null, modifiable
     * list first.
     */
    public void addData(List<BalanceListBean.DataBean> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public class BalanceListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.balance_list_pay_way_tv)
        TextView mBalanceListPayWayTv;
        @BindView(R.id.balance_list_pay_time_tv)
        TextView mBalanceListPayTimeTv;
        @BindView(R.id.money_tv)
        TextView mMoneyTv;

        public BalanceListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(BalanceListHolder holder, int position) {
        // The record is captured as final so that the click listener set below reads the record of
        // this binding.
        final BalanceListBean.DataBean item = data.get(position);
        // A null record skips all text setting, so a recycled holder keeps its previous texts and
        // colour.
        if(item!=null){
            holder.mBalanceListPayWayTv.setText(item.getType());
            holder.mBalanceListPayTimeTv.setText(item.getCreated()+"");
            String balance = item.getAmount()+"";
            // A minus sign anywhere in the amount text marks an outgoing entry, which is shown as
            // is in c_333333. Any other amount gets a "+" prefix and c_29cda0. For example, 12.5
            // shows as +12.5 and -3 stays -3.
            if(balance.indexOf("-")>-1){
                holder.mMoneyTv.setTextColor(context.getResources().getColor(R.color.c_333333));
                holder.mMoneyTv.setText(balance);
            }else{
                holder.mMoneyTv.setTextColor(context.getResources().getColor(R.color.c_29cda0));
                holder.mMoneyTv.setText("+"+balance);
            }

        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, BalanceDetailActivity.class);
                intent.putExtra("Tid",item.getId());
                // The context is cast to BalanceListActivity, so the adapter must be built with
                // that activity or a tap throws ClassCastException.
                ActivityNavigator.openIntent((BalanceListActivity)context,intent);
            }
        });

    }

    @Override
    public BalanceListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
        // params while leaving the attaching to the RecyclerView.
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_balance_list, parent, false);
        BalanceListHolder holder = new BalanceListHolder(contentView);
        return holder;
    }

    @Override
    public int getItemCount() {
        if (data == null) {
            return 0;
        } else {
            return data.size();
        }
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list and calls to addData act
     * on the same list.
     */
    public void setData(List<BalanceListBean.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }
}
