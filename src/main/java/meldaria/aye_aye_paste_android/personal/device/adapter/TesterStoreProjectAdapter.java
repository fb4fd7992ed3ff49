/*
 * Shows the commodities of one retail record, one row per commodity, as a single styled text
 * block. The constructor copies the given list. onBindViewHolder builds the text for a row with
 * SpanUtils and puts it into the row's only TextView. This adapter is created fresh for each bind
 * of a TesterStoreAdapter row, so it has no method for replacing its data.
 */
package meldaria.aye_aye_paste_android.personal.device.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.personal.device.bean.ProgramRetailBean;
import meldaria.aye_aye_paste_android.store_share.utils.SpanUtils;
import meldaria.aye_aye_paste_android.store_share.utils.helper.view.ViewHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.ResourceUtils;
import dev.utils.common.DevStringUtils;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * detail: 检测仪门店 零售商品适配器
 */
public class TesterStoreProjectAdapter extends RecyclerView.Adapter<TesterStoreProjectAdapter.ViewHolder> {

    /**
     * Holds a private copy, so later changes to the list passed in do not reach this adapter.
     */
    private List<ProgramRetailBean.StoreRetailCommodityResDTO> items = new ArrayList<>();

    public TesterStoreProjectAdapter(List<ProgramRetailBean.StoreRetailCommodityResDTO> items) {
        this.items.clear();
        // A null list leaves the copy empty, so the nested list shows zero rows.
        if (null != items) this.items.addAll(items);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        ProgramRetailBean.StoreRetailCommodityResDTO item = items.get(position);

        // A new builder is used for each bind, so text from an earlier row never carries over into
        // this one.
        SpanUtils builder = new SpanUtils();
        // Builds one text of three label and value pairs, split by blank lines. Name comes first,
        // then price, then quantity, for example "商品数量: 3". Price and quantity are turned into
        // strings with + "" before ImageViewUtils.Q.
        SpanUtils span = builder.append("商品名称: ")
                .setForegroundColor(ResourceUtils.getColor(R.color.color_33))
                .setBold()
                .append(DevStringUtils.toCheckValue(item.commodityName))
                .append("\n\n")
                .append("商品价格(元): ")
                .setForegroundColor(ResourceUtils.getColor(R.color.color_33))
                .setBold()
                .append(DevStringUtils.toCheckValue(item.commodityPrice + ""))
                .append("\n\n")
                .append("商品数量: ")
                .setForegroundColor(ResourceUtils.getColor(R.color.color_33))
                .setBold()
                .append(DevStringUtils.toCheckValue(item.commodityQuantity + ""));

        // create() turns the appended segments into one text that goes into the row's only
        // TextView. For a commodity named A with quantity 3, the text reads as name, price and
        // quantity lines separated by blank lines, ending in "商品数量: 3".
        ViewHelper.get().setText(span.create(), holder.vid_project);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_item_tester_toning_project, parent, false);
        // Inflated with the parent but not attached, so RecyclerView can add the row itself.
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // This is the size of the copied list, fixed once the adapter is built.
        return items.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vid_project)
        TextView vid_project;

        public ViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }
}
