/*
 * A confirm/cancel dialog whose texts and actions depend on an integer type: 1 logs out, 2 saves a
 * draft, and 3 hands group ownership to targetName. Only the four-argument constructor sets type
 * and callback. With the other two constructors, type stays 0, no texts are set, and only the
 * cancel button does anything (it dismisses). onCreate fills the layout by type and wires both
 * buttons, and display() shows the dialog and returns it for chaining.
 */
package meldaria.aye_aye_paste_android.personal.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;

import dev.utils.app.SDCardUtils;
import dev.utils.common.FileUtils;

public class ExitLoginDialog extends Dialog {
    private int type;
    private String targetName;
	private Context context;
	public ExitLoginDialog(Context context) {
		super(context, R.style.ExitDialog);
		this.context = context;
	}

	/**
	 * Called without a null check for types 1 to 3, so it must be non-null whenever one of those
	 * types is used.
	 */
	private ExitDialogCallback callback;
	public ExitLoginDialog(Context context, int themeResId) {
		super(context, themeResId);
		this.context = context;
	}
    public ExitLoginDialog(Context context,int type,ExitDialogCallback callback,String targetName) {
        super(context, R.style.ExitDialog);
		this.context = context;
        this.type=type;
        this.callback=callback;
        this.targetName=targetName;
    }


	public interface ExitDialogCallback{
    	void confirm();
    	void cancel();
    }
	
	public ExitLoginDialog display() {
		show();
		return this;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_exit_login);
        // Taps outside the dialog do not close it; the user must pick a button.
        setCanceledOnTouchOutside(false);
		Button _ConfirmButton = (Button) findViewById(R.id.dialog_confirm);
		Button _CancelButton = (Button) findViewById(R.id.dialog_cancel);
        TextView exit_title=(TextView) findViewById(R.id.title);
        TextView content=(TextView) findViewById(R.id.content);
        if(type==1){
            _ConfirmButton.setText("确定");
            _CancelButton.setText("取消");
            exit_title.setText("退出");
            content.setText("您确定要退出吗?");
        }
		if(type==2){
			_ConfirmButton.setText("保存");
			_CancelButton.setText("不保存");
			exit_title.setText("草稿");
			content.setText("您是否要保存草稿");
		}
		if(type==3){
			_ConfirmButton.setText("确定");
			_CancelButton.setText("取消");
			exit_title.setText("转让");
			content.setText("转让给"+targetName+"后，你将失去群主身份");
		}
		_ConfirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                 if(type==2){
                     callback.confirm();
					 ExitLoginDialog.this.dismiss();
                 }
				if(type==3){
					callback.confirm();
					ExitLoginDialog.this.dismiss();
				}
                // Logout calls confirm, deletes the folder named after the package name under the
                // SD card root, then logs out. Unlike types 2 and 3, it does not dismiss the
                // dialog itself.
                if(type==1){
                    callback.confirm();

					FileUtils.delete(SDCardUtils.getSDCardPath()+"/"+ BaseApplication.getAppContext().getPackageName());
					AppHelper.LogoutHelper.logout();
                }
			}

		});
        _CancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                // Cancel reports to the callback only for types 2 and 3; for type 1 and type 0 it
                // just closes the dialog.
                if(type==2) {
                    callback.cancel();
                }
				if(type ==3){
					callback.cancel();
				}
				ExitLoginDialog.this.dismiss();
			}
		});

	}

	
}
