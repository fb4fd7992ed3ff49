/*
 * Feeds a RecyclerView grid in which title rows span all four columns, picture cells take one
 * column each as squares, and an optional extra view is appended after the data items. setItems
 * supplies the list, and setupRecyclerView installs the grid manager and the spacing decoration.
 * Binding loads each picture and, in edit mode, shows its checkbox. Tapping a picture either
 * toggles its selection, capped at nine, or opens PicDetailActivity with the conversation id,
 * type, picture address and message id. Selection is kept both in each item's isSelect flag and in
 * selectedItems, which setEditMode(false), clearSelectedItems and removeTitleItems each empty.
 */
package meldaria.aye_aye_paste_android.im.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.im.activity.PicDetailActivity;
import meldaria.aye_aye_paste_android.im.bean.item.SearchPicItem;
import meldaria.aye_aye_paste_android.im.utils.item.SearchSpacesItemDecoration;

import dev.utils.app.SizeUtils;
import dev.utils.app.ScreenUtils;
import dev.utils.app.toast.ToastUtils;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class SearchPicAdapter extends RecyclerView.Adapter<SearchPicAdapter.ViewHolder> {
    public static final int spanCount = 4;
    /**
     * Square cell side in pixels, shared by every instance because it is static; -1 means not yet
     * computed, so adjustItemLayout works it out once and reuses it.
     */
    static int itemWidth = -1;
    List<SearchPicItem> items = new ArrayList<>();
    /**
     * Holds the tapped item objects taken from items, so removeAll in removeTitleItems can drop
     * them from that list.
     */
    List<SearchPicItem> selectedItems = new ArrayList<>();
    boolean editMode = false;
    Activity activity;
    String targetId;
    Conversation.ConversationType conversationType;
    /**
     * Despite its name, this view is placed after the last data item and uses view type 4.
     */
    private View headerView;

    public SearchPicAdapter(Activity ac, String targetId, Conversation.ConversationType conversationType) {
        this.activity = ac;
        this.targetId = targetId;
        this.conversationType = conversationType;
    }

    /**
     * Runs only when edit mode is off, so leaving edit mode resets every flag and empties
     * selectedItems, while entering it changes nothing.
     */
    private void clearSelectionState() {
        if (!editMode) {
            for (int i = 0, len = items.size(); i < len; i++) {
                items.get(i).isSelect = false;
            }
            selectedItems.clear();
        }
    }

    /**
     * After dropping the selected pictures, trailing titles are removed, and any title is
     * removed when another title follows it. For example, [T1, T2, P, T3] becomes [T2, P].
     */
    public void removeTitleItems() {
        items.removeAll(selectedItems);
        selectedItems.clear();
        // Repeats until a pass removes nothing, because deleting one title can leave a new
        // trailing title or a new adjacent pair.
        while (true) {
            int itemCount = items.size();
            if (itemCount == 0)
                return;
            if (items.get(itemCount - 1).scType == SearchPicItem.TITLE) {
                items.remove(itemCount - 1);
            } else {
                int i = 0;
                // Finds the first title directly followed by another title; stopping before
                // itemCount - 1 keeps i + 1 in range.
                while (i < itemCount - 1 && !(items.get(i).scType == SearchPicItem.TITLE && items.get(i + 1).scType == SearchPicItem.TITLE))
                    i++;
                if (i == itemCount - 1)
                    return;
                items.remove(i);
            }
        }
    }

    public View getHeaderView() {
        return headerView;
    }

    public List<SearchPicItem> getSelectedItems() {
        return selectedItems;
    }

    public int getDataCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // For the appended extra view, position equals items.size(), so items.get throws and the
        // catch leaves that view unbound.
        try {
            SearchPicItem item = items.get(position);
            switch (holder.viewType) {
                case SearchPicItem.TITLE:
                    // Concatenating with an empty string turns spTime into its text form.
                    holder.titleText.setText("" + item.spTime);
                    break;
                case SearchPicItem.PIC:
                    ImageLoader2.getInstance().displayImage(activity, item.scResAddress, holder.picImage);
                    if (editMode) {
                        holder.checkBox.setVisibility(View.VISIBLE);
                        holder.checkBox.setChecked(item.isSelect);
                    } else {
                        holder.checkBox.setVisibility(View.GONE);
                    }
                    break;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = null;
        if (viewType == SearchPicItem.TITLE) {
            View view = LayoutInflater.from(activity).inflate(
                    R.layout.item_search_title, parent, false);
            viewHolder = new ViewHolder(view, viewType);
        } else if (viewType == SearchPicItem.PIC) {
            View view = LayoutInflater.from(activity).inflate(
                    R.layout.item_search_pic, parent, false);
            viewHolder = new ViewHolder(view, viewType);
        } else if (viewType == 4) {
            // Reuses the view passed to setHeaderView rather than inflating one.
            viewHolder = new ViewHolder(headerView, viewType);
        }
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        if (headerView == null) {
            return items.size();
        }
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The extra view takes the last position; for example, with 10 items it sits at position
        // 10, and data items keep positions 0 to 9, matching their list indices.
        if (headerView != null && getItemCount() - 1 == position) {
            return 4;
        }
        return items.get(position).scType;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // When edit mode is turned off, clearing before the full rebind means binding reads the
        // reset flags and hides every checkbox.
        clearSelectionState();
        notifyDataSetChanged();
    }

    public void setupRecyclerView(RecyclerView recyclerView) {
        GridLayoutManager manager = new GridLayoutManager(activity, 4);
        // Titles and the extra view take all four spans, so each gets a row of its own, while
        // pictures take one span, giving four per row.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (getItemViewType(position) == SearchPicItem.TITLE || getItemViewType(position) == 4)
                    return spanCount;
                return 1;
            }
        });
        recyclerView.addItemDecoration(new SearchSpacesItemDecoration(SizeUtils.dp2px(5.0F)));
        recyclerView.setLayoutManager(manager);
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // Notifies an insert at the new last position, which is where getItemViewType places the
        // extra view.
        notifyItemInserted(getItemCount() - 1);
    }


    /**
     * 调整子项View比例（也就是宽度 == 高度）
     */
    public void adjustItemLayout(FrameLayout frameLayout) {
        if (itemWidth == -1) {
            try {
                // Screen width less 20dp, split into four equal cells; for example, a 1080px
                // screen at 3x density gives (1080 - 60) / 4 = 255px.
                itemWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20.0F)) / spanCount;
            } catch (Exception e) {
                // Leaving -1 makes the next call try again.
                itemWidth = -1;
            }
        }
        if (itemWidth != -1 && frameLayout != null)
            frameLayout.setLayoutParams(new FrameLayout.LayoutParams(itemWidth, itemWidth));
    }

    /**
     * Keeps the caller's list itself, so later removals in removeTitleItems change that list too.
     */
    public void setItems(List<SearchPicItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Resets the flags and empties selectedItems but sends no notification, so visible checkboxes
     * keep their state until the next rebind.
     */
    public void clearSelectedItems() {
        for (int i = 0, len = selectedItems.size(); i < len; i++) {
            try {
                selectedItems.get(i).isSelect = false;
            } catch (Exception e) {

            }
        }
        selectedItems.clear();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        //图片
        View picView;
        FrameLayout frameLayout;
        ImageView picImage;
        CheckBox checkBox;


        //标题
        TextView titleText;

        int viewType = -1;

        public ViewHolder(View v, int viewType) {
            super(v);
            this.viewType = viewType;
            if (viewType == SearchPicItem.TITLE) {
                titleText = (TextView) v.findViewById(R.id.ist_title_tv);
            } else if (viewType == SearchPicItem.PIC) {
                frameLayout = (FrameLayout) v.findViewById(R.id.isp_frame);
                picImage = (ImageView) v.findViewById(R.id.isp_igview);
                checkBox = (CheckBox) v.findViewById(R.id.isp_cbox);
                picView = v.findViewById(R.id.isp_view);
                picView.setOnClickListener(this);
                // The checkbox only mirrors state; disabling it leaves taps to picView, whose
                // onClick does the toggling.
                checkBox.setEnabled(false);
                checkBox.setClickable(false);

                //调整ItemView的显示比例
                adjustItemLayout(frameLayout);
            }
        }

        @Override
        public void onClick(View v) {
            if (viewType == SearchPicItem.PIC) {
                // The layout position equals the item index because the extra view is always last.
                int mPosition = getLayoutPosition();
                final SearchPicItem item = items.get(mPosition);
                if (editMode) {
                    // The cap of nine applies only when adding; unchecking is allowed at any
                    // count.
                    if (!checkBox.isChecked() && selectedItems.size() == 9) {
                        ToastUtils.showShort(activity, "最多可以选择9张图片");
                        return;
                    }
                    checkBox.setChecked(!checkBox.isChecked());
                    // The assignment stores the new checked state in item.isSelect, so the flag,
                    // the checkbox and selectedItems change together.
                    if ((item.isSelect = checkBox.isChecked()) == true)
                        selectedItems.add(item);
                    else
                        selectedItems.remove(item);
                } else {
                    try {
                        // Passes the conversation target and type along with the picture address
                        // and message id; any failure to open is swallowed.
                        Intent intent = new Intent(activity, PicDetailActivity.class);
                        intent.putExtra("id", targetId);
                        intent.putExtra("type", conversationType.getValue());
                        intent.putExtra("URL", item.scResAddress);
                        intent.putExtra("msg_id", item.messageId);
                        ActivityNavigator.openIntent(activity, intent);
                    } catch (Exception e) {
                    }
                }
            }
        }
    }
}
