/*
 * Shows one card's usage history. onCreate inflates the layout, binds the views, parses the card
 * from the "data" extra and fills the header through bindCard. initData then requests the card's
 * order records by order code and card type, and a non-empty result goes to the list adapter. The
 * card field parsed in onCreate is read by both steps. The adapter that initData fills is the one
 * bindCard creates, so bindCard has to run before the response arrives.
 */
package meldaria.aye_aye_paste_android.personal.device.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.personal.adapter.TesterCardDetailAdapter;
import meldaria.aye_aye_paste_android.personal.bean.CardListBean;
import meldaria.aye_aye_paste_android.personal.bean.CardOrderRecordDTO;
import meldaria.aye_aye_paste_android.store_share.utils.helper.view.ViewHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.Utils;
import com.google.gson.reflect.TypeToken;

import dev.utils.app.toast.ToastUtils;
import dev.utils.common.CollectionUtils;
import dev.utils.common.DevStringUtils;

import java.util.List;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

import org.json.JSONObject;

public class TesterCardDetailActivity extends BaseActivity {


    @BindView(R.id.vid_title)
    CustomTopView vid_title;

    @BindView(R.id.imv_head)
    ImageView imvHead;

    @BindView(R.id.vid_physique_have)
    TextView vid_physique_have;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_project_time)
    TextView tv_project_time;

    @BindView(R.id.tv_people_num)
    TextView tv_people_num;


    @BindView(R.id.tv_all_money)
    TextView tv_all_money;

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Created in bindCard and later filled by the records response handled in initData.
     */
    private TesterCardDetailAdapter adapter;

    /**
     * Parsed from the "data" extra in onCreate. Its orderCode and cardType key the records
     * request.
     */
    private CardListBean card;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tester_card_detail);
        // ButterKnife.bind must follow setContentView so that the bound ids exist in the inflated
        // layout.
        ButterKnife.bind(this);
        // The card arrives as JSON in the "data" extra. The header and the list adapter are only
        // set up when ImageViewUtils.D accepts that string.
        String stringExtra = getIntent().getStringExtra("data");
        if (DevStringUtils.isNotEmpty(stringExtra)) {
            card = JsonUtils.fromJson(stringExtra, CardListBean.class);
            bindCard(card);
        }
        initData();
    }

    /**
     * Sets up the title bar, attaches a vertical list with a new adapter, then writes the card's
     * fields into the header views.
     */
    private void bindCard(CardListBean card) {
        TopViewUtils.setTitle(vid_title, "使用明细");
        TopViewUtils.bindBack(vid_title);
        adapter = new TesterCardDetailAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);

        // The people-count view is hidden. The amount view shows the balance after a yen sign when
        // cardType is 1, and otherwise the remaining use count followed by 次. For example,
        // cardType 2 with surplusUseCount 3 gives "3次".
        ViewHelper.get()
            .setText("订单编号：" + card.orderCode, vid_physique_have)
            .setText(card.cardName, tv_title)
            .setText("订单时间：" + card.gmtCreate, tv_project_time)
            .setVisibilitys(false, tv_people_num)
            .setText(card.cardType == 1 ? "\u00a5" + card.balance : card.surplusUseCount + "次", tv_all_money);
        // Loads the cover image into the head view with a rounding of 5, using the application
        // context from Utils.getApp rather than the activity.
        ImageLoader2.getInstance().loadRoundImage(Utils.getApp(), card.frontCoverImg, imvHead, 5);

    }

    /**
     * Requests the card's order records by orderCode and cardType. onFailure is empty, so a
     * transport error leaves the list unchanged and shows nothing.
     */
    private void initData() {
        HttpRequest.execute(ApiRequests.getCardOrderRecords(card.orderCode, card.cardType), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                // The JSON response is turned back into a string so that ResultCode can read the
                // success flag, the data list and the message from it.
                ResultCode re = ResultCode.getResultCode(response.toString());
                if (re.isSuccess()) {
                    // The anonymous TypeToken subclass keeps the full List<CardOrderRecordDTO>
                    // type, which erasure would otherwise drop. This lets the parser build
                    // CardOrderRecordDTO elements rather than generic maps.
                    TypeToken<List<CardOrderRecordDTO>> objectTypeToken =
                        new TypeToken<List<CardOrderRecordDTO>>() {
                        };
                    // The records are read from the result's data list as a list of
                    // CardOrderRecordDTO. The adapter only receives them when CollectionUtils.isNotEmpty accepts the
                    // list; otherwise it keeps what it had.
                    List<CardOrderRecordDTO> usageBean = JsonUtils.fromJsonType(re.getDataList(), objectTypeToken.getType());
                    if (CollectionUtils.isNotEmpty(usageBean)) {
                        adapter.setNewData(usageBean);
                    }
                } else {
                    // On a non-success result, the server's message is passed to ToastUtils.showShort.
                    ToastUtils.showShort(re.getMessage());
                }
            }
        });
    }
}
