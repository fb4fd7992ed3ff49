/*
 * Shows a selectable commodity list in a RecyclerView, each row with a picture, spec name, select
 * icon and, in display mode 3, a stock line. onCreateViewHolder inflates item_select_commodity,
 * and the holder's fields are filled by ButterKnife. onBindViewHolder then fills the row from the
 * entity at that position. Selection lives in each entity's isSelect field rather than in the
 * views, so it survives row recycling. Tapping the icon toggles it and tells the optional
 * listener, while tapping anywhere else on the row opens the commodity detail screen.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.store.bean.CommodityListEntity;

import android.support.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.common.DevStringUtils;
import dev.utils.app.toast.ToastUtils;

import java.util.List;

/**
 * detail:选择商品列表的适配器
 */

public class SelectCommodityRvAdapter extends RecyclerView.Adapter<SelectCommodityRvAdapter.SelectCommodityRvViewHolder> {
    /**
     * Read directly by position. A null list makes getItemCount report zero rows.
     */
    public List<CommodityListEntity.CommodityEntity> commodities;
    /**
     * Toasted instead of toggling when a seriesType 1 item is tapped and the source is not 30. A
     * null or empty value lets the toggle go through.
     */
    public String                                    hintText;
    public int                                       sourceType;//来源
    private Context                        context;
    private OnCommoditySelectListener      listener;
    /**
     * Copied from homeCurrentType. Only the value 3 makes the stock line visible.
     */
    private int                            displayMode;

    public SelectCommodityRvAdapter(Context context, List<CommodityListEntity.CommodityEntity> commodityEntities, String hintText, int sourceType, int homeCurrentType) {
        this.commodities = commodityEntities;
        this.context = context;
        this.hintText = hintText;
        this.sourceType = sourceType;
        this.displayMode = homeCurrentType;
    }

    public void setListener(OnCommoditySelectListener listener) {
        this.listener = listener;
    }

    @Override public void onBindViewHolder(@NonNull final SelectCommodityRvAdapter.SelectCommodityRvViewHolder holder, int position) {
        // Rows are recycled, so every view state below is set on each bind, including selection
        // and visibility, to overwrite what the previous entity left.
        final CommodityListEntity.CommodityEntity commodityEntity = this.commodities.get(position);
        ImageLoader2.load(this.context, commodityEntity.picUrl, holder.mIscCommoditypicIv);
        holder.mIscCommoditynameTv.setText(commodityEntity.specName);
        holder.mIscSelectIv.setSelected(commodityEntity.isSelect);
        holder.tvNumber.setVisibility(displayMode == 3 ? View.VISIBLE : View.GONE);
        // The text is set even when the line is hidden. For example, number 5 renders as 未提库存数：5
        // 箱.
        holder.tvNumber.setText("未提库存数：" + commodityEntity.number + " 箱");
        // Each bind installs fresh listeners that capture this position's entity and replace the
        // ones left by the recycled row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                ActivityNavigator.openCommodityDetail(BaseApplication.appContext, commodityEntity.commodityId, "选择商品", sourceType);
            }
        });
        holder.mIscSelectIv.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // Source 30 skips this check. For other sources, an item with seriesType 1 is
                // blocked while ImageViewUtils.D(hintText) holds: ToastUtils.showShort(hintText) is called and the selection
                // stays unchanged.
                if (sourceType != 30) {
                    if (commodityEntity.seriesType == 1) {
                        if (DevStringUtils.isNotEmpty(hintText)) {
                            ToastUtils.showShort(hintText);
                            return;
                        }
                    }
                }
                // The icon is flipped first and its new state is copied to the entity, so the
                // icon, the entity and the listener's boolean always agree.
                holder.mIscSelectIv.setSelected(!holder.mIscSelectIv.isSelected());
                commodityEntity.isSelect = holder.mIscSelectIv.isSelected();
                if (listener != null) {
                    listener.onSelectChanged(commodityEntity, commodityEntity.isSelect);
                }
            }
        });
    }

    @NonNull @Override public SelectCommodityRvAdapter.SelectCommodityRvViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_select_commodity, viewGroup, false);
        return new SelectCommodityRvAdapter.SelectCommodityRvViewHolder(itemView);
    }

    @Override public int getItemCount() {
        return this.commodities == null ? 0 : this.commodities.size();
    }

    /**
     * Only the entities' flags are reset. Nothing here asks for a redraw, so visible icons keep
     * their state until the rows are rebound. Unlike getItemCount, this needs a non-null list.
     */
    public void clearSelection() {
        for (CommodityListEntity.CommodityEntity commodityEntity : commodities) {
            commodityEntity.isSelect = false;
        }
    }

    protected class SelectCommodityRvViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.isc_select_iv) ImageView mIscSelectIv;
        @BindView(R.id.isc_commoditypic_iv) ImageView mIscCommoditypicIv;
        @BindView(R.id.isc_commodityname_tv) TextView mIscCommoditynameTv;
        @BindView(R.id.isc_detail_tv) TextView mIscDetailTv;
        @BindView(R.id.isc_number_tv) TextView tvNumber;

        public SelectCommodityRvViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called after every successful toggle, with the entity and its new isSelect value.
     */
    public interface OnCommoditySelectListener {
        void onSelectChanged(CommodityListEntity.CommodityEntity commodityEntity, boolean isSelect);
    }
}
