/*
 * Builds four view trees in code for an emoji keyboard: the keyboard shell with a content pager
 * above a bottom tab bar, a single tab item, a page fragment with a paging area, a radio-group row
 * and overlays, and a recommendation card with a thumbnail, a name and a download button. Each
 * builder gives fixed IDs to the views that callers must reach later, stores each ID under a
 * string key in a map, sets that map as the root's tag, and returns the root. Callers read the tag
 * map and call findViewById on the returned root. Each call creates a fresh tree and map, and no
 * state is shared between the builders.
 */
package app.emoji.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.ixdetec.bqmmplugin.rc.baseframe.utils.DensityUtils;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.DownloadButton;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.GifMovieView;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.ResourceHelper;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store.FailedView;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard.CategoryTabStrip;

import java.util.HashMap;
import java.util.Map;

public class KeyboardViewFactory {
    /**
     * Vertical order is set from the bottom up. The tab bar is pinned to the parent's bottom, the
     * 1px bottom split line sits ABOVE the tab bar, and the content box sits ABOVE that line and
     * fills whatever height remains. The pager, the progress GIF and the error view all share that
     * content box.
     */
    @SuppressLint("NewApi")
    public static View createKeyboardView(Context context) {
        Map<String, Integer> map = new HashMap<String, Integer>();

        /*
         * RelativeLayoutBox
         * |----textViewSplitLine
         * |----RelativeLayoutBoxTab
         * |-------RelativeLayout
         * |-----------ImageView
         * |-------LinearLayout
         * |-----------TextView
         * |-----------PagerSlidingTabStrip
         * |-------ImageViewEmojiNew
         * |----textViewBottomSplitLine
         * |----RelativeLayoutBoxChild
         * |-------ViewPager
         * |-------GifMovieView
         * |-------errorView
         */

        RelativeLayout relativeLayoutBox = new RelativeLayout(context);
        relativeLayoutBox.setId(0x14000007);
        map.put("keyboardRelativeLayoutBox", 0x14000007);
        // LinearLayout.LayoutParams are the params type for a LinearLayout parent. MATCH_PARENT in
        // both directions makes the keyboard take that parent's whole area.
        relativeLayoutBox.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView textViewSplitLine = new TextView(context);
        LayoutParams textViewSplitLineLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        textViewSplitLine.setBackgroundColor(0xAABCBCBC);
        textViewSplitLineLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, relativeLayoutBox.getId());
        textViewSplitLine.setLayoutParams(textViewSplitLineLayoutParams);
        relativeLayoutBox.addView(textViewSplitLine);

