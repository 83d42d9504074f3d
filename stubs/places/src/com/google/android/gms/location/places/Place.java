// Stand-in for Google Places (com.google.android.gms.location.places, play-services-places is not served): Place.
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

public interface Place {

    CharSequence getName();

    LatLng getLatLng();
}
