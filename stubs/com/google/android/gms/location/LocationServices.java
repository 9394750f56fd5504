// Stand-in for Google Play services' fused location (it needs Play services on the device, which the
// host lacks): the client hands on to the platform's LocationManager and its GPS provider.
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
