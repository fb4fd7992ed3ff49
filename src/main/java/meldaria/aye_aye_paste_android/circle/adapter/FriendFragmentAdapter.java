/*
 * Supplies NewCircleBaseAdapter with a flat list of CircleBean items, every row of kind 1 and
 * mapped to the same index in the list. Callers fill it through addCircles, which appends, or
 * setData, which swaps in the caller's own list without copying it. removeCircle and both fill
 * methods redraw, while clearCircles only empties the list.
 */
package meldaria.aye_aye_paste_android.circle.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import meldaria.aye_aye_paste_android.circle.bean.CircleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：列表数据
 */

public class FriendFragmentAdapter extends NewCircleBaseAdapter {

    private List<CircleBean> circles = new ArrayList<>();

    public FriendFragmentAdapter(Context context, String fromName) {
        super(context, fromName);
    }

    public void addCircles(List<CircleBean> circles) {
        if (circles != null) {
            this.circles.addAll(circles);
            notifyDataSetChanged();
        }
    }

    /**
     * No redraw happens here; the next notify call shows the empty list.
     */
    public void clearCircles() {
        circles.clear();
    }

    /**
     * Removes by equals on CircleBean, so only the first matching element goes.
     */
    public void removeCircle(CircleBean circle){
        if (circle != null){
            circles.remove(circle);
            notifyDataSetChanged();
        }
    }

    @Override
    protected int getCircleCount() {
        if (circles == null) {
            return 0;
        }
        return circles.size();
    }

    @Override
    protected int getItemKind(int position) {
        return 1;
    }

    @Override
    protected int getDataPosition(int position) {
        return position;
    }

    @Override
    protected CircleBean getCircleBean(int position) {
        return circles.get(position);
    }

    @Override
    protected void bindType1(RecyclerView.ViewHolder holder, int position) {
        super.bindType1(holder, position);
    }

    public void setData(List<CircleBean> circles) {
        if (circles != null) {
            this.circles = circles;
            notifyDataSetChanged();
        }
    }
}
