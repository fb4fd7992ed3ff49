/*
 * Provides a numeric keypad view. The constructor inflates the keyboard layout, fills a list of
 * twelve key labels, hands that list to a VirtualKeyboardAdapter on the grid, then adds the
 * inflated view to itself. Callers use the getters to attach their own handling to the grid and
 * the back area.
 */
package meldaria.aye_aye_paste_android.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.adapter.VirtualKeyboardAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @desc : 自定义键盘
 */

public class VirtualKeyboardView extends RelativeLayout {
    private GridView gridView;
    private RelativeLayout layoutBack;
    private ArrayList<Map<String, String>> valueList;
    Context context;

    public VirtualKeyboardView(Context context) {
        this(context, null);
    }

    public VirtualKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflated with no parent and attached by addView only after the keys and adapter are set
        // up.
        View localView = View.inflate(context, R.layout.layout_virtual_keyboard, null);
        valueList = new ArrayList<Map<String, String>>();
        layoutBack = (RelativeLayout) localView.findViewById(R.id.layoutBack);
        this.gridView = (GridView) localView.findViewById(R.id.gv_keybord);
        initKeys();
        setupAdapter();
        addView(localView);
    }

    /**
     * 初始化键盘按钮
     */
    private void initKeys() {
        // List positions 0 to 8 get labels 1 to 9, positions 9 and 11 get an empty label, and
        // position 10 gets 0; for example, i = 11 stores "0" at index 10.
        for (int i = 1; i < 13; i++) {
            Map<String, String> map = new HashMap<String, String>();
            if (i < 10) {
                map.put("name", String.valueOf(i));
            } else if (i == 10) {
                map.put("name", "");
            } else if (i == 11) {
                map.put("name", String.valueOf(0));
            } else if (i == 12) {
                map.put("name", "");
            }
            valueList.add(map);
        }
    }

    /**
     * @Description 设置Adapter
     */
    private void setupAdapter() {
        VirtualKeyboardAdapter keyboardAdapter = new VirtualKeyboardAdapter(context, valueList);
        gridView.setAdapter(keyboardAdapter);
    }

    /**
     * 获取GridView
     */
    public GridView getGridView() {
        return gridView;
    }

    /**
     * 获取layoutBackground
     */
    public RelativeLayout getLayoutBack() {
        return layoutBack;
    }

    /**
     * 获取GridView的按钮集合
     */
    public ArrayList<Map<String, String>> getValueList() {
        // Returns the field itself, the same list instance that was passed to the adapter.
        return valueList;
    }
}
