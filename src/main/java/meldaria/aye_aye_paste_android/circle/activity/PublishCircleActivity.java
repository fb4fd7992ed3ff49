/*
 * Lets the user write a circle post from text, up to nine images, up to five topics and a
 * visibility level, and then either publish it or keep it as a draft. A post with images goes
 * through compressAndUpload, which compresses each picked file, and then uploadImages, which sends
 * the files and passes the returned image URL to publishCircle. A text-only post calls
 * publishCircle directly. The picked images live in selectedMedia, which the grid adapter, the
 * picker and the publish path all read. topicNames and topicIds are parallel lists, and topicNames
 * ends with an extra add-topic entry. Drafts are a CircleContentBean stored as JSON under the
 * "circlecontentbean" preference key; initView restores them and the exit prompts write them.
 */
package meldaria.aye_aye_paste_android.circle.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.bean.CodeData;
import meldaria.aye_aye_paste_android.app.utils.db.SqliteManager;
import meldaria.aye_aye_paste_android.app.utils.event.BusEvent;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.permissions.PermissionChecker;
import meldaria.aye_aye_paste_android.app.utils.permissions.PermissionUtils;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.SharedPreferencesUtils;
import meldaria.aye_aye_paste_android.app.utils.KeyboardUtils2;
import meldaria.aye_aye_paste_android.app.widget.Luban.CompressListener;
import meldaria.aye_aye_paste_android.app.widget.Luban.LubanCompressor;
import meldaria.aye_aye_paste_android.circle.adapter.GridImageAdapter;
import meldaria.aye_aye_paste_android.circle.bean.CircleContentBean;
import meldaria.aye_aye_paste_android.circle.bean.PostPicBean;
import meldaria.aye_aye_paste_android.circle.dialog.YNDialog;
import meldaria.aye_aye_paste_android.circle.widget.FullyGridLayoutManager;
import meldaria.aye_aye_paste_android.circle.widget.flowlayout.FlowLayout;
import meldaria.aye_aye_paste_android.circle.widget.flowlayout.TagFlowLayout;
import meldaria.aye_aye_paste_android.circle.widget.flowlayout.TagAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;

import dev.utils.app.SDCardUtils;
import dev.utils.common.DevCommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * State is set up once in onCreate in a fixed order: intent extras are read, views are bound, and
 * then initView runs, because it needs both.
 */
