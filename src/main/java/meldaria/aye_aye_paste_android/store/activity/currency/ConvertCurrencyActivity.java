/*
 * Lets the user convert between 1 and 99 boxes of stock, limited by a count loaded from
 * preferences, and then reports the result. initView reads the stored count and the balance and
 * validTime intent extras. The plus and minus icons step the number in the edit text, and
 * AmountTextWatcher enables or greys them at the bounds. A confirm click runs validateAmount, then
 * showConfirmDialog, then submitConvert, which calls the convert API. On success it lowers
 * stockCount, stores it, resets the field to 1, posts CurrencyConvertEvent and opens
 * ConvertSuccessActivity. stockCount is the state that validation and the success handler share.
 */
package meldaria.aye_aye_paste_android.store.activity.currency;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.base.SimpleTextWatcher;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.SharedPreferencesUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.http.MessageCode;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.retail.dialogs.BaseDialog;
import meldaria.aye_aye_paste_android.store.bean.currency.CurConvertResultBean;
import meldaria.aye_aye_paste_android.store.event.CurrencyConvertEvent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import dev.utils.app.KeyBoardUtils;
import dev.utils.app.ClickUtils;

import org.json.JSONObject;

public class ConvertCurrencyActivity extends BaseActivity {
	@BindView(R.id.top_title)
	CustomTopView mTopTitle;
	@BindView(R.id.acc_balance_tv)
	TextView mAccBalanceTv;
	@BindView(R.id.acc_valid_time_tv)
	TextView mAccValidTimeTv;
	@BindView(R.id.acc_current_count_tv)
	TextView mAccCurrentCountTv;
	@BindView(R.id.acc_iv)
	ImageView mAccIv;
	@BindView(R.id.acc_tip_tv)
	TextView mAccTipTv;
	@BindView(R.id.acc_subtract_iv)
	ImageView mAccSubtractIv;
	@BindView(R.id.acc_et)
	EditText mAccEt;
	@BindView(R.id.acc_add_iv)
	ImageView mAccAddIv;
	@BindView(R.id.acc_buy_affirm_btn)
	Button mAccBuyAffirmBtn;
	@BindView(R.id.acc_rl)
	RelativeLayout mAccRl;
	/**
	 * Boxes still available to convert: loaded in initView, checked by validateAmount and reduced
	 * after each successful conversion.
	 */
	private int stockCount;
	private String balance;
	private String validTime;
	/**
	 * Enables minus only above 1 and plus only below 99, matching the bounds used in onClick and
	 * validateAmount. For example, "99" enables minus and greys plus, and "1" greys minus. Empty
	 * text leaves both icons unchanged.
	 */
	private class AmountTextWatcher extends SimpleTextWatcher {
		@Override
		public void afterTextChanged(Editable s) {
			if (!"".equals(s.toString())) {
				int number = Integer.parseInt(s.toString());
				if (number > 1) {
					mAccSubtractIv.setImageDrawable(getResources().getDrawable(R.drawable.me_inventory_reduce));
					mAccSubtractIv.setEnabled(true);
				} else {
					mAccSubtractIv.setImageDrawable(getResources().getDrawable(R.drawable.me_inventory_reduce_disable));
					mAccSubtractIv.setEnabled(false);
				}
				if (number >= 99) {
					mAccAddIv.setImageDrawable(getResources().getDrawable(R.drawable.me_inventory_increase_disable));
					mAccAddIv.setEnabled(false);
				} else {
					mAccAddIv.setImageDrawable(getResources().getDrawable(R.drawable.me_inventory_increase));
					mAccAddIv.setEnabled(true);
				}
			}
			super.afterTextChanged(s);
		}
	}
	@Override
	@OnClick({R.id.acc_add_iv, R.id.acc_subtract_iv, R.id.acc_buy_affirm_btn})
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
			case R.id.acc_add_iv:
				try {
					// The step happens only for non-empty text below 99, so the field never goes
					// past 99 this way: "98" becomes "99" and "99" stays. Text that does not parse
					// is caught below and left as it is.
					if (!TextUtils.isEmpty(mAccEt.getText().toString()) && Integer.valueOf(mAccEt.getText().toString()) < 99) {
						int amount = Integer.valueOf(mAccEt.getText().toString());
						mAccEt.setText("" + (amount + 1));
						// Moves the cursor to the end of the replaced text so that further typing
						// appends to it.
						mAccEt.setSelection(mAccEt.getText().toString().length());
					}
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
				break;
			case R.id.acc_subtract_iv:
				try {
					if (!TextUtils.isEmpty(mAccEt.getText().toString())) {
						int amount = Integer.valueOf(mAccEt.getText().toString());
						// At 1 the value is not lowered and a toast is shown instead, so stepping
						// down stops at 1.
						if (amount > 1) {
							mAccEt.setText("" + (amount - 1));
							mAccEt.setSelection(mAccEt.getText().toString().length());
						} else {
							dev.utils.app.toast.ToastUtils.showToast(BaseApplication.currentActivity, "不能再少了哦", 1);
						}
					}
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
				break;
			case R.id.acc_buy_affirm_btn:
				// A true result from ClickUtils.isFastDoubleClick for this id skips validation and the dialog.
				if (ClickUtils.isFastDoubleClick(R.id.acc_buy_affirm_btn)) {
					return;
				}
				validateAmount();
				break;
		}
	}
	/**
	 * Runs four checks in order (empty, below 1, above 99, above stockCount) and stops at the
	 * first failure with a toast. Only an amount that passes all four reaches the confirmation
	 * dialog. For example, with stockCount 5 the input "7" passes the range checks but fails the
	 * stock check.
	 */
	private void validateAmount() {
		final String amount = mAccEt.getText().toString().trim();
		if(TextUtils.isEmpty(amount)) {
			showToast("转换数量不能为空！");
			return;
		}
		if(Integer.parseInt(amount) < 1) {
			showToast("请输入正确数字!");
			return;
		}
		if(Integer.parseInt(amount) > 99) {
			showToast("请输入正确数字!");
			return;
		}
		if(stockCount < (Integer.parseInt(amount))) {
			showToast("您的推广库存数量不足！");
			return;
		}
		showConfirmDialog(amount);
	}
	/**
	 * Sends the user id and the amount string to the convert API. The caller shows the progress
	 * dialog first, and each callback dismisses it. On success with stockCount 10 and amount "3",
	 * the new count is 10 − 3 = 7. That value is stored, shown in the label and kept in stockCount
	 * for the next validation.
	 */
	private void submitConvert(final String amount) {
		HttpRequest.execute(ApiRequests.convertCurrency(UserLoginManager.INSTANCE.loginBean.getUserID(),amount), new AbsCallback<JSONObject>() {
			@Override
			public void onFailure(HttpRequest2 httpRequest, Exception e) {
				// On failure the progress dialog is dismissed and a message is shown.
				dismissProgressDialog();
				showToast("转换失败，请稍后重试！");
			}
			@Override
			public void onSuccess(HttpRequest2 httpRequest,JSONObject result) {
				MessageCode messageCode = MessageCode.parse(result.toString());
				dismissProgressDialog();
				if (messageCode.isSuccess()) {
					CurConvertResultBean curConvertResultBean = new Gson().fromJson(result.toString(), CurConvertResultBean.class);
					// amount is the same string the dialog confirmed, so the local count drops by
					// exactly what was sent.
					int currentCount = stockCount - Integer.parseInt(amount);
					stockCount = currentCount;
					// Uses the key that initView reads, so a later visit starts from the lowered
					// count.
					SharedPreferencesUtils.putObjectToPrefs(ConvertCurrencyActivity.this, "cur_currency_count", currentCount);
					mAccEt.setText("1");
					mAccCurrentCountTv.setText("当前可转换库存(箱)：" + currentCount);
					org.greenrobot.eventbus.EventBus.getDefault().post(new CurrencyConvertEvent());
					startActivity(new Intent(ConvertCurrencyActivity.this, ConvertSuccessActivity.class).putExtra("convert_info", curConvertResultBean));
					OpenLeft();
				} else {
					// A response that is not a success shows the server's message and leaves
					// stockCount and the field unchanged.
					showToast(messageCode.getMsg());
				}
			}
		});
	}
	/**
	 * Sets the title and a right-hand action that opens the conversion record list.
	 */
	private void initTopBar() {
		TopViewUtils.setTitleAndRightText(mTopTitle, "转换推广库存", "转换记录");
		TopViewUtils.setRightClickListener(mTopTitle, new TopViewUtils.TopViewClickListener() {
			@Override
			public void onClick(View v) {
				//转换记录
				startActivity(new Intent(ConvertCurrencyActivity.this, ConvertRecordActivity.class));
				OpenLeft();
			}
		});
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// FLAG_SECURE stops the window content from appearing in screenshots or on non-secure
		// displays.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
		setContentView(R.layout.activity_convert_currency);
		// Binding must come before initView and initTopBar, because both use the bound views.
		ButterKnife.bind(this);
		AppHelper.ImeLayoutHelper.wrapActivityContent(this);
		initView();
		initTopBar();
	}
	/**
	 * Closes the keyboard, then asks for confirmation of the amount. Only the right action goes
	 * on: it shows the progress dialog and calls submitConvert, while the left action has an empty
	 * body. The right text colour is set after show().
	 */
	private void showConfirmDialog(final String amount) {

		KeyBoardUtils.closeKeyboard(mAccEt);
		BaseDialog baseDialog = new BaseDialog(ConvertCurrencyActivity.this, "是否确认转换" + amount + "箱推广库存", "取消", "确认", new BaseDialog.OnActionListener() {
			@Override
			public void onLeftClick() {
			}

			@Override
			public void onRightClick() {
				showProgressDialog("转换中...");
				submitConvert(amount);
			}
		});
		baseDialog.show();
		baseDialog.setRightTextColor(R.color.c_29cda0);
	}

	private void initView() {

		mAccEt.addTextChangedListener(new AmountTextWatcher());

		// Defaults to 0 when nothing is stored, so every amount of 1 or more fails the stock check
		// until a count is saved.
		stockCount = SharedPreferencesUtils.getIntFromDefaultPrefs("cur_currency_count", 0);
		balance = getIntent().getStringExtra("balance");
		validTime = getIntent().getStringExtra("validTime");
		mAccCurrentCountTv.setText("当前可转换库存(箱)：" + stockCount);
		mAccBalanceTv.setText("余额:" + "" + balance + "元");
		mAccValidTimeTv.setText("(" + validTime + ")");
	}
}
