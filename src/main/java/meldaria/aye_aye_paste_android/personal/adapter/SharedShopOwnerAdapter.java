/*
 * Shows one shop-sharing owner record per RecyclerView row, reading items by position from the
 * DevDataAdapter base class. onCreateViewHolder inflates the row layout with the base class's
 * mContext and wraps it in VHBinding, whose constructor runs ButterKnife.bind to fill its five
 * TextViews. onBindViewHolder then writes the record's name, dealer number, commission amount, and
 * visitPv and visitUv counts into them.
 */
package meldaria.aye_aye_paste_android.personal.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.personal.bean.SharedShopOwnerBean;
import meldaria.aye_aye_paste_android.store_share.utils.adapter.DevDataAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.TextViewUtils;

/**
 * detail: 店铺分享--店主适配器
 */
public class SharedShopOwnerAdapter extends DevDataAdapter<SharedShopOwnerBean.DataBean.ShareShopListBean,
        SharedShopOwnerAdapter.VHBinding> {

    @Override
    public void onBindViewHolder(@NonNull VHBinding holder, int position) {
        SharedShopOwnerBean.DataBean.ShareShopListBean rBean = getDataItem(position);
        TextViewUtils.setText(holder.tv_name, rBean.realName);
        // If agentNumber is null, string concatenation turns it into the text null after the label
        // instead of throwing.
        TextViewUtils.setText(holder.tv_dealer_id, "经销商编号:" + rBean.agentNumber);
        TextViewUtils.setText(holder.tv_amount_number, String.valueOf(rBean.commissionAmount));
        TextViewUtils.setText(holder.tv_drainage_number, String.valueOf(rBean.visitPv));
        TextViewUtils.setText(holder.tv_introduce_number, String.valueOf(rBean.visitUv));
    }

    @NonNull
    @Override
    public VHBinding onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself. Passing parent still
        // lets the layout's params be resolved.
        return new VHBinding(LayoutInflater.from(mContext).inflate(R.layout.shared_shop_owner_application_item, parent, false));
    }

    class VHBinding extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_dealer_id)
        TextView tv_dealer_id;
        @BindView(R.id.tv_amount_number)
        TextView tv_amount_number;
        @BindView(R.id.tv_drainage_number)
        TextView tv_drainage_number;
        @BindView(R.id.tv_introduce_number)
        TextView tv_introduce_number;

        public VHBinding(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
