/*
 * Feeds a string array into a plain list as dialog rows and reuses each row view through a tagged
 * holder bound by ButterKnife. Every row except the last gets a white background and a divider.
 * The last row drops the divider and takes a white shape rounded at the bottom, so the list closes
 * the dialog's rounded bottom edge.
 */
package meldaria.aye_aye_paste_android.personal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class PersonalDetailDialogAdapter extends BaseAdapter {
    private Context context;
    private String[] items;

    public PersonalDetailDialogAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public String getItem(int position) {
        return items[position];
    }

    @Override
    public int getCount() {
        // A null array yields zero rows, so the list asks for no views and getItem is not reached.
        return items == null ? 0 : items.length;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_personal_detail_dailog, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // A recycled view already carries the holder that was tagged onto it when it was first
            // inflated.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tv_content.setText(getItem(position));
        // Both branches set the divider and the background because a recycled row may come from
        // the other branch. With three items, rows 0 and 1 show the divider and row 2 does not.
        if (position != getCount() - 1) {
            viewHolder.tv_content.setBackgroundColor(0xffffffff);
            viewHolder.tv_line.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_line.setVisibility(View.GONE);
            viewHolder.tv_content.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_rectangle_corners_bottom_left_right_20px_solid_white));
        }
        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_line)
        TextView tv_line;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
