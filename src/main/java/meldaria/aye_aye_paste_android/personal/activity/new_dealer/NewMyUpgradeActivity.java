/*
 * Shows the signed-in dealer's name, avatar, level badge and level name, then lets the user tick
 * one of three upgrade targets (national, province, city) and submit an upgrade application.
 * setUserInfo reads the agent level and passes it to applyLevelRules, which calls
 * updateOptionStyle for each option; an enabled option is marked by an empty-string tag on its
 * row. selectOption reads those tags to decide whether a tap counts and stores the ticked option
 * in selectedLevel, which the submit button later sends. The window is flagged secure, so the
 * system blocks screenshots of this screen.
 */
package meldaria.aye_aye_paste_android.personal.activity.new_dealer;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.constants.AgentInfoUtils;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.http.MessageCode;
import meldaria.aye_aye_paste_android.app.widget.CircularImageView;
import meldaria.aye_aye_paste_android.personal.bean.NewAgentInfoBean;
import meldaria.aye_aye_paste_android.retail.dialogs.BaseDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dev.utils.app.ClickUtils;

import org.json.JSONObject;

public class NewMyUpgradeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Header views and the submit button, filled in by ButterKnife.bind in initView; all are null
     * until that call, so nothing may touch them earlier.
     */
    @BindView(R.id.amu_back_igview)
    ImageView amu_back_igview;
    @BindView(R.id.amu_head_igview)
    CircularImageView amu_head_igview;
    @BindView(R.id.amu_name_tv)
    TextView amu_name_tv;
    @BindView(R.id.amu_level_igview)
    ImageView amu_level_igview;
    @BindView(R.id.amu_dealer_level_tv)
    TextView amu_dealer_level_tv;
    @BindView(R.id.amu_apply_upgrades_btn)
    Button amu_apply_upgrades_btn;

    /**
     * Row for option 1 (national). The row's tag serves as its enabled flag for selectOption, and
     * the checked image shows its tick state.
     */
    @BindView(R.id.amu_all_rela)
    RelativeLayout amu_all_rela;
    @BindView(R.id.amu_all_icon_igview)
    ImageView amu_all_icon_igview;
    @BindView(R.id.amu_all_tv)
    TextView amu_all_tv;
    @BindView(R.id.amu_all_checked_igview)
    ImageView amu_all_checked_igview;

    /**
     * Row for option 2 (province), handled the same way as the national row.
     */
    @BindView(R.id.amu_province_rela)
    RelativeLayout amu_province_rela;
    @BindView(R.id.amu_province_icon_igview)
    ImageView amu_province_icon_igview;
    @BindView(R.id.amu_province_tv)
    TextView amu_province_tv;
    @BindView(R.id.amu_province_checked_igview)
    ImageView amu_province_checked_igview;

    /**
     * Row for option 3 (city), handled the same way as the national row.
     */
    @BindView(R.id.amu_city_rela)
    RelativeLayout amu_city_rela;
    @BindView(R.id.amu_city_icon_igview)
    ImageView amu_city_icon_igview;
    @BindView(R.id.amu_city_tv)
    TextView amu_city_tv;
    @BindView(R.id.amu_city_checked_igview)
    ImageView amu_city_checked_igview;

    /**
     * Level read from NewAgentInfoBean in setUserInfo; it decides which rows applyLevelRules
     * enables and whether selectOption shows the insufficient-level toast.
     */
    private int agentLevel;
    /**
     * Ticked option: 1, 2 or 3, or 0 for none. A value of 0 blocks submission in onClick, and
     * tapping the ticked option again resets it to 0.
     */
    private int selectedLevel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE makes the system treat the window as secure, blocking screenshots and
        // display on non-secure screens.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_new_my_upgrade);
        // initView must come before initData because setUserInfo writes into the bound views.
        initView();
        initData();
    }

    private void initView() {
        ButterKnife.bind(this);
        // Widens the back arrow's tappable area beyond its drawn bounds by the given extra
        // amounts, so the small icon is easier to hit.
        ClickUtils.addTouchArea(amu_back_igview, 20, 10, 20, 30);
    }

    private void initData() {
        setUserInfo();
    }


    //设置经销商基本信息
    private void setUserInfo() {
        // When the login bean has no avatar, a fixed default portrait URL is loaded instead.
        String headImage = UserLoginManager.INSTANCE.loginBean.getUserHeadImg();
        NewAgentInfoBean newAgentInfoBean = AgentInfoUtils.getNewAgentInfo();
        agentLevel = newAgentInfoBean.newAgentLevel;
        amu_name_tv.setText(newAgentInfoBean.realName);
        amu_dealer_level_tv.setText(AgentInfoUtils.getAgentLevelName(agentLevel));
        ImageLoader2.getInstance().displayImage(this, TextUtils.isEmpty(headImage) ?
                        "http://img.example/APPFiles/DefaultImg/UserImage.png" : headImage,
                amu_head_igview, 0, R.drawable.rc_default_portrait, null);
        // Badge checks run from highest to lowest, so the first matching predicate wins; if none
        // match, the badge keeps the image set in the layout.
        if (AgentInfoUtils.isPartner()) {
            amu_level_igview.setImageDrawable(getResources().getDrawable(R.drawable.level_partner));
        } else if (AgentInfoUtils.isSupervisorLevel()) {
            amu_level_igview.setImageDrawable(getResources().getDrawable(R.drawable.level_director));
        } else if (AgentInfoUtils.isDiamondMember()) {
            amu_level_igview.setImageDrawable(getResources().getDrawable(R.drawable.diamond));
        } else if (AgentInfoUtils.isGoldCardMember()) {
            amu_level_igview.setImageDrawable(getResources().getDrawable(R.drawable.gold_card));
        }

        // Must run after agentLevel is assigned above, because it decides which options can be
        // ticked.
        applyLevelRules(agentLevel);
    }

    /**
     * 根据当前经销商级别设置各选项的可选样式
     */
    private void applyLevelRules(int uLevel) {
        // Levels 1 to 3 leave all three rows disabled, and level 4 enables only the city row. Any
        // other level, including 0, sets no tag, so selectOption ignores every row. Example:
        // agentLevel 4 gives only the city row a tag, so only a tap on the city row can set
        // selectedLevel to 3.
        if (uLevel == 1) {
            updateOptionStyle(false, 1);
            updateOptionStyle(false, 2);
            updateOptionStyle(false, 3);
        } else if (uLevel == 2) {
            updateOptionStyle(false, 1);
            updateOptionStyle(false, 2);
            updateOptionStyle(false, 3);
        } else if (uLevel == 3) {
            updateOptionStyle(false, 1);
            updateOptionStyle(false, 2);
            updateOptionStyle(false, 3);
        } else if (uLevel == 4) {
            updateOptionStyle(false, 1);
            updateOptionStyle(false, 2);
            updateOptionStyle(true, 3);
        }
    }

    /**
     * Enabled styling gives the row an empty-string tag, black text and the enabled unselected
     * icon. Disabled styling sets grey text and the other icon but no tag. Both branches attach
     * this activity as the click listener, so taps on disabled rows still reach onClick;
     * selectOption then rejects them because their tag is missing.
     */
    private void updateOptionStyle(boolean enable, int level) {
        if (enable) {
            if (level == 3) {
                amu_city_rela.setOnClickListener(this);
                amu_city_rela.setTag("");
                amu_city_tv.setTextColor(Color.BLACK);
                amu_city_checked_igview.setImageResource(R.drawable.me_circle_unselected1);
            } else if (level == 2) {
                amu_province_rela.setOnClickListener(this);
                amu_province_rela.setTag("");
                amu_province_tv.setTextColor(Color.BLACK);
                amu_province_checked_igview.setImageResource(R.drawable.me_circle_unselected1);
            } else if (level == 1) {
                amu_all_rela.setOnClickListener(this);
                amu_all_rela.setTag("");
                amu_all_tv.setTextColor(Color.BLACK);
                amu_all_checked_igview.setImageResource(R.drawable.me_circle_unselected1);
            }
        } else {
            if (level == 3) {
                amu_city_rela.setOnClickListener(this);
                amu_city_tv.setTextColor(mContext.getResources().getColor(R.color.color_99));
                amu_city_checked_igview.setImageResource(R.drawable.me_circle_unselected);
            } else if (level == 2) {
                amu_province_rela.setOnClickListener(this);
                amu_province_tv.setTextColor(mContext.getResources().getColor(R.color.color_99));
                amu_province_checked_igview.setImageResource(R.drawable.me_circle_unselected);
            } else if (level == 1) {
                amu_all_rela.setOnClickListener(this);
                amu_all_tv.setTextColor(mContext.getResources().getColor(R.color.color_99));
                amu_all_checked_igview.setImageResource(R.drawable.me_circle_unselected);
            }
        }
    }

    /**
     * 重置所有选项的勾选状态
     */
    void clearCheckedIcons() {
        // Only rows that have a tag are reset, so a disabled row keeps its disabled icon instead
        // of switching to the enabled unselected one.
        if (amu_city_rela.getTag() != null)
            amu_city_checked_igview.setImageResource(R.drawable.me_circle_unselected1);
        if (amu_province_rela.getTag() != null)
            amu_province_checked_igview.setImageResource(R.drawable.me_circle_unselected1);
        if (amu_all_rela.getTag() != null)
            amu_all_checked_igview.setImageResource(R.drawable.me_circle_unselected1);
    }

    /**
     * 处理选中逻辑（带级别校验）
     */
    void selectOption(int level) {
        // A row without a tag was never enabled, so the tap is dropped. For the national row, a
        // user at level 3 also sees a toast saying the level is too low.
        if (level == 1 && amu_all_rela.getTag() == null) {
            if (agentLevel == 3) showToast("当前级别不足");
            return;
        }
        if (level == 2 && amu_province_rela.getTag() == null) return;
        if (level == 3 && amu_city_rela.getTag() == null) return;
        // Icons are cleared first, so at most one row is ticked. A second tap on the current
        // choice turns it off. Example: with selectedLevel 3, tapping city clears the icons and
        // sets 0; tapping city again sets 3 and ticks the city icon.
        clearCheckedIcons();
        if (selectedLevel == level) {
            selectedLevel = 0;
        } else {
            selectedLevel = level;
            if (level == 1) {
                amu_all_checked_igview.setImageResource(R.drawable.me_circle_selected);
            } else if (level == 2) {
                amu_province_checked_igview.setImageResource(R.drawable.me_circle_selected);
            } else if (level == 3) {
                amu_city_checked_igview.setImageResource(R.drawable.me_circle_selected);
            }
        }
    }

    @OnClick({R.id.amu_all_rela, R.id.amu_province_rela, R.id.amu_city_rela, R.id.amu_apply_upgrades_btn, R.id.amu_back_igview})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.amu_back_igview://返回
                ActivityNavigator.finishAllActivities(this);
                break;
            case R.id.amu_apply_upgrades_btn://提交申请
                // Submission needs a ticked option, and selectedLevel 0 means none is ticked.
                if (selectedLevel == 0) {
                    Toast.makeText(mContext, "请勾选经销商级别", Toast.LENGTH_LONG).show();
                    return;
                }
                // Only the dialog's right button sends the request; the left handler has an empty
                // body.
                new BaseDialog(mContext, "确认提交申请", new BaseDialog.OnActionListener() {
                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick() {
                        // selectedLevel is read when the right button is pressed, not when the
                        // dialog opens. On success the toast shows whatever message MessageCode
                        // parses from the response, and the screen's state does not change.
                        HttpRequest.requestJson(ApiRequests.createAgentApplyRequest(selectedLevel), new AbsCallback<JSONObject>() {
                            @Override
                            public void onFailure(HttpRequest2 request, Exception e) {
                                showToast("经销商升级失败，请检查网络");
                            }

                            @Override
                            public void onSuccess(HttpRequest2 request, JSONObject response) {
                                MessageCode code = MessageCode.parse(response.toString());
                                showToast(code.getMsg());
                            }
                        });
                    }
                }).show();
                break;
            case R.id.amu_all_rela://全国经销商
                selectOption(1);
                break;
            case R.id.amu_province_rela://省，自治区级经销商
                selectOption(2);
                break;
            case R.id.amu_city_rela://地市级经销商
                selectOption(3);
                break;
        }
    }
}
