/*
 * Feeds a keypad grid from a list of key maps, where each map's "name" entry is the key's label.
 * Rows are inflated once and then reused through KeyViewHolder. Position 9 is drawn as a flat grey
 * key and position 11 as the delete key. Every other position is a normal key with the background
 * the layout first gave it.
 */
package meldaria.aye_aye_paste_android.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import java.util.ArrayList;
import java.util.Map;

public class VirtualKeyboardAdapter extends BaseAdapter {
    private Context context;//运行上下文
    private ArrayList<Map<String,String>> data;//按键数据

    public VirtualKeyboardAdapter(Context context, ArrayList<Map<String,String>> data){
        this.context=context;
        this.data=data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int arg0) {
        return data.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        KeyViewHolder viewHolder;
        // The first inflation records the key's original background, so the normal branch can
        // restore it on a view last used for position 9 or 11.
        if(convertView==null){
            convertView=View.inflate(context, R.layout.grid_item_virtual_keyboard, null);
            viewHolder=new KeyViewHolder();
            viewHolder.keyText = (TextView) convertView.findViewById(R.id.btn_keys);
            viewHolder.deleteLayout = (RelativeLayout)convertView.findViewById(R.id.imgDelete);
            viewHolder.keyBackground = viewHolder.keyText.getBackground();
            convertView.setTag(viewHolder);
        }else {
            viewHolder=(KeyViewHolder) convertView.getTag();
        }
        // Each branch resets visibility and background, because a reused view may come from any
        // other position.
        if(position==9){
            viewHolder.deleteLayout.setVisibility(View.INVISIBLE);
            viewHolder.keyText.setVisibility(View.VISIBLE);
            viewHolder.keyText.setText(data.get(position).get("name"));
            viewHolder.keyText.setBackgroundColor(Color.parseColor("#e0e0e0"));
        }else if(position == 11){
            viewHolder.keyText.setBackgroundResource(R.mipmap.keyboard_delete_img);
            viewHolder.deleteLayout.setVisibility(View.VISIBLE);
            viewHolder.keyText.setVisibility(View.INVISIBLE);
        }else {
            viewHolder.deleteLayout.setVisibility(View.INVISIBLE);
            viewHolder.keyText.setVisibility(View.VISIBLE);
            viewHolder.keyText.setText(data.get(position).get("name"));
            viewHolder.keyText.setBackgroundDrawable(viewHolder.keyBackground);
        }

        return convertView;
    }
    /**
     * Holds a row's views and its first background, so getView skips findViewById when a row is
     * reused.
     */
    public final class KeyViewHolder{ //按键控制对象
        public TextView keyText;//按键文字
        public RelativeLayout deleteLayout;//删除键布局
        public Drawable keyBackground;//按键原始背景
    }
}
