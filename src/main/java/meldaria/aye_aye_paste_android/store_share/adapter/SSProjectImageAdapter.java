/*
 * Shows StoreProject.DataBean items as selectable image cards, keeping the selection in a
 * DevMultiSelectMap keyed by each item's project key. Binding sets the texts, marks vid_root
 * selected from that map, loads the item picture with rounded corners and wires a click that
 * toggles selection. Keys given through setSelectProjectIds with non-empty values are locked:
 * clicks on those cards are ignored, so a click cannot toggle their selection.
 */
package meldaria.aye_aye_paste_android.store_share.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store_share.model.bean.StoreProject;
import meldaria.aye_aye_paste_android.store_share.utils.DevSource;
import meldaria.aye_aye_paste_android.store_share.utils.ViewUtils;
import meldaria.aye_aye_paste_android.store_share.utils.adapter.DevDataAdapterExt;
import meldaria.aye_aye_paste_android.store_share.utils.helper.view.ViewHelper;
import meldaria.aye_aye_paste_android.store_share.utils.image.SSImage;
import meldaria.aye_aye_paste_android.store_share.utils.multiselect.DevMultiSelectMap;
import meldaria.aye_aye_paste_android.store_share.utils_ss.SSUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.common.MapUtils;
import dev.utils.common.DevStringUtils;

import android.support.annotation.NonNull;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * detail: 自定义Adapter 实现类
 */
public class SSProjectImageAdapter extends DevDataAdapterExt<StoreProject.DataBean, SSProjectImageAdapter.VHBinding> {

    /** 已选择的项目列表*/
    private Map<String, String> selectProjectIds = new LinkedHashMap<>();

    /**
     * mMultiSelectMap is read on every bind and click, so it is set here, before the first row
     * binds. Its key is the String project key and its value is the item.
     */
    public SSProjectImageAdapter() {
        setMultiSelectMap(new DevMultiSelectMap<>());
    }

    /**
     * The field keeps its own map instance: it is emptied first, then MapUtils.putAll is given the caller's
     * map. There is no refresh, so changes show on the next bind or click. Returns this for
     * chaining.
     */
    public SSProjectImageAdapter setSelectProjectIds(Map<String, String> selectProjectIds) {
        // This map is separate from the multi-select map: it only blocks toggling and does not by
        // itself mark a card as selected.
        this.selectProjectIds.clear();
        MapUtils.putAll(this.selectProjectIds, selectProjectIds);
        return this;
    }

    @Override
    public void onBindViewHolder(@NonNull VHBinding holder, final int position) {
        // 获取当前位置数据
        final StoreProject.DataBean dataItem = getDataItem(position);
        // Computed once per bind and captured by the click lambda, so a click toggles the key of
        // the item this row showed when it was bound.
        final String projectKey = SSUtils.getProjectKey(dataItem);

        // setSelected applies the map's state on every bind, which also resets the selected look
        // of a recycled row.
        ViewHelper.get()
                .setText(dataItem.itemsName, holder.vid_title)
                .setText(dataItem.specName, holder.vid_sub_title)
                .setText("¥" + SSUtils.up2Price(dataItem.specPrice), holder.vid_price)
                .setText("/" + dataItem.duration + "分钟", holder.vid_minute)
                .setSelected(mMultiSelectMap.isSelectKey(projectKey), holder.vid_root) // 设置选中状态
                .setOnClick(view -> { // 设置点击事件

                    // A click returns before toggling, depending on ImageViewUtils.D applied to the stored
                    // value. Keys not in the map give null.
                    if (DevStringUtils.isNotEmpty(selectProjectIds.get(projectKey)))
                        return;

                    // 切换选中状态
                    mMultiSelectMap.toggle(projectKey, dataItem);
                    // isSelectKey is read again after toggle, so the root shows whatever state
                    // toggle left. Only this row's root is updated; no refresh runs, so other rows
                    // are not rebound.
                    ViewUtils.setSelected(mMultiSelectMap.isSelectKey(projectKey), holder.vid_root);
                }, holder.vid_root);

        // The picture is requested on every bind, so a recycled row gets the new item's image. The
        // radius from SSUtils.getRadius(20) is passed to roundConfig.
        SSImage.getEngine().display(
                // 实现圆角
                holder.vid_bg, DevSource.create(dataItem.itemsPic), SSUtils.roundConfig(SSUtils.getRadius(20)));
    }

    @Override
    @NonNull
    public VHBinding onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VHBinding(LayoutInflater.from(mContext).inflate(R.layout.adapter_ss_project_image, parent, false));
    }

    // ==========
    // = ViewHolder =
    // ==========

    static class VHBinding extends RecyclerView.ViewHolder {
        @BindView(R.id.vid_root)
        LinearLayout vid_root;
        @BindView(R.id.vid_bg)
        ImageView vid_bg;
        @BindView(R.id.vid_title)
        TextView vid_title;
        @BindView(R.id.vid_sub_title)
        TextView vid_sub_title;
        @BindView(R.id.vid_price)
        TextView vid_price;
        @BindView(R.id.vid_minute)
        TextView vid_minute;

        // ==========
        // = 构造函数 =
        // ==========

        public VHBinding(@NonNull View itemView) {
            super(itemView);
            // Runs SSProjectImageAdapter$VHBinding_ViewBinding, which fills the six annotated
            // fields that onBindViewHolder uses.
            ButterKnife.bind(this, itemView);
        }
    }
}
