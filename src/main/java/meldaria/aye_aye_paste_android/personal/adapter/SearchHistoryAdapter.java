/*
 * Feeds a list of SearchHistoryModel entries to an Android list view, one row per entry, with each
 * row showing the entry's content text. Each row has two click areas: the close area passes the
 * entry's time to the QueryListener's onDelete, and the item area passes its content to onSelect.
 * Both handlers are attached on every bind but do nothing until setListener supplies a listener.
 * The list is held by reference, so new data goes through setHistoryList, which also triggers the
 * redraw.
 */
package meldaria.aye_aye_paste_android.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.personal.bean.SearchHistoryModel;

import app.listeners.QueryListener;

import java.util.ArrayList;

/**
 * 搜索历史适配器
 */
public class SearchHistoryAdapter extends BaseAdapter {

	/**
	 * Shared with the caller from the constructor; setHistoryList empties this same object before
	 * replacing the reference with a different list.
	 */
	private ArrayList<SearchHistoryModel> historyList;
	private Context context;
	private QueryListener listener;

	public SearchHistoryAdapter(Context context, ArrayList<SearchHistoryModel> historyList){
		this.context = context;
		this.historyList = historyList;
	}

	/**
	 * Empties the current list object when a different list is passed, so any other holder of it
	 * sees it cleared, then adopts the new list by reference and redraws.
	 */
	public void setHistoryList(ArrayList<SearchHistoryModel> historyList) {
		if (this.historyList != historyList) this.historyList.clear();
		this.historyList = historyList;
		notifyDataSetChanged();
	}

	public void setListener(QueryListener listener){
		this.listener = listener;
	}

	@Override
	public int getCount() {
		// Needs a non-null list, because the constructor stores whatever it is given without
		// checks.
		return historyList.size();
	}

	@Override
	public Object getItem(int position) {
		return historyList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Uses the row position as the id, so an entry's id shifts when entries before it are
		// added or removed.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		HistoryViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.home_listitem_search, null);
			holder = new HistoryViewHolder();
			holder.historyText = (TextView) convertView.findViewById(R.id.tv_searchhistory);
			holder.closeLayout = (LinearLayout) convertView.findViewById(R.id.ll_search_close);
			holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.ll_search_item);
			// The holder is stored on the row so that recycled rows skip the findViewById lookups.
			convertView.setTag(holder);
		} else {
			holder = (HistoryViewHolder) convertView.getTag();
		}

		holder.historyText.setText(historyList.get(position).getContent());
		// Listeners are set again on each bind because a recycled row still carries the handlers
		// for the position it showed before.
		holder.closeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onDelete(historyList.get(position).getTime());
				}
			}
		});

		holder.itemLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onSelect(historyList.get(position).getContent());
				}
			}
		});
		return convertView;
	}

	public static class HistoryViewHolder {
		public TextView historyText;
		public LinearLayout closeLayout;
		private LinearLayout itemLayout;
	}
}
