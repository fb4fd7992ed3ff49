/*
 * Shows a bottom wheel picker over a fixed list of four career labels and returns the chosen label
 * through the callback. The list is filled before setData, so the wheel is built from all entries.
 * showWithCareer moves the wheel to a matching label before show(), and confirming dismisses first
 * and then calls back.
 */
package meldaria.aye_aye_paste_android.personal.device.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.im.widget.wheelpicker.WheelPicker;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.ScreenUtils;
import dev.utils.common.CollectionUtils;
import dev.utils.common.DevStringUtils;

import java.util.ArrayList;

public class TesterCareerDialog extends Dialog {

    @BindView(R.id.vid_cancel)
    TextView vid_cancel;
    @BindView(R.id.vid_sure)
    TextView vid_sure;
    @BindView(R.id.vid_career)
    WheelPicker vid_career;
    /**
     * Fixed options in display order; wheel positions index into this list.
     */
    ArrayList<String> careers = new ArrayList<>();

    public TesterCareerDialog(Context context,DevCallback<String> callback) {
        super(context, R.style.Theme_Light_FullScreenDialogAct);
        getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN );

        setContentView(R.layout.dialog_tester_career);
        ButterKnife.bind(this);

        vid_career.setCyclic(false);
        careers.add("办公室人群");
        careers.add("家庭主妇");
        careers.add("司机");
        careers.add("其他(肩颈椎不适人群)");

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置属性
        try {
            lp.dimAmount = 0.3f;
            lp.width = ScreenUtils.getScreenWidthHeight()[0];
            lp.x = 0;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        } catch (Exception e) {
        }
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        vid_cancel.setOnClickListener(this::onCancelClicked);
        vid_sure.setOnClickListener(v -> {
            onSureClicked(callback,v);
        });

        // Called after the four labels are added so the wheel receives all of them.
        vid_career.setData(careers);

    }

    private void onCancelClicked(View view) {
        dismiss();
    }


    private void onSureClicked(DevCallback<String> callback,View view) {
        dismiss();
        // The callback is optional here: with null the dialog just closes. The label is taken at
        // the wheel's current position.
        if(callback!=null)
            callback.callback(CollectionUtils.get(careers,vid_career.getCurrentItemPosition()));
    }

    /**
     * This preselects the wheel before showing. When ImageViewUtils.v(s) holds, the first entry is selected.
     */
    public TesterCareerDialog showWithCareer(String s){
        if(DevStringUtils.isEmpty(s)){
            // Null or empty input selects the first entry.
            vid_career.setSelectedItemPosition(0);
        }else{
            int size = careers.size();
            // Matching compares whole labels; with no match the wheel keeps its previous position,
            // and without a break the last equal label would win.
            for(int i = 0;i< size;i++){
                if(DevStringUtils.isEquals(careers.get(i),s)){
                    vid_career.setSelectedItemPosition(i);
                }
            }
        }
        show();
        return this;
    }
}
