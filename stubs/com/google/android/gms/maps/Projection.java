// Stand-in for the Google Maps SDK (see MapsInitializer.java): a flat projection around the camera
// target, 256 * 2^zoom pixels for 360 degrees, the target at the middle of the view.
package com.google.android.gms.maps;

import android.graphics.Point;
import com.google.android.gms.maps.model.LatLng;

public final class Projection {
    private final GoogleMap map;

    Projection(GoogleMap map) {
        this.map = map;
    }

    private double pixelsPerDegree() {
        return 256 * Math.pow(2, map.zoom) / 360;
    }

    /**
     * Latitude maps linearly here, unlike the Mercator projection of the Maps SDK.
     */
    public Point toScreenLocation(LatLng location) {
        double scale = pixelsPerDegree();
        return new Point(
                (int) Math.round(map.view.getWidth() / 2.0 + (location.longitude - map.target.longitude) * scale),
                (int) Math.round(map.view.getHeight() / 2.0 - (location.latitude - map.target.latitude) * scale));
    }

    public LatLng fromScreenLocation(Point point) {
        double scale = pixelsPerDegree();
        return new LatLng(
                map.target.latitude - (point.y - map.view.getHeight() / 2.0) / scale,
                map.target.longitude + (point.x - map.view.getWidth() / 2.0) / scale);
    }
}
