/*
 * Renders the grid entries of the personal page, each one a labelled icon with optional badges,
 * and routes a tap to a screen, a service or a share sheet. A tap first logs a tracking event and
 * notifies the optional callback, and then it dispatches. Entries without a target class are
 * matched by their label text; entries with a class open that class, apart from a few special
 * cases. Two entries rely on stored flags: one hides a 'use' badge after its first tap and asks
 * the hosting fragment to refresh, and the other clears an inventory red dot.
 */
package meldaria.aye_aye_paste_android.personal.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.base.ShareHelper;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.SharedPreferencesUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;
import meldaria.aye_aye_paste_android.personal.activity.AntiWebActivity;
import meldaria.aye_aye_paste_android.personal.activity.new_dealer.AjtInventoryManageActivity;
import meldaria.aye_aye_paste_android.personal.activity.new_dealer.NewAatApplyEntranceActivity;
import meldaria.aye_aye_paste_android.personal.fragment.PersonalFragment;
import meldaria.aye_aye_paste_android.sensor.TrackUtils;
import meldaria.aye_aye_paste_android.store.activity.new_dealer.NewProductOrderListActivity;
import meldaria.aye_aye_paste_android.store.activity.team.TeamManagerActivity;
import meldaria.aye_aye_paste_android.store.bean.team.IconVo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.socialize.bean.SHARE_MEDIA;

