/*
 * Full-screen popup offering two share targets, both wired to the caller's click listener, over a
 * translucent black background whose 0x33 alpha is about 20% opacity. toggle(view) opens it as a
 * drop-down under the given view when it is hidden and closes it when it is showing, so one button
 * can both open and close it.
 */
package meldaria.aye_aye_paste_android.personal.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

public class SharePopupWindow extends PopupWindow {

	private View contentView;

	@SuppressLint("InflateParams")
	public SharePopupWindow(Activity context, View.OnClickListener itemsOnClick) {
		contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.pop_shared, null);

		TextView txtSendFriend = (TextView) contentView.findViewById(R.id.tv_send_friend);
		TextView txtSendOther = (TextView) contentView.findViewById(R.id.tv_send_other);

		txtSendFriend.setOnClickListener(itemsOnClick);
		txtSendOther.setOnClickListener(itemsOnClick);

		// 設置彈出窗體的View
		this.setContentView(contentView);
		// 設置彈出窗體的寬
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// 設置彈出窗體的高
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		// 設置彈出窗體可點擊
		this.setFocusable(true);
		// 設置彈出窗體動畫效果
		this.setAnimationStyle(R.anim.anim_pop);
		// 設置彈出窗體的背景
		this.setBackgroundDrawable(new ColorDrawable(0x33000000));
		// contentView添加OnTouchListener監聽，手指抬起時銷毀彈出框
		contentView.setOnTouchListener(new View.OnTouchListener() {

			// Any finger release on the content view dismisses the popup, and returning true
			// consumes every touch on it.
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_UP) {
						dismiss();
				}
				return true;
			}
		});

	}

	public void toggle(View view) {

		if (!this.isShowing()) {
			// Offsets of 0,0 place the popup's top-left corner at the anchor's bottom-left corner.
			this.showAsDropDown(view,0,0);
		} else {
			this.dismiss();
		}

	}
}
