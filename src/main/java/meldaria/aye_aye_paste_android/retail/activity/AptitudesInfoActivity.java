/*
 * Shows a store's qualification details (enterprise name, type, registered address, legal person,
 * business scope and contact) under a titled top bar. onCreate sets the layout, binds the
 * annotated view fields, sets the title, then calls loadShopInfo. loadShopInfo uses the int extra
 * "type" to pick which serializable shop object to read from the intent, and passes its six fields
 * to showCompanyInfo. showCompanyInfo fills the text views and folds the business scope to three
 * lines, with a tap-to-expand control, when the text is longer.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.retail.bean.AuthorizedStoreManageBean;
import meldaria.aye_aye_paste_android.retail.bean.ChainStoreServiceInfoBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.common.DevCommonUtils;

/**
 * Aptitudes资质信息
 *
 */
public class AptitudesInfoActivity extends BaseActivity {

    @BindView(R.id.top_title)
    CustomTopView mTopTitle; // 顶部标题栏View

    // 相关条目Ui
    @BindView(R.id.aai_enterprise_name_tip_tv)
    TextView mAaiEnterpriseNameTipTv;
    @BindView(R.id.aai_enterprise_name_tv)
    TextView mAaiEnterpriseNameTv;
    @BindView(R.id.aai_enterprise_name_rl)
    RelativeLayout mAaiEnterpriseNameRl;
    @BindView(R.id.aai_enterprise_type_tip_tv)
    TextView mAaiEnterpriseTypeTipTv;
    @BindView(R.id.aai_enterprise_type_tv)
    TextView mAaiEnterpriseTypeTv;
    @BindView(R.id.aai_enterprise_type_rl)
    RelativeLayout mAaiEnterpriseTypeRl;
    @BindView(R.id.aai_register_address_tip_tv)
    TextView mAaiRegisterAddressTipTv;
    @BindView(R.id.aai_register_address_tv)
    TextView mAaiRegisterAddressTv;
    @BindView(R.id.aai_register_address_rl)
    RelativeLayout mAaiRegisterAddressRl;
    @BindView(R.id.aai_legal_person_tip_tv)
    TextView mAaiLegalPersonTipTv;
    @BindView(R.id.aai_legal_person_tv)
    TextView mAaiLegalPersonTv;
    @BindView(R.id.aai_legal_person_rl)
    RelativeLayout mAaiLegalPersonRl;
    @BindView(R.id.aai_business_scope_tip_tv)
    TextView mAaiBusinessScopeTipTv;
    @BindView(R.id.aai_business_scope_tv)
    TextView mAaiBusinessScopeTv;
    @BindView(R.id.aai_business_scope_open_tv)
    TextView mAaiBusinessScopeOpenTv;
    @BindView(R.id.aai_business_scope_rl)
    RelativeLayout mAaiBusinessScopeRl;
    @BindView(R.id.aai_enterprise_contact_tip_tv)
    TextView mAaiEnterpriseContactTipTv;
    @BindView(R.id.aai_enterprise_contact_tv)
    TextView mAaiEnterpriseContactTv;
    @BindView(R.id.aai_enterprise_contact_rl)
    RelativeLayout mAaiEnterpriseContactRl;


    // 传递过来的店铺实体
    private AuthorizedStoreManageBean.DataBean.ShopBean authorizedShop; // 授权店铺
    /**
     * Only one of the two shop fields is set per launch, chosen by the type extra; the other stays
     * null.
     */
    private ChainStoreServiceInfoBean.DataBean.ShopBean chainShop; // 连锁店铺


    // ==================== 加载店铺信息 ====================

