/*
 * Shows the user's wallet screen: points, an account balance fetched by a payment-user ID, and
 * entries that open other screens or web pages. On creation it starts three independent requests.
 * The first is a marketing login, whose stored status and data later decide which marketing page
 * and cookie a click opens. The second is a balance lookup that fills userInfo and the money text.
 * The third is a permission check that sets the shared walletEnabled flag, which gates the
 * balance, bank-card and payment-management entries. A successful recharge event re-runs only the
 * balance lookup.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.BaseWebActivity;
import meldaria.aye_aye_paste_android.app.bean.LoginBean;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.event.RechargeEvent;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.http.MessageCode;
import meldaria.aye_aye_paste_android.personal.bean.PingppUserInfo;
import meldaria.aye_aye_paste_android.personal.dialog.WalletProtocolDialog;
import meldaria.aye_aye_paste_android.store.activity.MyCouponActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import android.support.annotation.RequiresApi;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import dev.utils.app.ActivityUtils;

public class WalletActivity
        extends BaseActivity {
    
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.money)
    TextView mMoney;
    @BindView(R.id.money_layout)
    LinearLayout mMoneyLayout;
    @BindView(R.id.integral)
    TextView mIntegral;
    @BindView(R.id.check)
    LinearLayout mCheck;
    @BindView(R.id.coupon)
    LinearLayout mCoupon;
    @BindView(R.id.bank)
    LinearLayout mBank;
    @BindView(R.id.imageView3)
    ImageView mImageView3;
    @BindView(R.id.marketing)
    LinearLayout mMarketing;
    @BindView(R.id.wallet_manager_iv)
    ImageView mWalletManagerIv;
    @BindView(R.id.media_ll)
    LinearLayout mMediaLl;
    @BindView(R.id.aw_red_rp_rl)
    RelativeLayout awRedRpRl;
    
    /**
     * Stays 0 until the login reply arrives, so a marketing click before then takes the fallback
     * branch.
     */
    private int    status;  //蚁穴登录返回的状态码
    /**
     * Left unchanged when the status is neither 200 nor 201; null on a fresh instance.
     */
    private String data;//200时为token，201时为json数据
    
    /**
     * Null until a successful balance reply, and the balance entry ignores clicks while it is
     * null.
     */
    private PingppUserInfo userInfo;
    /**
     * Static, so its value outlives this activity and is read by the next instance's
     * checkWalletPermission before being reset; only a reply with IsWallet "1" sets it true.
     */
    private static         boolean              walletEnabled = false;
    private WalletProtocolDialog protocolDialog;
    
    
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        // Registered before any request starts, so a RechargeEvent posted while this screen exists
        // reaches onRechargeSuccessEvent; paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Must come before the loaders: loadLoginInfo writes mIntegral at once,
        // checkWalletPermission sets mBank's alpha at once, and the callbacks later write mMoney
        // and mBank.
        ButterKnife.bind(this);
        loadLoginInfo();
        loadBalance();
        checkWalletPermission();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from keeping and calling this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
    
    private void showProtocolDialogIfNeeded() {
        if ("0".equals(UserLoginManager.INSTANCE.loginBean.getIsWallet())) {
            protocolDialog = new WalletProtocolDialog(this);
            protocolDialog.show();
        }
    }
    
    /**
     * Sends the sixteen profile values to the marketing login endpoint and keeps the reply in
     * status and data for the marketing click. Success changes no UI, and failure only shows a
     * toast, leaving status as it was (0 on a new screen).
     */
    private void requestWalletLogin(String agentLevel, String agentName,
                                    String agentType, String email, String isWallet,
                                    String laiaiNumber, String mobile, String nickName1,
                                    String nickName, String photo, String provinceID,
                                    String sex, String userHeadImg, String userID,
                                    String userName, String userType) {
        HttpRequest.execute(ApiRequests.loginAgentApp(
                agentLevel,
                agentName,
                agentType,
                email,
                isWallet,
                laiaiNumber,
                mobile,
                nickName1,
                nickName,
                photo,
                provinceID,
                sex,
                userHeadImg,
                userID,
                userName,
                userType
        ), new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {
                showToast("蚁穴登录失败！");
            }
            
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                try {
                    // Status is stored before data is read, so if reading data throws, status
                    // holds the new code while data keeps its old value.
                    status = response.getInt("status");
                    if (200 == status) {
                        data = response.getString("data");
                    } else if (201 == status) {
                        // A 201 reply carries an object, which is kept as JSON text so it can go
                        // into a cookie value unchanged.
                        data = response.getJSONObject("data").toString();
                    }
                    
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    
    /**
     * Fetches the payment account for the stored payment-user ID and shows its available balance.
     * It does nothing when the ID is empty and ignores failures, leaving the money text as the
     * layout set it.
     */
    private void loadBalance() {
        String pingUserID = UserLoginManager.INSTANCE.loginBean.getPingUserID();
        if (!TextUtils.isEmpty(pingUserID)) {
            HttpRequest.execute(ApiRequests.getPingResult(pingUserID), new AbsCallback<JSONObject>() {
                @Override
                public void onFailure(HttpRequest2 request, Exception exception) {
                
                }
                
                @Override
                public void onSuccess(HttpRequest2 request, JSONObject response) {
                    // Only replies that MessageCode parses as success are deserialized; the raw
                    // JSON is parsed twice, once for the code and once into PingppUserInfo.
                    MessageCode messageCode = MessageCode.parse(response.toString());
                    if (messageCode.isSuccess()) {
                        userInfo = new Gson().fromJson(response.toString(), PingppUserInfo.class);
                        // A missing balance field comes out of Gson as null and is shown as a dash
                        // placeholder instead of empty text.
                        if (userInfo.getData().getAvailable_balance() == null) {
                            mMoney.setText("——");
                        } else {
                            mMoney.setText(userInfo.getData().getAvailable_balance());
                        }
                    }
                }
            });
        }
    }
    
    /**
     * Reads the cached login profile, shows its points and starts the marketing login with it.
     * Agent type and wallet flag are always sent as "0" and nickName1 as empty, whatever the
     * profile holds.
     */
    private void loadLoginInfo() {
        UserLoginManager manager   = UserLoginManager.INSTANCE;
        LoginBean        loginBean = manager.loginBean;
        String           ID        = loginBean.getUserID();  //用户id
        String           name      = loginBean.getUserName();//姓名
        String           agentName = loginBean.getAgentName();
        // manager.loginBean is the same object as loginBean here, so headImg and img come from one
        // profile.
        String           headImg   = manager.loginBean.getUserHeadImg();//头像
        String           level     = loginBean.getAgentLevel(); //等级
        String           nickName  = loginBean.getNickName();   //用户昵称
        String           type      = loginBean.getUserType(); //用户类型
        String           email     = loginBean.getEmail();  //用户邮箱
        String           mobile    = loginBean.getMobile(); //手机码
        String           codeNum   = loginBean.getLaiaiNumber();
        String           sex       = loginBean.getSex();    //性别
        String           provinceID= loginBean.getProvinceID();  //用户地区
        String          img         = manager.loginBean.getPhoto();  //用户照片
      
     mIntegral.setText(loginBean.getPoint());
      
        requestWalletLogin(level,
                agentName,
                "0",
                email,
                "0",
                codeNum,
                mobile,
                "",
                nickName,
                img,
                provinceID,
                sex,
                headImg,
                ID,
                name,
                type);
    
    }
    
    /**
     * Shows the bank entry full (alpha 1.0) or dimmed (0.2) from the shared flag's last value,
     * then clears the flag so the wallet entries stay closed until this request answers.
     */
    private void checkWalletPermission() {
        mBank.setAlpha(walletEnabled ? 1.0f : 0.2f);
        walletEnabled = false;//重置
        HttpRequest.execute(ApiRequests.isWallet(), new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {
                showToast("权限校验失败");
            }
            
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                MessageCode messageCode = MessageCode.parse(response.toString());
                if (messageCode.isSuccess()) {
                    try {
                        // Only a success reply whose IsWallet is the string "1" opens the wallet.
                        // Any other value, a missing key or a failed request leaves the flag false
                        // and does not touch the alpha.
                        if ("1".equals(response.getString("IsWallet"))) {
                            walletEnabled = true;
                            mBank.setAlpha(1.0f);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
    
    /**
     * Gate used by the balance, bank-card and payment-management entries; on false it also shows a
     * short toast, so callers only need to return.
     */
    private boolean checkWalletEnabled() {
        if (walletEnabled) {
            return true;
        } else {
            Toast.makeText(mContext, "钱包功能暂未开放", Toast.LENGTH_SHORT).show();
            return false;
        }
    }
    
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.back,
            R.id.media_ll,
            R.id.money_layout,
            R.id.check,
            R.id.bank,
            R.id.coupon,
            R.id.marketing,
            R.id.wallet_manager_iv, R.id.aw_red_rp_rl,
            R.id.yunshang_ll})
    public void onClick(View view) {
        // Base-class handling runs first, then the switch routes by view id.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.back:
                ActivityUtils.getManager().finishActivity(this);
                break;
            case R.id.media_ll:
                //页面跳转
                Intent mediaIntent = new Intent(WalletActivity.this, BaseWebActivity.class);
                mediaIntent.putExtra("url", "https://app.pasteapp.example/web/song/index.html");
                ActivityNavigator.openIntent(WalletActivity.this, mediaIntent);
                break;
          case R.id.yunshang_ll:
                ActivityNavigator.openYunShangHome(this);
    
                break;
            case R.id.money_layout:
                // Two gates apply: the wallet flag, then a loaded userInfo. For example, a tap
                // with the wallet enabled but before the balance reply arrives does nothing and
                // shows no toast.
                if (!checkWalletEnabled()) {
                    return;
                }
                if (userInfo == null) {
                    return;
                }
                Intent walletIntent = new Intent(WalletActivity.this, BalanceActivity.class);
                // Each balance extra is added only when non-empty, so BalanceActivity sees a
                // missing extra rather than an empty string.
                if (!TextUtils.isEmpty(userInfo.getData().getAvailable_balance())) {
                    walletIntent.putExtra("钱包余额", userInfo.getData().getAvailable_balance());
                }
                if (!TextUtils.isEmpty(userInfo.getData().getWithdrawable_balance())) {
                    walletIntent.putExtra("banlance_can_tixian", userInfo.getData().getWithdrawable_balance());
                }
                ActivityNavigator.openIntent(WalletActivity.this, walletIntent);
                break;
            case R.id.check:
    
                Intent antiintent = new Intent(WalletActivity.this, AntiWebActivity.class);
                antiintent.putExtra("url", "https://app.pasteapp.example/web/fangwei/index.html");
                ActivityNavigator.openIntent(this, antiintent);
                break;
            case R.id.coupon:
                ActivityNavigator.openClass(this, MyCouponActivity.class);
                break;
            case R.id.bank:
                if (checkWalletEnabled()) {
                    ActivityNavigator.openClass(this, BankCardListActivity.class);
                }
                break;
            case R.id.marketing:
    
                try {
                    // removeAllCookies exists from API 21; NoSuchMethodError is caught so that on
                    // older devices the click goes on with the old cookies kept.
                    CookieManager.getInstance().removeAllCookies(new ValueCallback<Boolean>() {
                        @Override
                        public void onReceiveValue(Boolean value) {
                        }
                    });
                } catch (Exception | NoSuchMethodError e) {
                    e.printStackTrace();
                }
                try {
                    // Page and cookie follow the stored login reply. A 200 opens the index page
                    // with a token cookie, and a 201 opens the verify page with the JSON as a
                    // cookie. Any other value (0 before the reply arrives or after a failed login)
                    // opens the index page with no cookie.
                    if (status == 200) {
                        ActivityNavigator.openWebWithTitle(WalletActivity.this, "蚁穴营销",
                                "http://home.marketing-partner.example/index.html");
                        CookieManager.getInstance().setCookie("http://home.marketing-partner.example/index.html",
                                "token=" + data + ";footid=4");
                    } else if (status == 201) {
                        ActivityNavigator.openWebWithTitle(WalletActivity.this, "蚁穴营销",
                                "http://home.marketing-partner.example/laiaiverify.html");
                        CookieManager.getInstance().setCookie("http://home.marketing-partner.example/laiaiverify.html", "jsonData=" + data);
                    } else {
                        ActivityNavigator.openWebWithTitle(WalletActivity.this, "蚁穴营销",
                                "http://home.marketing-partner.example/index.html");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.wallet_manager_iv:
                if (checkWalletEnabled()) {
                    ActivityNavigator.openClass(this, PaymentManagerActivity.class);
                }
                break;
           
            case R.id.aw_red_rp_rl:
                ActivityNavigator.openClass(this, ReceiveRedPacketActivity.class);
                break;
            default:
                break;
        }
    }
    
    
    /**
     * Delivered on the main thread, so the balance refresh and its UI update start from there;
     * only successful recharges trigger a refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRechargeSuccessEvent(RechargeEvent event) {
        if (event.isSuccess()) {
            loadBalance();
        }
    }
}
