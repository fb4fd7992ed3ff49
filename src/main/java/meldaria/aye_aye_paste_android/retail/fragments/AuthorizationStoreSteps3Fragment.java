/*
 * Collects the third step of a store authorization form (shop name, region and address, phone,
 * area, rent, manager name, ownership, relation to the manager, lease agreement pictures and
 * protocol consent), writing every edit straight into a shared ApplyDetailBean.DataBean. Text
 * watchers, choice dialogs and the area picker update the bean, and each change ends in
 * checkOperateMethod, which posts isFormValid over EventBus for the host to act on. Picked images
 * go through onPicsSelected, which reuses pictures already uploaded, then compressAndUpload and
 * uploadFile handle the new ones one at a time. Results are staged in the adapter's pending list
 * and committed after the last index. requestState is set to requesting before that chain starts
 * and back to normal when it ends, and the picture click handlers refuse to act while it is not
 * normal.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.AreaUtils;
import meldaria.aye_aye_paste_android.app.utils.ImagePicker;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomEditText;
import meldaria.aye_aye_paste_android.app.widget.Luban.CompressListener;
import meldaria.aye_aye_paste_android.app.widget.Luban.LubanCompressor;
import meldaria.aye_aye_paste_android.retail.adapter.PicAdapter;
import meldaria.aye_aye_paste_android.retail.adapter.PicAdapter.PictureItem;
import meldaria.aye_aye_paste_android.retail.bean.ApplyDetailBean;
import meldaria.aye_aye_paste_android.retail.dialogs.RetailChoiceDialog;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.retail.utils.RetailUtils;
import meldaria.aye_aye_paste_android.store_share.model.bean.UploadPic;
import meldaria.aye_aye_paste_android.store_share.utils.RequestState;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import data.model.PageState;

import dev.DevUtils;
import dev.utils.app.KeyBoardUtils;
import dev.utils.app.TextViewUtils;
import dev.utils.app.ResourceUtils;
import dev.utils.app.EditTextContentUtils;
import dev.utils.common.CollectionUtils;
import dev.utils.common.DevConvertUtils;
import dev.utils.common.DevCommonUtils;
import dev.utils.common.FileUtils;
import dev.utils.common.DevStringUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Fragment for one page of a multi-step flow; it never submits anything itself and only reports
 * whether its page is complete.
 */
