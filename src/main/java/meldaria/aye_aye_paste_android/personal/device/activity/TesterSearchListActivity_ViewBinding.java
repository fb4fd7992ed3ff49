/*
 * Connects TesterSearchListActivity's seven view fields to the views with matching ids under a
 * root view, and clears them again. The one-argument constructor uses the window's decor view as
 * that root. Each lookup uses findRequiredViewAsType, which fails when the id is missing or the
 * view has another type, so the layout must keep these ids and classes. unbind nulls every field,
 * and a second call throws because the activity reference is already cleared.
 */
package meldaria.aye_aye_paste_android.personal.device.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class TesterSearchListActivity_ViewBinding implements Unbinder {
    private TesterSearchListActivity activity;

    @UiThread
    public TesterSearchListActivity_ViewBinding(TesterSearchListActivity activity) {
        // The content view must already be set, since every lookup searches the decor view.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public TesterSearchListActivity_ViewBinding(TesterSearchListActivity activity, View source) {
        this.activity = activity;
        activity.vidTitle = Utils.findRequiredViewAsType(source, R.id.vid_title, "field 'vidTitle'", CustomTopView.class);
        activity.vidSearchEdit = Utils.findRequiredViewAsType(source, R.id.vid_search_edit, "field 'vidSearchEdit'", EditText.class);
        activity.vidSearchClose = Utils.findRequiredViewAsType(source, R.id.vid_search_close, "field 'vidSearchClose'", ImageView.class);
        activity.vidSearch = Utils.findRequiredViewAsType(source, R.id.vid_search, "field 'vidSearch'", TextView.class);
        activity.vidEmpty = Utils.findRequiredViewAsType(source, R.id.vid_empty, "field 'vidEmpty'", LinearLayout.class);
        activity.vidRefresh = Utils.findRequiredViewAsType(source, R.id.vid_refresh, "field 'vidRefresh'", SmartRefreshLayout.class);
        activity.vidRv = Utils.findRequiredViewAsType(source, R.id.vid_rv, "field 'vidRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TesterSearchListActivity activity = this.activity;
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields makes any repeated unbind reach the exception
        // above.
        this.activity = null;
        activity.vidTitle = null;
        activity.vidSearchEdit = null;
        activity.vidSearchClose = null;
        activity.vidSearch = null;
        activity.vidEmpty = null;
        activity.vidRefresh = null;
        activity.vidRv = null;
    }
}
