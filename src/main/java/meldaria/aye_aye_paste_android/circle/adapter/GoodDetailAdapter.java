/*
 * Shows a list of goods in a RecyclerView, one row per product with an image and a name. addData
 * appends a page and setData replaces all rows; both change the list given to the constructor in
 * place and then refresh the whole view. Tapping a row first records a tracking event with the two
 * kind names from the constructor, then opens the store detail page for that product.
 */
package meldaria.aye_aye_paste_android.circle.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.circle.bean.YsGoodList;
import meldaria.aye_aye_paste_android.sensor.TrackUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.common.DevCommonUtils;

import java.util.List;

public class GoodDetailAdapter extends RecyclerView.Adapter {

    private Context context ;

    private List<YsGoodList.DataBean.ListBean> data;
    private String firstKindName;
    private String secondKindName;

    public GoodDetailAdapter(Context context, List<YsGoodList.DataBean.ListBean> data, String firstKindName, String secondKindName) {
        this.context = context;
        this.data = data;
        this.firstKindName = firstKindName;
        this.secondKindName = secondKindName;
    }

    /**
     * 添加数据
     */
    public void addData(List<YsGoodList.DataBean.ListBean> newData) {
        // addData and setData use data with no null check, so the constructor list must be
        // non-null and mutable. A null argument is ignored and does not clear the rows.
        if (newData != null) {
            data.addAll(newData);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder ;
        // info is final so the click listener below keeps the product that was bound to this row.
        final YsGoodList.DataBean.ListBean info = data.get(position) ;
        // The same grey goods placeholder is passed in both drawable slots.
        ImageLoader2.getInstance().loadImage(context, info.productPicPath, viewHolder.mItemIv , R.drawable.placeholder_goods_grey
                , R.drawable.placeholder_goods_grey, null);
        viewHolder.mItemTv.setText(DevCommonUtils.toCheckValue(info.productName));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Prefixing with "" turns productId into the String id that both calls take.
                TrackUtils.laiaiKindPageCommodityClick(firstKindName , secondKindName , "" + info.productId , info.productName);
                // context is cast to Activity, so the adapter must be built with an Activity
                // context or the tap throws ClassCastException.
                ActivityNavigator.openStoreDetail((Activity) context , "" + info.productId , "全品类列表");
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ys_gooddetail_item, parent, false);
        return new ItemViewHolder(view);
    }

    public void setData(List<YsGoodList.DataBean.ListBean> data) {
        if(data != null){
            this.data.clear();
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    protected class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_iv)
        ImageView mItemIv;
        @BindView(R.id.item_tv)
        TextView mItemTv;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