public class PublishCircleActivity extends BaseActivity {
    /**
     * Post body. Publishing rejects it above 500 characters, and its trimmed text helps decide the
     * publish button colour.
     */
    @BindView(R.id.content_edit)
    EditText mContentEdit;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.iv_topic)
    ImageView ivTopic;
    @BindView(R.id.btn_type)
    TextView btnType;
    @BindView(R.id.flowlayout)
    TagFlowLayout mFlowlayout;
    @BindView(R.id.content_lay)
    LinearLayout contentLay;
    /**
     * Intent extra. The value "2" starts a post on the topic passed in the intent, and no stored
     * draft is restored.
     */
    private String type;
    /**
     * Intent extra sent as the group id of each publish request.
     */
    private String groupId;
    /**
     * Intent extra copied into the BusEvent that is posted after a successful publish.
     */
    private String tag;
    /**
     * Topic labels for the flow layout. While editing, the last element is the add-topic entry
     * that initView appends, so the real topic count is size minus one.
     */
    private List<String> topicNames;
    /**
     * Topic ids sent with the post. They are index-aligned with topicNames but have no add-topic
     * entry, so name i and id i belong to the same topic.
     */
    private List<String> topicIds;
    /**
     * Image paths kept in a draft. They are rebuilt from selectedMedia just before a draft is
     * stored.
     */
    private List<String> picPaths;
    /**
     * Intent extra passed on to the visibility screen.
     */
    private String eventName = "";
    /**
     * Draft and visibility holder. Its type is -1, 0 or 1, as noted at btn_type, and becomes the
     * topicType of the publish request.
     */
    private CircleContentBean circleBean;
    private YNDialog draftDialog;
    /**
     * Action of the broadcast sent when the publish response reports libraryIcon 1.
     */
    public static final String PUBLISH_ACTION = "meldaria.aye_aye_paste_android.broadcast.action.PublishNewCircleActivity";
    private TagAdapter<String> adapter;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    private GridImageAdapter imageAdapter;
    /**
     * Asked for in onCreate when any of the three is not yet granted.
     */
    private static String[] REQUIRED_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    /**
     * Counts finished compressions. compressAndUpload starts the upload when this equals the
     * number of picked images.
     */
    private int compressedCount = 0;

    /**
     * Current image selection. It is handed to the grid adapter, passed to the picker as
     * preselected items, and reassigned by each picker result.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<LocalMedia>();
    /**
     * Passed as the event argument of publishCircle.
     */
    private String extraInfo = "";

    /**
     * The camera shares CHOOSE_REQUEST with the gallery. Its result is handled in the same
     * branch as the gallery's.
     */
    private void openCameraForPhotos() {//选择相机

        // The limit of nine matches the cap given to the grid adapter, and passing selectedMedia
        // lets the camera result carry the earlier picks along.
        PictureSelector.create(PublishCircleActivity.this)
                .openCamera(PictureMimeType.ofImage())
                .maxSelectNum(9)
                .minSelectNum(1)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(false)
                .glideOverride(160, 160)
                .openClickSound(false)
                .previewEggs(false)
                .selectionMedia(selectedMedia)
                .forResult(PictureConfig.CHOOSE_REQUEST);


    }

    /**
     * Sends all files in one upload request. A PostPicBean code of 1 counts as success; its image
     * URL string becomes the imgArrays argument of publishCircle, with the bean's current type as
     * visibility.
     */
    private void uploadImages(List<File> pic, final String content) {//上传图片
        // Each call builds a new path on the SD card from a unique id plus ".jpg" and hands it to
        // HttpRequest.upload.
        final String cachePath = new File(SDCardUtils.getSDCardPath(), AppHelper.generateUniqueId() + ".jpg").getAbsolutePath();
        HttpRequest.upload(ApiRequests.getCircleUploadUrl(), cachePath, pic, new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String result) {
                PostPicBean bean = new Gson().fromJson(result, PostPicBean.class);
                if (1 == bean.getCode()) {
                    // After compression, pic holds the renamed compressed copies, not the picked
                    // originals. They are deleted whether or not the server accepts them. If the
                    // request fails, they are deleted too and nothing is published.
                    for (File p : pic) {
                        p.delete();
                    }
                    publishCircle(content, String.valueOf(circleBean.getType()), bean.getImgUrl(), extraInfo);
                } else {
                    for (File p : pic) {
                        p.delete();
                    }
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {
                for (File p : pic) {
                    p.delete();
                }
                // A failed upload only shows a toast; the stored drafts are left as they are.
                dev.utils.app.toast.ToastUtils.showShort("发布失败！");
            }
        });
    }

    /**
     * Builds the topic tags, the image grid and the input listeners. With type "2" it starts from
     * the single topic in the intent with public visibility. Otherwise it restores a stored draft,
     * or uses a new empty bean when none is stored.
     */
    private void initView() {
        final LayoutInflater mInflater = LayoutInflater.from(PublishCircleActivity.this);
        topicNames = new ArrayList<>();
        topicIds = new ArrayList<>();
        // The intent's topic becomes the first entry, with its id at the same index in topicIds.
        if (type.equals("2")) {//话题

            topicNames.add(DevCommonUtils.toCheckValue(getIntent().getStringExtra("TopicName")));
            topicIds.add(DevCommonUtils.toCheckValue(getIntent().getStringExtra("topicId")));
            circleBean = new CircleContentBean();
            circleBean.setType(1);
            picPaths = circleBean.getPicList();
        } else {
            // circleBean is still null on this first call, so circleBeanLoc is null exactly when
            // no draft is stored.
            CircleContentBean circleBeanLoc = SharedPreferencesUtils.getObject("circlecontentbean", CircleContentBean.class) == null ? circleBean : SharedPreferencesUtils.getObject("circlecontentbean", CircleContentBean.class);  //缓存的内容
            circleBean = circleBeanLoc;
            if (circleBeanLoc == null) {

                circleBean = new CircleContentBean();
                topicNames = circleBean.getTopicName();
                topicIds = circleBean.getTopicId();
                picPaths = circleBean.getPicList();
                circleBean.setType(1);
            } else {
                // A restored draft counts as content, so the publish button starts in its active
                // colour.
                tvPublish.setTextColor(getResources().getColor(R.color.c_29cda0));
                topicNames = circleBean.getTopicName();
                topicIds = circleBean.getTopicId();
                picPaths = circleBean.getPicList();
                //缓存的图片
                mContentEdit.setText(circleBean.getCircleContent());
                // Places the cursor after the restored text.
                mContentEdit.setSelection(mContentEdit.getText().toString().length());
                // Rebuilds the selection from the saved file paths. Both path and real path are
                // set because previews and compression read getRealPath.
                for (String pic : picPaths) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(pic);
                    localMedia.setRealPath(pic);
                    selectedMedia.add(localMedia);
                }

            }
        }


        // Maps visibility to the button label for -1, 0 and 1. Any other value shows the same
        // label as 1.
        switch (circleBean.getType()) {
            case -1:
                btnType.setText("私密");
                break;
            case 0:
                btnType.setText("好友");
                break;
            case 1:
                btnType.setText("公开");
                break;
            default:
                btnType.setText("公开");
                break;

        }
        // Appended after the real topics on every load, including when a draft is restored.
        topicNames.add("+添加话题");

        adapter = new TagAdapter<String>(topicNames) {//流式布局


            @Override
            public int getCount() {
                // Caps the visible tags at five. Example: with five topics, topicNames has six
                // entries, so positions 0 to 4 show the topics and the add entry at position 5 is
                // hidden, which blocks a sixth topic.
                if (topicNames.size() > 5) {
                    return 5;
                } else {
                    return topicNames.size();
                }

            }

            @Override
            public View getView(FlowLayout parent, final int position, String s) {
                View view = mInflater.inflate(R.layout.addtopic_item, parent, false);
                TextView tv = view.findViewById(R.id.topic_name);
                // A label over six characters keeps its first six characters plus an ellipsis; for
                // example, an eight-character name shows six characters and "…".
                if (s.length() > 6) {
                    String name = s.substring(0, 6);
                    s = name + "…";
                }
                ImageView delIv = view.findViewById(R.id.deletetopic_iv);
                // Identifies the add entry as the last element while there are fewer than six
                // entries. It shows plain text with no delete icon, while real topics get # marks
                // and a delete icon.
                if (position == topicNames.size() - 1 && topicNames.size() < 6) {
                    delIv.setVisibility(View.GONE);
                    tv.setText(s);

                } else {
                    delIv.setVisibility(View.VISIBLE);
                    tv.setText("#" + s + "#");

                }
                delIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removes the name and the id at the same index so the two lists stay
                        // aligned. position is the one captured when this tag view was built.
                        topicNames.remove(position);
                        topicIds.remove(position);
                        notifyDataChanged();
                    }
                });
                return view;
            }
        };

        mFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Only the visible add entry opens topic selection, as request 546. Taps on real
                // topics are consumed with no action.
                if (position == topicNames.size() - 1 && topicNames.size() < 6) {
                    startActivityForResult(new Intent(PublishCircleActivity.this, TopicSelectActivity.class), 546);

                }
                return true;
            }
        });
        mFlowlayout.setAdapter(adapter);
        // Three-column grid for the picked images, with the adapter given a cap of nine.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mRecycler.setLayoutManager(manager);

        imageAdapter = new GridImageAdapter(this, addPicListener);
        imageAdapter.setList(selectedMedia);
        imageAdapter.setMaxCount(9);
        mRecycler.setAdapter(imageAdapter);
        imageAdapter.setCountChangeListener(new GridImageAdapter.OnPhotoCountChangeListener() {//图片数量变化
            @Override
            public void onItemClick(int count) {
                // This listener looks only at the image count. The text watcher below also takes
                // the text into account.
                if (count > 0) {
                    tvPublish.setTextColor(getResources().getColor(R.color.c_29cda0));
                } else {
                    tvPublish.setTextColor(getResources().getColor(R.color.c_333333));
                }
            }
        });
        imageAdapter.setItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
