/*
 * Bottom-anchored input dialog that posts either a comment on a circle post or a reply under a
 * comment. A caller configures it with showForCircle, showForComment or showForReply, which set
 * the mode, the target objects and the hint but do not display the dialog. The send click checks
 * the trimmed text, hides the keyboard, dismisses, and calls postComment for mode 1 or postReply
 * for mode 2. Each post parses the server's data object and hands the resulting CommentsBean or
 * ReplyBean to the CommentActionListener. The mode, target and level fields are shared between the
 * show methods and the send handler, and they keep their values until overwritten.
 */
package meldaria.aye_aye_paste_android.circle.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.bean.CodeData;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.circle.bean.CircleBean;
import meldaria.aye_aye_paste_android.circle.bean.CommentsBean;
import meldaria.aye_aye_paste_android.circle.bean.ReplyBean;
import meldaria.aye_aye_paste_android.circle.widget.CommentActionListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import dev.utils.app.logger.DevLogger;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import dev.utils.app.toast.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CircleCommentDialog extends Dialog {

    /**
     * Set only by the listener constructor; the send handler and onTouchEvent pass it to
     * hideKeyboard to reach the input-method service.
     */
    private Context context;
    private CommentActionListener listener;

    @BindView(R.id.comment_et)
    EditText mCommentEt;
    // 1: comment on a circle post, 2: reply to a comment
    private int mode;
    /**
     * circle, comment and reply are read only when send is pressed, so the matching show method
     * must set them beforehand.
     */
    private CircleBean circle;
    private CommentsBean comment;
    private ReplyBean reply;
    /**
     * Handed back unchanged to onCommentClick so the caller can tell which post got the new
     * comment.
     */
    private int position;
    // 1: reply to the comment itself, otherwise reply to a reply
    private int replyLevel;

    public CircleCommentDialog(@NonNull Context context, CommentActionListener listener2) {
        super(context, R.style.ExitDialog);
        this.context = context;
        listener = listener2;
    }

    public CircleCommentDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CircleCommentDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    /**
     * Clears the text and hint only if the view is already bound. A null circle leaves the
     * previous mode, circle and position in place.
     */
    public void showForCircle(int mode, CircleBean circle, int position) {
        if (mCommentEt != null) {
            mCommentEt.getText().clear();
            mCommentEt.setHint("");
        }

        if (circle != null) {
            this.mode = mode;
            this.circle = circle;
            this.position = position;
        }
    }

    /**
     * mCommentEt is only bound in onCreate, so the dialog must have been created before this runs;
     * the hint names the comment's author.
     */
    public void showForComment(CommentsBean comment, int mode, int level) {
        mCommentEt.getText().clear();
        mCommentEt.setHint("");

            this.comment = comment;
            this.mode = mode;
            replyLevel = level;
            mCommentEt.setHint("回复 " + comment.getNickName());

    }

    /**
     * Same precondition as showForComment; reply supplies the id, user and hint name used when the
     * level is not 1.
     */
    public void showForReply(CommentsBean comment, int mode, int level, ReplyBean reply) {
        mCommentEt.getText().clear();
        mCommentEt.setHint("");

        this.comment = comment;
        this.mode = mode;
        replyLevel = level;
        this.reply = reply;
        mCommentEt.setHint("回复 " + reply.getNickName());

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismiss();
    }

    @OnClick(R.id.send_tv)
    public void onViewClicked() {
        // Length is counted on the trimmed text. Text of only spaces counts as empty, 200
        // characters pass, and 201 show the limit toast and keep the dialog open with the text
        // intact.
        if (mCommentEt.getText().toString().trim().length() > 0) {
            if (mCommentEt.getText().toString().trim().length() > 200) {
                ToastUtils.showShort("评论不能超过200字！");
                return;
            }

            // Dismissing does not clear the field, and the post methods read the text afterwards,
            // so clearing it here would send an empty body.
            hideKeyboard(context, mCommentEt);
            dismiss();
            // Any mode other than 1 or 2 dismisses without sending anything.
            if (mode == 1) {
                postComment();
            } else if (mode == 2) {
                // Level 1 replies to the comment itself, with an empty reply id and the comment's
                // author as the reminded user. Other levels target the stored reply, which must be
                // non-null.
                if (replyLevel == 1) {
                    postReply(comment.getCommentId(), "", comment.getUserId(), comment.getNickName());
                } else {
                    postReply(comment.getCommentId(), reply.getReplyId(), reply.getUserId(), reply.getNickName());
                }
            }
        } else {
            ToastUtils.showShort("评论不能为空！");
        }


    }

    /**
     * Sends the circle id, its owner's id as text, the group id and the trimmed text. On a
     * response, the alert flag shows the server message. A success code parses data into a
     * CommentsBean, which is passed with position to the listener. A missing data key throws
     * JSONException, which is only printed.
     */
    private void postComment() {
        HttpRequest.execute(ApiRequests.sendCircleRemind(circle.getCircleId(), String.valueOf(circle.getUserId()), circle.getGroupId(), mCommentEt.getText().toString().trim()), new AbsCallback<JSONObject>() {

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                ToastUtils.showShort("评论失败！");
                DevLogger.d(e.toString());
            }

            @Override
            public void onNetWorkError(HttpRequest2 request) {
                super.onNetWorkError(request);
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject jsonObject) {
                try {
                    CodeData codeData = CodeData.getCodeData(jsonObject.toString());
                    if (codeData.isAlertIf()) {
                        ToastUtils.showShort(codeData.getMsg());
                    }
                    if (codeData.isCodeSuccess()) {
                        Gson gson = new Gson();
                        CommentsBean comment = gson.fromJson(jsonObject.getJSONObject("data").toString(), CommentsBean.class);
                        if (comment != null) {
                            if (listener != null) {
                                listener.onCommentClick(comment, position);
                            }

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * relyId is empty for level 1. Unlike postComment, this calls the listener without a null
     * check, so this path needs the listener constructor; a JSONException here also shows a
     * failure toast.
     */
    private void postReply(String cid, String relyId, int remindUserId, String relyName) {
        HttpRequest.execute(ApiRequests.createCommentReplyRequest(String.valueOf(replyLevel), cid, relyId, String.valueOf(remindUserId), relyName, mCommentEt.getText().toString().trim()), new AbsCallback<JSONObject>() {

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                ToastUtils.showShort("回复失败");
            }

            @Override
            public void onNetWorkError(HttpRequest2 request) {
                super.onNetWorkError(request);
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject jsonObject) {
                try {
                    CodeData codeData = CodeData.getCodeData(jsonObject.toString());
                    if (codeData.isAlertIf()) {
                        ToastUtils.showShort(codeData.getMsg());
                    }
                    if (codeData.isCodeSuccess()) {
                        Gson gson = new Gson();
                        ReplyBean replyBean = gson.fromJson(jsonObject.getJSONObject("data").toString(), ReplyBean.class);
                        if (replyBean != null) {
                            listener.onReplyClick(replyBean);
                        }

                    }
                } catch (JSONException e) {
                    ToastUtils.showShort("评论失败");
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind runs after setContentView so that comment_et and send_tv exist when the
        // binding looks them up.
        setContentView(R.layout.dialog_comment);
        ButterKnife.bind(this, this);
        // Transparent background, bottom gravity, no dimming, full width and wrap-content height
        // make the dialog a strip at the bottom of the screen.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Requests the soft keyboard each time the dialog starts, so typing can begin at once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Hides the keyboard before super handles the touch, since with setCanceledOnTouchOutside
        // an outside press may cancel the dialog.
        if (isShowing()) {
            if (shouldHideKeyboard(getContext(), ev)) {
                hideKeyboard(context, mCommentEt);
            }
        }

        return super.onTouchEvent(ev);
    }

    public boolean shouldHideKeyboard(Context context, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Only ACTION_DOWN counts, so a drag that ends outside does not trigger it;
            // peekDecorView returns null before the window has a decor view.
            return isTouchOutside(context, event) && getWindow().peekDecorView() != null;
        }
        return false;
    }

    public static void hideKeyboard(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive guards the call, and the EditText's window token tells the input method which
        // window's keyboard to hide.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    private boolean isTouchOutside(Context context, MotionEvent event) {
        View v = getWindow().getDecorView();
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Coordinates are relative to the decor view, widened by the window touch slop. With a
        // slop of 16 and a width of 1080, x = -10 and x = 1090 count as inside, while x = -17 and
        // x = 1097 count as outside.
        int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        return ((x < -slop) || (y < -slop)
                || (x > (v.getWidth() + slop))
                || ((y > v.getHeight() + slop)));
    }

}
