/*
 * Looks up the views of the total-report screen by id and stores each one in the matching field of
 * TotalReportActivity, then clears those fields again when unbind is called. The one-argument
 * constructor searches the window's decor view, so it only works after the activity has set its
 * content view. The two-argument constructor searches any root view it is given. Each lookup goes
 * through Utils.findRequiredViewAsType, which throws if the id is absent under the root or the
 * view is not of the requested class; the quoted field name goes into that error. unbind works
 * once per instance, and a second call throws.
 */
package meldaria.aye_aye_paste_android.personal.device.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.personal.widget.LoadProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import rorbin.q.radarview.RadarView;

/**
 * Implementing Unbinder lets the activity keep this object and later release every bound view
 * through one unbind call.
 */
public class TotalReportActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and reset to null by unbind; a null value is how unbind tells that
     * the bindings were already cleared.
     */
    private TotalReportActivity target;

    /**
     * The decor view holds the activity's content view, so every id in its layout can be reached
     * from it. Running this before the layout is set makes the first required lookup throw.
     */
    @UiThread
    public TotalReportActivity_ViewBinding(TotalReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every id below is searched under source only, so a view outside that subtree counts as
     * missing even if it exists elsewhere in the window.
     */
    @UiThread
    public TotalReportActivity_ViewBinding(TotalReportActivity target, View source) {
        // Saved first so that unbind later clears the fields of this same activity.
        this.target = target;

        // Each assignment finds the view with the given id under source, casts it to the given
        // class and writes it into the field. The string is only used in the error message when
        // the view is missing or has the wrong type.
        target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", CustomTopView.class);
        target.mVidNickNameTv = Utils.findRequiredViewAsType(source, R.id.vid_nickname_tv, "field 'mVidNickNameTv'", TextView.class);
        target.mVidTImeTv = Utils.findRequiredViewAsType(source, R.id.vid_time_tv, "field 'mVidTImeTv'", TextView.class);
        target.iv_zodiac = Utils.findRequiredViewAsType(source, R.id.iv_zodiac, "field 'iv_zodiac'", ImageView.class);
        target.mVidAgeTv = Utils.findRequiredViewAsType(source, R.id.vid_age_tv, "field 'mVidAgeTv'", TextView.class);
        target.mVidSexTv = Utils.findRequiredViewAsType(source, R.id.vid_sex_tv, "field 'mVidSexTv'", TextView.class);
        target.mVidStatureTv = Utils.findRequiredViewAsType(source, R.id.vid_stature_tv, "field 'mVidStatureTv'", TextView.class);
        target.mVidWeightTv = Utils.findRequiredViewAsType(source, R.id.vid_weight_tv, "field 'mVidWeightTv'", TextView.class);
        target.mVidBmiTv = Utils.findRequiredViewAsType(source, R.id.vid_bmi_tv, "field 'mVidBmiTv'", TextView.class);
        target.mVidTongueCodeTv = Utils.findRequiredViewAsType(source, R.id.vid_tongue_code_tv, "field 'mVidTongueCodeTv'", TextView.class);
        // Bound as the custom LoadProgressBar, so the layout must place that class, or a subclass,
        // at vid_score_pb.
        target.vid_score_pb = Utils.findRequiredViewAsType(source, R.id.vid_score_pb, "field 'vid_score_pb'", LoadProgressBar.class);
        target.vid_score_tv = Utils.findRequiredViewAsType(source, R.id.vid_score_tv, "field 'vid_score_tv'", TextView.class);
        target.tv_tongue_result_title = Utils.findRequiredViewAsType(source, R.id.tv_tongue_result_title, "field 'tv_tongue_result_title'", TextView.class);
        target.tv_tongue_result_content = Utils.findRequiredViewAsType(source, R.id.tv_tongue_result_content, "field 'tv_tongue_result_content'", TextView.class);
        target.tvPhysiqueMain = Utils.findRequiredViewAsType(source, R.id.tv_physique_main, "field 'tvPhysiqueMain'", TextView.class);
        target.tvPhysiqueSecond = Utils.findRequiredViewAsType(source, R.id.tv_physique_second, "field 'tvPhysiqueSecond'", TextView.class);
        // Requires the circle-cropping image view from the hdodenhof library at this id; a plain
        // ImageView in the layout would fail the type check.
        target.ivPhysiqueLogo = Utils.findRequiredViewAsType(source, R.id.iv_physique_logo, "field 'ivPhysiqueLogo'", CircleImageView.class);
        target.tvTongueSs = Utils.findRequiredViewAsType(source, R.id.tv_tongue_ss, "field 'tvTongueSs'", TextView.class);
        target.tvTongueTz = Utils.findRequiredViewAsType(source, R.id.tv_tongue_tz, "field 'tvTongueTz'", TextView.class);
        target.tvTongueTx = Utils.findRequiredViewAsType(source, R.id.tv_tongue_tx, "field 'tvTongueTx'", TextView.class);
        target.tvTongueTs = Utils.findRequiredViewAsType(source, R.id.tv_tongue_ts, "field 'tvTongueTs'", TextView.class);
        // Bound as LinearLayout, so changing this container in the layout to another ViewGroup
        // type breaks the lookup.
        target.mVidTongueRl = Utils.findRequiredViewAsType(source, R.id.vid_tongue_rl, "field 'mVidTongueRl'", LinearLayout.class);
        target.mVidBmiIv = Utils.findRequiredViewAsType(source, R.id.vid_bmi_iv, "field 'mVidBmiIv'", ImageView.class);
        target.mVidNoticeTv = Utils.findRequiredViewAsType(source, R.id.vid_notice_tv, "field 'mVidNoticeTv'", TextView.class);
        // The layout must use the RadarView class from the rorbin library here.
        target.mRadarView = Utils.findRequiredViewAsType(source, R.id.radarView, "field 'mRadarView'", RadarView.class);
        target.tvRiskValue = Utils.findRequiredViewAsType(source, R.id.tv_risk_value, "field 'tvRiskValue'", TextView.class);
        target.vidSymptomTv = Utils.findRequiredViewAsType(source, R.id.vid_symptom_tv, "field 'vidSymptomTv'", TextView.class);
        target.vidSymptomDescriptionTv = Utils.findRequiredViewAsType(source, R.id.vid_symptom_description_tv, "field 'vidSymptomDescriptionTv'", TextView.class);
        target.vidMedicineTotalLl = Utils.findRequiredViewAsType(source, R.id.vid_medicine_total_ll, "field 'vidMedicineTotalLl'", LinearLayout.class);
        target.vidMedicineTotalTv = Utils.findRequiredViewAsType(source, R.id.vid_medicine_total_tv, "field 'vidMedicineTotalTv'", TextView.class);
        // Unlike the LinearLayout fields, these containers are bound as plain ViewGroup, so the
        // layout may use any ViewGroup subclass at these ids.
        target.vidPhysiqueConditioningLl = Utils.findRequiredViewAsType(source, R.id.vid_physique_conditioning_ll, "field 'vidPhysiqueConditioningLl'", ViewGroup.class);
        target.vidPhysiqueConditioningTv = Utils.findRequiredViewAsType(source, R.id.vid_physique_conditioning_tv, "field 'vidPhysiqueConditioningTv'", TextView.class);
        target.vidProductRecommendation = Utils.findRequiredViewAsType(source, R.id.vid_product_recommendation, "field 'vidProductRecommendation'", ViewGroup.class);
        target.vidProductRecommendationTv = Utils.findRequiredViewAsType(source, R.id.vid_product_recommendation_tv, "field 'vidProductRecommendationTv'", TextView.class);
        target.vidProjectRecommendation = Utils.findRequiredViewAsType(source, R.id.vid_project_recommendation, "field 'vidProjectRecommendation'", ViewGroup.class);
        target.vidProjectRecommendationTv = Utils.findRequiredViewAsType(source, R.id.vid_project_recommendation_tv, "field 'vidProjectRecommendationTv'", TextView.class);
        // Typed as the support-library RecyclerView, so the layout must use
        // android.support.v7.widget.RecyclerView and not another RecyclerView class.
        target.mVidReportRv = Utils.findRequiredViewAsType(source, R.id.vid_report_rv, "field 'mVidReportRv'", RecyclerView.class);
        target.tvSsResult = Utils.findRequiredViewAsType(source, R.id.tv_ss_result, "field 'tvSsResult'", TextView.class);
        target.tvSsRisk = Utils.findRequiredViewAsType(source, R.id.tv_ss_risk, "field 'tvSsRisk'", TextView.class);
        target.tvSxResult = Utils.findRequiredViewAsType(source, R.id.tv_sx_result, "field 'tvSxResult'", TextView.class);
        target.tvSxRisk = Utils.findRequiredViewAsType(source, R.id.tv_sx_risk, "field 'tvSxRisk'", TextView.class);
        target.tvTsResult = Utils.findRequiredViewAsType(source, R.id.tv_ts_result, "field 'tvTsResult'", TextView.class);
        target.tvTsRisk = Utils.findRequiredViewAsType(source, R.id.tv_ts_risk, "field 'tvTsRisk'", TextView.class);
        target.tvTzResult = Utils.findRequiredViewAsType(source, R.id.tv_tz_result, "field 'tvTzResult'", TextView.class);
        target.tvTzRisk = Utils.findRequiredViewAsType(source, R.id.tv_tz_risk, "field 'tvTzRisk'", TextView.class);
    }

    /**
     * CallSuper obliges any subclass that overrides unbind to call this version, so the fields
     * still get cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local because the field is set to null before the view fields are cleared.
        TotalReportActivity target = this.target;
        // A repeated unbind fails loudly instead of passing without effect.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference keeps this binding object from holding the activity reachable.
        this.target = null;

        // After this point every view field of the activity is null, so activity code that reads
        // them after unbind gets a NullPointerException.
        target.topView = null;
        target.mVidNickNameTv = null;
        target.mVidTImeTv = null;
        target.iv_zodiac = null;
        target.mVidAgeTv = null;
        target.mVidSexTv = null;
        target.mVidStatureTv = null;
        target.mVidWeightTv = null;
        target.mVidBmiTv = null;
        target.mVidTongueCodeTv = null;
        target.vid_score_pb = null;
        target.vid_score_tv = null;
        target.tv_tongue_result_title = null;
        target.tv_tongue_result_content = null;
        target.tvPhysiqueMain = null;
        target.tvPhysiqueSecond = null;
        target.ivPhysiqueLogo = null;
        target.tvTongueSs = null;
        target.tvTongueTz = null;
        target.tvTongueTx = null;
        target.tvTongueTs = null;
        target.mVidTongueRl = null;
        target.mVidBmiIv = null;
        target.mVidNoticeTv = null;
        target.mRadarView = null;
        target.tvRiskValue = null;
        target.vidSymptomTv = null;
        target.vidSymptomDescriptionTv = null;
        target.vidMedicineTotalLl = null;
        target.vidMedicineTotalTv = null;
        target.vidPhysiqueConditioningLl = null;
        target.vidPhysiqueConditioningTv = null;
        target.vidProductRecommendation = null;
        target.vidProductRecommendationTv = null;
        target.vidProjectRecommendation = null;
        target.vidProjectRecommendationTv = null;
        target.mVidReportRv = null;
        target.tvSsResult = null;
        target.tvSsRisk = null;
        target.tvSxResult = null;
        target.tvSxRisk = null;
        target.tvTsResult = null;
        target.tvTsRisk = null;
        target.tvTzResult = null;
        target.tvTzRisk = null;
    }
}
