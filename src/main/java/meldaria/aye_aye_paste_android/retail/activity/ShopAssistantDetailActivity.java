/*
 * Shows one shop assistant's details. onCreate binds the views, registers with the event bus and
 * sets up the title bar. Each onResume then reads the "id" extra and fetches that clerk from the
 * server. A successful response is parsed into a ShopAssistantManagerBean and written into the
 * views by showAssistant, which also sets the edit button to open ShopAssistantEditActivity with
 * the same id and the bean's shop id. The "isMe" extra is read once, in initView, and hides the
 * edit button and changes the title.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.retail.bean.ShopAssistantManagerBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;

import dev.utils.app.toast.ToastUtils;
import dev.utils.common.DevStringUtils;

/**
 * 店员详情页面
 */
public class ShopAssistantDetailActivity extends BaseActivity {

    @BindView(R.id.top_title)
    CustomTopView topTitle;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_laiai_number)
    TextView tvLaiaiNumber;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.bt_edit)
    Button btEdit;
    @BindView(R.id.iv_icon)
    ImageView ivLogo;
    @BindView(R.id.tv_internship)
    TextView tvInternship;
    /**
     * Set on every initData call from the "id" extra, or 0 when the extra is missing. openEditPage
     * forwards it, and the edit listener is attached only after a successful load, so it is always
     * assigned before a click can use it.
     */
    private int assistantId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_assistant_detail);
        // Must run after setContentView so the @BindView fields find their views; initTopBar and
        // initView dereference those fields, so this order cannot change.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy so the bus keeps no reference to a destroyed
        // activity.
        EventBusUtils2.register(this);
        initTopBar();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils2.unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the page every time it returns to the
        // foreground, for example after coming back from the edit page.
        initData();

    }

    private void initTopBar() {
        TopViewUtils.setTitle(topTitle, "店员详情");
        topTitle.clearTitleBold().hideLineSum();
        TopViewUtils.setLeftIcon(topTitle, R.drawable.icon_back);
        TopViewUtils.initStyle(topTitle);

    }

    private void initData() {
        assistantId = getIntent().getIntExtra("id", 0);
        HttpRequest.send(ApiRequests.getClerkById(assistantId), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                // Only a success code leads to parsing; otherwise the server message is shown and
                // the views are left as they were.
                ResultCode resultCode = ResultCode.getResultCode(result);
                if (resultCode.isSuccess()) {
                    ShopAssistantManagerBean bean = JsonUtils.parse(resultCode.getData(), ShopAssistantManagerBean.class);
                    ShopAssistantDetailActivity.this.showAssistant(bean);
                } else {
                    ToastUtils.showShort(resultCode.getMessage());
                }
            }

            // Failures show a message; the views keep their previous or layout values.
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                ToastUtils.showShort("网络异常，请稍后重试");
            }
        });
    }

    private void initView() {
        boolean isMe = getIntent().getBooleanExtra("isMe", false);
        // A true "isMe" extra hides the edit button and replaces the title set in initTopBar; this
        // works only because initView runs after initTopBar.
        btEdit.setVisibility(isMe ? View.GONE : View.VISIBLE);
        if (isMe) {
            TopViewUtils.setTitle(topTitle, "个人信息");
        }
    }

    private void showAssistant(ShopAssistantManagerBean bean) {
        tvName.setText(bean.realName);
        // The icon view is visible only with a non-empty iconUrl, so a missing URL hides it
        // instead of leaving an earlier image showing.
        ivLogo.setVisibility(DevStringUtils.isNotEmpty(bean.iconUrl) ? View.VISIBLE : View.GONE);
        if (DevStringUtils.isNotEmpty(bean.iconUrl)) {
            ImageLoader2.getInstance().displayImage(this, bean.iconUrl, ivLogo);
        }
        // Only internshipLabel 1 shows the internship tag; any other value, including 0, hides it.
        tvInternship.setVisibility(bean.internshipLabel == 1 ? View.VISIBLE : View.GONE);
        // Without a logoPath the head view falls back to the bundled default image rather than
        // keeping one from a previous load.
        if (DevStringUtils.isNotEmpty(bean.logoPath)) {
            ImageLoader2.getInstance().displayRoundedImage(this, bean.logoPath, ivHead, 8);
        } else {
            ivHead.setImageResource(R.mipmap.ic_assistant_default);
        }
        // dutyState 0 selects the first label; every other value, not only 1, selects the second.
        tvJob.setText(bean.dutyState == 0 ? "在职" : "离职");
        // Concatenating with an empty string turns laiaiNumber into its string form before it
        // reaches setText.
        tvLaiaiNumber.setText(bean.laiaiNumber + "");
        tvLevel.setText(bean.levelName);
        tvPhone.setText(bean.phoneNumber);
        // The listener is replaced on each successful load, so it always captures the latest bean;
        // until the first success this class sets no listener on the button.
        btEdit.setOnClickListener(v -> {
            openEditPage(bean, v);
        });
    }

    /**
     * Passes assistantId and the bean's shopId as the "id" and "shopId" extras to
     * ShopAssistantEditActivity.
     */
    private void openEditPage(ShopAssistantManagerBean bean, View view) {
        Intent intent = new Intent(this, ShopAssistantEditActivity.class);
        intent.putExtra("id", assistantId);
        intent.putExtra("shopId", bean.shopId);
        startActivity(intent);
    }


}
