// Stand-in for DevUtils (dev.utils.app): resources, assets and the content resolver of the application.
package dev.utils.app;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public final class ResourceUtils {

    private ResourceUtils() {
    }

    private static Context context() {
        return dev.DevUtils.getContext();
    }

    public static int getColor(int colorId) {
        return ContextCompat.getColor(context(), colorId);
    }

    public static float getDimension(int dimenId) {
        return context().getResources().getDimension(dimenId);
    }

    public static Drawable getDrawable(int drawableId) {
        return ContextCompat.getDrawable(context(), drawableId);
    }

    private static int identifier(String name, String type) {
        Context context = context();
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getId(String name) {
        return identifier(name, "id");
    }

    public static int getDimenId(String name) {
        return identifier(name, "dimen");
    }

    public static int getDrawableId(String name) {
        return identifier(name, "drawable");
    }

    public static AssetManager getAssets() {
        return context().getAssets();
    }

    public static ContentResolver getContentResolver() {
        return context().getContentResolver();
    }
}
