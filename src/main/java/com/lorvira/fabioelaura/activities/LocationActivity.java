/*
 * Shows the location screen: onCreate inflates the layout, sets fonts on two text rows and sets
 * the title. Two click handlers either start Google Maps driving navigation to fixed coordinates
 * or open ImageGalleryActivity with seven photos.
 */
package com.lorvira.fabioelaura.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorvira.fabioelaura.R;
import com.lorvira.fabioelaura.model.Fonts;

import java.util.ArrayList;

public class LocationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);

        TextView row1 = (TextView) findViewById(R.id.row1);
        TextView row2 = (TextView) findViewById(R.id.row2);

        row1.setTypeface(Fonts.cookiesmilk(this));
        row2.setTypeface(Fonts.mariedavid(this));

        setTitle("Location");
    }

    public void guideToLocation(View v) {
        // This follows the ceremony screen's pattern: a navigation URI, a Maps-only package, and a
        // resolveActivity check so a missing Maps app leaves the tap without effect.
        Uri gmmIntentUri = Uri.parse("google.navigation:q=45.708616,9.766747&mode=d");
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        mapIntent.setPackage("com.google.android.apps.maps");
        if (mapIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(mapIntent);
        }
    }

    public void showLocationPhotos(View v) {
        // The drawable ids are added in list order and sent together as one Serializable list
        // under the key "images".
        ArrayList<Integer> pics = new ArrayList<>();
        pics.add(R.drawable.tenuta1);
        pics.add(R.drawable.tenuta2);
        pics.add(R.drawable.tenuta3);
        pics.add(R.drawable.tenuta4);
        pics.add(R.drawable.tenuta5);
        pics.add(R.drawable.tenuta6);
        pics.add(R.drawable.tenuta7);

        Intent locationGalleryActivity = new Intent(this, ImageGalleryActivity.class);
        locationGalleryActivity.putExtra("images", pics);
        startActivity(locationGalleryActivity);
    }
}
