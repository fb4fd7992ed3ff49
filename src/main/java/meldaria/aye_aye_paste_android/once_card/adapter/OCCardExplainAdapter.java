/*
 * Lists image paths as removable thumbnails in a RecyclerView. Each bind loads the path into the
 * row's image view through the SSImage engine and makes the remove icon delete that path from the
 * adapter's data.
 */
package meldaria.aye_aye_paste_android.once_card.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store_share.utils.DevSource;
import meldaria.aye_aye_paste_android.store_share.utils.adapter.DevDataAdapterExt;
import meldaria.aye_aye_paste_android.store_share.utils.image.SSImage;
import meldaria.aye_aye_paste_android.store_share.widget.ResizableImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.common.DevStringUtils;

/**
 * detail：一次卡使用说明适配器
 */
public class OCCardExplainAdapter extends DevDataAdapterExt<String, OCCardExplainAdapter.VHBinding> {

    @Override
    public void onBindViewHolder(@NonNull final VHBinding binding, final int position) {
        // position indexes the adapter's current data; both the remove handler and the image load
        // use the path read here.
        final String path = getDataItem(position);
        // 删除
        binding.vid_remove.setOnClickListener(view -> {
            // Removal goes by the path value captured at bind time, not by the position.
            removeData(path);
        });
        // 加载显示图片
        SSImage.getEngine().display(binding.vid_iv, DevSource.create(DevStringUtils.toCheckValue(path)));
    }

    @NonNull
    @Override
    public VHBinding onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // The row is inflated without being attached, because the RecyclerView adds it itself.
        VHBinding vh = new VHBinding(LayoutInflater.from(mContext).inflate(R.layout.adapter_item_card_explain_image, parent, false));
        return vh;
    }

    /** ViewBinding */
    static class VHBinding extends RecyclerView.ViewHolder {
        public VHBinding(@NonNull View itemView) {
            super(itemView);
            // Populates vid_remove and vid_iv via OCCardExplainAdapter$VHBinding_ViewBinding.
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.vid_remove)
        ImageView vid_remove;
        @BindView(R.id.vid_iv)
        ResizableImageView vid_iv;
    }
}
