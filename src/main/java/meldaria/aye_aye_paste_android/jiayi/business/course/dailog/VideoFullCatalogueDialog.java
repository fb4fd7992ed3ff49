/*
 * Shows a full-height dialog docked to the right edge that lists a video course's catalogue
 * children and lets the user switch to another one. The constructor inflates the layout, sizes the
 * window and wires the close button. setCatalogueData then fills the RecyclerView and installs the
 * item-click handling, so the list stays empty until it is called. A click is forwarded through
 * OnVideoCatalogueItemClickListener only when a listener is set, the item's status is not 2, and
 * the item differs from the catalogue the activity is currently on.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.dailog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.course.activity.VideoCourseDetailActivity;
import meldaria.aye_aye_paste_android.jiayi.business.course.adapter.VideoFullCatalogueAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.VideoCatalogueChild;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import android.support.annotation.NonNull;

import dev.utils.app.toast.ToastUtils;

import java.util.List;

/**
 * 视频课程全屏目录
 */
public class VideoFullCatalogueDialog extends Dialog {
    private View mView;
    private ImageView iv_dismiss;
    private RecyclerView rv_catalogue;
    private VideoFullCatalogueAdapter mCatalogueAdapter;
    /**
     * Receives the item the user picked. While this is null, clicks do nothing at all, not even
     * the no-permission toast.
     */
    private OnVideoCatalogueItemClickListener mOnVideoCatalogueItemClickListener;

    public VideoFullCatalogueDialog(@NonNull Context context) {
        super(context, R.style.VideoCourseFullCatalogue);
        init(context);
    }

    private void init(Context context) {
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_video_full_right_catalogue, null);
        iv_dismiss = mView.findViewById(R.id.iv_dismiss);
        rv_catalogue = mView.findViewById(R.id.rv_catalogue);

        // Lets a tap outside the right-hand panel close the dialog.
        this.setCanceledOnTouchOutside(true);
        this.setContentView(mView);
        operateView();
        iv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    private void operateView() {
        // The window must exist here, which holds because setContentView has already run in init.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        try {
            // The width comes from the x667 dimension and the height fills the screen. Right
            // gravity pins the panel to the right edge. If any of this throws, the window keeps
            // its default attributes.
            lp.width = (int) UiUtils.getDimension(R.dimen.x667);
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            lp.x = 0; // 新位置X坐标
            lp.gravity = Gravity.RIGHT;
            dialogWindow.setAttributes(lp);
        } catch (Exception e) {
        }
    }

    /**
     * 通过当前课程ID目录数据
     *
     * @param mCatalogueData
     */
    public void setCatalogueData(final VideoCourseDetailActivity activity, List<VideoCatalogueChild.CourseCatalogueChildrenListBean> mCatalogueData) {
        // The adapter and layout manager are created on the first call only. Later calls just swap
        // the adapter's data.
        if (mCatalogueAdapter == null) {
            mCatalogueAdapter = new VideoFullCatalogueAdapter(activity, mCatalogueData);
            rv_catalogue.setLayoutManager(new LinearLayoutManager(getContext()));
            rv_catalogue.setAdapter(mCatalogueAdapter);
        } else {
            mCatalogueAdapter.setNewData(mCatalogueData);
        }

        // The listener is replaced on every call, so it always reads from the list passed in the
        // latest call.
        mCatalogueAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mCatalogueData as captured here, so it assumes the adapter
                // shows this same list in the same order.
                VideoCatalogueChild.CourseCatalogueChildrenListBean mBean = mCatalogueData.get(position);
                if (mOnVideoCatalogueItemClickListener != null) {
                    // A status of 2 shows the no-permission toast and keeps the dialog open.
                    if (mBean.catalogueStatus == 2) {
                        ToastUtils.showShort("暂时没有权限，请购买后重试");
                        return;
                    } else {
                        // Tapping the catalogue the activity already plays does nothing. Any other
                        // permitted item is handed to the listener and then closes the dialog.
                        if (activity.getCourseCatalogueId() == mBean.courseCatalogueId) {
                        } else {
                            mOnVideoCatalogueItemClickListener.onCatalogueItem(mBean);
                            dismiss();
                        }
                    }
                }
            }
        });
    }

    /**
     * Use this to redraw rows after their bean fields change in place. It does nothing before
     * setCatalogueData has created the adapter.
     */
    public void notifyDataSetChanged() {
        if (mCatalogueAdapter != null) {
            mCatalogueAdapter.notifyDataSetChanged();
        }
    }

    public void setOnVideoCatalogueItemClickListener(OnVideoCatalogueItemClickListener mOnVideoCatalogueItemClickListener) {
        this.mOnVideoCatalogueItemClickListener = mOnVideoCatalogueItemClickListener;
    }

    public interface OnVideoCatalogueItemClickListener {
        /**
         * 视频目录点击
         *
         * @param mChildrenListBean 视频目录
         */
        void onCatalogueItem(VideoCatalogueChild.CourseCatalogueChildrenListBean mChildrenListBean);
    }

}
