/*
 * Butter Knife binder that wires the preview activity's pager and counter fields to their views
 * and routes taps on the save-photo frame to savePhotoToSDCard. unbind clears these links.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.activity;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.course.widget.PreviewLargeViewPager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PreviewLargeActivity_ViewBinding implements Unbinder {
	private PreviewLargeActivity target;
	private View flSavePhotoView;

	@UiThread
	public PreviewLargeActivity_ViewBinding(PreviewLargeActivity target) {
		// The window's decor view is the root that all three view IDs are looked up from.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public PreviewLargeActivity_ViewBinding(final PreviewLargeActivity target, View source) {
		this.target = target;

		target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", PreviewLargeViewPager.class);
		target.tv_current_count = Utils.findRequiredViewAsType(source, R.id.tv_current_count, "field 'tv_current_count'", TextView.class);
		View view = Utils.findRequiredView(source, R.id.fl_save_photo, "method 'savePhotoToSDCard'");
		flSavePhotoView = view;
		// The debouncing listener drops repeated taps that come close together, so one burst of
		// taps starts one save.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.savePhotoToSDCard();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		PreviewLargeActivity target = this.target;
		// A second unbind throws, because target was already cleared by the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.view_pager = null;
		target.tv_current_count = null;

		// The listener is removed and the view reference dropped so the binder no longer holds on
		// to the view tree.
		flSavePhotoView.setOnClickListener(null);
		flSavePhotoView = null;
	}
}
