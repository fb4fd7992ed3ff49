/*
 * Builds one swipeable page set of an emoji keyboard: a ViewPager of grid pages, a row of
 * radio-button dots as page indicator, and popups that preview an item on long press or drag.
 * onCreateContentView pulls the pager, dot row, loading animation and error view out of a
 * generated layout. onInitData then reads the EmojiPackage from the arguments and, by load state,
 * shows the loading animation or the error view, or builds pages of Unicode emoji with a delete
 * key closing each page. Each builder creates its pages once, keeping pageGrids and pageLists in
 * matching order. It may then jump to the page stored in StickerConstants.sessionCounterB when
 * pendingPage equals sessionCounterA.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixdetec.bqmmplugin.rc.baseframe.ui.BaseFragment;
import com.ixdetec.bqmmplugin.rc.baseframe.utils.DensityUtils;
import com.ixdetec.bqmmplugin.rc.baseframe.utils.Logger;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.adapter.EmojiListAdapter;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.adapter.UnicodeEmojiAdapter;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.adapter.GridPagerAdapter;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.adapter.ImageKeyboardAdapter;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventManager;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventType;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store.FailedView;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.ImageLoader2;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.BQMMMessageText;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.DragSelectGridView;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.GifMovieView;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.OnPositionChangedListener;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.ResourceHelper;
import app.sticker.StickerConstants;
import app.sticker.StringProvider;
import data.Emoji;
import data.EmojiPackage;
import data2.EmojiInfo;
import app.emoji.detail.DrawableFactory;
import app.emoji.detail.KeyboardViewFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The lint suppression covers the constructor with arguments; when Android recreates a fragment it
 * uses the no-argument constructor, so that path yields pendingPage 0 and state inited.
 */
@SuppressLint("ValidFragment")
public class EmojiPageFragment extends BaseFragment implements OnPositionChangedListener {

    private ViewPager viewPager;

    /**
     * Container for the page indicator dots; each builder adds one RadioButton per page to it.
     */
    private LinearLayout radioGroupLayout;

    private Activity activity;

    /**
     * One grid per page, in page order; it stays null until a builder first runs and is the flag
     * that stops pages from being built twice.
     */
    private GridView[] pageGrids;

    /**
     * Ceiling of item count over page size, set by the builders; zero until pages are built.
     */
    private int pageCount;

    /**
     * Holds only the most recently shown preview popup; each show replaces it, so dismissPopup
     * closes just this one.
     */
    private PopupWindow popupWindow;

    private EmojiPackage facePackage;

    private FailedView errorLayout;

    private GifMovieView loadingGif;

    /**
     * Both constructors overwrite this initial value; onInitData branches on it to choose the
     * loading animation, the error view, or building pages.
     */
    private LoadState state = LoadState.error;

    @SuppressLint("HandlerLeak")
    private Handler handler = new EmojiPageHandler(this);

    /**
     * Item list of each page, index-aligned with pageGrids; onPositionChanged finds the pressed
     * item through both using currentPage.
     */
    private List<List<Emoji>> pageLists = new ArrayList<List<Emoji>>();

    /**
     * Page index read by onPositionChanged; it is package-private and nothing in this class
     * assigns it.
     */
    int currentPage = 0;

    /**
     * Compared with StickerConstants.sessionCounterA after building; when equal, the builders jump
     * to the page held in sessionCounterB.
     */
    private int pendingPage = 0;

    /**
     * Indicator dot for each page, in the same order as pageGrids.
     */
    RadioButton[] pageRadios;

