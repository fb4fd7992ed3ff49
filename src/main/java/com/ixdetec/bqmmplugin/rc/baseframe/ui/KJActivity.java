package com.ixdetec.bqmmplugin.rc.baseframe.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Base of the SDK's screens. onCreate reads the data (initData), builds the content view
 * (initLayout), binds the views (initWidget) and then calls afterInit.
 */
public abstract class KJActivity extends Activity {
    public Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        initData();
        initLayout();
        initWidget();
        afterInit();
    }

    public abstract void initLayout();

    public void initData() {
    }

    public void initWidget() {
    }

    public void afterInit() {
    }

    public void showActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    public void showActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }
}
