/*
 * Builds the sticker sort page and its list rows in code. createSortPage makes a white, vertical
 * root with the title bar, then an inner column with a grey tip text above a DragSortListView.
 * createSortItem makes one row: an icon on the left, a sort-handle image on the right and a
 * one-line name between them, with a thin grey line under it. The list is given the handle's id,
 * which createSortItem assigns to each row's handle, so the two methods must keep using the same
 * id. Both methods store a name-to-id map as the returned view's tag.
 */
package app.emoji.detail;

import com.ixdetec.bqmmplugin.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdetec.bqmmplugin.rc.baseframe.utils.DensityUtils;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.dragsort.DragSortListView;

import java.util.HashMap;
import java.util.Map;

/**
 * 布局工厂，创建各页面布局
 * layout factory Create page layout
 */

public class SortLayoutFactory {


    /**
     * 创建排序列表页面布局（顶部标题栏+展示排序列表）
     * Create sorted list page layout (header bar + displays ordered lists)
     */
    @SuppressLint("InlinedApi")
    public static View createSortPage(Context context) {
        //record layout
        Map<String,Object> mLayout = new HashMap<>();
        //create parent layout
        LinearLayout live_rel = new LinearLayout(context) ;
        LinearLayout.LayoutParams live_param = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT) ;
        live_rel.setBackgroundColor(Color.WHITE);
        live_rel.setOrientation(LinearLayout.VERTICAL);
        live_rel.setLayoutParams(live_param);
        //title view and title layout----view
        View title = StoreLayouts.createTitleBar(context);
        title.setId(R.id.sortTitleView);
        mLayout.put("sortTitleView", R.id.sortTitleView);
        live_rel.addView(title);

        // Inner column that wraps its height; it holds the tip and the list so that both share one
        // vertical stack below the title bar.
        LinearLayout sortLayout = new LinearLayout(context);
        sortLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams sortLayoutParams = new LinearLayout.LayoutParams(ViewGroup.
                LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sortLayout.setLayoutParams(sortLayoutParams);

        TextView describe = new TextView(context);
        LinearLayout.LayoutParams des_param = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT) ;
        describe.setId(R.id.sortTextViewTip);
        mLayout.put("sortTextViewTip", R.id.sortTextViewTip);
        describe.setPadding(DensityUtils.dpToPx(5), DensityUtils.dpToPx(5),
                DensityUtils.dpToPx(5), DensityUtils.dpToPx(5));
        // Margins are left 15dp, top 10dp, right 5dp, bottom 5dp, which indents the tip to line up
        // with the list's 15dp side margins.
        des_param.setMargins(DensityUtils.dpToPx(15), DensityUtils.dpToPx(10), DensityUtils.dpToPx(5),
                DensityUtils.dpToPx(5));
        describe.setText(app.sticker.StringProvider.strings.sortTip);
        describe.setTextColor(0xffbcbcbc);
        describe.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        describe.setLayoutParams(des_param);
        sortLayout.addView(describe);

        //drag sort listview
        DragSortListView list = new DragSortListView(context,R.id.sortItemImagesort);
        list.setId(R.id.sortDragSortListView);
        mLayout.put("sortDragSortListView", R.id.sortDragSortListView);
        // Typed as MarginLayoutParams so setMargins below can be called; the object is a
        // LinearLayout.LayoutParams because the list's parent is a LinearLayout.
        ViewGroup.MarginLayoutParams live_params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        list.setPadding(DensityUtils.dpToPx(5), DensityUtils.dpToPx(5),
                DensityUtils.dpToPx(5), DensityUtils.dpToPx(5));
        live_params.setMargins(DensityUtils.dpToPx(15), DensityUtils.dpToPx(5),
                DensityUtils.dpToPx(15), DensityUtils.dpToPx(5));
        // Dividers are turned off; rows are separated by the 1-pixel line each row draws itself.
        list.setDividerHeight(0);
        list.setVerticalScrollBarEnabled(false);

        list.setLayoutParams(live_params);
        sortLayout.addView(list);

