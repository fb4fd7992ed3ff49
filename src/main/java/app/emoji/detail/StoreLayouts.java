/*
 * Builds the emoji store screens in code rather than from layout resources: a title bar, the store
 * list screen, a banner header, list and group rows, and a loading or error panel. Each static
 * factory creates a new, unattached view tree and gives fixed numeric ids to the children a caller
 * must reach later. It records each id in a HashMap under a string key and sets that map as the
 * root's tag, so a caller can turn a key into an id. createStoreListView embeds the tree from
 * createTitleBar, which keeps its own tag map. Each factory uses its own high id byte, except that
 * list and group rows share 0x22.
 */
package app.emoji.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.text.TextUtils.TruncateAt;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdetec.bqmmplugin.rc.baseframe.utils.DensityUtils;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store.ErrorView;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store.FailedView;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.DownloadButton;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.ResourceHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Only static factory methods and no fields, so every call builds fresh view objects and nothing
 * is cached or shared between calls.
 */
public class StoreLayouts {
	@SuppressLint("NewApi")
	public static View createTitleBar(Context context){
		// Collects key-to-id pairs for this tree and ends up as the root view's tag; keys are
		// unique within the method, so no entry overwrites another.
		Map<String, Integer> tagMap = new HashMap<String, Integer>();
        RelativeLayout relativeLayoutTitlebar = new RelativeLayout(context);
        // Colour and height are looked up by resource name in ResourceHelper, with a literal
        // default passed next to each name (dark grey here, and 55dp converted to pixels for the
        // height below).
        relativeLayoutTitlebar.setBackgroundColor(ResourceHelper.getColor("bqmm_titlebar_bg", 0xFF2E2E2E));
        RelativeLayout.LayoutParams relativeParamsTitlebar = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, ResourceHelper.getDimen("bqmm_titlebar_height", DensityUtils.dpToPx(55f)));
        relativeLayoutTitlebar.setLayoutParams(relativeParamsTitlebar);
        // Create linear button back
        LinearLayout linearButtonBack = new LinearLayout(context);
        // The id must be set on the view itself as well as stored in tagMap, because the map holds
        // only the number and gives no reference to the view.
        linearButtonBack.setId(0x1E000001);
        tagMap.put("titleViewButtonBack", 0x1E000001);
        RelativeLayout.LayoutParams relativeParamsButtonBack = new RelativeLayout.LayoutParams(
                DensityUtils.dpToPx(40f), DensityUtils.dpToPx(30f));
        relativeParamsButtonBack.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        relativeParamsButtonBack.addRule(RelativeLayout.CENTER_VERTICAL);
        linearButtonBack.setPadding(DensityUtils.dpToPx(10f), 0, 0, 0);
        linearButtonBack.setLayoutParams(relativeParamsButtonBack);
        ImageView imageButtonBack = new ImageView(context);
        LinearLayout.LayoutParams linearParamImageButtonBack = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        imageButtonBack.setBackgroundResource(ResourceHelper.getResourceId("drawable", "bqmm_back"));
        linearParamImageButtonBack.gravity = Gravity.CENTER_VERTICAL;
        imageButtonBack.setLayoutParams(linearParamImageButtonBack);
        linearButtonBack.addView(imageButtonBack);
        relativeLayoutTitlebar.addView(linearButtonBack);

        //Create text title
        TextView textView = new TextView(context);
        // WRAP_CONTENT width with CENTER_HORIZONTAL keeps the title centred in the whole bar. It
        // does not centre it between the back button and the right-hand controls.
        RelativeLayout.LayoutParams relativeParamsTextViewTitle = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        relativeParamsTextViewTitle.addRule(RelativeLayout.CENTER_VERTICAL);
        relativeParamsTextViewTitle.addRule(RelativeLayout.CENTER_HORIZONTAL);
        textView.setId(0x1E000002);
        tagMap.put("titleViewTextViewText", 0x1E000002);
        textView.setTextColor(ResourceHelper.getColor("bqmm_titletext_tc", Color.WHITE));
        // COMPLEX_UNIT_PX means both the resource dimension and the default of 19 are raw pixels,
        // not sp, so the default does not scale with font settings.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                ResourceHelper.getDimen("bqmm_title_text_size", 19));
        // A MARQUEE ellipsis only scrolls on a single-line TextView that is focused or selected,
        // which is why the next calls make it focusable and single-line.
        textView.setEllipsize(TruncateAt.MARQUEE);
        textView.setFocusable(true);
        textView.setFocusableInTouchMode(true);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine();
        textView.setLayoutParams(relativeParamsTextViewTitle);
        relativeLayoutTitlebar.addView(textView);
        
