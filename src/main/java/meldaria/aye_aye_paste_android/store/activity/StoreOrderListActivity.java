/*
 * Lists the store's orders in four tabs by state and lets the user search the tab on screen. A
 * popup sets the search type and the search box supplies the text. Tapping search passes both to
 * the fragment of the current pager page. The adapter writes each fragment it attaches back into
 * the fragments list, so onClick reaches the instance that is actually on screen.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.ListPopupWindow;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.store.adapter.new_dealer.NewOrderTabLayoutAdapter;
import meldaria.aye_aye_paste_android.store.fragment.StoreOrderListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The store's sale orders (销售订单), one tab for each order state, searchable by consignee, mobile
 * or address.
 */
public class StoreOrderListActivity extends BaseActivity {

    private final String[] titles = new String[]{"全部", "待确认", "已完成", "已取消"};
    /**
     * Same order as titles; 0 asks for every state.
     */
    private final int[] orderStates = new int[]{0, 1, 2, 3};
    /**
     * Popup entries. The entry at position p becomes searchType p + 1; for example, picking 手机号 at
     * position 1 sends 2.
     */
    private final List<String> searchTypes = new ArrayList<>(Arrays.asList("收货人", "手机号", "收货地址"));
    /**
     * Indexed like titles and orderStates. It is first filled in onCreate, and instantiateItem
     * replaces entries later.
     */
    private final List<StoreOrderListFragment> fragments = new ArrayList<>();
    private ViewPager viewPager;
    private TextView typeTv;
    private EditText searchEt;
    /**
     * The position in searchTypes plus 1.
     */
    private int searchType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_product_order_list);
        CustomTopView topView = findViewById(R.id.top_view);
        TopViewUtils.setTitle(topView, "销售订单");
        TopViewUtils.setBackButton(topView);
        typeTv = findViewById(R.id.vid_type_tv);
        searchEt = findViewById(R.id.vid_search_et);
        // Routed to this class's onClick override, which forwards to BaseActivity before switching
        // on the view id.
        typeTv.setOnClickListener(this::onClick);
        findViewById(R.id.vid_search_tv).setOnClickListener(this::onClick);

        for (int orderState : orderStates) {
            fragments.add(StoreOrderListFragment.newInstance(orderState));
        }
        viewPager = findViewById(R.id.anpol_vp);
        viewPager.setAdapter(new NewOrderTabLayoutAdapter(getSupportFragmentManager(), fragments, titles) {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Whatever fragment super hands back replaces the list entry.
                // fragments.get(position) then refers to the instance attached to the pager, even
                // if it is not the one created in onCreate.
                StoreOrderListFragment fragment = (StoreOrderListFragment) super.instantiateItem(container, position);
                fragments.set(position, fragment);
                return fragment;
            }
        });
        // All four pages stay attached, so any tab's fragment remains live for a search sent to
        // it.
        viewPager.setOffscreenPageLimit(fragments.size());
        TabLayout tabLayout = findViewById(R.id.anpol_tl);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.vid_search_tv:
                // Filters only the page currently shown. The text is trimmed, so input that is
                // only spaces is passed on as an empty string.
                fragments.get(viewPager.getCurrentItem()).reloadWithFilter(searchType, searchEt.getText().toString().trim());
                break;
            case R.id.vid_type_tv:
                showTypePopup(v);
                break;
            default:
                break;
        }
    }

    private void showTypePopup(View anchor) {
        final ListPopupWindow typePopup = new ListPopupWindow(this);
        typePopup.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, searchTypes));
        // The popup is twice as wide as the type label it hangs from, and its height wraps its
        // three entries.
        typePopup.setWidth(anchor.getWidth() * 2);
        typePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        typePopup.setAnchorView(anchor);
        // Modal, so the popup takes the touches until it is dismissed.
        typePopup.setModal(true);
        typePopup.setOnItemClickListener((parent, view, position, id) -> {
            typeTv.setText(searchTypes.get(position));
            // The label and the code change together, so the label always names the type that the
            // search sends.
            searchType = position + 1;
            typePopup.dismiss();
        });
        typePopup.show();
    }
}
