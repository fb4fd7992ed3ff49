/*
 * Inflates the school layout and binds it with ButterKnife; it adds no data, listeners or state of
 * its own.
 */
package meldaria.aye_aye_paste_android.xunai.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;

import butterknife.ButterKnife;

public class XunaiSchoolFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rView = inflater.inflate(R.layout.fragment_xunai_school, null);
        ButterKnife.bind(this, rView);

        return rView;
    }

}
