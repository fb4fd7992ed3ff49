/*
 * Lets the user type a ticket number and then query that ticket over the network. The confirm
 * button is enabled only while the trimmed input is non-empty. A text watcher added in initView
 * re-runs checkOutConfirmBtnStatus on every edit. On confirm, onClick strips spaces, shows a toast
 * for an empty number, and otherwise calls checkOutEntranceTicket. That call's callback opens the
 * charge-off screen with the number and the returned ticket. The scan-QR text only finishes this
 * screen.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.SimpleTextWatcher;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.TicketInfo;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;
import meldaria.aye_aye_paste_android.jiayi.common.utils.JiaYiIntentUtils;
import meldaria.aye_aye_paste_android.jiayi.common.widget.StateLayout;

import butterknife.BindView;
import butterknife.OnClick;

public class JySearchEntranceTicketActivity extends JiaYiBaseActivity implements View.OnClickListener {

  @BindView(R.id.ajset_hint_tv)
  TextView mAjsetHintTv;
  @BindView(R.id.ajset_et)
  EditText mAjsetEt;
  @BindView(R.id.ajset_confirm_tv)
  TextView mAjsetConfirmTv;
  @BindView(R.id.ajset_rl)
  RelativeLayout mAjsetRl;
  @BindView(R.id.ajsq_scan_qr_tv)
  TextView mAjsqScanQrTv;

  @Override
  protected BasePresenter presenter() {
    return null;
  }

  @Override
  protected int contentView() {
    return R.layout.activity_jy_search_entrance_ticket;
  }

  @Override
  public void onStateError() {

  }

  @Override
  public void onStateEmpty() {

  }

  @Override
  protected void initView() {

    // The page needs nothing loaded before the user types, so it goes straight to the success
    // state; the empty and error callbacks are therefore left blank.
    setStateLayout(StateLayout.STATE_SUCCESS);

    mNavigationView.setTitle("查询入场券");
    mAjsetEt.addTextChangedListener(new ConfirmWatcher());
  }

  @Override
  protected void initData(Bundle savedInstanceState) {

  }

  /**
   * Only onTextChanged is overridden, so every keystroke re-evaluates the confirm button.
   */
  private class ConfirmWatcher extends SimpleTextWatcher {

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      updateConfirmButton(JySearchEntranceTicketActivity.this);
    }
  }

  static void updateConfirmButton(JySearchEntranceTicketActivity activity) {
    activity.checkOutConfirmBtnStatus();
  }

  /**
   * The enabled state follows the trimmed text. For example, "   " trims to empty, so input of
   * only spaces keeps the grey background and a disabled, unclickable button.
   */
  private void checkOutConfirmBtnStatus() {
    try {
      String ticketNo = mAjsetEt.getText().toString().trim();
      if (ticketNo.length() != 0) {
        mAjsetConfirmTv.setBackground(getResources().getDrawable(R.drawable.jy_bg_theme_corners));
        mAjsetConfirmTv.setClickable(true);
        mAjsetConfirmTv.setEnabled(true);

      } else {
        mAjsetConfirmTv.setBackground(getResources().getDrawable(R.drawable.jy_ccc_radius));
        mAjsetConfirmTv.setClickable(false);
        mAjsetConfirmTv.setEnabled(false);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  protected void initListener() {

  }

  @Override
  @OnClick({R.id.ajset_confirm_tv, R.id.ajsq_scan_qr_tv})
  public void onClick(View view) {

    switch (view.getId()) {

      case R.id.ajset_confirm_tv:
        // Removes every space, inner ones included, so "12 34" is queried as "1234".
        String ticketNo = mAjsetEt.getText().toString().replaceAll(" ", "");

        if (!TextUtils.isEmpty(ticketNo)) {
          checkOutEntranceTicket(ticketNo);
        } else {
          showToast("票号不能为空！");
        }

        break;
      case R.id.ajsq_scan_qr_tv:
        finish();
        break;
    }
  }

  /**
   * 按照票号，查询票信息，进入核销
   *
   * @param ticketNo 票号
   */
  private void checkOutEntranceTicket(final String ticketNo) {

    // The next screen opens only when the returned message is exactly "SUCCESS". Any other
    // message, and any failure (this onFailure is empty), leaves the user on this page.
    BaseRetrofit.jiayi().getTicketInfo(ticketNo).compose(BaseRxSchedulers.io_main()).subscribeWith(new BaseSubscriber<TicketInfo>() {

      @Override
      public void onSuccess(TicketInfo dataBean, String message) {
        if (message.equals("SUCCESS")) {
          JiaYiIntentUtils.enterIntoJyChargeOffEt(JySearchEntranceTicketActivity.this, ticketNo, dataBean);
        }
      }

      @Override
      public void onFailure(Throwable e, String errorMsg, String code) {

      }
    });
  }
}
