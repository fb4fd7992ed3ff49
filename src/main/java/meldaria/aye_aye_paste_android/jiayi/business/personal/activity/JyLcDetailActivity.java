/*
 * Shows the detail of one learning-card record whose id comes from the intent extra
 * learnGiveRecordId. The id goes to the presenter, which calls back getLcDetailInfo(success,
 * result). That callback fills the product image, count, name and type label, then picks which
 * info rows to show from the record type and, for type 20, from its status. Each row helper sets a
 * row's text when showing it and hides the row otherwise. The branches cover types 10, 11, 12, 20
 * and 21; any other type leaves every row as the layout defines it.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.LcDetailBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.mvp.JyLcDetailContract;
import meldaria.aye_aye_paste_android.jiayi.business.personal.mvp.JyLcDetailPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.widget.StateLayout;

import butterknife.BindView;

/**
 * jy
 * 明细详情
 */
public class JyLcDetailActivity extends JiaYiBaseActivity implements JyLcDetailContract.View {

    @BindView(R.id.ajld_product_iv)
    ImageView mAjldProductIv;
    @BindView(R.id.ajld_product_name_tv)
    TextView mAjldProductNameTv;
    @BindView(R.id.ajld_product_count_tv)
    TextView mAjldProductCountTv;
    @BindView(R.id.ajld_buy_time_tv)
    TextView mAjldBuyTimeTv;
    @BindView(R.id.ajld_buy_time_rl)
    RelativeLayout mAjldBuyTimeRl;
    @BindView(R.id.ajld_card_type_tv)
    TextView mAjldCardTypeTv;
    @BindView(R.id.ajld_card_status_tv)
    TextView mAjldCardStatusTv;
    @BindView(R.id.ajld_card_status_rl)
    RelativeLayout mAjldCardStatusRl;
    @BindView(R.id.ajld_friend_name_tv)
    TextView mAjldFriendNameTv;
    @BindView(R.id.ajld_friend_name_rl)
    RelativeLayout mAjldFriendNameRl;
    @BindView(R.id.ajld_friend_mobile_tv)
    TextView mAjldFriendMobileTv;
    @BindView(R.id.ajld_friend_mobile_rl)
    RelativeLayout mAjldFriendMobileRl;
    @BindView(R.id.ajld_give_time_tv)
    TextView mAjldGiveTimeTv;
    /**
     * Only types 12 and 21 change this label; other types keep the text from the layout.
     */
    @BindView(R.id.ajld_get_time_tag_tv)
    TextView mAjldGetTimeTagTv;
    @BindView(R.id.ajld_give_time_rl)
    RelativeLayout mAjldGiveTimeRl;
    @BindView(R.id.ajld_get_time_tv)
    TextView mAjldGetTimeTv;
    @BindView(R.id.ajld_get_time_rl)
    RelativeLayout mAjldGetTimeRl;
    /**
     * Set in presenter(); getLcDetailInfo uses it without a null check, so presenter() must run
     * before initData or a retry.
     */
    private JyLcDetailPresenter mPresenter;

    @Override
    protected int contentView() {
        return R.layout.activity_jy_lc_detail;
    }

    @Override
    protected void initView() {
        setStateLayout(StateLayout.STATE_SUCCESS);
        mNavigationView.setTitle("明细详情");
    }

    @Override
    protected void initListener() {
        mNavigationView.setOnPositiveIconListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getLcDetailInfo();
    }

    @Override
    public void onStateEmpty() {
        getLcDetailInfo();
    }

    @Override
    public void onStateError() {
        getLcDetailInfo();
    }

    //获取明细详情
    private void getLcDetailInfo() {
        // A missing extra gives 0, and that id is still sent to the presenter.
        int learnGiveRecordId = getIntent().getIntExtra("learnGiveRecordId", 0);
        mPresenter.getLcDetailInfo(learnGiveRecordId);
    }

    @Override
    protected BasePresenter presenter() {
        return mPresenter = new JyLcDetailPresenter(this);
    }

