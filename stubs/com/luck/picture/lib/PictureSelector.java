// Stands in for PictureSelector 2.x (com.luck.picture): picks media through the system picker or camera and hands it back as LocalMedia files.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.compress.Luban;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private final WeakReference<Activity> activity;
    private final WeakReference<Fragment> fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = new WeakReference<>(activity);
        this.fragment = new WeakReference<>(fragment);
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode, false);
    }

    public PictureSelectionModel openCamera(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode, true);
    }

    public PictureSelectionModel themeStyle(int themeStyleId) {
        return openGallery(PictureConfig.TYPE_IMAGE).themeStyle(themeStyleId);
    }

    /** Shows the media at {@code position} in the system viewer. */
    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        if (medias == null || position < 0 || position >= medias.size()) {
            return;
        }
        LocalMedia media = medias.get(position);
        String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
        view(path, media.getMimeType());
    }

    public void externalPictureVideo(String path) {
        view(path, "video/*");
    }

    public void externalPictureAudio(String path) {
        view(path, "audio/*");
    }

    /**
     * Where the library shows its own preview screens, this hands the file to any app that answers
     * ACTION_VIEW, and it does nothing if none does.
     */
    private void view(String path, String mimeType) {
        Activity host = getActivity();
        if (host == null || path == null) {
            return;
        }
        Uri uri = path.startsWith("http") || path.startsWith("content:")
                ? Uri.parse(path) : PictureSelectionModel.providerUri(host, new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, mimeType)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (intent.resolveActivity(host.getPackageManager()) != null) {
            host.startActivity(intent);
        }
    }

    Activity getActivity() {
        return activity.get();
    }

    void startForResult(Intent intent, int requestCode) {
        Fragment host = fragment.get();
        if (host != null) {
            host.startActivityForResult(intent, requestCode);
        } else if (activity.get() != null) {
            activity.get().startActivityForResult(intent, requestCode);
        }
    }

    /**
     * The media picked in the picker last opened: earlier selected media first, then the new
     * picks copied into the app's cache (and compressed when the picker asked for it).
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // This reads the shared config of the picker last opened, instead of extras that the
        // library's own picker puts in the result intent.
        PictureSelectionConfig config = PictureSelectionConfig.getInstance();
        List<LocalMedia> result = new ArrayList<>();
        if (config.selectionMode == PictureConfig.MULTIPLE) {
            result.addAll(config.selectionMedias);
        }
        Context context = appContext();
        File dir = PictureFileUtils.getCacheDir(context);
        dir.mkdirs();
        List<LocalMedia> picked = new ArrayList<>();
        if (config.camera) {
            File file = config.cameraPath == null ? null : new File(config.cameraPath);
            if (file != null && file.length() > 0) {
                picked.add(media(file, config.chooseMode == PictureConfig.TYPE_VIDEO ? "video/mp4" : "image/jpeg"));
            }
        } else if (data != null) {
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            ContentResolver resolver = context.getContentResolver();
            for (Uri uri : uris) {
                try {
                    picked.add(copy(resolver, uri, dir));
                } catch (IOException | SecurityException e) {
                    // an unreadable pick is left out of the result
                }
            }
        }
        for (LocalMedia media : picked) {
            if (config.compress && media.getMimeType().startsWith("image")) {
                try {
                    File out = Luban.compress(new File(media.getPath()), dir, config.minimumCompressSize);
                    media.setCompressPath(out.getAbsolutePath());
                    media.setCompressed(true);
                } catch (IOException | RuntimeException e) {
                    // On failure, compressPath gets the uncompressed path and isCompressed stays
                    // false.
                    media.setCompressPath(media.getPath());
                }
            }
            if (config.selectionMode == PictureConfig.SINGLE) {
                result.clear();
            }
            // Later picks past maxSelectNum are dropped: with a limit of 9, 7 earlier items and 4
            // new picks, only the first 2 new ones are kept. SINGLE keeps only the last pick.
            if (config.selectionMode == PictureConfig.SINGLE || result.size() < config.maxSelectNum) {
                result.add(media);
            }
        }
        return result;
    }

    private static LocalMedia copy(ContentResolver resolver, Uri uri, File dir) throws IOException {
        if ("file".equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            return media(file, mimeOf(file.getName()));
        }
        String mimeType = resolver.getType(uri);
        if (mimeType == null) {
            mimeType = "image/jpeg";
        }
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        File out = new File(dir, "PICK_" + System.nanoTime() + "." + (extension == null ? "jpg" : extension));
        try (InputStream in = resolver.openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                throw new IOException("cannot read " + uri);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
        }
        return media(out, mimeType);
    }

    private static LocalMedia media(File file, String mimeType) {
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        media.setMimeType(mimeType);
        return media;
    }

    private static String mimeOf(String name) {
        int dot = name.lastIndexOf('.');
        String type = dot < 0 ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
        return type == null ? "image/jpeg" : type;
    }

    private static Context appContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application", e);
        }
    }
}
