/*
 * Shows the no-store state of a shared retail shop page. It inflates the layout, and the generated
 * binding fills its view fields and routes clicks to onClick. On every resume it re-reads a shop
 * record passed as JSON in the "data" argument, which supplies the usage-guide link and the
 * entry-application id. onClick dispatches by view id to sharing, store details, the guide web
 * page, withdrawal, withdrawal history and the entry application; the share, store and withdrawal
 * branches return or skip while shopDetails or commission are empty. setShopData can replace the
 * record, but the next resume parses the argument again.
 */
package meldaria.aye_aye_paste_android.xunai.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.app.base.ShareHelper;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.SharedPreferencesUtils;
import meldaria.aye_aye_paste_android.retail.activity.BandShareShopCardActivity;
import meldaria.aye_aye_paste_android.retail.activity.ShareShopWithdrawListActivity;
import meldaria.aye_aye_paste_android.retail.bean.MyShareShopBean;
import meldaria.aye_aye_paste_android.retail.bean.ShopHomeListBean;
import meldaria.aye_aye_paste_android.retail.dialogs.BaseDialog;
import meldaria.aye_aye_paste_android.retail.dialogs.ManagerStoreDialog;
import meldaria.aye_aye_paste_android.retail.dialogs.ShopTiXianDialog;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.retail.utils.RetailUtils;
import meldaria.aye_aye_paste_android.store_share.utils.ClickUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.bean.SHARE_MEDIA;

import dev.utils.common.ObjectUtils;

/**
 * 我的分享店铺类（无店铺时样式）
 */
public class XunaiNoStoreFragment extends BaseFragment {

    /**
     * These view fields are filled by XunaiNoStoreFragment_ViewBinding when ButterKnife.bind runs
     * in onCreateView. They are null before that call and after the binding is unbound.
     */
    @BindView(R.id.vid_title_tv)
    TextView mTitleTv;
    @BindView(R.id.amss_empty_ll)
    LinearLayout mAmssEmptyLl;
    @BindView(R.id.amss_shop_iv)
    ImageView mAmssShopIv;
    @BindView(R.id.amss_shop_ll)
    LinearLayout mAmssShopLl;
    @BindView(R.id.amss_shop_name_tv)
    TextView mAmssShopNameTv;
    @BindView(R.id.amss_shop_state_tv)
    TextView mAmssShopStateTv;
    @BindView(R.id.amss_shop_count_tv)
    TextView mAmssShopCountTv;
    @BindView(R.id.amss_share_ll)
    LinearLayout mAmssShareLl;
    @BindView(R.id.amss_card_rv)
    RecyclerView mAmssCardRv;
    @BindView(R.id.amss_mingxi_tv)
    TextView mAmssMingxiTv;
    @BindView(R.id.amss_yongjin_tv)
    TextView mAmssYongjinTv;
    @BindView(R.id.amss_money_tv)
    TextView mAmssMoneyTv;
    @BindView(R.id.amss_tixian_tv)
    TextView mAmssTixianTv;
    @BindView(R.id.amss_zhinan_rl)
    RelativeLayout mAmssZhinanRl;

    // 店铺数据
    private MyShareShopBean.ShopDetailsAppVOBean shopDetails;
    // 佣金数据
    private MyShareShopBean.UserCommissionRespDTOBean commission;
    // 使用指南
    private String guideUrl;
    // 门店数据(由参数解析)
    private ShopHomeListBean.DataBean shopData;
    //管理门店
    private ManagerStoreDialog managerDialog;
    private Boolean shopFlag;

    /**
     * Inflating with a null parent means the layout root's layout parameters are not resolved
     * against container. The bind call must come before initData, which runs from onResume and
     * writes to mAmssEmptyLl and mTitleTv.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.activity_my_share_shop, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    /**
     * initData runs on every resume, not only the first one, so returning to this fragment
     * re-parses the argument and shows the empty layout again.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Preconditions: arguments must be set and "data" must parse to a non-null record. Otherwise
     * the read of useGuideUrl throws NullPointerException. Any record given to setShopData is
     * replaced here on the next resume.
     */
    private void initData() {
        String data = getArguments().getString("data");
        shopData = JsonUtils.fromJson(data, ShopHomeListBean.DataBean.class);
        guideUrl = shopData.useGuideUrl;
        mAmssEmptyLl.setVisibility(View.VISIBLE);
        mTitleTv.setText("新零售店铺");
    }

