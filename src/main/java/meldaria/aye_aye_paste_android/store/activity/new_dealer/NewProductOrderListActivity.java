/*
 * Shows a tabbed list of orders, with one NewProductOrderListFragment per order status in a
 * ViewPager linked to a TabLayout, plus a search bar that filters the visible tab. The
 * orderTradeType and source intent extras are copied into every fragment's arguments. When
 * orderTradeType is 2 the unpaid tab is left out, so pager positions from 2 on no longer match the
 * fragment fields one to one. searchType and searchKeyword are shared state passed with every
 * refresh: the type popup, the search button and clearing the text box change them, and a page
 * change, a result with request code 1 or a bus event with code 121 or 122 reuses them. onCreate
 * binds views before it builds fragments and tabs, and the bus registration is undone in
 * onDestroy.
 */
package meldaria.aye_aye_paste_android.store.activity.new_dealer;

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
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.store.adapter.new_dealer.NewOrderTabLayoutAdapter;
import meldaria.aye_aye_paste_android.store.fragment.new_dealer.NewProductOrderListFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dev.utils.app.KeyBoardUtils;
import dev.utils.app.ClickUtils;
import dev.utils.app.ResourceUtils;
import dev.utils.common.DevStringUtils;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * 订单列表
 */
public class NewProductOrderListActivity extends BaseActivity {
    @BindView(R.id.anpol_tl)
    TabLayout mAnpolTl;
    @BindView(R.id.anpol_rl)
    RelativeLayout mAnpolRl;
    @BindView(R.id.anpol_vp)
    ViewPager mAnpolVp;
    @BindView(R.id.top_view)
    CustomTopView mTopView;
    /**
     * All five fragments are always created; unpaidFragment is built even when its tab is left
     * out, and is then never shown.
     */
    private NewProductOrderListFragment allFragment;
    private NewProductOrderListFragment pendingFragment;
    private NewProductOrderListFragment unpaidFragment;
    private NewProductOrderListFragment toUploadFragment;
    private NewProductOrderListFragment toConfirmFragment;

    /**
     * 搜索类型
     */
    @BindView(R.id.vid_type_tv)
    TextView mVidTypeTv;
    /**
     * 搜索框
     */
    @BindView(R.id.vid_search_et)
    AppCompatEditText mVidSearchEt;
    /**
     * 搜索按钮
     */
    @BindView(R.id.vid_search_tv)
    TextView mVidSearchTv;

    /**
     * 搜索类型列表
     */
    private List<String> searchTypes = new ArrayList<>(Arrays.asList("收货人", "手机号", "收货地址"));
    /**
     * Created once in onCreate; its adapter, size, anchor and click listener are set again each
     * time showTypePopup runs.
     */
    private ListPopupWindow typePopup;
    /**
     * Position in searchTypes plus one, so the default 1 means the first entry of searchTypes.
     */
    private int searchType = 1;

    /**
     * Holds the last keyword taken by the search button, not the live text; typing does not change
     * it, and the text watcher only resets it when the box is emptied.
     */
    private String searchKeyword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置布局
        setContentView(R.layout.activity_new_product_order_list);
        // Binding has to come first because initTopView, initFragments and the text watcher below
        // use the bound fields.
        ButterKnife.bind(this);
        // 初始化
        initTopView();
        initFragments();
        // Runs after initFragments has set the pager's adapter, so the tabs are built from the
        // adapter's pages and titles.
        setupTabLayout();
        // Paired with the unregister call in onDestroy.
        EventBusUtils2.register(this);

        typePopup = new ListPopupWindow(mContext);

        mVidSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String word = s.toString().trim();
                // 清空输入框时重置搜索关键字并刷新
                if (DevStringUtils.isNotEmpty(searchKeyword) && DevStringUtils.isEmpty(word)) {
                    searchKeyword = word;
                    refreshCurrentFragment();
                }
            }
        });
    }

    private void setupTabLayout() {

        mAnpolTl.setupWithViewPager(mAnpolVp);
    }

    private void initFragments() {

        Intent intent = getIntent();
        // Both extras default to 1 when absent; an orderTradeType of 2 removes the unpaid tab
        // below.
        int orderTradeType = intent.getIntExtra("orderTradeType", 1);
        int source = intent.getIntExtra("source", 1);

        List<String> titles = new ArrayList<>();
        final List<Fragment> fragments = new ArrayList<>();
        allFragment = new NewProductOrderListFragment();
        // Each fragment gets a new bundle because each puts its own "type" into it; one shared
        // bundle would leave every fragment with the last type written.
        Bundle bundle = createFragmentArgs(orderTradeType, source);
        // The type values are -1 for all, 0 for pending, 1 for unpaid, 2 for to-upload and 3 for
        // to-confirm.
        bundle.putInt("type", -1);
        allFragment.setArguments(bundle);

        pendingFragment = new NewProductOrderListFragment();
        bundle = createFragmentArgs(orderTradeType, source);
        bundle.putInt("type", 0);
        pendingFragment.setArguments(bundle);

        unpaidFragment = new NewProductOrderListFragment();
        bundle = createFragmentArgs(orderTradeType, source);
        bundle.putInt("type", 1);
        unpaidFragment.setArguments(bundle);

        toUploadFragment = new NewProductOrderListFragment();
        bundle = createFragmentArgs(orderTradeType, source);
        bundle.putInt("type", 2);
        toUploadFragment.setArguments(bundle);

        toConfirmFragment = new NewProductOrderListFragment();
        bundle = createFragmentArgs(orderTradeType, source);
        bundle.putInt("type", 3);
        toConfirmFragment.setArguments(bundle);

        fragments.add(allFragment);
        fragments.add(pendingFragment);
        // fragments and titles must stay the same length and in the same order, so both lists skip
        // the unpaid entry under the same condition.
        if (orderTradeType != 2) {
            fragments.add(unpaidFragment);
        }
        fragments.add(toUploadFragment);
        fragments.add(toConfirmFragment);

        titles.add("全部");
        titles.add("待处理");
        if (orderTradeType != 2) {
            titles.add("待付款");
        }
        titles.add("待上传");
        titles.add("待确认");

        NewOrderTabLayoutAdapter adapter = new NewOrderTabLayoutAdapter(getSupportFragmentManager(), fragments, titles.toArray(new String[0]));
        mAnpolVp.setAdapter(adapter);
        // The limit equals the page count, so the pager keeps every tab's fragment alive.
        mAnpolVp.setOffscreenPageLimit(fragments.size());

        // The "item" extra is a pager position, so when orderTradeType is 2, item 2 opens the
        // to-upload tab.
        mAnpolVp.setCurrentItem(getIntent().getIntExtra("item", 0));

        // The listener is added after setCurrentItem, so choosing the first page does not trigger
        // a refresh here.
        mAnpolVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                try {
                    // The fragments list is already in pager order, so this index needs no shift;
                    // any exception from the cast or the refresh is swallowed.
                    NewProductOrderListFragment fragment = (NewProductOrderListFragment) fragments.get(position);
                    fragment.refresh(searchType, searchKeyword);
                } catch (Exception ignore) {

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private Bundle createFragmentArgs(int orderTradeType, int source) {

        Bundle bundle = new Bundle();
        bundle.putInt("orderTradeType", orderTradeType);
        bundle.putInt("source", source);
        return bundle;
    }

    /**
     * Maps the pager position to a fragment, skipping the unpaid slot when that tab is left out.
     * Exceptions are printed and not rethrown.
     */
    private void refreshCurrentFragment() {
        try {
            int i = mAnpolVp.getCurrentItem();
            // This reads the extra again with the same default of 1. With orderTradeType 2 the
            // pager shows all, pending, to-upload and to-confirm, so position 2 becomes 3
            // (toUploadFragment) and position 3 becomes 4 (toConfirmFragment).
            if (getIntent().getIntExtra("orderTradeType", 1) == 2 && i >= 2) {
                i++;
            }
            switch (i) {
                case 0:
                    allFragment.refresh(searchType, searchKeyword);
                    break;
                case 1:
                    pendingFragment.refresh(searchType, searchKeyword);
                    break;
                case 2:
                    unpaidFragment.refresh(searchType, searchKeyword);
                    break;
                case 3:
                    toUploadFragment.refresh(searchType, searchKeyword);
                    break;
                case 4:
                    toConfirmFragment.refresh(searchType, searchKeyword);
                    break;
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * 初始化 TopView
     */
    private void initTopView() {
        TopViewUtils.setTitle(mTopView, "订单管理");
        mTopView.hideLineSum();
        TopViewUtils.setBackButton(mTopView);
    }

    @Override
    @OnClick({R.id.vid_type_tv, R.id.vid_search_tv})
    public void onClick(View v) {
        super.onClick(v);
        // This per-id fast double click check runs in addition to the binding's debouncing
        // listener, and it returns before any action.
        if (ClickUtils.isFastDoubleClick(v.getId()))
            return;
        switch (v.getId()) {

            case R.id.vid_search_tv:

                String keyword = mVidSearchEt.getText().toString().trim();
                // The keyword is stored even when empty, but the refresh and the keyboard toggle
                // happen only for a non-empty keyword.
                searchKeyword = keyword;
                if (DevStringUtils.isNotEmpty(keyword)) {
                    refreshCurrentFragment();
                    // toggleKeyboard switches the soft keyboard's visibility; it is not a call
                    // that only hides it.
                    KeyBoardUtils.toggleKeyboard();
                }
                break;

            case R.id.vid_type_tv:

                showTypePopup(v);
                break;
        }

    }

    private void showTypePopup(View v) {

        typePopup.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, searchTypes));
        typePopup.setWidth((int) ResourceUtils.getDimension(R.dimen.x190));
        typePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        typePopup.setAnchorView(v);
        typePopup.setModal(true);

        typePopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mVidTypeTv.setText(searchTypes.get(position));
                // For example, picking the second entry (position 1) sets searchType to 2. Nothing
                // is refreshed here; the new type takes effect at the next search or page change.
                searchType = position + 1;
                typePopup.dismiss();
            }
        });

        typePopup.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 triggers a refresh of the current tab; the result code and data are
        // ignored.
        if (requestCode == 1) {

            refreshCurrentFragment();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBusUtils2.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {

        // Codes 121 and 122 are handled the same way; all other codes are ignored.
        switch (message.code) {
            case 121:
            case 122: {

                if (message.data != null && message.data instanceof Integer) {
                    // The Integer is used as a raw pager position, with no shift for a missing
                    // unpaid tab; if it selects a different page, onPageSelected also refreshes
                    // it, so that page is refreshed twice.
                    mAnpolVp.setCurrentItem((int) message.data);
                }

                refreshCurrentFragment();

                break;
            }
        }
    }
}
