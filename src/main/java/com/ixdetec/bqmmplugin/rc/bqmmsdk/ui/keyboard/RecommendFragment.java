/*
 * Shows recommended emoji packages that are not yet downloaded, one ViewPager page each with a
 * picture, a name and a download button, plus one dot indicator per page. onInitData shows any
 * categories already held. Otherwise, when online, it asks RecommendCategoryApi for the list, and
 * the callback stores the list and calls loadLocalCategories; when offline, it posts message 74504
 * to the handler after 100 ms. loadLocalCategories reads the downloaded package keys on a new
 * thread and posts them back as message 74503. filterRecommendations turns the full list and those
 * keys into the displayed pages, and eventListener is registered with EventBus2 only between
 * onResume and onPause.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixdetec.bqmmplugin.rc.baseframe.ui.BaseFragment;
import com.ixdetec.bqmmplugin.rc.baseframe.utils.DeviceUtils;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.executor.EventBus2;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.download.BaseDownloadTask;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.download.DownloadState;
import com.ixdetec.bqmmplugin.bqmmsdk.sdk.EmojiCacheDao;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.ImageLoader2;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.SdkPreferences;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.DownloadButton;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.ResourceHelper;
import com.ixdetec.bqmmplugin.rc.sop.api.category.RecommendCategoryApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.sticker.StickerConstants;
import app.sticker.StringProvider;
import app.emoji.detail.DrawableFactory;
import app.emoji.detail.KeyboardViewFactory;
import data.EmojiPackage;

@SuppressLint("ValidFragment")
public class RecommendFragment extends BaseFragment {
	/**
	 * Holds one view per displayed category, appended by showRecommendList in list order;
	 * updateDownloadProgress looks a page up by that position.
	 */
	List<View> pageViews = new ArrayList<View>();
	Context context;
	/**
	 * The full recommended list from the server; displayCategories is the subset not yet
	 * downloaded.
	 */
	List<EmojiPackage> recommendCategories = new ArrayList<EmojiPackage>();
	List<EmojiPackage> displayCategories = new ArrayList<EmojiPackage>();

	/**
	 * Target of message 74503 from CategoryLoadTask's worker thread and of the delayed message
	 * 74504 from onInitData.
	 */
	Handler handler = new AdapterMessageHandler(this);
	private ViewPager viewPager;
	private LinearLayout radioGroupLayout;
	RadioButton[] radioButtons;
	/**
	 * The content view is built once and returned again on later onCreateContentView calls,
	 * together with the pager and dot layout found in it.
	 */
	private View cachedView;
	private DownloadProgressListener eventListener = new DownloadProgressListener(this);
	private int type;
	/**
	 * Optional host callback; every use of it in this class checks for null first.
	 */
	EmoticonKeyboard callback;

	@SuppressLint("ValidFragment")
	public RecommendFragment(int cacheType) {
		type = cacheType;
	}

	/**
	 * Redraws the download button on the page at position. A successful update shows the
	 * in-progress style with a whole percent: progress 0.425 shows 43. Otherwise the task's status
	 * decides: DONE shows the downloaded style and disables the button, FAIL restores the enabled
	 * download style, and any other status changes nothing.
	 */
	final void updateDownloadProgress(int position, BaseDownloadTask task,
			boolean successful, float currentProgress) {
		int currentItem = viewPager.getCurrentItem();
		int lastItem = currentItem >= 1 ? currentItem - 1 : 0;
		int count = viewPager.getChildCount();
		if (currentItem > (currentItem >= count ? currentItem : currentItem + 1)) {
			return;
		} else if (currentItem < lastItem) {
			return;
		}
		// fixed view id of the page's download button
		View child = pageViews.get(position).findViewById(385875971);
		// The type check skips pages where the fixed id resolves to some other kind of view.
		if (child != null && (child instanceof DownloadButton)) {
			DownloadButton downloadButton = (DownloadButton) child;
			if (successful) {
				downloadButton.setState(1);
				downloadButton.setProgressText(StringProvider.DownloadStrings.downloadingText, Math.round((currentProgress * 100.0f)));
				downloadButton.setBackgroundProgressColor(ResourceHelper.getColor("bqmm_recommend_download_button_progress_color", 0));
				downloadButton.setBackgroundSecondColor(ResourceHelper.getColor("bqmm_recommend_download_button_progress_background_color", 0));
			} else if (task.status.equals(DownloadState.DONE)) {
				downloadButton.setProgressText(StringProvider.DownloadStrings.completedProgressText, 0.0f);
				downloadButton.setCurrentText(StringProvider.DownloadStrings.downloadedText);
				downloadButton.setTextColor(ResourceHelper.getColor("bqmm_download_button_text_color_downloaded", -4408132));
				downloadButton.setStockColor(ResourceHelper.getColor("bqmm_download_button_border_color_downloaded", -4408132));
				child.setBackgroundColor(ResourceHelper.getColor("bqmm_download_button_background_color_downloaded", -1));
				child.setEnabled(false);
				downloadButton.setState(0);
			} else if (task.status.equals(DownloadState.FAIL)) {
				downloadButton.setState(0);
				child.setEnabled(true);
				downloadButton.setCurrentText(StringProvider.DownloadStrings.downloadText);
				downloadButton.setTextColor(ResourceHelper.getColor("bqmm_download_button_text_color_download", -13186378));
				downloadButton.setStockColor(ResourceHelper.getColor("bqmm_download_button_border_color_download", -4408132));
				child.setBackgroundColor(ResourceHelper.getColor("bqmm_download_button_background_color_download", 0));
			}
		}
	}

	/**
	 * Builds displayCategories from the recommended packages whose guid is not in downloadedIds.
	 * Each is marked "0", or "2" when SdkPreferences reports it as downloading, and then its page
	 * is laid out. For example, recommended A, B and C with B downloaded gives pages A and C. An
	 * empty recommended list returns without touching displayCategories.
	 */
	final void filterRecommendations(List<String> downloadedIds) {
		if (this.recommendCategories.size() <= 0) {
			return;
		}
		this.displayCategories = new ArrayList<EmojiPackage>();
		for (int i = 0; i < this.recommendCategories.size(); i++) {
			EmojiPackage category = this.recommendCategories.get(i);
			if (downloadedIds.contains(category.getGuid())) {
				continue;
			}
			this.displayCategories.add(category);
			this.displayCategories.get(this.displayCategories
					.size() - 1).setDownstate("0");
			String downLoadState = SdkPreferences.getInstance().getPackageDownState(category.getGuid());
			if (downLoadState != null && downLoadState.equals("downloading")) {
				this.displayCategories.get(this.displayCategories
						.size() - 1).setDownstate("2");
			}
		}
		showRecommendList(this.displayCategories);
		// When nothing is left to download, the host is asked to refresh and the all-downloaded
		// flag is set, but only if a callback exists; otherwise the flag is cleared.
		if (this.displayCategories.size() <= 0) {
			if (this.callback != null) {
				this.callback.onRefresh();
				SdkPreferences.getInstance().setRecommendAllDown(true);
			}
		} else {
			SdkPreferences.getInstance().setRecommendAllDown(false);
		}
	}

	@SuppressLint("NewApi")
	private void showRecommendList(List<EmojiPackage> recommendCategories) {
		int count = recommendCategories.size();
		radioButtons = new RadioButton[count];
		for (int i = 0; i < count; i++) {
			View recommendView = KeyboardViewFactory.createRecommendView(context);
			EmojiPackage category = recommendCategories.get(i);
			Map<String, Integer> ids = (Map) recommendView.getTag();
			ImageView recommendImage = (ImageView) recommendView.findViewById(ids.get("recommendImageView"));
			TextView recommendText = (TextView) recommendView.findViewById(ids.get("recommendTextViewName"));
			DownloadButton downLoadButton = (DownloadButton) recommendView
					.findViewById(ids.get("recommendButtonDownLoad"));
			// Activity.isDestroyed needs API 17, hence the NewApi suppression; context is the host
			// activity, set in onCreateContentView.
			if (((Activity) context).isDestroyed()) {
				return;
			}
			ImageLoader2.with(recommendImage)
					.placeholder(DrawableFactory.loadAssetDrawable("bqmm_failload.png", context))
					.load(category.getRecommendPic());
			recommendText.setText(category.getName());
			// State "0" shows an enabled, reset download button. State "2" shows a disabled
			// in-progress button, with only the downloading text when progress is -1 and a percent
			// otherwise. Any other state leaves the button as created.
			if (category.getDownstate().equals("0")) {
				downLoadButton.setEnabled(true);
				downLoadButton.setState(0);
				downLoadButton.resetProgress();
				downLoadButton.setCurrentText(StringProvider.DownloadStrings.downloadText);
				downLoadButton.setTextColor(ResourceHelper.getColor("bqmm_download_button_text_color_download", -13186378));
				downLoadButton.setStockColor(ResourceHelper.getColor("bqmm_download_button_border_color_download", -4408132));
				downLoadButton.setBackgroundColor(ResourceHelper.getColor("bqmm_download_button_background_color_download", 0));
			} else if (category.getDownstate().equals("2")) {
				downLoadButton.setState(1);
				downLoadButton.setEnabled(false);
				if (category.getDownloadpro() == -1.0f) {
					downLoadButton.setCurrentText(StringProvider.DownloadStrings.downloadingText);
				} else {
					downLoadButton.setState(1);
					downLoadButton
							.setProgressText(
									StringProvider.DownloadStrings.downloadingText,
									Math.round(category.getDownloadpro()
											* 100.0f));
				}
			}
			pageViews.add(recommendView);
			downLoadButton.setOnClickListener(new DownloadClickListener(this, category, i));
			RadioButton radioButton = new RadioButton(context);
			if (count > 1) {
				radioButton.setBackgroundDrawable(DrawableFactory.createPointIndicatorDrawable());
			}
			radioButton.setButtonDrawable(DrawableFactory.createPointIndicatorDrawable());
			RadioGroup.LayoutParams radioParams = new RadioGroup.LayoutParams(StickerConstants.maxRetryCount, StickerConstants.maxRetryCount);
			radioParams.leftMargin = 10;
			radioGroupLayout.addView(radioButton, radioParams);
			if (i == 0) {
				radioButton.setChecked(true);
			}
			radioButtons[i] = radioButton;
		}
		EmojiPagerAdapter recomAdapter = new EmojiPagerAdapter(this, pageViews);
		viewPager.setAdapter(recomAdapter);
		viewPager.setOnPageChangeListener(new RecommendPageChangeListener(this));
		// When type matches sessionCounterA, the pager jumps to page sessionCounterB, clamped to
		// the last page: with 3 pages and sessionCounterB at 5, it opens page 2.
		if (this.type == StickerConstants.sessionCounterA) {
			viewPager.setCurrentItem(StickerConstants.sessionCounterB >= count ? count - 1 : StickerConstants.sessionCounterB);
		}
	}

	private void requestRecommendCategories() {
		new RecommendCategoryApi().fetchRecommendCategories(new RecommendCategoryCallback(this));
	}

	final void loadLocalCategories() {
		// CategoryLoadTask runs getDownloadedKeys on this new thread and hands the result back
		// through the handler.
		new Thread(new CategoryLoadTask(this)).start();
	}

	/**
	 * Reads every package from EmojiCacheDao and returns their guids in order; this runs on
	 * CategoryLoadTask's worker thread.
	 */
	final List<String> getDownloadedKeys() {
		List<EmojiPackage> allLocalCategories = EmojiCacheDao.getInstance().findAllPackages();
		List<String> downloadedIds = new ArrayList<String>();
		for (int i = 0; i < allLocalCategories.size(); i++) {
			downloadedIds.add(allLocalCategories.get(i).getGuid());
		}
		return downloadedIds;
	}

	/**
	 * A linear search of the displayed list by guid; it returns -1 when the category is not
	 * displayed.
	 */
	final int indexOfCategory(String categoryId) {
		for (int i = 0; i < this.displayCategories.size(); i++) {
			if (this.displayCategories.get(i).getGuid().equals(categoryId)) {
				return i;
			}
		}
		return -1;
	}

	public void setCallback(EmoticonKeyboard callback) {
		this.callback = callback;
	}

	/**
	 * Categories set here are shown directly by onInitData, without a network request.
	 */
	public void setCategories(List<EmojiPackage> categories) {
		this.displayCategories = categories;
	}

	public void scrollToLast() {
		if (viewPager != null) {
			viewPager.setCurrentItem(displayCategories.size() - 1, false);
		}
	}

	public void scrollToFirst() {
		if (viewPager != null) {
			viewPager.setCurrentItem(0, false);
		}
	}

	@Override
	protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (cachedView != null) {
			return cachedView;
		} else {
			context = getActivity();

			View fragmentView = KeyboardViewFactory.createFragmentView(context);
			Map<String, Integer> ids = (Map<String, Integer>) fragmentView.getTag();
			viewPager = (ViewPager) fragmentView.findViewById(ids.get("fragmentChildViewPager"));
			radioGroupLayout = (LinearLayout) fragmentView.findViewById(ids.get("fragmentRadioGroup"));
			cachedView = fragmentView;
			return cachedView;
		}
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
		return null;
	}

	@Override
	protected void onInitData() {
		super.onInitData();
		// Categories already held take priority even when online, so no request is made for them.
		if (displayCategories.size() > 0) {
			showRecommendList(displayCategories);
		} else if (DeviceUtils.isNetworkConnected(context)) {
			requestRecommendCategories();
		} else {
			handler.sendEmptyMessageDelayed(74504, 100);
		}
	}

	public RecommendFragment() {
	}
}
