/*
 * Shows a two-button dialog whose body is a web page loaded into a WebView, with an optional mode
 * that asks the user to accept a privacy agreement when they touch elsewhere. Constructors store
 * the labels, the listener and the consent flag; onCreate inflates, binds, loads the page and
 * wires the buttons. Buttons follow the same path as BaseDialog: double-click guard, listener,
 * dismiss. The overridden dismiss also clears the web view's stored data.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.web.WebViewControl;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.ClickUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.DevCommonUtils;

public class BaseMoreDialog extends Dialog {

    @BindView(R.id.bd_line)
    View mBdLine;
    @BindView(R.id.bd_left_tv)
    TextView mBdLeftTv;
    @BindView(R.id.bd_right_tv)
    TextView mBdRightTv;
    @BindView(R.id.bd_bottom_ll)
    LinearLayout mBdBottomLl;
    @BindView(R.id.bd_line_view)
    View mBdLineView;
    @BindView(R.id.bd_hint_wv)
    WebView mBdHintWv;
    @BindView(R.id.bd_ll)
    LinearLayout mBdLl;

    private Context context;
    private OnActionListener listener;

    /**
     * No defaults here, unlike BaseDialog; each label goes through DevCommonUtils.toCheckValue
     * before display.
     */
    private String confirmLabel;
    private String cancelLabel;
    private String title;
    /**
     * False from the first constructor; when true, touches on the window root and on mBdLl show a
     * toast asking for consent.
     */
    private boolean privacyConsentRequired;

    private WebViewControl webViewControl;

    public BaseMoreDialog(Context context, String cancelLabel, String confirmLabel, OnActionListener listener){
        super(context, R.style.SeleteDialog);
        this.listener = listener;
        this.confirmLabel = confirmLabel;
        this.cancelLabel = cancelLabel;
        this.context = context;
    }

    public BaseMoreDialog(Context context, String cancelLabel, String confirmLabel, boolean privacyConsentRequired, OnActionListener listener){
        super(context, R.style.SeleteDialog);
        this.listener = listener;
        this.confirmLabel = confirmLabel;
        this.cancelLabel = cancelLabel;
        this.context = context;
        this.privacyConsentRequired = privacyConsentRequired;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.base_more_dialog);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        loadContent();
        bindClicks();
    }

    @Override
    public void dismiss() {
        // Dismisses first, then clears the web view's data through WebViewControl; webViewControl
        // is assigned in loadContent during onCreate, so this override expects the dialog to have
        // been shown.
        super.dismiss();
        webViewControl.deleteAllData();
    }

    private void loadContent(){
        mBdLeftTv.setText(DevCommonUtils.toCheckValue(cancelLabel));
        mBdRightTv.setText(DevCommonUtils.toCheckValue(confirmLabel));
        // Local storage is enabled before the web view is set on the control and the page is
        // loaded.
        webViewControl = new WebViewControl(context).setLocalStorage(true).setWebView(mBdHintWv);
        webViewControl.loadUrl("https://render.example/m/14c06c/");
        //禁止点击
        getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The toast fires once per gesture, on ACTION_DOWN only; returning true marks
                // every touch reaching the window's root view as handled, whether or not consent
                // is required.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN){
                    if (privacyConsentRequired){
                        ToastUtils.showShort(("请先同意用户隐私协议内容"));
                    }
                }
                return true;
            }
        });

    }

    /**
     * 绑定点击事件
     */
    private void bindClicks(){
        mBdLeftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When ClickUtils.isFastDoubleClick(v.getId()) returns true, the click is dropped and the dialog stays
                // open.
                if (ClickUtils.isFastDoubleClick(v.getId())){
                    return;
                }
                if(listener != null){
                    listener.onLeftClick();
                }
                dismiss();
            }
        });

        mBdRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v.getId())){
                    return;
                }
                if(listener != null){
                    listener.onRightClick();
                }
                dismiss();
            }
        });

        // Reacts only when consent is required; otherwise the click does nothing.
        mBdLl.setOnClickListener(view -> {
            if (privacyConsentRequired){
                ToastUtils.showShort(("请先同意用户隐私协议内容"));
            }
        });
    }

    /**
     * No-op before onCreate because of the null check.
     */
    public void setLeftVisible(boolean visible){
        if (mBdLeftTv != null){
            mBdLeftTv.setVisibility(visible ? View.VISIBLE: View.GONE);
        }
    }

    /**
     * 动态设置tv颜色
     * @param res 颜色res
     */
    public void setLeftTextColor(int res){
        // res is a color resource id resolved through the stored context; the call is ignored
        // before onCreate.
        if (mBdLeftTv != null){
            mBdLeftTv.setTextColor(context.getResources().getColor(res));
        }
    }

    /**
     * 动态设置tv颜色
     * @param res 颜色res
     */
    public void setRightTextColor(int res){
        if (mBdRightTv != null){
            mBdRightTv.setTextColor(context.getResources().getColor(res));
        }
    }

    /**
     * Separate from BaseDialog.OnActionListener even though the methods match, so a class
     * implementing one is not accepted by the other dialog.
     */
    public interface OnActionListener{
        void onLeftClick();
        void onRightClick();
    }
}
