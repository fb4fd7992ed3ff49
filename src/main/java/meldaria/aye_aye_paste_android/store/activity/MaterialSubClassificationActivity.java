/*
 * Loads the top-level material classes, picks the first one, and lists every page of its child
 * classes in a three-column grid. A popup opened from the title lets the user switch to another
 * top class. A tapped child class opens MaterialDetailActivity with its id, while the search and
 * "mine" buttons open their own screens. The type extra goes with every request and every screen
 * opened. Child loads are tied to a sequence number, so a late reply for a class the user has
 * already left is dropped.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.store.adapter.MaterialSubClassificationAdapter;
import meldaria.aye_aye_paste_android.store.bean.MaterialBigClassifyBean;
import meldaria.aye_aye_paste_android.store.bean.MaterialSubClassifyBean;
import meldaria.aye_aye_paste_android.store.dialog.MaterialBigClassifyPopup;

import callback.ResultCallback;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The material centre (素材中心). It opens on the list of top classes; the classes under the one
 * picked show as a grid, and a class opens its materials. type 0 is the stick material centre,
 * 1 the store's.
 */
public class MaterialSubClassificationActivity extends BaseActivity implements MaterialSubClassificationAdapter.ClassificationSelectListener {

    /**
     * Page size used both for the top-class request and for each child-class page.
     */
    private static final int PAGE_SIZE = 10;

    private TextView titleTv;
    private TextView emptyTv;
    private RecyclerView subClassRv;
    private MaterialSubClassificationAdapter adapter;
    /**
     * Filled by loadBigClasses and handed to each popup built in showBigClassPopup.
     */
    private final List<MaterialBigClassifyBean.DataBean.ListBean> bigClassList = new ArrayList<>();
    /**
     * Collects every page of the current top class's children, and is cleared when another top
     * class is chosen.
     */
    private final List<MaterialSubClassifyBean.DataBean.ListBean> subClassList = new ArrayList<>();
    private int type;
    /**
     * Title of the chosen top class, passed to the popup. It stays empty until the first class is
     * chosen.
     */
    private String bigClassTitle = "";
    /**
     * Increased on each top-class choice. Each child-page request captures it, and its reply is
     * ignored once the value has moved on.
     */
    private int subClassLoadSeq;

    /**
     * Asks for one page of the classes under classId and hands the raw result to the callback,
     * or null when the request fails.
     */
    public static void requestSubClassifies(int classId, int pageNum, final ResultCallback<ResultCode> callback, int type) {
        // The result is parsed into a ResultCode before the callback. onFailure passes null, so
        // callers must check for null before calling isSuccess.
        HttpRequest.get(ApiRequests.queryChildCategories(classId, pageNum, PAGE_SIZE, type), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String result) {
                callback.onResult(ResultCode.getResultCode(result));
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {
                callback.onResult(null);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_sub_classification);
        // Defaults to 0 when the extra is missing.
        type = getIntent().getIntExtra("type", 0);
        titleTv = findViewById(R.id.amsc_title_tv);
        emptyTv = findViewById(R.id.amsc_empty_tv);
        subClassRv = findViewById(R.id.amsc_rv);
        adapter = new MaterialSubClassificationAdapter(this);
        adapter.setListener(this);
        subClassRv.setLayoutManager(new GridLayoutManager(this, 3));
        subClassRv.setAdapter(adapter);
        findViewById(R.id.amsc_back_iv).setOnClickListener(this::onClick);
        titleTv.setOnClickListener(this::onClick);
        findViewById(R.id.amsc_search_tv).setOnClickListener(this::onClick);
        findViewById(R.id.amsc_mine_tv).setOnClickListener(this::onClick);
        // This is the only load started on create, and the grid stays empty until its reply
        // arrives.
        loadBigClasses();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.amsc_back_iv:
                finish();
                break;
            case R.id.amsc_title_tv:
                showBigClassPopup();
                break;
            case R.id.amsc_search_tv:
                Intent search = new Intent(this, MaterialSearchActivity.class);
                search.putExtra("type", type);
                search.putExtra("class_id", -1);
                search.putExtra("search", "");
                ActivityNavigator.openIntent(this, search);
                break;
            case R.id.amsc_mine_tv:
                ActivityNavigator.openIntent(this, new Intent(this, MyMaterialDetailActivity.class).putExtra("type", type));
                break;
            default:
                break;
        }
    }

