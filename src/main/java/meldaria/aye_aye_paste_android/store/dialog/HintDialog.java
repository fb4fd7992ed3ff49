/*
 * Shows a message in a dialog with a confirm action and, optionally, a cancel action with a
 * divider line. Both actions close the dialog and then call the matching HintDialogListener
 * method. A touch outside the dialog never closes it.
 */
package meldaria.aye_aye_paste_android.store.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.NonNull;

public class HintDialog extends Dialog {

	private Context context;
	private HintDialogListener listener;
	private String message;
	/**
	 * The cancel action is shown by default. Only the four-argument constructor can turn it off.
	 */
	private boolean showActions = true;

	public HintDialog(@NonNull Context context, String message, HintDialogListener listener) {
		super(context, R.style.ExitDialog);
		this.context = context;
		this.message = message;
		this.listener = listener;
		setCanceledOnTouchOutside(false);
	}

	/**
	 * When hasHintLeftString is false, the cancel text and its divider are hidden in onCreate,
	 * leaving the confirm action alone.
	 */
	public HintDialog(@NonNull Context context, String message, boolean hasHintLeftString, HintDialogListener listener) {
		super(context, R.style.ExitDialog);
		this.context = context;
		this.message = message;
		this.showActions = hasHintLeftString;
		this.listener = listener;
		setCanceledOnTouchOutside(false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dialog_hint);
		this.setCanceledOnTouchOutside(false);
		TextView title = (TextView) findViewById(R.id.title_tv);
		TextView cancelTextView = (TextView) findViewById(R.id.cancel_hint_tv);
		TextView completeTextView = (TextView) findViewById(R.id.complete_hint_tv);
		View lineTextView = findViewById(R.id.line_tv);
		// GONE, not INVISIBLE, so the hidden cancel action takes no space and the confirm action
		// can fill the row.
		if (showActions) {

			lineTextView.setVisibility(View.VISIBLE);
			cancelTextView.setVisibility(View.VISIBLE);
		} else {
			lineTextView.setVisibility(View.GONE);
			cancelTextView.setVisibility(View.GONE);
		}


		cancelTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The dialog is dismissed before the callback runs, so a listener that opens
				// another dialog does not stack it on this one. A null listener throws here after
				// the dismiss.
				dismiss();
				listener.cancel();
			}
		});
		completeTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
				listener.onComplete();
			}
		});
		title.setText(message);
	}

	public interface HintDialogListener {
		void onComplete();

		void cancel();
	}
}
