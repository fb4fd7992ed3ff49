/*
 * Backs the store home page's expandable list. Each EmojiCategory is a group with a title header,
 * and each of its EmojiPackages is a child row showing a cover, name, intro, creation time,
 * promotion badge and download button. getChildView wires each row to a DownloadClickListener and
 * a PackageDetailClickListener. It also gives the row the view id from flatPosition, which
 * DownloadClickListener later uses to find the row and update its button. The category list is
 * held by reference, so changes to it need notifyDataSetChanged to appear.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.ImageLoader2;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.DownloadButton;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.ResourceHelper;
import app.emoji.detail.StoreLayouts;
import app.sticker.StringProvider;
import data.EmojiCategory;
import data.EmojiPackage;

import java.util.List;
import java.util.Map;

/**
 * 商店首页-- 展开列表
 *
 */
public class PackageExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Package-private so the click listeners can show toasts and start activities with it.
     */
    Context context;
    private List<EmojiCategory> packages;

    public PackageExpandableAdapter(Context c, List<EmojiCategory> mPackages) {
        context = c;
        packages = mPackages;

    }

    /**
     * Computes a row's view id: 2, plus one header and the child count for each earlier group,
     * plus the child index. Example: with groups of 3 and 4 children, group 1 child 2 gives 2 + (1
     * + 3) + 2 = 8. Every child of earlier groups is counted whether or not that group is
     * expanded.
     */
    final int flatPosition(int group, int child) {
        int total = 2;
        for (int i = 0, n = group; i < n; i++) {
            total += 1;
            total += getChildrenCount(i);
        }
        return total + child;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return packages.get(groupPosition).getEmojiPackages().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are only positions within their group, consistent with hasStableIds returning
        // false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        EmojiPackage item;
        ChildItemHolder holder;
        item = (EmojiPackage) getChild(groupPosition, childPosition);
        View container;
        // A new row is built from StoreLayouts, whose tag maps view names to ids. The holder then
        // replaces that tag so recycled rows skip these lookups.
        if (convertView == null) {
            holder = new ChildItemHolder(this);
            container = StoreLayouts.createListItemView(context);
            Map<String, Object> holder_values = (Map<String, Object>) container.getTag();
            holder.image = (ImageView) container.findViewById((int) holder_values.get("listItemImageView"));
            holder.newEmojiImage = (ImageView) container
                    .findViewById((int) holder_values.get("listItemImageViewNewEmoji"));
            holder.root = (RelativeLayout) container.findViewById((int) holder_values.get("listItemRoot"));
            holder.titleText = (TextView) container.findViewById((int) holder_values.get("listItemTextViewTitle"));
            holder.introText = (TextView) container
                    .findViewById((int) holder_values.get("listItemTextViewIntroduction"));
            holder.timeText = (TextView) container.findViewById((int) holder_values.get("listItemTextViewTime"));
            holder.downloadButton = (DownloadButton) container.findViewById((int) holder_values.get("listItemButtonDownload"));
            container.setTag(holder);
        } else {
            holder = (ChildItemHolder) convertView.getTag();
            container = convertView;
        }

        // update content of the holder.

        if (item.getPromotion() == 0) {
            // Promotion values other than 0 and 1 leave the badge visibility as the recycled row
            // had it.
            holder.newEmojiImage.setVisibility(View.GONE);
        } else if(item.getPromotion() ==1) {
            holder.newEmojiImage.setVisibility(View.VISIBLE);
        }

        // The named placeholder shows until the cover image loads.
        ImageLoader2.with(holder.image).placeholderByName("bqmm_ui_image_bg")
                .load(item.getCover());

        // A null name, intro or creation time leaves the recycled row's previous text in place.
        if (item.getName() != null) {
            holder.titleText.setText(item.getName());
        }

        if (item.getIntro() != null) {
            holder.introText.setLines(2);
            holder.introText.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
            holder.introText.setText(item.getIntro());
        }

        if (item.getCreatetime() != null) {
            holder.timeText.setText(item.getCreatetime().toString());
        }

        // State "1" disables the button and shows the downloaded text in grey. Progress is reset
        // to -1, so a later switch to state "2" starts without a percentage. getDownstate() must
        // be non-null here.
        if (item.getDownstate().equals("1")) {
            item.setDownloadpro(-1.0f);
            holder.downloadButton.setEnabled(false);
            holder.downloadButton.setProgressText(StringProvider.strings.installingText, 0);
            holder.downloadButton.setCurrentText(StringProvider.strings.downloadedText);
            holder.downloadButton.setTextColor(ResourceHelper.getColor("bqmm_download_button_text_color_downloaded",
                    0xFFBCBCBC));
            holder.downloadButton.setStockColor(ResourceHelper.getColor(
                    "bqmm_download_button_border_color_downloaded", 0xFFBCBCBC));
            holder.downloadButton.setBackgroundColor(ResourceHelper.getColor(
                    "bqmm_download_button_background_color_downloaded", 0xFFFFFFFF));
            holder.downloadButton.setEnabled(false);
            holder.downloadButton.setState(0);
        } else if (item.getDownstate().equals("0")) {
            // State "0" re-enables the button and clears any progress left by the recycled row
            // before showing the download prompt.
            holder.downloadButton.setEnabled(true);
            holder.downloadButton.setState(0);
            holder.downloadButton.resetProgress();
            holder.downloadButton.setCurrentText(StringProvider.strings.downloadText);
            holder.downloadButton.setTextColor(ResourceHelper.getColor("bqmm_download_button_text_color_download",
                    0xFF36CAB6));
            holder.downloadButton.setStockColor(ResourceHelper.getColor(
                    "bqmm_download_button_border_color_download", 0xFFBCBCBC));
            holder.downloadButton.setBackgroundColor(ResourceHelper.getColor(
                    "bqmm_download_button_background_color_download", 0));
        } else if (item.getDownstate().equals("2")) {
            // State "2" shows progress. A stored -1 is passed through as having no percentage yet;
            // otherwise the 0 to 1 fraction becomes a percent, so 0.456 rounds to 46.
            holder.downloadButton.setTextCoverColor(ResourceHelper.getColor(
                    "bqmm_download_button_text_color_downloading", 0xFFFFFFFF));
            holder.downloadButton.setTextColor(ResourceHelper.getColor("bqmm_download_button_text_color_download",
                    0xFF36CAB6));
            holder.downloadButton.setState(1);
            holder.downloadButton.setEnabled(false);
            if (item.getDownloadpro() == -1.0f) {
                holder.downloadButton.setProgressText(StringProvider.strings.downloadingText, -1);
            } else {
                holder.downloadButton.setProgressText(StringProvider.strings.downloadingText,
                        Math.round(item.getDownloadpro() * 100));
            }
        }
        // New listeners are attached on every bind, so a recycled row never keeps the positions of
        // the item it showed before.
        final EmojiCategory packageItem = packages.get(groupPosition);
        holder.downloadButton.setOnClickListener(new DownloadClickListener(this, packageItem, childPosition, parent, groupPosition));
        holder.root
                .setOnClickListener(new PackageDetailClickListener(this, packageItem, childPosition));
        // Must equal what DownloadClickListener computes for the same group and child, or its
        // lookup finds no row.
        container.setId(flatPosition(groupPosition, childPosition));
        return container;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns -1 for an empty list or a group index past the end, and flatPosition adds that
        // value as it is.
        if (packages != null && packages.size() > 0
                && groupPosition < packages.size()) {
            return packages.get(groupPosition).getEmojiPackages().size();
        } else {
            return -1;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return packages.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return packages.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        View container = null;
        EmojiCategory category = (EmojiCategory) getGroup(groupPosition);
        // A fresh holder is made on every call, but it is used only when a new view is built; a
        // recycled view supplies its own holder from its tag.
        GroupItemHolder holder = new GroupItemHolder(this);
        if (convertView == null) {
            container = StoreLayouts.createGroupItemView(context);
            Map<String, Object> values = (Map<String, Object>) container.getTag();
            holder.title = (TextView) container.findViewById((int) values.get("groupItmeTextViewTitle"));
            container.setTag(holder);
        } else {
            holder = (GroupItemHolder) convertView.getTag();
            container = convertView;
        }
        // update content of the holder.
        if (category.getCategoryName() != null) {
            holder.title.setText(category.getCategoryName());
        }
        // A clickable header view handles the tap itself, so the list's own group click handling
        // is not reached.
        container.setClickable(true);
        return container;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, so they do not follow items across data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
