// Stand-in for Google Places (com.google.android.gms.location.places.ui, play-services-places is not
// served): PlacePicker, which opens the stand-in PlacePickerActivity and reads its result.
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;

public class PlacePicker {

    /** The place a picker result carries, or null when it carries none. */
    public static Place getPlace(Context context, Intent intent) {
        final String name = intent.getStringExtra(PlacePickerActivity.EXTRA_NAME);
        if (name == null) return null;
        final LatLng latLng = new LatLng(intent.getDoubleExtra(PlacePickerActivity.EXTRA_LAT, 0),
                intent.getDoubleExtra(PlacePickerActivity.EXTRA_LNG, 0));
        return new Place() {
            @Override
            public CharSequence getName() {
                return name;
            }

            @Override
            public LatLng getLatLng() {
                return latLng;
            }
        };
    }

    public static class IntentBuilder {

        public Intent build(Activity activity) throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            return new Intent(activity, PlacePickerActivity.class);
        }
    }
}