    /**
     * Shows an enlarged preview of the Unicode emoji at index above cell v, then logs a long-press
     * event carrying its Unicode string. The emoji is drawn as 36sp text inside a fixed 120dp
     * square popup that takes no focus and closes on an outside touch.
     */
    @SuppressLint("NewApi")
    final void showUnicodePopup(View v, int index, List<Emoji> data) {
        LinearLayout contentView = new LinearLayout(activity);
        contentView.setGravity(Gravity.CENTER);
        Drawable popupDrawable = DrawableFactory.loadAssetDrawable("bqmm_pop_1.9.png", activity);
        contentView.setBackgroundDrawable(popupDrawable);
        contentView.setPadding(
                DensityUtils.dpToPx(5),
                DensityUtils.dpToPx(5),
                DensityUtils.dpToPx(5),
                DensityUtils.dpToPx(15)
        );

        TextView textView = new TextView(activity);
        int textLayoutWidth = LinearLayout.LayoutParams.WRAP_CONTENT;
        int textLayoutHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
        LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(textLayoutWidth,
                textLayoutHeight);
        textLayoutParams.gravity = Gravity.CENTER;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        textView.setLayoutParams(textLayoutParams);

        // Spans cover the whole string, so any code point the keyboard listener has an icon for is
        // drawn as an image; with no listener the plain text is shown.
        SpannableString s = new SpannableString(data.get(index).getEmoCode());
        EmojiUtils.addEmojiSpans(s, 0, s.length(), textView.getPaint());
        textView.setText(s);

        contentView.addView(textView);

        popupWindow = new PopupWindow(
                contentView,
                DensityUtils.dpToPx(120),
                DensityUtils.dpToPx(120));
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // The column is taken as index modulo 7. The first column aligns the popup's left edge
        // with the cell, the last aligns right edges, and the rest center it; every case puts the
        // popup's bottom at the cell's top. Example: a cell at x 200 that is 100 px wide, with a
        // 360 px popup, gives centered x = 200 - (360 - 100) / 2 = 70.
        if (index % 7 == 0) {
            popupWindow.showAtLocation(
                    v,
                    Gravity.NO_GRAVITY,
                    location[0],
                    location[1] - popupWindow.getHeight());
        } else if (index % 7 == 6) {
            // Right edges line up: with the numbers above, x = 200 - 260 = -60.
            popupWindow.showAtLocation(
                    v,
                    Gravity.NO_GRAVITY,
                    location[0] - (popupWindow.getWidth() - v.getWidth()),
                    location[1] - popupWindow.getHeight());
        } else {
            popupWindow.showAtLocation(
                    v,
                    Gravity.NO_GRAVITY,
                    location[0] - (popupWindow.getWidth() - v.getWidth()) / 2,
                    location[1] - popupWindow.getHeight());
        }

        // The payload carries only the Unicode string, while showSmallEmojiPopup logs package id
        // and guid instead.
        EmojiInfo emojiInfo = new EmojiInfo();
        emojiInfo.setUnicodeString(data.get(index).getEmoCode());
        EventManager.logEvent(EventType.longPressUnicodeEmojionKeyboard.toString(), emojiInfo);
    }


    /**
     * Splits list into pages of 8 shown in a 4-column grid backed by ImageKeyboardAdapter, with
     * click and long-click listeners bound to each page's items. Example: 17 items give 17 / 8 + 1
     * = 3 pages holding items 0-7, 8-15 and 16. Pages are subList views of list, so the caller's
     * list must not be structurally changed afterwards.
     */
    private void buildEmojiPages(List<Emoji> list) {
        if (pageGrids == null) {
            int count = list.size();
            int pageCountTemp = count / 8 + (count % 8 == 0 ? 0 : 1);
            this.pageCount = pageCountTemp;
            pageGrids = new GridView[pageCountTemp];
            pageRadios = new RadioButton[pageCountTemp];
            for (int i = 0; i < pageCount; i++) {
                // The end index is clamped so the last page holds only the remainder.
                int temp = i * 8 + 8;
                if (temp > count) {
                    temp = count;
                }
                List<Emoji> pageList = list.subList(i * 8, temp);
                DragSelectGridView grid = new DragSelectGridView(activity);
                ImageKeyboardAdapter adapter = new ImageKeyboardAdapter(activity, pageList);
                grid.setAdapter(adapter);
                grid.setNumColumns(4);
                grid.setBackgroundColor(Color.TRANSPARENT);
                grid.setHorizontalSpacing(1);
                grid.setVerticalSpacing(1);
                grid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
                grid.setCacheColorHint(Color.TRANSPARENT);
                grid.setVerticalScrollBarEnabled(false);
                // Registers this fragment as the grid's position listener, which drives the drag
                // preview in onPositionChanged.
                grid.setOnCheckChangeListener(this);
                grid.setPadding(5, 0, 5, 0);
                grid.setSelector(new ColorDrawable(Color.TRANSPARENT));
                LinearLayout.LayoutParams params =
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                params.gravity = Gravity.CENTER;
                grid.setLayoutParams(params);
                grid.setGravity(Gravity.CENTER);

                grid.setOnItemClickListener(new BigEmojiClickListener(this, pageList));
                grid.setOnItemLongClickListener(new SmallEmojiLongClickListener(this, pageList, grid));
                pageGrids[i] = grid;
                pageLists.add(pageList);

                RadioButton imageView = new RadioButton(activity);
                // The dot background is set only when there is more than one page, while the
                // button drawable is always set.
                if (pageCount > 1) {
                    imageView.setBackgroundDrawable(DrawableFactory.createPointIndicatorDrawable());
                }
                imageView.setButtonDrawable(DrawableFactory.createPointIndicatorDrawable());
                // Each dot is StickerConstants.maxRetryCount square with a 10 px left margin.
                RadioGroup.LayoutParams rrparams = new RadioGroup.LayoutParams(StickerConstants.maxRetryCount,
                        StickerConstants.maxRetryCount);
                rrparams.leftMargin = 10;
                radioGroupLayout.addView(imageView, rrparams);
                pageRadios[i] = imageView;
            }
            // Checks the dot for the pager's current item so the indicator starts in step with the
            // pager.
            pageRadios[viewPager.getCurrentItem()].setChecked(true);

            GridPagerAdapter adapter = new GridPagerAdapter(pageGrids);
            viewPager.setAdapter(adapter);
            viewPager.setOnPageChangeListener(new EmojiPageScrollListener(this));
        }
        // Runs on every call, even when pages already exist. The stored page is clamped to the
        // last one, so sessionCounterB 5 with 3 pages selects page 2.
        if (pendingPage == StickerConstants.sessionCounterA) {
            viewPager.setCurrentItem(StickerConstants.sessionCounterB >= pageCount ? pageCount - 1 : StickerConstants.sessionCounterB);
        }
    }

