/*
 * Builds the personal ("me") tab. It shows a user header with avatar, names, numbers, energy,
 * medal and circle counts, several four-column icon grids whose content and visibility depend on
 * the logged-in user's type, agent level and store roles, and a monthly pickup-count panel.
 * onCreateView binds the views, registers with EventBus, creates the grid adapters and, when a
 * login can be restored, fills the header and starts the red-dot request. Each server call is
 * asynchronous and writes into shared fields and views from its callback. Becoming visible reloads
 * everything, resuming reloads pickup counts, and EventBus events trigger partial reloads or name
 * and avatar updates.
 */
package meldaria.aye_aye_paste_android.personal.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.activity.ExpandedGoldActivity;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.app.bean.CodeData;
import meldaria.aye_aye_paste_android.app.bean.LoginBean;
import meldaria.aye_aye_paste_android.app.bean.MainActivityOnRestart;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.constants.AgentInfoUtils;
import meldaria.aye_aye_paste_android.app.constants.UserRole;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.SharedPreferencesUtils;
import meldaria.aye_aye_paste_android.app.utils.LoginUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.event.BusEvent;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CircularImageView;
import meldaria.aye_aye_paste_android.im.bean.item.FriendInItem;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.im.ImUtils;
import meldaria.aye_aye_paste_android.im.utils.item.UserLevel;
import meldaria.aye_aye_paste_android.jiayi.common.base.BaseEventBus;
import meldaria.aye_aye_paste_android.jiayi.common.constant.EventBusConstant;
import meldaria.aye_aye_paste_android.jiayi.common.utils.EventBusUtils;
import meldaria.aye_aye_paste_android.jiayi.common.utils.StorageUtils;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;
import meldaria.aye_aye_paste_android.personal.activity.CommonProblemActivity;
import meldaria.aye_aye_paste_android.personal.activity.ContractListActivity;
import meldaria.aye_aye_paste_android.personal.activity.MyCollectActivity;
import meldaria.aye_aye_paste_android.personal.activity.PersonalDataActivity;
import meldaria.aye_aye_paste_android.personal.activity.PickupOrderInfoActivity;
import meldaria.aye_aye_paste_android.personal.activity.SettingActivity;
import meldaria.aye_aye_paste_android.personal.activity.new_dealer.AjtInventoryManageActivity;
import meldaria.aye_aye_paste_android.personal.activity.new_dealer.NewAatApplyEntranceActivity;
import meldaria.aye_aye_paste_android.personal.activity.new_dealer.NewWaitATConfirmActivity;
import meldaria.aye_aye_paste_android.personal.activity.new_dealer.NewWaitConfirmActivity;
import meldaria.aye_aye_paste_android.personal.activity.offline.OfflineRevenueActivity;
import meldaria.aye_aye_paste_android.personal.activity.offline.OfflineStoreConfirmActivity;
import meldaria.aye_aye_paste_android.personal.adapter.PersonalIconAdapter;
import meldaria.aye_aye_paste_android.personal.bean.PointUserInfo;
import meldaria.aye_aye_paste_android.personal.bean.new_dear.NewAgentRedDotBean;
import meldaria.aye_aye_paste_android.retail.activity.MyShareShopActivity;
import meldaria.aye_aye_paste_android.retail.dialogs.DisclaimerDialog;
import meldaria.aye_aye_paste_android.retail.shop.ShopNewHomeActivity;
import meldaria.aye_aye_paste_android.sensor.TrackUtils;
import meldaria.aye_aye_paste_android.store.activity.AATMangerActivity;
import meldaria.aye_aye_paste_android.store.activity.MaterialSubClassificationActivity;
import meldaria.aye_aye_paste_android.store.activity.RimOrderInfoActivity;
import meldaria.aye_aye_paste_android.store.activity.ShopCartActivity;
import meldaria.aye_aye_paste_android.store.activity.YsOrderInfoActivity;
import meldaria.aye_aye_paste_android.store.activity.gift.GiftsManagerActivity;
import meldaria.aye_aye_paste_android.store.activity.new_dealer.NewProductOrderListActivity;
import meldaria.aye_aye_paste_android.store.activity.team.TeamManagerActivity;
import meldaria.aye_aye_paste_android.store.bean.rewards.PickupOrderCount;
import meldaria.aye_aye_paste_android.store.bean.team.IconVo;
import meldaria.aye_aye_paste_android.store.event.NameCountEvent;

import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;

import dev.utils.app.ViewUtils;
import dev.utils.app.ClickUtils;
import dev.utils.common.DevCommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;
import meldaria.aye_aye_paste_android.app.utils.event.CircleDeleteEvent;

/**
 * Description : 我的标签页
 */
