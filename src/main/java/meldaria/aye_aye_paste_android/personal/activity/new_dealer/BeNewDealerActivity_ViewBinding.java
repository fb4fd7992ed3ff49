/*
 * Binds BeNewDealerActivity's views to its fields and sends clicks on four of them to the
 * activity's onClick. The constructor looks up each view under the source view. Every lookup is
 * required, so a missing view or one of the wrong type fails the bind. Four views are both stored
 * in a field and used as click targets. For each of these, the view is looked up once, cast to the
 * field's type, kept in a private field and given a listener. unbind clears every field, removes
 * all four listeners, and may be called only once.
 */
package meldaria.aye_aye_paste_android.personal.activity.new_dealer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BeNewDealerActivity_ViewBinding implements Unbinder {

    /**
     * Holds the bound activity until unbind runs. Null marks the bindings as cleared.
     */
    private BeNewDealerActivity target;
    /**
     * Keeps the ID-type row so unbind can detach its listener.
     */
    private View view2131362345;
    /**
     * Keeps the province text view so unbind can detach its listener.
     */
    private View view2131362338;
    /**
     * Keeps the province icon so unbind can detach its listener.
     */
    private View view2131362346;
    /**
     * Keeps the confirm button so unbind can detach its listener.
     */
    private View view2131362333;

    @UiThread
    public BeNewDealerActivity_ViewBinding(BeNewDealerActivity target) {
        // Binds against the window's decor view, so setContentView must have run before this
        // constructor is called.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BeNewDealerActivity_ViewBinding(final BeNewDealerActivity target, View source) {
        this.target = target;

        View view;
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
        target.mAbndHintTv = Utils.findRequiredViewAsType(source, R.id.abnd_hint_tv, "field 'mAbndHintTv'", TextView.class);
        target.mAbndAgencyNumberEt = Utils.findRequiredViewAsType(source, R.id.abnd_agency_number_et, "field 'mAbndAgencyNumberEt'", EditText.class);
        target.mAbndAgencyNumberLine = Utils.findRequiredView(source, R.id.abnd_agency_number_line, "field 'mAbndAgencyNumberLine'");
        target.mAbndRealNameEt = Utils.findRequiredViewAsType(source, R.id.abnd_real_name_et, "field 'mAbndRealNameEt'", EditText.class);
        target.mAbndRealNameLine = Utils.findRequiredView(source, R.id.abnd_real_name_line, "field 'mAbndRealNameLine'");
        target.mAbndIdTypeTv = Utils.findRequiredViewAsType(source, R.id.abnd_id_type_tv, "field 'mAbndIdTypeTv'", TextView.class);
        target.mAbndIdTypeLine = Utils.findRequiredView(source, R.id.abnd_id_type_line, "field 'mAbndIdTypeLine'");
        target.mAbndSelectItIv = Utils.findRequiredViewAsType(source, R.id.abnd_select_it_iv, "field 'mAbndSelectItIv'", ImageView.class);
        // The lookup message names both the field and the method, because this one view fills a
        // field and also gets a click listener. The cast is done separately so the same view
        // object serves both uses.
        view = Utils.findRequiredView(source, R.id.abnd_id_type_rl, "field 'mAbndIdTypeRl' and method 'onClick'");
        target.mAbndIdTypeRl = Utils.castView(view, R.id.abnd_id_type_rl, "field 'mAbndIdTypeRl'", RelativeLayout.class);
        view2131362345 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener calls the activity's single onClick, which switches on the
                // clicked view's id.
                target.onClick(p0);
            }
        });
        target.mAbndIdCardEt = Utils.findRequiredViewAsType(source, R.id.abnd_id_card_et, "field 'mAbndIdCardEt'", EditText.class);
        target.mAbndIdCardLine = Utils.findRequiredView(source, R.id.abnd_id_card_line, "field 'mAbndIdCardLine'");
        target.mAbndMobileLl = Utils.findRequiredViewAsType(source, R.id.abnd_mobile_ll, "field 'mAbndMobileLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.abnd_select_province_tv, "field 'mAbndSelectProvinceTv' and method 'onClick'");
        target.mAbndSelectProvinceTv = Utils.castView(view, R.id.abnd_select_province_tv, "field 'mAbndSelectProvinceTv'", TextView.class);
        view2131362338 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.abnd_select_province_iv, "field 'mAbndSelectProvinceIv' and method 'onClick'");
        target.mAbndSelectProvinceIv = Utils.castView(view, R.id.abnd_select_province_iv, "field 'mAbndSelectProvinceIv'", ImageView.class);
        view2131362346 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mAbndSpLine = Utils.findRequiredView(source, R.id.abnd_sp_line, "field 'mAbndSpLine'");
        // The confirm button is kept both as a field and as a click target. The activity uses the
        // field to dim or enable it.
        view = Utils.findRequiredView(source, R.id.abnd_confirm_btn, "field 'mAbndConfirmBtn' and method 'onClick'");
        target.mAbndConfirmBtn = Utils.castView(view, R.id.abnd_confirm_btn, "field 'mAbndConfirmBtn'", Button.class);
        view2131362333 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The root layout is bound last. The activity uses it as the anchor for the area picker.
        target.mAbndRl = Utils.findRequiredViewAsType(source, R.id.abnd_rl, "field 'mAbndRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BeNewDealerActivity target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopTitle = null;
        target.mAbndHintTv = null;
        target.mAbndAgencyNumberEt = null;
        target.mAbndAgencyNumberLine = null;
        target.mAbndRealNameEt = null;
        target.mAbndRealNameLine = null;
        target.mAbndIdTypeTv = null;
        target.mAbndIdTypeLine = null;
        target.mAbndSelectItIv = null;
        target.mAbndIdTypeRl = null;
        target.mAbndIdCardEt = null;
        target.mAbndIdCardLine = null;
        target.mAbndMobileLl = null;
        target.mAbndSelectProvinceTv = null;
        target.mAbndSelectProvinceIv = null;
        target.mAbndSpLine = null;
        target.mAbndConfirmBtn = null;
        target.mAbndRl = null;

        // Detaching the listeners releases the anonymous listeners, which hold the activity
        // through the captured target.
        view2131362345.setOnClickListener(null);
        view2131362345 = null;
        view2131362338.setOnClickListener(null);
        view2131362338 = null;
        view2131362346.setOnClickListener(null);
        view2131362346 = null;
        view2131362333.setOnClickListener(null);
        view2131362333 = null;
    }
}
