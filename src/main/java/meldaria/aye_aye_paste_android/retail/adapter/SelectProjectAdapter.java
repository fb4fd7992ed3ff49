/*
 * Shows store projects as image cards and tracks one selected spec. onBindViewHolder fills each
 * card, marks it selected when its specId matches selectedItem, and on a click stores that item
 * and redraws the list. Callers read the choice through getSelectedItem or preset it with
 * setSelectedItem. durationOnly, fixed at construction, chooses between a duration label and a
 * price-and-duration label. VHBinding holds the card views and binds them in its constructor.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.support.annotation.NonNull;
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
import meldaria.aye_aye_paste_android.store_share.utils.adapter.DevDataAdapterExt;
import meldaria.aye_aye_paste_android.store_share.utils.helper.view.ViewHelper;
import meldaria.aye_aye_paste_android.store_share.utils.image.SSImage;
import meldaria.aye_aye_paste_android.store_share.utils_ss.SSUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.common.MapUtils;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class SelectProjectAdapter extends DevDataAdapterExt<StoreProject.DataBean, SelectProjectAdapter.VHBinding> {

    /**
     * Null means no card is selected; cards are matched to it by specId, so a bean from another
     * list with the same specId still shows as selected.
     */
    private StoreProject.DataBean selectedItem;
    private boolean durationOnly = false;
    private Map<String, String> extras = new LinkedHashMap<>();

    public SelectProjectAdapter(boolean durationOnly) {
        this.durationOnly = durationOnly;
    }

    public StoreProject.DataBean getSelectedItem() {
        return selectedItem;
    }

    @NonNull
    @Override
    public VHBinding onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // mContext comes from the base adapter; attachToRoot is false so that the RecyclerView
        // adds the view itself.
        return new VHBinding(LayoutInflater.from(mContext).inflate(R.layout.adapter_ss_project_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VHBinding holder, int position) {
        final StoreProject.DataBean itemData = getDataItem(position);

        ViewHelper.get()
                .setText(itemData.itemsName, holder.vid_title)
                .setText(itemData.specName, holder.vid_sub_title)
                .setSelected(selectedItem != null && Objects.equals(selectedItem.specId, itemData.specId), holder.vid_root)
                .setOnClick(v -> {
                    // A click on the card that is already selected returns without a redraw; there
                    // is no way to deselect by clicking.
                    if (selectedItem != null && selectedItem.specId == itemData.specId)
                        return;
                    selectedItem = itemData;
                    // Redraws every card so the previously selected one loses its selected state.
                    notifyDataChanged();
                }, holder.vid_root);

        //只显示时长，不显示价格
        if (durationOnly) {
            // In this mode vid_price is never written.
            ViewHelper.get()
                    .setText(itemData.duration + "分钟", holder.vid_minute);
        } else {
            // The price label is "¥" plus specPrice passed through SSUtils.up2Price, and the
            // minutes label gets a leading slash, e.g. "/60分钟", so together they read as a price
            // per duration.
            ViewHelper.get()
                    .setText("¥" + SSUtils.up2Price(itemData.specPrice), holder.vid_price)
                    .setText("/" + itemData.duration + "分钟", holder.vid_minute);
        }

        // Loads the project picture into the card background with rounded corners whose size comes
        // from SSUtils.getRadius(20).
        SSImage.getEngine()
                .display(holder.vid_bg,
                        DevSource.create(itemData.itemsPic),
                        SSUtils.roundConfig(SSUtils.getRadius(20)));

    }

    /**
     * Does not redraw, so call it before the data is shown or refresh afterwards.
     */
    public void setSelectedItem(StoreProject.DataBean selectedItem) {
        this.selectedItem = selectedItem;
    }

    /**
     * Replaces rather than merges: the map is cleared first and then filled from the argument.
     * Returns this so calls can be chained.
     */
    public SelectProjectAdapter setExtras(Map<String, String> extras) {
        this.extras.clear();
        MapUtils.putAll(this.extras, extras);
        return this;
    }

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

        public VHBinding(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields; they stay null until this call.
            ButterKnife.bind(this, itemView);
        }
    }
}
