/*
 * Callback that reports loaded search history as a list of models and reports a deletion as a
 * String.
 */
package app.listeners;

import meldaria.aye_aye_paste_android.personal.bean.SearchHistoryModel;

import java.util.ArrayList;

public interface SearchHistoryListener {
    void onHistoryLoaded(ArrayList<SearchHistoryModel> searchHistoryModels);
    void onHistoryDeleted(String searchHistoryModel);
}
