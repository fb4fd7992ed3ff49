/*
 * Adds an A–Z plus "#" index strip to a contact ListView. The constructor finds the frame, tips
 * text, padding frame and SideBar in the activity window by ID, links the tips text to the bar and
 * installs the letter-touch listener. For the group member list screens it also pushes the bar
 * down. Callers then supply the adapter and list through setAdapter and setListView and call
 * attachScrollListener. Touching a letter scrolls to the first contact in that section, and
 * scrolling highlights the section of the first visible row; each item is read as a ContactSort
 * whose getPingyinSort value is its section, 0–25 for letters and 26 for "#".
 */
package meldaria.aye_aye_paste_android.im.controller;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.im.activity.CreateGroupActivity;
import meldaria.aye_aye_paste_android.im.activity.GroupMemberListActivity;
import meldaria.aye_aye_paste_android.im.activity.GroupMemberListAddActivity;
import meldaria.aye_aye_paste_android.im.activity.GroupMemberListRemoveActivity;
import meldaria.aye_aye_paste_android.im.activity.RecommendFriendActivity;
import meldaria.aye_aye_paste_android.im.utils.item.ContactSort;
import meldaria.aye_aye_paste_android.im.widget.SideBar;

import dev.utils.app.ViewUtils;

/**
 * detail: 联系人 - 侧边栏帮助类
 */
