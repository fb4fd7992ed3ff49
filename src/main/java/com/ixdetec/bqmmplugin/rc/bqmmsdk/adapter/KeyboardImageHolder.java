/*
 * Caches the image view of one keyboard grid cell, so recycled cells skip the id lookup.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.adapter;

import android.widget.ImageView;

/***
 * 表情栏的gridview中每一个item的holder对象
 * */
class KeyboardImageHolder {
	ImageView image;
}
