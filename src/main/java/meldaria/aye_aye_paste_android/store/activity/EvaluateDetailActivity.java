/*
 * Shows one product review: the reviewer's avatar and name, the star rating, the view count, the
 * text, the reviewed product, and up to three attached pictures. onCreate binds views, sets the
 * title bar and turns off clicks on the rating bar. It then requests the review whose id arrives
 * in the "evaluate_id" extra. On a successful response the JSON is parsed with Gson into
 * detailList, and only its first entry fills the views; a server-side error shows its message as a
 * toast. Tapping one of the three pictures opens PicturePreviewActivity with that picture's full
 * URL, again read from the first entry.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.activity.PicturePreviewActivity;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.widget.CircularImageView;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.http.MessageCode;
import meldaria.aye_aye_paste_android.store.bean.EvaluateDetailBean;
import meldaria.aye_aye_paste_android.store.widget.RatingBarView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class EvaluateDetailActivity extends BaseActivity {
    @BindView(R.id.iv_head)
    CircularImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rb)
    RatingBarView rb;
    @BindView(R.id.tv_zan)
    TextView tvZan;
    @BindView(R.id.tv_look)
    TextView tvLook;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.iv_a)
    ImageView ivA;
    @BindView(R.id.iv_b)
    ImageView ivB;
    @BindView(R.id.iv_c)
    ImageView ivC;
    @BindView(R.id.tv_evaluate_content)
    TextView tvEvaluateContent;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;

    /**
     * Filled by the detail request and read at index 0 by both the response handler and the
     * picture clicks.
     */
    private List<EvaluateDetailBean.DetailsBean> detailList = new ArrayList<>();

    private void loadEvaluateDetail(String evaluateId) {
        // The request carries the logged-in user's id along with the review id.
        HttpRequest.send(ApiRequests.getCommentDetail(UserLoginManager.INSTANCE.loginBean.getUserID(), evaluateId), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject jsonObject) {
                // The body is parsed twice: once as MessageCode to check the status, then, on
                // success, into EvaluateDetailBean.
                MessageCode apiResult = MessageCode.parse(jsonObject.toString());
                if (apiResult.isSuccess()) {
                    Gson gson = new Gson();
                    EvaluateDetailBean evaluateDetailBean = gson.fromJson(jsonObject.toString(), EvaluateDetailBean.class);
                    // addAll appends, so the response's first detail sits at index 0 only because
                    // the list starts empty and is filled once per screen.
                    detailList.addAll(evaluateDetailBean.getDetails());
                    // Each image load runs only when this callback is on the main thread;
                    // otherwise that image is skipped and the view keeps its current content.
                    if (Util.isOnMainThread()) {
                        ImageLoader2.getInstance().load(EvaluateDetailActivity.this, detailList.get(0).getUserHeadImg(), ivHead, 0, R.drawable.me_avatar, null);
                    }
                    if (Util.isOnMainThread()) {
                        // The big picture uses loading and load-failure placeholders, while the
                        // avatar passes 0 and the default avatar drawable in the same positions.
                        ImageLoader2.getInstance().load(mContext, detailList.get(0).getBigPic(), iv, R.drawable.shop_placeholder_loading, R.drawable.shop_placeholder_loadfail, null);
                    }
                    // The name line is left untouched when the name is null or empty.
                    if (!("").equals(detailList.get(0).getName()) && null != detailList.get(0).getName()) {
                        // Anonymity is read as the string "1"; any other value, including null,
                        // shows the name.
                        if ("1".equals(evaluateDetailBean.getDetails().get(0).getIsAnonymous())) {
                            // Anonymous reviews show only the first and last character around
                            // three asterisks, so "Alice" becomes "A***e" and a one-character name
                            // "Z" gives "Z***Z".
                            String name = detailList.get(0).getName().substring(0, 1);
                            String name2 = detailList.get(0).getName().substring(detailList.get(0).getName().length() - 1, detailList.get(0).getName().length());
                            tvName.setText(name + "***" + name2);
                        } else {
                            // Names of reviewers who are not anonymous go through
                            // AppHelper.truncateWithSuffix with a limit of 12 and a "..." suffix.
                            tvName.setText(AppHelper.truncateWithSuffix(detailList.get(0).getName(), 12, "..."));
                        }
                    }

                    if (!("").equals(detailList.get(0).getCommentsLevel()) && null != detailList.get(0).getCommentsLevel()) {
                        // The level string must be a whole number; Integer.parseInt throws
                        // NumberFormatException on anything else, such as "4.5".
                        rb.setRating(Integer.parseInt(detailList.get(0).getCommentsLevel()), false);
                    }
                    tvTime.setText(detailList.get(0).getAddTime());
                    tvLook.setText(detailList.get(0).getClickNum() + "人浏览");
                    tvEvaluateContent.setText(detailList.get(0).getCommentsContent());
                    // The price is shown as received, prefixed with the yuan sign, with no number
                    // formatting.
                    tvPrice.setText("¥" + detailList.get(0).getPrice());
                    tvProductName.setText(detailList.get(0).getProductName());
                    tvSpec.setText("购买了" + "\b\b\b" + detailList.get(0).getProductName() + "\b\b\b尺码:" + detailList.get(0).getSpec());

                    // Each picture is shown only when its field is neither null nor the empty
                    // string.
                    if (!"".equals(detailList.get(0).getPic1()) && null != detailList.get(0).getPic1()) {
                        ivA.setVisibility(View.VISIBLE);
                        if (Util.isOnMainThread()) {
                            // Picture fields hold paths relative to the image host, so the host is
                            // prefixed here and again in onClick.
                            ImageLoader2.getInstance().load(mContext, "http://img.retail.example/" + detailList.get(0).getPic1(), ivA, R.drawable.shop_placeholder_loading, R.drawable.shop_placeholder_loadfail, null);
                        }
                    } else {
                        ivA.setVisibility(View.GONE);
                    }
                    if (!"".equals(detailList.get(0).getPic2()) && null != detailList.get(0).getPic2()) {
                        ivB.setVisibility(View.VISIBLE);
                        if (Util.isOnMainThread()) {
                            ImageLoader2.getInstance().load(mContext, "http://img.retail.example/" + detailList.get(0).getPic2(), ivB, R.drawable.shop_placeholder_loading, R.drawable.shop_placeholder_loadfail, null);
                        }
                    } else {
                        ivB.setVisibility(View.GONE);
                    }
                    if (!"".equals(detailList.get(0).getPic3()) && null != detailList.get(0).getPic3()) {
                        ivC.setVisibility(View.VISIBLE);
                        if (Util.isOnMainThread()) {
                            ImageLoader2.getInstance().load(mContext, "http://img.retail.example/" + detailList.get(0).getPic3(), ivC, R.drawable.shop_placeholder_loading, R.drawable.shop_placeholder_loadfail, null);
                        }
                    } else {
                        ivC.setVisibility(View.GONE);
                    }
                } else {
                    // A non-success status shows the server's message and leaves all views as laid
                    // out.
                    showToast(apiResult.getMsg());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {

            }
        });
    }

    private int getPlaceholderResId() {
        // Looks up a drawable named "fromAye" in this package; getIdentifier returns 0 when no
        // such drawable exists.
        return getResources().getIdentifier("fromAye", "drawable", getPackageName());
    }

    private void loadEvaluateFromIntent() {
        // A missing extra gives null, which is passed on to the request unchanged.
        String evaluateId = getIntent().getStringExtra("evaluate_id");
        loadEvaluateDetail(evaluateId);
    }

    private void setupTopTitle() {
        CustomTopView topTitle = (CustomTopView) findViewById(R.id.top_title);
        TopViewUtils.setTitle(topTitle, "评价详情");
        TopViewUtils.setupBack(topTitle);
    }

    private void initView() {
        rb.setClickable(false);
    }

    @Override
    @OnClick({R.id.iv_a, R.id.iv_b, R.id.iv_c})
    public void onClick(View v) {
        // The base class's handler runs first, then the picture-specific branch.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_a:
                Intent intent = new Intent(this, PicturePreviewActivity.class);
                // Each preview intent carries the drawable id from getPlaceholderResId under
                // "identify" and the full picture URL under "url".
                intent.putExtra("identify", getPlaceholderResId());
                String localUrl = "http://img.retail.example/" + detailList.get(0).getPic1();
                if ("".equals(localUrl)) {
                    intent.putExtra("url", "http://img.retail.example/APPFiles/DefaultImg/UserImage.png");
                } else {
                    intent.putExtra("url", localUrl);
                }
                startActivity(intent);
                OpenLeft();
                break;
            case R.id.iv_b:
                Intent intent2 = new Intent(this, PicturePreviewActivity.class);
                intent2.putExtra("identify", getPlaceholderResId());
                String localUrl2 = "http://img.retail.example/" + detailList.get(0).getPic2();
                if ("".equals(localUrl2)) {
                    intent2.putExtra("url", "http://img.retail.example/APPFiles/DefaultImg/UserImage.png");
                } else {
                    intent2.putExtra("url", localUrl2);
                }
                startActivity(intent2);
                OpenLeft();
                break;
            case R.id.iv_c:
                Intent intent3 = new Intent(this, PicturePreviewActivity.class);
                intent3.putExtra("identify", getPlaceholderResId());
                String localUrl3 = "http://img.retail.example/" + detailList.get(0).getPic3();
                if ("".equals(localUrl3)) {
                    intent3.putExtra("url", "http://img.retail.example/APPFiles/DefaultImg/UserImage.png");
                } else {
                    intent3.putExtra("url", localUrl3);
                }
                startActivity(intent3);
                OpenLeft();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_detail);
        ButterKnife.bind(this);
        setupTopTitle();
        initView();
        // The request is sent last, after the views are bound, since its response writes into
        // them.
        loadEvaluateFromIntent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Glide's memory cache may only be cleared on the main thread, hence the guard; the cache
        // is shared across the app, so this drops more than this screen's images.
        if (Util.isOnMainThread()) {
            Glide.get(this).clearMemory();
        }
    }
}
