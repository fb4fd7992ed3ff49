/*
 * Shows a bottom sheet of tappable rows, each a label paired with a value, and reports the tapped
 * pair to a ChoiceListener. Each constructor sets the layout, binds the views, wires the cancel
 * text and sizes the window. showType then records the type and lets populateOptions pick either a
 * fixed set of labels and values or the caller's arrays. It rebuilds the rows in showOptions and
 * shows the dialog. Only TYPE_ACCOUNT reads title, and only TYPE_CUSTOM and TYPE_CUSTOM_OTHER read
 * values and labels, so the type later passed to showType decides which constructor to use.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.SizeUtils;
import dev.utils.app.ResourceUtils;
import dev.utils.common.DevCommonUtils;

/**
 * detail: 分销 条件选择 对话框
 */
public class RetailChoiceDialog extends Dialog implements View.OnClickListener {
    /**
     * Type codes consumed by showType; populateOptions maps each one to a set of rows, and a code
     * outside them builds no new rows.
     */
    public static final int TYPE_ID_TYPE = 1;
    public static final int TYPE_OWNERSHIP = 2;
    public static final int TYPE_STAFF_SOURCE = 3;
    public static final int TYPE_DURATION = 4;
    /**
     * 首项置灰不可点击
     */
    public static final int TYPE_ACCOUNT = 5;
    public static final int TYPE_CUSTOM = 6;
    public static final int TYPE_PHOTO_SOURCE_WITH_LIBRARY = 7;
    public static final int TYPE_PHOTO_SOURCE = 8;
    public static final int TYPE_CUSTOM_OTHER = 9;
    public static final int TYPE_SHIPPING = 10;
    /**
     * 证件类型
     */
    public static final int TYPE_CERTIFICATE = 11;
    /**
     * 认证名称
     */
    public static final int TYPE_ORG_AUTH_NAME = 12;
    @BindView(R.id.vid_drc_cancel_tv)
    TextView vid_drc_cancel_tv;
    /**
     * 内容布局
     */
    @BindView(R.id.vid_drc_linear)
    LinearLayout vid_drc_linear;
    /**
     * Used for resource lookups when sizing rows; the rows themselves are built from the
     * container's context.
     */
    Context context;
    ChoiceListener listener;
    String title;
    /**
     * Set only by showType; it is 0 until then, which matches no case.
     */
    int type;
    /**
     * Caller-supplied parallel arrays: the row at index i shows labels[i] and reports values[i].
     */
    private String[] values;
    private String[] labels;

    /**
     * For TYPE_ACCOUNT, where title becomes the disabled first row.
     */
    public RetailChoiceDialog(Context context, String title, ChoiceListener listener) {
        super(context, R.style.Theme_Light_FullScreenDialogAct);
        //全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dialog_retail_choice);
        this.title = title;
        this.context = context;
        this.listener = listener;
        ButterKnife.bind(this);
        bindCancelClick();
        configureWindow();
    }

    /**
     * For TYPE_CUSTOM or TYPE_CUSTOM_OTHER; values must have at least as many entries as labels,
     * since a tap reads values[index].
     */
    public RetailChoiceDialog(Context context, String[] values, String[] labels, ChoiceListener listener) {
        super(context, R.style.Theme_Light_FullScreenDialogAct);
        //全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dialog_retail_choice);
        this.context = context;
        this.values = values;
        this.labels = labels;
        this.listener = listener;
        ButterKnife.bind(this);
        bindCancelClick();
        configureWindow();
    }

    /**
     * For the fixed types; title, values and labels stay null.
     */
    public RetailChoiceDialog(Context context, ChoiceListener listener) {
        super(context, R.style.Theme_Light_FullScreenDialogAct);
        //全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dialog_retail_choice);
        this.context = context;
        this.listener = listener;
        ButterKnife.bind(this);
        bindCancelClick();
        configureWindow();
    }

