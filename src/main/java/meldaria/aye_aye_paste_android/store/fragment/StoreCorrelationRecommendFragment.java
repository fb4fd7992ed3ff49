/*
 * Inflates a recommendation layout, binds its container, and reports the summed height of the
 * container's children so a host can size itself.
 */
package meldaria.aye_aye_paste_android.store.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import android.support.annotation.Nullable;

public class StoreCorrelationRecommendFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.fsr_linear)
    LinearLayout fsr_linear;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {

    }

    @Override
    public void onClick(View v) {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent, so this call does not apply the layout params of
        // the XML root.
        View view = inflater.inflate(R.layout.fragment_store_recommend, null);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 子控件高度之和，无子控件时返回自身高度
     */
    public int getChildrenHeight() {
        int childCount = fsr_linear.getChildCount();
        int totalHeight = 0;
        // Example: children of 120 and 80 pixels give 200. Heights stay 0 until layout has run, so
        // the result holds only after the views are laid out.
        for (int i = 0; i < childCount; i++) {
            View child = fsr_linear.getChildAt(i);
            totalHeight += child.getHeight();
        }
        // With no children the sum stays 0, hence this fallback.
        if (childCount == 0) {
            return fsr_linear.getHeight();
        }
        return totalHeight;
    }
}
