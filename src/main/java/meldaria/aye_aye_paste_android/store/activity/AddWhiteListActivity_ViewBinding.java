/*
 * Connects AddWhiteListActivity to its layout. The constructor finds each view by id in source and
 * writes it into the activity's fields. A required view that is missing makes that lookup fail.
 * The add button also gets a debouncing click listener that forwards to the activity's onClick.
 * unbind nulls every field and detaches that listener, and a second unbind throws.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CircularImageView;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class AddWhiteListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while bindings are live; unbind uses it to detect a repeated call.
     */
    private AddWhiteListActivity target;

    /**
     * Kept so unbind can remove the click listener from the add button.
     */
    private View arwlAddView;

    @UiThread
    public AddWhiteListActivity_ViewBinding(AddWhiteListActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's window
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddWhiteListActivity_ViewBinding(final AddWhiteListActivity target, View source) {
        this.target = target;

        View view;
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
        target.mAawlSearchIv = Utils.findRequiredViewAsType(source, R.id.aawl_search_iv, "field 'mAawlSearchIv'", ImageView.class);
        target.mAawlSearchEt = Utils.findRequiredViewAsType(source, R.id.aawl_search_et, "field 'mAawlSearchEt'", EditText.class);
        target.mAawlSearchRl = Utils.findRequiredViewAsType(source, R.id.aawl_search_rl, "field 'mAawlSearchRl'", RelativeLayout.class);
        target.mAawlCiv = Utils.findRequiredViewAsType(source, R.id.aawl_civ, "field 'mAawlCiv'", CircularImageView.class);
        target.mAawlAgencyNameTv = Utils.findRequiredViewAsType(source, R.id.aawl_agency_name_tv, "field 'mAawlAgencyNameTv'", TextView.class);
        target.mAawlAgencyNumberTv = Utils.findRequiredViewAsType(source, R.id.aawl_agency_number_tv, "field 'mAawlAgencyNumberTv'", TextView.class);
        target.mAawlMobileTv = Utils.findRequiredViewAsType(source, R.id.aawl_mobile_tv, "field 'mAawlMobileTv'", TextView.class);
        target.mAawlUserInfoRl = Utils.findRequiredViewAsType(source, R.id.aawl_user_info_rl, "field 'mAawlUserInfoRl'", RelativeLayout.class);
        // The view is found and cast in two steps because the uncast view is also needed to attach
        // the listener and to keep in arwlAddView.
        view = Utils.findRequiredView(source, R.id.arwl_add_tv, "field 'mArwlAddTv' and method 'onClick'");
        target.mArwlAddTv = Utils.castView(view, R.id.arwl_add_tv, "field 'mArwlAddTv'", TextView.class);
        arwlAddView = view;
        // The debouncing listener drops a click that arrives before the previous one has finished
        // being handled, so quick repeated taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mArwlBottomLl = Utils.findRequiredViewAsType(source, R.id.arwl_bottom_ll, "field 'mArwlBottomLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddWhiteListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopTitle = null;
        target.mAawlSearchIv = null;
        target.mAawlSearchEt = null;
        target.mAawlSearchRl = null;
        target.mAawlCiv = null;
        target.mAawlAgencyNameTv = null;
        target.mAawlAgencyNumberTv = null;
        target.mAawlMobileTv = null;
        target.mAawlUserInfoRl = null;
        target.mArwlAddTv = null;
        target.mArwlBottomLl = null;

        // Detaching the listener stops the button from keeping a reference to the activity through
        // the forwarding listener.
        arwlAddView.setOnClickListener(null);
        arwlAddView = null;
    }
}
