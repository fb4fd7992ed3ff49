/*
 * Fills the keyboard grid with Unicode emojis shown as text, plus a delete key whose code is
 * "delete_flag". Each cell from KeyboardItemFactory has both a text view and an image view, and
 * getView makes exactly one of them visible. That way a recycled cell switches correctly between
 * the two cases.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.emoji.detail.KeyboardItemFactory;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.ResourceHelper;
import data.Emoji;
import io.rong.imkit.emoticon.AndroidEmoji;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class UnicodeEmojiAdapter extends BaseAdapter {
    private Context context;
    private List<Emoji> emojis;

    public UnicodeEmojiAdapter(Context context, Collection<Emoji> collection) {
        this.context = context;
        // The collection must be a List, or this cast throws ClassCastException.
        this.emojis = (List<Emoji>) collection;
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

        TabItemHolder holder;
        View result;
        Map<String, Integer> map;

        // A new cell resolves both children once through the factory's tag map, then keeps them in
        // a TabItemHolder tag.
        if (convertView == null) {
            result = KeyboardItemFactory.createUnicodeItemView(context);
            map = (Map<String, Integer>) result.getTag();
            holder = new TabItemHolder();
            holder.tabTitle = (TextView) result.findViewById(map.get("keyboardUnicodeEmojiItemview"));
            holder.tabImage = (ImageView) result.findViewById(map.get("keyboardUnicodeImageview"));

            result.setTag(holder);
        } else {
            result = convertView;
            holder = (TabItemHolder) result.getTag();
        }
        // equals is called on the code, so every entry needs a non-null emo code.
        if(emojis.get(position).getEmoCode().equals("delete_flag")){
            // Delete key: the image is shown and the text hidden. The other branch does the
            // reverse, so a recycled cell never shows both.
            holder.tabImage.setVisibility(View.VISIBLE);
            holder.tabTitle.setVisibility(View.GONE);
            holder.tabImage.setImageDrawable(ResourceHelper.getDrawable("bqmm_emoji_delete_img",null));
        }else{

            holder.tabImage.setVisibility(View.GONE);
            holder.tabTitle.setVisibility(View.VISIBLE);
            String unicodeCode = emojis.get(position).getEmoCode();

            // The code string itself is the emoji text. Wrapping it in a builder lets
            // AndroidEmoji.ensure work on the same object that is then set as the text.
            SpannableStringBuilder builder = new SpannableStringBuilder(unicodeCode);
            AndroidEmoji.ensure(builder);
            holder.tabTitle.setText(builder);


        }

        return result;
    }

}
