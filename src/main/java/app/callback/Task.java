/*
 * Single-method callback interface: execute takes no arguments and returns nothing.
 */
package app.callback;

public interface Task {
    void execute();
}