//预览图片
                if (selectedMedia.size() > 0) {
                    LocalMedia media = selectedMedia.get(position);
                    String pictureType = media.getMimeType();
                    int mediaType = PictureMimeType.getMimeType(pictureType);
                    switch (mediaType) {
                        case PictureConfig.TYPE_VIDEO:
                            // 预览视频
                            PictureSelector.create(PublishCircleActivity.this).externalPictureVideo(media.getRealPath());
                            break;
                        case PictureConfig.TYPE_AUDIO:
                            //预览音频
                            PictureSelector.create(PublishCircleActivity.this).externalPictureAudio(media.getRealPath());
                            break;
                        case PictureConfig.TYPE_IMAGE:
                            // 预览图片
                            PictureSelector.create(PublishCircleActivity.this).externalPicturePreview(position, selectedMedia);
                            break;
                    }
                }
            }
        });
        mContentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is active when there is non-blank text or at least one image.
                // Whitespace-only text with no images leaves it inactive.
                if (s.toString().trim().length() <= 0 && selectedMedia.size() <= 0) {
                    tvPublish.setTextColor(getResources().getColor(R.color.c_333333));
                } else {
                    tvPublish.setTextColor(getResources().getColor(R.color.c_29cda0));
                }
            }
        });
        if ("2".equals(getIntent().getStringExtra("type"))) {
            String data = getIntent().getStringExtra("TopicName");
        }
        // Storage access is needed for picking. Once it is granted, the picture library's cache
        // directory is emptied.
        PermissionUtils.requestPermissions(PublishCircleActivity.this, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                }
                , "权限使用说明：\n访问您的文件用于选择本地照片或拍照项目照片", new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        PictureFileUtils.deleteCacheDirFile(PublishCircleActivity.this);

                    }

                    @Override
                    public void onDenied() {
                        Toast.makeText(PublishCircleActivity.this, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 发布圈子
     */
    private void publishCircle(String content, String topicType, String imgArrays, String event) {//发布圈子
        // Read before sending, so the draft deletion on success targets the user who was logged in
        // when the post was sent.
        final String userId = UserLoginManager.INSTANCE.loginBean.getUserID();
        // Sends topic ids, text, a fixed "2", visibility, the image URL string (empty for
        // text-only posts) and the group id. The event argument is not part of this request.
        HttpRequest.execute(ApiRequests.publishCircle(topicIds, content, "2", topicType, imgArrays, groupId), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                try {
                    CodeData code = CodeData.getCodeData(result.toString());
                    // The server message is shown whenever its alert flag is set, whether or not
                    // the code means success.
                    if (code.isAlertIf())
                        dev.utils.app.toast.ToastUtils.showShort(code.getMsg());
                    if (code.isCodeSuccess()) {
                        // Success clears both draft stores: the database drafts for the user and
                        // the preference draft.
                        SqliteManager.deleteCircleDrafts(userId);
                        SharedPreferencesUtils.putObjectAsJson("circlecontentbean", null);
                        // getJSONObject and getInt throw JSONException if data or libraryIcon is
                        // missing. The exception is caught below after the drafts were already
                        // cleared, so the screen stays open and no BusEvent is posted.
                        if (result.getJSONObject("data").getInt("libraryIcon") == 1) {
                            UserLoginManager.INSTANCE.loginBean.setLibraryIcon(String.valueOf(result.getJSONObject("data").getInt("libraryIcon")));
                            UserLoginManager.INSTANCE.saveLoginBean();
                            Intent intent = new Intent();
                            intent.setAction(PUBLISH_ACTION);
                            sendBroadcast(intent);
                        }
                        KeyboardUtils2.hideSoftInput(mContentEdit);
                        // Tells subscribers to refresh, and carries the tag the caller passed in.
                        BusEvent busEvent = new BusEvent();    //创建消息对象
                        busEvent.setRefresh(true);
                        busEvent.setTag(tag);
                        busEvent.setPublished(true);
                        EventBus.getDefault().post(busEvent);
                        dev.utils.app.ActivityUtils.getManager().finishActivity(PublishCircleActivity.this);
                        OpenRight();
                    } else {
                        dev.utils.app.toast.ToastUtils.showShort("发布失败！");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {
                // A network failure is only logged; the screen stays open with its content.
                dev.utils.app.logger.DevLogger.d(exception.toString());

            }
        });
    }

    /**
     * Position 0 opens the gallery and position 1 opens the camera. Both refuse when nine images
     * are already selected.
     */
    private void showImageSourceDialog() {
        KeyboardUtils.hideSoftInput(PublishCircleActivity.this);
        AppHelper.showSelectionDialog(PublishCircleActivity.this, "上传图片", new String[]{"相册", "拍照"}, new OnItemClickListener() {
            @Override
            public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                if (position == 0) {
                    if (selectedMedia != null && selectedMedia.size() >= 9) {

                        dev.utils.app.toast.ToastUtils.showShort("亲，最多添加九张图片");
                        return;
                    }


                    // The gallery is preselected with selectedMedia and limited to nine in total.
                    // Compression is off here because compressAndUpload compresses the files
                    // before upload.
                    PictureSelector.create(PublishCircleActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(9)
                            .minSelectNum(1)
                            .imageSpanCount(3)
                            .selectionMode(PictureConfig.MULTIPLE)
                            .previewImage(true)
                            .selectionMedia(selectedMedia)
                            .isCamera(true)
                            .enableCrop(false)
                            .compress(false)
                            .glideOverride(160, 160)
                            .isGif(false)
                            .previewEggs(false)
                            .forResult(PictureConfig.CHOOSE_REQUEST);

                } else if (position == 1) {
                    if (selectedMedia != null && selectedMedia.size() >= 9) {

                        dev.utils.app.toast.ToastUtils.showShort("亲，最多添加九张图片");
                        return;
                    }
                    // Runtime camera permission is checked only on Android 6.0 and later; earlier
                    // versions grant manifest permissions at install. The camera opens at once
                    // when the permission is held, or after the user grants it; a denial does
                    // nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (checkSelfPermission(Manifest.permission.CAMERA)
                                != PackageManager.PERMISSION_GRANTED) {

                            shouldShowRequestPermissionRationale(Manifest.permission.CAMERA);

                            PermissionUtils.requestPermissions(PublishCircleActivity.this
                                    , new String[]{Manifest.permission.CAMERA}
                                    , "权限使用说明：\n访问您的相机用于拍摄照片发圈子"
                                    , new PermissionUtils.PermissionCallback() {
                                        @Override
                                        public void onDenied() {

                                        }

                                        @Override
                                        public void onGranted() {
                                            openCameraForPhotos();
                                        }
                                    });
                        } else {
                            openCameraForPhotos();
                        }
                    } else {
                        openCameraForPhotos();
                    }
                }
            }
        });
    }

    /**
     * Assigned at declaration, so it already exists when initView hands it to the grid adapter.
     */
    private GridImageAdapter.OnAddPicClickListener addPicListener = new GridImageAdapter.OnAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            showImageSourceDialog();
        }
    };


    /**
     * 逐张压缩，全部压缩完成后一起上传
     */
    private void compressAndUpload(final List<LocalMedia> data, final String content) {
        // pic first holds the original files at matching indexes. Each success swaps its slot for
        // the compressed file, so the order of pic follows data.
        final List<File> pic = new ArrayList<>();
        try {
            final int picCount = data.size();
            for (int i = 0; i < picCount; i++) {
                final int position = i;
                File mFile = new File(data.get(position).getRealPath());
                pic.add(mFile);
                // All compressions are started in this loop and finish through callbacks.
                LubanCompressor.with(PublishCircleActivity.this).load(mFile, i).setCompressListener(new CompressListener() {
                    @Override
                    public void onStart() {
                        // Each start hides the keyboard and finishes the activity. The upload and
                        // the publish request continue in the callbacks.
                        KeyboardUtils2.hideSoftInput(mContentEdit);
                        dev.utils.app.ActivityUtils.getManager().finishActivity(PublishCircleActivity.this);
                        overridePendingTransition(R.anim.right_in, R.anim.right_out);
                    }

                    @Override
                    public void onSuccess(File compressFile, int index) {
                        try {
                            // Example: with three images, the third success brings the count to 3
                            // and triggers the one upload for the batch.
                            compressedCount++;
                            // Appends ".jpg" to the compressed file's path and renames the file to
                            // it before it replaces the original in pic.
                            File file = new File(compressFile.getAbsolutePath() + ".jpg");
                            compressFile.renameTo(file);
                            pic.remove(index);
                            pic.add(index, file);
                            if (compressedCount == data.size()) {
                                uploadImages(pic, content);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // An error does nothing, so the counter stays below data.size() and the upload
                    // for this batch never starts.
                    @Override
                    public void onError(Throwable e) {
                        //当压缩过去出现问题时调用
                    }
                }).launch();//启动压缩
            }
            // Shown once, after all compressions have been launched, not after they finish.
            dev.utils.app.toast.ToastUtils.showShort("发布中...");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Picks the publish path. Empty text with images uses a fixed caption, any images go through
     * compression, and text alone goes straight to publishCircle with no image URL.
     */
    public void publish() {

        String content = mContentEdit.getText().toString();
        if (content.length() < 1) {
            if (selectedMedia.size() > 0) {
                compressAndUpload(selectedMedia, "分享图片");
            } else {
                dev.utils.app.toast.ToastUtils.showShort("文字不能少于一个字");
            }
        } else {
            if (selectedMedia.size() > 0) {
                compressAndUpload(selectedMedia, content);
            } else {
                publishCircle(content, String.valueOf(circleBean.getType()), "", extraInfo);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored for all three request codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 546:
                    String topicName = data.getStringExtra("TopicName");
                    String topicId = data.getStringExtra("TopicID");
                    // A topic whose id is already present is skipped. A new name is inserted
                    // before the add entry so that entry stays last. substring drops the first and
                    // last character, so a five-character name keeps its middle three, and a name
                    // shorter than two characters throws.
                    if (!topicIds.contains(topicId)) {
                        topicIds.add(topicId);
                        topicNames.add(topicNames.size() - 1, topicName.substring(1, topicName.length() - 1));
                        adapter.notifyDataChanged();
                    }
                    break;
                case 273://默认的是position为0
                    // Stores the chosen visibility; a missing extra reads as 0.
                    circleBean.setType(data.getIntExtra("type", 0));

                    if (data.getIntExtra("type", 0) == 1) {
                        btnType.setText("公开");
                        Drawable drawableLeft = BaseApplication.getAppContext().getResources().getDrawable(R.drawable.open_icon);
                        // setCompoundDrawables draws with the drawable's own bounds, so the bounds
                        // are set to its minimum size first.
                        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                        btnType.setCompoundDrawables(drawableLeft, null, null, null);
                        //公开
                    }
                    if (data.getIntExtra("type", 0) == 0) {
                        Drawable drawableLeft = BaseApplication.getAppContext().getResources().getDrawable(R.drawable.friend_icon);
                        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                        btnType.setCompoundDrawables(drawableLeft, null, null, null);
                        btnType.setText("好友");
                    }
                    if (data.getIntExtra("type", 0) == -1) {
                        Drawable drawableLeft = BaseApplication.getAppContext().getResources().getDrawable(R.drawable.privacy_icon);
                        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                        btnType.setCompoundDrawables(drawableLeft, null, null, null);
                        btnType.setText("私密");
                        //私密
                    }

                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    if (selectedMedia != null && selectedMedia.size() > 0) {
                        tvPublish.setTextColor(getResources().getColor(R.color.c_29cda0));
                    } else {
                        tvPublish.setTextColor(getResources().getColor(R.color.c_333333));
                    }
                    imageAdapter.setList(selectedMedia);
                    imageAdapter.notifyDataSetChanged();
                    break;
            }

        }
    }

    /**
     * ButterKnife binds this handler to five view ids.
     */
    @OnClick({R.id.iv_pic, R.id.iv_topic, R.id.btn_type, R.id.tv_publish, R.id.cancel_tv})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_topic:
                // Six entries means five topics plus the add entry.
                if (topicNames != null && topicNames.size() >= 6) {
                    dev.utils.app.toast.ToastUtils.showShort("最多只能选择5个话题！");
                    return;
                }
                startActivityForResult(new Intent(PublishCircleActivity.this, TopicSelectActivity.class), 546);
                break;
            case R.id.tv_publish:
                // Taps that isFastDoubleClick flags are dropped, so one tap does not start two
                // publishes.
                if (dev.utils.app.ClickUtils.isFastDoubleClick(R.id.tv_publish)) {
                    return;
                }
                // The limit is checked on the untrimmed text.
                if (mContentEdit.getText().length() > 500) {
                    dev.utils.app.toast.ToastUtils.showShort("圈子内容不能超过500字！");
                    return;
                }
                if (selectedMedia.size() > 0) {
                    publish();
                } else {
                    // Whitespace-only text with no images returns silently, with no toast.
                    if (mContentEdit.getText().toString().trim().length() == 0) {
                        return;
                    } else {
                        if (mContentEdit.getText().toString().length() < 1) {
                            dev.utils.app.toast.ToastUtils.showShort("文字不能少于一个字");
                        } else {
                            publishCircle(mContentEdit.getText().toString(), String.valueOf(circleBean.getType()), "", extraInfo);
                        }

                    }
                }
                break;
            case R.id.iv_pic:
                showImageSourceDialog();
                break;

            case R.id.btn_type://说明：0为好友可见，1为公开，-1为私密

                // Passes the current visibility and the event name; the choice comes back as
                // request 273.
                startActivityForResult(new Intent(PublishCircleActivity.this, LookPermissionActivity.class).putExtra("type", circleBean.getType()).putExtra("event", eventName), 273);

                break;
            case R.id.cancel_tv:

                // Nothing is entered when the text is blank, there are no images, and topicNames
                // holds only the add entry. In that case the screen closes without asking.
                if (mContentEdit.getText().toString().trim().length() <= 0 && selectedMedia.size() <= 0 && topicNames.size() <= 1) {//当内容和图片都没得的时候，
                    dev.utils.app.ActivityUtils.getManager().finishActivity(PublishCircleActivity.this);
                    OpenRight();
                } else {

                    // Database drafts are deleted before the prompt, whichever answer follows.
                    SqliteManager.deleteCircleDrafts(UserLoginManager.INSTANCE.loginBean.getUserID());
                    draftDialog = new YNDialog(this, "您是否要保存草稿");
                    draftDialog.setListener(new YNDialog.YesNoListener() {
                        @Override
                        public void onYes() {
                            // The draft keeps real paths so that initView can rebuild the
                            // LocalMedia items from them.
                            picPaths.clear();
                            for (int i = 0; i < selectedMedia.size(); i++) {
                                picPaths.add(selectedMedia.get(i).getRealPath());
                            }
                            // Removes the add entry by value, since initView appends one on every
                            // load.
                            topicNames.remove("+添加话题");

                            circleBean.setCircleContent(mContentEdit.getText().toString().trim());
                            SharedPreferencesUtils.putObjectAsJson("circlecontentbean", circleBean);
                            dev.utils.app.ActivityUtils.getManager().finishActivity(PublishCircleActivity.this);
                            overridePendingTransition(R.anim.right_in, R.anim.right_out);
                        }

                        @Override
                        public void onNo() {
                            // Answering no clears the stored preference draft before closing.
                            SharedPreferencesUtils.putObjectAsJson("circlecontentbean", null);
                            dev.utils.app.ActivityUtils.getManager().finishActivity(PublishCircleActivity.this);
                            overridePendingTransition(R.anim.right_in, R.anim.right_out);
                        }
                    });
                    draftDialog.show();


                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_circle);
        ButterKnife.bind(this);
        // Extras are read before initView, which branches on type.
        eventName = DevCommonUtils.toCheckValue(getIntent().getStringExtra("event"));
        groupId = DevCommonUtils.toCheckValue(getIntent().getStringExtra("groupId"));
        tag = DevCommonUtils.toCheckValue(getIntent().getStringExtra("tag"));
        type = DevCommonUtils.toCheckValue(getIntent().getStringExtra("type"));
        // The window resizes for the keyboard, and the keyboard is shown for the text field after
        // a delay.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        KeyboardUtils2.showSoftInputDelayed(mContentEdit);
        // Asks only when a permission is missing. A denial only shows a toast, and initView runs
        // either way.
        if (!PermissionChecker.getInstance().checkPermissions(this, REQUIRED_PERMISSIONS)) {
            PermissionUtils.requestPermissions(this, REQUIRED_PERMISSIONS, "权限使用说明：\n访问您的文件用于选择本地照片或拍照发送圈子 \n\n访问您的相机用于发送拍摄的图片和视频\n\n访问您的录音用于拍摄视频",
                    new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            dev.utils.app.logger.DevLogger.i("同意开启权限");
                        }

                        @Override
                        public void onDenied() {
                            Toast.makeText(PublishCircleActivity.this, "该权限是必须权限,不开启将影响APP使用", Toast.LENGTH_SHORT).show();

                        }

                    });
        }
        initView();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Back first only hides a visible keyboard. Otherwise it follows the same close-or-save-draft
     * rules as the cancel button.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        String userId = UserLoginManager.INSTANCE.loginBean.getUserID();
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (KeyboardUtils.isSoftInputVisible(PublishCircleActivity.this)) {
                KeyboardUtils.hideSoftInput(PublishCircleActivity.this);
            } else {
                if (mContentEdit.getText().toString().trim().length() <= 0 && selectedMedia.size() <= 0 && topicNames.size() <= 1) {//当内容和图片都没得的时候，
                    dev.utils.app.ActivityUtils.getManager().finishActivity(PublishCircleActivity.this);
                    OpenRight();
                } else {

                    // As with cancel, database drafts are deleted before the prompt, whatever the
                    // answer.
                    SqliteManager.deleteCircleDrafts(userId);
                    draftDialog = new YNDialog(this, "您是否要保存草稿");
                    draftDialog.setListener(new YNDialog.YesNoListener() {
                        @Override
                        public void onYes() {
                            // Saving builds the draft the same way as the cancel button's yes
                            // answer.
                            picPaths.clear();
                            for (int i = 0; i < selectedMedia.size(); i++) {
                                picPaths.add(selectedMedia.get(i).getRealPath());
                            }
                            topicNames.remove("+添加话题");

                            circleBean.setCircleContent(mContentEdit.getText().toString().trim());
                            SharedPreferencesUtils.putObjectAsJson("circlecontentbean", circleBean);
                            dev.utils.app.ActivityUtils.getManager().finishActivity(PublishCircleActivity.this);
                            overridePendingTransition(R.anim.right_in, R.anim.right_out);
                        }

                        @Override
                        public void onNo() {
                            SharedPreferencesUtils.putObjectAsJson("circlecontentbean", null);
                            dev.utils.app.ActivityUtils.getManager().finishActivity(PublishCircleActivity.this);
                            overridePendingTransition(R.anim.right_in, R.anim.right_out);
                        }
                    });
                    draftDialog.show();


                }
            }
            // Back key-down events are consumed so the system does not close the screen itself;
            // any other key returns false.
            return true;
        }
        return false;
    }
}
