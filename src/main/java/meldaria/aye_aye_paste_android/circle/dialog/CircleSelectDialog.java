/*
 * Bottom-anchored action sheet for one circle post. The caller shows the dialog, then passes the
 * post to setCircleData, which decides whether the add-friend row and its divider appear. Every
 * row dismisses the sheet first. Add-friend sends a signed-out user to login and otherwise opens
 * the poster's user details. The two feedback rows post the stored circle id with a theme code and
 * toast the server's message when the response asks for it. The bound view fields are filled in
 * onCreate, so they stay null until the dialog has been created.
 */
package meldaria.aye_aye_paste_android.circle.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.bean.CodeData;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.LoginUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.circle.bean.CircleBean;
import meldaria.aye_aye_paste_android.im.activity.UserDetailsActivity;
import meldaria.aye_aye_paste_android.login.LoginActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dev.utils.app.logger.DevLogger;
import dev.utils.app.toast.ToastUtils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class CircleSelectDialog extends Dialog {

    @BindView(R.id.addfriend_tv)
    TextView mAddfriendTv;
    @BindView(R.id.addfriend_view)
    View mAddfriendView;
    @BindView(R.id.uninterest_tv)
    TextView mUninterestTv;
    @BindView(R.id.report_tv)
    TextView mReportTv;
    @BindView(R.id.cancel_tv)
    TextView mCancelTv;

    /**
     * Used both as the Intent source and, cast to Activity, for the login redirect, so the
     * add-friend path needs an Activity here. Of the three constructors, only the one-argument one
     * stores it.
     */
    private Context context;
    /**
     * Assigned only by setCircleData with a non-null post. It is read by openUserDetails and by
     * submitReport.
     */
    private CircleBean circleBean;

    /**
     * Applies the SeleteDialog style and keeps the context that the click handlers need.
     */
    public CircleSelectDialog(@NonNull Context context) {
        super(context, R.style.SeleteDialog);
        this.context = context;
    }

    public CircleSelectDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CircleSelectDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private String source;

    /**
     * Touches the bound views, so call it after the dialog is shown and onCreate has run. A null
     * post leaves both the stored post and the row visibility as they were. The row shows only
     * when the post allows adding and hideAddFriend is false. For example, (true, false) makes it
     * visible, (true, true) hides it, and (false, anything) hides it.
     */
    public void setCircleData(CircleBean circleBean, boolean hideAddFriend, String source) {
        this.source = source;
        if (null != circleBean) {
            this.circleBean = circleBean;
            if (circleBean.isIsAddFriend()) {
                if (hideAddFriend) {
                    mAddfriendTv.setVisibility(View.GONE);
                    mAddfriendView.setVisibility(View.GONE);
                } else {
                    mAddfriendTv.setVisibility(View.VISIBLE);
                    mAddfriendView.setVisibility(View.VISIBLE);
                }
            }else{
                mAddfriendTv.setVisibility(View.GONE);
                mAddfriendView.setVisibility(View.GONE);
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_circleselect);
        ButterKnife.bind(this, this);
        // Pins the window to the bottom edge. The two calls after it let an outside tap or back
        // close the sheet.
        getWindow().setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @OnClick({R.id.addfriend_tv, R.id.uninterest_tv, R.id.report_tv, R.id.cancel_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addfriend_tv:
                // Every branch dismisses first, so the sheet is already closed when login, user
                // details or the network request follows.
                dismiss();
                if (LoginUtils.needLogin()) {
                    ActivityNavigator.openClass((Activity) context, LoginActivity.class);
                } else {
                    openUserDetails(circleBean);
                }
                break;
            case R.id.uninterest_tv:
                dismiss();
                // Sends theme "1" for this row; the report row below sends "2" to the same
                // request.
                submitReport("1");
                break;
            case R.id.report_tv:
                dismiss();
                submitReport("2");
                break;
            case R.id.cancel_tv:
                dismiss();
                break;
        }
    }

    private void openUserDetails(CircleBean beans) {
        Intent intent = new Intent(context, UserDetailsActivity.class);
        intent.putExtra("from_activity", "6");

        // String.valueOf turns the number into text, so the extra is always stored as a String.
        intent.putExtra("talk_laiai_number", String.valueOf(beans.getLaiaiNo()));
        context.startActivity(intent);
    }

    private void submitReport(String theme) {
        // Runs asynchronously. The callbacks fire after the sheet is dismissed, so they use only
        // the context and never the dialog's views.
        HttpRequest.execute(ApiRequests.httpCreateCircleTypeRes(circleBean.getCircleId(), theme), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String response) {
                CodeData codeData = CodeData.getCodeData(response);
                // A toast appears only when the parsed response sets the alert flag. A failure is
                // only logged, and the user sees nothing.
                if (codeData.isAlertIf()) {
                    ToastUtils.showShort(context, codeData.getMsg());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                DevLogger.e(e.toString());
            }
        });
    }
}
