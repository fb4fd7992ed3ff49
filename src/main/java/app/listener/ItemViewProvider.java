package app.listener;

import android.view.View;

/**
 * Extends ItemProvider so a provider can also hand out the view for each position.
 */
public interface ItemViewProvider extends ItemProvider {

	/**
	 * Returns the item view for the given position.
	 */
	View getItemView(int position);
}
