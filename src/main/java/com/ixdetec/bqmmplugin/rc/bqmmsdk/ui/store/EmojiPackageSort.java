/*
 * Lets the user reorder the manager's packages in a drag-sort list. initWidget resolves views
 * through id maps in view tags, sets up the back and finish buttons, a progress dialog and the
 * drop listener, then registers with EmojiPackageManager as an observer until onDestroy.
 * refreshPackages runs on each onResume and each manager notification; it picks the tip text and
 * shows or hides the list. The package-private fields are reachable by the listener classes in
 * this package, all of which are built with this activity.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.emoji.detail.SortLayoutFactory;
import app.sticker.StringProvider;
import com.ixdetec.bqmmplugin.bqmmsdk.sdk.EmojiPackageManager;
import com.ixdetec.bqmmplugin.rc.baseframe.ui.KJActivity;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.adapter.SortAdapter;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.ResourceHelper;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.dragsort.DragSortListView;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.dragsort.OnItemMoveListener;
import data.EmojiPackage;

import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public class EmojiPackageSort extends KJActivity implements Observer {
    private View rootView;
    private LinearLayout backButton;
    private TextView titleText, finishButton, tipText;
    private DragSortListView dragListView;
    private List<EmojiPackage> packages;
    /**
     * Created by the first refresh that finds packages, then reused.
     */
    SortAdapter dragAdapter;
    /**
     * Built in initWidget and not dismissed by a touch outside it.
     */
    ProgressDialog progressDialog;
    boolean orderChanged = false;

    @Override
    public void update(Observable observable, Object o) {
        // Re-reads the list on each manager notification.
        refreshPackages();
    }

    /**
     * This field is initialised before initWidget() runs, so setDropListener always receives a non-null
     * listener.
     */
    private OnItemMoveListener dropListener = new SortItemMoveListener(this);

    @Override
    public void initData() {
        super.initData();
        packages = EmojiPackageManager.getInstance().getPackages();
    }

    @Override
    public void initLayout() {
        rootView = SortLayoutFactory.createSortPage(this);
        setContentView(rootView);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        Map<String, Integer> idMap = (Map<String, Integer>) rootView.getTag();
        // The title bar's own id map sits in its tag, so the back, finish and title views are
        // resolved in two steps.
        Map<String,Integer> titleIdMap = (Map<String,Integer>)(findViewById(idMap.get("sortTitleView"))).getTag();
        backButton = (LinearLayout) rootView.findViewById(titleIdMap.get("titleViewButtonBack"));
        finishButton = (TextView) rootView.findViewById(titleIdMap.get("titleViewTextViewSort"));
        titleText = (TextView) rootView.findViewById(titleIdMap.get("titleViewTextViewText"));
        dragListView = (DragSortListView) findViewById(idMap.get("sortDragSortListView"));
        tipText = (TextView) rootView.findViewById(idMap.get("sortTextViewTip"));

        backButton.setClickable(true);
        backButton.setOnClickListener(new SortBackClickListener(this));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("更新中……");
        progressDialog.setCanceledOnTouchOutside(false);
        finishButton.setText(StringProvider.strings.finishText);
        finishButton.setTextColor(ResourceHelper.getColor("bqmm_sort_finish_button_color", 0xFF36CAB6));
        finishButton.setVisibility(View.VISIBLE);
        finishButton.setOnClickListener(new SortSaveClickListener(this));
        titleText.setText(StringProvider.strings.myEmojiTitle);
        dragListView.setDropListener(dropListener);

        EmojiPackageManager.getInstance().addObserver(this);
    }

    @Override
    protected void onDestroy() {
         // Pairs with the addObserver at the end of initWidget.
         EmojiPackageManager.getInstance().deleteObserver(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes on every resume so the list matches the manager after another page changed it.
        refreshPackages();
    }

    private void refreshPackages() {
        packages = EmojiPackageManager.getInstance().getPackages();
        // The empty tip shows by default and is replaced only when packages exist. An empty list
        // is hidden.
        tipText.setText(StringProvider.strings.emptyTip);
        if (packages != null && packages.size() > 0) {
            tipText.setText(StringProvider.strings.sortTip);
            if (dragAdapter == null) {
                dragAdapter = new SortAdapter(packages, this);
                dragListView.setAdapter(dragAdapter);
                // Dragging is switched on once, when the adapter is first attached.
                dragListView.setDragEnabled(true);
            } else {
                dragAdapter.setPackages(packages);
            }
            dragListView.setVisibility(View.VISIBLE);
        } else {
            // A null list only hides the view; the adapter keeps whatever it held before.
            if (dragAdapter != null && packages != null) {
                dragAdapter.setPackages(packages);
            }
            dragListView.setVisibility(View.GONE);
        }
    }

}
