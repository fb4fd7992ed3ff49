/*
 * Holds image loading choices as int codes: a scale type, a shape transform and a corner radius.
 * Instances are built with create and set through chained setters. create(config) copies all three
 * fields into a new object, so changing the copy leaves the source alone.
 */
package meldaria.aye_aye_paste_android.store_share.utils.image;

/**
 * detail: 图片加载配置
 */
public final class ImageConfig {

    /** 缩放类型 - 默认 */
    public static final int SCALE_NONE = 0;
    /** 缩放类型 - CenterCrop */
    public static final int SCALE_CENTER_CROP = 1;
    /** 缩放类型 - FitCenter */
    public static final int SCALE_FIT_CENTER = 2;

    /** 变换 - 无 */
    public static final int TRANSFORM_NONE = 0;
    /** 变换 - 圆形 */
    public static final int TRANSFORM_CIRCLE = 1;
    /** 变换 - 圆角 */
    public static final int TRANSFORM_ROUNDED_CORNERS = 3;

    /**
     * Defaults give no scale type, no transform and radius 0, which SSImage turns into empty
     * request options.
     */
    private int mScaleType = SCALE_NONE;
    private int mTransform = TRANSFORM_NONE;
    /**
     * SSImage applies rounded corners only when this is above 0, so the default of 0 makes the
     * rounded-corner transform do nothing.
     */
    private int mRoundedCornersRadius;

    private ImageConfig() {
    }

    public static ImageConfig create() {
        return new ImageConfig();
    }

    /** 复制配置 */
    public static ImageConfig create(ImageConfig config) {
        ImageConfig imageConfig = new ImageConfig();
        // A null source gives a config with the defaults.
        if (config != null) {
            imageConfig.mScaleType = config.mScaleType;
            imageConfig.mTransform = config.mTransform;
            imageConfig.mRoundedCornersRadius = config.mRoundedCornersRadius;
        }
        return imageConfig;
    }

    public int getScaleType() {
        return mScaleType;
    }

    public ImageConfig setScaleType(int scaleType) {
        this.mScaleType = scaleType;
        return this;
    }

    public int getTransform() {
        return mTransform;
    }

    public ImageConfig setTransform(int transform) {
        this.mTransform = transform;
        return this;
    }

    public int getRoundedCornersRadius() {
        return mRoundedCornersRadius;
    }

    /**
     * The value is stored without checks; a negative radius is later ignored by SSImage.
     */
    public ImageConfig setRoundedCornersRadius(int roundedCornersRadius) {
        this.mRoundedCornersRadius = roundedCornersRadius;
        return this;
    }
}
