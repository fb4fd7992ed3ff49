/*
 * Binds each business-card visitor log entry into an item_business_card_visitor row. Each row
 * shows the avatar, nickname, formatted visit time with visit count, and an add-client button
 * whose style depends on whether the visitor was already added. Taps on that button are debounced
 * and then passed, with the row's state, position and visitor fields, to the listener set through
 * setListener. The adapter never changes isAdd itself, so the caller must update the item and
 * refresh the row.
 */
package meldaria.aye_aye_paste_android.personal.adapter;

import android.content.Context;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.widget.CircularImageView;
import meldaria.aye_aye_paste_android.personal.bean.BusinessCardVisitor;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.app.ClickUtils;
import dev.utils.common.DateUtils;
import dev.utils.common.DevStringUtils;

import java.util.Date;

public class BusinessCardVisitorAdapter extends BaseQuickAdapter<BusinessCardVisitor.DataBean.BusinessCardLogListBean, BaseViewHolder> {

    /**
     * Context given at construction; used for image loading and for reading colors from resources.
     */
    private Context context;

    /**
     * Null until setListener is called; button taps are dropped while it is null.
     */
    private OnAddClientListener listener;

    public BusinessCardVisitorAdapter(Context _context) {
        super(R.layout.item_business_card_visitor);
        this.context = _context;
    }

    /**
     * Parses the server timestamp and reformats it as month-day hour:minute, e.g. a parsed date of
     * 5 March 14:07 becomes "03-05 14:07". If parsing or formatting throws, the raw input string
     * is returned unchanged, so the row still shows some time text.
     */
    private String formatTime(String time){
        try {
            Date date = DateUtils.parseDate(time);
            String formatTime = DateUtils.formatDate(date, "MM-dd HH:mm");
            return formatTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    @Override
    protected void convert(BaseViewHolder helper, final BusinessCardVisitor.DataBean.BusinessCardLogListBean item) {
        if (null != item) {
            try {
                CircularImageView headerIv = helper.getView(R.id.ibcv_header_iv);
                //头像
                String picImgUrl = DevStringUtils.toCheckValue("http://img.example/APPFiles/DefaultImg/UserImage.png", item.userHeadPortrait);
                // The tag check skips reloading when a recycled view already holds this URL, which
                // avoids repeated requests and flicker when rows rebind.
                if (!AppHelper.isImageTagEqual(headerIv, picImgUrl)) {
                    headerIv.setTag(R.id.img_tag_id, picImgUrl);
                    ImageLoader2.display(context, picImgUrl, R.drawable.rc_default_portrait, R.drawable.rc_default_portrait, headerIv);
                }
                helper.setText(R.id.ibcv_nick_name, DevStringUtils.toCheckValue(item.nickName));
                // With visitCount 3 this reads like "03-05 14:07  第3次访问" (visited for the 3rd
                // time).
                helper.setText(R.id.ibcv_time_tv, formatTime(item.gmtCreate) + "  第" + item.visitCount + "次访问");
                // isAdd 0 means the visitor is not yet a client; any other value gets the grey
                // already-added label and plain background.
                if (item.isAdd == 0) {//没有添加客户
                    helper.setText(R.id.ibcv_add_client, "添加客户");
                    helper.setTextColor(R.id.ibcv_add_client, context.getResources().getColor(R.color.c_29cda0));
                    helper.setBackgroundRes(R.id.ibcv_add_client, R.drawable.shape_corners_45px_stroke_29cda0);
                } else {//已经添加客户
                    helper.setText(R.id.ibcv_add_client, "已添加");
                    helper.setTextColor(R.id.ibcv_add_client,context.getResources().getColor(R.color.c_9b9b9b));
                    helper.setBackgroundRes(R.id.ibcv_add_client, R.drawable.white);
                }

                helper.setOnClickListener(R.id.ibcv_add_client, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ignores rapid repeated taps on the same view id.
                        if (ClickUtils.isFastDoubleClick(v.getId())) return;
                        if (null != listener) {
                            // The position is read at tap time, not captured during binding, so it
                            // still matches the row after inserts or removals above it.
                            listener.onAddClientClick(item.isAdd, helper.getAdapterPosition(), item.openId, item.phoneMobile, item.nickName);
                        }
                    }
                });
            } catch (Exception e) {
                // Any exception while binding is only printed, so the row may be left partly
                // filled.
                e.printStackTrace();
            }
        }
    }

    public void setListener(OnAddClientListener _listener) {
        this.listener = _listener;
    }

    /**
     * Receives isAdd so the caller can decide what to do for an already-added visitor; all values
     * are passed as stored on the item.
     */
    public interface OnAddClientListener {
        void onAddClientClick(int isAdd, int itemPosition, String openId, String phoneMobile, String nickName);
    }
}
