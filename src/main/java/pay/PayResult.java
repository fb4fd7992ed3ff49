/*
 * Reads a payment outcome from the extras of a result Intent: getPayResult reads the pay_result
 * extra, and isSuccess, isCancelled and isFailed compare it with success, cancel and fail. Each
 * getter rereads the Intent on every call and stores what it read in its field; when the Intent is
 * null or reading throws, it returns the last stored value, which starts as an empty string.
 */
package pay;

import android.content.Intent;

public class PayResult {
    private Intent intent;

    private String resultCode = "";
    private String errorMessage = "";

    public PayResult(Intent intent) {
        this.intent = intent;
    }

    public String getErrorMessage() {
        try {
            if (intent != null) {
                // Joins error_msg and extra_msg with a colon, so declined and card expired become
                // declined:card expired.
                errorMessage =
                        intent.getExtras().getString("error_msg") + ":" + intent.getExtras().getString("extra_msg");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return errorMessage;
    }

    public String getPayResult() {
        try {
            if (intent != null) {
                resultCode = intent.getExtras().getString("pay_result");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultCode;
    }

    public boolean isCancelled() {
        if (isSuccess()) {
            return false;
        }
        return "cancel".equals(getPayResult());
    }

    public boolean isFailed() {
        if (isSuccess()) {
            return false;
        }
        return "fail".equals(getPayResult());
    }

    public boolean isSuccess() {
        if ("success".equals(getPayResult())) {
            return true;
        }
        return false;
    }

}
