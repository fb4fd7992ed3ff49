// Stands in for PictureSelector 2.x (com.luck.picture): the options of the picker last opened.
package com.luck.picture.lib;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelectionConfig {
    private static PictureSelectionConfig instance = new PictureSelectionConfig();

    int chooseMode = PictureConfig.TYPE_IMAGE;
    boolean camera;
    String cameraPath;
    int themeStyleId;
    int selectionMode = PictureConfig.MULTIPLE;
    int maxSelectNum = 9;
    int minSelectNum;
    int imageSpanCount = 4;
    boolean previewImage = true;
    boolean isCamera = true;
    boolean isGif;
    boolean enableCrop;
    boolean compress;
    int minimumCompressSize = 100;
    int cropCompressQuality = 90;
    int aspectRatioX;
    int aspectRatioY;
    boolean freeStyleCropEnabled;
    boolean circleDimmedLayer;
    boolean showCropFrame = true;
    boolean showCropGrid = true;
    boolean scaleEnabled;
    int overrideWidth;
    int overrideHeight;
    boolean previewEggs;
    boolean openClickSound;
    List<LocalMedia> selectionMedias = new ArrayList<>();

    private PictureSelectionConfig() {
    }

    static PictureSelectionConfig getInstance() {
        return instance;
    }

    static PictureSelectionConfig reset() {
        instance = new PictureSelectionConfig();
        return instance;
    }
}
