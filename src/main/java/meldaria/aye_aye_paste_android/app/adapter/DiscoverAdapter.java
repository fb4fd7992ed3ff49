/*
 * Shows the discover-page tiles, each with a background image, a title and a description. Each
 * tile's clickType, from 1 to 7, decides where a tap leads. Types 1, 2 and 5 send a logged-out
 * user to LoginActivity instead of their target. Types 3 and 6 open their screens without a login
 * check, and any clickType outside 1–7 does nothing. Every navigation launches from
 * BaseApplication.currentActivity rather than from the adapter's own context.
 */
package meldaria.aye_aye_paste_android.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.bean.DiscoverHoneBean;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.LoginUtils;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.circle.activity.CircleHomeActivity;
import meldaria.aye_aye_paste_android.jiayi.common.utils.JiaYiIntentUtils;
import meldaria.aye_aye_paste_android.login.LoginActivity;
import meldaria.aye_aye_paste_android.personal.activity.MyBusinessCardActivity;
import meldaria.aye_aye_paste_android.personal.activity.MyClientActivity;
import meldaria.aye_aye_paste_android.sensor.TrackUtils;
import meldaria.aye_aye_paste_android.store.activity.MaterialSubClassificationActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.app.ClickUtils;
import dev.utils.common.DevCommonUtils;

public class DiscoverAdapter extends BaseQuickAdapter<DiscoverHoneBean.DataBean, BaseViewHolder> {

    /**
     * Used only to load images; navigation goes through BaseApplication.currentActivity instead.
     */
    private Context context;

    public DiscoverAdapter(Context context) {
        super(R.layout.item_discover);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscoverHoneBean.DataBean item) {
        if (item != null) {
            // Any exception while binding a row is printed and swallowed. The row then keeps
            // whatever views were already set before the failure.
            try {
                ImageView imageView = helper.getView(R.id.fid_iv);
                ImageLoader2.getInstance().loadImage(context, item.backgroundUrl, imageView, R.drawable.discover_home_placeholder, R.drawable.discover_home_placeholder, null);

                helper.setText(R.id.fid_title_tv, DevCommonUtils.toCheckValue(item.title));
                helper.setText(R.id.fid_describe_tv, DevCommonUtils.toCheckValue(item.describe));

                helper.setOnClickListener(R.id.fid_fl, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ignore repeated fast clicks
                        if (ClickUtils.isFastDoubleClick(R.id.fid_fl)) {
                            return;
                        }
                        // item.remark holds the target address for types 1 and 4; those branches
                        // do nothing when it is empty.
                        switch (item.clickType) {
                            case 1:
                                if (LoginUtils.isNotLoggedIn()) {
                                    ActivityNavigator.openClass(BaseApplication.currentActivity, LoginActivity.class);
                                } else {
                                    if (!TextUtils.isEmpty(item.remark)) {
                                        ActivityNavigator.openRetailWeb(BaseApplication.currentActivity, item.remark);
                                    }
                                }
                                break;
                            case 2:
                                if (LoginUtils.isNotLoggedIn()) {
                                    ActivityNavigator.openClass(BaseApplication.currentActivity, LoginActivity.class);
                                } else {
                                    TrackUtils.laiaiFunctionBtnClick("发现", "来艾名片");
                                    ActivityNavigator.openClass(BaseApplication.currentActivity, MyBusinessCardActivity.class);
                                }
                                break;
                            // This branch opens the circle screen even for logged-out users.
                            case 3:
                                TrackUtils.laiaiFunctionBtnClick("发现", "我的圈子");
                                ActivityNavigator.openClass(BaseApplication.currentActivity, CircleHomeActivity.class);
                                break;
                            // Unlike type 1, a web tile needs no login and passes the tile title
                            // to the web screen.
                            case 4:
                                if (!TextUtils.isEmpty(item.remark)) {
                                    ActivityNavigator.openWebWithTitle(BaseApplication.currentActivity, item.title, item.remark);
                                }
                                break;
                            case 5:
                                if (LoginUtils.isNotLoggedIn()) {
                                    ActivityNavigator.openClass(BaseApplication.currentActivity, LoginActivity.class);
                                } else {
                                    TrackUtils.laiaiFunctionBtnClick("发现", "客户管理");
                                    ActivityNavigator.openClass(BaseApplication.currentActivity, MyClientActivity.class);
                                }
                                break;
                            case 6:
                                TrackUtils.laiaiFunctionBtnClick("发现", "素材中心");
                                ActivityNavigator.openClass(BaseApplication.currentActivity, MaterialSubClassificationActivity.class);
                                break;
                            // The clicked view itself is handed on to JiaYiIntentUtils, not only
                            // the activity.
                            case 7:
                                JiaYiIntentUtils.jiayi(BaseApplication.currentActivity, v);
                                break;
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
