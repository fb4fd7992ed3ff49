/*
 * Shows a list of acupoint entries as rows, each with a picture, a name and a moxibustion
 * duration. setAcupointList swaps in the list and refreshes every row. getItemCount treats a null
 * list as empty, so onBindViewHolder is only reached with a non-null list and an index below its
 * size.
 */
package meldaria.aye_aye_paste_android.personal.device.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.personal.device.bean.TotalReportBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.common.DevStringUtils;

import android.support.annotation.NonNull;

import java.util.List;

/**
 * detail: 报告-穴位养生
 */
public class TestReportPlanAdapter extends RecyclerView.Adapter<TestReportPlanAdapter.TestReportPlanViewHolder> {

    private List<TotalReportBean.TongueDTO.TongueReportDTO.ProgramDTO.SpecificProgramDTO.AcupointHealthDTO> acupointList;

    /**
     * Keeps the caller's list by reference rather than a copy. Null is accepted, and the adapter
     * then shows no rows.
     */
    public void setAcupointList(List<TotalReportBean.TongueDTO.TongueReportDTO.ProgramDTO.SpecificProgramDTO.AcupointHealthDTO> acupointList) {
        this.acupointList = acupointList;
        notifyDataSetChanged();
    }

    protected class TestReportPlanViewHolder  extends RecyclerView.ViewHolder {
        @BindView(R.id.vid_acupoint_iv)
        ImageView mVidAcupointIv;
        @BindView(R.id.vid_acupoint_name_tv)
        TextView mVidAcupointNameTv;
        @BindView(R.id.vid_acupoint_time_tv)
        TextView mVidAcupointTimeTv;

        public TestReportPlanViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds the matching _ViewBinding class by the holder's nested class
            // name and fills the three @BindView fields.
            ButterKnife.bind(this,itemView);
        }
    }
    @Override
    public void onBindViewHolder(@NonNull TestReportPlanViewHolder testReportPlanViewHolder, int i) {
        TotalReportBean.TongueDTO.TongueReportDTO.ProgramDTO.SpecificProgramDTO.AcupointHealthDTO my = acupointList.get(i);
        // Hands the item's acupointPic, the target image view and 10.0F to
        // ImageLoader2.loadRounded, using the application context rather than the row's.
        ImageLoader2.get().loadRounded(BaseApplication.getAppContext(),my.acupointPic,testReportPlanViewHolder.mVidAcupointIv,10.0F);
        testReportPlanViewHolder.mVidAcupointNameTv.setText(my.acupointName);
        // The duration fills the %s of a fixed per-session moxibustion label, so a
        // moxibustionDuration of "15" reads "每次施灸：15".
        testReportPlanViewHolder.mVidAcupointTimeTv.setText(DevStringUtils.getFormatString("每次施灸：%s", my.moxibustionDuration));
    }

    @NonNull
    @Override
    public TestReportPlanViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false so the RecyclerView attaches the row itself while the parent's
        // layout params still apply.
        return new TestReportPlanViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_test_report_plan, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return acupointList==null ? 0:acupointList.size();
    }

}
