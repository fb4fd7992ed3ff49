/*
 * Builds three Android view trees entirely in code, with no XML: the emoji package detail screen,
 * two kinds of grid cells, and the single emoji detail screen. Each method creates a new tree on
 * every call and shares no state with the other methods. Views that callers need to reach get a
 * fixed integer id. Each method also records a name-to-id entry in a HashMap and attaches that map
 * to the returned root with setTag. A caller can then read the tag, pick an id by its string key,
 * and look the child up, so the keys and ids here must stay in step with that lookup code.
 */
package app.emoji.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils.TruncateAt;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixdetec.bqmmplugin.rc.baseframe.utils.DensityUtils;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store.FailedView;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.BQMMMessageText;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.DownloadButton;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.DragSelectGridView;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.ResourceHelper;

import app.sticker.StringProvider;

import java.util.HashMap;
import java.util.Map;

public class EmojiDetailViews {
	/**
	 * Turns off lint's API-level check for this method, so lint does not flag platform calls newer
	 * than the declared minimum SDK.
	 */
	@SuppressLint("NewApi")
	public static View createEmojiDetailView(Context context){
		// Collects every id assigned below under a string key. It is stored on the root at the
		// end, so keys added after setTag would be lost.
		Map<String, Integer> idMap = new HashMap<String, Integer>();
		
		// The root is a vertical LinearLayout holding, in order, the title bar, the failure view
		// and the scroll view. All three are MATCH_PARENT in both directions, so only one of the
		// last two should be visible at a time.
		LinearLayout eDLinearLayoutRoot = new LinearLayout(context);
		LayoutParams params = new LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		eDLinearLayoutRoot.setBackgroundColor(0xFFFFFFFF);
		eDLinearLayoutRoot.setOrientation(LinearLayout.VERTICAL);
		eDLinearLayoutRoot.setLayoutParams(params);
		//表情详情标题
		View emojiDetailTitleView = StoreLayouts.createTitleBar(context);
		// Ids for this screen share the 0x1A000000 prefix. They must stay unique within the tree
		// because RelativeLayout rules and id lookups resolve by id.
		int emojiDetailTitleViewId = 0x1A000001;
		emojiDetailTitleView.setId(emojiDetailTitleViewId);
		idMap.put("emojiDetailTitleView", emojiDetailTitleViewId);
		eDLinearLayoutRoot.addView(emojiDetailTitleView);

		//表情详情加载失败时页面
		FailedView view = new FailedView(context);
		int vertidFR = 0x1A000002;
		view.setId(vertidFR);
		idMap.put("emojiDetailFailedlLoadLayout", vertidFR);
		LayoutParams rLayoutParams = new LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		view.setLayoutParams(rLayoutParams);
		// Starts GONE so it takes no height and the scroll view gets the space under the title. If
		// it were shown with MATCH_PARENT height in this vertical LinearLayout, it would take all
		// the remaining height and leave the scroll view with none.
		view.setVisibility(View.GONE);
		eDLinearLayoutRoot.addView(view);
		
		// Only one child can go into a ScrollView, so everything scrollable is first collected
		// into emojiDetailLinearLayoutMain and added here at the end.
		ScrollView emojiDetailScrollView = new ScrollView(context);
		LayoutParams emojiDetailScrollViewParams = new LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		emojiDetailScrollView.setLayoutParams(emojiDetailScrollViewParams);
		
		LinearLayout emojiDetailLinearLayoutMain = new LinearLayout(context);
		emojiDetailLinearLayoutMain.setOrientation(LinearLayout.VERTICAL);
		// Height is WRAP_CONTENT so the column can grow taller than the screen and the ScrollView
		// has something to scroll.
		emojiDetailLinearLayoutMain.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
		
		//创建表情包标题图片
		ImageView imageViewTitle = new ImageView(context);
		// The banner height follows the screen width, not a fixed dp value. For example, a 720 px
		// wide screen gives 720 / 1.8 = 400 px, and the cast drops any fraction.
		LayoutParams imageViewLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int) (DensityUtils.getScreenWidth(context) / 1.8));
		int imageViewTitleId = 0x1A000003;
		imageViewTitle.setId(imageViewTitleId);
		idMap.put("emojiDetailImageViewTitle", imageViewTitleId);
		// FIT_XY stretches the bitmap to fill the whole full-width, width/1.8 box, so images with
		// a different aspect ratio are distorted rather than cropped.
		imageViewTitle.setScaleType(ScaleType.FIT_XY);
		imageViewTitle.setLayoutParams(imageViewLayoutParams);
		emojiDetailLinearLayoutMain.addView(imageViewTitle);
		
		
		
		//表情详情主体头
		RelativeLayout emojiDetailRelativeLayoutLineHeader = new RelativeLayout(context);
		// The header row has a fixed height of 58dp and 14dp of horizontal padding. The title,
		// type label and download button are all centred vertically inside it.
		LayoutParams emojiDetailRelativeLayoutLineHeaderParams = new LayoutParams(LayoutParams.MATCH_PARENT,DensityUtils.dpToPx(58));
		emojiDetailRelativeLayoutLineHeader.setPadding(DensityUtils.dpToPx(14), 0, DensityUtils.dpToPx(14), 0);
		emojiDetailRelativeLayoutLineHeader.setLayoutParams(emojiDetailRelativeLayoutLineHeaderParams);
		
		//表情包名称
		TextView emojiDetailTextViewHeader = new TextView(context);
		int emojiDetailTextViewHeaderId = 0x1A000004;
		// The id must be set before the type label's RIGHT_OF rule below refers to it, because
		// RelativeLayout resolves that rule through this id.
		emojiDetailTextViewHeader.setId(emojiDetailTextViewHeaderId);
		idMap.put("emojiDetailPackageTitle", emojiDetailTextViewHeaderId);
		RelativeLayout.LayoutParams emojiDetailTextViewHeaderParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		emojiDetailTextViewHeaderParams.addRule(RelativeLayout.CENTER_VERTICAL);
		emojiDetailTextViewHeaderParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		emojiDetailTextViewHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP,17);
		emojiDetailTextViewHeader.setTextColor(0xFF303030);
		emojiDetailTextViewHeader.setLayoutParams(emojiDetailTextViewHeaderParams);
		emojiDetailRelativeLayoutLineHeader.addView(emojiDetailTextViewHeader);
		
		
		//表情包类型
		Button emojiDetaiPackageType = new Button(context);
		int emojiDetaiPackageTypeId = 0x1A000005;
		emojiDetaiPackageType.setId(emojiDetaiPackageTypeId);
		idMap.put("emojiDetailPackageType", emojiDetaiPackageTypeId);
		RelativeLayout.LayoutParams emojiDetaiPackageTypeParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,DensityUtils.dpToPx(24));
		// Placed to the right of the title in the header row, so a long title pushes this label
		// along instead of sharing the same space.
		emojiDetaiPackageTypeParams.addRule(RelativeLayout.RIGHT_OF, emojiDetailTextViewHeaderId);
		emojiDetaiPackageTypeParams.addRule(RelativeLayout.CENTER_VERTICAL);
		emojiDetaiPackageType.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
		emojiDetaiPackageType.setTextColor(0xFFACACAC);
		// Hidden by default, so it only takes space in the header after something makes it
		// visible.
		emojiDetaiPackageType.setVisibility(View.GONE);
		emojiDetaiPackageType.setLayoutParams(emojiDetaiPackageTypeParams);
		emojiDetailRelativeLayoutLineHeader.addView(emojiDetaiPackageType);
		
		
		DownloadButton downloadButton = new DownloadButton(context);
		int downloadButtonId = 0x1A000006;
		downloadButton.setId(downloadButtonId);
		idMap.put("emojiDetailButtonDownload", downloadButtonId);
		// The download button has a fixed size of 65x35dp and is pinned to the right edge of the
		// header. A long title placed from the left can therefore run under it, because the title
		// has no LEFT_OF rule.
		RelativeLayout.LayoutParams downloadButtonParams = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(65),DensityUtils.dpToPx(35));
		downloadButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		downloadButtonParams.addRule(RelativeLayout.CENTER_VERTICAL);
		downloadButton.setBackgroundDrawable(DrawableFactory.createPlainButtonBackground(context));
		downloadButton.setGravity(Gravity.CENTER);
		downloadButton.setPadding(0, 0, 0, 0);
		downloadButton.setTextColor(0xFF36CAB6);
		// The text cover colour comes from ResourceHelper under the key
		// bqmm_download_button_text_color_downloading, and the literal passed as the second
		// argument is the value to use with it. The single emoji screen below configures its
		// button the same way.
		downloadButton.setTextCoverColor(ResourceHelper.getColor("bqmm_download_button_text_color_downloading", 0xFFFFFFFF));
		downloadButton.setLayoutParams(downloadButtonParams);
		emojiDetailRelativeLayoutLineHeader.addView(downloadButton);
		
		
		emojiDetailLinearLayoutMain.addView(emojiDetailRelativeLayoutLineHeader);
		
		//表情包详情主体介绍
		TextView emojiDetailTextViewIntroduction = new TextView(context);
		LinearLayout.LayoutParams emojiDetailTextViewIntroductionParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		emojiDetailTextViewIntroduction.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		emojiDetailTextViewIntroduction.setTextColor(0xFFBCBCBC);
		// Adds 5 px of extra space between lines and keeps the spacing multiplier at 1, so the
		// introduction text is spaced a little more loosely than the default.
		emojiDetailTextViewIntroduction.setLineSpacing(5, 1);
		emojiDetailTextViewIntroduction.setPadding(DensityUtils.dpToPx(14), 0, DensityUtils.dpToPx(14), 0);
		
		
		// Unlike the other children, this view gets its id after padding and text settings, which
		// has no effect on layout because no rule refers to it.
		int emojiDetailTextViewIntroductionId = 0x1A000007;
		emojiDetailTextViewIntroduction.setId(emojiDetailTextViewIntroductionId);
		idMap.put("emojiDetailTextViewIntroduction", emojiDetailTextViewIntroductionId);
		emojiDetailTextViewIntroduction.setLayoutParams(emojiDetailTextViewIntroductionParams);
		emojiDetailLinearLayoutMain.addView(emojiDetailTextViewIntroduction);
		
		// This row shows the centred caption with a thin rule on each side. The rules are
		// positioned relative to the caption's id, so the caption must keep its id.
		RelativeLayout emojiDetailRelativeLayoutLineMid = new RelativeLayout(context);
		LayoutParams emojiDetailRelativeLayoutLineMidParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		((MarginLayoutParams)emojiDetailRelativeLayoutLineMidParams).setMargins(0, DensityUtils.dpToPx(20), 0, 0);
		// The 14dp side padding limits how far the two rules stretch toward the screen edges.
		emojiDetailRelativeLayoutLineMid.setPadding(DensityUtils.dpToPx(14), 0, DensityUtils.dpToPx(14), 0);
		emojiDetailRelativeLayoutLineMid.setLayoutParams(emojiDetailRelativeLayoutLineMidParams);
		
		
		TextView emojiDetailTextViewLineMid = new TextView(context);
		int emojiDetailTextViewLineMidid = 0x1A000008;
		emojiDetailTextViewLineMid.setId(emojiDetailTextViewLineMidid);
		idMap.put("emojiDetailTextViewLineMid", emojiDetailTextViewLineMidid);
		RelativeLayout.LayoutParams emojiDetailTextViewLineMidParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		// Centring the caption horizontally gives the side rules equal room when the caption is
		// short.
		emojiDetailTextViewLineMidParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		emojiDetailTextViewLineMid.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		emojiDetailTextViewLineMid.setTextColor(0xFFBCBCBC);
		emojiDetailTextViewLineMid.setText(StringProvider.strings.emojiDetailLineMidText);
		emojiDetailTextViewLineMid.setLayoutParams(emojiDetailTextViewLineMidParams);
		emojiDetailRelativeLayoutLineMid.addView(emojiDetailTextViewLineMid);
		
		View emojiDetailTextViewMidLeft = new TextView(context);
		// A 1 px tall view with a solid background acts as a line. MATCH_PARENT width combined
		// with LEFT_OF makes it run from the row's left padding up to 10dp before the caption.
		RelativeLayout.LayoutParams emojiDetailTextViewMidLeftParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,1);
		emojiDetailTextViewMidLeftParams.addRule(RelativeLayout.CENTER_VERTICAL);
		emojiDetailTextViewMidLeftParams.addRule(RelativeLayout.LEFT_OF, emojiDetailTextViewLineMid.getId());
		((MarginLayoutParams)emojiDetailTextViewMidLeftParams).setMargins(0,0, DensityUtils.dpToPx(10), 0);
		emojiDetailTextViewMidLeft.setBackgroundColor(0xFFBCBCBC);
		emojiDetailTextViewMidLeft.setLayoutParams(emojiDetailTextViewMidLeftParams);
		emojiDetailRelativeLayoutLineMid.addView(emojiDetailTextViewMidLeft);
		View emojiDetailTextViewMidRight = new TextView(context);
		RelativeLayout.LayoutParams emojiDetailTextViewMidRightParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,1);
		emojiDetailTextViewMidRightParams.addRule(RelativeLayout.CENTER_VERTICAL);
		// This is the mirror image of the left rule: it starts 10dp after the caption's right edge
		// and runs to the right padding.
		emojiDetailTextViewMidRightParams.addRule(RelativeLayout.RIGHT_OF, emojiDetailTextViewLineMid.getId());
		((MarginLayoutParams)emojiDetailTextViewMidRightParams).setMargins(DensityUtils.dpToPx(10),0, 0, 0);
		emojiDetailTextViewMidRight.setBackgroundColor(0xFFBCBCBC);
		emojiDetailTextViewMidRight.setLayoutParams(emojiDetailTextViewMidRightParams);
		emojiDetailRelativeLayoutLineMid.addView(emojiDetailTextViewMidRight);
		
		emojiDetailLinearLayoutMain.addView(emojiDetailRelativeLayoutLineMid);
		
		
		
		
		//表情包详情主体表情
		DragSelectGridView dragSelectGridView = new DragSelectGridView(context);
		int dragSelectGridViewId = 0x1A000009;
		dragSelectGridView.setId(dragSelectGridViewId);
		idMap.put("emojiDetailGridview", dragSelectGridViewId);
		// WRAP_CONTENT height lets the grid's measured height decide how much of the column it
		// takes.
		LayoutParams dragGridViewParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);		
		dragSelectGridView.setGravity(Gravity.CENTER_HORIZONTAL);
		// 14dp of padding on every side lines the grid up with the 14dp padding of the header and
		// introduction rows.
		dragSelectGridView.setPadding(DensityUtils.dpToPx(14), 
				DensityUtils.dpToPx(14), 
				DensityUtils.dpToPx(14), 
				DensityUtils.dpToPx(14));
		dragSelectGridView.setVerticalScrollBarEnabled(false);
		dragSelectGridView.setScrollingCacheEnabled(true);
		dragSelectGridView.setLayoutParams(dragGridViewParams);
		emojiDetailLinearLayoutMain.addView(dragSelectGridView);
		
		
		//表情包详情主体末尾内容
		TextView emojiLastText = new TextView(context);
		int emojiLastTextId = 0x1A000010;
		emojiLastText.setId(emojiLastTextId);
		idMap.put("emojiDetailTextViewCopyright", emojiLastTextId);
		emojiLastText.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
		emojiLastText.setTextColor(0xFFBCBCBC);
		emojiLastText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		emojiLastText.setText(StringProvider.strings.emojiDetailCopyrightText);
		emojiLastText.setGravity(Gravity.CENTER_HORIZONTAL);
		emojiLastText.setPadding(DensityUtils.dpToPx(20), DensityUtils.dpToPx(20), DensityUtils.dpToPx(20), DensityUtils.dpToPx(10));
		emojiDetailLinearLayoutMain.addView(emojiLastText);
		
		//表情包详情主体底部警告
		TextView emojiAlertText = new TextView(context);
		int emojiAlertTextId = 0x1A000011;
		emojiAlertText.setId(emojiAlertTextId);
		idMap.put("emojiDetailTextViewDeclaration", emojiAlertTextId);
		emojiAlertText.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));				
		emojiAlertText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		emojiAlertText.setText(StringProvider.strings.emojiDetailDeclarationText);
		emojiAlertText.setTextColor(0xFF000080);
		emojiAlertText.setGravity(Gravity.CENTER_HORIZONTAL);				
		emojiAlertText.setPadding(DensityUtils.dpToPx(20), DensityUtils.dpToPx(5), DensityUtils.dpToPx(20), DensityUtils.dpToPx(20));
		emojiDetailLinearLayoutMain.addView(emojiAlertText);
		
		// The order matters: the scroll view must get its single child before it is added to the
		// root, and the scroll view is the last child of the root.
		emojiDetailScrollView.addView(emojiDetailLinearLayoutMain);
		eDLinearLayoutRoot.addView(emojiDetailScrollView);
	
		//按名称索引的视图 id 表，供调用方查找子视图
		eDLinearLayoutRoot.setTag(idMap);
		return eDLinearLayoutRoot;
	}
	
	/**
	 * Builds one grid cell that is 80dp tall, with a single image that is returned under the key
	 * faceGridViewImageView.
	 */
	public static View createFaceGridItemView(Context context){
		Map<String, Integer> idMap = new HashMap<String, Integer>();
		
		RelativeLayout root = new RelativeLayout(context);
		// The root uses AbsListView.LayoutParams because the cell is meant to be a direct child of
		// a list or grid adapter view, which requires that params type.
		root.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,AbsListView.LayoutParams.MATCH_PARENT));
		
		RelativeLayout faceGridViewItemLayout = new RelativeLayout(context);
		// The inner layout is 80dp tall with 5dp of padding on all sides, which leaves 70dp of
		// height for the 65dp image. Its minimum width of 65dp keeps the image from being squeezed
		// in narrow columns.
		RelativeLayout.LayoutParams faceGridViewItemLayoutParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(80));
		faceGridViewItemLayout.setPadding(DensityUtils.dpToPx(5), DensityUtils.dpToPx(5), DensityUtils.dpToPx(5), DensityUtils.dpToPx(5));		
		faceGridViewItemLayout.setMinimumWidth(DensityUtils.dpToPx(65));
		faceGridViewItemLayout.setLayoutParams(faceGridViewItemLayoutParam);
		ImageView iv = new ImageView(context);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(65),DensityUtils.dpToPx(65));
		// ALIGN_PARENT_BOTTOM and CENTER_IN_PARENT are both set, so the image is centred
		// horizontally and its exact vertical position depends on how RelativeLayout combines the
		// two rules.
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		iv.setScaleType(ScaleType.CENTER_CROP);
		// This cell's image id uses the 0x1B000000 prefix shared with the emoji cell below, so the
		// two cell kinds must not reuse each other's ids.
		int i = 0x1B000002;
		iv.setId(i);
		idMap.put("faceGridViewImageView", i);
		iv.setLayoutParams(lp);
		faceGridViewItemLayout.addView(iv);
		
		root.addView(faceGridViewItemLayout);
		
		root.setTag(idMap);
		return root;
	}
	
	
	/**
	 * This is the smaller cell variant: 60dp tall with a 40dp image, returned under the key
	 * emojiGridViewImageView.
	 */
	public static View createEmojiGridItemView(Context context){
		Map<String, Integer> idMap = new HashMap<String, Integer>();
		
		RelativeLayout root = new RelativeLayout(context);
		root.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,AbsListView.LayoutParams.MATCH_PARENT));
		
		RelativeLayout faceGridViewItemLayout = new RelativeLayout(context);
		// With 60dp of height and 5dp of padding top and bottom, 50dp of content height is left.
		// The 40dp bottom-aligned image therefore leaves a 10dp gap above it inside the padding.
		RelativeLayout.LayoutParams faceGridViewItemLayoutParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(60));
		faceGridViewItemLayout.setPadding(DensityUtils.dpToPx(5), DensityUtils.dpToPx(5), DensityUtils.dpToPx(5), DensityUtils.dpToPx(5));		
		faceGridViewItemLayout.setMinimumWidth(DensityUtils.dpToPx(65));
		faceGridViewItemLayout.setLayoutParams(faceGridViewItemLayoutParam);
		ImageView iv = new ImageView(context);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(40),DensityUtils.dpToPx(40));
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		// This cell uses CENTER_HORIZONTAL rather than CENTER_IN_PARENT, so only the
		// bottom-alignment rule sets the image's vertical position.
		lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		iv.setScaleType(ScaleType.CENTER_CROP);
		int i = 0x1B000001;
		iv.setId(i);
		idMap.put("emojiGridViewImageView", i);
		iv.setLayoutParams(lp);
		faceGridViewItemLayout.addView(iv);
		
		root.addView(faceGridViewItemLayout);
		
		root.setTag(idMap);
		return root;
	}
	/**
	 * Builds the single emoji screen: a title bar above a content area. The content area holds a
	 * centred animated message view and a bottom strip that shows either package information or an
	 * error message.
	 */
	@SuppressLint("NewApi")
	public static View createSingleEmojiDetailView(Context context){
		Map<String, Integer> idMap = new HashMap<String, Integer>();
		
		LinearLayout singleEmojiDetailRootView = new LinearLayout(context);
		LayoutParams params = new LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		singleEmojiDetailRootView.setBackgroundColor(0xFFFFFFFF);
		singleEmojiDetailRootView.setOrientation(LinearLayout.VERTICAL);
		singleEmojiDetailRootView.setLayoutParams(params);
		//表情详情标题
		View singleEmojiDetailRootTitleView = StoreLayouts.createTitleBar(context);
		// Ids for this screen use the 0x1D000000 prefix, except for the progress bar further down.
		int singleEmojiDetailRootTitleViewId = 0x1D000001;
		singleEmojiDetailRootTitleView.setId(singleEmojiDetailRootTitleViewId);
		idMap.put("singleEmojiDetailRootTitleView", singleEmojiDetailRootTitleViewId);
		singleEmojiDetailRootView.addView(singleEmojiDetailRootTitleView);
		
		RelativeLayout singleEmojiDetailContentLayout = new RelativeLayout(context);
		LayoutParams singleEmojiDetailContLayoutParams = new LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		// The 14dp side padding on the content layout applies to the message view, the package row
		// and the error strip alike.
		singleEmojiDetailContentLayout.setPadding(DensityUtils.dpToPx(14), 0, DensityUtils.dpToPx(14), 0);
		singleEmojiDetailContentLayout.setLayoutParams(singleEmojiDetailContLayoutParams);
		
		RelativeLayout singleEmojiDetailInfoLayout = new RelativeLayout(context);		
		singleEmojiDetailInfoLayout.setLayoutParams(new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
		
		// This wrapper holds the package row, the split line and the new-emoji badge. It starts
		// GONE, so nothing in that group is visible or takes space until it is shown.
		RelativeLayout buttomPackageInfoLayout = new RelativeLayout(context);
		int buttomPackageInfoLayoutId = 0x1D000002;
		buttomPackageInfoLayout.setId(buttomPackageInfoLayoutId);
		idMap.put("singleEmojiDetailButtomPackageInfo", buttomPackageInfoLayoutId);
		buttomPackageInfoLayout.setLayoutParams(new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
		buttomPackageInfoLayout.setVisibility(View.GONE);		
		
		
		//表情包视图底部
		RelativeLayout buttomLayout = new RelativeLayout(context);
		int buttomLayoutId = 0x1D000003;
		buttomLayout.setId(buttomLayoutId);
		idMap.put("singleEmojiDetailButtomLayout", buttomLayoutId);
		RelativeLayout.LayoutParams buttomLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		// The bottom row has 10dp of padding above and below. It is bottom-aligned inside its
		// wrapper, and the split line is placed relative to it.
		buttomLayout.setPadding(0, DensityUtils.dpToPx(10), 0, DensityUtils.dpToPx(10));
		buttomLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);		
		buttomLayout.setLayoutParams(buttomLayoutParams);
		
		
		// The progress bar is 25dp square and has 20dp margins above and below, so it takes 65dp
		// of height. The 55dp cover with its 5dp margins also takes 65dp, so the two match.
		RelativeLayout.LayoutParams progressViewParams = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(25),DensityUtils.dpToPx(25));
		progressViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		ProgressBar progressBar = new ProgressBar(context);
		int progressViewId = 0x13000003;
		progressBar.setId(progressViewId);
		idMap.put("singleEmojiDetailProgressView", progressViewId);
		// Margins are set on the same params object after addRule, which works because the object
		// is only read at layout time.
		progressViewParams.setMargins(0, DensityUtils.dpToPx(20), 0, DensityUtils.dpToPx(20));
		progressBar.setLayoutParams(progressViewParams);
		buttomLayout.addView(progressBar);
		
		//表情包封面
		ImageView cover = new ImageView(context);		
		int packageImageViewId = 0x1D000004;
		cover.setId(packageImageViewId);
		idMap.put("singleEmojiDetailPackageImageView", packageImageViewId);
		// The cover is a fixed 55dp square with no horizontal rule, so it sits at the row's left
		// padding and is centred vertically.
		RelativeLayout.LayoutParams packageIVParams = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(55),DensityUtils.dpToPx(55));
		packageIVParams.addRule(RelativeLayout.CENTER_VERTICAL);		
		packageIVParams.setMargins(0, DensityUtils.dpToPx(5), 0, DensityUtils.dpToPx(5));
		cover.setLayoutParams(packageIVParams);
		buttomLayout.addView(cover);
		
		//添加表情
		DownloadButton downloadButton = new DownloadButton(context);
		int downloadButtonId = 0x1D000005;
		downloadButton.setId(downloadButtonId);
		idMap.put("singleEmojiDetailButtonDownload", downloadButtonId);			
		RelativeLayout.LayoutParams downloadButtonRLParams = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(65), DensityUtils.dpToPx(35));
		downloadButtonRLParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);		
		downloadButtonRLParams.addRule(RelativeLayout.CENTER_VERTICAL); 
		downloadButton.setBackgroundDrawable(DrawableFactory.createPlainButtonBackground(context));
		downloadButton.setGravity(Gravity.CENTER );
		downloadButton.setPadding(0, 0, 0, 0);
		downloadButton.setTextColor(0xFF36CAB6);
		downloadButton.setTextCoverColor(ResourceHelper.getColor("bqmm_download_button_text_color_downloading", 0xFFFFFFFF));
		downloadButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		downloadButton.setLayoutParams(downloadButtonRLParams);
		buttomLayout.addView(downloadButton);
		
		// The vertical column holding the package name and the info text.
		LinearLayout packageInfoLayout = new LinearLayout(context);
		RelativeLayout.LayoutParams pILRLParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		packageInfoLayout.setLayoutParams(pILRLParams);
		packageInfoLayout.setOrientation(LinearLayout.VERTICAL);
		// RIGHT_OF the cover and LEFT_OF the download button squeeze the column into the gap
		// between them, minus a 2dp right margin. Both ids must already be set, and they are set
		// above, so the column can never overlap either view.
		pILRLParams.addRule(RelativeLayout.CENTER_VERTICAL);
		pILRLParams.addRule(RelativeLayout.RIGHT_OF, packageImageViewId);
		pILRLParams.addRule(RelativeLayout.LEFT_OF, downloadButtonId);
		pILRLParams.setMargins(0, 0, DensityUtils.dpToPx(2), 0);		

		//表情包名称
		TextView packageName = new TextView(context);
		int packageNameId = 0x1D000006;
		packageName.setId(packageNameId);
		idMap.put("singleEmojiDetailTextViewName", packageNameId);
		RelativeLayout.LayoutParams pNTParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		packageName.setTextSize(TypedValue.COMPLEX_UNIT_SP,17);
		packageName.setTextColor(0xFF303030);
		// TruncateAt.valueOf("END") resolves to the END constant. Together with single-line mode,
		// a long name ends in an ellipsis instead of wrapping into the info text.
		packageName.setEllipsize(TruncateAt.valueOf("END"));
		pNTParams.addRule(RelativeLayout.CENTER_VERTICAL);
		packageName.setGravity(Gravity.LEFT);
		packageName.setSingleLine(true);
		packageName.setLayoutParams(pNTParams);
		packageInfoLayout.addView(packageName);
		
		//表情包信息
		TextView emojiDetailInfo = new TextView(context);
		int emojiDetailInfoId = 0x1D000013;
		emojiDetailInfo.setId(emojiDetailInfoId);
		idMap.put("singleEmojiDetailTextViewInfo", emojiDetailInfoId);
		RelativeLayout.LayoutParams eDIParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		emojiDetailInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
		emojiDetailInfo.setTextColor(0xFFBCBCBC);
		emojiDetailInfo.setEllipsize(TruncateAt.valueOf("END"));
		eDIParams.addRule(RelativeLayout.CENTER_VERTICAL);
		// Package info can take up to two lines before it is cut off with an ellipsis at the end.
		emojiDetailInfo.setMaxLines(2);
		emojiDetailInfo.setGravity(Gravity.LEFT);
		emojiDetailInfo.setLayoutParams(eDIParams);
		packageInfoLayout.addView(emojiDetailInfo);
		
		buttomLayout.addView(packageInfoLayout);
		
		buttomPackageInfoLayout.addView(buttomLayout);
		//分隔线
		TextView splitLine = new TextView(context);
		int splitLineId = 0x1D000007;
		splitLine.setId(splitLineId);
		idMap.put("singleEmojiDetailSpliteLine", splitLineId);
		RelativeLayout.LayoutParams sLParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,2);
		// Placing the line ABOVE the bottom row's id puts a 2 px rule along the top edge of the
		// package row.
		sLParams.addRule(RelativeLayout.ABOVE,buttomLayout.getId());
		splitLine.setBackgroundColor(0xFFBCBCBC);
		splitLine.setLayoutParams(sLParams);
		//新表情提示
		ImageView newEmojiPrompt = new ImageView(context);
		int newEmojiPromptId = 0x1D000008;
		newEmojiPrompt.setId(newEmojiPromptId);
		idMap.put("singleEmojiDetailNewEmojiPrompt", newEmojiPromptId);
		RelativeLayout.LayoutParams nEPParams = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(40),DensityUtils.dpToPx(40));
		// The badge is positioned BELOW the split line's id, so it starts just under the rule, at
		// the row's left. It is GONE until shown.
		nEPParams.addRule(RelativeLayout.BELOW, splitLine.getId());
		newEmojiPrompt.setLayoutParams(nEPParams);
		newEmojiPrompt.bringToFront();
		newEmojiPrompt.setVisibility(View.GONE);
		newEmojiPrompt.setImageDrawable(DrawableFactory.loadAssetDrawable("bqmm_new3x.png", context));

		
		//下载失败时模块
		RelativeLayout buttomErrorLayout = new RelativeLayout(context);
		int buttomErrorLayoutId = 0x1D000009;
		buttomErrorLayout.setId(buttomErrorLayoutId);
		idMap.put("singleEmojiDetailButtomErrorLayout", buttomErrorLayoutId);
		// The error strip has a fixed height of 82dp and is bottom-aligned, so it sits in the same
		// band at the bottom of the content area as the package row.
		RelativeLayout.LayoutParams buttomErrorLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,DensityUtils.dpToPx(82));
		buttomErrorLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		buttomErrorLayout.setLayoutParams(buttomErrorLayoutParams);
		buttomErrorLayout.setBackgroundColor(0x00BCBCBC );
		// Inside a RelativeLayout, children added later are drawn on top, so the split line added
		// after the badge is drawn over it where the two overlap.
		buttomPackageInfoLayout.addView(newEmojiPrompt);	
		buttomPackageInfoLayout.addView(splitLine);
		
		TextView textView = new TextView(context);
		// A 2 px full-width line gives the error strip a top rule like the one on the package row.
		RelativeLayout.LayoutParams tVParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 2);
		tVParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, buttomErrorLayoutId);
		textView.setBackgroundColor(0xFFBCBCBC);
		textView.setLayoutParams(tVParams);
		buttomErrorLayout.addView(textView);
		
		
		LinearLayout linearLayout = new LinearLayout(context);
		int linearLayoutId = 0x1D000010;
		linearLayout.setId(linearLayoutId);
		idMap.put("singleEmojiDetailButtomErrorLayoutLinearLayout", linearLayoutId);
		RelativeLayout.LayoutParams lLParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		// A horizontal LinearLayout with CENTER gravity, centred in the strip, keeps the error
		// icon and text together as one centred group.
		linearLayout.setGravity(Gravity.CENTER);
		lLParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		linearLayout.setLayoutParams(lLParams);
		buttomErrorLayout.addView(linearLayout);
		
		ImageView cryView = new ImageView(context);
		LinearLayout.LayoutParams lparam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lparam.gravity = Gravity.CENTER;
		cryView.setScaleType(ScaleType.CENTER_CROP);
		cryView.setLayoutParams(lparam);
		cryView.setBackgroundDrawable(DrawableFactory.loadAssetDrawable("bqmm_emoji_detail_error.png", context));
		linearLayout.addView(cryView);
		
		TextView errorTextView = new TextView(context);	
		LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lParams.gravity = Gravity.CENTER_VERTICAL;
		errorTextView.setGravity(Gravity.CENTER);
		// The 5dp left margin separates the text from the icon, and CENTER_VERTICAL lines the text
		// up with the icon's middle.
		lParams.setMargins(DensityUtils.dpToPx(5), 0, 0, 0);	
		errorTextView.setLayoutParams(lParams);
		errorTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
		// The message comes from ResourceHelper under the key bqmm_failed_get_package_text, with
		// StringProvider's failure text passed as the second argument. The colour is looked up the
		// same way with its own key and literal.
		errorTextView.setText(ResourceHelper.getFormattedString("bqmm_failed_get_package_text", StringProvider.strings.failedGetPackageText));
		errorTextView.setTextColor(ResourceHelper.getColor("bqmm_failed_get_package_text_color", 0xFFBCBCBC));
		linearLayout.addView(errorTextView);		
		
		// The package wrapper and the error strip are added to the same RelativeLayout, and the
		// strip is added second, so it is drawn on top whenever both are visible.
		singleEmojiDetailInfoLayout.addView(buttomPackageInfoLayout);
		
		singleEmojiDetailInfoLayout.addView(buttomErrorLayout);
		
		singleEmojiDetailContentLayout.addView(singleEmojiDetailInfoLayout);
		
		// This area holds the animated message view. It fills the content layout and has an ABOVE
		// rule that refers to the package wrapper's id.
		RelativeLayout singleEmojiDetailRelativeLayout = new RelativeLayout(context);
		RelativeLayout.LayoutParams singleEmojiDetailParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		singleEmojiDetailParams.addRule(RelativeLayout.ABOVE,buttomPackageInfoLayoutId);
		singleEmojiDetailRelativeLayout.setLayoutParams(singleEmojiDetailParams);
		//gif
		BQMMMessageText chatMessageText = new BQMMMessageText(context);
		int chatMessageTextId = 0x1D000011;
		chatMessageText.setId(chatMessageTextId);
		idMap.put("singleEmojiDetailGifMovieView", chatMessageTextId);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		chatMessageText.setLayoutParams(layoutParams);
		singleEmojiDetailRelativeLayout.addView(chatMessageText);
		singleEmojiDetailContentLayout.addView(singleEmojiDetailRelativeLayout);
		
		singleEmojiDetailRootView.addView(singleEmojiDetailContentLayout);
		// As with the other methods, the map is attached last so that every id registered above,
		// including those of hidden views, can be looked up by key.
		singleEmojiDetailRootView.setTag(idMap);
		return singleEmojiDetailRootView;
	}
}
