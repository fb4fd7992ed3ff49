package meldaria.aye_aye_paste_android.app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import meldaria.aye_aye_paste_android.R;

/**
 * Builds AlertDialogs that report the user's choice through DialogCallback.
 */
public class DialogHelper {

    // Singleton instance
    private static DialogHelper instance;

    // Private constructor
    private DialogHelper() {}

    /**
     * Get a Singleton DialogHelper object
     *
     * @return
     */
    public static DialogHelper getInstance() {
        // Created on first use. The null check has no locking.
        if (instance == null) {
            instance = new DialogHelper();
        }
        return instance;
    }

    /**
     * Show an alert prompt
     *
     * @param context The context of the alert
     * @param message The message to display in the alert
     * @param isFatal Not used
     */
    public void showAlert(Context context, String message, boolean isFatal, DialogCallback callback) {
        // Construct dialog
        AlertDialog.Builder messageBox = new AlertDialog.Builder(context);

        // Create dialog box
        messageBox.setMessage(message);
        // Back or an outside tap closes the alert without calling the callback.
        messageBox.setCancelable(true);
        // Create a handler for the confirm button
        messageBox.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
               // The callback is called unconditionally here, so it must not be null.
               callback.onConfirm();
            }
        });

        // Display the alert box
        messageBox.show();
    }

    /**
     * Show an input prompt
     *
     * @param context      The context of the alert
     * @param message      The hint shown in the input field
     * @param buttonLabel1 The label of the confirm button
     */
    public Dialog showInputDialog(Context context, String message, String buttonLabel1, DialogCallback callback) {

        // Set an EditText view to get user input
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        // Inflated with no parent, so the root's layout params come from the dialog container. The
        // layout must contain R.id.searchC.
        LinearLayout layout = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_view, null);
        alert.setView(layout);
        EditText input = (EditText) layout.findViewById(R.id.searchC);
        input.setHint(message);
        alert.setPositiveButton(buttonLabel1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // The text is trimmed, so empty or all-space input reaches the callback as "".
                String value = input.getText().toString().trim();
                callback.onInputConfirmed(value);
            }
        });
        // The builder dismisses the dialog on any button click, so an empty handler is enough to
        // close it.
        alert.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Canceled.
            }
        });
        return alert.show();
    }

    /**
     * Show a confirm prompt
     *
     * @param context The context of the alert
     * @param message The message to display in the alert
     */
    public Dialog showConfirmDialog(Context context, String message, DialogCallback callback) {
        // Construct dialog
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setMessage(message);
        // Cancelling by Back or an outside tap also calls nothing on the callback.
        alert.setCancelable(true);

        // Set dialog action
        alert.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                callback.onConfirm();
            }
        });
        alert.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Canceled.
                dialog.cancel();
            }
        });

        // Display the alert box
        return alert.show();
    }

    /**
     * showAlert and showConfirmDialog call onConfirm, and showInputDialog calls onInputConfirmed.
     * No method shown here calls onOptionSelected.
     */
    public interface DialogCallback {
        void onConfirm();
        void onInputConfirmed(String inputValue);
        void onOptionSelected(String option);
    }
}
