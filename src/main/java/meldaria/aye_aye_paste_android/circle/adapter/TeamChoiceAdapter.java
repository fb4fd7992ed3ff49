/*
 * Supplies the circle rows for a group to NewCircleBaseAdapter by implementing its data hooks over
 * a local list. Rows are appended with addItems or removed one at a time with removeItem. Every
 * row reports kind 1 and maps straight to the same list index.
 */
package meldaria.aye_aye_paste_android.circle.adapter;

import android.content.Context;

import meldaria.aye_aye_paste_android.circle.bean.CircleBean;

import java.util.ArrayList;
import java.util.List;

public class TeamChoiceAdapter extends NewCircleBaseAdapter {
    private List<CircleBean> items = new ArrayList<>();

    public TeamChoiceAdapter(Context context, String groupId) {
        super(context, groupId);
    }

    public void addItems(List<CircleBean> dataList) {
        if (dataList != null) {
            items.addAll(dataList);
            notifyDataSetChanged();
        }
    }

    /**
     * List.remove drops the first element equal to bean; if none matches, the list is unchanged
     * but the view is still refreshed.
     */
    public void removeItem(CircleBean bean) {
        if (bean != null) {
            items.remove(bean);
            notifyDataSetChanged();
        }
    }

    @Override
    protected int getCircleCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    protected int getItemKind(int position) {
        return 1;
    }

    /**
     * There is no header here, so adapter position and list index are the same.
     */
    @Override
    protected int getDataPosition(int position) {
        return position;
    }

    @Override
    protected CircleBean getCircleBean(int position) {
        return items.get(position);
    }
}