    /**
     * Same structure as buildEmojiPages but with 21 items per page in 7 columns, EmojiListAdapter,
     * and small-emoji click and long-press listeners. Example: 43 items give 43 / 21 + 1 = 3 pages
     * holding 21, 21 and 1 items.
     */
    private void buildStickerPages(List<Emoji> list) {
        if (pageGrids == null) {
            int count = list.size();
            int pageCountTemp = count / 21 + (count % 21 == 0 ? 0 : 1);
            this.pageCount = pageCountTemp;
            pageGrids = new GridView[pageCountTemp];
            pageRadios = new RadioButton[pageCountTemp];
            for (int i = 0; i < pageCount; i++) {
                int temp = i * 21 + 21;
                if (temp > count) {
                    temp = count;
                }
                List<Emoji> pageList = list.subList(i * 21, temp);
                DragSelectGridView grid = new DragSelectGridView(activity);
                EmojiListAdapter adapter = new EmojiListAdapter(activity, pageList);
                grid.setNumColumns(7);
                grid.setHorizontalSpacing(1);
                grid.setVerticalSpacing(1);
                grid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
                grid.setCacheColorHint(Color.TRANSPARENT);
                grid.setPadding(2, 0, 2, 0);
                grid.setBackgroundResource(android.R.color.transparent);
                grid.setSelector(android.R.color.transparent);
                grid.setVerticalScrollBarEnabled(false);
                grid.setOnCheckChangeListener(this);
                grid.setGravity(Gravity.CENTER);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                grid.setLayoutParams(layoutParams);
                grid.setAdapter(adapter);
                grid.setOnItemClickListener(new SmallEmojiClickListener(this, pageList));
                grid.setOnItemLongClickListener(new SmallEmojiLongPressListener(this, pageList, grid));
                pageLists.add(pageList);
                pageGrids[i] = grid;

                RadioButton imageView = new RadioButton(activity);
                if (pageCount > 1) {
                    imageView.setBackgroundDrawable(DrawableFactory.createPointIndicatorDrawable());
                }
                imageView.setButtonDrawable(DrawableFactory.createPointIndicatorDrawable());
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(StickerConstants.maxRetryCount, StickerConstants.maxRetryCount);
                params.leftMargin = 10;
                radioGroupLayout.addView(imageView, params);
                pageRadios[i] = imageView;
            }
            GridPagerAdapter adapter = new GridPagerAdapter(pageGrids);
            viewPager.setAdapter(adapter);
            viewPager.setOnPageChangeListener(new EmojiPageChangeListener(this));
            // Here the dot is checked after the adapter and page-change listener are set, unlike
            // in buildEmojiPages.
            pageRadios[viewPager.getCurrentItem()].setChecked(true);
        }
        if (pendingPage == StickerConstants.sessionCounterA) {
            viewPager.setCurrentItem(StickerConstants.sessionCounterB >= pageCount ? pageCount - 1 : StickerConstants.sessionCounterB);
        }
    }

