/*
 * Keeps the installed emoji packages and the recommended (preset) packages in one process-wide
 * Observable, loaded from the local DAO and preferences when the singleton is built. The
 * constructor fills the lists and then registers a local broadcast receiver that edits them in
 * place. Remote refreshes run requestRecommend → RecommendQueryCallback → RecommendSaveThread →
 * fetchPackageDetail → PackageListCallback → mergeRecommended, which stages results in
 * orderedPackages and pendingPackages. Staged lists take effect only when applyPendingChanges or
 * updatePackages runs, and each change observers should see is signalled by setChanged followed by
 * notifyObservers.
 */
package com.ixdetec.bqmmplugin.bqmmsdk.sdk;

import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.ixdetec.bqmmplugin.emoji.BqmmExtensionModule;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.executor.EmojiCacheManager;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.SdkPreferences;
import com.ixdetec.bqmmplugin.rc.sop.api.category.CategoryPreloadApi;
import com.ixdetec.bqmmplugin.rc.sop.api.pack.PackageBatchApi;
import data.Emoji;
import data.EmojiPackage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;

import org.json.JSONArray;
import org.json.JSONException;

public class EmojiPackageManager extends Observable {
    private static EmojiPackageManager instance;

    private LocalBroadcastManager broadcastManager;
    private IntentFilter intentFilter;
    private PackageChangeReceiver receiver;

    /**
     * Packages shown as tabs, in display order; package-private because PackageChangeReceiver adds
     * and removes entries directly.
     */
    List<EmojiPackage> installedPackages;
    /**
     * Recommended packages from preferences, each marked downstate "1" when already installed and
     * "0" otherwise.
     */
    List<EmojiPackage> presetPackages;
    /**
     * Display order staged by mergeRecommended and edited by the receiver; null means nothing is
     * staged, and applyPendingChanges moves it into installedPackages.
     */
    List<EmojiPackage> orderedPackages;

    /**
     * Recommend list staged by mergeRecommended, which applyPendingChanges moves into
     * presetPackages.
     */
    private List<EmojiPackage> pendingPackages;
    //请求是否正在进行
    Boolean requesting = Boolean.FALSE;

    /**
     * loadPackages runs before the receiver is registered, so installedPackages is set before any
     * broadcast can reach the receiver.
     */
    private EmojiPackageManager() {
        loadPackages();
        registerPackageReceiver();
    }

    /**
     * Builds installedPackages from the DAO in one of three orders: the saved showing-ids list if
     * present, else the JSON key order, else the DAO order reversed. It then adds the default
     * package and derives the preset download flags.
     */
    private void loadPackages() {
        List<String> packageIds = SdkPreferences.getInstance().getShowingPackageIds();

        EmojiCacheDao emojiCacheDao = EmojiCacheDao.getInstance();
        List<EmojiPackage> packages = emojiCacheDao.findAllPackages();
        if (packages == null) {
            packages = new ArrayList<>();
        }

        if (packageIds != null) {
            List<EmojiPackage> temp = new ArrayList<>();

            // Ids with no cached package are skipped and cached packages not listed are left out,
            // so the saved id list decides both membership and order.
            for (int i = 0; i < packageIds.size(); i++) {

                String guid = packageIds.get(i);
                for (int j = 0; j < packages.size(); j++) {

                    EmojiPackage pack = packages.get(j);

                    if (guid.equals(pack.getGuid())) {
                        pack.setEmojis(emojiCacheDao.findEmojisByPackage(pack.getGuid()));
                        temp.add(pack);
                        break;
                    }
                }
            }

            this.installedPackages = temp;
        } else {
            String packagePos = SdkPreferences.getInstance().getKeyOrder();
            //如果有传排序参数 对展示的表情按照传的key排列

            if (!TextUtils.isEmpty(packagePos)) {

                // If the string is not valid JSON, the exception comes before any package is
                // removed, so packages keep their DAO order and are not reversed.
                try {
                    // Example: key order ["b","a"] with cached [a,b,c] gives [b,a]; c is dropped
                    // because only keyed packages are copied, and removing each match shortens
                    // later scans.
                    JSONArray jsonArray = new JSONArray(packagePos);
                    List<String> keys = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        keys.add(jsonArray.getString(i));
                    }
                    List<EmojiPackage> temp = new ArrayList<>();
                    for (int i = 0; i < keys.size(); i++) {
                        for (int j = 0; j < packages.size(); j++) {
                            if (keys.get(i).equals(packages.get(j).getGuid())) {
                                temp.add(packages.get(j));
                                packages.remove(j);
                                break;
                            }
                        }
                    }
                    packages = temp;
                } catch (JSONException e) {

                }
            } else {
                // With no saved order of any kind, the package the DAO returns last is shown
                // first.
                Collections.reverse(packages);
            }
            this.installedPackages = packages;
        }

