/*
 * Binds learning-map course products into list rows. For each item, convert fills the cover, name,
 * lecturer, section count, price, finished mark and course type. Its click handler gates entry to
 * the course. A tap is refused with a toast when showProduct is 0, or with a dialog when the clerk
 * level in XunaiActivity.roleStatic is below the product's showLevel. Otherwise it reports the
 * product id to the optional callback, then opens course detail with the constructor's map and day
 * ids.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.dialog.TipDialog;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.StudyMapProductListVO;
import meldaria.aye_aye_paste_android.jiayi.common.http.ImageLoader;
import meldaria.aye_aye_paste_android.jiayi.common.utils.JiaYiIntentUtils;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;
import meldaria.aye_aye_paste_android.xunai.XunaiActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.app.toast.ToastUtils;
import dev.utils.common.DevStringUtils;

import android.support.annotation.Nullable;

import java.util.List;

public class LearningMapProductAdapter extends BaseQuickAdapter<StudyMapProductListVO, BaseViewHolder> {

    /**
     * Map and day ids are only stored here and forwarded to course detail on click, so the opened
     * course is tied to this map day.
     */
    private int mapId;
    private int dayId;
    private DevCallback<Integer> callback;

    public LearningMapProductAdapter(@Nullable List<StudyMapProductListVO> listVOS,int mapId,int dayId,DevCallback<Integer> callback) {
        super(R.layout.item_learning_product_map, listVOS);
        this.mapId = mapId;
        this.dayId = dayId;
        this.callback = callback;
    }

    /**
     * Cuts a string down to its first ten characters, so "abcdefghijkl" becomes "abcdefghij";
     * shorter strings come back unchanged, and null or empty input gives "".
     */
    private String dateFormat(String date) {
        if (DevStringUtils.isNotEmpty(date)) {
            if (date.length() > 10) return date.substring(0, 10);
            return date;
        }
        return "";
    }

    @Override
    protected void convert(BaseViewHolder holder, StudyMapProductListVO model) {
        ImageLoader.with(mContext, model.productPic, R.drawable.ic_laiai_portrait, R.drawable.ic_laiai_portrait, ((ImageView) holder.getView(R.id.iv_img)));
        // tv_date shows the lecturer name. setGone(id, true) makes a view visible, so tv_finish
        // shows only when studyStatus is 1. A price is shown only when isFree is not 1, as the raw
        // price value after a yuan sign.
        holder.setText(R.id.tv_name, model.productName)
                .setText(R.id.tv_date, model.lecturerName)
                .setText(R.id.tv_stage, "更新至"+ model.totalCatalogue+ "节")
                .setText(R.id.tv_free, model.isFree==1?"免费":"¥" +model.price)
                .setGone(R.id.tv_finish,model.studyStatus==1)
                .setText(R.id.tv_type, model.courseType==1?"音频教程":"视频教程")
                .setOnClickListener(R.id.lay_root, v -> {
                    // A showProduct of 0 stops the tap here with a short toast, so neither the
                    // callback nor navigation runs.
                    if (model.showProduct == 0){
                        ToastUtils.showShort("需要按顺序学习完前面的课程才能学习本内容");
                        return;
                    }
                    // A positive showLevel requires the static role's clerkLevel to reach it; with
                    // showLevel 3 and clerkLevel 2 the dialog shows and the tap ends. A showLevel
                    // of 0 skips the check.
                    if (model.showLevel > 0 && XunaiActivity.roleStatic.clerkLevel < model.showLevel) {
                        new TipDialog(v.getContext(),"提示","当前课程的最低学习等级为" + model.levelName + "，您当前等级不足，赶紧去升级吧~", v1 -> {
                        }).show();
                        return;
                    }
                    // The callback is optional and fires before navigation, so the listener sees
                    // the product id even though the screen then changes.
                    if (callback != null){
                        callback.callback(model.productId);
                    }
                    // The view's context is cast to Activity, so this adapter must be shown inside
                    // an Activity context or the cast throws.
                    JiaYiIntentUtils.courseDetail((Activity) v.getContext(), model.productType, model.productId, model.courseType, -1,mapId,dayId);
                });
    }
}
