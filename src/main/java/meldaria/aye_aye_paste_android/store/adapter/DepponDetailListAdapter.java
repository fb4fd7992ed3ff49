/*
 * Lists shipment entries of a DepponListBean in a ListView: each row shows a waybill number and a
 * carrier name, a copy button that puts the waybill number on the clipboard, and a button that
 * opens LogisticDetailActivity for that shipment. The caller fills the list through setItems and
 * must then refresh the list view itself, because the setter does not. getView reuses rows through
 * a ViewHolder kept in the view's tag, and it rewires both buttons on every call so they act on
 * the row's current position.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.store.activity.LogisticDetailActivity;
import meldaria.aye_aye_paste_android.store.bean.DepponListBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * 德邦物流详情
 */

public class DepponDetailListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Starts empty; setItems only swaps the reference and does not copy the list, so the caller's
     * later changes to that list appear on the next redraw.
     */
    private List<DepponListBean.LogisticsDataBean> items = new ArrayList<>();

    public List<DepponListBean.LogisticsDataBean> getItems() {
        return items;
    }

    public void setItems(List<DepponListBean.LogisticsDataBean> items) {
        this.items = items;
    }

    public DepponDetailListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list passed to setItems gives zero rows here instead of a crash, so getItem and
        // getView are not reached.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The row is inflated with no parent, so the root layout parameters from the row
            // layout are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_deppon_detail_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder in the tag, which skips the view lookups
            // on this path.
            holder = (ViewHolder) convertView.getTag();
        }
        // Both labels are a fixed prefix followed by the bean's value; string concatenation turns
        // a null value into the text null.
        holder.iddlSerialNumberTv.setText("运单编号：" + items.get(position).getShipNo());
        holder.iddlLogisticCompanyTv.setText("物流承运人：" + items.get(position).getShipName());
        holder.iddlLookDepponBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the adapter's context to be an Activity, or the tap throws
                // ClassCastException. The detail screen must read these exact extra keys,
                // including the capital S in ShipName, and logisticsType arrives as a string
                // because of the concatenation with an empty string.
                ActivityNavigator.openIntent((Activity) context, new Intent(context, LogisticDetailActivity.class)
                .putExtra("shipNo", items.get(position).getShipNo())
                .putExtra("ShipName", items.get(position).getShipName())
                .putExtra("logisticsType", "" + items.get(position).getLogisticsType()));
            }
        });
        holder.iddlCopyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppHelper.copyToClipboard(context, items.get(position).getShipNo());
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iddl_serial_number_tv)
        TextView iddlSerialNumberTv;
        @BindView(R.id.iddl_logistic_company_tv)
        TextView iddlLogisticCompanyTv;
        @BindView(R.id.iddl_copy_btn)
        Button iddlCopyBtn;
        @BindView(R.id.iddl_line_tv)
        TextView iddlLineTv;
        @BindView(R.id.iddl_look_deppon_btn)
        Button iddlLookDepponBtn;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
