/*
 * Lists store clerks as image rows with single selection. Each bind shows the clerk's real name
 * and reservation count and highlights the row whose id matches selectedClerk. A tap goes to
 * selectClerk, which records the clerk and rebinds the rows so the highlight moves. Callers read
 * the choice through getSelectedClerk and may preset it with setSelectedClerk.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store_share.model.bean.StoreClerk;
import meldaria.aye_aye_paste_android.store_share.utils.DevSource;
import meldaria.aye_aye_paste_android.store_share.utils.adapter.DevDataAdapterExt;
import meldaria.aye_aye_paste_android.store_share.utils.helper.view.ViewHelper;
import meldaria.aye_aye_paste_android.store_share.utils.image.SSImage;
import meldaria.aye_aye_paste_android.store_share.utils_ss.SSUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.common.MapUtils;
import dev.utils.common.DevStringUtils;

import android.support.annotation.NonNull;

import java.util.LinkedHashMap;
import java.util.Map;

public class SelectTechnicianAdapter extends DevDataAdapterExt<StoreClerk.DataBean, SelectTechnicianAdapter.VHBinding> {

    /**
     * The chosen clerk, or null while none is chosen. Rows compare it with their own item through
     * the id field rather than as whole objects.
     */
    private StoreClerk.DataBean selectedClerk;
    private Map<String, String> extraParams = new LinkedHashMap<>();

    public SelectTechnicianAdapter() {}
    @Override
    public void onBindViewHolder(@NonNull VHBinding holder, int position) {
        StoreClerk.DataBean item = getDataItem(position);
        final SelectTechnicianAdapter adapter = this;
        final StoreClerk.DataBean finalItem = item;
        // The content line appends a fixed suffix to the count; for example, a reservationCount of
        // 12 shows as 12人预约过.
        ViewHelper.get()
                .setText(item.realName, holder.tvAssistantName)
                .setText(item.reservationCount+"人预约过", holder.tvAssistantContent)
                .setSelected(selectedClerk != null && selectedClerk.id==item.id, holder.layRoot)
                .setOnClick(view -> adapter.selectClerk(finalItem,view), holder.layRoot)
        ;
        // Without a logo path the default avatar is set explicitly, so a recycled row does not
        // keep the previous clerk's photo.
        if(DevStringUtils.isNotEmpty(item.logoPath))
        SSImage.getEngine().display(holder.ivAssistantHead, DevSource.create(item.logoPath)
                , SSUtils.roundConfig(SSUtils.getRadius(20))
        );
        else holder.ivAssistantHead.setImageResource(R.mipmap.ic_assistant_default);
    }

    /**
     * Tapping the clerk who is already selected changes nothing and skips the rebind. A tap cannot
     * clear the choice; only setSelectedClerk(null) does.
     */
    private void selectClerk(StoreClerk.DataBean item, View view) {
        if(selectedClerk==null || selectedClerk.id!=item.id) {
            selectedClerk = item;
            notifyDataChanged();
        }
    }

    public StoreClerk.DataBean getSelectedClerk() {
        return selectedClerk;
    }

    @NonNull
    @Override
    public VHBinding onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VHBinding(LayoutInflater.from(mContext).inflate(R.layout.adapter_ss_technician_image,parent,false));
    }

    /**
     * Stores the clerk without rebinding, so the highlight appears once the rows are next bound.
     */
    public void setSelectedClerk(StoreClerk.DataBean selectedClerk) {
        this.selectedClerk = selectedClerk;
    }

    /**
     * Replaces the stored params with the entries of the given map and returns this, so calls can
     * be chained.
     */
    public SelectTechnicianAdapter setExtraParams(Map<String, String> extraParams) {
        this.extraParams.clear();
        MapUtils.putAll(this.extraParams, extraParams);
        return this;
    }

    /**
     * Holds the row's root, avatar and two text views, which ButterKnife.bind fills from the
     * adapter_ss_technician_image layout.
     */
    static class VHBinding extends RecyclerView.ViewHolder{

        @BindView(R.id.lay_root)
        FrameLayout layRoot;
        @BindView(R.id.iv_assistant_head)
        ImageView ivAssistantHead;
        @BindView(R.id.tv_assistant_name)
        TextView tvAssistantName;
        @BindView(R.id.tv_assistant_content)
        TextView tvAssistantContent;

        public VHBinding(@NonNull View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
