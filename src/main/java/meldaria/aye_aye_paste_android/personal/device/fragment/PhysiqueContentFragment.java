/*
 * Shows a constitution report from a master and an optional slave entry: a radar chart over nine
 * fixed labels and four text blocks with headings. setReport stores both entries, and
 * updateContent fills the views only when the view is bound; otherwise onViewCreated does it
 * later. On the chart, each label scores 10 when it equals master.typeName, 6 when it equals the
 * slave's typeName, and 4 otherwise. Each heading starts with the first two characters of
 * master.typeName.
 */
package meldaria.aye_aye_paste_android.personal.device.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.personal.device.bean.TotalReportBean;
import meldaria.aye_aye_paste_android.store_share.utils.ViewUtils;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundLinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rorbin.q.radarview.RadarView;
import rorbin.q.radarview.RadarData;

public class PhysiqueContentFragment extends BaseFragment {

    private Unbinder unbinder;
    private TotalReportBean.CorporeityReportResDTO.CorporeityReportDTO.MasterDTO master;
    /**
     * Only typeName of the slave is read, and it is used only to pick the 6-point vertex.
     */
    private TotalReportBean.CorporeityReportResDTO.CorporeityReportDTO.MasterDTO slave;

    @BindView(R.id.vid_content_ll)
    RoundLinearLayout mVidContentLl;
    @BindView(R.id.radarView)
    RadarView mRadarView;
    @BindView(R.id.vid_total_tv)
    TextView mVidTotalTv;
    @BindView(R.id.vid_normal_tv)
    TextView mVidNormalTv;
    @BindView(R.id.vid_conditional_tv)
    TextView mVidConditionalTv;
    @BindView(R.id.vid_prefer_tv)
    TextView mVidPreferTv;

    @BindView(R.id.vid_total_type_tv)
    TextView mVidTotalTypeTv;
    @BindView(R.id.vid_normal_type_tv)
    TextView mVidNormalTypeTv;
    @BindView(R.id.vid_conditional_type_tv)
    TextView mVidConditionalTypeTv;
    @BindView(R.id.vid_prefer_type_tv)
    TextView mVidPreferTypeTv;

    private boolean bound = false;

    public PhysiqueContentFragment() {
    }

    public static PhysiqueContentFragment newInstance() {
        Bundle args = new Bundle();
        PhysiqueContentFragment fragment = new PhysiqueContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_physique_content, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bound = false;
        // Clearing bound before unbinding stops setReport from writing to the views after they are
        // nulled.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);
        this.bound = true;

        this.updateContent();

    }

    private void updateContent(){
        if (master!=null){
            // The content block is made visible only when a master exists, so a missing master
            // leaves it as the layout set it.
            ViewUtils.setVisibility(true, mVidContentLl);

            mRadarView.setEmptyHint("无数据");// 数据为空时提示语
            // 各层颜色
            ArrayList<Integer> colorList = new ArrayList<>();
            // Five layer colours for the radar chart, passed in this order.
            Collections.addAll(colorList, 0xffd8a36c, 0xffe2bf9a, 0xffeed0b2, 0xfff0decc, 0xfff2e9df);
            mRadarView.setLayerColor(colorList);
            // 设置各维度的标题
            List<String> vertexText = new ArrayList<>();
            Collections.addAll(vertexText, "阳虚质", "血瘀质", "特禀质", "和平质", "湿热质", "气郁质", "阴虚质", "气虚质", "痰湿质");
            mRadarView.setVertexText(vertexText);
            // 设置数据
            List<Float> values = new ArrayList<>();
            // Stays empty when there is no slave or its typeName is null, so scoreFor compares
            // against "" instead of null.
            String slaveTypeName = "";
            if (this.slave != null) {
                if (this.slave.typeName!= null) {
                    slaveTypeName = this.slave.typeName;
                }
            }
            // Scores follow the label order. For example, if the master matches the third label
            // and the slave matches the first, the values are 6, 4, 10, then 4 for the remaining
            // six.
            for (String vertext: vertexText){
                values.add(this.scoreFor(vertext, this.master.typeName, slaveTypeName));
            }
            RadarData data1 = new RadarData(values);
            data1.setColor(0xb268c27c);
            mRadarView.setData(data1);

            mVidTotalTv.setText(master.features);
            mVidNormalTv.setText(master.commonDiseases);
            mVidPreferTv.setText(master.inclination);
            mVidConditionalTv.setText(master.conditioning);

            // substring(0,2) requires master.typeName to have at least two characters; a shorter
            // name throws StringIndexOutOfBoundsException and a null name throws
            // NullPointerException.
            mVidTotalTypeTv.setText(master.typeName.substring(0,2)+"体质总体特征：");
            mVidNormalTypeTv.setText(master.typeName.substring(0,2)+"体质常见表现：");
            mVidPreferTypeTv.setText(master.typeName.substring(0,2)+"体质易发疾病：");
            mVidConditionalTypeTv.setText(master.typeName.substring(0,2)+"体质调理思路：");
        }
    }

    /**
     * The master is tested first, so when master and slave share a name that vertex gets 10, not
     * 6.
     */
    private float scoreFor(String text, String masterText, String slaveText){
        if(text.equals(masterText)){
            return (float) 10.0;
        }else if (text.equals(slaveText)){
            return (float) 6.0;
        }else {
            return (float) 4.0;
        }
    }

    public void setReport(TotalReportBean.CorporeityReportResDTO.CorporeityReportDTO report){
        // A null report is ignored, and the previous master and slave stay in place.
        if (report == null){
            return;
        }
        // report.master may be null; updateContent then leaves the views untouched even though the
        // fields were replaced.
        this.master = report.master;
        this.slave = report.slave;
        if (bound){
            this.updateContent();
        }
    }
}
