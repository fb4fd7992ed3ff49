/*
 * Builds in code the view for one face item in a grid: a 90dp cell with a 55dp centred frame that
 * holds the image and a download-progress overlay, and a small caption beneath it. Views that
 * callers need later get fixed IDs, and each ID is also stored under a string key in a map set as
 * the root's tag. Code that holds only the returned root can read that map and call findViewById
 * by key. Every call builds a new tree and a new map, and no state is shared between calls.
 */
package app.emoji.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.ixdetec.bqmmplugin.rc.baseframe.utils.DensityUtils;

import java.util.HashMap;
import java.util.Map;

public class FaceItemViewFactory {

	@SuppressLint("NewApi")
	public static View createFaceItemView(Context context) {
		// Key-to-ID map, attached to the root at the end, so callers need only the key strings and
		// never the raw IDs.
		Map<String, Integer> map = new HashMap<String, Integer>();

		/*
		 * relativeLayout
		 * |--------frameLayout
		 * |----------imageView
		 * |----------relativeLayoutDownload
		 * |-------------progressView
		 * |--------textView
		 */
		RelativeLayout relativeLayout = new RelativeLayout(context);
		// AbsListView.LayoutParams is the params type an AbsListView parent such as a grid expects
		// for its item views, which is why this root is not given RelativeLayout params.
		relativeLayout.setLayoutParams(new AbsListView.LayoutParams(DensityUtils.dpToPx(90), DensityUtils.dpToPx(90)));
		relativeLayout.setGravity(Gravity.CENTER);

		FrameLayout frameLayout = new FrameLayout(context);
		frameLayout.setId(0x13000004);
		map.put("itemFrameLayoutFace", 0x13000004);
		LayoutParams frameLayoutLayoutParams = new LayoutParams(DensityUtils.dpToPx(55), DensityUtils.dpToPx(55));
		// The 55dp frame is centred in the 90dp cell, which leaves (90 - 55) / 2 = 17.5dp below it
		// for the 2dp caption margin and the caption text.
		frameLayoutLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		frameLayout.setLayoutParams(frameLayoutLayoutParams);
		relativeLayout.addView(frameLayout);

		ImageView imageView = new ImageView(context);
		imageView.setId(0x13000001);
		map.put("itemImageViewFace", 0x13000001);
		LayoutParams imageViewLayoutParams = new LayoutParams(DensityUtils.dpToPx(55), DensityUtils.dpToPx(55));
		imageViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		imageView.setLayoutParams(imageViewLayoutParams);
		imageView.setAdjustViewBounds(true);
		imageView.setBackgroundColor(Color.TRANSPARENT);
		imageView.setContentDescription(null);
		// CENTER_CROP fills the whole 55dp square and crops whatever overflows, so images with
		// other proportions never leave empty bands.
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		frameLayout.addView(imageView);

		// The overlay is the same 55dp size as the image and is added to the FrameLayout after it,
		// so it draws on top of the image. Only the 25dp spinner inside it gets an ID; the
		// container itself is not registered in the map.
		RelativeLayout relativeLayoutDownload = new RelativeLayout(context);
		LayoutParams relativeLayoutDownloadLayoutParams = new LayoutParams(DensityUtils.dpToPx(55), DensityUtils.dpToPx(55));
		relativeLayoutDownload.setLayoutParams(relativeLayoutDownloadLayoutParams);
		LayoutParams progressLayoutParams = new LayoutParams(DensityUtils.dpToPx(25), DensityUtils.dpToPx(25));
		progressLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		View progressView = new ProgressBar(context);
		progressView.setId(0x13000003);
		map.put("itemProgressViewFace", 0x13000003);
		progressView.setLayoutParams(progressLayoutParams);
		relativeLayoutDownload.addView(progressView);
		frameLayout.addView(relativeLayoutDownload);

		TextView textView = new TextView(context);
		textView.setId(0x13000002);
		map.put("itemTextViewFace", 0x13000002);
		LayoutParams textViewLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// BELOW needs the frame's ID, which is set when the frame is built; without an ID the rule
		// would have no anchor and the caption would sit at the top of the cell.
		textViewLayoutParams.addRule(RelativeLayout.BELOW, frameLayout.getId());
		textViewLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		textViewLayoutParams.setMargins(0, DensityUtils.dpToPx(2), 0, 0);
		textView.setLayoutParams(textViewLayoutParams);
		textView.setTextColor(0xffbcbcbc);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
		relativeLayout.addView(textView);

		relativeLayout.setTag(map);

		return relativeLayout;
	}

}
