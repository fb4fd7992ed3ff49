/*
 * Lists redeemable products with image, name, spec, price and a fixed quantity, and allows one
 * selected row at a time. Selection is kept in each DataBean's select flag and mirrored in
 * selectedItems. Tapping a row calls toggleSelect, which updates the flags, redraws and passes
 * selectedItems to the UpdateListener. setData does not redraw by itself.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.store.bean.RedemptionListBean;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class RedemptionListAdapter extends BaseAdapter {
    /**
     * Null until setData is called; getCount then returns 0.
     */
    private List<RedemptionListBean.DataBean> data;

    /**
     * After each toggleSelect this holds either no item or exactly the one selected item.
     */
    private List<RedemptionListBean.DataBean> selectedItems = new ArrayList<>();
    private Context context;

    public RedemptionListAdapter(Context context) {
        this.context = context;
    }

    private void bindItem(ViewHolder viewHolder, String picUrl, String productName, String spec,
                          String price, int cartNum, boolean isSelect) {
        // Falls back to the application context when context is null.
        ImageLoader2.getInstance()
                .load(context == null ? BaseApplication.getAppContext() : context, picUrl, viewHolder.irlIv,
                        0,
                        0, null);
        viewHolder.irlProductNameTv.setText(productName);
        viewHolder.irlSpecTv.setText("规格：" + spec);
        viewHolder.irlPriceTv.setText("¥" + PriceFormatUtils.subZeroAndDot(price));
        viewHolder.irlBoxNumTv.setText("x" + cartNum);
        // The box's look is driven by its selected state, not its checked state. Both branches are
        // needed because a recycled row may carry a previous row's state.
        if (isSelect) {
            viewHolder.irlCb.setSelected(true);
        } else {
            viewHolder.irlCb.setSelected(false);
        }
    }

    /**
     * Does not call notifyDataSetChanged, so callers must trigger a redraw themselves.
     */
    public void setData(List<RedemptionListBean.DataBean> data) {
        this.data = data;
    }

    @Override
    public RedemptionListBean.DataBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getCount() {
        if (data != null) {
            return data.size();
        } else {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int positon, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_redemption_list,
                    parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Any exception while reading the item, such as a null list or an out-of-range index, is
        // printed, and the row is returned unfilled.
        try {
            // The quantity is passed as 1, so every row shows x1.
            bindItem(viewHolder, data.get(positon).getSmallPic(), data.get(positon).getProductName(),
                    data.get(positon).getSpec(),
                    data.get(positon).getPrice(), 1, data.get(positon).isSelect());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Set on every bind so the captured position matches the row the recycled view now shows.
        viewHolder.irlRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSelect(positon);
            }
        });

        return convertView;
    }

    public UpdateListener updateListener;

    public void setUpdateListener(UpdateListener updateListener) {
        this.updateListener = updateListener;
    }


    /**
     * Example: row 2 is selected and row 4 is tapped. selectedItems is not empty, so it is cleared
     * and every flag reset; then row 4 is added and flagged. Tapping row 4 again clears the list
     * and its flag, leaving nothing selected.
     */
    public void toggleSelect(int position) {
        try {
            RedemptionListBean.DataBean item = getItem(position);
            if (item.isSelect()) {
                selectedItems.clear();
                data.get(position).setSelect(false);
            } else {
                if (selectedItems.size() > 0) {
                    selectedItems.clear();

                    int size = data.size();
                    for (int i = 0; i < size; i++) {
                        data.get(i).setSelect(false);
                    }
                }
                selectedItems.add(item);
                data.get(position).setSelect(true);
            }

            // Redraws before notifying, so the list already shows the new selection when the
            // listener runs.
            notifyDataSetChanged();
            if (updateListener != null) {
                // The listener receives the adapter's own list, which later toggles clear and
                // refill.
                updateListener.onUpdate(selectedItems);
            }
        } catch (Exception e) {
            // ignore
        }
    }

    static class ViewHolder {
        @BindView(R.id.irl_cb)
        CheckBox irlCb;
        @BindView(R.id.irl_iv)
        ImageView irlIv;
        @BindView(R.id.irl_ll)
        LinearLayout irlLl;
        @BindView(R.id.irl_product_name_tv)
        TextView irlProductNameTv;
        @BindView(R.id.irl_spec_tv)
        TextView irlSpecTv;
        @BindView(R.id.irl_price_tv)
        TextView irlPriceTv;
        @BindView(R.id.irl_box_num_tv)
        TextView irlBoxNumTv;
        @BindView(R.id.irl_rl)
        RelativeLayout irlRl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Called after each toggle with the current selection: an empty list or one item.
     */
    public interface UpdateListener {
        void onUpdate(List<RedemptionListBean.DataBean> list);
    }
}
