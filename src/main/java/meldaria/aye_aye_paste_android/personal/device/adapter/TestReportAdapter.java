/*
 * Builds the scrolling tongue detection report from a list of sections, choosing a row layout by
 * each section's type number. getItemViewType gives the number, newViewHolder inflates the
 * matching row, and onBindViewHolder hands the holder to a bind method chosen by its class.
 * Content rows read their own section, while the photo, score and plan rows all read the shared
 * report bean, whose nested fields are null-checked before use. One plan adapter lives as long as
 * this adapter, and its acupoint list is swapped when a plan tab is picked.
 */
package meldaria.aye_aye_paste_android.personal.device.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.personal.device.bean.TotalReportBean;
import meldaria.aye_aye_paste_android.personal.widget.LoadProgressBar;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import android.support.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.ViewUtils;
import dev.utils.common.CollectionUtils;
import dev.utils.common.DevStringUtils;

import java.util.List;

/**
 * detail: 检测报告
 */
public class TestReportAdapter extends RecyclerView.Adapter {

    /**
     * Report bean shared by all rows. It may be null; then the photo row shows placeholders, and
     * the score and plan rows keep their inflated values.
     */
    private TotalReportBean report;
    /**
     * Sections in display order. Its size is the row count and each section's type decides the
     * layout, so the list must not be null.
     */
    private List<ReportSection> items;
    private Context context;
    /**
     * Created once and reused by every plan row bind, so it shows whatever list the last tab
     * callback or bind set.
     */
    private TestReportPlanAdapter planAdapter = new TestReportPlanAdapter();

    public TestReportAdapter(TotalReportBean report, List<ReportSection> items, Context context) {
        this.report = report;
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The section type, 1 to 5, selects the layout in newViewHolder; for example, 3 gives the
        // footer row.
        return items.get(position).sectionType.type;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Footer holders match no branch and get no data. Only content rows use the section at
        // this position.
        if (holder instanceof ReportPicViewHolder) {
            bindPic((ReportPicViewHolder) holder);
        } else if (holder instanceof ReportContentViewHolder) {
            bindContent((ReportContentViewHolder) holder, items.get(position));
        } else if (holder instanceof ReportScoreViewHolder) {
            bindScore((ReportScoreViewHolder) holder);
        } else if (holder instanceof ReportPlanViewHolder) {
            bindPlan((ReportPlanViewHolder) holder);
        }
    }

    private void bindScore(ReportScoreViewHolder holder) {
        // Each link of the chain is checked because any level of the bean may be missing. If any
        // link is null, the row keeps its earlier or inflated values.
        if (report != null && report.tongue != null && report.tongue.tongueReport != null
                && report.tongue.tongueReport.medicineTotal != null) {
            // With a max of 100, medicineTotal is treated as a percentage: for example, 72 fills
            // the bar to 72 of 100 and shows "72".
            holder.mVidScorePb.setMax(100);
            holder.mVidScorePb.setProgress(report.tongue.tongueReport.medicineTotal);
            holder.mVidScoreTv.setText(report.tongue.tongueReport.medicineTotal.toString());
        }
    }

