// Stand-in for DevUtils (dev.utils.app): view visibility and selection helpers.
package dev.utils.app;

import android.widget.ListView;
import android.widget.ListAdapter;
import android.view.ViewGroup;
import android.view.View;

public final class i1_2 {

    private i1_2() {
    }

    public static int x(boolean visible) {
        return visible ? View.VISIBLE : View.GONE;
    }

    public static boolean y0(boolean visible, View view) {
        if (view != null) view.setVisibility(x(visible));
        return visible;
    }

    public static boolean A0(boolean visible, View... views) {
        x0(x(visible), views);
        return visible;
    }

    public static void x0(int visibility, View... views) {
        if (views == null) return;
        for (View view : views) {
            if (view != null) view.setVisibility(visibility);
        }
    }

    public static void E0(View shown, View... hidden) {
        y0(true, shown);
        A0(false, hidden);
    }

    public static void U(boolean first, View firstView, View secondView) {
        y0(first, firstView);
        y0(!first, secondView);
    }

    public static boolean F(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    public static boolean G(View view, boolean defaultValue) {
        return view == null ? defaultValue : view.getVisibility() == View.VISIBLE;
    }

    public static void w0(boolean selected, View... views) {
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
