/*
 * Callback that receives a new position together with the previous one.
 */
package app.listener;

public interface OnPositionChangeListener {
	void onPositionChanged(int position, int old);
}
