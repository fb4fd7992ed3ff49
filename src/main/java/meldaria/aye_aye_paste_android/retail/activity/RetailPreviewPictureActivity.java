/*
 * Shows the picture-preview layout; onCreate only sets the content view, and binds no views and
 * reads no extras.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.os.Bundle;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;

/**
 * 查看图片
 */

public class RetailPreviewPictureActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retail_preview_picture);
    }
}
