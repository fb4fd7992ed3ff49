/*
 * Backs a grid of emoji thumbnails and picks one of two item layouts by a flag fixed at
 * construction. Item views come from factory methods that tag each view with a map from child name
 * to view id. getView reads that map to find the image view, then replaces the tag with its holder
 * so recycled views skip the lookup.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.emoji.detail.EmojiDetailViews;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.ImageLoader2;
import data.Emoji;

import java.util.List;
import java.util.Map;

public class EmojiAdapter extends BaseAdapter{
	private List<Emoji> emojis;
    private boolean emojiGrid;
    private Context context;
    
    public EmojiAdapter(List<Emoji> emojis, Context context, boolean isEmojiDetail) {
        this.context = context;
        this.emojis = emojis ;
        // True selects the detail grid layout and false the face grid layout. The flag cannot
        // change after construction, so recycled views always match the layout.
        this.emojiGrid = isEmojiDetail;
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
		// A new holder is made on every call but is kept only when a new view is built; recycled
		// views bring their own holder back from the tag.
		ImageItemHolder holder = new ImageItemHolder(this);
		//UI 获取列表项每个组件的对象
		Emoji emoji = (Emoji) getItem(position);
		View result;
        Map<String, Integer> map;
        if (convertView == null) {
            if (emojiGrid) {
                result = EmojiDetailViews.createEmojiGridItemView(context);
                map = (Map<String, Integer>) result.getTag();
                holder.image = (ImageView)result.findViewById(map.get("emojiGridViewImageView"));
            }else {
                result = EmojiDetailViews.createFaceGridItemView(context);
                map = (Map<String, Integer>) result.getTag();
                holder.image = (ImageView)result.findViewById(map.get("faceGridViewImageView"));
            }
            // Overwrites the factory's id map in the tag; from here on the tag is the holder,
            // which the recycled branch casts back.
            result.setTag(holder);
        } else {
            result = convertView;
            holder = (ImageItemHolder) result.getTag();
        }
        // Runs for new and recycled cells alike, so the cell is always rebound to the emoji at
        // this position.
        ImageLoader2.with(holder.image).placeholderByName("bqmm_ui_image_bg").load(emoji.getThumbail());
		return result;
	}

}
