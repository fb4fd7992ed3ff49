/*
 * A ViewPager that draws its children from the one farthest from its horizontal center to the
 * nearest, so the page closest to the center is drawn last and appears on top. On each new drawing
 * pass, getChildDrawingOrder measures every child's on-screen distance from the pager's center. It
 * keeps those distances in a sorted list and in a map from distance to child index, and then
 * answers each drawing slot from the two. A scrollable flag gates both touch methods, so swiping
 * can be switched off.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.widget.banner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;

public class CourseBannerViewPager extends ViewPager {
    /**
     * When false, both touch methods return false without calling the superclass, so drags and
     * flings are ignored.
     */
    private boolean scrollable = true;

    public CourseBannerViewPager(Context context) {
        super(context);
        // Drawing order must be enabled or the framework never calls getChildDrawingOrder.
        setChildrenDrawingOrderEnabled(true);
    }

    public CourseBannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChildrenDrawingOrderEnabled(true);
    }
    /**
     * Distances from center in ascending order after the sort; rebuilt together with childIndex.
     */
    private ArrayList<Integer> childCenterXAbs = new ArrayList<>();
    /**
     * Maps each distance to the index of the child at that distance.
     */
    private SparseArray<Integer> childIndex = new SparseArray<>();

    private  int getViewCenterX(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Screen x of the view's middle, e.g. left edge 100 and width 300 give 250.
        return  location[0] + view.getWidth()/2;
    }
    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        /**
         * i 当前Child绘制的顺序
         * 返回第i个绘制的子View的索引
         */


        if(i == 0 || childIndex.size() != childCount) {
            // Rebuilt on the first slot of a pass, or when the child count no longer matches the
            // cached map.
            childCenterXAbs.clear();
            childIndex.clear();
            int centerX = getViewCenterX(CourseBannerViewPager.this);

            for(int j = 0; j < childCount; j++) {
                int childCenterX = getViewCenterX(getChildAt(j));
                int centerXAbs = Math.abs(centerX - childCenterX);
                /**
                 * 距离重复对处理
                 */
                if(childIndex.get(centerXAbs) != null) {
                    // A repeated distance is shifted by one so it gets its own key, e.g. two
                    // children 300 px away become 300 and 301.
                    centerXAbs += 1;
                }
                childCenterXAbs.add(centerXAbs);
                childIndex.append(centerXAbs, j);
            }
            Collections.sort(childCenterXAbs);
        }

        /**
         * 按距离viewpager中心由远到近依次绘制
         * 距离中心最近的子view最后绘制，显示在最上层
         * index 根据距离childCenterXAbs从childIndex SparseArray中查询
         */
        int index = childIndex.get(childCenterXAbs.get(childCount -1 -i));

        // Slots read the sorted list from its end: with distances [0, 400, 800], slot 0 draws the
        // child at 800 and slot 2 draws the centered child.
        return  index;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // Any exception from the superclass is printed and the event reported as not handled.
            return scrollable && super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return scrollable && super.onTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
