/*
 * Collects, breadth first, every descendant of a view group that has an id, excluding the root
 * itself. A null view or a view that is not a group yields an empty list. Matches are listed level
 * by level, in child order within each parent.
 */
package app.view;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ViewUtils2 {
	public static List<View> collectIdViews(View v) {
		List<View> views = new ArrayList<>();
		if (v == null || !(v instanceof ViewGroup)) {
			return views;
		}
		ViewGroup parent = (ViewGroup) v;
		LinkedList<ViewGroup> tasks = new LinkedList<>();
		tasks.add(parent);
		while (!tasks.isEmpty()) {
			ViewGroup p = tasks.removeFirst();
			for (int i = 0; i < p.getChildCount(); i++) {
				View child = p.getChildAt(i);
				if (child instanceof ViewGroup) {
					tasks.addLast((ViewGroup) p.getChildAt(i));
				}
				if (child.getId() != View.NO_ID) {
					views.add(child);
				}
			}
		}
		return views;
	}
}
