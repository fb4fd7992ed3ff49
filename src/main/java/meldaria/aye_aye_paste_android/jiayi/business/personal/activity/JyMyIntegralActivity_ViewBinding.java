/*
 * Connects a JyMyIntegralActivity to its layout in the ButterKnife Unbinder style. The constructor
 * looks up fifteen views by id and stores them in the activity's fields. It also attaches a
 * debouncing click listener to five of them, and each listener forwards to the activity's single
 * onClick. The five clickable views are kept in this object's own fields so that unbind can detach
 * their listeners later. Construction must happen after the activity's content view is set, and
 * unbind may run only once; after it, the activity's view fields are null.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class JyMyIntegralActivity_ViewBinding implements Unbinder {
    /**
     * Activity receiving the views; unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private JyMyIntegralActivity target;

    @UiThread
    public JyMyIntegralActivity_ViewBinding(JyMyIntegralActivity target) {
        // Uses the window's decor view as the search root, so every view in the activity's
        // hierarchy is reachable; the content view must already be inflated or the required
        // lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JyMyIntegralActivity_ViewBinding(JyMyIntegralActivity target, View source) {
        this.target = target;

        // Temporary holder, reused for each view that needs both a field and a click listener.
        View view;
        // Each required lookup throws IllegalStateException, naming the field from the quoted
        // description, when the id is absent from the hierarchy; the AsType form also fails when
        // the view has a different class.
        target.mAjmiIntegralIv = Utils.findRequiredViewAsType(source, R.id.ajmi_integral_iv, "field 'mAjmiIntegralIv'", ImageView.class);
        target.mAjmiIntegralTv = Utils.findRequiredViewAsType(source, R.id.ajmi_integral_tv, "field 'mAjmiIntegralTv'", TextView.class);
        target.mAjmiIntegralUnitTv = Utils.findRequiredViewAsType(source, R.id.ajmi_integral_unit_tv, "field 'mAjmiIntegralUnitTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ajmi_look_integral_detail_tv, "field 'mAjmiLookIntegralDetailTv' and method 'onClick'");
        // The view is found once as a plain View and then cast for the field, so the same object
        // gets the listener and is remembered for unbind.
        target.mAjmiLookIntegralDetailTv = Utils.castView(view, R.id.ajmi_look_integral_detail_tv, "field 'mAjmiLookIntegralDetailTv'", TextView.class);
        boundLookIntegralDetailView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches the
        // activity once; all five clickable views call the same onClick, which must tell them
        // apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ajmi_rule_ib, "field 'mAjmiRuleIb' and method 'onClick'");
        target.mAjmiRuleIb = Utils.castView(view, R.id.ajmi_rule_ib, "field 'mAjmiRuleIb'", ImageButton.class);
        boundRuleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mAjmiSiBefoerTv = Utils.findRequiredViewAsType(source, R.id.ajmi_si_befoer_tv, "field 'mAjmiSiBefoerTv'", TextView.class);
        target.mAjmiMiddleTv = Utils.findRequiredViewAsType(source, R.id.ajmi_middle_tv, "field 'mAjmiMiddleTv'", TextView.class);
        target.mAjmiLaterTv = Utils.findRequiredViewAsType(source, R.id.ajmi_later_tv, "field 'mAjmiLaterTv'", TextView.class);
        target.mAjmiAwardTv = Utils.findRequiredViewAsType(source, R.id.ajmi_award_tv, "field 'mAjmiAwardTv'", TextView.class);
        target.mAjmiSignInRecordRv = Utils.findRequiredViewAsType(source, R.id.ajmi_sign_in_record_rv, "field 'mAjmiSignInRecordRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ajmi_si_status_bg_iv, "field 'mAjmiSiStatusBgIv' and method 'onClick'");
        target.mAjmiSiStatusBgIv = Utils.castView(view, R.id.ajmi_si_status_bg_iv, "field 'mAjmiSiStatusBgIv'", ImageView.class);
        boundSiStatusBgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mAjmiSiStatusHintTv = Utils.findRequiredViewAsType(source, R.id.ajmi_si_status_hint_tv, "field 'mAjmiSiStatusHintTv'", TextView.class);
        target.mAjmiSiStatusAwardTv = Utils.findRequiredViewAsType(source, R.id.ajmi_si_status_award_tv, "field 'mAjmiSiStatusAwardTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ajmi_look_si_detail_tv, "field 'mAjmiLookSiDetailTv' and method 'onClick'");
        target.mAjmiLookSiDetailTv = Utils.castView(view, R.id.ajmi_look_si_detail_tv, "field 'mAjmiLookSiDetailTv'", TextView.class);
        boundLookSiDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ajmi_si_status_ll, "field 'mAjmiSiStatusLl' and method 'onClick'");
        target.mAjmiSiStatusLl = Utils.castView(view, R.id.ajmi_si_status_ll, "field 'mAjmiSiStatusLl'", LinearLayout.class);
        boundSiStatusLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        JyMyIntegralActivity target = this.target;
        // target doubles as the bound flag: a second unbind finds it null and fails instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields drops the activity's references to its views; any activity code
        // that touches them after this sees null.
        target.mAjmiIntegralIv = null;
        target.mAjmiIntegralTv = null;
        target.mAjmiIntegralUnitTv = null;
        target.mAjmiLookIntegralDetailTv = null;
        target.mAjmiRuleIb = null;
        target.mAjmiSiBefoerTv = null;
        target.mAjmiMiddleTv = null;
        target.mAjmiLaterTv = null;
        target.mAjmiAwardTv = null;
        target.mAjmiSignInRecordRv = null;
        target.mAjmiSiStatusBgIv = null;
        target.mAjmiSiStatusHintTv = null;
        target.mAjmiSiStatusAwardTv = null;
        target.mAjmiLookSiDetailTv = null;
        target.mAjmiSiStatusLl = null;

        // Detaching each listener removes the view's reference to a listener that captures the
        // activity; all five fields are non-null here because the constructor sets every one of
        // them before unbind can run.
        boundLookIntegralDetailView.setOnClickListener(null);
        boundLookIntegralDetailView = null;
        boundRuleView.setOnClickListener(null);
        boundRuleView = null;
        boundSiStatusBgView.setOnClickListener(null);
        boundSiStatusBgView = null;
        boundLookSiDetailView.setOnClickListener(null);
        boundLookSiDetailView = null;
        boundSiStatusLlView.setOnClickListener(null);
        boundSiStatusLlView = null;
    }

    /**
     * Views that carry click listeners, kept only so that unbind can remove those listeners.
     */
    private View boundLookIntegralDetailView;
    private View boundRuleView;
    private View boundSiStatusBgView;
    private View boundLookSiDetailView;
    private View boundSiStatusLlView;
}
