/*
 * Connects NewMyUpgradeActivity's fields and click handling to the views in its layout. The
 * constructor looks up each required view by ID and casts it to the field's type. For each of the
 * five IDs listed in the activity's @OnClick, it also installs a debouncing listener that forwards
 * to target.onClick. Those five views are kept in fields so unbind can detach their listeners
 * after the target's fields are nulled. ButterKnife.bind(activity) creates this binding, and
 * unbind may run only once; a second call throws.
 */
package meldaria.aye_aye_paste_android.personal.activity.new_dealer;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CircularImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class NewMyUpgradeActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private NewMyUpgradeActivity target;

    /**
     * Clickable views are kept here so unbind can still reach them after it nulls the matching
     * target fields.
     */
    private View viewBack;
    private View viewApplyUpgrades;
    private View viewAll;
    private View viewProvince;
    private View viewCity;

    @UiThread
    public NewMyUpgradeActivity_ViewBinding(NewMyUpgradeActivity target) {
        // Uses the window's decor view as the root for every lookup, so setContentView must
        // already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewMyUpgradeActivity_ViewBinding(final NewMyUpgradeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the ID is missing from the layout; the description string
        // names the field and method so the error shows what failed to bind.
        view = Utils.findRequiredView(source, R.id.amu_back_igview, "field 'amu_back_igview' and method 'onClick'");
        target.amu_back_igview = Utils.castView(view, R.id.amu_back_igview, "field 'amu_back_igview'", ImageView.class);
        viewBack = view;
        // DebouncingOnClickListener filters out clicks that arrive almost together, so a quick
        // double tap on a bound view runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views that are only displayed are found and cast in one step and get no listener.
        target.amu_head_igview = Utils.findRequiredViewAsType(source, R.id.amu_head_igview, "field 'amu_head_igview'", CircularImageView.class);
        target.amu_name_tv = Utils.findRequiredViewAsType(source, R.id.amu_name_tv, "field 'amu_name_tv'", TextView.class);
        target.amu_level_igview = Utils.findRequiredViewAsType(source, R.id.amu_level_igview, "field 'amu_level_igview'", ImageView.class);
        target.amu_dealer_level_tv = Utils.findRequiredViewAsType(source, R.id.amu_dealer_level_tv, "field 'amu_dealer_level_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.amu_apply_upgrades_btn, "field 'amu_apply_upgrades_btn' and method 'onClick'");
        target.amu_apply_upgrades_btn = Utils.castView(view, R.id.amu_apply_upgrades_btn, "field 'amu_apply_upgrades_btn'", Button.class);
        viewApplyUpgrades = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The listener set here on each option row is replaced later when updateOptionStyle calls
        // setOnClickListener(this) on the same row. Both listeners end in onClick.
        view = Utils.findRequiredView(source, R.id.amu_all_rela, "field 'amu_all_rela' and method 'onClick'");
        target.amu_all_rela = Utils.castView(view, R.id.amu_all_rela, "field 'amu_all_rela'", RelativeLayout.class);
        viewAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.amu_all_icon_igview = Utils.findRequiredViewAsType(source, R.id.amu_all_icon_igview, "field 'amu_all_icon_igview'", ImageView.class);
        target.amu_all_tv = Utils.findRequiredViewAsType(source, R.id.amu_all_tv, "field 'amu_all_tv'", TextView.class);
        target.amu_all_checked_igview = Utils.findRequiredViewAsType(source, R.id.amu_all_checked_igview, "field 'amu_all_checked_igview'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.amu_province_rela, "field 'amu_province_rela' and method 'onClick'");
        target.amu_province_rela = Utils.castView(view, R.id.amu_province_rela, "field 'amu_province_rela'", RelativeLayout.class);
        viewProvince = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.amu_province_icon_igview = Utils.findRequiredViewAsType(source, R.id.amu_province_icon_igview, "field 'amu_province_icon_igview'", ImageView.class);
        target.amu_province_tv = Utils.findRequiredViewAsType(source, R.id.amu_province_tv, "field 'amu_province_tv'", TextView.class);
        target.amu_province_checked_igview = Utils.findRequiredViewAsType(source, R.id.amu_province_checked_igview, "field 'amu_province_checked_igview'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.amu_city_rela, "field 'amu_city_rela' and method 'onClick'");
        target.amu_city_rela = Utils.castView(view, R.id.amu_city_rela, "field 'amu_city_rela'", RelativeLayout.class);
        viewCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.amu_city_icon_igview = Utils.findRequiredViewAsType(source, R.id.amu_city_icon_igview, "field 'amu_city_icon_igview'", ImageView.class);
        target.amu_city_tv = Utils.findRequiredViewAsType(source, R.id.amu_city_tv, "field 'amu_city_tv'", TextView.class);
        target.amu_city_checked_igview = Utils.findRequiredViewAsType(source, R.id.amu_city_checked_igview, "field 'amu_city_checked_igview'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NewMyUpgradeActivity target = this.target;
        // Guards against a second unbind, because the target reference is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.amu_back_igview = null;
        target.amu_head_igview = null;
        target.amu_name_tv = null;
        target.amu_level_igview = null;
        target.amu_dealer_level_tv = null;
        target.amu_apply_upgrades_btn = null;
        target.amu_all_rela = null;
        target.amu_all_icon_igview = null;
        target.amu_all_tv = null;
        target.amu_all_checked_igview = null;
        target.amu_province_rela = null;
        target.amu_province_icon_igview = null;
        target.amu_province_tv = null;
        target.amu_province_checked_igview = null;
        target.amu_city_rela = null;
        target.amu_city_icon_igview = null;
        target.amu_city_tv = null;
        target.amu_city_checked_igview = null;
        // Listeners are removed through the stored view references, which clears whichever
        // listener each view holds at that moment, including one set by updateOptionStyle.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewApplyUpgrades.setOnClickListener(null);
        viewApplyUpgrades = null;
        viewAll.setOnClickListener(null);
        viewAll = null;
        viewProvince.setOnClickListener(null);
        viewProvince = null;
        viewCity.setOnClickListener(null);
        viewCity = null;
    }
}
