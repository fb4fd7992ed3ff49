/*
 * Shows one sticker package as an emoticon tab. obtainTabPager builds the pager view once and
 * keeps the context, ViewPager and indicator container, then loadEmojis fetches the emojis on a
 * background thread whose result EmojiHandler hands back to setupPages. setupPages splits the list
 * into pages of eight in four-column DragSelectGridViews, with one indicator button per page and
 * tap and long-press listeners for each page. A long press shows a preview popup above the cell,
 * and drag movement reported through onPositionChanged moves or dismisses it. obtainTabDrawable
 * supplies the tab icon, falling back to a shared default while the package's chat icon loads.
 */
package com.ixdetec.bqmmplugin.emoji;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ixdetec.bqmmplugin.rc.baseframe.utils.DensityUtils;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventManager;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventType;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.adapter.GridPagerAdapter;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.adapter.EmojiGridAdapter;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.BQMMMessageText;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.DragSelectGridView;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.OnPositionChangedListener;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.ImageLoader2;

import app.emoji.detail.DrawableFactory;
import app.emoji.detail.KeyboardViewFactory;
import app.sticker.StickerConstants;

import data.Emoji;
import data.EmojiPackage;

import data2.EmojiInfo;

import io.rong.imkit.emoticon.IEmoticonTab;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class StickerTab implements OnPositionChangedListener, IEmoticonTab {

    /**
     * Shared by every StickerTab; decoded once from assets and left null if the asset cannot be
     * opened, so the next call tries again.
     */
    private static Drawable defaultIcon;

    private ViewPager viewPager;
    private LinearLayout radioGroup;
    EmojiPackage dataSource;
    private Context context;

    private List<Emoji> emojis;

    private int pageCount;
    private View pagerView;
    /**
     * Created once by setupPages; its non-null state is the guard that stops the pages from being
     * built twice.
     */
    private GridView[] gridViews;
    RadioButton[] radioButtons;
    /**
     * Page sublists kept in the same order as gridViews, so onPositionChanged can map a grid child
     * index back to its emoji.
     */
    private List<List<Emoji>> pageLists = new ArrayList<>();
    int currentPage = 0;
    /**
     * Created together with the tab, so its messages run on the thread that constructed the tab.
     */
    Handler handler = new EmojiHandler(this);

    /**
     * Only the most recent preview popup is kept; dismissPopup closes that one.
     */
    private PopupWindow popupWindow;

    public StickerTab(EmojiPackage dataSource) {
        this.dataSource = dataSource;
    }

    @SuppressLint("NewApi")
    final void showLongPressPopup(View v, int position, List<Emoji> list) {

        // Builds a padded container with the bubble background, which holds a 90 dp sticker view
        // inside a 120 dp square popup.
        LinearLayout llPop = new LinearLayout(context);
        llPop.setGravity(Gravity.CENTER);
        llPop.setBackgroundDrawable(DrawableFactory.loadAssetDrawable("bqmm_pop_1.9.png", context));
        llPop.setPadding(DensityUtils.dpToPx(5.0F), DensityUtils.dpToPx(5.0F), DensityUtils.dpToPx(5.0F), DensityUtils.dpToPx(15.0F));

        BQMMMessageText bmt = new BQMMMessageText(context);
        bmt.setStickerSize(DensityUtils.dpToPx(90.0F));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        bmt.setLayoutParams(layoutParams);

        // The sticker view takes a face array; here it has a single entry pairing the emoji code
        // with "2".
        JSONArray jsonArray = new JSONArray();
        JSONArray o = new JSONArray();
        o.put(list.get(position).getEmoCode());
        o.put("2");
        jsonArray.put(o);
        bmt.setFaceArray(jsonArray);
        bmt.setDisableEmojiDetail(true);

        llPop.addView(bmt);

        popupWindow = new PopupWindow(llPop, DensityUtils.dpToPx(120.0F), DensityUtils.dpToPx(120.0F));
        // The popup is not focusable, so the keyboard window keeps focus; touches outside it close
        // it.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);

        int[] location = new int[2];
        v.getLocationOnScreen(location);

        // 按所在列调整弹窗的横向位置
        int type = position % 4;
        if (type == 0) {
            popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0], location[1] - popupWindow.getHeight());
        } else if (type == 3) {
            popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0] - (popupWindow.getWidth() - v.getWidth()), location[1] - popupWindow.getHeight());
        } else {
            popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0] - (popupWindow.getWidth() - v.getWidth()) / 2, location[1] - popupWindow.getHeight());
        }

        // 记录长按事件
        EmojiInfo info = new EmojiInfo();
        info.setPackageId(list.get(position).getPackageId());
        info.setEmojiId(list.get(position).getGuid());
        EventManager.logEvent(EventType.longPressBigEmojiOnKeyboard.toString(), info);
    }

    /**
     * 取消长按后出现的预览弹窗
     */
    private void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Does nothing without a package. With no emojis in hand it starts LoadEmojisTask on a new
     * thread, and the result arrives later through EmojiHandler; otherwise it builds the pages
     * immediately.
     */
    protected void loadEmojis() {
        if (dataSource == null) {
            return;
        }
        if (emojis == null || emojis.size() <= 0){
            new Thread(new LoadEmojisTask(this)).start();
        } else {
            setupPages(emojis);
        }
    }

    /**
     * Ignores an empty list and returns if pages already exist, so repeated loads build the grid
     * only once. Needs the context, viewPager and radioGroup set by obtainTabPager.
     */
    protected void setupPages(List<Emoji> emojis) {
        if (emojis == null || emojis.size() <= 0 || gridViews != null) {
            return;
        }
        int count = emojis.size();

        // 计算一共有多少个表情页面
        pageCount = (count / 8) + (count % 8 == 0 ? 0 : 1);
        // 分页
        gridViews = new GridView[pageCount];
        radioButtons = new RadioButton[pageCount];
        for (int i = 0; i < pageCount; i++) {
            int startIndex = i * 8;
            int endIndex = startIndex + 8;

            if (endIndex > count) {
                endIndex = count;
            }
            // subList is a view backed by emojis, shared by this page's adapter and both of its
            // listeners.
            List<Emoji> pageEmojis = emojis.subList(startIndex, endIndex);
            DragSelectGridView gridView = new DragSelectGridView(context);
            gridView.setAdapter(new EmojiGridAdapter(context, pageEmojis));
            gridView.setNumColumns(4);
            gridView.setBackgroundColor(0x00000000);
            gridView.setHorizontalSpacing(1);
            gridView.setVerticalSpacing(1);
            gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            gridView.setCacheColorHint(Color.TRANSPARENT);
            gridView.setVerticalScrollBarEnabled(false);
            // Drag position changes on this grid come back to onPositionChanged.
            gridView.setOnCheckChangeListener(this);
            gridView.setPadding(5, 0, 5, 0);
            gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
            FrameLayout.LayoutParams gridLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            gridLayoutParams.gravity = Gravity.CENTER;
            gridView.setLayoutParams(gridLayoutParams);
            gridView.setGravity(Gravity.CENTER);
            gridView.setOnItemClickListener(new EmojiClickListener(this, pageEmojis));
            gridView.setOnItemLongClickListener(new EmojiLongClickListener(this, pageEmojis, gridView));
            gridViews[i] = gridView;
            pageLists.add(pageEmojis);
            // 生成页卡小圆点
            RadioButton radioButton = new RadioButton(context);
            // With more than one page, the indicator also gets a background and ignores taps; a
            // single page gets only the button drawable.
            if (pageCount > 1) {
                radioButton.setBackgroundDrawable(DrawableFactory.createPointIndicatorDrawable());
                radioButton.setClickable(false);
            }
            radioButton.setButtonDrawable(DrawableFactory.createPointIndicatorDrawable());
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(StickerConstants.maxRetryCount, StickerConstants.maxRetryCount);
            layoutParams.leftMargin = 10;
            radioGroup.addView(radioButton, layoutParams);
            // 把小圆点放入数组.

            radioButtons[i] = radioButton;
        }
        radioButtons[viewPager.getCurrentItem()].setChecked(true);
        GridPagerAdapter adapter = new GridPagerAdapter(gridViews);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new StickerPageChangeListener(this));
    }

    /**
     * Returns the cached chat icon when there is one. Otherwise it starts an asynchronous load,
     * whose IconLoadListener asks the module to refresh this tab, and returns the default icon
     * meanwhile. dataSource must be non-null here.
     */
    @Override
    public Drawable obtainTabDrawable(Context context) {
        if (defaultIcon == null) {
            AssetManager am = context.getResources().getAssets();
            InputStream is = null;
            try {
                is = am.open("bqmm_default_not_download_chaticon.png");
                Bitmap bitmap = BitmapFactory.decodeStream(is);
                defaultIcon = new BitmapDrawable(context.getResources(), bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // An empty chat icon path skips the load and keeps the default icon.
        if (!TextUtils.isEmpty(dataSource.getChatIcon())) {
            Drawable drawable = ImageLoader2.getCachedDrawable(dataSource.getChatIcon());
            if (drawable != null) {
                return drawable;
            } else {
                ImageLoader2.load(dataSource.getChatIcon(), "STORAGE", 10
                        , new IconLoadListener(this));
            }
        }
        return defaultIcon;
    }

    /**
     * Records the context on every call but builds the view only once. The factory's view tag maps
     * child names to ids, which are used to find the pager and the indicator container. Emoji
     * loading starts only on that first build.
     */
    @Override
    public View obtainTabPager(Context context) {
        this.context = context;
        View view;
        if (pagerView != null) {
            view = pagerView;
        } else {
            view = KeyboardViewFactory.createFragmentView(context);
            Map<String, Integer> views = (Map<String, Integer>) view.getTag();
            viewPager = (ViewPager) view.findViewById(views.get("fragmentChildViewPager"));
            radioGroup = (LinearLayout) view.findViewById(views.get("fragmentRadioGroup"));
            pagerView = view;
            loadEmojis();
        }
        return view;
    }

    @Override
    public void onTableSelected(int index) {

    }

    /**
     * Called during drag selection: -1 closes the preview; any other index is a child of the
     * current page's grid, and its preview replaces the previous popup.
     */
    @Override
    public void onPositionChanged(int index) {
        if (index == -1) {
            dismissPopup();
            return;
        }

        View view = gridViews[currentPage].getChildAt(index);
        dismissPopup();
        showLongPressPopup(view, index, pageLists.get(currentPage));
    }
}
