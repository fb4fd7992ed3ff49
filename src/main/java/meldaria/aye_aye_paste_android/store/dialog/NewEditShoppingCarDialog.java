package meldaria.aye_aye_paste_android.store.dialog;

import android.content.Context;

/**
 * Count editor for the dealer order screens: 1 to 9999, four digits at most.
 */
public class NewEditShoppingCarDialog extends EditShoppingCarDialog {

    public NewEditShoppingCarDialog(Context context, int position, String count, OnCountConfirmListener listener) {
        super(context, position, count, listener, 1);
    }

    public interface OnCountConfirmListener extends CountConfirmListener {
    }
}
