/*
 * Abstract callback in which onPosition is an empty default, for subclasses to override.
 */
package app.listeners;

public abstract class PositionListener {
    public void onPosition(int pos) {}

}
