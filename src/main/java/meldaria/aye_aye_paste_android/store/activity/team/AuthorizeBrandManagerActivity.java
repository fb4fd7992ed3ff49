/*
 * Shows the logged-in user's authorization plates and reloads them whenever a PaymentSuccessEvent
 * is posted. onCreate binds the views and sets the title. initView then fires the first load
 * before the activity registers with the EventBus, and onDestroy unregisters it. Each load
 * replaces the shared list rather than adding to it. updateEmptyState then decides between the
 * empty layout and the list.
 */
package meldaria.aye_aye_paste_android.store.activity.team;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.event.PaymentSuccessEvent;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.http.MessageCode;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.store.adapter.team.AuthorizeBrandManagerAdapter;
import meldaria.aye_aye_paste_android.store.bean.team.AuthorizeBrandManagerBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/*授权品牌管理*/
public class AuthorizeBrandManagerActivity extends BaseActivity {

    @BindView(R.id.aam_lv)
    ListView aamLv;
    @BindView(R.id.aam_empty_ll)
    LinearLayout aamEmptyLl;
    @BindView(R.id.aam_ll)
    LinearLayout aamLl;

    private AuthorizeBrandManagerAdapter adapter;
    /**
     * Read again from the login manager at the start of each load.
     */
    private String userId;

    private List<AuthorizeBrandManagerBean.DataBean> dataList = new ArrayList();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 防止截屏或显示屏幕截图
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_authorize_brand_manager);
        ButterKnife.bind(this);
        setupTitle();
        initView();
        // Registration must stay paired with the unregister in onDestroy, or the bus keeps a
        // reference to a finished activity.
        EventBus.getDefault().register(this);
    }

    /**
     * Fetches the account's plate list for the current user. On success the list is cleared and
     * refilled, so repeated reloads after payments never duplicate rows. An error code only shows
     * its message and leaves earlier rows on screen.
     */
    private void loadBrandList() {
        userId = UserLoginManager.INSTANCE.loginBean.getUserID();
        HttpRequest.postJsonAction(ApiRequests.getUserAccount(userId), new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // A failed request keeps whatever rows were already loaded; only the empty-or-list
                // visibility is refreshed.
                updateEmptyState();
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                MessageCode messageCode = MessageCode.parse(result.toString());
                if (messageCode.isSuccess()) {
                    AuthorizeBrandManagerBean managerBean = new Gson().fromJson(result.toString(), AuthorizeBrandManagerBean.class);
                    // The adapter receives this value from the response before
                    // notifyDataSetChanged, so the new rows are drawn with it.
                    adapter.setRole(managerBean.getLicensePlateAllowPayTiem());
                    dataList.clear();
                    dataList.addAll(managerBean.getData());
                    adapter.setItems(dataList);
                    adapter.notifyDataSetChanged();
                } else {
                    showToast(messageCode.getMsg());
                }
                updateEmptyState();
            }
        });
    }

    /**
     * MAIN delivery runs the reload on the UI thread, whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PaymentSuccessEvent paymentSuccessEvent) {
        loadBrandList();
    }

    private void setupTitle() {
        CustomTopView mTopView = (CustomTopView) findViewById(R.id.top_title);
        TopViewUtils.setTitleWithRight(mTopView, "授权牌管理", "我的授权牌");
        TopViewUtils.setRightClickListener(mTopView, new TopViewUtils.TopViewClickListener() {
            @Override
            public void onClick(View view) {
                // The title's right-hand button opens MyAuthorizeBrandActivity.
                ActivityNavigator.startActivity(AuthorizeBrandManagerActivity.this, MyAuthorizeBrandActivity.class);
            }
        });
    }

    /**
     * An empty or null list shows the empty layout on c_fafafa; otherwise the list is shown on
     * c_f0f0f0.
     */
    private void updateEmptyState() {
        if (dataList == null || dataList.size() < 1) {
            aamLl.setBackgroundColor(getResources().getColor(R.color.c_fafafa));
            aamEmptyLl.setVisibility(View.VISIBLE);
            aamLv.setVisibility(View.GONE);
        } else {
            aamLl.setBackgroundColor(getResources().getColor(R.color.c_f0f0f0));
            aamEmptyLl.setVisibility(View.GONE);
            aamLv.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        adapter = new AuthorizeBrandManagerAdapter(this);
        aamLv.setAdapter(adapter);
        loadBrandList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