public class PersonalFragment extends BaseFragment {
    private static final int REQUEST_CODE = 273;
    @BindView(R.id.fp_setting_iv)
    ImageView mFpSettingIv;//设置
    @BindView(R.id.fp_sign_iv)
    ImageView mFpSignIv;//签到
    @BindView(R.id.fp_refresh_iv)
    ImageView mFpRefreshIv;//刷新
    @BindView(R.id.fp_user_head_civ)
    CircularImageView mFpUserHeadCiv;//头像(圆形)
    @BindView(R.id.fp_agent_iv)
    ImageView mFpAgentIv;//经销商等级
    @BindView(R.id.fp_user_name_tv)
    TextView mFpUserNameTv;//用户名
    @BindView(R.id.fp_user_laiai_number_tv)
    TextView mFpUserLaiaiNumberTv;//来艾号
    @BindView(R.id.fp_agent_number_tv)
    TextView mFpAgentNumberTv;//会员编号
    @BindView(R.id.fp_energy_tv)
    TextView mFpEnergyTv;//艾能量
    @BindView(R.id.fp_my_circle_tv)
    TextView mFpMyCircleTv;//我的圈子
    @BindView(R.id.fp_my_medal_tv)
    TextView mFpMyMedalTv;//我的勋章
    @BindView(R.id.fp_my_qr_iv)
    ImageView mFpMyQrIv;//二维码
    @BindView(R.id.fp_personal_data_rl)
    RelativeLayout mFpPersonalDataRl;//个人数据
    @BindView(R.id.fp_aat_rl)
    RelativeLayout mFpAatRl;//艾艾贴
    @BindView(R.id.fp_aat_rv)
    RecyclerView mFpAatRv;
    @BindView(R.id.fp_at_rl)
    RelativeLayout mFpAtRl;
    @BindView(R.id.fp_at_rv)
    RecyclerView mFpAtRv;
    @BindView(R.id.fp_store_rl)
    RelativeLayout mFpStoreRl;//商城
    @BindView(R.id.fp_store_rv)
    RecyclerView mFpStoreRv;
    @BindView(R.id.fp_offline_store_rl)
    RelativeLayout mFpOfflineStoreRl;//线下门店
    @BindView(R.id.fp_offline_store_rv)
    RecyclerView mFpOfflineStoreRv;
    @BindView(R.id.fp_service_rl)
    RelativeLayout mFpServiceRl;//服务
    @BindView(R.id.fp_service_rv)
    RecyclerView mFpServiceRv;
    /**
     * Filled only by a successful loadPointInfo response and null until then. signLink and
     * badgeLink follow the same rule, and onClick hands all three to the web opener as they are.
     */
    private String link;//艾能量地址
    private String signLink;//签到地址
    private String badgeLink;//我的勋章地址
    /**
     * Reset to 0 when the points response code fails. On a network failure it keeps its last
     * value, so the view shows whatever was loaded before.
     */
    private int energy = 0;
    /**
     * Unlike energy, this is not reset when the response code fails, so the last loaded badge
     * count stays on screen.
     */
    private int medalCount = 0;
    /**
     * Together with isOpenYs, this is passed into the "我的服务" icon. Both are set by loadPointInfo,
     * but the service grid only picks them up on the next buildServiceIcons call, which runs from
     * setUserInfo.
     */
    private String tip;
    /**
     * Each list is rebuilt by its build method on every refresh and handed to the matching
     * adapter.
     */
    private List<IconVo> aatIcons;
    private List<IconVo> atIcons;
    private List<IconVo> storeIcons;
    private List<IconVo> offlineStoreIcons;
    private List<IconVo> serviceIcons;
    private boolean isOpenYs;

    /**
     * These adapters are replaced with new instances every time refresh runs initAdapters.
     */
    private PersonalIconAdapter aatAdapter;
    private PersonalIconAdapter atAdapter;
    private PersonalIconAdapter storeAdapter;
    /**
     * Set only in loadAgentInfo callbacks. refreshNewAatAdapter passes the current value as it is,
     * so before the first response it is null.
     */
    private List<IconVo> newAatIcons;
    private PersonalIconAdapter offlineStoreAdapter;
    private PersonalIconAdapter serviceAdapter;
    private PersonalIconAdapter newAatAdapter;
    @BindView(R.id.fp_new_aat_rl)
    RelativeLayout mFpNewAatRl;
    @BindView(R.id.fp_new_aat_rv)
    RecyclerView mFpNewAatRv;
    @BindView(R.id.fp_new_aat_iv)
    ImageView mFpNewAatIv;
    @BindView(R.id.fp_new_aat_tip_tv)
    TextView mFpNewAatTipTv;
    @BindView(R.id.fp_new_agent_number_tv)
    TextView mFpNewAgentNumberTv;
    @BindView(R.id.fp_aat_tip_tv)
    TextView mFpAatTipTv;
    @BindView(R.id.fp_store_tip_tv)
    TextView mFpStoreTipTv;
    @BindView(R.id.fp_service_tip_tv)
    TextView mFpServiceTipTv;
    @BindView(R.id.lay_new_aat_thl)
    LinearLayout layNewAatThl;
    @BindView(R.id.fp_Retail_iv)
    ImageView mFpRetailIv;
    @BindView(R.id.fp_Retail_rl)
    RelativeLayout mFpRetailRl;
    /**
     * Created lazily on the first disclaimer request and then reused.
     */
    private DisclaimerDialog disclaimerDialog;

    /**
     * Compared with "0" in buildServiceIcons to decide whether an agent with complete info still
     * sees the dealer-application icon.
     */
    private String userIdp;
    /**
     * Holds the result of PreDealUtils.withUserType. The value "2" shows the AAT section, enables
     * the agent badge, and affects the contract and application icons.
     */
    private String agentLevel;
    /**
     * Holds the result of PreDealUtils.withAgentLevel.
     */
    private String agentRole;

