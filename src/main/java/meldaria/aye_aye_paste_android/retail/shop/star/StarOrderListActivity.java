/*
 * Shows a shop's orders on five tabs, each holding a StarOrderListFragment that gets the launching
 * intent's extras plus a "type" from 0 to 4 that matches its tab position. The activity keeps one
 * shared filter: a search type, a keyword, and a start and end time. It pushes that filter into
 * the visible fragment through applySearch whenever it changes. Changes come from the type popup,
 * the search button, clearing the search box, the date popup or calendar dialog, a return with
 * request code 1, and EventBus codes 121 and 122. Switching pages re-applies the filter to the
 * page that becomes visible. onCreate binds views before building the pager and tabs, and
 * registers for events that onDestroy unregisters.
 */
package meldaria.aye_aye_paste_android.retail.shop.star;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.ListPopupWindow;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.retail.dialogs.ShopRoyaltySelectCalendarDialog;
import meldaria.aye_aye_paste_android.store.adapter.new_dealer.NewOrderTabLayoutAdapter;
import meldaria.aye_aye_paste_android.store_share.utils.DateUtils;

import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dev.utils.app.KeyBoardUtils;
import dev.utils.app.ClickUtils;
import dev.utils.app.ResourceUtils;
import dev.utils.common.DevStringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * EN: Star store order list — tabs with types 0-4, search, date filter
 * 展示类型：0:全部 1:待付款 2:待自提 3:已完成 4:已取消
 */
public class StarOrderListActivity extends BaseActivity {

    /**
     * Kept as typed fields so loadCurrentFragment can reach the page at each pager index; their
     * order must match the fragments list built in setupViewPager.
     */
    private StarOrderListFragment allOrdersFragment;
    private StarOrderListFragment unpaidFragment;
    private StarOrderListFragment pickupFragment;
    private StarOrderListFragment completedFragment;
    private StarOrderListFragment cancelledFragment;

    @BindView(R.id.top_view)
    CustomTopView mTopView;
    @BindView(R.id.anpol_tl)
    TabLayout mAnpolTl;
    @BindView(R.id.anpol_rl)
    RelativeLayout mAnpolRl;
    @BindView(R.id.anpol_vp)
    ViewPager mAnpolVp;
    @BindView(R.id.vid_type_tv)
    TextView mVidTypeTv;
    @BindView(R.id.vid_search_et)
    AppCompatEditText mVidSearchEt;
    @BindView(R.id.vid_search_tv)
    TextView mVidSearchTv;
    @BindView(R.id.tv_date)
    TextView tvDate;

    private ListPopupWindow typePopup;
    private ListPopupWindow datePopup;
    /**
     * Position in this list plus one becomes searchType, so "下单人" is 1 and "手机号码" is 2.
     */
    private List<String> searchTypes = new ArrayList<>(Arrays.asList("下单人", "手机号码"));
    /**
     * Starts at 1 to match the first entry the type label shows before any choice is made.
     */
    private int searchType = 1;
    /**
     * Holds the keyword last stored by the search button, and it is sent with every applySearch;
     * an empty string means no keyword filter.
     */
    private String searchKeyword = "";
    /**
     * Null start and end times mean no date filter; otherwise they are "yyyy-MM-dd HH:mm:ss"
     * strings covering whole days.
     */
    private String startTime;
    private String endTime;
    /**
     * onDateOptionSelected acts by position in this list: 0 clears the range, 1 and 2 are relative
     * ranges, and 3 opens the calendar dialog.
     */
    private List<String> dateOptions = new ArrayList<>(Arrays.asList("全部", "近7天", "近30天", "自定义"));

    private void setupTabs() {
        // Runs after setupViewPager so the tabs take their titles from the adapter already
        // attached to the pager.
        mAnpolTl.setupWithViewPager(mAnpolVp);
    }

