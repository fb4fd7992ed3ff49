/*
 * Lists consumable commodities for a service and allows several to be selected. Each row shows the
 * spec name, the amount this service uses and the stock. Rows without enough stock are disabled
 * and dimmed. Clicking a row toggles its bean in the public selectedBeans list, redraws the list
 * and tells the callback whether anything is selected. Membership is checked with List.contains,
 * so bean equality decides which rows count as selected.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store_share.model.bean.ConsumeCommodityRspBean;
import meldaria.aye_aye_paste_android.store_share.utils.adapter.DevDataAdapterExt;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;
import meldaria.aye_aye_paste_android.store_share.utils.helper.view.ViewHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class SelectServiceAdapter extends DevDataAdapterExt<ConsumeCommodityRspBean, SelectServiceAdapter.VHBinding> {

    /**
     * Public so callers can read the chosen beans; the beans stay in the order they were clicked.
     */
    public List<ConsumeCommodityRspBean> selectedBeans = new ArrayList<>();
    private DevCallback<Boolean> selectionCallback;

    public SelectServiceAdapter(DevCallback<Boolean> selectionCallback) {
        this.selectionCallback = selectionCallback;
    }

    @NonNull
    @Override
    public VHBinding onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VHBinding(LayoutInflater.from(mContext).inflate(R.layout.adapter_ss_service, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VHBinding holder, int position) {
        final ConsumeCommodityRspBean itemBean = getDataItem(position);
        ViewHelper.get()
                .setText(itemBean.specName, holder.vid_title)
                .setText("本次服务消耗数量:" + itemBean.useNumber, holder.vid_sub_title)
                .setText("库存数：" + itemBean.number, holder.vid_number)
                .setEnabled(itemBean.number > 0 && itemBean.number >= itemBean.useNumber, holder.vid_root)
                .setAlpha(itemBean.number > 0 && itemBean.number >= itemBean.useNumber ? 1f : 0.6f, holder.vid_root)
                .setSelected(selectedBeans.contains(itemBean), holder.cbSelect)
                .setOnClick(v -> {
                    toggleSelection(itemBean, v);
                }, holder.vid_root);
    }

    private void toggleSelection(ConsumeCommodityRspBean itemBean, View v) {
        if (selectedBeans.contains(itemBean)) {
            selectedBeans.remove(itemBean);
        } else {
            selectedBeans.add(itemBean);
        }
        notifyDataChanged();
        // The callback gets true while at least one bean is selected, e.g. false right after the
        // last one is removed.
        selectionCallback.callback(!selectedBeans.isEmpty());
    }

    static class VHBinding extends RecyclerView.ViewHolder {
        @BindView(R.id.vid_root)
        LinearLayout vid_root;
        @BindView(R.id.cb_select)
        CheckBox cbSelect;
        @BindView(R.id.vid_title)
        TextView vid_title;
        @BindView(R.id.vid_sub_title)
        TextView vid_sub_title;
        @BindView(R.id.vid_number)
        TextView vid_number;

        public VHBinding(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
