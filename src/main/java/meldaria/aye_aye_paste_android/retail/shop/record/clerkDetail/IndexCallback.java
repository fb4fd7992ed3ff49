/*
 * Single-method callback that receives a selected position as an int.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.clerkDetail;

public interface IndexCallback {
	void onIndexSelected(int index);
}
