/*
 * Shows one emoji package as a swipeable keyboard of 7-column grid pages, with a dot indicator per
 * page and a preview popup for a held or dragged cell. onCreateContentView must run first, because
 * it resolves the ViewPager and indicator container that buildPages fills. onInitData then reads
 * the EmojiPackage argument and starts EmojiListLoader on a new thread. buildPages splits the
 * loaded list into 21-item sublists, one DragSelectGridView each, and records them in emojiPages.
 * onPositionChanged and getUniqueKey then look emojis up by page and index, using currentPage.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ixdetec.bqmmplugin.rc.baseframe.ui.BaseFragment;
import com.ixdetec.bqmmplugin.rc.baseframe.utils.DensityUtils;
import com.ixdetec.bqmmplugin.rc.baseframe.utils.Logger;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.adapter.EmojiListAdapter;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.adapter.GridPagerAdapter;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.BQMMMessageText;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.DragSelectGridView;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.OnPositionChangedListener;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.ImageLoader2;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventManager;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventType;
import app.emoji.detail.DrawableFactory;
import app.emoji.detail.KeyboardViewFactory;
import app.sticker.StickerConstants;
import data.Emoji;
import data.EmojiPackage;
import data2.EmojiInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class EmojiKeyboardFragment extends BaseFragment implements OnPositionChangedListener {

    private ViewPager viewPager;
    private LinearLayout radioGroup;
    private Activity activity;
    /**
     * One grid per page; it stays null until buildPages first runs, and that null check keeps
     * later calls from rebuilding the pages.
     */
    private GridView[] pages;
    EmojiPackage emojiPackage;
    private PopupWindow popup;
    private int pageCount;
    /**
     * Indicator dots parallel to pages: index i is the dot for page i.
     */
    RadioButton[] pageButtons;
    /**
     * One sublist per page, in the same order as pages; each is a subList view of the list passed
     * to buildPages.
     */
    private List<List<Emoji>> emojiPages = new ArrayList<List<Emoji>>();
    /**
     * Page index that onPositionChanged uses to pick the grid and sublist; it starts at 0.
     */
    int currentPage = 0;
    /**
     * buildPages compares this with StickerConstants.sessionCounterA to decide whether to restore
     * the page stored in sessionCounterB.
     */
    private int pendingPage;

    Handler handler = new ListUpdateHandler(this);

    /**
     * Does nothing before the first popup exists; otherwise it dismisses only the most recent one.
     */
    private void dismissPopup() {
        if (popup != null) {
            popup.dismiss();
        }
    }

    /**
     * Builds a 120 by 120 dp popup above the cell showing items[pos]. A main image ending in .png
     * is loaded into an ImageView; any other is rendered through BQMMMessageText at 40 dp. Each
     * call creates a new PopupWindow and overwrites the field, so callers must dismiss the old one
     * first, as onPositionChanged does. The method also logs a long-press event with the emoji's
     * package id and guid.
     */
    @SuppressLint("NewApi")
    final void showPreviewPopup(View parent, int pos,
                                final List<Emoji> items) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundDrawable(DrawableFactory.loadAssetDrawable("bqmm_pop_1.9.png",
                activity));
        layout.setPadding(DensityUtils.dpToPx(5.0F), DensityUtils.dpToPx(5.0F), DensityUtils.dpToPx(5.0F), DensityUtils.dpToPx(15.0F));

        if (items.get(pos).getMainImage().endsWith(".png")) {
            ImageView imageView = new ImageView(activity);
            LinearLayout.LayoutParams imageViewLp = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            imageViewLp.gravity = Gravity.CENTER;
            imageView.setLayoutParams(imageViewLp);
            ImageLoader2.with(imageView).load(items.get(pos).getMainImage());
            layout.addView(imageView);
        } else {
            BQMMMessageText imageView = new BQMMMessageText(activity);
            LinearLayout.LayoutParams imageViewLp = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            imageViewLp.gravity = Gravity.CENTER;
            imageView.setEmojiSize(DensityUtils.dpToPx(40.0F));
            imageView.setLayoutParams(imageViewLp);
            imageView.setSingleEmoji(items.get(pos));
            layout.addView(imageView);
        }

        popup = new PopupWindow(layout, DensityUtils.dpToPx(120.0F),
                DensityUtils.dpToPx(120.0F));
        // Not focusable, so the popup does not take focus from the window beneath it.
        popup.setFocusable(false);
        popup.setOutsideTouchable(true);

        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        // first and last of the 7 columns align the popup to the cell edge, the others center it
        int x = pos % 7;
        if (x == 0) {
            // Left column: the popup's left edge sits at the cell's left edge and its bottom at
            // the cell's top.
            popup.showAtLocation(parent, Gravity.NO_GRAVITY, location[0],
                    location[1] - popup.getHeight());
        } else if (x == 6) {
            // Right column: the popup shifts left by its width minus the cell width so the right
            // edges align; a 120 px popup over a 50 px cell starts 70 px left of the cell.
            popup.showAtLocation(parent, Gravity.NO_GRAVITY, location[0]
                    - (popup.getWidth() - parent.getWidth()), location[1]
                    - popup.getHeight());
        } else {
            // Middle columns: the popup shifts by half that difference, for example 35 px, which
            // centers it over the cell.
            popup.showAtLocation(parent, Gravity.NO_GRAVITY, location[0]
                    - (popup.getWidth() - parent.getWidth()) / 2, location[1]
                    - popup.getHeight());
        }
        EmojiInfo mEmojiInfo = new EmojiInfo();
        mEmojiInfo.setPackageId(items.get(pos).getPackageId());
        mEmojiInfo.setEmojiId(items.get(pos).getGuid());
        EventManager.logEvent(EventType.longPressSmallEmojiOnKeyboard.toString(), mEmojiInfo);
    }

    /**
     * Pages are built only while pages is null; later calls rerun just the restore check at the
     * end. For example, 45 emojis give 45/21 = 2 plus 1 for the remainder of 3, so three pages
     * hold 21, 21 and 3 items.
     */
    protected void buildPages(List<Emoji> es) {
        if (pages == null) {
            int num = es.size();
            pageCount = num / 21 + (num % 21 == 0 ? 0 : 1);
            pages = new GridView[pageCount];
            pageButtons = new RadioButton[pageCount];
            for (int i = 0; i < pageCount; i++) {
                int start = i * 21;
                int end = start + 21;
                end = end > num ? num : end;

                List<Emoji> pageEs = es.subList(start, end);
                DragSelectGridView gridView = new DragSelectGridView(activity);
                EmojiListAdapter adapter = new EmojiListAdapter(activity, pageEs);

                gridView.setNumColumns(7);
                gridView.setHorizontalSpacing(1);
                gridView.setVerticalSpacing(1);
                gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
                gridView.setCacheColorHint(Color.TRANSPARENT);
                gridView.setPadding(2, 0, 2, 0);
                gridView.setBackgroundResource(android.R.color.transparent);
                gridView.setSelector(android.R.color.transparent);
                gridView.setVerticalScrollBarEnabled(false);
                // The grid reports drag positions back to this fragment through onPositionChanged.
                gridView.setOnCheckChangeListener(this);

                gridView.setGravity(Gravity.CENTER);
                gridView.setLayoutParams(new FrameLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                gridView.setAdapter(adapter);
                // Listeners receive the page's own sublist, so a grid position indexes directly
                // into it.
                gridView.setOnItemClickListener(new EmojiItemClickListener(this, pageEs));
                gridView.setOnItemLongClickListener(new EmojiLongClickListener(this, pageEs, gridView));

                emojiPages.add(pageEs);
                pages[i] = gridView;

                RadioButton rb = new RadioButton(activity);
                // The dot background is set only when there is more than one page; a single page
                // still gets the button drawable.
                if (pageCount > 1) {
                    rb.setBackgroundDrawable(DrawableFactory.createPointIndicatorDrawable());
                }

                // Each dot is square, with both sides set to StickerConstants.maxRetryCount, and
                // sits 10 px after the previous one.
                RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(StickerConstants.maxRetryCount, StickerConstants.maxRetryCount);
                lp.leftMargin = 10;
                rb.setButtonDrawable(DrawableFactory.createPointIndicatorDrawable());
                radioGroup.addView(rb, lp);
                pageButtons[i] = rb;
            }
            GridPagerAdapter pagerAdapter = new GridPagerAdapter(pages);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setOnPageChangeListener(new PageChangeListener(this));
            // Checks the dot for whichever page the pager currently shows.
            pageButtons[viewPager.getCurrentItem()].setChecked(true);
        }

        // When pendingPage matches sessionCounterA, the page saved in sessionCounterB is restored,
        // clamped to the last page; sessionCounterB 5 with 3 pages selects page 2.
        if (pendingPage == StickerConstants.sessionCounterA) {
            viewPager.setCurrentItem(StickerConstants.sessionCounterB >= pageCount ? pageCount - 1 : StickerConstants.sessionCounterB);
        }
    }

    public void setPendingPage(int pendingPage) {
        this.pendingPage = pendingPage;
    }

    /**
     * Does nothing until the content view has created viewPager; it jumps without smooth
     * scrolling.
     */
    public void scrollToLast() {
        if (viewPager != null) {
            viewPager.setCurrentItem(pageCount - 1, false);
        }
    }

    /**
     * Same guard as scrollToLast, jumping to page 0.
     */
    public void scrollToFirst() {
        if (viewPager != null) {
            viewPager.setCurrentItem(0, false);
        }
    }

    /**
     * An index of -1 from the drag grid means no cell is held, so the popup is only dismissed.
     * Otherwise the old popup closes before a new one opens for that cell on currentPage, and the
     * page's last cell gets no popup.
     */
    @Override
    public void onPositionChanged(int index) {
        if (index == -1) {
            dismissPopup();
            return;
        }
        View child = pages[currentPage].getChildAt(index);
        dismissPopup();
        if (index != emojiPages.get(currentPage)
                .size() - 1) {
            showPreviewPopup(child, index,
                    emojiPages.get(currentPage));
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        View root = KeyboardViewFactory.createFragmentView(activity);
        // The factory-built root carries, in its tag, a map from id names to view ids; both
        // lookups depend on those keys being present.
        Map<String, Integer> ids = (Map<String, Integer>) root.getTag();
        viewPager = (ViewPager) root.findViewById(ids.get("fragmentChildViewPager"));
        radioGroup = (LinearLayout) root.findViewById(ids.get("fragmentRadioGroup"));
        return root;
    }

    /**
     * The key is the class name followed by the package id of the first emoji on the first page.
     * It is null until pages hold emojis.
     */
    @Override
    public String getUniqueKey() {
        if (emojiPages.size() > 0) {
            List<Emoji> ex = emojiPages.get(0);
            if (ex.size() > 0) {
                return EmojiKeyboardFragment.class.getName() + ex.get(0).getPackageId();
            }
        }
        return null;
    }

    @Override
    protected void onInitData() {
        super.onInitData();
        // A missing package is only logged; the loader still starts.
        emojiPackage = (EmojiPackage) getArguments().getSerializable("face_folder_path");
        if (emojiPackage == null) {
            Logger.log(getClass().getSimpleName() + " line 69, emojipackage is null");
        }

        // Loading runs off the main thread, and the loader receives this fragment.
        new Thread(new EmojiListLoader(this)).start();
    }
}