    @Override
    public void getLcDetailInfo(boolean success, LcDetailBean result) {
        // A failed or null result changes nothing on screen, so any rows shown earlier stay as
        // they were.
        if (success && result != null) {
            ImageLoader2.getInstance().displayImage(this, result.productPic, mAjldProductIv, R.drawable.course_default, R.drawable.course_default, 6);
            // Shows the count with its sign, e.g. giftNum 3 gives "数量：+3张" and -2 gives "数量：-2张".
            mAjldProductCountTv.setText("数量：" + getCount(result.giftNum) + "张");
            mAjldProductNameTv.setText(result.productName);

            int type = result.type;
            mAjldCardTypeTv.setText(getCardType(type));
            // Claimed card: status, the sender's nickName and mobile, the share time and the
            // receive time are shown, and the buy-time row is hidden.
            if (type == 11) {//领取
                setCardStatus(true, "领取成功");
                setFriendName(true, result.nickName);
                setFriendMobile(true, result.mobile);
                setGiveTime(true, result.shareTime);
                setGetTime(true, result.giveTime);

                setBuyTime(false, "");
            }
            // Purchase: only the buy-time row is shown, filled from gmtCreate.
            if (type == 10) {//购买
                setCardStatus(false, "");
                setFriendName(false, "");
                setFriendMobile(false, "");
                setGiveTime(false, "");
                setGetTime(false, "");

                setBuyTime(true, result.gmtCreate);
            }
            // For a gift, the rows depend on status: 0 and 2 show only the status and share time,
            // and 1 also shows the receiver's name, mobile and receive time. Any other status
            // leaves all rows as they were.
            if (type == 20) {//赠送
                if (result.status == 0) {
                    setCardStatus(true, "待领取");
                    setFriendName(false, "");
                    setFriendMobile(false, "");
                    setGiveTime(true, result.shareTime);
                    setGetTime(false, "");

                    setBuyTime(false, "");
                }
                if (result.status == 1) {
                    setCardStatus(true, "赠送成功");
                    setFriendName(true, result.receiveNickName);
                    setFriendMobile(true, result.receiveMobile);
                    setGiveTime(true, result.shareTime);
                    setGetTime(true, result.giveTime);

                    setBuyTime(false, "");
                }
                if (result.status == 2) {
                    setCardStatus(true, "赠送失败");
                    setFriendName(false, "");
                    setFriendMobile(false, "");
                    setGiveTime(true, result.shareTime);
                    setGetTime(false, "");

                    setBuyTime(false, "");
                }
            }
            // Returned card: the get-time row is relabelled and shows pastTime instead of
            // giveTime.
            if (type == 12) {//退回
                mAjldGetTimeTagTv.setText("退回时间：");
                setCardStatus(true, "已退回");
                setFriendName(false, "");
                setFriendMobile(false, "");
                setGiveTime(true, result.shareTime);
                setGetTime(true, result.pastTime);

                setBuyTime(false, "");
            }
            // Used card: the get-time row shows gmtCreate, the same field a purchase shows as its
            // buy time.
            if (type == 21) {//使用
                mAjldGetTimeTagTv.setText("使用时间：");
                setCardStatus(true, "已使用");
                setFriendName(false, "");
                setFriendMobile(false, "");
                setGiveTime(false, "");
                setGetTime(true, result.gmtCreate);

                setBuyTime(false, "");
            }
        }
    }

    /**
     * Like each row helper below it, this one sets the text only when the row is shown, so a
     * hidden row keeps its old text.
     */
    private void setBuyTime(boolean flag, String s) {
        if (flag) {
            mAjldBuyTimeRl.setVisibility(View.VISIBLE);
            mAjldBuyTimeTv.setText(s);
        } else {
            mAjldBuyTimeRl.setVisibility(View.GONE);
        }
    }

    private void setCardStatus(boolean flag, String s) {
        if (flag) {
            mAjldCardStatusRl.setVisibility(View.VISIBLE);
            mAjldCardStatusTv.setText(s);
        } else {
            mAjldCardStatusRl.setVisibility(View.GONE);
        }
    }

    private void setFriendName(boolean flag, String s) {
        if (flag) {
            mAjldFriendNameRl.setVisibility(View.VISIBLE);
            mAjldFriendNameTv.setText(s);
        } else {
            mAjldFriendNameRl.setVisibility(View.GONE);
        }
    }

    private void setFriendMobile(boolean flag, String s) {
        if (flag) {
            mAjldFriendMobileRl.setVisibility(View.VISIBLE);
            mAjldFriendMobileTv.setText(s);
        } else {
            mAjldFriendMobileRl.setVisibility(View.GONE);
        }
    }

    private void setGiveTime(boolean flag, String s) {
        if (flag) {
            mAjldGiveTimeRl.setVisibility(View.VISIBLE);
            mAjldGiveTimeTv.setText(s);
        } else {
            mAjldGiveTimeRl.setVisibility(View.GONE);
        }
    }

    private void setGetTime(boolean flag, String s) {
        if (flag) {
            mAjldGetTimeRl.setVisibility(View.VISIBLE);
            mAjldGetTimeTv.setText(s);
        } else {
            mAjldGetTimeRl.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the five known type codes to their labels; any other code gives "", so the type row
     * shows empty text.
     */
    private String getCardType(int type) {
        String typeName = "";
        switch (type) {
            case 10:
                typeName = "购买";
                break;
            case 20:
                typeName = "赠送";
                break;
            case 11:
                typeName = "领取";
                break;
            case 21:
                typeName = "使用";
                break;
            case 12:
                typeName = "退回";
                break;
        }
        return typeName;
    }

    private String getCount(int count) {
        // Zero and positive counts get a leading "+", e.g. 0 gives "+0"; negatives already carry
        // their "-".
        return count < 0 ? String.valueOf(count) : "+" + count;
    }
}
