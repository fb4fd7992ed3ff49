/*
 * Connects thirty-seven fields of a JyCourseDetailActivity to the views with matching ids under a
 * source view, and makes ten of those views clickable. Each of the ten gets its own debounced
 * listener, and every listener passes the tapped view to the activity's single onClick, so the
 * activity must tell them apart by view id. The ten views are also kept in private fields, because
 * unbind needs them to remove the listeners after it has nulled the activity's fields. Binding
 * happens once, in the constructor; unbind may run once, and a second call throws.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CircularImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class JyCourseDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and reset to null by unbind, which relies on that to reject a
     * repeated call.
     */
    private JyCourseDetailActivity target;

    /**
     * Each of these keeps one clickable view from the constructor so unbind can detach its
     * listener; all ten are null after unbind.
     */
    private View view2131362787;
    private View view2131362788;
    private View view2131362819;
    private View view2131362801;
    private View view2131362807;
    private View view2131362809;
    private View view2131362791;
    private View view2131362803;
    private View view2131362802;
    private View view2131362792;

    /**
     * Searches the activity's decor view, so the content layout must already be set; otherwise the
     * first required lookup throws.
     */
    @UiThread
    public JyCourseDetailActivity_ViewBinding(JyCourseDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous listeners below capture it.
     */
    @UiThread
    public JyCourseDetailActivity_ViewBinding(final JyCourseDetailActivity target, View source) {
        this.target = target;

        // Reused for every clickable view. Each view is found, cast into its field, stored in its
        // own retained field and given a listener before the next lookup overwrites this local.
        View view;
        // A missing id or a view of another class throws IllegalStateException naming the field,
        // so layout edits that drop or retype a view fail at bind time.
        target.mAjcdCourseIv = Utils.findRequiredViewAsType(source, R.id.ajcd_course_iv, "field 'mAjcdCourseIv'", ImageView.class);
        target.mAjcdCourseTitleTv = Utils.findRequiredViewAsType(source, R.id.ajcd_course_title_tv, "field 'mAjcdCourseTitleTv'", TextView.class);
        target.mAjcdTimeIv = Utils.findRequiredViewAsType(source, R.id.ajcd_time_iv, "field 'mAjcdTimeIv'", ImageView.class);
        target.mAjcdTimeTv = Utils.findRequiredViewAsType(source, R.id.ajcd_time_tv, "field 'mAjcdTimeTv'", TextView.class);
        // The description names both the field and onClick, so a failure here reports that the
        // click binding was lost as well.
        view = Utils.findRequiredView(source, R.id.ajcd_address_rl, "field 'mAjcdAddressRl' and method 'onClick'");
        target.mAjcdAddressRl = Utils.castView(view, R.id.ajcd_address_rl, "field 'mAjcdAddressRl'", RelativeLayout.class);
        view2131362787 = view;
        // doClick runs only when the debouncer lets the click through, then hands the clicked view
        // to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mAjcdAddressIv = Utils.findRequiredViewAsType(source, R.id.ajcd_address_iv, "field 'mAjcdAddressIv'", ImageView.class);
        // The address text has its own listener besides the address row, so a tap on the text
        // reaches onClick with this view rather than the row.
        view = Utils.findRequiredView(source, R.id.ajcd_address_tv, "field 'mAjcdAddressTv' and method 'onClick'");
        target.mAjcdAddressTv = Utils.castView(view, R.id.ajcd_address_tv, "field 'mAjcdAddressTv'", TextView.class);
        view2131362788 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mAjcdJtIv = Utils.findRequiredViewAsType(source, R.id.ajcd_jt_iv, "field 'mAjcdJtIv'", ImageView.class);
        // CircularImageView fields are checked against that class, so a plain ImageView with this
        // id in the layout fails here.
        target.mAjcdUserHeadIv = Utils.findRequiredViewAsType(source, R.id.ajcd_user_head_iv, "field 'mAjcdUserHeadIv'", CircularImageView.class);
        target.mAjcdUserNameTv = Utils.findRequiredViewAsType(source, R.id.ajcd_user_name_tv, "field 'mAjcdUserNameTv'", TextView.class);
        target.mAjcdUserInfoLl = Utils.findRequiredViewAsType(source, R.id.ajcd_user_info_ll, "field 'mAjcdUserInfoLl'", LinearLayout.class);
        target.mAjcdIntroductionTv = Utils.findRequiredViewAsType(source, R.id.ajcd_introduction_tv, "field 'mAjcdIntroductionTv'", TextView.class);
        // If any lookup throws, the exception leaves the constructor, so none of the fields after
        // it are assigned and no later listener is set.
        view = Utils.findRequiredView(source, R.id.ajcd_unfold_more_tv, "field 'mAjcdUnfoldMoreTv' and method 'onClick'");
        target.mAjcdUnfoldMoreTv = Utils.castView(view, R.id.ajcd_unfold_more_tv, "field 'mAjcdUnfoldMoreTv'", TextView.class);
        view2131362819 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ajcd_look_all_tv, "field 'mAjcdLookAllTv' and method 'onClick'");
        target.mAjcdLookAllTv = Utils.castView(view, R.id.ajcd_look_all_tv, "field 'mAjcdLookAllTv'", TextView.class);
        view2131362801 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Plain fields with no listener: only views that are given a listener need a retained
        // reference here.
        target.mAjcdMiUserHeadIv = Utils.findRequiredViewAsType(source, R.id.ajcd_mi_user_head_iv, "field 'mAjcdMiUserHeadIv'", CircularImageView.class);
        target.mAjcdMiUserNameTv = Utils.findRequiredViewAsType(source, R.id.ajcd_mi_user_name_tv, "field 'mAjcdMiUserNameTv'", TextView.class);
        target.mAjcdMiTimeTv = Utils.findRequiredViewAsType(source, R.id.ajcd_mi_time_tv, "field 'mAjcdMiTimeTv'", TextView.class);
        target.mAjcdMiClassTv = Utils.findRequiredViewAsType(source, R.id.ajcd_mi_class_tv, "field 'mAjcdMiClassTv'", TextView.class);
        target.mAjcdMiContentTv = Utils.findRequiredViewAsType(source, R.id.ajcd_mi_content_tv, "field 'mAjcdMiContentTv'", TextView.class);
        // The content row and the empty-text view below each have a listener, so onClick separates
        // them by id.
        view = Utils.findRequiredView(source, R.id.ajcd_mi_content_rl, "field 'mAjcdMiContentRl' and method 'onClick'");
        target.mAjcdMiContentRl = Utils.castView(view, R.id.ajcd_mi_content_rl, "field 'mAjcdMiContentRl'", RelativeLayout.class);
        view2131362807 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ajcd_mi_empty_tv, "field 'mAjcdMiEmptyTv' and method 'onClick'");
        target.mAjcdMiEmptyTv = Utils.castView(view, R.id.ajcd_mi_empty_tv, "field 'mAjcdMiEmptyTv'", TextView.class);
        view2131362809 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mAjcdMessageInteractionRl = Utils.findRequiredViewAsType(source, R.id.ajcd_message_interaction_rl, "field 'mAjcdMessageInteractionRl'", RelativeLayout.class);
        target.mAjcdCourseDescriptionTipTv = Utils.findRequiredViewAsType(source, R.id.ajcd_course_description_tip_tv, "field 'mAjcdCourseDescriptionTipTv'", TextView.class);
        // The WebView and ScrollView are only assigned here; binding does not configure them.
        target.mAjcdWv = Utils.findRequiredViewAsType(source, R.id.ajcd_wv, "field 'mAjcdWv'", WebView.class);
        target.mAjcdSv = Utils.findRequiredViewAsType(source, R.id.ajcd_sv, "field 'mAjcdSv'", ScrollView.class);
        target.mAjcdPriceTv = Utils.findRequiredViewAsType(source, R.id.ajcd_price_tv, "field 'mAjcdPriceTv'", TextView.class);
        target.mAjcdOriginalPriceTv = Utils.findRequiredViewAsType(source, R.id.ajcd_original_price_tv, "field 'mAjcdOriginalPriceTv'", TextView.class);
        // Apply, look-video, look-ticket and consulting are the last four clickable views, each
        // with its own listener and retained field.
        view = Utils.findRequiredView(source, R.id.ajcd_apply_tv, "field 'mAjcdApplyTv' and method 'onClick'");
        target.mAjcdApplyTv = Utils.castView(view, R.id.ajcd_apply_tv, "field 'mAjcdApplyTv'", TextView.class);
        view2131362791 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The apply row itself gets no listener, only the apply text inside it.
        target.mAjcdApplyRl = Utils.findRequiredViewAsType(source, R.id.ajcd_apply_rl, "field 'mAjcdApplyRl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ajcd_look_video_tv, "field 'mAjcdLookVideoTv' and method 'onClick'");
        target.mAjcdLookVideoTv = Utils.castView(view, R.id.ajcd_look_video_tv, "field 'mAjcdLookVideoTv'", TextView.class);
        view2131362803 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ajcd_look_entrance_ticket_tv, "field 'mAjcdLookEntranceTicketTv' and method 'onClick'");
        target.mAjcdLookEntranceTicketTv = Utils.castView(view, R.id.ajcd_look_entrance_ticket_tv, "field 'mAjcdLookEntranceTicketTv'", TextView.class);
        view2131362802 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mAjcdAlreadyBuyLl = Utils.findRequiredViewAsType(source, R.id.ajcd_already_buy_ll, "field 'mAjcdAlreadyBuyLl'", LinearLayout.class);
        // The only clickable ImageView; castView checks that the view really is an ImageView.
        view = Utils.findRequiredView(source, R.id.ajcd_consulting_iv, "field 'mAjcdConsultingIv' and method 'onClick'");
        target.mAjcdConsultingIv = Utils.castView(view, R.id.ajcd_consulting_iv, "field 'mAjcdConsultingIv'", ImageView.class);
        view2131362792 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The last four fields get no listener, so unbind only nulls them.
        target.mAjcdMarketingInfoTv = Utils.findRequiredViewAsType(source, R.id.ajcd_marketing_info_tv, "field 'mAjcdMarketingInfoTv'", TextView.class);
        target.mAjcdCountDownTv = Utils.findRequiredViewAsType(source, R.id.ajcd_count_down_tv, "field 'mAjcdCountDownTv'", TextView.class);
        target.mAjcdDetailTv = Utils.findRequiredViewAsType(source, R.id.ajcd_detail_tv, "field 'mAjcdDetailTv'", TextView.class);
        target.mAjcdCountDownRl = Utils.findRequiredViewAsType(source, R.id.ajcd_count_down_rl, "field 'mAjcdCountDownRl'", RelativeLayout.class);
    }

    /**
     * Runs at most once. It drops the activity's references to every bound view and detaches the
     * ten listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so target can be reset first while the activity's fields are still
        // reachable.
        JyCourseDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before anything else makes a second unbind throw on the check above
        // instead of touching views that are already cleared.
        this.target = null;

        // Fields are nulled in the same order they were bound; nothing depends on that order.
        target.mAjcdCourseIv = null;
        target.mAjcdCourseTitleTv = null;
        target.mAjcdTimeIv = null;
        target.mAjcdTimeTv = null;
        target.mAjcdAddressRl = null;
        target.mAjcdAddressIv = null;
        target.mAjcdAddressTv = null;
        target.mAjcdJtIv = null;
        target.mAjcdUserHeadIv = null;
        target.mAjcdUserNameTv = null;
        target.mAjcdUserInfoLl = null;
        target.mAjcdIntroductionTv = null;
        target.mAjcdUnfoldMoreTv = null;
        target.mAjcdLookAllTv = null;
        target.mAjcdMiUserHeadIv = null;
        target.mAjcdMiUserNameTv = null;
        target.mAjcdMiTimeTv = null;
        target.mAjcdMiClassTv = null;
        target.mAjcdMiContentTv = null;
        target.mAjcdMiContentRl = null;
        target.mAjcdMiEmptyTv = null;
        target.mAjcdMessageInteractionRl = null;
        target.mAjcdCourseDescriptionTipTv = null;
        target.mAjcdWv = null;
        target.mAjcdSv = null;
        target.mAjcdPriceTv = null;
        target.mAjcdOriginalPriceTv = null;
        target.mAjcdApplyTv = null;
        target.mAjcdApplyRl = null;
        target.mAjcdLookVideoTv = null;
        target.mAjcdLookEntranceTicketTv = null;
        target.mAjcdAlreadyBuyLl = null;
        target.mAjcdConsultingIv = null;
        target.mAjcdMarketingInfoTv = null;
        target.mAjcdCountDownTv = null;
        target.mAjcdDetailTv = null;
        target.mAjcdCountDownRl = null;

        // Listeners are detached through the retained views because the activity's fields were
        // nulled above. Removing them also releases each listener's hold on the activity it
        // captured.
        view2131362787.setOnClickListener(null);
        view2131362787 = null;
        view2131362788.setOnClickListener(null);
        view2131362788 = null;
        view2131362819.setOnClickListener(null);
        view2131362819 = null;
        view2131362801.setOnClickListener(null);
        view2131362801 = null;
        view2131362807.setOnClickListener(null);
        view2131362807 = null;
        view2131362809.setOnClickListener(null);
        view2131362809 = null;
        view2131362791.setOnClickListener(null);
        view2131362791 = null;
        view2131362803.setOnClickListener(null);
        view2131362803 = null;
        view2131362802.setOnClickListener(null);
        view2131362802 = null;
        view2131362792.setOnClickListener(null);
        view2131362792 = null;
    }
}
