// Stand-in for Google Maps' LatLng (com.google.android.gms.maps.model, play-services-maps is not on
// the class path), the type Place.getLatLng() returns.
package com.google.android.gms.maps.model;

public final class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
