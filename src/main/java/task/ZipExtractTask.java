/*
 * Reads dir/guid.zip with ZipInputStream on the calling thread, writing each file entry under dir
 * and creating folders as needed. When that is done it reports the outcome to the handler, with
 * the zip File as obj.
 */
package task;

import android.os.Handler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks a downloaded package zip (guid.zip) into its folder and sends message 8; a broken zip
 * sends message 15 with the zip file, so the download is tried again.
 */
public class ZipExtractTask implements Runnable {
    private final Handler handler;
    private final File dir;
    private final String guid;

    public ZipExtractTask(Handler handler, File dir, String guid) {
        this.handler = handler;
        this.dir = dir;
        this.guid = guid;
    }

    @Override
    public void run() {
        File zip = new File(dir, guid + ".zip");
        try {
            ZipInputStream in = new ZipInputStream(new FileInputStream(zip));
            try {
                // One 8 KB buffer is reused for every entry.
                byte[] buffer = new byte[8192];
                ZipEntry entry;
                while ((entry = in.getNextEntry()) != null) {
                    File out = new File(dir, entry.getName());
                    // Entries whose canonical path is not inside dir, such as a name starting with
                    // ../, are skipped and never written.
                    if (!out.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                        continue;
                    }
                    if (entry.isDirectory()) {
                        out.mkdirs();
                        continue;
                    }
                    // A file entry may sit in folders that have no entry of their own, so its
                    // parent folders are created before writing.
                    out.getParentFile().mkdirs();
                    OutputStream os = new FileOutputStream(out);
                    try {
                        int n;
                        // ZipInputStream.read returns -1 at the end of the current entry, not of
                        // the whole zip, so this loop copies exactly one entry.
                        while ((n = in.read(buffer)) != -1) {
                            os.write(buffer, 0, n);
                        }
                    } finally {
                        os.close();
                    }
                }
            } finally {
                in.close();
            }
            // Sent only after every entry has been handled and the stream is closed.
            handler.obtainMessage(8, zip).sendToTarget();
        } catch (IOException e) {
            // Any IOException, from opening, reading or writing, ends extraction, and files
            // already written stay in dir.
            handler.obtainMessage(15, zip).sendToTarget();
        }
    }
}
