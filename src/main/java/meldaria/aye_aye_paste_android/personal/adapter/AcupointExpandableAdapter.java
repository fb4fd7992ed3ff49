/*
 * Feeds an expandable list in which each group row shows the Letters text of one
 * AcupointEntity.TBean and each group has exactly one child row holding a grid of that group's
 * Content entries. getGroupView and getChildView both recycle rows through an ItemHolder stored as
 * the view tag. Group rows fill only its letterView and child rows only its gridView, since the
 * two row kinds come from different layouts. Each child bind builds a new AcupointDataChildAdapter
 * over the group's whole Content list and sets it on the grid.
 */
package meldaria.aye_aye_paste_android.personal.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.AdjustHeightGridView;
import meldaria.aye_aye_paste_android.personal.bean.AcupointEntity;

import java.util.List;

/**
 * detail: 穴位-可伸缩适配器
 */
public class AcupointExpandableAdapter extends BaseExpandableListAdapter {
    private Activity activity;
    private List<AcupointEntity.TBean> groups;
    private int selectedIndex = 0;

    public AcupointExpandableAdapter(Activity activity, List<AcupointEntity.TBean> groups) {
        this.activity = activity;
        this.groups = groups;
    }

    /**
     * Returns the group's whole Content list and ignores childPosition. Because getChildrenCount
     * is fixed at 1, that single child row shows all of a group's content in its grid.
     */
    @Override
    public List<AcupointEntity.TBean.ContentBean> getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).Content;
    }

    @Override
    public AcupointEntity.TBean getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean b, View view, ViewGroup viewGroup) {
        View convertView = view;
        ItemHolder holder = null;

        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_acupoint_data_child_gv, null);
            holder = new ItemHolder();

            AdjustHeightGridView gridView = convertView.findViewById(R.id.gridView);
            ItemHolder.setGridView(holder, gridView);

            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        List<AcupointEntity.TBean.ContentBean> contentList = getChild(groupPosition, childPosition);
        // A new child adapter is built on every bind, so a recycled grid never keeps the previous
        // group's entries.
        AcupointDataChildAdapter childAdapter = new AcupointDataChildAdapter(activity, contentList);
        AdjustHeightGridView gridView = ItemHolder.getGridView(holder);
        gridView.setAdapter(childAdapter);

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return 1;
    }

    @Override
    public int getGroupCount() {
        // A null groups list is shown as an empty list.
        return groups == null ? 0 : groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean b, View view, ViewGroup viewGroup) {
        View convertView = view;
        ItemHolder holder = null;

        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_acupoint_data_group, null);
            holder = new ItemHolder();

            TextView letterView = convertView.findViewById(R.id.tv_alphabet);
            ItemHolder.setLetterView(holder, letterView);

            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        // The holder's gridView stays null here, because the group layout only supplies
        // tv_alphabet.
        AcupointEntity.TBean group = getGroup(groupPosition);

        TextView letterView = ItemHolder.getLetterView(holder);
        letterView.setText(group.Letters);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }


    /**
     * Shared by both row layouts. Its static accessors take the holder as an argument, and each
     * row kind touches only the field its layout provides.
     */
    private static class ItemHolder {
        private TextView letterView;

        private AdjustHeightGridView gridView;

        private static AdjustHeightGridView getGridView(ItemHolder itemHolder) {
            return itemHolder.gridView;
        }

        private static void setGridView(ItemHolder itemHolder, AdjustHeightGridView gridView) {
            itemHolder.gridView = gridView;
        }

        private static TextView getLetterView(ItemHolder itemHolder) {
            return itemHolder.letterView;
        }

        private static void setLetterView(ItemHolder itemHolder, TextView letterView) {
            itemHolder.letterView = letterView;
        }
    }

}
