// Stand-in for Google Play services' fused location (see LocationServices.java).
package com.google.android.gms.location;

/**
 * This class has no onLocationAvailability, which the Play services class also offers.
 */
public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
