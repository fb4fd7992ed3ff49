/*
 * Lists StoreProject.DataBean items in adapter_ss_project rows that show name, spec, price and
 * duration, each with a delete button that passes its item to removeData. Whether that button
 * shows depends on the mode. By default, setVisibleDelete controls all rows together. After
 * setOnceCard, visibleDelete is ignored and a row shows the button only when its project key has
 * no non-empty value in selectProjectIds. Both setters refresh the list and return this for
 * chaining.
 */
package meldaria.aye_aye_paste_android.store_share.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store_share.model.bean.StoreProject;
import meldaria.aye_aye_paste_android.store_share.utils.ViewUtils;
import meldaria.aye_aye_paste_android.store_share.utils.adapter.DevDataAdapterExt;
import meldaria.aye_aye_paste_android.store_share.utils.helper.view.ViewHelper;
import meldaria.aye_aye_paste_android.store_share.utils_ss.SSUtils;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.common.DevStringUtils;

import android.support.annotation.NonNull;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * detail: 自定义Adapter 实现类
 */
public class SSProjectAdapter extends DevDataAdapterExt<StoreProject.DataBean, SSProjectAdapter.VHBinding> {

    /** 是否可见删除按钮*/
    private boolean visibleDelete = true;

    /** 是否为单卡*/
    private boolean onceCard = false;

    /** 已选择的项目列表*/
    private Map<String, String> selectProjectIds = new LinkedHashMap<>();

    /** 已选择的项目列表*/
    public Map<String, String> getSelectProjectIds() {
        // Returns the live map, not a copy, so callers see and can change the same entries that
        // onBindViewHolder reads.
        return selectProjectIds;
    }

    public SSProjectAdapter setOnceCard(List<StoreProject.DataBean> examples) {
        // Nothing in this class sets onceCard back to false. Calling again adds keys without
        // removing earlier ones; null entries are skipped, and a null list only switches the mode.
        onceCard = true;
        if (examples != null) {
            for (StoreProject.DataBean d: examples) {
                if (d != null) {
                    String projectKey = SSUtils.getProjectKey(d);
                    // Storing the key as its own value makes the stored value non-empty whenever
                    // the key is, and that is what onBindViewHolder tests.
                    selectProjectIds.put(projectKey, projectKey);
                }
            }
        }
        notifyDataChanged();
        return this;
    }

    public SSProjectAdapter setVisibleDelete(boolean visibleDelete) {
        this.visibleDelete = visibleDelete;
        notifyDataChanged();
        return this;
    }

    @Override
    public void onBindViewHolder(@NonNull VHBinding holder, final int position) {
        // 获取当前位置数据
        final StoreProject.DataBean dataItem = getDataItem(position);

        // The price text is ¥ followed by whatever up2Price returns for specPrice. The duration
        // follows a slash with the minutes suffix, so a duration of 30 gives /30分钟.
        ViewHelper.get()
                .setText(dataItem.itemsName, holder.vid_title)
                .setText(dataItem.specName, holder.vid_sub_title)
                .setText("¥" + SSUtils.up2Price(dataItem.specPrice), holder.vid_price)
                .setText("/" + dataItem.duration + "分钟", holder.vid_minute)
                .setOnClick(view -> {
                    // The captured item, not the position, is passed, so removeData receives the
                    // item this row was bound to even if positions have shifted since.
                    removeData(dataItem); // 从列表中移除数据
                }, holder.vid_delete);

        // 是否可见删除按钮
        if (onceCard) {
            // In once-card mode visibility follows ImageViewUtils.D on the value stored for this key. Keys
            // never added give null from get.
            String projectKey = SSUtils.getProjectKey(dataItem);
            // Example: after setOnceCard with an item whose key is k1, a row with key k1 reads k1,
            // isNotEmpty is true and the button is hidden; a row with key k2 reads null and shows
            // the button.
            ViewUtils.setVisibility(!DevStringUtils.isNotEmpty(selectProjectIds.get(projectKey)), holder.vid_delete);

        } else {
            // 是否可见删除按钮
            ViewUtils.setVisibility(visibleDelete, holder.vid_delete);
        }
    }

    @Override
    @NonNull
    public VHBinding onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VHBinding(LayoutInflater.from(mContext).inflate(R.layout.adapter_ss_project, parent, false));
    }

    // ==========
    // = ViewHolder =
    // ==========

    static class VHBinding extends RecyclerView.ViewHolder {
        @BindView(R.id.vid_title)
        TextView vid_title;
        @BindView(R.id.vid_sub_title)
        TextView vid_sub_title;
        @BindView(R.id.vid_price)
        TextView vid_price;
        @BindView(R.id.vid_minute)
        TextView vid_minute;
        @BindView(R.id.vid_delete)
        RoundTextView vid_delete;

        // ==========
        // = 构造函数 =
        // ==========

        public VHBinding(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