import dev.utils.app.toast.ToastUtils;
import dev.utils.common.DevCommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalIconAdapter extends BaseQuickAdapter<IconVo, BaseViewHolder> {

    /**
     * Only the four-argument constructor sets this listener. It is told of every tap before the
     * built-in routing runs, and it cannot cancel that routing.
     */
    private IconClickListener listener;

    public interface IconClickListener {
        void onIconClick(IconVo iconVo);
    }

    /**
     * source is passed to the tracking call for each click; fragment is used only to refresh the
     * page after the 来艾助手 entry is tapped.
     */
    private Context context;
    private PersonalFragment fragment;
    private String source;

    public PersonalIconAdapter(Context context, PersonalFragment fragment, String source) {
        super(R.layout.item_personal_icon);
        this.context = context;
        this.fragment = fragment;
        this.source = source;
    }

    public PersonalIconAdapter(Context context, PersonalFragment fragment, String source, IconClickListener listener) {
        super(R.layout.item_personal_icon);
        this.context = context;
        this.fragment = fragment;
        this.source = source;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final IconVo item) {
        // A null item leaves the recycled row with whatever was bound to it before.
        if (item != null) {

            TextView tvIcon = helper.getView(R.id.ipi_tv);
            tvIcon.setText(DevCommonUtils.toCheckValue(item.mHint));
            tvIcon.setCompoundDrawables(null, UiUtils.paddingDrawable(item.mDraw), null, null);

            // has_click becomes true once the 来艾助手 entry has been tapped. Until then that entry
            // shows its ipi_use_tv badge, and every other entry keeps the badge hidden.
            boolean hasClick = SharedPreferencesUtils.getBoolean("has_click", false);
            if (item.mHint.equals("来艾助手")) {
                helper.setVisible(R.id.ipi_use_tv, !hasClick);
            } else {
                helper.setVisible(R.id.ipi_use_tv, false);
            }

            // The red dot follows mIsShowRed, which the inventory branch below clears in memory.
            helper.setGone(R.id.ipi_red_iv, item.mIsShowRed);

            tvIcon.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    //神策埋点  来艾功能按钮点击
                    try {
                        // Tracking errors are caught so that a failure there does not block the
                        // navigation that follows.
                        TrackUtils.laiaiFunctionBtnClick(source, item.mHint);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (listener != null) {
                        listener.onIconClick(item);
                    }
                    // With no target class, the label text picks the action; a label that matches
                    // none of these entries does nothing.
                    if (item.mClass == null) {
                        if (TextUtils.equals("艾艾贴小秘书", item.mHint)) {
                            AppHelper.startServiceByCode(BaseApplication.currentActivity, 101);
                        } else if (TextUtils.equals("购买艾产品", item.mHint)) {
                            ActivityNavigator.openProductReclassify(BaseApplication.currentActivity, 2, "16");
                        } else if (TextUtils.equals("防伪查询", item.mHint)) {
                            Intent intent = new Intent(BaseApplication.currentActivity, AntiWebActivity.class);
                            intent.putExtra("url", "https://app.shop.example/web/fangwei/index.html");
                            intent.putExtra("title", "防伪查询");
                            ActivityNavigator.openIntent(BaseApplication.currentActivity, intent);
                        } else if (TextUtils.equals("推荐给好友", item.mHint)) {
                            showShareDialog();
                        } else if (TextUtils.equals("我的服务", item.mHint)) {
                            // Note the argument order: mParameter2 is passed before mParameter.
                            ActivityNavigator.openMyService(BaseApplication.currentActivity, item.mParameter2, item.mParameter);
                        } else if (TextUtils.equals("经销商申请", item.mHint)) {
                            ActivityNavigator.openClass(BaseApplication.currentActivity, NewAatApplyEntranceActivity.class);
                        } else if (TextUtils.equals("客服咨询", item.mHint)) {
                            AppHelper.startServiceByCode(BaseApplication.currentActivity, 106);
                        } else if (TextUtils.equals("新客户申请", item.mHint)) {
                            ActivityNavigator.openClass(BaseApplication.currentActivity, item.mClass);
                        } else if (TextUtils.equals("抵扣金", item.mHint)) {
                            ActivityNavigator.openDeductionAmount(BaseApplication.currentActivity);
                        } else if (TextUtils.equals("来艾助手", item.mHint)) {
                            ShareHelper.openMiniProgram();
                            // The flag is saved before the refresh so that the rebind reads true
                            // and hides this entry's badge.
                            SharedPreferencesUtils.putBoolean("has_click", true);
                            //重新刷新布局 小红点消息
                            if (fragment != null) {
                                fragment.refreshAdapters();
                            }
                            if (fragment != null) {
                                fragment.refreshAdapters();
                            }
                        }
                    } else {
                        // Order management is matched by label before any class check. mParameter
                        // must hold an integer string, or Integer.valueOf throws
                        // NumberFormatException inside the click handler.
                        if (TextUtils.equals("订单管理", item.mHint)) {
                            Intent intent = new Intent(BaseApplication.currentActivity, NewProductOrderListActivity.class);
                            intent.putExtra("item", 0);
                            intent.putExtra("source", Integer.valueOf(item.mParameter));
                            ActivityNavigator.openIntent(BaseApplication.currentActivity, intent);
                        } else if (item.mClass.getName().equals(TeamManagerActivity.class.getName())) {
                            checkTeamManagerAndOpen(item.mClass);
                        } else if (item.mClass.getName().equals(AjtInventoryManageActivity.class.getName())) {
                            // The inventory dot is cleared in two places: it is stored under
                            // AJT_KUCUN through putNoClearBoolean, and it is cleared on the item
                            // in memory. notifyItemChanged then rebinds this row so the dot
                            // disappears at once.
                            SharedPreferencesUtils.putNoClearBoolean("AJT_KUCUN", true);
                            item.mIsShowRed = false;
                            notifyItemChanged(helper.getAdapterPosition());
                            ActivityNavigator.openClass(BaseApplication.currentActivity, item.mClass);
                        } else {
                            ActivityNavigator.openClass(BaseApplication.currentActivity, item.mClass);
                        }
                    }
                }
            });
        }
    }

    /**
     * 检查是否是团队长
     */
    private void checkTeamManagerAndOpen(final Class clazz) {
        // Asks the server whether the user has team management rights, and opens the given class
        // only when the reply has code 1 and IsTeamManagement equals the string "1". A failed
        // request, a JSON error or a code-1 reply without that flag shows the unavailable toast. A
        // reply with any other code shows nothing.
        HttpRequest.postJsonAction(ApiRequests.isWallet(), new AbsCallback<JSONObject>() {

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                ToastUtils.showShort("该服务不可用");
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject data) {
                try {
                    // The reply is parsed again from its string form. getInt and getString throw
                    // JSONException when a key is missing or has the wrong type, and the catch
                    // turns that into the toast.
                    JSONObject result = new JSONObject(data.toString());
                    int resultStatus = result.getInt("code");
                    if (resultStatus == 1) {
                        String IsTeamManagement = result.getString("IsTeamManagement");
                        if (TextUtils.equals("1", IsTeamManagement)) {
                            ActivityNavigator.openClass(BaseApplication.currentActivity, clazz);
                        } else {
                            ToastUtils.showShort("该服务不可用");
                        }
                    }
                } catch (JSONException e) {
                    ToastUtils.showShort("该服务不可用");
                }
            }
        });
    }

    /**
     * Opens the share sheet for a web link with a default image, a title and a description, and
     * shows a toast for success, failure or cancel; starting a share does nothing.
     */
    private void showShareDialog() {
        ShareHelper.shareWebLinkWithDefaultImage(BaseApplication.currentActivity, "http://img.shop.example/APPFiles/DefaultImg/100100.jpg",
                "来艾 - 追求健康艾 发现生活美！",
                "点击即可下载。在来艾APP，追求健康艾，发现生活美",
                "https://a.app.qq.com/o/simple.jsp?pkgname=meldaria.aye_aye_paste_android",
                new ShareHelper.ShareCallback() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        ToastUtils.showShort("分享成功!");
                    }

                    @Override
                    public void onError() {
                        ToastUtils.showShort("分享失败!");
                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.showShort("取消分享!");
                    }
                });
    }
}