    private void bindPlan(ReportPlanViewHolder holder) {
        if (report != null && report.tongue != null
                && report.tongue.tongueReport != null
                && report.tongue.tongueReport.program != null
                && CollectionUtils.isNotEmpty(report.tongue.tongueReport.program.specificProgram)) {
            // The emptiness check above guarantees that get(0) further down has an element to
            // show.
            TotalReportBean.TongueDTO.TongueReportDTO.ProgramDTO program = report.tongue.tongueReport.program;
            holder.mVidTabRv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            // A new tab adapter is created on each bind. Its callback receives the tapped tab
            // index and shows that plan's acupoint list in the shared planAdapter.
            holder.mVidTabRv.setAdapter(new TonguePlanTabAdapter(program.specificProgram, new DevCallback<Integer>() {
                @Override
                public void callback(Integer integer) {
                    super.callback(integer);
                    planAdapter.setAcupointList(program.specificProgram.get(integer).acupointHealth);
                }
            }));

            holder.mVidPlanRv.setLayoutManager(new LinearLayoutManager(context));
            holder.mVidPlanRv.setAdapter(planAdapter);
            // Shows the first plan's acupoints when the row is bound, so every rebind starts again
            // at the first plan.
            planAdapter.setAcupointList(program.specificProgram.get(0).acupointHealth);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    private RecyclerView.ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        // Types 1 to 5 map to the photo, content, footer, score and plan layouts. Inflating with
        // attachToRoot set to false leaves adding the row to the RecyclerView itself.
        switch (viewType) {
            case 1:
                return new ReportPicViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.adapter_report_pic, parent, false));
            case 2:
                return new ReportContentViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.adapter_report_content, parent, false));
            case 3:
                return new ReportFootViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.adapter_report_foot, parent, false));
            case 4:
                return new ReportScoreViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.adapter_report_score, parent, false));
            case 5:
                return new ReportPlanViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.adapter_report_plan, parent, false));
        }
        // Any other type yields null here, so every section type must be one of these five.
        return null;
    }


    private void bindPic(ReportPicViewHolder holder) {
        // A null report is treated like a report with no tongue data, so both slots fall back to
        // placeholders.
        TotalReportBean.TongueDTO tongueDTO = report != null ? report.tongue : null;
        // Slot 1 uses tongueImage. When it is present, the container is marked selected and the
        // image replaces the placeholder text. The caption becomes "舌面照" (tongue surface photo),
        // and the URL is loaded with a corner radius of 10.
        if (tongueDTO != null && tongueDTO.tongueReport != null && DevStringUtils.isNotEmpty(tongueDTO.tongueReport.tongueImage)) {
            holder.mVidSub1IvRl.setSelected(true);
            ViewUtils.toggleVisibilitys(holder.mVidSub1Iv, holder.mVidSub1Bg);
            holder.mVidSub1Tv.setText("舌面照");
            ImageLoader2.getInstance().displayRoundImage(BaseApplication.getAppContext(), tongueDTO.tongueReport.tongueImage, holder.mVidSub1Iv, 10f);
        } else {
            // Without an image, the visibility toggle runs with its arguments swapped, and the
            // placeholder reads "暂无\n舌面照" (none yet, over two lines).
            holder.mVidSub1IvRl.setSelected(false);
            ViewUtils.toggleVisibilitys(holder.mVidSub1Bg, holder.mVidSub1Iv);
            holder.mVidSub1Bg.setText("暂无\n舌面照");
        }
        // Slot 2 follows the same rules for subImage, captioned "舌下照", the photo under the tongue.
        if (tongueDTO != null && tongueDTO.tongueReport != null && DevStringUtils.isNotEmpty(tongueDTO.tongueReport.subImage)) {
            holder.mVidSub2IvRl.setSelected(true);
            ViewUtils.toggleVisibilitys(holder.mVidSub2Iv, holder.mVidSub2Bg);
            holder.mVidSub2Tv.setText("舌下照");
            ImageLoader2.getInstance().displayRoundImage(BaseApplication.getAppContext(), tongueDTO.tongueReport.subImage, holder.mVidSub2Iv, 10f);
        } else {
            holder.mVidSub2IvRl.setSelected(false);
            ViewUtils.toggleVisibilitys(holder.mVidSub2Bg, holder.mVidSub2Iv);
            holder.mVidSub2Bg.setText("暂无\n舌下照");
        }
    }

    private void bindContent(ReportContentViewHolder holder, ReportSection section) {
        // The section's order field is passed as a drawable resource id for the header icon.
        holder.mVidNameIv.setImageResource(section.order);
        holder.mVidNameTv.setText(section.title);
        holder.mVidRv.setLayoutManager(new LinearLayoutManager(context));
        holder.mVidRv.setAdapter(new ReportContentRvAdapter(context, section.items));
        // Only the tongue colour ("舌色") and coating colour ("苔色") sections show a chart, with 5
        // grid columns for tongue colour and 3 for coating colour.
        if (section.title.equals("舌色") || section.title.equals("苔色")) {
            holder.rvChart.setVisibility(View.VISIBLE);
            holder.rvChart.setLayoutManager(new GridLayoutManager(context, section.title.equals("舌色") ? 5 : 3));
            holder.rvChart.setAdapter(new ReportContentChartAdapter(context, section));
        } else {
            // Other sections hide the chart with GONE, so it takes no space in a recycled row.
            holder.rvChart.setVisibility(View.GONE);
        }

        // Only the detection result section ("检测结果") shows the block of four tongue summary
        // labels, each of which may get a warning icon.
        if (section.title.equals("检测结果")) {
            holder.layTongue.setVisibility(View.VISIBLE);
            Drawable drawable = holder.itemView.getResources().getDrawable(R.mipmap.ic_tongue_error);
            // setCompoundDrawables draws using the bounds already set on the drawable, so the icon
            // is sized here to a square of the x24 dimension. This one drawable is shared by all
            // four labels.
            drawable.setBounds(0, 0, holder.itemView.getResources().getDimensionPixelOffset(R.dimen.x24),
                    holder.itemView.getResources().getDimensionPixelOffset(R.dimen.x24));
            if (report != null && report.tongue != null && report.tongue.tongueReport != null) {
                // Tongue colour marks tvTongueSs when its single result is abnormal.
                if (report.tongue.tongueReport.tongueColour != null
                        && report.tongue.tongueReport.tongueColour.isAbnormal) {
                    holder.tvTongueSs.setCompoundDrawables(null, null, drawable, null);
                }
                // 舌形
                if (report.tongue.tongueReport.tongueShape != null) {
                    // For tongue shape, one abnormal entry in the list is enough, so the loop
                    // stops at the first one.
                    for (TotalReportBean.TongueDTO.TongueReportDTO.TongueShapeDTO tongueShape : report.tongue.tongueReport.tongueShape) {
                        if (tongueShape.isAbnormal) {
                            holder.tvTongueTx.setCompoundDrawables(null, null, drawable, null);
                            break;
                        }
                    }
                }

                // Fur colour and fur quality have no null check of their own, so this path needs
                // both to be present once tongueReport exists.
                if (report.tongue.tongueReport.tongueFurColour.isAbnormal) {
                    holder.tvTongueTs.setCompoundDrawables(null, null, drawable, null);
                }

                // Fur quality marks tvTongueTz on the first abnormal entry, just as shape does.
                for (TotalReportBean.TongueDTO.TongueReportDTO.TongueFurQualityDTO tongueFurQuality : report.tongue.tongueReport.tongueFurQuality) {
                    if (tongueFurQuality.isAbnormal) {
                        holder.tvTongueTz.setCompoundDrawables(null, null, drawable, null);
                        break;
                    }
                }
            }
        } else {
            holder.layTongue.setVisibility(View.GONE);
        }
    }


    /**
     * Row for the two tongue photos. ButterKnife.bind fills the annotated fields through the
     * matching _ViewBinding class.
     */
    protected class ReportPicViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.vid_sub1_tv)
        TextView mVidSub1Tv;
        @BindView(R.id.vid_sub2_tv)
        TextView mVidSub2Tv;
        @BindView(R.id.vid_sub_ll)
        LinearLayout mVidSubLl;
        @BindView(R.id.vid_sub1_iv)
        ImageView mVidSub1Iv;
        @BindView(R.id.vid_sub2_iv)
        ImageView mVidSub2Iv;
        @BindView(R.id.vid_sub1_bg)
        TextView mVidSub1Bg;
        @BindView(R.id.vid_sub1_rl)
        RelativeLayout mVidSub1Rl;
        @BindView(R.id.vid_sub2_bg)
        TextView mVidSub2Bg;
        @BindView(R.id.vid_sub2_rl)
        RelativeLayout mVidSub2Rl;
        @BindView(R.id.vid_sub2_iv_rl)
        RelativeLayout mVidSub2IvRl;
        @BindView(R.id.vid_sub1_iv_rl)
        RelativeLayout mVidSub1IvRl;

        public ReportPicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row for one report section: a header icon and title, an item list, an optional chart and the
     * tongue summary block.
     */
    protected class ReportContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.vid_name_iv)
        ImageView mVidNameIv;
        @BindView(R.id.vid_name_tv)
        TextView mVidNameTv;
        @BindView(R.id.vid_name_ll)
        LinearLayout mVidNameLl;
        @BindView(R.id.vid_rv)
        RecyclerView mVidRv;
        @BindView(R.id.rv_chart)
        RecyclerView rvChart;
        @BindView(R.id.lay_tongue)
        ViewGroup layTongue;
        @BindView(R.id.tv_tongue_ss)
        TextView tvTongueSs;
        @BindView(R.id.tv_tongue_tz)
        TextView tvTongueTz;
        @BindView(R.id.tv_tongue_tx)
        TextView tvTongueTx;
        @BindView(R.id.tv_tongue_ts)
        TextView tvTongueTs;

        public ReportContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Footer row with no bound views; it only shows its layout.
     */
    protected class ReportFootViewHolder extends RecyclerView.ViewHolder {

        public ReportFootViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Score row, in which bindScore fills only the bar and the score text.
     */
    protected class ReportScoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vid_name_tv)
        TextView mVidNameTv;
        @BindView(R.id.vid_score_pb)
        LoadProgressBar mVidScorePb;
        @BindView(R.id.vid_score_tv)
        TextView mVidScoreTv;
        @BindView(R.id.vid_score_rl)
        RelativeLayout mVidScoreRl;

        public ReportScoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Plan row holding the horizontal tab list and the vertical acupoint plan list.
     */
    protected class ReportPlanViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vid_tab_rv)
        RecyclerView mVidTabRv;
        @BindView(R.id.vid_plan_rv)
        RecyclerView mVidPlanRv;

        public ReportPlanViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
