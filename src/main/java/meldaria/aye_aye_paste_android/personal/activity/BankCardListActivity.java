/*
 * Lists the user's bound bank cards as stacked, overlapping cards and opens the card detail and
 * add-card screens. onCreate binds the views and sets up the title bar. Each onResume reloads the
 * cards, so returning from the detail or add screens shows the current set. A reply replaces the
 * contents of bankCards, and renderBankCards rebuilds every card view inside abcl_rl. Each card's
 * click reads bankCards at its index and passes the card number to BankCardDetailActivity as the
 * "BankNo" extra.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.LoginBean;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.personal.bean.BankCardListBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import dev.utils.app.SizeUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BankCardListActivity extends BaseActivity {

    @BindView(R.id.top_title)
    CustomTopView top_title;
    @BindView(R.id.abcl_rl)
    RelativeLayout abcl_rl;
    @BindView(R.id.abcl_add_bank_card)
    LinearLayout abcl_add_bank_card;
    /**
     * Backing data for the card views. A card's click handler looks up its entry here by index at
     * tap time, so this list and the views must stay in step.
     */
    private List<BankCardListBean.DataBean> bankCards = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_list);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //加载bank list
        loadBankCards();
    }

    private void loadBankCards() {
        LoginBean loginBean = UserLoginManager.INSTANCE.loginBean;

        HttpRequest.request(ApiRequests.getUserBankCardInfo(loginBean.getUserID(), loginBean.getPingUserID()), new AbsCallback<JSONObject>() {

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                showToast("获取银行卡失败");
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject t) {
                // Clearing before parsing means a reply without code 1 leaves no old cards behind.
                bankCards.clear();
                Gson gson = new Gson();
                String jsonStr = t.toString();
                BankCardListBean listData = gson.fromJson(jsonStr, BankCardListBean.class);
                int code = listData.getCode();
                // Only code 1 fills the list; the cards are redrawn from it either way.
                if (code == 1) {
                    List<BankCardListBean.DataBean> dataBeans = listData.getData();
                    bankCards.addAll(dataBeans);
                }
                renderBankCards();
            }
        });
    }

    private View createBankCardView(BankCardListBean.DataBean data) {
        // The item is inflated with a null parent, so its root layout params are dropped.
        // createPositionedBankCardView sets new RelativeLayout params afterwards.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_bank_card, null);
        TextView bankNameTv = itemView.findViewById(R.id.ibc_bank_tv);
        TextView bankCardTypeTv = itemView.findViewById(R.id.ibc_bankcard_type_tv);
        TextView bankCardNoTv = itemView.findViewById(R.id.ibc_cardnumber_tv);
        bankNameTv.setText(data.getBankName());
        bankCardTypeTv.setText("");
        /**
         * 银行卡号，显示后4位，其他用*代替
         */
        String bankCardNo = data.getBankNo();
        // Keeps the last four digits and stars the rest, as in the detail screen. A number shorter
        // than four characters makes substring throw.
        String lastFour = bankCardNo.substring(bankCardNo.length() - 4, bankCardNo.length());
        StringBuilder sb = new StringBuilder();
        int maskLen = bankCardNo.length() - 4;
        for (int i =0; i < maskLen; i++) {
            sb.append("*");
        }
        sb.append(lastFour);
        bankCardNoTv.setText(sb.toString());
        return itemView;
    }

    /**
     * Gives each card the id 1000 + position so that the next card can be placed BELOW it. Card 0
     * is pinned to the top, and card 2 (id 1002) sits below the view with id 1001.
     */
    private View createPositionedBankCardView(BankCardListBean.DataBean data, int position) {
        View itemView = createBankCardView(data);

        itemView.setId(1000 + position);

        if (position == 0) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            itemView.setLayoutParams(params);
        } else {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.BELOW, 1000 + position -1);
            // A negative top margin pulls each card up over the one before it by SizeUtils.dp2px(20.0F).
            params.topMargin = -SizeUtils.dp2px(20.0F);
            itemView.setLayoutParams(params);
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is fixed when the view is built, but bankCards is read only at tap
                // time.
                startActivity(new Intent(BankCardListActivity.this, BankCardDetailActivity.class).putExtra("BankNo", bankCards.get(position).getBankNo()));
                OpenLeft();
            }
        });
        return itemView;
    }

    private void renderBankCards() {
        // Removing all views first keeps repeated onResume loads from stacking duplicate cards.
        abcl_rl.removeAllViews();
        int len = bankCards.size();
        for (int i = 0; i < len; i++) {
            abcl_rl.addView(createPositionedBankCardView(bankCards.get(i), i));
        }
    }

    @OnClick(R.id.abcl_add_bank_card)
    public void bkOnclick(View view) {
        // Only the add-card row is bound to this method, so the switch has this one case.
        switch (view.getId()) {
            case R.id.abcl_add_bank_card:
                startActivity(new Intent(BankCardListActivity.this, AddBankCardOneActivity.class));
                OpenLeft();
                break;
        }
    }

    public void initView() {
        // Binding must come first, because TopViewUtils uses the bound top_title.
        ButterKnife.bind(this);
        TopViewUtils.setTitle(top_title, "银行卡");
        TopViewUtils.setBackButton(top_title);
    }
}
