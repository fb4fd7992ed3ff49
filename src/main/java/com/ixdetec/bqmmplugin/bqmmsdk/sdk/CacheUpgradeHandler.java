/*
 * Migrates the emoji cache schema through EmojiCacheDao helpers: version 1 to 2 adds the emoji
 * columns, 1 to 3 adds those plus preload, and 2 to 3 adds only preload; other pairs change
 * nothing.
 */
package com.ixdetec.bqmmplugin.bqmmsdk.sdk;

import android.database.sqlite.SQLiteDatabase;

import com.ixdetec.bqmmplugin.rc.baseframe.db.DbUpgradeListener;

final class CacheUpgradeHandler implements DbUpgradeListener {
  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    if (1 == oldVersion) {

      switch (newVersion) {
        case 2: {

          EmojiCacheDao.addEmojiColumns(db);
          break;
        }
        case 3: {
          EmojiCacheDao.addEmojiColumns(db);
          EmojiCacheDao.addPreloadColumn(db);
          break;
        }
      }
    } else if (2 == oldVersion) {
      if (3 == newVersion) {
        EmojiCacheDao.addPreloadColumn(db);
      }
    }
  }
}
