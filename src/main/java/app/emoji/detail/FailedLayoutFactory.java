/*
 * Builds, entirely in code, a full-size view for a failed load: a centered vertical column with an
 * asset image, a message and a reload button. Each child gets a fixed id, and a map from name to
 * id is stored as the root's tag. Callers can read the map and call findViewById instead of
 * keeping references. Colors, text sizes and strings come from ResourceHelper by name, falling
 * back to the defaults given here.
 */
package app.emoji.detail;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.sticker.StringProvider;

import com.ixdetec.bqmmplugin.rc.baseframe.utils.DensityUtils;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.ResourceHelper;

import java.util.HashMap;
import java.util.Map;

public class FailedLayoutFactory {
	public static View createFailedLoadView(Context context) {
		Map<String, Integer> ids = new HashMap<String, Integer>();
		LinearLayout layout = new LinearLayout(context);
		layout.setId(0x10000001);
		ids.put("failedloadlayout", 0x10000001);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		layout.setLayoutParams(params);
		layout.setGravity(Gravity.CENTER);
		layout.setOrientation(LinearLayout.VERTICAL);

		ImageView imageView = new ImageView(context);
		imageView.setId(0x10000002);
		ids.put("failedimage", 0x10000002);
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(DensityUtils.dpToPx(120.0F),
				DensityUtils.dpToPx(90.0F));
		imageView.setLayoutParams(params2);
		// The asset is set as a background, so it is stretched to the fixed 120x90dp box.
		imageView.setBackgroundDrawable(DrawableFactory.loadAssetDrawable(
				"bqmm_failload.png", context));
		layout.addView(imageView);

		TextView textView = new TextView(context);
		textView.setId(0x10000003);
		ids.put("failedtext", 0x10000003);
		LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params3.setMargins(DensityUtils.dpToPx(5.0F), DensityUtils.dpToPx(5.0F),
				DensityUtils.dpToPx(5.0F), DensityUtils.dpToPx(5.0F));
		textView.setLayoutParams(params3);
		textView.setGravity(Gravity.CENTER);
		textView.setTextColor(ResourceHelper.getColor(
				"bqmm_shop_network_error_text_color", 0xFFBCBCBC));
		// COMPLEX_UNIT_PX makes the looked-up dimension, or the default 18, count as raw pixels
		// rather than scaled units.
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				ResourceHelper.getDimen("bqmm_shop_network_error_text_size", 18));
		textView.setText(ResourceHelper.getFormattedString(
				"bqmm_shop_network_error_text",
				StringProvider.DownloadStrings.networkErrorText));
		layout.addView(textView);

		Button button = new Button(context);
		button.setId(0x10000004);
		ids.put("failedbutton", 0x10000004);
		LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(DensityUtils.dpToPx(80.0F),
				DensityUtils.dpToPx(45.0F));
		params4.setMargins(DensityUtils.dpToPx(5.0F), DensityUtils.dpToPx(10.0F),
				DensityUtils.dpToPx(5.0F), DensityUtils.dpToPx(5.0F));
		button.setLayoutParams(params4);
		button.setGravity(Gravity.CENTER);
		button.setTextColor(ResourceHelper.getColor(
				"bqmm_reload_button_text_color", 0xFF36CAB6));
		button.setBackgroundColor(ResourceHelper.getColor(
				"bqmm_reload_button_background_color", 0xFFFFFFFF));
		// Gives the button the bordered, state-dependent background built by DrawableFactory.
		button.setBackgroundDrawable(DrawableFactory
				.createReloadButtonBackground(context));
		button.setText(ResourceHelper.getFormattedString("bqmm_reload_button_text",
				StringProvider.DownloadStrings.reloadButtonText));
		button.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				ResourceHelper.getDimen("bqmm_reload_button_text_size", 14));
		layout.addView(button);
		// Callers read this tag as a Map of String to Integer and use ids such as the one under
		// failedbutton to reach the children.
		layout.setTag(ids);
		return layout;
	}
}
