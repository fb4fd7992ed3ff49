/*
 * A full-page status view for the store screens, with its state held in errorState. State 1 shows
 * a network or load-failure image, 2 shows a loading spinner, 3 shows an empty image with text,
 * and 4 hides the view. Taps on the layout or on its image reach layoutClickListener only while
 * clickEnabled is true, and setErrorType turns that off while loading. The child views come from a
 * generated layout whose tag maps names to view ids.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixdetec.bqmmplugin.rc.baseframe.utils.DeviceUtils;
import com.ixdetec.bqmmplugin.rc.baseframe.utils.UrlEncoder;

import java.util.Map;

import app.emoji.detail.DrawableFactory;
import app.emoji.detail.StoreLayouts;
import app.sticker.StringProvider;

/**
 * 错误显示视图
 *
 */
public class ErrorView extends LinearLayout implements View.OnClickListener {

	public ImageView errorImage;
	private TextView errorText;
	/**
	 * Starts at 2, the loading state that initViews sets.
	 */
	private int errorState = 2;
	private ProgressBar progressBar;
	/**
	 * Package-visible so that ErrorViewClickForwarder can call the same listener for taps on the
	 * image.
	 */
	OnClickListener layoutClickListener;

	public ErrorView(Context context) {
		super(context);
		initViews();
	}

	private View errorView;
	/**
	 * ErrorViewClickForwarder reads this flag too, so taps on the image and on the layout are
	 * gated alike.
	 */
	boolean clickEnabled = true;
	
	private void initViews() {

		errorView = StoreLayouts.createErrorView(getContext());
		// The layout factory stores a map from names to generated view ids in the root view's tag,
		// and each lookup below needs its key to be present.
		Map<String, Integer> vidMap = (Map<String, Integer>)errorView.getTag();
		// 错误图片按钮
		errorImage = (ImageView) errorView.findViewById(vidMap.get("errorLayoutImageView"));
		// 设置错误消息text
		errorText = (TextView) errorView.findViewById(vidMap.get("errorLayoutTextView"));
		// 正在加载的进度条
		progressBar = (ProgressBar) errorView.findViewById(vidMap.get("errorLayoutProgress"));
		setBackgroundColor(Color.WHITE);

		setOnClickListener(this);
		// Every new view starts in the loading state, with the spinner shown and clicks ignored.
		setErrorType(2);

		// The image forwards its taps through the same clickEnabled and null checks that onClick
		// applies to the layout.
		errorImage.setOnClickListener(new ErrorViewClickForwarder(this));

		addView(errorView);
	}

	public void hideView() {
		errorState = 4;
		setVisibility(View.GONE);
	}

	/**
	 * When this stays empty, updateErrorText falls back to the shared empty-state text.
	 */
	private String noDataText = "";
	public void setNoDataContent(String text) {
		noDataText = text;
	}

	public void updateErrorText() {
		if(UrlEncoder.isEmpty(noDataText)) {
			errorText.setText(StringProvider.strings.emptyText);
		} else {
			errorText.setText(noDataText);
		}
	}
	
	public int getErrorState() {
		return errorState;
	}

	@Override
	public void onClick(View v) {

		if(clickEnabled){
			if(layoutClickListener != null) {
				layoutClickListener.onClick(v);
			}
		}

	}

	public void setOnLayoutClickListener(OnClickListener listener) {

		this.layoutClickListener = listener;

	}

	public void setErrorImag(int res) {
		// Any exception from setting the resource is caught and ignored, which leaves the previous
		// image in place.
		try {
			errorImage.setImageResource(res);
		} catch (Exception e) {
		}
	}

	public void setErrorMessage(String message) {
		errorText.setText(message);
	}

	@SuppressLint("NewApi")
	public void setErrorType(int type) {
		// The view is made visible first, so every type shows it except 4, which hides it again in
		// hideView.
		setVisibility(View.VISIBLE);
		switch (type) {
		case 1:
			errorState = 1;
			// Without a Wi-Fi connection the network image is shown; otherwise the general
			// load-failure image is shown.
			if (!DeviceUtils.isWifiConnected(getContext())) {
				errorImage.setBackgroundDrawable(DrawableFactory.loadAssetDrawable(
						"bqmm_page_icon_network.png",
						getContext()));
			} else {
				errorImage.setBackgroundDrawable(DrawableFactory.loadAssetDrawable(
						"bqmm_failload.png", getContext()));
			}

			errorImage.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);

			clickEnabled = true;

			break;
		case 2:
			errorState = 2;
			progressBar.setVisibility(View.VISIBLE);
			errorImage.setVisibility(View.GONE);
			errorText.setText(StringProvider.strings.loadingText);

			// Clicks are off while loading, so taps on the view do nothing until another state is
			// set.
			clickEnabled = false;

			break;
		case 3:
			errorState = 3;
			errorImage.setBackgroundDrawable(DrawableFactory.loadAssetDrawable(
					"bqmm_page_icon_empty.png", getContext()));
			errorImage.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);

			updateErrorText();
			clickEnabled = true;

			break;
		case 4:
			hideView();
			break;
		// An unknown type only makes the view visible and keeps the previous state and click
		// setting.
		default:
			break;
		}

	}

	@Override
	public void setVisibility(int visibility) {
		// Every path that hides the view, including direct setVisibility calls from other classes,
		// records state 4, so getErrorState matches what is on screen.
		if(visibility==View.GONE) {
			errorState = 4;
		}
		super.setVisibility(visibility);
	}
	
}
