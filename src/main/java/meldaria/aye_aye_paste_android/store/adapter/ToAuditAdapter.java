/*
 * Lists orders that are waiting for audit, using two lists read side by side. auditList gives each
 * row's order number and time, and orderProductList gives the quantity at the same position. The
 * row count comes from auditList alone. setData swaps both lists and redraws; clearData empties
 * them in place.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store.bean.AuditRepertoryBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

/**
 * detail: 审核 - 未审核
 */

public class ToAuditAdapter extends BaseAdapter {

    private Context context;
    /**
     * Drives the row count; getItem returns its entries.
     */
    private List<AuditRepertoryBean.DataBean> auditList;
    /**
     * Read by position alongside auditList, so it needs at least as many entries as auditList has
     * rows.
     */
    private List<AuditRepertoryBean.DataBean.ApiOrderProductModelBean> orderProductList;

    public ToAuditAdapter(Context context, List<AuditRepertoryBean.DataBean> auditList,
                          List<AuditRepertoryBean.DataBean.ApiOrderProductModelBean> orderProductList) {
        this.context = context;
        this.auditList = auditList;
        this.orderProductList = orderProductList;
    }

    public void clearData() {
        // Clears the lists only when both are non-null; if either is null nothing is cleared, but
        // the list is still told to redraw.
        if (null != auditList && orderProductList != null) {
            auditList.clear();
            orderProductList.clear();
        }
        notifyDataSetChanged();
    }

    public void setData(List<AuditRepertoryBean.DataBean> auditList,
                        List<AuditRepertoryBean.DataBean.ApiOrderProductModelBean> orderProductList) {
        this.auditList = auditList;
        this.orderProductList = orderProductList;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return auditList != null ? auditList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return auditList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (null == convertView) {
            // Inflates with the adapter's own context rather than the parent's.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_to_audit, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // With a null or empty product list the text is left alone: a new row stays blank and a
        // recycled row keeps the previous order's text.
        if (orderProductList != null && orderProductList.size() > 0) {
            viewHolder.tvOrderNumber.setText("订单号 ：" + auditList.get(position).getAOrderNo());//订单号
            viewHolder.tvOrderTime.setText("订单时间 ：" + auditList.get(position).getAOrderTime());//订单时间
            viewHolder.tvCount.setText("数量 ：" + orderProductList.get(position).getQuantity());//数量
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_order_number)
        TextView tvOrderNumber;
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.tv_count)
        TextView tvCount;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
