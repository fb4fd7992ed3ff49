/*
 * Shows a full-screen bottom popup where the user picks one product spec, adjusts a purchase
 * count, and confirms the purchase through a BuyListener callback. The constructor inflates the
 * layout and wires the views in setupView. It then loads the current spec fields from the first
 * entry of specList, adds one TextView per spec to the FlowLayout, and styles the first one as
 * selected. Each spec tap restyles every spec view, overwrites the shared spec fields, resets the
 * count to 1 and reloads the image. show dims the host activity, the dismiss listener restores it,
 * and the buy button either reports the current spec fields or opens login.
 */
package meldaria.aye_aye_paste_android.store.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.LoginUtils;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.login.LoginActivity;
import meldaria.aye_aye_paste_android.store.bean.new_dealer.NewProductDetailBean;
import meldaria.aye_aye_paste_android.store.widget.FlowLayout;

import dev.utils.app.KeyBoardUtils;
import dev.utils.app.SizeUtils;
import dev.utils.app.ClickUtils;
import dev.utils.app.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;


/**
 * 购买弹出框
 */
public class BuyPopup extends PopupWindow implements View.OnClickListener{

    /**
     * View references assigned by setupView from the inflated layout; they stay null until the
     * constructor has called it.
     */
    ImageView npbpProductIv;
    FlowLayout npbpSepcFl;
    FrameLayout npbpDeleteFl;
    EditText npbpCountEt;
    FrameLayout npbpAddFl;
    TextView npbpProductNameTv;
    TextView npbpProductInfoTv;

    private Activity activity;
    /**
     * Spec entries in display order; index j here and index j in specTvList refer to the same
     * spec, which the click handlers rely on.
     */
    private List<NewProductDetailBean.DataBean.SpecListBean> specList;
    private BuyListener listener;
    private String picUrl;
    /**
     * Fields describing the currently selected spec, loaded from entry 0 and overwritten on each
     * spec tap; these are the values passed to onBuyClick. With an empty specList they keep their
     * defaults of 0 and null.
     */
    private int minPurchaseNum;
    private int specId;
    private String specName;

    /**
     * Drives the default-selection loop: it is false only during the first iteration, so index 0
     * gets the selected style and every later index gets the plain style.
     */
    private boolean specFirstClick = false;

    /**
     * One TextView per spec, filled in the same order as specList so positions line up.
     */
    private ArrayList<TextView> specTvList = new ArrayList<>();

    public interface BuyListener {

        /**
         * Receives the spec id, minimum purchase number, spec name and image URL of the selection
         * at the moment a buy tap is accepted.
         */
        void onBuyClick(int specId, int minPurchaseNum, String specName, String picUrl);
    }

    private View contentView;

    public BuyPopup(Activity activity, List<NewProductDetailBean.DataBean.SpecListBean> specList, String productInfo, String productName, BuyListener listener) {
        super(activity);

        this.activity = activity;
        this.specList = specList;
        this.listener = listener;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.new_product_buy_pop, null);

        // Must run before the lines below, because it assigns npbpProductIv and the text views
        // they use.
        setupView(contentView);
        // Avoids get(0) on an empty list; with no specs nothing is preselected and picUrl stays
        // null for the image load.
        if (specList.size() > 0) {
            minPurchaseNum = specList.get(0).minPurchaseNum;
            specId = specList.get(0).specId;
            specName = specList.get(0).specName;
            picUrl = specList.get(0).picUrl;
        }
        ImageLoader2.getInstance().display(BaseApplication.getAppContext(), picUrl, npbpProductIv, 0, 0, 0);
        npbpProductNameTv.setText(productName);
        npbpProductInfoTv.setText(productInfo);

