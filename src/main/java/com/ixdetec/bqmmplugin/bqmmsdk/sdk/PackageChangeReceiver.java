/*
 * Applies package-change broadcasts to EmojiPackageManager's lists and to the extension's tabs.
 * onReceive acts only on the "notification_package" action with type "1" and dispatches on the
 * "packagechange_action" extra. Add and remove edit installedPackages, the preset download flags
 * and any staged order, then save the order and notify observers. The query action clears the
 * presets and asks for a fresh recommendation, and the preset action re-adds the default package.
 * It writes the manager's package-private fields directly, on the main thread where
 * LocalBroadcastManager delivers.
 */
package com.ixdetec.bqmmplugin.bqmmsdk.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixdetec.bqmmplugin.emoji.BqmmExtensionModule;
import data.EmojiPackage;

import java.util.List;

class PackageChangeReceiver extends BroadcastReceiver {
    final EmojiPackageManager manager;

    PackageChangeReceiver(EmojiPackageManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("notification_package")) {
            String type = intent.getStringExtra("notification_package");
            String action = intent.getStringExtra("packagechange_action");
            BqmmExtensionModule extension = BqmmExtensionModule.getInstance();
            if (type.equals("1") && action.equals("packagechange_action_add")) {
                EmojiPackage pack = (EmojiPackage) intent.getSerializableExtra("packagechange_package");
                // The guid comes from the serialized package when one is sent, otherwise from the
                // content string; with neither, nothing happens.
                String guid = intent.getStringExtra("packagechange_content");
                if (pack != null) {
                    guid = pack.getGuid();
                }


                if (guid != null) {
                    Boolean contain = Boolean.FALSE;
                    Boolean needUpdate = Boolean.FALSE;

                    for (EmojiPackage packItem : manager.installedPackages) {
                        if (packItem.getGuid().equals(guid)) {
                            contain = Boolean.TRUE;
                            break;
                        }
                    }

                    if (manager.hasItems(manager.presetPackages)) {

                        // filterAvailable returns the same objects held in presetPackages, so
                        // setting downstate "1" here marks the preset itself downloaded and drops
                        // it from later filterAvailable results. When no package was sent, this
                        // preset entry becomes the package to add.
                        List<EmojiPackage> downloadList = manager.filterAvailable(manager.presetPackages);
                        for (EmojiPackage packItem : downloadList) {
                            if (packItem.getGuid().equals(guid)) {
                                packItem.setDownstate("1");
                                if (pack == null) {
                                    pack = packItem;
                                }
                                needUpdate = Boolean.TRUE;
                                break;
                            }
                        }
                    }

                    // The recommend tab stays only while it is enabled and some preset is still
                    // undownloaded; the new package tab then goes at index 1 after it, or at index
                    // 0 once the recommend tab is removed.
                    if (!extension.isRecommendDisabled() && manager.hasItems(manager.filterAvailable(manager.presetPackages))) {
                        extension.updateRecommendTab(manager.filterAvailable(manager.presetPackages));
                        if (pack != null) {
                            extension.addEmoticonTab(1, pack);
                        }

                    } else {
                        extension.removeRecommendTab();
                        if (pack != null) {
                            extension.addEmoticonTab(0, pack);
                        }

                    }
                    // A package not yet installed goes to the front of installedPackages; if an
                    // order is staged it is moved to the front there too, and whichever list will
                    // become the display order is saved.
                    if (!contain && pack != null) {
                        manager.installedPackages.add(0, pack);
                        needUpdate = Boolean.TRUE;

                        if (manager.orderedPackages != null) {

                            for (int j = 0; j < manager.orderedPackages.size(); j++) {
                                if (manager.orderedPackages.get(j).getGuid().equals(guid)) {
                                    manager.orderedPackages.remove(j);
                                    break;
                                }
                            }

                            manager.orderedPackages.add(0, pack);
                            manager.savePackageOrder(manager.orderedPackages);
                        } else {
                            manager.savePackageOrder(manager.installedPackages);
                        }
                    }
                    if (needUpdate) {
                        manager.setChanged();
                        manager.notifyObservers();
                    }
                }
            } else if (type.equals("1") && action.equals("packagechange_action_remove")) {
                EmojiPackage pack = (EmojiPackage) intent.getSerializableExtra("packagechange_package");
                String guid = intent.getStringExtra("packagechange_content");
                if (pack != null) {
                    guid = pack.getGuid();
                }


                if (guid != null) {
                    Boolean needUpdate = Boolean.FALSE;

                    // Removes only the first installed match, and the matching preset is reset to
                    // "0" so it can be offered again.
                    for (int i = 0; i < manager.installedPackages.size(); i++) {
                        if (manager.installedPackages.get(i).getGuid().equals(guid)) {
                            manager.installedPackages.remove(i);
                            needUpdate = Boolean.TRUE;
                            break;
                        }
                    }

                    if (manager.hasItems(manager.presetPackages)) {

                        for (EmojiPackage packItem : manager.presetPackages) {
                            if (packItem.getGuid().equals(guid)) {
                                packItem.setDownstate("0");
                                needUpdate = Boolean.TRUE;
                                break;
                            }
                        }

                    }
                    if (manager.hasItems(manager.filterAvailable(manager.presetPackages))) {

                        // With exactly one undownloaded preset the tab is added instead of
                        // updated; with more, its contents are updated.
                        if (manager.filterAvailable(manager.presetPackages).size() == 1) {
                            extension.addRecommendTab();

                        } else {
                            extension.updateRecommendTab(manager.filterAvailable(manager.presetPackages));

                        }

                    } else {
                        extension.removeRecommendTab();

                    }


                    if (needUpdate) {
                        manager.setChanged();
                        manager.notifyObservers();
                    }
                    // The staged order also loses the guid, so applyPendingChanges does not bring
                    // the package back.
                    if (manager.orderedPackages != null) {

                        for (int j = 0; j < manager.orderedPackages.size(); j++) {
                            if (manager.orderedPackages.get(j).getGuid().equals(guid)) {
                                manager.orderedPackages.remove(j);
                                break;
                            }
                        }

                        manager.savePackageOrder(manager.orderedPackages);
                    } else {
                        manager.savePackageOrder(manager.installedPackages);
                    }

                    extension.removeTab(guid);


                }
            } else if (type.equals("1") && action.equals("packagechange_action_queryrecommendandpreload")) {
                // Clearing in place makes getPresetPackages return null until a new list arrives;
                // requestRecommend still skips if a request is running or the expiry time has not
                // passed.
                if (manager.presetPackages != null) {
                    manager.presetPackages.clear();
                }
                manager.requestRecommend();
            } else if (type.equals("1") && action.equals("packagechange_action_add_presetemojipackage")) {
                manager.ensureDefaultPackage();
            }
        }
    }
}