    private void loadBigClasses() {
        showProgressDialog("加载中");
        // Parent id 0 asks for the top-level classes. Only page 1, with PAGE_SIZE as the page
        // size, is fetched.
        HttpRequest.get(ApiRequests.queryChildCategories(0, 1, PAGE_SIZE, type), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String result) {
                dismissProgressDialog();
                ResultCode resultCode = ResultCode.getResultCode(result);
                if (resultCode.isSuccess()) {
                    MaterialBigClassifyBean bean = new Gson().fromJson(result, MaterialBigClassifyBean.class);
                    bigClassList.clear();
                    bigClassList.addAll(bean.data.list);
                    if (!bigClassList.isEmpty()) {
                        // The first class is chosen before the popup opens, so the grid starts
                        // loading and the popup has a current title. With an empty list nothing is
                        // chosen, but the popup still opens.
                        onBigClassChosen(bigClassList.get(0).id, bigClassList.get(0).title);
                    }
                    showBigClassPopup();
                } else {
                    showToast(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {
                // A network failure only closes the dialog, and the title and grid stay as they
                // were.
                dismissProgressDialog();
            }
        });
    }

    private void showBigClassPopup() {
        MaterialBigClassifyPopup popup = new MaterialBigClassifyPopup(this, bigClassList, type, bigClassTitle, this::onBigClassChosen);
        popup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void onBigClassChosen(int id, String title) {
        bigClassTitle = title;
        titleTv.setText(title);
        subClassList.clear();
        adapter.setNewData(subClassList);
        // The counter is bumped after the list is cleared, so a reply still in flight for the
        // previous class fails the sequence check and does not append to the new list.
        subClassLoadSeq++;
        loadSubClasses(id, 1);
    }

    private void loadSubClasses(final int classId, int pageNum) {
        final int seq = subClassLoadSeq;
        requestSubClassifies(classId, pageNum, new ResultCallback<ResultCode>() {
            @Override
            public void onResult(ResultCode resultCode) {
                // Example: picking class A sets seq 1, and picking B before A replies sets seq 2.
                // A's reply then sees 1 != 2 and returns without touching the list.
                if (seq != subClassLoadSeq) {
                    return;
                }
                // Null means the request failed. In that case no page is added and the page chain
                // stops, but the empty view below is still updated.
                if (resultCode != null && resultCode.isSuccess()) {
                    MaterialSubClassifyBean bean = new Gson().fromJson(resultCode.getResult(), MaterialSubClassifyBean.class);
                    subClassList.addAll(bean.data.list);
                    adapter.setNewData(subClassList);
                    if (bean.data.hasNextPage) {
                        // Pages load one after another: a page 1 with hasNextPage requests pageNum
                        // + 1 = 2, and so on until a page reports no next page. The same seq is
                        // carried along, so switching class stops the chain.
                        loadSubClasses(classId, bean.data.pageNum + 1);
                    }
                }
                // This runs after every reply that passes the seq check, success or not, so an
                // empty or failed first page shows the empty text.
                boolean empty = subClassList.isEmpty();
                subClassRv.setVisibility(empty ? View.GONE : View.VISIBLE);
                emptyTv.setVisibility(empty ? View.VISIBLE : View.GONE);
            }
        }, type);
    }

    @Override
    public void onSubClassSelected(int categorySonId, String sonTitle, String desc) {
        Intent intent = new Intent(this, MaterialDetailActivity.class);
        intent.putExtra("class_id", categorySonId);
        intent.putExtra("type", type);
        intent.putExtra("search", "");
        ActivityNavigator.openIntent(this, intent);
    }
}
