/*
 * Shows delivery orders in five status tabs, one list fragment per tab in a ViewPager, with a
 * search bar made of a type picker and a keyword field. The chosen search type and the keyword
 * live in two fields, and every refresh path passes them to the visible fragment through
 * applyFilter. The refresh paths are the search button, clearing the keyword field, switching
 * tabs, and an event bus message with code 123. The views must be bound before initView runs, and
 * the activity registers with EventBusUtils2 in initView and unregisters in onDestroy.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.ListPopupWindow;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.circle.widget.tablayout.SlidingTabLayout;
import meldaria.aye_aye_paste_android.store.adapter.AATDeliveryOrderListAdapter;
import meldaria.aye_aye_paste_android.store.fragment.AATDeliveryOrderListFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dev.utils.app.KeyBoardUtils;
import dev.utils.app.ClickUtils;
import dev.utils.app.ResourceUtils;
import dev.utils.common.DevStringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AATDeliveryOrderListActivity extends BaseActivity {

	@BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.aadol_slid_tl)
    SlidingTabLayout mAadolSlidTl;
    @BindView(R.id.aadol_vp)
    ViewPager mAadolVp;
    @BindView(R.id.vid_type_tv)
    TextView mVidTypeTv;
    @BindView(R.id.vid_search_et)
    AppCompatEditText mVidSearchEt;
    @BindView(R.id.vid_search_tv)
    TextView mVidSearchTv;


    /**
     * Tab titles in pager order; the indexes match the numbers passed to
     * AATDeliveryOrderListFragment.newInstance in initView.
     */
    private String[] statusTabTitles = {"全部", "待支付","待处理","待确认","已完成"};
    private List<BaseFragment>fragments;
    /**
     * Options shown by the type popup; the position of the picked option, plus one, becomes
     * searchType.
     */
    private List<String>searchOptions = new ArrayList<>(Arrays.asList("收货人","手机号","收货地址"));
    private ListPopupWindow typePopup;
    /**
     * 1-based search type. The default of 1 matches the first option, and picking the third option
     * sets it to 3.
     */
    private int searchType = 1;
    /**
     * Starts as an empty string rather than null, so the trims and emptiness checks below always
     * have a value to work on.
     */
    private String searchKeyword="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aat_delivery_order_list);
        ButterKnife.bind(this);
        initTitle();
        initView();
        // Created once here, and filled with a new adapter and listener each time showTypePopup
        // runs.
        typePopup = new ListPopupWindow(mContext);
        mVidSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimming makes text of only spaces count as empty, which clears the filter just
                // as deleting every character does.
                String str = editable.toString().trim();
                // The keyword is replaced, and the list re-queried, only when the stored keyword
                // passes ImageViewUtils.D and the new trimmed text passes ImageViewUtils.v. Other edits leave
                // searchKeyword unchanged.
                if (DevStringUtils.isNotEmpty(searchKeyword)&&DevStringUtils.isEmpty(str)){
                    // Storing the empty text means later tab switches also load unfiltered lists.
                    // For example, after a search for "abc", deleting the text re-queries the
                    // current tab with keyword "" at once.
                    searchKeyword = str;
                    queryCurrentFragment();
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
        // When the data is an Integer, the pager first moves to that tab and then that tab is
        // queried. If the page actually changes, onPageSelected also applies the filter, so that
        // fragment gets it twice.
        if (eventMessage.code == 123) {
            if (eventMessage.data != null && eventMessage.data instanceof Integer) {
                mAadolVp.setCurrentItem((int) eventMessage.data);
            }
            queryCurrentFragment();
        }
    }

    @Override
    @OnClick({R.id.vid_type_tv,
            R.id.vid_search_tv})
    public void onClick(View v) {
        // The base class handles the click first; the duplicate-click guard below applies only to
        // this class's own handling.
        super.onClick(v);
        // Nothing else runs when ClickUtils.isFastDoubleClick reports true for this view id.
        if (ClickUtils.isFastDoubleClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.vid_type_tv:
                showTypePopup(v);
                break;
            case R.id.vid_search_tv:
                // The keyword is stored even when the ImageViewUtils.D check fails, so a later tab switch
                // searches with this text.
                searchKeyword = mVidSearchEt.getText().toString().trim();
                if (DevStringUtils.isNotEmpty(searchKeyword)) {
                    queryCurrentFragment();
                    // The keyboard closes only after a search actually runs; an empty field leaves
                    // it open.
                    KeyBoardUtils.closeKeyboard(mVidSearchEt);
                }
                break;
        }
    }

    /**
     * Picks the fragment that matches the pager's current position and reapplies the stored type
     * and keyword. A position outside 0 to 4 does nothing. Any exception, such as one raised
     * before fragments is filled, is printed and not thrown.
     */
    private void queryCurrentFragment() {
        try {
            int position = mAadolVp.getCurrentItem();
            switch (position) {
                case 0:
                    ( (AATDeliveryOrderListFragment) fragments.get(0) ).applyFilter(searchType, searchKeyword);
                    break;
                case 1:
                    ( (AATDeliveryOrderListFragment) fragments.get(1) ).applyFilter(searchType, searchKeyword);
                    break;
                case 2:
                    ( (AATDeliveryOrderListFragment) fragments.get(2) ).applyFilter(searchType, searchKeyword);
                    break;
                case 3:
                    ( (AATDeliveryOrderListFragment) fragments.get(3) ).applyFilter(searchType, searchKeyword);
                    break;
                case 4:
                    ( (AATDeliveryOrderListFragment) fragments.get(4) ).applyFilter(searchType, searchKeyword);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initTitle() {
        TopViewUtils.setTitle(mTopTitle, "艾艾贴订单");
        mTopTitle.hideLineSum();
        TopViewUtils.applyTopStyle(mTopTitle);
    }

    private void showTypePopup(View v) {
        typePopup.setAdapter(new ArrayAdapter<>(mContext,
                android.R.layout.simple_list_item_1,
                searchOptions));
        // The width comes from a dimension resource, and the height wraps the three rows.
        typePopup.setWidth((int) ResourceUtils.getDimension(R.dimen.x190));
        typePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        typePopup.setAnchorView(v);
        // The popup is modal, so it holds focus while it is open.
        typePopup.setModal(true);
        typePopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mVidTypeTv.setText(searchOptions.get(i));
                // Picking an option changes only the label and the type. No query runs until the
                // next search, clear or tab switch, and each of those then uses the new type.
                searchType = i+1;
                typePopup.dismiss();
            }
        });
        typePopup.show();
    }

    private void initView() {
        EventBusUtils2.register(this);
        fragments = new ArrayList<>();
        fragments.add(AATDeliveryOrderListFragment.newInstance(0));
        fragments.add(AATDeliveryOrderListFragment.newInstance(1));
        fragments.add(AATDeliveryOrderListFragment.newInstance(2));
        fragments.add(AATDeliveryOrderListFragment.newInstance(3));
        fragments.add(AATDeliveryOrderListFragment.newInstance(4));
        mAadolVp.setAdapter(new AATDeliveryOrderListAdapter(getSupportFragmentManager(), fragments));
        // A limit of 5 keeps all five fragments alive, because only four other pages exist. This
        // way applyFilter always reaches a fragment that is still attached, even when that tab is
        // far from the current one.
        mAadolVp.setOffscreenPageLimit(5);
        mAadolSlidTl.setViewPager(mAadolVp, statusTabTitles);
        mAadolVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The same dispatch as queryCurrentFragment but without the catch, so a tab switch
                // always applies the latest search type and keyword to the tab that is now shown.
                switch (position) {
                    case 0:
                        ( (AATDeliveryOrderListFragment) fragments.get(0) ).applyFilter(searchType, searchKeyword);
                        break;
                    case 1:
                        ( (AATDeliveryOrderListFragment) fragments.get(1) ).applyFilter(searchType, searchKeyword);
                        break;
                    case 2:
                        ( (AATDeliveryOrderListFragment) fragments.get(2) ).applyFilter(searchType, searchKeyword);
                        break;
                    case 3:
                        ( (AATDeliveryOrderListFragment) fragments.get(3) ).applyFilter(searchType, searchKeyword);
                        break;
                    case 4:
                        ( (AATDeliveryOrderListFragment) fragments.get(4) ).applyFilter(searchType, searchKeyword);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
