/*
 * Shows a list of picture paths and, when deletable is on and fewer than maxCount paths exist, one
 * trailing add cell after them. setMediaList replaces the paths and appendPicPaths adds to them,
 * and both refresh the whole list. onBindViewHolder and the click handlers use the same test to
 * tell the add cell from a picture: the position equals the path count while the count is below
 * maxCount. Taps go to the PicActionListener with the holder's current adapter position.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.ImagePicker;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.entity.LocalMedia;

import dev.utils.app.ViewUtils;
import dev.utils.app.ResourceUtils;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class AddPicAdapter extends RecyclerView.Adapter<AddPicAdapter.AddPicViewHolder> {
    private List<String> picPaths=new ArrayList<>();
    /**
     * Caps both the visible cells and the add cell: with 8 or more paths, getItemCount returns 8
     * and no add cell appears.
     */
    private int maxCount=8;
    private Activity activity;

    public boolean isDeletable() {
        return deletable;
    }

    private boolean deletable;

    public AddPicAdapter(Activity activity){
        this.activity=activity;
    }

    /**
     * A null list leaves the current paths in place but still refreshes the view.
     */
    public void setMediaList(List<LocalMedia> list) {
        if (list != null) {
            picPaths.clear();
            for (LocalMedia l : list) {
                picPaths.add(ImagePicker.getMediaPath(l));
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull AddPicViewHolder holder, int position) {
        if(position==picPaths.size()&&picPaths.size()<maxCount){
            holder.mVidPicIv.setImageDrawable(ResourceUtils.getDrawable(R.drawable.add_pic));
            ViewUtils.setVisibility(false, holder.mVidDeleteIv);
        }else {
            ImageLoader2.getInstance().loadImage(activity, picPaths.get(position), holder.mVidPicIv, 10f);
            ViewUtils.setVisibility(isDeletable(), holder.mVidDeleteIv);
        }
        // The position is read when the tap happens, not at bind time, so a recycled holder
        // reports its current row.
        holder.mVidDeleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onDeletePicClick(holder.getAdapterPosition());
                }
            }
        });
        holder.mVidPicIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    if(holder.getAdapterPosition()==picPaths.size()&&picPaths.size()<maxCount){
                        listener.onAddPicClick();
                    }else {
                        listener.onPicClick(holder.getAdapterPosition());
                    }
                }
            }
        });
    }

    @NonNull
    @Override
    public AddPicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddPicViewHolder(LayoutInflater.from(activity).inflate(R.layout.adapter_add_pic,parent,false));
    }

    @Override
    public int getItemCount() {
        // With 3 paths and deletable on, the count is 4 and position 3 is the add cell; with
        // deletable off it is 3, so the add cell is never bound.
        if(picPaths.size()>=maxCount){
            return maxCount;
        }else {
            if(isDeletable()){
                return picPaths.size()+1;
            }else {
                return picPaths.size();
            }
        }
    }
    protected class AddPicViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vid_pic_iv)
        ImageView mVidPicIv;
        @BindView(R.id.vid_delete_iv)
        ImageView mVidDeleteIv;

        public AddPicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
    }

    public void setListener(PicActionListener listener) {
        this.listener = listener;
    }

    private PicActionListener listener;
    public interface PicActionListener{
        void onDeletePicClick(int position);
        void onAddPicClick();
        void onPicClick(int position);
    }

    public void appendPicPaths(String paths) {
        if(paths!=null){
            // The string is split on the full-width comma, and empty pieces, such as the one after
            // a trailing separator, are skipped; maxCount is not applied here, so paths beyond it
            // are kept but not shown.
            String[] picPaths = paths.split("，");
            for (String p : picPaths) {
                if(!p.isEmpty()){
                    this.picPaths.add(p);
                }
            }
            notifyDataSetChanged();
        }

    }
}
