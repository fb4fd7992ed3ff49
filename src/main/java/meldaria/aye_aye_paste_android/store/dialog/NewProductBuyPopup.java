/*
 * Shows a full-screen bottom sheet for buying a product: the product image, name and info, one
 * selectable chip per spec, and a quantity field with minus and plus buttons. The first spec
 * starts selected. Selecting another spec records its spec id and minimum purchase number and
 * resets the quantity to 1. The buy button sends the selected spec id and the entered quantity to
 * OnBuyListener, or opens the login screen when login is needed. showAtBottom dims the host
 * activity window to half alpha, and the dismiss listener restores it.
 */
package meldaria.aye_aye_paste_android.store.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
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
import dev.utils.app.ClickUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.DevConvertUtils;

import java.util.ArrayList;
import java.util.List;

public class NewProductBuyPopup extends PopupWindow implements View.OnClickListener {

    private Activity activity;
    private View contentView;

    ImageView placeholderImage;
    ImageView productImage;
    FlowLayout specLayout;

    //数量
    FrameLayout deleteLayout;
    EditText countEdit;
    FrameLayout addLayout;

    TextView productName;
    TextView productInfo;

    /**
     * One chip is built per entry, and specViews keeps the chips in the same order, so index i in
     * both lists refers to the same spec.
     */
    private List<NewProductDetailBean.DataBean.SpecListBean> specs;
    /**
     * Id of the currently selected spec; it stays 0 when specs is empty.
     */
    private int specId;

    private String imageUrl;
    private String name;
    private String info;

    private ArrayList<TextView> specViews = new ArrayList<>();
    /**
     * False only until updateSpecStyles has styled the first chip; this makes that loop highlight
     * index 0 and grey out the rest.
     */
    private boolean initialized;

    private OnBuyListener listener;

    //最小购买量
    private int minPurchaseNum;

    public NewProductBuyPopup(Activity activity,
                              List<NewProductDetailBean.DataBean.SpecListBean> specs,
                              String imageUrl,
                              String info,
                              String name,
                              OnBuyListener listener) {
        super(activity);
        this.activity = activity;
        this.specs = specs;
        this.imageUrl = imageUrl;
        this.info = info;
        this.name = name;
        this.listener = listener;
        contentView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.new_product_buy_pop, null);

