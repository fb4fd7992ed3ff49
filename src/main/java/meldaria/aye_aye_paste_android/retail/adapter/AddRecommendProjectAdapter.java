/*
 * Shows recommend-project rows, each pairing a chosen project with a banner image that can be
 * uploaded. convert picks the picture area from three states: a bannerPath with no local file
 * shows the remote image, loadStatus 0 shows the add prompt, and otherwise the local file is
 * shown, with a retry mask when loadStatus is 2. isLoading adds a looping Lottie animation. In
 * select mode a check icon appears and most taps go to onItemClick; otherwise taps ask the
 * listener to pick a project, add a picture or retry. updateUploadState and updateProjectInfo call
 * onDataChanged before editing row data.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.retail.bean.AddRecommendProjectBean;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.File;

public class AddRecommendProjectAdapter extends BaseQuickAdapter<AddRecommendProjectBean.ItemsRecommendListBean, BaseViewHolder> {
    private Context context;
    /**
     * When true, the check icon is shown and taps report onItemClick instead of their normal
     * actions; setSelectMode does not refresh the list itself.
     */
    private boolean selectMode;

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    public void setListener(RecommendActionListener listener) {
        this.listener = listener;
    }

    private RecommendActionListener listener;

    public AddRecommendProjectAdapter(Context context){
        super(R.layout.item_add_recommend_project);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddRecommendProjectBean.ItemsRecommendListBean item) {
        if (item != null) {
            // Every click handler below reports this position as captured at bind time;
            // updateUploadState rebinds all rows through notifyDataSetChanged, which refreshes it.
            int layoutPosition = helper.getLayoutPosition();
            helper.setGone(R.id.iarp_view, layoutPosition != 0);
            helper.setTag(R.id.iarp_lav, "" + layoutPosition);
            helper.setTag(R.id.iarp_mask_tv, "" + layoutPosition);
            // itemsId 0 means no project is chosen, so the title falls back to the selection
            // prompt in black; otherwise it shows the project name passed through
            // truncateWithSuffix with 14 and "...", in c_333333.
            helper.setText(R.id.iarp_project_name_tv, item.itemsId == 0 ? "选择推荐项目" : ("已选(" + AppHelper.truncateWithSuffix(item.projectName, 14, "...") + ")"));
            helper.setTextColor(R.id.iarp_project_name_tv, item.itemsId == 0 ? context.getResources().getColor(R.color.black) : context.getResources().getColor(R.color.c_333333));
            helper.setGone(R.id.iarp_select_iv, selectMode);
            ImageView iarpAddPicIv = (ImageView) helper.getView(R.id.iarp_add_pic_iv);
            // A row with a bannerPath but no local filePath shows only the remote image; the add
            // prompt and the mask are hidden.
            if(!TextUtils.isEmpty(item.bannerPath)&&TextUtils.isEmpty(item.filePath)){
                helper.setGone(R.id.iarp_empty_tv, false);
                helper.setGone(R.id.iarp_add_pic_iv, true);
                helper.setGone(R.id.iarp_mask_tv, false);
                // The img_tag_id tag holds the path last loaded into this view, so rebinding the
                // same row starts no new load; the tag is set before loading so the next bind sees
                // it.
                if(!AppHelper.isImageTagEqual(iarpAddPicIv,item.bannerPath)){
                    iarpAddPicIv.setTag(R.id.img_tag_id, item.bannerPath);
                    ImageLoader2.getInstance().loadRoundedImage(context, item.bannerPath, iarpAddPicIv, R.drawable.official_material_placeholder, R.drawable.official_material_placeholder, 8);
                }
            }else {
                // loadStatus 0 means no picture yet, so only the empty add prompt is visible.
                if (item.loadStatus == 0) {
                    helper.setGone(R.id.iarp_empty_tv, true);
                    helper.setGone(R.id.iarp_add_pic_iv, false);
                    helper.setGone(R.id.iarp_mask_tv, false);
                }else {
                    helper.setGone(R.id.iarp_empty_tv, false);
                    helper.setGone(R.id.iarp_add_pic_iv, true);
                    // Status 2 marks a failed upload and shows the retry mask; status 1, set on
                    // success, shows the picture without it.
                    if (item.loadStatus == 2) {
                        helper.setGone(R.id.iarp_mask_tv, true);
                        helper.setText(R.id.iarp_mask_tv, "重新上传");
                    } else {
                        helper.setGone(R.id.iarp_mask_tv, false);
                    }
                    if(!AppHelper.isImageTagEqual(iarpAddPicIv,item.filePath)){
                        iarpAddPicIv.setTag(R.id.img_tag_id, item.filePath);
                        // The local file is centre-cropped, rounded with radius 8 and cached on
                        // disk, behind the same tag check as the remote branch.
                        RequestOptions options = new RequestOptions()
                                .centerCrop()
                                .placeholder(R.color.c_f6f6f6)
                                .transform(new ImageLoader2.RoundedCornerTransform(context, 8))
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .priority(Priority.HIGH);
                        Glide.with(context)
                                .load(item.filePath)
                                .apply(options)
                                .into(iarpAddPicIv);
                    }
                }
            }
            LottieAnimationView lottieAnimationView = (LottieAnimationView) helper.getView(R.id.iarp_lav);
            // While uploading, the mask is hidden even when loadStatus is 2, so retry cannot be
            // tapped in the middle of an upload.
            if (item.isLoading) {
                helper.setGone(R.id.iarp_mask_tv, false);
                lottieAnimationView.setVisibility(View.VISIBLE);
                // The animation starts only when it is not already running, so repeated binds
                // during one upload do not restart the loop from frame zero.
                if (!lottieAnimationView.isAnimating()) {
                    // The Lottie animation loops until it is stopped in the non-loading branch.
                    lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
                    lottieAnimationView.setProgress(0);
                    lottieAnimationView.setSpeed(1.2f);
                    lottieAnimationView.playAnimation();
                }
            } else {
                lottieAnimationView.setVisibility(View.GONE);
                if (lottieAnimationView.isAnimating()) {
                    lottieAnimationView.pauseAnimation();
                }
            }
            ImageView iarpSelectIv = (ImageView) helper.getView(R.id.iarp_select_iv);
            iarpSelectIv.setSelected(item.isChecked);
            helper.setOnClickListener(R.id.iarp_mask_tv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The mask acts as retry only on a failed row that is not uploading; any other
                    // tap on it counts as item selection, and only in select mode.
                    if (item.loadStatus == 2) {
                        if (listener != null && !item.isLoading) {
                            listener.onRetryUpload(layoutPosition);
                        }
                    } else {
                        if (selectMode) {
                            if (listener != null) {
                                listener.onItemClick(layoutPosition);
                            }
                        }
                    }
                }
            });
            // The check icon reports onItemClick whether or not select mode is on, though it is
            // visible only in select mode.
            iarpSelectIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(layoutPosition);
                    }
                }
            });
            helper.setOnClickListener(R.id.iarp_select_project_rl, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectMode) {
                        if (listener != null) {
                            listener.onItemClick(layoutPosition);
                        }
                    } else {
                        if (listener != null) {
                            listener.onSelectProject(layoutPosition);
                        }
                    }
                }
            });
            helper.setOnClickListener(R.id.iarp_empty_tv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectMode) {
                        if (listener != null) {
                            listener.onItemClick(layoutPosition);
                        }
                    } else {
                        // Outside select mode, tapping the empty prompt starts picture selection
                        // unless an upload is in progress; the picture view below behaves the same
                        // way.
                        if (listener != null && !item.isLoading) {
                            listener.onAddPicClick(layoutPosition);
                        }
                    }
                }
            });
            helper.setOnClickListener(R.id.iarp_add_pic_iv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(selectMode){
                        if (listener != null) {
                            listener.onItemClick(layoutPosition);
                        }
                    }else {
                        if (listener != null && !item.isLoading) {
                            listener.onAddPicClick(layoutPosition);
                        }
                    }
                }
            });
            helper.setOnClickListener(R.id.iarp_rl, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(selectMode) {
                        if (listener != null) {
                            listener.onItemClick(layoutPosition);
                        }
                    }
                }
            });
        }
    }

    /**
     * The listener is told before the fields change, and nothing here refreshes the list, so the
     * new name appears only after a later rebind.
     */
    public void updateProjectInfo(int position, String projectName,int projectId) {
        if (listener != null) {
            listener.onDataChanged();
        }
        getData().get(position).itemsId = projectId;
        getData().get(position).projectName = projectName;
    }
    /**
     * For example, a call with uploading true for row 2 sets isLoading and the local file but
     * keeps loadStatus. A later call with uploading false and success true sets loadStatus 1 and
     * bannerPath to url. convert then shows the local file without a mask, because filePath is no
     * longer empty. file must be non-null, since its path is read directly.
     */
    public void updateUploadState(boolean uploadIng,boolean upLoadSuccess,int position,String url,File file){
        if (listener != null) {
            listener.onDataChanged();
        }
        getData().get(position).isLoading = uploadIng;
        getData().get(position).picFile=file;
        getData().get(position).filePath=file.getPath();
        if(!uploadIng){
            getData().get(position).loadStatus=upLoadSuccess?1:2;
        }
        if(upLoadSuccess){
            getData().get(position).bannerPath=url;
        }
        notifyDataSetChanged();
    }

    public interface RecommendActionListener{
        void onAddPicClick(int position);
        void onSelectProject(int position);
        void onItemClick(int position);
        void onRetryUpload(int position);
        void onDataChanged();
    }
}
