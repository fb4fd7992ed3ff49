/*
 * Shows star store projects as image rows in one of two modes, chosen by the hosting screen. When
 * the context is an OpenHandOrderActivity the rows are read-only: each shows a fixed quantity
 * label, and only the first row has a delete link, which fires the registered callback. In any
 * other context a tap toggles the row in selectedProjects. Selected rows show a quantity editor
 * whose plus and minus buttons and text field write straight into the item's quantity. Taps and
 * button presses end in notifyDataChanged, so the rows are bound again with the new state.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.activity.OpenHandOrderActivity;
import meldaria.aye_aye_paste_android.store_share.model.bean.StarStoreProject;
import meldaria.aye_aye_paste_android.store_share.utils.DevSource;
import meldaria.aye_aye_paste_android.store_share.utils.adapter.DevDataAdapterExt;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;
import meldaria.aye_aye_paste_android.store_share.utils.helper.view.ViewHelper;
import meldaria.aye_aye_paste_android.store_share.utils.image.SSImage;
import meldaria.aye_aye_paste_android.store_share.utils_ss.SSUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.toast.ToastUtils;
import dev.utils.common.DevStringUtils;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SelectStarProjectAdapter extends DevDataAdapterExt<StarStoreProject, SelectStarProjectAdapter.VHBinding> {


    /**
     * Selected projects in the order they were tapped. setSelectedProjects can replace this list
     * or set it to null, so the code here checks for null before reading it.
     */
    private List<StarStoreProject> selectedProjects = new ArrayList<>();
    /**
     * Invoked with no arguments when the delete link is tapped. That link is visible only on the
     * first row in OpenHandOrderActivity mode.
     */
    private DevCallback<Object> callback;
    private Map<String, String> extraParams = new LinkedHashMap<>();

    public SelectStarProjectAdapter() {}

    @Override
    public void onBindViewHolder(@NonNull VHBinding holder, int position) {

        final StarStoreProject item = getDataItem(position);
        // The mode is chosen on every bind from the runtime type of mContext, so one adapter class
        // lays out its rows differently on an OpenHandOrderActivity.
        if(mContext instanceof OpenHandOrderActivity){
            holder.mVidQuantity.setVisibility(View.VISIBLE);
            holder.layCount.setVisibility(View.GONE);
            // Only the first row carries the delete link. For example, with three rows, positions
            // 1 and 2 hide it.
            if(position==0) {
                holder.vidDeleteTv.setVisibility(View.VISIBLE);
            } else {
                holder.vidDeleteTv.setVisibility(View.GONE);
            }
        }else{
            holder.vidDeleteTv.setVisibility(View.GONE);
            holder.mVidQuantity.setVisibility(View.GONE);
            // Membership uses contains and indexOf, which compare through the item's equals. A row
            // counts as selected when any entry equal to it is in the list.
            if(selectedProjects!=null && selectedProjects.contains(item)){
                holder.layCount.setVisibility(View.VISIBLE);
                int idx = selectedProjects.indexOf(item);
                // The quantity kept in the selected entry wins over the row item's own value. The
                // row item then replaces that entry, so edits made through this row's buttons and
                // text field reach the object held in the selected list.
                item.quantity = selectedProjects.get(idx).quantity;
                selectedProjects.set(idx,item);//更新数量属性
            }else
                holder.layCount.setVisibility(View.GONE);
        }
        final SelectStarProjectAdapter adapter = this;

        ViewHelper.get()
                .setText(item.commodityName, holder.vid_title)
                .setText(item.specName, holder.vid_sub_title)
                .setText("¥" + SSUtils.up2Price(item.price), holder.vid_price)
                .setText("x" + item.quantity, holder.mVidQuantity)
                .setOnClick(view -> {
                    if(callback!=null) callback.callback();
                },holder.vidDeleteTv)
                .setOnClick(view -> { decreaseQuantity(item,view);}, holder.mVidDeleteIV) //减数量
                .setOnClick(view -> {increaseQuantity(item,view); }, holder.mVidAddIv) //增加数量
        ;
        // A recycled holder still carries the watcher of the item it showed before, stored under
        // the R.id.edt_value tag. Removing it first keeps the setText below from writing this
        // row's number into that earlier item's quantity.
        Object tag = holder.mVidNumberEt.getTag(R.id.edt_value);
        if (tag instanceof TextWatcher) {
            holder.mVidNumberEt.removeTextChangedListener((TextWatcher) tag);
        }
        // The new watcher is added only after this setText, so filling the field here does not
        // itself trigger a quantity write.
        holder.mVidNumberEt.setText(""+item.quantity);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An emptied field counts as quantity 1. Any other text is parsed as an int and
                // written into the item directly, without a rebind.
                if(DevStringUtils.isEmpty(s.toString())) item.quantity = 1;
                else item.quantity = Integer.parseInt(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.mVidNumberEt.addTextChangedListener(watcher);
        // Storing the watcher on the view lets the next bind of this holder find it and remove it.
        holder.mVidNumberEt.setTag(R.id.edt_value, watcher);

        //OpenHandOrderActivity拥有自己特定布局
        if(!(mContext instanceof OpenHandOrderActivity)) //非手开下单布局,点击选中的特殊逻辑
        ViewHelper.get()
                .setSelected(selectedProjects!=null&&selectedProjects.contains(item), holder.vid_root)
                .setOnClick(view -> {
                    // A tap toggles the item and rebinds, which flips the root's selected state
                    // that was set just above.
                    adapter.toggleSelected(item,view);
                }, holder.vid_root)
        ;

        // The row image is loaded from picUrl with corners rounded by SSUtils.getRadius(20).
        SSImage.getEngine().display(holder.vid_bg, DevSource.create(item.picUrl), SSUtils.roundConfig(SSUtils.getRadius(20))
        );
    }

    /**
     * Lowers the quantity by one but never below 1. At 3 it becomes 2; at 1 it stays 1 and a short
     * toast says at least one piece must be bought. The rebind runs in both cases, so the text
     * field and label show the current value.
     */
    private void decreaseQuantity(StarStoreProject item, View view) {
        if(item.quantity<=1)
        {
            ToastUtils.showShort("最少购买1件");
        }else{
            item.quantity -= 1;
        }
        notifyDataChanged();
    }

    /**
     * Raises the quantity by one up to 99999. At 99998 it becomes 99999; at 99999 it stays and a
     * toast states that limit.
     */
    private void increaseQuantity(StarStoreProject item, View view) {
        if(item.quantity>=99999){
            ToastUtils.showShort("最多只能购买99999件");
        }else{
            item.quantity += 1;
        }
        notifyDataChanged();
    }

    /**
     * Creates the list first if it was set to null. Then it adds the item when no equal entry is
     * present, or otherwise removes the first equal entry. It rebinds so the row's highlight and
     * quantity editor follow.
     */
    private void toggleSelected(StarStoreProject item, View view) {

        if(selectedProjects==null) selectedProjects = new ArrayList<>();
        if(selectedProjects.contains(item)) selectedProjects.remove(item);
        else selectedProjects.add(item);

        notifyDataChanged();
    }

    /**
     * Returns the adapter's own list, not a copy, so later binds see any changes the caller makes.
     * It is null after setSelectedProjects(null) until a tap recreates it.
     */
    public List<StarStoreProject> getSelectedProjects() {
        return selectedProjects;
    }

    @NonNull
    @Override
    public VHBinding onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VHBinding(LayoutInflater.from(mContext).inflate(R.layout.adapter_ss_project_image,parent,false));
    }

    /**
     * Keeps the given list by reference and does not rebind. A null list is allowed and reads as
     * nothing selected.
     */
    public void setSelectedProjects(List<StarStoreProject> selectedProjects) {
        this.selectedProjects = selectedProjects;
    }

    public void setCallback(DevCallback<Object> callback) {
        this.callback = callback;
    }

    static class VHBinding extends RecyclerView.ViewHolder{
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

        @BindView(R.id.vid_delete_tv)
        TextView vidDeleteTv;

        @BindView(R.id.lay_count)
        ViewGroup layCount;
        @BindView(R.id.vid_number_et)
        EditText mVidNumberEt;
        @BindView(R.id.vid_add_iv)
        ImageView mVidAddIv;
        @BindView(R.id.vid_delete_iv)
        ImageView mVidDeleteIV;
        @BindView(R.id.vid_quantity)
        TextView mVidQuantity;

        public VHBinding(@NonNull View view) {
            super(view);
            ButterKnife.bind(this,view);
        }


    }
}