        // Runs after installedPackages is assigned because it iterates and appends to that list,
        // and it writes the resulting id order back to the preference that the saved-id branch
        // reads.
        ensureDefaultPackage();

        //presetPackages
        List<EmojiPackage> preset = SdkPreferences.getInstance().getRecommendPackages();
        //设置是否下载过
        if (preset != null) {

            // A preset counts as downloaded when its guid is in the local packages list: the full
            // DAO list when saved ids exist, otherwise the same list object as installedPackages.
            for (EmojiPackage pack : preset) {
                //设置为未下载
                pack.setDownstate("0");

                for (EmojiPackage packItem : packages) {
                    //设置为已下载
                    if (packItem.getGuid().equals(pack.getGuid())) {
                        pack.setDownstate("1");
                        break;
                    }
                }
            }

        }

        this.presetPackages = preset;
    }

    /**
     * Loads emojis for every installed package and appends the channel's default package at the
     * end, unless it is already installed or its guid is in the deleted-id list, so a user's
     * deletion holds. The resulting order is saved in every case; the receiver's preset action
     * also calls this.
     */
    final void ensureDefaultPackage() {
        EmojiCacheDao emojiCacheDao = EmojiCacheDao.getInstance();
        EmojiPackage defaultPackage = null;

        // The "English" channel gets the static default package; every other channel, including a
        // null one, gets the featured package.
        if ("English".equals(SdkConfig.getChannel()))
            defaultPackage = DefaultPackages.createStaticPackage();
        else
            defaultPackage = DefaultPackages.createFeaturedPackage();

        Boolean contain = Boolean.FALSE;
        Boolean deleted = Boolean.FALSE;

        List<EmojiPackage> emojiPackages = installedPackages;

        for (EmojiPackage packItem : emojiPackages) {
            packItem.setEmojis(emojiCacheDao.findEmojisByPackage(packItem.getGuid()));
            if (TextUtils.equals(packItem.getGuid(), defaultPackage.getGuid())) {
                contain = Boolean.TRUE;
            }
        }

        List<String> deletedIds = SdkPreferences.getInstance().getDeletedPackageIds();
        if (deletedIds != null && deletedIds.size() > 0) {
            for (int i = 0; i < deletedIds.size(); i++) {
                if (deletedIds.get(i).equals(defaultPackage.getGuid())) {
                    deleted = Boolean.TRUE;
                }
            }
        }

        if (!contain && !deleted) {
            installedPackages.add(defaultPackage);
        }

        savePackageOrder(installedPackages);
    }

    /**
     * The first call does the DAO reads and the receiver registration on the calling thread.
     */
    public static synchronized EmojiPackageManager getInstance() {
        if (instance == null) {
            instance = new EmojiPackageManager();
        }

        return instance;
    }

    /**
     * PackageDetailCallback stores the result in the background and hands the converted list to
     * callback.
     */
    final void fetchPackageDetail(String packageIds, Context context, final ResultCallback callback) {
        PackageBatchApi packageBatchApi = new PackageBatchApi();
        packageBatchApi.loadPackages(packageIds, new PackageDetailCallback(this, context, callback));
    }

    /**
     * Builds a staged order in which preload packages that are neither deleted nor installed go in
     * front of the installed ones. They keep their given order because the loop runs backwards and
     * inserts at index 0. Example: installed [x], preloads [a,b,x]: x is skipped, then [b,x], then
     * [a,b,x]. The order is saved at once, but installedPackages stays unchanged until
     * applyPendingChanges.
     */
    final void mergeRecommended(List<EmojiPackage> recommendList, List<EmojiPackage> packages) {
        if (packages != null && packages.size() > 0) {
            List<EmojiPackage> temp = new ArrayList<>();
            temp.addAll(installedPackages);
            List<String> deletedIds = SdkPreferences.getInstance().getDeletedPackageIds();

            for (int i = packages.size() - 1; i >= 0; i--) {
                EmojiPackage pack = packages.get(i);
                Boolean notDeleted = Boolean.TRUE;

                if (deletedIds != null) {
                    //已删除的预置表情不显示
                    for (String existDeleteItem : deletedIds) {
                        if (existDeleteItem.equals(pack.getGuid())) {
                            notDeleted = Boolean.FALSE;
                            break;
                        }
                    }
                }

                if (notDeleted) {
                    for (EmojiPackage packItem : installedPackages) {
                        if (packItem.getGuid().equals(pack.getGuid())) {
                            notDeleted = Boolean.FALSE;
                            break;
                        }
                    }
                    if (notDeleted) {
                        temp.add(0, pack);
                    }
                }
            }

            this.orderedPackages = temp;
            savePackageOrder(temp);
            // Flags are computed against the staged order, so preloads just merged count as
            // downloaded.
            for (EmojiPackage packItem : recommendList) {
                //设置为未下载
                packItem.setDownstate("0");

                for (EmojiPackage packItem1 : temp) {
                    //设置为已下载
                    if (packItem.getGuid().equals(packItem1.getGuid())) {

                        packItem.setDownstate("1");
                        break;
                    }
                }
            }
        } else {
            // With no preloads fetched, nothing is staged in orderedPackages and the flags come
            // from the current installed list.
            for (EmojiPackage packItem : recommendList) {
                //设置为未下载
                packItem.setDownstate("0");

                for (EmojiPackage packItem1 : installedPackages) {
                    //设置为已下载
                    if (packItem.getGuid().equals(packItem1.getGuid())) {

                        packItem.setDownstate("1");
                        break;
                    }
                }
            }
        }

        // Staged on both paths; the shown presets change only on applyPendingChanges.
        this.pendingPackages = recommendList;
    }

    /**
     * Persists only the guids, in list order; loadPackages reads this back.
     */
    final void savePackageOrder(List<EmojiPackage> packages) {
        List<String> values = new ArrayList<>(packages.size());
        for (EmojiPackage pack : packages) {
            values.add(pack.getGuid());
        }
        SdkPreferences.getInstance().setShowingPackageIds(values);
    }

    /**
     * Returns a new list holding the same package objects whose downstate is "0", meaning not yet
     * downloaded; null or empty input gives null, not an empty list. Changing an element of the
     * result therefore changes the preset entry itself.
     */
    final List<EmojiPackage> filterAvailable(List<EmojiPackage> packages) {
        if (hasItems(packages)) {
            List<EmojiPackage> temp = new ArrayList<>();
            for (int i = 0; i < packages.size(); i++) {
                EmojiPackage pack = packages.get(i);
                if (pack.getDownstate().equals("0")) {
                    temp.add(packages.get(i));
                }
            }

            return temp;
        }

        return null;
    }

    final <T> boolean hasItems(List<T> packages) {
        return (packages != null && packages.size() > 0);
    }

    /**
     * Writes each package and then each of its emojis to the DAO, last package first, then
     * refreshes the emoji cache once; PackageSaveThread runs this.
     */
    final void persistPackages(List<EmojiPackage> packages) {
        EmojiCacheDao emojiCacheDao = EmojiCacheDao.getInstance();

        for (int i = packages.size() - 1; i >= 0; i--) {
            final EmojiPackage pack = packages.get(i);

            emojiCacheDao.savePackage(pack);
            for (int j = 0; j < pack.getEmojis().size(); j++) {
                Emoji emo = pack.getEmojis().get(j);
                emojiCacheDao.saveEmoji(emo);
            }
        }

        EmojiCacheManager.getInstance().refresh();
    }

    public void unregisterReceiver() {
        if (broadcastManager != null && receiver != null) {
            broadcastManager.unregisterReceiver(receiver);
        }
    }

    @Override
    protected void finalize() throws Throwable {
        unregisterReceiver();

        super.finalize();
    }

    // redeclared so that the package's receiver may flag changes
    @Override
    protected synchronized void setChanged() {
        super.setChanged();
    }

    //update packages使用

    public void updatePackages(List<EmojiPackage> emojiPackages) {
        // Replaces the installed list with the given one. If an order is staged, it keeps the
        // staged entries not in the new list and appends the new list: staged [a,b,c] with new
        // [c,d] gives [a,b,c,d]. Observers are notified and the extension tabs reloaded only after
        // both lists are set.
        if (this.orderedPackages != null) {
            List<EmojiPackage> temp = new ArrayList<>();
            for (int i = 0; i < this.orderedPackages.size(); i++) {
                Boolean notExist = Boolean.TRUE;
                EmojiPackage packItem1 = this.orderedPackages.get(i);

                for (EmojiPackage packItem2 : emojiPackages) {
                    if (packItem1.getGuid().equals(packItem2.getGuid())) {
                        notExist = Boolean.FALSE;
                        break;
                    }
                }
                if (notExist) {
                    temp.add(packItem1);
                }
            }
            temp.addAll(emojiPackages);
            this.orderedPackages = temp;

            savePackageOrder(this.orderedPackages);
        } else {
            savePackageOrder(emojiPackages);
        }

        // The argument list itself is stored, so later edits by the receiver write into the
        // caller's list.
        this.installedPackages = emojiPackages;

        setChanged();
        notifyObservers();

        // update extension view
        BqmmExtensionModule.getInstance().reloadTabs();
    }

    /**
     * Skips while a request is in flight or before the stored expiry time. RecommendQueryCallback
     * clears the flag on every outcome, so a failed request can be retried on a later call.
     */
    public void requestRecommend() {
        if (requesting) {
            return;
        }
        //表情切换时间少于当前时间 需要查询接口刷新
        if (SdkPreferences.getInstance().getRecommendExpireTime() < System.currentTimeMillis()) {
            requesting = Boolean.TRUE;
            BQMMSdkManager.getInstance().getContext();
            CategoryPreloadApi categoryPreloadApi = new CategoryPreloadApi();
            categoryPreloadApi.requestPreloads(new RecommendQueryCallback(this));
        }

    }

    /**
     * Promotes staged lists: pendingPackages becomes presetPackages and orderedPackages becomes
     * installedPackages, each clearing its staging field. Observers are notified once, and only if
     * at least one list was staged.
     */
    public void applyPendingChanges() {

        Boolean shouldSendMsg = Boolean.FALSE;
        if (pendingPackages != null) {
            presetPackages = pendingPackages;
            pendingPackages = null;

            shouldSendMsg = Boolean.TRUE;
        }

        if (orderedPackages != null) {
            installedPackages = orderedPackages;
            orderedPackages = null;
            shouldSendMsg = Boolean.TRUE;
        }

        if (shouldSendMsg) {
            setChanged();
            notifyObservers();
        }
    }

    public List<EmojiPackage> getPackages() {
        // A new list, so adding or removing items does not affect installedPackages; the elements
        // are the same objects.
        return new ArrayList<EmojiPackage>(installedPackages);
    }

    public List<EmojiPackage> getPresetPackages() {
        // Only presets not yet downloaded; null when there are none.
        return filterAvailable(presetPackages);
    }

    public void registerPackageReceiver() {
        // The filter and receiver are kept in fields so unregisterReceiver can remove the same
        // receiver later.
        intentFilter = new IntentFilter();
        intentFilter.addAction("notification_package");
        receiver = new PackageChangeReceiver(this);

        broadcastManager = LocalBroadcastManager.getInstance(BQMMSdkManager.getInstance().getContext());
        broadcastManager.registerReceiver(receiver, intentFilter);
    }

}
