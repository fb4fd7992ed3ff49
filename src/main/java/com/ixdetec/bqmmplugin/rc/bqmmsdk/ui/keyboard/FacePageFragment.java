/*
 * Shows one emoji package as swipeable pages of grid cells in a ViewPager, with one dot indicator
 * per page, above a preload panel holding the package name and a download button.
 * onCreateContentView must run before onInitData. onInitData reads the package from the arguments,
 * then either lays out the first page of a preset emoji list or asks PackageApi to load the
 * package. showEmojiPages chooses between a 7-column layout of 21 cells and a 4-column layout of 8
 * cells from the first emoji's isEmoji flag. Download-state events from EventBus2 reach
 * eventListener only while the fragment is resumed.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixdetec.bqmmplugin.rc.baseframe.ui.BaseFragment;
import com.ixdetec.bqmmplugin.rc.baseframe.utils.Logger;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.adapter.GridPagerAdapter;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.adapter.FaceAdapter;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.adapter.ImageKeyboardAdapter;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.executor.EventBus2;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.DownloadButton;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.DragSelectGridView;
import com.ixdetec.bqmmplugin.rc.sop.api.pack.PackageApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.sticker.StickerConstants;
import app.emoji.detail.DrawableFactory;
import app.emoji.detail.KeyboardViewFactory;
import data.Emoji;
import data.EmojiPackage;

/**
 * display and layout emojiPackage;
 */

@SuppressLint("ValidFragment")
public class FacePageFragment extends BaseFragment{
	private ViewPager viewPager;
	private LinearLayout radioGroupLayout;
	
	private LinearLayout preloadLayout;
	private TextView preloadNameView;
	DownloadButton preloadDownloadButton;
	
	/**
	 * Holds each page's slice of the input list, appended on every layout call; the slices are
	 * subList views backed by the input list, not copies.
	 */
	private List<List<Emoji>> pageLists = new ArrayList<List<Emoji>>();
	
	private GridView[] gridViews;
	RadioButton[] radioButtons;
	private int pageCount;
	
	GridListener listener;
	EmojiPackage emojiPackage;
	Activity activity;

	/**
	 * When this is set and non-empty before onInitData, only its first page is shown and no
	 * package load is requested.
	 */
	List<Emoji> emojiList;


	private DownloadStateListener eventListener = new DownloadStateListener(this);
	private int displayType;
	@SuppressLint("ValidFragment")
	public FacePageFragment(int type){
		displayType = type;
	}
	
	/**
	 * Returns a new list holding at most one page: the first 21 items when the first item is an
	 * emoji, otherwise the first 8. For example, 30 emojis give 21 and 5 non-emoji items give 5.
	 * The list must be non-empty, which onInitData checks before calling.
	 */
	final List<Emoji> truncateToPage(List<Emoji> emojis){
		List<Emoji> current = new ArrayList<Emoji>();
		int size;
		if(emojis.get(0).isEmoji()){
			size = 21;
			if(emojis.size() < 21){
				size = emojis.size();
			}
		}else {
			size = 8;
			if(emojis.size() < 8){
				size = emojis.size();
			}
		}
		for(int i = 0; i < size; i++){
			current.add(emojis.get(i));
		}
		return current;
	}
	
