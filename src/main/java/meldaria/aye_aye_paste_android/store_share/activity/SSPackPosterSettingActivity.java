/*
 * Shows a pack's poster settings: the default poster image and the activity rule image from a
 * config passed in by the caller. The config travels as a JSON string in the "data" intent extra
 * and is parsed back in onCreate, so both methods must use the same bean class.
 */
package meldaria.aye_aye_paste_android.store_share.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.store_share.model.bean.ActivityConfigDes;
import meldaria.aye_aye_paste_android.store_share.utils.DevSource;
import meldaria.aye_aye_paste_android.store_share.utils.image.SSImage;
import meldaria.aye_aye_paste_android.store_share.utils_ss.SSUtils;
import meldaria.aye_aye_paste_android.store_share.widget.ResizableImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.TextViewUtils;
import dev.utils.app.ViewUtils;
import dev.utils.common.DevStringUtils;

public class SSPackPosterSettingActivity extends BaseActivity {

    @BindView(R.id.vid_title)
    CustomTopView vid_title;
    @BindView(R.id.vid_default)
    TextView vid_default;
    @BindView(R.id.vid_default_pic)
    ImageView vid_default_pic;
    @BindView(R.id.vid_rule_pic)
    ResizableImageView vid_rule_pic;

    private int mShopId;
    /**
     * Parsed from the "data" extra; its fields are read directly in onCreate and selectTab, so the
     * extra must parse to a non-null bean.
     */
    private ActivityConfigDes.DataBean mActConfig;

    /**
     * Opens nothing unless context is an Activity. The config is turned into JSON so it can travel
     * as a single string extra.
     */
    public static void startActivity(int shopId, ActivityConfigDes.DataBean dataBean, Context context) {
        if (context instanceof Activity) {
            Intent intent = new Intent(context, SSPackPosterSettingActivity.class);
            intent.putExtra("shopId", shopId);
            intent.putExtra("data", JsonUtils.toJson(dataBean));
            ActivityNavigator.openIntent((Activity) context, intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ss_pack_poster_setting_activity);
        ButterKnife.bind(this);

        mShopId = getIntent().getIntExtra("shopId", 0);
        // Must run before selectTab and the rule image call, since both read fields of this bean.
        mActConfig = JsonUtils.fromJson(getIntent().getStringExtra("data"), ActivityConfigDes.DataBean.class);

        TopViewUtils.setTitle(vid_title, "活动设置");
        TopViewUtils.setBack(vid_title);

        selectTab();
        SSImage.getEngine().display(vid_rule_pic, DevSource.create(DevStringUtils.toCheckValue(mActConfig.activityRule)));
    }

    /**
     * Loads the default poster with rounded corners of radius getRadius(20), then marks the
     * default tab as selected and bold so its label shows as chosen.
     */
    private void selectTab() {
        SSImage.getEngine().display(vid_default_pic, DevSource.create(DevStringUtils.toCheckValue(mActConfig.reservationSuccessPayBill)), SSUtils.roundConfig(SSUtils.getRadius(20)));
        ViewUtils.setSelected(true, vid_default);
        TextViewUtils.setBold(vid_default, true);
    }
}
