/*
 * Connects AddProprietaryProjectActivity to its layout. The constructor looks up each required
 * view by id under the source view and stores it in the activity's matching field. On five of
 * those views it attaches a debouncing click listener that forwards to the activity's single
 * onClick. It keeps those five views in its own fields so unbind can later detach their listeners.
 * unbind may run only once; afterwards the activity's view fields and this object's references are
 * all null.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddProprietaryProjectActivity_ViewBinding implements Unbinder {
    private AddProprietaryProjectActivity target;

    /**
     * Clickable views kept here only so unbind can remove their listeners; the activity's copies
     * are cleared separately.
     */
    private View shelvesExplainView;
    private View switchShelvesView;
    private View addSpecView;
    private View deleteProjectView;
    private View singleDeleteProjectView;

    /**
     * The window's decor view is the search root, so every bound id must exist somewhere in the
     * activity's content hierarchy.
     */
    @UiThread
    public AddProprietaryProjectActivity_ViewBinding(AddProprietaryProjectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddProprietaryProjectActivity_ViewBinding(final AddProprietaryProjectActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class; the quoted text names the field in that error.
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
        target.mAappShelvesTipTv = Utils.findRequiredViewAsType(source, R.id.aapp_shelves_tip_tv, "field 'mAappShelvesTipTv'", TextView.class);
        // For clickable views the lookup and the cast are separate steps, so one View reference
        // can be cast into the activity field and also kept for unbind.
        view = Utils.findRequiredView(source, R.id.aapp_shelves_explain_iv, "field 'mAappShelvesExplainIv' and method 'onClick'");
        target.mAappShelvesExplainIv = Utils.castView(view, R.id.aapp_shelves_explain_iv, "field 'mAappShelvesExplainIv'", ImageView.class);
        shelvesExplainView = view;
        // DebouncingOnClickListener ignores a tap that comes too soon after an accepted one, then
        // passes the tapped view to onClick, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.aapp_switch_shelves_iv, "field 'mAappSwitchShelvesIv' and method 'onClick'");
        target.mAappSwitchShelvesIv = Utils.castView(view, R.id.aapp_switch_shelves_iv, "field 'mAappSwitchShelvesIv'", ImageView.class);
        switchShelvesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views from here to the project description field get no listener; they are only found,
        // cast and stored.
        target.mAappShelvesRl = Utils.findRequiredViewAsType(source, R.id.aapp_shelves_rl, "field 'mAappShelvesRl'", RelativeLayout.class);
        target.mAappProjectNameEt = Utils.findRequiredViewAsType(source, R.id.aapp_project_name_et, "field 'mAappProjectNameEt'", EditText.class);
        target.mAappProjectDesEt = Utils.findRequiredViewAsType(source, R.id.aapp_project_des_et, "field 'mAappProjectDesEt'", EditText.class);
        target.mAappRv = Utils.findRequiredViewAsType(source, R.id.aapp_rv, "field 'mAappRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.aapp_add_spec_tv, "field 'mAappAddSpecTv' and method 'onClick'");
        target.mAappAddSpecTv = Utils.castView(view, R.id.aapp_add_spec_tv, "field 'mAappAddSpecTv'", TextView.class);
        addSpecView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.aapp_delete_project_tv, "field 'mAappDeleteProjectTv' and method 'onClick'");
        target.mAappDeleteProjectTv = Utils.castView(view, R.id.aapp_delete_project_tv, "field 'mAappDeleteProjectTv'", TextView.class);
        deleteProjectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mAappHintTv = Utils.findRequiredViewAsType(source, R.id.aapp_hint_tv, "field 'mAappHintTv'", TextView.class);
        target.mAappSv = Utils.findRequiredViewAsType(source, R.id.aapp_sv, "field 'mAappSv'", NestedScrollView.class);
        // The last clickable view follows the same pattern, so all five click targets share one
        // onClick handler on the activity.
        view = Utils.findRequiredView(source, R.id.aapp_single_delete_project_tv, "field 'mAappSingleDeleteProjectTv' and method 'onClick'");
        target.mAappSingleDeleteProjectTv = Utils.castView(view, R.id.aapp_single_delete_project_tv, "field 'mAappSingleDeleteProjectTv'", TextView.class);
        singleDeleteProjectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Reads target into a local before clearing this.target, so a second unbind call fails the
        // null check and throws instead of clearing things twice.
        AddProprietaryProjectActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls every view field so the activity no longer holds references into the layout's
        // views.
        target.mTopTitle = null;
        target.mAappShelvesTipTv = null;
        target.mAappShelvesExplainIv = null;
        target.mAappSwitchShelvesIv = null;
        target.mAappShelvesRl = null;
        target.mAappProjectNameEt = null;
        target.mAappProjectDesEt = null;
        target.mAappRv = null;
        target.mAappAddSpecTv = null;
        target.mAappDeleteProjectTv = null;
        target.mAappHintTv = null;
        target.mAappSv = null;
        target.mAappSingleDeleteProjectTv = null;

        // Each listener is removed before its reference is dropped; otherwise the view would keep
        // calling back into the activity after unbind.
        shelvesExplainView.setOnClickListener(null);
        shelvesExplainView = null;
        switchShelvesView.setOnClickListener(null);
        switchShelvesView = null;
        addSpecView.setOnClickListener(null);
        addSpecView = null;
        deleteProjectView.setOnClickListener(null);
        deleteProjectView = null;
        singleDeleteProjectView.setOnClickListener(null);
        singleDeleteProjectView = null;
    }
}
