/*
 * Callback interface for selecting a key and for deleting a candidate.
 */
package app.listeners;

public interface QueryListener {
    void onSelect(String key);
    void onDelete(String candidate);

}