    /**
     * Builds the Unicode emoji pages for onInitData: 21 cells per page in 7 columns with
     * UnicodeEmojiAdapter and Unicode click and long-press listeners. onInitData passes a list
     * where each 21-item group ends in a delete_flag entry, so a full page shows 20 emoji and a
     * delete key.
     */
    private void buildLargeEmojiPages(List<Emoji> list) {
        if (pageGrids == null) {
            int count = list.size();
            int pageCountTemp = count / 21 + (count % 21 == 0 ? 0 : 1);
            this.pageCount = pageCountTemp;
            pageGrids = new GridView[pageCountTemp];
            pageRadios = new RadioButton[pageCountTemp];
            for (int i = 0; i < pageCount; i++) {
                int temp = i * 21 + 21;
                if (temp > count) {
                    temp = count;
                }
                List<Emoji> pageList = list.subList(i * 21, temp);
                DragSelectGridView grid = new DragSelectGridView(activity);
                UnicodeEmojiAdapter adapter = new UnicodeEmojiAdapter(activity, pageList);
                grid.setNumColumns(7);
                grid.setHorizontalSpacing(1);
                grid.setVerticalSpacing(1);
                grid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
                grid.setCacheColorHint(Color.TRANSPARENT);
                grid.setPadding(2, 0, 2, 0);
                grid.setBackgroundResource(android.R.color.transparent);
                grid.setSelector(android.R.color.transparent);
                grid.setVerticalScrollBarEnabled(false);
                grid.setOnCheckChangeListener(this);
                grid.setGravity(Gravity.CENTER);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                grid.setLayoutParams(layoutParams);
                grid.setAdapter(adapter);
                grid.setOnItemClickListener(new UnicodeEmojiClickListener(this, pageList));
                grid.setOnItemLongClickListener(new UnicodeItemLongClickListener(this, pageList, grid));
                pageLists.add(pageList);
                pageGrids[i] = grid;

                RadioButton imageView = new RadioButton(activity);
                if (pageCount > 1) {
                    imageView.setBackgroundDrawable(DrawableFactory.createPointIndicatorDrawable());
                }
                imageView.setButtonDrawable(DrawableFactory.createPointIndicatorDrawable());
                RadioGroup.LayoutParams rrparams = new RadioGroup.LayoutParams(StickerConstants.maxRetryCount,
                        StickerConstants.maxRetryCount);
                rrparams.leftMargin = 10;
                radioGroupLayout.addView(imageView, rrparams);
                pageRadios[i] = imageView;
            }
            GridPagerAdapter adapter = new GridPagerAdapter(pageGrids);
            viewPager.setAdapter(adapter);
            viewPager.setOnPageChangeListener(new EmojiPageChangeListener(this));
            pageRadios[viewPager.getCurrentItem()].setChecked(true);
        }
        if (pendingPage == StickerConstants.sessionCounterA) {
            viewPager.setCurrentItem(StickerConstants.sessionCounterB >= pageCount ? pageCount - 1 : StickerConstants.sessionCounterB);
        }
    }

