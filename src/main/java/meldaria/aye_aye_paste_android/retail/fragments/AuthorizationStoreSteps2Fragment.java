/*
 * Collects six company text fields and up to four business licence pictures into the
 * ApplyDetailBean.DataBean handed to newInstance. Each keystroke is copied into that bean, and the
 * result of isFormValid is posted on EventBus as a PageState. Picked images arrive in
 * onActivityResult. handleSelectedPictures keeps the ones already uploaded, and compressPictures
 * and uploadPicture then process the rest one image at a time: compress, upload, stage the
 * returned url in the adapter, then recurse with the next index until the list ends and the staged
 * items are committed. While that chain runs, requestState is not normal and the picture grid
 * ignores clicks.
 */
package meldaria.aye_aye_paste_android.retail.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.ImagePicker;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomEditText;
import meldaria.aye_aye_paste_android.app.widget.Luban.LubanCompressor;
import meldaria.aye_aye_paste_android.app.widget.Luban.CompressListener;
import meldaria.aye_aye_paste_android.retail.adapter.PicAdapter;
import meldaria.aye_aye_paste_android.retail.bean.ApplyDetailBean;
import meldaria.aye_aye_paste_android.store_share.model.bean.UploadPic;
import meldaria.aye_aye_paste_android.store_share.utils.RequestState;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import data.model.PageState;

import dev.DevUtils;
import dev.utils.app.EditTextContentUtils;
import dev.utils.common.CollectionUtils;
import dev.utils.common.DevCommonUtils;
import dev.utils.common.FileUtils;
import dev.utils.common.DevStringUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * detail：授权门店申请
 */
public class AuthorizationStoreSteps2Fragment extends BaseFragment {

    /**
     * Holds the ButterKnife binding made in onCreateView; its unbind clears the view fields below.
     */
    Unbinder unbinder;

    /**
     * Each of the six inputs is mirrored into one field of applyDetail by the watchers added in
     * initListeners.
     */
    @BindView(R.id.vid_faass_companyname_content_edit)
    CustomEditText vid_faass_companyname_content_edit;
    @BindView(R.id.vid_faass_companytype_content_edit)
    CustomEditText vid_faass_companytype_content_edit;
    @BindView(R.id.vid_faass_registerarea_content_edit)
    CustomEditText vid_faass_registerarea_content_edit;
    @BindView(R.id.vid_faass_legalperson_content_edit)
    CustomEditText vid_faass_legalperson_content_edit;
    @BindView(R.id.vid_faass_businessscope_content_edit)
    CustomEditText vid_faass_businessscope_content_edit;
    @BindView(R.id.vid_faass_companycontact_content_edit)
    CustomEditText vid_faass_companycontact_content_edit;
    /**
     * Grid of licence pictures, filled by picAdapter.
     */
    @BindView(R.id.vid_rv)
    RecyclerView vid_rv;

    PicAdapter picAdapter;
    /**
     * Adapter capacity; onAddClick also uses it to work out how many images the picker may return.
     */
    final int maxPicCount = 4;

    /**
     * In progress from handleSelectedPictures until the compress-and-upload chain ends; every grid
     * click handler refuses to act until it is normal again.
     */
    final RequestState<Object> requestState = new RequestState<>();

    /**
     * The same bean object the caller passed in, not a copy, so edits made here are visible to the
     * caller without a separate save.
     */
    ApplyDetailBean.DataBean applyDetail;

