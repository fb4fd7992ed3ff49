/*
 * Shows the logged-in user's profile and four level rows, and sends the picked level as an upgrade
 * request. onCreate binds the views, then setUserInfo fills the header from UserLoginManager's
 * LoginBean and calls applyPermissions. applyPermissions uses updateLevelRow to make at most one
 * row pickable, based on user type, agent level and PriceFormatUtils.isBindAccount. A row click
 * runs clearCheckedIcons and then selectLevel, which store the picked row number as a string in
 * selectedLevel. The apply button needs selectedLevel, asks for confirmation in a BaseDialog,
 * posts the request and shows the failure text or the server's message in a toast.
 */
package meldaria.aye_aye_paste_android.store.activity.team;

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
import meldaria.aye_aye_paste_android.app.bean.LoginBean;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.http.MessageCode;
import meldaria.aye_aye_paste_android.app.widget.CircularImageView;
import meldaria.aye_aye_paste_android.retail.dialogs.BaseDialog;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dev.utils.app.ClickUtils;

import org.json.JSONObject;

public class MyUpgradeActivity extends BaseActivity implements View.OnClickListener {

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
    @BindView(R.id.amu_all_rela)
    RelativeLayout amu_all_rela;
    @BindView(R.id.amu_all_icon_igview)
    ImageView amu_all_icon_igview;
    @BindView(R.id.amu_all_tv)
    TextView amu_all_tv;
    @BindView(R.id.amu_all_checked_igview)
    ImageView amu_all_checked_igview;
    @BindView(R.id.amu_province_rela)
    RelativeLayout amu_province_rela;
    @BindView(R.id.amu_province_icon_igview)
    ImageView amu_province_icon_igview;
    @BindView(R.id.amu_province_tv)
    TextView amu_province_tv;
    @BindView(R.id.amu_province_checked_igview)
    ImageView amu_province_checked_igview;
    @BindView(R.id.amu_city_rela)
    RelativeLayout amu_city_rela;
    @BindView(R.id.amu_city_icon_igview)
    ImageView amu_city_icon_igview;
    @BindView(R.id.amu_city_tv)
    TextView amu_city_tv;
    @BindView(R.id.amu_city_checked_igview)
    ImageView amu_city_checked_igview;
    @BindView(R.id.amu_vip_rela)
    RelativeLayout amu_vip_rela;
    @BindView(R.id.amu_vip_icon_igview)
    ImageView amu_vip_icon_igview;
    @BindView(R.id.amu_vip_tv)
    TextView amu_vip_tv;
    @BindView(R.id.amu_vip_checked_igview)
    ImageView amu_vip_checked_igview;
    /**
     * Picked row number as a decimal string from "1" to "4", or null when no row is picked.
     * Clicking the picked row again sets it back to null, and a null value blocks the apply
     * button.
     */
    private String selectedLevel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE marks the window as secure, so the system keeps its contents out of
        // screenshots and off non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_my_upgrade);