    /**
     * Set from the pickup-count response and passed as the "dateTime" extra when the pickup panel
     * is clicked. It stays null if counts were never loaded.
     */
    private String dateTime;
    /**
     * setUserVisibleHint can arrive before the view exists. In that case it only records the flag,
     * and onCreateView reads it to start the loads that were skipped.
     */
    public boolean visibleToUser = false;
    private boolean loaded = false;
    @BindView(R.id.tv_td_thl_month)
    TextView tvTdThlMonth;
    @BindView(R.id.tv_td_thl_ajq)
    TextView tvTdThlAjq;
    @BindView(R.id.tv_td_thl_ajt)
    TextView tvTdThlAjt;
    @BindView(R.id.tv_td_thl_qat)
    TextView tvTdThlQat;
    @BindView(R.id.tv_my_thl_month)
    TextView tvMyThlMonth;
    @BindView(R.id.tv_my_thl_ajq)
    TextView tvMyThlAjq;
    @BindView(R.id.tv_my_thl_ajt)
    TextView tvMyThlAjt;
    @BindView(R.id.tv_my_thl_qat)
    TextView tvMyThlQat;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null root, so the container's layout parameters are not applied to the
        // layout's root view.
        View inflate = inflater.inflate(R.layout.fragment_personal, null);
        ButterKnife.bind(this, inflate);
        // Registers this fragment with EventBus before any load can post or receive events.
        initView(inflate);
        // Builds the adapters first, because the network callbacks started later write into them.
        // When a login is restored, this also fills the header and starts the red-dot request.
        refresh(false);
        // Covers a visibility hint that came before the view existed. The agent info request has
        // already been started by refresh.
        if (visibleToUser) {
            loadPointInfo();
            loadCircleCount();
            loadPickupCounts();
        }
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pickup counts are refreshed on every resume, but only when restoreLoginBean reports a
        // login.
        if (UserLoginManager.INSTANCE.restoreLoginBean(BaseApplication.currentActivity)) {
            loadPickupCounts();
        }
    }

    /**
     * Rebuilds all six adapters even without a login, so the grids are empty until setUserInfo and
     * the callbacks fill them. The new-AAT grid shows the last known newAatIcons until
     * loadAgentInfo answers.
     */
    private void refresh(boolean isRefresh) {
        initAdapters();
        if (UserLoginManager.INSTANCE.restoreLoginBean(BaseApplication.currentActivity)) {
            setUserInfo();
            loadAgentInfo();
        }
    }

    /**
     * Each grid uses four columns. Nested scrolling is off so the grids move with the outer page
     * instead of scrolling on their own.
     */
    private void initAdapters() {
        aatAdapter = new PersonalIconAdapter(BaseApplication.currentActivity, this, "我的-艾艾贴");
        mFpAatRv.setLayoutManager(new GridLayoutManager(BaseApplication.currentActivity, 4));
        mFpAatRv.setNestedScrollingEnabled(false);
        mFpAatRv.setAdapter(aatAdapter);

        // Shares the section label of the AAT grid.
        atAdapter = new PersonalIconAdapter(BaseApplication.currentActivity, this, "我的-艾艾贴");
        mFpAtRv.setLayoutManager(new GridLayoutManager(BaseApplication.currentActivity, 4));
        mFpAtRv.setNestedScrollingEnabled(false);
        mFpAtRv.setAdapter(atAdapter);

        storeAdapter = new PersonalIconAdapter(BaseApplication.currentActivity, this, "我的-我的购物");
        mFpStoreRv.setLayoutManager(new GridLayoutManager(BaseApplication.currentActivity, 4));
        mFpStoreRv.setNestedScrollingEnabled(false);
        mFpStoreRv.setAdapter(storeAdapter);

        // This is the only grid given a click callback, and it routes icon clicks to onIconClick.
        offlineStoreAdapter = new PersonalIconAdapter(BaseApplication.currentActivity, this, "我的-线下门店", vo -> onIconClick(vo));
        mFpOfflineStoreRv.setLayoutManager(new GridLayoutManager(BaseApplication.currentActivity, 4));
        mFpOfflineStoreRv.setNestedScrollingEnabled(false);
        mFpOfflineStoreRv.setAdapter(offlineStoreAdapter);

        serviceAdapter = new PersonalIconAdapter(BaseApplication.currentActivity, this, "我的-更多服务");
        mFpServiceRv.setLayoutManager(new GridLayoutManager(BaseApplication.currentActivity, 4));
        mFpServiceRv.setNestedScrollingEnabled(false);
        mFpServiceRv.setAdapter(serviceAdapter);

        newAatAdapter = new PersonalIconAdapter(BaseApplication.currentActivity, this, "我的-艾艾贴新品");
        mFpNewAatRv.setLayoutManager(new GridLayoutManager(BaseApplication.currentActivity, 4));
        mFpNewAatRv.setNestedScrollingEnabled(false);
        mFpNewAatRv.setAdapter(newAatAdapter);
    }

    /**
     * Redraws the two grids from their current lists without rebuilding them. A null check allows
     * calls before the adapters exist.
     */
    public void refreshAdapters() {
        if (newAatAdapter != null) {
            newAatAdapter.notifyDataSetChanged();
        }
        if (aatAdapter != null) {
            aatAdapter.notifyDataSetChanged();
        }
    }

    private void initView(View inflate) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @SuppressLint("SetTextI18n")
    public void setUserInfo() {
        // Reads the in-memory login. Without one, nothing on the page changes.
        final LoginBean loginBean = UserLoginManager.INSTANCE.loginBean;
        dev.utils.app.logger.DevLogger.e("更新经销商信息");
        if (loginBean == null) {
            return;
        }
        agentLevel = PreDealUtils.withUserType("");
        agentRole = PreDealUtils.withAgentLevel("");

        userIdp = loginBean.getUserIDP();
        String userHeadImg = PreDealUtils.withUserHeadImg("");
        String laiaiNumber = PreDealUtils.withAccountNumber("");
        String holder = loginBean.getAgentName();
        String nickName = PreDealUtils.withNickName("");
        String userName = PreDealUtils.withUserName("");

        // These layout params are read here and set back unchanged further down. Calling
        // setLayoutParams again requests a new layout pass for both sections.
        LinearLayout.LayoutParams storeLayoutParams = (LinearLayout.LayoutParams) mFpStoreRl.getLayoutParams();
        LinearLayout.LayoutParams aatLayoutParams = (LinearLayout.LayoutParams) mFpAatRl.getLayoutParams();
        // The AAT section and its icons are shown only for user type "2". For any other value the
        // section is hidden and its list is not rebuilt.
        if (TextUtils.equals("2", agentLevel)) {
            mFpAatRl.setVisibility(View.VISIBLE);
            refreshAatIcons();
        } else {
            mFpAatRl.setVisibility(View.GONE);
        }

        // With no store roles, the retail banner loads the agent's advert picture and the offline
        // store section is hidden. Otherwise the banner is hidden. Neither view is set back to
        // visible here, so a hidden one stays hidden for the life of this view.
        if (AgentInfoUtils.getUserStoreRoles().isEmpty()) {
            if (AgentInfoUtils.loadAgentInfo() != null) {
                ImageLoader2.loadImage(mContext,AgentInfoUtils.loadAgentInfo().xlsShopAdvertPic,mFpRetailIv);
            }

            mFpOfflineStoreRl.setVisibility(View.GONE);
        } else {
            mFpRetailRl.setVisibility(View.GONE);
        }
        // The new-AAT section appears for partners, supervisors, gold-card and diamond members.
        // The badge is picked by the first match in the order partner, supervisor, diamond, gold,
        // so a user who matches both diamond and gold shows diamond.
        if (AgentInfoUtils.isPartner() || AgentInfoUtils.isSupervisorLevel() || AgentInfoUtils.isGoldCardMember() || AgentInfoUtils.isDiamondMember()) {
            mFpNewAatRl.setVisibility(View.VISIBLE);
            mFpNewAgentNumberTv.setText("经销商编号:" + DevCommonUtils.toCheckValue(AgentInfoUtils.getNewAgentInfo().agentNumber));
            if (AgentInfoUtils.isPartner()) {
                mFpNewAatIv.setImageDrawable(getResources().getDrawable(R.drawable.level_partner));
            } else if (AgentInfoUtils.isSupervisorLevel()) {
                mFpNewAatIv.setImageDrawable(getResources().getDrawable(R.drawable.level_director));
            } else if (AgentInfoUtils.isDiamondMember()) {
                mFpNewAatIv.setImageDrawable(getResources().getDrawable(R.drawable.diamond));
            } else if (AgentInfoUtils.isGoldCardMember()) {
                mFpNewAatIv.setImageDrawable(getResources().getDrawable(R.drawable.gold_card));
            } else {
                mFpNewAatIv.setImageDrawable(null);
            }
            // Agent type 1 gets the longer product-line tip. Every other type gets the shorter
            // one.
            if (AgentInfoUtils.loadAgentInfo().newAatLoginResult.agentInfo.newAgentType == 1) {
                mFpNewAatTipTv.setText("艾艾贴艾灸精华贴&植萃系列");
            } else {
                mFpNewAatTipTv.setText("艾艾贴艾灸精华贴");
            }
        } else {
            mFpNewAatRl.setVisibility(View.GONE);
        }

        // The AT section is shown or hidden by isShowMoxaStickAgent, but its icons are rebuilt
        // either way.
        ViewUtils.setVisibilitys(AgentInfoUtils.isShowMoxaStickAgent(), mFpAtRl);
        refreshAtIcons();

        mFpAatRl.setLayoutParams(aatLayoutParams);
        mFpStoreRl.setLayoutParams(storeLayoutParams);
        // refreshStoreIcons posts the red-dot event with false here. A later loadAgentInfo success
        // may post it again with the real flag.
        refreshStoreIcons();
        refreshOfflineStoreIcons();
        refreshServiceIcons();
        // Does not rebuild the list. It hands over whatever loadAgentInfo last stored.
        refreshNewAatAdapter();
        updateAgentIcon();

        // The nickname is passed ahead of the user name.
        mFpUserNameTv.setText(DevCommonUtils.toCheckValuesSpace("", nickName, userName));
        mFpUserLaiaiNumberTv.setText("来艾号: " + DevCommonUtils.toCheckValue(laiaiNumber));
        mFpAgentNumberTv.setText("会员编号：" + DevCommonUtils.toCheckValue(holder));
        // The default avatar address is paired with the user's head image in toCheckValue to
        // choose what Glide loads.
        String replacedUrl = "http://img.photos.example/APPFiles/DefaultImg/UserImage.png";
        Glide.with(mContext).
                asBitmap()
                .load(DevCommonUtils.toCheckValue(replacedUrl, userHeadImg))
                .into(new SimpleTarget<Bitmap>() {
                    // A load failure, a null bitmap or any exception while setting the bitmap all
                    // fall back to the default portrait.
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        mFpUserHeadCiv.setImageResource(R.drawable.rc_default_portrait);
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        try {
                            if (resource != null) {
                                mFpUserHeadCiv.setImageBitmap(resource);
                            } else {
                                mFpUserHeadCiv.setImageResource(R.drawable.rc_default_portrait);
                            }
                        } catch (Throwable ignored) {
                            mFpUserHeadCiv.setImageResource(R.drawable.rc_default_portrait);
                        }
                    }
                });
    }

    /**
     * The badge is visible only for user type "2". General, provincial and city dealers each get
     * their own image. VIP users hide it, and any other level keeps it visible with the image that
     * was set before.
     */
    private void updateAgentIcon() {
        if (TextUtils.equals("2", agentLevel)) {
            mFpAgentIv.setVisibility(View.VISIBLE);
            // fromLogin is called once for each comparison rather than cached.
            if (UserLevel.fromLogin() == UserLevel.GENERAL_DEALER) {
                mFpAgentIv.setImageResource(R.drawable.chat_personal_data_zong);
            }
            if (UserLevel.fromLogin() == UserLevel.PROVINCIAL_DEALER) {
                mFpAgentIv.setImageResource(R.drawable.chat_personal_data_sheng);
            }
            if (UserLevel.fromLogin() == UserLevel.CITY_DEALER) {
                mFpAgentIv.setImageResource(R.drawable.chat_personal_data_shi);
            }
            if (UserLevel.fromLogin() == UserLevel.VIP_USER) {
                mFpAgentIv.setVisibility(View.GONE);
            }
        } else {
            mFpAgentIv.setVisibility(View.GONE);
        }
    }

    private void refreshAatIcons() {
        aatIcons = buildAatIcons();
        aatAdapter.setNewData(aatIcons);
    }

    private void refreshAtIcons() {
        atIcons = buildAtIcons();
        atAdapter.setNewData(atIcons);
    }

    private void refreshStoreIcons() {
        storeIcons = buildStoreIcons(false);
        storeAdapter.setNewData(storeIcons);
    }

    /**
     * Unlike the other refresh methods, this one reuses the field instead of building a list.
     */
    private void refreshNewAatAdapter() {
        newAatAdapter.setNewData(newAatIcons);
    }

    private void refreshOfflineStoreIcons() {
        offlineStoreIcons = buildOfflineStoreIcons();
        offlineStoreAdapter.setNewData(offlineStoreIcons);
    }

    private void refreshServiceIcons() {
        serviceIcons = buildServiceIcons();
        serviceAdapter.setNewData(serviceIcons);
    }

    /**
     * Only general dealers get the stock-management icon. A general dealer gets three icons and
     * any other level gets two.
     */
    private List<IconVo> buildAatIcons() {
        List<IconVo> icons = new ArrayList<>();
        if (UserLevel.fromLogin() == UserLevel.GENERAL_DEALER) {
            icons.add(new IconVo(R.drawable.me_aat_stock, "艾艾贴管理", AATMangerActivity.class, "我的-艾艾贴管理"));
        }
        icons.add(new IconVo(R.drawable.me_aat_team, "会员管理", TeamManagerActivity.class, "我的-会员管理"));
        icons.add(new IconVo(R.drawable.me_aat_material, "素材中心", MaterialSubClassificationActivity.class, "我的-素材中心"));
        return icons;
    }

    /**
     * Order management, tagged "2", is always present. Member management is added only for agent
     * levels 1, 3 and 4, so level 2 and level 5 or above get one icon.
     */
    private List<IconVo> buildAtIcons() {
        List<IconVo> icons = new ArrayList<>();
        icons.add(new IconVo(R.drawable.me_new_order, "订单管理", NewProductOrderListActivity.class, "我的-订单管理", "2"));
        if (AgentInfoUtils.getAgentLevel() == 1 || AgentInfoUtils.getAgentLevel() == 3 || AgentInfoUtils.getAgentLevel() == 4) {
            icons.add(new IconVo(R.drawable.me_aat_team, "会员管理", NewWaitATConfirmActivity.class, "我的-会员管理", "2"));
        }
        return icons;
    }

    /**
     * Partners and supervisors get order, team and stock icons. Gold-card and diamond members get
     * only the team icon. The boolean given to the team icon comes from the caller.
     */
    private List<IconVo> buildNewAatIcons(boolean giftInventoryCountCanRead) {
        List<IconVo> icons = new ArrayList<>();
        if (AgentInfoUtils.isPartner() || AgentInfoUtils.isSupervisorLevel()) {
            icons.add(new IconVo(R.drawable.me_new_order, "订单管理", NewProductOrderListActivity.class, "我的-订单管理", "1"));
        }
        icons.add(new IconVo(R.drawable.me_aat_team, "团队管理", NewWaitConfirmActivity.class, "我的-团队管理", giftInventoryCountCanRead));
        if (AgentInfoUtils.isPartner() || AgentInfoUtils.isSupervisorLevel()) {
            // The stock icon's flag is true until the persistent "AJT_KUCUN" preference has been
            // stored as true.
            icons.add(new IconVo(R.drawable.me_ajt_stock, "库存管理", AjtInventoryManageActivity.class, "我的-库存管理", !SharedPreferencesUtils.getNoClearBoolean("AJT_KUCUN", false)));
        }
        return icons;
    }

    /**
     * Always produces the same six icons. Only the gifts icon's flag changes, and "购买艾产品" is built
     * without a target activity class.
     */
    private List<IconVo> buildStoreIcons(boolean giftInventoryCountCanRead) {
        List<IconVo> icons = new ArrayList<>();
        icons.add(new IconVo(R.mipmap.me_shopping_pzj, "膨胀金", ExpandedGoldActivity.class, "我的-膨胀金"));
        icons.add(new IconVo(R.drawable.me_shopping_zp, "赠品管理", GiftsManagerActivity.class, "我的-赠品管理", giftInventoryCountCanRead));
        icons.add(new IconVo(R.drawable.me_shopping_azb, "艾周边订单", RimOrderInfoActivity.class, "我的-艾周边订单"));
        icons.add(new IconVo(R.drawable.me_shopping_ys, "优市订单", YsOrderInfoActivity.class, "我的-优市订单"));
        icons.add(new IconVo(R.drawable.me_shopping_acp, "购买艾产品", "我的-购买艾产品"));
        icons.add(new IconVo(R.drawable.me_shopping_cart, "购物车", ShopCartActivity.class, "我的-购物车"));
        // Side effect: every build posts HOME_MY_RED_DOT with the same flag. This happens on each
        // refreshStoreIcons call and in both loadAgentInfo success branches.
        EventBus.getDefault().post(new BaseEventBus<>(EventBusConstant.HOME_MY_RED_DOT, giftInventoryCountCanRead));
        return icons;
    }

    /**
     * The list ends with five fixed icons. Up to three conditional ones come first, so the count
     * is between 5 and 8.
     */
    private List<IconVo> buildServiceIcons() {
        List<IconVo> icons = new ArrayList<>();
        // The deduction icon needs loaded agent info that reports hasDeduct.
        if (AgentInfoUtils.loadAgentInfo() != null && AgentInfoUtils.loadAgentInfo().hasDeduct()) {
            icons.add(new IconVo(R.drawable.me_ajt_gold, "抵扣金", "我的-抵扣金", "2"));
        }
        // Contract signing appears for user type "2", for complete agent info, or for any store
        // role.
        if (TextUtils.equals("2", agentLevel) || AgentInfoUtils.isAgentInfoComplete() || !AgentInfoUtils.getUserStoreRoles().isEmpty()) {
            icons.add(new IconVo(R.drawable.me_contract, "合同签署", ContractListActivity.class, "我的-合同签署"));
        }
        // The application block is skipped only when the user type is "2", the info is complete
        // and the agent level is below 5. For example, type "2", complete, level 3 gets no icon.
        // Type "2", complete, level 5 reaches the inner check.
        if (!TextUtils.equals("2", agentLevel) || !AgentInfoUtils.isAgentInfoComplete() || AgentInfoUtils.getAgentLevel() >= 5) {
            if (AgentInfoUtils.isAgentInfoComplete()) {
                // With complete info, the application icon needs userIdp "0". Continuing the
                // example, level 5 with userIdp "0" shows it, and any other userIdp hides it.
                // Incomplete info always shows it.
                if (TextUtils.equals("0", userIdp)) {
                    icons.add(new IconVo(R.drawable.me_more_apply_for, "经销商申请", NewAatApplyEntranceActivity.class, "我的-经销商申请"));
                }
            } else {
                icons.add(new IconVo(R.drawable.me_more_apply_for, "经销商申请", NewAatApplyEntranceActivity.class, "我的-经销商申请"));
            }
        }
        icons.add(new IconVo(R.drawable.me_more_query, "防伪查询", "我的-防伪查询"));
        icons.add(new IconVo(R.drawable.me_more_service, "联系客服", CommonProblemActivity.class, "我的-联系客服"));
        icons.add(new IconVo(R.drawable.me_more_recommend, "推荐给好友", "我的-推荐给好友"));
        icons.add(new IconVo(R.drawable.me_more_favorites, "收藏", MyCollectActivity.class, "我的-收藏"));
        // The tip text and the isOpenYs flag are the values loadPointInfo stored most recently, if
        // any.
        icons.add(new IconVo(R.drawable.me_more_serve, "我的服务", "我的-我的服务", tip, isOpenYs));
        return icons;
    }

    /**
     * 两行文字：上行 topText，下行 bottomText
     */
    private SpannableStringBuilder buildTwoLineText(String bottomText, String topText) {
        // The text size and colour are shared by both lines.
        int fontSize = (int) UiUtils.getDimension(R.dimen.x28);
        int color = UiUtils.getColor(R.color.c_4a4a4a);
        int lineHeight;
        try {
            // The line height is borrowed from the circle-count view. If reading it throws, it
            // falls back to 0, which also makes the scaled span height 0.
            lineHeight = mFpMyCircleTv.getLineHeight();
        } catch (Exception e) {
            e.printStackTrace();
            lineHeight = 0;
        }
        // topText is appended first as its own line, even though it is the second parameter.
        SpanUtils utils = new SpanUtils().appendLine(topText).setFontSize(fontSize).setForegroundColor(color);
        // Scaled by 1.2 and truncated. For example, a line height of 40 gives 48, and 37 gives 44.
        int spanLineHeight = (int) (lineHeight * 1.2);
        return utils.setLineHeight(spanLineHeight, 2).append(bottomText).setFontSize(fontSize).setForegroundColor(color).setLineHeight(spanLineHeight, 2)
                .create();
    }

    private void loadCircleCount() {
        HttpRequest.get(ApiRequests.getCircleCount(), new AbsCallback<JSONObject>() {

            @Override
            public void onFailure(HttpRequest2 request, Exception error) {
                // A network failure shows 0 instead of leaving an old count.
                mFpMyCircleTv.setText(String.valueOf(0));
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject data) {
                CodeData codeData = CodeData.getCodeData(data.toString());
                // A server message is shown as a toast when flagged, whether or not the code is a
                // success.
                if (codeData.isAlertIf()) {
                    dev.utils.app.toast.ToastUtils.showShort(mContext, codeData.getMsg());
                }
                if (codeData.isCodeSuccess()) {
                    // optInt returns 0 when "circles" is missing from the data object.
                    int circles = data.optJSONObject("data").optInt("circles");
                    data.optJSONObject("data").optInt("news");
                    mFpMyCircleTv.setText(String.valueOf(circles));
                } else {
                    mFpMyCircleTv.setText(String.valueOf(0));
                }
            }
        });
    }

    /**
     * Sets the red-dot flags on the new-AAT team icon and the store gifts icon from one response.
     */
    private void loadAgentInfo() {
        HttpCallback httpCallback = new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 request, Exception error) {
                // On a network failure, only the new-AAT grid is rebuilt with false. The store
                // grid keeps its current list.
                newAatIcons = buildNewAatIcons(false);
                newAatAdapter.setNewData(newAatIcons);
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject data) {
                if (ResultCode.getResultCode(data.toString()).isSuccess()) {
                    NewAgentRedDotBean newAgentRedDotBean = new Gson().fromJson(data.toString(), NewAgentRedDotBean.class);
                    // The team flag is set when either management counter is above zero. For
                    // example, userManagement 0 and userManagementLevel 2 gives true.
                    newAatIcons = buildNewAatIcons(newAgentRedDotBean.data.userManagement > 0 || newAgentRedDotBean.data.userManagementLevel > 0);
                    // A giftInventoryCount of 0 gives false, and any positive count gives true.
                    storeIcons = buildStoreIcons(newAgentRedDotBean.data.giftInventoryCount > 0);
                    newAatAdapter.setNewData(newAatIcons);
                    storeAdapter.setNewData(storeIcons);
                    // The unread message count is dispatched to imObserver under key 9979, apart from the IM's own count event that the 消息 tab shows.
                    ImUtils.imObserver.notifyDispatch(9979, newAgentRedDotBean.data.msgNotReadCount);
                } else {
                    // A non-success code clears both flags and rebuilds both grids.
                    newAatIcons = buildNewAatIcons(false);
                    storeIcons = buildStoreIcons(false);
                    newAatAdapter.setNewData(newAatIcons);
                    storeAdapter.setNewData(storeIcons);
                }
            }

        };

        HttpRequest.get(ApiRequests.getLittleRedIfLoggedIn(), httpCallback);
    }

    /**
     * Does the same as the refresh button: rebuilds the adapters and, if logged in, the header and
     * red dots.
     */
    public void refreshData() {
        refresh(false);
    }

    /**
     * Each time the page becomes visible, user info, points, the circle count, agent info and pickup
     * counts are all reloaded.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        // Before onCreateView, getView() is null. Only the flag is kept then, and onCreateView
        // performs the loads.
        if (isVisibleToUser && getView() != null) {
            setUserInfo();
            loadPointInfo();
            loadCircleCount();
            loadAgentInfo();
            loadPickupCounts();
        }
    }

    /**
     * Loads the energy total, medal count, links, service tip and isOpenYs flag, and always
     * updates the two counters from the current fields.
     */
    private void loadPointInfo() {
        HttpRequest.get(ApiRequests.getPointUserInfo(), new AbsCallback<JSONObject>() {

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject data) {
                dev.utils.app.logger.DevLogger.e(TAG + data.toString());
                CodeData codeData = CodeData.getCodeData(data.toString());
                if (codeData.isCodeSuccess()) {
                    Gson gson = new Gson();
                    PointUserInfo pointUserInfo = gson.fromJson(data.toString(), PointUserInfo.class);
                    PointUserInfo.DataBean dataBean = pointUserInfo.data;
                    // data is read without a null check once the code reports success.
                    energy = dataBean.total;
                    tip = dataBean.tip;
                    link = dataBean.link;
                    badgeLink = dataBean.badgeLink;
                    signLink = dataBean.signLink;
                    isOpenYs = dataBean.isOpenYs;
                    medalCount = dataBean.badgeCount;
                } else {
                    // Only energy is reset. The medal count, links, tip and flag keep their
                    // earlier values.
                    energy = 0;
                }
                mFpEnergyTv.setText(String.valueOf(energy));
                mFpMyMedalTv.setText(String.valueOf(medalCount));
                // The toast comes after the counters are updated, and it is shown even on a
                // non-success code.
                if (codeData.isAlertIf()) {
                    showToast(codeData.getMsg());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception error) {
                // Repeats the last known values, which are 0 before any success.
                mFpEnergyTv.setText(String.valueOf(energy));
                mFpMyMedalTv.setText(String.valueOf(medalCount));
            }
        });
    }

    /**
     * Fills the monthly pickup panel with personal and team counts for three products.
     */
    private void loadPickupCounts() {
        HttpRequest.get(ApiRequests.getMyPickupOrderCount(), new AbsCallback<JSONObject>() {

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject data) {
                ResultCode resultCode = ResultCode.getResultCode(data.toString());
                if (resultCode.isSuccess()) {
                    // Empty data leaves the panel in its previous state, which is hidden until the
                    // first non-empty response.
                    if (StringUtils.isEmpty(resultCode.getData())) {
                        return;
                    }
                    Gson gson = new Gson();
                    // The panel is shown here but never hidden again by this method.
                    layNewAatThl.setVisibility(View.VISIBLE);
                    PickupOrderCount pickupOrderCount = gson.fromJson(resultCode.getData(), PickupOrderCount.class);
                    dateTime = pickupOrderCount.getDateTime();
                    // The month is the second dash-separated part of dateTime. A part of "07"
                    // parses to 7 and shows "7月", so the leading zero is dropped.
                    String[] dateSplit = dateTime.split("-");
                    tvMyThlMonth.setText(Integer.parseInt(dateSplit[1]) + "月");
                    tvTdThlMonth.setText(Integer.parseInt(dateSplit[1]) + "月");
                    tvMyThlAjq.setText("艾灸器：" + pickupOrderCount.getAjqOrderCountMy());
                    tvTdThlAjq.setText("艾灸器：" + pickupOrderCount.getAjqOrderCountTeam());
                    tvMyThlAjt.setText("艾灸贴：" + pickupOrderCount.getAjtOrderCountMy());
                    tvTdThlAjt.setText("艾灸贴：" + pickupOrderCount.getAjtOrderCountTeam());
                    tvMyThlQat.setText("清艾条：" + pickupOrderCount.getQatOrderCountMy());
                    tvTdThlQat.setText("清艾条：" + pickupOrderCount.getQatOrderCountTeam());
                }

            }

            // Failures are ignored, so the panel keeps whatever it showed before.
            @Override
            public void onFailure(HttpRequest2 request, Exception error) {
            }
        });
    }

    /**
     * Order management, tagged "30", is always first and "我的门店" is always last. Operation-center
     * roles also get team and revenue icons between them, giving 4 icons instead of 2.
     */
    private List<IconVo> buildOfflineStoreIcons() {
        List<IconVo> icons = new ArrayList<>();
        icons.add(new IconVo(R.drawable.me_new_order, "订单管理", NewProductOrderListActivity.class, "我的-订单管理", "30"));
        if (AgentInfoUtils.getUserStoreRoles().contains(UserRole.OPERATION_CENTER)) {
            icons.add(new IconVo(R.drawable.my_store_td, "团队管理", OfflineStoreConfirmActivity.class, "我的-团队管理"));
            icons.add(new IconVo(R.drawable.my_store_ys, "营收管理", OfflineRevenueActivity.class, "我的-营收管理"));
        }
        // This icon's drawable is what onIconClick checks to open the disclaimer.
        icons.add(new IconVo(R.drawable.my_store_md, "我的门店", "我的-我的门店"));
        return icons;
    }

    @Override
    @OnClick({
            R.id.fp_setting_iv,
            R.id.fp_sign_iv,
            R.id.fp_refresh_iv,
            R.id.fp_user_head_civ,
            R.id.fp_user_name_tv,
            R.id.fp_user_laiai_number_tv,
            R.id.fp_energy_tv,
            R.id.fp_my_circle_tv,
            R.id.fp_my_medal_tv,
            R.id.fp_my_qr_iv,
            R.id.lay_new_aat_thl,
            R.id.fp_Retail_iv
    })
    public void onClick(View v) {
        // Clicks for which ClickUtils.isFastDoubleClick returns true for the view id are dropped before any handling.
        if (ClickUtils.isFastDoubleClick(v.getId())) {
            return;
        }
        // Most branches send a tracking event before navigating, and all navigation uses the
        // application's current activity.
        switch (v.getId()) {
            case R.id.fp_setting_iv://设置
                TrackUtils.laiaiFunctionBtnClick("我的", "设置");
                ActivityNavigator.openIntent(BaseApplication.currentActivity, new Intent(BaseApplication.currentActivity, SettingActivity.class));
                break;
            case R.id.fp_sign_iv://签到
                TrackUtils.laiaiFunctionBtnClick("我的", "签到");
                ActivityNavigator.openWebWithTitle(BaseApplication.currentActivity, "", signLink);
                break;
            case R.id.fp_refresh_iv://刷新
                // Rebuilds the adapters, header and red dots only. Points, circle count and pickup
                // counts are not reloaded.
                refresh(true);
                break;
            case R.id.fp_user_head_civ://头像
                TrackUtils.laiaiFunctionBtnClick("我的", "头像区域");
                ActivityNavigator.openIntent(BaseApplication.currentActivity, new Intent(BaseApplication.currentActivity, PersonalDataActivity.class));
                break;
            case R.id.fp_user_name_tv://用户名
            case R.id.fp_user_laiai_number_tv://来艾号
                // Name and number clicks open the same profile page as the avatar, but send no
                // tracking event.
                ActivityNavigator.openIntent(BaseApplication.currentActivity, new Intent(BaseApplication.currentActivity, PersonalDataActivity.class));
                break;
            case R.id.fp_energy_tv://艾能量
                TrackUtils.laiaiFunctionBtnClick("我的", "艾能量");
                ActivityNavigator.openWebWithTitle(BaseApplication.currentActivity, "", link);
                break;
            case R.id.fp_my_circle_tv://我的圈子
                TrackUtils.laiaiFunctionBtnClick("我的", "我的圈子");
                // The intent is built with getActivity() but opened through the current activity.
                ActivityNavigator.openIntent(BaseApplication.currentActivity, FriendInItem.getIntent(getActivity()));
                break;
            case R.id.fp_my_medal_tv://我的勋章
                TrackUtils.laiaiFunctionBtnClick("我的", "我的勋章");
                ActivityNavigator.openWebWithTitle(BaseApplication.currentActivity, "", badgeLink);
                break;
            case R.id.fp_my_qr_iv://二维码
                TrackUtils.laiaiFunctionBtnClick("我的", "二维码");
                // Reads the login directly, with no null check.
                LoginBean loginBean = UserLoginManager.INSTANCE.loginBean;
                String userHeadImg = loginBean.getUserHeadImg();
                String mobile = loginBean.getMobile();
                String nickName = loginBean.getNickName();
                String trueName = loginBean.getUserName();

                // An empty nickname falls back to the real name, and an empty head image falls
                // back to the default avatar address.
                ActivityNavigator.openQrCode(BaseApplication.currentActivity, mobile, TextUtils.isEmpty(nickName) ? trueName : nickName, "2", TextUtils.isEmpty(userHeadImg) ? "http://img.photos.example/APPFiles/DefaultImg/UserImage.png" : userHeadImg);
                break;
            case R.id.lay_new_aat_thl://提货量
                TrackUtils.laiaiFunctionBtnClick("我的", "提货量模块");
                Intent pickupOrderInfoIntent = new Intent(BaseApplication.currentActivity, PickupOrderInfoActivity.class);
                // dateTime is null if the pickup counts never loaded.
                pickupOrderInfoIntent.putExtra("dateTime", dateTime);
                ActivityNavigator.openIntent(BaseApplication.currentActivity, pickupOrderInfoIntent);
                break;
            case R.id.fp_Retail_iv://我的-经营管理
                showDisclaimer();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the shop straight away once the disclaimer has been agreed. Otherwise it shows the
     * dialog, whose confirm callback opens the shop.
     */
    private void showDisclaimer() {
        if (disclaimerDialog == null) {
            try {
                // If construction throws, the field stays null, this click does nothing, and the
                // next click tries again. The static method reference keeps no reference to this
                // fragment.
                disclaimerDialog = new DisclaimerDialog(getContext(), PersonalFragment::onDisclaimerConfirm);
            } catch (Exception ignored) {
            }
        }
        if (disclaimerDialog != null) {
            if (!disclaimerDialog.isAgreed()) {
                disclaimerDialog.show();
            } else {
                openShop();
            }
        }
    }

    private static void onDisclaimerConfirm(View v) {
        openShop();
    }

    /**
     * Shopkeepers go to the new shop home page, and everyone else goes to the shared-shop page.
     */
    private static void openShop() {
        if (AgentInfoUtils.isShopKeeper()) {
            ActivityNavigator.openClass(BaseApplication.currentActivity, ShopNewHomeActivity.class);
        } else {
            ActivityNavigator.openClass(BaseApplication.currentActivity, MyShareShopActivity.class);
        }
    }

    private void onIconClick(IconVo vo) {
        // Only the "我的门店" icon, identified by its drawable id, is handled here. Other
        // offline-store icons do nothing in this callback.
        if (vo.mDraw == R.drawable.my_store_md) {
            showDisclaimer();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration lasts until onDestroy. initView guards against registering twice because
        // isRegistered is checked first, so a recreated view does not register again.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusEvent busEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CircleDeleteEvent event) {
        // Deleting a circle anywhere triggers a new circle count.
        loadCircleCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainActivityOnRestart onRestart) {
        // When the main activity restarts, points and red dots are reloaded unless the user has
        // logged out.
        if (!LoginUtils.isLoggedOut()) {
            loadPointInfo();
            loadAgentInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NameCountEvent event) {
        // With a count of 920, the event's name is loaded as the avatar source, using the same
        // default address and fallbacks as setUserInfo.
        if (event.getCount() == 920) {
            String name = event.getName();
            String replacedUrl = "http://img.photos.example/APPFiles/DefaultImg/UserImage.png";
            Glide.with(mContext).
                    asBitmap()
                    .load(DevCommonUtils.toCheckValue(replacedUrl, name))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            mFpUserHeadCiv.setImageResource(R.drawable.rc_default_portrait);
                        }

                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            try {
                                if (resource != null) {
                                    mFpUserHeadCiv.setImageBitmap(resource);
                                } else {
                                    mFpUserHeadCiv.setImageResource(R.drawable.rc_default_portrait);
                                }
                            } catch (Throwable ignored) {
                                mFpUserHeadCiv.setImageResource(R.drawable.rc_default_portrait);
                            }
                        }
                    });
            // Both branches set the stored JiaYi token flag and post MAIN_UPDATE_JIAYI_TOKEN after
            // updating the header.
            StorageUtils.putIsResumeRequestJiaYiToken(true);
            EventBusUtils.sendEvent(new BaseEventBus<>(EventBusConstant.MAIN_UPDATE_JIAYI_TOKEN));
        } else {
            // Any other count puts the event's name ahead of the stored user name in the name
            // view.
            mFpUserNameTv.setText(DevCommonUtils.toCheckValuesSpace("", event.getName(), PreDealUtils.withUserName("")));
            StorageUtils.putIsResumeRequestJiaYiToken(true);
            EventBusUtils.sendEvent(new BaseEventBus<>(EventBusConstant.MAIN_UPDATE_JIAYI_TOKEN));
        }
    }

}