        RelativeLayout relativeLayoutBoxTab = new RelativeLayout(context);
        // The tab bar needs its ID before the bottom split line can anchor to it with ABOVE.
        relativeLayoutBoxTab.setId(0x14000009);
        map.put("keyboardRelativeLayoutBoxTab", 0x14000009);
        // The 40dp height matches the store button, the tab strip and the tab item cells, so all
        // of them line up in one row.
        LayoutParams relativeLayoutBoxTabLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(40));
        relativeLayoutBoxTabLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relativeLayoutBoxTab.setLayoutParams(relativeLayoutBoxTabLayoutParams);
        relativeLayoutBoxTab.setBackgroundColor(ResourceHelper.getColor("bqmm_tab_background_color", 0x22BCBCBC));
        relativeLayoutBox.addView(relativeLayoutBoxTab);

        RelativeLayout relativeLayout = new RelativeLayout(context);
        // This ID must be set before the tab row is placed RIGHT_OF the button, so the tab strip
        // starts right after this 60dp-wide area.
        relativeLayout.setId(0x14000001);
        map.put("keyboardButtonStore", 0x14000001);
        LayoutParams relativeLayoutLayoutParams = new LayoutParams(DensityUtils.dpToPx(60), DensityUtils.dpToPx(40));
        relativeLayoutLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        relativeLayout.setLayoutParams(relativeLayoutLayoutParams);
        // A 25dp icon centred in the 60x40dp store area; its drawable is looked up by name through
        // ResourceHelper.
        ImageView eImageView = new ImageView(context);
        LayoutParams eImageViewLayoutParams = new LayoutParams(DensityUtils.dpToPx(25), DensityUtils.dpToPx(25));
        eImageViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        eImageView.setLayoutParams(eImageViewLayoutParams);
        eImageView.setBackgroundDrawable(ResourceHelper.getDrawable("bqmm_keyboard_store_bg", null));
        relativeLayout.addView(eImageView);
        relativeLayoutBoxTab.addView(relativeLayout);

        // Horizontal row made of a 1px divider followed by the category tab strip. It is
        // WRAP_CONTENT, so its width follows the strip's tabs.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setBackgroundColor(Color.TRANSPARENT);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams linearLayoutLayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutLayoutParams.addRule(RelativeLayout.RIGHT_OF, relativeLayout.getId());
        linearLayout.setLayoutParams(linearLayoutLayoutParams);

        TextView textViewTabStripLine = new TextView(context);
        LayoutParams textViewTabStripLineLayoutParams = new LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT);
        textViewTabStripLine.setBackgroundColor(0xFFBCBCBC);
        textViewTabStripLineLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        textViewTabStripLine.setLayoutParams(textViewTabStripLineLayoutParams);
        linearLayout.addView(textViewTabStripLine);

        CategoryTabStrip pagerSlidingTabStrip = new CategoryTabStrip(context);
        // The strip's parent is a LinearLayout, so it takes LinearLayout params. Its 40dp height
        // fills the tab bar.
        LinearLayout.LayoutParams pagerSlidingTabStripLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dpToPx(40));
        pagerSlidingTabStrip.setId(0x14000002);
        map.put("pagerSlidingTabStrip", 0x14000002);
        pagerSlidingTabStrip.setVisibility(View.VISIBLE);
        pagerSlidingTabStrip.setBackgroundColor(Color.TRANSPARENT);
        // Indicator and underline are fully transparent.
        pagerSlidingTabStrip.setIndicatorColor(Color.TRANSPARENT);
        pagerSlidingTabStrip.setShouldExpand(true);
        pagerSlidingTabStrip.setTabPaddingLeftRight(DensityUtils.dpToPx(14));
        pagerSlidingTabStrip.setUnderlineColor(Color.TRANSPARENT);
        pagerSlidingTabStrip.setLayoutParams(pagerSlidingTabStripLayoutParams);
        linearLayout.addView(pagerSlidingTabStrip);
        relativeLayoutBoxTab.addView(linearLayout);

        TextView textViewBottomSplitLine = new TextView(context);
        // The content box anchors ABOVE this line, so the line needs its ID before that rule is
        // added.
        textViewBottomSplitLine.setId(0x14000008);
        map.put("textViewBottomSplitLine", 0x14000008);
        LayoutParams textViewBottomSplitLineLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        textViewBottomSplitLine.setBackgroundColor(0xFF5F5F5F);
        textViewBottomSplitLineLayoutParams.addRule(RelativeLayout.ABOVE,
                relativeLayoutBoxTab.getId());
        textViewBottomSplitLine.setLayoutParams(textViewBottomSplitLineLayoutParams);
        relativeLayoutBox.addView(textViewBottomSplitLine);

        // A 30dp marker placed at the tab bar's left edge. It starts GONE, and callers show it by
        // finding it through its map key. Its drawable is loaded from the asset file named below.
        ImageView imageViewEmojiNew = new ImageView(context);
        imageViewEmojiNew.setId(0x14000003);
        map.put("keyboardImageViewEmojiNew", 0x14000003);
        LayoutParams imageViewEmojiNewLayoutParams = new LayoutParams(DensityUtils.dpToPx(30), DensityUtils.dpToPx(30));
        imageViewEmojiNewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        imageViewEmojiNewLayoutParams.addRule(RelativeLayout.ALIGN_TOP);
        imageViewEmojiNew.setLayoutParams(imageViewEmojiNewLayoutParams);
        imageViewEmojiNew.bringToFront();
        imageViewEmojiNew.setVisibility(View.GONE);
        imageViewEmojiNew.setBackgroundDrawable(DrawableFactory.loadAssetDrawable("bqmm_newemojitip.png",
                context));

        // Added after the store button and the tab row, so when it is shown it draws above them
        // inside the tab bar.
        relativeLayoutBoxTab.addView(imageViewEmojiNew);

        // With MATCH_PARENT height and the ABOVE rule, this box reaches from the root's top down
        // to the bottom split line and takes all the height that the tab bar and the line leave.
        RelativeLayout relativeLayoutBoxChild = new RelativeLayout(context);
        LayoutParams relativeLayoutBoxChildLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        relativeLayoutBoxChildLayoutParams.addRule(RelativeLayout.ABOVE,
                textViewBottomSplitLine.getId());
        relativeLayoutBoxChild.setLayoutParams(relativeLayoutBoxChildLayoutParams);
        relativeLayoutBox.addView(relativeLayoutBoxChild);

        ViewPager keyboardParentViewPager = new ViewPager(context);
        keyboardParentViewPager.setId(0x14000004);
        map.put("keyboardParentViewPager", 0x14000004);
        LayoutParams keyboardParentViewPagerLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        keyboardParentViewPagerLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        keyboardParentViewPager.setLayoutParams(keyboardParentViewPagerLayoutParams);
        relativeLayoutBoxChild.addView(keyboardParentViewPager);

        // The progress GIF is centred in the content box and added after the pager, so it draws on
        // top of the pager while it is visible.
        GifMovieView keyboardGifMoiveViewProgress = new GifMovieView(context);
        LayoutParams keyboardGifMoiveViewProgressLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        keyboardGifMoiveViewProgress.setId(0x14000005);
        map.put("keyboardGifMovieViewProgress", 0x14000005);
        keyboardGifMoiveViewProgressLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        keyboardGifMoiveViewProgress.setLayoutParams(keyboardGifMoiveViewProgressLayoutParams);
        relativeLayoutBoxChild.addView(keyboardGifMoiveViewProgress);

        // Added last, so when made visible it covers both the pager and the GIF. It starts GONE.
        FailedView keyboardErrorLayout = new FailedView(context);
        keyboardErrorLayout.setId(0x98969F);
        map.put("keyboardErrorLayout", 0x98969F);
        keyboardErrorLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        keyboardErrorLayout.setVisibility(View.GONE);
        relativeLayoutBoxChild.addView(keyboardErrorLayout);

        relativeLayoutBox.setTag(map);

        return relativeLayoutBox;
    }

    /**
     * Builds one tab cell, 60x40dp, the same size as the store button area, with a 30dp icon
     * centred in it and a background from DrawableFactory.createFocusBackground. Plain
     * ViewGroup.LayoutParams carry only the size, so the cell is not tied to one parent type.
     */
    @SuppressLint("NewApi")
    public static View createTabItemView(Context context) {
        Map<String, Integer> map = new HashMap<String, Integer>();
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setId(0x15000001);
        map.put("tabItemRelativeLayout", 0x15000001);
        ViewGroup.LayoutParams relativeLayoutLayoutParams = new ViewGroup.LayoutParams(DensityUtils.dpToPx(60), DensityUtils.dpToPx(40));
        relativeLayout.setPadding(0, 0, 0, 0);
        relativeLayout.setBackgroundDrawable(DrawableFactory.createFocusBackground(context));
        relativeLayout.setLayoutParams(relativeLayoutLayoutParams);

        ImageView imageView = new ImageView(context);
        imageView.setId(0x15000002);
        map.put("tabItemImageView", 0x15000002);
        LayoutParams imageViewLayoutParams = new LayoutParams(DensityUtils.dpToPx(30), DensityUtils.dpToPx(30));
        imageViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView.setLayoutParams(imageViewLayoutParams);
        relativeLayout.addView(imageView);
        relativeLayout.setTag(map);

        return relativeLayout;
    }

    /**
     * The root FrameLayout stacks its children in the order they are added, so later children draw
     * on top. The paging column comes first, then the preload overlay, then the default GIF, and
     * the error view last. All three overlays start GONE, and callers show them by looking them up
     * through their keys.
     */
    public static View createFragmentView(Context context) {
        Map<String, Integer> map = new HashMap<String, Integer>();

        /*
         * FrameLayout
         * |-----LinearLayout
         * |---------RelativeLayout
         * |-------------ViewPager
         * |---------RelativeLayoutTabBox
         * |-------------RadioGroup
         * |-----LinearLayout
         * |-------TextViewPreloadName
         * |-------ButtonDownLoadCustomPackage
         * |-----GifMovieView
         * |-----FailedView
         */
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout linearLayoutFather = new LinearLayout(context);
        FrameLayout.LayoutParams linearLayoutFatherLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayoutFather.setOrientation(LinearLayout.VERTICAL);
        linearLayoutFather.setLayoutParams(linearLayoutFatherLayoutParams);
        // The column's background colour is looked up by name through ResourceHelper.
        linearLayoutFather.setBackgroundColor(ResourceHelper.getColor("bqmm_keyboard_background_color", 0x22BCBCBC));

        RelativeLayout relativeLayoutBox = new RelativeLayout(context);
        LinearLayout.LayoutParams relativeLayoutLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A weight on a MATCH_PARENT child lets it give back the height its siblings need. For a
        // 300px parent and a 15px tab row, the excess is 300 - (300 + 15) = -15px, so this box
        // ends up 285px high. Without the weight it would take all 300px and push the row off the
        // bottom.
        relativeLayoutLayoutParams.weight = 1;
        relativeLayoutBox.setLayoutParams(relativeLayoutLayoutParams);

        ViewPager fragmentChildViewPager = new ViewPager(context);
        fragmentChildViewPager.setId(0x16000001);
        map.put("fragmentChildViewPager", 0x16000001);
        // The pager is a fixed 180dp high and centred in the box, so any spare height is split
        // evenly above and below it.
        LayoutParams fragmentChildViewPagerLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dpToPx(180));
        fragmentChildViewPagerLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        fragmentChildViewPager.setLayoutParams(fragmentChildViewPagerLayoutParams);
        relativeLayoutBox.addView(fragmentChildViewPager);

        linearLayoutFather.addView(relativeLayoutBox);

        RelativeLayout relativeLayoutBoxTabBox = new RelativeLayout(context);
        relativeLayoutBoxTabBox.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(15)));

        RadioGroup tabs = new RadioGroup(context);
        tabs.setId(0x16000002);
        map.put("fragmentRadioGroup", 0x16000002);
        LayoutParams tabsLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // The group has MATCH_PARENT height inside the 15dp row and a 5dp bottom margin, so it is
        // 15 - 5 = 10dp high and sits 5dp above the row's bottom edge.
        tabsLayoutParams.setMargins(0, 0, 0, DensityUtils.dpToPx(5));
        tabsLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        tabsLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tabs.setGravity(RelativeLayout.CENTER_HORIZONTAL);
        tabs.setOrientation(RadioGroup.HORIZONTAL);
        tabs.setLayoutParams(tabsLayoutParams);
        relativeLayoutBoxTabBox.addView(tabs);

        linearLayoutFather.addView(relativeLayoutBoxTabBox);

        frameLayout.addView(linearLayoutFather);

        // The preload overlay fills the root and is added after the paging column, so it draws
        // over it. The translucent background lets the pages show through, and the name and button
        // are stacked and centred.
        LinearLayout linearLayoutCustomPackage = new LinearLayout(context);
        linearLayoutCustomPackage.setId(0x16000003);
        map.put("fragmentPreloadLinearLayout", 0x16000003);
        linearLayoutCustomPackage.setBackgroundColor(ResourceHelper.getColor("bqmm_preload_covered_layout_background_color", 0x88000000));
        linearLayoutCustomPackage.setGravity(Gravity.CENTER);
        linearLayoutCustomPackage.setOrientation(LinearLayout.VERTICAL);
        // Clickable, so touches on the overlay are consumed there and do not reach the pager
        // beneath it while it is shown.
        linearLayoutCustomPackage.setClickable(true);
        linearLayoutCustomPackage.setVisibility(View.GONE);
        TextView textViewPreloadName = new TextView(context);
        textViewPreloadName.setId(0x16000004);
        map.put("fragmentTextViewPreloadName", 0x16000004);
        LinearLayout.LayoutParams textViewPreloadNameLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textViewPreloadName.setLayoutParams(textViewPreloadNameLayoutParams);
        textViewPreloadName.setTextColor(ResourceHelper.getColor("bqmm_preload_package_name_text_color", 0xffffffff));
        // COMPLEX_UNIT_PX makes the size returned by getDimen a raw pixel count, not an sp value.
        textViewPreloadName.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceHelper.getDimen("bqmm_preload_package_name_text_size", 18));
        linearLayoutCustomPackage.addView(textViewPreloadName);

        DownloadButton buttonDownLoadCustomPackage = new DownloadButton(context);
        // The button is 80x35dp, and its 30dp top margin separates it from the package name above
        // it.
        LinearLayout.LayoutParams buttonDownLoadCustomPackageLayoutParams = new LinearLayout.LayoutParams(DensityUtils.dpToPx(80), DensityUtils.dpToPx(35));
        buttonDownLoadCustomPackage.setId(0x16000005);
        map.put("fragmentButtonPreloadDownLoad", 0x16000005);
        buttonDownLoadCustomPackageLayoutParams.setMargins(0,DensityUtils.dpToPx(30),0,0);
        buttonDownLoadCustomPackage.setGravity(Gravity.CENTER);
        buttonDownLoadCustomPackage.setTextColor(ResourceHelper.getColor("bqmm_preload_button_text_color_download", 0xffffffff));
        buttonDownLoadCustomPackage.setTextCoverColor(ResourceHelper.getColor("bqmm_preload_button_text_color_downloading", 0xffffffff));
        buttonDownLoadCustomPackage.setStockColor(ResourceHelper.getColor("bqmm_preload_button_border_color", 0xffffffff));
        buttonDownLoadCustomPackage.setBackgroundProgressColor(ResourceHelper.getColor("bqmm_preload_button_progress_color", 0xff36cab6));
        buttonDownLoadCustomPackage.setBackgroundColor(ResourceHelper.getColor("bqmm_preload_button_background_color", 0x00000000));
        buttonDownLoadCustomPackage.setBackgroundSecondColor(ResourceHelper.getColor("bqmm_preload_button_progress_background_color", 0x00000000));
        // Every colour on this button is looked up by name through ResourceHelper, while the
        // stroke value passed to setStockSize is fixed at 2f.
        buttonDownLoadCustomPackage.setStockSize(2f);
        buttonDownLoadCustomPackage.setBackgroundDrawable(DrawableFactory.createPlainButtonBackground(context));
        buttonDownLoadCustomPackage.setLayoutParams(buttonDownLoadCustomPackageLayoutParams);
        linearLayoutCustomPackage.addView(buttonDownLoadCustomPackage);
        frameLayout.addView(linearLayoutCustomPackage);

        GifMovieView fragmentDefaultEmojiGifView = new GifMovieView(context);
        FrameLayout.LayoutParams fragmentDefaultEmojiGifViewLayoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        fragmentDefaultEmojiGifView.setId(0x14000007);
        map.put("defaultEmojiGifMovieView", 0x14000007);
        // A FrameLayout child is placed with gravity, not with RelativeLayout rules, so CENTER
        // here centres the GIF over the whole fragment.
        fragmentDefaultEmojiGifViewLayoutParams.gravity = Gravity.CENTER;
        fragmentDefaultEmojiGifView.setLayoutParams(fragmentDefaultEmojiGifViewLayoutParams);
        fragmentDefaultEmojiGifView.setVisibility(View.GONE);
        frameLayout.addView(fragmentDefaultEmojiGifView);

        FailedView fragmentErrorLayout = new FailedView(context);
        fragmentErrorLayout.setId(0x16000006);
        map.put("defaultFragmentErrorLayout", 0x16000006);
        // The error view fills the root and, because it is added last, draws over every other
        // child when made visible.
        fragmentErrorLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        fragmentErrorLayout.setVisibility(View.GONE);
        frameLayout.addView(fragmentErrorLayout);

        frameLayout.setTag(map);

        return frameLayout;
    }

    /**
     * Builds a card with a 120dp thumbnail and, 20dp to its right, a vertical column holding the
     * name and a download button. Both the thumbnail and the column are vertically centred, and
     * the root's CENTER_HORIZONTAL gravity centres its content horizontally.
     */
    public static View createRecommendView(Context context) {
        Map<String, Integer> map = new HashMap<String, Integer>();
        RelativeLayout relativeRoot = new RelativeLayout(context);
        relativeRoot.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        relativeRoot.setGravity(Gravity.CENTER_HORIZONTAL);

        ImageView ivThumb = new ImageView(context);
        ivThumb.setId(0x17000001);
        map.put("recommendImageView", 0x17000001);
        RelativeLayout.LayoutParams lpThumb = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(120), DensityUtils.dpToPx(120));
        lpThumb.addRule(RelativeLayout.CENTER_VERTICAL);
        ivThumb.setLayoutParams(lpThumb);
        relativeRoot.addView(ivThumb);

        LinearLayout ll = new LinearLayout(context);
        RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // RIGHT_OF needs the thumbnail's ID, which is set when the thumbnail is built; without it
        // the column would overlap the image at the left edge.
        llp.addRule(RelativeLayout.RIGHT_OF, ivThumb.getId());
        llp.addRule(RelativeLayout.CENTER_VERTICAL);
        llp.setMargins(DensityUtils.dpToPx(20), 0, 0, 0);
        ll.setLayoutParams(llp);
        ll.setGravity(Gravity.CENTER);
        ll.setOrientation(LinearLayout.VERTICAL);

        TextView tvName = new TextView(context);
        tvName.setId(0x17000002);
        map.put("recommendTextViewName", 0x17000002);
        tvName.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        // Caps the name's width at 6 ems, so longer names wrap onto more lines instead of widening
        // the column.
        tvName.setMaxEms(6);
        tvName.setGravity(Gravity.CENTER);
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvName.setTextColor(Color.BLACK);

        DownloadButton btnDownload = new DownloadButton(context);
        LinearLayout.LayoutParams alp = new LinearLayout.LayoutParams(DensityUtils.dpToPx(80),
                DensityUtils.dpToPx(35));
        btnDownload.setId(0x17000003);
        map.put("recommendButtonDownLoad", 0x17000003);
        alp.setMargins(0, DensityUtils.dpToPx(10), 0, 0);
        btnDownload.setTextColor(0xFF36CAB6);
        // The downloading text colour is looked up by name through ResourceHelper, while the
        // normal text colour above is fixed.
        btnDownload.setTextCoverColor(ResourceHelper.getColor("bqmm_download_button_text_color_downloading", 0xffffffff));
        btnDownload.setGravity(Gravity.CENTER);
        btnDownload.setBackgroundDrawable(DrawableFactory.createPlainButtonBackground(context));
        btnDownload.setLayoutParams(alp);

        // The name is added before the button, so the vertical column shows the name above the
        // button, with the button's 10dp top margin between them.
        ll.addView(tvName);
        ll.addView(btnDownload);
        relativeRoot.addView(ll);
        relativeRoot.setTag(map);
        return relativeRoot;
    }
}
