/*
 * Lists recent chats and doubles as a multi-picker. In edit mode each row shows a checkbox whose
 * state comes from RecentChatSelection, a shared store keyed by target id, not from the row view.
 * Row taps either toggle that selection, capped at 9 entries, or, outside edit mode, go straight
 * to ChatListener.onItemChecked. setEditMode flips the mode and redraws every row, while
 * replaceItems swaps the data. Because selection lives outside the adapter, replacing the list
 * keeps the selection for any target that appears again.
 */
package meldaria.aye_aye_paste_android.im.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.im.bean.item.RecentChatEditItem;
import meldaria.aye_aye_paste_android.im.bean.item.RecentChatItem;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.able.ChatListener;
import meldaria.aye_aye_paste_android.im.utils.im.RecentChatSelection;

import dev.utils.app.ViewUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.DevCommonUtils;

import java.util.ArrayList;
import java.util.List;

public class RecentChatAdapter extends BaseAdapter {

	Context context;

    ChatListener listener;

	/**
	 * The adapter's own copy, filled by replaceItems.
	 */
	List<RecentChatItem> items = new ArrayList<>();

    /**
     * Also read by the click handlers at click time, so a mode change alters tap behavior on rows
     * already bound.
     */
    boolean editMode = false;

	// ======================= Set & Get =======================

    public List<RecentChatItem> getItems() {
        return this.items;
    }

    @Override
    public RecentChatItem getItem(int i) {
        return items.get(i);
    }

    public void setItems(List<RecentChatItem> items) {
        this.replaceItems(items, true);
    }

    /**
     * 替换items
     * @param items 数据
     * @param isRefresh 是否刷新
     */
    public void replaceItems(List<RecentChatItem> items, final boolean isRefresh)
    {
        this.items.clear();
        if(items != null) this.items.addAll(items);
        if(isRefresh)this.notifyDataSetChanged();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // The redraw is needed so checkboxes appear or hide on rows already shown.
        this.notifyDataSetChanged();
    }

    // ======================= ListView override =======================

	@Override
	public int getCount() {
        return DevCommonUtils.length(items);
	}

	@Override
	public long getItemId(int i) {
        return i;
	}

	// ======================= 对外构造方法 =======================
	
	public RecentChatAdapter(Context context, ChatListener listener) {
        this.context = context;
        this.listener = listener;
	}

	// ======================= getView =======================

	@Override
	public View getView(final int position, View convertView, ViewGroup viewGroup) {

        ViewHolder viewHolder = null;
        if (convertView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(this.context);
            convertView = layoutInflater.inflate(R.layout.item_recent_chat, null);
            viewHolder = new ViewHolder();
            
            viewHolder.linearLayout = (LinearLayout) convertView
                    .findViewById(R.id.irc_linear);
            viewHolder.checkBox = (CheckBox) convertView
                    .findViewById(R.id.irc_cbox);
            viewHolder.headImage = (ImageView) convertView
                    .findViewById(R.id.irc_head_igview);
            viewHolder.nameText = (TextView) convertView
                    .findViewById(R.id.irc_name_tv);
            viewHolder.nicknameText = (TextView) convertView
                    .findViewById(R.id.irc_nickname_tv);
            
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        
        final RecentChatItem item = this.getItem(position);

        /**
         * CheckBox 的状态随 holder 复用, 需按对象重新设置
         */
        // 编辑模式才显示 CheckBox
        ViewUtils.setVisibility(editMode, viewHolder.checkBox);
        // 如果是显示
        if (editMode) {
            // The checkbox is set only in edit mode; otherwise it is hidden and its checked state
            // from an earlier row is left as it was.
            boolean b = RecentChatSelection.isSelected(item.getTargetId());
            viewHolder.checkBox.setChecked(b);
        }

        String rcImgPath = item.getRcImgPath();
        // The avatar path is kept as a tag on the ImageView; when a recycled view already holds
        // the same path, the load is skipped.
        if (!AppHelper.isImageTagEqual(viewHolder.headImage, rcImgPath)) {
            viewHolder.headImage.setTag(R.id.img_tag_id, rcImgPath);
            // 头像设置
            PreDealUtils.loadUserImage(context, viewHolder.headImage, item.getRcImgPath());
        }

        viewHolder.nameText.setText(DevCommonUtils.toCheckValue(item.getRcName()));

        final ViewHolder viewHolder1 = viewHolder;
        // Reattached on each bind, capturing this row's item and holder.
        viewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 编辑模式
                if (editMode) {
                    // 判断当前是否选择
                    if (RecentChatSelection.isSelected(item.getTargetId())) {
                        // 取消选择
                        viewHolder1.checkBox.setChecked(RecentChatSelection.setSelected(false, item.getTargetId(), null));
                        // Deselecting passes null as the item, and the checkbox takes whatever
                        // setSelected returns; the listener then gets a fresh RecentChatEditItem
                        // wrapping this row.
                        if (listener != null) listener.onItemChecked(editMode, new RecentChatEditItem(item));
                    } else {
                        // With 9 already selected the tenth pick is refused: only ToastUtils.showShort is called
                        // with the limit message, and no callback fires.
                        if (RecentChatSelection.getSelectedCount() >= 9) {
                            ToastUtils.showShort(context, "最多选择9个联系人和群组");
                        } else {
                            // 增加选择
                            viewHolder1.checkBox.setChecked(RecentChatSelection.setSelected(true, item.getTargetId(), new RecentChatEditItem(item)));
                            // Selecting stores one RecentChatEditItem for the target in
                            // RecentChatSelection, and the listener receives a separate new
                            // wrapper.
                            if (listener != null) listener.onItemChecked(editMode, new RecentChatEditItem(item));
                        }
                    }
                } else {
                    if (listener != null) {
                        // Outside edit mode the tap is reported with editMode false and the
                        // selection is left alone.
                        listener.onItemChecked(editMode, new RecentChatEditItem(item));
                    }
                }
            }
        });
		
		// The nickname line is hidden on every bind.
		viewHolder.nicknameText.setVisibility(View.GONE);

		return convertView;
	}

	/**
	 * Holder stored as the row view's tag.
	 */
	static class ViewHolder {
		
		ImageView headImage ;
		CheckBox checkBox;
		LinearLayout linearLayout;
		TextView nameText, nicknameText;
	}
}
