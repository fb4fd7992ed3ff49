/*
 * Shows the packages held by EmojiPackageManager in a plain list under a title bar with back and
 * sort buttons. initData reads the list, initLayout builds the whole view tree in code, and
 * initWidget wires the buttons and registers this activity as an observer of the manager, which
 * onDestroy undoes. refreshPackages runs on each onResume and each manager notification: it
 * re-reads the list, creates the adapter the first time and later hands the new list to that same
 * adapter.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.sticker.StringProvider;
import app.emoji.detail.StoreLayouts;
import com.ixdetec.bqmmplugin.bqmmsdk.sdk.EmojiPackageManager;
import com.ixdetec.bqmmplugin.rc.baseframe.ui.KJActivity;
import com.ixdetec.bqmmplugin.rc.baseframe.utils.DensityUtils;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.adapter.MyEmojiPackageAdapter;
import data.EmojiPackage;

import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public class EmojiPackageSetting extends KJActivity implements Observer {
    private LinearLayout backButtonContainer;
    private TextView sortButton, titleText;
    private ListView packageListView;
    private MyEmojiPackageAdapter packageAdapter;

    private List<EmojiPackage> packages;

    @Override
    public void initData() {
        super.initData();
        // The list is filled before initLayout() builds the views, so it exists before the first refresh.
        packages = EmojiPackageManager.getInstance().getPackages();
    }

    @Override
    public void update(Observable observable, Object o) {
        // Re-reads the manager's list whenever the manager notifies.
        refreshPackages();
    }

    /**
     * The title bar comes from the factory with a name-to-id map in its tag; the list view is
     * created here so initWidget can style it.
     */
    @Override
    public void initLayout() {
        LinearLayout settingLayout = new LinearLayout(this);
        settingLayout.setBackgroundColor(Color.WHITE);
        settingLayout.setOrientation(LinearLayout.VERTICAL);
        settingLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        View titleView = StoreLayouts.createTitleBar(this);
        Map<String,Integer> idMap = (Map<String,Integer>)titleView.getTag();
        backButtonContainer = (LinearLayout)titleView.findViewById(idMap.get("titleViewButtonBack"));
        backButtonContainer.setClickable(true);
        sortButton = (TextView)titleView.findViewById(idMap.get("titleViewTextViewSort"));
        sortButton.setVisibility(View.VISIBLE);
        sortButton.setText(StringProvider.strings.sortText);
        titleText = (TextView)titleView.findViewById(idMap.get("titleViewTextViewText"));

        settingLayout.addView(titleView);

        packageListView = new ListView(this);
        packageListView.setCacheColorHint(Color.TRANSPARENT);
        packageListView.setDivider(null);
        packageListView.setDividerHeight(0);
        packageListView.setScrollBarStyle(ListView.SCROLLBARS_OUTSIDE_OVERLAY);
        // Normal transcript mode scrolls to new items only when the list is already at its bottom.
        packageListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        // 14 dp converted to pixels, for example 28 px at a density of 2.0, applied to the left
        // and right sides only.
        int padding = DensityUtils.dpToPx(14);
        packageListView.setPadding(padding, 0, padding, 0);

        settingLayout.addView(packageListView);

        setContentView(settingLayout);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        backButtonContainer.setOnClickListener(new SettingBackClickListener(this));
        titleText.setText(StringProvider.strings.myEmojiTitle);
        packageListView.setCacheColorHint(Color.TRANSPARENT);
        packageListView.setBackgroundDrawable(null);
        packageListView.setBackgroundColor(Color.TRANSPARENT);
        sortButton.setOnClickListener(new SettingSortClickListener(this));

        // Registration comes last, after every view the refresh touches has been set up.
        EmojiPackageManager.getInstance().addObserver(this);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the addObserver in initWidget.
        EmojiPackageManager.getInstance().deleteObserver(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here picks up changes made while another page was in front.
        refreshPackages();
    }

    private void refreshPackages() {
        packages = EmojiPackageManager.getInstance().getPackages();
        // A null list leaves the adapter and visibility untouched; any other list, empty included,
        // is bound and shown.
        if (packages != null && packages.size() >= 0) {
            if (packageAdapter == null) {
                packageAdapter = new MyEmojiPackageAdapter(packages, this);
                packageListView.setAdapter(packageAdapter);
            } else {
                packageAdapter.setPackages(packages);
            }
            packageListView.setVisibility(View.VISIBLE);
        }
    }
}
