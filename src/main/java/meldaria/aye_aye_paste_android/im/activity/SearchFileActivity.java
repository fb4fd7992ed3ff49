/*
 * Shows a conversation's shared pictures, links and files as three swipeable tabs, with a
 * selection mode that only the picture tab uses. onCreate reads the conversation id and type from
 * the intent, then runs initViews, initValues, initListeners and initOtherOperate in that order,
 * so the tab fragments are built with those values. The top bar, the page listener, the back key
 * and a Handler given to SearchTabController all route tab changes and select-mode toggles through
 * updateSelectMode and the pager's slide flag, which setSlide turns off exactly while selecting.
 * An observer registered on ImUtils closes the screen when certain events name this conversation's
 * id.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.im.adapter.SearchViewPagerAdapter;
import meldaria.aye_aye_paste_android.im.controller.SearchTabController;
import meldaria.aye_aye_paste_android.im.fragment.SearchFileFragment;
import meldaria.aye_aye_paste_android.im.fragment.SearchLinkFragment;
import meldaria.aye_aye_paste_android.im.fragment.SearchPicFragment;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.im.ImUtils;
import meldaria.aye_aye_paste_android.im.utils.observer.ActivityListener;
import meldaria.aye_aye_paste_android.im.widget.ControlViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.ClickUtils;
import dev.utils.common.DevCommonUtils;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

public class SearchFileActivity extends BaseActivity {

    @BindView(R.id.asf_topview)
    CustomTopView asf_topview;
    @BindView(R.id.asf_viewpager)
    ControlViewPager asf_viewpager;
    /**
     * Tab fragments in page order: index 0 picture, 1 link, 2 file; the casts in the title,
     * select-mode and empty-state code rely on this order, which is set in initValues.
     */
    ArrayList<BaseFragment> fragments = new ArrayList<>();
    SearchViewPagerAdapter pagerAdapter;
    /**
     * Conversation id and type from the launching intent; both stay null if the intent is null,
     * and both are passed to every tab fragment.
     */
    String searchId;
    Conversation.ConversationType conversationType;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int vId = v.getId();
        switch (vId) {
        }
    }

    void initTopView() {
        asf_topview.clearTitleBold().hideLineSum();
        asf_topview.setLeftButton(null, R.drawable.icon_back, null);
        asf_topview.setTitleButton("聊天文件", getResources().getColor(R.color.black), null, null);
        asf_topview.setRightButton("选择", null, null);
        asf_topview.setOnLeftButton(new CustomTopView.LeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                // The top-bar back arrow always finishes through ActivityNavigator, even in select
                // mode, unlike the hardware back key handled in onKeyDown.
                ActivityNavigator.finishAllActivities(SearchFileActivity.this);
            }
        });
        asf_topview.setOnRightButton(new CustomTopView.RightClickListener() {
            @Override
            public void onRightClick(View v) {
                // Acts as a toggle: while not selecting, isSlide() is true, so this enters select
                // mode; the next tap passes false and leaves it.
                updateSelectMode(asf_viewpager.isSlide());
            }
        });
        asf_topview.setOnTitleButton(new CustomTopView.TitleClickListener() {
            @Override
            public void onTitleClick(View v) {
                // Scrolls the current tab's list to the top only on a fast double tap of the
                // title, using the 200 ms window given to ClickUtils.
                if (ClickUtils.isFastDoubleClick(200)) {
                    int index = asf_viewpager.getCurrentItem();
                    switch (index) {
                        case 0:
                            ((SearchPicFragment) fragments.get(0)).scrollToTop();
                            break;
                        case 1:
                            ((SearchLinkFragment) fragments.get(1)).scrollToTop();
                            break;
                        case 2:
                            ((SearchFileFragment) fragments.get(2)).scrollToTop();
                            break;
                    }
                }
            }
        });
    }

    /**
     * Swaps the right button between its done and select labels and colours and locks swiping
     * while selecting; the mode reaches the picture fragment only when page 0 is showing, so the
     * other tabs never receive it.
     */
    public void updateSelectMode(boolean selectMode) {
        if (selectMode) {
            asf_topview.setRightButton("完成", null, null);
            asf_topview.setRightTextColor(getResources().getColor(R.color.c_29cda0));
        } else {
            asf_topview.setRightButton("选择", null, null);
            asf_topview.setRightTextColor(getResources().getColor(R.color.black));
        }
        // With swiping off, isSlide() returns false, which the back key, the right button and the
        // handler all read as "selecting".
        asf_viewpager.setSlide(!selectMode);
        if (asf_viewpager.getCurrentItem() == 0) {
            ((SearchPicFragment) fragments.get(0)).setEditMode(selectMode);
        }
    }

    /**
     * Shows or hides the right button from the picture fragment's updateEmptyState result; on any
     * other page nothing changes.
     */
    public void refreshRightDisplay() {
        if (asf_viewpager.getCurrentItem() == 0) {
            boolean b = ((SearchPicFragment) fragments.get(0)).updateEmptyState();
            asf_topview.setRightDisplay(b);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void initValues() {
        super.initValues();
        initTopView();
        // handler is built as a field initialiser, so it already exists when it is passed to the
        // controller here.
        imSearchTabControl = new SearchTabController(this, handler);
        // Clearing first keeps exactly three fragments at indices 0 to 2 if initValues runs again.
        fragments.clear();
        fragments.add(SearchPicFragment.newInstance(searchId, conversationType));
        fragments.add(SearchLinkFragment.newInstance(searchId, conversationType));
        fragments.add(SearchFileFragment.newInstance(searchId, conversationType));

        pagerAdapter = new SearchViewPagerAdapter(getSupportFragmentManager(), fragments);
        asf_viewpager.setAdapter(pagerAdapter);
        // Close this screen when the conversation it shows is removed
        ImUtils.imObserver.add(this, new ActivityListener(this) {
            @Override
            public void onEventWithArgs(int i, Object... obj) {
                // Events 30011 and 30012 carry the chat id in obj[0]; on a match, currentTargetId
                // is set to this id before every SearchFileActivity is finished.
                if (i == 30011 || i == 30012) {
                    try {
                        String chatId = (String) obj[0];
                        if (DevCommonUtils.isEquals(chatId, searchId)) {
                            ImUtils.currentTargetId = searchId;
                            ActivityNavigator.finishActivitiesOf(SearchFileActivity.class);
                        }
                    } catch (Exception e) {
                    }
                } else if (i == 30016) {
                    try {
                        if (obj[0].equals(searchId)) {
                            ActivityNavigator.finishActivitiesOf(SearchFileActivity.class);
                        }
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onDispatch(int i, Object... objects) {
            }
        });
    }

    @Override
    public void initListeners() {
        super.initListeners();
        asf_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab controller's highlight in step with swipes as well as taps.
                imSearchTabControl.selectTab(position);
                // Returning to the picture tab always exits select mode and recomputes the right
                // button; the other tabs hide it, since only pictures support selection.
                if (position == 0) {
                    updateSelectMode(false);
                    refreshRightDisplay();
                } else {
                    asf_topview.setRightDisplay(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void initOtherOperate() {
        super.initOtherOperate();
        // Starts on the picture tab.
        asf_viewpager.setCurrentItem(0);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages arriving after the activity starts finishing are dropped.
            if (PreDealUtils.isContextFinishing(mContext)) {
                return;
            }
            switch (msg.what) {
                case 20021:
                    // arg1 holds the requested tab index.
                    int check = msg.arg1;
                    // Tab switching is blocked while pictures are being selected
                    if (asf_viewpager.getCurrentItem() == 0&&!asf_viewpager.isSlide()) {
                    } else {
                        imSearchTabControl.selectTab(check);
                        asf_viewpager.setCurrentItem(check);
                    }
                    break;
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent e) {
        // Back first leaves select mode and only finishes the activity when not selecting; the
        // event is consumed in both cases.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (asf_viewpager.isSlide()) {
                ActivityNavigator.finishAllActivities(this);
            } else {
                updateSelectMode(false);
            }
            return true;
        }
        return super.onKeyDown(keyCode, e);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is bound before initValues, which uses asf_topview and asf_viewpager; extras
        // are read first too, so the fragments receive searchId and conversationType.
        setContentView(R.layout.activity_search_file);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            searchId = intent.getStringExtra("id");
            // When the type extra is missing, it falls back to PRIVATE.
            conversationType = Conversation.ConversationType.setValue(intent.getIntExtra("type", Conversation.ConversationType.PRIVATE.getValue()));
        }
        initViews();
        initValues();
        initListeners();
        initOtherOperate();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }
}
