/*
 * Shows a list of degree and certificate items, each with a lit or unlit picture chosen from its
 * id and status, and sizes every picture from one of two dimension sets picked by the item count.
 * While binding, it pulses an unclaimed item whose score the stored user credit reaches, but only
 * while the shared isAnimShow flag is false. Tapping an item re-reads the credit and, if it still
 * reaches the item's score, stops that position's pulse and opens a DegreeDialog. Confirming the
 * dialog marks the item claimed (status 1) and reports its id through ReceiveDegreeCallBack. Each
 * pulse handle is stored twice: as a tag on the row layout, for recycling, and in a map keyed by
 * position, for clicks.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.SharedPreferencesUtils;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.MyDegreeList;
import meldaria.aye_aye_paste_android.jiayi.business.personal.constants.PersonalKeyConstants;
import meldaria.aye_aye_paste_android.jiayi.business.personal.widget.DegreeDialog;
import meldaria.aye_aye_paste_android.jiayi.business.personal.widget.Techniques;
import meldaria.aye_aye_paste_android.jiayi.business.personal.widget.YoYo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JyDegreeAdapter extends BaseQuickAdapter<MyDegreeList.UserDiplomaListBean, BaseViewHolder> {


    /**
     * Called with the item's id after a claim is confirmed in the dialog; it is not called for an
     * id of 0.
     */
    public interface ReceiveDegreeCallBack {
        void onReceive(int degreeId);
    }

    public void setReceiveDegreeCallBack(ReceiveDegreeCallBack o) {
        this.mReceiveDegreeCallBack = o;
    }

    /**
     * May stay null; every call site checks it before use.
     */
    public ReceiveDegreeCallBack mReceiveDegreeCallBack;

    private Context mContext;

    /**
     * Both arrays hold, by index, the picture's height, its width, its left margin and its top and
     * bottom margin, in pixels. daArys serves lists of up to three items and xiaoArys serves lists
     * of four or more.
     */
    private float[] daArys = new float[4];
    private float[] xiaoArys = new float[4];
    /**
     * Shared by every row: while it is true, convert starts no new pulse. Starting a pulse sets
     * it; stopping a recycled row's pulse or confirming a claim clears it.
     */
    private boolean isAnimShow = false;
    /**
     * Keyed by the adapter position at the time the pulse started; a later pulse at the same
     * position overwrites the entry.
     */
    private Map<Integer,YoYo.YoYoString> mYoStringHashMap = new HashMap<>();
    private List<MyDegreeList.UserDiplomaListBean> mDate = new ArrayList<>();

    public JyDegreeAdapter(Context mContext, @Nullable List<MyDegreeList.UserDiplomaListBean> data) {
        super(R.layout.item_jy_degree, data);
        this.mContext = mContext;
        //小尺寸学位图
        xiaoArys[0] = mContext.getResources().getDimension(R.dimen.x234);
        xiaoArys[1] = mContext.getResources().getDimension(R.dimen.x186);
        xiaoArys[2] = mContext.getResources().getDimension(R.dimen.x22);
        xiaoArys[3] = mContext.getResources().getDimension(R.dimen.x48);
        //大尺寸学位图
        daArys[0] = mContext.getResources().getDimension(R.dimen.x264);
        daArys[1] = mContext.getResources().getDimension(R.dimen.x212);
        daArys[2] = mContext.getResources().getDimension(R.dimen.x27);
        daArys[3] = mContext.getResources().getDimension(R.dimen.x48);
    }

    /**
     * 停止动画
     */
    private void clearAnim(int pos){
        // A position that never pulsed has no entry, so nothing is stopped. The entry stays in the
        // map after stopping.
        YoYo.YoYoString yoYoString = mYoStringHashMap.get(pos);
        if (yoYoString!=null){
            yoYoString.stop(true);
        }
    }

    /**
     * 加载学位图样
     *
     * @param id      1本科,2博士,3硕士
     * @param isBlack 是否为点亮状态
     */
    private Drawable getDrawable(int id, boolean isBlack) {
        // Ids outside 1 to 7 return null, so convert clears the picture's background. Id 4 uses
        // the same drawable whether lit or not.
        Drawable drawable = null;
        if (id == 1) {
            if (isBlack) {
                drawable = mContext.getResources().getDrawable(R.drawable.my_bachelor_rel);
            } else {
                drawable = mContext.getResources().getDrawable(R.drawable.my_bachelor_nor);
            }
        } else if (id == 2) {
            if (isBlack) {
                drawable = mContext.getResources().getDrawable(R.drawable.my_doctor_rel);
            } else {
                drawable = mContext.getResources().getDrawable(R.drawable.my_doctor_nor);
            }
        } else if (id == 3) {
            if (isBlack) {
                drawable = mContext.getResources().getDrawable(R.drawable.my_master_rel);
            } else {
                drawable = mContext.getResources().getDrawable(R.drawable.my_master_nor);
            }
        } else if (id == 4) {
            drawable = mContext.getResources().getDrawable(R.drawable.my_certificate);
        } else if (id == 5) {
            if (isBlack) {
                drawable = mContext.getResources().getDrawable(R.drawable.my_katyn_pavilion_rel);
            } else {
                drawable = mContext.getResources().getDrawable(R.drawable.my_katyn_pavilion_nor);
            }
        } else if (id == 6) {
            if (isBlack) {
                drawable = mContext.getResources().getDrawable(R.drawable.my_cabinet_rel);
            } else {
                drawable = mContext.getResources().getDrawable(R.drawable.my_cabinet_nor);
            }
        } else if (id == 7) {
            if(isBlack){
                drawable = mContext.getResources().getDrawable(R.drawable.my_diange_rel);
            }else {
                drawable = mContext.getResources().getDrawable(R.drawable.my_diange_nor);
            }
        }
        return drawable;
    }

    /**
     * 未领取,已领取,已查看
     * 0,没亮度,1,亮度,
     */
    private boolean isBright(int status) {
        // Only status 0 is unlit; any other value, such as the 1 set by a confirmed claim, shows
        // the lit drawable.
        return status != 0;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MyDegreeList.UserDiplomaListBean item) {
        if (item != null) {
            ImageView img = helper.getView(R.id.ijd_degree_iv);
            RelativeLayout relativeLayout = helper.getView(R.id.ijd_degree_rl);
            // A recycled holder may still pulse from its previous row, so its animation is stopped
            // before rebinding and a pulse may start again.
            Object oldAnim = relativeLayout.getTag(R.id.ijd_degree_rl);
            if (oldAnim instanceof YoYo.YoYoString) {
                ((YoYo.YoYoString) oldAnim).stop(true);
                relativeLayout.setTag(R.id.ijd_degree_rl, null);
                // Clearing the shared flag lets this row, or a later one, start a pulse again.
                isAnimShow = false;
            }
            // Sizing uses the total count: four or more items use the small set. The pulse centre
            // uses the same count.
            if (getItemCount()>3){
                RelativeLayout.LayoutParams layoutParams =
                        (RelativeLayout.LayoutParams) img.getLayoutParams();
                layoutParams.height = (int) xiaoArys[0];
                layoutParams.width = (int) xiaoArys[1];
                layoutParams.setMargins((int) xiaoArys[2], (int) xiaoArys[3], 0, (int) xiaoArys[3]);
                img.setLayoutParams(layoutParams);
            }else {
                RelativeLayout.LayoutParams layoutParams =
                        (RelativeLayout.LayoutParams) img.getLayoutParams();
                layoutParams.height = (int) daArys[0];
                layoutParams.width = (int) daArys[1];
                layoutParams.setMargins((int) daArys[2], (int) daArys[3], 0, (int) daArys[3]);
                img.setLayoutParams(layoutParams);
            }

            // Credit comes from the default shared preferences and is 0 when absent, so an item is
            // eligible only if its score is at most the stored value.
            int j = SharedPreferencesUtils.getIntFromDefaultPrefs(PersonalKeyConstants.USER_CREDIT, 0);

            img.setBackground(getDrawable(item.id, isBright(item.status)));

            //学位图样动画控制
            if (!isAnimShow){
                // The seven checks differ only in the id, so any item with an id from 1 to 7
                // pulses when it is unclaimed and the credit reaches its score. Example: credit
                // 500, score 300, status 0 and id 2 start a pulse.
                if (item.id==1&&item.status==0&&j >= item.score){
                    isAnimShow = true;
                    startShakeByViewAnim(relativeLayout,helper.getAdapterPosition());
                }
                if (item.id==2&&item.status==0&&j >= item.score){
                    isAnimShow = true;
                    startShakeByViewAnim(relativeLayout,helper.getAdapterPosition());
                }
                if (item.id==3&&item.status==0&&j >= item.score){
                    isAnimShow = true;
                    startShakeByViewAnim(relativeLayout,helper.getAdapterPosition());
                }
                if (item.id==4&&item.status==0&&j >= item.score){
                    isAnimShow = true;
                    startShakeByViewAnim(relativeLayout,helper.getAdapterPosition());
                }
                if (item.id==5&&item.status==0&&j >= item.score){
                    isAnimShow = true;
                    startShakeByViewAnim(relativeLayout,helper.getAdapterPosition());
                }
                if (item.id==6&&item.status==0&&j >= item.score){
                    isAnimShow = true;
                    startShakeByViewAnim(relativeLayout,helper.getAdapterPosition());
                }
                if (item.id==7&&item.status==0&&j >= item.score){
                    isAnimShow = true;
                    startShakeByViewAnim(relativeLayout,helper.getAdapterPosition());
                }
            }
            //点击图样控制
            setClickListener(relativeLayout,helper.getAdapterPosition());
        }
    }

    /**
     * 点击图样
     */
    private void setClickListener(final RelativeLayout view, final int pos) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap within 200 ms of the previous tap on the same view id is dropped.
                if (dev.utils.app.ClickUtils.isFastDoubleClick(view.getId(), 200L)) return;
                int j = SharedPreferencesUtils.getIntFromDefaultPrefs(PersonalKeyConstants.USER_CREDIT, 0);
                // If the credit is below the score, the tap does nothing. Example: credit 100 and
                // score 300 open no dialog.
                int k = getData().get(pos).score;
                //进行学位点击事件处理
                if (j >= k) {
                    operateClickListener(pos);
                }
            }
        });
    }

    /**
     * 点击后作出的反应
     */
    private void operateClickListener(final int pos) {
        final Drawable drawable;
        String degreeName = "";
        // Stops the pulse recorded for this position before the dialog opens.
        clearAnim(pos);
        int id = getData().get(pos).id;
        int j = SharedPreferencesUtils.getIntFromDefaultPrefs(PersonalKeyConstants.USER_CREDIT, 0);
        int k = getData().get(pos).score;
        // The credit is read again here; the unlit branch runs only if the credit dropped after
        // the click check.
        if (j >= k) {
            drawable = getDrawable(id, true);
            // Id 4 shows no name in the dialog; every other id passes the item's own name.
            if (id == 4) {
                degreeName = "";
            } else {
                degreeName = getData().get(pos).name;
            }
        } else {
            drawable = getDrawable(id, false);
        }
        DegreeDialog degreeDialog = new DegreeDialog(mContext, drawable, degreeName, getData().get(pos).id,getData().get(pos).gmtCreate,getData().get(pos).status, new DegreeDialog.OnConfirmListener() {
            @Override
            public void confirm() {
                // The claim happens only if the credit still reaches the score and the item is
                // still unclaimed, so confirming an item that is already claimed changes nothing.
                if (SharedPreferencesUtils.getIntFromDefaultPrefs(PersonalKeyConstants.USER_CREDIT, 0) >= getData().get(pos).score &&(getData().get(pos).status == 0)) {
                    // No notify is issued in this method, so the lit picture shows only when the
                    // row is bound again.
                    isAnimShow=false;
                    // Both branches set status 1 and report the id, so ids above 3 end the same
                    // way as ids 1 to 3.
                    if (getData().get(pos).id > 3) {//除了本科,硕士,博士
                        getData().get(pos).status = 1;//设置其中学位已领取
                        // An item with id 0 is marked claimed but is not reported.
                        if(getData().get(pos).id != 0){
                            if (mReceiveDegreeCallBack!=null){
                                mReceiveDegreeCallBack.onReceive(getData().get(pos).id);
                            }
                        }
                    } else {
                        //改变状态
                        getData().get(pos).status = 1;
                        if(getData().get(pos).id != 0){
                            if (mReceiveDegreeCallBack!=null){
                                mReceiveDegreeCallBack.onReceive(getData().get(pos).id);
                            }
                        }
                    }
                }
            }
        });
        degreeDialog.show();
    }

    /**
     * 为view添加抖动动画
     */
    private void startShakeByViewAnim(final RelativeLayout view, int pos) {
        // The pulse pivots on the centre of the picture, taken from the same dimension set convert
        // used. Example: width w and height h give the pivot (w/2, h/2).
        float centerX =0,centerY=0;
        if (getItemCount()>3){
            centerX = xiaoArys[1] / 2.0f;
            centerY = xiaoArys[0] / 2.0f;

        }else {
            centerX = daArys[1]/2.0f;
            centerY = daArys[0]/2.0f;
        }
        // repeat(-1) loops the 1.2 s pulse until it is stopped through the returned handle.
        YoYo.YoYoString play = YoYo.with(Techniques.Pulse)
                .setCenterXY(centerX, centerY)
                .repeat(-1)//无限重复
                .duration(1200L).playOn(view);
        // The tag lets convert find and stop this pulse when the holder is recycled; the map lets
        // a click stop it by position.
        view.setTag(R.id.ijd_degree_rl, play);
        mYoStringHashMap.put(pos, play);
    }
}
