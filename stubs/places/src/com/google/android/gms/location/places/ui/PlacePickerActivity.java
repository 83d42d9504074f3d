// Stand-in for the Google Places picker screen (com.google.android.gms.location.places.ui,
// play-services-places is not served). Nothing can be searched here: it finishes at once with the
// place the run gives through the system properties places.name, places.lat and places.lng
// (RESULT_OK), or RESULT_CANCELED when they are not all given.
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PlacePickerActivity extends Activity {

    static final String EXTRA_NAME = "place_name";
    static final String EXTRA_LAT = "place_lat";
    static final String EXTRA_LNG = "place_lng";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String name = System.getProperty("places.name");
        String lat = System.getProperty("places.lat");
        String lng = System.getProperty("places.lng");
        if (name == null || lat == null || lng == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent()
                    .putExtra(EXTRA_NAME, name)
                    .putExtra(EXTRA_LAT, Double.parseDouble(lat))
                    .putExtra(EXTRA_LNG, Double.parseDouble(lng)));
        }
        finish();
    }
}