    /**
     * The binding attaches a debounced listener for each listed id, and each listener calls this
     * method with the clicked view, so the switch on getId picks the action.
     */
    @Override
    @OnClick({R.id.back_title_iv, R.id.amss_share_ll,R.id.amss_sy_rl, R.id.amss_shop_rl, R.id.amss_zhinan_rl, R.id.amss_tixian_tv, R.id.vid_exist_store_fl, R.id.amss_mingxi_tv,R.id.amss_sq_dy
            ,R.id.amss_sq_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_title_iv:
                requireActivity().finish();
                break;
            case R.id.amss_share_ll:// 分享click
                // Sharing needs both shop details and a stored shareShopUserId. The preference
                // default of 0 stands for "no id stored", and either miss ends the click silently.
                if (ObjectUtils.isEmpty(shopDetails))
                    return;
                int shareShopUserId = SharedPreferencesUtils.getInt("shareShopUserId", 0);
                if (shareShopUserId == 0)
                    return;
                // The share link is built from shopId, with the shop name as title and a fixed
                // subtitle. The callback ignores start, result, error and cancel, so nothing on
                // screen reflects the outcome.
                ShareHelper.share(requireActivity(), "https://file.cdn-host.example/APPFiles/DefaultImg/SharePhotos.jpg",
                        shopDetails.shopName,
                        "发现一家好店，快点开看看~",
                        ShareHelper.getShopShareUrl(shopDetails.shopId),
                        new ShareHelper.ShareCallback() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onError() {

                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                break;


            case R.id.amss_shop_rl:
                // 店铺
                if (ObjectUtils.isNotEmpty(shopDetails)) {
                    RetailNavigator.openChainStoreInfo(requireActivity(), shopDetails.shopId);
                }
                break;

            // Both the guide row and the amss_sy_rl row open the same web page. guideUrl comes
            // from the parsed record and is null if the JSON had no useGuideUrl.
            case R.id.amss_zhinan_rl:
            case R.id.amss_sy_rl:
                // 使用指南
                ActivityNavigator.goWebActivity(requireActivity(), "", guideUrl);
                break;


            case R.id.amss_tixian_tv:
                // 提现
                if (ObjectUtils.isEmpty(commission)) {
                    return;
                }

                // With a bound bank card the withdrawal dialog opens. Setting the dismiss listener
                // right after show still catches the later dismissal, and initData then runs to
                // restore the empty layout.
                if (commission.isBindBank) {
                    // 弹出提现dialog
                    ShopTiXianDialog tiXianDialog = new ShopTiXianDialog(requireActivity(), commission);
                    tiXianDialog.show();
                    tiXianDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            initData();
                        }
                    });
                } else {
                    // Without a bound card, a two-button prompt appears: the left button only
                    // closes it, and the right one opens the card-binding screen with extra "type"
                    // set to 1.
                    BaseDialog baseDialog = new BaseDialog(requireContext(), "请先去绑定银行卡", "", "先不绑", "立即绑定", new BaseDialog.OnActionListener() {
                        @Override
                        public void onLeftClick() {

                        }

                        @Override
                        public void onRightClick() {
                            Intent intent = new Intent(requireActivity(), BandShareShopCardActivity.class);
                            intent.putExtra("type", 1);
                            ActivityNavigator.startActivityByIntent(requireActivity(), intent);
                        }
                    });
                    baseDialog.setLeftTextColor(R.color.c_282828);
                    baseDialog.setRightTextColor(R.color.c_d6b26b);
                    baseDialog.show();
                }
                break;

            case R.id.amss_mingxi_tv:
                // 提现明细
                ActivityNavigator.startActivity(requireActivity(), ShareShopWithdrawListActivity.class);
                break;
            case R.id.vid_exist_store_fl://新增店铺
                // 申请入驻
                if (shopData != null && shopData.shopApplyId != null) {
                    RetailNavigator.openAsApplyDetail(requireActivity(), shopData.shopApplyId);
                } else {
                    RetailUtils.openPageWithClickGuard(requireActivity(), new ClickUtils.ClickAssist());
                }
                break;

        }
    }

    /**
     * Replaces the shop record and its guide link for later clicks. A null argument throws
     * NullPointerException, and the next onResume overwrites both values from the "data" argument.
     */
    public void setShopData(ShopHomeListBean.DataBean shopData) {
        this.shopData = shopData;
        this.guideUrl = shopData.useGuideUrl;
    }
}
