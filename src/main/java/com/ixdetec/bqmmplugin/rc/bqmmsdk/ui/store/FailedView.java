/*
 * Wraps the load-failure layout built by FailedLayoutFactory. It exposes the layout's image, text
 * and button as public fields, so screens can set content and click handlers on them directly.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

import app.emoji.detail.FailedLayoutFactory;

/**
 * 加载失败布局
 *
 */
public class FailedView extends LinearLayout {

	public ImageView failedImage;
	public TextView failedText;
	public Button failedButton;
	private View rootView;

	public FailedView(Context context) {
		super(context);
		initViews();
	}

	private void initViews() {
		rootView = FailedLayoutFactory.createFailedLoadView(getContext());
		// The factory stores a map from names to generated view ids in the root tag, and each of
		// the three keys must be present for its lookup to work.
		Map<String, Integer> vidMap = (Map<String, Integer>)rootView.getTag();
		failedImage = (ImageView) rootView.findViewById(vidMap.get("failedimage"));
		failedText = (TextView) rootView.findViewById(vidMap.get("failedtext"));
		failedButton = (Button) rootView.findViewById(vidMap.get("failedbutton"));
		addView(rootView);
	}

}
