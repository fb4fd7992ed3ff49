/*
 * Hosts a payment page in a WebView, built from a payment record passed in the intent. onCreate
 * binds the views, sets the title and reads the record. initView then configures the WebView and
 * POSTs a form body made from the record to the record's apiUrl. The WebViewClient watches
 * navigation: reaching the success address closes every instance of this activity, mbspay: links
 * go to another app, and SSL errors cancel the load. finish reports result code 1 with no data.
 */
package meldaria.aye_aye_paste_android.store.activity.new_dealer;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.store.bean.new_dealer.NewDoPayBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.logger.DevLogger;

import com.blankj.utilcode.util.LogUtils;

import org.apache.http.util.EncodingUtils;

public class NewDoPayActivity extends BaseActivity {

	@BindView(R.id.top_title)
	CustomTopView mTopTitle;
	@BindView(R.id.adp_wv)
	WebView mAdpWv;
	NewDoPayBean.DataBean payData;  // 支付信息

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_do_pay);
		ButterKnife.bind(this);
		initTopTitle();
		loadIntentData();
		initView();
	}

	private void loadIntentData() {
		// Reads the Serializable extra under key "data", which is null when the extra is missing.
		payData = (NewDoPayBean.DataBean) getIntent().getSerializableExtra("data");
	}

	private void initTopTitle() {
		TopViewUtils.setTitle(mTopTitle, "\u652f\u4ed8");
		TopViewUtils.initBack(mTopTitle);
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initView() {
		// Without a payment record nothing is loaded, and the WebView stays blank.
		if (payData == null) {
			return;
		}
		mAdpWv.getSettings().setJavaScriptEnabled(true);
		mAdpWv.getSettings().setSupportZoom(true);
		mAdpWv.getSettings().setBuiltInZoomControls(false);
		//setUseWideViewPort 与 setLoadWithOverviewMode 一起使 WebView 自适应屏幕大小
		mAdpWv.getSettings().setUseWideViewPort(true);
		mAdpWv.getSettings().setDomStorageEnabled(true);
		mAdpWv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		mAdpWv.getSettings().setLoadWithOverviewMode(true);
		mAdpWv.getSettings().setAllowFileAccess(true);
		// A page served over https may not load plain-http subresources.
		mAdpWv.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
		// Joins the fields in the fixed order Auth, Data, ThirdSysID, TxCode as key=value pairs
		// separated by &, then sends them as UTF-8 bytes in the POST body.
		String encripy = "Auth=" + payData.auth + "&Data=" + payData.data + "&ThirdSysID=" + payData.thirdSysId + "&TxCode=" + payData.txCode;
		mAdpWv.postUrl(payData.apiUrl, EncodingUtils.getBytes(encripy, "UTF-8"));
		mAdpWv.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				DevLogger.e("onPageStarted====\n" + url);
				// Matched by substring, so any URL that contains the success address, even with
				// extra query parameters, closes all NewDoPayActivity instances.
				if (url.contains("https://shop.example/pay/result/success")) {
					ActivityNavigator.finishActivitiesOf(NewDoPayActivity.class);
				}
			}

			@SuppressLint("NewApi")
			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				try {
					// Cancelling makes the WebView abort the load on any certificate error instead
					// of going on.
					handler.cancel();
				} catch (Exception e) {
					LogUtils.i(TAG, e, "onReceivedSslError");
				}
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				DevLogger.e("shouldOverrideUrlLoading====\n" + url);
				// For mbspay: URLs the handler app is launched only if its package has a launch
				// intent, and true is returned either way, so the WebView never loads that scheme
				// itself. Any other URL returns false and loads in the WebView.
				if (url.startsWith("mbspay:")) {
					PackageManager packageManager = getPackageManager();
					Intent lauchIntent = packageManager.getLaunchIntentForPackage("com.chinamworld.main");
					if (lauchIntent != null) {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						startActivity(intent);
					}
					return true;
				}
				return false;
			}
		});
	}

	@Override
	public void finish() {
		// The caller gets result code 1 with no data on every finish, whatever the page outcome.
		setResult(1, null);
		super.finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		setResult(1, null);
		ActivityNavigator.finishActivitiesOf(NewDoPayActivity.class);
	}
}
