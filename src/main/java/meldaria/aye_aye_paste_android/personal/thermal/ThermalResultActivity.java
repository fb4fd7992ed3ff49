/*
 * Shows the result of a thermal check. onCreate inflates the layout, binds the views, sets up the
 * title bar and the finish button, then reads a JSON extra and loads the first scan detail's
 * thermal image into the image view. The views must be bound before initView and initData touch
 * them, which is why binding comes first.
 */
package meldaria.aye_aye_paste_android.personal.thermal;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.personal.bean.ThermalScanSaveDTO;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.common.DevStringUtils;

public class ThermalResultActivity extends BaseActivity {

    @BindView(R.id.vid_title)
    CustomTopView vidTitle;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_finish)
    TextView tvFinish;

    private void initData() {
        // With no "data" extra, or an empty one, nothing is parsed and no image is loaded.
        String saveDTO = this.getIntent().getStringExtra("data");
        if (DevStringUtils.isNotEmpty(saveDTO)) {
            ThermalScanSaveDTO save = JsonUtils.fromJson(saveDTO, ThermalScanSaveDTO.class);
            // Only the first entry of scanDetailList is shown, so the JSON must hold at least one.
            ImageLoader2.getInstance().loadImage(this, save.scanDetailList.get(0).thermalImage, this.ivImage);
        }
    }

    private void initView() {
        TopViewUtils.setTitle(vidTitle,"热敏检测");
        TopViewUtils.initBack(vidTitle);

        tvFinish.setOnClickListener(v -> {
            finish();
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_thermal_result);
        ButterKnife.bind(this);

        initView();
        initData();
    }
}
