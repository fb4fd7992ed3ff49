/*
 * Works as a fragment. onCreateContentView finds the pager and the dot container through an id
 * map, then onInitData reads the package and either shows the preset list or starts a loader
 * thread. showEmojis cuts the list into pages and builds one grid and one dot per page. Each
 * page's sublist is kept, so a preview looked up by cell index matches that page's adapter. Drag
 * events from the grids arrive through onPositionChanged. The static sessionCounterA and
 * sessionCounterB fields carry a remembered page across rebuilds.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ixdetec.bqmmplugin.rc.baseframe.ui.BaseFragment;
import com.ixdetec.bqmmplugin.rc.baseframe.utils.DensityUtils;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.adapter.EmojiGridAdapter;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.adapter.GridPagerAdapter;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventManager;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventType;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.BQMMMessageText;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.DragSelectGridView;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.OnPositionChangedListener;
import app.emoji.detail.DrawableFactory;
import app.emoji.detail.KeyboardViewFactory;
import app.sticker.StickerConstants;
import data.Emoji;
import data.EmojiPackage;
import data2.EmojiInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Shows a downloaded sticker package as pages of up to 8 stickers in a 4-column grid inside a
 * ViewPager, with one dot per page. The stickers come from setEmojiList, or else from the
 * package itself through FaceListSender. Long-pressing or dragging over a cell previews it.
 */
public class EmojiKeyboardView extends BaseFragment implements OnPositionChangedListener {
    /**
     * Eight per page with four columns gives two rows; changing it changes how the sublists are
     * cut and how many dots appear.
     */
    private static final int PAGE_SIZE = 8;

    private ViewPager viewPager;
    private LinearLayout radioGroup;
    private Activity activity;
    /**
     * pages, radioButtons and emojiPages are filled together in showEmojis, so index i refers to
     * the same page in each.
     */
    private GridView[] pages;
    private PopupWindow popup;
    private int pageCount;
    private int pendingPage;
    private List<Emoji> emojiList;
    private final List<List<Emoji>> emojiPages = new ArrayList<>();
    EmojiPackage emojiPackage;
    RadioButton[] radioButtons;
    /**
     * Package-private and only read here. It has to match the pager's page for previews to use the
     * right grid and sublist.
     */
    int currentPage = 0;
    Handler handler = new EmojiKeyboardViewHandler(this);

    public void setPendingPage(int pendingPage) {
        this.pendingPage = pendingPage;
    }

    /**
     * Stickers already loaded for this package; they are shown instead of reading the package.
     */
    public void setEmojiList(List<Emoji> emojiList) {
        this.emojiList = emojiList;
    }

    public void scrollToFirst() {
        if (viewPager != null) {
            viewPager.setCurrentItem(0, false);
        }
    }

    public void scrollToLast() {
        if (viewPager != null) {
            // With no pages, pageCount is 0 and this asks for item -1, which ViewPager clamps to
            // 0.
            viewPager.setCurrentItem(pageCount - 1, false);
        }
    }

    /**
     * Closes the preview and goes back to the first page.
     */
    public void hideKeyboard() {
        dismissPopup();
        scrollToFirst();
    }

    private void dismissPopup() {
        if (popup != null) {
            popup.dismiss();
        }
    }