    /**
     * 加载店铺信息
     */
    private void loadShopInfo() {
        // A missing "type" extra gives the default 0, which, like every value other than 108,
        // leads to the chain-store branch.
        int type = getIntent().getIntExtra("type", 0); // 传递过来的入口类型
        // Only exactly 108 reads the "authorizedDate" extra; for example, type 0 or 107 reads
        // "chainDate" instead.
        if (type == 108) { // 授权店铺

            // 获取传递过来的店铺实体
            AuthorizedStoreManageBean.DataBean.ShopBean shop_ = (AuthorizedStoreManageBean.DataBean.ShopBean) getIntent().getSerializableExtra("authorizedDate");
            this.authorizedShop = shop_;
            // When the extra is absent the shop is null and nothing is shown: the text views keep
            // their layout content and the expand listener is never attached. The cast above
            // throws ClassCastException if the extra holds another type.
            if (authorizedShop != null) showCompanyInfo( // 展示公司信息
                    DevCommonUtils.toCheckValue(authorizedShop.companyName),
                    DevCommonUtils.toCheckValue(authorizedShop.companyType),
                    DevCommonUtils.toCheckValue(authorizedShop.registerArea),
                    DevCommonUtils.toCheckValue(authorizedShop.legalPerson),
                    DevCommonUtils.toCheckValue(authorizedShop.businessScope),
                    DevCommonUtils.toCheckValue(authorizedShop.companyContact)
            );

        } else { // 连锁店铺

            // 获取传递过来的店铺实体
            ChainStoreServiceInfoBean.DataBean.ShopBean shop_ = (ChainStoreServiceInfoBean.DataBean.ShopBean) getIntent().getSerializableExtra("chainDate");
            // Same rule as the authorized branch: a missing "chainDate" extra leaves the screen
            // unfilled, and each field passes through DevCommonUtils.toCheckValue before display.
            this.chainShop = shop_;
            if (chainShop != null) showCompanyInfo( // 展示公司信息
                    DevCommonUtils.toCheckValue(chainShop.companyName),
                    DevCommonUtils.toCheckValue(chainShop.companyType),
                    DevCommonUtils.toCheckValue(chainShop.registerArea),
                    DevCommonUtils.toCheckValue(chainShop.legalPerson),
                    DevCommonUtils.toCheckValue(chainShop.businessScope),
                    DevCommonUtils.toCheckValue(chainShop.companyContact)
            );
        }
    }

    /**
     * 展示公司信息
     * @param companyName 公司名称
     * @param companyType 公司类型
     * @param registerArea 注册地址
     * @param legalPerson 法人
     * @param businessScope 经营范围
     * @param companyContact 公司联系人
     */
    private void showCompanyInfo(String companyName,
                                 String companyType,
                                 String registerArea,
                                 String legalPerson,
                                 String businessScope,
                                 String companyContact) {
        mAaiEnterpriseNameTv.setText(companyName); // 企业名称
        mAaiEnterpriseTypeTv.setText(companyType); // 企业类型
        mAaiRegisterAddressTv.setText(registerArea); // 注册地址
        mAaiLegalPersonTv.setText(legalPerson); // 法人
        mAaiBusinessScopeTv.setText(businessScope); // 经营范围
        // getLineCount only reflects the new text once the TextView has been laid out, so the
        // check is posted to run after the pending layout instead of directly after setText.
        mAaiBusinessScopeTv.post(new Runnable() {
            @Override
            public void run() {
                // For example, a scope that wraps to 5 lines is capped at 3 with the expand text
                // shown, while one that wraps to 2 lines keeps no cap and the expand text is
                // hidden.
                if (mAaiBusinessScopeTv.getLineCount() <= 3) { // 如果内容行数 <= 3行
                    // Integer.MAX_VALUE lifts the line limit, so the whole text shows.
                    mAaiBusinessScopeTv.setMaxLines(Integer.MAX_VALUE);
                    mAaiBusinessScopeOpenTv.setVisibility(View.GONE);
                } else { // > 3行
                    mAaiBusinessScopeTv.setMaxLines(3);
                    mAaiBusinessScopeOpenTv.setVisibility(View.VISIBLE);
                }
            }
        });
        // A tap removes the three-line cap and hides the expand text; nothing here folds the text
        // back.
        mAaiBusinessScopeOpenTv.setOnClickListener(new View.OnClickListener() { // 展开
            @Override
            public void onClick(View v) {
                mAaiBusinessScopeTv.setMaxLines(Integer.MAX_VALUE);
                mAaiBusinessScopeOpenTv.setVisibility(View.GONE);
            }
        });
        mAaiEnterpriseContactTv.setText(companyContact); // 公司联系人
    }


    /**
     * 初始化顶部标题栏View
     */
    private void initTopTitle() {
        TopViewUtils.setTitle(mTopTitle, "资质信息");
        TopViewUtils.initBack(mTopTitle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because binding searches the window's
        // decor view for the ids.
        setContentView(R.layout.activity_aptitudes_info);
        ButterKnife.bind(this);

        // Both calls dereference bound fields, so they must follow ButterKnife.bind.
        initTopTitle(); // 初始化顶部标题栏View
        loadShopInfo(); // 加载店铺信息
    }
}
