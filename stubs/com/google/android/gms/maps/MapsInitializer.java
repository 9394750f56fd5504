// Stand-in for the Google Maps SDK (a renderer that needs Google Play services, which the host lacks):
// it keeps markers, camera and listeners so the app's code runs; nothing is drawn.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    public enum Renderer { LEGACY, LATEST }

    public static int initialize(Context context, Renderer preferredRenderer, OnMapsSdkInitializedCallback callback) {
        // This always reports the preferred renderer at once, while the Maps SDK reports the
        // renderer it actually chose.
        if (callback != null) callback.onMapsSdkInitialized(preferredRenderer);
        return 0;
    }
}
