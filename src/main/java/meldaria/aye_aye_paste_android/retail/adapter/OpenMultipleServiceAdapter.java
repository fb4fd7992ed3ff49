/*
 * Lists chosen service projects, each paired with the clerk who performs it. A row shows the
 * project name, duration, spec and price, plus either the clerk's name or "轻享店" when the static
 * store flag is 1. Change and delete taps pass the whole pair to the listener.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.util.Pair;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store_share.model.bean.StoreClerk;
import meldaria.aye_aye_paste_android.store_share.model.bean.StoreProject;
import meldaria.aye_aye_paste_android.xunai.XunaiActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Locale;

/**
 * 服务项目adapter
 */

public class OpenMultipleServiceAdapter extends BaseQuickAdapter<Pair<StoreProject.DataBean, StoreClerk.DataBean>, BaseViewHolder> {

    private OnServiceActionListener listener;

    public OpenMultipleServiceAdapter(OnServiceActionListener listener) {
        super(R.layout.item_open_multiple_service);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, Pair<StoreProject.DataBean, StoreClerk.DataBean> item) {
        // item.first holds the project spec and item.second holds the clerk.
        helper.setText(R.id.tv_title, item.first.itemsName)
                .setText(R.id.tv_time, item.first.duration + "分钟")
                .setText(R.id.tv_name, item.first.specName)
                .setText(R.id.tv_clerk_name,
                        (XunaiActivity.roleStatic.lightEnjoymentStore == 1 ? "轻享店" : item.second.realName))
                .setText(R.id.tv_money, String.format(Locale.ENGLISH, "%.02f", item.first.specPrice).replace(".00", ""));
        // Both handlers form one chained statement under the if, so with a null listener neither
        // the change nor the delete tap is wired.
        if (listener != null) helper.setOnClickListener(R.id.tv_change, v -> onChangeClick(item, v))
                .setOnClickListener(R.id.iv_delete, v -> onDeleteClick(item, v));
    }

    private void onChangeClick(Pair<StoreProject.DataBean, StoreClerk.DataBean> item, View v) {
        listener.onChange(item);
    }

    private void onDeleteClick(Pair<StoreProject.DataBean, StoreClerk.DataBean> item, View v) {
        listener.onDelete(item);
    }

    /**
     * Callers receive the same pair object that was bound, which they can use to find or replace
     * the row's data.
     */
    public interface OnServiceActionListener {
        void onChange(Pair<StoreProject.DataBean, StoreClerk.DataBean> item);

        void onDelete(Pair<StoreProject.DataBean, StoreClerk.DataBean> item);
    }
}
