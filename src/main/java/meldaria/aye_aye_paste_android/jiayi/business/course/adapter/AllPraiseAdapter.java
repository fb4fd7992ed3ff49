/*
 * Binds each praise entry to a list row built from item_all_praise. ImageLoader loads the user's
 * avatar URL into the header image, and the same portrait drawable is passed for both of its
 * fallback arguments. The nickname fills the name text. The adapter keeps no state of its own.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.adapter;

import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.AllPraise;
import meldaria.aye_aye_paste_android.jiayi.common.http.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import android.support.annotation.Nullable;

import java.util.List;

public class AllPraiseAdapter extends BaseQuickAdapter<AllPraise.ListBean, BaseViewHolder> {
    public AllPraiseAdapter(@Nullable List<AllPraise.ListBean> data) {
        super(R.layout.item_all_praise,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllPraise.ListBean item) {
        ImageLoader.with(mContext,item.userPic,R.drawable.ic_laiai_portrait,R.drawable.ic_laiai_portrait,(ImageView)helper.getView(R.id.iv_header));
        helper.setText(R.id.tv_name,item.nickName);

    }
}
