// Stand-in for RongCloud IMKit's EmojiTab: the board page of emoji, ending with a delete key.
package io.rong.imkit.emoticon;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import java.util.List;

public class EmojiTab implements IEmoticonTab {
    private static final String DELETE = "\u232B";

    private IEmojiItemClickListener onItemClickListener;

    public void setOnItemClickListener(IEmojiItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public Drawable obtainTabDrawable(Context context) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(Color.rgb(0xF5, 0xC2, 0x42));
        int size = (int) (24 * context.getResources().getDisplayMetrics().density);
        drawable.setSize(size, size);
        return drawable;
    }

    @Override
    public View obtainTabPager(Context context) {
        final List<String> items = AndroidEmoji.getEmojiList();
        items.add(DELETE);
        GridView grid = new GridView(context);
        grid.setNumColumns(8);
        grid.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setGravity(Gravity.CENTER);
                view.setTextSize(22);
                return view;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onItemClickListener == null) {
                    return;
                }
                if (position == items.size() - 1) {
                    onItemClickListener.onDeleteClick();
                } else {
                    onItemClickListener.onEmojiClick(items.get(position));
                }
            }
        });
        return grid;
    }

    @Override
    public void onTableSelected(int position) {
    }
}
