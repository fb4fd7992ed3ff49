/*
 * Runs a photo-picker grid. Each selected LocalMedia gets a cell with a thumbnail, a delete button
 * and, for video or audio, a duration label. One add cell follows while fewer than maxCount items
 * are chosen. Tapping the add cell calls OnAddPicClickListener, a delete tap removes the item and
 * reports the new count through OnPhotoCountChangeListener, and a thumbnail tap goes to
 * OnItemClickListener. getItemCount, getItemViewType and the delete handler all follow one rule:
 * the add cell sits at index list.size() only while list.size() is below maxCount.
 */
package meldaria.aye_aye_paste_android.circle.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;
import com.luck.picture.lib.tools.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * This is the cap on selected items, 9 by default. At or above the cap the add cell
     * disappears.
     */
    private int maxCount = 9;
    private Context context;
    private OnAddPicClickListener addPicClickListener;

    protected OnItemClickListener itemClickListener;
    protected OnPhotoCountChangeListener countChangeListener;

    /**
     * 初始化
     *
     * @param context          上下文
     *
     */
    public GridImageAdapter(Context context, OnAddPicClickListener addPicClickListener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.addPicClickListener = addPicClickListener;
    }

    /**
     * Both view types inflate the same layout and differ only in how onBindViewHolder fills it.
     */
    public final static int TYPE_ADD = 1;
    public final static int TYPE_PICTURE = 2;

    /**
     * With 3 items and maxCount 9 there are 4 cells and position 3 is the add cell. With 9 items
     * there is no add cell, so no position matches.
     */
    private boolean isAddPosition(int position) {
        return list.size() < maxCount && position == list.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.imageView.setImageResource(R.drawable.circle_add_photo);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addPicClickListener.onAddPicClick();
                }
            });
            // The add cell has no media to delete, so its delete button is hidden. INVISIBLE still
            // keeps the button's space in the layout.
            holder.deleteView.setVisibility(View.INVISIBLE);
        } else {
            holder.deleteView.setVisibility(View.VISIBLE);
            holder.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the tap happens, not at bind time, because earlier
                    // deletions shift items without rebinding this cell.
                    int index = holder.getAdapterPosition();
                    // getAdapterPosition() 可能返回 -1，此时不删除
                    if (index != RecyclerView.NO_POSITION) {
                        list.remove(index);
                        notifyItemRemoved(index);
                        // A full grid gets its add cell back after the last item.
                        if (list.size() == maxCount - 1) {
                            notifyItemInserted(list.size());
                        }
                        // Rebinding from index onward refreshes the cells that each moved up by
                        // one.
                        notifyItemRangeChanged(index, list.size());
                    }

                    // The listener gets the current count even when no item was removed.
                    countChangeListener.onItemClick(list.size());
                }
            });
            // Only the add cell can sit at list.size(), so here position is a valid list index.
            LocalMedia media = list.get(position);
            int mimeType = PictureMimeType.getMimeType(media.getMimeType());
            String path = "";
            // Picks the file to show. A compressed copy wins whenever there is one, a cropped copy
            // is used only when the media is not compressed, and the original path is the
            // fallback. For example, an image that is both cropped and compressed shows its
            // compress path.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getRealPath();
            }

            if (media.isCompressed()) {
                // Logs the compressed size in whole kilobytes through integer division, so 2560
                // bytes is logged as "2k".
                Log.i("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
                Log.i("压缩地址::", media.getCompressPath());
            }

            Log.i("原图地址::", media.getRealPath());

            int pictureType = PictureMimeType.isPictureType(media.getMimeType());
            if (media.isCut()) {
                Log.i("裁剪地址::", media.getCutPath());
            }
            long duration = media.getDuration();
            // Shown only when isPictureType returns TYPE_VIDEO; audio forces it visible below.
            holder.durationView.setVisibility(pictureType == PictureConfig.TYPE_VIDEO ?
                    View.VISIBLE : View.GONE);
            // Audio gets the audio icon on its duration label and any other type gets the video
            // icon. The label text is set for every media, even when the label is hidden.
            if (mimeType == PictureMimeType.ofAudio()) {
                holder.durationView.setVisibility(View.VISIBLE);
                Drawable drawable = ContextCompat.getDrawable(context,
                        R.drawable.picture_audio);
                StringUtils.modifyTextViewDrawable(holder.durationView, drawable, 0);
            } else {
                Drawable drawable = ContextCompat.getDrawable(context,
                        R.drawable.video_icon);
                StringUtils.modifyTextViewDrawable(holder.durationView, drawable, 0);
            }
            holder.durationView.setText(DateUtils.timeParse(duration));
            if (mimeType == PictureMimeType.ofAudio()) {
                holder.imageView.setImageResource(R.drawable.audio_placeholder);
            } else {
                // Media other than audio load through Glide from the chosen path, centre-cropped,
                // with a solid colour placeholder, full disk caching and high priority.
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.color.c_f6f6f6)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.HIGH);
                Glide.with(holder.itemView.getContext())
                        .load(path)
                        .apply(options)
                        .into(holder.imageView);
            }

            //itemView 的点击事件
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int adapterPosition = holder.getAdapterPosition();
                        itemClickListener.onItemClick(adapterPosition, v);
                    }
                });
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.gv_filter_image, parent, false);
        return new ViewHolder(view);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setCountChangeListener(OnPhotoCountChangeListener countChangeListener) {
        this.countChangeListener = countChangeListener;
    }

    @Override
    public int getItemCount() {
        // While under maxCount one extra cell is counted for the add slot: 5 items with a max of 9
        // give 6 cells, and 9 items give 9.
        if (list.size() < maxCount) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        if (isAddPosition(position)) {
            viewType = TYPE_ADD;
        } else {
            viewType = TYPE_PICTURE;
        }
        return viewType;
    }

    /**
     * No notify call is made here, so the new limit shows in counts and in the add cell only on
     * the next refresh.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * The adapter keeps this list itself, so deletions in the grid also change the caller's list.
     * No refresh is triggered here.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        LinearLayout deleteView;
        TextView durationView;

        /**
         * The thumbnail, the delete container and the duration label are looked up by id once per
         * holder.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.fiv);
            deleteView = (LinearLayout) itemView.findViewById(R.id.ll_del);
            durationView = (TextView) itemView.findViewById(R.id.tv_duration);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    /**
     * 删除照片的回调接口
     */
    public interface OnPhotoCountChangeListener {
        /**
         * countNum is the number of selected items left after a delete tap.
         */
        void onItemClick(int countNum);
    }

    public interface OnAddPicClickListener {
        void onAddPicClick();
    }
}