public class ContactSideBarHelper
        implements View.OnClickListener,
        SectionIndexer,
        AbsListView.OnScrollListener {

    // 需要的属性
    private Context context;
    /**
     * Taken from the activity in the constructor and used only to look up the views in findViews.
     */
    private Window window;
    /**
     * Used only by sendMessage; while it is null nothing is sent.
     */
    private Handler handler;
    /**
     * Read when a letter is touched and when the list scrolls, so setting it after construction
     * still takes effect; items that are not ContactSort make the casts fail, and those failures
     * are swallowed.
     */
    BaseAdapter adapter;
    /**
     * Set through setListView; letter jumps and attachScrollListener do nothing while it is null.
     */
    ListView listView;

    // 侧边栏导航
    // 相关提示
    private FrameLayout frame, paddingFrame;
    // 提示View
    private TextView tipsView;
    // 侧边栏View
    private SideBar sideBar;

    /**
     * 方便调用, 自己从Activity获取必需属性
     * @param activity
     * @param handler
     */
    public ContactSideBarHelper(Activity activity, Handler handler) {
        // findViews needs window, so these assignments come first, and bindTextView and
        // setupLetterListener in turn need the views that findViews sets.
        this.context = activity;
        this.window = activity.getWindow();
        this.handler = handler;
        // 根据View的ID获取实例
        findViews();
        // 绑定数据View
        bindTextView();
        // 侧边栏触发事件
        this.setupLetterListener();
        try {
            // The activity is matched by its exact class name, so a subclass of a listed activity
            // does not match; any failure is ignored and the bar keeps its layout margin.
            adjustSideBarMargin(activity.getClass().getName());
        } catch (Exception e) {}
    }

    private void adjustSideBarMargin(String className) {
        if (TextUtils.isEmpty(className)) return;
        boolean isRecommentFriend = className.equals(CreateGroupActivity.class.getName()) ||
                className.equals(RecommendFriendActivity.class.getName());
        if (isRecommentFriend) {
            if (sideBar != null) {
                try {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) sideBar.getLayoutParams();
                    sideBar.setLayoutParams(params);
                } catch (Exception e) {}
            }
        } else if (className.equals(GroupMemberListActivity.class.getName()) ||
                className.equals(GroupMemberListAddActivity.class.getName()) ||
                className.equals(GroupMemberListRemoveActivity.class.getName())) {
            // Group member list screens get a top margin from R.dimen.x52; getDimension returns
            // pixels and the cast drops the fraction, and params that are not
            // FrameLayout.LayoutParams throw and leave the margin as it was.
            if (sideBar != null) {
                try {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) sideBar.getLayoutParams();
                    // 52
                    params.topMargin = (int) context.getResources().getDimension(R.dimen.x52);
                    sideBar.setLayoutParams(params);
                } catch (Exception e) {}
            }
        }
    }

    private void setupLetterListener() {
        if (this.sideBar != null) {
            this.sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
                @Override
                public void onTouchingLetterChanged(String letterStr) {
                    int position = 0;
                    // With no adapter or an empty letter, position stays 0 and the list jumps to
                    // the top.
                    if (adapter != null && !TextUtils.isEmpty(letterStr)) {
                        // "#" maps to section 26, the same value getSectionForPosition falls back
                        // to.
                        if (letterStr.equals("#")) {
                            try {
                                position = getPositionForSection(26);
                            } catch (Exception e) {
                            }
                        } else {
                            try {
                                // A letter becomes its offset from 'a' after lower-casing, e.g.
                                // "C" → 'c' - 'a' = 2; characters below 'a' give a negative offset
                                // and are ignored, and a section with no item makes
                                // getPositionForSection return -1.
                                int letterInt = letterStr.toLowerCase().charAt(0) - 'a';
                                if (letterInt > -1) {
                                    position = getPositionForSection(letterInt);
                                } else {
                                    position = -1;
                                }
                            } catch (Exception e) {
                                position = -1;
                            }
                        }
                    }
                    // -1 means there is nothing to jump to, so the current selection is kept.
                    if (position != -1) {
                        if (listView != null) {
                            listView.setSelection(position);
                        }
                    }
                }
            });
        }
    }

    /**
     * 绑定TextView
     */
    private void bindTextView() {
        // 判断属性是否为空
        if (this.sideBar != null) {
            if (this.tipsView != null) {
                // 动态设置一个通知TextView去更新它
                sideBar.setTextView(tipsView);
            }
        }
    }

    /**
     * 根据View的ID获取实例
     */
    private void findViews() {
        // A view missing from the layout leaves its field null; a view of the wrong type throws on
        // the cast, which is caught and leaves the remaining fields unset.
        if (this.window != null) {
            try {
                this.frame = (FrameLayout) this.window.findViewById(R.id.iis_frame);
                this.tipsView = (TextView) this.window.findViewById(R.id.iis_tips_tv);
                this.paddingFrame = (FrameLayout) this.window.findViewById(R.id.iis_padding_frame);
                this.sideBar = (SideBar) this.window.findViewById(R.id.iis_siderbar);
            } catch (Exception e) {}
        }
    }

    // -----------------------------------------------------------

    /**
     * 发送消息
     * @param message
     * @param key
     */
    private void sendMessage(Message message, int key){
        // With no message an empty one whose what is key is sent; otherwise the given message is
        // sent as is and key is ignored.
        if (this.handler != null) {
            if (message == null) {
                this.handler.sendEmptyMessage(key);
            } else {
                this.handler.sendMessage(message);
            }
        }
    }

    /**
     * 必须调用此方法, 才能触发侧边滚动事件
     */
    public void attachScrollListener(){
        // Must follow setListView, since before that listView is null and this call does nothing.
        if (this.listView != null) {
            this.listView.setOnScrollListener(this);
        }
    }

    public ContactSideBarHelper setAdapter(BaseAdapter adapter) {
        // Null is ignored, so the adapter can be replaced but not cleared; returns this for
        // chaining.
        if (adapter != null) {
            this.adapter = adapter;
        }
        return this;
    }

    // -----------------------get SectionIndexer----------------------

    /**
     * 根据分类索引获取其第一次出现的位置
     */
    @Override
    public int getPositionForSection(int section) {
        if (this.adapter != null) {
            try {
                // Linear scan in list order, so the first match wins; e.g. with sorts [0, 2, 2,
                // 5], section 2 gives 1 and section 3 gives -1. A cast failure ends the scan with
                // -1.
                for (int i = 0; i < this.adapter.getCount(); i++) {
                    ContactSort bean = (ContactSort) this.adapter.getItem(i);
                    int pingyinSort = bean.getPingyinSort();
                    if (pingyinSort == section) {
                        return i;
                    }
                }
            } catch (Exception e) {}
        }
        return -1;
    }

    /**
     * 根据ListView的当前位置获取分类索引
     */
    @Override
    public int getSectionForPosition(int position) {
        if (this.adapter != null) {
            try {
                // An invalid position or a non-ContactSort item lands in the catch and is reported
                // as section 26, as is a missing adapter.
                ContactSort bean = (ContactSort) this.adapter.getItem(position);
                return bean.getPingyinSort();
            } catch (Exception e) {
                return 26;
            }
        }
        // #
        return 26;
    }

    /**
     * 不提供分组标题
     */
    @Override
    public Object[] getSections() {
        // No section labels are offered to the list.
        return new Object[0];
    }

    // -----------------------end SectionIndexer----------------------

    public ContactSideBarHelper setListView(ListView list_view) {
        // Null is ignored here as in setAdapter; returns this for chaining.
        if (list_view != null) {
            this.listView = list_view;
        }
        return this;
    }

    /**
     * 设置父View可见
     * @return
     */
    public ContactSideBarHelper setFrameVisible(boolean isVisible) {
        ViewUtils.setVisibility(isVisible, this.frame);
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {

        }
    }

    // ---------------------listener【as scroll listener】--------------------------

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // firstVisibleItem indexes the adapter directly, so the highlight follows the top row; a
        // failing getItem or cast is caught and the previous highlight stays.
        if (this.adapter != null && this.sideBar != null) {
            // 当前第一个可见的条目位置 -> 然后获取显示分类信息
            try {
                ContactSort bean = (ContactSort) adapter.getItem(firstVisibleItem);
                sideBar.setChoose(bean.getPingyinSort());
            } catch (Exception e) {}
        }
    }

    /**
     * Only onScroll drives the highlight; the scroll state is not used.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {}

    // ------------------------------------------------------

}
