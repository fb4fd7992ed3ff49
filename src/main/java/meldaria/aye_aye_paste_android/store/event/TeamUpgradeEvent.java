package meldaria.aye_aye_paste_android.store.event;

/**
 * Posted after a team upgrade is submitted; the team lists reload on it.
 */
public class TeamUpgradeEvent extends TeamListRefreshEvent {
}
