/*
 * Backs a reorderable package list. removeAt and insertAt change the backing list in place and
 * redraw, so a move is a remove followed by an insert at the new index. Rows come from
 * SortLayoutFactory with a tag map of child ids, which getView resolves into a SortItemHolder
 * stored on the row. getPackages returns the live list, so callers see the current order after
 * each move.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.emoji.detail.SortLayoutFactory;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.ImageLoader2;
import data.EmojiPackage;

import java.util.List;
import java.util.Map;

@SuppressLint("InflateParams") public class SortAdapter extends BaseAdapter {

	private Context context;
	private List<EmojiPackage> packages;
	/**
	 * Overwritten on every getView call, so it always refers to the holder of the row bound most
	 * recently.
	 */
	private SortItemHolder holder;

	public SortAdapter(List<EmojiPackage> packages, Context context) {
		this.context = context;
		this.packages = packages;
	}

	public List<EmojiPackage> getPackages() {
		return packages;
	}

	/**
	 * Later items shift up by one; index must be within 0..size-1.
	 */
	public void removeAt(int index) {
		this.packages.remove(index);
		notifyDataSetChanged();
	}

	/**
	 * index may equal size to append, and items from index onward shift down. For example, moving
	 * A to the end of [A,B,C]: removeAt(0) gives [B,C], then insertAt(A,2) gives [B,C,A].
	 */
	public void insertAt(EmojiPackage pkg, int index) {
		this.packages.add(index, pkg);
		notifyDataSetChanged();
	}

	public void setPackages(List<EmojiPackage> packages) {
		this.packages = packages;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.packages.size();
	}

	@Override
	public Object getItem(int position) {
		return this.packages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("unchecked")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View result;
		Map<String, Integer> map;
		// A new holder is built on each call but kept only for a new row; recycled rows return
		// their stored holder.
		holder = new SortItemHolder(this);
		EmojiPackage item = (EmojiPackage) getItem(position);
		if (convertView == null) {
			result = SortLayoutFactory.createSortItem(context);
			map = (Map<String, Integer>) result.getTag();
			holder.image = (ImageView) result
					.findViewById(map.get("sortItemImageView"));
			holder.name = (TextView) result
					.findViewById(map.get("sortItemTextViewName"));
			holder.sortIcon = (ImageView) result
					.findViewById(map.get("sortItemImagesort"));
			holder.divider = (TextView) result
					.findViewById(map.get("sortItemSpliteline"));
			result.setTag(holder);
			
		} else {
			result = convertView;
			holder = (SortItemHolder) result.getTag();
		}

		ImageLoader2.with(holder.image).placeholderColorByNameAlpha("bqmm_ui_image_bg", 0xffcfcfcf).load(item.getCover());
		// When the name is null, the row keeps whatever text it last showed.
		if (item.getName() != null) {
			this.holder.name.setText(item.getName());
		}

		return result;
	}

}
