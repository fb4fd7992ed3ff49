/*
 * Shows a set of course images full screen in a swipeable pager and lets the user save the image
 * on screen to shared storage. The image URLs, the starting URL and two course labels come from
 * the launching Intent in initData. The starting page is the index of the starting URL, and a
 * "current/total" label follows every page change through onPageSelected. Saving first loads the
 * current page's URL as a Bitmap through ImageLoader. It then checks or requests the storage
 * permission group, writes a JPEG and asks the media scanner to index it.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.course.adapter.PreviewLargeAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.course.widget.PreviewLargeViewPager;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.http.ImageLoader;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;
import meldaria.aye_aye_paste_android.jiayi.common.utils.statusbar.ImmersionBar;
import meldaria.aye_aye_paste_android.jiayi.common.widget.StateLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * desc   : 预览大图页面
 */
public class PreviewLargeActivity extends JiaYiBaseActivity implements ViewPager.OnPageChangeListener {

	@BindView(R.id.view_pager)
	PreviewLargeViewPager view_pager;
	@BindView(R.id.tv_current_count)
	TextView tv_current_count;
	private String mCurrentUrl;
	private String mCourseName;
	private String mCatalogueName;
	private String[] mImgUrls;

	@Override
	protected int contentView() {
		// The navigation bar is hidden so the pager fills the screen.
		mNavigationView.setVisibility(View.GONE);
		return R.layout.activity_preview_large;
	}

	@Override
	protected void setStatusBarColor(int statusBarColor) {
		// The colour argument is ignored; the immersion bar is set up with its defaults.
		mImmersionBar = ImmersionBar.with(this);
		mImmersionBar.init();
	}

	@Override
	protected void initView() {
		// Applies the fade animations when the screen opens; finish applies them again on close.
		overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		view_pager.addOnPageChangeListener(this);
	}

	@Override
	protected void initListener() {

	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		// Extras must be read before the adapter is built, because the adapter and the start index
		// both use them.
		getIntentExtras();
		setPreviewLargeVpData();
	}

	@Override
	protected BasePresenter presenter() {
		return null;
	}

	@Override
	public void onStateError() {

	}

	@Override
	public void onStateEmpty() {

	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	}

	private void getIntentExtras() {
		Intent intent = getIntent();
		// "currentUrl" picks the starting page, and "imageUrls" is the full list the pager shows.
		mCurrentUrl = intent.getStringExtra("currentUrl");
		mImgUrls = intent.getStringArrayExtra("imageUrls");
		mCourseName = intent.getStringExtra("courseName");
		mCatalogueName = intent.getStringExtra("catalogueName");
	}

	private void setPreviewLargeVpData() {
		// The course and catalogue names are only handed on to the adapter; this class does not
		// read them again.
		PreviewLargeAdapter previewLargeAdapter = new PreviewLargeAdapter(this, mImgUrls, mCourseName, mCatalogueName);
		view_pager.setAdapter(previewLargeAdapter);
		// The adapter must be set before setCurrentItem, or the pager has no pages to move to.
		view_pager.setCurrentItem(getIndexByCurrentUrl());
		// The label is set here directly rather than waiting for onPageSelected to report the
		// starting page.
		setCurrentCount(getIndexByCurrentUrl());
		setStateLayout(StateLayout.STATE_SUCCESS);
	}

	/**
	 * 根据当前img链接获取index地址
	 */
	private int getIndexByCurrentUrl() {
		// Returns -1 when the list is null or empty, and 0 when currentUrl matches no entry;
		// TextUtils.equals also treats two nulls as equal.
		if (mImgUrls == null || mImgUrls.length == 0)
			return -1;
		for (int i = 0; i < mImgUrls.length; i++) {
			if (TextUtils.equals(mImgUrls[i], mCurrentUrl))
				return i;
		}
		return 0;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Keeps the counter in step with each swipe.
		setCurrentCount(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	private void setCurrentCount(int position) {
		// The page number uses the larger x40 size and "/total" uses the smaller x32 size. For
		// example, position 2 of 5 URLs shows a large "3" followed by a smaller "/5".
		int x40 = (int) UiUtils.getDimension(R.dimen.x40);
		int x32 = (int) UiUtils.getDimension(R.dimen.x32);
		tv_current_count.setText(new SpanUtils()
				.append(String.valueOf(position + 1)).setFontSize(x40)
				.append("/" + String.valueOf(mImgUrls == null ? 0 : mImgUrls.length)).setFontSize(x32)
				.create());
	}

	@OnClick(R.id.fl_save_photo)
	public void savePhotoToSDCard() {
		if (mImgUrls == null || mImgUrls.length == 0)
			return;
		// Saves whichever page is showing when the button is tapped, not the page the screen
		// opened on.
		final String imageUrl = mImgUrls[view_pager.getCurrentItem()];
		ImageLoader.with(this, imageUrl, new SimpleTarget<Bitmap>() {
			@Override
			public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
				// Runs once the bitmap is ready, so the permission check happens after the image
				// has loaded. The URL is passed as the file-name seed.
				getDownloadPermissions(PreviewLargeActivity.this, bitmap, imageUrl);
			}
		});
	}

	/**
	 * 请求下载权限
	 */
	private void getDownloadPermissions(final Context context,
										final Bitmap bmp,
										final String fileName) {
		if (PermissionUtils.isGranted("android.permission-group.STORAGE")) {
			// The permission is already held, so the save happens at once and a toast reports the
			// result.
			boolean saveSuccess = saveImageToGallery(this, bmp, fileName);
			showToast(saveSuccess ? "图片已保存至相册" : "保存失败");
		} else {
			PermissionUtils.permission("android.permission-group.STORAGE")
					.callback(new PermissionUtils.FullCallback() {
						@Override
						public void onGranted(List<String> permissionsGranted) {
							// Runs only after the user grants the permission. A denial does
							// nothing, so no toast is shown.
							boolean saveSuccess = saveImageToGallery(PreviewLargeActivity.this, bmp, fileName);
							showToast(saveSuccess ? "图片已保存至相册" : "保存失败");
						}

						@Override
						public void onDenied(List<String> permissionsDeniedForever,
											 List<String> permissionsDenied) {
						}
					})
					.request();
		}
	}

	/**
	 * 保存图片本地并更新相册
	 */
	private boolean saveImageToGallery(final Context context, final Bitmap bmp, String imageUrl) {
		String path = Environment.getExternalStorageDirectory().getAbsolutePath();
		// Names the file with the MD5 hex of the URL. Saving the same URL twice therefore
		// overwrites one file instead of making a copy.
		File file = new File(path, EncryptUtils.encryptMD5ToString(imageUrl) + ".jpg");
		try {
			FileOutputStream outputStream = new FileOutputStream(file);
			boolean isSuccess;
			try {
				// JPEG at quality 60. The result is compress's own success flag, and it becomes
				// the return value.
				isSuccess = bmp.compress(Bitmap.CompressFormat.JPEG, 60, outputStream);
				outputStream.flush();
			} finally {
				// Closing in finally releases the stream even when compress or flush throws.
				outputStream.close();
			}
			Uri uri = Uri.fromFile(file);
			// Asks the media scanner to index the new file so it shows up in the gallery.
			context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
			return isSuccess;
		} catch (IOException e) {
			e.printStackTrace();
			// Any failure to open or write the file reports false, and the caller shows the
			// failure toast.
			return false;
		}
	}

}
