/*
 * Moves each emoji package's image folder from the app cache directory to the files directory and
 * rewrites the stored paths. checkAndMigrate runs migrateCache only when the stored cache version
 * is 0, and records version 2 either way. migrateCache reads packages and emojis from
 * EmojiCacheDao and copies a folder with copyDirectory when isCacheSizeAtLeast accepts it.
 * Otherwise it hands the package to updateEntry, which removes it or downloads it again through
 * EventBus2.
 */
package emoji.cache.migration;

import android.content.Context;
import android.text.TextUtils;

import com.ixdetec.bqmmplugin.bqmmsdk.sdk.EmojiCacheDao;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.FileUtils2;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.SdkPreferences;
import com.ixdetec.bqmmplugin.rc.baseframe.utils.MediaUtils;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.executor.EventBus2;

import data.Emoji;
import data.EmojiPackage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;

public class EmojiCacheMigrator {
    public static void checkAndMigrate(Context context) {
        if(SdkPreferences.getInstance().getCacheVersion()==0){
            migrateCache(context);
         }
        // copyDirectory catches its own exceptions, so this runs even when copying stops early;
        // later calls see 2 and skip migration.
        SdkPreferences.getInstance().setCacheVersion(2);
    }

    /**
     * A package whose default flag is "0" is removed; any other value is downloaded again. Its
     * emoji list is set first either way.
     */
    private static void updateEntry(EmojiPackage entry1, List<Emoji> emojis) {
        entry1.setEmojis(emojis);
        if (entry1.getIsDefaultPackage().equals("0")) {
            EventBus2.getInstance().removePackage(entry1);
        } else {
            EventBus2.getInstance().startDownload(entry1);
        }
    }

    /**
     * Recursively copies the files and subfolders of oldPath into newPath, creating newPath first.
     * Any exception ends the remaining copy and only prints a message, so the caller cannot tell
     * whether it completed.
     */
    private static void copyDirectory(String oldPath, String newPath) {
        try {
            (new File(newPath)).mkdirs();
            // list() returns null when oldPath is missing or not a directory; the length access
            // then throws and the catch ends the copy.
            String[] file = (new File(oldPath)).list();

            for(int i = 0; i < file.length; ++i) {
                File temp;
                // Avoids a doubled separator when oldPath already ends with one, giving "a/x"
                // rather than "a//x".
                if (oldPath.endsWith(File.separator)) {
                    temp = new File(oldPath + file[i]);
                } else {
                    temp = new File(oldPath + File.separator + file[i]);
                }

                if (temp.isFile()) {
                    FileInputStream input = new FileInputStream(temp);
                    try {
                        FileOutputStream output = new FileOutputStream(newPath + "/" + temp.getName().toString());
                        try {
                            byte[] b = new byte[5120];

                            int len;
                            // read returns -1 at end of file, and writing only len bytes keeps a
                            // short last chunk from copying leftover buffer bytes.
                            while((len = input.read(b)) != -1) {
                                output.write(b, 0, len);
                            }

                            output.flush();
                        } finally {
                            output.close();
                        }
                    } finally {
                        input.close();
                    }
                }

                if (temp.isDirectory()) {
                    copyDirectory(oldPath + "/" + file[i], newPath + "/" + file[i]);
                }
            }
        } catch (Exception e) {
            System.out.println("复制整个文件夹内容操作出错");
        }

    }


    /**
     * migrateCache passes twice the emoji count as the threshold, so a package of 30 emojis needs
     * a folder size of at least 60.
     */
    private static boolean isCacheSizeAtLeast(String dir, int size){
        return FileUtils2.getFolderSize(new File(dir))>=size;
    };

    private  static void migrateCache(Context context){
        EmojiCacheDao manager = EmojiCacheDao.getInstance();
        List<EmojiPackage> emjs = manager.findAllPackages();
        if (emjs != null && emjs.size() > 0) {
            for(int i=0;i<emjs.size();i++){
                // Both paths have the form <cache or files dir>/mmemoji_cache/<package guid>.
                String oldImageLocDir = context.getCacheDir().getPath() + File.separator + "mmemoji_cache" + File.separator + emjs.get(i).getGuid();
                String newImageLocDir = context.getFilesDir().getPath() + File.separator + "mmemoji_cache" + File.separator + emjs.get(i).getGuid();
                List<Emoji> emojis =  manager.findEmojisByPackage(emjs.get(i).getGuid());
                if (emojis!=null && emojis.size() >0)
                {
                    // The first emoji's image path decides for the whole package; packages not
                    // pointing under the old cache directory are skipped.
                    if (!TextUtils.isEmpty(emojis.get(0).getPathofImage())
                            && emojis.get(0).getPathofImage().startsWith(oldImageLocDir))
                    {
                        // Only move packages whose cached files look complete; otherwise hand the package back
                        if (isCacheSizeAtLeast(oldImageLocDir,2* emojis.size()))
                        {
                            copyDirectory(oldImageLocDir, newImageLocDir);
                            // Each emoji's thumb and image paths are rebuilt with getFilePath
                            // kinds 1 and 2 and saved; the chat icon uses kind 0 with an empty
                            // emoji guid.
                            for(int j=0 ; j < emojis.size();j++)
                            {
                                Emoji emoji = emojis.get(j);
                                emoji.setPathofThumb(MediaUtils.getFilePath(context, emjs.get(i).getGuid(), emoji.getGuid(), 1));
                                emoji.setPathofImage(MediaUtils.getFilePath(context, emjs.get(i).getGuid(), emoji.getGuid(), 2));
                                manager.saveEmoji(emoji);
                            }
                            emjs.get(i).setPathofchatIcon(MediaUtils.getFilePath(context, emjs.get(i).getGuid(), "", 0));
                            manager.savePackage(emjs.get(i));
                        } else
                        {
                            // The files are not copied here and the stored image paths stay as
                            // they are.
                            updateEntry(emjs.get(i), emojis);
                        }
                    }
                }
            }
        }

    }
}
