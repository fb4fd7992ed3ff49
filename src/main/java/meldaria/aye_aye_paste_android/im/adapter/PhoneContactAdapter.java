/*
 * Binds phone contacts to list rows. Each row shows an avatar, a contact name, a nickname and an
 * add control whose text, color, background and clickability follow the contact's state. Data is
 * copied into the adapter's own list by replaceItems. getView rebinds recycled rows, so every
 * field and listener is set again on each pass. Tapping the row reports onLoaded(position) to the
 * ChatListener. Tapping an addable control reports onSelected(position) and switches the control
 * to the waiting look at once, without touching the bean.
 */
package meldaria.aye_aye_paste_android.im.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.im.bean.PhoneContactBean;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.able.ChatListener;

import dev.utils.common.DevConvertUtils;
import dev.utils.common.DevCommonUtils;

import java.util.ArrayList;
import java.util.List;

public class PhoneContactAdapter extends BaseAdapter {

	/**
	 * Context for inflating rows and for resolving colors and drawables.
	 */
	Context context;

    /**
     * Optional; every handler checks it for null at click time.
     */
    ChatListener listener;

	/**
	 * Filled only by copying in replaceItems, so the caller's list stays separate from the one the
	 * ListView reads.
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
        // Null input just empties the list; passing isRefresh as false lets a caller change data
        // and notify later.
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
        // The position doubles as the id.
        return i;
	}
	
	// ======================= 对外构造方法 =======================
	
	public PhoneContactAdapter(Context context, ChatListener listener) {
        this.context = context;
        this.listener = listener;
	}

	// ======================= getView =======================

	@Override
	public View getView(final int position, View convertView, ViewGroup viewGroup) {

        ViewHolder viewHolder = null;
        // Inflates and caches the child views once per row view; recycled views take their holder
        // from the tag.
        if (convertView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(this.context);
            convertView = layoutInflater.inflate(R.layout.item_phone_contact, null);
            viewHolder = new ViewHolder();
            
            viewHolder.linearLayout = (LinearLayout) convertView
                    .findViewById(R.id.ipc_linear);
            viewHolder.headImage = (ImageView) convertView
                    .findViewById(R.id.ipc_head_igview);
            viewHolder.nameText = (TextView) convertView
                    .findViewById(R.id.ipc_name_tv);
            viewHolder.nicknameText = (TextView) convertView
                    .findViewById(R.id.ipc_nickname_tv);
            viewHolder.addLayout = (RelativeLayout) convertView
            		.findViewById(R.id.ipc_add_rela);
            viewHolder.statusText = (TextView) convertView
            		.findViewById(R.id.ipc_status_tv);
            
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        
        PhoneContactBean.AllBean bean = this.getItem(position);

        // Reattached on each bind so the handler reports the row's current position.
        viewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if (listener != null) listener.onLoaded(position);
			}
		});

        // Final copy so the shared handler below can update this row's views.
        final ViewHolder viewHolder1 = viewHolder;
        // Built on each bind but attached only in the addable branches. Only when a listener
        // exists does it apply the waiting look, which is the same text, color and background as
        // state 2.
        View.OnClickListener lis = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelected(position);

                    viewHolder1.statusText.setText("等待验证");
                    viewHolder1.statusText.setEnabled(false);
                    viewHolder1.statusText.setTextColor(context.getResources().getColor(R.color.c_b4b4b4));
                    viewHolder1.addLayout.setBackground(context.getResources().getDrawable(R.drawable.color_tre));
                }

            }
        };
        // 0未添加，1已添加，2好友验证中
        switch (DevConvertUtils.toInt(bean.getState(), -1)) {
            // The state is parsed with -1 as the fallback, so an absent or unparsable value falls
            // to default below.
            case 0:
                viewHolder.statusText.setText("添加");
                viewHolder.statusText.setEnabled(true);
                viewHolder.statusText.setTextColor(context.getResources().getColor(R.color.white));
                viewHolder.addLayout.setBackground(context.getResources().getDrawable(R.drawable.btn_im_operate_bg));
                viewHolder.addLayout.setOnClickListener(lis);
                break;
            case 1:
                viewHolder.statusText.setText("已添加");
                viewHolder.statusText.setEnabled(false);
                viewHolder.statusText.setTextColor(context.getResources().getColor(R.color.c_b4b4b4));
                viewHolder.addLayout.setBackground(context.getResources().getDrawable(R.drawable.color_tre));
                // Clearing the listener matters because a recycled holder may still carry lis from
                // a row that was in state 0.
                viewHolder.addLayout.setOnClickListener(null);
                break;
            case 2:
                viewHolder.statusText.setText("等待验证");
                viewHolder.statusText.setEnabled(false);
                viewHolder.statusText.setTextColor(context.getResources().getColor(R.color.c_b4b4b4));
                viewHolder.addLayout.setBackground(context.getResources().getDrawable(R.drawable.color_tre));
                viewHolder.addLayout.setOnClickListener(null);
                break;
            // Any other value, including the -1 fallback, gets state 0's text, color and
            // background and keeps lis attached, but leaves the text view disabled.
            default:
                viewHolder.statusText.setText("添加");
                viewHolder.statusText.setEnabled(false);
                viewHolder.statusText.setTextColor(context.getResources().getColor(R.color.white));
                viewHolder.addLayout.setBackground(context.getResources().getDrawable(R.drawable.btn_im_operate_bg));
                viewHolder.addLayout.setOnClickListener(lis);
                break;
        }

        // 头像设置
        PreDealUtils.loadUserImageWithSize(context, viewHolder.headImage, bean.getUserHeadImg(), PreDealUtils.getDp100());
        // Name and nickname are written on every bind, so no text from a recycled row survives.
        viewHolder.nameText.setText(DevCommonUtils.toCheckValue(bean.getContactName()));
        viewHolder.nicknameText.setText(DevCommonUtils.toCheckValue(bean.getNickName()));

		return convertView;
	}

	/**
	 * Holder cached in the row view's tag.
	 */
	static class ViewHolder {
		
		ImageView headImage ;
		TextView nameText, nicknameText, statusText;
		LinearLayout linearLayout;
		RelativeLayout addLayout;
	}
}
