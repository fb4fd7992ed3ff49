/*
 * Shows up to ten chosen voucher pictures in a RecyclerView, each decoded from its file name, with
 * a close icon that removes the item and a tap on the picture that opens a preview of its image
 * path. The list is held by reference: setData swaps it in without a refresh, and getData returns
 * the same live list, so callers see deletions made here. After a removal every row is redrawn and
 * the optional OnDeleteListener is told.
 */
package meldaria.aye_aye_paste_android.store.adapter.currency;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.store.bean.currency.VoucherPicBean;

import android.support.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.ClickUtils;

import java.util.ArrayList;
import java.util.List;

public class UploadPicListAdapter extends RecyclerView.Adapter<UploadPicListAdapter.ViewHolder> {

    public interface OnDeleteListener {
        void onDeleted();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.auv_content_iv)
        ImageView auvContentIv;
        @BindView(R.id.auv_close_iv)
        ImageView auvCloseIv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private Context context;
    private List<VoucherPicBean> data = new ArrayList<>();
    private OnDeleteListener listener;

    public UploadPicListAdapter(Context context) {
        this.context = context;
    }

    public void setListener(OnDeleteListener listener) {
        this.listener = listener;
    }

    public List<VoucherPicBean> getData() {
        return data;
    }

    public void setData(List<VoucherPicBean> tempData) {
        this.data = tempData;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, and a list of 12 gives 10, so items past the tenth stay in
        // data but are never shown.
        if (data != null) {
            if (data.size() < 10) {
                return data.size();
            } else {
                return 10;
            }
        }
        return 0;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int tempPosition) {
        // The bitmap is decoded from getFileName on every bind, while the preview below uses
        // getImagePath instead.
        holder.auvContentIv.setImageBitmap(AppHelper.decodeBitmapFromPath(data.get(tempPosition).getFileName()));

        // Widens the small close icon's touch area by 20 on each side so it is easier to hit.
        ClickUtils.addTouchArea(holder.auvCloseIv, 20, 20, 20, 20);
        holder.auvCloseIv.setVisibility(View.VISIBLE);
        holder.auvCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the position captured when this row was bound; notifyDataSetChanged
                // rebinds every row so each listener gets the shifted position.
                data.remove(tempPosition);
                notifyDataSetChanged();

                if (listener != null) {
                    listener.onDeleted();
                }
            }
        });

        holder.auvContentIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(data.get(tempPosition).getImagePath())) {
                    AppHelper.openPicturePreview(context, data.get(tempPosition).getImagePath());
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_upload_pic_list, parent, false);
        return new ViewHolder(view);
    }


}
