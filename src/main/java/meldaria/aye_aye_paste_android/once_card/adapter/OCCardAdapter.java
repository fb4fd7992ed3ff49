/*
 * Shows a list of once-cards in a RecyclerView, one row per OCCardList.ListBean. Each bind fills
 * in the name, progress label, price, creation time and sold count, and makes the settings label
 * open an OCCardOperateDialog for that row's item. The callback given to setCallback is passed
 * into every dialog. One dialog field is shared by all rows, so at most one tracked dialog is open
 * at a time.
 */
package meldaria.aye_aye_paste_android.once_card.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.once_card.dialog.OCCardOperateDialog;
import meldaria.aye_aye_paste_android.once_card.model.bean.OCCardList;
import meldaria.aye_aye_paste_android.store_share.utils.ConvertUtils;
import meldaria.aye_aye_paste_android.store_share.utils.DevPage;
import meldaria.aye_aye_paste_android.store_share.utils.adapter.DevDataAdapterExt;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;
import meldaria.aye_aye_paste_android.store_share.utils.helper.view.ViewHelper;
import meldaria.aye_aye_paste_android.store_share.utils_ss.SSUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.DialogUtils;
import dev.utils.common.DateUtils;

/**
 * detail：一次卡列表适配器
 */
public class OCCardAdapter extends DevDataAdapterExt<OCCardList.ListBean, OCCardAdapter.VHBinding> {
    /**
     * Shared by every row and replaced on each settings tap.
     */
    private OCCardOperateDialog mOCCardOperateDialog;

    public OCCardAdapter() {
        super();
        // Each adapter instance gets its own DevPage, typed to the list items.
        setPage(new DevPage<OCCardList.ListBean>());
    }

    /** 设置操作回调 ( 传给操作弹窗 ) */
    public void setCallback(DevCallback<OCCardList.ListBean> callback) {
        // Only dialogs built after this call get the new callback, because mCallback is read when
        // a dialog is constructed.
        this.mCallback = callback;
    }

    @Override
    public void onBindViewHolder(@NonNull final VHBinding binding, final int position) {
        final OCCardList.ListBean itemData = getDataItem(position);
        // Parses gmtCreate with the first pattern and prints it with the second, which drops the
        // seconds and swaps dashes for dots; a time part of 14:07:33 becomes 14:07.
        String time = DateUtils.reformatTime(itemData.gmtCreate, "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd HH:mm");
        // Below, the only thing that matters is whether state equals 0 or not; that flag makes
        // reverseVisibilitys choose between the end and in progress labels.
        int state = ConvertUtils.toInt(itemData.state);
        // 显示数据
        ViewHelper.get()
                // 一次卡名字
                .setText(itemData.cardName, binding.vid_name)
                // 进度
                .reverseVisibilitys(state == 0, binding.vid_progress_end, binding.vid_progress_in)
                // 价格
                .setText("¥" + SSUtils.up2Price(itemData.sellingPrice), binding.vid_price)
                // 创建的日期时间
                .setText(time, binding.vid_time)
                // 张数
                .setText(itemData.sellNum + "张", binding.vid_number);
        // 设置
        binding.vid_setting.setOnClickListener(view -> {
            // The previous dialog is handed to DialogUtils.closeDialog before the field is overwritten, so no
            // earlier reference is kept.
            DialogUtils.closeDialog(mOCCardOperateDialog);
            // itemData and mCallback are captured at bind time, so the dialog acts on the item
            // this row held when it was last bound.
            mOCCardOperateDialog = new OCCardOperateDialog(mContext, itemData, mCallback);
            DialogUtils.showDialog(mOCCardOperateDialog);
        });
    }

    @NonNull
    @Override
    public VHBinding onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; passing parent
        // still gives the row its layout params.
        VHBinding vh = new VHBinding(LayoutInflater.from(mContext).inflate(R.layout.adapter_oc_card, parent, false));
        return vh;
    }

    /** ViewBinding */
    static class VHBinding extends RecyclerView.ViewHolder {
        public VHBinding(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields below through the matching _ViewBinding class, which is
            // why those fields are not private.
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.vid_name)
        TextView vid_name;
        @BindView(R.id.vid_progress_in)
        TextView vid_progress_in;
        @BindView(R.id.vid_progress_end)
        TextView vid_progress_end;
        @BindView(R.id.vid_price)
        TextView vid_price;
        @BindView(R.id.vid_time)
        TextView vid_time;
        @BindView(R.id.vid_number)
        TextView vid_number;
        @BindView(R.id.vid_setting)
        TextView vid_setting;
    }
}
