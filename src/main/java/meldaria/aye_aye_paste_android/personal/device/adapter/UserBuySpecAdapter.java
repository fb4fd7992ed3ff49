/*
 * Fills a list-style view with the commodity names of UserBuySpecBean items, one per row, using a
 * row layout supplied by the caller.
 */
package meldaria.aye_aye_paste_android.personal.device.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.personal.device.bean.UserBuySpecBean;

import java.util.List;

public class UserBuySpecAdapter extends ArrayAdapter<UserBuySpecBean> {

    // 条目布局, 无可复用视图时加载
    private final int resource;

    public UserBuySpecAdapter(@NonNull Context context, int resource, @NonNull List<UserBuySpecBean> objects) {
        super(context, resource, objects);
        this.resource = resource;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Recycled rows are reused, so an inflate happens only when there is no convertView.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        }
        // The row layout must contain a TextView with the id android.R.id.text1.
        TextView view = convertView.findViewById(android.R.id.text1);

        UserBuySpecBean item = getItem(position);

        // A null item leaves the text untouched, so a recycled row keeps whatever name it showed
        // before.
        if (null != item) {
            view.setText(item.commodityName);
        }
        return convertView;
    }
}
