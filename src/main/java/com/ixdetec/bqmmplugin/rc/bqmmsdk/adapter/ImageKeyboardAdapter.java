/*
 * Fills the image keyboard grid with emoji thumbnails. An entry whose code is "delete_flag" shows
 * a bundled delete icon instead. Cells are built by KeyboardItemFactory; their image view is found
 * once through the tag map and cached in a KeyboardImageHolder.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.emoji.detail.KeyboardItemFactory;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.ImageLoader2;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.ResourceHelper;
import data.Emoji;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class ImageKeyboardAdapter extends BaseAdapter {
	private Context context;
	private List<Emoji> emojis;

	public ImageKeyboardAdapter(Context context, Collection<Emoji> emojis) {
		this.context = context;
		// Callers must pass a List; any other Collection type fails this cast.
		this.emojis = (List<Emoji>) emojis;
	}

	@Override
	public int getCount() {
		return emojis.size();
	}

	@Override
	public Object getItem(int position) {
		return emojis.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("unchecked")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		KeyboardImageHolder holder;
		View result;
		Map<String, Integer> map;

		if (convertView == null) {
			result = KeyboardItemFactory.createImageItemView(context);
			map = (Map<String, Integer>) result.getTag();
			holder = new KeyboardImageHolder();
			holder.image = (ImageView) result.findViewById(map.get("keyboardimageview"));
			result.setTag(holder);
		} else {
			result = convertView;
			holder = (KeyboardImageHolder) result.getTag();
		}

		// TextUtils.equals accepts a null emoji code, which then takes the thumbnail branch. The
		// delete case passes a resource id from ResourceHelper in place of a thumbnail.
		ImageLoader2.with(holder.image).load(TextUtils.equals(emojis.get(position).getEmoCode(),"delete_flag")? ResourceHelper.getResourceId("drawable", "bqmm_emoji_delete_img"):emojis.get(position).getThumbail());

		return result;
	}
}
