/*
 * Fills a grid of face emojis, and each cell shows a thumbnail and an optional text label. New
 * cells come from a factory that tags them with a map from name to id. getView resolves both child
 * views once, stores them in a FaceItemHolder tag, and binds text and image again on every call.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.emoji.detail.FaceItemViewFactory;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.ImageLoader2;
import data.Emoji;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class FaceAdapter extends BaseAdapter {
	private List<Emoji> emojis;
	private Context context;

	public FaceAdapter(Context context, Collection<Emoji> emojis) {
		this.context = context;
		// The cast is checked at runtime, so callers must pass a List; any other Collection throws
		// ClassCastException here.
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FaceItemHolder holder;
		View result;
		Map<String, Integer> map;

		// 第一次被调用时为空，因此就新建一个，如果不为空就使用如果不使用，会导致滚动到下面时上面的项消失。
		if (convertView == null) {
			result = FaceItemViewFactory.createFaceItemView(context);
			map = (Map<String, Integer>) result.getTag();
			holder = new FaceItemHolder();
			holder.image = (ImageView) result
					.findViewById(map.get("itemImageViewFace"));
			holder.text = (TextView) result
					.findViewById(map.get("itemTextViewFace"));
			result.setTag(holder);
		} else {
			result = convertView;
			holder = (FaceItemHolder) result.getTag();
		}
		// The label is always set, to an empty string when the text is missing, so a recycled cell
		// never keeps the previous emoji's label.
		if (emojis.get(position).getEmoText() != null) {
			holder.text.setText(emojis.get(position).getEmoText().toString());
		}else{
			holder.text.setText("");
		}
		ImageLoader2.with(holder.image).load(emojis.get(position).getThumbail());
		return result;
	}
}
