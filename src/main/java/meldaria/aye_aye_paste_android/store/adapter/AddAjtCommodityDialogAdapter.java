/*
 * Lists commodities in a selection dialog and lets the user tick the ones not yet added, keeping
 * ticked entries in a set. Each tick or untick is reported to an optional listener. Entries
 * flagged isSelect are shown ticked and dimmed and refuse selection. Entries with seriesType 1 are
 * blocked with limitMessage whenever that message is non-empty.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.store.bean.CommodityListEntity;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.toast.ToastUtils;
import dev.utils.common.DevStringUtils;

import android.support.annotation.NonNull;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AddAjtCommodityDialogAdapter extends RecyclerView.Adapter<AddAjtCommodityDialogAdapter.AddAjtCommodityViewHolder> {
    /**
     * Called after each toggle with the entry and its new ticked state, so callers can mirror the
     * adapter's set.
     */
    public interface OnCommoditySelectListener {
        void onCommoditySelected(CommodityListEntity.CommodityEntity commodityEntity, boolean isCheck);
    }

    private Context context;
    private List<CommodityListEntity.CommodityEntity> commodities;
    private OnCommoditySelectListener listener;
    /**
     * Shown as a toast for seriesType 1 entries; null or empty disables that block.
     */
    private String limitMessage;
    /**
     * Holds ticked entries across view recycling, so a row's tick is rebuilt from here on rebind
     * rather than from the reused view. Membership depends on CommodityEntity's equals and
     * hashCode.
     */
    private Set<CommodityListEntity.CommodityEntity> checkedCommodities = new HashSet<>();
    public AddAjtCommodityDialogAdapter(Context context, List<CommodityListEntity.CommodityEntity> commodities, String limitMessage) {
        this.context = context;
        this.commodities = commodities;
        this.limitMessage = limitMessage;
    }

    @Override
    public void onBindViewHolder(@NonNull AddAjtCommodityViewHolder holder, int position) {
        final CommodityListEntity.CommodityEntity commodity = commodities.get(position);
        // The branch below sets this selected state again, in both cases.
        holder.mIaacSelectIv.setSelected(commodity.isSelect);
        holder.mIaacNameTv.setText(commodity.specName);
        ImageLoader2.loadImage(context, commodity.picUrl, holder.mIaacPicIv);

        // Already-added entries are shown ticked at 0.6 alpha, whatever the set holds. Other
        // entries use full alpha and take their tick from the set, so a reused row drops the
        // previous item's tick.
        if (commodity.isSelect) {
            holder.mIaacSelectIv.setSelected(true);
            holder.mIaacLl.setAlpha(0.6f);
        } else {
            holder.mIaacSelectIv.setSelected(checkedCommodities.contains(commodity));
            holder.mIaacLl.setAlpha(1.0F);
        }

        holder.mIaacLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This check runs before the isSelect check, so a seriesType 1 entry shows
                // limitMessage even if it is already added.
                if (commodity.seriesType == 1 && DevStringUtils.isNotEmpty(limitMessage)) {
                    ToastUtils.showShort(limitMessage);
                    return;
                }
                if (!commodity.isSelect){
                    // The view's own selected flag is the source of the toggle, then the set is
                    // brought in line with it. For example, tapping an unticked row ticks it, adds
                    // the entry, and reports true.
                    holder.mIaacSelectIv.setSelected(!holder.mIaacSelectIv.isSelected());
                    if (holder.mIaacSelectIv.isSelected()) checkedCommodities.add(commodity); else checkedCommodities.remove(commodity);
                    if (listener != null) {
                        listener.onCommoditySelected(commodity, holder.mIaacSelectIv.isSelected());
                    }
                }else {
                    ToastUtils.showShort("商品已添加");
                }
            }
        });
    }

    @NonNull
    @Override
    public AddAjtCommodityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching lets the row's layout params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_add_ajt_commodity, parent, false);
        return new AddAjtCommodityViewHolder(view);
    }

    protected class AddAjtCommodityViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iaac_ll)
        LinearLayout mIaacLl;
        @BindView(R.id.iaac_select_iv)
        ImageView mIaacSelectIv;
        @BindView(R.id.iaac_pic_ic)
        ImageView mIaacPicIv;
        @BindView(R.id.iaac_name_tv)
        TextView mIaacNameTv;

        public AddAjtCommodityViewHolder(View itemView) {
            super(itemView);

            // Fills the @BindView fields through the generated binding, which throws if the row
            // lacks one of these ids.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setListener(OnCommoditySelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return commodities == null ? 0 : commodities.size();
    }
}
