/*
 * Shows a grid of avatars, one per string in the list, each loaded through
 * PreDealUtils.loadUserImage. Unlike the sibling adapters it keeps the list passed to the
 * constructor rather than a copy, so replaceItems writes into the caller's list.
 */
package meldaria.aye_aye_paste_android.im.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;

import dev.utils.common.DevCommonUtils;

import java.util.List;

public class RecommendGridAdapter extends BaseAdapter {

	Context context;

    /**
     * Shared with the constructor's caller; replaceItems clears and refills this same object.
     */
    List<String> items;
    
	@Override
	public int getCount() {
        return DevCommonUtils.length(items);
    }

	@Override
	public String getItem(int i) {
        return items.get(i);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	// ======================= Set & Get =======================

    public List<String> getItems() {
        return this.items;
    }

    public void setItems(List<String> items) {
        this.replaceItems(items, true);
    }

    /**
     * 替换items
     * @param items 数据
     * @param isRefresh 是否刷新
     */
    public void replaceItems(List<String> items, final boolean isRefresh)
    {
        // Skips the clear when handed the list it already holds, since clearing first would empty
        // the source before addAll copies it. For example, setItems(getItems()) only notifies.
        if (items != this.items) {
            this.items.clear();
            if(items != null) this.items.addAll(items);
        }
        if(isRefresh)this.notifyDataSetChanged();
    }

    // ======================= 对外构造方法 =======================
	
	public RecommendGridAdapter(List<String> items, Context context) {

        this.items = items;
		this.context = context;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup viewGroup) {

        ViewHolder viewHolder = null;
        if (convertView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(this.context);
            convertView = layoutInflater.inflate(R.layout.item_recommend_gridview, null);
            viewHolder = new ViewHolder();

            viewHolder.iconImage = (ImageView) convertView.findViewById(R.id.iv_gv_head);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

		// 头像设置
        PreDealUtils.loadUserImage(context, viewHolder.iconImage, items.get(position));

		return convertView;
	}

	/**
	 * Non-static inner class holding the single image view, cached as the cell's tag.
	 */
	class ViewHolder {
		
		ImageView iconImage;
	}

}
