/*
 * Connects the card detail screen's fields to the views in its layout. The constructors look up
 * each view by id and cast it into the matching activity field, and unbind clears those fields
 * again. The one-argument constructor searches the activity window's decor view. The two-argument
 * form accepts any root view.
 */
package meldaria.aye_aye_paste_android.personal.device.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TesterCardDetailActivity_ViewBinding implements Unbinder {
    private TesterCardDetailActivity target;

    @UiThread
    public TesterCardDetailActivity_ViewBinding(TesterCardDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TesterCardDetailActivity_ViewBinding(TesterCardDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing from the source view or the view has a
        // different type. The quoted field name appears in that error message.
        target.vid_title = Utils.findRequiredViewAsType(source, R.id.vid_title, "field 'vid_title'", CustomTopView.class);
        target.imvHead = Utils.findRequiredViewAsType(source, R.id.imv_head, "field 'imvHead'", ImageView.class);
        target.vid_physique_have = Utils.findRequiredViewAsType(source, R.id.vid_physique_have, "field 'vid_physique_have'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_project_time = Utils.findRequiredViewAsType(source, R.id.tv_project_time, "field 'tv_project_time'", TextView.class);
        target.tv_people_num = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tv_people_num'", TextView.class);
        target.tv_all_money = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tv_all_money'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TesterCardDetailActivity target = this.target;
        // target also acts as the bound flag: once it is null the bindings are gone, so a second
        // unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that this binding no longer holds the activity.
        this.target = null;

        // Setting each field to null releases the activity's references to the views.
        target.vid_title = null;
        target.imvHead = null;
        target.vid_physique_have = null;
        target.tv_title = null;
        target.tv_project_time = null;
        target.tv_people_num = null;
        target.tv_all_money = null;
        target.rvList = null;
    }
}
