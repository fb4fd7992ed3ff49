/*
 * Shows a full-screen popup, anchored at the bottom, that lists a product's specs as tappable text
 * views. It tracks which spec is chosen and hands the chosen spec id and name to a caller-supplied
 * listener when the buy button is pressed. The constructor inflates the layout, sets up the window
 * and looks up the views. It then binds the product image and name and builds one view per spec,
 * in that order, because each step uses views found earlier. The spec id and name fields start at
 * the first entry and chip taps overwrite them. showPopup dims the host window, and the dismiss
 * listener restores it.
 */
package meldaria.aye_aye_paste_android.store.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import meldaria.aye_aye_paste_android.store.bean.OldProductInfoBean;
import meldaria.aye_aye_paste_android.store.widget.FlowLayout;

import dev.utils.app.SizeUtils;
import dev.utils.app.ClickUtils;

import java.util.ArrayList;
import java.util.List;

public class SpecSelectPopup extends PopupWindow implements View.OnClickListener {

    private Activity activity;
    private List<OldProductInfoBean.DataBean.SpecListBean> specList;
    private View contentView;
    private String productName;
    private String specName;

    private OnSpecSelectedListener listener;

    private int specId;
    /**
     * Spec views in the same order as specList, filled by styleSpecView; index i here must match
     * index i in specList for colouring and selection to line up.
     */
    private ArrayList<TextView> specViews = new ArrayList<>();
    /**
     * Used only by refreshSpecColors, to give the first spec view the selected look.
     */
    private boolean specSelected;

    ImageView productImageView;
    TextView productNameView;
    FlowLayout specFlowLayout;
    ImageView thumbnailView;

    private String productImageUrl;

    public SpecSelectPopup(Activity activity, List<OldProductInfoBean.DataBean.SpecListBean> specList, String productName, String imgUrl, OnSpecSelectedListener listener) {
        super(activity);
        this.activity = activity;
        this.specList = specList;
        this.productName = productName;
        this.productImageUrl = imgUrl;
        this.listener = listener;

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.select_spec_pop, null);
        // Must run after inflation, since it sets contentView as the window content and attaches
        // the dismissing touch listener to it.
        setupPopupWindow();

