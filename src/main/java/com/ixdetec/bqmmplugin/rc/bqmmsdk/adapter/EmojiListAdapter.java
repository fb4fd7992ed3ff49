/*
 * Shows a list of emojis as image cells in the chat keyboard. Each new cell comes from
 * KeyboardItemFactory, and its image view is found by an id stored in the view's tag map. That tag
 * is then replaced with a KeyboardItemHolder so recycled cells skip the lookup. An entry whose
 * code is "delete_flag" shows the bundled delete drawable instead of a thumbnail.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.ImageLoader2;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.ResourceHelper;
import app.emoji.detail.KeyboardItemFactory;
import data.Emoji;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * 聊天页面展开的表情列表
 *
 */
public class EmojiListAdapter extends BaseAdapter {

	/** 聊天 eomojis 列表 **/
	private List<Emoji> items;
	/** 上下文 **/
	private Context context;

	public EmojiListAdapter(Context c, Collection<Emoji> eomjis) {
		context = c;
		// The collection is cast, not copied, so it must already be a List, and later changes to
		// it show in the adapter.
		items = (List<Emoji>) eomjis;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they do not follow an emoji when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		KeyboardItemHolder holholder;
		if (convertView == null) {
			convertView = KeyboardItemFactory.createImageItemView(context);
			// The factory leaves a map of view ids in the tag. It is read once here, before the
			// holder overwrites it.
			Map<String, Object> values = (Map<String, Object>) convertView
					.getTag();
			holholder = new KeyboardItemHolder();
			holholder.image = (ImageView) convertView.findViewById((int) values
					.get("keyboardimageview"));
			convertView.setTag(holholder);
		} else {
			holholder = (KeyboardItemHolder) convertView.getTag();
		}
		if (TextUtils.equals(items.get(position).getEmoCode(), "delete_flag")) {
			ImageLoader2
					.with(holholder.image)
					.load(ResourceHelper.getResourceId("drawable",
							"bqmm_emoji_delete_img"));
		} else {
			ImageLoader2.with(holholder.image).load(
					items.get(position).getThumbail());
		}
		return convertView;
	}

}
