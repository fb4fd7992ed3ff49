/*
 * Lists shared-shop applications in a RecyclerView. Each row shows the applicant's name, the
 * dealer number and an agree button whose text and look follow the application state. Tapping the
 * button hands the application id to the one registered listener.
 */
package meldaria.aye_aye_paste_android.personal.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.personal.bean.SharedShopApplicationBean;
import meldaria.aye_aye_paste_android.store_share.utils.adapter.DevDataAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.TextViewUtils;
import dev.utils.app.ResourceUtils;

import android.support.annotation.NonNull;

public class SharedShopApplicationAdapter extends DevDataAdapter<SharedShopApplicationBean.DataBean, SharedShopApplicationAdapter.VHBinding> {


    @Override
    public void onBindViewHolder(@NonNull VHBinding holder, int position) {
        SharedShopApplicationBean.DataBean item = getDataItem(position);
        TextViewUtils.setText(holder.tv_name, item.realName);
        TextViewUtils.setText(holder.tv_dealer_id, "经销商编号:" + item.agentNumber);
        // State 0 gives the 同意 text with c_7f644c text colour and a gradient shape. Any other
        // state gives 已同意 with c_999999 text on a flat c_f6f6f6 background.
        TextViewUtils.setText(holder.tv_agree, item.states == 0 ? "同意" : "已同意");
        TextViewUtils.setTextColor(holder.tv_agree, ResourceUtils.getColor(item.states == 0 ? R.color.c_7f644c : R.color.c_999999));
        if (item.states == 0) {
            holder.tv_agree.setBackground(mContext.getDrawable(R.drawable.shape_corners_45px_gradient_f7dabc_e9b885));
        } else {
            holder.tv_agree.setBackgroundColor(mContext.getResources().getColor(R.color.c_f6f6f6));
        }
        // The click is wired whatever the state, so a row that is already agreed still reaches the
        // listener, and the listener decides what to do with it.
        holder.tv_agree.setOnClickListener(view -> onAgreeClicked(item, view));
    }

    private void onAgreeClicked(SharedShopApplicationBean.DataBean item, View view) {
        // Without a registered listener the tap is ignored; only the id is passed on, not the
        // whole item.
        if (listener != null) listener.onItemClick(item.id);
    }

    @Override
    @NonNull
    public VHBinding onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but with attach set to false keeps the layout params from the
        // row layout without adding the view to the parent twice.
        return new VHBinding(LayoutInflater.from(mContext).inflate(R.layout.shared_shop_application_item, parent, false));
    }

    static class VHBinding extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_dealer_id)
        TextView tv_dealer_id;
        @BindView(R.id.tv_agree)
        TextView tv_agree;

        public VHBinding(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Only one listener is kept; each call to setOnItemClickListener replaces the previous one.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int agentId);
    }
}
