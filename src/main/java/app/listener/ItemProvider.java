package app.listener;

/**
 * Hands out a list's items by position: how many there are and the one at each position.
 */
public interface ItemProvider {

	/**
	 * The number of items.
	 */
	int getCount();

	/**
	 * The item at the given position, 0 to getCount() - 1.
	 */
	Object getItem(int position);
}
