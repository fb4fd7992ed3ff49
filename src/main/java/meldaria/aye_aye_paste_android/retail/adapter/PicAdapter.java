/*
 * Shows picked pictures with an optional trailing add tile, up to maxCount entries. The shown
 * pictures live in pictures. Callers can stage a replacement set in pendingPictures and publish it
 * with commitPending, which also redraws. Taps reach a PicActionListener by their position at tap
 * time: the add tile reports onAddClick, pictures report onItemClick and delete icons report
 * onDeleteClick. Results are read back as PictureItem copies or as LocalMedia lists.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.entity.LocalMedia;

import dev.utils.app.ViewUtils;
import dev.utils.app.ResourceUtils;
import dev.utils.common.CollectionUtils;
import dev.utils.common.DevStringUtils;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description  : 图片适配器.</p>
 */
public class PicAdapter extends RecyclerView.Adapter<PicAdapter.AddPicViewHolder> {

    private PicActionListener listener;
    /**
     * The pictures on screen; the item count and the add tile's position are derived from its
     * size.
     */
    private List<PictureItem> pictures = new ArrayList<>();
    private Context context;
    private int maxCount;
    /**
     * When false, no add tile is counted and the delete icons on pictures are hidden.
     */
    private boolean showAdd = true;
    /**
     * Staging list with no effect on the display until commitPending copies it into pictures.
     */
    private List<PictureItem> pendingPictures = new ArrayList<>();

    public PicAdapter(Context context, int maxCount) {
        this.context = context;
        this.maxCount = maxCount;
    }

    @NonNull
    @Override
    public AddPicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_pic, parent, false);
        return new AddPicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AddPicViewHolder holder, int position) {
        // The add tile is the slot just past the last picture, and only while the count is below
        // maxCount. With showAdd false, getItemCount equals pictures.size(), so this branch is not
        // reached.
        if (position == pictures.size() && pictures.size() < maxCount) {
            holder.vid_pic_iv.setImageDrawable(ResourceUtils.getDrawable(R.drawable.add_pic));
            ViewUtils.setVisibility(false, holder.vid_delete_iv);
        } else {
            ImageLoader2.getInstance().loadRoundedImage(context, pictures.get(position).resolvePath(), holder.vid_pic_iv, 10.0F);
            // Delete icons follow showAdd, so turning the add tile off also hides every delete
            // icon.
            ViewUtils.setVisibility(showAdd, holder.vid_delete_iv);
        }
        // Listeners are reset on every bind and read getAdapterPosition at tap time, so positions
        // stay right after removals shift the rows.
        holder.vid_delete_iv.setOnClickListener((v) -> onDeleteClicked(holder, v));
        holder.vid_pic_iv.setOnClickListener((v) -> onPicClicked(holder, v));
    }

    private void onDeleteClicked(AddPicViewHolder holder, View v) {
        if (listener != null) {
            listener.onDeleteClick(holder.getAdapterPosition());
        }
    }

    private void onPicClicked(AddPicViewHolder holder, View v) {
        if (listener != null) {
            // Same add-tile test as in onBindViewHolder, but using the position at click time;
            // with no listener set, taps do nothing.
            if (holder.getAdapterPosition() == pictures.size() && pictures.size() < maxCount) {
                listener.onAddClick();
            } else {
                listener.onItemClick(holder.getAdapterPosition());
            }
        }
    }

    @Override
    public int getItemCount() {
        if (showAdd) {
            // With maxCount 9, three pictures give 4 items, the last being the add tile. Nine or
            // more give 9, so the add tile disappears at the limit and pictures past the ninth are
            // not shown.
            return pictures.size() >= maxCount ? maxCount : pictures.size() + 1;
        }
        return pictures.size();
    }

    public PicAdapter setShowAdd(boolean showAdd) {
        this.showAdd = showAdd;
        return this;
    }

    class AddPicViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.vid_pic_iv)
        ImageView vid_pic_iv;

        @BindView(R.id.vid_delete_iv)
        ImageView vid_delete_iv;

        public AddPicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public List<LocalMedia> getMedia() {
        List<LocalMedia> medias = new ArrayList<>();
        for (PictureItem item : pictures) {
            if (item.media != null) {
                medias.add(item.media);
            }
        }
        return medias;
    }

    public List<PictureItem> getPictures() {
        // Returns a new list, so changes to it leave the adapter's list alone, though the
        // PictureItem objects are shared.
        return new ArrayList<>(pictures);
    }

    public int getPicCount() {
        return CollectionUtils.length(pictures);
    }

    /**
     * A null list leaves pictures unchanged; otherwise only paths passing ImageViewUtils.D are kept. No
     * redraw happens here.
     */
    public PicAdapter setPaths(List<String> paths) {
        // Non-empty paths replace the current pictures and empty or null entries are skipped, so 5
        // paths with one blank give 4 items.
        if (paths != null) {
            this.pictures.clear();
            for (String path : paths) {
                if (DevStringUtils.isNotEmpty(path)) {
                    this.pictures.add(PictureItem.fromPath(path));
                }
            }
        }
        return this;
    }

    /**
     * Replaces the staged set with items; nothing on screen changes until commitPending.
     */
    public PicAdapter setPending(List<PictureItem> items) {
        this.pendingPictures.clear();
        CollectionUtils.addAll(this.pendingPictures, items);
        return this;
    }

    public PicAdapter addPending(PictureItem item) {
        if (item != null) {
            this.pendingPictures.add(item);
        }
        return this;
    }

    /**
     * Pending items replace the shown pictures, the pending list is emptied for the next batch,
     * and the whole list redraws.
     */
    public PicAdapter commitPending() {
        this.pictures.clear();
        this.pictures.addAll(this.pendingPictures);
        this.pendingPictures.clear();
        this.notifyDataSetChanged();
        return this;
    }

    /**
     * Unlike getMedia, an item with only a non-empty path is wrapped in a new LocalMedia carrying
     * that path; items with neither are dropped.
     */
    public List<LocalMedia> getAllMedia() {
        List<LocalMedia> medias = new ArrayList<>();
        for (PictureItem item : pictures) {
            if (item.media != null) {
                medias.add(item.media);
            } else if (DevStringUtils.isNotEmpty(item.path)) {
                LocalMedia media = new LocalMedia();
                media.setPath(item.path);
                medias.add(media);
            }
        }
        return medias;
    }

    /**
     * Redraws everything after the removal, which also brings back the add tile once the count
     * falls below maxCount.
     */
    public PicAdapter removeAt(int index) {
        CollectionUtils.remove(pictures, index);
        this.notifyDataSetChanged();
        return this;
    }

    public static class PictureItem {
        public LocalMedia media;
        public String path;

        public static PictureItem fromPath(String path) {
            PictureItem item = new PictureItem();
            item.path = path;
            return item;
        }

        /**
         * The path wins over media whenever it passes ImageViewUtils.D.
         */
        public String resolvePath() {
            if (DevStringUtils.isNotEmpty(path)) {
                return path;
            }
            // With no non-empty path, the media object's real path is used.
            return media.getRealPath();
        }

        public boolean hasPath() {
            return DevStringUtils.isNotEmpty(path);
        }
    }

    public PicAdapter setListener(PicActionListener listener) {
        this.listener = listener;
        return this;
    }

    public interface PicActionListener {
        void onAddClick();

        void onItemClick(int position);

        void onDeleteClick(int position);
    }
}
