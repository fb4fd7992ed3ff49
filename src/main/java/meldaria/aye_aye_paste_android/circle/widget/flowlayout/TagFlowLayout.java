/*
 * Builds one child per adapter position in showTags and keeps its own copy of the selected
 * positions, which taps then change. Any notifyDataChanged on the adapter rebuilds every tag and
 * resets that copy to the adapter's preselection, which drops selections made by tapping.
 */
package meldaria.aye_aye_paste_android.circle.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * A FlowLayout of tags from a TagAdapter. Tapping a tag tells the listener and, when selection is
 * allowed (max select count not 0), toggles the tag's selected state; with a count of 1 the tag
 * replaces the previous choice, -1 means no limit.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;
    /**
     * Read only when a tag is tapped, so changing it leaves tags that are already selected as they
     * are.
     */
    private int maxSelectCount = -1;
    private final Set<Integer> selected = new HashSet<>();

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setMaxSelectCount(int count) {
        this.maxSelectCount = count;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        showTags();
    }

    public Set<Integer> getSelectedList() {
        // A copy, so callers cannot change the layout's selection through it.
        return new HashSet<>(selected);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void showTags() {
        removeAllViews();
        selected.clear();
        selected.addAll(adapter.getPreselected());
        TagAdapter tags = adapter;
        for (int i = 0; i < tags.getCount(); i++) {
            View tag = tags.getView(this, i, tags.getItem(i));
            tag.setSelected(selected.contains(i));
            final int position = i;
            // position is captured per tag, and each child's index equals its position because
            // tags are added in order after removeAllViews; the single-choice branch relies on
            // this when it calls getChildAt.
            tag.setOnClickListener(v -> onTagTapped(v, position));
            addView(tag);
        }
    }

    private void onTagTapped(View tag, int position) {
        // With a count of 0 the selection stays untouched, but the listener below still runs.
        if (maxSelectCount != 0) {
            if (selected.contains(position)) {
                selected.remove(position);
                tag.setSelected(false);
            } else if (maxSelectCount == 1) {
                for (Integer old : selected) {
                    getChildAt(old).setSelected(false);
                }
                selected.clear();
                selected.add(position);
                tag.setSelected(true);
            } else if (maxSelectCount < 0 || selected.size() < maxSelectCount) {
                selected.add(position);
                tag.setSelected(true);
            }
        }
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(tag, position, this);
        }
    }
}
