/*
 * Builds keyboard grid cells in code. Each cell is a 50x60dp RelativeLayout holding a centered
 * 30x30dp image, and the unicode variant also holds a centered text view. As in the other
 * factories, children get fixed ids and a name-to-id map is stored as the root's tag for later
 * lookup. The root carries AbsListView.LayoutParams, the type an AbsListView expects on item views
 * that come from its adapter.
 */
package app.emoji.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdetec.bqmmplugin.rc.baseframe.utils.DensityUtils;

import java.util.HashMap;
import java.util.Map;

public class KeyboardItemFactory {

	@SuppressLint("NewApi")
	public static View createImageItemView(Context context) {
		Map<String, Integer> ids = new HashMap<>();
		RelativeLayout layout = new RelativeLayout(context);
		AbsListView.LayoutParams params = new AbsListView.LayoutParams(
				DensityUtils.dpToPx(50.0F), DensityUtils.dpToPx(60.0F));
		layout.setLayoutParams(params);
		layout.setGravity(Gravity.CENTER);

		ImageView imageView = new ImageView(context);
		imageView.setId(0x12000001);
		ids.put("keyboardimageview", 0x12000001);
		android.widget.RelativeLayout.LayoutParams params2 = new android.widget.RelativeLayout.LayoutParams(
				DensityUtils.dpToPx(30.0F), DensityUtils.dpToPx(30.0F));
		imageView.setLayoutParams(params2);
		// The rule is added after setLayoutParams and still takes effect, because the same params
		// object is changed before any layout pass.
		params2.addRule(RelativeLayout.CENTER_IN_PARENT);
		imageView.setAdjustViewBounds(true);
		imageView.setBackgroundColor(Color.TRANSPARENT);
		imageView.setContentDescription(null);
		// CENTER_CROP together with the fixed square fills the 30x30dp area and crops images with
		// other aspect ratios.
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		layout.addView(imageView);
		layout.setTag(ids);
		return layout;
	}

	public static View createUnicodeItemView(Context context) {
		Map<String, Integer> ids = new HashMap<String, Integer>();
		RelativeLayout layout = new RelativeLayout(context);
		AbsListView.LayoutParams params = new AbsListView.LayoutParams(
				DensityUtils.dpToPx(50.0F), DensityUtils.dpToPx(60.0F));
		layout.setLayoutParams(params);
		layout.setGravity(Gravity.CENTER);

		TextView textView = new TextView(context);
		// The 24dp text size is scaled by density, like the cell sizes.
		textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
		textView.setId(0x12000002);
		ids.put("keyboardUnicodeEmojiItemview", 0x12000002);
		android.widget.RelativeLayout.LayoutParams params2 = new android.widget.RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		textView.setLayoutParams(params2);
		params2.addRule(RelativeLayout.CENTER_IN_PARENT);
		textView.setBackgroundColor(Color.TRANSPARENT);
		textView.setContentDescription(null);
		textView.setTextColor(Color.BLACK);
		layout.addView(textView);

		// This image sits in the same centered spot as the text. It starts GONE, so the text
		// shows, and changing the visibility of the two views swaps which one is displayed.
		ImageView imageView = new ImageView(context);
		imageView.setId(0x12000003);
		ids.put("keyboardUnicodeImageview", 0x12000003);
		android.widget.RelativeLayout.LayoutParams params3 = new android.widget.RelativeLayout.LayoutParams(
				DensityUtils.dpToPx(30.0F), DensityUtils.dpToPx(30.0F));
		imageView.setLayoutParams(params3);
		params3.addRule(RelativeLayout.CENTER_IN_PARENT);
		imageView.setAdjustViewBounds(true);
		imageView.setBackgroundColor(Color.TRANSPARENT);
		imageView.setContentDescription(null);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		layout.addView(imageView);
		imageView.setVisibility(View.GONE);
		layout.setTag(ids);
		return layout;
	}
}
