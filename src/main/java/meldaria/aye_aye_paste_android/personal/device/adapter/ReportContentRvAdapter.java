/*
 * Lists report items as text rows. Each row shows an optional position label and a description.
 * When the item has a name, the description is prefixed with that name in a fixed colour and size.
 * The list is kept by reference, so the count and rows always reflect its current contents.
 */
package meldaria.aye_aye_paste_android.personal.device.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.personal.device.bean.ReportItem;
import meldaria.aye_aye_paste_android.store_share.utils.SpanUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.ViewUtils;
import dev.utils.app.ResourceUtils;
import dev.utils.common.ObjectUtils;

import android.support.annotation.NonNull;

import java.util.List;

public class ReportContentRvAdapter extends RecyclerView.Adapter<ReportContentRvAdapter.ReportContentRvViewHolder> {

    private Context context;
    private List<ReportItem> items;

    public ReportContentRvAdapter(Context context, List<ReportItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull ReportContentRvViewHolder holder, int position) {
        ReportItem item = items.get(position);
        // Because holders are reused, the label is hidden when the item has no position, so it
        // cannot keep an earlier row's text.
        if (ObjectUtils.isNotEmpty(item.position)) {
            ViewUtils.setVisibility(true, holder.mVidPositionTv);
            holder.mVidPositionTv.setText(item.position);
        } else {
            ViewUtils.setVisibility(false, holder.mVidPositionTv);
        }

        if (ObjectUtils.isNotEmpty(item.name)) {
            // The colour and font size apply to the "name: " span only, and describe is appended
            // unstyled. A null describe becomes empty. Example: name "A" and describe "B" show "A:
            // B", with only "A: " styled.
            SpanUtils.with(holder.mVidDescribeTv).append(item.name == null ? "" : item.name + ": ")
                    .setForegroundColor(ResourceUtils.getColor(R.color.c_54310D))
                    .setFontSize((int) ResourceUtils.getDimension(R.dimen.x32))
                    .append(item.describe == null ? "" : item.describe)
                    .create();
        } else {
            // Without a name, the plain describe text replaces any styled text left from a
            // previous bind.
            holder.mVidDescribeTv.setText(item.describe);
        }
    }

    @NonNull
    @Override
    public ReportContentRvViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_report_content_rv, parent, false);
        return new ReportContentRvViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return items == null ? 0 : items.size();
    }

    protected class ReportContentRvViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.vid_position_tv)
        TextView mVidPositionTv;
        @BindView(R.id.vid_describe_tv)
        TextView mVidDescribeTv;

        public ReportContentRvViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
