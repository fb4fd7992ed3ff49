/*
 * Keeps the tag data and a set of preselected positions; every change to that set calls
 * notifyDataChanged, which makes the attached TagFlowLayout rebuild all its tags and copy the set
 * again.
 */
package meldaria.aye_aye_paste_android.circle.widget.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Supplies the tags of a TagFlowLayout and the positions that start selected.
 */
public abstract class TagAdapter<T> {
    private final List<T> data;
    private final Set<Integer> selected = new HashSet<>();
    private TagFlowLayout layout;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        // Null data counts as 0 tags, so the showTags loop never reaches getItem on a null list.
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /**
     * Called by TagFlowLayout.setAdapter; until then notifyDataChanged does nothing.
     */
    void attach(TagFlowLayout layout) {
        this.layout = layout;
    }

    /**
     * Returns the live set, which showTags copies rather than keeps.
     */
    Set<Integer> getPreselected() {
        return selected;
    }

    public void setSelectedList(Set<Integer> positions) {
        selected.clear();
        selected.addAll(positions);
        notifyDataChanged();
    }

    /**
     * Makes this position the only selected one.
     */
    public void setSelectedPosition(int position) {
        selected.clear();
        selected.add(position);
        notifyDataChanged();
    }

    public void clearSelected() {
        selected.clear();
        notifyDataChanged();
    }

    /**
     * Builds the tags again from the data.
     */
    public void notifyDataChanged() {
        if (layout != null) {
            layout.showTags();
        }
    }
}
