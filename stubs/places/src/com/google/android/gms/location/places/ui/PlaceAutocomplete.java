// Stand-in for Google Places (com.google.android.gms.location.places.ui, play-services-places is not
// served): PlaceAutocomplete. Its screen is the same stand-in PlacePickerActivity, so the result
// is read with PlacePicker.getPlace.
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

public class PlaceAutocomplete {

    public static final int MODE_FULLSCREEN = 1;

    public static class IntentBuilder {

        private final int mode;

        public IntentBuilder(int mode) {
            this.mode = mode;
        }

        public Intent build(Activity activity) throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            return new Intent(activity, PlacePickerActivity.class).putExtra("mode", mode);
        }
    }
}
