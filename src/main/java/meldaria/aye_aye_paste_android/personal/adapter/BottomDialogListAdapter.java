/*
 * Supplies a list of plain strings for a bottom dialog, one text row per array entry, and a null
 * array counts as empty. getView reuses recycled rows through a ViewHolder kept in the view's tag.
 * It gives the first row a top-rounded white shape, the last row a bottom-rounded one, and every
 * other row plain white.
 */
package meldaria.aye_aye_paste_android.personal.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class BottomDialogListAdapter extends BaseAdapter{

	private Context context;
	private String[] items;

	public BottomDialogListAdapter(Context context, String[] items) {
		this.context=context;
		this.items=items;
	}

	@Override
	public String getItem(int position) {
		return items[position];
	}

	@Override
	public int getCount() {
		return items==null?0:items.length;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A row is inflated and its holder stored as the tag only when no recycled view is
		// offered. A recycled row hands back the holder it already carries.
		if(convertView==null){
			convertView=View.inflate(context, R.layout.item_bottom_dialog_list,null);
			holder=new ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder)convertView.getTag();
		}

		holder.tv_content.setText(getItem(position));
		// With a single item only this first branch runs, so the row gets the top-rounded shape
		// alone. With three items, position 1 falls to plain white.
		if (position==0){
			holder.tv_content.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_rectangle_corners_top_left_right_20px_solid_white));
		}else if (position==getCount()-1){
			holder.tv_content.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_rectangle_corners_bottom_left_right_20px_solid_white));
		}else {
			holder.tv_content.setBackgroundColor(Color.WHITE);
		}
		
		return convertView;
	}
	
	 static class ViewHolder {

	        @BindView(R.id.tv_content)
	        TextView tv_content;

	        public ViewHolder(View view) {
	            ButterKnife.bind(this, view);
	        }
	    }

}
