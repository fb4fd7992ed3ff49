/*
 * Feeds a RecyclerView with at most two activity cards, each showing an image, a status label and
 * a name, and opens the activity's detail screen when a card is tapped. The list lives in mData,
 * which setData replaces before refreshing the whole list. onCreateViewHolder inflates the card
 * layout, and the ViewHolder binds its three views through ButterKnife.
 */
package meldaria.aye_aye_paste_android.jiayi.business.activity.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.activity.bean.ActivityFragmentBean;
import meldaria.aye_aye_paste_android.jiayi.common.http.ImageLoader;
import meldaria.aye_aye_paste_android.jiayi.common.utils.JiaYiIntentUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class ActivityHeaderAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private Activity mContext;
    /**
     * Owned by the adapter: setData copies the caller's items in, so later changes to the caller's
     * list are not seen until setData runs again.
     */
    private List<ActivityFragmentBean.ActivityInfoListBean> mData = new ArrayList<>();
    /**
     * Set while the adapter is attached to a RecyclerView and reset to null on detach.
     */
    private RecyclerView recyclerView;

    public ActivityHeaderAdapter(Activity activity) {
        mContext = activity;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getItemCount() {
        // Caps the list at two cards: 5 items show 2, 1 item shows 1 and an empty list shows none.
        // Items past the second stay in mData but are never bound.
        if (mData.size() > 0) {
            if (mData.size() > 2) {
                return 2;
            } else {
                return mData.size();
            }
        } else {
            return 0;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder vHolder = (ViewHolder) holder;
        ImageLoader.with(mContext, mData.get(position).activityPic, R.drawable.shop_placeholder_loading, R.drawable.shop_placeholder_loading, vHolder.myBigImageView);
        vHolder.myBigImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        try {
            // Status 1 means in progress, 2 means ended and any other value means not started,
            // each with its own label background. Exceptions here are printed and binding
            // continues with the title.
            if (mData.get(position).status == 1) {
                vHolder.underway.setText("进行中");
                vHolder.underway.setBackgroundResource(R.drawable.jy_bg_theme_bottom_top);
            } else if (mData.get(position).status == 2) {
                vHolder.underway.setText("已结束");
                vHolder.underway.setBackgroundResource(R.drawable.jy_bg_theme_bottom_top_gray);
            } else {
                vHolder.underway.setText("未开始");
                vHolder.underway.setBackgroundResource(R.drawable.jy_bg_theme_bottom_top_red);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        vHolder.titleTextView.setText(mData.get(position).activityName);
        holder.getAdapterPosition();
        // The listener looks up mData at click time with the bind-time position, so after a
        // setData it reads whatever item now sits at that index.
        vHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JiaYiIntentUtils.activityDetail(mContext, mData.get(position).id, mData.get(position).status);
            }
        });
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.activity_fragment_one, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.underway)
        TextView underway;
        @BindView(R.id.title)
        TextView titleTextView;
        @BindView(R.id.BigImageView)
        ImageView myBigImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields through
            // ActivityHeaderAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    /***
     * 刷新显示数据
     */
    public void setData(List<ActivityFragmentBean.ActivityInfoListBean> data) {
        // A null list is ignored and the old cards stay; an empty list clears them.
        if (data == null) {
            return;
        }
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }
}