    /**
     * Clears the container first, so a repeated showType replaces the rows rather than appending
     * to them; null or empty labels leave the container empty. The number of rows follows labels,
     * and each row is followed by a divider as tall as the x1 dimension.
     */
    private void showOptions(String[] values, final String[] labels) {
        vid_drc_linear.removeAllViews();
        Context c = vid_drc_linear.getContext();
        if (labels == null || labels.length < 1) return;
        for (int i = 0, len = labels.length; i < len; i++) {
            final int index = i;
            // Row 0 differs only in its top selector background and, for TYPE_ACCOUNT, in a grey
            // disabled state, so a tap on it never fires.
            if (i == 0) {
                TextView tv = new TextView(c);
                tv.setText(DevCommonUtils.toCheckValue(labels[i]));
                tv.setGravity(Gravity.CENTER);
                // x34 is a pixel dimension; px2spf converts it to sp, because setTextSize without
                // a unit takes sp.
                tv.setTextSize(SizeUtils.px2spf(this.context.getResources().getDimension(R.dimen.x34)));
                if (type == RetailChoiceDialog.TYPE_ACCOUNT)
                {
                    tv.setTextColor(ResourceUtils.getColor(R.color.c_999999));
                    tv.setEnabled(false);
                } else {
                    tv.setTextColor(ResourceUtils.getColor(R.color.c_4a4a4a));
                    tv.setEnabled(true);
                }
                tv.setBackgroundResource(R.drawable.dialog_btn_top_selector);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // shouldDismiss() is asked before onSelect, so by default the dialog is
                        // already dismissed when the listener runs; a listener that returns false
                        // keeps it open.
                        if (listener != null) {
                            if (listener.shouldDismiss())
                                dismiss();
                            listener.onSelect(values[index], labels[index]);
                        }
                    }
                });
                tv.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, (int) this.context.getResources().getDimension(R.dimen.x120)));
                View lineView = new View(c);
                lineView.setBackgroundColor(ResourceUtils.getColor(R.color.c_e7e7e7));
                lineView.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, (int) this.context.getResources().getDimension(R.dimen.x1)));
                vid_drc_linear.addView(tv);
                vid_drc_linear.addView(lineView);
            } else {
                TextView tv = new TextView(c);
                tv.setText(DevCommonUtils.toCheckValue(labels[i]));
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(SizeUtils.px2spf(this.context.getResources().getDimension(R.dimen.x34)));
                tv.setTextColor(ResourceUtils.getColor(R.color.c_4a4a4a));
                tv.setBackgroundResource(R.drawable.dialog_btn_center_selector);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            if (listener.shouldDismiss())
                                dismiss();
                            listener.onSelect(values[index], labels[index]);
                        }
                    }
                });
                tv.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, (int) this.context.getResources().getDimension(R.dimen.x120)));
                View lineView = new View(c);
                lineView.setBackgroundColor(ResourceUtils.getColor(R.color.c_e7e7e7));
                lineView.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, (int) this.context.getResources().getDimension(R.dimen.x1)));
                vid_drc_linear.addView(tv);
                vid_drc_linear.addView(lineView);
            }
        }
    }

    /**
     * Anchors the sheet to the bottom at full width with a 0.3 dim; exceptions are swallowed,
     * leaving the theme's placement.
     */
    private void configureWindow() {
        Window w = this.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        try {
            lp.dimAmount = 0.3f;  //背景暗淡程度
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.x = 0;
            lp.gravity = Gravity.BOTTOM;
            w.setAttributes(lp);
        } catch (Exception e) {

        }
    }

    private void populateOptions() {
        // There is no default branch, so an unmatched type leaves whatever rows an earlier
        // showType built.
        switch (type) {
            case RetailChoiceDialog.TYPE_ID_TYPE:
                showOptions(new String[]{"1", "2", "3"}, new String[]{"身份证", "护照", "其它"});
                break;
            case RetailChoiceDialog.TYPE_OWNERSHIP:
                // Example: labels 自有 and 租赁 pair with values 2 and 1, so tapping the first row
                // calls onSelect with value "2" and label 自有.
                showOptions(new String[]{"2", "1"}, new String[]{"自有", "租赁"});
                break;
            case RetailChoiceDialog.TYPE_STAFF_SOURCE:
                showOptions(new String[]{"1", "2", "3"}, new String[]{"本人", "亲友", "外聘"});
                break;
            case RetailChoiceDialog.TYPE_DURATION:
                showOptions(new String[]{"1", "1.5", "2"}, new String[]{"1小时", "1.5小时", "2小时"});
                break;
            case RetailChoiceDialog.TYPE_ACCOUNT:
                // title fills the first, disabled row, so this type needs the constructor that
                // takes a title.
                showOptions(new String[]{"1", "2"}, new String[]{title, "修改绑定账户"});
                break;
            case RetailChoiceDialog.TYPE_CUSTOM:
                // TYPE_CUSTOM and TYPE_CUSTOM_OTHER both pass the constructor's arrays through
                // unchanged.
                showOptions(values, labels);
                break;
            case RetailChoiceDialog.TYPE_PHOTO_SOURCE_WITH_LIBRARY:
                showOptions(new String[]{"1", "2", "3"}, new String[]{"拍照", "从手机相册选择", "从官方素材库选择"});
                break;
            case RetailChoiceDialog.TYPE_PHOTO_SOURCE:
                showOptions(new String[]{"1", "2"}, new String[]{"拍照", "从手机相册选择"});
                break;
            case RetailChoiceDialog.TYPE_CUSTOM_OTHER:
                showOptions(values, labels);
                break;
            case RetailChoiceDialog.TYPE_SHIPPING:
                showOptions(new String[]{"2", "1"}, new String[]{"现货发货", "公司发货"});
                break;
            // 证件类型
            case RetailChoiceDialog.TYPE_CERTIFICATE:
                // The values here are string codes rather than digits, and they are handed to
                // onSelect as they stand.
                showOptions(new String[]{"IDCard", "Passport", "HMPass"
                        , "MTP", "Other"},
                        new String[]{"身份证", "中国护照", "港澳居民来往内地通行证", "台胞证", "其他"});
                break;
            // 认证名称
            case RetailChoiceDialog.TYPE_ORG_AUTH_NAME:
                showOptions(new String[]{"ORANO", "SOCNO", "BUSNO"},
                        new String[]{"机构代码证", "社会信用代码", "工商注册号"});
                break;
        }
    }

    /**
     * Uses cancel() rather than dismiss(), so a registered cancel listener also hears about it;
     * does nothing when the dialog is hidden.
     */
    public void cancelIfShowing() {
        if (this.isShowing()) this.cancel();
    }

    /**
     * Called from every constructor; it always installs this dialog as the cancel text's click
     * listener.
     */
    public void bindCancelClick() {
        vid_drc_cancel_tv.setOnClickListener(this);
    }

    /**
     * 展示指定类型
     *
     * @param type
     */
    public RetailChoiceDialog showType(int type) {
        // Order matters: the rows are built before show(). Returning this lets the caller keep the
        // dialog, for example to call cancelIfShowing later.
        this.type = type;
        populateOptions();
        show();
        return this;
    }

    @Override
    public void onClick(View v) {
        // Only the cancel text is routed here; the option rows carry their own listeners.
        switch (v.getId()) {
            case R.id.vid_drc_cancel_tv:
                cancelIfShowing();
                break;
            default:
                break;
        }
    }

    /**
     * Subclasses must implement onSelect; shouldDismiss defaults to true and can be overridden to
     * keep the sheet open after a tap.
     */
    public static abstract class ChoiceListener {

        public abstract void onSelect(String value, String label);

        public boolean shouldDismiss() {
            return true;
        }
    }

}
