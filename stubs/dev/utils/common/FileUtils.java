// Stand-in for DevUtils (dev.utils.common): file lookup, names, sizes, moving and deleting.
package dev.utils.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public final class FileUtils {

    private FileUtils() {
    }

    public static File getFile(String path) {
        return path == null ? null : new File(path);
    }

    public static File getFileByPath(String path) {
        return getFile(path);
    }

    public static File getFile(String dir, String name) {
        if (dir == null) return getFile(name);
        return name == null ? new File(dir) : new File(dir, name);
    }

    public static String getAbsolutePath(File file) {
        return file == null ? null : file.getAbsolutePath();
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    public static boolean isFileExists(String path) {
        return isFileExists(getFile(path));
    }

    public static boolean createOrExistsDir(String dirPath) {
        File dir = getFile(dirPath);
        if (dir == null) return false;
        return dir.exists() ? dir.isDirectory() : dir.mkdirs();
    }

    public static boolean delete(File file) {
        if (file == null) return false;
        if (file.isDirectory()) {
            deleteAllInDir(file);
        }
        return !file.exists() || file.delete();
    }

    public static boolean delete(String path) {
        return delete(getFile(path));
    }

    public static boolean deleteAllInDir(File dir) {
        if (dir == null || !dir.isDirectory()) return false;
        File[] files = dir.listFiles();
        boolean result = true;
        if (files != null) {
            for (File file : files) {
                result &= delete(file);
            }
        }
        return result;
    }

    public static long getLength(File file) {
        if (file == null || !file.exists()) return 0L;
        if (!file.isDirectory()) return file.length();
        long size = 0L;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getLength(child);
            }
        }
        return size;
    }

    public static String formatFileSize(long size) {
        if (size < 0) return "0B";
        if (size < 1024) return size + "B";
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size;
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.getDefault(), "%.2f%s", value, units[unit]);
    }

    public static String getFileName(String path) {
        if (path == null) return null;
        int index = Math.max(path.lastIndexOf('/'), path.lastIndexOf(File.separatorChar));
        return index == -1 ? path : path.substring(index + 1);
    }

    public static String getFileExtension(String name) {
        if (name == null) return null;
        String fileName = getFileName(name);
        int index = fileName.lastIndexOf('.');
        return index == -1 ? "" : fileName.substring(index + 1);
    }

    public static String getFileNameNoExtension(String name) {
        if (name == null) return null;
        String fileName = getFileName(name);
        int index = fileName.lastIndexOf('.');
        return index == -1 ? fileName : fileName.substring(0, index);
    }

    public static boolean moveFile(String srcPath, String destPath, boolean overwrite) {
        File src = getFile(srcPath);
        File dest = getFile(destPath);
        if (src == null || dest == null || !src.isFile()) return false;
        if (src.equals(dest)) return true;
        if (dest.exists() && (!overwrite || !dest.delete())) return false;
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) return false;
        if (src.renameTo(dest)) return true;
        return copyFile(srcPath, destPath, overwrite) && src.delete();
    }

    public static boolean copyFile(String srcPath, String destPath, boolean overwrite) {
        File src = getFile(srcPath);
        File dest = getFile(destPath);
        if (src == null || dest == null || !src.isFile()) return false;
        if (src.equals(dest)) return true;
        if (dest.exists() && (!overwrite || !dest.delete())) return false;
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) return false;
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
