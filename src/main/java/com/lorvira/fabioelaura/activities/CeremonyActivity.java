/*
 * Shows the ceremony screen: onCreate inflates the layout, gives each of six text rows a script
 * font through Fonts and sets the title. Two click handlers then either hand fixed coordinates to
 * Google Maps turn-by-turn navigation or open ImageGalleryActivity with a one-picture list.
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

public class CeremonyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ceremony);

        TextView row1 = (TextView) findViewById(R.id.row1);
        TextView row2 = (TextView) findViewById(R.id.row2);
        TextView row3 = (TextView) findViewById(R.id.row3);
        TextView row4 = (TextView) findViewById(R.id.row4);
        TextView row5 = (TextView) findViewById(R.id.row5);
        TextView row6 = (TextView) findViewById(R.id.row6);

        // Fonts builds a fresh Typeface on every call, so rows that share a font still each load
        // it from assets separately.
        row1.setTypeface(Fonts.cookiesmilk(this));
        row2.setTypeface(Fonts.mariedavid(this));
        row3.setTypeface(Fonts.wisdom(this));
        row4.setTypeface(Fonts.cookiesmilk(this));
        row5.setTypeface(Fonts.crunchy(this));
        row6.setTypeface(Fonts.mariedavid(this));

        setTitle("Cerimonia");
    }

    public void guideToChurch(View v) {
        // Start Google Maps navigation to the church
        Uri gmmIntentUri = Uri.parse("google.navigation:q=45.656918,9.722317&mode=d");
        // mode=d in the navigation URI asks Maps for driving directions.
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        // Restricting the intent to the Maps package keeps any other app from answering it.
        mapIntent.setPackage("com.google.android.apps.maps");
        // resolveActivity returns null when no installed activity matches, for example when Maps
        // is absent; the tap then does nothing instead of startActivity throwing
        // ActivityNotFoundException.
        if (mapIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(mapIntent);
        }
    }

    public void showParkings(View v) {
        ArrayList<Integer> pics = new ArrayList<>();
        pics.add(R.drawable.parkings);

        Intent locationGalleryActivity = new Intent(this, ImageGalleryActivity.class);
        // The list of drawable resource ids, not bitmaps, travels as a Serializable extra under
        // the key "images".
        locationGalleryActivity.putExtra("images", pics);
        startActivity(locationGalleryActivity);
    }
}
