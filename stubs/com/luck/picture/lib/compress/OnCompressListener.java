// Stands in for PictureSelector 2.x (com.luck.picture): the image compression callback.
package com.luck.picture.lib.compress;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
