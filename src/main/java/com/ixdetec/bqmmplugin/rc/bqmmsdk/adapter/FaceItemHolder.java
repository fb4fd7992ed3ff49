/*
 * Caches a face cell's image and label views, stored as the cell's tag.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/***
 * 表情栏的gridview中每一个item的holder对象
 * */
class FaceItemHolder {
	ImageView image;
	TextView text;
	
}