    /**
     * Styles the error view's text, refresh button and image from ResourceHelper values, falling
     * back to the given defaults and StringProvider texts. Later calls win: the pixel text size
     * replaces the 14sp, the drawable background replaces the background color, and the last
     * setText replaces the formatted message.
     */
    private void showNetworkError() {
        errorLayout.failedText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        errorLayout.failedText.setText(ResourceHelper.getFormattedString(
                "bqmm_keyboard_network_error_text", StringProvider.strings.networkErrorText));
        errorLayout.failedText.setTextColor(ResourceHelper.getColor(
                "bqmm_keyboard_network_error_text_color", 0xffbcbcbc));
        errorLayout.failedText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                ResourceHelper.getDimen("bqmm_keyboard_network_error_text_size", 18));
        errorLayout.failedButton.setText(ResourceHelper.getFormattedString(
                "bqmm_refresh_button_text", StringProvider.strings.refreshText));
        errorLayout.failedButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                ResourceHelper.getDimen("bqmm_refresh_button_text_size", 14));
        errorLayout.failedButton.setTextColor(ResourceHelper.getColor(
                "bqmm_refresh_button_text_color", 0xff36cab6));
        errorLayout.failedButton.setBackgroundColor(ResourceHelper.getColor(
                "bqmm_refresh_button_background_color", Color.WHITE));
        errorLayout.failedButton.setBackgroundDrawable(
                DrawableFactory.createReloadButtonBackground(activity));
        errorLayout.failedText.setText(StringProvider.strings.networkErrorText);
        errorLayout.failedImage.setLayoutParams(
                new LinearLayout.LayoutParams(DensityUtils.dpToPx(80), DensityUtils.dpToPx(60)));
    }

    /**
     * Does nothing until a popup has been created.
     */
    private void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Shows a preview of a sticker item above cell v, placed by the same column rule as
     * showUnicodePopup, then logs a long-press event with the item's package id and guid. A main
     * image ending in .png is loaded into an ImageView through ImageLoader2; any other is shown
     * with BQMMMessageText.setSingleEmoji.
     */
    @SuppressLint("NewApi")
    final void showSmallEmojiPopup(View v, int index, List<Emoji> data) {
        LinearLayout contentView = new LinearLayout(activity);
        contentView.setGravity(Gravity.CENTER);
        Drawable popupDrawable = DrawableFactory.loadAssetDrawable("bqmm_pop_1.9.png", activity);
        contentView.setBackgroundDrawable(popupDrawable);
        contentView.setPadding(
                DensityUtils.dpToPx(5),
                DensityUtils.dpToPx(5),
                DensityUtils.dpToPx(5),
                DensityUtils.dpToPx(15)
        );
        if (data.get(index).getMainImage().endsWith(".png")) {
            ImageView imageView = new ImageView(activity);
            LinearLayout.LayoutParams imageViewParams =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            imageViewParams.gravity = Gravity.CENTER;
            imageView.setLayoutParams(imageViewParams);
            ImageLoader2.with(imageView).load(data.get(index).getMainImage());
            contentView.addView(imageView);
        } else {
            BQMMMessageText largeEmojiView = new BQMMMessageText(activity);
            LinearLayout.LayoutParams largeEmojiParams =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            largeEmojiParams.gravity = Gravity.CENTER;
            largeEmojiView.setLayoutParams(largeEmojiParams);
            largeEmojiView.setSingleEmoji(data.get(index));
            contentView.addView(largeEmojiView);
        }
        popupWindow = new PopupWindow(
                contentView,
                DensityUtils.dpToPx(120),
                DensityUtils.dpToPx(120));
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        if (index % 7 == 0) {
            popupWindow.showAtLocation(
                    v,
                    Gravity.NO_GRAVITY,
                    location[0],
                    location[1] - popupWindow.getHeight());
        } else if (index % 7 == 6) {
            popupWindow.showAtLocation(
                    v,
                    Gravity.NO_GRAVITY,
                    location[0] - (popupWindow.getWidth() - v.getWidth()),
                    location[1] - popupWindow.getHeight());
        } else {
            popupWindow.showAtLocation(
                    v,
                    Gravity.NO_GRAVITY,
                    location[0] - (popupWindow.getWidth() - v.getWidth()) / 2,
                    location[1] - popupWindow.getHeight());
        }

        EmojiInfo emojiInfo = new EmojiInfo();
        emojiInfo.setPackageId(data.get(index).getPackageId());
        emojiInfo.setEmojiId(data.get(index).getGuid());
        EventManager.logEvent(EventType.longPressSmallEmojiOnKeyboard.toString(), emojiInfo);
    }

    /**
     * Ignores null or empty lists, so the builders here always get at least one item. The first
     * item's isEmoji flag picks the layout for the whole list: true goes to buildStickerPages,
     * false to buildEmojiPages.
     */
    protected void setEmojiList(List<Emoji> list) {
        if (null == list || list.size() == 0) {
            return;
        }

        if (list.get(0).isEmoji()) {
            buildStickerPages(list);
        } else {
            buildEmojiPages(list);
        }
    }

    /**
     * Gives state inited, which makes onInitData build the Unicode emoji pages.
     */
    public EmojiPageFragment() {
        pendingPage = 0;
        state = LoadState.inited;
    }

    /**
     * Lets the creator choose the restore key and initial load state; neither value is put into
     * the fragment arguments.
     */
    public EmojiPageFragment(int pendingPage, LoadState state) {
        this.pendingPage = pendingPage;
        this.state = state;
    }

    /**
     * Takes effect only on the next builder call, which compares it with sessionCounterA.
     */
    public void setPendingPage(int pendingPage) {
        this.pendingPage = pendingPage;
    }

    /**
     * Jumps without animation; does nothing before onCreateContentView has set viewPager.
     */
    public void selectLastPage() {
        if (viewPager != null) {
            viewPager.setCurrentItem(pageCount - 1, false);
        }
    }

    public void selectFirstPage() {
        if (viewPager != null) {
            viewPager.setCurrentItem(0, false);
        }
    }

    /**
     * Drag callback from the grids. -1 closes the preview; any other position closes the old
     * preview and opens a new one over that cell of the current page, except for the page's last
     * item, which on Unicode pages is the delete key. The cell is found with getChildAt(position),
     * so position is used as a child index of the grid.
     */
    @Override
    public void onPositionChanged(int position) {
        if (position == -1) {
            dismissPopup();
            return;
        }
        View v = pageGrids[currentPage].getChildAt(position);
        dismissPopup();
        if (position != pageLists.get(currentPage).size() - 1) {
            showUnicodePopup(v, position, pageLists.get(currentPage));
        }
    }

    /**
     * KeyboardViewFactory stores a map from view names to ids in the layout's tag. onInitData and
     * the builders use the views looked up here without null checks, so this must run before them.
     */
    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        View layout = KeyboardViewFactory.createFragmentView(activity);
        Map<String, Integer> ids = (Map<String, Integer>) layout.getTag();
        viewPager = (ViewPager) layout.findViewById(ids.get("fragmentChildViewPager"));
        radioGroupLayout = (LinearLayout) layout.findViewById(ids.get("fragmentRadioGroup"));
        loadingGif = (GifMovieView) layout.findViewById(ids.get("defaultEmojiGifMovieView"));
        errorLayout = (FailedView) layout.findViewById(ids.get("defaultFragmentErrorLayout"));
        return layout;
    }

    /**
     * The class name followed by the package guid, so each package gets its own key; null until
     * onInitData has read the package.
     */
    @Override
    public String getUniqueKey() {
        if (null != facePackage) {
            return EmojiPageFragment.class.getName() + facePackage.getGuid();
        }
        return null;
    }

    /**
     * Reads the EmojiPackage stored under face_folder_path and prepares the error view with its
     * retry listener, then acts on state. init shows the loading GIF, initFailed shows the error
     * view, error leaves both views as they are, and any other state hides both and builds the
     * Unicode emoji pages.
     */
    @Override
    protected void onInitData() {
        super.onInitData();
        Bundle bundle = getArguments();
        facePackage = (EmojiPackage) bundle.getSerializable("face_folder_path");
        if (facePackage != null) {
            // The error view is styled and given its retry listener in every state, even when it
            // stays hidden.
            showNetworkError();
            errorLayout.failedButton.setOnClickListener(new KeyboardInitClickListener(this));

            if (state == LoadState.init) {
                loadingGif.setVisibility(View.VISIBLE);
                loadingGif.setmovieResourceByAssertFile("bqmm_default_loading.gif");
                errorLayout.setVisibility(View.GONE);
            } else if (state == LoadState.initFailed) {
                loadingGif.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
            } else if (state == LoadState.error) {
                // nothing is shown in the error state
            } else {
                loadingGif.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);


                List<Emoji> emojiList;
                emojiList = EmojiUtils.getEmojiList();
                int count = emojiList.size();
                // Pages hold 20 emoji each, so this is the number of delete keys to insert.
                int pageCountTemp = count / 20 + (count % 20 == 0 ? 0 : 1);
                int deleteFlagIndex;
                // each page of 20 emojis ends with a delete key
                for (int i = 0; i < pageCountTemp; i++) {
                    Emoji e = new Emoji();
                    e.setEmoCode("delete_flag");
                    // Each insertion shifts later items by one, so a non-last flag goes at (i + 1)
                    // * 20 + i and the last at count + i, the current end of the list. Example:
                    // count 81 gives 5 pages and flags at 20, 41, 62, 83 and 85, so the 86 items
                    // split into 21-item pages, the last holding one emoji and the delete key.
                    if (i == pageCountTemp -1) {
                        deleteFlagIndex = count + i;
                    } else {
                        deleteFlagIndex = (i + 1)*20 + i;
                    }
                    emojiList.add(deleteFlagIndex, e);
                }
                buildLargeEmojiPages(emojiList);
            }
        } else {
            // A missing package is only logged, and no view state is changed.
            Logger.log(getClass().getSimpleName() + " line 69, emojipackage is null");
        }
    }
}
