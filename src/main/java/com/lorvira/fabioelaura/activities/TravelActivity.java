/*
 * Sets up the travel screen by inflating its layout, giving its two text rows the cookiesmilk and
 * mariedavid typefaces from Fonts, and setting its title.
 */
package com.lorvira.fabioelaura.activities;

import android.os.Bundle;
import android.widget.TextView;

import com.lorvira.fabioelaura.R;
import com.lorvira.fabioelaura.model.Fonts;

public class TravelActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel);

        TextView row1 = (TextView) findViewById(R.id.row1);
        TextView row2 = (TextView) findViewById(R.id.row2);

        row1.setTypeface(Fonts.cookiesmilk(this));
        row2.setTypeface(Fonts.mariedavid(this));

        setTitle("Viaggio");
    }
}
