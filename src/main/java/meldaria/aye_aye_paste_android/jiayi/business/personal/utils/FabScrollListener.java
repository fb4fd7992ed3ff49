/*
 * Tells a HideScrollListener when a RecyclerView has scrolled far enough to hide or show
 * something. It sums vertical movement in the direction that would flip its visible state and
 * fires onHide or onShow once that sum passes THRESHOLD.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.utils;

import android.support.v7.widget.RecyclerView;

import meldaria.aye_aye_paste_android.jiayi.business.personal.utils.listener.HideScrollListener;

public class FabScrollListener extends RecyclerView.OnScrollListener {
    private static final int THRESHOLD = 20;//敏感度
    private boolean visible = true;//是否可见
    private int distance = 0; //事件累加

    private HideScrollListener listener;

    public FabScrollListener(HideScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        //判断是否超过提示条件
        if (distance > THRESHOLD && visible) {
            visible = false;
            listener.onHide();
            distance = 0;
        } else if (distance < -THRESHOLD && !visible) {
            visible = true;
            listener.onShow();
            distance = 0;
        }
        //进行累加
        if (visible && dy > 0 || (!visible && dy < 0)) {
            distance += dy;
        }
    }
}
