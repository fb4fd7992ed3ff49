/*
 * Shows three dietary-advice texts taken from a MasterDTO. setMaster may come before or after the
 * view exists, and the bound flag decides between them. The flag is set after the views are bound
 * in onViewCreated and cleared in onDestroyView. While unbound, the master is only stored, and
 * onViewCreated applies it when the view is next created.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class DietContentFragment extends BaseFragment {
    /**
     * Kept in the fragment rather than in the view, so a recreated view shows the last master
     * passed in.
     */
    private TotalReportBean.CorporeityReportResDTO.CorporeityReportDTO.MasterDTO master;

    @BindView(R.id.vid_content_tv)
    TextView mVidContentTv;
    @BindView(R.id.vid_fit_tv)
    TextView mVidFitTv;
    @BindView(R.id.vid_unfit_tv)
    TextView mVidUnfitTv;

    private Unbinder unbinder;
    private boolean bound = false;

    /**
     * With a null master nothing is written and the texts keep whatever the layout shows.
     */
    private void updateContent(){
        if (master!=null){
            mVidContentTv.setText(master.dietaryAdvice);
            mVidFitTv.setText(master.dietaryAdviceSuitable);
            mVidUnfitTv.setText(master.dietaryAdviceAvoid);
        }
    }

    public DietContentFragment() {
    }

    /**
     * The arguments bundle is empty, and no state is passed through it.
     */
    public static DietContentFragment newInstance() {
        Bundle args = new Bundle();
        DietContentFragment fragment = new DietContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_diet_content, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.bound = false;
        // bound is cleared before unbinding, so a later setMaster only stores the value instead of
        // writing to the nulled views.
        this.unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        this.unbinder = ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);
        // bound becomes true only after the views are injected, so updateContent never touches
        // null fields.
        this.bound = true;
        this.updateContent();
    }

    public void setMaster(TotalReportBean.CorporeityReportResDTO.CorporeityReportDTO.MasterDTO master) {
        this.master = master;
        if (bound){
            this.updateContent();
        }
    }
}
