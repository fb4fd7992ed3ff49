/*
 * Shows article search results in a RecyclerView, one row per entry with no footer, and opens the
 * article detail screen on tap. setData replaces the list and addData appends to it, each followed
 * by a full refresh. onBindViewHolder fills a row with the title, description and picture of the
 * entry at its position.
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

public class BaikeSearchAdapter extends RecyclerView.Adapter<BaikeSearchAdapter.BaikeSearchViewHolder> {
    private List<BaikeNormalBean.DataBean> dataList;
    private Context context;

    public BaikeSearchAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends into the list from setData, so a non-null list must have been set first.
     */
    public void addData(List<BaikeNormalBean.DataBean> data) {
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaikeSearchViewHolder holder, int position) {
        final BaikeNormalBean.DataBean dataBean = dataList.get(position);
        holder.mBaikeTitleTv.setText( dataBean.getTitle());
        holder.mBailkeDescriptionTv.setText(dataBean.getDescription());
        // Loads the picture into the row's image view, showing the loading placeholder meanwhile
        // and the failure placeholder if the load fails.
        ImageLoader2.getInstance().loadImage(BaseApplication.getAppContext(),dataBean.getBigPic(),holder.mSerachBaikeIv,R.drawable.shop_placeholder_loading,R.drawable.shop_placeholder_loadfail,null);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, NewBaikeDetailActivity.class);
                // Uses the same extras as the article list: the id converted to a string, the
                // title, the picture and a fixed referrer label. The context is cast to Activity
                // for the navigator.
                intent.putExtra("article_id",""+dataBean.getArticleID());
                intent.putExtra("title",dataBean.getTitle());
                intent.putExtra("article_pic",dataBean.getBigPic());
                intent.putExtra("refer_page","艾百科-文章列表");
                ActivityNavigator.openIntent((Activity) context, intent);
            }
        });
    }

    @Override
    public BaikeSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.baike_search_item, parent, false);
        BaikeSearchViewHolder holder = new BaikeSearchViewHolder(itemView);
        return holder;
    }

    @Override
    public int getItemCount() {
        // With no list there are no rows at all, unlike the article list, which still shows its
        // footer.
        return dataList == null ? 0 : dataList.size();
    }

    protected class BaikeSearchViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.serach_baike_iv)
        ImageView mSerachBaikeIv;
        @BindView(R.id.baike_title_tv)
        TextView mBaikeTitleTv;
        @BindView(R.id.bailke_description_tv)
        TextView mBailkeDescriptionTv;

        public BaikeSearchViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Keeps the caller's list reference; a null list gives zero rows.
     */
    public void setData(List<BaikeNormalBean.DataBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }
}