        // Order matters. initViews must run before setupDismiss, setupClicks and loadData, which
        // use its views. loadData picks the initial spec before addSpecViews builds the chips and
        // highlights the first one.
        setupPopup();
        initViews(contentView);
        setupDismiss();
        setupClicks();
        loadData();
        addSpecViews();
        bindCountWatcher();
    }

    /**
     * Parses the quantity field, steps it by one and moves the cursor to the end. Empty text
     * leaves the field unchanged, and non-numeric text is caught and ignored. Decrementing stops
     * at 1: "3" becomes "2", but at "1" a toast is shown instead.
     */
    private void changeCount(boolean isAdd) {
        int count;
        try {
            if (!TextUtils.isEmpty(countEdit.getText().toString())) {
                count = Integer.valueOf(countEdit.getText().toString());
                if (isAdd) {
                    count += 1;
                    countEdit.setText(String.valueOf(count));
                    // Puts the cursor after the last digit; for 10 the selection index is 2.
                    countEdit.setSelection(String.valueOf(count).length());
                } else {
                    if (count > 1){
                        count -= 1;
                        countEdit.setText(String.valueOf(count));
                        countEdit.setSelection(String.valueOf(count).length());
                    }else{
                        ToastUtils.showToast(BaseApplication.currentActivity,"不能再少了哦",1);
                    }
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    private void bindCountWatcher() {
        countEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the cursor at the end after any non-empty edit. Empty text is skipped
                // because there is nothing to place the cursor after.
                if (!TextUtils.isEmpty(s.toString()))
                countEdit.setSelection(s.length());
            }
        });
    }

    private void initViews(View view) {
        productImage = view.findViewById(R.id.npbp_product_iv);
        specLayout = view.findViewById(R.id.npbp_sepc_fl);
        deleteLayout = view.findViewById(R.id.npbp_delete_fl);
        countEdit = view.findViewById(R.id.npbp_count_et);
        addLayout = view.findViewById(R.id.npbp_add_fl);

        productName = view.findViewById(R.id.npbp_product_name_tv);
        productInfo = view.findViewById(R.id.npbp_product_info_tv);
    }

    private void setupDismiss() {
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                AppHelper.setWindowAlpha(activity, 1f);
            }
        });
    }

    private void loadData() {
        ImageLoader2.getInstance().load(BaseApplication.getAppContext(), imageUrl, productImage, 0, 0, 0);
        productName.setText(name);
        productInfo.setText(info);
        // With no specs, the minimum and the spec id keep their default of 0.
        if (specs.size() > 0){
            minPurchaseNum = specs.get(0).minPurchaseNum;
            specId = specs.get(0).specId;
        }
    }

    /**
     * Builds one chip per spec, in order. styleSpecView also appends each chip to specViews, which
     * updateSpecStyles then reads by index.
     */
    private void addSpecViews() {
        int specsSize = specs.size();
        for (int i = 0; i < specsSize; i++) {
            TextView textView = new TextView(activity);
            styleSpecView(textView, specs.get(i).specName);
            bindSpecClick(textView, i);
            specLayout.addView(textView);
        }
        updateSpecStyles();
    }

    /**
     * Sets the initial chip styles. On the first pass initialized is still false, so chip 0 gets
     * the selected colours; the flag is then set to true, so every later chip gets the plain
     * colours. With three specs, chip 0 is selected and chips 1 and 2 are plain.
     */
    private void updateSpecStyles() {
        int specViewsSize = specs.size();
        for (int i = 0; i < specViewsSize; i++) {
            if (!initialized) {
                applyStyle(specViews.get(i), activity.getResources().getColor(R.color.c_1bb68b), activity.getResources().getDrawable(R.drawable.shape_corners_8px_solid_e5f3ee_stroke_29cda0));
            } else {
                applyStyle(specViews.get(i), activity.getResources().getColor(R.color.c_333333), activity.getResources().getDrawable(R.drawable.shape_corners_8px_solid_f6f6f6));
            }
            initialized = true;
        }
    }

    private void setupPopup() {
        setContentView(contentView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.Popupwindow);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setBackgroundDrawable(new BitmapDrawable());

        // Receives the touches that no clickable child consumed. On release it closes the keyboard
        // and dismisses, and returning true consumes every event it receives.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    KeyBoardUtils.closeKeyboard(countEdit);
                    dismiss();
                }
                return true;
            }
        });
    }

    private void setupClicks() {
        // Registering a listener makes the top layout clickable, so taps on it are consumed there
        // and never reach the content view's dismiss-on-touch listener. onClick has no case for
        // its id.
        contentView.findViewById(R.id.npbp_top_rl).setOnClickListener(this);
        contentView.findViewById(R.id.npbp_close).setOnClickListener(this);
        contentView.findViewById(R.id.npbp_buy_btn).setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
        addLayout.setOnClickListener(this);
    }

    private void bindSpecClick(TextView textView, final int position) {
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-styles every chip: the tapped one is selected and all others are plain.
                // Selecting a chip records that spec's id and minimum and resets the quantity to
                // 1, with the cursor after it.
                int size = specs.size();
                for (int i = 0; i < size; i++) {
                    if (i != position) {
                        applyStyle(specViews.get(i), activity.getResources().getColor(R.color.c_333333), activity.getResources().getDrawable(R.drawable.shape_corners_8px_solid_f6f6f6));
                    } else {
                        applyStyle(specViews.get(i), activity.getResources().getColor(R.color.c_1bb68b), activity.getResources().getDrawable(R.drawable.shape_corners_8px_solid_e5f3ee_stroke_29cda0));
                        minPurchaseNum = specs.get(i).minPurchaseNum;
                        specId = specs.get(i).specId;
                        countEdit.setText("1");
                        countEdit.setSelection(1);
                    }
                }
            }
        });
    }

    private void styleSpecView(TextView textView, String name) {
        // Sizes come from dimension resources already in pixels, so the text size uses
        // COMPLEX_UNIT_PX to avoid scaling it again as sp.
        int padding = (int) activity.getResources().getDimension(R.dimen.x20);
        int height = (int) activity.getResources().getDimension(R.dimen.x68);

        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.x28));
        textView.setText(name);
        textView.setPadding(padding, 0, padding, 0);
        textView.setGravity(Gravity.CENTER);
        textView.setHeight(height);

        // Appended in the same order in which addSpecViews walks specs.
        specViews.add(textView);
    }

    private void applyStyle(TextView textView, int color, Drawable background) {
        textView.setTextColor(color);
        textView.setBackgroundDrawable(background);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.npbp_close:
                try {
                    KeyBoardUtils.closeKeyboard(countEdit);
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.npbp_delete_fl:
                changeCount(false);
                break;
            case R.id.npbp_add_fl:
                changeCount(true);
                break;
            case R.id.npbp_buy_btn:
                if (LoginUtils.needLogin()){
                    ActivityNavigator.openClass(activity, LoginActivity.class);
                }else{
                    // Repeated taps within the click guard's interval are ignored, so one press
                    // produces one onBuy call.
                    if (!ClickUtils.isFastDoubleClick(R.id.npbp_buy_btn)){
                        try {
                            String s = countEdit.getText().toString();
                            // The quantity text is converted with 0 as the default value. The
                            // popup closes only if onBuy returns without throwing.
                            listener.onBuy(specId, DevConvertUtils.toInt(s,0));
                            dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
        }
    }

    public void showAtBottom(View parent) {
        showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Dims the host window; the dismiss listener from setupDismiss restores alpha to 1.
        AppHelper.setWindowAlpha(activity, 0.5f);
    }

    public interface OnBuyListener {
        void onBuy(int specId, int num);
    }
}
