/*
 * Binds the personal page fragment's views from its inflated layout into the fragment's fields,
 * and sends every clickable item to the fragment's single onClick handler. The constructor finds
 * each id in source, casts it and stores it on the fragment. For each clickable id it also keeps
 * the raw view in a field of this class and attaches a debouncing listener that passes the clicked
 * view on. unbind undoes both: it clears the fragment's fields, removes each stored listener and
 * drops the fragment reference. It may run only once after binding, on the UI thread; a second
 * call throws.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CircularImageView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class JiaYiPersonalFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the bindings. unbind sets it to null, and that null is how a repeated
     * unbind is detected.
     */
    private JiaYiPersonalFragment target;

    /**
     * Raw views that carry click listeners, kept here so unbind can remove each listener. They are
     * separate from the fragment's typed fields, and myEditIvView has no fragment field at all.
     */
    private View noticeIvView;
    private View creditRlView;
    private View integralRlView;
    private View couponRlView;
    private View courseTvView;
    private View recordTvView;
    private View homeworkTvView;
    private View invitationTvView;
    private View downloadTvView;
    private View learnCardTvView;
    private View exchangeCourseTvView;
    private View associationTvView;
    private View serviceTvView;
    private View faqTvView;
    private View myEditIvView;

    /**
     * Must run on the UI thread, with source being the fragment's inflated root. Each lookup
     * throws if the layout lacks the id, and the quoted description names the field or method in
     * that error. A missing or wrongly typed view therefore fails at bind time, not later as a
     * null.
     */
    @UiThread
    public JiaYiPersonalFragment_ViewBinding(final JiaYiPersonalFragment target, View source) {
        this.target = target;

        // Reused by every clickable block: the view is found untyped, cast into the fragment
        // field, saved in the matching field here, and then given its listener.
        View view;
        // Display-only views are found and cast in one call, so a view of the wrong class fails
        // here rather than at first use.
        target.mFjpUserHeadCiv = Utils.findRequiredViewAsType(source, R.id.fjp_user_head_civ, "field 'mFjpUserHeadCiv'", CircularImageView.class);
        target.mFjpNickNameTv = Utils.findRequiredViewAsType(source, R.id.fjp_nick_name_tv, "field 'mFjpNickNameTv'", TextView.class);
        target.mFjpIconA = Utils.findRequiredViewAsType(source, R.id.fjp_icon_a, "field 'mFjpIconA'", ImageView.class);
        target.mFjpIconB = Utils.findRequiredViewAsType(source, R.id.fjp_icon_b, "field 'mFjpIconB'", ImageView.class);
        target.mFjpIconC = Utils.findRequiredViewAsType(source, R.id.fjp_icon_c, "field 'mFjpIconC'", ImageView.class);
        target.mFjpTopIv = Utils.findRequiredViewAsType(source, R.id.fjp_top_iv, "field 'mFjpTopIv'", ImageView.class);

        // The notice icon both fills a field and takes clicks, so it is found once untyped and
        // then cast, and the same instance receives the listener.
        view = Utils.findRequiredView(source, R.id.fjp_notice_iv, "field 'mFjpNoticeIv' and method 'onClick'");
        target.mFjpNoticeIv = Utils.castView(view, R.id.fjp_notice_iv, "field 'mFjpNoticeIv'", ImageView.class);
        noticeIvView = view;
        // All listeners forward to the same target.onClick(v), so the fragment must tell items
        // apart by the clicked view, for example by its id. The debouncing base ignores a rapid
        // repeat click. The listener captures the final target, so it keeps the fragment reachable
        // until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mFjpUnreadMessageIv = Utils.findRequiredViewAsType(source, R.id.fjp_unread_message_iv, "field 'mFjpUnreadMessageIv'", ImageView.class);
        target.mFjpCreditTv = Utils.findRequiredViewAsType(source, R.id.fjp_credit_tv, "field 'mFjpCreditTv'", TextView.class);

        // The credit, integral and coupon rows bind the whole RelativeLayout as the click area.
        // Their TextViews are bound separately just before each row.
        view = Utils.findRequiredView(source, R.id.fjp_credit_rl, "field 'mFjpCreditRl' and method 'onClick'");
        target.mFjpCreditRl = Utils.castView(view, R.id.fjp_credit_rl, "field 'mFjpCreditRl'", RelativeLayout.class);
        creditRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Divider lines are bound as plain View, with no type check.
        target.mFjpLineA = Utils.findRequiredView(source, R.id.fjp_line_a, "field 'mFjpLineA'");
        target.mFjpIntegralTv = Utils.findRequiredViewAsType(source, R.id.fjp_integral_tv, "field 'mFjpIntegralTv'", TextView.class);

        view = Utils.findRequiredView(source, R.id.fjp_integral_rl, "field 'mFjpIntegralRl' and method 'onClick'");
        target.mFjpIntegralRl = Utils.castView(view, R.id.fjp_integral_rl, "field 'mFjpIntegralRl'", RelativeLayout.class);
        integralRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mFjpLineB = Utils.findRequiredView(source, R.id.fjp_line_b, "field 'mFjpLineB'");
        target.mFjpCouponTv = Utils.findRequiredViewAsType(source, R.id.fjp_coupon_tv, "field 'mFjpCouponTv'", TextView.class);

        view = Utils.findRequiredView(source, R.id.fjp_coupon_rl, "field 'mFjpCouponRl' and method 'onClick'");
        target.mFjpCouponRl = Utils.castView(view, R.id.fjp_coupon_rl, "field 'mFjpCouponRl'", RelativeLayout.class);
        couponRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The three container layouts are bound only as fields and get no listener.
        target.mFjpTopRl = Utils.findRequiredViewAsType(source, R.id.fjp_top_rl, "field 'mFjpTopRl'", RelativeLayout.class);

        // The course, record, homework, invitation, download, learn card and exchange course items
        // follow the same pattern: find, cast, keep the raw view, then attach the forwarding
        // listener.
        view = Utils.findRequiredView(source, R.id.fjp_course_tv, "field 'mFjpCourseTv' and method 'onClick'");
        target.mFjpCourseTv = Utils.castView(view, R.id.fjp_course_tv, "field 'mFjpCourseTv'", TextView.class);
        courseTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.fjp_record_tv, "field 'mFjpRecordTv' and method 'onClick'");
        target.mFjpRecordTv = Utils.castView(view, R.id.fjp_record_tv, "field 'mFjpRecordTv'", TextView.class);
        recordTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.fjp_homework_tv, "field 'mFjpHomeworkTv' and method 'onClick'");
        target.mFjpHomeworkTv = Utils.castView(view, R.id.fjp_homework_tv, "field 'mFjpHomeworkTv'", TextView.class);
        homeworkTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.fjp_invitation_tv, "field 'mFjpInvitationTv' and method 'onClick'");
        target.mFjpInvitationTv = Utils.castView(view, R.id.fjp_invitation_tv, "field 'mFjpInvitationTv'", TextView.class);
        invitationTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.fjp_download_tv, "field 'mFjpDownloadTv' and method 'onClick'");
        target.mFjpDownloadTv = Utils.castView(view, R.id.fjp_download_tv, "field 'mFjpDownloadTv'", TextView.class);
        downloadTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.fjp_learn_card_tv, "field 'mFjpLearnCardTv' and method 'onClick'");
        target.mFjpLearnCardTv = Utils.castView(view, R.id.fjp_learn_card_tv, "field 'mFjpLearnCardTv'", TextView.class);
        learnCardTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.fjp_exchange_course_tv, "field 'fjpExchangeCourseTv' and method 'onClick'");
        target.fjpExchangeCourseTv = Utils.castView(view, R.id.fjp_exchange_course_tv, "field 'fjpExchangeCourseTv'", TextView.class);
        exchangeCourseTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mFjpMiddleRl = Utils.findRequiredViewAsType(source, R.id.fjp_middle_rl, "field 'mFjpMiddleRl'", RelativeLayout.class);

        view = Utils.findRequiredView(source, R.id.fjp_association_tv, "field 'mFjpAssociationTv' and method 'onClick'");
        target.mFjpAssociationTv = Utils.castView(view, R.id.fjp_association_tv, "field 'mFjpAssociationTv'", TextView.class);
        associationTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.fjp_service_tv, "field 'mFjpServiceTv' and method 'onClick'");
        target.mFjpServiceTv = Utils.castView(view, R.id.fjp_service_tv, "field 'mFjpServiceTv'", TextView.class);
        serviceTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.fjp_faq_tv, "field 'mFjpFaqTv' and method 'onClick'");
        target.mFjpFaqTv = Utils.castView(view, R.id.fjp_faq_tv, "field 'mFjpFaqTv'", TextView.class);
        faqTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mFjpBottomRl = Utils.findRequiredViewAsType(source, R.id.fjp_bottom_rl, "field 'mFjpBottomRl'", RelativeLayout.class);

        // The edit icon is bound only for its click: nothing is written to the fragment, and the
        // description names only the method.
        view = Utils.findRequiredView(source, R.id.fjp_my_edit_iv, "method 'onClick'");
        myEditIvView = view;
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
        // Reads the target into a local, then clears the field before doing any work. A second
        // unbind therefore throws IllegalStateException instead of touching state that has already
        // been cleared.
        JiaYiPersonalFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields lets the old view tree be collected while the
        // fragment instance stays alive. Any fragment code that runs after unbind must check these
        // fields for null before use.
        target.mFjpUserHeadCiv = null;
        target.mFjpNickNameTv = null;
        target.mFjpIconA = null;
        target.mFjpIconB = null;
        target.mFjpIconC = null;
        target.mFjpTopIv = null;
        target.mFjpNoticeIv = null;
        target.mFjpUnreadMessageIv = null;
        target.mFjpCreditTv = null;
        target.mFjpCreditRl = null;
        target.mFjpLineA = null;
        target.mFjpIntegralTv = null;
        target.mFjpIntegralRl = null;
        target.mFjpLineB = null;
        target.mFjpCouponTv = null;
        target.mFjpCouponRl = null;
        target.mFjpTopRl = null;
        target.mFjpCourseTv = null;
        target.mFjpRecordTv = null;
        target.mFjpHomeworkTv = null;
        target.mFjpInvitationTv = null;
        target.mFjpDownloadTv = null;
        target.mFjpLearnCardTv = null;
        target.fjpExchangeCourseTv = null;
        target.mFjpMiddleRl = null;
        target.mFjpAssociationTv = null;
        target.mFjpServiceTv = null;
        target.mFjpFaqTv = null;
        target.mFjpBottomRl = null;

        // Removing each listener cuts the link from the views to the anonymous listeners, which
        // hold the fragment. Nulling the raw field afterwards drops this binding's own hold on the
        // view.
        noticeIvView.setOnClickListener(null);
        noticeIvView = null;
        creditRlView.setOnClickListener(null);
        creditRlView = null;
        integralRlView.setOnClickListener(null);
        integralRlView = null;
        couponRlView.setOnClickListener(null);
        couponRlView = null;
        courseTvView.setOnClickListener(null);
        courseTvView = null;
        recordTvView.setOnClickListener(null);
        recordTvView = null;
        homeworkTvView.setOnClickListener(null);
        homeworkTvView = null;
        invitationTvView.setOnClickListener(null);
        invitationTvView = null;
        downloadTvView.setOnClickListener(null);
        downloadTvView = null;
        learnCardTvView.setOnClickListener(null);
        learnCardTvView = null;
        exchangeCourseTvView.setOnClickListener(null);
        exchangeCourseTvView = null;
        associationTvView.setOnClickListener(null);
        associationTvView = null;
        serviceTvView.setOnClickListener(null);
        serviceTvView = null;
        faqTvView.setOnClickListener(null);
        faqTvView = null;
        myEditIvView.setOnClickListener(null);
        myEditIvView = null;
    }
}
