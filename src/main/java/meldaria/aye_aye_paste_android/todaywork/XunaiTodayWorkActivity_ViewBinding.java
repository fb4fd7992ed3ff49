/*
 * Binds each view field of an XunaiTodayWorkActivity to the view with the matching resource id
 * under a source view, and clears those fields again in unbind. The one-argument constructor
 * searches the activity window's decor view, so it must run after the activity's content layout is
 * in place. The two-argument constructor does every lookup and keeps the activity as target.
 * unbind may run only once per binding, because a second call finds the target already cleared and
 * throws.
 */
package meldaria.aye_aye_paste_android.todaywork;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.todaywork.widget.AddCameraPhotoLayout;
import meldaria.aye_aye_paste_android.todaywork.widget.PrepareStepLayout;
import meldaria.aye_aye_paste_android.todaywork.widget.TodayWorkStepLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class XunaiTodayWorkActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, so it doubles as the marker that the fields are
     * still bound.
     */
    private XunaiTodayWorkActivity target;

    @UiThread
    public XunaiTodayWorkActivity_ViewBinding(XunaiTodayWorkActivity target) {
        // The decor view spans the whole window, so every id placed by the activity's content
        // layout can be found; before that layout is set, the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public XunaiTodayWorkActivity_ViewBinding(XunaiTodayWorkActivity target, View source) {
        // Kept so unbind can later null out exactly the fields set here.
        this.target = target;

        // Each call looks the id up under source and casts the result to the given class; the
        // quoted field name is only used in the error raised when the view is absent or of another
        // type, so the layout must contain every one of these ids.
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", CustomTopView.class);
        target.layEmpty = Utils.findRequiredViewAsType(source, R.id.lay_empty, "field 'layEmpty'", ViewGroup.class);
        target.layRoot = Utils.findRequiredViewAsType(source, R.id.lay_root, "field 'layRoot'", ViewGroup.class);
        target.tvTodayRest = Utils.findRequiredViewAsType(source, R.id.tv_today_rest, "field 'tvTodayRest'", TextView.class);
        target.layRest = Utils.findRequiredViewAsType(source, R.id.lay_rest, "field 'layRest'", ViewGroup.class);
        // For the custom widget types the layout must declare that exact class (or a subclass) at
        // the id, otherwise the cast inside the lookup fails at bind time.
        target.layTopStep = Utils.findRequiredViewAsType(source, R.id.lay_top_step, "field 'layTopStep'", TodayWorkStepLayout.class);
        target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
        target.layPrepareStep = Utils.findRequiredViewAsType(source, R.id.lay_prepare_step, "field 'layPrepareStep'", PrepareStepLayout.class);
        target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
        target.layPhotoStep1 = Utils.findRequiredViewAsType(source, R.id.lay_photo_step_1, "field 'layPhotoStep1'", LinearLayout.class);
        // Six AddCameraPhotoLayout fields are bound in all, each listed after one of the four
        // photo-step LinearLayout fields.
        target.layFjwsqk = Utils.findRequiredViewAsType(source, R.id.lay_fjwsqk, "field 'layFjwsqk'", AddCameraPhotoLayout.class);
        target.layJdqwsqk = Utils.findRequiredViewAsType(source, R.id.lay_jdqwsqk, "field 'layJdqwsqk'", AddCameraPhotoLayout.class);
        target.layPhotoStep2 = Utils.findRequiredViewAsType(source, R.id.lay_photo_step_2, "field 'layPhotoStep2'", LinearLayout.class);
        target.laySbyxqk = Utils.findRequiredViewAsType(source, R.id.lay_sbyxqk, "field 'laySbyxqk'", AddCameraPhotoLayout.class);
        target.layPhotoStep3 = Utils.findRequiredViewAsType(source, R.id.lay_photo_step_3, "field 'layPhotoStep3'", LinearLayout.class);
        target.layHcpdqk = Utils.findRequiredViewAsType(source, R.id.lay_hcpdqk, "field 'layHcpdqk'", AddCameraPhotoLayout.class);
        target.layQjypzl = Utils.findRequiredViewAsType(source, R.id.lay_qjypzl, "field 'layQjypzl'", AddCameraPhotoLayout.class);
        target.layPhotoStep4 = Utils.findRequiredViewAsType(source, R.id.lay_photo_step_4, "field 'layPhotoStep4'", LinearLayout.class);
        target.layYgdgqk = Utils.findRequiredViewAsType(source, R.id.lay_ygdgqk, "field 'layYgdgqk'", AddCameraPhotoLayout.class);
        target.tvPrevious = Utils.findRequiredViewAsType(source, R.id.tv_previous, "field 'tvPrevious'", TextView.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
        // The text views from here down to the summary field are bound the same way and must all
        // exist in the layout.
        target.layTodayPerformance = Utils.findRequiredViewAsType(source, R.id.lay_today_performance, "field 'layTodayPerformance'", ViewGroup.class);
        target.tvTodaySsje = Utils.findRequiredViewAsType(source, R.id.tv_today_ssje, "field 'tvTodaySsje'", TextView.class);
        target.tvTodayXjlje = Utils.findRequiredViewAsType(source, R.id.tv_today_xjlje, "field 'tvTodayXjlje'", TextView.class);
        target.tvTodayCjrs = Utils.findRequiredViewAsType(source, R.id.tv_today_cjrs, "field 'tvTodayCjrs'", TextView.class);
        target.tvTodayKdj = Utils.findRequiredViewAsType(source, R.id.tv_today_kdj, "field 'tvTodayKdj'", TextView.class);
        target.tvTodayZfwrs = Utils.findRequiredViewAsType(source, R.id.tv_today_zfwrs, "field 'tvTodayZfwrs'", TextView.class);
        target.tvTodayZcjrs = Utils.findRequiredViewAsType(source, R.id.tv_today_zcjrs, "field 'tvTodayZcjrs'", TextView.class);
        target.tvTodayXkh = Utils.findRequiredViewAsType(source, R.id.tv_today_xkh, "field 'tvTodayXkh'", TextView.class);
        target.tvTodayXkhcjs = Utils.findRequiredViewAsType(source, R.id.tv_today_xkhcjs, "field 'tvTodayXkhcjs'", TextView.class);
        target.tvTodayXkcjje = Utils.findRequiredViewAsType(source, R.id.tv_today_xkcjje, "field 'tvTodayXkcjje'", TextView.class);
        target.tvTodayXkcjl = Utils.findRequiredViewAsType(source, R.id.tv_today_xkcjl, "field 'tvTodayXkcjl'", TextView.class);
        // The summary is the only editable input bound here.
        target.edtSummary = Utils.findRequiredViewAsType(source, R.id.edt_summary, "field 'edtSummary'", EditText.class);
        target.ivTodayYj = Utils.findRequiredViewAsType(source, R.id.iv_today_yj, "field 'ivTodayYj'", ImageView.class);
        target.laySummary = Utils.findRequiredViewAsType(source, R.id.lay_summary, "field 'laySummary'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local first, so the activity's fields can still be cleared after the
        // binding's own reference is dropped.
        XunaiTodayWorkActivity target = this.target;
        // A binding that was already unbound reaches this branch, so each binding supports exactly
        // one unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later unbind call throws instead of touching the
        // activity again.
        this.target = null;

        // Nulling every field removes the activity's references to the old view tree, so the
        // activity no longer keeps those views reachable.
        target.topTitle = null;
        target.layEmpty = null;
        target.layRoot = null;
        target.tvTodayRest = null;
        target.layRest = null;
        target.layTopStep = null;
        target.tvTypeTitle = null;
        target.layPrepareStep = null;
        target.ivContent = null;
        target.layPhotoStep1 = null;
        target.layFjwsqk = null;
        target.layJdqwsqk = null;
        target.layPhotoStep2 = null;
        target.laySbyxqk = null;
        target.layPhotoStep3 = null;
        target.layHcpdqk = null;
        target.layQjypzl = null;
        target.layPhotoStep4 = null;
        target.layYgdgqk = null;
        target.tvPrevious = null;
        target.tvNext = null;
        target.layTodayPerformance = null;
        target.tvTodaySsje = null;
        target.tvTodayXjlje = null;
        target.tvTodayCjrs = null;
        target.tvTodayKdj = null;
        target.tvTodayZfwrs = null;
        target.tvTodayZcjrs = null;
        target.tvTodayXkh = null;
        target.tvTodayXkhcjs = null;
        target.tvTodayXkcjje = null;
        target.tvTodayXkcjl = null;
        target.edtSummary = null;
        target.ivTodayYj = null;
        target.laySummary = null;
    }
}
