package meldaria.aye_aye_paste_android.store.event;

/**
 * Asks the team lists to reload.
 */
public class TeamListRefreshEvent {
}
