/*
 * Lists posts from the current user's business card circle. Each row takes its avatar and display
 * name from the logged-in user held by UserLoginManager, not from the post. It decodes the Base64
 * post text, formats the post time, and lays the attached pictures out in a nested RecyclerView
 * backed by BusinessCardNinePicAdapter. An exception while binding a row is printed, and the row
 * stays partly filled.
 */
package meldaria.aye_aye_paste_android.personal.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.widget.CircularImageView;
import meldaria.aye_aye_paste_android.personal.bean.BcDynamicBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.common.DevCommonUtils;

import java.util.List;

public class BusinessCardCircleAdapter extends BaseQuickAdapter<BcDynamicBean.DataBean.ListBean, BaseViewHolder>{
    private Context context;
    public BusinessCardCircleAdapter(Context context) {
        super(R.layout.item_business_card_circle);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, BcDynamicBean.DataBean.ListBean item) {
        if(item!=null){
            try {
                // The spacer ivcc_space_view is hidden only when the layout position equals the
                // data size. For example, with five items it is hidden at layout position 5, and
                // every other row shows it.
                if (helper.getLayoutPosition() == getData().size()) {
                    helper.setGone(R.id.ivcc_space_view, false);
                }else {
                    helper.setGone(R.id.ivcc_space_view, true);
                }

                CircularImageView civ = (CircularImageView) helper.getView(R.id.ivcc_header_iv);
                UserLoginManager userLoginManager = UserLoginManager.INSTANCE;
                String headerImg = userLoginManager.loginBean.getUserHeadImg();
                // An empty avatar URL falls back to a fixed default image address, and
                // rc_default_portrait serves as both the placeholder and the error image.
                ImageLoader2.displayImage(context, TextUtils.isEmpty(headerImg) ? "http://img.app.example/APPFiles/DefaultImg/UserImage.png":headerImg,R.drawable.rc_default_portrait, R.drawable.rc_default_portrait,civ);
                helper.setText(R.id.ivcc_nick_name, DevCommonUtils.toCheckValue(userLoginManager.loginBean.getLaiaiNumber(), userLoginManager.loginBean.getNickName()));//助聊号码+昵称
                helper.setText(R.id.ivcc_content_tv, AppHelper.CryptoUtils.decodeBase64(item.circleContent));
                helper.setText(R.id.ivcc_time_tv, AppHelper.DateUtils2.formatSmartTime("yyyy-MM-dd HH:mm",item.addTime));
                RecyclerView rv = (RecyclerView) helper.getView(R.id.ivcc_rv);
                List<BcDynamicBean.DataBean.ListBean.CirclePicListBean> circlePicList = item.circlePicList;
                // The column count follows the picture count: one picture uses 1 column, exactly
                // four use 2 columns (a 2x2 grid), and any other count uses 3. Every bind sets a
                // new layout manager and a new BusinessCardNinePicAdapter.
                if(circlePicList.size()>0){
                    helper.setGone(R.id.ivcc_rv,true);
                    rv.setLayoutManager(circlePicList.size()==1? new GridLayoutManager(context,1):circlePicList.size()==4?new GridLayoutManager(context,2): new GridLayoutManager(context,3));
                    rv.setAdapter(new BusinessCardNinePicAdapter(context,circlePicList));
                }else{
                    helper.setGone(R.id.ivcc_rv,false);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }


}
