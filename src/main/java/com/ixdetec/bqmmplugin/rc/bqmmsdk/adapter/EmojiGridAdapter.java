/*
 * Backs a grid showing one page of stickers. Items come straight from the list given at
 * construction, and item ids are positions. getView reuses cells and loads each cell's thumbnail
 * through ImageLoader2 with a loading placeholder.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.ImageLoader2;

import app.emoji.detail.KeyboardItemFactory;
import data.Emoji;

import java.util.List;
import java.util.Map;

/**
 * One page of stickers; each cell shows a thumbnail and is tagged with an EmojiViewHolder.
 */
public class EmojiGridAdapter extends BaseAdapter {
    private final Context context;
    private final List<Emoji> emojis;

    public EmojiGridAdapter(Context context, List<Emoji> emojis) {
        this.context = context;
        this.emojis = emojis;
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
        EmojiViewHolder holder;
        View result;
        if (convertView == null) {
            // A new cell's tag is a Map from view names to ids. The image view's id is looked up
            // once, then the tag is replaced by the holder, so recycled cells carry only the
            // holder.
            result = KeyboardItemFactory.createImageItemView(context);
            Map<String, Integer> map = (Map<String, Integer>) result.getTag();
            holder = new EmojiViewHolder();
            holder.imageView = (ImageView) result.findViewById(map.get("keyboardimageview"));
            result.setTag(holder);
        } else {
            result = convertView;
            holder = (EmojiViewHolder) result.getTag();
        }
        // The thumbnail is loaded on every bind, reused cell or not, so a recycled cell shows the
        // image for its new position.
        ImageLoader2.with(holder.imageView).placeholderByName("bqmm_emoji_loading").load(emojis.get(position).getThumbail());
        return result;
    }
}
