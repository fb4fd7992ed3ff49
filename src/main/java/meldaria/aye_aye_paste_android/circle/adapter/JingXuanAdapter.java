/*
 * Feeds a RecyclerView a list of article rows under one fixed header row. Position 0 always gets
 * the header view type, built from the image URL and description given to the constructor; every
 * later position p shows items.get(p - 1), so getItemCount adds one to the list size. setData must
 * supply the list before addData is called, because addData appends to it, and each change calls
 * notifyDataSetChanged to redraw all rows. Tapping an article row opens NewBaikeDetailActivity
 * with that article's id, title and picture.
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
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.circle.activity.NewBaikeDetailActivity;
import meldaria.aye_aye_paste_android.circle.bean.BaikeNormalBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class JingXuanAdapter extends RecyclerView.Adapter {


    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder; any value other than viewTypeTitle is handled as an article row.
     */
    protected static final int viewTypeTitle = 1;
    protected static final int viewTypeNormal = 2;


    /**
     * Null until setData runs; until then getItemCount reports only the header.
     */
    private List<BaikeNormalBean.DataBean> items;

    private Context context;
    private String headerImageUrl;
    private String headerDescription;


    public JingXuanAdapter(Context context, String headerImageUrl, String headerDescription) {

        this.context = context;
        this.headerImageUrl = headerImageUrl;
        this.headerDescription = headerDescription;
    }


    /**
     * Static accessor that the row click listener uses to reach this adapter's context from inside
     * its anonymous class.
     */
    static Context getContext(JingXuanAdapter adapter) {
        return adapter.context;
    }


    /**
     * 绑定普通内容数据
     */
    private void bindNormalItem(RecyclerView.ViewHolder holder, int position) {

        // position 0 is the header, so list items start one later
        final BaikeNormalBean.DataBean item = items.get(position - 1);

        // The cast holds because every position above 0 gets viewTypeNormal, and
        // onCreateViewHolder builds a BaikeNormalViewHolder for any type other than viewTypeTitle.
        BaikeNormalViewHolder viewHolder = (BaikeNormalViewHolder) holder;

        viewHolder.mAuthorTv.setText(item.getAuthor());
        viewHolder.mDescriptionTv.setText(item.getDescription());
        ImageLoader2.getInstance().loadImage(BaseApplication.getAppContext(), item.getBigPic(), viewHolder.mImageview, R.drawable.shop_placeholder_loading, R.drawable.shop_placeholder_loadfail, null);
        viewHolder.mNumberTv.setText(item.getClickNum());
        viewHolder.mTitleTv.setText(item.getTitle());

        // A new listener is set on every bind, replacing the one left from the row's previous
        // item; it captures the final item, so a click uses this row's data.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getContext(JingXuanAdapter.this), NewBaikeDetailActivity.class);

                // Concatenating with an empty string sends the article id as a String extra,
                // whatever its numeric type.
                intent.putExtra("article_id", ""+item.getArticleID());

                intent.putExtra("title", item.getTitle());

                intent.putExtra("article_pic", item.getBigPic());

                intent.putExtra("refer_page","艾百科-文章列表");

                // The cast requires the context passed to the constructor to be an Activity.
                ActivityNavigator.openIntent((Activity) getContext(JingXuanAdapter.this), intent);


            }
        });
    }


    private void bindTitle(RecyclerView.ViewHolder holder) {
        final ChoiceTitleViewHolder viewHolder = (ChoiceTitleViewHolder) holder;
        // The header image loads with the adapter's own context, while article images use the
        // application context.
        ImageLoader2.getInstance().loadImage(context, headerImageUrl, viewHolder.mTitleIv, R.drawable.shop_placeholder_loading, R.drawable.shop_placeholder_loadfail, null);
        viewHolder.mDescriptionTv.setText(headerDescription);
    }

    public void addData(List<BaikeNormalBean.DataBean> list) {

        items.addAll(list);
        // Redraws every row, header included, rather than signalling only the inserted range.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {

        // one extra row for the header
        if (items == null) {
            return 1;
        } else {
            // Example: with 3 articles the count is 4; the header sits at position 0 and positions
            // 1 to 3 read list indexes 0 to 2.
            return items.size() + 1;
        }
    }



    @Override
    public int getItemViewType(int position) {

        if (position == 0) {

            return viewTypeTitle;

        } else {

            return viewTypeNormal;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Recomputes the type from the position, which gives the same value onCreateViewHolder
        // received for this holder.
        int itemViewType = getItemViewType(position);

        if (itemViewType == viewTypeTitle) {

            bindTitle(holder);

        } else {

            bindNormalItem(holder,position);
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == viewTypeTitle) {

            // Inflating with the parent but without attaching lets the layout's own parameters
            // apply while RecyclerView adds the view itself.
            View viewTitle = LayoutInflater.from(parent.getContext()).inflate(R.layout.choice_title, parent, false);

            return new ChoiceTitleViewHolder(viewTitle);


        } else {

            View viewContent = LayoutInflater.from(parent.getContext()).inflate(R.layout.baike_nornmal_item, parent, false);

            return new BaikeNormalViewHolder(viewContent);
        }

    }

    public void setData(List<BaikeNormalBean.DataBean> items) {

        this.items = items;
        notifyDataSetChanged();

    }

    /**
     * Holds the five views of an article row, filled by ButterKnife.bind from the ids in each
     * BindView annotation.
     */
    protected class BaikeNormalViewHolder extends RecyclerView.ViewHolder {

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

        public BaikeNormalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


    protected class ChoiceTitleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_iv)
        ImageView mTitleIv;
        @BindView(R.id.description_tv)
        TextView mDescriptionTv;

        public ChoiceTitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
