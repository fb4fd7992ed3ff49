/*
 * Shows product classes as a row of top tabs over a sliding tab strip and a pager for the chosen
 * class's subclasses. initViews fetches the class list. On success it is stored in goodTypes, and
 * setupTabs builds one top tab per class. It also creates a single GoodTypeAdapter for the first
 * selected class and wires the listeners. Selecting another top tab reuses that adapter through
 * showSubClasses, swapping in the new subclass list and kind id. A posted runnable scrolls the top
 * tab row so the selected tab's estimated position is reached.
 */
package meldaria.aye_aye_paste_android.circle.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.circle.adapter.GoodTypeAdapter;
import meldaria.aye_aye_paste_android.circle.bean.YsGoodType;
import meldaria.aye_aye_paste_android.circle.widget.tablayout.SlidingTabLayout;
import meldaria.aye_aye_paste_android.sensor.TrackUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import dev.utils.app.logger.DevLogger;

import java.util.List;

import meldaria.aye_aye_paste_android.circle.widget.tablayout.OnTabSelectListener;

public class YSGoodListActivity extends BaseActivity {
    @BindView(R.id.back_title_iv)
    ImageView mBackTitleIv;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.table_layout2)
    SlidingTabLayout mTableLayout2;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    private int goodListType;
    private GoodTypeAdapter adapter;
    /**
     * Ensures the pager adapter and the sliding-tab listener are created only once, even if
     * setupTabs runs again.
     */
    private boolean adapterReady = false;
    /**
     * Class list from the last successful response; null until then, and indexed by top tab
     * position.
     */
    private List<YsGoodType.DataBean> goodTypes;

    /**
     * Estimates how far to scroll the top tab row so the selected tab is visible. Each tab before
     * it counts 40 for padding plus 20 per character of its trimmed name.
     */
    private int computeScrollOffset() {
        int currentTabIndex = mTabLayout.getSelectedTabPosition();
        int length = 0;
        for (int i = 0; i < currentTabIndex; i++) {
            length += goodTypes.get(i).className.trim().length();
        }

        // Example: with tab 2 selected and earlier names of 4 and 6 characters, the result is 2*40
        // + 10*20 = 280.
        return currentTabIndex * 40 + length * 20;
    }

    private void setupTabs() {
        if (goodTypes != null) {

            for (YsGoodType.DataBean classesBean : goodTypes) {
                // One tab per class, in list order, so a tab's position equals its index in
                // goodTypes.
                mTabLayout.addTab(mTabLayout.newTab().setText(classesBean.className));
            }
            // After tabs are added, the selected position picks the class whose subclasses fill
            // the first adapter.
            if (goodTypes.get(mTabLayout.getSelectedTabPosition()) != null && !adapterReady) {
                adapter = new GoodTypeAdapter(getSupportFragmentManager(),
                        goodTypes.get(mTabLayout.getSelectedTabPosition()).subClassList,
                        goodTypes.get(mTabLayout.getSelectedTabPosition()).className);
                adapter.setKindName(goodTypes.get(mTabLayout.getSelectedTabPosition()).id);
                mViewpager.setAdapter(adapter);
                mTableLayout2.setViewPager(mViewpager);
                adapterReady = true;

                // Reports a subclass tab tap for tracking, with the current top class name and the
                // tapped subclass name.
                mTableLayout2.setOnTabSelectListener(new OnTabSelectListener() {
                    @Override
                    public void onTabSelect(int position) {
                        TrackUtils.laiaiKindPageClick(goodTypes.get(mTabLayout.getSelectedTabPosition()).className, goodTypes.get(mTabLayout.getSelectedTabPosition()).subClassList.get(position).className);
                    }

                    @Override
                    public void onTabReselect(int position) {

                    }
                });
            }

            // This listener is added after the tabs, so adding and auto-selecting the first tab
            // does not call showSubClasses.
            mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    int position = tab.getPosition();
                    showSubClasses(position);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {


                }

            });


        }
        // Posting defers the scroll until the tab row has been laid out, when smoothScrollTo can
        // take effect.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                mTabLayout.smoothScrollTo(computeScrollOffset(), 0);
            }
        });
    }

    /**
     * Switches the pager to another class's subclasses. Classes with a null entry or a null
     * subclass list are ignored.
     */
    private void showSubClasses(int position) {
        YsGoodType.DataBean classes = goodTypes.get(position);
        if (classes != null && classes.subClassList != null) {
            adapter.setSubClassList(classes.subClassList);
            adapter.setKindName(classes.id);
            // The sliding strip goes back to its first tab so it does not point past the end of a
            // shorter subclass list.
            mTableLayout2.setCurrentTab(0);
            // Setting the adapter again makes the pager rebuild its pages from the new list;
            // re-attaching the strip refreshes its titles.
            mViewpager.setAdapter(adapter);
            mTableLayout2.setViewPager(mViewpager);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        HttpRequest.send(ApiRequests.getProductClass(), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String result) {
                Gson gson = new Gson();
                // The status is read from the raw body before the typed data is used; only success
                // replaces goodTypes.
                ResultCode resultCode = ResultCode.getResultCode(result);
                YsGoodType ysGoodType = gson.fromJson(result, YsGoodType.class);
                if (resultCode.isSuccess()) {
                    goodTypes = ysGoodType.data;
                    setupTabs();
                } else {
                    showToast(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception ex) {
                DevLogger.e(ex.toString());
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ysgoodlist);
        // Read from the launching intent, defaulting to 0 when the extra is absent.
        goodListType = getIntent().getIntExtra("ys_goodlist_type", 0);
        ButterKnife.bind(this);
        initViews();

        // Records that the all-classes page was shown, after the class request has been started.
        TrackUtils.laiaiAllKindPageShow();
    }


    @OnClick(R.id.back_title_iv)
    public void onViewClicked() {
        dev.utils.app.ActivityUtils.getManager().finishActivity(this);
    }
}