public class AuthorizationStoreSteps3Fragment
        extends BaseFragment {

    // ================ View ================

    @BindView(R.id.vid_faass_shopname_content_edit)
    CustomEditText vid_faass_shopname_content_edit;
    /**
     * Its text is copied into dataBean.address on every change; the province, city and area come
     * separately from the area picker.
     */
    @BindView(R.id.vid_faass_address_content_edit)
    CustomEditText vid_faass_address_content_edit;
    /**
     * Parsed with DevConvertUtils.toInt, so text that is not a whole number is stored as area 0.
     */
    @BindView(R.id.vid_faass_shoparea_content_edit)
    CustomEditText vid_faass_shoparea_content_edit;
    /**
     * Clicking this row flips agreed; the image below shows the current state through its selected
     * flag.
     */
    @BindView(R.id.vid_faass_select_ll)
    LinearLayout vid_faass_select_ll;
    @BindView(R.id.vid_faass_rent_content_edit)
    CustomEditText vid_faass_rent_content_edit;
    @BindView(R.id.vid_faass_name_content_edit)
    CustomEditText vid_faass_name_content_edit;
    @BindView(R.id.vid_faass_select_iv)
    ImageView vid_faass_select_iv;
    @BindView(R.id.vid_faass_user_protocol_tv)
    TextView vid_faass_user_protocol_tv; // 用户协议
    @BindView(R.id.vid_faass_shopphone_content_edit)
    CustomEditText vid_faass_shopphone_content_edit; // 联系人手机号
    @BindView(R.id.vid_faass_address_choice_content_tv)
    TextView vid_faass_address_choice_content_tv; // 店铺地址选择
    @BindView(R.id.vid_faass_shopowner_content_tv)
    TextView vid_faass_shopowner_content_tv; // 店铺权属
    @BindView(R.id.vid_faass_shopadmin_content_tv)
    TextView vid_faass_shopadmin_content_tv; // 与管理人关系
    @BindView(R.id.vid_faass_scrollview)
    ScrollView vid_faass_scrollview; // ScrollView
    /**
     * Grid of lease agreement pictures; the span count is maxPicCount, so one row fits the full
     * limit.
     */
    @BindView(R.id.vid_rv)
    RecyclerView vid_rv;

    // ************************************************************************
    // **************************** 变量属性定义 ****************************
    // ************************************************************************
    PicAdapter picAdapter;

    // ApplyDetailBean.DataBean
    ApplyDetailBean.DataBean dataBean;

    // 是否同意协议
    boolean agreed = false;

    // 图片
    final int maxPicCount = 4;

    /**
     * Switched to requesting in onPicsSelected and back to normal at the end of the upload chain;
     * the add, preview and delete handlers each check it so the adapter isn't changed while
     * uploads are still landing.
     */
    final RequestState<Object> requestState = new RequestState<>();

    // 解绑
    Unbinder unbinder;

    // ========================================================================
    // 方法
    // ========================================================================

    /**
     * 是否有效输入
     *
     * @return boolean
     */
    private boolean isFormValid() {
        // A missing bean makes the page invalid instead of throwing; this also covers fillViews,
        // which still calls checkOperateMethod when dataBean is null.
        if (dataBean == null) {
            return false;
        }
        // 店铺名称
        if (TextUtils.isEmpty(dataBean.shopName)) {
            return false;
        }
        // 店铺地址
        if (TextUtils.isEmpty(dataBean.province) || TextUtils.isEmpty(dataBean.city) || TextUtils.isEmpty(dataBean.area)) {
            return false;
        }
        if (TextUtils.isEmpty(dataBean.address)) {
            return false;
        }
        // 店铺联系人电话
        if (TextUtils.isEmpty(dataBean.shopPhone)) {
            return false;
        }

        // 面积
        if (dataBean.shopArea <= 0) {
            return false;
        }

        // 店铺权属
        if (dataBean.shopOwner <= 0) {
            return false;
        }
        // 与管理人关系
        if (dataBean.shopAdmin <= 0) {
            return false;
        }
        // 图片
        List<PictureItem> pictureItems = new ArrayList(picAdapter.getPictures());
        List<String> pics = new ArrayList();
        for (PictureItem pictureItem : pictureItems) {
            if (pictureItem != null && DevStringUtils.isNotEmpty(pictureItem.path)) {
                pics.add(pictureItem.path);
            }
        }
        dataBean.leaseAgreementPicListTemp.clear();
        dataBean.leaseAgreementPicListTemp.addAll(pics);
        if (CollectionUtils.isEmpty(dataBean.leaseAgreementPicListTemp)) {
            return false;
        }

        // 用户协议
        if (!agreed) {
            return false;
        }
        return true;
    }

    /**
     * 压缩并上传图片
     *
     * @param media
     * @param currentIndex
     */
    private void compressAndUpload(final List<LocalMedia> media, final int currentIndex) {
        // This is the only place the chain finishes: an index past the end commits the staged
        // pictures, clears the busy state and the dialog, and revalidates. For three images the
        // calls run with index 0, 1 and 2 and end at 3. An empty list ends at once.
        if (currentIndex >= media.size()) {
            // 上传完成，提交数据到RecyclerView
            picAdapter.commitPending();
            requestState.setRequestNormal();
            dismissProgressDialog();
            // 判断按钮是否可点击
            checkOperateMethod();
            return;
        }
        LocalMedia localMedia = media.get(currentIndex);
        // The picker's LocalMedia is resolved to a file path before compression; the same
        // resolution is used in onPicsSelected when matching existing pictures.
        String path = ImagePicker.getRealPath(localMedia);
        LubanCompressor.with(DevUtils.getContext())
                .load(new File(path), 0)
                .setCompressListener(new CompressListener() {
                    @Override
                    public void onSuccess(File file, int size) {
                        try {
                            // The compressed file is renamed with a .jpg suffix before upload. The
                            // return value of renameTo is ignored, so if the rename does not
                            // happen, uploadFile finds no file at the new path and moves on to the
                            // next image.
                            File fileJPG = new File(file.getAbsolutePath() + ".jpg");
                            file.renameTo(fileJPG);
                            uploadFile(media, currentIndex, fileJPG);
                        } catch (Exception e) {
                            // 处理失败，继续下一张
                            e.printStackTrace();
                            // Any failure while preparing one image moves on to the next index, so
                            // one bad file never stops the chain from reaching its commit.
                            compressAndUpload(media, currentIndex + 1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression error is handled like a skipped image: nothing is staged
                        // for this index.
                        compressAndUpload(media, currentIndex + 1);
                    }

                    @Override
                    public void onStart() {
                        // The progress dialog opens when compression starts; uploadFile only opens
                        // it again if it is not already showing.
                        showProgressDialog("");
                    }
                })
                .launch();
    }

    /**
     * 创建实例
     *
     * @return BaseFragment
     */
    public static BaseFragment newInstance(ApplyDetailBean.DataBean mDataBean) {
        // The bean is stored by reference, not in arguments, so edits here go straight into the
        // caller's object. The text listeners dereference it without a null check.
        AuthorizationStoreSteps3Fragment fra = new AuthorizationStoreSteps3Fragment();
        fra.dataBean = mDataBean;
        return fra;
    }

    /**
     * @fun 填充数据
     */
    private void fillViews() {
        // Runs on first setup and again after each area, ownership or relation choice. Writing the
        // edit texts fires their watchers, which copy the same values back into the bean and
        // revalidate.
        if (dataBean != null) {
            // 店铺租金每月
            if (dataBean.shopRent > 0) {
                EditTextContentUtils.setText(vid_faass_rent_content_edit, DevCommonUtils.toCheckValue("" + dataBean.shopRent));
            }
            // 姓名
            EditTextContentUtils.setText(vid_faass_name_content_edit, DevCommonUtils.toCheckValue(dataBean.shopAdminName));

            // 店铺名字
            EditTextContentUtils.setText(vid_faass_shopname_content_edit, DevCommonUtils.toCheckValue(dataBean.shopName));

            // 省
            if (!TextUtils.isEmpty(dataBean.province) && !TextUtils.isEmpty(dataBean.city) && !TextUtils.isEmpty(dataBean.area)) {

                TextViewUtils.setText(vid_faass_address_choice_content_tv,
                        DevCommonUtils.toCheckValue(dataBean.province)
                                + " " + DevCommonUtils.toCheckValue(dataBean.city)
                                + " " + DevCommonUtils.toCheckValue(dataBean.area));
                // 颜色变黑
                TextViewUtils.setTextColor(vid_faass_address_choice_content_tv, ResourceUtils.getColor(R.color.black));
            }

            // 地址
            EditTextContentUtils.setText(vid_faass_address_content_edit, DevCommonUtils.toCheckValue(dataBean.address));
            // 电话
            EditTextContentUtils.setText(vid_faass_shopphone_content_edit, DevCommonUtils.toCheckValue(dataBean.shopPhone));
            // 店铺面积
            if (dataBean.shopArea > 0) {
                EditTextContentUtils.setText(vid_faass_shoparea_content_edit, DevCommonUtils.toCheckValue("" + dataBean.shopArea));
            }
            // 店铺权属
            if (dataBean.shopOwner > 0) {
                // The stored numeric id is turned back into a string so RetailUtils can look up
                // its display name.
                TextViewUtils.setText(vid_faass_shopowner_content_tv, DevCommonUtils.toCheckValue(RetailUtils.getShopOwnershipName(dataBean.shopOwner + "")));
                TextViewUtils.setTextColor(vid_faass_shopowner_content_tv, ResourceUtils.getColor(R.color.black));
            }
            // 与管理人关系
            if (dataBean.shopAdmin > 0) {
                TextViewUtils.setText(vid_faass_shopadmin_content_tv, DevCommonUtils.toCheckValue(RetailUtils.getRelationName(dataBean.shopAdmin + "")));
                TextViewUtils.setTextColor(vid_faass_shopadmin_content_tv, ResourceUtils.getColor(R.color.black));
            }
        }

        // 判断按钮是否可点击
        checkOperateMethod();
    }

    /**
     * 上传图片
     *
     * @param media
     * @param currentIndex
     */
    private void uploadFile(final List<LocalMedia> media, final int currentIndex, final File file) {
        // A missing file, for example after a rename that did not happen, is skipped without a
        // request.
        if (!FileUtils.isFileExists(file)) {
            // 文件不存在，继续下一张
            compressAndUpload(media, currentIndex + 1);
            return;
        }
        // Normally the compressor's onStart has already shown the dialog; this covers the case
        // where it is not showing.
        if (mBaseProgressDialog == null || !mBaseProgressDialog.isShowing()) {
            showProgressDialog("");
        }
        // Sends the compressed file as a multipart field named "file"; both callbacks delete the
        // temp file and continue with the next index.
        HttpRequest.upload(ApiRequests.getUploadFileUrl(), "file", file, new AbsCallback<String>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                FileUtils.delete(file);
                compressAndUpload(media, currentIndex + 1);
            }

            @Override
            public void onSuccess(HttpRequest2 request, String response) {
                ResultCode resultCode = ResultCode.getResultCode(response);
                // Only a successful result code with a non-empty url produces a picture. The new
                // item keeps the LocalMedia at the same index, so a later pick of the same image
                // can be matched by path in onPicsSelected and reused without uploading again.
                if (resultCode.isSuccess()) {
                    FileUtils.delete(file);
                    UploadPic uploadPic = JsonUtils.fromJson(response, UploadPic.class);
                    if (uploadPic != null && uploadPic.data != null && DevStringUtils.isNotEmpty(uploadPic.data.url)) {
                        PictureItem item = PictureItem.fromPath(uploadPic.data.url);
                        item.media = CollectionUtils.get(media, currentIndex);
                        picAdapter.addPending(item);
                    }
                } else {
                    // A server-side failure shows its message and drops this image, but the chain
                    // still continues below.
                    FileUtils.delete(file);
                    showToast(resultCode.getMessage());
                }
                // Runs after both branches, so the recursion always moves one index forward per
                // response.
                compressAndUpload(media, currentIndex + 1);
            }
        });
    }

    /**
     * 处理图片改变
     *
     * @param medias
     */
    private void onPicsSelected(List<LocalMedia> medias) {
        // Marked busy before any work, so the picture handlers are blocked until compressAndUpload
        // or the empty-selection branch below sets it back to normal.
        requestState.setRequestIng();
        List<PictureItem> onLineList = picAdapter.getPictures();
        List<PictureItem> result = new ArrayList<>();
        // First pass: items with a path but no LocalMedia cannot be matched against picker
        // results, so they are carried over as they are. They are removed from onLineList so the
        // matching pass below only sees items that came from the picker.
        for (Iterator<PictureItem> iterator = onLineList.iterator(); iterator.hasNext(); ) {
            PictureItem media = iterator.next();
            if (media == null) {
                iterator.remove();
                continue;
            }
            // 已上传且无本地媒体的图片直接保留
            if (media.media == null && DevStringUtils.isNotEmpty(media.path)) {
                result.add(media);
                iterator.remove();
            }
        }

        // Second pass: each picked media is compared by real path with the remaining items. A
        // match reuses the uploaded item and is removed from both lists, so medias ends up holding
        // only new picks. Example: existing items A (from pick a) and B (from pick b), new result
        // a and c gives result [A], medias [c], and B is dropped because it was deselected.
        for (Iterator<LocalMedia> iterator = medias.iterator(); iterator.hasNext(); ) {
            LocalMedia media = iterator.next();
            if (media == null) {
                iterator.remove();
                continue;
            }
            String path = ImagePicker.getRealPath(media);

            for (Iterator<PictureItem> iterator1 = onLineList.iterator(); iterator1.hasNext(); ) {
                PictureItem temp = iterator1.next();
                // Items without media or a path have nothing to compare and are passed over.
                if (temp.media == null || !DevStringUtils.isNotEmpty(temp.path)) {
                    continue;
                }
                String tempPath = ImagePicker.getRealPath(temp.media);
                // A non-null path is required, so two images whose real paths could not be
                // resolved are not treated as the same picture.
                if (DevStringUtils.isEquals(path, tempPath) && path != null) {
                    // 从在线文件找到需要使用的媒体文件
                    result.add(temp);
                    iterator.remove();
                    iterator1.remove();
                }
            }
        }
        // The kept items become the pending list; newly uploaded items are added after them by
        // uploadFile and shown together at commit.
        picAdapter.setPending(result);
        // Nothing new to upload, for example only deselections: commit the kept items and finish
        // here, the same way the end of the upload chain does.
        if (medias.size() == 0) {
            picAdapter.commitPending();
            requestState.setRequestNormal();
            dismissProgressDialog();
            // 判断按钮是否可点击
            checkOperateMethod();
        } else {
            compressAndUpload(medias, 0);
        }
    }

    // ************************************************************************
    // **************************** 主要方法区域 ****************************
    // ************************************************************************

    @Override
    public void checkOperateMethod() {
        // Each field change, choice and picture commit funnels here, so the posted flag reflects
        // the bean as it is after that change.
        EventBus.getDefault().post(new PageState(2, 2, isFormValid()));
    }

    @Override
    public void initListeners() {
        // Each watcher writes into dataBean in onTextChanged without a null check, so the bean
        // must be set through newInstance before the views are initialised.
        super.initListeners();
        // 店铺名字
        vid_faass_shopname_content_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dataBean.shopName = s.toString();
                // 判断按钮是否可点击
                checkOperateMethod();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 店铺地址
        vid_faass_address_content_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dataBean.address = s.toString();
                // 判断按钮是否可点击
                checkOperateMethod();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 电话
        vid_faass_shopphone_content_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                dataBean.shopPhone = s.toString();
                // 判断按钮是否可点击
                checkOperateMethod();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 面积
        vid_faass_shoparea_content_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Empty or non-numeric text stores 0, which isFormValid treats as a missing area.
                dataBean.shopArea = DevConvertUtils.toInt(s.toString(), 0);
                // 判断按钮是否可点击
                checkOperateMethod();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 每月租金
        vid_faass_rent_content_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Rent uses the same conversion but is not part of validation, so 0 or a bad value
                // does not block the page.
                dataBean.shopRent = DevConvertUtils.toInt(s.toString(), 0);
                // 判断按钮是否可点击
                checkOperateMethod();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 姓名
        vid_faass_name_content_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                dataBean.shopAdminName = s.toString();
                // 判断按钮是否可点击
                checkOperateMethod();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @Override
    public void initValues() {
        super.initValues();
        // The adapter and temp list are seeded from leaseAgreementPicList once, here, since
        // fillViews runs again after each area, ownership and relation choice.
        if (dataBean != null) {
            picAdapter.setPaths(dataBean.leaseAgreementPicList);
            CollectionUtils.clear(dataBean.leaseAgreementPicListTemp);
            CollectionUtils.addAll(dataBean.leaseAgreementPicListTemp, dataBean.leaseAgreementPicList);
        }
        // Runs after the adapter is seeded so that the checkOperateMethod call at the end of
        // fillViews already sees the existing pictures.
        fillViews();
    }

    /**
     * 初始化控件
     */
    @Override
    public void initViews() {
        super.initViews();
        vid_faass_shopname_content_edit.setSymbol(true);
        vid_faass_address_content_edit.setSymbol(true);
        vid_faass_shoparea_content_edit.setSymbol(true);
        // ----------- 图片 -----------
        // 图片上传
        picAdapter = new PicAdapter(getActivity(), 4);
        vid_rv.setLayoutManager(new GridLayoutManager(mContext, maxPicCount));
        vid_rv.setAdapter(picAdapter);
        picAdapter.setListener(new PicAdapter.PicActionListener() {
            @Override
            public void onAddClick() {

                // While uploads run, the adapter may be replaced at commit time, so every picture
                // action is refused with a short toast.
                if (!requestState.isRequestNormal()) {
                    dev.utils.app.toast.ToastUtils.showShort("图片上传中...");
                    return;
                }
                // value is the maximum the picker may return, counting the media passed back in as
                // preselected. Pictures without media take slots that the picker cannot see.
                // Example: max 4, 3 pictures, 1 with media gives 4 - 3 + 1 = 2. If all 4 slots are
                // used, only the existing picks can be reselected. If every picture has media, the
                // full 4 is allowed.
                List<LocalMedia> selectMedia = picAdapter.getMedia();
                int value = 0;
                int curSize = picAdapter.getPicCount();
                if (selectMedia.size() != curSize) {
                    if (curSize != maxPicCount) {
                        value = maxPicCount - curSize + selectMedia.size();
                    } else {
                        value = selectMedia.size();
                    }
                } else {
                    value = maxPicCount;
                }
                // 打开选择
                ImagePicker.pickImages(AuthorizationStoreSteps3Fragment.this, 30104, value, selectMedia);
            }

            @Override
            public void onItemClick(int position) {
                if (!requestState.isRequestNormal()) {
                    dev.utils.app.toast.ToastUtils.showShort("图片上传中...");
                    return;
                }
                final List<LocalMedia> allMedia = picAdapter.getAllMedia();
                // The position is capped at the media list size, since pictures without LocalMedia
                // are not in allMedia and a grid position can exceed its length.
                final int index = Math.min(position, allMedia.size());
                // 打开预览
                PictureSelector.create(AuthorizationStoreSteps3Fragment.this)
                        .themeStyle(R.style.preview_style)
                        .openExternalPreview(index, allMedia);
            }

            @Override
            public void onDeleteClick(int position) {
                if (!requestState.isRequestNormal()) {
                    dev.utils.app.toast.ToastUtils.showShort("图片上传中...");
                    return;
                }
                // Removal changes only the adapter; the bean's temp list is updated at the next
                // validation.
                picAdapter.removeAt(position);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the pictures and the busy state untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 选择图片
                case 30104:
                    List<LocalMedia> selectMedia = PictureSelector.obtainMultipleResult(data);

                    onPicsSelected(selectMedia);

                    break;
            }
        }
    }

    // ========================================================================
    // 事件/回调
    // ========================================================================

    @Override
    @OnClick({
            R.id.vid_faass_shopowner_content_tv,
            R.id.vid_faass_shopadmin_content_tv,
            R.id.vid_faass_user_protocol_tv,
            R.id.vid_faass_address_choice_content_tv,
            R.id.vid_faass_select_ll
    })
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {

            case R.id.vid_faass_address_choice_content_tv: // 店铺地址选择

                // The keyboard is closed first so it does not cover the picker shown over the
                // scroll view.
                KeyBoardUtils.closeKeyboard(getActivity());
                AreaUtils.showAreaPicker(getActivity(), vid_faass_scrollview, new AreaUtils.AddressDialogCallback() {
                    @Override
                    public void onAreaSelected(String provinceId, String cityId, String areaId, String str) {
                        try {
                            // The label is split on the separator returned below and must give
                            // three parts, e.g. "P-C-A" gives P, C and A. A shorter result or a
                            // non-numeric id throws. The empty catch swallows it, so any fields
                            // set before the failure stay set and fillViews is skipped.
                            String[] result = str.split(getSeparator());

                            dataBean.province = result[0];
                            dataBean.provinceId = Integer.parseInt(provinceId);
                            dataBean.city = result[1];
                            dataBean.cityId = Integer.parseInt(cityId);
                            dataBean.area = result[2];
                            dataBean.areaId = Integer.parseInt(areaId);

                            fillViews();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public String getSeparator() {
                        return "-";
                    }
                });
                break;

            case R.id.vid_faass_select_ll: // 我同意协议
                // Toggling twice returns to not agreed; the image's selected state and the posted
                // validity follow each toggle.
                agreed = !agreed;
                vid_faass_select_iv.setSelected(agreed);
                // 判断按钮是否可点击
                checkOperateMethod();
                break;

            // 查看用户协议
            case R.id.vid_faass_user_protocol_tv:
                // Only opens the protocol page; viewing it does not set agreed.
                RetailNavigator.openWebPage(getActivity(), "https://render.example/m/79f1390/1750234432393.html");
                break;

            //  店铺权属
            case R.id.vid_faass_shopowner_content_tv:
                // The chosen id is parsed as an integer; a non-numeric id becomes 0, which
                // isFormValid rejects. fillViews then shows the name looked up from the stored id.
                RetailChoiceDialog rtd = new RetailChoiceDialog(getActivity(), new RetailChoiceDialog.ChoiceListener() {
                    @Override
                    public void onSelect(String id, String name) {
                        dataBean.shopOwner = DevConvertUtils.toInt(id, 0);
                        fillViews();
                    }
                });
                rtd.showType(2);

                break;

            //  与管理人关系
            case R.id.vid_faass_shopadmin_content_tv:
                // Same flow as ownership, writing shopAdmin instead.
                RetailChoiceDialog rtd2 = new RetailChoiceDialog(getActivity(), new RetailChoiceDialog.ChoiceListener() {
                    @Override
                    public void onSelect(String id, String name) {
                        dataBean.shopAdmin = DevConvertUtils.toInt(id, 0);
                        fillViews();
                    }
                });
                rtd2.showType(3);
                break;

        }
    }

    // ========================================================================
    // 继承/接口方法
    // ========================================================================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // 如果 View 不为空
        if (rView != null) {
            ViewGroup viewGroup = (ViewGroup) rView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(rView);
            }
            return rView;
        }
        View view = inflater.inflate(R.layout.fragment_apply_authorized_store_steps3, container, false);
        // mContext is taken from the inflated view before initMethod runs, because initViews uses
        // it for the grid layout manager.
        mContext = view.getContext();
        rView = view;
        unbinder = ButterKnife.bind(this, rView);
        initMethod();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) { // hidden=true 隐藏 , hidden=false 显示
        super.onHiddenChanged(hidden);
        // Show and hide transactions do not pause or resume a fragment, so the lifecycle calls are
        // forwarded here by hand to keep this page in step with its visibility.
        if (hidden) {
            onPause();
            onStop();
        } else {
            onStart();
            onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        isHidden();
    }
}
