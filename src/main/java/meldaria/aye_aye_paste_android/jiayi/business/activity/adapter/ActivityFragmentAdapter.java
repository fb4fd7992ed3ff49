/*
 * Binds each task row of a RecyclerView list: the task's id and status decide the action button's
 * text, look and click action, and its remark decides whether the gray remark area shows. Pending
 * rows with id 1, 3, 6 or 7 start the task's own action (the integral screen, the invitation
 * screen or an EventBus event). Claimable rows ask ActivityFragmentPresenter for the reward and
 * then restyle themselves in place. Any other status shows a finished button with no action, and
 * every row gets an info button that opens a rule dialog.
 */
package meldaria.aye_aye_paste_android.jiayi.business.activity.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.SharedPreferencesUtils;
import meldaria.aye_aye_paste_android.jiayi.business.activity.bean.TastBean;
import meldaria.aye_aye_paste_android.jiayi.business.activity.mvp.ActivityFragmentPresenter;
import meldaria.aye_aye_paste_android.jiayi.business.course.utils.Animatrix;
import meldaria.aye_aye_paste_android.jiayi.business.personal.constants.PersonalKeyConstants;
import meldaria.aye_aye_paste_android.jiayi.business.personal.widget.RuleDialog;
import meldaria.aye_aye_paste_android.jiayi.common.base.BaseEventBus;
import meldaria.aye_aye_paste_android.jiayi.common.constant.EventBusConstant;
import meldaria.aye_aye_paste_android.jiayi.common.utils.EventBusUtils;
import meldaria.aye_aye_paste_android.jiayi.common.utils.JiaYiIntentUtils;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ActivityFragmentAdapter extends BaseQuickAdapter<TastBean.TaskBean, BaseViewHolder> {
    /**
     * Activity used to start screens from button clicks; declared here, it hides the mContext
     * field that BaseQuickAdapter gives its subclasses.
     */
    private Activity mContext;
    /**
     * Rebuilt each time a claimable (status 1) row binds, so it refers only to the most recently
     * bound claimable row.
     */
    private Animatrix animatrix;
    /**
     * Rule text from the constructor, written into the many_rule view each time the info button is
     * tapped.
     */
    private String mRuleContent;
    /**
     * Gets the claim request: getAwardData is called with the row position when a claimable task's
     * button is tapped.
     */
    private ActivityFragmentPresenter mPresenter;

    public ActivityFragmentAdapter(Activity mContext, List<TastBean.TaskBean> data, String ruleContent, ActivityFragmentPresenter presenter) {
        super(R.layout.activiry_fragment_two, data);
        this.mContext = mContext;
        mRuleContent = ruleContent;
        mPresenter = presenter;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TastBean.TaskBean item) {
        // A null item returns at once, leaving the recycled row with whatever its previous binding
        // set.
        if (item == null) return;
        // Read once at bind time; the claim listener passes this value to the presenter, so it is
        // the row's place when it was last bound.
        final int position = helper.getLayoutPosition();//获取RecyclerView绑定ViewHolder的位置;
        // Id 1 acts whatever the status and also shows taskTotal. The status block further down
        // runs afterwards and replaces this listener for status 1 and clears it for other non-zero
        // statuses, so only status 0 keeps it.
        if (item.id == 1) {
            helper.setVisible(R.id.taskTotal, true);
            helper.setOnClickListener(R.id.buttontextview, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JiaYiIntentUtils.enterIntoMyIntegral(mContext);
                }
            });
        } else if (item.id == 3 && item.status == 0) {
            helper.setGone(R.id.taskTotal, false);
            helper.setOnClickListener(R.id.buttontextview, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Raises XUEXI for an EventBus subscriber to handle. The same code is
                    // attached again when a claimed task id 3 still has stages left.
                    EventBusUtils.sendEvent(new BaseEventBus<>(EventBusConstant.XUEXI));

                }
            });
        } else if (item.id == 6 && item.status == 0) {//邀请好友
            helper.setGone(R.id.taskTotal, false);
            helper.setOnClickListener(R.id.buttontextview, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JiaYiIntentUtils.enterIntoMyInvitationActivity(mContext);
                }
            });
        } else if (item.id == 7 && item.status == 0) {
            helper.setGone(R.id.taskTotal, false);
            helper.setOnClickListener(R.id.buttontextview, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBusUtils.sendEvent(new BaseEventBus<>(EventBusConstant.COURSE));
                }
            });
        } else {
            // Reached for ids with no action and for ids 3, 6 and 7 once status is not 0; only
            // taskTotal is hidden here.
            helper.setGone(R.id.taskTotal, false);
        }
        //规则判断
        if (item.taskRemark.equals("")) {
            // An empty remark hides the gray area and divider and centres the sign row vertically;
            // a non-empty one shows both and pins the row to the bottom. taskRemark must not be
            // null, since equals is called on it.
            helper.setGone(R.id.gray_linear, false);
            helper.setGone(R.id.line_view, false);
            ((LinearLayout) helper.getView(R.id.sign_linear)).setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        } else {
            helper.setGone(R.id.gray_linear, true);
            helper.setGone(R.id.line_view, true);
            helper.setText(R.id.graytext, item.taskRemark);
            ((LinearLayout) helper.getView(R.id.sign_linear)).setGravity(Gravity.LEFT | Gravity.BOTTOM);
        }

        // Concatenation turns the int score into text; an int passed straight to setText would be
        // read as a string resource id.
        helper.setText(R.id.addtextview, "+" + item.taskScore);//加经验
        // With taskName Read, getStage 1 and taskTriggerCounter 3, this renders Read followed by a
        // coloured 1/3. The claim handler redraws it with taskStage in place of getStage.
        helper.setText(R.id.sign, Html.fromHtml(item.taskName + "<font color = '#4CD9B6'>  " + item.getStage + "/" + item.taskTriggerCounter + "</font>"));
        if (item.status == 0) {//0寻还没完成；
            helper.setText(R.id.buttontextview, "立即完成");
            helper.setTextColor(R.id.buttontextview, UiUtils.getColor(R.color.white));
            helper.setBackgroundRes(R.id.buttontextview, R.drawable.jy_bg_theme_corners);//背景颜色
        } else if (item.status == 1) {//1去领取；

            helper.setText(R.id.buttontextview, "立即领取");
            helper.setTextColor(R.id.buttontextview, UiUtils.getColor(R.color.white));
            helper.setBackgroundRes(R.id.buttontextview, R.drawable.jy_bg_theme_corners);//背景颜色
            // Shows the full reward, taskScore times taskStage: a score of 10 over 3 stages gives
            // +30. Any exception is printed and binding goes on with the button setup.
            try {
                TextView view = helper.getView(R.id.addTextview);
                view.setText("+" +item.taskScore * item.taskStage);
                animatrix = new Animatrix.Builder(view).setData(""+item.taskScore * item.taskStage + "").setAnimTime(2000).setDiffVal(300).build();
            } catch (Exception e) {
                e.printStackTrace();
            }


            helper.setOnClickListener(R.id.buttontextview, new View.OnClickListener() {

                @Override
                public void onClick(View v) {//立即领取
                    // The request goes out with the bind-time position, and the row is then
                    // updated at once from local fields without waiting for a result.
                    mPresenter.getAwardData(position);
                    String str = item.taskName + "<font color = '#4CD9B6'>  " + item.taskStage + "/" + item.taskTriggerCounter + "</font>";
                    helper.setText(R.id.sign, Html.fromHtml(str));
                    // If stages remain, the row goes back to status 0 with the id's action. Id 3
                    // raises XUEXI, id 6 opens the invitation screen, id 1 opens the integral
                    // screen, and any other id raises COURSE.
                    if (item.taskStage < item.taskTriggerCounter) {
                        // Changing item.status keeps the model in step with the screen, so a later
                        // rebind through convert takes the matching branch. For example, taskStage
                        // 2 of taskTriggerCounter 3 returns to status 0, while 3 of 3 goes to the
                        // else branch and becomes status 2.
                        item.status = 0;
                        helper.setText(R.id.buttontextview, "立即完成");
                        if (item.id == 3) {
                            helper.setOnClickListener(R.id.buttontextview, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    EventBusUtils.sendEvent(new BaseEventBus<>(EventBusConstant.XUEXI));
                                }
                            });
                        } else if (item.id == 6) {
                            helper.setOnClickListener(R.id.buttontextview, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    JiaYiIntentUtils.enterIntoMyInvitationActivity(mContext);
                                }
                            });
                        } else if (item.id == 1) {
                            helper.setOnClickListener(R.id.buttontextview, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    JiaYiIntentUtils.enterIntoMyIntegral(mContext);
                                }
                            });
                        } else {
                            helper.setOnClickListener(R.id.buttontextview, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    EventBusUtils.sendEvent(new BaseEventBus<>(EventBusConstant.COURSE));
                                }
                            });
                        }
                    } else {
                        // Gives the same finished look as a status 2 bind; the null listener makes
                        // further taps do nothing.
                        item.status = 2;
                        helper.setText(R.id.buttontextview, "已完成");
                        helper.setTextColor(R.id.buttontextview, UiUtils.getColor(R.color.c_4cd9b6));
                        helper.setBackgroundColor(R.id.buttontextview, UiUtils.getColor(R.color.white));
                        helper.setOnClickListener(R.id.buttontextview, null);
                    }
                }
            });
        } else {
            // Any status other than 0 or 1 shows the finished state with no click action.
            helper.setText(R.id.buttontextview, "已完成");
            helper.setTextColor(R.id.buttontextview, UiUtils.getColor(R.color.c_4cd9b6));
            helper.setBackgroundColor(R.id.buttontextview, UiUtils.getColor(R.color.white));
            helper.setOnClickListener(R.id.buttontextview, null);
        }


        // Builds a RuleDialog titled 任务规则 whose content is read from preferences under
        // RULE_USER_TASK.
        helper.setOnClickListener(R.id.showDiaLog, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View inflate = View.inflate(mContext, R.layout.dialog_chapter_work_rule_activity, null);
                ImageView ivDismiss = (ImageView) inflate.findViewById(R.id.iv_dismiss);
                TextView ruleContent = (TextView) inflate.findViewById(R.id.many_rule);
                String userTask1 = SharedPreferencesUtils.getString(PersonalKeyConstants.RULE_USER_TASK, "");
                RuleDialog ruleDialog = new RuleDialog(mContext, "任务规则", userTask1);
                ruleDialog.show();
                // ivDismiss and ruleContent come from the layout inflated at the start of this
                // handler; tapping ivDismiss dismisses the dialog.
                ivDismiss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ruleDialog.dismiss();
                    }
                });
                ruleContent.setText(mRuleContent);
            }
        });
    }
}
