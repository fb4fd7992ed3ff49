// Stand-in for RongCloud IMKit's ProviderContainerView: holds the view a template made, one per template.
package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import io.rong.imkit.widget.provider.IContainerItemProvider;

import java.util.HashMap;
import java.util.Map;

public class ProviderContainerView extends FrameLayout {
    private final Map<Class<?>, View> children = new HashMap<>();

    public ProviderContainerView(Context context) {
        super(context);
    }

    public ProviderContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The view of this template, made the first time; the views of other templates are hidden. */
    public View inflate(IContainerItemProvider provider) {
        View view = children.get(provider.getClass());
        if (view == null) {
            view = provider.newView(getContext(), this);
            children.put(provider.getClass(), view);
            addView(view);
        }
        for (View child : children.values()) {
            child.setVisibility(child == view ? VISIBLE : GONE);
        }
        return view;
    }
}
