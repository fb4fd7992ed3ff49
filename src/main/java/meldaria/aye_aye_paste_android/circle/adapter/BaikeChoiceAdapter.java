/*
 * Feeds a RecyclerView with a list of choice entries followed by one footer row. getItemCount adds
 * the footer row and getItemViewType marks the last position as the footer. onCreateViewHolder
 * inflates the layout that matches each type, and onBindViewHolder fills entry rows with a title,
 * an article count and an image, and makes each row open JingXuanActivity. setData replaces the
 * list and addData appends to it, so setData must supply a list before addData is called.
 */
package meldaria.aye_aye_paste_android.circle.adapter;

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
import meldaria.aye_aye_paste_android.circle.activity.JingXuanActivity;
import meldaria.aye_aye_paste_android.circle.bean.BaikeChoiceBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class BaikeChoiceAdapter extends RecyclerView.Adapter {
    private List<BaikeChoiceBean.DataBean> dataList;
    private Context context;

    public BaikeChoiceAdapter(Context context) {
        this.context = context;
    }

    /**
     * The footer type is 1 and the entry type is 2; onCreateViewHolder treats any type other than
     * TYPE_ITEM as the footer.
     */
    private static final int TYPE_BOTTOM = 1;
    private static final int TYPE_ITEM = TYPE_BOTTOM + 1;

    /**
     * A null list is ignored. The full-set notification rebinds every visible row, not just the
     * appended ones.
     */
    public void addData(List<BaikeChoiceBean.DataBean> moreList) {
        if (moreList != null) {
            dataList.addAll(moreList);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // one extra row for the bottom footer
        if (dataList == null) {
            // With no list set yet, only the footer row shows.
            return 1;
        } else {
            return dataList.size() + 1;

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: three entries give a count of 4, so position 3 is the footer and positions 0 to
        // 2 map directly to list indices.
        if (position == getItemCount() - 1) {
            return TYPE_BOTTOM;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ITEM) {
            // Entry rows all come before the footer, so the position is always a valid index into
            // dataList.
            final BaikeChoiceBean.DataBean item = dataList.get(position);
            BaikeChoiceViewHolder viewHolder = (BaikeChoiceViewHolder) holder;
            viewHolder.mChoiceTitleTv.setText(item.getTitleName());
            viewHolder.mChoiceNumberTv.setText(item.getArticleCount() + "篇精选文章");

            // Shows a loading placeholder while the image is fetched and a failure drawable if it
            // cannot load. The image is loaded with the application context, not the adapter's
            // context.
            ImageLoader2.getInstance().loadImage(BaseApplication.getAppContext(),
                    item.getImg(),
                    viewHolder.mImageview,
                    R.drawable.shop_placeholder_loading, R.drawable.shop_placeholder_loadfail, null);
            // The listener is set again on every bind, so a recycled row opens the entry it
            // currently shows. The four extras pass that entry's title, id, image and description
            // to JingXuanActivity.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context,JingXuanActivity.class);
                    intent.putExtra("title",item.getTitleName());
                    intent.putExtra("choiceId",item.getChoiceID());
                    intent.putExtra("choiceimag",item.getImg());
                    intent.putExtra("choicedescript",item.getDescribe());
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.baike_choice_item, parent, false);
            return new BaikeChoiceViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.baike_bottom_item, parent, false);
            return new BottomViewHolder(view);
        }
    }

    /**
     * Stores the caller's list object itself, so later addData calls add to that same list.
     */
    public void setData(List<BaikeChoiceBean.DataBean> list) {
        this.dataList = list;
        notifyDataSetChanged();
    }

    protected class BaikeChoiceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageview)
        ImageView mImageview;
        @BindView(R.id.tag)
        TextView mTag;
        @BindView(R.id.choice_title_tv)
        TextView mChoiceTitleTv;
        @BindView(R.id.choice_number_tv)
        TextView mChoiceNumberTv;

        public BaikeChoiceViewHolder(View view) {
            super(view);
            // Fills the annotated view fields from the inflated row view.
            ButterKnife.bind(this, view);

        }
    }

    private class BottomViewHolder extends RecyclerView.ViewHolder {

        public BottomViewHolder(View itemView) {
            super(itemView);
        }
    }

}
