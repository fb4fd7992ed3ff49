/*
 * Lists letter entries and highlights one selected row. setSelectedPosition stores the index and
 * triggers a redraw; getView then compares each row's position with it to choose the marker
 * visibility, text size and colour. The selection state lives only in this adapter, and rows are
 * recycled through a ViewHolder kept in the view's tag.
 */
package meldaria.aye_aye_paste_android.personal.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.personal.bean.AcupointEntity;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.SizeUtils;

import java.util.List;

/**
 * Description:
 *
 * @details: 穴位字母语Adapter
 */
public class AcupointAlphabetAdapter extends BaseAdapter {

    private List<AcupointEntity.TBean> items;
    private Context context;
    /**
     * Starts at 0, so the first letter is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition = 0;

    public AcupointAlphabetAdapter(Context context, List<AcupointEntity.TBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public AcupointEntity.TBean getItem(int position) {
        return items.get(position);
    }

    /**
     * An index outside the list highlights no row, since no position equals it.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size() ;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when no recycled view is offered; the holder is stored as the
        // tag so later calls skip the view lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_acupoint_alphabet, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //获取对象
        AcupointEntity.TBean item = getItem(position);
        //根据position是否等于selectedPosition设置相应的状态
        boolean itemSelected = selectedPosition==position;
        Resources resources = context.getResources();
        // Dimensions come back in pixels and are converted to sp, the unit setTextSize(float)
        // expects.
        float itemSelectedTextSize = SizeUtils.px2spf(resources.getDimension(R.dimen.x48));
        float itemNormalTextSize = SizeUtils.px2spf(resources.getDimension(R.dimen.x30));
        int itemSelectedTextColor = resources.getColor(R.color.c_29cda0);
        int itemNormalTextColor = resources.getColor(R.color.c_999999);
        // Both states are written on every call so a recycled row never keeps the previous row's
        // highlight; INVISIBLE keeps the marker's space so the letter does not shift.
        holder.view_flag.setVisibility(!itemSelected ? View.INVISIBLE : View.VISIBLE);
        holder.tv_alphabet.setTextSize(!itemSelected ? itemNormalTextSize : itemSelectedTextSize);
        holder.tv_alphabet.setTextColor(!itemSelected ? itemNormalTextColor : itemSelectedTextColor);
        holder.tv_alphabet.setText(item.Letters);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.view_flag)
        View view_flag;
        @BindView(R.id.tv_alphabet)
        TextView tv_alphabet;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
