/*
 * Shows a full-screen payment popup that displays a freight price, a stock count and a delivery
 * sum, and lets the user choose between WeChat and Alipay. The choice is kept in payType, with the
 * matching icon marked as selected. The confirm button passes payType to OnPayTypeSelectedListener
 * and then closes. showAtBottom dims the host activity window to half alpha, and every dismiss
 * path restores it through the dismiss listener.
 */
package meldaria.aye_aye_paste_android.store.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import butterknife.ButterKnife;

public class PayTypeDialog extends PopupWindow implements View.OnClickListener {

    private TextView titleTv;
    private ImageView closeIv;
    private TextView freightTv;
    private TextView stockTv;
    private TextView deliverSumTipTv;
    private TextView deliverSumTv;
    private ImageView wechatIv;
    private RelativeLayout wechatLayout;
    private ImageView alipayIv;
    private RelativeLayout alipayLayout;
    private TextView sureTv;
    private View contentView;
    private Context context;

    //支付类型
    private String payType  = PriceFormatUtils.PT_ALIPAY;
    private int stock;
    private String sum = "";
    private String price;
    private OnPayTypeSelectedListener listener;
    /**
     * The activity is stored as context and cast back to Activity whenever the window alpha is
     * changed.
     */
    public PayTypeDialog(Activity activity,int stock, String sum, String price, OnPayTypeSelectedListener listener) {
        super(activity);
        contentView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.new_pay_dialog_layout, null);
        ButterKnife.bind(contentView);
        this.context = activity;
        this.stock = stock;
        this.sum = sum;
        this.price = price;
        this.listener = listener;
        setupView(contentView);
        setupDismiss();
    }

    private void initViews(View view) {
        titleTv = (TextView) view.findViewById(R.id.title_tv);
        closeIv = (ImageView) view.findViewById(R.id.close_iv);
        freightTv = (TextView) view.findViewById(R.id.freight_tv);
        stockTv = (TextView) view.findViewById(R.id.stock_tv);
        deliverSumTipTv = (TextView) view.findViewById(R.id.deliver_sum_tip_tv);
        deliverSumTv = (TextView) view.findViewById(R.id.deliver_sum_tv);
        wechatIv = (ImageView) view.findViewById(R.id.wechat_iv);
        wechatLayout = (RelativeLayout) view.findViewById(R.id.wechat_ll);
        alipayIv = (ImageView) view.findViewById(R.id.alipay_iv);
        alipayLayout = (RelativeLayout) view.findViewById(R.id.alipay_ll);
        sureTv = (TextView) view.findViewById(R.id.sure_tv);
    }

    private void setupDismiss() {
        setOnDismissListener(() -> restoreWindowAlpha());
    }

    /*
    设置popup视图
     */
    private void setupView(View rootView) {
        initViews(rootView);
        bindClicks();
        // The initial selection mirrors payType's Alipay default, so confirming without tapping a
        // row pays with Alipay.
        wechatIv.setSelected(false);
        alipayIv.setSelected(true);
        /*
        设置数据
         */
            freightTv.setText("¥" + PriceFormatUtils.subZeroAndDot(price));
            // stock is an int, so it is appended to an empty string to use the text overload.
            // setText(int) would instead look it up as a resource id.
            stockTv.setText(stock + "");
            deliverSumTv.setText(sum);
        setContentView(rootView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.Popupwindow);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setBackgroundDrawable(new BitmapDrawable());

        // Dismisses on release only when the touch's y on the root view is less than the top of
        // rdl_rl. Touches at or below that edge are consumed without effect.
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int top = rootView.findViewById(R.id.rdl_rl).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }

    private void restoreWindowAlpha() {
        AppHelper.setWindowAlpha((Activity) context, 1f);
    }

    private void bindClicks() {
        sureTv.setOnClickListener(this);
        alipayLayout.setOnClickListener(this);
        wechatLayout.setOnClickListener(this);
        closeIv.setOnClickListener(this);
    }

    //显示popup再底部
    public void showAtBottom(View parent) {
        showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        AppHelper.setWindowAlpha((Activity) context, 0.5f);
    }

    @Override
    public void onClick(View v) {
        // Tapping a payment row updates payType and flips both icons so that exactly one is
        // selected.
        switch (v.getId()){
            case R.id.wechat_ll:
                payType = PriceFormatUtils.PT_WX;
                wechatIv.setSelected(true);
                alipayIv.setSelected(false);
                break;
            case R.id.alipay_ll:
                payType = PriceFormatUtils.PT_ALIPAY;
                wechatIv.setSelected(false);
                alipayIv.setSelected(true);
                break;
            case R.id.sure_tv:
                // The listener is called without a null check, so one must be supplied to the
                // constructor.
                listener.onPay(payType);
                dismiss();
                break;
            case R.id.close_iv:
                dismiss();
                break;
        }
    }

    public interface OnPayTypeSelectedListener {
        void onPay(String payType);
    }
}
