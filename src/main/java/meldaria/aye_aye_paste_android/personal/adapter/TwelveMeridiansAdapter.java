/*
 * Backs an expandable list in which group i is titled groupNames[i] and has exactly one child row.
 * That child row is a height-adjusting grid whose adapter is built from meridians.get(i).dict, so
 * the names array and the meridians list must line up index by index. Group rows and child rows
 * share one holder type, and each fills only the field its own layout has.
 */
package meldaria.aye_aye_paste_android.personal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.AdjustHeightGridView;
import meldaria.aye_aye_paste_android.personal.bean.TwelveMeridians;

import java.util.List;

public class TwelveMeridiansAdapter extends BaseExpandableListAdapter {

	private List<TwelveMeridians.PlistBean.ArrayBeanX.ArrayBean> meridians;

	private Context context;
	private String[] groupNames;
	private int selectedIndex = 0;

	public TwelveMeridiansAdapter(Context context, String[] names, List<TwelveMeridians.PlistBean.ArrayBeanX.ArrayBean> meridians) {
		this.context = context;
		this.groupNames = names;
		this.meridians = meridians;
	}

	@Override
	public List<TwelveMeridians.PlistBean.ArrayBeanX.ArrayBean.DictBean> getChild(int groupPosition, int childPosition) {
		// childPosition is ignored because every group reports a single child.
		return meridians.get(groupPosition).dict;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Constant ids go together with hasStableIds returning false.
		return 0;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		MeridianViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_twelve_meridians_child_gv, null);
			holder = new MeridianViewHolder();
			holder.gridView = (AdjustHeightGridView) convertView.findViewById(R.id.gridView);
			convertView.setTag(holder);
		} else {
			holder = (MeridianViewHolder) convertView.getTag();
		}
		// 每组只有一个子项，以网格显示该组的全部条目
		List<TwelveMeridians.PlistBean.ArrayBeanX.ArrayBean.DictBean> rightData = getChild(groupPosition,childPosition);
		// A new grid adapter is built on every child bind, including recycled rows, so the grid
		// always shows the list of the group being bound.
		TwelveMeridiansRightChildAdapter rightChildAdapter = new TwelveMeridiansRightChildAdapter(context,rightData);
		holder.gridView.setAdapter(rightChildAdapter);
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return 1;
	}

	@Override
	public String getGroup(int groupPosition) {
		return groupNames[groupPosition];
	}

	@Override
	public int getGroupCount() {
		// A null names array gives zero groups. The meridians list is not counted here, so it
		// needs at least as many entries as names, or expanding a later group throws.
		return groupNames == null ? 0 : groupNames.length;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		MeridianViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_twelve_meridians_group, null);
			holder = new MeridianViewHolder();
			holder.groupTitle = (TextView) convertView.findViewById(R.id.tv_alphabet);
			convertView.setTag(holder);
		} else {
			holder = (MeridianViewHolder) convertView.getTag();
		}

		String title = getGroup(groupPosition);
		holder.groupTitle.setText(title);
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Children report themselves as not selectable, so the list does not treat the child row
		// as a clickable child item.
		return false;
	}

	private static class MeridianViewHolder {
		private TextView groupTitle;
		private AdjustHeightGridView gridView;
	}
}