    public static BaseFragment newInstance(ApplyDetailBean.DataBean applyDetail) {
        // The bean is assigned straight to the field rather than passed through fragment
        // arguments.
        AuthorizationStoreSteps2Fragment fragment = new AuthorizationStoreSteps2Fragment();
        fragment.applyDetail = applyDetail;
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        isHidden();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hide and show do not run the pause, stop, start and resume callbacks by themselves, so
        // they are called by hand here.
        if (hidden) {
            onPause();
            onStop();
        } else {
            onStart();
            onResume();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    //内部方法****************************************************************************************

    private boolean isFormValid() {
        // Stops at the first empty field; TextUtils.isEmpty treats both null and "" as empty.
        if (applyDetail == null) return false;
        if (TextUtils.isEmpty(applyDetail.companyName)) return false;
        if (TextUtils.isEmpty(applyDetail.companyType)) return false;
        if (TextUtils.isEmpty(applyDetail.registerArea)) return false;
        if (TextUtils.isEmpty(applyDetail.legalPerson)) return false;
        if (TextUtils.isEmpty(applyDetail.businessScope)) return false;
        if (TextUtils.isEmpty(applyDetail.companyContact)) return false;

        //更新营业执照图片列表
        List<PicAdapter.PictureItem> items = new ArrayList<>(picAdapter.getPictures());
        // As a side effect, every check rebuilds businessLicensePicListTemp from the adapter's
        // pictures, dropping null items and empty paths. This relies on picAdapter, which
        // initViews creates.
        List<String> picList = new ArrayList<>();
        for (PicAdapter.PictureItem item : items) {
            if (item != null && DevStringUtils.isNotEmpty(item.path)) picList.add(item.path);
        }
        applyDetail.businessLicensePicListTemp.clear();
        applyDetail.businessLicensePicListTemp.addAll(picList);
        // With no usable picture the form is invalid, even when all six texts are filled.
        if (CollectionUtils.isEmpty(applyDetail.businessLicensePicListTemp)) return false;

        return true;
    }

    /**
     * Fills each input from the bean through toCheckValue, loads the saved picture paths into the
     * adapter, then resets the temp list to match them.
     */
    private void populateViews() {
        if (applyDetail != null) {
            EditTextContentUtils.setText(vid_faass_companyname_content_edit, DevCommonUtils.toCheckValue(applyDetail.companyName));
            EditTextContentUtils.setText(vid_faass_companytype_content_edit, DevCommonUtils.toCheckValue(applyDetail.companyType));
            EditTextContentUtils.setText(vid_faass_registerarea_content_edit, DevCommonUtils.toCheckValue(applyDetail.registerArea));
            EditTextContentUtils.setText(vid_faass_legalperson_content_edit, DevCommonUtils.toCheckValue(applyDetail.legalPerson));
            EditTextContentUtils.setText(vid_faass_businessscope_content_edit, DevCommonUtils.toCheckValue(applyDetail.businessScope));
            EditTextContentUtils.setText(vid_faass_companycontact_content_edit, DevCommonUtils.toCheckValue(applyDetail.companyContact));

            picAdapter.setPaths(applyDetail.businessLicensePicList);
            //临时列表重置为正式列表
            CollectionUtils.clear(applyDetail.businessLicensePicListTemp);
            CollectionUtils.addAll(applyDetail.businessLicensePicListTemp, applyDetail.businessLicensePicList);
        }
        // Runs even when applyDetail is null; isFormValid then reports false.
        checkOperateMethod();
    }

    /**
     * Uploads one compressed file. Whatever the outcome (success, server error or network
     * failure), the temp file is deleted and the chain moves on to index + 1, so one bad image
     * does not stop the rest.
     */
    private void uploadPicture(final List<LocalMedia> list, final int index, final File file) {
        if (FileUtils.isFileExists(file)) {
            // The chain calls this once per image, so the dialog is opened only if it is not
            // already showing.
            if (mBaseProgressDialog == null || !mBaseProgressDialog.isShowing()) {
                showProgressDialog("");
            }
            HttpRequest.upload(ApiRequests.getUploadFileUrl(), "file", file, new AbsCallback<String>() {
                @Override
                public void onSuccess(HttpRequest2 req, String response) {
                    ResultCode rc = ResultCode.getResultCode(response);
                    if (rc.isSuccess()) {
                        FileUtils.delete(file);  //上传成功，删除本地压缩后的文件
                        UploadPic picResponse = JsonUtils.fromJson(response, UploadPic.class);
                        // Only a response with a non-empty url yields a picture. The item keeps
                        // its source LocalMedia so that a later pick of the same image can be
                        // matched and skipped.
                        if (picResponse != null && picResponse.data != null && DevStringUtils.isNotEmpty(picResponse.data.url)) {
                            PicAdapter.PictureItem item = PicAdapter.PictureItem.fromPath(picResponse.data.url);
                            item.media = CollectionUtils.get(list, index);
                            // Staged rather than shown; commitPending runs once the last index has
                            // been handled.
                            picAdapter.addPending(item);
                        }
                    } else {
                        FileUtils.delete(file);
                        showToast(rc.getMessage());
                    }

                    compressNextPicture(AuthorizationStoreSteps2Fragment.this, list, index + 1);
                }

                @Override
                public void onFailure(HttpRequest2 req, Exception error) {
                    FileUtils.delete(file);  //上传失败，删除本地压缩后的文件

                    compressNextPicture(AuthorizationStoreSteps2Fragment.this, list, index + 1);
                }
            });
        } else {
            //文件不存在，跳过，继续下一个文件
            compressPictures(list, index + 1);
        }
    }

    /**
     * Recursive driver. Each call handles list[index], and every callback re-enters with index +
     * 1. Example with three new picks: indices 0, 1 and 2 are each compressed and uploaded in
     * turn, and the call with index 3 ends the run.
     */
    private void compressPictures(final List<LocalMedia> list, final int index) {
        //跳出递归，结束方法体
        if (index >= list.size()) {  //全部处理完毕
            // Apart from the no-new-pictures branch in handleSelectedPictures, this is the only
            // place requestState returns to normal.
            picAdapter.commitPending();
            requestState.setRequestNormal();
            dismissProgressDialog();
            checkOperateMethod();
            return;
        }
        //LubanCompressor，执行一次压缩
        String url = ImagePicker.getMediaPath(list.get(index));
        // Each compression starts from within the previous image's callback, so images are handled
        // strictly one after another.
        LubanCompressor.with(DevUtils.getContext()).load(new File(url), 0).setCompressListener(new CompressListener() {
            @Override
            public void onStart() {
                showProgressDialog("");
            }

            @Override
            public void onSuccess(File realFile, int size) {
                try {
                    // If renameTo returns false, the .jpg file does not exist, so uploadPicture
                    // takes its missing-file branch and skips to the next index.
                    File file = new File(realFile.getAbsolutePath() + ".jpg");
                    realFile.renameTo(file);  //统一加上 .jpg 后缀
                    uploadCompressedPicture(AuthorizationStoreSteps2Fragment.this, list, index, file);
                } catch (Exception e) {
                    e.printStackTrace();
                    compressNextPicture(AuthorizationStoreSteps2Fragment.this, list, index + 1);
                }
            }

            @Override
            public void onError(Throwable t) {
                // A failed compression skips this image without any message.
                compressNextPicture(AuthorizationStoreSteps2Fragment.this, list, index + 1);
            }
        }).launch();
    }

    /**
     * Static bridges that let the anonymous callbacks call the private chain methods on the given
     * fragment.
     */
    static void compressNextPicture(AuthorizationStoreSteps2Fragment o, List<LocalMedia> list, int index) {
        o.compressPictures(list, index);
    }

    static void uploadCompressedPicture(AuthorizationStoreSteps2Fragment o, List<LocalMedia> list, int index, File file) {
        o.uploadPicture(list, index, file);
    }

    /**
     * Because onAddClick passes the current media to the picker, the selection may include images
     * picked earlier. Pictures with a path but no media, such as saved ones, are kept, as are
     * picked items whose media path matches a new selection. Only selections left unmatched are
     * compressed and uploaded.
     */
    private void handleSelectedPictures(List<LocalMedia> medias) {
        requestState.setRequestIng();

        List<PicAdapter.PictureItem> pics = picAdapter.getPictures();
        //新的照片列表
        List<PicAdapter.PictureItem> newPics = new ArrayList<>();

        //没有 media 但有地址的图片直接保留，空项移除
        Iterator<PicAdapter.PictureItem> itemIterator = pics.iterator();
        // Kept items are removed from pics, so the matching loop below sees only items that carry
        // media.
        while (itemIterator.hasNext()) {
            PicAdapter.PictureItem item = itemIterator.next();
            if (item != null) {
                if (item.media == null && DevStringUtils.isNotEmpty(item.path)) {
                    newPics.add(item);
                    itemIterator.remove();
                }
            } else {
                itemIterator.remove();
            }
        }

        //已经上传过的图片不需要再有了，减少网络请求
        Iterator<LocalMedia> mediaIterator = medias.iterator();
        //选择的照片
        while (mediaIterator.hasNext()) {
            LocalMedia media = mediaIterator.next();
            if (media == null) {
                mediaIterator.remove();
                continue;
            }
            String path = ImagePicker.getMediaPath(media);
            // A picked item that matches no new selection is never added to newPics, so
            // deselecting an image in the picker drops it.
            Iterator<PicAdapter.PictureItem> itemIterator2 = pics.iterator();
            while (itemIterator2.hasNext()) {
                PicAdapter.PictureItem item = itemIterator2.next();
                //有内容和 url 两部分才算，如果没有地址，重新提交
                if (item.media != null && DevStringUtils.isNotEmpty(item.path)) {
                    //判断图片是否已经上传过了
                    boolean isEquals = DevStringUtils.isEquals(path, ImagePicker.getMediaPath(item.media));
                    // Requiring a non-null path means two media that both lack a path never count
                    // as a match.
                    if (isEquals && path != null) {
                        //移除已上传过的图片
                        newPics.add(item);
                        mediaIterator.remove();
                        //因为图片相等了，所以也要移除
                        itemIterator2.remove();
                    }
                }
            }
            //新增的图片需要进行压缩处理
        }

        //更新待发送列表
        picAdapter.setPending(newPics);

        // Example: four earlier picks chosen again with nothing new leave medias empty, so the
        // staged list is committed now without any request.
        if (medias.size() == 0) {  //所有的图都已经上传过了
            picAdapter.commitPending();
            requestState.setRequestNormal();
            dismissProgressDialog();
            checkOperateMethod();
        } else {
            // Only the new selections enter the chain, starting at index 0.
            compressPictures(medias, 0);
        }
    }

    @Override
    public void checkOperateMethod() {
        // Each call posts the current isFormValid result; the other two arguments are fixed.
        EventBus.getDefault().post(new PageState(2, 1, isFormValid()));
    }

    //初始化相关**************************************************************************************

    @Override
    public void initListeners() {
        super.initListeners();
        // Each watcher copies the full text into the bean on every change and posts validity
        // again, so the bean always matches the inputs. Unlike isFormValid, these watchers need
        // applyDetail to be non-null.
        vid_faass_companyname_content_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                applyDetail.companyName = s.toString();
                checkOperateMethod();
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
        vid_faass_companytype_content_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                applyDetail.companyType = s.toString();
                checkOperateMethod();
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
        vid_faass_registerarea_content_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                applyDetail.registerArea = s.toString();
                checkOperateMethod();
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
        vid_faass_legalperson_content_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                applyDetail.legalPerson = s.toString();
                checkOperateMethod();
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
        vid_faass_businessscope_content_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                applyDetail.businessScope = s.toString();
                checkOperateMethod();
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
        vid_faass_companycontact_content_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                applyDetail.companyContact = s.toString();
                checkOperateMethod();
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
    }

    @Override
    public void initValues() {
        super.initValues();
        // Populating also posts the initial validity state.
        populateViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the view built on first creation. Detaching it from its old parent lets it be
        // returned again, and skipping inflation avoids binding and initialising it twice.
        if (rView != null) {
            if ((ViewGroup)rView.getParent() != null)
                ((ViewGroup)rView.getParent()).removeView(rView);
            return rView;
        }
        View view = inflater.inflate(R.layout.fragment_apply_authorized_store_steps2, container, false);
        mContext = view.getContext();
        rView = view;
        // Binding has to happen before initMethod so that the bound fields are set before anything
        // uses them.
        unbinder = ButterKnife.bind(this, rView);
        initMethod();
        return rView;
    }

    @Override
    public void initViews() {
        super.initViews();
        vid_faass_companyname_content_edit.setSymbol(true);
        vid_faass_companytype_content_edit.setSymbol(true);
        vid_faass_registerarea_content_edit.setSymbol(true);
        vid_faass_legalperson_content_edit.setSymbol(true);
        vid_faass_businessscope_content_edit.setSymbol(true);
        vid_faass_companycontact_content_edit.setSymbol(true);

        //RecyclerView
        picAdapter = new PicAdapter(getActivity(), maxPicCount);
        // Four columns, equal to maxPicCount, so a full set fills one row.
        vid_rv.setLayoutManager(new GridLayoutManager(mContext, 4));
        vid_rv.setAdapter(picAdapter);
        picAdapter.setListener(new PicAdapter.PicActionListener() {
            @Override
            public void onAddClick() {
                // Every grid action is blocked while uploads run, so the picture list cannot
                // change under the chain.
                if (!requestState.isRequestNormal()) {
                    dev.utils.app.toast.ToastUtils.showShort("图片上传中...");
                    return;
                }
                List<LocalMedia> medias = picAdapter.getMedia();
                int size = picAdapter.getPicCount();
                // Limit passed to the picker. If every picture has media, it is 4. If the grid is
                // full but some pictures lack media, only the existing picks can be reselected.
                // Otherwise it is picks + free slots. Example: one saved picture and two picks
                // give medias 2 and size 3, so 2 + (4 - 3) = 3.
                int maxPicCount = (medias.size() == size) ? AuthorizationStoreSteps2Fragment.this.maxPicCount : ((size == AuthorizationStoreSteps2Fragment.this.maxPicCount) ? medias.size() : (medias.size() + (AuthorizationStoreSteps2Fragment.this.maxPicCount - size)));
                // 30104 is the request code that onActivityResult checks.
                ImagePicker.pickImages(AuthorizationStoreSteps2Fragment.this, 30104, maxPicCount, medias);
            }

            @Override
            public void onItemClick(int position) {
                if (!requestState.isRequestNormal()) {
                    dev.utils.app.toast.ToastUtils.showShort("图片上传中...");
                    return;
                }
                List<LocalMedia> medias = picAdapter.getAllMedia();
                // Clamps the start index to medias.size().
                PictureSelector.create(AuthorizationStoreSteps2Fragment.this).themeStyle(R.style.preview_style).openExternalPreview(Math.min(position, medias.size()), medias);
            }

            @Override
            public void onDeleteClick(int position) {
                if (!requestState.isRequestNormal()) {
                    dev.utils.app.toast.ToastUtils.showShort("图片上传中...");
                    return;
                }
                // Validity is not posted again here; the change is seen the next time isFormValid
                // runs.
                picAdapter.removeAt(position);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or unrelated result leaves the pictures unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 30104) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                handleSelectedPictures(selectList);
            }
        }
    }
}
