/*
 * Explains an order upgrade for one upgrade type and shop. onCreate binds the views, reads
 * upgradeTypeCode and shopId from the Intent, attaches the two adapters and requests the upgrade
 * items. On success, fillView picks the two images for the returned type name, shows the tip and
 * guide texts, puts the single base plan into the first list and puts the advanced plans into the
 * second. The adapters exist from construction, so the lists can be attached before any data
 * arrives and filled later from the callback.
 */
package meldaria.aye_aye_paste_android.xunai.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.xunai.adapter.UpgradeAdvancedAdapter;
import meldaria.aye_aye_paste_android.xunai.bean.OrderUpgradeItemsVO;

import butterknife.BindView;
import butterknife.ButterKnife;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

import dev.utils.app.toast.ToastUtils;
import dev.utils.common.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 功  能： 寻爱升单说明页面
 */
public class XunaiUpOrderDetailActivity extends BaseActivity {
    @BindView(R.id.top_title)
    CustomTopView topTitle;

    @BindView(R.id.iv_type_bg)
    ImageView iv_type_bg;
    @BindView(R.id.iv_type_name)
    ImageView iv_type_name;
    @BindView(R.id.rv_list_1)
    RecyclerView rv_list_1;
    @BindView(R.id.rv_list_2)
    RecyclerView rv_list_2;

    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.tv_content)
    TextView tv_content;

    private UpgradeAdvancedAdapter basePlanAdapter;
    private UpgradeAdvancedAdapter advancedAdapter;

    /**
     * Sent to the server as the upgrade type; it is null if the extra is absent.
     */
    private String upgradeTypeCode;
    private int shopId;


    public XunaiUpOrderDetailActivity() {
        // Created here, before onCreate, so that initView can attach them and fillView can replace
        // their data whenever the reply arrives.
        this.basePlanAdapter = new UpgradeAdvancedAdapter();
        this.advancedAdapter = new UpgradeAdvancedAdapter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xunai_up_order_detail);
        ButterKnife.bind(this);

        TopViewUtils.setTitle(topTitle, "升单说明");
        TopViewUtils.setDefault(topTitle);
        upgradeTypeCode = getIntent().getStringExtra("upgradeTypeCode");
        shopId = getIntent().getIntExtra("shopId", 0);
        // initView runs before initData so that both adapters are attached before the request can
        // answer.
        initView();
        initData();
    }

    private void initData() {
        HttpRequest.execute(ApiRequests.getUpgradeItems(upgradeTypeCode, shopId), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // On failure the page stays open with its empty layout, and only a short message
                // is shown.
                ToastUtils.showShort("网络请求失败");
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                ResultCode result = ResultCode.getResultCode(response.toString());
                if (result.isSuccess()) {
                    OrderUpgradeItemsVO list = JsonUtils.fromJson(result.getData(), OrderUpgradeItemsVO.class);
                    if (list != null) {
                        fillView(list);
                    }
                } else {
                    ToastUtils.showShort(result.getMessage());
                }
            }
        });
    }

    private void fillView(OrderUpgradeItemsVO list) {
        // first is the type-name image and second is the background image. Any name outside the
        // nine cases keeps the 平和质 pair.
        Pair<Integer, Integer> pair = getTypeIcons(list.upgradeTypeName);
        iv_type_bg.setImageResource(pair.second);
        iv_type_name.setImageResource(pair.first);

        tv_tip.setText(list.commendTips);
        tv_content.setText(list.upgradeGuide);
        // The base plan is a single object, so it is wrapped in a one-element list for the
        // adapter. A null basePlans still gives a list holding one null entry.
        List<OrderUpgradeItemsVO.RecordAdvancedVO> dats = new ArrayList<>();
        dats.add(list.basePlans);
        basePlanAdapter.setNewData(dats);
        // The advanced list is replaced only when CollectionUtils.isNotEmpty returns true for advancedPlans; otherwise
        // rv_list_2 keeps what it had.
        if (CollectionUtils.isNotEmpty(list.advancedPlans)){advancedAdapter.setNewData(list.advancedPlans);}
    }

    private void initView() {
        rv_list_1.setAdapter(basePlanAdapter);
        rv_list_2.setAdapter(advancedAdapter);
    }

    /**
     * 按类型返回需要的图标
     */
    private Pair<Integer, Integer> getTypeIcons(String type) {
        // Starts with the 平和质 pair so that an unmatched type still returns drawable ids, and the
        // 平和质 case repeats this default. A null type makes the String switch throw
        // NullPointerException, so upgradeTypeName must be set.
        Pair<Integer, Integer> pair = new Pair<>(R.mipmap.ic_xunai_up_ph, R.mipmap.ic_store_report_ph);
        switch (type) {
            case "平和质":
                pair = new Pair<>(R.mipmap.ic_xunai_up_ph, R.mipmap.ic_store_report_ph);
                break;
            case "气虚质":
                pair = new Pair<>(R.mipmap.ic_xunai_up_qx, R.mipmap.ic_store_report_qx);
                break;
            case "气郁质":
                pair = new Pair<>(R.mipmap.ic_xunai_up_qy, R.mipmap.ic_store_report_qy);
                break;
            case "血瘀质":
                pair = new Pair<>(R.mipmap.ic_xunai_up_xy, R.mipmap.ic_store_report_xy);
                break;
            case "阳虚质":
                pair = new Pair<>(R.mipmap.ic_xunai_up_yangxu, R.mipmap.ic_store_report_yangxu);
                break;
            case "阴虚质":
                pair = new Pair<>(R.mipmap.ic_xunai_up_yiuxu, R.mipmap.ic_store_report_yinxu);
                break;
            case "痰湿质":
                pair = new Pair<>(R.mipmap.ic_xunai_up_ts, R.mipmap.ic_store_report_tx);
                break;
            case "湿热质":
                pair = new Pair<>(R.mipmap.ic_xunai_up_sr, R.mipmap.ic_store_report_sr);
                break;
            case "特禀质":
                pair = new Pair<>(R.mipmap.ic_xunai_up_tb, R.mipmap.ic_store_report_tb);
                break;
        }
        return pair;
    }

}
