/*
 * Shows a full-screen popup that lists the cancel options from the given list and reports which
 * row was tapped. The constructor inflates the layout, fills the list, and only then sets up the
 * window, because setupPopup installs the content view that initList has already filled. Tapping a
 * row passes the row position to the OnConfirmListener and closes the popup. A touch that no child
 * view consumes closes the popup when the finger lifts.
 */
package meldaria.aye_aye_paste_android.store.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store.adapter.CancelOrderAdapter;
import meldaria.aye_aye_paste_android.store.bean.CancelOrderBean;

import java.util.List;

/**
 * 取消订单弹窗
 */
public class CancelOrderPopup extends PopupWindow {
    /**
     * Receives the tapped row's position. It is called without a null check, so a null listener
     * makes the first row tap throw.
     */
    private OnConfirmListener listener;
    private Context context;
    private View contentView;
    private CancelOrderAdapter adapter;
    /**
     * The rows come from this list, which is handed directly to CancelOrderAdapter.
     */
    private List<CancelOrderBean.DataBean.DsBean> cancelItems;

    public CancelOrderPopup(Activity activity, List<CancelOrderBean.DataBean.DsBean> cancelItems, OnConfirmListener listener) {
        super(activity);
        this.context = activity;
        this.listener = listener;
        this.cancelItems = cancelItems;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.dialog_cancel_order, null);
        initList(contentView);
        setupPopup();
    }

    /**
     * Needs contentView to be inflated already, so the constructor calls this last.
     */
    private void setupPopup() {
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Making the popup focusable lets it take input focus, such as the back key, instead of
        // the window behind it.
        setFocusable(true);
        setAnimationStyle(R.anim.anim_pop);
        // 0xb0000000 is ARGB black with alpha 0xb0, so the screen behind shows through dimmed.
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // The ListView consumes touches on its own rows, so this listener only sees touches on the
        // rest of the layout. It returns true for every event, so no such touch reaches the window
        // underneath.
        contentView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    dismiss();
                }
                return true;
            }
        });
    }

    private void initList(View contentView) {
        ListView lvType = contentView.findViewById(R.id.lv_cancel);
        adapter = new CancelOrderAdapter(context, cancelItems);
        lvType.setAdapter(adapter);
        lvType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is reported before dismissing, so the listener runs while the popup
                // is still showing.
                listener.confirm(position);
                dismiss();
            }
        });
    }

    public interface OnConfirmListener {
        void confirm(int index);
    }
}
