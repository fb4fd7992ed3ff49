/*
 * Backs a friend picker list where each row shows a friend's name, avatar, an optional section
 * letter and, in multi-select mode, a check box. Selection lives in selectedFriends, keyed by
 * laiai number in the order friends were picked. selectedNames mirrors it as a comma-terminated
 * string of display names, and onSelectionChanged, setFriendSelected and clearSelection keep the
 * two in step. Row taps and setHighlightNumber report the affected position to the ChatListener
 * through onRemoved. Rows must be loaded with setFriends or replaceFriends before
 * setHighlightNumber, which only scans rows already present.
 */
package meldaria.aye_aye_paste_android.im.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import meldaria.aye_aye_paste_android.im.bean.FriendBean;
import meldaria.aye_aye_paste_android.im.controller.ContactSideBarHelper;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.able.ChatListener;
import meldaria.aye_aye_paste_android.im.widget.SideBar;

import dev.utils.app.ViewUtils;
import dev.utils.common.DevCommonUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class FriendSelectAdapter extends BaseAdapter {

    Context context;

    /**
     * Owned copy of the rows: replaceFriends clears and refills it, and getFriends hands out this
     * same live list.
     */
    List<FriendBean> friends = new ArrayList<>();
    ChatListener listener;
    ContactSideBarHelper sectionController;
    /**
     * Keyed by laiai number, so selecting the same number twice keeps one entry. LinkedHashMap
     * keeps first-pick order, which getSelectedNumbers, getSelectedFriendList, buildNumberList and
     * buildDisplayNames all follow.
     */
    LinkedHashMap<String, FriendBean> selectedFriends = new LinkedHashMap<>();

    /**
     * Defaults to true; when false, rows hide the check box and a tap only forwards its position
     * to the listener.
     */
    boolean multiSelect = true;
    /**
     * Each selected display name followed by a comma, e.g. "Ann,Bob,"; it is rebuilt from
     * selectedFriends whenever a friend is deselected.
     */
    StringBuffer selectedNames = new StringBuffer();

    /**
     * Laiai number of a row that getView draws as locked, with its check box disabled and its
     * click removed.
     */
    String highlightNumber;

    public FriendSelectAdapter(Context context, ChatListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public List<FriendBean> getFriends() {
        return friends;
    }

    public LinkedHashMap<String, FriendBean> getSelectedFriends() {
        return selectedFriends;
    }

    public int getSelectedCount() {
        return selectedFriends.size();
    }

    @Override
    public FriendBean getItem(int position) {
        return friends.get(position);
    }

    public ArrayList<String> getSelectedNumbers() {
        ArrayList<String> numbers = new ArrayList<>();
        try {
            for (FriendBean friend : selectedFriends.values()) {
                numbers.add(friend.getLaiaiNumber());
            }
        } catch (Exception e) {
        }
        return numbers;
    }

    public FriendBean getSelectedFriend(String number) {
        return selectedFriends.get(number);
    }

    /**
     * With isRemoveLast the trailing comma is cut, so "Ann,Bob," becomes "Ann,Bob"; an empty
     * buffer or a false flag returns the buffer unchanged.
     */
    public String getSelectedNames(boolean isRemoveLast) {
        if (isRemoveLast) {
            int length = selectedNames.length();
            if (length > 0) {
                try {
                    return selectedNames.toString().substring(0, length - 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return selectedNames.toString();
    }

    @Override
    public int getCount() {
        return DevCommonUtils.length(friends);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FriendViewHolder holder;
        // Reuses the row and its holder when convertView is given, so every view state set below
        // (check box enablement, drawable, click listener, title visibility) is set on both
        // branches, or a recycled row would keep the previous friend's state.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_create_group_list, null);
            holder = new FriendViewHolder();
            holder.sectionTitle = (TextView) convertView.findViewById(R.id.icgl_cata_tv);
            holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.icgl_linear);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.icgl_cbox);
            holder.nameText = (TextView) convertView.findViewById(R.id.icgl_name_tv);
            holder.headImage = (ImageView) convertView.findViewById(R.id.icgl_head_igview);
            convertView.setTag(holder);
        } else {
            holder = (FriendViewHolder) convertView.getTag();
        }
        final FriendViewHolder finalHolder = holder;
        final FriendBean friend = getItem(position);
        holder.nameText.setText(DevCommonUtils.toCheckValues("", friend.getRemark(), friend.getNickName(), friend.getUserName()));

        String headUrl = PreDealUtils.getUserHeadImgOrDefault(friend.getUserHeadImg());
        // Stores the defaulted URL as a tag on the image view; a recycled view already tagged with
        // the same URL skips the reload.
        if (!AppHelper.isImageTagEqual(holder.headImage, headUrl)) {
            holder.headImage.setTag(R.id.img_tag_id, headUrl);
            PreDealUtils.loadUserImage(context, holder.headImage, friend.getUserHeadImg());
        }

        ViewUtils.setVisibility(multiSelect, holder.checkBox);

        if (multiSelect) {
            // Checked state is read from the map on every bind, since the recycled check box may
            // still show another friend's state.
            holder.checkBox.setChecked(selectedFriends.containsKey(friend.getLaiaiNumber()));
        }

        // The highlighted friend gets a fixed drawable, a disabled box and no click listener; its
        // check state still follows selectedFriends, where setHighlightNumber puts it.
        if (highlightNumber != null && highlightNumber.equals(friend.getLaiaiNumber())) {
            holder.contentLayout.setOnClickListener(null);
            holder.checkBox.setButtonDrawable(R.drawable.xiangce_xuanze_nor);
            holder.checkBox.setEnabled(false);
        } else {
            // Re-enable and restore the normal drawable in case this recycled view last showed the
            // highlighted friend.
            holder.checkBox.setEnabled(true);
            holder.checkBox.setButtonDrawable(R.drawable.im_cb_selector);
            holder.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles membership by laiai number and flips the box to match, then
                    // onSelectionChanged updates the name string and tells the listener.
                    if (multiSelect) {
                        boolean contains = selectedFriends.containsKey(friend.getLaiaiNumber());
                        finalHolder.checkBox.setChecked(!contains);
                        if (contains) {
                            selectedFriends.remove(friend.getLaiaiNumber());
                        } else {
                            selectedFriends.put(friend.getLaiaiNumber(), friend);
                        }
                        onSelectionChanged(position, !contains, friend);
                    } else if (listener != null) {
                        listener.onRemoved(position);
                    }
                }
            });
        }

        if (sectionController != null) {
            // A header letter shows only on the first row of each section: if section B starts at
            // position 4 and covers 4 to 6, row 4 shows the letter and rows 5 and 6 hide it.
            int section = sectionController.getSectionForPosition(position);
            int i = sectionController.getPositionForSection(section);
            if (position == i) {
                holder.sectionTitle.setVisibility(View.VISIBLE);
                holder.sectionTitle.setText(SideBar.getLetter(friend.getPingyinSort()));
            } else {
                holder.sectionTitle.setVisibility(View.GONE);
            }
        } else {
            holder.sectionTitle.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Returns a new list in selection order; changing it does not touch the selection.
     */
    public ArrayList<FriendBean> getSelectedFriendList() {
        ArrayList<FriendBean> selectedFriends = new ArrayList<>();
        try {
            for (FriendBean friend : this.selectedFriends.values()) {
                selectedFriends.add(friend);
            }
        } catch (Exception e) {
        }
        return selectedFriends;
    }

    /**
     * Joins myNumber and each selected laiai number with commas, then cuts the trailing comma:
     * "100" with selections "200" and "300" gives "100,200,300", and with nothing selected just
     * "100". Any exception yields an empty string.
     */
    public String buildNumberList(String myNumber) {
        try {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(myNumber + ",");

            for (FriendBean friend : selectedFriends.values()) {
                stringBuffer.append(friend.getLaiaiNumber() + ",");
            }

            int length = stringBuffer.length();

            return stringBuffer.toString().substring(0, length - 1);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * selfName comes first, then one name per selected friend, picked from nickname and user name
     * only, so remarks are not used here; an exception yields an empty array.
     */
    public String[] buildDisplayNames(String selfName) {
        try {
            ArrayList<String> nameList = new ArrayList<>();
            nameList.add(selfName);
            for (FriendBean friend : selectedFriends.values()) {
                nameList.add(DevCommonUtils.toCheckValuesSpace("", friend.getNickName(), friend.getUserName()));
            }
            return nameList.toArray(new String[0]);
        } catch (Exception e) {
        }
        return new String[0];
    }

    /**
     * Selecting appends one name; deselecting rebuilds the whole buffer from the remaining map
     * entries, so the names keep selectedFriends order. Either way the listener hears the row
     * index through onRemoved.
     */
    void onSelectionChanged(int index, boolean isSelected, FriendBean friend) {
        if (isSelected) {
            selectedNames.append(DevCommonUtils.toCheckValues("", friend.getRemark(), friend.getNickName(), friend.getUserName()) + ",");
        } else {
            // Rebuild the name list from the remaining selection
            selectedNames.setLength(0);
            for (FriendBean otherFriend : selectedFriends.values()) {
                selectedNames.append(DevCommonUtils.toCheckValues("", otherFriend.getRemark(), otherFriend.getNickName(), otherFriend.getUserName()) + ",");
            }

        }
        if (listener != null) {
            listener.onRemoved(index);
        }
    }

    /**
     * Empties both selection stores without notifyDataSetChanged, so visible check boxes keep
     * their look until the next redraw.
     */
    public void clearSelection() {
        selectedFriends.clear();
        selectedNames.setLength(0);
    }

    public void setFriends(List<FriendBean> friends) {
        replaceFriends(friends, true);
    }

    /**
     * Copies the given rows; null leaves the list empty. Pass notify false only when the caller
     * refreshes the view itself.
     */
    public void replaceFriends(List<FriendBean> friends, boolean notify) {
        this.friends.clear();
        if (friends != null) {
            this.friends.addAll(friends);
        }
        if (notify) {
            notifyDataSetChanged();
        }
    }

    /**
     * Updates the map (a null friend throws inside the try and leaves it unchanged), then rebuilds
     * selectedNames from the map and redraws.
     */
    public void setFriendSelected(boolean isSelected, FriendBean f) {
        try {
            if (isSelected) {
                selectedFriends.put(f.getLaiaiNumber(), f);
            } else {
                selectedFriends.remove(f.getLaiaiNumber());
            }
        } catch (Exception e) {
        }
        selectedNames.setLength(0);
        for (FriendBean friend : selectedFriends.values()) {
            selectedNames.append(DevCommonUtils.toCheckValues("", friend.getRemark(), friend.getNickName(), friend.getUserName()) + ",");
        }
        notifyDataSetChanged();
    }

    /**
     * Stores the value first, so an empty number still replaces an earlier highlight for getView,
     * then returns before scanning.
     */
    public void setHighlightNumber(String highlightNumber) {
        this.highlightNumber = highlightNumber;
        if (TextUtils.isEmpty(highlightNumber)) {
            return;
        }
        try {
            int size = getCount();
            // Scans the current rows for the first friend with this number, adds it to the
            // selection and stops at that match.
            for (int i = 0; i < size; i++) {
                FriendBean friend = getItem(i);
                if (friend != null) {
                    String number = friend.getLaiaiNumber();
                    if (!TextUtils.isEmpty(number) && number.equals(highlightNumber)) {
                        selectedFriends.put(number, friend);
                        selectedNames.append(DevCommonUtils.toCheckValues("", friend.getRemark(), friend.getNickName(), friend.getUserName()) + ",");
                        // The friend is already in the map here, so the flag passed is false and
                        // onSelectionChanged rebuilds selectedNames from the whole selection,
                        // which still includes this friend; the listener then hears index i.
                        if (multiSelect) {
                            onSelectionChanged(i, !selectedFriends.containsKey(friend.getLaiaiNumber()), friend);
                        } else if (listener != null) {
                            listener.onRemoved(i);
                        }
                        break;
                    }
                }
            }
        } catch (Throwable t) {
        }
    }

    public void setSectionController(ContactSideBarHelper sectionController) {
        this.sectionController = sectionController;
    }

    /**
     * Caches a row's child views; stored as the row's tag so getView skips findViewById on
     * recycled rows.
     */
    static class FriendViewHolder {
        TextView sectionTitle;
        LinearLayout contentLayout;
        CheckBox checkBox;
        ImageView headImage;
        TextView nameText;
    }
}
