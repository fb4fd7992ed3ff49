package meldaria.aye_aye_paste_android.circle.widget.tablayout;

/**
 * Told when a tab of a SlidingTabLayout is selected, or tapped again while selected.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
