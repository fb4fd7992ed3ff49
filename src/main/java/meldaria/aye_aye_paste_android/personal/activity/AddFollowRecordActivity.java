/*
 * Screen for writing and submitting a follow-up note on the record named by the intent extras "id"
 * and "name", with press-and-hold voice input. Pressing the Lottie view snapshots the text and
 * cursor, starts the speech recognizer and loops a wave animation. Partial results reach onEvent,
 * pass through recogHandler to the main thread, and are spliced into the snapshot at the saved
 * cursor, capped at 500 characters. Lifting the finger, cancelling, a second finger, tapping the
 * text field or onPause ends the session. Confirm posts the note over HTTP; back and the back icon
 * ask first when unsent text exists. onCreate must bind views before the init methods, and
 * initListener creates the recognizer that stop and onDestroy rely on.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.Manifest;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.SimpleTextWatcher;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.personal.bean.RecogResultBean;
import meldaria.aye_aye_paste_android.retail.dialogs.BaseDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.aip.asrwakeup3.core.mini.AutoCheck;
import com.baidu.speech.EventListener;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;

import dev.utils.app.ClickUtils;
import dev.utils.common.DevStringUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import com.baidu.aip.asrwakeup3.core.recog.MyRecognizer;

/**
 * @des 添加跟进记录
 */
public class AddFollowRecordActivity extends BaseActivity implements EventListener {
    @BindView(R.id.acd_title_rl)
    RelativeLayout  mAcdTitleRl;
    @BindView(R.id.aafr_back_iv)
    ImageView   mAafrBackIv;
    @BindView(R.id.aafr_title_tv)
    TextView    mAafrTitleTv;
    @BindView(R.id.aafr_confirm_tv)
    TextView    mAafrConfirmTv;
    @BindView(R.id.aafr_view_line)
    View        mAafrViewLine;
    @BindView(R.id.aafr_name_tv)
    TextView    mAafrNameTv;
    @BindView(R.id.aafr_content_et)
    EditText    mAafrContentEt;
    @BindView(R.id.aafr_fl)
    FrameLayout mAafrFl;
    @BindView(R.id.aafr_content_count_tv)
    TextView    mAafrContentCountTv;
    @BindView(R.id.aafr_lav)
    LottieAnimationView mAafrLav;
    @BindView(R.id.aafr_status_tv)
    TextView mAafrStatusTv;
    @BindView(R.id.aafr_anim_fl)
    FrameLayout mAafrAnimFl;
    @BindView(R.id.aafr_bg_iv)
    ImageView mAafrBgIv;
    @BindView(R.id.aafr_tip_tv)
    TextView mAafrTipTv;

