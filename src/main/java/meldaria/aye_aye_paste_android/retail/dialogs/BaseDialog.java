/*
 * Shows a two-button confirm dialog with a title and an optional hint line, reporting which button
 * was pressed through OnActionListener. Constructors only store texts and the listener; onCreate,
 * which runs on first show, inflates and binds the layout, writes the texts and wires the buttons.
 * Both buttons share one path: a fast-double-click check, the listener callback, then dismiss.
 * Setters that touch views need onCreate to have run; only the null-checking ones are harmless
 * before then.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.ClickUtils;
import dev.utils.common.DevCommonUtils;

public class BaseDialog extends Dialog {

    @BindView(R.id.bd_title_tv)
    TextView mBdTitleTv;
    @BindView(R.id.bd_line)
    View mBdLine;
    @BindView(R.id.bd_left_tv)
    TextView mBdLeftTv;
    @BindView(R.id.bd_right_tv)
    TextView mBdRightTv;
    @BindView(R.id.bd_hint_tv)
    TextView mBdHintTv;
    @BindView(R.id.bd_bottom_ll)
    LinearLayout mBdBottomLl;
    @BindView(R.id.bd_line_view)
    View mBdLineView;

    private Context context;
    private OnActionListener listener;

    /**
     * Defaults kept by constructors that take no labels; constructors that take labels overwrite
     * them, even with null.
     */
    private String confirmLabel = "确定";
    private String cancelLabel = "取消";
    /**
     * Null or empty hides the hint view and changes the title's top padding; see applyTexts.
     */
    private String hint;
    private String title;

    public BaseDialog(Context context, String title, OnActionListener listener){
        super(context, R.style.SeleteDialog);
        this.listener = listener;
        this.context = context;
        this.title = title;
    }

    public BaseDialog(Context context, String title, String cancelLabel, String confirmLabel,
                      OnActionListener listener){
        super(context, R.style.SeleteDialog);
        this.listener = listener;
        this.confirmLabel = confirmLabel;
        this.cancelLabel = cancelLabel;
        this.context = context;
        this.title = title;
    }

    public BaseDialog(Context context, String title, String hint, OnActionListener listener){
        super(context, R.style.SeleteDialog);
        this.listener = listener;
        this.context = context;
        this.title = title;
        this.hint = hint;
    }

    public BaseDialog(Context context, String title, String hint, String cancelLabel, String confirmLabel,
                      OnActionListener listener){
        super(context, R.style.SeleteDialog);
        this.listener = listener;
        this.confirmLabel = confirmLabel;
        this.cancelLabel = cancelLabel;
        this.context = context;
        this.title = title;
        this.hint = hint;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.base_dialog);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        applyTexts();
        bindClicks();
    }

    /**
     * Requires onCreate to have run, since the views are bound there. The size applies to both
     * buttons and the title but not to the hint.
     */
    public void setTextSize(float size){
        mBdLeftTv.setTextSize(size);
        mBdRightTv.setTextSize(size);
        mBdTitleTv.setTextSize(size);
    }

    /**
     * TextView 填入字符串，如果为空则不显示
     */
    private void applyTexts(){

        // Example: hint null or "" hides the hint and gives the title the x70 top padding; hint
        // "abc" shows that text and uses x20 instead, each dimension truncated to int pixels.
        if(TextUtils.isEmpty(hint)){
            mBdHintTv.setVisibility(View.GONE);
            mBdTitleTv.setPadding(0, (int)context.getResources().getDimension(R.dimen.x70), 0 ,0);
        }else{
            mBdTitleTv.setPadding(0, (int)context.getResources().getDimension(R.dimen.x20), 0 ,0);
            mBdHintTv.setVisibility(View.VISIBLE);
            mBdHintTv.setText(DevCommonUtils.toCheckValue(hint));
        }
            // The title and both labels are written on every path, whatever the hint.
            mBdTitleTv.setText(DevCommonUtils.toCheckValue(title));

            mBdLeftTv.setText(DevCommonUtils.toCheckValue(cancelLabel));
            mBdRightTv.setText(DevCommonUtils.toCheckValue(confirmLabel));

    }

    /**
     * 绑定点击事件
     */
    private void bindClicks(){
        // When ClickUtils.isFastDoubleClick(v.getId()) returns true, the click is dropped: no callback and no dismiss.
        // Otherwise the listener runs before the dialog closes.
        mBdLeftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v.getId())){
                    return;
                }
                // A null listener is allowed; the button then only dismisses.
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
    }

    /**
     * The null check makes this a no-op before onCreate, so visibility requested earlier is not
     * kept.
     */
    public void setLeftVisible(boolean visible){
        if (mBdLeftTv != null){
            mBdLeftTv.setVisibility(visible ? View.VISIBLE: View.GONE);
        }
    }

    /**
     * 隐藏取消键
     */
    public void hideLeftButton(){
        // Same effect as setLeftVisible(false) but without the null check, so onCreate must have
        // run.
        mBdLeftTv.setVisibility(View.GONE);
    }

    /**
     * 动态设置tv颜色
     * @param res 颜色res
     */
    public void setLeftTextColor(int res){
        if (mBdLeftTv != null){
            // res is a color resource id resolved through the stored context; before onCreate the
            // call does nothing.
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
     * onLeftClick and onRightClick are each called at most once per accepted click, before the
     * dialog dismisses.
     */
    public interface OnActionListener{
        void onLeftClick();
        void onRightClick();
    }
}