        // Binding must run before initData. ButterKnife gives every row a click listener, and
        // applyPermissions then replaces or removes those listeners. In the other order the
        // binding would re-enable rows the user may not pick.
        initView();
        initData();
    }

    private void initView() {
        ButterKnife.bind(this);

        // Widens the small back icon's touch area past its bounds by these per-side amounts, so it
        // is easier to hit.
        ClickUtils.addTouchArea(amu_back_igview, 20, 10, 20, 30);
    }

    private void initData() {

        setUserInfo();
    }

    private void setUserInfo() {
        LoginBean loginBean = UserLoginManager.INSTANCE.loginBean;
        String image = loginBean.getUserHeadImg();
        String userName = loginBean.getRealName();
        String userType = loginBean.getUserType();
        String userLevel = loginBean.getAgentLevel();
        amu_name_tv.setText(userName);
        amu_dealer_level_tv.setText(AppHelper.getAgentLevelName(userType, userLevel));

        // Falls back to a fixed default avatar URL when the stored head image is null or empty.
        ImageLoader2.getInstance().loadImage(this, TextUtils.isEmpty(image) ? "http://img.example/APPFiles/DefaultImg/UserImage.png" : image, amu_head_igview, 0, 0, null);
        // Only user type "2" shows a level badge, chosen by agent level "1" to "4". Any other
        // level leaves the badge view as the layout set it, and other user types hide the view
        // entirely.
        if (TextUtils.equals("2", userType)) {
            if ("1".equals(userLevel)) {
                amu_level_igview.setImageResource(R.drawable.chat_personal_data_zong);
            } else if ("2".equals(userLevel)) {
                amu_level_igview.setImageResource(R.drawable.chat_personal_data_sheng);
            } else if ("3".equals(userLevel)) {
                amu_level_igview.setImageResource(R.drawable.chat_personal_data_shi);
            } else if ("4".equals(userLevel)) {
                amu_level_igview.setImageResource(R.drawable.me_upgrade_vip);
            }
        } else {
            amu_level_igview.setVisibility(View.GONE);
        }

        applyPermissions();
    }

    private void applyPermissions() {
        LoginBean loginBean = UserLoginManager.INSTANCE.loginBean;
        String userType = loginBean.getUserType();
        String userLevel = loginBean.getAgentLevel();
        // At most one row becomes pickable. For user type "2" at agent level n from 2 to 4 it is
        // row n-1, so level 3 enables only row 2, and level 1 enables none. Other user types get
        // row 4 only when isBindAccount is false. For type "2" with a level outside "1" to "4"
        // nothing is called, so all rows keep the listeners and look that the binding and layout
        // gave them.
        if ("2".equals(userType)) {
            if ("1".equals(userLevel)) {
                updateLevelRow(false, 1);
                updateLevelRow(false, 2);
                updateLevelRow(false, 3);
                updateLevelRow(false, 4);
            } else if ("2".equals(userLevel)) {
                updateLevelRow(true, 1);
                updateLevelRow(false, 2);
                updateLevelRow(false, 3);
                updateLevelRow(false, 4);
            } else if ("3".equals(userLevel)) {
                updateLevelRow(false, 1);
                updateLevelRow(true, 2);
                updateLevelRow(false, 3);
                updateLevelRow(false, 4);
            } else if ("4".equals(userLevel)) {
                updateLevelRow(false, 1);
                updateLevelRow(false, 2);
                updateLevelRow(true, 3);
                updateLevelRow(false, 4);
            }
        } else {
            if (!PriceFormatUtils.isBindAccount()) {
                updateLevelRow(false, 1);
                updateLevelRow(false, 2);
                updateLevelRow(false, 3);
                updateLevelRow(true, 4);
            } else {
                updateLevelRow(false, 1);
                updateLevelRow(false, 2);
                updateLevelRow(false, 3);
                updateLevelRow(false, 4);
            }

        }
    }

    /**
     * Rows are numbered 1 all, 2 province, 3 city and 4 vip. A permitted row gets the activity
     * itself as its listener, black text, the unselected1 icon and an empty-string tag, and that
     * tag is what clearCheckedIcons checks. A refused row loses its listener, turns grey with
     * color_99 and shows the plain unselected icon, and its tag is not touched. A level outside 1
     * to 4 changes nothing.
     */
    private void updateLevelRow(boolean hasPermission, int level) {
        if (hasPermission) {
            switch (level) {
                case 1:
                    amu_all_rela.setOnClickListener(this);
                    amu_all_rela.setTag("");
                    amu_all_tv.setTextColor(Color.parseColor("#000000"));
                    amu_all_checked_igview.setImageResource(R.drawable.me_circle_unselected1);
                    break;
                case 2:
                    amu_province_rela.setOnClickListener(this);
                    amu_province_rela.setTag("");
                    amu_province_tv.setTextColor(Color.parseColor("#000000"));
                    amu_province_checked_igview.setImageResource(R.drawable.me_circle_unselected1);
                    break;
                case 3:
                    amu_city_rela.setOnClickListener(this);
                    amu_city_rela.setTag("");
                    amu_city_tv.setTextColor(Color.parseColor("#000000"));
                    amu_city_checked_igview.setImageResource(R.drawable.me_circle_unselected1);
                    break;
                case 4:
                    amu_vip_rela.setOnClickListener(this);
                    amu_vip_rela.setTag("");
                    amu_vip_tv.setTextColor(Color.parseColor("#000000"));
                    amu_vip_checked_igview.setImageResource(R.drawable.me_circle_unselected1);
                    break;
            }
        } else {
            switch (level) {
                case 1:
                    amu_all_rela.setOnClickListener(null);
                    amu_all_tv.setTextColor(mContext.getResources().getColor(R.color.color_99));
                    amu_all_checked_igview.setImageResource(R.drawable.me_circle_unselected);
                    break;
                case 2:
                    amu_province_rela.setOnClickListener(null);
                    amu_province_tv.setTextColor(mContext.getResources().getColor(R.color.color_99));
                    amu_province_checked_igview.setImageResource(R.drawable.me_circle_unselected);
                    break;
                case 3:
                    amu_city_rela.setOnClickListener(null);
                    amu_city_tv.setTextColor(mContext.getResources().getColor(R.color.color_99));
                    amu_city_checked_igview.setImageResource(R.drawable.me_circle_unselected);
                    break;
                case 4:
                    amu_vip_rela.setOnClickListener(null);
                    amu_vip_tv.setTextColor(mContext.getResources().getColor(R.color.color_99));
                    amu_vip_checked_igview.setImageResource(R.drawable.me_circle_unselected);
                    break;
            }
        }
    }

    /**
     * The binding routes all six views here, and rows enabled by updateLevelRow call this method
     * directly.
     */
    @OnClick({R.id.amu_back_igview, R.id.amu_apply_upgrades_btn,
            R.id.amu_all_rela, R.id.amu_province_rela,
            R.id.amu_city_rela, R.id.amu_vip_rela})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.amu_back_igview:
                ActivityNavigator.finishAllActivities(this);
                break;
            case R.id.amu_all_rela:
                // Each row click first resets the icons of all permitted rows, so only the row
                // that selectLevel marks shows as picked.
                clearCheckedIcons();
                selectLevel(1);
                break;
            case R.id.amu_province_rela:
                clearCheckedIcons();
                selectLevel(2);
                break;
            case R.id.amu_city_rela:
                clearCheckedIcons();
                selectLevel(3);
                break;
            case R.id.amu_vip_rela:
                clearCheckedIcons();
                selectLevel(4);
                break;
            case R.id.amu_apply_upgrades_btn:
                // No row is picked yet, so the method shows a toast and sends nothing.
                if (selectedLevel == null) {
                    Toast.makeText(mContext, "请勾选会员级别", Toast.LENGTH_LONG).show();
                    return;
                }
                BaseDialog dialog = new BaseDialog(mContext, "确认提交申请", new BaseDialog.OnActionListener() {
                    @Override
                    public void onRightClick() {
                        // selectedLevel is read when the user confirms, not when the dialog is
                        // built, so it carries the latest pick.
                        HttpRequest.postJsonAction(ApiRequests.createAgentLevelRequest(UserLoginManager.INSTANCE.loginBean.getUserID(), selectedLevel), new AbsCallback<JSONObject>() {
                            @Override
                            public void onFailure(HttpRequest2 request, Exception e) {
                                showToast("会员升级失败，请检查网络");
                            }

                            @Override
                            public void onSuccess(HttpRequest2 request, JSONObject response) {
                                // Whatever code the server returns, the toast shows the message
                                // parsed from the response. Neither the screen nor selectedLevel
                                // changes.
                                MessageCode mc = MessageCode.parse(response.toString());
                                showToast(mc.getMsg());
                            }
                        });
                    }

                    // Cancelling does nothing in this listener.
                    @Override
                    public void onLeftClick() {

                    }
                });
                dialog.show();
                break;
        }
    }

    /**
     * Resets the check icon only on rows whose tag is non-null, which are the rows updateLevelRow
     * enabled. Greyed rows keep their plain unselected icon.
     */
    void clearCheckedIcons() {
        if (amu_vip_rela.getTag() != null) {
            amu_vip_checked_igview.setImageResource(R.drawable.me_circle_unselected1);
        }
        if (amu_city_rela.getTag() != null) {
            amu_city_checked_igview.setImageResource(R.drawable.me_circle_unselected1);
        }
        if (amu_province_rela.getTag() != null) {
            amu_province_checked_igview.setImageResource(R.drawable.me_circle_unselected1);
        }
        if (amu_all_rela.getTag() != null) {
            amu_all_checked_igview.setImageResource(R.drawable.me_circle_unselected1);
        }
    }

    void selectLevel(int level) {
        // Comparing as strings handles the null case, because null + "" is "null" and never equals
        // a digit. For example, when selectedLevel is "2" and level is 2 they match, so the pick
        // is cleared. Since clearCheckedIcons has already run, no row then shows as picked.
        if ((selectedLevel + "").equals(level + "")) {
            selectedLevel = null;
            return;
        }
        // Stores the row number as a string, the form that createAgentLevelRequest later receives.
        selectedLevel = "" + level;
        switch (level) {
            case 1:
                amu_all_checked_igview.setImageResource(R.drawable.me_circle_selected);
                break;
            case 2:
                amu_province_checked_igview.setImageResource(R.drawable.me_circle_selected);
                break;
            case 3:
                amu_city_checked_igview.setImageResource(R.drawable.me_circle_selected);
                break;
            case 4:
                amu_vip_checked_igview.setImageResource(R.drawable.me_circle_selected);
                break;
        }
    }
}
