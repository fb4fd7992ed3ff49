/*
 * Displays the details of one currency-to-stock conversion in a capture-protected window. onCreate
 * sets the layout and binds the views. initView then reads the integer extra type to decide which
 * bean is stored under convert_info: 1 means a ConvertRecordBean.DataBean from the record list,
 * and anything else means a CurConvertResultBean returned by a fresh conversion. Both paths pass
 * the same four values to showConvertInfo, and the only button closes the screen.
 */
package meldaria.aye_aye_paste_android.store.activity.currency;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.store.bean.currency.ConvertRecordBean;
import meldaria.aye_aye_paste_android.store.bean.currency.CurConvertResultBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 转化成功
 */
public class ConvertSuccessActivity extends BaseActivity {

    @BindView(R.id.top_title)
    CustomTopView topTitle; //自定义topView

    @BindView(R.id.acs_con_count)
    TextView acsConCount;
    @BindView(R.id.acs_con_order_no)
    TextView acsConOrderNo;
    @BindView(R.id.acs_con_time)
    TextView acsConTime;
    @BindView(R.id.acs_con_status)
    TextView acsConStatus;
    @BindView(R.id.acs_look_repertory)
    Button acsLookRepertory;

    @BindView(R.id.acs_iv)
    ImageView mAcsIv;
    @BindView(R.id.acs_tip_tv)
    TextView mAcsTipTv;
    @BindView(R.id.acs_order_info_ll)
    LinearLayout mAcsOrderInfoLl;
    @BindView(R.id.acs_hint_tv)
    TextView mAcsHintTv;

    /**
     * Only one of these two fields is filled, depending on the type extra; the other stays null.
     */
    private ConvertRecordBean.DataBean convertRecord;
    private CurConvertResultBean convertResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //通过代码将屏幕设置为安全模式（即设置为不可录屏）
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_convert_success);
        // Binding must come before initView, which writes straight into the bound views.
        ButterKnife.bind(this);
        initView();
        initTitle();
    }

    /**
     * 将转换信息显示
     * @param count 数量
     * @param orderNo 订单号
     * @param convertTime 转换时间
     * @param convertStatus 状态
     */
    private void showConvertInfo(int count, String orderNo, String convertTime, String convertStatus) {
        acsConCount.setText("\u8f6c\u6362\u4e3a\u5269\u4f59\u5e93\u5b58\u6570\u91cf\uff1a" + count);
        acsConOrderNo.setText("\u8ba2\u5355\u53f7\uff1a" + orderNo);
        acsConTime.setText("\u8ba2\u5355\u65f6\u95f4\uff1a" + convertTime);
        // The status row is rewritten only for state "1"; any other value, including null, keeps
        // the text the layout defines.
        if ("1".equals(convertStatus)) {
            acsConStatus.setText("\u8f6c\u6362\u72b6\u6001\uff1a\u5df2\u8f6c\u6362");
        }

    }

    /**
     * 初始化titlebar
     */
    private void initTitle() {
        TopViewUtils.setTitle(topTitle, "\u8f6c\u6362\u8bb0\u5f55");
        TopViewUtils.initBack(topTitle);
    }

    /**
     * 获取到跳转的类型
     *  0： 表示转换后的展示状态，显示按钮； 1： 表示从转换列表跳转过来，隐藏按钮
     */
    private void initView() {
        // An absent extra reads as 0, so a caller that omits it gets the result branch with the
        // button and hint visible.
        int type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            acsLookRepertory.setVisibility(View.GONE);//隐藏
            mAcsHintTv.setVisibility(View.GONE);
            // For type 1 the caller must put a ConvertRecordBean.DataBean under convert_info; the
            // cast and the getter calls rely on it being present.
            convertRecord = (ConvertRecordBean.DataBean) getIntent().getSerializableExtra("convert_info");
            showConvertInfo(convertRecord.getExchangeCount(), convertRecord.getOrderNo(), convertRecord.getExchangeTime(), convertRecord.getExchangeState());
        } else {
            acsLookRepertory.setVisibility(View.VISIBLE);//显示
            mAcsHintTv.setVisibility(View.VISIBLE);
            convertResult = (CurConvertResultBean) getIntent().getSerializableExtra("convert_info");
            showConvertInfo(convertResult.getData().getExchangeCount(), convertResult.getData().getOrderNo(), convertResult.getData().getExchangeTime(), convertResult.getData().getExchangeState());

        }

    }

    @Override
    @OnClick(R.id.acs_look_repertory)
    public void onClick(View v) {
        // Lets the base activity handle the click before the screen-specific branch runs.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.acs_look_repertory:
                // Closes only this activity through the dev.utils activity manager, so the user
                // returns to the screen beneath it.
                dev.utils.app.ActivityUtils.getManager().finishActivity(this);
                break;

            default:
                break;
        }
    }


}
