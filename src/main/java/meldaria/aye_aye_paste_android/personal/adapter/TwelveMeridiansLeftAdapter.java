/*
 * Shows each string of the letters array as one row, drawing the row at selectedPosition in the
 * c_29cda0 color and every other row in c_999999. setSelectedPosition stores the index and calls
 * notifyDataSetChanged, so all visible rows are redrawn and the highlight moves. Until it is first
 * called, the first row is highlighted. Rows are recycled through a ButterKnife-bound ViewHolder
 * kept as the view tag.
 */
package meldaria.aye_aye_paste_android.personal.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * detail: 子午流注-左额字母适配器
 */
public class TwelveMeridiansLeftAdapter extends BaseAdapter {
    private int selectedPosition = 0;// 选中的位置

    private Context context;
    private String[] letters;

    public TwelveMeridiansLeftAdapter(Context context, String[] letters) {
        this.context = context;
        this.letters = letters;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public String getItem(int i) {
        return letters[i];
    }

    /**
     * No range check is made, so an index outside 0 to getCount()-1 leaves every row in the
     * unselected color.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null letters array is shown as an empty list.
        return letters == null ? 0 : letters.length;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View convertView = view;
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_twelve_meridians_left, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String letter = getItem(i);
        boolean isSelected = selectedPosition == i;

        // 资源文件
        Resources resource = context.getResources();
        // Both colors are applied on every bind, so the whole row state is set each time and a
        // recycled view never keeps an old highlight.
        int colorChecked = resource.getColor(R.color.c_29cda0);
        int colorUnChecked = resource.getColor(R.color.c_999999);

        holder.tv_alphabet.setTextColor(isSelected ? colorChecked : colorUnChecked);
        holder.tv_alphabet.setText(letter);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_alphabet)
        TextView tv_alphabet;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