        live_rel.addView(sortLayout);
        live_rel.setTag(mLayout);
        return live_rel;
    }

    /**
     * 生成拖拽列表排序的每个item
     */
    public static View createSortItem(Context context) {
        //record each control of view
        Map<String,Object> mLayout = new HashMap<>();
        RelativeLayout layout = new RelativeLayout(context);

        // AbsListView.LayoutParams is used because this row is returned for a list view, which is
        // its parent.
        AbsListView.LayoutParams layout_params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setBackgroundColor(0xffffffff);
        layout.setId(R.id.sortItemRelativeLayout);
        mLayout.put("sortItemRelativeLayout", R.id.sortItemRelativeLayout);
        layout.setLayoutParams(layout_params);

        ImageView icon = new ImageView(context);
        RelativeLayout.LayoutParams icon_params = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(50),
                DensityUtils.dpToPx(50));
        icon_params.setMargins(DensityUtils.dpToPx(15), DensityUtils.dpToPx(15), DensityUtils.dpToPx(15),
                DensityUtils.dpToPx(15));
        icon_params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        icon_params.addRule(RelativeLayout.CENTER_VERTICAL);
        // This call replaces the margins set just above, so the icon ends up with 0 left and right
        // margin and 5dp top and bottom.
        icon_params.setMargins(0,DensityUtils.dpToPx(5), 0, DensityUtils.dpToPx(5));
        icon.setLayoutParams(icon_params);
        icon.setId(R.id.sortItemImageView);
        mLayout.put("sortItemImageView", R.id.sortItemImageView);
        layout.addView(icon);

        ImageView sort = new ImageView(context);
        RelativeLayout.LayoutParams sort_params = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(25), DensityUtils.dpToPx(10));
        sort.setId(R.id.sortItemImagesort);
        mLayout.put("sortItemImagesort", R.id.sortItemImagesort);

        sort_params.setMargins(DensityUtils.dpToPx(15),
                DensityUtils.dpToPx(15), 0, DensityUtils.dpToPx(15));
        sort_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        sort_params.addRule(RelativeLayout.CENTER_VERTICAL);
        sort.setLayoutParams(sort_params);
        // The handle's look comes from the asset file bqmm_sort_button.png loaded through
        // DrawableFactory.
        sort.setBackgroundDrawable(DrawableFactory.loadAssetDrawable("bqmm_sort_button.png",
                context));
        layout.addView(sort);

        TextView textView = new TextView(context);
        RelativeLayout.LayoutParams txt_params = new RelativeLayout.
                LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        textView.setId(R.id.sortItemTextViewName);
        mLayout.put("sortItemTextViewName", R.id.sortItemTextViewName);
        txt_params.addRule(RelativeLayout.CENTER_VERTICAL);
        // Together these two rules place the name between the icon and the handle, so it grows to
        // fill the width between them but never overlaps either.
        txt_params.addRule(RelativeLayout.LEFT_OF, sort.getId());
        txt_params.addRule(RelativeLayout.RIGHT_OF, icon.getId());
        // valueOf("END") gives TruncateAt.END; with setSingleLine, a name too long for the space
        // ends in an ellipsis.
        textView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        textView.setTextColor(0xff303030);
        textView.setSingleLine(true);
        textView.setGravity(Gravity.LEFT);
        txt_params.setMargins(DensityUtils.dpToPx(5), DensityUtils.dpToPx(5),
                DensityUtils.dpToPx(5), DensityUtils.dpToPx(5));
        textView.setLayoutParams(txt_params);

        layout.addView(textView);
        View baseLine = new TextView(context);
        baseLine.setId(R.id.sortItemSpliteline);
        mLayout.put("sortItemSpliteline", R.id.sortItemSpliteline);
        RelativeLayout.LayoutParams split_params =
                new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        1);
        // Anchored below the icon, so the line sits right under the 50dp icon and its 5dp bottom
        // margin.
        split_params.addRule(RelativeLayout.BELOW, icon.getId());
        baseLine.setBackgroundColor(0xffbcbcbc);
        baseLine.setLayoutParams(split_params);
        layout.addView(baseLine);

        // As in createSortPage, the tag lets an adapter find the icon, name, handle and line
        // through the stored ids.
        layout.setTag(mLayout);
        return layout;
    }
}
