/*
 * Shows one saved item passed in through the launching Intent and lets the user view, copy or
 * delete it. onCreate binds the views, then loadCollectBean copies the bean's values into fields,
 * and setUserInfo renders them; this order matters because setUserInfo reads those fields and
 * writes into the bound views. A type of "0" shows the content as an image that opens a video or
 * picture view on tap; any other type shows it as text that a long press copies. Deleting runs
 * from the top bar's right icon through a one-entry bottom dialog to a network request, and on
 * success the bean is posted on the default EventBus and the activity is finished.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.CodeData;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CircularImageView;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.im.activity.PicDetailActivity;
import meldaria.aye_aye_paste_android.im.bean.item.VideoInfoItem;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.personal.adapter.BottomDialogListAdapter;
import meldaria.aye_aye_paste_android.personal.bean.MyCollectBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class CollectDetailActivity extends BaseActivity {

    @BindView(R.id.top_title)
    CustomTopView top_title;

    @BindView(R.id.iv_head)
    CircularImageView iv_head;
    @BindView(R.id.iv_collect_pic)
    ImageView iv_collect_pic;

    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_collect_ms)
    TextView tv_collect_ms;

    /**
     * Kept whole so that the same object can be posted on the EventBus after a successful delete;
     * the String fields below are copies of its values, set once in loadCollectBean.
     */
    private MyCollectBean collectBean;
    private String headImage;
    private String nickName;
    private String dt_Time;
    /**
     * Compared with "0" in setUserInfo to choose image display; null or any other value chooses
     * text display.
     */
    private String collectType;
    /**
     * Item content, read by display, tap and copy: an image or video URL for image items, plain
     * text otherwise.
     */
    private String collectMs;
    /**
     * Identifies the item to the server in deleteCollect.
     */
    private String collectId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_detail_layout);
        initView();
        // Must follow initView, because setUserInfo sets text and images on views that
        // ButterKnife.bind has just filled in.
        initData();
    }

    public void initView() {
        ButterKnife.bind(this);
        TopViewUtils.setTitle(top_title, "详情");
        TopViewUtils.setRightIcon(top_title, R.drawable.more);
        // The right icon is the only way into the delete dialog.
        TopViewUtils.setRightClickListener(top_title, new TopViewUtils.TopViewClickListener() {
            @Override
            public void onClick(View view) {
                //弹窗  删除
                showMoreDialog();
            }
        });

    }

    public void initData() {
        loadCollectBean();
        setUserInfo();
    }

    @OnClick({R.id.iv_collect_pic})
    public void bkOnClick(View view) {
        // Only the image view is routed here; the text view reacts to long press instead.
        switch (view.getId()) {
            case R.id.iv_collect_pic:
                // Video content opens PicDetailActivity with the URL, an empty id and isSpecial
                // true; anything else goes to the picture preview, where empty content falls back
                // to a default user image URL.
                if (VideoInfoItem.isVideo(null, collectMs)) {
                    // Any exception from building or opening the video Intent is swallowed, so the
                    // tap then does nothing instead of crashing.
                    try {
                        Intent openPic = new Intent(mContext, PicDetailActivity.class);
                        openPic.putExtra("id", "");
                        openPic.putExtra("URL", collectMs);
                        openPic.putExtra("isSpecial", true);
                        ActivityNavigator.openIntent(this, openPic);
                    } catch (Exception e) {
                    }
                } else
                    ActivityNavigator.openPicturePreview(CollectDetailActivity.this, getFromAyeDrawableId(), TextUtils.isEmpty(collectMs) ? "http://img.sample.example/APPFiles/DefaultImg/UserImage.png" : collectMs);
                break;


        }
    }

    @OnLongClick(R.id.tv_collect_ms)
    public boolean collectMs(View view) {
        // Copies collectMs as plain text labelled "text" to the system clipboard, then confirms
        // with a toast.
        ClipboardManager myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData myClip = ClipData.newPlainText("text", collectMs);
        myClipboard.setPrimaryClip(myClip);
        showToast("已复制");
        // Returning false reports the long click as not consumed to the view.
        return false;
    }


    /**
     * 获取 fromAye 图片资源 id
     *
     * @return 资源 id
     */
    private int getFromAyeDrawableId() {
        // Looks the drawable up by name at runtime, so it yields 0 when the package has no
        // drawable called "fromAye".
        return this.getResources().getIdentifier("fromAye", "drawable", this.getPackageName());
    }

    //加载详情
    private void loadCollectBean() {
        // Precondition: the launching Intent must carry a MyCollectBean under "collectBean", since
        // its getters are called with no null check.
        collectBean = (MyCollectBean) getIntent().getSerializableExtra("collectBean");
        headImage = collectBean.getUserHeadImg();
        nickName = collectBean.getNickName();
        dt_Time = collectBean.getAddTime();
        collectType = collectBean.getType();
        collectMs = collectBean.getContent();
        collectId = collectBean.getId();
    }

    private void showMoreDialog() {
        // The list has a single entry, so any item click means delete and the position is not
        // checked.
        BottomDialogListAdapter adapter = new BottomDialogListAdapter(this, new String[]{
                "删除",
        });

        DialogPlus dialog = DialogPlus.newDialog(CollectDetailActivity.this)
                .setContentBackgroundResource(R.color.transparent)
                .setAdapter(adapter)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        // The dialog closes first, so it is already gone while the delete request
                        // is in flight.
                        dialog.dismiss();
                        deleteCollect();
                    }
                })
                .create();
        dialog.show();
    }


    private void deleteCollect() {
        // The item is deleted by collectId together with the value from
        // PreDealUtils.withAccountNumber(""); a network failure shows a toast and leaves the page
        // open.
        HttpRequest.send(ApiRequests.deleteRecord(PreDealUtils.withAccountNumber(""), collectId), new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                showToast("删除失败，请检查网络");
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject object) {
                try {
                    // Only a success code acts; any other code does nothing visible, and a parse
                    // exception is passed to onFailure so it shows the same failure toast.
                    CodeData codeData = CodeData.getCodeData(object.toString());
                    if (codeData.isCodeSuccess()) {
                        showToast("删除成功");
                        // Posting the original bean tells EventBus subscribers to MyCollectBean
                        // which item was removed.
                        EventBus.getDefault().post(collectBean);
                        dev.utils.app.ActivityUtils.getManager().finishActivity(CollectDetailActivity.this);
                    }
                } catch (Exception e) {
                    onFailure(request, e);
                }
            }
        });

    }

    /**
     * 设置用户信息
     */
    private void setUserInfo() {
        tv_nickname.setText(nickName);
        tv_time.setText("收藏于" + dt_Time);
        // An empty or null avatar URL falls back to the default user image.
        ImageLoader2.getInstance().load(CollectDetailActivity.this, TextUtils.isEmpty(headImage) ? "http://img.sample.example/APPFiles/DefaultImg/UserImage.png" : headImage, iv_head);

        // TextUtils.equals accepts null, so a missing type takes the text branch rather than
        // throwing.
        if (TextUtils.equals("0", collectType)) {
            // Exactly one of the image and text views is visible at a time, matching the type.
            iv_collect_pic.setVisibility(View.VISIBLE);
            tv_collect_ms.setVisibility(View.GONE);
            ImageLoader2.getInstance().loadImage(this, collectMs, iv_collect_pic, 0, 0, null);
        } else {
            iv_collect_pic.setVisibility(View.GONE);
            tv_collect_ms.setVisibility(View.VISIBLE);
            tv_collect_ms.setText(collectMs);
        }
    }

}
