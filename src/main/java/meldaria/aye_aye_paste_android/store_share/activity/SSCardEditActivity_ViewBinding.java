/*
 * Butter Knife binding for SSCardEditActivity. It looks up 23 views by id, assigns each to the
 * matching field, and sets the same 23 fields to null on unbind. The one-argument constructor
 * searches the window's decor view, so the content view must already be set. Each lookup is
 * required: a missing id or a view of the wrong type throws, naming the field. After unbind the
 * target is forgotten, so a second call fails instead of silently passing.
 */
package meldaria.aye_aye_paste_android.store_share.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundTextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SSCardEditActivity_ViewBinding implements Unbinder {
    private SSCardEditActivity target;

    @UiThread
    public SSCardEditActivity_ViewBinding(SSCardEditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SSCardEditActivity_ViewBinding(SSCardEditActivity target, View source) {
        this.target = target;

        // The root is typed as a FrameLayout, so the layout's vid_root must be a FrameLayout or
        // this lookup throws.
        target.vid_root = Utils.findRequiredViewAsType(source, R.id.vid_root, "field 'vid_root'", FrameLayout.class);
        target.vid_title = Utils.findRequiredViewAsType(source, R.id.vid_title, "field 'vid_title'", CustomTopView.class);
        target.vid_activity_name = Utils.findRequiredViewAsType(source, R.id.vid_activity_name, "field 'vid_activity_name'", EditText.class);
        target.vid_activity_sort = Utils.findRequiredViewAsType(source, R.id.vid_activity_sort, "field 'vid_activity_sort'", EditText.class);
        // Both time fields are RoundTextView, not EditText, so they show values set from code
        // rather than typed input.
        target.vid_activity_time_start = Utils.findRequiredViewAsType(source, R.id.vid_activity_time_start, "field 'vid_activity_time_start'", RoundTextView.class);
        target.vid_activity_time_end = Utils.findRequiredViewAsType(source, R.id.vid_activity_time_end, "field 'vid_activity_time_end'", RoundTextView.class);
        target.vid_share_number = Utils.findRequiredViewAsType(source, R.id.vid_share_number, "field 'vid_share_number'", EditText.class);
        // Three tab headers. Each header has a matching container bound below.
        target.vid_tab1 = Utils.findRequiredViewAsType(source, R.id.vid_tab1, "field 'vid_tab1'", TextView.class);
        target.vid_tab2 = Utils.findRequiredViewAsType(source, R.id.vid_tab2, "field 'vid_tab2'", TextView.class);
        target.vid_tab3 = Utils.findRequiredViewAsType(source, R.id.vid_tab3, "field 'vid_tab3'", TextView.class);
        // The first tab's container holds one price input and its tip text.
        target.vid_tab1_linear = Utils.findRequiredViewAsType(source, R.id.vid_tab1_linear, "field 'vid_tab1_linear'", LinearLayout.class);
        target.vid_tab1_price = Utils.findRequiredViewAsType(source, R.id.vid_tab1_price, "field 'vid_tab1_price'", EditText.class);
        target.vid_tab1_price_tips = Utils.findRequiredViewAsType(source, R.id.vid_tab1_price_tips, "field 'vid_tab1_price_tips'", TextView.class);
        // The second tab's container holds two price inputs sharing a single tip text.
        target.vid_tab2_linear = Utils.findRequiredViewAsType(source, R.id.vid_tab2_linear, "field 'vid_tab2_linear'", LinearLayout.class);
        target.vid_tab2_price = Utils.findRequiredViewAsType(source, R.id.vid_tab2_price, "field 'vid_tab2_price'", EditText.class);
        target.vid_tab2_price2 = Utils.findRequiredViewAsType(source, R.id.vid_tab2_price2, "field 'vid_tab2_price2'", EditText.class);
        target.vid_tab2_price_tips = Utils.findRequiredViewAsType(source, R.id.vid_tab2_price_tips, "field 'vid_tab2_price_tips'", TextView.class);
        // Only the container is bound for the third tab; its contents are not looked up here.
        target.vid_tab3_linear = Utils.findRequiredViewAsType(source, R.id.vid_tab3_linear, "field 'vid_tab3_linear'", LinearLayout.class);
        target.vid_card_day = Utils.findRequiredViewAsType(source, R.id.vid_card_day, "field 'vid_card_day'", EditText.class);
        target.vid_card_day_tips = Utils.findRequiredViewAsType(source, R.id.vid_card_day_tips, "field 'vid_card_day_tips'", TextView.class);
        // The project list and its add button are bound as a pair.
        target.vid_project_recy = Utils.findRequiredViewAsType(source, R.id.vid_project_recy, "field 'vid_project_recy'", RecyclerView.class);
        target.vid_project_add = Utils.findRequiredViewAsType(source, R.id.vid_project_add, "field 'vid_project_add'", RoundTextView.class);
        target.vid_save = Utils.findRequiredViewAsType(source, R.id.vid_save, "field 'vid_save'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SSCardEditActivity target = this.target;
        // A second unbind reaches this check with target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the views. Any code that reads
        // these fields after unbind gets null.
        target.vid_root = null;
        target.vid_title = null;
        target.vid_activity_name = null;
        target.vid_activity_sort = null;
        target.vid_activity_time_start = null;
        target.vid_activity_time_end = null;
        target.vid_share_number = null;
        target.vid_tab1 = null;
        target.vid_tab2 = null;
        target.vid_tab3 = null;
        target.vid_tab1_linear = null;
        target.vid_tab1_price = null;
        target.vid_tab1_price_tips = null;
        target.vid_tab2_linear = null;
        target.vid_tab2_price = null;
        target.vid_tab2_price2 = null;
        target.vid_tab2_price_tips = null;
        target.vid_tab3_linear = null;
        target.vid_card_day = null;
        target.vid_card_day_tips = null;
        target.vid_project_recy = null;
        target.vid_project_add = null;
        target.vid_save = null;
    }
}