    private void setupViewPager() {
        allOrdersFragment = new StarOrderListFragment();
        // Without the extras "orderTradeType" and "source" each default to 1, and the value read
        // is written back into the fragment's bundle.
        Bundle allArgs = putOrderArguments(
                getIntent().getIntExtra("orderTradeType", 1),
                getIntent().getIntExtra("source", 1)
        );
        // The type value 0 to 4 matches this fragment's index in the fragments list and its tab
        // title below.
        allArgs.putInt("type", 0);
        allOrdersFragment.setArguments(allArgs);

        unpaidFragment = new StarOrderListFragment();
        Bundle unpaidArgs = putOrderArguments(
                getIntent().getIntExtra("orderTradeType", 1),
                getIntent().getIntExtra("source", 1)
        );
        unpaidArgs.putInt("type", 1);
        unpaidFragment.setArguments(unpaidArgs);

        pickupFragment = new StarOrderListFragment();
        Bundle pickupArgs = putOrderArguments(
                getIntent().getIntExtra("orderTradeType", 1),
                getIntent().getIntExtra("source", 1)
        );
        pickupArgs.putInt("type", 2);
        pickupFragment.setArguments(pickupArgs);

        completedFragment = new StarOrderListFragment();
        Bundle completedArgs = putOrderArguments(
                getIntent().getIntExtra("orderTradeType", 1),
                getIntent().getIntExtra("source", 1)
        );
        completedArgs.putInt("type", 3);
        completedFragment.setArguments(completedArgs);

        cancelledFragment = new StarOrderListFragment();
        Bundle cancelledArgs = putOrderArguments(
                getIntent().getIntExtra("orderTradeType", 1),
                getIntent().getIntExtra("source", 1)
        );
        cancelledArgs.putInt("type", 4);
        cancelledFragment.setArguments(cancelledArgs);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(allOrdersFragment);
        fragments.add(unpaidFragment);
        fragments.add(pickupFragment);
        fragments.add(completedFragment);
        fragments.add(cancelledFragment);

        List<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("待付款");
        titles.add("待自提");
        titles.add("已完成");
        titles.add("已取消");

        NewOrderTabLayoutAdapter adapter = new NewOrderTabLayoutAdapter(
                getSupportFragmentManager(),
                fragments,
                titles.toArray(new String[titles.size()])
        );
        mAnpolVp.setAdapter(adapter);
        // A limit equal to the page count keeps all five fragments created, so loadCurrentFragment
        // can call any of them after the user has moved between tabs.
        mAnpolVp.setOffscreenPageLimit(fragments.size());
        // Without an "item" extra the pager opens on index 2, the 待自提 tab.
        mAnpolVp.setCurrentItem(getIntent().getIntExtra("item", 2));
        mAnpolVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                try {
                    ((StarOrderListFragment) fragments.get(position)).applySearch(searchType, searchKeyword, startTime, endTime);
                } catch (Exception ex) {
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Receives the range picked in the calendar dialog and widens it to whole days: the start day
     * from 00:00:00 through the end day to 23:59:59.
     */
    private void onDateRangeSelected(long startMillis, long endMillis) {
        startTime = DateUtils.formatTime(startMillis, "yyyy-MM-dd") + " 00:00:00";
        endTime = DateUtils.formatTime(endMillis, "yyyy-MM-dd") + " 23:59:59";
        loadCurrentFragment();
    }

    /**
     * The popup's label is updated before the branch, so the date text shows the option even for
     * 自定义, whose range arrives later through onDateRangeSelected.
     */
    private void onDateOptionSelected(AdapterView<?> parent, View view, int position, long id) {
        tvDate.setText(dateOptions.get(position));
        datePopup.dismiss();
        if (position == 0) {
            startTime = null;
            endTime = null;
            loadCurrentFragment();
        } else if (position <= 2) {
            // A fresh instance is taken on each selection, so "today" is the current day.
            Calendar calendar = Calendar.getInstance();
            // The end is today at 23:59:59. Moving back 7 or 30 days gives the start day at
            // 00:00:00. If today is day D, 近7天 spans D-7 through D, which is eight calendar days
            // with both ends counted.
            endTime = DateUtils.formatTime(calendar.getTimeInMillis(), "yyyy-MM-dd") + " 23:59:59";
            calendar.add(Calendar.DATE, position == 1 ? -7 : -30);
            startTime = DateUtils.formatTime(calendar.getTimeInMillis(), "yyyy-MM-dd") + " 00:00:00";
            loadCurrentFragment();
        } else {
            // The custom range is applied only when the dialog calls back; until then the previous
            // start and end times stay in effect.
            new ShopRoyaltySelectCalendarDialog(this).setListener(
                    this::onDateRangeSelected
            ).show();
        }
    }

    /**
     * The launching intent must carry extras, because getExtras() returns null when it has none;
     * every fragment's arguments are built from this bundle.
     */
    private Bundle putOrderArguments(int orderTradeType, int source) {
        Bundle bundle = getIntent().getExtras();
        bundle.putInt("orderTradeType", orderTradeType);
        bundle.putInt("source", source);
        return bundle;
    }

    /**
     * 加载当前选中 fragment 的数据
     */
    private void loadCurrentFragment() {
        // Sends the current filter to whichever fragment matches the pager's current index; an
        // index outside 0 to 4 does nothing, and exceptions are printed instead of thrown.
        try {
            switch (mAnpolVp.getCurrentItem()) {
                case 0:
                    allOrdersFragment.applySearch(searchType, searchKeyword, startTime, endTime);
                    break;
                case 1:
                    unpaidFragment.applySearch(searchType, searchKeyword, startTime, endTime);
                    break;
                case 2:
                    pickupFragment.applySearch(searchType, searchKeyword, startTime, endTime);
                    break;
                case 3:
                    completedFragment.applySearch(searchType, searchKeyword, startTime, endTime);
                    break;
                case 4:
                    cancelledFragment.applySearch(searchType, searchKeyword, startTime, endTime);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initTopView() {
        TopViewUtils.setTitle(mTopView, "产品订单");
        mTopView.hideLineSum();
        TopViewUtils.initBack(mTopView);
    }

    /**
     * The popup is fully set up again on every opening, with a new adapter over dateOptions, a
     * width from the x190 dimension, and the clicked view as its anchor.
     */
    private void showDateOptions(View anchor) {
        datePopup.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, dateOptions));
        datePopup.setWidth((int) ResourceUtils.getDimension(R.dimen.x190));
        datePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        datePopup.setAnchorView(anchor);
        datePopup.setModal(true);
        datePopup.setOnItemClickListener(this::onDateOptionSelected);
        datePopup.show();
    }

    /**
     * Choosing a search type only updates the label and searchType; the list reloads on the next
     * search or other filter change.
     */
    private void showTypeOptions(View anchor) {
        typePopup.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, searchTypes));
        typePopup.setWidth((int) ResourceUtils.getDimension(R.dimen.x190));
        typePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        typePopup.setAnchorView(anchor);
        typePopup.setModal(true);
        typePopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mVidTypeTv.setText(searchTypes.get(position));
                searchType = position + 1;
                typePopup.dismiss();
            }
        });
        typePopup.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from a request with code 1 refreshes the current tab, whatever the result
        // code.
        if (requestCode == 1) {
            loadCurrentFragment();
        }
    }

    @Override
    @OnClick({R.id.vid_type_tv, R.id.vid_search_tv})
    public void onClick(View view) {
        super.onClick(view);
        // Repeated taps on the same view id in quick succession are ignored.
        if (ClickUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.vid_search_tv:
                // The trimmed text is stored even when it is empty, but only a non-empty keyword
                // reloads the list and toggles the keyboard.
                searchKeyword = mVidSearchEt.getText().toString().trim();
                if (DevStringUtils.isNotEmpty(searchKeyword)) {
                    loadCurrentFragment();
                    KeyBoardUtils.toggleKeyboard();
                }
                break;
            case R.id.vid_type_tv:
                showTypeOptions(view);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star_order_list);
        ButterKnife.bind(this);
        initTopView();
        setupViewPager();
        setupTabs();
        EventBusUtils2.register(this);

        // The popups must exist before the date label can be clicked, because showDateOptions and
        // showTypeOptions only configure and show them.
        typePopup = new ListPopupWindow(mContext);
        datePopup = new ListPopupWindow(this);
        tvDate.setOnClickListener(this::showDateOptions);

        mVidSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                // Search text was cleared after a search: reload without keyword
                if (DevStringUtils.isNotEmpty(searchKeyword) && DevStringUtils.isEmpty(text)) {
                    // Storing the empty text means later edits that also leave the box empty do
                    // not reload again until a search sets a keyword.
                    searchKeyword = text;
                    loadCurrentFragment();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils2.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        // Codes 121 and 122 are handled alike: if the payload is an Integer, the pager moves to
        // that index, then the current tab reloads. When the page actually changes, onPageSelected
        // also applies the filter, so that fragment gets applySearch twice.
        switch (eventMessage.code) {
            case 121:
            case 122:
                if (eventMessage.data != null && eventMessage.data instanceof Integer) {
                    mAnpolVp.setCurrentItem((int) eventMessage.data);
                }
                loadCurrentFragment();
                break;
        }
    }
}
