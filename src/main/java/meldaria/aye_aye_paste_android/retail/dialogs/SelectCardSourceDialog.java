/*
 * Shows a bottom-anchored, full-width dialog with a radio group of twelve sources and returns the
 * chosen one as a Pair of number and name. The constructor binds the views, attaches the check
 * listener and then pre-checks the button that matches sourceId. onSourceChecked turns each
 * checked button id into selectedSource, and the confirm button hands that Pair to the callback
 * and closes the dialog. selectedSource is the only state the listener and confirm share, and it
 * stays null until a known button is checked.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.ScreenUtils;
import dev.utils.app.toast.ToastUtils;

import android.support.annotation.NonNull;

public class SelectCardSourceDialog extends Dialog  {
//数据来源   1.美团、2.大众、3.抖音、4.地推、5.异业合作、6.微信社区、7.朋友介绍、8.户外广告、9.朋友圈、10.其他、11.小红书、12.门店订单
    @BindView(R.id.vid_close)
    TextView vid_close;

    @BindView(R.id.vid_sure)
    TextView vid_sure;

    @BindView(R.id.rg_select)
    RadioGroup rgSelect;
    /**
     * Written only by onSourceChecked and read by onSureClick.
     */
    Pair<Integer,String> selectedSource;

    public SelectCardSourceDialog(@NonNull Context context,int sourceId, DevCallback<Pair<Integer,String>> callback) {
        super(context, R.style.Theme_Light_FullScreenDialogAct);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dialog_select_card_source);
        ButterKnife.bind(this);

        /** 设置显示在底部 */
        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        try {
            // 设置背景不透明度
            wlp.dimAmount = 0.3f;
            // 宽度
            wlp.width = ScreenUtils.getScreenWidthHeight()[0];
            wlp.x = 0;
            // 位置 - 底部
            wlp.gravity = Gravity.BOTTOM;
            // 设置显示位置
            window.setAttributes(wlp);
        }catch (Exception e){
        }

        // Must be attached before the pre-check below, because RadioGroup.check fires this
        // listener, and that is how selectedSource gets set for an existing sourceId. Example:
        // sourceId 3 checks rb_dy, and the listener then stores the Pair with number 3.
        rgSelect.setOnCheckedChangeListener(this::onSourceChecked);
        // Zero or a negative value skips preselection, and ids above 12 match no case; either way
        // the dialog opens with nothing checked and selectedSource null.
        if(sourceId >0){

            switch (sourceId){
                case 1:
                    rgSelect.check(R.id.rb_mt);
                    break;
                case 2:
                    rgSelect.check(R.id.rb_dz);
                    break;
                case 3:
                    rgSelect.check(R.id.rb_dy);
                    break;
                case 4:
                    rgSelect.check(R.id.rb_dt);
                    break;
                case 5:
                    rgSelect.check(R.id.rb_yyhz);
                    break;
                case 6:
                    rgSelect.check(R.id.rb_wxsq);
                    break;
                case 7:
                    rgSelect.check(R.id.rb_pyjs);
                    break;
                case 8:
                    rgSelect.check(R.id.rb_hwgg);
                    break;
                case 9:
                    rgSelect.check(R.id.rb_pyq);
                    break;
                case 10:
                    rgSelect.check(R.id.rb_qt);
                    break;
                case 11:
                    rgSelect.check(R.id.rb_xhs);
                    break;
                case 12:
                    rgSelect.check(R.id.rb_mddd);
                    break;
            }
        };
        vid_close.setOnClickListener(this::onCloseClick);
        // The callback is captured by this lambda rather than stored in a field.
        vid_sure.setOnClickListener(v -> onSureClick(callback,v));
    }


    /**
     * Maps each button id back to the same number the constructor's switch uses for it, so the two
     * switches have to agree when a source is added or renumbered.
     */
    private void onSourceChecked(RadioGroup group, int checkedId){
        switch (checkedId){
            case R.id.rb_mt:
                selectedSource = new Pair<>(1,"美团");
                break;
            case R.id.rb_dz:
                selectedSource = new Pair<>(2,"大众");
                break;
            case R.id.rb_dy:
                selectedSource = new Pair<>(3,"抖音");
                break;
            case R.id.rb_dt:
                selectedSource = new Pair<>(4,"地推");
                break;
            case R.id.rb_yyhz:
                selectedSource = new Pair<>(5,"异业合作");
                break;
            case R.id.rb_wxsq:
                selectedSource = new Pair<>(6,"微信社区");
                break;
            case R.id.rb_pyjs:
                selectedSource = new Pair<>(7,"朋友介绍");
                break;
            case R.id.rb_hwgg:
                selectedSource = new Pair<>(8,"户外广告");
                break;
            case R.id.rb_pyq:
                selectedSource = new Pair<>(9,"朋友圈");
                break;
            case R.id.rb_qt:
                selectedSource = new Pair<>(10,"其他");
                break;
            case R.id.rb_xhs:
                selectedSource = new Pair<>(11,"小红书");
                break;
            case R.id.rb_mddd:
                selectedSource = new Pair<>(12,"门店订单");
                break;
            // Any other id, such as the -1 a RadioGroup reports when its check is cleared, resets
            // the selection so that confirm is refused.
            default:
                selectedSource = null;
                break;
        }
    }

    private void onCloseClick(View v) {
        dismiss();
    }


    /**
     * With nothing chosen, the dialog shows a toast and stays open; otherwise the callback
     * receives the current Pair before the dialog closes.
     */
    private void onSureClick(DevCallback callback,View v) {
        if(selectedSource == null){
            ToastUtils.showShort("请选择渠道来源");
        }else{
            callback.callback(selectedSource);
            dismiss();
        }
    }


}
