/*
 * Shows phone-contact search results as read-only rows: an avatar, the contact name and a "手机号: "
 * line with the mobile number. It holds its own copy of the entries, filled through replaceItems.
 * It has no listener, so rows react to nothing beyond what the ListView itself does.
 */
package meldaria.aye_aye_paste_android.im.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.im.bean.PhoneContactBean;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;

import dev.utils.common.DevCommonUtils;

import java.util.ArrayList;
import java.util.List;

public class PhoneContactSearchAdapter extends BaseAdapter {

	Context context;

	/**
	 * Copied into by replaceItems; getItems returns this live list.
	 */
	List<PhoneContactBean.AllBean> items = new ArrayList<>();
	
	// ======================= Set & Get =======================

    public List<PhoneContactBean.AllBean> getItems() {
        return this.items;
    }

    @Override
    public PhoneContactBean.AllBean getItem(int i) {
        return items.get(i);
    }

    public void setItems(List<PhoneContactBean.AllBean> items) {
        this.replaceItems(items, true);
    }

    /**
     * 替换items
     * @param items 数据
     * @param isRefresh 是否刷新
     */
    public void replaceItems(List<PhoneContactBean.AllBean> items, final boolean isRefresh)
    {
        // A null argument clears the results.
        this.items.clear();
        if(items != null) this.items.addAll(items);
        if(isRefresh)this.notifyDataSetChanged();
    }

    // ======================= ListView override =======================

	@Override
	public int getCount() {
        return DevCommonUtils.length(items);
	}

	@Override
	public long getItemId(int i) {
        // The position is used as the id.
        return i;
	}
	
	// ======================= 对外构造方法 =======================
	
	public PhoneContactSearchAdapter(Context context) {
        this.context = context;

	}

	// ======================= getView =======================

	@Override
	public View getView(final int position, View convertView, ViewGroup viewGroup) {

        ViewHolder viewHolder = null;
        // New views are inflated once and their child views cached in a ViewHolder tag; recycled
        // views reuse that holder.
        if (convertView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(this.context);
            convertView = layoutInflater.inflate(R.layout.item_phone_contact_search, null);
            viewHolder = new ViewHolder();

            viewHolder.headImage = (ImageView) convertView
                    .findViewById(R.id.ipcs_head_igview);
            viewHolder.nameText = (TextView) convertView
                    .findViewById(R.id.ipcs_name_tv);
            viewHolder.msgText = (TextView) convertView
                    .findViewById(R.id.ipcs_msg_tv);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        PhoneContactBean.AllBean bean = this.getItem(position);

        // 头像设置
		PreDealUtils.loadUserImageWithSize(context, viewHolder.headImage, bean.getUserHeadImg(), PreDealUtils.getDp100());
		viewHolder.nameText.setText(DevCommonUtils.toCheckValue(bean.getContactName()));
        // The label prefix is fixed text; the mobile value goes through toCheckValue before it is
        // concatenated.
        viewHolder.msgText.setText("手机号: "+DevCommonUtils.toCheckValue(bean.getMobile()));

		return convertView;
	}

	static class ViewHolder {
		
		ImageView headImage ;
		TextView nameText, msgText;
	}
}
