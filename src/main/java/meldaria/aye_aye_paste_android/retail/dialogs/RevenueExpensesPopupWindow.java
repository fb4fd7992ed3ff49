/*
 * Shows a full-width dropdown list of RevenueExpensesStatusBean entries and reports the user's
 * choice through OnStatusSelectListener. The constructor inflates the layout, wires the
 * RecyclerView adapter with this window as its SelectListener, installs the dismiss listener and
 * then sizes the window. A row pick arrives in onSelect, which forwards position and text, sets
 * picked and dismisses. The dismiss listener reads picked to decide whether to report onSelect(-1,
 * "") as a close without a pick. Callers open the window with showBelow.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.adapter.RevenueExpensesSelectAdapter;
import meldaria.aye_aye_paste_android.retail.bean.RevenueExpensesStatusBean;

import java.util.List;

public class RevenueExpensesPopupWindow extends PopupWindow implements RevenueExpensesSelectAdapter.SelectListener {

    private Context context;
    private RevenueExpensesSelectAdapter adapter;
    private List<RevenueExpensesStatusBean> statusList;
    private View contentView;
    private OnStatusSelectListener listener;
    /**
     * True only between a row pick and the dismiss listener that follows it; the listener clears
     * it so the next showing starts unpicked.
     */
    private boolean picked;

    public RevenueExpensesPopupWindow(Activity activity, List<RevenueExpensesStatusBean> list, OnStatusSelectListener listener) {
        super(activity);
        this.statusList = list;
        this.context = activity;
        this.listener = listener;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.dialog_revenue_expenses, null);
        initRecyclerView(contentView);
        setupDismissListener();
        initWindow();
    }

    private void setupDismissListener() {
        // This runs after every dismiss, including the one in onSelect. A real pick is not
        // followed by onSelect(-1, "").
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (!picked) listener.onSelect(-1, "");
                picked = false;
                dismiss();
            }
        });
    }

    private void initWindow() {
        setContentView(contentView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        // Only touches that no child view consumes reach this root listener, so list rows are
        // handled by the adapter while a tap on the surrounding area reports -1 and closes.
        // Returning true consumes ACTION_DOWN, which is what lets ACTION_UP be delivered here.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int touchAction = event.getAction();
                if (touchAction == MotionEvent.ACTION_UP) {
                    listener.onSelect(-1, "");
                    dismiss();
                }
                return true;
            }
        });
    }

    private void initRecyclerView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.rv);
        adapter = new RevenueExpensesSelectAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter.setNewData(statusList);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onSelect(int position, String text) {
        listener.onSelect(position, text);
        // Set before dismiss() so the dismiss listener sees the pick and skips its -1 report.
        picked = true;
        dismiss();
    }

    public void showBelow(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // Fills the screen below the anchor: display height minus the bottom of the anchor's
            // visible rectangle in screen coordinates, e.g. 1920 - 400 = 1520 pixels. Below API 24
            // the MATCH_PARENT height from initWindow is kept.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
            showAsDropDown(anchor, 0, 0);
        } else {
            showAsDropDown(anchor, 0, 0);
        }
    }

    /**
     * Receives the position and text of the picked row, or -1 and an empty string when the window
     * closes without a pick.
     */
    public interface OnStatusSelectListener {
        void onSelect(int position, String text);
    }
}
