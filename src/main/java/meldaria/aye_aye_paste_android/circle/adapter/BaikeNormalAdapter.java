/*
 * Lists articles in a RecyclerView, with one extra footer row after the last article. getItemCount
 * adds one to the article count, and getItemViewType marks the last position as the footer.
 * onCreateViewHolder and onBindViewHolder branch on that type, so article positions 0 to size-1
 * index dataList directly. setData replaces the list and addData appends to it, each followed by a
 * full refresh; tapping an article opens its detail screen.
 */
package meldaria.aye_aye_paste_android.circle.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.circle.activity.NewBaikeDetailActivity;
import meldaria.aye_aye_paste_android.circle.bean.BaikeNormalBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class BaikeNormalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 2;//普通Item View
    private static final int TYPE_FOOTER = 1;  //底部FootView
    private List<BaikeNormalBean.DataBean> dataList;
    private Context context;

    public BaikeNormalAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends into the list given by setData, so a non-null list must have been set first and the
     * data passed must not be null.
     */
    public void addData(List<BaikeNormalBean.DataBean> data) {
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with 3 articles the count is 4 and position 3 is the footer. With no list
        // at all, the only row, position 0, is the footer.
        if (position == getItemCount() - 1) {
            //最后一个item设置为footerView
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        // A null list still yields one row, so the footer shows even before any data arrives.
        return dataList == null ? 1 : dataList.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //判断holder类型
        int viewType = getItemViewType(position);
        // Footer rows get no binding and are shown just as they were inflated.
        if (viewType == TYPE_ITEM) {
            final BaikeNormalBean.DataBean dataBean = dataList.get(position);
            BaikeNormalViewHolder viewHolder = (BaikeNormalViewHolder) holder;
            viewHolder.mAuthorTv.setText(dataBean.getAuthor());
            viewHolder.mDescriptionTv.setText(dataBean.getDescription());
            viewHolder.mTitleTv.setText(dataBean.getTitle());
            viewHolder.mNumberTv.setText(dataBean.getClickNum());
            ImageLoader2.getInstance().loadImage(BaseApplication.getAppContext(),dataBean.getBigPic(),viewHolder.mImageview,R.drawable.shop_placeholder_loading,R.drawable.shop_placeholder_loadfail,null);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The article id is turned into a string by concatenation and put in the
                    // extras with the title, picture and a fixed referrer label. The context is
                    // cast to Activity, so the adapter must be created with an Activity.
                    Intent intent = new Intent(context, NewBaikeDetailActivity.class);
                    intent.putExtra("article_id",""+dataBean.getArticleID());
                    intent.putExtra("title",dataBean.getTitle());
                    intent.putExtra("article_pic",dataBean.getBigPic());
                    intent.putExtra("refer_page","艾百科-文章列表");
                    ActivityNavigator.openIntent((Activity) context, intent);
                }
            });


        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.baike_nornmal_item, parent, false);
            BaikeNormalViewHolder holder = new BaikeNormalViewHolder(itemView);
            return holder;
        } else {
            // Any type other than TYPE_ITEM gets the footer layout.
            View foot = LayoutInflater.from(parent.getContext()).inflate(R.layout.baike_bottom_item, parent, false);
            BottomViewHolder holder = new BottomViewHolder(foot);
            return holder;
        }
    }

    /**
     * Keeps the caller's list reference, including null; a null list leaves only the footer row.
     */
    public void setData(List<BaikeNormalBean.DataBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Footer holder with no fields; it only wraps the inflated footer view.
     */
    private class BottomViewHolder extends RecyclerView.ViewHolder {
        public BottomViewHolder(View itemView) {
            super(itemView);

        }
    }

    protected class BaikeNormalViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.imageview)
        ImageView mImageview;
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.Description_tv)
        TextView mDescriptionTv;
        @BindView(R.id.author_tv)
        TextView mAuthorTv;
        @BindView(R.id.number_tv)
        TextView mNumberTv;
        public BaikeNormalViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
