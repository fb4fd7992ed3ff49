/*
 * Shows business card background images and tracks which one is chosen. convert hides the image
 * for entries with isClose 1. Otherwise it loads the rounded image and draws a highlight
 * background when isChecked is 1. A tap on the image calls updateItem, which marks only that
 * position as checked in the shared list and refreshes every row. The tap then reports the
 * background URL and id to the registered OnBackgroundSelectListener.
 */
package meldaria.aye_aye_paste_android.personal.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.personal.bean.BusinessCardBgBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import android.support.annotation.Nullable;

import java.util.List;

public class BusinessCardBgAdapter extends BaseQuickAdapter<BusinessCardBgBean.DataBean,BaseViewHolder>{
    private Context context;
    /**
     * A one-element array holding the x4 dimension in pixels, cast to int as the corner radius of
     * every loaded image.
     */
    private float[] cornerRadius = new float[1];
    /**
     * The same list passed to the base adapter, so the isChecked values that updateItem writes are
     * what convert reads on the refresh.
     */
    private List<BusinessCardBgBean.DataBean> items;
    public BusinessCardBgAdapter(Context context, @Nullable List<BusinessCardBgBean.DataBean> data) {
        super(R.layout.item_business_card_bg, data);
        this.context = context;
        cornerRadius[0] = context.getResources().getDimension(R.dimen.x4);
        this.items = data;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final BusinessCardBgBean.DataBean dataBean) {
        if(dataBean!=null){
            try {
                ImageView iv = (ImageView) holder.getView(R.id.ibcb_iv);
                if(dataBean.isClose==1){
                    iv.setVisibility(View.GONE);
                }else {
                    iv.setVisibility(View.VISIBLE);
                    // The URL is kept in the view's img_tag_id tag, and the load is skipped when
                    // the tag already matches. A refresh after a selection therefore does not
                    // reload images that have not changed.
                    if (!AppHelper.isImageTagEqual(iv, dataBean.backgroundUrl)) {//防止闪图处理
                        iv.setTag(R.id.img_tag_id, dataBean.backgroundUrl);
                        ImageLoader2.getInstance().displayRoundImage(context, dataBean.backgroundUrl, iv, (int) cornerRadius[0]);
                    }
                    if(dataBean.isChecked==1){
                        holder.setBackgroundRes(R.id.ibcb_rl,R.drawable.shape_corners_10px_solid_29cda0);
                    }else{
                        holder.setBackgroundRes(R.id.ibcb_rl,R.drawable.white);
                    }
                }
                // The click listener is set even when the image is hidden, and it reads the
                // holder's current adapter position at the moment of the tap.
                holder.setOnClickListener(R.id.ibcb_iv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateItem(holder.getAdapterPosition());
                        if(listener!=null){
                            listener.onBackgroundSelected(dataBean.backgroundUrl,dataBean.id);
                        }
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }

    private OnBackgroundSelectListener listener;
    public void setListener(OnBackgroundSelectListener listener) {
        this.listener = listener;
    }

    public interface OnBackgroundSelectListener {
        void onBackgroundSelected(String bgUrl,int tag);
    }

    /**
     * Sets isChecked to 1 at position and to 0 everywhere else. For example, position 2 in a list
     * of four gives 0, 0, 1, 0, and a position outside the list, such as -1, clears every entry.
     * Any exception, such as one from a null list, ends the update without a refresh.
     */
    public void updateItem(int position) {
        try {
            int size = items.size();
            for (int i = 0; i < size; i++) {
                if (i != position) {
                    items.get(i).isChecked = 0;
                } else {
                    items.get(i).isChecked = 1;
                }
            }
            this.notifyDataSetChanged();
        }catch (Exception e){

        }
    }
}
