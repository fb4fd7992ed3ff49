/*
 * Shows one report section as a fixed colour scale and puts a dot on the swatch that matches the
 * section's first item. The constructor checks the section title once to set the row count.
 * onBindViewHolder checks the same title again to choose the colour and label arrays, so both
 * checks must agree. indexForName turns the first item's name into the row that gets the dot.
 */
package meldaria.aye_aye_paste_android.personal.device.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.ResourceUtils;

import android.support.annotation.NonNull;

public class ReportContentChartAdapter extends RecyclerView.Adapter<ReportContentChartAdapter.ReportContentChartViewHolder> {

    private Context context;
    private ReportSection reportData;
    /**
     * Stays 0 when the title matches neither string, so the list shows no rows.
     */
    private int itemCount = 0;

    /**
     * The five colours pair by index with the five labels. Their order must match the positions
     * that indexForName returns.
     */
    int[] colorResIds = {R.color.c_ece3db, R.color.c_ffb4a7, R.color.c_da6161, R.color.c_a92a28, R.color.c_6f0a5d};
    String[] colorNames = {"淡白", "淡红", "红", "绛红", "青紫"};
    /**
     * This three-entry scale is used for the second title, and its length equals the itemCount of
     * 3 set for that title.
     */
    int[] altColorResIds = {R.color.c_ece3db, R.color.c_ffeba9, R.color.c_b2a9a0};
    String[] altColorNames = {"白苔", "黄苔", "灰黑苔"};


    public ReportContentChartAdapter(Context context, ReportSection reportData) {
        this.context = context;
        this.reportData = reportData;
        // reportData and its title must be non-null, because equals is called on the title.
        if (reportData.title.equals("舌色")) {
            itemCount = 5;
        } else if (reportData.title.equals("苔色")) {
            itemCount = 3;
        }
    }

    // Maps a tongue or coating name to its position in the chart
    private int indexForName(String name) {
        // Tongue and coating names share one index space, so one name from each scale maps to 2.
        // Unknown names fall through to 0, which marks the first swatch. A null name throws,
        // because the switch is on a String.
        switch (name) {
            case "红舌":
            case "灰黑苔":
                return 2;
            case "绛舌":
                return 3;
            case "黄苔":
            case "淡红舌":
                return 1;
            case "青紫舌":
                return 4;
            case "白苔":
            case "淡白舌":
            default:
                return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ReportContentChartViewHolder holder, int position) {
        if (reportData.title.equals("舌色")) {
            holder.viewColor.setBackgroundColor(ResourceUtils.getColor(colorResIds[position]));
            holder.tvContent.setText(colorNames[position]);
        } else if (reportData.title.equals("苔色")) {
            holder.viewColor.setBackgroundColor(ResourceUtils.getColor(altColorResIds[position]));
            holder.tvContent.setText(altColorNames[position]);
        }

        // The index is recomputed for every row from the first item only, so items must have at
        // least one entry. Example: a name that maps to 1 shows the dot on row 1 and hides it on
        // rows 0, 2, 3 and 4.
        int activeIndex = indexForName(reportData.items.get(0).name);
        // Both branches set visibility, so a reused holder never keeps a dot from an earlier row.
        if (activeIndex != position) {
            holder.viewDot.setVisibility(View.GONE);
        } else {
            holder.viewDot.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public ReportContentChartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot false, the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_report_content_chart, parent, false);
        return new ReportContentChartViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    protected class ReportContentChartViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_color)
        View viewColor;
        @BindView(R.id.view_dot)
        ViewGroup viewDot;

        @BindView(R.id.tv_content)
        TextView tvContent;

        public ReportContentChartViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
