/*
 * Builds background and indicator drawables in code. Most are StateListDrawables whose entries are
 * GradientDrawable fills, and one method turns an asset image into a BitmapDrawable. A
 * StateListDrawable uses the first entry whose state set matches the view's current state. For
 * that reason each builder adds its specific states first and a plain state_enabled entry last.
 * Border colors and indicator images are looked up through ResourceHelper by name, with a default
 * passed alongside.
 */
package app.emoji.detail;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.graphics.drawable.StateListDrawable;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.ResourceHelper;

import java.io.IOException;
import java.io.InputStream;

public class DrawableFactory {
	/**
	 * Decodes the named asset without sampling. On IOException the bitmap stays null, yet a new
	 * BitmapDrawable is still returned, so this method never returns null itself. The warning is
	 * suppressed for the BitmapDrawable constructor that takes no Resources.
	 */
	@SuppressWarnings("deprecation")
	public static Drawable loadAssetDrawable(String s, Context mContext) {
		Bitmap bitmap = null;
		AssetManager am = mContext.getResources().getAssets();
		try {
			InputStream is = am.open(s);
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return new BitmapDrawable(bitmap);
	}

	/**
	 * Disabled and enabled views get a transparent shape with 5px corners and a 1px border, while
	 * focused or pressed views get a flat tinted fill. The border color is looked up by name, with
	 * 0xFFBCBCBC as the default.
	 */
	public static StateListDrawable createDeleteButtonBackground() {
		GradientDrawable z = new GradientDrawable();
		z.setColor(Color.TRANSPARENT);
		z.setCornerRadius(5);
		GradientDrawable c = new GradientDrawable();
		c.setColor(0x6633B5E5);
		GradientDrawable d = new GradientDrawable();
		d.setColor(Color.TRANSPARENT);
		d.setCornerRadius(5);
		z.setStroke(
				1,
				ResourceHelper.getColor("bqmm_delete_button_border_color",
						0xFFBCBCBC));
		d.setStroke(
				1,
				ResourceHelper.getColor("bqmm_delete_button_border_color",
						0xFFBCBCBC));
		StateListDrawable drawable = new StateListDrawable();
		// A negated attribute matches views that lack that state, so this entry catches every
		// disabled view before the focus and press entries are tried.
		drawable.addState(new int[] { -android.R.attr.state_enabled }, z);
		drawable.addState(new int[] { android.R.attr.state_focused }, c);
		drawable.addState(new int[] { android.R.attr.state_pressed }, c);
		drawable.addState(new int[] { android.R.attr.state_enabled }, d);
		return drawable;
	}

	/**
	 * Checked, focused, selected and pressed share one fill, and the enabled default uses another.
	 * Each gradient has two equal stops, so every fill is uniform.
	 */
	public static StateListDrawable createSelectorBackground(Context eContext) {
		StateListDrawable drawable = new StateListDrawable();
		drawable.addState(new int[] { android.R.attr.state_checked },
				new GradientDrawable(Orientation.TOP_BOTTOM, new int[] { -1052689,
						-1052689 }));
		drawable.addState(new int[] { android.R.attr.state_focused },
				new GradientDrawable(Orientation.TOP_BOTTOM, new int[] { -1052689,
						-1052689 }));
		drawable.addState(new int[] { android.R.attr.state_selected },
				new GradientDrawable(Orientation.TOP_BOTTOM, new int[] { -1052689,
						-1052689 }));
		drawable.addState(new int[] { android.R.attr.state_pressed },
				new GradientDrawable(Orientation.TOP_BOTTOM, new int[] { -1052689,
						-1052689 }));
		drawable.addState(new int[] { android.R.attr.state_enabled },
				new GradientDrawable(Orientation.TOP_BOTTOM, new int[] { -1, -1 }));
		return drawable;
	}

	/**
	 * Checked shows the selected dot, and any other enabled state shows the normal dot. Both are
	 * looked up by name with null as the default.
	 */
	public static Drawable createPointIndicatorDrawable() {
		StateListDrawable drawable = new StateListDrawable();
		Drawable selected = ResourceHelper.getDrawable("bqmm_point_selected",
				null);
		Drawable normal = ResourceHelper.getDrawable("bqmm_point_normal", null);
		drawable.addState(new int[] { android.R.attr.state_checked }, selected);
		drawable.addState(new int[] { android.R.attr.state_enabled }, normal);
		return drawable;
	}

	/**
	 * Focused and pressed get the tinted fill and enabled views a transparent one. There is no
	 * disabled entry, so a disabled view that is neither focused nor pressed matches nothing and
	 * draws no background.
	 */
	public static StateListDrawable createFocusBackground(Context mContext) {
		GradientDrawable c = new GradientDrawable();
		c.setColor(0x6633B5E5);
		GradientDrawable d = new GradientDrawable();
		d.setColor(Color.TRANSPARENT);
		StateListDrawable drawable = new StateListDrawable();
		drawable.addState(new int[] { android.R.attr.state_focused }, c);
		drawable.addState(new int[] { android.R.attr.state_pressed }, c);
		drawable.addState(new int[] { android.R.attr.state_enabled }, d);
		return drawable;
	}

	public static StateListDrawable createPlainButtonBackground(
			Context mContext) {
		GradientDrawable z = new GradientDrawable();
		z.setColor(Color.TRANSPARENT);
		GradientDrawable c = new GradientDrawable();
		c.setColor(0x6633B5E5);
		GradientDrawable d = new GradientDrawable();
		d.setColor(Color.TRANSPARENT);
		StateListDrawable drawable = new StateListDrawable();
		drawable.addState(new int[] { -android.R.attr.state_enabled }, z);
		drawable.addState(new int[] { android.R.attr.state_focused }, c);
		drawable.addState(new int[] { android.R.attr.state_pressed }, c);
		drawable.addState(new int[] { android.R.attr.state_enabled }, d);
		return drawable;
	}

	/**
	 * Has the same structure and default border color as the delete button background, but reads
	 * the border color under the reload-button name.
	 */
	public static StateListDrawable createReloadButtonBackground(
			Context mContext) {
		GradientDrawable z = new GradientDrawable();
		z.setColor(Color.TRANSPARENT);
		z.setCornerRadius(5);
		GradientDrawable c = new GradientDrawable();
		c.setColor(0x6633B5E5);
		GradientDrawable d = new GradientDrawable();
		d.setColor(Color.TRANSPARENT);
		d.setCornerRadius(5);
		z.setStroke(
				1,
				ResourceHelper.getColor(
						"bqmm_reload_button_border_color", 0xFFBCBCBC));
		d.setStroke(
				1,
				ResourceHelper.getColor(
						"bqmm_reload_button_border_color", 0xFFBCBCBC));
		StateListDrawable drawable = new StateListDrawable();
		drawable.addState(new int[] { -android.R.attr.state_enabled }, z);
		drawable.addState(new int[] { android.R.attr.state_focused }, c);
		drawable.addState(new int[] { android.R.attr.state_pressed }, c);
		drawable.addState(new int[] { android.R.attr.state_enabled }, d);
		return drawable;
	}

	/**
	 * Only the four listed states show the fill. There is no default entry, so a view in none of
	 * these states draws nothing from this drawable.
	 */
	public static StateListDrawable createHighlightBackground(
			Context mContext) {
		GradientDrawable z = new GradientDrawable();
		z.setColor(Color.TRANSPARENT);
		z.setCornerRadius(5);
		GradientDrawable c = new GradientDrawable();
		c.setColor(0x66BCBCBC);
		GradientDrawable d = new GradientDrawable();
		d.setColor(Color.TRANSPARENT);
		d.setCornerRadius(5);
		StateListDrawable drawable = new StateListDrawable();
		drawable.addState(new int[] { android.R.attr.state_focused }, c);
		drawable.addState(new int[] { android.R.attr.state_pressed }, c);
		drawable.addState(new int[] { android.R.attr.state_long_pressable }, c);
		drawable.addState(new int[] { android.R.attr.state_selected }, c);
		return drawable;
	}
}
