// Stand-in for DevUtils (dev.utils.app): view visibility and selection helpers.
package dev.utils.app;

import android.widget.ListView;
import android.widget.ListAdapter;
import android.view.ViewGroup;
import android.view.View;

public final class ViewUtils {

    private ViewUtils() {
    }

    public static int getVisibility(boolean visible) {
        return visible ? View.VISIBLE : View.GONE;
    }

    public static boolean setVisibility(boolean visible, View view) {
        if (view != null) view.setVisibility(getVisibility(visible));
        return visible;
    }

    public static boolean setVisibilitys(boolean visible, View... views) {
        setVisibilitys(getVisibility(visible), views);
        return visible;
    }

    public static void setVisibilitys(int visibility, View... views) {
        if (views == null) return;
        for (View view : views) {
            if (view != null) view.setVisibility(visibility);
        }
    }

    public static void toggleVisibilitys(View shown, View... hidden) {
        setVisibility(true, shown);
        setVisibilitys(false, hidden);
    }

    public static void reverseVisibility(boolean first, View firstView, View secondView) {
        setVisibility(first, firstView);
        setVisibility(!first, secondView);
    }

    public static boolean isVisibility(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    public static boolean isVisibility(View view, boolean defaultValue) {
        return view == null ? defaultValue : view.getVisibility() == View.VISIBLE;
    }

    public static void setSelected(boolean selected, View... views) {
        if (views == null) return;
        for (View view : views) {
            if (view != null) view.setSelected(selected);
        }
    }

    public static View getChildAt(ViewGroup group) {
        return group == null || group.getChildCount() == 0 ? null : group.getChildAt(0);
    }

    public static void fitListViewHeight(ListView listView, boolean withDividers) {
        if (listView == null || listView.getAdapter() == null) return;
        ListAdapter adapter = listView.getAdapter();
        int width = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += item.getMeasuredHeight();
        }
        if (withDividers && adapter.getCount() > 1) height += listView.getDividerHeight() * (adapter.getCount() - 1);
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        if (params == null) return;
        params.height = height + listView.getPaddingTop() + listView.getPaddingBottom();
        listView.setLayoutParams(params);
    }
}
