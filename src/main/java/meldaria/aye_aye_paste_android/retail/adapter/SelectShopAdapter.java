/*
 * Lists shop names as plain strings and forwards each row click to a listener, identified by its
 * adapter position. The adapter keeps no selection state of its own.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.content.Context;
import android.view.View;

import meldaria.aye_aye_paste_android.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SelectShopAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;
    private OnShopSelectListener selectListener;

    public SelectShopAdapter(Context context) {
        super(R.layout.item_seletct_shop_list);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder holder, String item) {

        if (item != null){

            // Only the first row hides its line view; every other row shows it.
            if (holder.getAdapterPosition() == 0){
                holder.setVisible(R.id.issl_line_tv, false);
            }else {
                holder.setVisible(R.id.issl_line_tv, true);
            }

            holder.setText(R.id.issl_content_tv, item);

            holder.setOnClickListener(R.id.issl_ll, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not bind time, and it includes any
                    // header views. setOnSelectListener must be called before any click, because
                    // the listener is used without a null check.
                    selectListener.onItemSelected(holder.getAdapterPosition());
                }
            });
        }
    }

    public void setOnSelectListener(OnShopSelectListener selectListener){
        this.selectListener = selectListener;
    }

    public interface OnShopSelectListener{
        void onItemSelected(int index);
    }
}
