/*
 * Fixes the order of a page's setup. The view comes from the subclass's onCreateContentView, and
 * onViewCreated calls onInitData after the framework hook, so loading data can already touch the
 * finished views. The unique key is the class name, so two instances of one subclass share it.
 */
package com.ixdetec.bqmmplugin.rc.baseframe.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the keyboard's pages: the subclass builds its view in onCreateContentView, and
 * onInitData runs once that view exists.
 */
public abstract class BaseFragment extends Fragment implements KeyedFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateContentView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onInitData();
    }

    protected abstract View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected void onInitData() {
    }

    @Override
    public String getUniqueKey() {
        return getClass().getName();
    }
}
