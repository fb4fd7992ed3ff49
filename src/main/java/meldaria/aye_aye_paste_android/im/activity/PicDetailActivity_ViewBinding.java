/*
 * Binds the picture pager and the two image buttons of PicDetailActivity from a root view, and
 * nulls them in unbind. The one-argument constructor takes the decor view as the root, so
 * setContentView must already have run. A second unbind throws because the first one clears
 * target.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.view.View;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.circle.widget.picbrowse.PicViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class PicDetailActivity_ViewBinding implements Unbinder {
	private PicDetailActivity target;

	@UiThread
	public PicDetailActivity_ViewBinding(PicDetailActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public PicDetailActivity_ViewBinding(PicDetailActivity target, View source) {
		this.target = target;

		// The view under apd_viewpager must be a PicViewPager; any other type there fails the type
		// check when binding, before the activity can use the field.
		target.apd_viewpager = Utils.findRequiredViewAsType(source, R.id.apd_viewpager, "field 'apd_viewpager'", PicViewPager.class);
		target.apd_menu_igview = Utils.findRequiredViewAsType(source, R.id.apd_menu_igview, "field 'apd_menu_igview'", ImageView.class);
		target.apd_down_igview = Utils.findRequiredViewAsType(source, R.id.apd_down_igview, "field 'apd_down_igview'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		PicDetailActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.apd_viewpager = null;
		target.apd_menu_igview = null;
		target.apd_down_igview = null;
	}
}
