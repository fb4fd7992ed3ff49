/*
 * Shows a titled set of tags in a bottom dialog and returns the picked options as a pair of
 * strings: indices joined by commas, and labels joined by "、". The constructor takes the title,
 * option list, single-choice flag and callback, and builds a TagAdapter that inflates one text
 * view per option. For one specific title it also installs a click rule that makes the first tag
 * exclusive. showWithPreference preselects options from an earlier label string before show().
 */
package meldaria.aye_aye_paste_android.personal.device.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.circle.widget.flowlayout.FlowLayout;
import meldaria.aye_aye_paste_android.circle.widget.flowlayout.TagAdapter;
import meldaria.aye_aye_paste_android.circle.widget.flowlayout.TagFlowLayout;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.ScreenUtils;
import dev.utils.common.DevStringUtils;

import java.util.AbstractMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TesterPreferenceDialog extends Dialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vid_cancel)
    ImageView vid_cancel;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.lay_flow)
    TagFlowLayout layFlow;
    private Context context;
    private List<String> options;
    /**
     * Adapter over options, used both for rendering and for preselection.
     */
    private TagAdapter<String> adapter;
    String preference;

    public TesterPreferenceDialog(Context context, String s, List<String> options, boolean singleChoice, DevCallback<Map.Entry<String,String>> callback) {
        super(context, R.style.Theme_Light_FullScreenDialogAct);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.dialog_tester_preference);
        ButterKnife.bind(this);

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

        this.context = context;
        this.options = options;
        // Single choice caps selection at 1; otherwise -1 is passed.
        layFlow.setMaxSelectCount(singleChoice?1:-1);
        adapter = new TagAdapter<String>(options) {
            @Override
            public View getView(FlowLayout parent, int position, String option) {
                // Inflated against layFlow without attaching, so the layout params fit the flow
                // layout while the adapter returns the view.
                TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.view_preference_flow_textview, layFlow, false);
                view.setText(option);
                return view;
            }
        };
        layFlow.setAdapter(adapter);

        if("医美和特殊保养经历".equals(s)){
            layFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Tapping tag 0 replaces the selection with tag 0 alone; tapping another tag
                    // adds it and removes tag 0. So {0} followed by a tap on 2 gives {2}, and {1}
                    // followed by a tap on 3 gives {1, 3}.
                    if(position == 0){
                        adapter.setSelectedPosition(0);
                    }else{
                        // Works on a copy rather than on the set the layout returns.
                        Set<Integer> selectedList = new HashSet<>(layFlow.getSelectedList());
                        selectedList.add(position);
                        selectedList.remove(0);
                        adapter.setSelectedList(selectedList);
                    }

                    return false;
                }
            });
        }

        tvTitle.setText(s);

        vid_cancel.setOnClickListener(this::onCancelClicked);
        tv_submit.setOnClickListener(v -> {
            onSubmitClicked(options,callback,v);
        });

    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    private void onSubmitClicked(List<String> options,DevCallback<Map.Entry<String,String>> callback,View view) {


        StringBuilder pre = new StringBuilder();

        String per = "";
        Set<Integer> selectedList = layFlow.getSelectedList();
        // Order follows the selected set's iteration; with options A, B, C, D and {1, 3} selected,
        // the key is "1,3" and the value "B、D".
        for (Integer integer : selectedList) {
            // A separator goes before every entry after the first, judged by ImageViewUtils.D(per).
            if(DevStringUtils.isNotEmpty(per)) {
                per = per+"、";
                pre.append(",");
            }
            pre.append(integer);
            per = per + options.get(integer);

        }

        // With nothing selected both strings are empty; the callback runs before the dialog
        // closes.
        callback.callback(new AbstractMap.SimpleEntry<>(pre.toString(),per));
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only delegates to the base class.
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    public TesterPreferenceDialog showWithPreference(String s) {
        this.preference = s;
        // Preselection happens only when ImageViewUtils.D(s) holds.
        if(DevStringUtils.isNotEmpty(s)){
            Set<Integer> checkedPosition = new HashSet<>();
            for(int i = 0;i<adapter.getCount();i++){
                String data = adapter.getItem(i);
                // A substring match, so the label string built on submit, such as "B、D", reselects
                // positions 1 and 3.
                if(s.contains(data)){
                    checkedPosition.add(i);
                }
            }
            adapter.setSelectedList(checkedPosition);
        }
        // A null or empty argument skips preselection and shows whatever selection the adapter
        // already holds.
        show();
        return this;
    }
}
