/*
 * Lays out one tab per tongue-report program, labelled with that program's day order, and reports
 * taps to a callback as the tapped tab's adapter position. The program list is held by reference
 * and may be null, in which case no tabs are shown.
 */
package meldaria.aye_aye_paste_android.personal.device.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.personal.device.bean.TotalReportBean;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.common.DevStringUtils;

import java.util.List;

public class TonguePlanTabAdapter  extends RecyclerView.Adapter<TonguePlanTabAdapter.TonguePlanTabViewHolder> {

    private List<TotalReportBean.TongueDTO.TongueReportDTO.ProgramDTO.SpecificProgramDTO> programs;
    private DevCallback<Integer> callback;

    public TonguePlanTabAdapter(List<TotalReportBean.TongueDTO.TongueReportDTO.ProgramDTO.SpecificProgramDTO> programs, DevCallback<Integer> callback) {
        this.programs = programs;
        this.callback = callback;
    }

    @NonNull
    @Override
    public TonguePlanTabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View adapterView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_tongue_plan_tab, parent, false);
        return new TonguePlanTabViewHolder(adapterView);
    }

    @Override
    public void onBindViewHolder(@NonNull TonguePlanTabViewHolder holder, int position) {
        TotalReportBean.TongueDTO.TongueReportDTO.ProgramDTO.SpecificProgramDTO specificProgramDTO = programs.get(position);
        // The order value fills the day label template; for example, an order of 3 gives the label
        // for day 3.
        holder.mVidDayTv.setText(DevStringUtils.getFormatString("第%s天",specificProgramDTO.moxibustionOrder));
        holder.mVidDayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is optional; when it is null, taps do nothing.
                if (null != callback) {
                    // getAdapterPosition is read at click time, so the index stays correct if
                    // items shift after binding; it can be RecyclerView.NO_POSITION (-1) while the
                    // row is being removed.
                    callback.callback(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero, so no bind ever indexes into it.
        return programs == null ? 0 : programs.size();
    }

    protected class TonguePlanTabViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.vid_day_tv)
        TextView mVidDayTv;

        public TonguePlanTabViewHolder(View adapterView) {
            super(adapterView);
            ButterKnife.bind(this,adapterView);
        }
    }
}
