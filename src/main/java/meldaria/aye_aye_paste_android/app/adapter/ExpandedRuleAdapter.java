/*
 * Loads each string item with Glide into the ImageView of a single-image row.
 */
package meldaria.aye_aye_paste_android.app.adapter;

import android.content.Context;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ExpandedRuleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ExpandedRuleAdapter() {
        super(R.layout.item_expand_rule_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        // Decodes at the image's original size and fits it centered in the view. Disk caching is
        // enabled for both the source and the transformed result, at high priority. RGB_565 is
        // preferred, which uses half the memory of ARGB_8888 for images without transparency.
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(Target.SIZE_ORIGINAL)
                .priority(Priority.HIGH)
                .format(DecodeFormat.PREFER_RGB_565);

        ImageView goodImg = helper.getView(R.id.iv_rule);
        // Glide.with on the view's own context ties the request to that context's lifecycle.
        Context context = goodImg.getContext();
        Glide.with(context).load(item).apply(options).into(goodImg);
    }
}
