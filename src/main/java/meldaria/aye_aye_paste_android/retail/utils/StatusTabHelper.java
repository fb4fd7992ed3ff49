/*
 * Fills a TabLayout with order-status tabs whose titles depend on one of four type constants. The
 * selected tab gets bold text and a coloured underline. Callers use init or initWithColor once;
 * both store the layout, its context and the type, then build the tabs and register the selection
 * listener. When a tab is selected, TabLayout calls updateTabStyle and then passes the matching
 * TabItem and position to the OnTabChangeListener. The listener field is read at selection time,
 * so setOnTabChangeListener can be called before or after init.
 */
package meldaria.aye_aye_paste_android.retail.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import dev.utils.app.ViewUtils;

import java.util.ArrayList;

/**
 * 状态标签Tab封装类
 */
public class StatusTabHelper {

    // 定义状态类型
    public static final int TYPE_PICKUP = 1;    // 到店
    /**
     * These type values choose the title set in setupTabs; any other value produces no tabs.
     */
    public static final int TYPE_SERVICE = 2;    // 服务
    public static final int TYPE_PROCESSING = 3;   // 处理中
    public static final int TYPE_SALE = 4;   // 售卖中

    private TabLayout tabLayout;
    private Context context;
    private OnTabChangeListener listener;
    /**
     * Set by init or initWithColor and read once in setupTabs.
     */
    private int tabType; // 当前标签类型

    // 存储所有标签数据
    private ArrayList<TabItem> tabItems = new ArrayList<>();
    // 标签切换监听接口
    public interface OnTabChangeListener {
        /**
         * Called after the selected style is applied, with the TabItem at the tab's index and that
         * same index.
         */
        void onTabChanged(TabItem tabItem, int position);
    }

    // 标签数据实体类
    public class TabItem {
        private String title;
        private int position;

        /**
         * position equals the item's index in tabItems, which is also the index of its tab in the
         * TabLayout.
         */
        public TabItem(String title, int position) {
            this.title = title;
            this.position = position;
        }

        public String getTitle() {
            return title;
        }

        public int getPosition() {
            return position;
        }
    }

    /**
     * 创建自定义Tab视图
     */
    private View createTabView(int position) {
        // Inflated without a parent. The underline's params are cast to
        // RelativeLayout.LayoutParams, so its parent in the layout must be a RelativeLayout. A
        // missing view or a failed cast is caught, and the line keeps its XML layout.
        View tabView = LayoutInflater.from(context).inflate(R.layout.tab_common_view, null);
        TextView titleTv = tabView.findViewById(R.id.tcv_title_tv);

        titleTv.setText(tabItems.get(position).getTitle());
        try {
            View line = tabView.findViewById(R.id.tcv_line_view);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) line.getLayoutParams();
            layoutParams.width = (int) context.getResources().getDimension(R.dimen.x125);
            // Passing 0 clears any left or right alignment, so the x125-wide line is centred
            // horizontally instead of stretching.
            layoutParams.addRule(RelativeLayout.ALIGN_LEFT, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, 0);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            line.setLayoutParams(layoutParams);
        } catch (Exception e) {
        }

        return tabView;
    }

    /**
     * 初始化Tab数据并设置选中颜色
     */
    private void setupTabs(int selectedColor) {
        // 初始化标签颜色
        this.selectedColor = selectedColor == 0
                ? context.getResources().getColor(R.color.c_29cda0)
                : selectedColor;
        // 清空并按类型添加标签数据
        tabItems.clear();
        // A selectedColor of 0 falls back to R.color.c_29cda0; init always passes 0. The type then
        // picks four to six titles, each starting with "全部" at index 0.
        if (tabType == TYPE_SERVICE) {
            tabItems.add(new TabItem("全部", 0));
            tabItems.add(new TabItem("服务中", 1));
            tabItems.add(new TabItem("待付款", 2));
            tabItems.add(new TabItem("已完成", 3));
        } else if (tabType == TYPE_PICKUP) {
            tabItems.add(new TabItem("全部", 0));
            tabItems.add(new TabItem("待到店", 1));
            tabItems.add(new TabItem("已到店", 2));
            tabItems.add(new TabItem("取消/超时", 3));
        } else if (tabType == TYPE_PROCESSING) {
            tabItems.add(new TabItem("全部", 0));
            tabItems.add(new TabItem("处理中", 1));
            tabItems.add(new TabItem("待发货", 2));
            tabItems.add(new TabItem("已完成", 3));
            tabItems.add(new TabItem("已取消", 4));
        } else if (tabType == TYPE_SALE) {
            tabItems.add(new TabItem("全部", 0));
            tabItems.add(new TabItem("售卖中", 1));
            tabItems.add(new TabItem("待付款", 2));
            tabItems.add(new TabItem("待发货", 3));
            tabItems.add(new TabItem("已完成", 4));
            tabItems.add(new TabItem("已取消", 5));
        }

        // 动态添加标签
        for (int i = 0; i < tabItems.size(); i++) {
            // Tabs are added in tabItems order, so tab.getPosition() indexes tabItems directly in
            // the listener below.
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(createTabView(i));
            tabLayout.addTab(tab);
        }

        // 设置标签点击监听
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabStyle(tab, true);
                if (listener != null) {
                    listener.onTabChanged(tabItems.get(tab.getPosition()), tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }



    // 添加接收颜色值的内部变量
    private int selectedColor;
    /**
     * 更新标签选中状态
     */
    private void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {
        // The custom view must come from createTabView, which supplies both the title and line ids
        // looked up here.
        View customView = tab.getCustomView();
        if (isSelected) {
            // 选中状态 - 标题加粗并显示下划线
            TextView titleTv = customView.findViewById(R.id.tcv_title_tv);
            titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            // 直接使用成员变量中的颜色值
            ViewUtils.setVisibility(true, customView.findViewById(R.id.tcv_line_view));
            // selectedColor is set at the start of setupTabs, before the listener that triggers
            // this can run.
            customView.findViewById(R.id.tcv_line_view)
                    .setBackgroundColor(selectedColor);
        } else {
            // 未选中状态
            TextView titleTv = customView.findViewById(R.id.tcv_title_tv);
            titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            // INVISIBLE rather than GONE keeps the line's space, so the title does not shift when
            // selection changes.
            customView.findViewById(R.id.tcv_line_view).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 默认初始化方法
     */
    public void init(TabLayout tabLayout, int type) {
        // init or initWithColor must run before selectTab. Otherwise tabLayout is null, and
        // selectTab's catch swallows the error.
        this.context = tabLayout.getContext();
        this.tabLayout = tabLayout;
        this.tabType = type;
        setupTabs(0); // 默认颜色
    }

    /**
     * 支持自定义颜色的初始化方法
     */
    public void initWithColor(TabLayout tabLayout, int type, int selectedColor) {
        this.context = tabLayout.getContext();
        this.tabLayout = tabLayout;
        this.tabType = type;
        setupTabs(selectedColor);
    }

    /**
     * 选中指定位置的标签
     */
    public void selectTab(int position) {
        try {
            TabLayout.Tab tab = tabLayout.getTabAt(position);
            tab.select();
            // The style is applied directly because selecting an already selected tab goes to
            // onTabReselected, which does nothing. An out-of-range position gives a null tab, and
            // the exception is swallowed.
            updateTabStyle(tab, true);
        } catch (Exception e) {
        }
    }

    /**
     * 设置标签切换监听
     */
    public void setOnTabChangeListener(OnTabChangeListener listener) {
        // A null listener is allowed, since onTabSelected checks for it.
        this.listener = listener;
    }
}
