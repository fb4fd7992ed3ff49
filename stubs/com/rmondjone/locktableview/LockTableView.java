// Stands in for LockTableView (com.rmondjone.locktableview, not served): a table whose first row and first column stay in place while the rest scrolls.
package com.rmondjone.locktableview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LockTableView {
    /** Row clicks: position is the row's index in the table data (the header row is 0). */
    public interface OnItemClickListenter {
        void onItemClick(View view, int position);
    }

    /** Header clicks on a scrolling column: column counts from the first unlocked column; state 0 unsorted, 1 descending, 2 ascending. */
    public interface SortListener {
        void onSort(int column, int state);
    }

    /** The list of table rows; it offers no pull-to-refresh and no load-more, so both stay off. */
    public static class TableListView extends RecyclerView {
        public TableListView(Context context) {
            super(context);
        }

        /**
         * This and setLoadingMoreEnabled do nothing here, while in LockTableView the row list is
         * an XRecyclerView whose pull-to-refresh header and load-more footer these switch on or
         * off.
         */
        public void setPullRefreshEnabled(boolean enabled) {
        }

        public void setLoadingMoreEnabled(boolean enabled) {
        }
    }

    private final Context context;
    private final ViewGroup contentView;
    private ArrayList<ArrayList<String>> tableDatas;
    private final TableListView listView;
    private final List<HorizontalScrollView> scrollViews = new ArrayList<>();
    private final SparseIntArray fixedWidths = new SparseIntArray();
    private int scrollX;

    private boolean lockFirstColumn;
    private boolean lockFirstRow;
    private int maxColumnWidth = 100;
    private int minColumnWidth = 60;
    private int minRowHeight = 20;
    private int maxRowHeight = 60;
    private int textSize = 14;
    private int firstRowBackground = android.R.color.white;
    private int headTextColor = android.R.color.black;
    private int contentTextColor = android.R.color.black;
    private int cellPadding = 5;
    private String nullableString = "";
    private boolean sortable;
    private int itemSelectedColor = android.R.color.darker_gray;
    private OnItemClickListenter itemClickListener;
    private SortListener sortListener;
    private int sortColumn = -1;
    private int sortState;
    private int[] columnWidths = new int[0];
    private LinearLayout headerRow;

    public LockTableView(Context context, ViewGroup contentView, ArrayList<ArrayList<String>> tableDatas) {
        this.context = context;
        this.contentView = contentView;
        this.tableDatas = tableDatas;
        listView = new TableListView(context);
        listView.setLayoutManager(new LinearLayoutManager(context));
    }

    public LockTableView setLockFristColumn(boolean lockFirstColumn) {
        this.lockFirstColumn = lockFirstColumn;
        return this;
    }

    public LockTableView setLockFristRow(boolean lockFirstRow) {
        this.lockFirstRow = lockFirstRow;
        return this;
    }

    public LockTableView setMaxColumnWidth(int maxColumnWidthDp) {
        maxColumnWidth = maxColumnWidthDp;
        return this;
    }

    public LockTableView setMinColumnWidth(int minColumnWidthDp) {
        minColumnWidth = minColumnWidthDp;
        return this;
    }

    public LockTableView setColumnWidth(int column, int widthDp) {
        fixedWidths.put(column, widthDp);
        return this;
    }

    public LockTableView setMinRowHeight(int minRowHeightDp) {
        minRowHeight = minRowHeightDp;
        return this;
    }

    public LockTableView setMaxRowHeight(int maxRowHeightDp) {
        maxRowHeight = maxRowHeightDp;
        return this;
    }

    public LockTableView setTextViewSize(int textSizeSp) {
        textSize = textSizeSp;
        return this;
    }

    public LockTableView setFristRowBackGroudColor(int colorRes) {
        firstRowBackground = colorRes;
        return this;
    }

    public LockTableView setTableHeadTextColor(int colorRes) {
        headTextColor = colorRes;
        return this;
    }

    public LockTableView setTableContentTextColor(int colorRes) {
        contentTextColor = colorRes;
        return this;
    }

    public LockTableView setCellPadding(int paddingDp) {
        cellPadding = paddingDp;
        return this;
    }

    public LockTableView setNullableString(String nullableString) {
        this.nullableString = nullableString;
        return this;
    }

    public LockTableView setSortable(boolean sortable) {
        this.sortable = sortable;
        return this;
    }

    public LockTableView setOnItemSeletor(int colorRes) {
        itemSelectedColor = colorRes;
        return this;
    }

    public LockTableView setOnItemClickListenter(OnItemClickListenter listener) {
        itemClickListener = listener;
        return this;
    }

    public LockTableView setOnSortListener(SortListener listener) {
        sortListener = listener;
        return this;
    }

    public TableListView getTableScrollView() {
        return listView;
    }

    /** Builds the table into the content view, replacing what it held. */
    public LockTableView show() {
        contentView.removeAllViews();
        scrollViews.clear();
        measureColumns();
        List<List<String>> body = new ArrayList<>();
        int firstBodyRow = 0;
        if (lockFirstRow && !tableDatas.isEmpty()) {
            headerRow = row(tableDatas.get(0), 0, true);
            contentView.addView(headerRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            firstBodyRow = 1;
        }
        final int offset = firstBodyRow;
        listView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                LinearLayout row = new LinearLayout(context);
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                int index = position + offset;
                fillRow((LinearLayout) holder.itemView, tableDatas.get(index), index, index == 0);
            }

            @Override
            public int getItemCount() {
                return Math.max(0, tableDatas.size() - offset);
            }
        });
        contentView.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return this;
    }

    /** Shows new table data (the header row included) with the settings already made. */
    public void setTableDatas(ArrayList<ArrayList<String>> tableDatas) {
        this.tableDatas = tableDatas;
        measureColumns();
        if (headerRow != null && !tableDatas.isEmpty()) fillRow(headerRow, tableDatas.get(0), 0, true);
        if (listView.getAdapter() != null) listView.getAdapter().notifyDataSetChanged();
    }

    private void measureColumns() {
        int columns = 0;
        for (List<String> row : tableDatas) columns = Math.max(columns, row.size());
        columnWidths = new int[columns];
        TextView probe = cell(true);
        for (int column = 0; column < columns; column++) {
            if (fixedWidths.indexOfKey(column) >= 0) {
                columnWidths[column] = dp(fixedWidths.get(column));
                continue;
            }
            float widest = 0;
            for (List<String> row : tableDatas) {
                if (column < row.size()) widest = Math.max(widest, probe.getPaint().measureText(text(row.get(column))));
            }
            int width = (int) Math.ceil(widest) + 2 * dp(cellPadding);
            columnWidths[column] = Math.max(dp(minColumnWidth), Math.min(dp(maxColumnWidth), width));
        }
    }

    private LinearLayout row(List<String> values, int index, boolean header) {
        LinearLayout row = new LinearLayout(context);
        fillRow(row, values, index, header);
        return row;
    }

    private void fillRow(LinearLayout row, List<String> values, final int index, boolean header) {
        row.removeAllViews();
        row.setOrientation(LinearLayout.HORIZONTAL);
        int first = 0;
        if (lockFirstColumn && !values.isEmpty()) {
            row.addView(cell(values, 0, header));
            first = 1;
        }
        HorizontalScrollView scroll = scrollFor(row);
        LinearLayout cells = (LinearLayout) scroll.getChildAt(0);
        cells.removeAllViews();
        for (int column = first; column < columnWidths.length; column++) {
            cells.addView(cell(values, column, header));
        }
        row.addView(scroll, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        scroll.post(() -> scroll.scrollTo(scrollX, 0));
        if (header) {
            row.setBackgroundColor(color(firstRowBackground));
            row.setOnClickListener(null);
        } else {
            StateListDrawable background = new StateListDrawable();
            background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(color(itemSelectedColor)));
            row.setBackground(background);
            row.setOnClickListener(v -> {
                if (itemClickListener != null) itemClickListener.onItemClick(v, index);
            });
        }
    }

    private HorizontalScrollView scrollFor(LinearLayout row) {
        HorizontalScrollView scroll = (HorizontalScrollView) row.getTag();
        if (scroll == null) {
            scroll = new HorizontalScrollView(context);
            scroll.setHorizontalScrollBarEnabled(false);
            scroll.addView(new LinearLayout(context));
            final HorizontalScrollView own = scroll;
            scroll.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
                if (x == scrollX) return;
                scrollX = x;
                for (HorizontalScrollView other : scrollViews) {
                    if (other != own) other.scrollTo(x, 0);
                }
            });
            scrollViews.add(scroll);
            row.setTag(scroll);
        }
        if (scroll.getParent() != null) ((ViewGroup) scroll.getParent()).removeView(scroll);
        return scroll;
    }

    private TextView cell(List<String> values, final int column, boolean header) {
        TextView cell = cell(header);
        cell.setText(column < values.size() ? text(values.get(column)) : nullableString);
        cell.setLayoutParams(new LinearLayout.LayoutParams(columnWidths[column], ViewGroup.LayoutParams.WRAP_CONTENT));
        if (header && sortable && (!lockFirstColumn || column > 0)) {
            final int sortIndex = lockFirstColumn ? column - 1 : column;
            if (sortIndex == sortColumn && sortState != 0) cell.append(sortState == 1 ? " ↓" : " ↑");
            cell.setOnClickListener(v -> {
                sortState = sortIndex == sortColumn ? (sortState + 1) % 3 : 1;
                sortColumn = sortIndex;
                if (sortListener != null) sortListener.onSort(sortIndex, sortState);
            });
        }
        return cell;
    }

    private TextView cell(boolean header) {
        TextView cell = new TextView(context);
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        cell.setTextColor(color(header ? headTextColor : contentTextColor));
        cell.setGravity(Gravity.CENTER);
        cell.setSingleLine(true);
        cell.setEllipsize(TextUtils.TruncateAt.END);
        cell.setMinHeight(dp(minRowHeight));
        cell.setMaxHeight(dp(maxRowHeight));
        int padding = dp(cellPadding);
        cell.setPadding(padding, padding, padding, padding);
        return cell;
    }

    private String text(String value) {
        return TextUtils.isEmpty(value) ? nullableString : value;
    }

    private int color(int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    private int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
