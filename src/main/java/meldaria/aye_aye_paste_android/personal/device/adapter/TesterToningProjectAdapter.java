/*
 * Renders each toning project of one record as a single styled text line: a category prefix chosen
 * from the item's type code, then the detail, the duration in minutes and the dosage. The list is
 * copied at construction, so later changes to the caller's list do not reach this adapter. It has
 * no setter, and TesterToningAdapter builds a new instance for each bound row.
 */
package meldaria.aye_aye_paste_android.personal.device.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.personal.device.bean.TesterToningRecord;
import meldaria.aye_aye_paste_android.store_share.utils.SpanUtils;
import meldaria.aye_aye_paste_android.store_share.utils.helper.view.ViewHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.ResourceUtils;
import dev.utils.common.DevStringUtils;

import java.util.ArrayList;
import java.util.List;

public class TesterToningProjectAdapter extends RecyclerView.Adapter<TesterToningProjectAdapter.ViewHolder> {
    private List<TesterToningRecord.ItemListDTO> items;

    /**
     * Null input yields an empty list rather than a null field, keeping getItemCount at zero.
     */
    public TesterToningProjectAdapter(List<TesterToningRecord.ItemListDTO> itemListDTOS) {
        items = new ArrayList<>();
        items.clear();
        if (itemListDTOS != null) {
            items.addAll(itemListDTOS);
        }
    }



    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        TesterToningRecord.ItemListDTO itemListDTO = items.get(i);
        String itemType = itemListDTO.itemType;
        String itemTypeName = "";
        // Codes "1" to "4" each pick one of four category labels; any other code leaves the prefix
        // empty, so the line starts directly with the detail text.
        switch (itemType){
            case "1":
                itemTypeName = "体质调理：";
                break;
            case "2":
                itemTypeName = "脏腑调理：";
                break;
            case "3":
                itemTypeName = "经络调理：";
                break;
            case "4":
                itemTypeName = "骨关节调理：";
                break;
        }

        // Segments are joined in order; for example, type "3" with useTime "20" gives the third
        // label, the detail, a full-width comma, "20", the minutes suffix with its comma, and then
        // the dosage.
        SpanUtils spanUtils = new SpanUtils();
        SpannableStringBuilder sb = spanUtils.append(itemTypeName)
                                             .setForegroundColor(ResourceUtils.getColor(R.color.color_33))
                                             .append(DevStringUtils.toCheckValue(itemListDTO.itemDetail))
                                             .append("，")
                                             .append(itemListDTO.useTime)
                                             .append("分钟，")
                                             .append(DevStringUtils.toCheckValue(itemListDTO.dosage))
                                             .create();


        ViewHelper.get()
                  .setText(sb,viewHolder.vid_project);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext())
                                           .inflate(R.layout.adapter_item_tester_toning_project, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vid_project)
        TextView vid_project;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
