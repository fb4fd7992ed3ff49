package meldaria.aye_aye_paste_android.circle.widget;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import java.io.File;

/**
 * Static shortcuts over Glide's static API. The private constructor prevents instances.
 */
public final class GlideHelper {

    private GlideHelper() {
    }

    // Returns the Glide instance.
    @NonNull
    public static Glide getGlide(@NonNull Context context) {
        return Glide.get(context);
    }

    /**
     * Returns Glide's default photo cache directory.
     */
    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        // May return null, as annotated, when no cache directory is available; check before use.
        return Glide.getPhotoCacheDir(context);
    }

    /**
     * Returns Glide's photo cache directory with the given name.
     */
    @Nullable
    public static File getPhotoCacheDirNamed(@NonNull Context context, @NonNull String cacheName) {
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    /**
     * Initializes Glide with the given {@link GlideBuilder}.
     */
    @VisibleForTesting
    public static void initWithBuilder(
            @NonNull Context context,
            @NonNull GlideBuilder builder) {
        Glide.init(context, builder);
    }

    /**
     * Initializes Glide with the given instance.
     *
     * @param glide The glide instance to use.
     * @deprecated Use {@link #initWithBuilder(Context, GlideBuilder)} instead.
     */
    @Deprecated
    @VisibleForTesting
    public static void initWithGlide(Glide glide) {
        Glide.init(glide);
    }

    /**
     * Tears down the current Glide instance.
     */
    @VisibleForTesting
    public static void tearDown() {
        // After this, the next Glide.get builds a fresh instance.
        Glide.tearDown();
    }


    // Type Specific Extensions

    // Glide#with(Activity), as GlideRequests.
    @NonNull
    public static GlideRequests withActivity(@NonNull Activity activity) {
        // The cast succeeds only when Glide returns a GlideRequests; otherwise it throws
        // ClassCastException. The same holds for the with* methods below.
        return (GlideRequests) Glide.with(activity);
    }

    // Glide#with(android.app.Fragment), as GlideRequests.
    @Deprecated
    @NonNull
    public static GlideRequests withFragment(@NonNull Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    // Glide#with(Context), as GlideRequests.
    @NonNull
    public static GlideRequests withContext(@NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }

    // Glide#with(android.support.v4.app.Fragment), as GlideRequests.
    @NonNull
    public static GlideRequests withSupportFragment(@NonNull android.support.v4.app.Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    // Glide#with(FragmentActivity), as GlideRequests.
    @NonNull
    public static GlideRequests withFragmentActivity(@NonNull FragmentActivity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    // Glide#with(View), as GlideRequests.
    @NonNull
    public static GlideRequests withView(@NonNull View view) {
        // Glide ties the request to the Fragment or Activity that holds the view.
        return (GlideRequests) Glide.with(view);
    }
}
