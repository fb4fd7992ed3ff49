package io.rong.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * detail: Parcel 读写 (the app's copy of RongCloud's helper for message contents)
 * <p>
 * Each value is written after a marker: 0 null, 1 a plain value (String, number, boolean ...
 * through Parcel.writeValue), 2 a Parcelable, 3 any other object as JSON. The reads take the
 * values back in the order they were written.
 */
public final class ParcelUtils {

    private static final int NULL = 0;
    private static final int VALUE = 1;
    private static final int PARCELABLE = 2;
    private static final int JSON = 3;

    private static final Gson GSON = new Gson();

    private ParcelUtils() {
    }

    public static void writeToParcel(Parcel out, Object value) {
        if (value == null) {
            out.writeInt(NULL);
        } else if (value instanceof Parcelable) {
            out.writeInt(PARCELABLE);
            out.writeParcelable((Parcelable) value, 0);
        } else if (value instanceof String || value instanceof Number || value instanceof Boolean) {
            out.writeInt(VALUE);
            out.writeValue(value);
        } else {
            out.writeInt(JSON);
            out.writeString(GSON.toJson(value));
        }
    }

    /** Reads a plain or Parcelable value (a JSON object reads as its JSON text). */
    @SuppressWarnings("unchecked")
    public static <T> T readFromParcel(Parcel in) {
        switch (in.readInt()) {
            case VALUE:
                return (T) in.readValue(ParcelUtils.class.getClassLoader());
            case PARCELABLE:
                return (T) in.readParcelable(ParcelUtils.class.getClassLoader());
            case JSON:
                return (T) in.readString();
            default:
                return null;
        }
    }

    /** Reads a value of the given class. */
    @SuppressWarnings("unchecked")
    public static <T> T readFromParcel(Parcel in, Class<T> cls) {
        switch (in.readInt()) {
            case VALUE:
                return (T) in.readValue(cls.getClassLoader());
            case PARCELABLE:
                return (T) in.readParcelable(cls.getClassLoader());
            case JSON:
                return GSON.fromJson(in.readString(), cls);
            default:
                return null;
        }
    }
}
