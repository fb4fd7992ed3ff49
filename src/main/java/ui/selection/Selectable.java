/*
 * Contract for an object that keeps a selection state, with queries plus set, toggle, invert,
 * select-all and clear-all operations.
 */
package ui.selection;

public interface Selectable
{
    boolean isNotSelect();

    boolean isSelect();

    boolean isSelecting();

    void selectAll();

    void setSelected(boolean isSelected);

    boolean isSelectAll();

    void toggleSelection();

    void inverseSelect();

    void clearSelectAll();
}