    /**
     * Read from the "id" extra, defaulting to 0 when it is missing, and sent with every
     * submission.
     */
    private int recordId;
    private String contactName;
    /**
     * Created in initListener; start, stop (also run from onPause) and onDestroy all call into it.
     */
    private MyRecognizer   speechRecognizer;
    /**
     * Text captured when the voice button is pressed. Each partial result is spliced into this
     * snapshot, not into the current field, so a newer partial replaces an older one. With
     * snapshot "ab", cursor 1, then partials "x" and "xy", the field shows "axb" and then "axyb",
     * not "axxyb".
     */
    private String contentText="";
    /**
     * Selection start captured on press; it stays fixed for the whole press however many partials
     * arrive.
     */
    private int cursorPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_follow_record);
        ButterKnife.bind(this);
        initView();
        initData();
        requestAudioPermissions();
        initListener();
    }

    private void submitFollowRecord(String content) {
        // Both callbacks close the progress dialog opened by the callers before this request.
        HttpRequest.execute(ApiRequests.addCustomerFollowUp(recordId, content), new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                dismissProgressDialog();
                showToast("提交失败");
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject object) {
                dismissProgressDialog();
                // The response is parsed as text; a non-success code shows the server's message
                // and keeps the screen open.
                ResultCode resultCode = ResultCode.getResultCode(object.toString());
                if (resultCode.isSuccess()) {
                    // On success it posts an event with code 114 and finishes via
                    // ActivityNavigator before showing the toast.
                    EventBusUtils2.post(new EventMessage<>(114));
                    ActivityNavigator.finishAllActivities(AddFollowRecordActivity.this);
                    showToast("提交成功");
                } else {
                    showToast(resultCode.getMessage());
                }
            }
        });

    }

    private void initData() {
        recordId = getIntent().getIntExtra("id", 0);
        String name = getIntent().getStringExtra("name");
        contactName = name;
        mAafrNameTv.setText(name);
    }

    private void initListener() {
        // The activity passes itself as the EventListener, so all recognizer callbacks arrive in
        // onEvent.
        speechRecognizer=new MyRecognizer(this,this);
        mAafrContentEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The wave animation acts as the "recording" flag, so tapping the text field ends
                // a running session and does nothing otherwise.
                if (mAafrLav.isAnimating()){
                    mAafrStatusTv.setText("识别完成，长按继续输入");
                    stopWaveAnimation();
                    stop();
                }
            }
        });
    }

    private void initView() {
        mAafrContentEt.addTextChangedListener(new ContentCountWatcher());
        mAafrLav.setOnTouchListener(speechTouchListener);
    }

    private void initSpeechEngine(){
        speechRecognizer.init();
    }

    //检查语音识别配置，出错时提示
    @SuppressLint("HandlerLeak")
    private void startAsrEngine(Map<String,Object> params){
        // AutoCheck checks the recognition parameters and reports to this handler; only messages
        // with what == 100 are handled, and their obj is the AutoCheck itself.
        final AutoCheck autoCheck=new AutoCheck(getApplicationContext(), new Handler(){
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 100){
                    AutoCheck recog= (AutoCheck) msg.obj;
                    String recogError=recog.obtainErrorMessage();
                    // Reads the error state while holding the AutoCheck's lock; a toast appears
                    // only when hasError is true, but the message is always logged.
                    synchronized (recog){
                        if(recog.hasError()){
                            showToast("语音识别失败");
                        }
                        LogUtils.e("语音识别错误信息:"+recogError);
                    }
                }
            }
        }, false);
        autoCheck.checkAsr(params);
    }

    @OnClick({R.id.aafr_back_iv, R.id.aafr_confirm_tv})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.aafr_back_iv:
                showConfirmDialog();
                break;
            case R.id.aafr_confirm_tv:
                // Repeated taps on confirm within the click-utility window are ignored, so one tap
                // sends one submission.
                if (!ClickUtils.isFastDoubleClick(R.id.aafr_confirm_tv)) {
                    submitContent();
                }
                break;
        }
    }

    private void submitContent() {
        String content = mAafrContentEt.getText().toString();
        // Empty text sends nothing and only shows a prompt.
        if (!TextUtils.isEmpty(content)) {
            showProgressDialog("提交中...");
            submitFollowRecord(content);
        } else {
            showToast("请输入跟进记录");
        }
    }


    /**
     * Tags messages on recogHandler as recognition results; messages with any other what are
     * ignored.
     */
    private final int recogMessage=0x111;
    @SuppressLint("HandlerLeak")
    private Handler recogHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==recogMessage){
                try {
                    String str=(String) msg.obj;
                    Gson gson=new Gson();
                    // Only the first hypothesis is used; bad JSON or an empty result list throws,
                    // is caught below, and leaves the text unchanged.
                    RecogResultBean recogResult=gson.fromJson(str,RecogResultBean.class);
                    insertTextAtCursor(DevStringUtils.toCheckValue(recogResult.results_recognition.get(0)));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    };

    private View.OnTouchListener speechTouchListener=new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Masked actions are used so ACTION_POINTER_DOWN from a second finger is seen and
            // treated like a release.
            switch (motionEvent.getActionMasked()){
                case MotionEvent.ACTION_DOWN:
                    contentText=mAafrContentEt.getText().toString();
                    // At 500 characters or more the press is consumed without starting
                    // recognition.
                    if(contentText.length()>=500){
                        showToast("已达最大字数");
                        return true;
                    }
                    cursorPosition = mAafrContentEt.getSelectionStart();
                    mAafrStatusTv.setText("识别中...");
                    mAafrBgIv.setImageResource(R.drawable.cm_speech_pressed);
                    startWaveAnimation();
                    start();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_POINTER_DOWN:
                    mAafrStatusTv.setText("识别完成，长按继续输入");
                    mAafrBgIv.setImageResource(R.drawable.cm_speech_input);
                    stopWaveAnimation();
                    stop();
                    break;
            }
            // Every event is consumed so this view keeps receiving the rest of the gesture through
            // UP or CANCEL.
            return true;
        }
    };

    @Override
    public void onEvent(final String param, String str, byte[] data, int offset, int length) {
        LogUtils.e("识别结果:"+param+"===="+str);
        // Only "asr.partial" events whose payload contains results_recognition are forwarded;
        // everything else is just logged.
        if(param.equals("asr.partial")&&str!=null&&str.contains("results_recognition")){
            Message msg=recogHandler.obtainMessage();
            msg.what=recogMessage;
            msg.obj=str;
            recogHandler.sendMessage(msg);
        }
    }

    //插入输入语言
    private void insertTextAtCursor(String str) {
        try {
            int oldLength=contentText.length();
            int newLength=str.length();
            // Rebuilds the text as snapshot prefix + recognized text + snapshot suffix around the
            // saved cursor.
            String preText=contentText.substring(0,cursorPosition);
            String nextText=contentText.substring(cursorPosition,oldLength);
            String finalText=preText+str+nextText;
            // Over the cap, the session stops and the recognized text is cut to fit. Example:
            // snapshot of 498 characters, cursor 498, recognized "abcd" gives 502 characters, so
            // canInputLength = 500 − 498 − 0 = 2, "ab" is inserted and the cursor moves to 500.
            if(finalText.length()>500){
                mAafrStatusTv.setText("识别完成，长按继续输入");
                stopWaveAnimation();
                stop();
                showToast("已达最大字数");
                int canInputLength=500-preText.length()-nextText.length();
                String realText=str.substring(0,canInputLength);
                int newCursorPosition=cursorPosition+canInputLength;
                mAafrContentEt.setText(preText+realText+nextText);
                mAafrContentEt.setSelection(newCursorPosition);
            }else{
                mAafrContentEt.setText(preText+str+nextText);
                mAafrContentEt.setSelection(cursorPosition+newLength);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //请求权限
    private void requestAudioPermissions() {
        // Only the permissions not yet granted are requested, in one batch with a fixed request
        // code; nothing is requested when all are already held.
        String[] permissions = {Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.INTERNET,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        ArrayList<String> toApplyList = new ArrayList<String>();
        for (String perm : permissions) {
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, perm)) {
                toApplyList.add(perm);
                //进入到这里代表没有权限.
            }
        }
        String[] tmpList = new String[toApplyList.size()];
        if (!toApplyList.isEmpty()) {
            ActivityCompat.requestPermissions(this, toApplyList.toArray(tmpList), 123);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    private void stopWaveAnimation(){
        if (mAafrLav.isAnimating()){
            // Rewinding to frame 0 before pausing leaves the view on its first frame instead of
            // mid-wave.
            mAafrLav.setProgress(0);
            mAafrLav.pauseAnimation();
        }
    }

    private void startWaveAnimation(){
        // The guard stops a repeated press from restarting a loop that is already playing; the
        // animation repeats without end at 1.2× speed until stopWaveAnimation.
        if (!mAafrLav.isAnimating()){
            mAafrLav.setRepeatCount(ValueAnimator.INFINITE);
            mAafrLav.setProgress(0);
            mAafrLav.setSpeed(1.2f);
            mAafrLav.playAnimation();
        }
    }

    private void showConfirmDialog() {
        // Non-empty text opens a dialog whose left action leaves without saving and whose right
        // action runs the same empty check and submission as confirm; empty text leaves at once.
        if (mAafrContentEt.getText().toString().length() > 0) {
            BaseDialog dialog = new BaseDialog(this, "当前记录尚未提交，确定退出吗?", "直接退出", "提交", new BaseDialog.OnActionListener() {
                @Override
                public void onLeftClick() {
                    ActivityNavigator.finishAllActivities(AddFollowRecordActivity.this);
                }

                @Override
                public void onRightClick() {
                    String content = mAafrContentEt.getText().toString();
                    if (!TextUtils.isEmpty(content)) {
                        showProgressDialog("提交中...");
                        submitFollowRecord(content);
                    } else {
                        showToast("请输入跟进记录");
                    }
                }
            });
            dialog.show();
            dialog.setRightTextColor(R.color.c_29cda0);
        } else {
            ActivityNavigator.finishAllActivities(AddFollowRecordActivity.this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the recognizer when the activity is destroyed.
        speechRecognizer.release();
    }

    //开始语音识别
    private void start() {
        // One parameter map is built and passed both to the configuration check and to the
        // recognizer.
        Map<String,Object> asrParams=getAsrParams();
        startAsrEngine(asrParams);
        speechRecognizer.start(asrParams);
    }

    private void stop() {
        speechRecognizer.stop();
    }

    /**
     * 获取语音识别参数
     *
     * @return 识别参数
     */
    private Map<String, Object> getAsrParams() {
        // LinkedHashMap keeps the parameters in the order they were put.
        Map<String, Object> params = new LinkedHashMap<String, Object>();
        //关闭音量回调
        params.put("accept-audio-volume",false);
        params.put("vad.endpoint-timeout", 2000);
        params.put("vad", "vad");
        //识别模型，固定值
        int pid=15373;
        params.put("pid",pid);
        return params;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the foreground resets the status text and button image and ends any running
        // session, so recognition does not continue in the background.
        if (mAafrStatusTv!=null){
            mAafrStatusTv.setText("识别完成，长按继续输入");
        }
        if (mAafrBgIv!=null){
            mAafrBgIv.setImageResource(R.drawable.cm_speech_input);
        }
        stopWaveAnimation();
        stop();
    }

    @Override
    public void onBackPressed() {
        // The system back key goes through the same unsent-text check as the back icon.
        showConfirmDialog();
    }

    private class ContentCountWatcher extends SimpleTextWatcher {

        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            try {
                // Shows the current length over the 500 cap; for example, 12 characters display as
                // "12/500".
                mAafrContentCountTv.setText(s.length() + "/500");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
