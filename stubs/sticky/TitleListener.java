// Stand-in for the group-title callback of StickyDecoration (com.gavin.com.library), which no registry serves.
package sticky;

public interface TitleListener {
    String getGroupTitle(int position);
}
