package com.fentavel.tools.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.util.List;

/**
 * The device's last known location: longitude, latitude, province and address.
 */
public class GPSUtils {
    private final Context context;

    private GPSUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static GPSUtils getInstance(Context context) {
        return new GPSUtils(context);
    }

    /**
     * {longitude, latitude, province, address}. Index 2 stays null while no location is known;
     * once one is, it holds the province ("" when the geocoder has none).
     */
    public String[] getProvince() {
        String[] result = {"", "", null, ""};
        Location location = getLastLocation();
        if (location == null) {
            return result;
        }
        result[0] = String.valueOf(location.getLongitude());
        result[1] = String.valueOf(location.getLatitude());
        result[2] = "";
        try {
            List<Address> list = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (list != null && !list.isEmpty()) {
                Address address = list.get(0);
                result[2] = address.getAdminArea() == null ? "" : address.getAdminArea();
                result[3] = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : result[2];
            }
        } catch (Exception e) {
            // no geocoder or no network: coordinates only
        }
        return result;
    }

    private Location getLastLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            // location permission refused
        }
        return best;
    }
}