        initViews(contentView);
        bindDismissListener();
        bindClickListeners();
        bindProductInfo();
        buildSpecViews();
    }

    private void initViews(View contentView) {
        productImageView = contentView.findViewById(R.id.ssp_product_iv);
        specFlowLayout = contentView.findViewById(R.id.ssp_sepc_fl);
        productNameView = contentView.findViewById(R.id.ssp_product_name_tv);
    }

    private void bindDismissListener() {
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                AppHelper.setWindowAlpha(activity, 1f);
            }
        });
    }

    private void bindProductInfo() {
        // With an empty list the defaults stay at specId 0 and specName null, and those are what
        // the buy button would pass on.
        if (specList.size() > 0) {
            specId = specList.get(0).specId;
            specName = specList.get(0).specName;
        }
        ImageLoader2.getInstance().loadImage(BaseApplication.getAppContext(), productImageUrl, productImageView, 0, 0, 0);
        productNameView.setText(this.productName);
    }

    private void buildSpecViews() {
        int specSize = this.specList.size();
        for (int i = 0; i < specSize; i++) {
            TextView specNameView = new TextView(activity);
            styleSpecView(specNameView, specList.get(i).specName);
            setSpecClickListener(specNameView, i);
            specFlowLayout.addView(specNameView);
        }
        refreshSpecColors();
    }

    private void refreshSpecColors() {
        int childCount = this.specList.size();
        // On the first pass specSelected is false, so view 0 gets the selected colours; after that
        // the flag is true and every later view gets the plain grey style, matching the default
        // spec chosen in bindProductInfo. The flag is never reset, so a second call would paint
        // all views plain.
        for (int i = 0; i < childCount; i++) {
            if (specSelected) {
                applyColors(specViews.get(i), activity.getResources().getColor(R.color.c_333333), activity.getResources().getDrawable(R.drawable.shape_corners_8px_solid_f6f6f6));
            } else {
                applyColors(specViews.get(i), activity.getResources().getColor(R.color.c_1bb68b), activity.getResources().getDrawable(R.drawable.shape_corners_8px_solid_e5f3ee_stroke_29cda0));
            }
            specSelected = true;
        }
    }

    private void setupPopupWindow() {
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.Popupwindow);
        setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setBackgroundDrawable(new BitmapDrawable());
        // Touches that reach the content view itself, outside any clickable child, are consumed
        // and dismiss the popup on finger-up, so tapping the empty area closes it.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() ==MotionEvent.ACTION_UP){
                    dismiss();
                }
                return true;
            }
        });
    }

    private void bindClickListeners() {
        // The top area has no case in onClick; giving it a listener makes it consume taps so they
        // never reach the dismissing touch listener.
        View topView = contentView.findViewById(R.id.ssp_top_rl);
        topView.setOnClickListener(this);
        View closeView = contentView.findViewById(R.id.ssp_close);
        closeView.setOnClickListener(this);
        View buyView = contentView.findViewById(R.id.ssp_buy_btn);
        buyView.setOnClickListener(this);
    }

    private void setSpecClickListener(TextView specNameView, int position) {
        specNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Recolours every spec view on each tap: with three specs and position 1 tapped,
                // views 0 and 2 turn grey, view 1 turns green, and specId and specName take entry
                // 1's values.
                int count = specList.size();
                for (int i = 0; i < count; i++) {
                    if (i != position) { // 未选中
                        applyColors(specViews.get(i),
                                activity.getResources().getColor(R.color.c_333333),
                                activity.getResources().getDrawable(R.drawable.shape_corners_8px_solid_f6f6f6));

                    } else { // 选中
                        applyColors(specViews.get(i),
                                activity.getResources().getColor(R.color.c_1bb68b),
                                activity.getResources().getDrawable(R.drawable.shape_corners_8px_solid_e5f3ee_stroke_29cda0));
                        specId = specList.get(i).specId;
                        specName = specList.get(i).specName;

                    }
                }
            }
        });
    }

    private void styleSpecView(TextView specNameView, String text) {
        // Sizes come from dimension resources in pixels; the text size is converted to sp because
        // the one-argument setTextSize reads sp.
        int paddingLR = (int) activity.getResources().getDimension(R.dimen.x20);
        int viewHeight = (int) activity.getResources().getDimension(R.dimen.x68);
        specNameView.setTextSize(SizeUtils.px2sp((int) activity.getResources().getDimension(R.dimen.x28)));
        specNameView.setText(text);
        specNameView.setPadding(paddingLR,0,paddingLR,0);
        specNameView.setGravity(Gravity.CENTER);
        specNameView.setHeight(viewHeight);
        // Appending here keeps specViews aligned with specList, since buildSpecViews calls this
        // once per entry in order.
        specViews.add(specNameView);
    }

    private void applyColors(TextView specView, int textColor, Drawable bg) {
        specView.setTextColor(textColor);
        specView.setBackgroundDrawable(bg);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ssp_close:
                dismiss();
                break;
            case R.id.ssp_buy_btn:
                // When login is required, the login screen opens and the popup stays open without
                // notifying the listener.
                if (LoginUtils.needsLogin()) {
                    ActivityNavigator.openClass(activity, LoginActivity.class);
                    return;
                }
                // The listener fires and the popup closes only when ClickUtils.isFastDoubleClick returns false for this
                // button.
                if(!ClickUtils.isFastDoubleClick(R.id.ssp_buy_btn))
                {
                    // Passes whichever spec was tapped last, or the first entry if none was.
                    listener.onSpecSelected(specId,specName);
                    dismiss();
                }

                break;

        }
    }

    public void showPopup(View root) {
        showAtLocation(root, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Dimming after showing pairs with the dismiss listener, which sets alpha back to 1.
        AppHelper.setWindowAlpha(activity, 0.5f);
    }

    /**
     * Receives the chosen spec once per accepted buy tap, just before the popup dismisses.
     */
    public interface OnSpecSelectedListener {
        void onSpecSelected(int specId, String specName);
    }


}
