package meldaria.aye_aye_paste_android.app.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import java.util.List;
import java.util.Locale;

/**
 * detail: 定位辅助类 (系统 LocationManager + Geocoder)
 * <p>
 * getLocation gives the newest last known position of the GPS, network and passive providers
 * (never null: an empty Location at 0, 0 when there is none or the permission is missing);
 * getAddress turns a position into a one-line address, or "" when Geocoder has none.
 */
public final class LocationHelper {

    private static LocationHelper instance;

    private final Context context;

    private LocationHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized LocationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new LocationHelper(context);
        }
        return instance;
    }

    /** Whether the device's location service (GPS or network) is on. */
    public static boolean isLocationEnabled(Context context) {
        if (context == null) {
            return false;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return manager.isLocationEnabled();
        }
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /** Whether the app may read the position (fine or coarse). */
    public static boolean hasPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /** The newest known position, or an empty one at 0, 0. */
    @SuppressLint("MissingPermission")
    public Location getLocation() {
        Location best = null;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null && hasPermission(context)) {
            for (String provider : manager.getProviders(true)) {
                try {
                    Location location = manager.getLastKnownLocation(provider);
                    if (location != null && (best == null || location.getTime() > best.getTime())) {
                        best = location;
                    }
                } catch (SecurityException | IllegalArgumentException ignored) {
                }
            }
        }
        return best != null ? best : new Location(LocationManager.PASSIVE_PROVIDER);
    }

    /** The address at a position, e.g. "广东省深圳市南山区科技园", or "" when none is known. */
    public String getAddress(double longitude, double latitude) {
        if (!Geocoder.isPresent()) {
            return "";
        }
        try {
            List<Address> list = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            if (list == null || list.isEmpty()) {
                return "";
            }
            Address address = list.get(0);
            if (address.getMaxAddressLineIndex() >= 0 && address.getAddressLine(0) != null) {
                return address.getAddressLine(0);
            }
            StringBuilder sb = new StringBuilder();
            for (String part : new String[]{address.getAdminArea(), address.getLocality(), address.getSubLocality(), address.getThoroughfare()}) {
                if (part != null) {
                    sb.append(part);
                }
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