	private void layoutLargePages(List<Emoji> emojis){
		// The delete entry is appended to the caller's own list, so it counts toward paging and
		// lands at the end of the last page; EmojiItemClickListener treats the "delete_flag" code
		// as a delete press.
		Emoji delete = new Emoji();
		delete.setEmoCode("delete_flag");
		emojis.add(delete);

		int count = emojis.size();
		
		//Calculate pageCount
		pageCount = count / 21 + (count % 21 == 0 ? 0 : 1);
		// The page count is count divided by 21, rounded up: 21 emojis plus the delete entry make
		// 22 items, which gives 2 pages holding 21 and 1.
		gridViews = new GridView[pageCount];
		radioButtons = new RadioButton[pageCount];

		for (int i = 0; i < pageCount; i++) {
			int end = (i + 1) * 21;
			if (end > count) {
				end = count;
			}
			List<Emoji> current = emojis.subList(i * 21, end);
			DragSelectGridView gridView = new DragSelectGridView(activity);
			gridView.setAdapter(new FaceAdapter(activity, current));
			gridView.setNumColumns(7);
			gridView.setBackgroundColor(Color.TRANSPARENT);
			gridView.setHorizontalSpacing(1);
			gridView.setVerticalSpacing(1);
			gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
			gridView.setCacheColorHint(Color.TRANSPARENT);
			gridView.setVerticalScrollBarEnabled(false);
			gridView.setPadding(2, 0, 2, 0);
			gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT);
			gridView.setLayoutParams(params);
			gridView.setGravity(Gravity.CENTER);
			gridViews[i] = gridView;
			pageLists.add(current);
			RadioButton radioButton = new RadioButton(activity);
			// The indicator background is set only when there is more than one page to switch
			// between; the button drawable is set either way.
			if(pageCount > 1){
			radioButton.setBackgroundDrawable(DrawableFactory.createPointIndicatorDrawable());
			}
			radioButton.setButtonDrawable(DrawableFactory.createPointIndicatorDrawable());
			RadioGroup.LayoutParams radioParams = new RadioGroup.LayoutParams(StickerConstants.maxRetryCount,StickerConstants.maxRetryCount);
			radioParams.leftMargin = 10;
			radioGroupLayout.addView(radioButton,radioParams);
			// The first dot starts checked to match the pager's initial page 0.
			if (i == 0) {
				radioButton.setChecked(true);
			}
			radioButtons[i] = radioButton;
		}
		GridPagerAdapter gridPagerAdapter = new GridPagerAdapter(gridViews);
		viewPager.setAdapter(gridPagerAdapter);
		viewPager.setOnPageChangeListener(new LargePageChangeListener(this));
	}
	
	/**
	 * Lays out 4-column grids of 8 cells per page, with no delete entry. For 13 items, pageCount
	 * is 13/8 + 1 = 2, giving pages of 8 and 5.
	 */
	private void layoutSmallPages(List<Emoji> emojis){
		int count = emojis.size();

		pageCount = count / 8 + (count % 8 == 0 ? 0 : 1);
		gridViews = new GridView[pageCount];
		radioButtons = new RadioButton[pageCount];

		for (int i = 0; i < pageCount; i++) {
			int end = (i + 1) * 8;
			if (end > count) {
				end = count;
			}
			List<Emoji> current = emojis.subList(i * 8, end);
			DragSelectGridView gridView = new DragSelectGridView(activity);
			gridView.setAdapter(new ImageKeyboardAdapter(activity, current));
			gridView.setNumColumns(4);
			gridView.setBackgroundColor(Color.TRANSPARENT);
			gridView.setHorizontalSpacing(1);
			gridView.setVerticalSpacing(1);
			gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
			gridView.setCacheColorHint(Color.TRANSPARENT);
			gridView.setVerticalScrollBarEnabled(false);
			gridView.setPadding(5, 0, 5, 0);
			gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT);
			gridView.setLayoutParams(params);
			gridView.setGravity(Gravity.CENTER);
			gridViews[i] = gridView;
			pageLists.add(current);
			RadioButton radioButton = new RadioButton(activity);
			if(pageCount > 1){
			radioButton.setBackgroundDrawable(DrawableFactory.createPointIndicatorDrawable());
			}
			radioButton.setButtonDrawable(DrawableFactory.createPointIndicatorDrawable());
			RadioGroup.LayoutParams radioParams = new RadioGroup.LayoutParams(StickerConstants.maxRetryCount,StickerConstants.maxRetryCount);
			radioParams.leftMargin = 10;
			radioGroupLayout.addView(radioButton,radioParams);
			if(i == 0){
				radioButton.setChecked(true);
			}
			radioButtons[i] = radioButton;
		}
		
		GridPagerAdapter pagerAdapter = new GridPagerAdapter(gridViews);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new LargePageChangeListener(this));
	}
	
	private void loadEmojiList() {
		new PackageApi().loadPackage(emojiPackage.getGuid(), new PackageDetailCallback(this));
	}

	protected void showEmojiPages(List<Emoji> emojis) {
		// A null or empty list leaves the pager without an adapter.
		if(emojis == null || emojis.size() == 0){
			return;
		}
		
		// Only the first item decides the layout, so a list that mixes both kinds is laid out
		// entirely by the first item's kind.
		if(emojis.get(0).isEmoji()){
			layoutLargePages(emojis);
		}else {
			layoutSmallPages(emojis);
		}
	}


	public void setEmojiList(List<Emoji> validEmojis) {
		emojiList = validEmojis;
	}

	/**
	 * Called when the keyboard takes this page from its cache: the download button is enabled
	 * again, since a download started earlier has ended.
	 */
	public void refreshData() {
		enablePreloadButton();
	}

	public void enablePreloadButton() {
		if (preloadDownloadButton != null) {
			preloadDownloadButton.setEnabled(true);
		}
	}

	public void setDisplayType(int type) {
		displayType = type;
	}
	
	@SuppressLint("InflateParams")
	@Override
	protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The activity is stored here and both layout methods use it to build grids and dots, so
		// laying out pages must come after this call.
		activity = getActivity();
		View fragmentView = KeyboardViewFactory.createFragmentView(activity);
		// KeyboardViewFactory stores a name-to-id map in the view's tag, and each child view is
		// looked up by its name in that map.
		Map<String, Integer> ids = (Map<String, Integer>) fragmentView.getTag();
		viewPager = (ViewPager) fragmentView.findViewById(ids.get("fragmentChildViewPager"));
		radioGroupLayout = (LinearLayout) fragmentView.findViewById(ids.get("fragmentRadioGroup"));
		preloadLayout = (LinearLayout) fragmentView.findViewById(ids.get("fragmentPreloadLinearLayout"));
			preloadNameView = (TextView) fragmentView.findViewById(ids.get("fragmentTextViewPreloadName"));
			preloadDownloadButton = (DownloadButton) fragmentView.findViewById(ids.get("fragmentButtonPreloadDownLoad"));
			preloadLayout.setVisibility(View.VISIBLE);
		return fragmentView;
	}

	@Override
	public void onPause() {
		super.onPause();
		EventBus2.getInstance().unregister(eventListener);
	}

	@Override
	public void onResume() {
		super.onResume();
		EventBus2.getInstance().register(eventListener);
	}

	@Override
	public String getUniqueKey() {
		// Gives one key per package, so it needs emojiPackage, which only onInitData sets; calling
		// it before then dereferences null.
		return FacePageFragment.class.getName() + emojiPackage.getGuid();
	}
	
	@Override
	protected void onInitData() {
		super.onInitData();
		
		Bundle data = getArguments();
		// The package arrives serialized under the "face_folder_path" argument key. When it is
		// missing, the method logs and returns before the name, the pages and the download button
		// are set up.
		emojiPackage = (EmojiPackage) data.getSerializable("face_folder_path");
		if (emojiPackage == null) {
			Logger.log("emojiPackage is null in FacePageFragment");
			return;
		}
		
		preloadNameView.setText(emojiPackage.getName());
		if (emojiList != null && emojiList.size() > 0) {
			showEmojiPages(truncateToPage(emojiList));
		} else {
			loadEmojiList();
		}
		
		// On every data init, the download button is reset to state 0 with its download label and
		// given a click listener, after the pages are built.
		preloadDownloadButton.setState(0);
		preloadDownloadButton.setCurrentText("下载");

		preloadDownloadButton.setOnClickListener(new PreloadButtonClickListener(this));
	}

	public void setListener(GridListener listener) {
		this.listener = listener;
	}

	public FacePageFragment() {
	}
	
}
