/*
 * Shows a full-screen popup with a sell count and the logged-in user's payee name, card number and
 * bank branch, and passes taps on its two bottom buttons to a caller-supplied listener. The
 * constructor inflates the layout and looks up the views, installs the layout and window settings,
 * then writes the count and starts a request for the account details. When the request reports
 * success, its callback fills in the three account lines. A tap above the content block, or on
 * either button, closes the popup.
 */
package meldaria.aye_aye_paste_android.store.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.http.MessageCode;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.store.bean.currency.CerDetailBean;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import dev.utils.app.ClickUtils;
import dev.utils.app.toast.ToastUtils;

import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;

public class SellCurrencyPopWindow extends PopupWindow implements View.OnClickListener{
    @BindView(R.id.scd_count)
    TextView scdCount;
    @BindView(R.id.scd_payee)
    TextView scdPayee;
    @BindView(R.id.scd_bank_no)
    TextView scdBankNo;
    @BindView(R.id.scd_bank_no_info)
    TextView scdBankNoInfo;
    @BindView(R.id.sp_left_tv)
    TextView spLeftTv;
    @BindView(R.id.scd_ll)
    LinearLayout scdLl;
    @BindView(R.id.sp_right_tv)
    TextView spRightTv;

    /**
     * The constructor takes an Activity, which is stored under the wider Context type for
     * inflation and toasts.
     */
    private Context context;
    private View contentView;
    private String soldCount;
    private OnPayWayClickListener listener;

    /**
     * The call order matters: initViews creates contentView and the text views that setupWindow
     * and showSoldCount both use.
     */
    public SellCurrencyPopWindow(Activity context, String soldCount, OnPayWayClickListener listener) {
        super(context);
        this.context=context;
        this.soldCount=soldCount;
        this.listener=listener;
        initViews();
        setupWindow();
        showSoldCount();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root's own layout params are not applied; the window is
        // sized to match the parent in setupWindow instead.
        contentView = inflater.inflate(R.layout.sell_currency_dialog, null);
        scdCount = (TextView) contentView.findViewById(R.id.scd_count);
        scdPayee = (TextView) contentView.findViewById(R.id.scd_payee);
        scdBankNo = (TextView) contentView.findViewById(R.id.scd_bank_no);
        scdBankNoInfo = (TextView) contentView.findViewById(R.id.scd_bank_no_info);
        spLeftTv = (TextView) contentView.findViewById(R.id.sp_left_tv);
        spLeftTv.setOnClickListener(this);
        spRightTv = (TextView) contentView.findViewById(R.id.sp_right_tv);
        // scdLl is never assigned here; the touch listener below finds that block by id on each
        // event instead.
        spRightTv.setOnClickListener(this);
    }

    private void showSoldCount() {
        scdCount.setText("∙ 出售数:"+soldCount);
        // Runs the account request after the count text is set, so the count is visible while the
        // details are still loading.
        loadCerDetail();
    }

    private void setupWindow() {
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.Popupwindow);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A non-null background lets the focusable popup handle outside touches and the back key
        // on older platform versions.
        setBackgroundDrawable(new BitmapDrawable());
        // Dismisses only on finger release above the top edge of scd_ll as getTop reports it. For
        // example, with a top of 600 px, a release at y = 400 closes the popup and a release at y
        // = 700 does not. Returning true consumes every touch event on the root.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int height = contentView.findViewById(R.id.scd_ll).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }

    private void loadCerDetail(){
        // Requires a logged-in user, because the user id is read from
        // UserLoginManager.INSTANCE.loginBean when the request is built.
        HttpRequest.execute(ApiRequests.createUserInfoRequest(UserLoginManager.INSTANCE.loginBean.getUserID()), new AbsCallback<String>() {
            @Override
            public void onFailure(HttpRequest2 httpRequest2, Exception e) {

            }

            @Override
            public void onSuccess(HttpRequest2 httpRequest2, String result) {
                MessageCode messageCode = MessageCode.parse(result);
                if(messageCode.isSuccess()){
                  // The same response is parsed twice: MessageCode decides success, then Gson maps
                  // it to CerDetailBean. If that bean's code is not 1, the success path shows
                  // nothing at all.
                  CerDetailBean cerDetailBean=new Gson().fromJson(result,CerDetailBean.class);
                    if(cerDetailBean.getCode()==1){
                       scdPayee.setText("∙ 收款人:"+cerDetailBean.getData().getRealName());
                       scdBankNo.setText("∙ 银行卡号:"+cerDetailBean.getData().getBankNo());
                       scdBankNoInfo.setText("∙ 开户银行:"+cerDetailBean.getData().getBankBranchName());
                    }
                }else{
                    // Shows the server's message only when MessageCode reports failure.
                    ToastUtils.showShort(context,messageCode.getMsg());
                }
            }
        });
    }

    @Override
    @OnClick({R.id.sp_left_tv, R.id.sp_right_tv})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.sp_left_tv:
                // The listener runs and the popup closes only when ClickUtils.isFastDoubleClick returns false for this
                // id.
                if(!ClickUtils.isFastDoubleClick(R.id.sp_left_tv)){
                  listener.onLeftClick();
                  dismiss();
                }
                break;
            case R.id.sp_right_tv:
                if(!ClickUtils.isFastDoubleClick(R.id.sp_right_tv)){
                    // The listener is called before dismiss, so the caller reacts while the popup
                    // is still showing.
                    listener.onRightClick();
                  dismiss();
                }
                break;

        }
    }

   /**
    * The caller supplies this; each method is called at most once per accepted tap, and the popup
    * closes right after.
    */
   public interface OnPayWayClickListener{
        public void onLeftClick();
        public void onRightClick();
    }

}
