/*
 * Callback for an operation that reports only success or failure, with no data.
 */
package meldaria.aye_aye_paste_android.app.base;

public interface ResultCallback {
	/**
	 * 成功时回调
	 */
	void onSuccess();

	/**
	 * 失败时回调
	 */
	void onError();
}