    /**
     * Builds the pages once; later calls only restore the page saved in sessionCounterB when
     * pendingPage matches sessionCounterA.
     */
    final void showEmojis(List<Emoji> emojis) {
        // The pages == null guard means the pages are built only once per view, so a later call
        // with a different list does not rebuild them. A call before onCreateContentView does
        // nothing, because viewPager is still null.
        if (pages == null && viewPager != null) {
            int num = emojis.size();
            // Ceiling division: 17 stickers give 2 full pages plus 1, so 3 pages, and the last
            // holds only the 17th sticker. An empty list gives 0 pages.
            pageCount = num / PAGE_SIZE + (num % PAGE_SIZE == 0 ? 0 : 1);
            pages = new GridView[pageCount];
            radioButtons = new RadioButton[pageCount];
            for (int i = 0; i < pageCount; i++) {
                int start = i * PAGE_SIZE;
                // subList is a view of the caller's list, so that list must not be structurally
                // changed while these pages are shown.
                List<Emoji> pageEs = emojis.subList(start, Math.min(start + PAGE_SIZE, num));
                DragSelectGridView gridView = new DragSelectGridView(activity);
                gridView.setNumColumns(4);
                gridView.setHorizontalSpacing(1);
                gridView.setVerticalSpacing(1);
                gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
                gridView.setCacheColorHint(Color.TRANSPARENT);
                gridView.setPadding(5, 0, 5, 0);
                gridView.setSelector(android.R.color.transparent);
                gridView.setVerticalScrollBarEnabled(false);
                gridView.setOnCheckChangeListener(this);
                gridView.setGravity(Gravity.CENTER);
                gridView.setLayoutParams(new FrameLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                gridView.setAdapter(new EmojiGridAdapter(activity, pageEs));
                gridView.setOnItemClickListener(new EmojiItemClickListener2(this, pageEs));
                gridView.setOnItemLongClickListener(new EmojiItemLongClickListener(this, pageEs, gridView));
                emojiPages.add(pageEs);
                pages[i] = gridView;

                RadioButton rb = new RadioButton(activity);
                // A single page gets no dot background, but the button drawable below is still set
                // for every page.
                if (pageCount > 1) {
                    rb.setBackgroundDrawable(DrawableFactory.createPointIndicatorDrawable());
                }
                RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(StickerConstants.maxRetryCount, StickerConstants.maxRetryCount);
                lp.leftMargin = 10;
                rb.setButtonDrawable(DrawableFactory.createPointIndicatorDrawable());
                radioGroup.addView(rb, lp);
                radioButtons[i] = rb;
            }
            viewPager.setAdapter(new GridPagerAdapter(pages));
            viewPager.setOnPageChangeListener(new KeyboardPageListener(this));
            // Guards against an empty list, where radioButtons has no element to check.
            if (pageCount > 0) {
                radioButtons[viewPager.getCurrentItem()].setChecked(true);
            }
        }
        // Runs on every call, including after the first build, but only when pendingPage equals
        // sessionCounterA. A stored page past the end is clamped to the last one, so 5 with 3
        // pages selects page 2.
        if (viewPager != null && pageCount > 0 && pendingPage == StickerConstants.sessionCounterA) {
            viewPager.setCurrentItem(StickerConstants.sessionCounterB >= pageCount ? pageCount - 1 : StickerConstants.sessionCounterB);
        }
    }

    /**
     * A 120dp preview of the sticker at pos, above its cell, and a long-press event.
     */
    @SuppressLint("NewApi")
    final void showPreviewPopup(View parent, int pos, List items) {
        Emoji emoji = (Emoji) items.get(pos);
        LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundDrawable(DrawableFactory.loadAssetDrawable("bqmm_pop_1.9.png", activity));
        layout.setPadding(DensityUtils.dpToPx(5.0F), DensityUtils.dpToPx(5.0F), DensityUtils.dpToPx(5.0F), DensityUtils.dpToPx(15.0F));
        BQMMMessageText preview = new BQMMMessageText(activity);
        LinearLayout.LayoutParams previewLp = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        previewLp.gravity = Gravity.CENTER;
        preview.setLayoutParams(previewLp);
        preview.setSingleEmoji(emoji);
        layout.addView(preview);

        dismissPopup();
        // Any previous preview is dismissed just above, so only one popup is open at a time.
        popup = new PopupWindow(layout, DensityUtils.dpToPx(120.0F), DensityUtils.dpToPx(120.0F));
        popup.setFocusable(false);
        popup.setOutsideTouchable(true);
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        // Centres the popup horizontally over the cell and puts its bottom at the cell's top. A
        // 120-pixel popup over a 90-pixel cell at x 200 is shown at x 185.
        popup.showAtLocation(parent, Gravity.NO_GRAVITY,
                location[0] - (popup.getWidth() - parent.getWidth()) / 2, location[1] - popup.getHeight());

        EmojiInfo info = new EmojiInfo();
        info.setPackageId(emoji.getPackageId());
        info.setEmojiId(emoji.getGuid());
        EventManager.logEvent(EventType.longPressBigEmojiOnKeyboard.toString(), info);
    }

    @Override
    public void onPositionChanged(int index) {
        // -1 ends the preview. Any other index is taken as a cell position in the current page's
        // grid.
        if (index == -1) {
            dismissPopup();
        } else if (pages != null && currentPage < pages.length) {
            // getChildAt counts visible children, so it matches the sticker index only while the
            // grid's first visible item is 0.
            View child = pages[currentPage].getChildAt(index);
            if (child != null) {
                showPreviewPopup(child, index, emojiPages.get(currentPage));
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        View root = KeyboardViewFactory.createFragmentView(activity);
        // The factory stores a map from view names to ids in the root's tag. Both keys must be
        // present, or unboxing the missing Integer throws.
        Map<String, Integer> ids = (Map<String, Integer>) root.getTag();
        viewPager = (ViewPager) root.findViewById(ids.get("fragmentChildViewPager"));
        radioGroup = (LinearLayout) root.findViewById(ids.get("fragmentRadioGroup"));
        return root;
    }

    @Override
    public String getUniqueKey() {
        // Appends the package guid so each package's fragment gets a distinct key; without a
        // package, only the class name is used.
        return EmojiKeyboardView.class.getName() + (emojiPackage != null ? emojiPackage.getGuid() : "");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the preview so the popup does not stay on screen once the fragment is paused.
        dismissPopup();
    }

    @Override
    protected void onInitData() {
        super.onInitData();
        // The package must be passed as a Serializable under this key before the fragment
        // initialises.
        emojiPackage = (EmojiPackage) getArguments().getSerializable("face_folder_path");
        // A null or empty preset list falls back to loading on a new thread. That thread's result
        // must reach the main thread before showEmojis touches any views.
        if (emojiList != null && emojiList.size() > 0) {
            showEmojis(emojiList);
        } else {
            new Thread(new FaceListSender(this)).start();
        }
    }
}