        // Create frameLayout add
        FrameLayout frameLayoutAdd = new FrameLayout(context);
        RelativeLayout.LayoutParams relativeParamsFrameLayoutAdd = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The right-hand slot is a FrameLayout holding both the sort text and the settings image.
        // Both start GONE, so the slot takes no visible space until a caller shows one of them.
        relativeParamsFrameLayoutAdd.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        relativeParamsFrameLayoutAdd.addRule(RelativeLayout.CENTER_VERTICAL);
        relativeParamsFrameLayoutAdd.setMargins(0, 0, DensityUtils.dpToPx(15f), 0);
        frameLayoutAdd.setLayoutParams(relativeParamsFrameLayoutAdd);
        // Create imageview add
        ImageView imageViewAdd = new ImageView(context);
        imageViewAdd.setId(0x1E000003);
        tagMap.put("titleViewImageViewAdd", 0x1E000003);
        RelativeLayout.LayoutParams relativeParamsImageViewAdd = new RelativeLayout.LayoutParams(
                DensityUtils.dpToPx(30f),DensityUtils.dpToPx(30f));
		// These RelativeLayout rules sit on a child of a FrameLayout, so only the size and margins
		// from these params affect where the image is drawn.
		relativeParamsImageViewAdd.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        relativeParamsImageViewAdd.addRule(RelativeLayout.CENTER_VERTICAL);
        relativeParamsImageViewAdd.setMargins(0, 0, DensityUtils.dpToPx(15f), 0);
        imageViewAdd.setBackgroundResource(ResourceHelper.getResourceId("drawable", "bqmm_setting2x"));
        imageViewAdd.setVisibility(View.GONE);
        imageViewAdd.setLayoutParams(relativeParamsImageViewAdd);
        // Create textview sort
        TextView textViewSort = new TextView(context);
        textViewSort.setId(0x1E000004);
        tagMap.put("titleViewTextViewSort", 0x1E000004);
        RelativeLayout.LayoutParams relativeParamsTextViewSort = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		relativeParamsTextViewSort.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        relativeParamsTextViewSort.addRule(RelativeLayout.CENTER_VERTICAL);
        relativeParamsTextViewSort.setMargins(0, 0, DensityUtils.dpToPx(15f), 0);
        textViewSort.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                ResourceHelper.getDimen("bqmm_sort_button_text_size", 20));
        textViewSort.setTextColor(ResourceHelper.getColor("bqmm_sort_button_color", Color.WHITE));
        textViewSort.setVisibility(View.GONE);
        textViewSort.setLayoutParams(relativeParamsTextViewSort);
        // Add all view to their respective parents
        frameLayoutAdd.addView(textViewSort);
        frameLayoutAdd.addView(imageViewAdd);
        relativeLayoutTitlebar.addView(frameLayoutAdd);
        // Callers read this map back from the returned root's tag to find the back button, title,
        // settings image and sort text by key.
        relativeLayoutTitlebar.setTag(tagMap);
        return relativeLayoutTitlebar;
	}
	@SuppressLint("NewApi")
	public static View createStoreListView(Context context){
		Map<String, Integer> tagMap = new HashMap<String, Integer>();
        LinearLayout linearRootStoreListView = new LinearLayout(context);
        // The root takes 0x1F000001 and the children below continue the 0x1F block, separate from
        // the title bar's 0x1E ids.
        linearRootStoreListView.setId(0x1F000001);
        tagMap.put("storeListViewRoot", 0x1F000001);
        LinearLayout.LayoutParams linearParamsRootStoreListView = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        linearRootStoreListView.setOrientation(LinearLayout.VERTICAL);
        linearRootStoreListView.setBackgroundColor(Color.WHITE);
        linearRootStoreListView.setLayoutParams(linearParamsRootStoreListView);

        // Add titleView
        View titleView = StoreLayouts.createTitleBar(context);
        titleView.setId(0x1F000002);
        tagMap.put("storeListViewTitleView", 0x1F000002);
        linearRootStoreListView.addView(titleView);

        // Add loadFailedLayout
        View loadFailedLayout = new FailedView(context);
        loadFailedLayout.setId(0x1F000003);
        tagMap.put("storeListFailedlLoadLayout", 0x1F000003);
        // Both this view and the list container below are MATCH_PARENT inside a vertical
        // LinearLayout. While this view is GONE the list container gets the space under the title
        // bar; once it is shown it takes that remaining height and pushes the list container out
        // of view.
        loadFailedLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        loadFailedLayout.setVisibility(View.GONE);
        linearRootStoreListView.addView(loadFailedLayout);

        // Relative layout
        RelativeLayout relativeLayoutListView = new RelativeLayout(context);
        relativeLayoutListView.setLayoutParams(
                new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // List view
        ExpandableListView listViewStore = new ExpandableListView(context);
        RelativeLayout.LayoutParams relativeParamsListView = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Removing the divider and the group indicator leaves only the row views' own separator
        // lines and no expand arrow on group rows.
        listViewStore.setDivider(null);
        listViewStore.setVerticalScrollBarEnabled(false);
        listViewStore.setScrollingCacheEnabled(true);
        listViewStore.setGroupIndicator(null);
        listViewStore.setId(0x1F000004);
        tagMap.put("storeListExpandableListView", 0x1F000004);
        listViewStore.setLayoutParams(relativeParamsListView);
        relativeLayoutListView.addView(listViewStore);

        // Empty view
        View emptyView = new ErrorView(context);
        RelativeLayout.LayoutParams relativeParamsEmptyView = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        emptyView.setId(0x1F000005);
        tagMap.put("storeListEmptyLayout", 0x1F000005);
        emptyView.setLayoutParams(relativeParamsEmptyView);
        relativeLayoutListView.addView(emptyView);

        // Add all views to their respective parents
        linearRootStoreListView.addView(relativeLayoutListView);
        // The map covers the root, title bar, failed view, expandable list and error overlay, but
        // not the plain RelativeLayout between them.
        linearRootStoreListView.setTag(tagMap);
        return linearRootStoreListView;
	}
	
	public static View createBannerView(Context context){
		Map<String, Integer> tagMap = new HashMap<String, Integer>();
        RelativeLayout relativeLayoutBannerDetail = new RelativeLayout(context);
        // Uses AbsListView.LayoutParams, the params type a ListView-family parent expects for its
        // children.
        relativeLayoutBannerDetail.setLayoutParams(
                new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Image view
        ImageView imageViewBanner = new ImageView(context);
        imageViewBanner.setId(0x21000001);
        tagMap.put("bannerImageViewError", 0x21000001);
        RelativeLayout.LayoutParams relativeParamsImageViewBanner = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (DensityUtils.getScreenWidth(context) / 1.8));
        relativeParamsImageViewBanner.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageViewBanner.setLayoutParams(relativeParamsImageViewBanner);
        // A grey block the same size as the pager and centred in the parent. The pager is added
        // after it and drawn over it, so the grey shows only where the pager draws nothing.
        imageViewBanner.setBackgroundColor(0xDDBCBCBC);
        relativeLayoutBannerDetail.addView(imageViewBanner);
        // View pager
        ViewPager viewPagerBanner = new ViewPager(context);
        RelativeLayout.LayoutParams relativeParamsBanner = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (DensityUtils.getScreenWidth(context) / 1.8));
        viewPagerBanner.setId(0x21000002);
        tagMap.put("bannerViewPager", 0x21000002);
        viewPagerBanner.setLayoutParams(relativeParamsBanner);
        relativeLayoutBannerDetail.addView(viewPagerBanner);
        // Linear banner
        LinearLayout linearBanner = new LinearLayout(context);
        RelativeLayout.LayoutParams relativeParamsLinearBanner = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // ALIGN_BOTTOM refers to the pager's id, so the pager's setId call must run before this
        // rule. The overlay's bottom then lines up with the banner's bottom edge.
        relativeParamsLinearBanner.addRule(RelativeLayout.ALIGN_BOTTOM, viewPagerBanner.getId());
        linearBanner.setOrientation(LinearLayout.VERTICAL);
        linearBanner.setLayoutParams(relativeParamsLinearBanner);
        // Text title banner
        TextView textViewBannerTitle = new TextView(context);
        textViewBannerTitle.setId(0x21000003);
        tagMap.put("bannerTextViewText", 0x21000003);
        LinearLayout.LayoutParams linearParamsTextViewBannerTitle = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        textViewBannerTitle.setGravity(Gravity.CENTER);
        textViewBannerTitle.setTextColor(Color.WHITE);
        textViewBannerTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // The banner title starts GONE, so only the 10dp row of indicator points shows over the
        // pager until a caller reveals the title.
        textViewBannerTitle.setVisibility(View.GONE);
        textViewBannerTitle.setLayoutParams(linearParamsTextViewBannerTitle);
        linearBanner.addView(textViewBannerTitle);
        // Group points banner
        RadioGroup groupPointsBanner = new RadioGroup(context);
        groupPointsBanner.setId(0x21000004);
        tagMap.put("bannerRadioGroupPoints", 0x21000004);
        linearBanner.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams linearParamsGroupPointsBanner = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(10f));
        groupPointsBanner.setGravity(Gravity.CENTER_HORIZONTAL);
        groupPointsBanner.setOrientation(RadioGroup.HORIZONTAL);
        groupPointsBanner.setLayoutParams(linearParamsGroupPointsBanner);

        linearBanner.addView(groupPointsBanner);
        relativeLayoutBannerDetail.addView(linearBanner);
        relativeLayoutBannerDetail.setTag(tagMap);
        return relativeLayoutBannerDetail;
	}
	@SuppressLint("NewApi")
	public static View createListItemView(Context context){
		Map<String, Integer> tagMap = new HashMap<String, Integer>();
		RelativeLayout relativeLayoutItem = new RelativeLayout(context);
		AbsListView.LayoutParams absLayoutParamsListItem = new AbsListView.LayoutParams(
		        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// The row background comes from DrawableFactory.createSelectorBackground rather than a
		// fixed colour.
		relativeLayoutItem.setBackgroundDrawable(DrawableFactory.createSelectorBackground(context));
		relativeLayoutItem.setId(0x22000001);
		tagMap.put("listItemRoot", 0x22000001);
		relativeLayoutItem.setLayoutParams(absLayoutParamsListItem);
		// Create image view
		ImageView imageView = new ImageView(context);
		// A 63dp icon with 15dp margins on every side makes the row at least 93dp tall before the
		// separator, since the row height is WRAP_CONTENT.
		RelativeLayout.LayoutParams relativeParamsImageView = new RelativeLayout.LayoutParams(
										DensityUtils.dpToPx(63f), 
										DensityUtils.dpToPx(63f));
		relativeParamsImageView.setMargins(DensityUtils.dpToPx(15f),
										   DensityUtils.dpToPx(15f), 
										   DensityUtils.dpToPx(15f),
										   DensityUtils.dpToPx(15f));
		imageView.setLayoutParams(relativeParamsImageView);
		imageView.setId(0x22000002);
		tagMap.put("listItemImageView", 0x22000002);
		relativeLayoutItem.addView(imageView);
		// Create image view new
		ImageView imageViewNew = new ImageView(context);
		imageViewNew.setId(0x22000003);
		tagMap.put("listItemImageViewNewEmoji", 0x22000003);
		RelativeLayout.LayoutParams relativeParamsImageViewNew = new RelativeLayout.LayoutParams(
										DensityUtils.dpToPx(40f), 
										DensityUtils.dpToPx(40f));
		relativeParamsImageViewNew.setMargins(DensityUtils.dpToPx(10f),0,0,0);
		relativeParamsImageViewNew.addRule(RelativeLayout.ALIGN_TOP);
		// The "new" badge is 40dp square with a 10dp left margin. Added after the icon, it draws
		// over the icon's top-left area.
		imageViewNew.setLayoutParams(relativeParamsImageViewNew);
		imageViewNew.bringToFront();
		imageViewNew.setImageDrawable(DrawableFactory.loadAssetDrawable("bqmm_new3x.png", context));
		relativeLayoutItem.addView(imageViewNew);

		// Create download button
		DownloadButton buttonDownload = new DownloadButton(context);
		RelativeLayout.LayoutParams relativeParamsButtonDownload = new RelativeLayout.LayoutParams(
														DensityUtils.dpToPx(65f), 
														DensityUtils.dpToPx(35f));
		buttonDownload.setId(0x22000004);
		tagMap.put("listItemButtonDownload", 0x22000004);
		relativeParamsButtonDownload.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		relativeParamsButtonDownload.addRule(RelativeLayout.CENTER_VERTICAL);
		relativeParamsButtonDownload.setMargins(0,0,DensityUtils.dpToPx(10f),0);
		buttonDownload.setTextColor(0xFF36CAB6);
		buttonDownload.setGravity(Gravity.CENTER);
		// Besides the normal teal text colour, setTextCoverColor sets a second colour, looked up
		// by a resource name for the downloading state, with white as the default.
		buttonDownload.setTextCoverColor(
				ResourceHelper.getColor("bqmm_download_button_text_color_downloading", Color.WHITE));
		buttonDownload.setBackgroundDrawable(DrawableFactory.createPlainButtonBackground(context));
		buttonDownload.setLayoutParams(relativeParamsButtonDownload);
		relativeLayoutItem.addView(buttonDownload);

		// Create view separate line 
		TextView viewSeparate = new TextView(context);
		RelativeLayout.LayoutParams relativeParamsViewSeparate = new RelativeLayout.LayoutParams(
										RelativeLayout.LayoutParams.MATCH_PARENT, 
										2);
		// BELOW needs imageView's id, which is set earlier; this puts the line under the icon's
		// 15dp bottom margin.
		relativeParamsViewSeparate.addRule(RelativeLayout.BELOW, imageView.getId());
		relativeParamsViewSeparate.setMargins(DensityUtils.dpToPx(10f),0, DensityUtils.dpToPx(10f), 0);
		viewSeparate.setBackgroundColor(0xFFBCBCBC);
		viewSeparate.setLayoutParams(relativeParamsViewSeparate);
		relativeLayoutItem.addView(viewSeparate);

		// Create linear layout
        LinearLayout linearContent = new LinearLayout(context);
        RelativeLayout.LayoutParams relativeParamsLinearContent = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        linearContent.setId(0x22000005);
        tagMap.put("listItemLinearLayoutContent", 0x22000005);
        relativeParamsLinearContent.addRule(RelativeLayout.CENTER_VERTICAL);
        // RIGHT_OF and LEFT_OF keep the text column between the icon and the download button. Both
        // anchor ids are set before these rules, and the 5dp right margin keeps the text off the
        // button.
        relativeParamsLinearContent.addRule(RelativeLayout.RIGHT_OF, imageView.getId());
        relativeParamsLinearContent.addRule(RelativeLayout.LEFT_OF, buttonDownload.getId());
        relativeParamsLinearContent.setMargins(0, 0,DensityUtils.dpToPx(5f), 0);
        linearContent.setOrientation(LinearLayout.VERTICAL);
        linearContent.setLayoutParams(relativeParamsLinearContent);

        // Create textview title
        TextView textViewTitle = new TextView(context);
        LinearLayout.LayoutParams linearParamsTextViewTitle = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The title is held to one line and ends with an ellipsis when too long; the introduction
        // below allows up to two lines.
        textViewTitle.setSingleLine(true);
        textViewTitle.setEllipsize(TruncateAt.END);
        textViewTitle.setId(0x22000006);
        tagMap.put("listItemTextViewTitle", 0x22000006);
        textViewTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        textViewTitle.setTextColor(0xFF303030);
        textViewTitle.setLayoutParams(linearParamsTextViewTitle);
        linearContent.addView(textViewTitle);
        // Create textviewintroduction 
        TextView textViewIntroduction = new TextView(context);
        LinearLayout.LayoutParams linearParamsTextViewIntroduction = new LinearLayout.LayoutParams(
        		LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textViewIntroduction.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textViewIntroduction.setTextColor(0xffBCBCBC);
        textViewIntroduction.setMaxLines(2);
        textViewIntroduction.setId(0x22000007);
        tagMap.put("listItemTextViewIntroduction", 0x22000007);
        linearParamsTextViewIntroduction.setMargins(0, DensityUtils.dpToPx(5f), 0, 0);
        textViewIntroduction.setLayoutParams(linearParamsTextViewIntroduction);
        linearContent.addView(textViewIntroduction);
        // Create textview time
        TextView textViewTime = new TextView(context);
        LinearLayout.LayoutParams linearParamsTextViewTime = new LinearLayout.LayoutParams(
        		LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textViewTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textViewTime.setTextColor(0xff9A9A9A);
        // The time line starts GONE and takes no height until a caller shows it, so a row without
        // a time stays shorter.
        textViewTime.setVisibility(View.GONE);
        textViewTime.setId(0x22000008);
        tagMap.put("listItemTextViewTime", 0x22000008);
        linearParamsTextViewTime.setMargins(0, DensityUtils.dpToPx(5f), 0, 0);
        textViewTime.setLayoutParams(linearParamsTextViewTime);
        linearContent.addView(textViewTime);
        // Add all view to their respective parents
        relativeLayoutItem.addView(linearContent);
        relativeLayoutItem.setTag(tagMap);
        return relativeLayoutItem;
	}
	public static View createGroupItemView(Context context){
		Map<String, Integer> tagMap = new HashMap<String, Integer>();
		RelativeLayout relativeLayoutGroupItem = new RelativeLayout(context);
		AbsListView.LayoutParams absLayoutParamsGroupItem = new AbsListView.LayoutParams(
		        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Group headers get a plain white background, while list item rows use the selector
		// background from DrawableFactory.
		relativeLayoutGroupItem.setBackgroundColor(0xffffffff);
		relativeLayoutGroupItem.setLayoutParams(absLayoutParamsGroupItem);
	    // Create textview title 
	    TextView textViewGroupTitle = new TextView(context);
	    RelativeLayout.LayoutParams relativeParamsTextViewGroupTitle = new RelativeLayout.LayoutParams(
	            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	    textViewGroupTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
	    textViewGroupTitle.setTextColor(0xff6F6F6F);
	    // This id continues the 0x22 block after the list item ids and does not clash with them.
	    textViewGroupTitle.setId(0x22000009);
        tagMap.put("groupItmeTextViewTitle", 0x22000009);
	    // The 14dp margins on all sides set the header's height around a single line of 16sp text.
	    relativeParamsTextViewGroupTitle.setMargins(
	    		DensityUtils.dpToPx(14f), 
	    		DensityUtils.dpToPx(14f), 
	    		DensityUtils.dpToPx(14f), 
	    		DensityUtils.dpToPx(14f));
	    textViewGroupTitle.setLayoutParams(relativeParamsTextViewGroupTitle);
	    relativeLayoutGroupItem.addView(textViewGroupTitle);
	    // Separate view
	    TextView viewSeparate = new TextView(context);
	    RelativeLayout.LayoutParams relativeParamsViewSeparate = new RelativeLayout.LayoutParams(
	    									RelativeLayout.LayoutParams.MATCH_PARENT, 
	    									2);
	    // The separator hangs below the title's id. Like the row separator, it is 2 raw pixels
	    // high with 10dp side insets.
	    relativeParamsViewSeparate.addRule(RelativeLayout.BELOW, textViewGroupTitle.getId());
	    relativeParamsViewSeparate.setMargins(
	    		DensityUtils.dpToPx(10f),
	    		0,
	    		DensityUtils.dpToPx(10f),
	    		0);
	    viewSeparate.setBackgroundColor(0xFFBCBCBC);
	    viewSeparate.setLayoutParams(relativeParamsViewSeparate);
	    relativeLayoutGroupItem.addView(viewSeparate);
        // The tag map holds only the title key, the one child a caller needs to fill.
        relativeLayoutGroupItem.setTag(tagMap);
	    return relativeLayoutGroupItem;
	}
	@SuppressLint("NewApi") 
	public static View createErrorView(Context context){
		Map<String, Integer> tagMap = new HashMap<String, Integer>();
        RelativeLayout relativeLayoutLoadFailed = new RelativeLayout(context);
        relativeLayoutLoadFailed.setId(0x23000001);
        tagMap.put("errorLayoutRoot", 0x23000001);
        // Plain ViewGroup.LayoutParams is used, so the root fits under any parent type, filling it
        // both ways.
        ViewGroup.LayoutParams viewGroupParamsLoadError = new ViewGroup.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        relativeLayoutLoadFailed.setBackgroundColor(0xffebebeb);
        relativeLayoutLoadFailed.setLayoutParams(viewGroupParamsLoadError);
        // Linear content
        LinearLayout linearLayoutContent = new LinearLayout(context);
        RelativeLayout.LayoutParams relativePramsLinearContent = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // CENTER_IN_PARENT keeps the image, spinner and message grouped in the middle of the grey
        // panel whatever its size.
        relativePramsLinearContent.addRule(RelativeLayout.CENTER_IN_PARENT);
        linearLayoutContent.setOrientation(LinearLayout.VERTICAL);
        linearLayoutContent.setLayoutParams(relativePramsLinearContent);
        // CReate view image and spinner
        RelativeLayout relativeLayoutImageAndSpinner = new RelativeLayout(context);
        LinearLayout.LayoutParams linearParmsRelativeImageAndSpinner = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        linearParmsRelativeImageAndSpinner.gravity = Gravity.CENTER_HORIZONTAL;
        relativeLayoutImageAndSpinner.setLayoutParams(linearParmsRelativeImageAndSpinner);
        // Create image view
        ImageView imageViewLoadFaied = new ImageView(context);
        imageViewLoadFaied.setId(0x23000002);
        tagMap.put("errorLayoutImageView", 0x23000002);
        RelativeLayout.LayoutParams relativeParamsImageViewLoadFaied = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        imageViewLoadFaied.setContentDescription(null);
        imageViewLoadFaied.setBackgroundDrawable(DrawableFactory.loadAssetDrawable("bqmm_failload.png", context));
        // The failure image starts GONE and the ProgressBar below starts visible, so a fresh panel
        // shows a loading spinner until a caller swaps them to show a failure.
        imageViewLoadFaied.setVisibility(View.GONE);
        imageViewLoadFaied.setLayoutParams(relativeParamsImageViewLoadFaied);
        relativeLayoutImageAndSpinner.addView(imageViewLoadFaied);

        // Spinner view
        View spinnerView = new ProgressBar(context);
        spinnerView.setId(0x23000003);
        tagMap.put("errorLayoutProgress", 0x23000003);
        RelativeLayout.LayoutParams relativeParamSpinnerView = new RelativeLayout.LayoutParams(
                DensityUtils.dpToPx(30f), DensityUtils.dpToPx(30f));
        relativeParamSpinnerView.addRule(RelativeLayout.CENTER_HORIZONTAL);
        spinnerView.setLayoutParams(relativeParamSpinnerView);
        relativeLayoutImageAndSpinner.addView(spinnerView);

        // Add all view to their respective parents
        linearLayoutContent.addView(relativeLayoutImageAndSpinner);

        // Create textview fail activity load
        TextView textViewFailedLoad = new TextView(context);
        LinearLayout.LayoutParams linearParamsTextViewFailedLoad = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        linearParamsTextViewFailedLoad.gravity = Gravity.CENTER;
        textViewFailedLoad.setGravity(Gravity.CENTER_HORIZONTAL);
        textViewFailedLoad.setId(0x23000004);
        tagMap.put("errorLayoutTextView", 0x23000004);
        linearParamsTextViewFailedLoad.setMargins(0, DensityUtils.dpToPx(10f), 0, 0);
        // setLines(2) always reserves two lines of height, so the panel's layout stays the same
        // whether the message is one line or two.
        textViewFailedLoad.setLines(2);
        textViewFailedLoad.setTextColor(0xffBCBCBC);
        textViewFailedLoad.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textViewFailedLoad.setLayoutParams(linearParamsTextViewFailedLoad);
        linearLayoutContent.addView(textViewFailedLoad);

        // Add all view to their respective parent
        relativeLayoutLoadFailed.addView(linearLayoutContent);
        // The map lets a caller reach the root, failure image, progress bar and message text,
        // which it needs to switch between the loading and failed states.
        relativeLayoutLoadFailed.setTag(tagMap);
		return relativeLayoutLoadFailed;
	}
}
