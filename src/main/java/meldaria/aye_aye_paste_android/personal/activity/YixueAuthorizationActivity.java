/*
 * Shows the logged-in user's display name, number and avatar. On the login button it clears
 * WebView cookies, then opens the marketing web page chosen by a status code and data passed in
 * the intent, setting the matching cookie. initView binds the views before initData reads the
 * extras and fills them, because setUserInfo writes to the bound views.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.LoginBean;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.widget.CircularImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

public class YixueAuthorizationActivity extends BaseActivity {

    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.laiai_number)
    TextView mLaiaiNumber;
    @BindView(R.id.head_img)
    CircularImageView mHeadImg;

    /**
     * Read from the intent's "status" extra, defaulting to 0 when absent.
     */
    private int status;
    /**
     * Null when the intent has no "data" extra.
     */
    private String data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yixue_authorization);
        initView();
        initData();
    }


    private void loadIntentExtras() {
        Intent intent = getIntent();
        status = intent.getIntExtra("status", 0);
        data = intent.getStringExtra("data");
    }

    private void initData() {
        loadIntentExtras();
        setUserInfo();
    }

    private void initView() {
        ButterKnife.bind(this);
    }


    private void setUserInfo() {
        LoginBean loginBean = UserLoginManager.INSTANCE.loginBean;
        String userName = loginBean.getUserName();
        String nickName = loginBean.getNickName();
        String headImg = loginBean.getUserHeadImg();
        // The nickname is preferred, and an empty or null nickname falls back to the user name.
        mName.setText(TextUtils.isEmpty(nickName) ? userName : nickName);
        mLaiaiNumber.setText(" (" + loginBean.getLaiaiNumber() + ")");
        // An empty or null avatar URL is replaced by the default user image.
        Glide.with(mContext).load(TextUtils.isEmpty(headImg) ? "http://img.pasteapp.example/APPFiles/DefaultImg/UserImage.png" : headImg).into(mHeadImg);

    }


    @OnClick(R.id.login)
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onClick() {

        try {
            // removeAllCookies exists from API 21; NoSuchMethodError is caught so that on older
            // devices the click goes on with the old cookies kept.
            CookieManager.getInstance().removeAllCookies(new ValueCallback<Boolean>() {
                @Override
                public void onReceiveValue(Boolean value) {
                }
            });
        } catch (Exception | NoSuchMethodError e) {
            e.printStackTrace();
        }
        try {
            // Only 200 and 201 open a page. A 200 sends the token cookie to the index page, and a
            // 201 sends the JSON cookie to the verify page. Any other status, such as the default
            // 0, makes the click only clear cookies.
            if (status == 200) {
                ActivityNavigator.openWebWithTitle(this, "蚁穴营销", "http://home.marketing-partner.example/index.html");
                CookieManager.getInstance().setCookie("http://home.marketing-partner.example/index.html",
                        "token=" + data + ";footid=4");
            } else if (status == 201) {
                ActivityNavigator.openWebWithTitle(this, "蚁穴营销",  "http://home.marketing-partner.example/laiaiverify.html");
                CookieManager.getInstance().setCookie("http://home.marketing-partner.example/laiaiverify.html", "jsonData=" + data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
