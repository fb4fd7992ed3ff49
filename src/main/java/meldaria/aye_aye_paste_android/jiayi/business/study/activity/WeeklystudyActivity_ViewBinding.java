/*
 * Binds WeeklystudyActivity's chart, two tab buttons and time text, and clears them in unbind.
 * unbind drops its target first, so a second call throws.
 */
package meldaria.aye_aye_paste_android.jiayi.business.study.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class WeeklystudyActivity_ViewBinding implements Unbinder {
  private WeeklystudyActivity target;

  @UiThread
  public WeeklystudyActivity_ViewBinding(WeeklystudyActivity target) {
    // Uses the decor view as root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeeklystudyActivity_ViewBinding(WeeklystudyActivity target, View source) {
    this.target = target;

    // Required lookups throw if the id is missing or of another class. Note that chart1 maps to
    // mChart here.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'mChart'", LineChart.class);
    target.sevenTextView = Utils.findRequiredViewAsType(source, R.id.sevenTextView, "field 'sevenTextView'", Button.class);
    target.mouthTextView = Utils.findRequiredViewAsType(source, R.id.mouthTextView, "field 'mouthTextView'", Button.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.timeTextView, "field 'timeTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeeklystudyActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChart = null;
    target.sevenTextView = null;
    target.mouthTextView = null;
    target.timeTextView = null;
  }
}
