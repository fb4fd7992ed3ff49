package com.ixdetec.bqmmplugin.rc.bqmmsdk.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import java.lang.reflect.Field;
import java.util.Locale;

import app.sticker.ColorRes;
import app.sticker.ResourceUtils;

import com.ixdetec.bqmmplugin.bqmmsdk.sdk.BQMMSdkManager;
import com.ixdetec.bqmmplugin.bqmmsdk.sdk.SdkConfig;
import com.ixdetec.bqmmplugin.rc.baseframe.utils.Logger;

/**
 * Static helpers that look up app resources by name at run time through ResourceUtils and the SDK
 * manager's context. The lookups cover colours, ids, drawables, formatted strings, dimensions and
 * styleable attributes. Most fall back to a value from the caller when the name cannot be
 * resolved. String lookups switch to an "_en" variant on the English channel.
 */
public class ResourceHelper {
    /**
     * Reads the ColorRes constant named DEFAULT_COLOR_ plus the upper-cased name, so "bg" gives
     * DEFAULT_COLOR_BG, then lets a colour resource named "bg" override it. A missing constant
     * returns 0, which is transparent; an inaccessible field returns opaque black 0xff000000.
     */
    public static int getDefaultColor(String name) {
        try {
            // Locale.ROOT keeps the upper-casing the same whatever the device locale is.
            String upperName = name.toUpperCase(Locale.ROOT);
            Field field = ColorRes.class.getDeclaredField("DEFAULT_COLOR_" + upperName);
            // getInt(null) reads a static field; the result is only the fallback passed to
            // getColor.
            return getColor(name, field.getInt(null));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return 0;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return 0xff000000;
        }
    }

    public static int getColor(String name, int defaultColor) {
        Context context = BQMMSdkManager.getInstance().getContext();
        try {
            int id = ResourceUtils.getResourceId(context, "color", name);
            // An unknown id makes getColor throw NotFoundException, which is caught below to
            // return the default.
            return context.getResources().getColor(id);
        } catch (ClassNotFoundException | Resources.NotFoundException e) {
            Logger.log("Color \"" + name + "\" was not found among resources. Using default value.");
            return defaultColor;
        }
    }

    /**
     * Returns 0 when ResourceUtils throws ClassNotFoundException; Android never assigns 0 as a
     * resource id, so callers can test for it.
     */
    public static int getResourceId(String type, String name) {
        Context context = BQMMSdkManager.getInstance().getContext();
        try {
            int id = ResourceUtils.getResourceId(context, type, name);
            return id;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static Drawable getDrawable(String name, Drawable defaultDrawable) {
        Context context = BQMMSdkManager.getInstance().getContext();
        try {
            int id = ResourceUtils.getResourceId(context, "drawable", name);
            return ContextCompat.getDrawable(context, id);
        } catch (ClassNotFoundException | Resources.NotFoundException e) {
            e.printStackTrace();
            return defaultDrawable;
        }
    }

    /**
     * On the "English" channel it looks up name + "_en", so "title" becomes "title_en"; otherwise
     * it looks up name itself. If the lookup fails, format is filled with args in the device
     * locale instead, so format needs the same placeholders as the resource.
     */
    public static String getFormattedString(String name, String format, Object... args) {
        Context context = BQMMSdkManager.getInstance().getContext();
        try {
            int id;
            if ("English".equals(SdkConfig.getChannel())) {
                id = ResourceUtils.getResourceId(context, "string", name + "_en");
            } else {
                id = ResourceUtils.getResourceId(context, "string", name);
            }
            return context.getResources().getString(id, args);
        } catch (ClassNotFoundException | Resources.NotFoundException e) {
            Logger.log("String \"" + name + "\" was not found among resources. Using default value.");
            Locale locale = context.getResources().getConfiguration().locale;
            return String.format(locale, format, args);
        }
    }

    /**
     * Builds each inner key as styleableKey + "_" + innerKey, so "S" and "k" give "S_k". It
     * resolves the outer int array and obtains the attributes, then hands them to the applier with
     * innerIds in the same order as innerKeys. The TypedArray is recycled in finally.
     */
    public static void applyStyleable(AttributeSet attrs, String styleableKey, StyleableApplier applier, String... innerKeys) {
        Context context = BQMMSdkManager.getInstance().getContext();
        TypedArray a = null;
        try {
            int[] innerIds = new int[innerKeys.length];
            for (int i = 0; i < innerKeys.length; i++) {
                String key = styleableKey + "_" + innerKeys[i];
                innerIds[i] = ResourceUtils.getResourceId(context, "styleable", key);
            }
            int[] outerIds = ResourceUtils.getIntArrayResource(context, "styleable", styleableKey);
            a = context.obtainStyledAttributes(attrs, outerIds);
            if (a != null) {
                applier.apply(a, innerIds);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (a != null) {
                a.recycle();
            }
        }
    }

    /**
     * getDimensionPixelSize converts the dimension to whole pixels for the screen density.
     * defaultValue is returned unchanged, so it should already be in pixels.
     */
    public static int getDimen(String name, int defaultValue) {
        Context context = BQMMSdkManager.getInstance().getContext();
        try {
            int id = ResourceUtils.getResourceId(context, "dimen", name);
            return context.getResources().getDimensionPixelSize(id);
        } catch (ClassNotFoundException | Resources.NotFoundException e) {
            Logger.log("Dimension \"" + name + "\" was not found among resources. Using default value.");
            return defaultValue;
        }
    }
}
