/*
 * Full-screen popup that lets the user pick one of two payment types and confirm a payment of a
 * given amount. The constructor inflates dialog_jy_pay, looks up its views and registers itself as
 * their click listener, then configures the window and writes the price onto the pay button. The
 * chosen type is held in mPayType, starts as PT_WX, and is mirrored in the selected state of the
 * two check icons by initCheckBox. Tapping pay passes mPayType to the OnPayListener and closes the
 * popup, and a tap above the djp_rl panel also closes it.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.personal.constants.PersonalKeyConstants;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import butterknife.OnClick;

import dev.utils.app.ClickUtils;

public class JyPayPopupWindow extends PopupWindow implements View.OnClickListener {
    private Context mContext;
    private double mPayPrice; //支付金额
    private OnPayListener mOnPayListener;
    /**
     * The payment type sent to the listener. Each change to it goes through initCheckBox, so the
     * icons keep matching it.
     */
    private String mPayType = PersonalKeyConstants.PT_WX;

    private View mMenuView;
    TextView mAjpTipTv;
    ImageView mAjpAlipayIv;
    RelativeLayout mAjpAlipayRl;
    ImageView mAjpWxIv;
    RelativeLayout mAjpWxRl;
    TextView mAjpPayTv;
    ImageView mAjpCloseIv;
    RelativeLayout mDjpRl;

    public JyPayPopupWindow(Context context, double payPrice, OnPayListener onPayListener) {
        super(context);
        this.mContext = context;
        this.mPayPrice = payPrice;
        this.mOnPayListener = onPayListener;
        findView();
        initView();
    }

    private void findView() {
        // Inflated without a parent, so the window size comes from the setWidth and setHeight
        // calls in initView.
        mMenuView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_jy_pay, null);
        mAjpTipTv = mMenuView.findViewById(R.id.ajp_tip_tv);
        mAjpAlipayIv = mMenuView.findViewById(R.id.ajp_alipay_iv);
        mAjpWxIv = mMenuView.findViewById(R.id.ajp_wx_iv);
        mAjpCloseIv = mMenuView.findViewById(R.id.ajp_close_iv);
        // These direct listeners handle clicks unless a JyPayPopupWindow_ViewBinding later
        // replaces them with debouncing ones.
        mAjpCloseIv.setOnClickListener(this);
        mAjpWxRl = mMenuView.findViewById(R.id.ajp_wx_rl);
        mAjpWxRl.setOnClickListener(this);
        mAjpAlipayRl = mMenuView.findViewById(R.id.ajp_alipay_rl);
        mAjpAlipayRl.setOnClickListener(this);
        mAjpPayTv = mMenuView.findViewById(R.id.ajp_pay_tv);
        mAjpPayTv.setOnClickListener(this);
        mDjpRl = mMenuView.findViewById(R.id.djp_rl);
    }

    /**
     * Any value other than PT_ALIPAY, including null, selects the PT_WX icon.
     */
    private void initCheckBox(String payType) {
        if (PersonalKeyConstants.PT_ALIPAY.equals(payType)) {
            mAjpAlipayIv.setSelected(true);
            mAjpWxIv.setSelected(false);
        } else {
            mAjpAlipayIv.setSelected(false);
            mAjpWxIv.setSelected(true);
        }
    }

    private void initView() {
        setContentView(mMenuView);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.Popupwindow);
        // Adjust-resize lets the window shrink when the soft keyboard is shown.
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(new BitmapDrawable());
        // A touch on the full-screen root that ends (ACTION_UP) above the top edge of djp_rl
        // dismisses the popup. getY is measured in the root while getTop is measured in djp_rl's
        // parent, so this expects djp_rl to be a direct child of the root. Returning true consumes
        // every touch that reaches the root.
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                int height = mMenuView.findViewById(R.id.djp_rl).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });

        //文本显示 金额
        mAjpPayTv.setText("立即支付 ¥" + PriceFormatUtils.retailFormatPrice(mPayPrice));
        //设置默认支付方式
        initCheckBox(PersonalKeyConstants.PT_WX);

        // Enlarges the small close icon's touchable area by 20 through ClickUtils so it is easier
        // to hit.
        ClickUtils.addTouchArea(mAjpCloseIv, 20);
    }

    @Override
    @OnClick({R.id.ajp_alipay_rl, R.id.ajp_close_iv, R.id.ajp_pay_tv, R.id.ajp_wx_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ajp_alipay_rl:
                // The type switches only when the PT_ALIPAY icon is not already selected, so
                // repeated taps change nothing.
                if (mAjpAlipayIv.isSelected() == false) {
                    mPayType = PersonalKeyConstants.PT_ALIPAY;
                    initCheckBox(mPayType);
                }
                break;
            case R.id.ajp_close_iv:
                // isFastDoubleClick is keyed by the view id and ignores a tap that follows the
                // previous one too quickly.
                if (!ClickUtils.isFastDoubleClick(R.id.ajp_close_iv)) {
                    dismiss();
                }
                break;
            case R.id.ajp_pay_tv:
                // The popup closes even when no listener was given, so the pay button always
                // dismisses it.
                if (mOnPayListener != null) {
                    mOnPayListener.pay(mPayType);
                }
                dismiss();
                break;
            case R.id.ajp_wx_rl:
                if (mAjpWxIv.isSelected() == false) {
                    mPayType = PersonalKeyConstants.PT_WX;
                    initCheckBox(mPayType);
                }
                break;
        }
    }

    public interface OnPayListener {
        void pay(String payType);
    }
}