        // Restores full opacity on the host window, undoing the 0.5 dimming applied in show.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                AppHelper.setWindowAlpha(activity, 1);
            }
        });

        //规格
        for (int i = 0; i < specList.size(); i++) {
            final TextView specTv = new TextView(activity);
            // Padding and height are dimension resources in pixels; the text size is converted
            // from px to sp because setTextSize(float) reads its argument as sp.
            int ph = (int) activity.getResources().getDimension(R.dimen.x20);
            int hi = (int) activity.getResources().getDimension(R.dimen.x68);
            specTv.setTextSize(SizeUtils.px2sp((int) activity.getResources().getDimension(R.dimen.x28)));
            specTv.setText(specList.get(i).specName);
            specTv.setPadding(ph, 0, ph, 0);
            specTv.setGravity(Gravity.CENTER);
            specTv.setHeight(hi);
            specTvList.add(specTv);

            // Index copy captured by the click handler, since the anonymous class needs an
            // effectively final value.
            final int finalI = i;

            specTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Visits every spec so only the tapped one is highlighted. For example,
                    // tapping index 2 of 3 resets indexes 0 and 1 to plain and highlights 2.
                    for (int j = 0; j < specList.size(); j++) {
                        if (j != finalI) {
                            applyStyle(specTvList.get(j),
                                    activity.getResources().getColor(R.color.c_333333),
                                    activity.getResources().getDrawable(R.drawable.shape_corners_8px_solid_f6f6f6));
                        } else {
                            applyStyle(specTvList.get(j),
                                    activity.getResources().getColor(R.color.c_1bb68b),
                                    activity.getResources().getDrawable(R.drawable.shape_corners_8px_solid_e5f3ee_stroke_29cda0));
                            minPurchaseNum = specList.get(j).minPurchaseNum;
                            specId = specList.get(j).specId;
                            specName = specList.get(j).specName;
                            picUrl = specList.get(j).picUrl;
                            // Switching spec resets the count to 1 and puts the cursor after that
                            // single character.
                            npbpCountEt.setText("1");
                            npbpCountEt.setSelection(1);
                            ImageLoader2.getInstance().display(BaseApplication.getAppContext(), picUrl, npbpProductIv, 0, 0, 0);
                        }
                    }
                }
            });
            npbpSepcFl.addView(specTv);
        }
        // 第一个规格默认选中，其余为未选中样式
        for (int i = 0; i < specList.size(); i++) {
            if (specFirstClick) {
                applyStyle(specTvList.get(i),
                        activity.getResources().getColor(R.color.c_333333),
                        activity.getResources().getDrawable(R.drawable.shape_corners_8px_solid_f6f6f6));
            } else {
                applyStyle(specTvList.get(i),
                        activity.getResources().getColor(R.color.c_1bb68b),
                        activity.getResources().getDrawable(R.drawable.shape_corners_8px_solid_e5f3ee_stroke_29cda0));
            }
            specFirstClick = true;
        }

        // Keeps the cursor at the end of the count after any edit, including the text set by
        // changeCount and by the spec handler.
        npbpCountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    npbpCountEt.setSelection(s.length());
                }
            }
        });
    }

    /**
     * Binds the view fields, makes the popup a focusable full-screen overlay and registers click
     * handling; called once from the constructor.
     */
    private void setupView(View contentView) {
        npbpProductIv = (ImageView) contentView.findViewById(R.id.npbp_product_iv);
        npbpSepcFl = (FlowLayout) contentView.findViewById(R.id.npbp_sepc_fl);
        npbpDeleteFl = (FrameLayout) contentView.findViewById(R.id.npbp_delete_fl);
        npbpCountEt = (EditText) contentView.findViewById(R.id.npbp_count_et);
        npbpAddFl = (FrameLayout) contentView.findViewById(R.id.npbp_add_fl);
        npbpProductNameTv = (TextView) contentView.findViewById(R.id.npbp_product_name_tv);
        npbpProductInfoTv = (TextView) contentView.findViewById(R.id.npbp_product_info_tv);
        // 设置弹出窗体的View
        this.setContentView(contentView);
        // 设置弹出窗体的宽
        this.setWidth(android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.Popupwindow);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        BitmapDrawable dw = new BitmapDrawable();
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 触摸抬起时关闭键盘并销毁弹出框
        contentView.setOnTouchListener(new View.OnTouchListener() {
            // Only touches that no clickable child consumed reach this root listener; returning
            // true keeps the gesture here so ACTION_UP arrives.
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    KeyBoardUtils.closeKeyboard(npbpCountEt);
                    dismiss();
                }
                return true;
            }
        });

        // npbp_top_rl has no case in onClick, so this registration only makes it clickable, and
        // taps on it are consumed instead of reaching the dismissing root listener.
        contentView.findViewById(R.id.npbp_top_rl).setOnClickListener(this);
        contentView.findViewById(R.id.npbp_close).setOnClickListener(this);
        contentView.findViewById(R.id.npbp_buy_btn).setOnClickListener(this);
        npbpDeleteFl.setOnClickListener(this);
        npbpAddFl.setOnClickListener(this);
    }

    /**
     * Shared by the spec click handler and the default-selection loop to switch between the
     * selected and plain looks.
     */
    private void applyStyle(TextView textView, int color, Drawable background) {
        textView.setTextColor(color);
        textView.setBackgroundDrawable(background);
    }

    /**
     * Anchors the popup at the bottom center of the parent's window, then dims the activity to
     * half opacity until dismissal.
     */
    public void show(View parent) {
        this.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        AppHelper.setWindowAlpha(activity, 0.5f);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.npbp_add_fl:
                changeCount(1);
                break;
            case R.id.npbp_buy_btn:
                // A user who is not logged in is sent to the login screen and the popup stays
                // open.
                if (LoginUtils.isNotLoggedIn()) {
                    ActivityNavigator.openClass(activity, LoginActivity.class);
                } else {
                    // Quick repeated taps on the buy button are ignored, so a burst of taps fires
                    // the listener once before the popup dismisses.
                    if (!ClickUtils.isFastDoubleClick(R.id.npbp_buy_btn)) {
                        listener.onBuyClick(specId, minPurchaseNum, specName, picUrl);
                        this.dismiss();
                    }
                }
                break;
            case R.id.npbp_close:
                try {
                    KeyBoardUtils.closeKeyboard(npbpCountEt);
                    this.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.npbp_delete_fl:
                changeCount(2);
                break;
        }
    }

    // sp 为 1 时数量加一，否则减一
    private void changeCount(int sp) {
        try {
            // Empty text does nothing, and non-numeric text is caught below, leaving the count
            // unchanged. For example, text 3 with sp 2 becomes 2, while text 1 with sp 2 stays 1
            // and shows a toast.
            if (!TextUtils.isEmpty(npbpCountEt.getText().toString())) {
                int count = Integer.valueOf(npbpCountEt.getText().toString());
                if (sp == 1) {
                    String enterCount = String.valueOf(count + 1);
                    npbpCountEt.setText(enterCount);
                    npbpCountEt.setSelection(enterCount.length());
                } else {
                    if (count > 1) {
                        String enterCount = String.valueOf(count - 1);
                        npbpCountEt.setText(enterCount);
                        npbpCountEt.setSelection(enterCount.length());
                    } else {
                        ToastUtils.showToast(BaseApplication.currentActivity, "不能再少了哦", Toast.LENGTH_LONG);
                    }
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
